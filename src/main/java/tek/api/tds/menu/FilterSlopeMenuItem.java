package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.Filter;

/**Allows user to select the slope of a filter.
 * 
 */

public class FilterSlopeMenuItem extends TDSMenuEnumItem implements PropertyChangeListener {
	private Filter fieldFilterObject;
	public final static String[] validValues = {"12 dB/oct", "24 dB/oct", "36 dB/oct", "48 dB/oct", "60 dB/oct", "72 dB/oct", "84 dB/oct" };
public FilterSlopeMenuItem(String aLabel, Filter aFilter) {
	super();
	setLabel(aLabel);
	setModelObject(aFilter);
	initialize();
}
protected Filter getModelObject() {return fieldFilterObject;}
/**
 * Arm choices, show the filter's current slope and listen to the filter.
 */
protected void initialize() {
	setEnums(validValues);
	setValue(getModelObject().getFilterSlope());
	getModelObject().addPropertyChangeListener(this);
}
/**Pass the chosen slope to the filter.
 * @param e java.awt.event.ActionEvent
 */
public void processActionEvent(ActionEvent e) {
	super.processActionEvent(e);
	getModelObject().setFilterSlope(getValue());
}
/**Change the value of the control appropriately.
 */
public void propertyChange(PropertyChangeEvent evt) {
	if (evt.getPropertyName().equals("filterSlope")) {
		if (false == getValue().equals((String) evt.getNewValue())) {
			setValue((String) evt.getNewValue());
		};
	};
}

protected void setModelObject(Filter anObj) {
	fieldFilterObject = anObj;
}
};
