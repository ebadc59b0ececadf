package tek.swing.support;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Model of a text input (TekLabelledTextInput): the text entered with the
 * keyboard popup, a bound property ("value").
 */
public class TextInputModel {
	protected transient PropertyChangeSupport propertyChange;
	private String fieldValue = "";

public TextInputModel() {
	super();
}
/**
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().addPropertyChangeListener(listener);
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
 * @return java.lang.String
 */
public String getValue() {
	return fieldValue;
}
/**
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().removePropertyChangeListener(listener);
}
/**
 * @param value java.lang.String
 */
public void setValue(String value) {
	String oldValue = fieldValue;
	fieldValue = value;
	getPropertyChange().firePropertyChange("value", oldValue, value);
}
}
