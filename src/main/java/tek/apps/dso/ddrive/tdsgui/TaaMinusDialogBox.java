/*
 * Attaches the "TAA-" algorithm, cast as TaaMinus, to the inherited TAA results display and titles
 * it "TAA MINUS". Only initialize is overridden, so the results are formatted exactly as in
 * TaaDialogBox.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.TaaMinus;

/** 
 * Provides a presentation and behavior for a Minus track data dialog.
 */
public class TaaMinusDialogBox extends TaaDialogBox {
	
	protected void initialize() {
		DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
		
		initializeBoxLimits();
		DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
		// The cast throws ClassCastException if the registry holds another type under "TAA-".
		TaaMinus aMeasAlgorithm = 
			(TaaMinus) aMeas.getAlgorithmNamed("TAA-");
		setModelObject(aMeasAlgorithm);
		getModelObject().addPropertyChangeListener(this);
		setTitleString("TAA MINUS");
	}
}
