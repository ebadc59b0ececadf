/*
 * Reads and sets the waveform-transfer settings of an oscilloscope over GPIB: the DATA range,
 * source, destination and encoding, and the WFMOUTPRE preamble values that describe how
 * transferred points are scaled and encoded. Each no-argument getter queries the preamble of
 * whatever waveform DATA:SOURCE currently names. Each overload that takes a waveform name borrows
 * that shared instrument setting: it switches DATA:SOURCE to the requested waveform only when the
 * two differ, runs the query, then puts the old source back. getAvailableRecLength builds on this
 * by saving the DATA:START/STOP range, widening it to the whole record, reading the point count
 * and restoring the range. Numeric replies are parsed with Integer or Double, so a non-numeric
 * reply raises NumberFormatException.
 */
package tek.tds.proxies;

import java.util.StringTokenizer;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.WfmpreSystemInterface;

/**
 * A proxy to the tds Wfmpre system. Methods are provided to
 * insulate the applications programmer from the details of the
 * oscilloscope's remote command interface.
 */

public class WfmpreSystemProxy extends AbstractGpibProxy implements
        WfmpreSystemInterface {

    /**
     * Stores the device; every query and command below goes through getDevice(), so the device
     * must be set before any other call.
     */
    public WfmpreSystemProxy(GpibDevice aDevice) {
        setDevice(aDevice);
    }

    /**
     * Gets the number of data points that are available over the
     * entire record of a given waveform. The previous DATA:START and
     * DATA:STOP settings are restored afterwards.
     * 
     * @param aWfm
     *            The waveform to inquire about.
     */
    public int getAvailableRecLength(String aWfm) {
        // The current start and stop are read before anything is changed, because they are the
        // values written back at the end.
        int start = getDataStart();
        int stop = getDataStop();
        int recLength = getRecordLength(aWfm);
        // force to entire record.
        setDataStart(1);
        // This forces the range to span the whole record, e.g. a record length of 10000 gives a
        // range of 1 to 10000, so NR_PT counts every available point rather than the caller's
        // window.
        setDataStop(recLength);
        // now find out how many points are available
        int aLength = getNr_pt(aWfm);
        // and return range to previous values
        setDataStart(start);
        // The stop is restored after the start, in the same order they were set, so the instrument
        // ends with the caller's original window.
        setDataStop(stop);
        return aLength;
    }

    /**
     * This answers for the waveform DATA:SOURCE names at call time, not for any particular
     * waveform.
     */
    public int getBit_nr() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:BIT_NR?");
        Integer value = new Integer(resp);
        return value.intValue();
    }

    /**
     * The current source is saved, then replaced only when it differs, with case ignored, e.g.
     * "ch1" against "CH1" is treated as the same and causes no switch. This saves two commands
     * when the caller already points at the waveform.
     */
    public int getBit_nr(String aWfm) {
        String oldSource = getSource();
        if (!aWfm.equalsIgnoreCase(oldSource)) {
            setSource(aWfm);
        }
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:BIT_NR?");
        // The source is put back only if it was switched, so the instrument's DATA:SOURCE is left
        // as the caller found it.
        if (!aWfm.equalsIgnoreCase(oldSource)) {
            setSource(oldSource);
        }
        Integer value = new Integer(resp);
        return value.intValue();
    }

    public String getBn_Fmt() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:BN_FMT?");
        return resp;
    }

    public String getBn_Fmt(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }
        // The reply is taken while the requested waveform is the source. It is returned after the
        // source is restored, so the value belongs to aWfm even though the instrument no longer
        // points at it.
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:BN_FMT?");
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }
        return resp;
    }

    public int getByte_nr() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:BYTE_NR?");
        Integer value = new Integer(resp);
        return value.intValue();
    }

    public int getByte_nr(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:BYTE_NR?");
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }
        Integer value = new Integer(resp);
        return value.intValue();
    }

    public String getData() {
        String resp = getDevice().getReplyForQuery("DATA?");
        return resp;
    }

    /**
     * The reply is parsed as a double and truncated, so "5" and "5.0" both give 5 and "5.9" gives
     * 5. This tolerates devices that answer with a decimal point.
     */
    public int getDataStart() {
        String resp = getDevice().getReplyForQuery("DATA:START?");
        try {
            return Double.valueOf(resp).intValue();
        } catch (NumberFormatException x) {
            if (resp == null) {
                System.out.println("null responce from DATA:START? query\n");
            } else {
                System.out
                        .println("DATA:START? query yielded non-numeric responce: "
                                + resp + "\n");
            }
            // The message is printed first, then the same exception is rethrown, so callers such
            // as getAvailableRecLength still stop on a bad reply.
            throw x;
        }
    }

    public int getDataStop() {
        String resp = getDevice().getReplyForQuery("DATA:STOP?");
        try {
            return Double.valueOf(resp).intValue();
        } catch (NumberFormatException x) {
            if (resp == null) {
                System.out.println("null responce from DATA:STOP? query\n");
            } else {
                System.out
                        .println("DATA:STOP? query yielded non-numeric responce: "
                                + resp + "\n");
            }
            throw x;
        }
    }

    public String getDestination() {
        String resp = getDevice().getReplyForQuery("DATA:DESTINATION?");
        return resp;
    }

    public String getEncdg() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:ENCDG?");
        return resp;
    }

    public String getEncdg(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:ENCDG?");
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }
        return resp;
    }

    /**
     * Parsed as a whole integer. getAvailableRecLength relies on this value after widening the
     * data range.
     */
    public int getNr_pt() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:NR_PT?");
        Integer value = new Integer(resp);
        return value.intValue();
    }

    public int getNr_pt(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:NR_PT?");
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }
        Integer value = new Integer(resp);
        return value.intValue();
    }

    public String getPt_fmt() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:PT_FMT?");
        return resp;
    }

    public String getPt_fmt(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:PT_FMT?");
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }

        return resp;
    }

    public int getPt_off() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:PT_OFF?");
        Integer value = new Integer(resp);
        return value.intValue();
    }

    public int getPt_off(String aWfm) {

        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:PT_OFF?");

        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }
        Integer value = new Integer(resp);
        return value.intValue();
    }

    /**
     * The record length is found by scanning the waveform ID string rather than asking the device
     * for it directly, which also means the source switch in getWfmId happens here.
     */
    public int getRecordLength(String aWfm) {
        String previousToken = null;
        String currentToken = null;
        String resp = getWfmId(aWfm);
        StringTokenizer tok = new StringTokenizer(resp);
        // the record length is the token just before "points,"
        while (tok.hasMoreTokens()) {
            // The last token is remembered before advancing, so that when "points," is reached the
            // number in front of it is still held. For example, "... 500 points, ..." leaves
            // previousToken as "500".
            previousToken = currentToken;
            currentToken = tok.nextToken();
            if (currentToken.equals("points,")) {
                break;
            }
        }
        // If "points," never appears, the loop ends with the second-to-last token, and that token
        // is what gets parsed here.
        Integer value = new Integer(previousToken);
        return value.intValue();
    }

    public String getSource() {
        String resp = getDevice().getReplyForQuery("DATA:SOURCE?");
        return resp;
    }

    public String getWfmId() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:WFID?");
        return resp;
    }

    /**
     * The full ID string is returned, and getRecordLength parses the record length out of it.
     */
    public String getWfmId(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:WFID?");
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }
        return resp;
    }

    /**
     * Double.parseDouble is used here, which accepts the same forms as new Double used elsewhere.
     */
    public double getXincr() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:XINCR?");
        return Double.parseDouble(resp);
    }

    public double getXincr(String aWfm) {

        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:XINCR?");

        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }

        return Double.parseDouble(resp);
    }

    /**
     * This expects the reply to be wrapped in one pair of quote characters and drops the first and
     * last character; a reply shorter than two characters makes substring throw.
     */
    public String getXunit() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:XUNIT?");
        // Strip off the quotes that the command returns
        return resp.substring(1, resp.length() - 1);
    }

    public String getXunit(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:XUNIT?");

        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }

        // Strip off the quotes that the command returns
        return resp.substring(1, resp.length() - 1);
    }

    public double getXzero() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:XZERO?");
        Double value = new Double(resp);
        return value.doubleValue();
    }

    /**
     * Unlike the other overloads, this calls getXzero() after switching, so the parse happens
     * while the requested waveform is the source.
     */
    public double getXzero(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }

        double xzero = getXzero();

        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }
        return xzero;
    }

    /**
     * The sign of the multiplier is discarded, e.g. a reply of "-0.04" returns 0.04, so callers
     * always get a positive scale.
     */
    public double getYmult() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:YMULT?");
        Double value = new Double(resp);
        return Math.abs(value.doubleValue());
    }

    /**
     * The same absolute-value rule applies as in getYmult(), computed only after the old source is
     * restored.
     */
    public double getYmult(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:YMULT?");
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }

        Double value = new Double(resp);
        return Math.abs(value.doubleValue());
    }

    public double getYoff() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:YOFF?");
        Double value = new Double(resp);
        return value.doubleValue();
    }

    public double getYoff(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }

        String resp = getDevice().getReplyForQuery("WFMOUTPRE:YOFF?");

        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }

        Double value = new Double(resp);
        return value.doubleValue();
    }

    /**
     * The same quote stripping applies as for X units.
     */
    public String getYunit() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:YUNIT?");
        // Strip off the quotes that the command returns
        return resp.substring(1, resp.length() - 1);
    }

    public String getYunit(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }

        String resp = getDevice().getReplyForQuery("WFMOUTPRE:YUNIT?");

        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }

        // Strip off the quotes that the command returns
        return resp.substring(1, resp.length() - 1);
    }

    public double getYzero() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:YZERO?");
        Double value = new Double(resp);
        return value.doubleValue();
    }

    public double getYzero(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }

        String resp = getDevice().getReplyForQuery("WFMOUTPRE:YZERO?");
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }
        Double value = new Double(resp);
        return value.doubleValue();
    }

    public double getZmult() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:ZMULT?");
        Double value = new Double(resp);
        return value.doubleValue();
    }

    public double getZmult(String aWfm) {

        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }

        String resp = getDevice().getReplyForQuery("WFMOUTPRE:ZMULT?");

        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }

        Double value = new Double(resp);
        return value.doubleValue();
    }

    public double getZoff() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:ZOFF?");
        Double value = new Double(resp);
        return value.doubleValue();
    }

    public double getZoff(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }

        String resp = getDevice().getReplyForQuery("WFMOUTPRE:ZOFF?");

        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }

        Double value = new Double(resp);
        return value.doubleValue();
    }

    /**
     * Unlike the X and Y unit getters, the reply is returned with any quotes left in place.
     */
    public String getZunit() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:ZUNIT?");
        return resp;
    }

    public String getZunit(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }

        String resp = getDevice().getReplyForQuery("WFMOUTPRE:ZUNIT?");

        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }

        return resp;
    }

    public double getZzero() {
        String resp = getDevice().getReplyForQuery("WFMOUTPRE:ZZERO?");
        Double value = new Double(resp);
        return value.doubleValue();
    }

    public double getZzero(String aWfm) {
        String temp = getSource();
        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(aWfm);
        }

        String resp = getDevice().getReplyForQuery("WFMOUTPRE:ZZERO?");

        if (!aWfm.equalsIgnoreCase(temp)) {
            setSource(temp);
        }
        Double value = new Double(resp);
        return value.doubleValue();
    }

    public void setData(String aString) {
        getDevice().send("DATA " + aString);
    }

    /**
     * Values of zero or below are raised to 1, e.g. 0 or -3 sends "DATA:START 1". Larger values
     * pass through unchanged.
     */
    public void setDataStart(int index) {
        int clippedValue = 1;
        if (index > 0) {
            clippedValue = index;
        }
        getDevice().send("DATA:START " + clippedValue);
    }

    /**
     * No clipping is done here, so a zero or negative stop is sent as given.
     */
    public void setDataStop(int index) {
        getDevice().send("DATA:STOP " + index);
    }

    public void setDestination(String wfm) {
        getDevice().send("DATA:DESTINATION " + wfm);
    }

    public void setEncdg(String aString) {
        getDevice().send("DATA:Encdg " + aString);
    }

    /**
     * Every getter that takes a waveform name calls this twice around its query, so it changes
     * shared state those getters later restore.
     */
    public void setSource(String wfm) {
        getDevice().send("DATA:SOURCE " + wfm);
    }

    public void setWidth(int numBytes) {
        getDevice().send("DATA:WIDTH " + numBytes);
    }

    /**
     * This exercises the setters and getters against the live device and prints a line per step.
     * It changes the instrument's width, destination, encoding and start setting as a side effect.
     */
    public void verifyProxyCommands() {
        System.out.println("Begin WfmPreSystemProxy verification");
        ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
        registry.getScopeSystemProxy().setVerbose(false);

        // The width and data round-trips are each wrapped, so a failure prints a message and
        // verification continues.
        try {
            setWidth(1);
            System.out.println("\tsetWidth() succeded");
        } catch (Exception e) {
            System.out.println("\tsetWidth() failed: " + e);
        }

        try {
            // The current DATA reply is written straight back, which tests the setter without
            // intending to change the setting.
            String aReply = getData();
            setData(aReply);
            System.out.println("\tsetData() succeded");
        } catch (Exception e) {
            System.out.println("\tsetData() failed: " + e);
        }

        // The steps from here on are not wrapped, so an exception in any of them ends verification
        // before the completion message is printed.
        setDestination("REF1");
        String aReply = getDestination();
        printStringComparisonResultFor("CurrentFunction",
                "set/get Destination", aReply);

        setEncdg("ASCII");
        aReply = getEncdg();
        printStringComparisonResultFor("CurrentFunction",
                "set/get Destination", aReply);

        // Start is set to 5 and then read back; the clip in setDataStart does not apply to this
        // value.
        setDataStart(5);
        double aDouble = getDataStart();

        System.out.println("WfmPreSystemProxy verification complete\n");
    }

}
