/*
 * Submenu for a ResultProfiler, built in a fixed order: On/Off activator, destination chooser
 * among Ref1 to Ref4, a selected-value readout, an optional fourth item supplied by subclasses,
 * profile length selector and reset button. It listens to the profiler and asks the parent menu
 * bar to redraw whenever profilerDestination or profilerState changes, since its label shows "Off"
 * or the destination name.
 */
package tek.api.tds.menu;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.util.ResultProfiler;

public class ResultProfilingMenu extends TDSMenu implements PropertyChangeListener {
	private ResultProfiler modelObject;
public ResultProfilingMenu(String lbl, ResultProfiler aModelObject) {
	super(lbl);
	setModelObject(aModelObject);
	initialize(aModelObject);
}
/**
 * Empty hook called between the readout and the length selector, so a subclass override places its
 * item fourth.
 */
protected void addFourthMenuItem(ResultProfiler aModelObject) {}
protected void addValueReadoutMenuItem(ResultProfiler anObj) {
	SelectedValueMenuItem selectedValue =
	       new SelectedValueMenuItem("ignored",anObj);
	add(selectedValue);
}
protected void askParentToUpdateLabel() {
	// The parent must be a TDSMenuBar; any other parent causes a ClassCastException here.
	TDSMenuBar uglyHackCast = (TDSMenuBar)getParent();
	uglyHackCast.show(this);
}
public String getLabel() {
	String infoString;
	if(getModelObject().getState().equals("Off")) infoString = "Off";
	else infoString = getModelObject().getDestinationName();
	return (
		super.getLabel()
			+ "\n"
			+ infoString);
}
protected ResultProfiler getModelObject() {
	return modelObject;
}
protected void initialize(ResultProfiler aModelObject) {
	String[] onoff = {"On","Off"};
	String[] sourcesRefs = {"Ref1","Ref2","Ref3","Ref4"};
	// Each item gets the same profiler, so they all reflect and change one shared model.
	ResultProfilerActivator activator = new ResultProfilerActivator("On / Off", onoff, 1, 0, aModelObject);
	ResultProfilerDestinationEnumItem destSelector = new ResultProfilerDestinationEnumItem("Store\nProfile In:", sourcesRefs, 1, 0, aModelObject);
	ResultProfilerResetButton resetProfile = new ResultProfilerResetButton("Reset\nProfile", aModelObject);
	ProfileLengthMenuEnumItem lengthSelector = new ProfileLengthMenuEnumItem("Profile\nLength", aModelObject);
	add(activator);
	add(destSelector);
	this.addValueReadoutMenuItem(aModelObject);
	this.addFourthMenuItem(aModelObject);
	add(lengthSelector);
	add(resetProfile);
}
public void propertyChange(PropertyChangeEvent evt) {
	if(evt.getPropertyName().equals("profilerDestination")) {
		askParentToUpdateLabel();
		return;
	}
	if(evt.getPropertyName().equals("profilerState")) {
		askParentToUpdateLabel();
		return;
	}
}
protected void setModelObject(ResultProfiler newValue) {
	// Detaching from the previous profiler keeps an old model's events from redrawing this menu; a
	// null argument fails when the listener is added.
	if(modelObject != null) modelObject.removePropertyChangeListener(this);
	modelObject = newValue;
	modelObject.addPropertyChangeListener(this);
}
}
