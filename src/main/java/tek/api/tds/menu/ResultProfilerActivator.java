/*
 * On/Off enum menu item bound to a ResultProfiler: a click writes the chosen value into the
 * profiler, and profilerState changes from the profiler are read back into the item and redrawn.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.util.ResultProfiler;

public class ResultProfilerActivator extends TDSMenuEnumItem implements PropertyChangeListener{
	private ResultProfiler fieldModelObject = null;
public ResultProfilerActivator(String lbl, String[] enums, int pid, int current, ResultProfiler aProfiler) {
	// The enums passed in reach the superclass but initialize then replaces them with On and Off.
	super(lbl, enums, pid, current);
	setModelObject(aProfiler);
	initialize();
}
protected ResultProfiler getModelObject() {
	return fieldModelObject;
}
protected boolean getValueAsBoolean(String aString) {
	if(getValue().equalsIgnoreCase("On")) return true;
	else return false;
}
protected void initialize() {
	String[] onOff = {"On", "Off"};
	// Whatever enums the constructor received, e.g. a three-value array, the choices end up as
	// exactly On and Off.
	setEnums(onOff);
	getModelObject().addPropertyChangeListener(this);
	// The initial value comes from the profiler's state, not from the current index given to the
	// constructor.
	setValue(getModelObject().getState());
}
public void processActionEvent(java.awt.event.ActionEvent e) {
	// The superclass updates the selection first so getValue returns the new choice before it is
	// sent to the profiler.
	super.processActionEvent(e);
	getModelObject().setState(getValue());
}
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	if(evt.getPropertyName().equals("profilerState")) {
		setValue(getModelObject().getState());
		show();
	}
}
protected void setModelObject(ResultProfiler anObj) {
	fieldModelObject = anObj;
}
}
