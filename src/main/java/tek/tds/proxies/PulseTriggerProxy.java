/*
 * Turns pulse-trigger reads and writes into text commands for the instrument reached through the
 * GPIB device handle held by the base class. Each getter builds a query under
 * "TRIGGER:<trigger>:PULSE:", sends it with getReplyForQuery, and returns the reply either as raw
 * text or parsed into a double. Each setter builds the same path without the question mark, adds a
 * space and the value, and sends it with send, expecting no reply. The object keeps no settings of
 * its own; every value lives on the instrument. verifyProxyCommands runs the setter and getter
 * pairs against the "MAIN" trigger and prints a comparison for each.
 */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.PulseTriggerInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/****************************************************************************
	PulseTriggerProxy
	This class is the native Tek Scope implementation of the PulseTriggerInterface.

	See the interface for method descriptions.

 *****************************************************************************/
public class PulseTriggerProxy extends AbstractGpibProxy implements PulseTriggerInterface
{
   /**
    * Constructor records a reference to the device handle
    * and performs any other initializations.
    * 
    * @param aDevice the handle of the scope
    * 
    * @see ScopeProxyRegistry
    */

    public PulseTriggerProxy(GpibDevice aDevice)
    {
		// Every method below reaches the instrument only through getDevice(), so this handle has
		// to be set before any of them is called.
		setDevice(aDevice);
    }

	public String getGlitchFilter(String aTrigger)
	{
		// The trigger name is inserted as given, so "MAIN" produces
		// "TRIGGER:MAIN:PULSE:GLITCH:FILTER?"; the trailing question mark makes it a query that
		// waits for a reply.
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:GLITCH:FILTER?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		// The reply is returned unchanged, so callers get whatever form the instrument answers
		// with; verifyProxyCommands, for example, expects "REJ" back after sending "REJECT".
		return resp;
	 }

	public String getGlitchPolarity(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:GLITCH:POLARITY?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		return resp;
	 }
	
	public double getGlitchWidth(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:GLITCH:WIDTH?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		// new Double parses the reply text, so "1.234" yields 1.234. A non-numeric reply throws
		// NumberFormatException and a null reply throws NullPointerException, and neither is
		// caught here.
		Double aWidth = new Double(resp);
		return aWidth.doubleValue();
	 }
	

	public String getPulseClass(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:CLASS?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		return resp;
	 }


	public String getPulseSource(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:SOURCE?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		return resp;
	 }


	public String getRuntPolarity(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:RUNT:POLARITY?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		return resp;
	 }
	

	public double getRuntThreshold(String aTrigger, String aLevel)
	{
		// aLevel becomes one more path segment before the question mark, so trigger "MAIN" and
		// level "LOW" produce "TRIGGER:MAIN:PULSE:RUNT:THRESHOLD:LOW?".
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:RUNT:THRESHOLD:" + aLevel + "?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		// The parse follows the same rule as the width getters, including the exceptions on a
		// reply that is not a number.
		Double aWidth = new Double(resp);
		return aWidth.doubleValue();
	 }
	


	public String getRuntWhen(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:RUNT:WHEN?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		return resp;
	 }


	public double getRuntWidth(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:RUNT:WIDTH?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		Double aWidth = new Double(resp);
		return aWidth.doubleValue();
	 }
	


	public double getSlewrateDeltaTime(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:SLEWRATE:DELTATIME?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		Double aWidth = new Double(resp);
		return aWidth.doubleValue();
	 }


	public String getSlewratePolarity(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:SLEWRATE:POLARITY?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		return resp;
	 }

	public double getSlewrateThreshold(String aTrigger, String aLevel)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:SLEWRATE:THRESHOLD:" + aLevel + "?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		Double aWidth = new Double(resp);
		return aWidth.doubleValue();
	 }
	


	public String getSlewrateWhen(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:SLEWRATE:WHEN?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		return resp;
	 }


	public String getTimeoutPolarity(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:TIMEOUT:POLARITY?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		return resp;
	 }


	public double getTimeoutTime(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:TIMEOUT:TIME?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		Double aWidth = new Double(resp);
		return aWidth.doubleValue();
	 }


	public double getWidthLimit(String aTrigger, String aLimit)
	{
		// aLimit is inserted as a segment, so "LOWLIMIT" produces
		// "TRIGGER:MAIN:PULSE:WIDTH:LOWLIMIT?".
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:WIDTH:" +
		  aLimit + "?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));

		Double aWidth = new Double(resp);
		return aWidth.doubleValue();
	 }
	


	public String getWidthPolarity(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:WIDTH:POLARITY?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		return resp;
	 }


	public String getWidthWhen(String aTrigger)
	{
		String aQuery = "TRIGGER:" + aTrigger + ":PULSE:WIDTH:WHEN?";

		// send the query and return the response;
		String resp = (getDevice().getReplyForQuery(aQuery));
		return resp;
	 }


	public void setGlitchFilter(String aTrigger, String aSelection)
	{
		// A setter uses the same path as its getter, then a single space, then the selection
		// exactly as passed; nothing here checks that the keyword is valid.
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:GLITCH:FILTER " + aSelection;
		getDevice().send(aCommand);
	 }


	public void setGlitchPolarity(String aTrigger, String aSelection)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:GLITCH:POLARITY " + aSelection;
		getDevice().send(aCommand);
	 }


	public void setGlitchWidth(String aTrigger, double aTimeInSeconds)
	{
		// Java string concatenation turns the double into text, so 1.234 is sent as "1.234", but
		// small values come out in exponent form, for example 1.0E-9 becomes
		// "TRIGGER:MAIN:PULSE:GLITCH:WIDTH 1.0E-9".
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:GLITCH:WIDTH " + aTimeInSeconds;
		getDevice().send(aCommand);
	 }


	public void setPulseClass(String aTrigger, String aClass)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:CLASS " + aClass;
		getDevice().send(aCommand);
	 }


	public void setPulseSource(String aTrigger, String aChannel)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:SOURCE " + aChannel;
		getDevice().send(aCommand);

	 }


	public void setRuntPolarity(String aTrigger, String aSelection)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:RUNT:POLARITY " + aSelection;
		getDevice().send(aCommand);
	 }


	public void setRuntThreshold(String aTrigger, String aLevel, double aVoltage)
	{
		// The level segment comes first and the voltage follows after the space, so ("MAIN",
		// "LOW", 1.012) produces "TRIGGER:MAIN:PULSE:RUNT:THRESHOLD:LOW 1.012".
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:RUNT:THRESHOLD:" + aLevel + " " + aVoltage;
		getDevice().send(aCommand);
	 }
	

	/**
	 * Unlike setRuntThreshold, the segment is fixed to BOTH and the value is passed through as a
	 * string, so no number conversion happens here.
	 */
	public void setRuntThresholdsToStandard(String aTrigger, String aStandardVoltage)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:RUNT:THRESHOLD:BOTH " + aStandardVoltage;
		getDevice().send(aCommand);
	 }
	


	public void setRuntWhen(String aTrigger, String aLogicValue)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:RUNT:WHEN " + aLogicValue;
		getDevice().send(aCommand);
	 }


	public void setRuntWidth(String aTrigger, double aTimeInSeconds)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:RUNT:WIDTH " + aTimeInSeconds;
		getDevice().send(aCommand);
	 }

	public void setSlewrateDeltaTime(String aTrigger, double aTimeInSeconds)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:SLEWRATE:DELTATIME " + aTimeInSeconds;
		getDevice().send(aCommand);
	 }

	public void setSlewratePolarity(String aTrigger, String aSelection)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:SLEWRATE:POLARITY " + aSelection;
		getDevice().send(aCommand);
	 }


	public void setSlewrateThreshold(String aTrigger, String aLevel, double aVoltage)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:SLEWRATE:THRESHOLD:" + aLevel + " " + aVoltage;
		getDevice().send(aCommand);
	 }
	

	/**
	 * Uses the same BOTH form as the runt version, with the standard voltage text sent exactly as
	 * given.
	 */
	public void setSlewrateThresholdsToStandard(String aTrigger, String aStandardVoltage)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:SLEWRATE:THRESHOLD:BOTH " + aStandardVoltage;
		getDevice().send(aCommand);
	 }
	

	public void setSlewrateWhen(String aTrigger, String aSelection)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:SLEWRATE:WHEN " + aSelection;
		getDevice().send(aCommand);
	 }


	public void setTimeoutPolarity(String aTrigger, String aSelection)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:TIMEOUT:POLARITY " + aSelection;
		getDevice().send(aCommand);
	 }


	public void setTimeoutTime(String aTrigger, double aTimeInSeconds)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:TIMEOUT:TIME " + aTimeInSeconds;
		getDevice().send(aCommand);
	 }


	public void setWidthLimit(String aTrigger, String aLimit, double aTimeInSeconds)
	{
		// The limit segment and the value are joined as in setRuntThreshold, and the same
		// double-to-text rule applies to aTimeInSeconds.
		String aCommand = "TRIGGER:" + aTrigger + ":PULSE:WIDTH:" +
		  aLimit + " " + aTimeInSeconds;

		getDevice().send(aCommand);
	 }
	


	public void setWidthPolarity(String aTrigger, String aSelection)
	{
		String aCommand = "TRIGGER:" + aTrigger +
		  ":PULSE:WIDTH:POLARITY " + aSelection;
		getDevice().send(aCommand);
	 }


	public void setWidthWhen(String aTrigger, String aSelection)
	{
		String aCommand = "TRIGGER:" + aTrigger + ":PULSE:WIDTH:WHEN " + aSelection;
		getDevice().send(aCommand);
	 }


	/**
	 * This changes the instrument's real trigger settings and does not restore the earlier values,
	 * so the scope is left configured with the test values afterwards.
	 */
	public void verifyProxyCommands()
	{
		// Progress goes to standard output, not to the instrument's message box.
		System.out.println("Begin PulseTriggerProxy verification");

		//---- find the registry,
		ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();

		//---- turn off verbose output of the scope system proxy
		registry.getScopeSystemProxy().setVerbose(false);


		//--- set each value, read it back and compare
		setGlitchFilter("MAIN","REJECT");

		// Each check is a set, an immediate read-back and a printed comparison under the given
		// label. The expected strings are shorter than the values sent, for example "EITHER" is
		// expected back as "EIT".
		String aReply = getGlitchFilter("MAIN");
   		printStringComparisonResultFor("GlitchFilter","REJ",aReply);

		setGlitchPolarity("MAIN","EITHER");
		aReply = getGlitchPolarity("MAIN");
		printStringComparisonResultFor("GlitchPolarity","EIT",aReply);


		setGlitchWidth("MAIN",1.234);
		double aDouble = getGlitchWidth("MAIN");
		// A numeric check passes the label, the value sent, the parsed reply and the constant 1.01
		// to the comparison helper.
		printDoubleComparisonResultFor("GlitchWidth",1.234,aDouble,1.01);

		// Switching the pulse class to SLEWRATE happens before the runt, slew-rate, timeout and
		// width settings are written, so those writes happen while the class is SLEWRATE.
		setPulseClass("MAIN","SLEWRATE");
		aReply = getPulseClass("MAIN");
		printStringComparisonResultFor("PulseClass","SLEWR",aReply);

		setPulseSource("MAIN","CH3");
		aReply = getPulseSource("MAIN");
		printStringComparisonResultFor("PulseSource","CH3",aReply);

		setRuntPolarity("MAIN","EITHER");
		aReply = getRuntPolarity("MAIN");
		printStringComparisonResultFor("RuntPolarity","EIT",aReply);

		// A getter that parses a double throws if the reply is not numeric, and nothing in this
		// method catches it, so that would stop the verification partway through.
		setRuntThreshold("MAIN", "LOW",1.012);
		aDouble = getRuntThreshold("MAIN","LOW");
		printDoubleComparisonResultFor("RuntThreshold",1.012,aDouble,1.01);

		setRuntWhen("MAIN", "WIDERTHAN");
		aReply = getRuntWhen("MAIN");
		printStringComparisonResultFor("RuntWhen","WIDER",aReply);

		setRuntThreshold("MAIN", "LOW",1.012);
		aDouble = getRuntThreshold("MAIN","LOW");
		printDoubleComparisonResultFor("RuntThreshold",1.012,aDouble,1.01);


		setSlewrateDeltaTime("MAIN",0.012);
		aDouble = getSlewrateDeltaTime("MAIN");
		printDoubleComparisonResultFor("SlewrateDeltaTime",0.012,aDouble,1.01);

		setSlewratePolarity("MAIN","EITHER");
		aReply = getSlewratePolarity("MAIN");
		printStringComparisonResultFor("SlewratePolarity","EIT",aReply);

		setSlewrateThreshold("MAIN", "LOW",1.012);
		aDouble = getSlewrateThreshold("MAIN","LOW");
		printDoubleComparisonResultFor("SlewrateThreshold",1.012,aDouble,1.01);

		setSlewrateWhen("MAIN","SLOWERTHAN");
		aReply = getSlewrateWhen("MAIN");
		printStringComparisonResultFor("SlewrateWhen","SLOWER",aReply);

		setTimeoutPolarity("MAIN","STAYSLOW");
		aReply = getTimeoutPolarity("MAIN");
		printStringComparisonResultFor("TimeoutPolarity","STAYSL",aReply);

		setTimeoutTime("MAIN",0.012);
		aDouble = getTimeoutTime("MAIN");
		printDoubleComparisonResultFor("TimeoutTime",0.012,aDouble,1.01);

		// Only the LOWLIMIT segment is checked here.
		setWidthLimit("MAIN", "LOWLIMIT",0.012);
		aDouble = getWidthLimit("MAIN", "LOWLIMIT");
		printDoubleComparisonResultFor("WidthLimit",0.012,aDouble,1.01);

		setWidthPolarity("MAIN","NEGATIVE");
		aReply = getWidthPolarity("MAIN");
		printStringComparisonResultFor("WidthPolarity","NEGA",aReply);

		setWidthWhen("MAIN","OUTSIDE");
		aReply = getWidthWhen("MAIN");
		printStringComparisonResultFor("WidthWhen","OUT",aReply);

		// The trailing newline leaves a blank line after this block in the output.
		System.out.println("PulseTriggerProxy verification complete\n");
	 }
}
