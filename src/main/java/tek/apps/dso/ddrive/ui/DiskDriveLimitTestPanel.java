/*
 * Provides a "Limit Test" panel with an on/off toggle and upper and lower limit inputs, kept in
 * step with a DiskDriveAlgorithm taken from the registry's disk measurement. The child controls
 * are built lazily by their getters. The no-argument constructor runs jbInit to create and add
 * them, then initialize to finish sizing and to start listening to the measurement. Toggle presses
 * are written to the algorithm in enumToggleButtonAction_actionPerformed, and the two knob
 * controller models are handed the same algorithm. Property change events from the algorithm or
 * the measurement flow back into the controls through propertyChange, and setDiskDriveAlgorithm
 * moves every binding to a new algorithm.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;
import java.util.EventObject;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.UIManager;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledEnumToggleButton;
import tek.swing.support.TekLabelledEnumToggleButtonListener;
import tek.swing.support.TekLabelledPanel;
import tek.util.swing.DisplaySizeMapper;

/**
 * Class DiskDriveLimitTestPanel
 * 
 */
public class DiskDriveLimitTestPanel extends TekLabelledPanel implements java.beans.PropertyChangeListener, TekLabelledEnumToggleButtonListener {
	private tek.swing.support.ButtonSeparator ivjButtonSeparator1 = null;
	private tek.swing.support.TekLabelledNumericInput ivjLowerLimitNumericInput = null;
	private tek.swing.support.TekLabelledNumericInput ivjUpperLimitNumericInput = null;
	private javax.swing.JPanel ivjLimitInputJPanel = null;
	private javax.swing.JPanel ivjOnOffJPanel = null;
	private tek.swing.support.TekLabelledEnumToggleButton ivjOnOffToggleButton = null;
	
	/**
	 * This panel is registered as a property change listener on whichever algorithm is held here.
	 * Only setDiskDriveAlgorithm removes that registration before replacing it.
	 */
	private DiskDriveAlgorithm diskDriveAlgorithm;
/**
 * DiskDriveLimitTestPanel constructor comment.
 */
public DiskDriveLimitTestPanel() {
	super();
	// jbInit must run first because it creates and adds every child control; initialize then
	// configures the numeric inputs that jbInit built.
	jbInit();
	initialize();
}
/**
 * DiskDriveLimitTestPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public DiskDriveLimitTestPanel(LayoutManager layout) {
	// Unlike the no-argument constructor, this one and the two below run neither jbInit nor
	// initialize, so no controls are added and no listeners are registered.
	super(layout);
}
/**
 * DiskDriveLimitTestPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public DiskDriveLimitTestPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * DiskDriveLimitTestPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public DiskDriveLimitTestPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * enumToggleButtonAction_actionPerformed
 * 
 * @param evt The action event that has occurred
 */
public void enumToggleButtonAction_actionPerformed(EventObject evt) {
	// Only the on/off button is handled. Its current isOn state is pushed to the algorithm, which
	// getDiskDriveAlgorithm may fetch and start listening to on first use.
	if (evt.getSource() == getOnOffToggleButton()) {
		getDiskDriveAlgorithm().setLimitTestOn(((TekLabelledEnumToggleButton) evt.getSource()).isOn());
	}
}
/**
 * Return the ButtonSeparator1 property value.
 * 
 * @return tek.swing.support.ButtonSeparator
 */
private tek.swing.support.ButtonSeparator getButtonSeparator1() {
	// Each component getter follows the same pattern: it creates and configures the component once
	// and returns the cached field afterwards. A Throwable goes to handleException, which does
	// nothing, so the field may stay null or be only partly configured.
	if (ivjButtonSeparator1 == null) {
		try {
			ivjButtonSeparator1 = new tek.swing.support.ButtonSeparator();
			ivjButtonSeparator1.setName("ButtonSeparator1");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator1;
}
/**
 * getDiskDriveAlgorithm property accessor. Returns the value of the "diskDriveAlgorithm" property
 * 
 * @return diskDriveAlgorithm
 */
public DiskDriveAlgorithm getDiskDriveAlgorithm() {
	// The first call fetches the algorithm from the registry's disk measurement and registers this
	// panel on it. Unlike initialize, there is no null check on the registry or the measurement
	// here.
	if (diskDriveAlgorithm == null) {
		DiskDriveMeasurement aMeas = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
		diskDriveAlgorithm = aMeas.getMyAlgorithm();
		diskDriveAlgorithm.addPropertyChangeListener(this);
	
	}
	return diskDriveAlgorithm;
}
/**
 * Return the LimitInputJPanel property value.
 * 
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getLimitInputJPanel() {
	if (ivjLimitInputJPanel == null) {
		try {
			ivjLimitInputJPanel = new javax.swing.JPanel();
			ivjLimitInputJPanel.setName("LimitInputJPanel");
			ivjLimitInputJPanel.setLayout(new java.awt.GridBagLayout());

			// The field is already assigned, so when mapToXGA calls back into getLimitInputJPanel
			// it gets this partly built panel rather than recursing again.
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				mapToXGA();
			}

			/* Add constraints for ivjUpperLimitNumericInput */
			java.awt.GridBagConstraints constraintsUpperLimitNumericInput = new java.awt.GridBagConstraints();
			// Upper limit goes in row 1 and lower limit in row 2 of the same column. Both stretch
			// in both directions with a 1-pixel right inset.
			constraintsUpperLimitNumericInput.gridx = 1; constraintsUpperLimitNumericInput.gridy = 1;
			constraintsUpperLimitNumericInput.fill = java.awt.GridBagConstraints.BOTH;
			constraintsUpperLimitNumericInput.weightx = 1.0;
			constraintsUpperLimitNumericInput.weighty = 1.0;
			constraintsUpperLimitNumericInput.insets = new java.awt.Insets(0, 0, 0, 1);
			// getLimitInputJPanel() returns the field assigned above, so this adds to the same
			// panel without re-entering construction.
			getLimitInputJPanel().add(getUpperLimitNumericInput(), constraintsUpperLimitNumericInput);

			/* Add constraints for ivjLowerLimitNumericInput */
			java.awt.GridBagConstraints constraintsLowerLimitNumericInput = new java.awt.GridBagConstraints();
			constraintsLowerLimitNumericInput.gridx = 1; constraintsLowerLimitNumericInput.gridy = 2;
			constraintsLowerLimitNumericInput.fill = java.awt.GridBagConstraints.BOTH;
			constraintsLowerLimitNumericInput.weightx = 1.0;
			constraintsLowerLimitNumericInput.weighty = 1.0;
			constraintsLowerLimitNumericInput.insets = new java.awt.Insets(0, 0, 0, 1);
			getLimitInputJPanel().add(getLowerLimitNumericInput(), constraintsLowerLimitNumericInput);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLimitInputJPanel;
}
/**
 * Return the LowerLimitNumericInput property value.
 * 
 * @return tek.swing.support.TekLabelledNumericInput
 */
private tek.swing.support.TekLabelledNumericInput getLowerLimitNumericInput() {
	if (ivjLowerLimitNumericInput == null) {
		try {
			ivjLowerLimitNumericInput = new tek.swing.support.TekLabelledNumericInput();
			ivjLowerLimitNumericInput.setName("LowerLimitNumericInput");
			ivjLowerLimitNumericInput.setTitle("Lower Limit");

			// As in the other getters, the field is assigned before mapToXGA, whose nested call to
			// this getter therefore returns the existing object.
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				mapToXGA();
			}

			// The knob model is bound to the current algorithm before the text field is seeded
			// from it.
			ivjLowerLimitNumericInput.setModel(new LowerLimitKnobControllerModel());
			((LowerLimitKnobControllerModel) ivjLowerLimitNumericInput.getModel()).setDiskDriveAlgorithm(getDiskDriveAlgorithm());

			// The current lower limit is shown in its String.valueOf form, for example 0.5 becomes
			// "0.5"; appending "" does not change it.
			lowerLimitNumericInputTextFieldSetText(String.valueOf(getDiskDriveAlgorithm().getLowerLimit()) + "");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLowerLimitNumericInput;
}
/**
 * Return the OnOffJPanel property value.
 * 
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getOnOffJPanel() {
	if (ivjOnOffJPanel == null) {
		try {
			ivjOnOffJPanel = new javax.swing.JPanel();
			ivjOnOffJPanel.setName("OnOffJPanel");
			// The BoxLayout targets this same panel, reached through the getter that now returns
			// the assigned field. The toggle and then the separator are laid out left to right.
			ivjOnOffJPanel.setLayout(new BoxLayout(getOnOffJPanel(), BoxLayout.X_AXIS));
			getOnOffJPanel().add(this.getOnOffToggleButton(), getOnOffToggleButton().getName());
			getOnOffJPanel().add(getButtonSeparator1(), getButtonSeparator1().getName());
			// The toggle starts in the algorithm's current limit-test state.
			getOnOffToggleButton().setEnumToggleButtonSelected(getDiskDriveAlgorithm().isLimitTestOn());

		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOnOffJPanel;
}
/**
 * Return the OnOffToggleButton property value.
 * 
 * @return tek.swing.support.TekLabelledEnumToggleButton
 */
private tek.swing.support.TekLabelledEnumToggleButton getOnOffToggleButton() {
	if (ivjOnOffToggleButton == null) {
		try {
			ivjOnOffToggleButton = new tek.swing.support.TekLabelledEnumToggleButton();
			ivjOnOffToggleButton.setName("OnOffToggleButton");
			ivjOnOffToggleButton.setOffText("Off");
			ivjOnOffToggleButton.setOnText("On");
			ivjOnOffToggleButton.setTitle("On/Off");
			// This registration routes button presses to enumToggleButtonAction_actionPerformed.
			ivjOnOffToggleButton.addTekLabelledEnumToggleButtonListener(this);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOnOffToggleButton;
}
/**
 * Return the UpperLimitNumericInput property value.
 * 
 * @return tek.swing.support.TekLabelledNumericInput
 */
private tek.swing.support.TekLabelledNumericInput getUpperLimitNumericInput() {
	if (ivjUpperLimitNumericInput == null) {
		try {
			ivjUpperLimitNumericInput = new tek.swing.support.TekLabelledNumericInput();
			ivjUpperLimitNumericInput.setName("UpperLimitNumericInput");
			ivjUpperLimitNumericInput.setTitle("Upper Limit");

			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				mapToXGA();
			}

			ivjUpperLimitNumericInput.setModel(new UpperLimitKnobControllerModel());
			((UpperLimitKnobControllerModel) ivjUpperLimitNumericInput.getModel()).setDiskDriveAlgorithm(getDiskDriveAlgorithm());

			// The current upper limit is shown in its String.valueOf form, mirroring the lower
			// limit input.
			upperLimitNumericInputTextFieldSetText(String.valueOf(getDiskDriveAlgorithm().getUpperLimit()) + "");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUpperLimitNumericInput;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

}
/**
 * Initialize the class.
 */
private void jbInit() {
	try {
	setName("DiskDriveLimitTestPanel");
	// 160 by 186 is the base VGA size, the same values mapToXGA scales for this panel.
	setSize(new Dimension(160, 186));
	setTitle("Limit Test");
	// The on/off row is added before the limit inputs, so it comes first in the panel.
	add(getOnOffJPanel());
	add(getLimitInputJPanel());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Initialize the class.
 */
private void initialize() {

	// This repeats the XGA sizing now that every child component exists.
	if (ScopeInfo.getScopeInfo().isXVGADisplay()) {	mapToXGA();	}   

	// Both numeric inputs request the same knob setting.
	getLowerLimitNumericInput().setDesiredMPKnob(1);
	getUpperLimitNumericInput().setDesiredMPKnob(1);
	
	DiskDriveMeasurement aDiskDriveMeasurement = null;
	DiskDriveModelRegistry aRegistry = DiskDriveModelRegistry.getRegistry();
	// The registry and measurement are null-checked. Listening to the measurement lets a
	// "measurement" event replace the algorithm in propertyChange.
	if (aRegistry != null){
		aDiskDriveMeasurement = aRegistry.getDiskMeasurement();
		if (aDiskDriveMeasurement != null) aDiskDriveMeasurement.addPropertyChangeListener(this);
	};

}
/**
 * lowerLimitNumericInputTextFieldSetText
 * 
 * @param t String the text to set in the text field.
 */
public void lowerLimitNumericInputTextFieldSetText(String t) {
	getLowerLimitNumericInput().textFieldSetText(t);
}
/**
 * Starts the application.
 * 
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		UIManager.getLookAndFeel();
	 	UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		JFrame frame = new javax.swing.JFrame();
		DiskDriveLimitTestPanel aDiskDriveLimitTestPanel;
		aDiskDriveLimitTestPanel = new DiskDriveLimitTestPanel();
		// This overrides the "Limit Test" title set by jbInit.
		aDiskDriveLimitTestPanel.setTitle("SNR Limit Test"); 
		frame.setContentPane(aDiskDriveLimitTestPanel);
		// The frame first takes the panel's set size; pack after showing then resizes it to the
		// preferred sizes.
		frame.setSize(aDiskDriveLimitTestPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
		frame.pack();
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of tek.swing.support.TekLabelledPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Updates the controls when the measurement or the algorithm's limit settings change.
 */
public void propertyChange(PropertyChangeEvent evt) {
 	// The property name must be non-null because equals is called on it. For "lowerLimit" and
 	// "upperLimit", the new value must be a Double or the cast throws. For "limitTestFlag", the
 	// state is re-read from the algorithm rather than taken from the event.
 	String propertyName = evt.getPropertyName();
 	
 	// changing the model requires us to disconnect the old model and connect the new one.
 	if (propertyName.equals("measurement") ) {
 		
 		// For a "measurement" event, the new value must be a DiskDriveAlgorithm; the setter moves
 		// every binding onto it.
 		setDiskDriveAlgorithm( (DiskDriveAlgorithm) evt.getNewValue());
 		
	} else if (propertyName.equals("limitTestFlag")) {
			getOnOffToggleButton().setEnumToggleButtonSelected(getDiskDriveAlgorithm().isLimitTestOn());
	 } else if (propertyName.equals("lowerLimit")) {
		getLowerLimitNumericInput().textFieldSetText(((Double) evt.getNewValue()).toString());
	 } else if (propertyName.equals("upperLimit")) {
			getUpperLimitNumericInput().textFieldSetText(((Double) evt.getNewValue()).toString());
	 }

}
/**
 * setDiskDriveAlgorithm property accessor. Sets the value of the "diskDriveAlgorithm" property
 * 
 * @param newValue The value to set.
 */
public void setDiskDriveAlgorithm(DiskDriveAlgorithm newValue) {
	// Detaching from the old algorithm first stops its events from updating these controls.
	// newValue must be non-null because its getters are called below after the field is already
	// replaced.
	if (diskDriveAlgorithm != null) {
		diskDriveAlgorithm.removePropertyChangeListener(this);
	}

	this.diskDriveAlgorithm = newValue;
	
	((LowerLimitKnobControllerModel) getLowerLimitNumericInput().getModel()).setDiskDriveAlgorithm(newValue);
	((UpperLimitKnobControllerModel) getUpperLimitNumericInput().getModel()).setDiskDriveAlgorithm(newValue);

	lowerLimitNumericInputTextFieldSetText(String.valueOf(newValue.getLowerLimit()) + "");

	upperLimitNumericInputTextFieldSetText(String.valueOf(newValue.getUpperLimit()) + "");
	
	// Both models, both text fields and the toggle are refreshed from the new algorithm before
	// listening starts.
	getOnOffToggleButton().setEnumToggleButtonSelected(newValue.isLimitTestOn());

	// Listening starts last, so any events the new algorithm fires come after the controls already
	// show its values.
	diskDriveAlgorithm.addPropertyChangeListener(this);
}
/**
 * setEnabled
 * 
 * @param flag boolean
 */
public void setEnabled(boolean flag) {
	// Only the direct children of the two sub-panels are switched: the toggle, the separator and
	// the two numeric inputs.
	super.setEnabled(flag);

	java.awt.Component[] tmpComps = getOnOffJPanel().getComponents();
	for (int i = 0; i < tmpComps.length; i++) tmpComps[i].setEnabled(flag);

	tmpComps = getLimitInputJPanel().getComponents();
	for (int i = 0; i < tmpComps.length; i++) tmpComps[i].setEnabled(flag);
}
/**
 * upperLimitNumericInputTextFieldSetText
 * 
 * @param t String the text to set in the text field.
 */
public void upperLimitNumericInputTextFieldSetText(String t) {
	getUpperLimitNumericInput().textFieldSetText(t);
}
/**
 * mapToXGA
 * 
 * Maps the VGA coordinates of all GUI elements in this class to XGA.
 * 
 */
private void mapToXGA() {

	// Each pair is a VGA width and height that the mapper scales to XGA. Some getters called here
	// may still be constructing the component that triggered this call.
	DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
	mapper.mapSizeVGAToXGA( this, 160, 186);
	mapper.mapPreferredSizeVGAToXGA( this, 160, 186);
	mapper.mapMaximumSizeVGAToXGA( this, 160, 186);
	mapper.mapSizeVGAToXGA( getButtonSeparator1(), 15, 15);
	mapper.mapPreferredSizeVGAToXGA( getButtonSeparator1(), 15, 15);
	mapper.mapMaximumSizeVGAToXGA( getButtonSeparator1(), 15, 15);
	mapper.mapMinimumSizeVGAToXGA( getButtonSeparator1(), 15, 15);
	mapper.mapPreferredSizeVGAToXGA( getLimitInputJPanel(), 145, 100);
	mapper.mapMaximumSizeVGAToXGA( getLimitInputJPanel(), 145, 100);
	mapper.mapMinimumSizeVGAToXGA( getLimitInputJPanel(), 145, 100);
	mapper.mapPreferredSizeVGAToXGA( getLowerLimitNumericInput(), 89, 53);
	mapper.mapMaximumSizeVGAToXGA( getLowerLimitNumericInput(), 89, 53);
	mapper.mapMinimumSizeVGAToXGA( getLowerLimitNumericInput(), 89, 53);
	mapper.mapPreferredSizeVGAToXGA( getUpperLimitNumericInput(), 89, 53);
	mapper.mapMaximumSizeVGAToXGA( getUpperLimitNumericInput(), 89, 53);
	mapper.mapMinimumSizeVGAToXGA( getUpperLimitNumericInput(), 89, 53);
}
}
