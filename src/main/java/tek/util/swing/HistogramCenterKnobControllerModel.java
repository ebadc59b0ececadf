package tek.util.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.swing.support.KnobControllerModel;

/**
 * HistogramCenterKnobControllerModel is a single value knob controller model
 * that uses the center of an autoscaling histogram for its value.
 */
 
 
public class HistogramCenterKnobControllerModel extends KnobControllerModel
	implements PropertyChangeListener {
		private AutoscalingHistogram modelObject;

public HistogramCenterKnobControllerModel() {
	super();
}

/**
 * @param aModel tek.dso.meas.utilities.AutoscalingHistogram
 */
public HistogramCenterKnobControllerModel(AutoscalingHistogram aModel) {
	super();
	
	setModelObject(aModel);
}
/**
 * getModelObject.
 * @return tek.dso.meas.utilities.AutoscalingHistogram
 */
private AutoscalingHistogram getModelObject() {
	return modelObject;
}
/**
 * @return double
 */
public double getResolution() {
	String dataUnits = getUnits();
	if (dataUnits.equals("s"))
		return (5.0E-12);
	else if (dataUnits.equals("Hz"))
		return 1.0;
	else if (dataUnits.equalsIgnoreCase("V"))
		return 1.0E-3;
	else
		return 0.1;
}
/**
 * @return java.lang.String
 */
public String getUnits() {
	return getModelObject().getValueUnits();
}
/**
 * initialize.
 */
protected void initialize() {
}
/**
 * propertyChange.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
	if (evt.getPropertyName().equals("histogramCenter")) {
		if (evt.getNewValue() != null) {
			String valueString = (String) evt.getNewValue();
			double newValue = new Double(valueString).doubleValue();
			setValue(newValue);
		}
	} else if (evt.getPropertyName().equals("histogramAutoScale")) {
		setValue(((AutoscalingHistogram) evt.getSource()).getBaseCenter());
	}
}
/**
 * setModelObject.
 * @param newModelObject tek.dso.meas.utilities.AutoscalingHistogram
 */
private void setModelObject(AutoscalingHistogram newModelObject) {
	if (modelObject != null)
		modelObject.removePropertyChangeListener(this);
	
	modelObject = newModelObject;
	setMinimumValue(modelObject.getCenterSpanSelector().getMinCenterValueFor(getModelObject()));
	setMaximumValue(modelObject.getCenterSpanSelector().getMaxCenterValueFor(getModelObject()));
	setUnits(modelObject.getValueUnits());
	setValue(modelObject.getBaseCenter());
	modelObject.addPropertyChangeListener(this);
}
/**
 * Updates center of model if necessary.
 * @param aValue the new value to set
 */
protected void updateModelValue(double aValue) {
	if (getModelObject().getBaseCenter() != aValue)
		getModelObject().setBaseCenter(aValue);
}
}
