package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/*
 * Project:
 *    Implementation classes for proxies that fetch instrument data
 *    using an interface according to the IEEE 488.2 standard.
 *
 * Description:
 *   This class intends to complete the definition of the
 * "HorizontalSystemInterface" with implementation that is
 * supposed to operate with with the IEEE 488.2 type of scope controller.
 * The functions implemented cover the HORizontal commands relevant to this
 * interface.  Methods conform to the JavaBean naming conventions.
 */
public class HorizontalSystemProxy extends AbstractGpibProxy implements HorizontalSystemInterface {
  /**
   * The base constructor for this class.
   */
  public HorizontalSystemProxy(GpibDevice aDevice) {
    // Every query and send in this class goes through the device stored here, so it has to be set
    // before any other method is called.
    setDevice(aDevice);
  } /* end HorizontalSystemProxy() */

  /**
   * Returns the calculated acquisition duration for the active horizontal
   * mode
   */
  public double getAcqDuration() {
    String resp = getDevice().getReplyForQuery("HORIZ:ACQDURATION?");
    // A non-numeric reply throws NumberFormatException out of this getter. Unlike getTriggerPos,
    // no default value is substituted.
    double duration = Double.valueOf(resp).doubleValue();
    return duration;
  } /* end getAcqDuration() */

  /**
   * Returns the point count of the active acquisition mode
   */
  public int getAcqLength() {
    String resp = getDevice().getReplyForQuery("HORIZ:ACQLENGTH?");
    // Integer parsing accepts only whole-number digits, so a reply such as "500.0" or "5.0E2"
    // throws NumberFormatException. The same holds for every int getter below that uses new
    // Integer.
    Integer reclength = new Integer(resp);
    return reclength.intValue();
  } /* end getAcqLength() */

  /**
   * Returns the delay mode.
   */
  public String getDelayMode() {
    String resp = getDevice().getReplyForQuery("HORIZONTAL:DELAY:MODE?");
    return resp;
  } /* end getDelayMode() */

  /**
   * Returns the sec / div value of the delay timebase
   */
  public double getDelayScale() {
    String resp = getDevice().getReplyForQuery("HORIZ:DELAY:SCALE?");
    Double reclength = new Double(resp);
    return reclength.doubleValue();
  } /* end getDelayScale() */

  /**
   * Returns the delay time of the delay timebase
   */
  public double getDelayTime() {
    String resp = getDevice().getReplyForQuery("HORIZ:DELAY:TIME?");
    Double reclength = new Double(resp);
    return reclength.doubleValue();
  } /* end getDelayTime() */

  /**
   * Returns the specified delay time relative to end of runs after
   */
  public double getDelayTimeRunsAfter() {
    String resp = getDevice().getReplyForQuery("HORIZ:DELAY:TIME:RUNSAFTER?");
    Double reclength = new Double(resp);
    return reclength.doubleValue();
  } /* end getDelayTimeRunsAfter() */

  /**
   * Returns the specified delay time relative to the trigger event
   */
  public double getDelayTimeTrigAfter() {
    String resp = getDevice().getReplyForQuery("HORIZ:DELAY:TIME:TRIGAFTER?");
    Double reclength = new Double(resp);
    return reclength.doubleValue();
  } /* end getDelayTimeTrigAfter() */

  /**
   * Returns the extended acquisition mode state
   */
  public String getExtdAcqState() {
    String resp = getDevice().getReplyForQuery("HORIZONTAL:EXTDACQ?");
    return resp;
  } /* end getExtdAcqState() */

  /**
   * Returns the number of frames or trames for a FastFrame cycle
   */
  public int getFastframeCount() {
    String resp = getDevice().getReplyForQuery("HORIZ:FASTFRAME:COUNT?");
    Integer reclength = new Integer(resp);
    return reclength.intValue();
  } /* end getFastframeCount() */

  /**
   * Returns the state of the frame lock feature
   */
  public String getFastframeFramelockState() {
    String resp = getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:FRAMELOCK?");
    return resp;
  } /* end getFastframeFramelockState() */

  /**
   * Returns number of acquisition points per FastFrame
   */
  public int getFastframeLength() {
    String resp = getDevice().getReplyForQuery("HORIZ:FASTFRAME:LENGTH?");
    Integer reclength = new Integer(resp);
    return reclength.intValue();
  } /* end getFastframeLength() */

  /**
   * Returns the position of the FastFrame display window
   */
  public int getFastframePosition() {
    String resp = getDevice().getReplyForQuery("HORIZ:FASTFRAME:POSITION?");
    Integer reclength = new Integer(resp);
    return reclength.intValue();
  } /* end getFastframePosition() */

  /**
   * Returns the FastFrame reference
   */
  public int getFastframeRef() {
    String resp = getDevice().getReplyForQuery("HORIZ:FASTFRAME:REF?");
    Integer reclength = new Integer(resp);
    return reclength.intValue();
  } /* end getFastframeRef() */

  /**
   * Returns the state of the FastFrame feature
   */
  public String getFastframeState() {
    String resp = getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:STATE?");
    return resp;
  } /* end getFastframeState() */

  /**
   * Returns the time between frames
   */
  public String getFastframeTimestampBetween(int frame1, int frame2) {
    // The frame numbers are appended as the query's arguments, e.g. frames 3 and 7 give
    // "HORIZONTAL:FASTFRAME:TIMESTAMP:BETWEEN? 3,7". The reply is returned unparsed.
    String resp = getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:TIMESTAMP:BETWEEN? "+frame1+","+frame2);
    return resp;
  } /* end getFastframeTimestampBetween() */

  /**
   * Returns the time stamp delta (in seconds) between the trigger frame and the data adjusted
   * relative to the reference trigger frame
   */
  public String getFastframeTimestampDelta() {
    // Timestamp replies are passed back as raw strings, so callers do any parsing.
    String resp = getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:TIMESTAMP:DELTA?");
    return resp;
  } /* end getFastframeTimestampDelta() */

  /**
   * Returns the time stamp of the given frame
   */
  public String getFastframeTimestampFrame(int frame) {
    String resp = getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:TIMESTAMP:FRAME? "+frame);
    return resp;
  } /* end getFastframeTimestampFrame() */

  /**
   * Returns the time stamp position of the time stamp relative to the zero time reference
   */
  public String getFastframeTimestampPosition() {
    String resp = getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:TIMESTAMP:POSITION?");
    return resp;
  } /* end getFastframeTimestampPosition() */

  /**
   * Returns the reference time stamp position
   */
  public String getFastframeTimestampRef() {
    String resp = getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:TIMESTAMP:REF?");
    return resp;
  } /* end getFastframeTimestampRef() */

  /**
   * Returns the time stamp state ( enabled or disabled )
   */
  public String getFastframeTimestampState() {
    String resp = getDevice().getReplyForQuery("HORIZONTAL:FASTFRAME:TIMESTAMP?");
    return resp;
  } /* end getFastframeTimestampState() */

  /**
   * Returns the state of the "Fit to Screen" feature
   */
  public String getFitToScreen() {
    String resp = getDevice().getReplyForQuery("HORIZONTAL:FITTOSCREEN?");
    return resp;
  } /* end getFitToScreen() */

  /**
   * Returns the active timebase display mode ( e.g. DELAYED )
   */
  public String getHorizontalMode() {
    String resp = getDevice().getReplyForQuery("HORIZONTAL:MODE?");
    return resp;
  } /* end getHorizontalMode() */

  /**
   * Returns the sec / div value of the main timebase
   */
  public double getMainScale() {
    String resp = getDevice().getReplyForQuery("HORIZ:MAIN:SCALE?");
    Double reclength = new Double(resp);
    return reclength.doubleValue();
  } /* end getMainScale() */

  /**
   * Returns the horizontal (main sweep) position
   */
  public double getPosition() {
    String resp = getDevice().getReplyForQuery("HORIZONTAL:POSITION?");
    Double posit = new Double(resp);
    return posit.doubleValue();
  } /* end getPosition() */

  /**
   * Returns the current record length
   */
  public int getRecordLength() {
    String resp = getDevice().getReplyForQuery("HORIZ:RECORD?");
    Integer reclength = new Integer(resp);
    return reclength.intValue();
  } /* end getRecordLength() */

  /**
   * Returns the record start position
   */
  public double getRecordstart() {
    String resp = getDevice().getReplyForQuery("HORIZONTAL:RECORDSTART?");
    Double posit = new Double(resp);
    return posit.doubleValue();
  } /* end getRecordstart() */

  /**
   * Returns the horizontal position of the trigger point, or 50.0 if the
   * scope's reply cannot be parsed.
   */
  public double getTriggerPos() {
    String resp = getDevice().getReplyForQuery("HORIZ:TRIGGER:POSIT?");
    // Fallback value that is returned when the reply cannot be parsed as a number.
    double posit = 50.0;
    try {
      Double reclength = new Double(resp);
      posit = reclength.doubleValue();
    } catch (NumberFormatException nfe) {
      System.out.println(getClass().getName() + ": bad value received from scope := "+resp);
      nfe.printStackTrace();
    }
    return posit;
  } /* end getTriggerPos() */

  /**
   * Returns the horizontal position of the trigger point as an int.
   */
  public int getTriggerPosition() {
    String resp = getDevice().getReplyForQuery("HORIZ:TRIGGER:POSIT?");
    // The reply is parsed as a double first, so one with a fractional part is accepted. intValue
    // then truncates toward zero, e.g. 23.7 gives 23 and -0.5 gives 0.
    Double reclength = new Double(resp);
    return reclength.intValue();
  } /* end getTriggerPosition() */

  /**
   * This procedure sets the delay mode.
   */
  public void setDelayMode( String mode ) {
    getDevice().send("HORIZONTAL:DELAY:MODE "+mode);
  } /* end setDelayMode() */

  /**
   * This procedure sets the delay timebase.
   */
  public void setDelayScale( double scale ) {
    // The double is appended via Double.toString, so values below 0.001 are sent in exponent form,
    // e.g. 0.0005 gives "HORIZONTAL:DELAY:SCALE 5.0E-4".
    getDevice().send("HORIZONTAL:DELAY:SCALE "+scale);
  } /* end setDelayScale() */

  /**
   * This procedure sets the delay timebase.  The value sent
   * is used to set the horizontal delay position.
   */
  public void setDelayTime( double time ) {
    getDevice().send("HORIZONTAL:DELAY:TIME "+time);
  } /* end setDelayTime() */

  /**
   * This procedure sets the delay time relative to a runs after event
   */
  public void setDelayTimeRunsAfter( double time ) {
    getDevice().send("HORIZONTAL:DELAY:TIME:RUNSAFTER "+time);
  } /* end setDelayTimeRunsAfter() */

  /**
   * This procedure sets the delay time relative to a trigger event
   */
  public void setDelayTimeTrigAfter( double time ) {
    getDevice().send("HORIZONTAL:DELAY:TIME:TRIGAFTER "+time);
  } /* end setDelayTimeTrigAfter() */

  /**
   * This turns on or turns off the extended acquisition mode
   */
  public void setExtdAcqState( String state ) {
    getDevice().send("HORIZONTAL:EXTDACQ "+state);
  } /* end setExtdAcqState() */

  /**
   * This sets the number of frames or trames for a FastFrame acquisition
   */
  public void setFastframeCount( int count ) {
    getDevice().send("HORIZONTAL:FASTFRAME:COUNT "+count);
  } /* end setFastframeCount() */

  /**
   * This turns on or turns off the FastFrame frame lock feature
   */
  public void setFastframeFramelockState( String state ) {
    getDevice().send("HORIZONTAL:FASTFRAME:FRAMELOCK "+state);
  } /* end setFastframeFramelockState() */

  /**
   * This sets the number of acquisition points to use for each FastFrame
   */
  public void setFastframeLength( int length ) {
    getDevice().send("HORIZONTAL:FASTFRAME:LENGTH "+length);
  } /* end setFastframeLength() */

  /**
   * This sets which frame is to be displayed
   */
  public void setFastframePosition( int position ) {
    getDevice().send("HORIZONTAL:FASTFRAME:POSITION "+position);
  } /* end setFastframePosition() */

  /**
   * This sets the FastFrame reference
   */
  public void setFastframeRef( int ref ) {
    getDevice().send("HORIZONTAL:FASTFRAME:REF "+ref);
  } /* end setFastframeRef() */

  /**
   * This turns on or turns off the FastFrame feature
   */
  public void setFastframeState( String state ) {
    getDevice().send("HORIZONTAL:FASTFRAME:STATE "+state);
  } /* end setFastframeState() */

  /**
   * This enables or disables the display of time stamp data on the bottom centerline
   */
  public void setFastframeTimestampSnapshot( String aMode ) {
    getDevice().send("HORIZONTAL:FASTFRAME:TIMESTAMP:SNAPSHOT "+aMode);
  } /* end setFastframeTimestampSnapshot() */

  /**
   * This enables or disables the time stamp feature
   */
  public void setFastframeTimestampState( String state ) {
    getDevice().send("HORIZONTAL:FASTFRAME:TIMESTAMP:STATE "+state);
  } /* end setFastframeTimestampState() */

  /**
   * This selects the state of the "Fit to Screen" feature
   */
  public void setFitToScreen( String aMode ) {
    getDevice().send("HORIZONTAL:FITTOSCREEN "+aMode);
  } /* end setFitToScreen() */

  /**
   * This sets the timebase display mode ( e.g. DELAYED )
   */
  public void setHorizontalMode( String mode ) {
    getDevice().send("HORIZONTAL:MODE "+mode);
  } /* end setHorizontalMode() */

  /**
   * This procedure sets the horizontal (main sweep) timebase.
   */
  public void setMainScale( double scale ) {
    // Same string conversion as setDelayScale: 0.005 is sent as "0.005" and 0.0005 as "5.0E-4".
    getDevice().send("HORIZONTAL:MAIN:SCALE "+scale);
  } /* end setMainScale() */

  /**
   * Sets the horizontal (main sweep) position of the selected waveform
   */
  public void setPosition( double position ) {
    getDevice().send("HORIZONTAL:POSITION "+position);
  } /* end setPosition() */

  /**
   * Sets the horizontal record length
   */
  public void setRecordLength( int recordlength ) {
    getDevice().send("HORIZ:RECORD "+recordlength);
  } /* end setRecordLength() */

  /**
   * Sets the record start position
   */
  public void setRecordstart( double start ) {
    getDevice().send("HORIZONTAL:RECORDSTART "+start);
  } /* end setRecordstart() */

  /**
   * Displays the trigger point on the scope display. The trigger point
   * is indicated by the position of the T marker at the top of the display
   * divisions.  The T indicates the horizontal position of the trigger.
   */
  public void setTriggerPos( double aValue ) {
    // The double form always sends a decimal point, e.g. 23 becomes "HORIZ:TRIGGER:POSITION 23.0".
    // The int overloads below send "23".
    getDevice().send("HORIZ:TRIGGER:POSITION "+aValue);
  } /* end setTriggerPos() */

  /**
   * "int" form of the trigger position setter.
   * Displays the trigger point on the scope display. The trigger point
   * is indicated by the position of the T marker at the top of the display
   * divisions.  The T indicates the horizontal position of the trigger.
   */
  public void setTriggerPos( int aValue ) {
    // Java picks this overload for an int argument, so setTriggerPos(23) sends the same command as
    // setTriggerPosition(23).
    getDevice().send("HORIZ:TRIGGER:POSITION "+aValue);
  } /* end setTriggerPos() */

  /**
   * "int" form of the trigger position setter.
   * Displays the trigger point on the scope display. The trigger point
   * is indicated by the position of the T marker at the top of the display
   * divisions.  The T indicates the horizontal position of the trigger.
   */
  public void setTriggerPosition( int aValue ) {
    getDevice().send("HORIZ:TRIGGER:POSITION "+aValue);
  } /* end setTriggerPosition() */


  /**
   * This is a round-trip self check: each setter is followed by its getter, and mismatches are
   * printed rather than thrown. The scope is left in whatever state the last step set.
   */
  public void verifyProxyCommands() {
    System.out.println("Begin HorizontalSystemProxy verification");
    ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
    registry.getScopeSystemProxy().setVerbose(false);

    double aDouble;
    // AcqDuration and AcqLength are read without being set first, so these checks pass only when
    // the scope already has a 0.005 duration and a 500-point length.
    aDouble = getAcqDuration();
    printDoubleComparisonResultFor("AcqDuration", 0.005, aDouble, 1.01);

    int anInteger;
    anInteger = getAcqLength();
    printIntComparisonResultFor("AcqLength", 500, anInteger);

    String aReply;
    // The expected replies are the scope's short forms, e.g. "RUNSA" for RUNSAFTER. The string
    // check depends on that exact abbreviation.
    setDelayMode("RUNSAFTER");
    aReply = getDelayMode();
    printStringComparisonResultFor("DelayMode", "RUNSA", aReply);
    setDelayMode("TRIGAFTER");
    aReply = getDelayMode();
    printStringComparisonResultFor("DelayMode", "TRIGA", aReply);

    setDelayScale(1.234);
    aDouble = getDelayScale();
    printDoubleComparisonResultFor("DelayScale", 1.234, aDouble, 1.01);

    setDelayTime(1.234);
    aDouble = getDelayTime();
    printDoubleComparisonResultFor("DelayTime", 1.234, aDouble, 1.01);

    setDelayTimeRunsAfter(1.234);
    aDouble = getDelayTimeRunsAfter();
    printDoubleComparisonResultFor("DelayTimeRunsAfter", 1.234, aDouble, 1.01);

    setDelayTimeTrigAfter(1.234);
    aDouble = getDelayTimeTrigAfter();
    printDoubleComparisonResultFor("DelayTimeTrigAfter", 1.234, aDouble, 1.01);

    // ON and OFF are read back as "1" and "0", so these state checks compare against the numeric
    // form.
    setExtdAcqState("ON");
    aReply = getExtdAcqState();
    printStringComparisonResultFor("ExtdAcqState", "1", aReply);
    setExtdAcqState("OFF");
    aReply = getExtdAcqState();
    printStringComparisonResultFor("ExtdAcqState", "0", aReply);

    setFastframeCount(12);
    anInteger = getFastframeCount();
    printIntComparisonResultFor("FastframeCount", 12, anInteger);

    setFastframeLength(250);
    anInteger = getFastframeLength();
    printIntComparisonResultFor("FastframeLength", 250, anInteger);

    setFastframeState("ON");
    aReply = getFastframeState();
    printStringComparisonResultFor("FastframeState", "1", aReply);

    // The position round trip runs while FastFrame is on. The feature is switched off afterwards,
    // so the later checks start with it off.
    setFastframePosition(2);
    anInteger = getFastframePosition();
    printIntComparisonResultFor("FastframePosition", 2, anInteger);
    setFastframeState("OFF");
    aReply = getFastframeState();
    printStringComparisonResultFor("FastframeState", "0", aReply);

    setFitToScreen("ON");
    aReply = getFitToScreen();
    printStringComparisonResultFor("FitToScreen", "1", aReply);
    setFitToScreen("OFF");
    aReply = getFitToScreen();
    printStringComparisonResultFor("FitToScreen", "0", aReply);

    setHorizontalMode("DELAYED");
    aReply = getHorizontalMode();
    printStringComparisonResultFor("HorizontalMode", "DELAYE", aReply);
    // Returning to MAIN mode leaves the main timebase active before its scale is set below.
    setHorizontalMode("MAIN");
    aReply = getHorizontalMode();
    printStringComparisonResultFor("HorizontalMode", "MAI", aReply);

    setMainScale(0.005);
    aDouble = getMainScale();
    printDoubleComparisonResultFor("MainScale", 0.005, aDouble, 1.01);

    setPosition(23.0);
    aDouble = getPosition();
    printDoubleComparisonResultFor("Position", 23.0, aDouble, 1.01);

    setRecordLength(2500);
    anInteger = getRecordLength();
    printIntComparisonResultFor("RecordLength", 2500, anInteger);

    setRecordstart(23.0);
    aDouble = getRecordstart();
    printDoubleComparisonResultFor("Recordstart", 23.0, aDouble, 1.01);

    // This uses the int setter and getter. getTriggerPosition truncates, so a reply of 23.0
    // compares equal to 23.
    setTriggerPosition( 23 );
    anInteger = getTriggerPosition();
    printIntComparisonResultFor("TriggerPosition", 23, anInteger);
    System.out.println("HorizontalSystemProxy verification complete\n");
  }

} /* end class HorizontalSystemProxy */
