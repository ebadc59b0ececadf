/*
 * Submenu for a ResultLogger holding an On/Off activator, a file-name editor for the destination
 * and a clear-log button. The editor's userString changes set the logger's destination name; the
 * clear button resets logging only when the logger is inactive, otherwise a notifier asks the user
 * to turn it off. The menu listens to the logger and, on loggerDestination or loggerState changes,
 * refreshes the editor and asks the parent menu bar to redraw its label, which shows "Off" or the
 * destination name.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.util.ResultLogger;

public class ResultLoggerMenu extends tek.api.tds.menu.TDSMenu implements PropertyChangeListener{
	private ResultLogger modelObject;
	private ResultLoggerActivator activator;
	private tek.api.tds.menu.TDSMenuItem logClearer;
	private tek.api.tds.menu.FileNameEditor destinationSelector;
/**
 * Forwards each edited file name from the destination editor to the logger as its destination
 * name.
 */
class StringEditorMonitor implements PropertyChangeListener {
	public void propertyChange(PropertyChangeEvent e) {
		if(e.getPropertyName().equals("userString"))
			getModelObject().setDestinationName((String)e.getNewValue());
	}
}
class LogResetter implements java.awt.event.ActionListener {
	public void actionPerformed(ActionEvent e) {
		// Clearing is refused while logging is active, so an open log is never reset mid-run.
		if (!getModelObject().isActive()) {
			getModelObject().resetLogging();
		} else {
			NotifierMenu.getNotifierMenu("Logging must be turned off before clearing.").activate();
		}
	}
}
public ResultLoggerMenu(String aLabel, ResultLogger aLogger) {
	super(aLabel);
	initialize(aLogger);
}
protected void askParentToUpdateLabel() {
	// The parent must be a TDSMenuBar; any other parent causes a ClassCastException here.
	TDSMenuBar uglyHackCast = (TDSMenuBar)getParent();
	uglyHackCast.show(this);
}
protected ResultLoggerActivator getActivator() {
	return activator;
}
protected StringEditorMenu getDestinationSelector() {
	return destinationSelector;
}
/**
 * Two-line label: the menu's own label, then "Off" when the logger is off or otherwise the
 * destination name, e.g. "Log\nresults".
 */
public String getLabel() {
	String infoString;
	if(getModelObject().getState().equals("Off")) infoString = "Off";
	else infoString = getModelObject().getDestinationName();
	return (
		super.getLabel()
			+ "\n"
			+ infoString);
}
protected TDSMenuItem getLogClearer() {
	return logClearer;
}
protected ResultLogger getModelObject() {
	return modelObject;
}
protected void initConnections() {
	// Requires initialize to have created the destination selector and clear button first, or
	// these calls hit null fields.
	getModelObject().addPropertyChangeListener(this);
	getDestinationSelector().addPropertyChangeListener(new StringEditorMonitor());
	getLogClearer().addActionListener(new LogResetter());
}
protected void initialize(ResultLogger anObj) {
	setModelObject(anObj);
	setActivator(new ResultLoggerActivator(getModelObject()));
	// New destination names default to "results" with the csv suffix.
	FileNameEditor aFileNameEditor = new FileNameEditor("Store\nResults In:" );
	aFileNameEditor.setDefaultString("results");
	aFileNameEditor.setFileSuffix("csv");
	setDestinationSelector(aFileNameEditor);
	setLogClearer(new TDSMenuItem("Clear\nLog File"));
	// Items are added in the order they appear in the menu: activator, destination, clear button.
	add(getActivator());
	add(getDestinationSelector());
	add(getLogClearer());
	initConnections();
}
public void propertyChange(PropertyChangeEvent evt) {
	String evtName = evt.getPropertyName();
	if(evtName.equals("loggerDestination")) {
		String newValue = (String)evt.getNewValue();
		// Keeps the editor's text matching a destination set from outside the menu before
		// redrawing it and the parent label.
		getDestinationSelector().setStringToValue(newValue);
		show(getDestinationSelector());
		askParentToUpdateLabel();
		return;
	}
	if(evtName.equals("loggerState")) {
		askParentToUpdateLabel();
		return;
	}
}
protected void setActivator(ResultLoggerActivator newValue) {
	this.activator = newValue;
}
protected void setDestinationSelector(FileNameEditor newValue) {
	this.destinationSelector = newValue;
}
protected void setLogClearer(TDSMenuItem newValue) {
	this.logClearer = newValue;
}
protected void setModelObject(ResultLogger newValue) {
	this.modelObject = newValue;
}
}
