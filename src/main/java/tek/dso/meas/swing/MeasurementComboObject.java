/*
 * Serves as a combo box model that lists a measurement's algorithm names and passes selection
 * straight through to that measurement. getSelectedItem asks the measurement for its current
 * algorithm name, and setSelectedItem tells it to select the chosen name. setMeasurement rebuilds
 * the list from the measurement's available algorithms, and addMeasurementName can add further
 * entries. Property change listeners are held in a support object that is created the first time
 * it is needed.
 */
package tek.dso.meas.swing;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.event.ListDataListener;

import tek.dso.meas.AbstractMeasurement;

public class MeasurementComboObject implements ComboBoxModel {
    private Vector fieldAvailableList = new Vector();
    /**
     * Starts with a fresh measurement, so there is an object to query before setMeasurement is
     * first called.
     */
    private AbstractMeasurement fieldMeasurement = new AbstractMeasurement();
    protected transient PropertyChangeSupport propertyChange;

public MeasurementComboObject() {
    super();
}

public void addListDataListener(ListDataListener l) {
}

    public void addMeasurementName(String aString) {
       getAvailableList().addElement(aString);
    }

public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        getPropertyChange().addPropertyChangeListener(listener);
    }

public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
    }
    
protected Vector getAvailableList() {
    return fieldAvailableList;
}
    
/**
 * The index must be from 0 to getSize()-1, or the Vector throws ArrayIndexOutOfBoundsException.
 */
public Object getElementAt(int index) {
    return getAvailableList().elementAt(index);
}


    public AbstractMeasurement getMeasurement() {
       return fieldMeasurement;
    }    

/**
 * Lazily creates the property change support.
 */
protected PropertyChangeSupport getPropertyChange() {
    // The support object is created on first use, and every later call reuses that same instance.
    if (propertyChange == null){
        propertyChange = new PropertyChangeSupport(this);
    };
	return propertyChange;
}
public Object getSelectedItem() {
    return getMeasurement().getAlgorithmName();
}

public int getSize() {
    return getAvailableList().size();
}

public void removeListDataListener(ListDataListener l) {
}

public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        getPropertyChange().removePropertyChangeListener(listener);
    }

    /**
     * Sets the measurement and refills the list with its algorithm names.
     */
    public void setMeasurement(AbstractMeasurement Measurement) {
       AbstractMeasurement oldValue = fieldMeasurement;
       fieldMeasurement = Measurement;
       // The names are the keys of the measurement's available-algorithms table, so the list
       // follows that enumeration's order.
       Enumeration newNames = Measurement.getAvailableAlgorithms().keys();
       // Clearing first drops the previous measurement's names, and also any names added through
       // addMeasurementName.
       getAvailableList().removeAllElements();
       while(newNames.hasMoreElements()) {
        getAvailableList().addElement(newNames.nextElement());
       }
    }

public void setSelectedItem(Object anItem) {
    // Items must be Strings, because any other type throws ClassCastException at this cast.
    getMeasurement().selectAlgorithmNamed((String)anItem);
}
}
