/*
 * Reads and writes the video-trigger settings of a GPIB instrument for a named trigger. Each
 * getter builds a query of the form "TRIGGER:<trigger>:VIDEO:<setting>?", sends it through the
 * device set in the constructor, and returns the reply either as it came back or parsed to an int
 * or double. Each setter builds the same header without the question mark, adds a space and the
 * value, and sends it without waiting for a reply. The methods keep no state of their own; the
 * only thing they share is the device.
 */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.VideoTriggerInterface;

public class VideoTriggerProxy extends AbstractGpibProxy implements
        VideoTriggerInterface {

    /**
     * Stores the device for later use, so it must be a live device before any getter or setter is
     * called.
     */
    public VideoTriggerProxy(GpibDevice aDevice) {
        setDevice(aDevice);
    }

    /**
     * The reply is parsed as a whole integer, e.g. getField("A") sends "TRIGGER:A:VIDEO:FIELD?"
     * and a reply of "2" gives 2. A reply with a decimal point or other text makes new Integer
     * throw NumberFormatException.
     */
    public int getField(String aTrigger) {
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:FIELD?";
        String resp = getDevice().getReplyForQuery(aQuery);
        Integer anInteger = new Integer(resp);
        return anInteger.intValue();
    }

    /**
     * The reply is returned unchanged, with no trimming or quote stripping, so callers compare it
     * against the device's own spelling.
     */
    public String getFieldType(String aTrigger) {
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:FIELDTYPE?";
        String resp = getDevice().getReplyForQuery(aQuery);
        return (resp);
    }

    /**
     * Parsed as a double, so replies in exponent form such as "5.994E+1" are accepted as well as
     * plain decimals.
     */
    public double getFlexFormatFieldRate(String aTrigger) {
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:FLEXFORMAT:FIELDRATE?";
        String resp = getDevice().getReplyForQuery(aQuery);
        Double aNumber = new Double(resp);
        return aNumber.doubleValue();
    }

    public int getFlexFormatFields(String aTrigger) {
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:FLEXFORMAT:FIELDS?";
        String resp = getDevice().getReplyForQuery(aQuery);
        Integer anInteger = new Integer(resp);
        return anInteger.intValue();
    }

    public int getFlexFormatLines(String aTrigger) {
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:FLEXFORMAT:LINES?";
        String resp = getDevice().getReplyForQuery(aQuery);
        Integer anInteger = new Integer(resp);
        return anInteger.intValue();
    }

    /**
     * The caller's time name becomes the last word of the header, so this one method covers every
     * flex-format timing value the device accepts under that name, and it shares a single parse
     * path for all of them.
     */
    public double getFlexFormatTime(String aTrigger, String aTimeName) {
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:FLEXFORMAT:"
                + aTimeName + "?";
        String resp = getDevice().getReplyForQuery(aQuery);
        Double aNumber = new Double(resp);
        return aNumber.doubleValue();
    }

    /**
     * Return the HDTV Trigger Rate.
     *
     * @return the HDTV Trigger Rate of the specified trigger
     */
    public int getHdtvRate(String aTrigger) {
        // The rate comes back as an integer code or value, and it is parsed with the same
        // whole-number rule as getField.
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:HDTV?";
        String resp = getDevice().getReplyForQuery(aQuery);
        Integer anInteger = new Integer(resp);
        return anInteger.intValue();
    }

    /**
     * For example, getLine("B") sends "TRIGGER:B:VIDEO:LINE?", and a reply of "21" returns 21.
     */
    public int getLine(String aTrigger) {
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:LINE?";
        String resp = getDevice().getReplyForQuery(aQuery);
        Integer anInteger = new Integer(resp);
        return anInteger.intValue();
    }

    public String getNtscMode(String aTrigger) {
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:NTSC?";
        String resp = getDevice().getReplyForQuery(aQuery);
        return (resp);
    }

    public String getPalMode(String aTrigger) {
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:PAL?";
        String resp = getDevice().getReplyForQuery(aQuery);
        return (resp);
    }

    /**
     * Returns the current Video Trigger Source of the specified
     * trigger.
     *
     * @return the current Video Trigger Source of the specified
     *         trigger
     */
    public String getSource(String aTrigger) {
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:SOURCE?";
        String resp = getDevice().getReplyForQuery(aQuery);
        return (resp);
    }

    public String getStandard(String aTrigger) {
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:STANDARD?";
        String resp = getDevice().getReplyForQuery(aQuery);

        return (resp);
    }

    public String getSync(String aTrigger) {
        String aQuery = "TRIGGER:" + aTrigger + ":VIDEO:SYNC?";
        String resp = getDevice().getReplyForQuery(aQuery);

        return (resp);
    }

    /**
     * The count is appended with Java's int-to-string conversion after a single space. It is not
     * range-checked here, so limits are left to the device.
     */
    public void setField(String aTrigger, int aCount) {
        String aCommand = "TRIGGER:" + aTrigger + ":VIDEO:FIELD " + aCount;
        getDevice().send(aCommand);
    }

    public void setFieldType(String aTrigger, String aType) {
        String aCommand = "TRIGGER:" + aTrigger + ":VIDEO:FIELDTYPE " + aType;
        getDevice().send(aCommand);
    }

    /**
     * The rate is appended through Java's double-to-string conversion. 59.94 is sent as "59.94",
     * but very small or very large values take exponent form, e.g. 0.00001 becomes "1.0E-5".
     */
    public void setFlexFormatFieldRate(String aTrigger, double aRate) {
        String aCommand = "TRIGGER:" + aTrigger
                + ":VIDEO:FLEXFORMAT:FIELDRATE " + aRate;
        getDevice().send(aCommand);
    }

    public void setFlexFormatFields(String aTrigger, int aCount) {
        String aCommand = "TRIGGER:" + aTrigger + ":VIDEO:FLEXFORMAT:FIELDS "
                + aCount;
        getDevice().send(aCommand);
    }

    public void setFlexFormatLines(String aTrigger, int aLineCount) {
        String aCommand = "TRIGGER:" + aTrigger + ":VIDEO:FLEXFORMAT:LINES "
                + aLineCount;
        getDevice().send(aCommand);
    }

    /**
     * This mirrors getFlexFormatTime: the same time name forms the header, and the duration
     * follows after a space in Java double notation.
     */
    public void setFlexFormatTime(String aTrigger, String aTimeName,
            double aDuration) {
        String aCommand = "TRIGGER:" + aTrigger + ":VIDEO:FLEXFORMAT:"
                + aTimeName + " " + aDuration;
        getDevice().send(aCommand);
    }

    /**
     * The frame rate is sent as an int, so only whole-number rates can be written through this
     * method.
     */
    public void setHdtvRate(String aTrigger, int aFrameRate) {
        String aCommand = "TRIGGER:" + aTrigger + ":VIDEO:HDTV " + aFrameRate;
        getDevice().send(aCommand);
    }

    public void setLine(String aTrigger, int aCount) {
        String aCommand = "TRIGGER:" + aTrigger + ":VIDEO:LINE " + aCount;
        getDevice().send(aCommand);
    }

    public void setNtscMode(String aTrigger, String aMode) {
        String aCommand = "TRIGGER:" + aTrigger + ":VIDEO:NTSC " + aMode;
        getDevice().send(aCommand);
    }

    public void setPalMode(String aTrigger, String aMode) {
        String aCommand = "TRIGGER:" + aTrigger + ":VIDEO:PAL " + aMode;
        getDevice().send(aCommand);
    }

    /**
     * The channel string is inserted verbatim, so it must already be in a form the device accepts
     * as a source name.
     */
    public void setSource(String aTrigger, String aChannel) {
        String aCommand = "TRIGGER:" + aTrigger + ":VIDEO:SOURCE " + aChannel;
        getDevice().send(aCommand);
    }

    public void setStandard(String aTrigger, String aStandard) {
        String aCommand = "TRIGGER:" + aTrigger + ":VIDEO:STANDARD "
                + aStandard;
        getDevice().send(aCommand);
    }

    /**
     * This is the last setter. Like the others, it sends and returns at once, so a value the
     * device rejects goes unnoticed here.
     */
    public void setSync(String aTrigger, String aPolarity) {
        String aCommand = "TRIGGER:" + aTrigger + ":VIDEO:SYNC " + aPolarity;
        getDevice().send(aCommand);
    }

}
