package tek.api.tds.menu;

import java.beans.PropertyChangeEvent;

import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.util.NumberToScientificFormatter;

/**  Knob control for the center of an AutoscalingHistogram.
 * 
 */

public class HistogramCenterKnobControlItem extends TDSKnobControlItem {
	private NumberToScientificFormatter fieldFormatter = new NumberToScientificFormatter(6);
	private AutoscalingHistogram fieldModelObject;
public HistogramCenterKnobControlItem(String lbl, AutoscalingHistogram anObj) {
	super(lbl);
	setModelObject(anObj);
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
	return getModelObject().getCenterSpanSelector().getMaxCenterValueFor(getModelObject());
}
/**
 * Get the minimum value reachable by the knob.
 */
protected double getMinimumValue() {
	return getModelObject().getCenterSpanSelector().getMinCenterValueFor(getModelObject());
}

/**
 * Fetch the associated histogram.
 */
protected AutoscalingHistogram getModelObject() {
	return fieldModelObject;
}
/**
 * Return the current histogram center.
 */
protected double getMyValue() {
	return getModelObject().getBaseCenter();
}
protected double getResolution() {
	String dataUnits = getUnits();
	if (dataUnits.equals("s")) {return 5e-12;};
	if (dataUnits.equals("Hz")) {return 1/1;};
	return 0.1;
};
/**
 * Return the units of the histogram's values.
 */
protected String getUnits() {
	return getModelObject().getValueUnits();
}
/**
 * Return the value currently displayed by this field as a textstring.
 */
protected String getValueString() {
	return ""+getFormatter().stringForValue(getMyValue(), getResolution()) + getUnits();
}
/**Allow override for smart behaviour.  Do initialization of Scope and GP ownership and settings if necessary.
 */
protected void initializeGpKnobControls() {
	if (this == getBridge().getKnobOwner()) return;
	getBridge().setKnobOwner(this);
	getBridge().setKnobMinValue(getMinimumValue());
	getBridge().setKnobMaxValue(getMaximumValue());
	getBridge().setKnobResolution(getResolution());
	getBridge().setKnobUnits(getModelObject().getValueUnits());
	getBridge().setKnobLabel("Center");
	getBridge().setKnobValue(getMyValue());
	getBridge().setKnobActive(true);
}
/**Pass through events to update the label's value.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
	String evtName = evt.getPropertyName();
	super.propertyChange(evt);
	if (evtName.equals("histogramAutoScale") ||
		evtName.equals("histogramCenter")) {
			show();
	};
}

protected void setModelObject(AutoscalingHistogram modelObject) {
	fieldModelObject = modelObject;
}
/**Set the local value of this field from the input parameter.
 */
protected void updateAssociatedProperty(double newValue) {
	getModelObject().setBaseCenter(newValue);
}
}
