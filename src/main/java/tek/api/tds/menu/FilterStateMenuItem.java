package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.Filter;

/**Allows user to switch a filter on or off.
 * 
 */

public class FilterStateMenuItem extends TDSMenuEnumItem implements PropertyChangeListener {
	private Filter fieldFilter;
	public final static String[] validValues = {"On", "Off" };
public FilterStateMenuItem(String aLabel, Filter anObj) {
	super();
	setLabel(aLabel);
	setModelObject(anObj);
	initialize();
}
/**Fetch the locally defined model object.
 */
protected Filter getModelObject() {return fieldFilter;}
/**Arm choices, listen to the filter and show its current state.
 */
protected void initialize() {
	setEnums(validValues);
	getModelObject().addPropertyChangeListener(this);
	setValue(getModelObject().getState());
}

/**Pass the chosen state to the filter.
 * @param e java.awt.event.ActionEvent
 */
public void processActionEvent(ActionEvent e) {
	super.processActionEvent(e);
	getModelObject().setState(getValue());
}
/**Change the value of the control appropriately.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
	if (evt.getPropertyName().equals("filterState")) {
		if (false == getValue().equals((String) evt.getNewValue())) {
			setValue((String) evt.getNewValue());
		};
	};
}

protected void setModelObject(Filter anObj) {
	fieldFilter = anObj;
}
};
