/*
 * On/Off enum menu item kept in two-way sync with a ResultLogger: a click pushes the chosen value
 * into the logger, and the logger's loggerState property changes are pushed back into the item and
 * redrawn.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.util.ResultLogger;

public class ResultLoggerActivator extends TDSMenuEnumItem implements PropertyChangeListener{
	private ResultLogger fieldModelObject;
public ResultLoggerActivator(String aLabel, ResultLogger aLogger) {
	// The model must be set before initialize runs, because initialize registers on it and reads
	// its state.
	super();
	setLabel(aLabel);
	setModelObject(aLogger);
	initialize();
}
public ResultLoggerActivator(ResultLogger aModelObject) {
	super();
	setLabel("On/Off");
	setModelObject(aModelObject);
	initialize();
}
protected ResultLogger getModelObject() {
	return fieldModelObject;
}
/**
 * Reads the item's current value rather than the argument; "on" in any letter case gives true,
 * anything else false.
 */
protected boolean getValueAsBoolean(String aString) {
	if(getValue().equalsIgnoreCase("On")) return true;
	else return false;
}
protected void initialize() {
	String[] onOff = {"On", "Off"};
	setEnums(onOff);
	// The item listens to the logger so a state change made elsewhere is reflected here.
	getModelObject().addPropertyChangeListener(this);
	setValue(getModelObject().getState());
}
public void processActionEvent(java.awt.event.ActionEvent e) {
	// The superclass handles the click first so that getValue returns the newly selected choice
	// when it is copied to the logger.
	super.processActionEvent(e);
	getModelObject().setState(getValue());
}
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	if(evt.getPropertyName().equals("loggerState")) {
		setValue(getModelObject().getState());
		show();
	}
}
protected void setModelObject(ResultLogger anObj) {
	fieldModelObject = anObj;
}
}
