package tek.apps.dso.proxies;

/**
 *	PulseTrigger proxy interface
 */
public interface PulseTriggerInterface {

	public String getPulseClass(String value);
	public String getPulseSource(String value);
	public String getSlewratePolarity(String value);
	public String getSlewrateWhen(String value);
	public String getRuntPolarity(String value);
	public String getRuntWhen(String value);
	public String getWidthPolarity(String value);
	public String getWidthWhen(String value);
	public String getTimeoutPolarity(String value);
	public String getGlitchPolarity(String value);
	public String getGlitchFilter(String value);
	public double getGlitchWidth(String value);
	public double getRuntThreshold(String value1, String value2);
	public double getRuntWidth(String value);
	public double getSlewrateDeltaTime(String value);
	public double getSlewrateThreshold(String value1, String value2);
	public double getTimeoutTime(String value);
	public double getWidthLimit(String value1, String value2);
	public void setPulseClass(String value1, String value2);
	public void verifyProxyCommands();
	public void setPulseSource(String value1, String value2);
	public void setSlewratePolarity(String value1, String value2);
	public void setSlewrateWhen(String value1, String value2);
	public void setRuntPolarity(String value1, String value2);
	public void setRuntWhen(String value1, String value2);
	public void setWidthPolarity(String value1, String value2);
	public void setWidthWhen(String value1, String value2);
	public void setTimeoutPolarity(String value1, String value2);
	public void setGlitchPolarity(String value1, String value2);
	public void setGlitchFilter(String value1, String value2);
	public void setGlitchWidth(String value1, double value2);
	public void setRuntThreshold(String value1, String value2, double value3);
	public void setRuntWidth(String value1, double value2);
	public void setSlewrateDeltaTime(String value1, double value2);
	public void setSlewrateThreshold(String value1, String value2, double value3);
	public void setTimeoutTime(String value1, double value2);
	public void setWidthLimit(String value1, String value2, double value3);
	public void setRuntThresholdsToStandard(String value1, String value2);
	public void setSlewrateThresholdsToStandard(String value1, String value2);


}
