package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import tek.tds.util.TDSDisplayController;

/**Edit color theme used for display.  
 * 
 */

public class DisplayColorThemeMenuItem extends TDSMenuEnumItem implements PropertyChangeListener {
	private TDSDisplayController fieldModelObject;
/** DisplayColorThemeMenuItem constructor comment.
 * @param anObj tek.tds.util.TDSDisplayController
 */
public DisplayColorThemeMenuItem (TDSDisplayController anObj) {
	super();
	setModelObject(anObj);
	initialize();
}
/**Return associated model object.
 */
protected TDSDisplayController  getModelObject() {return fieldModelObject;}
/**Finish creation or change of item.
 */
protected void initialize() {
	Vector theNames = getModelObject().getColorThemeNames();
	String[] validSelections = new String[theNames.size()];
	theNames.copyInto(validSelections);
	setLabel("Color\nTheme");
	setEnums(validSelections);
	setValue(getModelObject().getColorTheme());
}
/**Manage change to new display color.
 * @param e java.awt.event.ActionEvent
 */
public void processActionEvent(ActionEvent e){
	super.processActionEvent(e);
	getModelObject().setColorTheme(getValue());
}
/**Accept changes signaled by model object.
 */
public void propertyChange(PropertyChangeEvent evt) {
	if (evt.getPropertyName().equals("colorTheme")) {
		String newValue = (String) evt.getNewValue();
		if (false == getValue().equals(newValue)) {
			setValue(newValue);
			show();
		};
	};
}
/**Attach to the model object and listen for its changes.
 */
protected void setModelObject (TDSDisplayController anObj) {
	fieldModelObject = anObj;
	anObj.addPropertyChangeListener(this);
}
}
