package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.util.Vector;

import tek.tds.util.EnhancedSaveRecallDispatcher;

/**Menu item that lists names of previously saved states.  Incorporates
 * model element.
 */

public class AvailableSetupsMenuEnumItem extends TDSMenuEnumItem {
	private EnhancedSaveRecallDispatcher modelObject;
/** AvailableSetupsMenuEnumItem constructor comment.
 * @param anObj tek.tds.util.EnhancedSaveRecallDispatcher
 */
public AvailableSetupsMenuEnumItem(EnhancedSaveRecallDispatcher anObj) {
	super();
	initialize(anObj);
}
/**Fetch associated model object.
 * @return EnhancedSaveRecallDispatcher
 */
protected EnhancedSaveRecallDispatcher getModelObject() {return modelObject;}
/**Common configuration of receiver after selection of model object.
 * @param anObj tek.tds.util.EnhancedSaveRecallDispatcher
 */
public void initialize(EnhancedSaveRecallDispatcher anObj) {
	setModelObject(anObj);
	setLabel("Recall from\nFile:");
	updateValidValues();
	setValue(getModelObject().getRecallName());
}
/**Follow choice in base class with arm/clear of available names.
 * @param e java.awt.event.ActionEvent
 */
public void processActionEvent(ActionEvent e) {
	super.processActionEvent(e);
	updateValidValues();
}

/**Attach to new model object.
 * @param newValue tek.tds.util.EnhancedSaveRecallDispatcher
 */
protected void setModelObject(EnhancedSaveRecallDispatcher newValue) {modelObject = newValue;}
/**Rearm choices to reflect any change in available names.
 */
public void updateValidValues() {
	Vector theNames = getModelObject().availableRecallNames();
	String[] validSelections = new String[theNames.size()];
	theNames.copyInto(validSelections);
	setEnums(validSelections);
	//Also check the current selection to avoid invalid choices.
	String currentName = getModelObject().getRecallName();
	if (false == currentName.equals("Default")) {};
	if (false == theNames.contains(currentName)) {
		currentName = "Default";
		setValue(currentName);
	};
}
}
