package tek.apps.dso.proxies;

public interface DisplaySystemInterface {

    /** Get the value of the display:accumulationDepth property. */
    public String
	  getAccumulationDepth();

    /** Get the value of the display:autobright property. */
    public String
	  getAutobrightState();

    /** Get the value of the display:clock property. */
    public String
	  getClockState();

    /** Get the value of the display:colorcontrast property. */
    public String
	  getColorContrastState();

    /** Get the value of a property. */
    public String
	  getColorMapByContentsState(String mapname);

    /** Get the value of a property. */
    public String
	  getColorMapTo(String mapname);

    /** Get the value of a property. */
    public int[]
	  getColorPalette(String paletteName, String colorChannel);

    /** Get the values of a palette entry. */
    public int[]
	  getColorPaletteIndex(String paletteName, int colorNr);

    /** Get the value of persistence. */
    public String
	  getColorPalettePersistence();

    /** Get the value of a property. */
    public String
	  getColorPaletteRegular();

    /** Get the value of the display:dpo:brightness property. */
    public double
	  getDPOBrightness();

    /** Get the value of the display:dpo:colormapping property. */
    public String
	  getDPOColorMapping();

    /** Get the value of the DPO:CONTRAST property. */
    public double
	  getDPOContrast();

    /** Get the value of the DPO:PERSISTENCE property. */
    public String
	  getDPOPersistence();

    /** Get the value of the DPO:STYLE property. */
    public String
	  getDPOStyle();

    /** Get the value of the DPO:VARPERSIST property. */
    public double
	  getDPOVarPersist();

    /** Get the value of the filter property. */
    public String
	  getFilter();

    /** Get the value of the DISPlay:XY:FORMAt property. */
    public String
	  getFormat();

    /** Get the value of the DISPlay:GRAticule property. */
    public String
	  getGraticule();

    /** Get the value of a display property. */
    public int
	  getIntensity(String group);

    /** Get the value of the DPO:INTENSITY property. */
    public double
	  getMapPercentageValue(int channelIndex);

    /** Get the value of the DPO:STYLE property. */
    public String
	  getMode();

    /** Get the value of persistence. */
    public double
	  getPersistence();

    /** Get the value of a display property. */
    public String
	  getStyle();

    /** Get the value of the DISPlay:TRIGGERBar property. */
    public String
	  getTrigbar();

    /** Get the value of the DISPlay:TRIGT property. */
    public String
	  getTrigTState();

    /** Set the value of a display property. */
    public void
	  setAccumulationDepth(String accumulationDepth);

    /** Set the value of a display property. */
    public void
	  setAutobrightState(String autobrightState);

    /** Set the value of a display property. */
    public void
	  setClockState(String clockState);

    /** Set the value of a display property. */
    public void
	  setColorContrastState(String contrastState);

    /** Set the value of a property. */
    public void
	  setColorMapByContentsState(String mapname, String byContentsState);

    /** Set the value of a property. */
    public void
	  setColorMapTo(String mapname, String contentsName);

    /** set the values of a palette. */
    public void
	  setColorPalette(String paletteName, int colorChannel, int[] paletteElements);

    /** set the values of a palette. */
    public void
	  setColorPalette(String paletteName, String chType, int[] paletteElements);

    /** Reset a color palette to its default value. */
    public void
	  setColorPaletteIndexToDefault(String colorPaletteString, int colorNr);

    /** Set the value of persistence. */
    public void
	  setColorPalettePersistence(String persistence);

    /** Set the value of a property. */
    public void
	  setColorPaletteRegular(String paletteName);

    /** Reset a color palette to its default value by name. */
    public void
	  setColorPaletteToDefault(String defaultName);

    /** Set the value of the DPO:Brightness property. */
    public void
	  setDPOBrightness(double brightness);

    /** Set the value of the DPO:Colormapping property. */
    public void
	  setDPOColorMapping(String colorMacro);

    /** Set the value of the DPO:CONTRAST property. */
    public void
	  setDPOContrast(double contrast);

    /** Set the value of the DPO:PERSISTENCE property. */
    public void
	  setDPOPersistence(String persistence);

    /** Set the value of the DPO:STYLE property. */
    public void
	  setDPOStyle(String style);

    /** Set the value of the DPO:VARPERSIST property. */
    public void
	  setDPOVarPersist(double varPersist);

    /** Set the value of the filter property. */
    public void
	  setFilter(String filterState);

    /** Set the value of the DISPlay:XY:FORMAt property. */
    public void
	  setFormat(String format);

    /** Set the value of the DISPlay:GRAticule property. */
    public void
	  setGraticule(String graticuleState);

    /** Set the value of a display property. */
    public void
	  setIntensity(String group, int value);

    /** Set the value of the DPO:INTENSITY property. */
    public void
	  setMapPercentageValue(int channelIndex, double value);

    /** Set the value of the DPO:STYLE property. */
    public void
	  setMode(String displayMode);

    /** Set the value of persistence. */
    public void
	  setPersistence(double persistence);

    /** Set the value of a display property. */
    public void
	  setStyle(String style);

    /** Set the value of the DISPlay:TRIGGERBar property. */
    public void
	  setTrigbar(String state);

    /** Set the value of the DISPlay:TRIGT property. */
    public void
	  setTrigTState(String state);

    public void
	  verifyProxyCommands();}
