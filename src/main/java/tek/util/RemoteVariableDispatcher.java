package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Vector;

import tek.apps.dso.proxies.ApplicationBridgeInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
	This class provides observation of ProgrammableVariable changes if
	a ProgrammableVariable is signalled that can be programmed remotely.
	The essential detail is to create PropertyChangeListeners that deal
	with each ProgrammableVariable. The factory should create variable
	dispatchers that are aware of the Proxies that would do work for them.
	Variable types are supported by subclasses of this Dispatcher class.
	 
*/
public class RemoteVariableDispatcher implements PropertyChangeListener {
	private static RemoteVariableDispatcher fieldDispatcher;
	private ApplicationBridgeInterface fieldApplicationBridge;
	private Vector programmables;
/**
 * RemoteVariableDispatcher constructor comment.
 */
public RemoteVariableDispatcher() {
	super();
	this.initialize();
}
/**
 * This method allows clients to quickly activate all programmables by
 * adding them each so the Registry's PropertyChange EventDispatcher.
 */
public void activateProgrammables() {
	Programmable anObj = null;
	Enumeration anEnum = this.getProgrammables().elements();
	while ( anEnum.hasMoreElements() ) {
		anObj = (Programmable) anEnum.nextElement();
		// addProgrammable does not register with the event dispatcher, so objects added after this
		// call are not registered until it runs again. Repeated calls register the same objects
		// again.
		ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().addProgrammable( anObj );
	}
}
/**
 * Listen to a program variable's change events.
 */
public void addProgrammable(Programmable anObj) {
	// The Vector accepts duplicates, so adding an object twice lists it twice, and removeElement
	// then drops only the first entry.
	anObj.addPropertyChangeListener( this );
	this.getProgrammables().addElement( anObj );
}
protected ApplicationBridgeInterface getApplicationBridge() {
	// This method returns the fieldApplicationBridge for this instance.
	return fieldApplicationBridge;
}
/**
 * Accessing method for the receiver
 */
public static RemoteVariableDispatcher getDispatcher() {
	// Created on first use; setDispatcher may replace it, and setting null makes the next call
	// build a new one.
	if ( fieldDispatcher == null ){
		fieldDispatcher = new RemoteVariableDispatcher();
	}
	return fieldDispatcher;
}
protected Vector getProgrammables() {
	// This method returns the programmables for this instance.
	return programmables;
}
protected void initialize() {
	// The bridge is fetched once, at construction; later changes in the registry are not seen by
	// this instance.
	ApplicationBridgeInterface bridgeProxy = 
		ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy();
	this.setApplicationBridge( bridgeProxy );
	// Cache for future use
	this.setProgrammables( new Vector() );
}
/**
 * This method is necessary to prevent a feedback loop where a property change
 * event triggered by this dispatcher is echo-ed into the dispatcher and re-
 * posted back out as an application command. The current implementation relies
 * on obtaining the whole event from the adapter rather than the variable name
 * and new value string alone if either is not null. It compares the name and
 * value attributes to see if the received events (as passed in from the command)
 * correspond to the new value for the property. TRUE is returned by this method
 * if it is not the same as an appOldValue-appNewValue transition. Then the return
 * is the negation of the comparison.
 */
protected boolean isPropertyValueChanged(String aName, String aValue) {
	boolean areEqual = true;
	PropertyChangeEvent commandEvent = 
		ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().getCurrentPropertyChangeEvent();
	// If either argument is null, areEqual stays true and the method reports no change, so nothing
	// is forwarded. When both are set, the current command event must exist and hold a String new
	// value, or the call throws.
	if ( ( aName != null ) && ( aValue != null ) ) {
		areEqual = aName.equals( commandEvent.getPropertyName() )
			&& aValue.equals( (String) commandEvent.getNewValue() );
	}
	// Suppresses echoes: for a command event ("Foo", "3") and an incoming ("Foo", "3") this
	// returns false and nothing is re-posted; an incoming ("Foo", "4") returns true.
	return !areEqual;
}
/**
 * Provide a basic filter for the string in question here-
 */
public boolean isValidFileName(String aString) {
	boolean returnValue = true;
	int length = aString.length();

	// Accepts 1 to 8 characters, all letters or digits: "DATA01" passes, while "", "data_1" and
	// nine-character names fail. A null argument throws.
	if ( length > 0 && length < 9 ) {
		char [] stringContents =  aString.toCharArray();
		for ( int index=0; index<length; index++ ) {
			if ( false == java.lang.Character.isLetterOrDigit( stringContents[index] ) ) {
				returnValue = false;
				break;
			}
		}
	} else {
		returnValue = false;
	}
	return returnValue;
}
protected String processEvent(PropertyChangeEvent anEvt) {
//	Get the new value as a String.

	String returnValue;
	if ( anEvt.getNewValue()  != null ) {
		returnValue = anEvt.getNewValue().toString();
	} else {
		// A null new value is forwarded as an empty string.
		returnValue = "";
	}
	return returnValue;
}
public void propertyChange(PropertyChangeEvent evt) {
/**
 * Process the propertyChange event and forward the
 * valid request to the ApplicationBridge.
 */
	String titleString = evt.getPropertyName();
	String valueAsString = null;
	// Events with a null property name are ignored. processEvent never returns null, so the
	// comparison below always runs.
	if ( titleString != null ) {
		valueAsString = this.processEvent(evt);
		if ( this.isPropertyValueChanged( titleString, valueAsString ) ) {
			this.getApplicationBridge().setVariableToValue( titleString, valueAsString );
		}
		return;
	}
}
/**
 * Stop listening to a program variable's change events.
 */
public void removeProgrammable(Programmable anObj) {
	anObj.removePropertyChangeListener( this );
	ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().removeProgrammable( anObj );
	this.getProgrammables().removeElement( anObj );
}
protected void setApplicationBridge(ApplicationBridgeInterface applicationBridge) {
	// This method sets the fieldApplicationBridge for this instance.
	this.fieldApplicationBridge = applicationBridge;
}
/**
 * Mutator for the receiver
 */
public static void setDispatcher(RemoteVariableDispatcher anObj) {
	fieldDispatcher = anObj;
}
protected void setProgrammables(Vector newValue) {
	// Set the value
	this.programmables = newValue;
}
/**
 * Return a general channel string for use in acquisition
 * methods. Returns null if the incoming string value does not
 * have a matching string (note that the return is a method
 * and often returned in an default construction as the
 * value for a spot.
 */
public String toChannelString(String aString) {
	// Matching ignores case, and the result is the canonical mixed-case form: "ch2" gives "Ch2",
	// "CH5" gives null. A null argument throws.
	String asCaps = aString.toUpperCase();
	String returnValue = null;
	if ( asCaps.equals( "CH1" ) )  {
		returnValue = "Ch1";
	} else if ( asCaps.equals( "CH2" ) ) {
		returnValue = "Ch2";
	} else if ( asCaps.equals( "CH3" ) ) {
		returnValue = "Ch3";
	} else if ( asCaps.equals( "CH4" ) ) {
		returnValue = "Ch4";
	}
	return returnValue;
}
/**
 * Return a general math string for use in acquisition
 * methods. Returns null if the incoming string value does not
 * have a matching string (note that the return is a method
 * and often returned in an default construction as the 
 * value for a spot.
 */
public String toMathString(String aString) {
	String asCaps = aString.toUpperCase();
	String returnValue = null;
	if ( asCaps.equals( "MATH1" ) )  {
		returnValue = "Math1";
	} else if ( asCaps.equals( "MATH2" ) ) {
		returnValue = "Math2";
	} else if ( asCaps.equals( "MATH3" ) ) {
		// Only Math1 to Math3 are recognized; "MATH4" gives null.
		returnValue = "Math3";
	}
	return returnValue;
}
/**
 * The toOnOffString method returns a state workable string if
 * possible from the string value passed in. If the method
 * cannot reliably translate the on-off keywords to the
 * states exhibited internally it returns null.
 */
public String toOnOffString(String aString) {
	String asCaps = aString.toUpperCase();
	String returnValue = null;
	if ( asCaps.equals( "ON" ) )  {
		returnValue = "On";
	} else if ( asCaps.equals( "OFF" ) ) {
		returnValue = "Off";
	}
	return returnValue;
}
/**
 * Return a general reference string for use in acquisition
 * methods. Returns null if the incoming string value does not
 * have a matching string (note that the return is a method
 * and often returned in an default construction as the
 * value for a spot.
 */
public String toRefString(String aString) {
	String asCaps = aString.toUpperCase();
	String returnValue = null;
	if ( asCaps.equals( "REF1" ) )  {
		returnValue = "Ref1";
	} else if ( asCaps.equals( "REF2" ) ) {
		returnValue = "Ref2";
	} else if ( asCaps.equals( "REF3" ) ) {
		returnValue = "Ref3";
	} else if ( asCaps.equals( "REF4" ) ) {
		returnValue = "Ref4";
	}
	return returnValue;
}
/**
 * Return a general waveform string for use in acquisition
 * methods. Returns null if the incoming string value does not
 * have a matching string (note that the return is a method
 * and often returned in an default construction as the 
 * value for a spot.
 */
public String toWaveformSource(String aString) {
	// Tried in the order channel, reference, math, and the first match wins. Returns null when
	// none matches.
	String returnValue = toChannelString( aString );
	if ( returnValue == null ) {
		returnValue = toRefString( aString );
		if ( returnValue == null ) {
			returnValue = toMathString( aString );
		}
	} 
	return returnValue;
}
}
