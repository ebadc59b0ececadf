package tek.tds.util;

import java.util.Vector;

import tek.util.SaveRecallObject;

/** 
    Controller for the settings that govern the display of the message box
    and the color theme on the DSO UI.
*/

public class TDSDisplayController 
        implements 
                SaveRecallObject, 
                tek.util.Programmable {

    /**
       Support for firing property change events.<BR>
    */
    protected transient java.beans.PropertyChangeSupport propertyChange;

    /**
       Current position of the message box, one of
       "Left", "Middle", or "Right". <BR>
    */
    private String fieldBoxPosition;
    private String fieldBoxVisibility;
    private String fieldBoxBackground;
    /**
     * Never set to null by the shown setters; setColorTheme keeps the previous name when asked for
     * an unknown theme.
     */
    private String fieldColorTheme = new String();
    /**
     * Maps theme name to TDSColorTheme; names are the keys reported by getColorThemeNames and
     * accepted by setColorTheme.
     */
    private java.util.Hashtable colorThemes = new java.util.Hashtable();
    
    
    /** 
       Default constructor.<BR>*/
    public TDSDisplayController(){
        super();
        initialize();
    }
    
    /** 
       Adds a TDSColorTheme to the list of available themes.<BR>*/
    public void addColorTheme(TDSColorTheme aTheme){
        // A theme whose name is already present replaces the earlier one; a null theme or null
        // name throws NullPointerException.
        getColorThemes().put(aTheme.getName(), aTheme);
    }
    
    /** 
       Listener registration for property change events.<BR>*/
    public synchronized void addPropertyChangeListener(
            java.beans.PropertyChangeListener listener) {
        getPropertyChange().addPropertyChangeListener(listener);
    }
    
    /** 
       Returns the default state information for this class in a format 
       suitable for saving to a profile or service request file. <BR>*/
    public String defaultSettingString(){
        String stateInfo;
        
        // Must match the section header and key order written by saveToStream and read by
        // recallFromReader.
        stateInfo = "[Display Controller]\r\n" +
		    "Box Background=" +		"Opaque" +		"\r\n" +
		    "Box Position=" +		"Right" +		"\r\n" +
		    "Box Visibility=" +		"On" +			"\r\n" +
		    "Color Theme=" +		"TDS Default" +		"\r\n" ;	    

        return stateInfo;
    }

    /**
       Used internally to notify listeners of property change events.
       <BR>*/
    public void firePropertyChange(
            String propertyName, 
            Object oldValue,
            Object newValue) {
        getPropertyChange().firePropertyChange(propertyName,
                oldValue, newValue);
    }
    
    /** 
       Returns this object's internally stored box background mode<BR>*/
    public String getBoxBackground(){
        return fieldBoxBackground;
    }
    
    /** 
       Returns this object's internally stored box position. <BR>*/
    public String getBoxPosition() {
        return fieldBoxPosition;
    }
    
    /** 
       Returns this object's internally stored box visibility. <BR>*/
    public String getBoxVisibility() {
        return fieldBoxVisibility;
    }
    
    /** 
       Returns this object's internally stored color theme<BR>*/
    public String getColorTheme(){
        // Falls back to the first key in Hashtable enumeration order, which is unspecified; with
        // no themes elementAt(0) throws.
        if (fieldColorTheme == null){
            fieldColorTheme = 
		(String)(getColorThemeNames().elementAt(0));
        }
        
        return fieldColorTheme;
    }

    /** 
       Returns a vector of color theme names<BR>*/
    public java.util.Vector getColorThemeNames(){
        java.util.Vector theNames = 
		new java.util.Vector();

        java.util.Enumeration theKeys = 
		getColorThemes().keys();
        
        while (theKeys.hasMoreElements()){
            theNames.addElement(theKeys.nextElement());
        }
        
        return theNames;
    }

    /**
       Retrieves the table of color themes known by this object.<BR>*/
    protected java.util.Hashtable getColorThemes() {
	return colorThemes;
    }
    
    /**
       Used internally to access the propertyChange event support.
       <BR>*/
    protected java.beans.PropertyChangeSupport getPropertyChange() {
        // The field is transient, so it is null after deserialization and is rebuilt here on first
        // use.
        if (propertyChange == null) {
            propertyChange = new java.beans.PropertyChangeSupport(this);
        };
        return propertyChange;
    }
    
    /**
       Initializes the TDSDisplayController object.<BR>*/
    protected void initialize() {
        // Registers for remote programming only when the "tekProgrammable" system property is set.
        if (System.getProperties().getProperty("tekProgrammable") != null){
            tek.util.RemoteVariableDispatcher.getDispatcher()
		    .addProgrammable(this);
        }

        // Runs from the constructor, and these setters call the message box proxy, so the proxy
        // registry must already supply it.
        setBoxBackground("Opaque");
        setBoxPosition("Right");
        setBoxVisibility("On");
        
        initializeColorThemes();
    }
    
    /** 
       Initializes this object's known color themes to the minimum default
       set. <BR>*/
    protected void initializeColorThemes(){
        addColorTheme(TDSColorTheme.getBlackTheme());
        addColorTheme(TDSColorTheme.getGreenTheme());
        addColorTheme(TDSColorTheme.getMildTheme());
        addColorTheme(TDSColorTheme.getPurpleTheme());
        addColorTheme(TDSColorTheme.getSteelTheme());
        addColorTheme(TDSColorTheme.getTdsDefaultTheme());
        addColorTheme(TDSColorTheme.getTekBlueTheme());
        
        // Must follow the adds: setColorTheme leaves the theme unchanged for a name not in the
        // table.
        setColorTheme("TDS Default");
    }
    
    /**
       Responds to property changes in the classes to which this class
       listens.<BR>
       This method handles the following property change events:
       <UL>
        <LI> 'boxBackground', 'boxPosition', 'boxVisibility', 'colorTheme'
       </UL>
       Invalid values are rejected by re-announcing the current value.<BR>*/
    public void propertyChange
	    (java.beans.PropertyChangeEvent evt){
        String evtName = evt.getPropertyName();
        // A non-String new value throws ClassCastException; a null one throws NullPointerException
        // in the equals calls below.
        String newValue = (String)(evt.getNewValue());
        
        if (evtName.equals("boxBackground")){
            if (newValue.equals("Opaque") || newValue.equals("Transparent")){
                setBoxBackground(newValue);
            } else {
                // A null old value makes PropertyChangeSupport fire even when nothing changed, so
                // the sender hears the value still in force.
                firePropertyChange("boxBackground", null, getBoxBackground());
            }
            return;
        }
        
        if (evtName.equals("boxPosition")){
            if (newValue.equals("Left") || newValue.equals("Middle") ||
                    newValue.equals("Right")) {
                setBoxPosition(newValue);
            } else {
                firePropertyChange("boxPosition", null, getBoxPosition());
            }
            return;
        }
        
        if (evtName.equals("boxVisibility")){
            if (newValue.equals("On") || newValue.equals("Off")){
                setBoxVisibility(newValue);
            } else {
                firePropertyChange("boxVisibility", null, getBoxVisibility());
            }
            return;
        }
        
        if (evtName.equals("colorTheme")){
	    if (getColorThemes().containsKey(newValue)) {
		setColorTheme(newValue);
	    } else {
		firePropertyChange("colorTheme", null, getColorTheme());
	    }
            return;
        }
    }
    
    /** 
       Loads object settings from a reader.<BR>*/
    public void recallFromReader(java.io.BufferedReader aReader) {
        String aLine	    = "";
        String aParamValue  = "";
        int index	    =  0;
        
	try {
	    // Only the header line is read before a possible reset, so it must be shorter than the
	    // 500-character read-ahead limit.
	    aReader.mark(500);
	} catch (java.io.IOException e) {
	    System.err.println("Failed to mark Reader in recallFromReader" +
		    "::TDSDisplayController \n");
	    return;
	}

	try {
	    aLine = aReader.readLine();
	    if (aLine == null) aLine = "";
	} catch (java.io.IOException e) {
	    aLine = "";
	}

	// When this section is not next, the reader is rewound so another object can read the same
	// line.
	index = aLine.indexOf("Display Controller");
	
	if ((-1) == index) {
	    try {
		aReader.reset();
	    } catch (java.io.IOException e) {
		System.err.println("recallFromReader::TDSDisplayController" +
			" failed to reset Reader \n");
	    }
	    return;
	}
        
	// Lines are taken by position, not by key, in the order saveToStream writes them; a missing
	// line gives the default.
	try {
	    aLine = aReader.readLine();
	    if (aLine == null) aLine = "=Opaque";
	} catch (java.io.IOException e) {
	    aLine = "=Opaque";
	}
	
	// A line without "=" gives index -1, so the whole line becomes the value.
	index = aLine.indexOf("=");
	aParamValue = aLine.substring(index + 1);
	// Values read here are not checked against the allowed sets as in propertyChange.
	setBoxBackground(aParamValue);

	
	try {
	    aLine = aReader.readLine();
	    if (aLine == null) aLine = "=Right";
	} catch (java.io.IOException e) {
	    aLine = "=Right";
	}
  	
	index = aLine.indexOf("=");
	aParamValue = aLine.substring(index + 1);
	setBoxPosition(aParamValue);

	
	try {
	    aLine = aReader.readLine();
	    if (aLine == null) aLine = "=On";
	} catch (java.io.IOException e) {
	    aLine = "=On";
	}
  	
	index = aLine.indexOf("=");
	aParamValue = aLine.substring(index + 1);
	setBoxVisibility(aParamValue);
        
	try {
	    aLine = aReader.readLine();
	    if (aLine == null) aLine = "=TDS Default";
	} catch (java.io.IOException e) {
	    aLine = "=TDS Default";
	}
  	
	index = aLine.indexOf("=");
	aParamValue = aLine.substring(index + 1);
	setColorTheme(aParamValue);

    }
    
    /** 
       Listener removal for property change events.<BR>*/
    public synchronized void removePropertyChangeListener(
            java.beans.PropertyChangeListener listener) {
        getPropertyChange().removePropertyChangeListener(listener);
    }
    
    /** 
       Removes the TDSColorTheme name aName from the set of available themes. 
       <BR>*/
    public void removeThemeNamed(String aName){
        getColorThemes().remove(aName);
    }

    /** 
       Saves object settings to a stream.<BR>*/
    public void saveToStream(java.io.DataOutputStream aStream){
        StringBuffer aBuffer = new StringBuffer("[Display Controller]\r\n");
	
	aBuffer.append("Box Background=");
	aBuffer.append(getBoxBackground());
        aBuffer.append("\r\n");
        
	aBuffer.append("Box Position=");
	aBuffer.append(getBoxPosition());
        aBuffer.append("\r\n");
        
	aBuffer.append("Box Visibility=");
	aBuffer.append(getBoxVisibility());
        aBuffer.append("\r\n");
        
	aBuffer.append("Color Theme=");
	aBuffer.append(getColorTheme());
        aBuffer.append("\r\n");
        
	try {
	    // writeBytes keeps only the low byte of each char; write errors are discarded.
	    aStream.writeBytes(aBuffer.toString());
	} catch (java.io.IOException e){;}
    }

    /** 
       Sets the internally stored box background mode and hands it off to the
       Message Box proxy.<BR>*/
    public void setBoxBackground(String boxBackground) {
        String oldValue = fieldBoxBackground;
        fieldBoxBackground = boxBackground;
        
        tek.apps.dso.proxies.MessageBoxInterface boxSys =
        tek.apps.dso.proxies.ScopeProxyRegistry.getRegistry()
                .getMessageBoxProxy();
        
        // Any value other than "Opaque", including one in the wrong case, makes the box
        // transparent.
        if (boxBackground.equals("Opaque")){
            boxSys.setOpaque(true);
        } else {
            boxSys.setOpaque(false);
        }
        
	firePropertyChange("boxBackground", oldValue, boxBackground);
    }
    
    /** 
       Sets the internally stored box position.<BR>*/
    public void setBoxPosition(String boxPosition) {
        String oldValue = fieldBoxPosition;
        fieldBoxPosition = boxPosition;
        
	firePropertyChange("boxPosition", oldValue, boxPosition);
    }
    
    /** 
       Sets the internally stored box visibility and hands it off to the
       Message Box proxy.<BR>*/
    public void setBoxVisibility(String boxVisibility) {
        String oldValue = fieldBoxVisibility;
        fieldBoxVisibility = boxVisibility;
        
        // Any value other than "On" disables the box.
        if (boxVisibility.equals("On")){
            tek.apps.dso.proxies.ScopeProxyRegistry.getRegistry()
                    .getMessageBoxProxy().enable();
        } else {
            tek.apps.dso.proxies.ScopeProxyRegistry.getRegistry()
                    .getMessageBoxProxy().disable();
        }
        
        firePropertyChange("boxVisibility", oldValue, boxVisibility);
    }
    
    /** 
       Sets the internally stored color theme.
       <BR>*/
    public void setColorTheme(String colorTheme) {
	TDSColorTheme selectedTheme; 
	
	String oldValue = fieldColorTheme;

	selectedTheme = 
	    (TDSColorTheme)(getColorThemes().get(colorTheme));
	if (selectedTheme != null) {
	    fieldColorTheme = colorTheme;
	    selectedTheme.loadTheme();
	} else {
	    // An unknown name leaves the theme as it was; the null old value forces listeners to hear
	    // the current theme again.
	    oldValue = (String) null;
	}

	firePropertyChange("colorTheme", oldValue, fieldColorTheme);
    }

    /** 
       Returns a vector of the accessible property names for this class.<BR>*/
    public java.util.Vector submitPropertyNames(){
	// These names must match the property names handled in propertyChange.
	Vector myVars = new Vector();
	
	myVars.addElement("boxBackground");
        myVars.addElement("boxPosition");
        myVars.addElement("boxVisibility");
        myVars.addElement("colorTheme");
        
	return myVars;
    }
}
