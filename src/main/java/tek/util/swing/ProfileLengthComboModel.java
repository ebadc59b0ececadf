package tek.util.swing;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import tek.swing.support.StringComboBoxModel;
import tek.util.ResultProfiler;

/**
 * ProfileLengthComboModel offers the profile lengths a ResultProfiler can hold
 * and keeps the selection and the profiler's length alike.
 */
public class ProfileLengthComboModel extends StringComboBoxModel
	implements PropertyChangeListener {
		private ResultProfiler resultProfiler;

public ProfileLengthComboModel() {
	super();
}
/**
 * propertyChange.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
	if (evt.getPropertyName().equals("profilerLength"))
		setSelectedItem(String.valueOf(resultProfiler.getLength()));
}
/**
 * Set the profiler whose length this model shows and selects.
 * @param aProfiler tek.util.ResultProfiler
 */
public void setResultProfiler(ResultProfiler aProfiler) {
	if (resultProfiler != null)
		resultProfiler.removePropertyChangeListener(this);
	resultProfiler = aProfiler;
	Vector elementList = getSelectableStrings();
	elementList.removeAllElements();
	if (resultProfiler != null) {
		String[] validLengths = resultProfiler.validLengths(new int[] {500, 1000, 2500, 5000, 15000});
		for (int i = 0; i < validLengths.length; i++)
			elementList.addElement(validLengths[i]);
		resultProfiler.addPropertyChangeListener(this);
		setSelectedItem(String.valueOf(resultProfiler.getLength()));
	}
}
/**
 * Select a length and give it to the profiler.
 * @param anItem the length, as a String
 */
public void setSelectedItem(Object anItem) {
	super.setSelectedItem(anItem);
	if (resultProfiler != null && anItem != null)
		resultProfiler.setLength(Integer.parseInt((String) anItem));
}
}
