/*
 * Wraps the communication-trigger settings of a GPIB instrument as text commands for a named
 * trigger such as MAIN. Each getter sends a query header ending in "?" and returns the reply,
 * parsing it as a double where the value is numeric. Each setter appends a space and the new value
 * to the same header and sends it without reading a reply. The constructor stores the device that
 * every call then reaches through getDevice(). verifyProxyCommands chains setter and getter pairs
 * into round-trip checks.
 */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.CommunicationTriggerInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

public class CommunicationTriggerProxy extends AbstractGpibProxy implements
		CommunicationTriggerInterface {

	/**
	 * Every other method sends through the device stored here, so it must be the connected
	 * instrument before any query or command runs.
	 */
	public CommunicationTriggerProxy(GpibDevice aDevice) {
		setDevice(aDevice);
	}

	public String getAmiPulseform(String aTrigger) {
		String resp = getDevice().getReplyForQuery(
		                  "TRIGGER:" + aTrigger + ":COMMUNICATION:AMI:PULSEFORM?");
		return resp;
	}

	/**
	 * aLevel becomes a header level of its own, so "HIGH" on MAIN sends
	 * "TRIGGER:MAIN:COMMUNICATION:AMI:THRESHOLD:HIGH?".
	 */
	public double getAmiThreshold(String aTrigger, String aLevel) {
		String aQuery = "TRIGGER:" + aTrigger + ":COMMUNICATION:AMI:THRESHOLD:"
		                + aLevel + "?";
		String resp = getDevice().getReplyForQuery(aQuery);
		// A reply that is not a valid number makes the Double constructor throw
		// NumberFormatException, and the caller receives that exception.
		Double aThreshold = new Double(resp);
		return aThreshold.doubleValue();
	}

	public double getBitRate(String aTrigger) {
		String aQuery = "TRIGGER:" + aTrigger + ":COMMUNICATION:BITRATE?";
		String resp = getDevice().getReplyForQuery(aQuery);
		Double aRate = new Double(resp);
		return aRate.doubleValue();
	}

	public String getCmiPulseform(String aTrigger) {
		String resp = getDevice().getReplyForQuery(
		                  "TRIGGER:" + aTrigger + ":COMMUNICATION:CMI:PULSEFORM?");
		return resp;
	}

	public String getCommunicationCode(String aTrigger) {
		String resp = getDevice().getReplyForQuery(
		                  "TRIGGER:" + aTrigger + ":COMMUNICATION:CODE?");
		return resp;
	}

	public String getCommunicationStandard(String aTrigger) {
		String resp = getDevice().getReplyForQuery(
		                  "TRIGGER:" + aTrigger + ":COMMUNICATION:STANDARD?");
		return resp;
	}

	public String getNrzPulseform(String aTrigger) {
		String resp = getDevice().getReplyForQuery(
		                  "TRIGGER:" + aTrigger + ":COMMUNICATION:NRZ:PULSEFORM?");
		return resp;
	}

	public String getSource(String aTrigger) {
		String resp = getDevice().getReplyForQuery(
		                  "TRIGGER:" + aTrigger + ":COMMUNICATION:SOURCE?");
		return resp;
	}

	/**
	 * This header is spelled in mixed case, unlike the other getters, and is sent exactly as
	 * written.
	 */
	public String getSourceType(String aTrigger) {
		String resp = getDevice().getReplyForQuery(
		                  "TRIGger:" + aTrigger + ":COMMunication:SOUrce:TYPE?");
		return resp;
	}

	public void setAmiPulseform(String aTrigger, String aStandard) {
		String aCommand = "TRIGGER:" + aTrigger + ":COMMUNICATION:AMI:PULSEFORM "
		                  + aStandard;
		getDevice().send(aCommand);
	}

	/**
	 * The voltage is formatted by Java string concatenation, so 1.234 sends "... THRESHOLD:HIGH
	 * 1.234", while a large value such as 1e9 is sent as "1.0E9".
	 */
	public void setAmiThreshold(String aTrigger, String aLevel, double aVoltage) {
		String aCommand = "TRIGGER:" + aTrigger + ":COMMUNICATION:AMI:THRESHOLD:"
		                  + aLevel + " " + aVoltage;
		getDevice().send(aCommand);
	}

	/**
	 * aRate is formatted the same way, so 1.345 on MAIN sends "TRIGGER:MAIN:COMMUNICATION:BITRATE
	 * 1.345".
	 */
	public void setBitRate(String aTrigger, double aRate) {
		String aCommand = "TRIGGER:" + aTrigger + ":COMMUNICATION:BITRATE " + aRate;
		getDevice().send(aCommand);
	}

	public void setCmiPulseform(String aTrigger, String aStandard) {
		String aCommand = "TRIGGER:" + aTrigger + ":COMMUNICATION:CMI:PULSEFORM "
		                  + aStandard;
		getDevice().send(aCommand);
	}

	public void setCommunicationCode(String aTrigger, String aCode) {
		String aCommand = "TRIGGER:" + aTrigger + ":COMMUNICATION:CODE " + aCode;
		getDevice().send(aCommand);
	}

	public void setCommunicationStandard(String aTrigger, String aStandard) {
		String aCommand = "TRIGGER:" + aTrigger + ":COMMUNICATION:STANDARD "
		                  + aStandard;
		getDevice().send(aCommand);
	}

	public void setNrzPulseform(String aTrigger, String aStandard) {
		String aCommand = "TRIGGER:" + aTrigger + ":COMMUNICATION:NRZ:PULSEFORM "
		                  + aStandard;
		getDevice().send(aCommand);
	}

	public void setSource(String aTrigger, String aChannel) {
		String aCommand = "TRIGGER:" + aTrigger + ":COMMUNICATION:SOURCE "
		                  + aChannel;
		getDevice().send(aCommand);
	}

	public void setSourceType(String aTrigger, String newSourceType) {
		String aCommand = "TRIGGER:" + aTrigger + ":COMMunication:SOUrce:TYPE "
		                  + newSourceType;
		getDevice().send(aCommand);
	}

	/**
	 * Runs eight set-then-get round trips on the MAIN trigger and prints a comparison line for
	 * each. Each step overwrites that trigger's current setting, and nothing here restores the
	 * earlier values.
	 */
	public void verifyProxyCommands() {
		String aReply;
		double aDouble;
		System.out.println("Begin CommunicationTriggerProxy verification");
		ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
		// Verbose output on the registry's scope system proxy is switched off before the round
		// trips begin.
		registry.getScopeSystemProxy().setVerbose(false);
		setAmiPulseform("MAIN", "MINUSONE");
		aReply = getAmiPulseform("MAIN");
		// The expected reply is "MINUSO" even though "MINUSONE" was sent, so this check passes
		// only if the instrument answers with the shorter form.
		printStringComparisonResultFor("AmiPulseform",
		                               "MINUSO",
		                               aReply);
		setAmiThreshold("MAIN", "HIGH", 1.234);
		aDouble = getAmiThreshold("MAIN", "HIGH");
		// The final argument 1.01 is handed to the inherited comparison helper together with the
		// expected and actual values.
		printDoubleComparisonResultFor("AmiThreshold", 1.234, aDouble, 1.01);
		setBitRate("MAIN", 1.345);
		aDouble = getBitRate("MAIN");
		printDoubleComparisonResultFor("BitRate", 1.345, aDouble, 1.01);
		setCmiPulseform("MAIN", "MINUSO");
		aReply = getCmiPulseform("MAIN");
		printStringComparisonResultFor("CmiPulseform",
		                               "MINUSO",
		                               aReply);
		setCommunicationCode("MAIN", "CMI");
		aReply = getCommunicationCode("MAIN");
		printStringComparisonResultFor("CommunicationCode",
		                               "CMI",
		                               aReply);
		setCommunicationStandard("MAIN", "E3");
		aReply = getCommunicationStandard("MAIN");
		printStringComparisonResultFor("CommjnicationStandard",
		                               "E3",
		                               aReply);
		setNrzPulseform("MAIN", "PATTERN3");
		aReply = getNrzPulseform("MAIN");
		printStringComparisonResultFor("NrzPulseform",
		                               "PATTERN3",
		                               aReply);
		setSource("MAIN", "CH2");
		aReply = getSource("MAIN");
		printStringComparisonResultFor("Source",
		                               "CH2",
		                               aReply);
		System.out.println("CommunicationTriggerProxy verification complete\n");
	}

}
