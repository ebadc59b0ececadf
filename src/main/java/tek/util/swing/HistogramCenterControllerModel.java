/*
 * Exposes an AutoscalingHistogram's base center as a knob value. The range comes from the
 * histogram's center-span selector, and the step is chosen by the value units. It listens to the
 * histogram, and on an autoscale or center change it stores the new value and fires "value".
 * setModelObject moves that listener from the old model to the new one. With no model, every value
 * is 0.0 and the units are "".
 */
package tek.util.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.swing.support.KnobControllerModel;

public class HistogramCenterControllerModel extends KnobControllerModel implements PropertyChangeListener {
	private AutoscalingHistogram model;
public double getMaximumValue() {
	if (getModelObject() != null)
		return getModelObject().getCenterSpanSelector().getMaxCenterValueFor(getModelObject());
	else
		return 0.0;
}
public double getMinimumValue() {
	if(getModelObject() != null)
		return getModelObject().getCenterSpanSelector().getMinCenterValueFor(getModelObject());
	else
		return 0.0;
}
public AutoscalingHistogram getModelObject() {
	return model;
}
/**
 * Units "s" give a 5e-12 step and "Hz" give 1.0. Anything else, including "" with no model, gives
 * 0.1.
 */
public double getResolution() {
	String dataUnits = getUnits();
	
	if (dataUnits.equals("s"))
		return 5.0E-12;
	else if (dataUnits.equals("Hz"))
		return 1.0;
	else
		return 0.1;
}
public String getUnits() {
	if (getModelObject() != null)
		return getModelObject().getValueUnits();
	else
		return "";
}
public double getValue() {
	if(getModelObject() != null)
		return getModelObject().getBaseCenter();
	else
		return 0.0;
}
public void propertyChange(PropertyChangeEvent evt) {
	String evtName = evt.getPropertyName();
	
	if (evtName.equals("histogramAutoScale") || evtName.equals("histogramCenter")) {
		basicSetValue(getValue());
		firePropertyChange("value", null, new Double(getValue()));
	}
}
public void setModelObject(AutoscalingHistogram newModel) {
	if (model != null)
		model.removePropertyChangeListener(this);
	
	model = newModel;
	
	// Pushes the new model's center at once, so the knob does not show the old model's value until
	// the next event.
	if (model != null) {
		model.addPropertyChangeListener(this);
		basicSetValue(getValue());
		firePropertyChange("value", null, new Double(getValue()));
	}
}
}
