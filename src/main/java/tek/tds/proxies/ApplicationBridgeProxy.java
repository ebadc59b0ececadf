package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ApplicationBridgeInterface;
import tek.apps.dso.proxies.GPKnobOwner;

public class ApplicationBridgeProxy extends AbstractGpibProxy 
implements ApplicationBridgeInterface{
    private GPKnobOwner fieldKnobOwner = null;
    private double      knobResolution = 0.0;
    private double      knobMaxValue = 0.0;
    private double      knobMinValue = 0.0;
    private double      knobValue = 0.0;
    private String      knobUnits = null;
    private int         knobSetting = 0;
    /**
	 * Proxy that talks to the scope's application bridge.  The
	 * method descriptions give the GPIB command mnemonic each one uses.
	 * 
	 * @param aGpibDevice tek.api.gpib.GpibDevice
	 */
    public ApplicationBridgeProxy(GpibDevice aGpibDevice) {
        super();
        setDevice(aGpibDevice);
    }
    /**
     * Does a query of the scope to obtain the extapp state.
     * Returns true if the external application state is RUNNING.
     * Equivalent to the following GPIB query:  APPLICATION:EXTAPP:STATE?
     */
    public boolean getExtAppState() {
        String resp = 
            getDevice().getReplyForQuery("APPLICATION:EXTAPP:STATE?");
        if(resp.equals("RUNNING")) {
            return true;
        } else {
            return false;
        }
    }
	public double getKnobMaxValue() {	
		return knobMaxValue;
	}
	public double getKnobMinValue() {
		return knobMinValue;
	}
    /**
     * Returns the immediately active knob owner as the result of
     * previous calls to setKnobOwner.  Returns null if there is
     * no previous knob owner or no current knob owner.
     */
    public GPKnobOwner getKnobOwner(){
        return fieldKnobOwner;
    }
    public double getKnobResolution() {
        return knobResolution;
    }
	public String getKnobUnits() {
		return knobUnits;
	}
	/**
	 * Reads the general purpose knob on the scope and moves the knob value
	 * by the change since the last reading, clamped to the min and max values.
	 */
	public double getKnobValue() {
	    String resp; 
	    int newValue = 0;
	    int delta = 0;
	    resp = getDevice().getReplyForQuery("APPLICATION:GPKNOB:VALUE?");
	    newValue = (new Integer(resp)).intValue();
	    
	    delta=10*(newValue-knobSetting);
	    knobSetting = newValue;
	    
	    resp = getDevice().getReplyForQuery("APPLICATION:GPKNOB:MODE?");
	    if(resp.equals("FINE")) { 
	    	delta = delta/10; 
	    }
	    knobValue += (delta*knobResolution);
	
	    if(knobValue < knobMinValue) { 
	    	knobValue = knobMinValue; 
	    } else if(knobValue > knobMaxValue) {
	    	knobValue = knobMaxValue; 
	    }
	    return knobValue;
	}
	/**
	 * Does a query of the scope to obtain the current scope application
	 * window.
	 * <P>
	 * Equivalent to the following GPIB query:  APPLICATION:SCOPEAPP:WINDOW?
	 * 
	 */
	public String getScopeAppWindow() {
	    String resp = 
	            getDevice().getReplyForQuery("APPLICATION:SCOPEAPP:WINDOW?");
	    return resp;
	}
    /**
     * Gets the value of the given scope variable, with surrounding
     * quotes stripped.
     *
     * @param  aVarName  The word name of the variable to inspect
     */
    public String getVariable(String aVarName) {
        String resp = 
            getDevice().getReplyForQuery(
              "VARIABLE:VALUE? \""+aVarName+"\"");
        if(resp.length()>0) resp = stripQuotes(resp);
        return resp;
    }
    /**
     * Reads the knob and notifies listeners of the new knob value.
     */
    public void knobChangeEventReceived() {
        double newValue = getKnobValue();
        firePropertyChange("knobValue", null, new Double(newValue));
    }
    /**
     * Removes the given user variable.
     * Equivalent to the following GPIB command:  VARIABLE:REMOVE ...
     */
    public void removeVariable(String aVarName) {
        getDevice().send("VARIABLE:REMOVE \""+aVarName+"\"");
    }
    /**
     * Resets all user variables.
     * Equivalent to the following GPIB command:  VARIABLE RESETALL
     */
    public void resetAllVariables() {
        getDevice().send("VARIABLE RESETALL");
    }
    /**
     * Sets the state of the external application.  Setting to true or false 
     * is the same as setting to RUNNING or NOTRUNNING.
     * Equivalent to the following GPIB command:  APPLICATION:EXTAPP:STATE ...
     */
    public void setExtAppState(boolean isActive) {
        String activeStateString = null;
        if(true == isActive) {
            activeStateString = "RUNNING";
        } else {
            activeStateString = "NOTRUNNING";
        }
        getDevice().send("APPLICATION:EXTAPP:STATE "+
                          activeStateString);
    }
    /**
     * Sets the state of the general-purpose knob on the scope.  When
     * activating, the current knob setting is read first.
     * Equivalent to the following GPIB command:  APPLICATION:GPKNOB:ACTIVE ...
     */
    public void setKnobActive(boolean isActive) {
        String activeStateString = null;
        if(true == isActive) {
            activeStateString = "ON";
			String resp = 
				getDevice().getReplyForQuery("APPLICATION:GPKNOB:VALUE?");       
	        knobSetting = new Integer(resp).intValue();
		} else {
            activeStateString = "OFF";
        }
        getDevice().send("APPLICATION:GPKNOB:ACTIVE "+
                          activeStateString);
    }
	/**
	 * Placeholder method in anticipation of having a user-imposed label on the knob.
	 */
	public void setKnobLabel(String aLabel) {
	}
	public void setKnobMaxValue(double maxValue) {
		knobMaxValue = maxValue;
	}
	public void setKnobMinValue(double minValue) {
		knobMinValue = minValue;
	}
    /**
     * This method should be called by users that want to directly
     * set the knob owner.  The previous owner is told to release the
     * knob and is removed from the list of property change listeners,
     * and the ApplicationBridgeProxy adds the new knob owner to
     * its list of property change listeners.  It is not necessary for
     * users of the proxy object to add listeners of knob property changes.
     */
    public void setKnobOwner(GPKnobOwner newOwner) {
        if(newOwner==fieldKnobOwner) return;
        if(fieldKnobOwner!=null) {
            fieldKnobOwner.releaseKnob();
            removePropertyChangeListener(fieldKnobOwner);
        }
        fieldKnobOwner = newOwner;
        if(fieldKnobOwner!=null) addPropertyChangeListener(newOwner);
    }
    public void setKnobResolution(double aResolution) {
        knobResolution = aResolution;
    }
	public void setKnobUnits(String unitsString) {
		knobUnits = unitsString;
	}
	public void setKnobValue(double aValue) {
		knobValue = aValue;	
	}
    /**
     * Sets the current scope application window.
	 * <P>
     * Equivalent to the following GPIB call:  APPLICATION:SCOPEAPP:WINDOW 
     */
    public void setScopeAppWindow(String window){
        getDevice().send("APPLICATION:SCOPEAPP:WINDOW "+window);
    }
    /**
     * Sets the external application state to RUNNING or NOTRUNNING.
     * Equivalent to the following GPIB call:  APPLICATION:EXTAPP:STATE ...
     */
    public void setScopeAppWindow(boolean isActive){
        String activeStateString = null;
        if(true == isActive) {
            activeStateString = "RUNNING";
           } else {
            activeStateString = "NOTRUNNING";
         }
         getDevice().send("APPLICATION:EXTAPP:STATE "+
                               activeStateString);
     }
	/**
	 * Sets the given user variable to the given value.
	 * Equivalent to the following GPIB command:  VARIABLE:VALUE ...,...
	 */
	public void setVariableToValue(String aVarName, String aValueString) {
	    getDevice().send("VARIABLE:VALUE \""+aVarName+"\" , \""+
	                      aValueString+"\"");
	}
}
