package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.ZoomSystemInterface;

/**
 * Zoom queries and settings for the TDS 700 over GPIB. Dual mode, dual offset and graticule are
 * fixed replies or do nothing; every other call sends a ZOOM command to the instrument.
 */
public class ZoomSystemProxy
extends AbstractGpibProxy
implements ZoomSystemInterface
{

    /**
     * Instantiate a ZoomSystemProxy with the given GPIB device.
     *@param aDevice the GPIB device with which to maintain a session.
     */
    public ZoomSystemProxy(GpibDevice aDevice) {
        setDevice(aDevice);
        }

    /**
     * Get the Dual mode for the TDS 700 oscilloscope.
     * @returns Dual mode, always OFF.
     */
    public String getDualMode(){
        // This is a fixed reply, and setDualMode never changes it.
        return "OFF";
    }

    /**
     * Get the Dual offset for the TDS 700 oscilloscope.
     * @returns Dual offset, always 0.0.
     */
    public double getDualOffset(){
        return 0.0;
    }

    /**
     * Get the graticule to one of upper, center or lower
     *@return String indicating which graticule is selected.
     */
    public String getGraticule() {
        // This is a fixed reply, and setGraticule never changes it, so "LOWER" comes back whatever
        // was requested.
        return "LOWER";
    }

    /**
     * Returns the horiz lock status. Returns none, all, live, and graticule.
     * @return lock status.
     */
    public String getHorizontalLock(){
        String command = "ZOOM:HORIZONTAL:LOCK?";
        // The instrument reply is returned unparsed, so its spelling and case are whatever the
        // scope sends.
        return getDevice().getReplyForQuery(command);
    }

    /**
     * Get the horizontal position for the TDS 700 oscilloscope.
     * @returns horizontal position of the zoom.
     */
    public double getHorizontalPosition() {
        String command = "ZOOM:HORIZONTAL:POSITION?";
        String returnValue = getDevice().getReplyForQuery(command);
        // A reply that is not a decimal number throws NumberFormatException here, and nothing in
        // this class catches it.
        return new Double(returnValue).doubleValue();
    }

    /**
     * Get the horizontal scale for the TDS 700 oscilloscope.
     * @returns horizontal scale of the zoom.
     */
    public double getHorizontalScale() {
        String command = "ZOOM:HORIZONTAL:SCALE?";
        String returnValue = getDevice().getReplyForQuery(command);
        // The same parsing rule applies: a non-numeric reply throws NumberFormatException.
        return new Double(returnValue).doubleValue();
    }

    /**
     * Get the state value.
     * @return current state value (0|1|ON|OFF)
     */
   public String getState() {
        String command = "ZOOM:STATE?";
        String returnValue = getDevice().getReplyForQuery(command);
        // The reply is passed through as sent, so callers may see either the numeric or the word
        // form of the state.
        return returnValue;
    }


    /**
     * Get the vertical position for the TDS 700 oscilloscope.
     * @returns vertical position of the zoom.
     */
    public double getVerticalPosition() {
        String command = "ZOOM:VERTICAL:POSITION?";
        String returnValue = getDevice().getReplyForQuery(command);
        return new Double(returnValue).doubleValue();
    }

    /**
     * Get the vertical scale for the TDS 700 oscilloscope.
     * @returns vertical scale of the zoom.
     */
    public double getVerticalScale() {
        String command = "ZOOM:VERTICAL:SCALE?";
        String returnValue = getDevice().getReplyForQuery(command);
        return new Double(returnValue).doubleValue();
    }

    /**
     * Reset Zoom waveform settings,
     */
    public void reset(String aString) {
        // the incoming string indicates whether to do all or just live waveforms
        String compareString = aString.toUpperCase();
        // Matching ignores case, so "all" and "Live" both work. Any other value sends nothing, and
        // a null argument throws NullPointerException at toUpperCase.
        if (compareString.equals("ALL")) {
            getDevice().send("ZOOM RESET");
        } else if (compareString.equals("LIVE")) {
            getDevice().send("ZOOM RESETLIVE");
        }
    }

    /**
     * Set the Dual mode for the TDS 700 oscilloscope. Not supported, does nothing.
     * @param aMode Dual mode ( ON, OFF).
     */
    public void setDualMode(String aMode){
    }

    /**
     * Set the Dual offset for the TDS 700 oscilloscope. Not supported, does nothing.
     * @param offset Dual offset.
     */
    public void setDualOffset(double offset){
    }

    /**
     * Set the graticule to one of upper, center or lower. Not supported, does nothing.
     *@param graticule designating which graticule to display.
     */
    public void setGraticule(String graticule) {
    }

    /**
     * Sets the horiz lock status. Possibilities are none, all, live, and graticule.
     * @param aMode The mode applied to the TDS700 oscilloscope
     */
    public void setHorizontalLock(String aMode){
        // The mode is appended without a check, so only the instrument decides whether it is
        // accepted.
        getDevice().send("ZOOM:HORIZONTAL:LOCK "+aMode);
    }

    /**
     * Set the horizontal position for the TDS 700 oscilloscope.
     * @param position:  horizontal position of the zoom.
     */
    public void setHorizontalPosition(double position) {
        // Java's double-to-string form is sent. For example, 12.0 gives "ZOOM:HORIZONTAL:POSITION
        // 12.0" and 5e-9 gives "5.0E-9".
        getDevice().send("ZOOM:HORIZONTAL:POSITION "+position);
    }


    /**
     * Set the horizontal scale for the TDS 700 oscilloscope.
     * @param scale:  horizontal scale of the zoom.
     */
    public void setHorizontalScale(double scale) {
        getDevice().send("ZOOM:HORIZONTAL:SCALE "+scale);
    }


    /**
     * Set the zoom state on or off
     */
    public void setState(String state) {
        getDevice().send("ZOOM:STATE "+ state);
    }


    /**
     * Set the vertical position for the TDS 700 oscilloscope.
     * @param position:  vertical position of the zoom.
     */
    public void setVerticalPosition(double position) {
        getDevice().send("ZOOM:VERTICAL:POSITION "+position);
    }


    /**
     * Set the vertical scale for the TDS 700 oscilloscope.
     * @param scale:  vertical scale of the zoom.
     */
    public void setVerticalScale(double scale) {
        getDevice().send("ZOOM:VERTICAL:SCALE "+scale);
    }

    /**
     * Comprehensive test of commands issued by this proxy.
     */
    public void verifyProxyCommands(){
        System.out.println("Begin ZoomSystemProxy verification");
        ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
        // suppress diagnostic here so we don't get confused
        registry.getScopeSystemProxy().setVerbose(false);

        // The dual mode, dual offset and graticule calls reach only the fixed replies above, never
        // the instrument.
        setDualMode("ON");
        String aReply = getDualMode();
        printStringComparisonResultFor("DualMode", "1", aReply);
        setDualMode("OFF");
        aReply = getDualMode();
        printStringComparisonResultFor("DualMode", "0", aReply);

        setDualOffset(1.234);
        double aDouble = getDualOffset();
        printDoubleComparisonResultFor("DualOffset", 1.234, aDouble, 1.01);

        setGraticule("UPPER");
        aReply = getGraticule();
        printStringComparisonResultFor("Graticule", "UPP", aReply);
        setGraticule("LOWER");
        aReply = getGraticule();
        printStringComparisonResultFor("Graticule", "LOWE", aReply);

        // Each query follows its set at once, so the reply reflects the value just sent unless the
        // instrument rejected it.
        setHorizontalLock("ALL");
        aReply = getHorizontalLock();
        printStringComparisonResultFor("HorizontalLock", "ALL", aReply);
        setHorizontalLock("NONE");
        aReply = getHorizontalLock();
        printStringComparisonResultFor("HorizontalLock", "NON", aReply);

        setHorizontalPosition(12.0);
        aDouble = getHorizontalPosition();
        printDoubleComparisonResultFor("HorizontalPosition", 12.0, aDouble, 1.01);

        setHorizontalScale(5.0);
        aDouble = getHorizontalScale();
        printDoubleComparisonResultFor("HorizontalScale", 5.0, aDouble, 1.01);

        setState("ON");
        aReply = getState();
        printStringComparisonResultFor("State", "ON", aReply);
        setState("OFF");
        aReply = getState();
        printStringComparisonResultFor("State", "OFF", aReply);

        setVerticalPosition(1.234);
        aDouble = getVerticalPosition();
        printDoubleComparisonResultFor("VerticalPosition", 1.234, aDouble, 1.01);

        setVerticalScale(5.0);
        aDouble = getVerticalScale();
        printDoubleComparisonResultFor("VerticalScale", 5.0, aDouble, 1.01);
        System.out.println("ZoomSystemProxy verification complete\n");
    }
}
