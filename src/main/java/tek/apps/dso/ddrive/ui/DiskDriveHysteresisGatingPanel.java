/*
 * Shows a numeric Hysteresis input above an On/Off Gating toggle, backed by the registry's disk
 * drive measurement and position gate. The toggle and the gate are kept in step both ways.
 * Pressing the button writes "On" or "Off" as the gate's active value, and any property change
 * from the gate makes the panel read that value again to select the button. The measurement and
 * the gate are fetched lazily from DiskDriveModelRegistry unless a setter supplies them first.
 * Only the no-argument constructor runs initialize, so the other constructors give an empty panel
 * with no listener on the gate.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Dimension;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.util.PositionGate;

/**
 * Hysteresis and Timed Gating input panel
 */
public class DiskDriveHysteresisGatingPanel extends javax.swing.JPanel implements java.beans.PropertyChangeListener,
                                                                                  tek.swing.support.TekLabelledEnumToggleButtonListener {
    private tek.swing.support.TekLabelledEnumToggleButton ivjGatingToggleButton = null;
    private tek.swing.support.TekLabelledNumericInput ivjHysteresisInput = null;
	/**
	 * Cached measurement. It is null until getDiskDriveMeasurement or setDiskDriveMeasurement
	 * fills it.
	 */
	private DiskDriveMeasurement diskDriveMeasurement;
	
	/**
	 * Cached gate. It is null until getPositionGate or setPositionGate(PositionGate) fills it.
	 */
	private PositionGate positionGate;
	
	/**
	 * These strings serve both as the button labels and as the gate's active values; reading the
	 * gate compares them without regard to case.
	 */
	public final static String onString = "On";
	public final static String offString = "Off";

/**
 * Only this constructor calls initialize; the other three build no children and register no
 * listener.
 */
public DiskDriveHysteresisGatingPanel() {
	super();
	initialize();
}

/**
 * @param layout java.awt.LayoutManager
 */
public DiskDriveHysteresisGatingPanel(java.awt.LayoutManager layout) {
	super(layout);
}

/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public DiskDriveHysteresisGatingPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}

/**
 * @param isDoubleBuffered boolean
 */
public DiskDriveHysteresisGatingPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}

/**
 * Turns the position gate on or off when the gating button is toggled.
 */
public void enumToggleButtonAction_actionPerformed(java.util.EventObject evt) {
	// Events from any other source are ignored.
	if (evt.getSource() == getGatingToggleButton()) {
		setPositionGate(getGatingToggleButton().isOn() ? true : false);
	}
	return;
}

/**
 * Returns the diskDriveMeasurement object.
 */
public DiskDriveMeasurement getDiskDriveMeasurement() {
	// On first use this fetches the measurement from the registry and caches it.
	if (diskDriveMeasurement == null)
		diskDriveMeasurement = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
	return diskDriveMeasurement;
}

/**
 * Return the GatingToggleButton property value.
 * @return tek.swing.support.TekLabelledEnumToggleButton
 */
private tek.swing.support.TekLabelledEnumToggleButton getGatingToggleButton() {
	if (ivjGatingToggleButton == null) {
		try {
			ivjGatingToggleButton = new tek.swing.support.TekLabelledEnumToggleButton();
			ivjGatingToggleButton.setName("GatingToggleButton");
			ivjGatingToggleButton.setOffText(offString);
			ivjGatingToggleButton.setOnText(onString);
			ivjGatingToggleButton.setTitle("Gating");
			ivjGatingToggleButton.addTekLabelledEnumToggleButtonListener(this);
			
			// The initial state is selected only when the gate's active value equals "On" ignoring
			// case, so "on" also counts; any other value shows Off.
			ivjGatingToggleButton.setEnumToggleButtonSelected(
				getPositionGate().getActive().equalsIgnoreCase(onString));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGatingToggleButton;
}

/**
 * Return the HysteresisInput property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */
private tek.swing.support.TekLabelledNumericInput getHysteresisInput() {
	if (ivjHysteresisInput == null) {
		try {
			ivjHysteresisInput = new tek.swing.support.TekLabelledNumericInput();
			ivjHysteresisInput.setName("HysteresisInput");
			// The input is fixed at 100x47, and the XVGA block below replaces that with 160x68.
			ivjHysteresisInput.setPreferredSize(new java.awt.Dimension(100, 47));
			ivjHysteresisInput.setMaximumSize(new java.awt.Dimension(100, 47));
			ivjHysteresisInput.setMinimumSize(new java.awt.Dimension(100, 47));
			ivjHysteresisInput.setTitle("Hysteresis");

			if (tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjHysteresisInput.setPreferredSize(new Dimension(160,68));
				ivjHysteresisInput.setMaximumSize(new Dimension(160,68));
				ivjHysteresisInput.setMinimumSize(new Dimension(160,68));
			}			
			ivjHysteresisInput.setModel(new HysteresisKnobControllerModel());
			// This call goes back through getHysteresisInput. The field is already set at this
			// point, so it returns the same instance rather than building another. The value
			// becomes text by string concatenation, so 0.5 shows as "0.5".
			hysteresisInputTextFieldSetText(getDiskDriveMeasurement().getHysteresis() + "");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHysteresisInput;
}
/**
 * Returns the positionGate object.
 */
public PositionGate getPositionGate() {
	if (positionGate == null)
		positionGate = DiskDriveModelRegistry.getRegistry().getPositionGate();
	return positionGate;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Set the text of the HysteresisInput
 */
public void hysteresisInputTextFieldSetText(String t) {
	// Creates the input if it does not exist yet, then replaces its displayed text. Any caller can
	// use this to show a new hysteresis value.
	getHysteresisInput().textFieldSetText(t);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("DiskDriveHysteresisGatingPanel");
		// Hysteresis takes row 0 and gating row 1, each centred in an equally weighted cell
		// without fill. The panel itself is fixed at 280x190 and has no XVGA override, even though
		// the hysteresis input grows to 160x68 there.
		setBorder(new javax.swing.border.EtchedBorder());
		java.awt.GridBagConstraints constraintsHysteresisInput = new java.awt.GridBagConstraints();
		constraintsHysteresisInput.gridx = 0; constraintsHysteresisInput.gridy = 0;
		constraintsHysteresisInput.weightx = 1.0;
		constraintsHysteresisInput.weighty = 1.0;
		constraintsHysteresisInput.insets = new java.awt.Insets(4, 4, 4, 4);
		java.awt.GridBagConstraints constraintsGatingToggleButton = new java.awt.GridBagConstraints();
		constraintsGatingToggleButton.gridx = 0; constraintsGatingToggleButton.gridy = 1;
		constraintsGatingToggleButton.weightx = 1.0;
		constraintsGatingToggleButton.weighty = 1.0;
		constraintsGatingToggleButton.insets = new java.awt.Insets(4, 4, 4, 4);
		setLayout(new java.awt.GridBagLayout());
		setMaximumSize(new java.awt.Dimension(280, 190));
		setPreferredSize(new java.awt.Dimension(280, 190));
		setSize(280, 190);
		setMinimumSize(new java.awt.Dimension(280, 190));
		add(getHysteresisInput(), constraintsHysteresisInput);
		add(getGatingToggleButton(), constraintsGatingToggleButton);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// These lines sit outside the try, so they run even when building the layout failed. The
	// listener added on the gate is what drives propertyChange.
	getHysteresisInput().setDesiredMPKnob(1);
	getPositionGate().addPropertyChangeListener(this);
}
/**
 * Shows this panel in a test frame.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		DiskDriveHysteresisGatingPanel aDiskDriveHysteresisGatingPanel;
		aDiskDriveHysteresisGatingPanel = new DiskDriveHysteresisGatingPanel();
		frame.setContentPane(aDiskDriveHysteresisGatingPanel);
		frame.setSize(aDiskDriveHysteresisGatingPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Keeps the gating button in step with the position gate.
 */
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	// This runs for every property the gate reports, whatever its name, and reads the active value
	// again using the same "On" test as at creation.
	getGatingToggleButton().setEnumToggleButtonSelected(
		getPositionGate().getActive().equalsIgnoreCase(onString));
}
/**
 * Sets the diskDriveMeasurement object.
 */
public void setDiskDriveMeasurement(DiskDriveMeasurement newDiskDriveMeasurement) {
	// Replacing the measurement does not refresh the hysteresis text that is already shown.
	diskDriveMeasurement = newDiskDriveMeasurement;
}

/**
 * Enables/disables this component.
 * @param flag boolean
 */
public void setEnabled(boolean flag) {
	// Only direct children are switched.
	super.setEnabled(flag);
	java.awt.Component[] components = getComponents();
	
	for (int i = 0; i < components.length; i++)  {
		components[i].setEnabled(flag);
	}
}

/**
 * Sets the positionGate object.
 */
public void setPositionGate(PositionGate newPositionGate) {
	// The listener added in initialize stays on the gate fetched then; replacing the gate here
	// does not move it.
	positionGate = newPositionGate;
}

/**
 * Switches the position gate on or off.
 */
private void setPositionGate(boolean flag) {
	// Writes "On" or "Off" as the gate's active value. If the gate reports the change,
	// propertyChange selects the button again from this value.
	getPositionGate().setActive(flag ? onString : offString);
}
}
