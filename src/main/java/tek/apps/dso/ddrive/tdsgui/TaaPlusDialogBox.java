/*
 * Attaches the "TAA+" algorithm, cast as TaaPlus, to the inherited TAA results display and titles
 * it "TAA PLUS". Only initialize is overridden, so the results are formatted exactly as in
 * TaaDialogBox.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.TaaPlus;

/** 
 * Provides a presentation and behavior for a Plus track data dialog.
 */
public class TaaPlusDialogBox extends TaaDialogBox {
	
	protected void initialize() {
		DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
		
		initializeBoxLimits();
		DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
		// The cast throws ClassCastException if the registry holds another type under "TAA+".
		TaaPlus aMeasAlgorithm = (TaaPlus) aMeas.getAlgorithmNamed("TAA+");
		setModelObject(aMeasAlgorithm);
		getModelObject().addPropertyChangeListener(this);
		setTitleString("TAA PLUS");
	}
}
