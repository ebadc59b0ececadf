package tek.apps.dso.ddrive.ui;

import java.awt.event.ActionListener;

/**
 * Action listener that asks the panel it was built with to display its help window.
 */
class DiskDriveApplicationPanelHelpListener implements ActionListener {

	// reference to DiskDriveApplicationPanel
	private final DiskDriveApplicationPanel applicationPanel;

	/**
	 * The panel is kept for the listener's life and used on every action.
	 */
	DiskDriveApplicationPanelHelpListener(DiskDriveApplicationPanel newPanel){
		applicationPanel = newPanel;
	}

	/**
	 * Bring up the help window
	 *
	 * @param evt java.awt.event.ActionEvent
	 */
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		applicationPanel.displayHelpWindow();
	}
}
