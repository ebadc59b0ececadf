package tek.apps.dso.ddrive.ui;

import java.awt.event.ActionListener;

/**
 * Action listener that makes the panel's filters component the active application component each
 * time it fires.
 */
class DiskDriveApplicationPanelFiltersListener implements ActionListener {
	
	// reference to DiskDriveApplicationPanel
	private final DiskDriveApplicationPanel applicationPanel;

	/**
	 * The panel is kept for the listener's life and used on every action.
	 */
	DiskDriveApplicationPanelFiltersListener(DiskDriveApplicationPanel newPanel){
		applicationPanel = newPanel;
	}

	/**
	 * Sets the active screen (application) panel to 'Filters'
	 *
	 * @param evt java.awt.event.ActionEvent
	 */
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		applicationPanel.setActiveAppComponent(applicationPanel.getFiltersComponent());
	}
}
