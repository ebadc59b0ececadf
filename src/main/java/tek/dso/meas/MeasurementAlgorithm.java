package tek.dso.meas;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The abstract algorithm for measurements, defines the
 * methods used by all the measurements.
 */

public abstract class MeasurementAlgorithm implements PropertyChangeListener
{
	private AbstractMeasurement parent;
	protected transient PropertyChangeSupport propertyChange =
		new PropertyChangeSupport(this);
/**
 * Construct a regular algorithm.
 */
public MeasurementAlgorithm(AbstractMeasurement aParent) {
	super();
	setParent(aParent);
	}
/**
 * Add a PropertyChangeListener to the listener list.
 * The listener is registered  for all properties.
 *
 * @param listener  The PropertyChangeListener to be added
 */
synchronized public void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * Hook for building a results message; does nothing here.
 * @param aLowResString java.lang.String
 */
protected void createResultsMessage(String aLowResString) {
}
/**
 * Execute the algorithm.
 */
abstract public void execute();
/**
 * Called when the algorithm is deselected; does nothing here.
 */
public void finalize() {
}
/**
 * Reports a bound property update to any registered listeners. 
 * No event is fired if old and new are equal and non-null.
 *
 * @param propertyName	The programmatic name of the property that was changed.
 * @param oldValue	 	The old value of the property.
 * @param newValue		The new value of the property.
 */
public void firePropertyChange(String propertyName,
                                  Object oldValue, Object newValue) {
	propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Answer the parent's hysteresis converted to digitizing levels.
 * @return int
 */
protected int getHysteresisInDLs() {
Double convertedValue;

	convertedValue = new Double(6400.0 * (getParent().getHysteresis()));

	return convertedValue.intValue();
}
/**
 * Return the algorithm's name from the available algorithms.
 * @return the algorithm's name
 */
abstract public String getName();
/**
 * Returns the value of the parent property.
 * @return the measurement that owns this algorithm
 */
protected AbstractMeasurement getParent() {
	return parent;
}
/**
 * Answer the String to display with the results of the algorithm.
 * @return String the results string to be displayed as part of
 * the main display area.
 */
public String getResultsString() {
	return null;
}
/**
 * Answer the String rep of the values resulting from a
 * measurement's execution.
 * @return String the present result values.
 */
public String getResultValues() {
	return getClass().getName()+" has no resultValues";
}
/**
 * Initialize the algorithm.
 */
public void init() {
	firePropertyChange( "activated", null, null );
}
/**
 * Answer whether or not the algorithm wants multiple passes across the data.
 * @return true if so, false if not.
 */
public boolean isMultiPassMeasurement() {
	return false;
}
/**
 * Answer whether or not the current measurement algorithm expects an additional
 * execution pass over the data.
 * @return true if the algorithm has more statistics to generate, false otherwise.
 */
public boolean isPausingMeasurement() {
	return false;
}
/**
 * Verifies sources property, so that algorithms can survive
 * temporary, transient data driver malfunctions.
 * @return true if the source definitions are all hooked up.
 */
public boolean isValidSourceDefinitions() {
	return parent.getSources() != null;
}
/**
 * Answer whether or not the current measurement algorithm expects an additional
 * execution pass over the data.
 * @return true if the algorithm wants to be executed over the data again, false otherwise.
 */
public boolean needsAnotherPassOverData() {
	return false;
}
/**
 * Called when no data is available; does nothing here.
 */
public void noDataAvailable() {

}
/**
 * Implementation of the PropertyChangeListener interface
 * for interesting changes to the parent's properties.
 *     sources
 */
public void propertyChange(PropertyChangeEvent anEvent)
{
}
/**
 * Execute the pre-next-pass actions of this algorithm.
 * These actions include beginning accumulators and counters, etc.
 */
public void prepareForNextPass() {
}
/**
 * Remove a PropertyChangeListener from the listener list.
 * This removes a PropertyChangeListener that was registered
 * for all properties.
 *
 * @param listener  The PropertyChangeListener to be removed
 */
synchronized public void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * The view will tell an algorithm when a state it uses
 * has been reset. At that point it would be reasonable to perform
 * that particular algorithm's reset actions.
 *
 * Makes the algorithm reinitialize any states it keeps. Nothing is
 * done in this abstract method.
 */
public void reset() {
// nothing to be done
}
/**
 * Sets the value of the parent property.
 * @param aParent the measurement that owns this algorithm
 */
protected void setParent(AbstractMeasurement aParent) {
	parent = aParent;
}
}
