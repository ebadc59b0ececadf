/*
 * Wraps the limit-test settings of a GPIB instrument as typed getters and setters that exchange
 * fixed "LIMIT:" command strings with the device. Each getter sends a query header ending in "?"
 * through getReplyForQuery and returns the reply. Two tolerance getters parse that reply as a
 * double. Each setter sends the header, a space and the value through send, without reading a
 * reply. verifyProxyCommands writes known values, reads them back, and prints whether each reply
 * matches.
 */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.LimitTestSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * <p>Title: LimitTestSystemProxy </p>
 */

public class LimitTestSystemProxy extends AbstractGpibProxy implements LimitTestSystemInterface {

     /**
      * Stores the device with setDevice; every later query and command goes through getDevice(),
      * so the device given here is what all methods talk to.
      */
     public LimitTestSystemProxy(GpibDevice aDevice) {
          setDevice(aDevice);
     }


    public String getBellState() {
        String resp = getDevice().getReplyForQuery("LIMIT:BELL?");
        return resp;
    }


    /**
     * The waveform name becomes a header segment, so "CH1" yields the query "LIMIT:COMPARE:CH1?";
     * the name is inserted as given, without any check.
     */
    public String getCompare(String waveform) {
        String resp = getDevice().getReplyForQuery("LIMIT:COMPARE:" + waveform + "?");
        return resp;
    }


    public String getHardcopyState() {
        String resp = getDevice().getReplyForQuery("LIMIT:HARDCOPY?");
        return resp;
    }


    public String getState() {
        String resp = getDevice().getReplyForQuery("LIMIT:STATE?");
        return resp;
    }


    public String getTemplateDestination() {
        String resp = getDevice().getReplyForQuery("LIMIT:TEMPLATE:DESTINATION?");
        return resp;
    }


    public String getTemplateSource() {
        String resp = getDevice().getReplyForQuery("LIMIT:TEMPLATE:SOURCE?");
        return resp;
    }


    /**
     * The reply text is parsed with the Double constructor, so a reply that is not numeric text
     * throws NumberFormatException instead of returning a value.
     */
    public double getTemplateToleranceHorizontal() {
        String resp = getDevice().getReplyForQuery("LIMIT:TEMPLATE:TOLERANCE:HORIZONTAL?");
        Double posit = new Double(resp);
        return posit.doubleValue();
    }


    public double getTemplateToleranceVertical() {
        String resp = getDevice().getReplyForQuery("LIMIT:TEMPLATE:TOLERANCE:VERTICAL?");
        Double posit = new Double(resp);
        return posit.doubleValue();
    }


    public void setBellState(String state) {
        getDevice().send("LIMIT:BELL " + state);
    }


    /**
     * Header and value are joined by one space, e.g. waveform "CH1" and reference "REF2" send
     * "LIMIT:COMPARE:CH1 REF2".
     */
    public void setCompare(String waveform, String reference) {
        getDevice().send("LIMIT:COMPARE:" + waveform + " " + reference);
    }


    public void setHardcopyState(String state) {
        getDevice().send("LIMIT:HARDCOPY " + state);
    }


    public void setState(String state) {
        getDevice().send("LIMIT:STATE " + state);
    }


    public void setTemplateDestination(String reference) {
        getDevice().send("LIMIT:TEMPLATE:DESTINATION " + reference);
    }


    public void setTemplateSource(String waveform) {
        getDevice().send("LIMIT:TEMPLATE:SOURCE " + waveform);
    }


    /**
     * The double is appended with Java's default formatting, so 1.234 is sent as "1.234" but
     * 0.0001 is sent as "1.0E-4".
     */
    public void setTemplateToleranceHorizontal(double tolerance) {
        getDevice().send("LIMIT:TEMPLATE:TOLERANCE:HORIZONTAL " + tolerance);
    }


    public void setTemplateToleranceVertical(double tolerance) {
        getDevice().send("LIMIT:TEMPLATE:TOLERANCE:VERTICAL " + tolerance);
    }


    /**
     * Sends a fixed command with the argument STORE and reads no reply.
     */
    public void storeTemplate() {
        getDevice().send("LIMIT:TEMPLATE STORE");
    }

	/**
	 * Turns verbose output off on the registry's scope system proxy and does not restore it, then
	 * runs set-then-get pairs. It expects ON to read back as "1" and OFF as "0". When it returns,
	 * the device keeps the last values written: bell, hardcopy and state OFF, CH1 compared to
	 * REF1, destination REF2, source CH2, and both tolerances 1.234.
	 */
	public void verifyProxyCommands() {
		System.out.println("Begin LimitTestSystemProxy verification");
		ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
		registry.getScopeSystemProxy().setVerbose(false);
		
		String aReply;
		setBellState("ON");
		aReply = getBellState();
		printStringComparisonResultFor("BellState", "1", aReply);
		setBellState("OFF");
		aReply = getBellState();
		printStringComparisonResultFor("BellState", "0", aReply);
		
		setCompare("CH1", "REF2");
		aReply = getCompare("CH1");
		printStringComparisonResultFor("Compare:CH1", "REF2", aReply);
		setCompare("CH1", "REF1");
		aReply = getCompare("CH1");
		printStringComparisonResultFor("Compare:CH1", "REF1", aReply);

		setHardcopyState("ON");
		aReply = getHardcopyState();
		printStringComparisonResultFor("HardcopyState", "1", aReply);
		setHardcopyState("OFF");
		aReply = getHardcopyState();
		printStringComparisonResultFor("HardcopyState", "0", aReply);
		
		setState("ON");
		aReply = getState();
		printStringComparisonResultFor("State", "1", aReply);
		setState("OFF");
		aReply = getState();
		printStringComparisonResultFor("State", "0", aReply);
		
		setTemplateDestination("REF1");
		aReply = getTemplateDestination();
		printStringComparisonResultFor("TemplateDestination", "REF1", aReply);
		setTemplateDestination("REF2");
		aReply = getTemplateDestination();
		printStringComparisonResultFor("TemplateDestination", "REF2", aReply);
		
		setTemplateSource("CH1");
		aReply = getTemplateSource();
		printStringComparisonResultFor("TemplateSource", "CH1", aReply);
		setTemplateSource("CH2");
		aReply = getTemplateSource();
		printStringComparisonResultFor("TemplateSource", "CH2", aReply);
		
		// The double checks hand 1.01 through unchanged as the last argument of the inherited
		// printDoubleComparisonResultFor.
		setTemplateToleranceHorizontal(1.234);
		double aDouble = getTemplateToleranceHorizontal();
		printDoubleComparisonResultFor("TemplateToleranceHorizontal", 1.234, aDouble, 1.01);
		
		setTemplateToleranceVertical(1.234);
		aDouble = getTemplateToleranceVertical();
		printDoubleComparisonResultFor("TemplateToleranceVertical", 1.234, aDouble, 1.01);
		
		System.out.println("LimitTestSystemProxy verification complete\n");
	}
}
