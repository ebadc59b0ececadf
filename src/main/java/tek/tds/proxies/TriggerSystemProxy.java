/*
 * Bridges trigger settings to a GPIB instrument by turning each getter into a text query and each
 * setter into a text command on the device given to the constructor. Getters read the device reply
 * and either return it as a string or parse it into an int or double. Setters append their
 * argument to a fixed command header and send it, with nothing read back. A verification routine
 * sets a few values, reads some back and prints the comparisons.
 */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.TriggerSystemInterface;

public class TriggerSystemProxy extends AbstractGpibProxy implements TriggerSystemInterface {
public TriggerSystemProxy(GpibDevice aDevice) {

    super();
    // Every getter and setter goes through getDevice(), so the device must be set here before any
    // of them is called.
    setDevice(aDevice);

}
public java.lang.String getDelayBy() {
    String resp = getDevice().getReplyForQuery("TRIGGER:DELAY:BY?");
    return resp;
}

public int getDelayCount() {
    String resp = getDevice().getReplyForQuery("TRIGGER:DELAY:EVENTS:COUNT?");
    // The reply must be a plain decimal integer; any other text makes this constructor throw
    // NumberFormatException.
    Integer delayCount = new Integer(resp);

    return delayCount.intValue();
}

public double getDelayLevel() {
        String resp = getDevice().getReplyForQuery("TRIGGER:DELAY:LEVEL?");
        Double trigLevel = new Double(resp);

        return trigLevel.doubleValue();
    }

public double getDelayTime() {
    String resp = getDevice().getReplyForQuery("TRIGGER:DELAY:TIME?");
    Double delayTime = new Double(resp);
    return delayTime.doubleValue();
}

  /**
   * Queries the main trigger holdoff.
   * @return the trigger holdoff in seconds.
   */
public double getMainHoldoff() {

        String resp = getDevice().getReplyForQuery("TRIGGER:MAIN:HOLDOFF?");
        Double aNumber = new Double(resp);

        // The Double is auto-unboxed to the double return value.
        return aNumber;
    }

  /**
   * Queries the main trigger level.
   * @return the trigger level in volts.
   */
  public double getMainLevel() {

        String resp = getDevice().getReplyForQuery("TRIGGER:MAIN:LEVEL?");
        Double trigLevel = new Double(resp);

        return trigLevel.doubleValue();
  }

public java.lang.String getMainTriggerMode() {
    String resp = getDevice().getReplyForQuery("TRIGGER:MAIN:MODE?");
    return resp;
}

public java.lang.String getMainTriggerType() {
    String resp = getDevice().getReplyForQuery("TRIGGER:MAIN:TYPE?");
    return resp;
}

public void setDelayBy(java.lang.String aMode) {

    getDevice().send("TRIGGER:DELAY:BY " + aMode);
    return;
}

public void setDelayCount(long aCount) {
    // The long is written in decimal, so 200L sends "TRIGGER:DELAY:EVENTS:COUNT 200".
    getDevice().send("TRIGGER:DELAY:EVENTS:COUNT " + aCount);
    return;
}

public void setDelayLevel(double aVoltage) {
    // String concatenation uses Double.toString, so 0.5 becomes "0.5" while very small values such
    // as 0.0001 become "1.0E-4".
    getDevice().send("TRIGGER:DELAY:LEVEL " + aVoltage);
    return;
}

public void setDelayLevelTo50Percent() {
    getDevice().send("TRIGGER:DELAY SETLEVEL");

    return;
}

public void setDelayTime(double aDurationInSeconds) {
    getDevice().send("TRIGGER:DELAY:TIME " + aDurationInSeconds);
    return;
}

public void setMainHoldoff(double aTimeInSeconds) {

    String aCommand = "TRIGGER:MAIN:HOLDOFF " + aTimeInSeconds;
    getDevice().send(aCommand);

    return;
}

public void setMainLevel(double aVoltage) {

    getDevice().send("TRIGGER:MAIN:LEVEL " + aVoltage);

    return;
}

public void setMainLevelTo50Percent() {
    getDevice().send("TRIGGER:MAIN SETLEVEL");

    return;
}

public void setMainLevelToStandard(java.lang.String aStandardVoltage) {
    // Unlike setMainLevel, the argument is sent verbatim, so it must already be text the device
    // accepts.
    getDevice().send("TRIGGER:MAIN:LEVEL " + aStandardVoltage);
    return;
}

public void setMainTriggerMode(java.lang.String aString) {
    getDevice().send("TRIGGER:MAIN:MODE " + aString);
    return;
}

public void setMainTriggerType(java.lang.String aString) {
    getDevice().send("TRIGGER:MAIN:TYPE " + aString);
    return;
}

/**
 * Sends commands to the scope and verifies the results
 *
 */
public void verifyProxyCommands() {
    System.out.println("Begin TriggerSystemProxy verification");

    ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
    // Verbose output from the scope system proxy is switched off before the checks run.
    registry.getScopeSystemProxy().setVerbose(false);

    // Test delay trigger.
    setDelayBy("EVENTSTIME");
    String aReply = getDelayBy();
    // The reply is compared against the shortened form "EVENTST", not the "EVENTSTIME" token that
    // was sent.
    printStringComparisonResultFor("Delay By", "EVENTST", aReply);

    // Test delay trigger count.
    setDelayCount(200L);
    int anInteger = getDelayCount();
    printIntComparisonResultFor("DelayCount", 200, anInteger);

    // Set main level to 50%.
    setMainLevelTo50Percent();

    // Set delay level to 50%.
    setDelayLevelTo50Percent();

    System.out.println("TriggerSystemProxy verification complete\n");

}
}
