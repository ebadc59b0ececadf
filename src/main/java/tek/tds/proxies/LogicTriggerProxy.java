/*
 * Wraps the logic-trigger settings of a GPIB instrument as getters and setters that build command
 * strings of the form "TRIGGER:" + trigger name + ":LOGIC:" + a sub-path. Caller arguments such as
 * the trigger, channel, limit or attribute become header segments inside that path. A getter
 * appends "?" and returns the device reply, either as text or parsed as a double. A setter appends
 * a space and the value and sends it without reading a reply. verifyProxyCommands checks the
 * methods in set-then-get pairs on the "MAIN" trigger and prints the results.
 */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.LogicTriggerInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * <p>Title: LogicTriggerProxy </p>
 * <p>Description: Encapsulates logic parameters trigger class</p>
 */
public class LogicTriggerProxy extends AbstractGpibProxy implements LogicTriggerInterface {

     /**
      * Stores the device that every query and command in this class is sent through via
      * getDevice().
      */
     public LogicTriggerProxy(GpibDevice aDevice) {
          setDevice(aDevice);
     }


    /**
     * Every header starts with "TRIGGER:" plus the trigger name, so "MAIN" gives the query
     * "TRIGGER:MAIN:LOGIC:CLASS?"; the name is not checked.
     */
    public String getLogicClass(String aTrigger) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:CLASS?";
        String resp = getDevice().getReplyForQuery(aCommand);
        return resp;
    }


    public String getLogicFunction(String aTrigger) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:FUNCTION?";
        String resp = getDevice().getReplyForQuery(aCommand);
        return resp;
    }


    /**
     * The channel becomes a header segment before the "?", so trigger "MAIN" and channel "CH1"
     * query "TRIGGER:MAIN:LOGIC:INPUT:CH1?".
     */
    public String getLogicInput(String aTrigger, String aChannel) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:INPUT:" + aChannel;
        aCommand += "?";
        String resp = getDevice().getReplyForQuery(aCommand);
        return resp;
    }


    /**
     * Parses the reply with the Double constructor, which throws NumberFormatException if the
     * device returns text that is not a number.
     */
    public double getLogicThreshold(String aTrigger, String aChannel) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:THRESHOLD:" + aChannel;
        aCommand += "?";
        String resp = getDevice().getReplyForQuery(aCommand);
        Double aValue = new Double(resp);
        return aValue.doubleValue();
    }


    public String getPatternCh4Input(String aTrigger) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:PATTERN:INPUT:CH4?";
        String resp = getDevice().getReplyForQuery(aCommand);
        return resp;
    }


    public String getPatternWhen(String aTrigger) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:PATTERN:WHEN?";
        String resp = getDevice().getReplyForQuery(aCommand);
        return resp;
    }


    /**
     * The limit name is a header segment, so "LESSLIMIT" queries
     * "TRIGGER:MAIN:LOGIC:PATTERN:WHEN:LESSLIMIT?" for trigger "MAIN" and parses the reply as a
     * double.
     */
    public double getPatternWhenLimit(String aTrigger, String aLimit) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:PATTERN:WHEN:" + aLimit;
        aCommand += "?";
        String resp = getDevice().getReplyForQuery(aCommand);
        Double aValue = new Double(resp);
        return aValue.doubleValue();
    }


    public String getSetupAndHoldClockEdge(String aTrigger) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:SETHOLD:CLOCK:EDGE?";
        String resp = getDevice().getReplyForQuery(aCommand);
        return resp;
    }


    /**
     * The source goes between "SETHOLD:" and ":LEVEL?", so "CLOCK" queries
     * "TRIGGER:MAIN:LOGIC:SETHOLD:CLOCK:LEVEL?".
     */
    public double getSetupAndHoldLevel(String aTrigger, String aSource) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:SETHOLD:" + aSource;
        aCommand += ":LEVEL?";
        String resp = getDevice().getReplyForQuery(aCommand);
        Double aValue = new Double(resp);
        return aValue.doubleValue();
    }


    /**
     * The second argument is a header segment placed before ":SOURCE?"; the verification passes
     * "DATA", giving "TRIGGER:MAIN:LOGIC:SETHOLD:DATA:SOURCE?".
     */
    public String getSetupAndHoldSource(String aTrigger, String aSource) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:SETHOLD:" + aSource;
        aCommand += ":SOURCE?";
        String resp = getDevice().getReplyForQuery(aCommand);
        return resp;
    }


    /**
     * The attribute is itself the last header segment, so "HOLDTIME" queries
     * "TRIGGER:MAIN:LOGIC:SETHOLD:HOLDTIME?".
     */
    public double getSetupAndHoldTime(String aTrigger, String anAttribute) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:SETHOLD:" + anAttribute;
        aCommand += "?";
        String resp = getDevice().getReplyForQuery(aCommand);
        Double aValue = new Double(resp);
        return aValue.doubleValue();
    }


    public String getStateCh4Input(String aTrigger) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:STATE:INPUT:CH4?";
        String resp = getDevice().getReplyForQuery(aCommand);
        return resp;
    }


    public String getStateWhen(String aTrigger) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:STATE:WHEN?";
        String resp = getDevice().getReplyForQuery(aCommand);
        return resp;
    }


    public void setLogicClass(String aTrigger, String aClass) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:CLASS " + aClass;
        getDevice().send(aCommand);
    }


    public void setLogicFunction(String aTrigger, String aFunction) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:FUNCTION " + aFunction;
        getDevice().send(aCommand);
    }


    public void setLogicInput(String aTrigger, String aChannel, String aLogicValue) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:INPUT:" + aChannel;
        aCommand += " " + aLogicValue;
        getDevice().send(aCommand);
    }


    /**
     * The voltage is appended with Java's default double formatting, so 1.234 becomes "1.234" and
     * very small values switch to exponent form such as "1.0E-4".
     */
    public void setLogicThreshold(String aTrigger, String aChannel, double aVoltage) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:THRESHOLD:" + aChannel;
        aCommand += " " + aVoltage;
        getDevice().send(aCommand);
    }


    public void setPatternCh4Input(String aTrigger, String aLogicValue) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:PATTERN:INPUT:CH4 " + aLogicValue;
        getDevice().send(aCommand);
    }


    public void setPatternWhen(String aTrigger, String aLogicValue) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:PATTERN:WHEN " + aLogicValue;
        getDevice().send(aCommand);
    }


    public void setPatternWhenLimit(String aTrigger, String aLimit, double aTimeInSeconds) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:PATTERN:WHEN:" + aLimit;
        aCommand += " " + aTimeInSeconds;
        getDevice().send(aCommand);
    }


    public void setSetupAndHoldClockEdge(String aTrigger, String aValue) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:SETHOLD:CLOCK:EDGE " + aValue;
        getDevice().send(aCommand);
    }


    /**
     * Writes the same ":LEVEL" header that getSetupAndHoldLevel reads, with the voltage formatted
     * as a double.
     */
    public void setSetupAndHoldLevel(String aTrigger, String aSource, double aVoltage) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:SETHOLD:" + aSource;
        aCommand += ":LEVEL " + aVoltage;
        getDevice().send(aCommand);
    }


    public void setSetupAndHoldSource(String aTrigger, String anAttribute, String aChannel) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:SETHOLD:" + anAttribute;
        aCommand += ":SOURCE " + aChannel;
        getDevice().send(aCommand);
    }


    /**
     * Sends the same ":LEVEL" header as setSetupAndHoldLevel, but appends the string argument
     * exactly as given, with no numeric formatting.
     */
    public void setSetupAndHoldThresholdsToStandard(String aTrigger, String anAttribute, String aStandardVoltage) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:SETHOLD:" + anAttribute;
        aCommand += ":LEVEL " + aStandardVoltage;
        getDevice().send(aCommand);
    }


    /**
     * The attribute picks which time header gets the value, e.g. "HOLDTIME" with 0.0123 sends
     * "TRIGGER:MAIN:LOGIC:SETHOLD:HOLDTIME 0.0123".
     */
    public void setSetupAndHoldTime(String aTrigger, String anAttribute, double aTimeInSeconds) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:SETHOLD:" + anAttribute;
        aCommand += " " + aTimeInSeconds;
        getDevice().send(aCommand);
    }


    public void setStateCh4Input(String aTrigger, String aLogicValue) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:STATE:INPUT:CH4 " + aLogicValue;
        getDevice().send(aCommand);
    }


    public void setStateWhen(String aTrigger, String aLogicValue) {
        String aCommand = "TRIGGER:" + aTrigger + ":LOGIC:STATE:WHEN " + aLogicValue;
        getDevice().send(aCommand);
    }

	/**
	 * Turns verbose output off on the registry's scope system proxy and leaves it off, then writes
	 * each setting of trigger "MAIN" and compares the read-back value. When it returns, the
	 * instrument keeps every value written here, for example class STATE, function NAND and hold
	 * time 0.0123.
	 */
	public void verifyProxyCommands() {
		System.out.println("Begin LogicTriggerProxy verification");
		ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
		registry.getScopeSystemProxy().setVerbose(false);

		String aReply;
		setLogicClass("MAIN", "STATE");
		aReply = getLogicClass("MAIN");
		printStringComparisonResultFor("LogicClass", "STATE", aReply);
		
		setLogicFunction("MAIN", "NAND");
		aReply = getLogicFunction("MAIN");
		// The expected reply is a shortened form of the value sent: "NAND" is expected back as
		// "NAN", and likewise "LESSTHAN" as "LESST" and "FALSE" as "FALS" further down.
		printStringComparisonResultFor("LogicFunction", "NAN", aReply);
		
		setLogicInput("MAIN", "CH1", "X");
		aReply = getLogicInput("MAIN", "CH1");
		printStringComparisonResultFor("LogicInput", "X", aReply);
		
		setLogicThreshold("MAIN", "CH2", 1.234);
		double aDouble = getLogicThreshold("MAIN", "CH2");
		// The double checks pass 1.01 through unchanged as the last argument of the inherited
		// printDoubleComparisonResultFor.
		printDoubleComparisonResultFor("LogicThreshold", 1.234, aDouble, 1.01);
		
		setPatternCh4Input("MAIN", "LOW");
		aReply = getPatternCh4Input("MAIN");
		printStringComparisonResultFor("PatternCh4Input", "LOW", aReply);
		
		setPatternWhen("MAIN", "LESSTHAN");
		aReply = getPatternWhen("MAIN");
		printStringComparisonResultFor("PatternWhen", "LESST", aReply);
		
		// Writes 0.0123 to the LESSLIMIT header and reads the same header back, so the round trip
		// tests one limit only.
		setPatternWhenLimit("MAIN", "LESSLIMIT", 0.0123);
		aDouble = getPatternWhenLimit("MAIN", "LESSLIMIT");
		printDoubleComparisonResultFor("PatternWhenLimit", 0.0123, aDouble, 1.01);
		
		setSetupAndHoldClockEdge("MAIN", "FALL");
		aReply = getSetupAndHoldClockEdge("MAIN");
		printStringComparisonResultFor("SetupAndHoldClockEdge", "FALL", aReply);
		
		setSetupAndHoldLevel("MAIN", "CLOCK", 0.0123);
		aDouble = getSetupAndHoldLevel("MAIN", "CLOCK");
		printDoubleComparisonResultFor("SetupAndHoldLevel", 0.0123, aDouble, 1.01);
		
		setSetupAndHoldSource("MAIN", "DATA", "CH3");
		aReply = getSetupAndHoldSource("MAIN", "DATA");
		printStringComparisonResultFor("SetupAndHoldSource", "CH3", aReply);
		
		setSetupAndHoldTime("MAIN", "HOLDTIME", 0.0123);
		aDouble = getSetupAndHoldTime("MAIN", "HOLDTIME");
		printDoubleComparisonResultFor("SetupAndHoldTime", 0.0123, aDouble, 1.01);
		
		// Writes "FALL" to the CH4 input of the state class and expects the same text back
		// unchanged.
		setStateCh4Input("MAIN", "FALL");
		aReply = getStateCh4Input("MAIN");
		printStringComparisonResultFor("StateCh4Input", "FALL", aReply);
		
		setStateWhen("MAIN", "FALSE");
		aReply = getStateWhen("MAIN");
		printStringComparisonResultFor("StateWhen", "FALS", aReply);
		
		// Prints the closing line with an extra newline so the output of consecutive proxy
		// verifications is separated.
		System.out.println("LogicTriggerProxy verification complete\n");
	}
}
