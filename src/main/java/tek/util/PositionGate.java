package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import tek.apps.dso.proxies.CursorSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * PositionGate provides support for setting the tek.apps.dso.proxies.cursor.CursorData position gating.
 * This position gating specifies a percent range horizontally
 * for tek.apps.dso.proxies.cursor.CursorData calculations. PositionGate's active attribute controls whether the 
 * tek.apps.dso.proxies.cursor.CursorData restrict calculations to the region partially indicated by the 
 * VBars.
 *
 */
public class PositionGate implements SaveRecallObject, Programmable {
	/*
	 * The active attribute controls whether the 
	 * tek.apps.dso.proxies.cursor.CursorData restrict calculations to the region partially indicated by the VBars.
	 */
	private String fieldActive;
	/*
	 * Adapter helping with event primarily:
	 */
	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
/**
 * PositionGate constructor. Registers with the RemoteVariableDispatcher
 * when the "tekProgrammable" system property is set.
*/
public PositionGate() {
	super();
	// add self as programmable if appropriate
	if (System.getProperties().getProperty("tekProgrammable") != null) {
		RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
	}
	setActive("Off");		
}
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * Check <code>aValue</code> to see if it is within the nominal range of 0-100 which
 * is used for percent range values.
 */
public double clipValueToPercentRange(double aValue) {
	// Clip input value like start and stop times at 100
	// and 0 where appropriate
	if (aValue < 0.0) {
		System.err.println("Cursor pct < 0 - clipping \n"); //$NON-NLS-1$
		aValue = 0.0;
	}
	if (aValue > 100.0) {
		System.err.println("Cursor pct > 100 - clipping \n"); //$NON-NLS-1$
		aValue = 100.0;
	}
	return aValue;
}
public String defaultSettingString() {
	// This method generates the default setting string for
	// this object that could be sent to the scope's application
	// as a setup string
	//
	String stateInfo =
		"[Position Gate]\r\n" + //$NON-NLS-1$
		"State=Off\r\n" //$NON-NLS-1$
		;
	return stateInfo;
}
/**
 * Ensure that the VBars are processing active if a PositionGate is attempting
 * to use their values.
 * 
 * NOTE: we might want to enforce the button activation in the DSO GUI
 * also.
 */
protected void ensureVbarsAreActive() {
	CursorSystemInterface aCursorProxy = ScopeProxyRegistry.getRegistry().getCursorSystemProxy(); 
	String cursorFunction = aCursorProxy.getFunction();
	if (cursorFunction.equals("OFF") || //$NON-NLS-1$
		cursorFunction.equals("0") || //$NON-NLS-1$
		cursorFunction.equals("HBARS") //$NON-NLS-1$
	) {
		aCursorProxy.setFunction("VBARS"); //$NON-NLS-1$
	}
}
/**
 * firePropertyChange(String, Object, Object) is used to forward PropertyChange
 * events to interested listeners. This implementation is provided as a convenience
 * for objects using this class.
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}
public String getActive() {
	// This method returns the fieldActive for this instance.
	return fieldActive;
}
/**
 * Obtain a percent value corresponding to the start position of 
 * a "gate". This starting gate position may be set using the relative 
 * cursor system of the current scope. If the gate is not 
 * active this method returns 0 as the start position.
 */
//
// NOTE: need to have a method for changing the gating
// to absolute positions or those like status bar positions
//
public double getStartPosition() {
	double v1Position = 0.0;
	double v2Position = 0.0;
	double startPosition = 0.0;

	if (isActive()) {
		// Active - User may be using a gate with this object:
		v1Position = ScopeProxyRegistry.getRegistry().getCursorSystemProxy().getVbarsPosition1AsPercent();
		v2Position = ScopeProxyRegistry.getRegistry().getCursorSystemProxy().getVbarsPosition2AsPercent();
		// Select the lower value as the start value.
		if (v1Position < v2Position)
			startPosition = v1Position;
		else
			startPosition = v2Position;
		startPosition = clipValueToPercentRange(startPosition);
	} else {
		// Not active - use the whole range (full length)
		startPosition = 0.0;
	}
	return startPosition;
}
/**
 * Obtain a percent value corresponding to the stop position of 
 * a "gate". This stopping gate position may be set using the relative 
 * cursor system of the current scope. If the gate is not 
 * active this method returns 100 as the stop position.
 */
//
// NOTE: need to have a method for changing the gating
// to absolute positions or those like status bar positions
//
public double getStopPosition() {
	double v1Position = 0.0;
	double v2Position = 0.0;
	double stopPosition = 0.0;

	if (isActive()) {
		// Active so VBars are in use:
		v1Position = ScopeProxyRegistry.getRegistry().getCursorSystemProxy().getVbarsPosition1AsPercent();
		v2Position = ScopeProxyRegistry.getRegistry().getCursorSystemProxy().getVbarsPosition2AsPercent();
		if (v1Position > v2Position)
			stopPosition = v1Position;
		else
			stopPosition = v2Position;
		stopPosition = clipValueToPercentRange(stopPosition);
	} else {
		// Not active - at this implementation level, no gate
		stopPosition = 100.0;
	}
	return stopPosition;
}
protected boolean isActive() {
	return getActive().equalsIgnoreCase("On");
}
public void propertyChange(PropertyChangeEvent anEvt) {
	String evtName = anEvt.getPropertyName();
	String newValString = "";
	RemoteVariableDispatcher theDispatcher = RemoteVariableDispatcher.getDispatcher();
	
	if (evtName.equals("gating")) { //$NON-NLS-1$
		newValString = theDispatcher.toOnOffString((String) anEvt.getNewValue());
		if (newValString != null) {
			this.setActive( newValString );
		}
		return;
	}
}
/**
 * Restore the gate setting from the Reader if the next line
 * belongs to this class.
 */
public void recallFromReader(BufferedReader aReader) {
	// Normally this is a sub-object of a larger structure that is responsible
	// for initializing and finalizing the Reader/Writer stream states.
	// The logic functions by looking for the next set of characters that have
	// information for this class. If this is not the current context based on those
	// characters then it returns after first resetting the Reader to its original
	// state.
	//
	int index = 0;
	try {
		aReader.mark(500);
	} catch (IOException e) {
		System.err.println("Failed to mark Reader in recallFromReader::PositionGate \n"); //$NON-NLS-1$
		return; // Do nothing - Reader is unuseable
	}
	
	// Attempt to determine if the next lines in the Reader correspond
	// to this class's settings:
	String aLine = "";
	try {
		aLine = aReader.readLine();
	} catch (IOException e) {
		aLine = "";
	}
	// End of stream
	if (aLine == null) {
		aLine = "";
	}
	
	index = aLine.indexOf("Position Gate"); //$NON-NLS-1$
	if (-1 == index) {
		// No associated settings were found.
		try {
			aReader.reset();
		} catch (IOException e) {
			System.err.println("PositionGate>>recallFromReader failed to reset Reader \n"); //$NON-NLS-1$
		}
		// Return if no partner is found
	} else {
		// Extract the value attribute
		try {
			aLine = aReader.readLine();
		} catch (IOException e) {
			aLine = "=Off"; //$NON-NLS-1$
		}
		// End of stream
		if (aLine == null) {
			aLine = "=Off"; //$NON-NLS-1$
		}
	
		index = aLine.indexOf("="); //$NON-NLS-1$
		String activeValue = aLine.substring( index+1 );
		// Set the value in the statement
		this.setActive( activeValue );
	}
}
/**
 * removePropertyChangeListener(PropertyChangeListener) removes a listener
 * from this object's PropertyChangeSupport.
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * Write the current gate setting to the stream.
 */
public void saveToStream(DataOutputStream aStream) {
	String stateInfo = null;

	stateInfo =
		"[Position Gate]\r\n" + //$NON-NLS-1$
		"State=" + getActive() + "\r\n" //$NON-NLS-1$
		;
	try {
		aStream.writeBytes(stateInfo);
	} catch (IOException e) {
	}
}
public void setActive(String active) {
	// This method sets the fieldActive for this instance.
	if (active.equals("On")) { //$NON-NLS-1$
		ensureVbarsAreActive();
	}
	String oldValue = this.fieldActive;
	this.fieldActive = active;
	firePropertyChange("gating", oldValue, active); //$NON-NLS-1$
}
public Vector submitPropertyNames() {
	//	This method is used to report all of the property change event titles
	//	for incoming remote programmed property change events. 
	Vector myProps = new Vector();
	myProps.addElement("gating"); //$NON-NLS-1$
	return myProps;
}
}
