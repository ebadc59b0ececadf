package tek.dso.meas;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;
import java.util.Vector;

import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;

/**
 * Superclass for the measurement module.
 */

public class AbstractMeasurement implements Programmable
{
// present one instance of each algorithm in the list
// of available ones.
	private static Hashtable availableAlgorithms = null;

// track the current algorithm, sources = measurement instance variables
	private MeasurementAlgorithm fieldAlgorithm = null;
	private String fieldAlgorithmName = "";
	private Hashtable fieldSources = null;
	protected PropertyChangeSupport propertyChange =
		new PropertyChangeSupport(this);
	private double fieldHysteresis = 0.8;
/**
 * Registers with the remote variable dispatcher when programmatic access
 * is enabled, then initializes the available algorithms.
 */
public AbstractMeasurement() {
	super();
	/* Programmatic Access */
	if (System.getProperties().getProperty("tekProgrammable") != null) {
			RemoteVariableDispatcher.getDispatcher().addProgrammable(
				this );
	}
	
	init();
}
/**
 * Adds an algorithm to the available ones, keyed by its name.
 * @param anAlgorithm MeasurementAlgorithm
 */
protected void addAlgorithm(MeasurementAlgorithm anAlgorithm) {
	getAvailableAlgorithms().put(anAlgorithm.getName(), anAlgorithm);
}
/**
 * Add a PropertyChangeListener to the listener list.
 * The listener is registered  for all properties.
 *
 * @param listener  The PropertyChangeListener to be added
 */
public void addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
}
/**
 * Bounds the incoming value based on the hysteresis limits (0 to 5 volts).
 * @return A value in the range [0.0, 5.0].
 * @param aValue Value to bound.
 */
protected double boundHysteresisValue(double aValue)
{
double clippedValue;

// bound to the lower limit
	clippedValue = Math.max(0.0, aValue);
	
// bound to the upper limit
	clippedValue = Math.min(clippedValue, 5.0);
	
	return clippedValue;
}
/**
 * Executes the current algorithm.
 */
public void execute() {
	getAlgorithm().execute();
}
/**
 * Reports a bound property update to any registered listeners. 
 * No event is fired if old and new are equal and non-null.
 *
 * @param propertyName	The programmatic name of the property that was changed.
 * @param oldValue	 	The old value of the property.
 * @param newValue		The new value of the property.
 */
protected void firePropertyChange(String propertyName,
                                  Object oldValue, Object newValue) {
	propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Returns the value of the algorithm property.
 * @return a MeasurementAlgorithm value
 */
public MeasurementAlgorithm getAlgorithm() {
	return fieldAlgorithm;
}
/**
 * Returns the value of the algorithmName property.
 * @return a String value
 */
public String getAlgorithmName() {
	return fieldAlgorithmName;
}
/**
 * Answers the shared table of available algorithms, creating it if needed.
 * @return Hashtable
 */
public Hashtable getAvailableAlgorithms() {
	if (availableAlgorithms == null)
	{
		availableAlgorithms = new Hashtable();
	}
	return availableAlgorithms;
}
/**
 * Returns the value of the hysteresis property.
 * @return A double value: The value of the hysteresis in volts.
 */
public double getHysteresis() {
	return fieldHysteresis;
}
/**
 * Returns the value of the sources property.
 * @return A Hashtable of waveforms: The waveform source to be measured.
 */
public Hashtable getSources() {
	if (fieldSources == null)
	{
	try {
		fieldSources = new Hashtable();
	} catch (Throwable exception) {
		System.err.println("Exception creating sources property.");
	}}
	
	return fieldSources;
}
/**
 * The initialization code for everything but the algorithms.
 */
protected void init() {
	initializeAvailableAlgorithms();
}
/**
 * Fills in the available algorithms.
 */
protected void initializeAvailableAlgorithms()
{
//  Implementation left to subclass.
}
/**
 * Answer whether or not the current measurement algorithm expects an additional
 * execution pass over the data.
 * @return true if the algorithm wishes to be executed over the date again.
 * false, otherwise.
 */
public boolean isPausingMeasurement() {
	return getAlgorithm().isPausingMeasurement();
}
/**
 * Answer whether the algorithm wishes to wait for another execution.
 * @return true if the algorithm wishes to be executed again, false otherwise.
 */
public boolean needsAnotherPassOverData() {
	return getAlgorithm().needsAnotherPassOverData();
}
/**
 * The visualization objects will tell the view when it doesn't
 * have any data to display. So the algorithms don't have to
 * worry about that eventuality. Of course, when this method's
 * called the view is still intact, but no data is visible.
 */
public void noDataAvailable() {

	getAlgorithm().noDataAvailable();
}
/**
 * Implementation of the PropertyChangeListener interface
 * for interesting changes to this measurement's properties.
 *     measurement, hysteresis
 */
public void propertyChange(PropertyChangeEvent anEvt)
{
String evtName = anEvt.getPropertyName();

// which property has changed?
	if ( evtName.equals("measurement") )
	{
		if ( getAvailableAlgorithms().containsKey(anEvt.getNewValue()) )
		{
			selectAlgorithmNamed( (String)anEvt.getNewValue() );
		}
		return;
	}

	if ( evtName.equals("hysteresis") )
	{
	double newHysteresis;
	
		try
		{
			newHysteresis = (new Double((String)anEvt.getNewValue())).doubleValue();
			setHysteresis(boundHysteresisValue(newHysteresis));
		} catch (NumberFormatException e) {
		// if the new hysteresis value can't be parsed, then fire off a property change
		// to force the display to update to the present value. it will be the same
		// as the old value.
			firePropertyChange( "hysteresis", null, new Double(getHysteresis()) );
		}
		return;
	}
	
}
/**
 * Remove a PropertyChangeListener from the listener list.
 * This removes a PropertyChangeListener that was registered
 * for all properties.
 *
 * @param listener  The PropertyChangeListener to be removed
 */
public void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * Selects an algorithm to measure this instance's sources.
 * @param anAlgorithmName String the name of the algoritm to use.
 */
public void selectAlgorithmNamed(String anAlgorithmName)
{
// extract the measurement algorithm from the available ones
	if (getAvailableAlgorithms().containsKey(anAlgorithmName))
	{
	MeasurementAlgorithm anAlgorithm;

		anAlgorithm = (MeasurementAlgorithm)getAvailableAlgorithms().get(anAlgorithmName);
		
		if (getAlgorithm() == anAlgorithm)
		{
			return;
		}
		
		if (getAlgorithm() != null)
		{
			(getAlgorithm()).finalize();
		}
		
		anAlgorithm.init();
//set name first, because setAlgorithm fires the PropertyChanged event
		setAlgorithmName(anAlgorithmName);
		setAlgorithm(anAlgorithm);
	}
}
/**
 * Sets the current algorithm and notifies the listeners.
 * @param algorithm MeasurementAlgorithm
 */
protected void setAlgorithm(MeasurementAlgorithm algorithm) {
	fieldAlgorithm = algorithm;

	firePropertyChange("measurement", null, algorithm);
}
/**
 * Sets the value of the algorithmName property.
 * @param aValidName a valid key for the availableAlgorithms hashtable.
 */
protected void setAlgorithmName(String aValidName) {
	fieldAlgorithmName = aValidName;
}
/**
 * Sets the value of the hysteresis property.
 * @param hysteresis a double value between 0 and 5 Volts.
 */
public void setHysteresis(double hysteresis) {
double oldValue;
	oldValue = fieldHysteresis;
	fieldHysteresis = hysteresis;
	firePropertyChange("hysteresis", new Double(oldValue), new Double(hysteresis));
}
/**
 * Sets the sources to be measured and notifies the listeners.
 * @param sources java.util.Hashtable
 */
protected void setSources(Hashtable sources) {
Hashtable oldValue;

	oldValue = fieldSources;
	fieldSources = sources;
	
	firePropertyChange("sources", oldValue, sources);
}
/**
 * Return a Vector of property names 
 * which are useful to the RemoteVariableDispatcher
 */
public java.util.Vector submitPropertyNames()
{
Vector aList;

	aList = new Vector();
	aList.addElement( "hysteresis" );
	aList.addElement( "measurement" );
	
	return aList;
}
}
