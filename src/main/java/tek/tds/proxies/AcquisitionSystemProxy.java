package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.AcquisitionSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * Accesses / controls the TDS DSO's acquisition subsystem through GPIB.
 */
public class AcquisitionSystemProxy extends AbstractGpibProxy 
implements AcquisitionSystemInterface{
    /**
     * Makes an instance that talks to the given device.
     */
    public AcquisitionSystemProxy(GpibDevice aDevice) {
        super();
        setDevice(aDevice);
    }
    /**
     * Gets the acquisition mode as a keyword string. The string
     * is one of these keyword values:
     * <UL>
     *    <LI>SAMPLE
     *    <LI>ENVELOPE
     *    <LI>AVERAGE
     *    <LI>PEAKDETECT
     * </UL>
     * Equivalent to the following GPIB command:  ACQUIRE:MODE?
     */
    public String getAcquisitionMode() {
        String resp = 
            getDevice().getReplyForQuery("ACQUIRE:MODE?");
        return resp;
    }
    /**
     * Does a query of the scope to obtain the acquisition state of the
     * acquisition system.
     * Equivalent to the following GPIB command:  ACQUIRE:STATE?
     */
    public String getAcquisitionState() {
        String resp = 
            getDevice().getReplyForQuery("ACQUIRE:STATE?");
        return resp;
    }
    /**
     * Does a query of the scope to obtain the autosave state of the
     * acquisition system.
     * Equivalent to the following GPIB command:  ACQUIRE:AUTOSAVE?
     */
    public String getAutosaveState() {
        String resp = 
            getDevice().getReplyForQuery("ACQUIRE:AUTOSAVE?");
        return resp;
    }
    /**
     * Gets the number of acquisitions that have taken place since starting
     * the current acquisition.
     * Equivalent to the following GPIB command:  ACQUIRE:NUMACQ? 
     */
    public int getNumAcq() {
        String resp = 
            getDevice().getReplyForQuery("ACQUIRE:NUMACQ?");
        Integer count = new Integer(resp);
        return count.intValue();
    }
    /**
     * Gets the number of acquisitions to average.
     * Equivalent to the following GPIB command:  ACQUIRE:NUMAVG? 
     */
    public int getNumAvg() {
        String resp = 
            getDevice().getReplyForQuery("ACQUIRE:NUMAVG?");
        Integer count = new Integer(resp);
        return count.intValue();
    }
    /**
     * Gets the number of acquisitions to envelope.
     * Equivalent to the following GPIB command:  ACQUIRE:NUMENV? 
     */
    public int getNumEnv() {
        String resp = 
            getDevice().getReplyForQuery("ACQUIRE:NUMENV?");
        Integer count = new Integer(resp);
        return count.intValue();
    }
    /**
     * Does a query of the scope to obtain the repetition state of the
     * acquisition system.
     * Equivalent to the following GPIB command:  ACQUIRE:REPET?
     */
    public String getRepetState() {
        String resp = 
            getDevice().getReplyForQuery("ACQUIRE:REPET?");
        return resp;
    }
    /**
     * Does a query of the scope to obtain the stop acquisition condition
     * of the  acquisition system.
     * Equivalent to the following GPIB command:  ACQUIRE:STOPAFTER?
     */
    public String getStopCondition() {
        String resp = 
            getDevice().getReplyForQuery("ACQUIRE:STOPAFTER?");
        return resp;
    }
    /**
     * Sets the acquisition mode to the given keyword. 
     * Equivalent to the following GPIB command:  ACQUIRE:MODE ...
     * 
     * The string can be one of these keyword values:
     * <UL>
     *    <LI>SAMPLE
     *    <LI>ENVELOPE
     *    <LI>AVERAGE
     *    <LI>PEAKDETECT
     * </UL>
     *
     * No check will be made to validate input.
     */
    public void setAcquisitionMode(String mode) {
        getDevice().send("ACQUIRE:MODE "+mode);
    }
    /**
     * Sets the acquisition state.  
     * Equivalent to the following GPIB command:  ACQUIRE:STATE ...
     */
    public void setAcquisitionState(String state) {
        getDevice().send("ACQUIRE:STATE "+state);
    }
    /**
     * Sets the Autosave State.
     * Equivalent to the following GPIB command:  ACQUIRE:AUTOSAVE ...
     */
    public void setAutosaveState(String state) {
        getDevice().send("ACQUIRE:AUTOSAVE "+state);
    }
    /**
     * Sets the number of acquisitions to perform before an AVERAGE
     * mode display.  
     * Equivalent to the following GPIB command:  ACQUIRE:NUMAVG ...
     */
    public void setNumAvg(int count) {
        getDevice().send("ACQUIRE:NUMAVG "+count);
    }
    /**
     * Sets the number of acquisitions to envelope before an ENVELOPE
     * mode display.  
     * Equivalent to the following GPIB command:  ACQUIRE:NUMENV ...
     */
    public void setNumEnv(int count) {
        getDevice().send("ACQUIRE:NUMENV "+count);
    }
    /**
     * Sets the state of the acquisition repetition state.
     * Equivalent to the following GPIB command:  ACQUIRE:REPET ...
     */
    public void setRepetState(String state) {
        getDevice().send("ACQUIRE:REPET "+state);
    }
    /**
     * Sets the stop acquisition condition.  
     * Equivalent to the following GPIB command:  ACQUIRE:STOPAFTER ...
     */
    public void setStopCondition(String aString) {
        getDevice().send("ACQUIRE:STOPAFTER "+aString);
    }
    /**
     * Exercises the proxy's commands against the scope and prints
     * the result of comparing each reply with the expected value.
     */
    public void verifyProxyCommands() {
        System.out.println("Begin AcquisitionSystemProxy verification");
        ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
        registry.getScopeSystemProxy().setVerbose(false);
        String aReply;
        int anInteger;
        setAcquisitionMode("PEAKDETECT");
        aReply = getAcquisitionMode();
        printStringComparisonResultFor(
        	"AcquisitionMode",
        	"PEAK",
        	aReply);
        setAcquisitionMode("SAMPLE");
        aReply = getAcquisitionMode();
        printStringComparisonResultFor(
        	"AcquisitionMode",
        	"SAM",
        	aReply);
        setAcquisitionState("STOP");
        aReply = getAcquisitionState();
        printStringComparisonResultFor(
        	"AcquisitionState",
        	"0",
        	aReply);
        setAcquisitionState("RUN");
        aReply = getAcquisitionState();
        printStringComparisonResultFor(
        	"AcquisitionState",
        	"1",
        	aReply);
        setAutosaveState("ON");
        aReply = getAutosaveState();
        printStringComparisonResultFor(
        	"AutosaveState",
        	"1",
        	aReply);
        setAutosaveState("OFF");
        aReply = getAutosaveState();
        printStringComparisonResultFor(
        	"AutosaveState",
        	"0",
        	aReply);
        anInteger = getNumAcq();
        setNumAvg(78);
        anInteger = getNumAvg();
        printIntComparisonResultFor(
        	"NumAvg",
        	78,
        	anInteger);
        setNumAvg(2);
        anInteger = getNumAvg();
        printIntComparisonResultFor(
        	"NumAvg",
        	2,
        	anInteger);
        setNumEnv(78);
        anInteger = getNumEnv();
        printIntComparisonResultFor(
        	"NumEnv",
        	78,
        	anInteger);
        setNumEnv(2);
        anInteger = getNumEnv();
        printIntComparisonResultFor(
        	"NumEnv",
        	2,
        	anInteger);
        setRepetState("ON");
        aReply = getRepetState();
        printStringComparisonResultFor(
        	"RepetState",
        	"1",
        	aReply);
        setRepetState("OFF");
        aReply = getRepetState();
        printStringComparisonResultFor(
        	"RepetState",
        	"0",
        	aReply);
        setStopCondition("SEQUENCE");
        aReply = getStopCondition();
        printStringComparisonResultFor(
        	"StopCondition",
        	"SEQ",
        	aReply);
        setStopCondition("RUNSTOP");
        aReply = getStopCondition();
        printStringComparisonResultFor(
        	"StopCondition",
        	"RUNST",
        	aReply);
        System.out.println("AcquisitionSystemProxy verification complete\n");
	}
}
