package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.Filter;

/**Allows user to select the type of a filter.
 * 
 */

public class FilterTypeMenuItem extends TDSMenuEnumItem implements PropertyChangeListener {
	private Filter fieldFilterObject;
	public final static String[] validValues = {"Lowpass", "Highpass"};
public FilterTypeMenuItem(String aLabel, Filter aFilter) {
	super();
	setLabel(aLabel);
	setModelObject(aFilter);
	initialize();
}
protected Filter getModelObject() {return fieldFilterObject;}
/**
 * Arm choices, show the filter's current type and listen to the filter.
 */
protected void initialize() {
	setEnums(validValues);
	setValue(getModelObject().getType());
	getModelObject().addPropertyChangeListener(this);
}
/**Pass the chosen type to the filter.
 * @param e java.awt.event.ActionEvent
 */
public void processActionEvent(ActionEvent e) {
	super.processActionEvent(e);
	getModelObject().setType(getValue());
}
/**Change the value of the control appropriately.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
	if (evt.getPropertyName().equals("filterType")) {
		if (false == getValue().equals((String) evt.getNewValue())) {
			setValue((String) evt.getNewValue());
		};
	};
}

protected void setModelObject(Filter anObj) {
	fieldFilterObject = anObj;
}
};
