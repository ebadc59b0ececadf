package tek.apps.dso.ddrive.ui;

import java.awt.event.ActionListener;

/**
 * Action listener that shows the about dialog of the panel it was built with.
 */
class DiskDriveApplicationPanelAboutListener implements ActionListener {

	// reference to DiskDriveApplicationPanel
	private final DiskDriveApplicationPanel applicationPanel;

	/**
	 * The panel is kept for the listener's life and used on every action.
	 */
	DiskDriveApplicationPanelAboutListener(DiskDriveApplicationPanel newPanel){
		applicationPanel = newPanel;
	}

	/**
	 * Bring up the about box
	 *
	 * @param evt java.awt.event.ActionEvent
	 */
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		applicationPanel.getAboutDialog().show();
	}
}
