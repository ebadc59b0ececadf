/*
 * Sends edge-trigger coupling, slope and source commands to a GPIB scope: each getter sends a
 * query ending in "?" and returns the device's reply, and each setter sends the same header, a
 * space and the value. The trigger name is spliced in, so setSlope("MAIN", "FALL") sends
 * "TRIGGER:MAIN:EDGE:SLOPE FALL".
 */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.EdgeTriggerInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

public class EdgeTriggerProxy extends AbstractGpibProxy implements EdgeTriggerInterface {

	public EdgeTriggerProxy(GpibDevice aDevice) {
		setDevice(aDevice);
	}

	public String getCoupling(String aTrigger) {
		String resp = getDevice().getReplyForQuery("TRIGGER:" + aTrigger + ":EDGE:COUPLING?");
		return resp;
	}

	public String getSlope(String aTrigger) {
		String resp = getDevice().getReplyForQuery("TRIGGER:" + aTrigger + ":EDGE:SLOPE?");
		return resp;
	}

	public String getSource(String aTrigger) {
		String resp = getDevice().getReplyForQuery("TRIGGER:" + aTrigger + ":EDGE:SOURCE?");
		return resp;
	}


	public void setCoupling(String aTrigger, String aString) {
		getDevice().send("TRIGGER:" + aTrigger + ":EDGE:COUPLING " + aString);
	}

	public void setSlope(String aTrigger, String aString) {
		getDevice().send("TRIGGER:" + aTrigger + ":EDGE:SLOPE " + aString);
	}
	
	public void setSource(String aTrigger, String aSource) {
		getDevice().send("TRIGGER:" + aTrigger + ":EDGE:SOURCE " + aSource);
	}

	/**
	 * Round-trip self-test that sets a value, reads it back and prints whether the reply equals
	 * the expected string, so it needs a connected device.
	 */
	public void verifyProxyCommands() {
		
		System.out.println("Begin EdgeTriggerProxy verification");

		ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
	    // Verbose output of the registry's system proxy is switched off here and not restored
	    // afterwards.
	    registry.getScopeSystemProxy().setVerbose(false);

		String aReply;
		

		setCoupling("MAIN", "AC");
		aReply = getCoupling("MAIN");
			printStringComparisonResultFor("Coupling", "AC", aReply);
			
		// Slope is checked on the DELAY trigger, while coupling and source use MAIN.
		setSlope("DELAY", "FALL");
		aReply = getSlope("DELAY");
			printStringComparisonResultFor("Slope", "FALL", aReply);
			
		setSource("MAIN", "CH2");
		aReply = getSource("MAIN");
			printStringComparisonResultFor("Source", "CH2", aReply);


		System.out.println("EdgeTriggerProxy verification complete\n");
	}

}
