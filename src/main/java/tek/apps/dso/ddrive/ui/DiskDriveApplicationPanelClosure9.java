package tek.apps.dso.ddrive.ui;

import java.awt.event.ActionListener;

class DiskDriveApplicationPanelClosure9 implements ActionListener {

	// reference to DiskDriveApplicationPanel
	private final DiskDriveApplicationPanel applicationPanel;

	DiskDriveApplicationPanelClosure9(DiskDriveApplicationPanel panel){
		applicationPanel = panel;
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
