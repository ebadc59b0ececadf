package tek.dso.spectral.meas;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Prepares time domain data for a forward FFT and applies a particular window shape/ filter type specified by attribute windowType
 * Supports windows such as Hamming, Hanning, Blackman-Harris, Kaiser-Bessel and Flat Top.
 *
 *
 */

public abstract class Window {

private String windowType = "aWindow";

/** PI */
public final double pi  = Math.PI;
public final double pi2  = 2*pi;

protected transient PropertyChangeSupport propertyChange;
private double rbwInBins = 1;

/**
 * Window constructor comment.
 */
public Window(String types, final int aLength) {
    super();
    initialize(types, aLength);
}

/**
 * addPropertyChangeListener method
 * @param listener PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    getPropertyChange().addPropertyChangeListener(listener);
}

public abstract float[] execute(final int aLength, float[] data);

/**
 * firePropertyChange method
 * @param propertyName String
 * @param oldValue Object
 * @param newValue Object
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}

/**
 * Accessor.
 * @return PropertyChangeSupport
 */
protected PropertyChangeSupport getPropertyChange() {
    if (propertyChange == null) {
        propertyChange = new PropertyChangeSupport(this);
    }
    return propertyChange;
}

/**
 * Getaccessor method.
 * @return rbwInBins double
 */
public double getRbwInBins()
{
    return rbwInBins;
}

/* Accessor methods */
/**
 * Getaccessor method.
 * @return windowType String
 */
public String getWindowType()
{
    return windowType;
}

/**
 * initialize method
 * @param types String
 * @param aLength int
 */
public void initialize(String types, final int aLength)
{
    setWindowType(types);
}

/**
 * removePropertyChangeListener method
 * @param listener PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
{
    getPropertyChange().removePropertyChangeListener(listener);
}

/**
 * Setaccessor method.
 * rbwInBins --> this number is the default rbwInBins resulting from this window
 * @param newValue double
 */
public void setRbwInBins(double newValue) { rbwInBins = newValue; }

/**
 * Setter method for windowType.
 * @param newValue String
 */
public void setWindowType(String newValue)
{
    String oldValue = windowType;
    windowType = newValue;
    firePropertyChange("windowType", oldValue, newValue);
}
}
