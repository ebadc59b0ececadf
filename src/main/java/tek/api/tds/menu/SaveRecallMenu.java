/*
 * Save/Recall setup submenu driven by an EnhancedSaveRecallDispatcher. Inner listeners forward
 * button clicks to saveState or recallState, copy the edited save name and the chosen recall file
 * into the dispatcher, and make Done activate the parent. The menu also listens to the dispatcher
 * and, on saveName or recallName changes, updates the editor or refreshes the list of available
 * setups and selects the new name before redrawing.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.tds.util.EnhancedSaveRecallDispatcher;

public class SaveRecallMenu extends TDSMenu implements PropertyChangeListener{
	private EnhancedSaveRecallDispatcher modelObject;
	private FileNameEditor saveNameEditor;
	private AvailableSetupsMenuEnumItem recallNameSelector;
class SetupRecaller implements java.awt.event.ActionListener {
	public void actionPerformed(ActionEvent e) {
		SaveRecallMenu.this.getModelObject().recallState();
	}
}
class SetupSaver implements java.awt.event.ActionListener {
	public void actionPerformed(ActionEvent e) {
		SaveRecallMenu.this.getModelObject().saveState();
	}
}
class NameEditorMonitor implements PropertyChangeListener {
	public void propertyChange(PropertyChangeEvent e) {
		if(e.getPropertyName().equals("userString"))
			SaveRecallMenu.this.getModelObject().setSaveName((String)e.getNewValue());
	}
}
class RecallFileSelector implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		// the source is assumed to be an AvailableSetupsMenuEnumItem
		AvailableSetupsMenuEnumItem selector = (AvailableSetupsMenuEnumItem)e.getSource();
		SaveRecallMenu.this.getModelObject().setRecallName(selector.getValue());
	}
}
class DoneButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		// Done leaves this submenu by activating its parent menu.
		SaveRecallMenu.this.getParent().activate();
	}
}
public SaveRecallMenu(String aLabel, EnhancedSaveRecallDispatcher anObj) {
	super(aLabel);
	initialize(anObj);
}
public SaveRecallMenu(EnhancedSaveRecallDispatcher anObj) {
	super("Save/Recall\nSetup");
	initialize(anObj);
}
public EnhancedSaveRecallDispatcher getModelObject() {
	return modelObject;
}
protected AvailableSetupsMenuEnumItem getRecallNameSelector() {
	return recallNameSelector;
}
protected FileNameEditor getSaveNameEditor() {
	return saveNameEditor;
}
protected void initialize(EnhancedSaveRecallDispatcher anObj) {
	TDSMenuItem saveSetupButton = new TDSMenuItem("Save\nSetup");
	TDSMenuItem recallSetupButton = new TDSMenuItem("Recall\nSetup");
	TDSMenuItem doneButton = new TDSMenuItem("Done");
	// The selector is built from the dispatcher before the model is stored, so it does not depend
	// on this menu's model field.
	AvailableSetupsMenuEnumItem recallFileSelector = new AvailableSetupsMenuEnumItem(anObj);
	// Storing the model also registers this menu for the dispatcher's saveName and recallName
	// events.
	setModelObject(anObj);
	setRecallNameSelector(recallFileSelector);
	FileNameEditor aFileNameEditor = new FileNameEditor("Save to\nFile:");
	// New saves default to "setup1" with the ini suffix.
	aFileNameEditor.setDefaultString("setup1");
	aFileNameEditor.setFileSuffix("ini");
	setSaveNameEditor(aFileNameEditor);
	saveSetupButton.addActionListener(new SetupSaver());
	recallSetupButton.addActionListener(new SetupRecaller());
	aFileNameEditor.addPropertyChangeListener(new NameEditorMonitor());
	recallFileSelector.addActionListener(new RecallFileSelector());
	doneButton.addActionListener(new DoneButtonListener());
	// Menu order is recall button, recall file list, save button, save name editor, then Done.
	add(recallSetupButton);
	add(recallFileSelector);
	add(saveSetupButton);
	add(aFileNameEditor);
	add(doneButton);
}
public void propertyChange(PropertyChangeEvent anEvt) {
	String evtName = anEvt.getPropertyName();
	if(evtName.equals("saveName")) {
		String newValue = (String)anEvt.getNewValue() ;
		getSaveNameEditor().setStringToValue(newValue);
		show();
		return;
	}
	if(evtName.equals("recallName")) {
		String newValue = (String)anEvt.getNewValue();
		// Any name but "Default" is turned into a file name: "Setup2" becomes "Setup2.ini" and
		// then "setup2.ini", so lowercasing also hits the suffix.
		if(false == newValue.equals("Default")) {
			newValue += ".ini";
			newValue = newValue.toLowerCase();
		}
		// Refreshing the valid values first lets a setup just saved appear in the list before it
		// is selected.
		getRecallNameSelector().updateValidValues();
		getRecallNameSelector().setValue(newValue);
		show();
		return;
	}
}
public void setModelObject(EnhancedSaveRecallDispatcher newValue) {
	// Each call adds this menu as a listener to the given dispatcher; a null argument fails here.
	this.modelObject = newValue;
	this.modelObject.addPropertyChangeListener(this);
}
protected void setRecallNameSelector(AvailableSetupsMenuEnumItem newValue) {
	this.recallNameSelector = newValue;
}
protected void setSaveNameEditor(FileNameEditor newValue) {
	this.saveNameEditor = newValue;
}
}
