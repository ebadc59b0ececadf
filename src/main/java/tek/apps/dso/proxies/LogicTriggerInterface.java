package tek.apps.dso.proxies;

public interface LogicTriggerInterface {
	/**Get the logic class*/
	public String getLogicClass(String source);
	/**Get Qualified or Set and Hold* logic function of the triggers*/
	public String getLogicFunction(String source);
	/**Get Qualified or Set and Hold logic input value*/
	public String getLogicInput(String source, String input);
	/**Get Qualified or Set and Hold logic threshold value*/
	public double getLogicThreshold(String source, String input);
	/**Get Pattern class CH4 input state*/
	public String getPatternCh4Input(String source);
	/**Get Pattern class when state*/
	public String getPatternWhen(String source);
	/**Get Pattern class when limit*/
	public double getPatternWhenLimit(String source, String input);
	/**Get Setup* Clock Edge for When*/
	public String getSetupAndHoldClockEdge(String source);
	/**Get Setup* hold/level*/
	public double getSetupAndHoldLevel(String source, String input);
	/**Get Setup* source information*/
	public String getSetupAndHoldSource(String source, String input);
	/**Get Setup* Hold/setup time value*/
	public double getSetupAndHoldTime(String source, String input);
	/**Get State class CH4 input state*/
	public String getStateCh4Input(String source);
	/**Get State Class when state*/
	public String getStateWhen(String source);
	/**Set the logic class*/
	public void setLogicClass(String source, String logicClass);
	/**Set Qualified or Set and Hold* logic function*/
	public void setLogicFunction(String source, String function);
	/**Set Qualified or Set and Hold* logic input*/
	public void setLogicInput(String source, String input, String value);
	/**Set the logic threshold for the triggers*/
	public void setLogicThreshold(String source, String input, double threshold);
	/**Set pattern class ch4 input*/
	public void setPatternCh4Input(String source, String input);
	/**Set pattern class when state*/
	public void setPatternWhen(String source, String when);
	/**Set pattern logic class when limit*/
	public void setPatternWhenLimit(String source, String when, double limit);
	/**Set setup* clock edge logic class when state*/
	public void setSetupAndHoldClockEdge(String source, String edge);
	/**set setup* level information*/
	public void setSetupAndHoldLevel(String source, String input, double level);
	/**set setup* source information*/
	public void setSetupAndHoldSource(String source, String input, String value);
	/**Set Setup/Hold vertical limit settings to standard*/
	public void setSetupAndHoldThresholdsToStandard(String source, String channel, String standard);
	/**Set Setup/Hold time value*/
	public void setSetupAndHoldTime(String source, String input, double time);
	/**Set setup* ch4 input*/
	public void setStateCh4Input(String source, String input);
	/**Set setup logic class when state*/
	public void setStateWhen(String source, String when);

	public void verifyProxyCommands();
}
