package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.Filter;

/**
 * Menu for configuring a Filter.
 */
public class FilterMenu extends TDSMenu implements PropertyChangeListener  {
	private Filter fieldModelObject;
/**
 * FilterMenu constructor comment.
 */
public FilterMenu(String aLbl, Filter aFilter) {
	super(aLbl);
	initializeOn(aFilter);
}
/**Not used.
 * @param e java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent e) {
}
/**
 * Fetch the parent menu bar and ask it to format us for display of new information.
 */
protected void askParentToUpdateLabel() {
	TDSMenuBar uglyHackCast = (TDSMenuBar) getParent();
	uglyHackCast.show(this);
}
/**Generate text to mix up with the top-level label for info about this selector.
 */
public String getLabel() {
	Filter anObj = this.getModelObject();
	String infoString = anObj.getType()+"\n"+anObj.getState();
	String compositeLabel = super.getLabel()+"\n"+infoString;
	return compositeLabel;
}
/**
 * Fetch a reference to the associated model object.
 * @return Filter
 */
protected Filter getModelObject() {
	return fieldModelObject;
}
/**
 * Add the filter's menu items and listen to the filter.
 */
public void initializeOn(Filter aFilter) {
	
	this.add(new FilterStateMenuItem("On/Off", aFilter));
	this.add(new FilterTypeMenuItem("Type", aFilter));
	this.add(new FilterSlopeMenuItem("Slope", aFilter));
	this.add(new FilterCutoffKnobControlItem("Cutoff\nFrequency", aFilter));
	this.add(new FilterDestinationMenuItem("Store In:\n", aFilter));
	this.setModelObject(aFilter);
	getModelObject().addPropertyChangeListener(this);
}
/**
 * Direct menu-label refresh.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) { 
		if (evt.getPropertyName().equals("filterDestinationName")) {
			askParentToUpdateLabel();
			return;
		};
		if (evt.getPropertyName().equals("filterState")) {
			askParentToUpdateLabel();
			return;
		};
		if (evt.getPropertyName().equals("filterType")) {
			askParentToUpdateLabel();
			return;
		};
		if (evt.getPropertyName().equals("filterCutoffFreq")) {
			askParentToUpdateLabel();
			return;
		};
	};
/**
 * Attach to the model object.
 * @param anObj Filter
 */
protected void setModelObject(Filter anObj) {
	fieldModelObject = anObj;
}
}
