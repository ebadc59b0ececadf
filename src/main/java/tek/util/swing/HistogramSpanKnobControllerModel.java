package tek.util.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.swing.support.KnobControllerModel;

/**
 * HistogramSpanKnobControllerModel is a single value knob controller model
 * that uses the span of an autoscaling histogram for its value.
 */
public class HistogramSpanKnobControllerModel extends KnobControllerModel
	implements PropertyChangeListener {
		private AutoscalingHistogram modelObject;

/**
 * @param aModel tek.dso.meas.utilities.AutoscalingHistogram
 */
public HistogramSpanKnobControllerModel(AutoscalingHistogram aModel) {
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
	if (evt.getPropertyName().equals("histogramSpan")) {
		if (evt.getNewValue() != null)
			setValue(new Double((String) evt.getNewValue()).doubleValue());
	} else if (evt.getPropertyName().equals("histogramAutoScale")) {
		setValue(((AutoscalingHistogram) evt.getSource()).getBaseSpan());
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
	setMinimumValue(modelObject.getCenterSpanSelector().getMinSpanValueFor(getModelObject()));
	setMaximumValue(modelObject.getCenterSpanSelector().getMaxSpanValueFor(getModelObject()));
	setUnits(modelObject.getValueUnits());
	setValue(modelObject.getBaseSpan());
	modelObject.addPropertyChangeListener(this);
}
/**
 * Updates span of model if necessary.
 * @param aValue the new value to set
 */
protected void updateModelValue(double aValue) {
	if (getModelObject().getBaseSpan() != aValue)
		getModelObject().setBaseSpan(aValue);
}
}
