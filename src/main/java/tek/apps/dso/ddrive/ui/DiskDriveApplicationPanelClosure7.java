package tek.apps.dso.ddrive.ui;

import java.awt.event.ActionListener;

class DiskDriveApplicationPanelClosure7 implements ActionListener {

	// reference to DiskDriveApplicationPanel
	private final DiskDriveApplicationPanel applicationPanel;

	DiskDriveApplicationPanelClosure7(DiskDriveApplicationPanel board){
		applicationPanel = board;
	}

	/**
	 * Sets the active screen (application) panel to 'Plot'
	 *
	 * @param evt java.awt.event.ActionEvent
	 */
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		applicationPanel.setActiveAppComponent(applicationPanel.getPlotComponent());
	}
}
