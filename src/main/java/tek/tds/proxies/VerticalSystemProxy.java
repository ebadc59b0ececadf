/*
 * Exposes an instrument's vertical settings over a GPIB device: channel bandwidth, coupling,
 * deskew, impedance, label, offset, position, probe and scale; math definition, averaging and
 * processing; and which waveforms are selected. Each getter or setter joins a channel or math name
 * to a command header and either queries the device or sends to it. The constructor stores the
 * device and then derives a list of Ch, Ref and Math source names from the SELECT? reply. The
 * selection methods check a waveform name against that list before contacting the device.
 * verifyProxyCommands runs set-then-get pairs on CH1 and MATH1 and prints each comparison.
 */
package tek.tds.proxies;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.VerticalSystemInterface;

/**
 * Implements the VerticalSystemInterface on a GPIB device.
 */
public class VerticalSystemProxy extends AbstractGpibProxy implements VerticalSystemInterface {
    /**
     * Names accepted by isSourceAvailable, in the order all Ch names, then all Ref names, then all
     * Math names. It is filled once during construction, and getSourceList hands out this same
     * list object.
     */
    private ArrayList sourceList;

    /**
     * Wraps the gpib device with a VerticalSystemInterface.
     *
     * @param device
     *            the proxied device
     */
    public VerticalSystemProxy(GpibDevice device) {
        super();
        // The device must be set first, because determineAvailableSources queries it through
        // getDevice().
        setDevice(device);
        determineAvailableSources();
    }

    private void determineAvailableSources() {

        String sources = "";
        String resp = getDevice().getReplyForQuery(" SELECT? ");

        StringTokenizer st = new StringTokenizer(resp, ";");
        // Without the control field, the reply holds one field per source.
        int numSources = st.countTokens() - 1; // exclude control setting
        // The source count is split evenly across three kinds of source using integer division.
        // For example, 13 tokens give 12 sources, which give 4 channels; 14 tokens also give 4. An
        // empty reply gives -1 / 3 = 0, so the list stays empty and every name is then rejected.
        int numChans = numSources / 3;

        // Capacity 12 fits four channels of each kind; trimToSize below shrinks or keeps it to the
        // actual count.
        ArrayList locSourceList = new ArrayList(12);
        for (int i = 0; i < numChans; i++) {
            // Names are stored in mixed case such as "Ch1"; lookups ignore case, so "CH1" still
            // matches.
            locSourceList.add("Ch"+(i+1));
        }

        for (int i = 0; i < numChans; i++) {
            locSourceList.add("Ref"+(i+1));
        }

        for (int i = 0; i < numChans; i++) {
            locSourceList.add("Math"+(i+1));
        }
        locSourceList.trimToSize();
        setSourceList(locSourceList);
    }
    public String getBandwidthForChannel(String aChName) {
        String resp = getDevice().getReplyForQuery(aChName+":BANDWIDTH? ");
        return resp;
    }

    public String getCouplingForChannel(String aChName) {
        String resp = getDevice().getReplyForQuery(aChName+":COUPLING? ");
        return resp;
    }

    public String getDefinitionForMath(String aMathName) {
        String resp = getDevice().getReplyForQuery(aMathName+":DEFINE? ");
        // Removes the first and last character, which are the quotes that setDefinitionForMath
        // wraps around the text. For example, a reply of "INV(Ch1)" in quotes yields INV(Ch1). A
        // reply shorter than two characters makes substring throw.
        return resp.substring(1,resp.length()-1);
    }

    public double getDeskewForChannel(String aChName) {
        String resp = getDevice().getReplyForQuery(aChName+":DESKEW? ");
        // new Double parses the reply text and throws NumberFormatException if it is not numeric;
        // the value is auto-unboxed on return.
        Double offsetValue = new Double(resp);
        return offsetValue;
    }

    public String getImpedanceForChannel(String aChName) {
        String resp = getDevice().getReplyForQuery(aChName+":IMPEDANCE? ");
        return resp;
    }

    public String getLabelForChannel(String aChName) {
        String resp = "";

        resp = getDevice().getReplyForQuery(aChName+":LABEL:NAME? ");
        // Strips the surrounding quotes in the same way as getDefinitionForMath, matching the
        // quoting done by setLabelForChannel.
        resp = resp.substring(1,resp.length()-1);

        return resp;
    }
    public int getNumavgForMath(String aMathName) {
        String resp = getDevice().getReplyForQuery(aMathName+":NUMAVG? ");
        // Parses a decimal integer such as "12" to 12; a reply like "12.0" throws
        // NumberFormatException.
        Integer value = new Integer(resp);
        return value.intValue();
    }
    public double getOffsetForChannel(String aChName) {
        String resp = getDevice().getReplyForQuery(aChName+":OFFSET? ");
        Double offsetValue = new Double(resp);
        return offsetValue;
    }

    public double getPositionForChannel(String aChName) {
        String resp = getDevice().getReplyForQuery(aChName+":POSITION? ");
        Double positionValue = new Double(resp);
        return positionValue;
    }

    public String getProbeCalForChannel(String aChName){
        String resp = getDevice().getReplyForQuery(aChName+":PROBECAL? ");
        return resp;
    }

    public double getProbeForChannel(String aChName){
        String resp = getDevice().getReplyForQuery(aChName+":PROBE? ");
        Double scaleValue = new Double(resp);
        return scaleValue;
    }

    public double getProbefuncExtattenForChannel(String aChName) {
        String resp = getDevice().getReplyForQuery(aChName+":PROBEFUNC:EXTATTEN? ");
        Double offsetValue = new Double(resp);
        return offsetValue;
    }

    public double getProbefuncExtdbattenForChannel(String aChName) {
        String resp = getDevice().getReplyForQuery(aChName+":PROBEFUNC:EXTDBATTEN? ");
        Double offsetValue = new Double(resp);
        return offsetValue;
    }

    public String getProcessingForMath(String aMathName) {
        String resp = getDevice().getReplyForQuery(aMathName+":PROCESSING? ");
        return resp;
    }

    public double getScaleForChannel(String aChName){
        String resp = getDevice().getReplyForQuery(aChName+":SCALE? ");
        Double scaleValue = new Double(resp);
        return scaleValue;
    }

    public String getSelectControl() {
        String resp = getDevice().getReplyForQuery("SELECT:CONTROL?");
        return resp;
    }

    public String getSelectedStateForWaveform(String waveform) {

        // Defaults to "0" so that an unknown waveform reads as not selected without querying the
        // device.
        String resp = "0";

        if(isSourceAvailable(waveform)) {
            // The caller's spelling is sent as given, for example "CH1" rather than the stored
            // "Ch1".
            resp = getDevice().getReplyForQuery(" SELECT:"+waveform+"? ");
        } else {
            System.out.println(getClass().getName() + ": " + waveform + " not valid.");
        }

        return resp;
    }

    public final ArrayList getSourceList() {
        return sourceList;
    }

    public boolean isSelectedWaveform(String aWfmName) {
        String theResponse = getSelectedStateForWaveform(aWfmName);
        // Only an exact reply of "1" counts as selected; any other text, including the "0" default
        // for unknown names, gives false.
        return theResponse.equals("1") ? true : false;
    }

    /**
     * <p>
     * Returns false if the display mnemonic is not a member of the source list.
     * True otherwise.
     *
     * @param aSource
     *            java.lang.String
     * @return boolean
     */
    public boolean isSourceAvailable(String aSource) {

        boolean status = false;
        // Linear scan with a case-insensitive match, stopping at the first hit.
        ListIterator l = getSourceList().listIterator();

        while (l.hasNext()) {
            if (((String) (l.next())).equalsIgnoreCase(aSource)) {
                status = true;
                break;
            }
        }
        return status;
    }

    public boolean isWaveformDisplayed(String aWfmName) {
        // Treats a waveform as displayed exactly when the device reports it as selected.
        return isSelectedWaveform(aWfmName);
    }

    public void setBandwidthForChannel(String aChName,String bandwidth) {
        getDevice().send(aChName+":BANDWIDTH "+bandwidth);
    }

    public void setCouplingForChannel(String aChName,String coupling) {
        getDevice().send(aChName+":COUPLING "+coupling);
    }

    public void setDefinitionForMath(String aMathName,String definition) {
        // Wraps the definition in double quotes; getDefinitionForMath strips them again on read.
        getDevice().send(aMathName+":DEFINE "+
        				 "\""+definition+"\"");
    }

    public void setDeskewForChannel(String aChName,double deskew) {
        // The double is appended through its Java string form, so 1.2e-8 is sent as 1.2E-8.
        getDevice().send(aChName+":DESKEW "+deskew);
    }

    public void setImpedanceForChannel(String aChName,String impedance) {

        getDevice().send(aChName+":IMPEDANCE "+impedance);

    }

    public void setLabelForChannel(String aChName, String aLabel) {

        // Quoted in the same way as the math definition, so getLabelForChannel can strip the
        // quotes.
        getDevice().send(aChName+":LABEL:NAME "+"\""+aLabel+"\"");

    }

    public void setNumavgForMath(String aMathName,int numavg) {
        getDevice().send(aMathName+":NUMAVG "+numavg);
    }

    public void setOffsetForChannel(String aChName,double aValue) {
        getDevice().send(aChName+":OFFSET "+aValue);
    }

    public void setPositionForChannel(String aChName,double aValue) {
        getDevice().send(aChName+":POSITION "+aValue);
    }

    public void setProbefuncExtattenForChannel(String aChName, double atten) {
        getDevice().send(aChName+":PROBEFUNC:EXTATTEN "+atten);
    }

    public void setProbefuncExtdbattenForChannel(String aChName, double atten) {
        getDevice().send(aChName+":PROBEFUNC:EXTDBATTEN "+atten);
    }

    public void setProcessingForMath(String aMathName,String mode) {
        getDevice().send(aMathName+":PROCESSING "+mode);
    }

    public void setScaleForChannel(String aChName,double aValue) {
        getDevice().send(aChName+":SCALE "+aValue);
    }

    public void setSelectControl(String waveform) {
        // On an unknown name, the method prints a message and also shows a modal dialog with no
        // parent. The caller stays blocked until the dialog is dismissed, whereas
        // getSelectedStateForWaveform only prints.
        if(isSourceAvailable(waveform)) {
            getDevice().send("SELECT:CONTROL "+waveform);
        } else {
            System.out.println(getClass().getName() + ": " + waveform + " not valid.");
            JOptionPane.showMessageDialog(null, waveform + " not valid.");
        }
    }

    public void setSelectedStateForWaveform(String waveform, String state) {

        // Same guard and dialog as setSelectControl; nothing is sent for a name that is not in the
        // source list.
        if(isSourceAvailable(waveform)) {
            getDevice().send("SELECT:"+waveform+" "+state);
        } else {
            System.out.println(getClass().getName() + ": " + waveform + " not valid.");
            JOptionPane.showMessageDialog(null, waveform + " not valid.");
        }
    }

    /**
     * Called only from determineAvailableSources, so the list is replaced only during
     * construction.
     */
    private final void setSourceList(ArrayList newSourceList) {
        sourceList = newSourceList;
    }

    /**
     * Sends commands to the scope and verifies the results
     *
     */
    public void verifyProxyCommands() {
        System.out.println("Begin VerticalSystemProxy verification");

        ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
        // Switches verbose off on the registry's scope system proxy before the command sequence
        // starts.
        registry.getScopeSystemProxy().setVerbose(false);

        // Test vertical bandwidth.
        setBandwidthForChannel("CH1", "TWENTY");
        String aReply = getBandwidthForChannel("CH1");
        // Expected replies are short forms of the sent arguments; for example, sending TWENTY
        // expects TWE back.
        printStringComparisonResultFor("BandwidthForChannel", "TWE", aReply);

        // Test vertical bandwidth.
        setBandwidthForChannel("CH1", "TWOFIFTY");
        aReply = getBandwidthForChannel("CH1");
        printStringComparisonResultFor("BandwidthForChannel", "TWO", aReply);

        // Test coupling.
        setCouplingForChannel("CH1", "AC");
        aReply = getCouplingForChannel("CH1");
        printStringComparisonResultFor("CouplingForChannel", "AC", aReply);

        setCouplingForChannel("CH1", "DC");
        aReply = getCouplingForChannel("CH1");
        printStringComparisonResultFor("CouplingForChannel", "DC", aReply);

        // Test define math channel.
        setDefinitionForMath("MATH1", "INV(Ch1)");
        aReply = getDefinitionForMath("MATH1");
        printStringComparisonResultFor("DefinitionForMath", "INV(Ch1)", aReply);

        setDefinitionForMath("MATH1", "INT( CH1 )");
        aReply = getDefinitionForMath("MATH1");
        // The command is sent with spaces and upper case, but the check expects the instrument to
        // report INT(Ch1), so the test relies on the device normalising the text.
        printStringComparisonResultFor("DefinitionForMath", "INT(Ch1)", aReply);

        // Test deskew.
        setDeskewForChannel("CH1", 1.2e-8);
        double aDouble = getDeskewForChannel("CH1");
        // Each numeric check reads back the value that was just set on CH1.
        printDoubleComparisonResultFor("DeskewForChannel", 1.2e-8, aDouble, 1.01);

        // Test impedance.
        setImpedanceForChannel("CH1", "FIFTY");
        aReply = getImpedanceForChannel("CH1");
        printStringComparisonResultFor("ImpedanceForChannel", "FIF", aReply);

        setImpedanceForChannel("CH1", "MEG");
        aReply = getImpedanceForChannel("CH1");
        printStringComparisonResultFor("ImpedanceForChannel", "MEG", aReply);

        // Test Math numavg.
        setNumavgForMath("MATH1", 12);
        // The value is read back as an int via getNumavgForMath, so the reply must be a plain
        // integer.
        int anInteger = getNumavgForMath("MATH1");
        printIntComparisonResultFor("NumAvgForMath", 12, anInteger);

        // Test offset.
        setOffsetForChannel("CH1", 0.123);
        aDouble = getOffsetForChannel("CH1");
        printDoubleComparisonResultFor("OffsetForChannel", 0.123, aDouble, 1.01);

        // Test position.
        setPositionForChannel("CH1", 0.123);
        aDouble = getPositionForChannel("CH1");
        printDoubleComparisonResultFor("PositionForChannel", 0.123, aDouble, 1.01);

        // Test probefunc:extatten.
        setProbefuncExtattenForChannel("CH1", 1.23);
        aDouble = getProbefuncExtattenForChannel("CH1");
        printDoubleComparisonResultFor("ProbefuncExtattenForChannel", 1.23, aDouble, 1.01);

        // Test probefunc:extdbatten.
        setProbefuncExtdbattenForChannel("CH1", 1.23);
        aDouble = getProbefuncExtdbattenForChannel("CH1");
        printDoubleComparisonResultFor("ProbefuncExtdbattenForChannel", 1.23, aDouble, 1.01);

        // Test Math processing.
        setProcessingForMath("MATH1", "AVERAGE");
        aReply = getProcessingForMath("MATH1");
        printStringComparisonResultFor("ProcessingForMath", "AVE", aReply);

        setProcessingForMath("MATH1", "OFF");
        aReply = getProcessingForMath("MATH1");
        printStringComparisonResultFor("ProcessingForMath", "OFF", aReply);

        // Test scale.
        setScaleForChannel("CH1", 0.2);
        aDouble = getScaleForChannel("CH1");
        printDoubleComparisonResultFor("ScaleForChannel", 0.2, aDouble, 1.01);

        // Test select:control.
        setSelectControl("CH1");
        aReply = getSelectControl();
        printStringComparisonResultFor("SelectControl", "CH1", aReply);

        setSelectControl("CH2");
        aReply = getSelectControl();
        printStringComparisonResultFor("SelectControl", "CH2", aReply);

        // Test select:CHn.
        setSelectedStateForWaveform("CH1", "OFF");
        aReply = getSelectedStateForWaveform("CH1");
        printStringComparisonResultFor("SelectedStateForWaveform", "0", aReply);

        setSelectedStateForWaveform("CH1", "ON");
        aReply = getSelectedStateForWaveform("CH1");
        printStringComparisonResultFor("SelectedStateForWaveform", "1", aReply);

        System.out.println("VerticalSystemProxy verification complete\n");

    }
}
