package tek.swing.support;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Model of a numeric input (TekLabelledNumericInput) that the keypad or a
 * multipurpose knob can set: the value with its minimum, maximum,
 * resolution and units. Subclasses set these in initialize() and override
 * updateModelValue() to pass each new value on to the object they control.
 * The value is a bound property ("value").
 */
public class KnobControllerModel {
	protected transient PropertyChangeSupport propertyChange;
	protected double fieldValue = 0.0;
	private double fieldMinimumValue = 0.0;
	private double fieldMaximumValue = 1.0;
	private double fieldResolution = 0.1;
	private String fieldUnits = "";

public KnobControllerModel() {
	super();
	initialize();
}
/**
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().addPropertyChangeListener(listener);
}
/**
 * Sets the value without passing it on or telling the listeners.
 * @param value double
 */
protected void basicSetValue(double value) {
	fieldValue = value;
}
/**
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * @return double
 */
public double getMaximumValue() {
	return fieldMaximumValue;
}
/**
 * @return double
 */
public double getMinimumValue() {
	return fieldMinimumValue;
}
/**
 * Accessor for the propertyChange field.
 * @return java.beans.PropertyChangeSupport
 */
protected PropertyChangeSupport getPropertyChange() {
	if (propertyChange == null) {
		propertyChange = new PropertyChangeSupport(this);
	}
	return propertyChange;
}
/**
 * @return double
 */
public double getResolution() {
	return fieldResolution;
}
/**
 * @return java.lang.String
 */
public String getUnits() {
	return fieldUnits;
}
/**
 * @return double
 */
public double getValue() {
	return fieldValue;
}
/**
 * Sets the resolution, limits, units and value; called by the constructor.
 */
protected void initialize() {
}
/**
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().removePropertyChangeListener(listener);
}
/**
 * @param maximumValue double
 */
public void setMaximumValue(double maximumValue) {
	fieldMaximumValue = maximumValue;
}
/**
 * @param minimumValue double
 */
public void setMinimumValue(double minimumValue) {
	fieldMinimumValue = minimumValue;
}
/**
 * @param resolution double
 */
public void setResolution(double resolution) {
	fieldResolution = resolution;
}
/**
 * @param units java.lang.String
 */
public void setUnits(String units) {
	fieldUnits = units;
}
/**
 * Sets the value, kept within the minimum and maximum, passes it on to the
 * controlled object and tells the listeners.
 * @param value double
 */
public void setValue(double value) {
	double oldValue = fieldValue;
	value = Math.min(Math.max(value, getMinimumValue()), getMaximumValue());
	basicSetValue(value);
	updateModelValue(value);
	firePropertyChange("value", new Double(oldValue), new Double(value));
}
/**
 * Passes a new value on to the controlled object; a plain model controls none.
 * @param aValue double
 */
protected void updateModelValue(double aValue) {
}
}
