/*
 * Enum menu item whose selected value is the ResultProfiler's destination name: a click stores the
 * chosen enum string as the destination, and profilerDestination changes on the profiler are read
 * back into the item and redrawn.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.util.ResultProfiler;

public class ResultProfilerDestinationEnumItem extends TDSMenuEnumItem implements PropertyChangeListener{
	private ResultProfiler fieldProfiler = null;
public ResultProfilerDestinationEnumItem(String lbl, String[] enums, int pid, int current, ResultProfiler aProfiler) {
	super(lbl, enums, pid, current);
	setModelObject(aProfiler);
	initialize();
}
protected ResultProfiler getModelObject() {
	return fieldProfiler;
}
protected void initialize() {
	getModelObject().addPropertyChangeListener(this);
	// The starting value is the profiler's current destination, which should be one of the enums
	// supplied to the constructor.
	setValue(getModelObject().getDestinationName());
}
public void processActionEvent(java.awt.event.ActionEvent e) {
	// The superclass advances the selection first so the new value is the one handed to the
	// profiler.
	super.processActionEvent(e);
	getModelObject().setDestinationName(getValue());
}
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	if(evt.getPropertyName().equals("profilerDestination")) {
		setValue(getModelObject().getDestinationName());
		show();
	}
}
protected void setModelObject(ResultProfiler anObj) {
	fieldProfiler = anObj;
}
}
