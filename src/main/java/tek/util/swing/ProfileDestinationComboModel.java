package tek.util.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.util.ResultProfiler;

/**
 * ProfileDestinationComboModel offers the Refs a ResultProfiler can store its
 * profile into and keeps the selection and the profiler's destination alike.
 */
public class ProfileDestinationComboModel extends WaveformNamesComboModel
	implements PropertyChangeListener {
		private ResultProfiler resultProfiler;

public ProfileDestinationComboModel() {
	super();
}
/**
 * propertyChange.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
	if (evt.getPropertyName().equals("profilerDestination"))
		setSelectedItem(resultProfiler.getDestinationName());
}
/**
 * Set the profiler whose destination this model shows and selects.
 * @param aProfiler tek.util.ResultProfiler
 */
public void setResultProfiler(ResultProfiler aProfiler) {
	if (resultProfiler != null)
		resultProfiler.removePropertyChangeListener(this);
	resultProfiler = aProfiler;
	if (resultProfiler != null) {
		resultProfiler.addPropertyChangeListener(this);
		setSelectedItem(resultProfiler.getDestinationName());
	}
}
/**
 * Select a Ref and make it the profiler's destination.
 * @param anItem the Ref name
 */
public void setSelectedItem(Object anItem) {
	super.setSelectedItem(anItem);
	if (resultProfiler != null && anItem != null && !anItem.equals(resultProfiler.getDestinationName()))
		resultProfiler.setDestinationName((String) anItem);
}
}
