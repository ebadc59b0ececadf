package tek.util;

import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * Answers to the following messages required:
 * 
 * public void addPropertyChangeListener(PropertyChangeListener)
 * public String getValueUnits()
 * public Vector getResults()
 * public void removePropertyChangeListener(PropertyChangeListener)
*/


public interface ResultProvider {

public abstract void addPropertyChangeListener(PropertyChangeListener listener);
public abstract Vector getResults();
public abstract String getValueUnits();
public abstract void removePropertyChangeListener(PropertyChangeListener listener);
}
