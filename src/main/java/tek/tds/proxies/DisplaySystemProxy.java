/*
 * Maps the display settings of an instrument reached over GPIB onto text commands and queries
 * under the DISPLAY: tree, implementing DisplaySystemInterface on the device held by
 * AbstractGpibProxy. Setters join a command header, one space and the argument, then pass the
 * string to the device's send. Getters pass a header ending in a question mark to getReplyForQuery
 * and either return the reply text as it is or parse it into a double, an int, or a three-int hue,
 * lightness and saturation array. No fields are declared here, so once the constructor has stored
 * a device the calls can come in any order. verifyProxyCommands drives set-then-get pairs against
 * a live instrument and prints each comparison.
 */
package tek.tds.proxies;

import java.util.StringTokenizer;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.DisplaySystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

public class DisplaySystemProxy extends AbstractGpibProxy implements
        DisplaySystemInterface {
    /**
     * Stores the given device through the inherited setDevice. Every query and command below
     * reaches the instrument only through getDevice, so this is the device the whole proxy drives.
     */
    public DisplaySystemProxy(GpibDevice aDevice) {
        setDevice(aDevice);
    }

    public java.lang.String getAccumulationDepth() {
        // The reply is returned without parsing, so callers get whatever text the instrument sends
        // back for the accumulate query. Every String getter in this class follows the same
        // pattern.
        final String resp = getDevice().getReplyForQuery("DISPLAY:INSTAVU:ACCUMULATE?");
        return resp;
    }

    public java.lang.String getAutobrightState() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:INSTAVU:AUTOBRIGHT?");
        return resp;
    }

    public java.lang.String getClockState() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:CLOCK?");
        return resp;
    }

    public java.lang.String getColorContrastState() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:COLOR:CONTRAST?");
        return resp;
    }

    public java.lang.String getColorMapByContentsState(java.lang.String itemName) {
        // itemName is spliced between fixed parts with no checking, so
        // getColorMapByContentsState("MATH1") sends DISPLAY:COLOR:MAP:MATH1:BYCONTENTS? and any
        // other name reaches the instrument exactly as typed.
        final String resp = getDevice().getReplyForQuery("DISPLAY:COLOR:MAP:"+
                    itemName+
                    ":BYCONTENTS?"
                    );
        return resp;
    }

    public java.lang.String getColorMapTo(java.lang.String itemName) {
        // Queries the same item header that setColorMapTo writes. For example,
        // getColorMapTo("REF3") sends DISPLAY:COLOR:MAP:REF3:TO?.
        final String resp = getDevice().getReplyForQuery("DISPLAY:COLOR:MAP:"+
                    itemName+
                    ":TO?"
                    );
        return resp;
    }

    public int[] getColorPalette(java.lang.String paletteName, java.lang.String itemName) {
        int hls[] = new int[3];        // Hue, Lightness, Saturation
        // Sends DISPLAY:COLOR:PALETTE:<palette>:<item>? and splits the reply on commas, without
        // keeping the commas, so a reply of 0,50,15 yields {0, 50, 15} in hue, lightness,
        // saturation order.
        final String resp = getDevice().getReplyForQuery("DISPLAY:COLOR:PALETTE:"+
                    paletteName+
                    ":"+
                    itemName+
                    "?"
                    );
        StringTokenizer hlsList = new StringTokenizer(resp, ",", false);
        // Only the first three tokens are read and any further ones are ignored. A reply with
        // fewer than three comma-separated fields makes nextToken throw NoSuchElementException
        // partway through the loop.
        for(int i = 0 ; i < 3 ; i++) {
            String hlsVal = hlsList.nextToken();
            // The Integer string constructor does not trim, so a token with surrounding spaces or
            // a decimal form such as 50.0 throws NumberFormatException instead of being rounded.
            Integer value = new Integer(hlsVal);
            hls[i] = value.intValue();
        }
        return hls;
    }

    public int[] getColorPaletteIndex(java.lang.String paletteName, int index) {
        int hls[] = new int[3];        // Hue, Lightness, Saturation
        // Parses the reply exactly as getColorPalette does, but addresses the entry by number. For
        // example, ("GRAY", 3) sends DISPLAY:COLOR:PALETTE:GRAY:P3?.
        final String resp = getDevice().getReplyForQuery("DISPLAY:COLOR:PALETTE:"+
                    paletteName+
                    ":P"+
                    index+
                    "?"
                    );
        StringTokenizer hlsList = new StringTokenizer(resp, ",", false);
        for(int i = 0 ; i < 3 ; i++) {
            String hlsVal = hlsList.nextToken();
            Integer value = new Integer(hlsVal);
            hls[i] = value.intValue();
        }
        return hls;
    }

    public java.lang.String getColorPalettePersistence() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:COLOR:PALETTE:PERSISTENCE?");
        return resp;
    }

    public java.lang.String getColorPaletteRegular() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:COLOR:PALETTE:REGULAR?");
        return resp;
    }

    public double getDPOBrightness() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:INSTAVU:BRIGHTNESS?");
        // The Double string constructor parses as Double.valueOf does. It accepts leading and
        // trailing whitespace and exponent forms such as 3.4E1, while a non-numeric reply throws
        // NumberFormatException. The other double getters below parse the same way.
        Double value = new Double(resp);
        return value.doubleValue();
    }

    public java.lang.String getDPOColorMapping() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:INSTAVU:MAP?");
        return resp;
    }

    public double getDPOContrast() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:INSTAVU:CONTRAST?");
        Double value = new Double(resp);
        return value.doubleValue();
    }

    public java.lang.String getDPOPersistence() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:INSTAVU:PERSISTENCE?");
        return resp;
    }

    public java.lang.String getDPOStyle() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:INSTAVU:STYLE?");
        return resp;
    }

    public double getDPOVarPersist() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:INSTAVU:VARPERSIST?");
        Double value = new Double(resp);
        return value.doubleValue();
    }

    public java.lang.String getFilter() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:FILTER?");
        return resp;
    }

    public java.lang.String getFormat() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:FORMAT?");
        return resp;
    }

    public java.lang.String getGraticule() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:GRATICULE?");
        return resp;
    }

    /**
     * Use this method to obtain the intensity settings of a particular display
     * intensity.
     * @param itemName java.lang.String
     * @return int
     */
    public int getIntensity(java.lang.String itemName) {
        final String resp = getDevice().getReplyForQuery("DISPLAY:INTENSITY:"+
                    itemName+
                    "?"
                    );
        // The reply must be a plain decimal integer. Unlike in the double getters, a reply such as
        // 78.0 throws NumberFormatException here.
        Integer value = new Integer(resp);
        return value.intValue();
    }

    public double getMapPercentageValue(int anIndex) {
        // anIndex is appended after P with no range check, so an index of 2 sends
        // DISPLAY:INSTAVU:PERCENT:P2?.
        final String resp = getDevice().getReplyForQuery("DISPLAY:INSTAVU:PERCENT:P"+
                    anIndex+
                    "?"
                    );
        Double value = new Double(resp);
        return value.doubleValue();
    }

    public java.lang.String getMode() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:MODE?");
        return resp;
    }

    public double getPersistence() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:PERSISTENCE?");
        Double value = new Double(resp);
        return value.doubleValue();
    }

    public java.lang.String getStyle() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:STYLE?");
        return resp;
    }

    public java.lang.String getTrigbar() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:TRIGBAR?");
        return resp;
    }

    public java.lang.String getTrigTState() {
        final String resp = getDevice().getReplyForQuery("DISPLAY:TRIGT?");
        return resp;
    }

    public void setAccumulationDepth(java.lang.String state) {
        // Each setter sends the header, one space and the argument, so
        // setAccumulationDepth("DEEP") sends DISPLAY:INSTAVU:ACCUMULATE DEEP. No reply is read
        // here; the matching getter is what reads the value back.
        getDevice().send("DISPLAY:INSTAVU:ACCUMULATE " + state);
    }

    public void setAutobrightState(java.lang.String state) {
        getDevice().send("DISPLAY:INSTAVU:AUTOBRIGHT " + state);
    }

    public void setClockState(java.lang.String state) {
        getDevice().send("DISPLAY:CLOCK " + state);
    }

    public void setColorContrastState(java.lang.String state) {
        getDevice().send("DISPLAY:COLOR:CONTRAST " + state);
    }

    public void setColorMapByContentsState(java.lang.String itemName, java.lang.String state) {
        // For example, ("REF2", "ON") sends DISPLAY:COLOR:MAP:REF2:BYCONTENTS ON, the same header
        // that getColorMapByContentsState queries.
        getDevice().send("DISPLAY:COLOR:MAP:"+
                    itemName+
                    ":BYCONTENTS "+
                    state
                    );
    }

    public void setColorMapTo(java.lang.String itemName, java.lang.String indexName) {
        // For example, ("MATH1", "CH3") sends DISPLAY:COLOR:MAP:MATH1:TO CH3. indexName is sent as
        // typed, with no check against the targets the caller may expect.
        getDevice().send("DISPLAY:COLOR:MAP:"+
                    itemName+
                    ":TO "+
                    indexName
                    );
    }

    public void setColorPalette(java.lang.String paletteName, int index, int[] hls) {
        // Writes one numbered palette entry, so ("GRAY", 1, {300, 25, 61}) sends
        // DISPLAY:COLOR:PALETTE:GRAY:P1 300,25,61. hls needs at least three elements, or
        // ArrayIndexOutOfBoundsException is thrown while the string is built, before send is
        // called. Elements past index 2 are ignored.
        getDevice().send("DISPLAY:COLOR:PALETTE:"+
                    paletteName+
                    ":P"+
                    index+
                    " "+
                    hls[0]+","+
                    hls[1]+","+
                    hls[2]
                    );
    }

    public void setColorPalette(java.lang.String paletteName, java.lang.String itemName, int[] hls) {
        // This is the named-entry overload; Java picks it over the numbered one by the type of the
        // second parameter. For example, ("NORMAL", "BACKGROUND", {0, 50, 15}) sends
        // DISPLAY:COLOR:PALETTE:NORMAL:BACKGROUND 0,50,15.
        getDevice().send("DISPLAY:COLOR:PALETTE:"+
                    paletteName+
                    ":"+
                    itemName+
                    " "+
                    hls[0]+","+
                    hls[1]+","+
                    hls[2]
                    );
    }

    public void setColorPaletteIndexToDefault(java.lang.String palette, int index) {
        // Sends RESET as the argument of the numbered entry, so ("GRAY", 4) sends
        // DISPLAY:COLOR:PALETTE:GRAY:P4 RESET.
        getDevice().send("DISPLAY:COLOR:PALETTE:"+
                    palette+
                    ":P"+
                    index+
                    " RESET"
                    );
    }

    public void setColorPalettePersistence(java.lang.String state) {
        getDevice().send("DISPLAY:COLOR:PALETTE:PERSISTENCE " + state);
    }

    public void setColorPaletteRegular(java.lang.String state) {
        getDevice().send("DISPLAY:COLOR:PALETTE:REGULAR " + state);
    }

    public void setColorPaletteToDefault(java.lang.String palette) {
        // Only the exact, case-sensitive string ALL selects the single RESETALL command. Lowercase
        // all and every other name fall through to <palette>:RESET, so "NORMAL" sends
        // DISPLAY:COLOR:PALETTE:NORMAL:RESET. A null palette throws NullPointerException from
        // equals.
        if(palette.equals("ALL")) {
            getDevice().send("DISPLAY:COLOR:PALETTE:RESETALL");
        }
        else {
            getDevice().send("DISPLAY:COLOR:PALETTE:"+
                        palette+
                        ":RESET"
                        );
        }
    }

    public void setDPOBrightness(double aValue) {
        // The double is appended through Double.toString, so 34.0 is sent as 34.0, while very
        // small or very large values go out in exponent form, for example 1.0E-4.
        getDevice().send("DISPLAY:INSTAVU:BRIGHTNESS " + aValue);
    }

    public void setDPOColorMapping(java.lang.String mode) {
        getDevice().send("DISPLAY:INSTAVU:MAP " + mode);
    }

    public void setDPOContrast(double aValue) {
        getDevice().send("DISPLAY:INSTAVU:CONTRAST " + aValue);
    }

    public void setDPOPersistence(java.lang.String mode) {
        getDevice().send("DISPLAY:INSTAVU:PERSISTENCE " + mode);
    }

    public void setDPOStyle(java.lang.String style) {
        getDevice().send("DISPLAY:INSTAVU:STYLE " + style);
    }

    public void setDPOVarPersist(double displayTime) {
        // Uses the same Double.toString formatting, so 1.234 is sent as DISPLAY:INSTAVU:VARPERSIST
        // 1.234 with no unit attached.
        getDevice().send("DISPLAY:INSTAVU:VARPERSIST " + displayTime);
    }

    public void setFilter(java.lang.String filter) {
        getDevice().send("DISPLAY:FILTER " + filter);
    }

    public void setFormat(java.lang.String format) {
        getDevice().send("DISPLAY:FORMAT " + format);
    }

    public void setGraticule(java.lang.String graticule) {
        getDevice().send("DISPLAY:GRATICULE " + graticule);
    }

    /**
     * Use this method to set the intensity of a particular display
     * intensity.
     * @param itemName java.lang.String
     * @param intensity int
     */
    public void setIntensity(java.lang.String itemName, int intensity) {
        // ("TEXT", 78) sends DISPLAY:INTENSITY:TEXT 78; verifyProxyCommands then expects
        // getIntensity("TEXT") to return 78.
        getDevice().send("DISPLAY:INTENSITY:"+
                    itemName+
                    " "+
                    intensity
                    );
    }

    public void setMapPercentageValue(int anIndex, double aValue) {
        // Index and value are joined as P<index> <value>, so (2, 50.0) sends
        // DISPLAY:INSTAVU:PERCENT:P2 50.0.
        getDevice().send("DISPLAY:INSTAVU:PERCENT:P"+
                    anIndex+
                    " "+
                    aValue
                    );
    }

    public void setMode(java.lang.String mode) {
        getDevice().send("DISPLAY:MODE " + mode);
    }

    public void setPersistence(double displayTime) {
        // No unit suffix is added, so 1.234 is sent as DISPLAY:PERSISTENCE 1.234.
        getDevice().send("DISPLAY:PERSISTENCE " + displayTime);
    }

    public void setStyle(java.lang.String style) {
        getDevice().send("DISPLAY:STYLE " + style);
    }

    public void setTrigbar(java.lang.String param) {
        getDevice().send("DISPLAY:TRIGBAR " + param);
    }

    public void setTrigTState(java.lang.String param) {
        getDevice().send("DISPLAY:TRIGT " + param);
    }

    public void verifyProxyCommands() {
        // Runs against a live instrument. It prints a start line, then for each command group sets
        // a value, reads it back, and hands the expected value and the reply to an inherited print
        // helper. This method neither returns nor throws on a mismatch, but a parse exception from
        // a numeric getter propagates and ends the run early. Settings are not restored, so the
        // instrument is left in the last state each group sets.
        System.out.println("Begin DisplaySystemProxy verification");

        ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
        // Turns verbose output off on the scope system proxy taken from the shared registry before
        // any command goes out. It is left off when this method returns.
        registry.getScopeSystemProxy().setVerbose(false);

        //DISPLAY:CLOCK ON | OFF | 1 | 0
        //DISPLAY:CLOCK?
        setClockState("OFF");
        String aReply = getClockState();        //returns 0 | 1
        // The long keyword is sent, but the expected argument is the numeric form: 0 after OFF and
        // 1 after ON.
        printStringComparisonResultFor("ClockState","0",aReply);
        setClockState("ON");
        aReply = getClockState();        //returns 0 | 1
        printStringComparisonResultFor("ClockState","1",aReply);
        
        //DISPLAY:COLOR:CONTRAST ON | OFF | 1 | 0
        //DISPLAY:COLOR:CONTRAST?
        setColorContrastState("OFF");
        aReply = getColorContrastState();        //returns 0 | 1
        printStringComparisonResultFor("ColorContrastState","0",aReply);
        setColorContrastState("ON");
        aReply = getColorContrastState();        //returns 0 | 1
        printStringComparisonResultFor("ColorContrastState","1",aReply);

        //DISPLAY:COLOR:MAP:{ MATH1|MATH2|MATH3|REF1|REF2|REF3|REF4 }:BYCONTENTS ON | OFF | 1 | 0
        //DISPLAY:COLOR:MAP:{ MATH1|MATH2|MATH3|REF1|REF2|REF3|REF4 }:BYCONTENTS?
        setColorMapByContentsState("MATH1","OFF");
        // The same OFF-then-ON pair repeats for each of the seven items, MATH1 to MATH3 and REF1
        // to REF4, so every one of them ends with BYCONTENTS on.
        aReply = getColorMapByContentsState("MATH1");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:MATH1","0",aReply);
        setColorMapByContentsState("MATH1","ON");
        aReply = getColorMapByContentsState("MATH1");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:MATH1","1",aReply);
        setColorMapByContentsState("MATH2","OFF");
        aReply = getColorMapByContentsState("MATH2");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:MATH2","0",aReply);
        setColorMapByContentsState("MATH2","ON");
        aReply = getColorMapByContentsState("MATH2");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:MATH2","1",aReply);
        setColorMapByContentsState("MATH3","OFF");
        aReply = getColorMapByContentsState("MATH3");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:MATH3","0",aReply);
        setColorMapByContentsState("MATH3","ON");
        aReply = getColorMapByContentsState("MATH3");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:MATH3","1",aReply);
        setColorMapByContentsState("REF1","OFF");
        aReply = getColorMapByContentsState("REF1");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:REF1","0",aReply);
        setColorMapByContentsState("REF1","ON");
        aReply = getColorMapByContentsState("REF1");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:REF1","1",aReply);
        setColorMapByContentsState("REF2","OFF");
        aReply = getColorMapByContentsState("REF2");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:REF2","0",aReply);
        setColorMapByContentsState("REF2","ON");
        aReply = getColorMapByContentsState("REF2");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:REF2","1",aReply);
        setColorMapByContentsState("REF3","OFF");
        aReply = getColorMapByContentsState("REF3");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:REF3","0",aReply);
        setColorMapByContentsState("REF3","ON");
        aReply = getColorMapByContentsState("REF3");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:REF3","1",aReply);
        setColorMapByContentsState("REF4","OFF");
        aReply = getColorMapByContentsState("REF4");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:REF4","0",aReply);
        setColorMapByContentsState("REF4","ON");
        aReply = getColorMapByContentsState("REF4");        //returns 0 | 1
        printStringComparisonResultFor("ColorMapByContentsState:REF4","1",aReply);

        //DISPLAY:COLOR:MAP:{ MATH1|MATH2|MATH3|REF1|REF2|REF3|REF4 }:TO { CH1|CH2|CH3|CH4|MATH|REF }
        //DISPLAY:COLOR:MAP:{ MATH1|MATH2|MATH3|REF1|REF2|REF3|REF4 }:TO?
        setColorMapTo("MATH1","CH1");
        // MATH1 is cycled through all six targets and ends mapped to REF. Every other item tries
        // only CH1 then CH2 and ends on CH2.
        aReply = getColorMapTo("MATH1");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:MATH1","CH1",aReply);
        setColorMapTo("MATH1","CH2");
        aReply = getColorMapTo("MATH1");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:MATH1","CH2",aReply);
        setColorMapTo("MATH1","CH3");
        aReply = getColorMapTo("MATH1");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:MATH1","CH3",aReply);
        setColorMapTo("MATH1","CH4");
        aReply = getColorMapTo("MATH1");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:MATH1","CH4",aReply);
        setColorMapTo("MATH1","MATH");
        aReply = getColorMapTo("MATH1");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:MATH1","MATH",aReply);
        setColorMapTo("MATH1","REF");
        aReply = getColorMapTo("MATH1");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:MATH1","REF",aReply);
        setColorMapTo("MATH2","CH1");
        aReply = getColorMapTo("MATH2");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:MATH2","CH1",aReply);
        setColorMapTo("MATH2","CH2");
        aReply = getColorMapTo("MATH2");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:MATH2","CH2",aReply);
        setColorMapTo("MATH3","CH1");
        aReply = getColorMapTo("MATH3");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:MATH3","CH1",aReply);
        setColorMapTo("MATH3","CH2");
        aReply = getColorMapTo("MATH3");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:MATH3","CH2",aReply);

        setColorMapTo("REF1","CH1");
        aReply = getColorMapTo("REF1");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:REF1","CH1",aReply);
        setColorMapTo("REF1","CH2");
        aReply = getColorMapTo("REF1");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:REF1","CH2",aReply);
        setColorMapTo("REF2","CH1");
        aReply = getColorMapTo("REF2");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:REF2","CH1",aReply);
        setColorMapTo("REF2","CH2");
        aReply = getColorMapTo("REF2");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:REF2","CH2",aReply);
        setColorMapTo("REF3","CH1");
        aReply = getColorMapTo("REF3");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:REF3","CH1",aReply);
        setColorMapTo("REF3","CH2");
        aReply = getColorMapTo("REF3");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:REF3","CH2",aReply);
        setColorMapTo("REF4","CH1");
        aReply = getColorMapTo("REF4");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:REF4","CH1",aReply);
        setColorMapTo("REF4","CH2");
        aReply = getColorMapTo("REF4");        //returns CH1 | CH2 | CH3 | CH4 | MATH | REF
        printStringComparisonResultFor("ColorMapTo:REF4","CH2",aReply);

        //DISPLAY:COLOR:PALETTE:{ NORMAL|MONO|BOLD|HARDCOPY }:{ BACKGROUND|GRAT|FIFTY|SEVENTYFIVE }<hlslist>
        //DISPLAY:COLOR:PALETTE:{ NORMAL|MONO|BOLD|HARDCOPY }:{ BACKGROUND|GRAT|FIFTY|SEVENTYFIVE }?
        int hlsList[] = new int[3];
        // The triple 0, 50, 15 is written to BACKGROUND in each of the four palettes. Each element
        // of the reply is compared separately, giving three printed results per palette.
        hlsList[0] = 0;
        hlsList[1] = 50;
        hlsList[2] = 15;
        setColorPalette("NORMAL","BACKGROUND",hlsList);
        int hlsReply[] = getColorPalette("NORMAL","BACKGROUND");
        printIntComparisonResultFor("ColorPalette:NORMAL:BACKGROUND:[0]",hlsList[0],hlsReply[0]);
        printIntComparisonResultFor("ColorPalette:NORMAL:BACKGROUND:[1]",hlsList[1],hlsReply[1]);
        printIntComparisonResultFor("ColorPalette:NORMAL:BACKGROUND:[2]",hlsList[2],hlsReply[2]);

        setColorPalette("MONO","BACKGROUND",hlsList);
        hlsReply = getColorPalette("MONO","BACKGROUND");
        printIntComparisonResultFor("ColorPalette:MONO:BACKGROUND:[0]",hlsList[0],hlsReply[0]);
        printIntComparisonResultFor("ColorPalette:MONO:BACKGROUND:[1]",hlsList[1],hlsReply[1]);
        printIntComparisonResultFor("ColorPalette:MONO:BACKGROUND:[2]",hlsList[2],hlsReply[2]);

        setColorPalette("BOLD","BACKGROUND",hlsList);
        hlsReply = getColorPalette("BOLD","BACKGROUND");
        printIntComparisonResultFor("ColorPalette:BOLD:BACKGROUND:[0]",hlsList[0],hlsReply[0]);
        printIntComparisonResultFor("ColorPalette:BOLD:BACKGROUND:[1]",hlsList[1],hlsReply[1]);
        printIntComparisonResultFor("ColorPalette:BOLD:BACKGROUND:[2]",hlsList[2],hlsReply[2]);

        setColorPalette("HARDCOPY","BACKGROUND",hlsList);
        hlsReply = getColorPalette("HARDCOPY","BACKGROUND");
        printIntComparisonResultFor("ColorPalette:HARDCOPY:BACKGROUND:[0]",hlsList[0],hlsReply[0]);
        printIntComparisonResultFor("ColorPalette:HARDCOPY:BACKGROUND:[1]",hlsList[1],hlsReply[1]);
        printIntComparisonResultFor("ColorPalette:HARDCOPY:BACKGROUND:[2]",hlsList[2],hlsReply[2]);

        //DISPLAY:COLOR:PALETTE:PERSISTENCE TEMPERATURE | SPECTRAL | GRAYSCALE | T | S | G
        //DISPLAY:COLOR:PALETTE:PERSISTENCE?
        setColorPalettePersistence("TEMPERATURE");
        aReply = getColorPalettePersistence();
        // The expected strings are short forms of the keyword sent, such as TEMPE for TEMPERATURE
        // and GRAY for GRAYSCALE. Each reply is therefore checked against that short form and not
        // against the argument that was sent.
        printStringComparisonResultFor("ColorPalettePersistence","TEMPE",aReply);
        setColorPalettePersistence("SPECTRAL");
        aReply = getColorPalettePersistence();
        printStringComparisonResultFor("ColorPalettePersistence","SPECT",aReply);
        setColorPalettePersistence("GRAYSCALE");
        aReply = getColorPalettePersistence();
        printStringComparisonResultFor("ColorPalettePersistence","GRAY",aReply);

        //DISPLAY:COLOR:PALETTE:REGULAR NORMAL | BOLD | HARDCOPY | MONO | N | B | H | M
        //DISPLAY:COLOR:PALETTE:REGULAR?
        setColorPaletteRegular("NORMAL");
        aReply = getColorPaletteRegular();
        printStringComparisonResultFor("ColorPaletteRegular","NORM",aReply);
        setColorPaletteRegular("BOLD");
        aReply = getColorPaletteRegular();
        printStringComparisonResultFor("ColorPaletteRegular","BOL",aReply);
        setColorPaletteRegular("HARDCOPY");
        aReply = getColorPaletteRegular();
        printStringComparisonResultFor("ColorPaletteRegular","HARDC",aReply);
        setColorPaletteRegular("MONO");
        aReply = getColorPaletteRegular();
        printStringComparisonResultFor("ColorPaletteRegular","MON",aReply);

        //DISPLAY:COLOR:PALETTE:{ NORMAL|MONO|BOLD|HARDCOPY }:RESET
        setColorPaletteToDefault("NORMAL");
        // These resets, and the one on the line before, send no query and print nothing. They
        // target the same four palettes whose BACKGROUND entry was written above.
        setColorPaletteToDefault("BOLD");
        setColorPaletteToDefault("HARDCOPY");
        setColorPaletteToDefault("MONO");

        //DISPLAY:FILTER { LINEAR|SINX } | ON | OFF | 1 | 0
        //DISPLAY:FILTER?
        setFilter("LINEAR");
        aReply = getFilter();
        // Only the LINEAR and SINX forms are exercised; the ON, OFF, 1 and 0 forms in the syntax
        // note are never sent.
        printStringComparisonResultFor("Filter","LINEA",aReply);
        setFilter("SINX");
        aReply = getFilter();
        printStringComparisonResultFor("Filter","SINX",aReply);

        //DISPLAY:FORMAT TV | YT | XY | { XYZ|TASTBLANKING }
        //DISPLAY:FORMAT?
        setFormat("XY");
        aReply = getFormat();
        printStringComparisonResultFor("Format","XY",aReply);
        setFormat("XYZ");
        aReply = getFormat();
        printStringComparisonResultFor("Format","XYZ",aReply);
        // YT is set last, after XY and XYZ, so the run leaves the format at YT.
        setFormat("YT");
        aReply = getFormat();
        printStringComparisonResultFor("Format","YT",aReply);

        //DISPLAY:GRATICULE CROSSHAIR | FRAME | FULL | GRID
        //DISPLAY:GRATICULE?
        setGraticule("CROSSHAIR");
        aReply = getGraticule();
        printStringComparisonResultFor("Graticule","CROSSH",aReply);
        setGraticule("FRAME");
        aReply = getGraticule();
        printStringComparisonResultFor("Graticule","FRA",aReply);
        setGraticule("FULL");
        aReply = getGraticule();
        printStringComparisonResultFor("Graticule","FUL",aReply);

        //DISPLAY:INSTAVU:ACCUMULATE { DEEP | MEDIUM | SHALLOW | OFF }
        //DISPLAY:INSTAVU:ACCUMULATE?
        setAccumulationDepth("DEEP");
        aReply = getAccumulationDepth();
        printStringComparisonResultFor("DPODepth","DEEP",aReply);
        setAccumulationDepth("SHALLOW");
        aReply = getAccumulationDepth();
        printStringComparisonResultFor("DPODepth","SHAL",aReply);

        //DISPLAY:INSTAVU:AUTOBRIGHT { ON | OFF | 1 | 0 }
        //DISPLAY:INSTAVU:AUTOBRIGHT?
        setAutobrightState("OFF");
        aReply = getAutobrightState();        //returns 1 | 0;
        // Only the OFF direction is checked, so autobright is left off.
        printStringComparisonResultFor("DPOAutoBright","0",aReply);

        //DISPLAY:INSTAVU:BRIGHTNESS ( <brightlevel> MIN | MAX | DEFAULT )
        //DISPLAY:INSTAVU:BRIGHTNESS?
        setDPOBrightness(34.0);
        double aDouble = getDPOBrightness();
        // Brightness, contrast and both persistence times are compared through the inherited
        // double helper, each with 1.01 as its fourth argument.
        printDoubleComparisonResultFor("DPOBrightness",34.0,aDouble, 1.01);

        //DISPLAY:INSTAVU:MAP { PERCENT | BYHITS }
        //DISPLAY:INSTAVU:MAP?
        setDPOColorMapping("PERCENT");
        aReply = getDPOColorMapping();
        printStringComparisonResultFor("DPOColorMapping","PERC",aReply);

        //DISPLAY:INSTAVU:CONTRAST ( <contrast> MIN | MAX | DEFAULT )
        //DISPLAY:INSTAVU:CONTRAST?
        setDPOContrast(43.0);
        aDouble = getDPOContrast();
        printDoubleComparisonResultFor("DPOContrast",43.0,aDouble, 1.01);

        //DISPLAY:INSTAVU:PERSISTENCE { VARPERSIST | INFPERSIST | NOPERSIST }
        //DISPLAY:INSTAVU:PERSISTENCE?
        setDPOPersistence("INFPERSIST");
        aReply = getDPOPersistence();
        printStringComparisonResultFor("DPOPersistence","INFP",aReply);
        setDPOPersistence("VARPERSIST");
        aReply = getDPOPersistence();
        printStringComparisonResultFor("DPOPersistence","VAR",aReply);
        setDPOPersistence("NOPERSIST");
        aReply = getDPOPersistence();
        printStringComparisonResultFor("DPOPersistence","NOP",aReply);

        //DISPLAY:INSTAVU:STYLE { DOTS | VECTORS }
        //DISPLAY:INSTAVU:STYLE?
        setDPOStyle("DOTS");
        aReply = getDPOStyle();
        printStringComparisonResultFor("DPOStyle","DOT",aReply);
        setDPOStyle("VECTORS");
        aReply = getDPOStyle();
        printStringComparisonResultFor("DPOStyle","VEC",aReply);

        //DISPLAY:INSTAVU:VARPERSIST ( <persistenceTime> MIN | MAX | DEFAULT )
        //DISPLAY:INSTAVU:VARPERSIST?
        setDPOVarPersist(1.234);
        aDouble = getDPOVarPersist();
        printDoubleComparisonResultFor("DPOVarPersist",1.234,aDouble, 1.01);

        // Writes GRAY entries P1 to P15 from one array that is changed in place. Hue stays 300,
        // and lightness starts at 25 and rises by 5 after each write, so P1 gets 25, P3 gets 35
        // and P15 gets 95. Saturation stays 61 until the write for index 14 has been sent and then
        // becomes 100, so P15 is the only entry written with 100.
        hlsList[0] = 300;
        hlsList[1] = 25;
        hlsList[2] = 61;
        int anInteger;
        for(anInteger = 1; anInteger < 16; anInteger++) {
            setColorPalette("GRAY",anInteger,hlsList);
            hlsList[1] += 5;
            if(anInteger == 14)
                hlsList[2] = 100;
        }
        // expected values for GRAY palette index 3
        hlsList[1] = 35;
        // After the loop, lightness has reached 100 and saturation is 100. They are set back, here
        // and on the line above, to the 35 and 61 that P3 was written with. Hue is still 300 and
        // needs no reset.
        hlsList[2] = 61;
        // Reading P3 back through the numbered query checks the index addressing of both
        // setColorPalette(String, int, int[]) and getColorPaletteIndex.
        hlsReply = getColorPaletteIndex("GRAY",3);
        printIntComparisonResultFor("GRAY Palette index 3:[0]",hlsList[0],hlsReply[0]);
        printIntComparisonResultFor("GRAY Palette index 3:[1]",hlsList[1],hlsReply[1]);
        printIntComparisonResultFor("GRAY Palette index 3:[2]",hlsList[2],hlsReply[2]);

        //DISPLAY:INTENSITY:{ TEXT | WAVEFORM | GRATICULE | DOTSONLY | DPOCONTRAST }
        //	<Percentvalue> MIN | MAX | DEFAULT | BACKLIGHT MIN | MAX | DEFAULT
        //DISPLAY:INTENSITY:{ TEXT | WAVEFORM | GRATICULE | DOTSONLY | DPOCONTRAST }?
        setIntensity("TEXT",78);
        // Intensity is sent as a whole number and read back through getIntensity's integer
        // parsing, so the comparison is done on ints.
        anInteger = getIntensity("TEXT");
        printIntComparisonResultFor("Intensity:TEXT",78,anInteger);
        setIntensity("WAVEFORM",67);
        anInteger = getIntensity("WAVEFORM");
        printIntComparisonResultFor("Intensity:WAVEFORM",67,anInteger);

        //DISPLAY:MODE ACCUMULATE | NORMAL | INFINITEPERSISTENCE | VARIABLEPERSISTENCE | INSTAVU
        //	| VECTORS | DOTS | INFPERSIST | COLOR
        //DISPLAY:MODE?
        setMode("INSTAVU");
        aReply = getMode();
        // Mode goes to INSTAVU and then back to NORMAL, so the run leaves the mode at NORMAL.
        printStringComparisonResultFor("Mode","INS",aReply);
        setMode("NORMAL");
        aReply = getMode();
        printStringComparisonResultFor("Mode","NORM",aReply);

        //DISPLAY:PERSISTENCE [ <persistencetime>{ { S | MS | US }?{ { MIN | MAX } | DEFAULT } } ]
        //DISPLAY:PERSISTENCE?
        setPersistence(1.234);
        // The same 1.234 that setPersistence sent without a unit is the expected value for the
        // read-back.
        aDouble = getPersistence();
        printDoubleComparisonResultFor("Persistence",1.234,aDouble, 1.01);

        //DISPLAY:STYLE VECTORS | DOTS | INFPERSIST
        //DISPLAY:STYLE?
        setStyle("DOTS");
        aReply = getStyle();
        printStringComparisonResultFor("Style","DOT",aReply);
        setStyle("INFPERSIST");
        aReply = getStyle();
        printStringComparisonResultFor("Style","INFP",aReply);
        // VECTORS is set last, so the style is left there.
        setStyle("VECTORS");
        aReply = getStyle();
        printStringComparisonResultFor("Style","VEC",aReply);

        //DISPLAY:TRIGBAR SHORT | LONG | OFF
        //DISPLAY:TRIGBAR?
        setTrigbar("SHORT");
        aReply = getTrigbar();
        printStringComparisonResultFor("Trigbar","SHOR",aReply);
        setTrigbar("OFF");
        aReply = getTrigbar();
        printStringComparisonResultFor("Trigbar","OFF",aReply);
        // LONG is the last trigger bar value sent, and the TrigT group below leaves TrigT ON.
        setTrigbar("LONG");
        aReply = getTrigbar();
        printStringComparisonResultFor("Trigbar","LONG",aReply);

        //DISPLAY:TRIGT { ON | OFF | 1 | 0 }
        //DISPLAY:TRIGT?
        setTrigTState("OFF");
        aReply = getTrigTState();        //returns 1 | 0
        printStringComparisonResultFor("TrigTState","0",aReply);
        setTrigTState("ON");
        aReply = getTrigTState();        //returns 1 | 0
        printStringComparisonResultFor("TrigTState","1",aReply);

        // This line is reached only when no call above has thrown. Results have already been
        // printed check by check, and nothing is returned to summarize them.
        System.out.println("DisplaySystemProxy verification complete\n");
    }

}
