/*
 * Builds an "Inputs Filters" screen with a label on top and two filter control panels side by
 * side, each bound to one of the registry's field filters. The panel listens for property changes
 * on both control panels. When one of them fires "updateFilter", it asks both to refresh their
 * filter frequencies, which keeps the pair in step. Getters create the children on their first
 * call, which comes from initialize. All sizes switch to a larger set when ScopeInfo reports an
 * XVGA display.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Dimension;

/**
 * Inputs filters screen
 */
public class DiskDriveFiltersPanel extends javax.swing.JPanel implements java.beans.PropertyChangeListener {
	/**
	 * Stays null until getFilter1ControlPanel first runs; the getter then caches the instance for
	 * every later call.
	 */
	private DiskDriveFilterControlPanel ivjFilter1ControlPanel = null;
	private DiskDriveFilterControlPanel ivjFilter2ControlPanel = null;
	private javax.swing.JLabel ivjPanelLabel = null;

public DiskDriveFiltersPanel() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public DiskDriveFiltersPanel(java.awt.LayoutManager layout) {
	super(layout);
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public DiskDriveFiltersPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * @param isDoubleBuffered boolean
 */
public DiskDriveFiltersPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/**
 * Return the Filter1ControlPanel property value.
 * @return tek.apps.dso.ddrive.ui.DiskDriveFilterControlPanel
 */
private DiskDriveFilterControlPanel getFilter1ControlPanel() {
	// If any step after the constructor throws, the field keeps the partly set up panel, and later
	// calls return it without building it again.
	if (ivjFilter1ControlPanel == null) {
		try {
			ivjFilter1ControlPanel = new tek.apps.dso.ddrive.ui.DiskDriveFilterControlPanel();
			ivjFilter1ControlPanel.setName("Filter1ControlPanel");
			ivjFilter1ControlPanel.setTitle("Filter 1");
			// Binds this control to the registry's first field filter, so edits made here act on
			// whatever object the registry hands out.
			ivjFilter1ControlPanel.setModelObject(
				tek.apps.dso.ddrive.DiskDriveModelRegistry.getRegistry().getFieldFilter1());
			// Listening here lets propertyChange refresh both filter panels whenever this one
			// reports "updateFilter".
			ivjFilter1ControlPanel.addPropertyChangeListener(this);
			
			// On XVGA the preferred, maximum and minimum sizes are all set to 419x248, which fixes
			// the size; otherwise the control keeps its own sizes.
			if (tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjFilter1ControlPanel.setPreferredSize(new Dimension(419,248));
				ivjFilter1ControlPanel.setMaximumSize(new Dimension(419,248));
				ivjFilter1ControlPanel.setMinimumSize(new Dimension(419,248));
			}		
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFilter1ControlPanel;
}
/**
 * Return the Filter2ControlPanel property value.
 * @return tek.apps.dso.ddrive.ui.DiskDriveFilterControlPanel
 */
private DiskDriveFilterControlPanel getFilter2ControlPanel() {
	if (ivjFilter2ControlPanel == null) {
		try {
			ivjFilter2ControlPanel = new tek.apps.dso.ddrive.ui.DiskDriveFilterControlPanel();
			ivjFilter2ControlPanel.setName("Filter2ControlPanel");
			ivjFilter2ControlPanel.setTitle("Filter 2");
			ivjFilter2ControlPanel.setModelObject(
				tek.apps.dso.ddrive.DiskDriveModelRegistry.getRegistry().getFieldFilter2());
			ivjFilter2ControlPanel.addPropertyChangeListener(this);
			
			// Filter 2 is fixed one pixel wider than filter 1 (420 against 419) on XVGA.
			if (tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjFilter2ControlPanel.setPreferredSize(new Dimension(420,248));
				ivjFilter2ControlPanel.setMaximumSize(new Dimension(420,248));
				ivjFilter2ControlPanel.setMinimumSize(new Dimension(420,248));
			}			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFilter2ControlPanel;
}
/**
 * Return the PanelLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getPanelLabel() {
	if (ivjPanelLabel == null) {
		try {
			ivjPanelLabel = new javax.swing.JLabel();
			ivjPanelLabel.setName("PanelLabel");
			ivjPanelLabel.setText("Inputs Filters");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelLabel;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {

	// Prints to standard output rather than standard error and swallows the exception, so
	// construction carries on with whatever was built.
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("DiskDriveFiltersPanel");
		// The label sits at column 0, row 0 and hugs the left edge. The two filter panels take row
		// 1, columns 0 and 1, fill both ways and have equal weights, so extra space is split
		// evenly between them.
		java.awt.GridBagConstraints constraintsPanelLabel = new java.awt.GridBagConstraints();
		constraintsPanelLabel.gridx = 0; constraintsPanelLabel.gridy = 0;
		constraintsPanelLabel.anchor = java.awt.GridBagConstraints.WEST;
		constraintsPanelLabel.insets = new java.awt.Insets(2, 4, 0, 4);
		java.awt.GridBagConstraints constraintsFilter1ControlPanel = new java.awt.GridBagConstraints();
		constraintsFilter1ControlPanel.gridx = 0; constraintsFilter1ControlPanel.gridy = 1;
		constraintsFilter1ControlPanel.fill = java.awt.GridBagConstraints.BOTH;
		constraintsFilter1ControlPanel.weightx = 1.0;
		constraintsFilter1ControlPanel.weighty = 1.0;
		java.awt.GridBagConstraints constraintsFilter2ControlPanel = new java.awt.GridBagConstraints();
		constraintsFilter2ControlPanel.gridx = 1; constraintsFilter2ControlPanel.gridy = 1;
		constraintsFilter2ControlPanel.fill = java.awt.GridBagConstraints.BOTH;
		constraintsFilter2ControlPanel.weightx = 1.0;
		constraintsFilter2ControlPanel.weighty = 1.0;
		// The default size is 524x209, which can grow to at most 640x480.
		setPreferredSize(new Dimension(524,209));
		setLayout(new java.awt.GridBagLayout());
		setSize(524,209);
		setMaximumSize(new java.awt.Dimension(640,480));
		setMinimumSize(new Dimension(524,209));
		
		// This block overrides every size set just above, so it has to stay after them; on XVGA
		// the size becomes 838x271, with a maximum of 1024x624.
		if (tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
			setSize(838,271);
			setPreferredSize(new Dimension(838,271));
			setMaximumSize(new Dimension(1024,624));
			setMinimumSize(new Dimension(838,271));
		}		
		// Each getter builds its child here on its first call, so these adds create the components
		// as well as placing them.
		add(getPanelLabel(), constraintsPanelLabel);
		add(getFilter1ControlPanel(), constraintsFilter1ControlPanel);
		add(getFilter2ControlPanel(), constraintsFilter2ControlPanel);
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
		javax.swing.JFrame frame = new javax.swing.JFrame();
		DiskDriveFiltersPanel aDiskDriveFiltersPanel;
		aDiskDriveFiltersPanel = new DiskDriveFiltersPanel();
		frame.setContentPane(aDiskDriveFiltersPanel);
		// The frame takes the size that initialize gave the panel, 524x209 or 838x271 on XVGA.
		frame.setSize(aDiskDriveFiltersPanel.getSize());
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
 * Handle properties change
 *
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	// Any other property name is ignored, and both panels refresh whichever of them fired the
	// event.
	if (evt.getPropertyName().equals("updateFilter")) {
		getFilter1ControlPanel().updateFilterFreqs();
		getFilter2ControlPanel().updateFilterFreqs();
	}
}
/**
 * Enables/disables this component.
 * @param flag boolean
 */
public void setEnabled(boolean flag) {
	// Only direct children are switched; anything nested deeper depends on each child's own
	// setEnabled.
	super.setEnabled(flag);
	java.awt.Component[] components = getComponents();
	
	for (int i = 0; i < components.length; i++) {
		components[i].setEnabled(flag);
	}
}
}
