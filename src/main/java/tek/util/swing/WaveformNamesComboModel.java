package tek.util.swing;

import java.util.Vector;

import tek.swing.support.StringComboBoxModel;

public class WaveformNamesComboModel extends StringComboBoxModel {
	
public WaveformNamesComboModel() {
	initialize();
}
/**
 * Fills the model with the reference waveform names and selects the first one.
 */
protected void initialize() {
	Vector elementList = getSelectableStrings();
	elementList.addElement("Ref1");
	elementList.addElement("Ref2");
	elementList.addElement("Ref3");
	elementList.addElement("Ref4");
	setSelectedItem("Ref1");

}
}
