package tek.apps.dso.ddrive.ui;

import java.awt.event.ActionListener;

class DiskDriveApplicationPanelClosure8 implements ActionListener {

	// reference to DiskDriveApplicationPanel
	private final DiskDriveApplicationPanel applicationPanel;

	DiskDriveApplicationPanelClosure8(DiskDriveApplicationPanel board){
		applicationPanel = board;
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
