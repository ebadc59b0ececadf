/*
 * Puts a DiskDriveHysteresisGatingPanel under an "Inputs General" label, so this screen shows
 * hysteresis and gating controls bound to the registry's shared models. Only the no-argument
 * constructor runs initialize. Exceptions thrown while building are swallowed silently, and
 * setEnabled passes the flag down to the label and the inner panel.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Inputs standard panel 'General', including Hysteresis and Timed Gating 
 */

public class DiskDriveInputsGeneralPanel extends JPanel {
	/**
	 * Created once, on the first getter call; the inner panel's own constructor fetches the gate
	 * and the measurement from the registry.
	 */
	private DiskDriveHysteresisGatingPanel ivjDiskDriveHysteresisGatingPanel = null;
	private JLabel ivjPanelLabel = null;

public DiskDriveInputsGeneralPanel() {
	super();
	initialize();
}
public DiskDriveInputsGeneralPanel(java.awt.LayoutManager layout) {
	super(layout);
}
public DiskDriveInputsGeneralPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
public DiskDriveInputsGeneralPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Return the DiskDriveHysteresisGatingPanel property value.
 * @return DiskDriveHysteresisGatingPanel
 */
private DiskDriveHysteresisGatingPanel getDiskDriveHysteresisGatingPanel() {
	// If the constructor throws, the field stays null and the later add call receives null.
	if (ivjDiskDriveHysteresisGatingPanel == null) {
		try {
			ivjDiskDriveHysteresisGatingPanel = new DiskDriveHysteresisGatingPanel();
			ivjDiskDriveHysteresisGatingPanel.setName("DiskDriveHysteresisGatingPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDiskDriveHysteresisGatingPanel;
}
/**
 * Return the PanelLabel property value.
 * @return javax.swing.JLabel
 */
private JLabel getPanelLabel() {
	if (ivjPanelLabel == null) {
		try {
			ivjPanelLabel = new JLabel();
			ivjPanelLabel.setName("PanelLabel");
			ivjPanelLabel.setText("Inputs General");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelLabel;
}
/**
 * Called whenever the part throws an exception.
 */
private void handleException(java.lang.Throwable exception) {
}
private void initialize() {
	try {
		setName("DiskDriveInputsGeneralPanel");
		GridBagConstraints constraintsPanelLabel = new GridBagConstraints();
		constraintsPanelLabel.gridx = 0; constraintsPanelLabel.gridy = 0;
		constraintsPanelLabel.anchor = GridBagConstraints.WEST;
		constraintsPanelLabel.insets = new Insets(2, 4, 4, 4);
		GridBagConstraints constraintsDiskDriveHysteresisGatingPanel = new GridBagConstraints();
		constraintsDiskDriveHysteresisGatingPanel.gridx = 0; constraintsDiskDriveHysteresisGatingPanel.gridy = 1;
		// Vertical fill stretches the inner panel's height while it keeps its preferred width,
		// centred, since no anchor is set. The label in the same column is anchored west, so it
		// sits at the left edge.
		constraintsDiskDriveHysteresisGatingPanel.fill = GridBagConstraints.VERTICAL;
		constraintsDiskDriveHysteresisGatingPanel.weightx = 1.0;
		constraintsDiskDriveHysteresisGatingPanel.weighty = 1.0;
		constraintsDiskDriveHysteresisGatingPanel.insets = new Insets(4, 4, 4, 4);
		// The size is 524x209, the same default as the filters screen; unlike that panel there is
		// no XVGA branch and no maximum size.
		setPreferredSize(new Dimension(524,209));
		setLayout(new GridBagLayout());
		setSize(524,209);
		setMinimumSize(new Dimension(524,209));
		add(getPanelLabel(), constraintsPanelLabel);
		add(getDiskDriveHysteresisGatingPanel(), constraintsDiskDriveHysteresisGatingPanel);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Shows this panel in a test frame.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		DiskDriveInputsGeneralPanel aDiskDriveInputsGeneralPanel;
		aDiskDriveInputsGeneralPanel = new DiskDriveInputsGeneralPanel();
		frame.setContentPane(aDiskDriveInputsGeneralPanel);
		// The frame takes the 524x209 size that initialize gave the panel.
		frame.setSize(aDiskDriveInputsGeneralPanel.getSize());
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
 * Enables/disables this component.
 */
public void setEnabled(boolean flag) {
	// Only the label and the inner panel are switched directly; the inner panel then passes the
	// flag on to its own children.
	super.setEnabled(flag);
	java.awt.Component[] components = getComponents();
	
	for (int i = 0; i < components.length; i++) {
		components[i].setEnabled(flag);
	}
}
}
