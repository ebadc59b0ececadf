package tek.tds.util;

import tek.apps.dso.proxies.DisplaySystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * This class manages color theme attributes. It
 * selects the color palettes, sets attributes in HLS color domain,
 * and selects intensities. A method for applying the settings
 * to the scope is included.
 *
 */
public class TDSColorTheme {
    // color palette to use in normal operation
    private String regularPalette;
    // color palette to use in persistence
    private String persistencePalette;
    // intensity attributes
    private int textIntensity;
    private int wfmIntensity;
    // HLS color settings
    private int[] backgroundHLS;
    private int[] graticuleHLS;
    private int[] textHLS;
    private int[] histoMaskHLS;
    private int[] ch1HLS;
    // the name for the theme
    private String name;

    public TDSColorTheme(String aName) {
        setName(aName);
        initialize();
    }

    /**
     * access the backround HLS set in for this theme.
     * @return the HLS as an int[] with elements 0-360 (H), 0-100 (L), 0-100(S).
     */
    public int[] getBackgroundHLS() {
        return(backgroundHLS);
    }

    /**
     * return a ColorTheme appropriate for presenting black background colors.
     * @return the theme
     */
    public static TDSColorTheme getBlackTheme() {
        TDSColorTheme aTheme = new TDSColorTheme("Black");
        // remember HLS is 0-360, 0-100, 0-100
        int bgndHLS[] = {308, 0, 78};
        int ch1HLS[] = {180, 70, 33};
        int gratHLS[] = {180, 70, 33};
        int histoHLS[] = {181, 55, 100};
        int textHLS[] = {180, 70, 33};
        aTheme.setRegularPalette("MONO");
        aTheme.setPersistencePalette("TEMPERATURE");
        aTheme.setBackgroundHLS(bgndHLS);
        aTheme.setCh1HLS(ch1HLS);
        aTheme.setGraticuleHLS(gratHLS);
        aTheme.setHistoMaskHLS(histoHLS);
        aTheme.setTextHLS(textHLS);
        return(aTheme);
    }

    /**
     * access the ch1 HLS set in for this theme.
     * @return the HLS as an int[] with elements 0-360 (H), 0-100 (L), 0-100(S).
     */
    public int[] getCh1HLS() {
        return(ch1HLS);
    }

    /**
     * access the graticule HLS set in for this theme.
     * @return the HLS as an int[] with elements 0-360 (H), 0-100 (L), 0-100(S).
     */
    public int[] getGraticuleHLS() {
        return(graticuleHLS);
    }

    /**
     * return a ColorTheme appropriate for presenting green colors.
     * @return the theme
     */
    public static TDSColorTheme getGreenTheme() {
        TDSColorTheme aTheme = new TDSColorTheme("Green");
        int bgndHLS[] = {303, 0, 65};
        int gratHLS[] = {253, 41, 100};
        int textHLS[] = {243, 41, 100};
        int histoHLS[] = {338, 49, 100};
        int ch1HLS[] = {243, 41, 100};
        aTheme.setRegularPalette("MONO");
        aTheme.setPersistencePalette("GRAY");
        aTheme.setBackgroundHLS(bgndHLS);
        aTheme.setCh1HLS(ch1HLS);
        aTheme.setGraticuleHLS(gratHLS);
        aTheme.setHistoMaskHLS(histoHLS);
        aTheme.setTextHLS(textHLS);
        return(aTheme);
    }

    /**
     * access the histogram mask  HLS set in for this theme.
     * @return the HLS as an int[] with elements 0-360 (H), 0-100 (L), 0-100(S).
     */
    public int[] getHistoMaskHLS() {
        return(histoMaskHLS);
    }

    /**
     * return a ColorTheme appropriate for presenting mild colors.
     * @return the theme
     */
    public static TDSColorTheme getMildTheme() {
        TDSColorTheme aTheme = new TDSColorTheme("Mild");
        int bgndHLS[] = {303, 20, 18};
        int gratHLS[] = {303, 86, 83};
        int textHLS[] = {303, 86, 83};
        int histoHLS[] = {283, 41, 100};
        int ch1HLS[] = {180, 80, 100};
        aTheme.setRegularPalette("MONO");
        aTheme.setPersistencePalette("GRAY");
        aTheme.setBackgroundHLS(bgndHLS);
        aTheme.setCh1HLS(ch1HLS);
        aTheme.setGraticuleHLS(gratHLS);
        aTheme.setHistoMaskHLS(histoHLS);
        aTheme.setTextHLS(textHLS);
        return(aTheme);
    }

    /**
     * return the name for this theme.
     * @return the name
     */
    public String getName() {
        return(name);
    }

    /**
     * return the color palette to use in persistence for this theme.
     * @return the palette
     */
    public String getPersistencePalette() {
        return(persistencePalette);
    }

    /**
     * return a ColorTheme appropriate for presenting purple colors.
     * @return the theme
     */
    public static TDSColorTheme getPurpleTheme() {
        TDSColorTheme aTheme = new TDSColorTheme("Purple");
        int bgndHLS[] = {303, 0, 18};
        int gratHLS[] = {303, 80, 83};
        int textHLS[] = {303, 80, 83};
        int histoHLS[] = {142, 51, 100};
        int ch1HLS[] = {232, 80, 100};
        aTheme.setRegularPalette("MONO");
        aTheme.setPersistencePalette("SPECTRAL");
        aTheme.setBackgroundHLS(bgndHLS);
        aTheme.setCh1HLS(ch1HLS);
        aTheme.setGraticuleHLS(gratHLS);
        aTheme.setHistoMaskHLS(histoHLS);
        aTheme.setTextHLS(textHLS);
        return(aTheme);
    }

    /**
     * return the color palette to use in regular operation for this theme.
     * @return the palette
     */
    public String getRegularPalette() {
        return(regularPalette);
    }

    /**
     * return a ColorTheme appropriate for presenting steel colors.
     * @return the theme
     */
    public static TDSColorTheme getSteelTheme() {
        TDSColorTheme aTheme = new TDSColorTheme("Steel");
        int bgndHLS[] = {303, 15, 65};
        int gratHLS[] = {180, 53, 37};
        int textHLS[] = {180, 73, 37};
        int histoHLS[] = {102, 65, 100};
        int ch1HLS[] = {180, 78, 100};
        aTheme.setRegularPalette("MONO");
        aTheme.setPersistencePalette("GRAY");
        aTheme.setBackgroundHLS(bgndHLS);
        aTheme.setCh1HLS(ch1HLS);
        aTheme.setGraticuleHLS(gratHLS);
        aTheme.setHistoMaskHLS(histoHLS);
        aTheme.setTextHLS(textHLS);
        return(aTheme);
    }

    /**
     * return a ColorTheme that represents the TDS default color scheme.
     * @return the theme
     */
    public static TDSColorTheme getTdsDefaultTheme() {
        TDSColorTheme aTheme = new TDSColorTheme("TDS Default");
        // remember HLS is 0-360, 0-100, 0-100
        int bgndHLS[] = {303, 0, 78};
        int gratHLS[] = {165, 50, 15};
        int textHLS[] = {165, 50, 35};
        int histoHLS[] = {0, 60, 100};
        int ch1HLS[] = {0, 65, 0};
        aTheme.setRegularPalette("NORMAL");
        aTheme.setPersistencePalette("TEMPERATURE");
        aTheme.setBackgroundHLS(bgndHLS);
        aTheme.setCh1HLS(ch1HLS);
        aTheme.setGraticuleHLS(gratHLS);
        aTheme.setHistoMaskHLS(histoHLS);
        aTheme.setTextHLS(textHLS);
        return(aTheme);
    }

    /**
     * return a ColorTheme that represents the Tek Blue color scheme.
     * @return the theme
     */
    public static TDSColorTheme getTekBlueTheme() {
        TDSColorTheme aTheme = new TDSColorTheme("Tek Blue");
        // remember HLS is 0-360, 0-100, 0-100
        int bgndHLS[] = {308, 18, 78};
        int gratHLS[] = {232, 80, 33};
        int textHLS[] = {232, 90, 33};
        int histoHLS[] = {181, 66, 100};
        int ch1HLS[] = {232, 80, 33};
        aTheme.setRegularPalette("MONO");
        aTheme.setPersistencePalette("TEMPERATURE");
        aTheme.setBackgroundHLS(bgndHLS);
        aTheme.setCh1HLS(ch1HLS);
        aTheme.setGraticuleHLS(gratHLS);
        aTheme.setHistoMaskHLS(histoHLS);
        aTheme.setTextHLS(textHLS);
        return(aTheme);
    }

    /**
     * access the text HLS set in for this theme.
     * @return the HLS as an int[] with elements 0-360 (H), 0-100 (L), 0-100(S).
     */
    public int[] getTextHLS() {
        return(textHLS);
    }

    /**
     * get the text intensity.
     * @return the value.
     */
    public int getTextIntensity() {
        return(textIntensity);
    }

    /**
     * get the waveform intensity.
     * @return the value.
     */
    public int getWfmIntensity() {
        return(wfmIntensity);
    }

    /**
     * Do some basic setup of the object.
     * Set the text and waveform intensities to 100.
     */
    protected void initialize() {
        // intensities to 100 for a start
        setTextIntensity((int) 100);
        setWfmIntensity((int) 100);
    }


    /**
     * load color settings from this theme to scope.
     */
    public void loadTheme() {
        DisplaySystemInterface displaySys =
        ScopeProxyRegistry.getRegistry().getDisplaySystemProxy();
        // load both persistence and regular color palettes
        displaySys.setColorPalettePersistence(getPersistencePalette());
        displaySys.setColorPaletteRegular(getRegularPalette());
        // set intensities
        displaySys.setIntensity("TEXT", getTextIntensity());
        displaySys.setIntensity("WAVEFORM", getWfmIntensity());
        // assign HLS values to the regular palette.
        displaySys.setColorPalette(getRegularPalette(),
                "BACKGROUND", getBackgroundHLS());
        displaySys.setColorPalette(getRegularPalette(),
                "CH1", getCh1HLS());
        displaySys.setColorPalette(getRegularPalette(),
                "GRATICULE", getGraticuleHLS());
        displaySys.setColorPalette(getRegularPalette(),
                "HISTOMASK", getHistoMaskHLS());
        displaySys.setColorPalette(getRegularPalette(),
                "TEXT", getTextHLS());
    }

    /**
     * set the backround HLS for this theme.
     * @param newValue the HLS as an int[] with elements 0-360 (H), 0-100 (L), 0-100(S).
     */
    public void setBackgroundHLS(int[] newValue) {
        backgroundHLS = newValue;
    }

    /**
     * set the Ch1 HLS for this theme.
     * @param newValue the HLS as an int[] with elements 0-360 (H), 0-100 (L), 0-100(S).
     */
    public void setCh1HLS(int[] newValue) {
        ch1HLS = newValue;
    }

    /**
     * set the graticule HLS for this theme.
     * @param newValue the HLS as an int[] with elements 0-360 (H), 0-100 (L), 0-100(S).
     */
    public void setGraticuleHLS(int[] newValue) {
        graticuleHLS = newValue;
    }

    /**
     * set the histogram mask HLS for this theme.
     * @param newValue the HLS as an int[] with elements 0-360 (H), 0-100 (L), 0-100(S).
     */
    public void setHistoMaskHLS(int[] newValue) {
        histoMaskHLS = newValue;
    }


    /**
     * set the name for this theme.
     * @param newValue the name
     */
    protected void setName(String newValue) {
        name = newValue;
    }

    /**
     * set the palette to use in persistence.
     * @param newValue the String for TDS command argument.
     */
    public void setPersistencePalette(String newValue) {
        persistencePalette = newValue;
    }

    /**
     * set the palette to use in regular operation.
     * @param newValue the String for TDS command argument.
     */
    public void setRegularPalette(String newValue) {
        regularPalette = newValue;
    }

    /**
     * set the text HLS for this theme.
     * @param newValue the HLS as an int[] with elements 0-360 (H), 0-100 (L), 0-100(S).
     */
    public void setTextHLS(int[] newValue) {
        textHLS = newValue;
    }

    /**
     * set the text intensity for this theme.
     * @param newValue the intensity, 0-100.
     */
    public void setTextIntensity(int newValue) {
        textIntensity = newValue;
    }

    /**
     * set the waveform intensity for this theme.
     * @param newValue the intensity, 0-100.
     */
    public void setWfmIntensity(int newValue) {
        wfmIntensity = newValue;
    }


}
