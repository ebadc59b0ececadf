package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.apps.dso.proxies.MenuSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.meas.utilities.Filter;

/**Allows user to select destination for filter output.
 * 
 */

public class FilterDestinationMenuItem extends TDSMenuEnumItem implements PropertyChangeListener {
	private Filter fieldFilter;
	public final static String[] validValues = {"None", "Ref1", "Ref2", "Ref3", "Ref4", };
public FilterDestinationMenuItem(String aLabel, Filter anObj) {
	super();
	setLabel(aLabel);
	setModelObject(anObj);
	initialize();
}
/**Fetch the locally defined model object.
 */
protected Filter getModelObject() {return fieldFilter;}

/**Arm choices, listen to the filter and show its current destination.
 */
protected void initialize() {
	setEnums(validValues);
	getModelObject().addPropertyChangeListener(this);
	setValue(getModelObject().getDestinationName());
}

/**Pass the chosen destination to the filter.
 * @param e java.awt.event.ActionEvent
 */
public void processActionEvent(ActionEvent e) {
	super.processActionEvent(e);
	getModelObject().setDestinationName(getValue());
}
/**Change the value of the control appropriately.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
	if (evt.getPropertyName().equals("filterDestinationName")) {
		if (false == getValue().equals((String) evt.getNewValue())) {
			setValue((String) evt.getNewValue());
		};
	};
}
protected void setModelObject(Filter anObj) {
	fieldFilter = anObj;
}
/**As required to override superclass's version.
 */
public void show(int slot) {
	MenuSystemInterface aMenuSysProxy = ScopeProxyRegistry.getRegistry().getMenuSystemProxy();
	String aLabelString = "\"" + label + "\033@ " + getValue() + " \033@" + "\" ";
	aMenuSysProxy.setAppMenuItemLabel(slot, aLabelString);
};
};
