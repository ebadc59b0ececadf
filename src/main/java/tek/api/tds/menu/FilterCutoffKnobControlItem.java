package tek.api.tds.menu;

import java.beans.PropertyChangeEvent;

import tek.dso.meas.utilities.Filter;
import tek.util.NumberToScientificFormatter;

/**  Knob control for the cutoff frequency of a Filter.
 * 
 */

public class FilterCutoffKnobControlItem extends TDSKnobControlItem {
	private NumberToScientificFormatter fieldFormatter = new NumberToScientificFormatter(6);
	private Filter fieldModelObject;
/** FilterCutoffKnobControlItem constructor comment.
 * @param lbl java.lang.String
 * @param anObj tek.dso.meas.utilities.Filter
 */
public FilterCutoffKnobControlItem(String lbl, Filter anObj) {
	super(lbl);
	setModelObject(anObj);
	// Registration comes after the model is stored; a null filter throws NullPointerException
	// here.
	anObj.addPropertyChangeListener(this);
}

/**
 * Fetch the locally defined formatter.
 */
protected NumberToScientificFormatter getFormatter() {
	return fieldFormatter;
}
/**
 * Get the maximum value reachable by the knob.
 */
protected double getMaximumValue() {
	return getModelObject().getCutoffSelector().getMaxCutoffValueFor(getModelObject());
}
/**
 * Get the minimum value reachable by the knob.
 */
protected double getMinimumValue() {
	return getModelObject().getCutoffSelector().getMinCutoffValueFor(getModelObject());
}

/**
 * Fetch the associated filter.
 */
protected Filter getModelObject() {
	return fieldModelObject;
}
/**
 * Return the current cutoff frequency.
 */
protected double getMyValue() {
	return getModelObject().getCutoffFreq();
}
protected double getResolution() {
	getUnits();
	return (getModelObject().getCutoffSelector().getCutoffResolutionFor(getModelObject()));
};
/**
 * Return the units of the filter's values.
 */
protected String getUnits() {
	return getModelObject().getValueUnits();
}
/**
 * Return the value currently displayed by this field as a textstring.
 */
protected String getValueString() {
	// Units are appended with no separator.
	return ""+getFormatter().stringForValue(getMyValue(), getResolution()) + getUnits();
}
/**Allow override for smart behaviour.  Do initialization of Scope and GP ownership and settings if necessary.
 */
protected void initializeGpKnobControls() {
	// Returns early when this item already owns the bridge knob, so repeated activation does not
	// push the settings again; otherwise it takes ownership and loads bounds, resolution, units,
	// label and value.
	if (this == getBridge().getKnobOwner()) return;
	getBridge().setKnobOwner(this);
	getBridge().setKnobMinValue(getMinimumValue());
	getBridge().setKnobMaxValue(getMaximumValue());
	getBridge().setKnobResolution(getResolution());
	getBridge().setKnobUnits(getModelObject().getValueUnits());
	getBridge().setKnobLabel("fc");
	getBridge().setKnobValue(getMyValue());
	getBridge().setKnobActive(true);
}
/**Pass through events to update the label's value.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
	String evtName = evt.getPropertyName();
	// The superclass sees every event before the name checks.
	super.propertyChange(evt);
	if (evtName.equals("filterCutoffFreq")) {show();};
	// The cutoff bounds and resolution are asked of the cutoff selector for this filter, so a
	// sample rate change recomputes them. An item that does not own the knob takes it over here.
	if (evtName.equals("filterSampleRate")) {
		if (this == getBridge().getKnobOwner()) {
			getBridge().setKnobMinValue(getMinimumValue());
			getBridge().setKnobMaxValue(getMaximumValue());
			getBridge().setKnobResolution(getResolution());
		} else {
			initializeGpKnobControls();
		}
	};
}

protected void setModelObject(Filter modelObject) {
	fieldModelObject = modelObject;
}
/**Set the local value of this field from the input parameter.
 */
protected void updateAssociatedProperty(double newValue) {
	getModelObject().setCutoffFreq(newValue);
	/* Every time the filter cutoff changes on a live source,
	* need to update the sample rate.  */
	if (getModelObject().getFilterSourceType().equals("LIVE")) {
		getModelObject().initializeSampleRate();
	};
}
}
