/*
 * Reuses the NLTS dialog's layout, results and warning text for the "NLTS 2nd Adjacent" algorithm.
 * Its initialize replaces the parent's rather than calling it, so it repeats the box-limit, model
 * lookup, listener registration and title steps itself.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.NLTSSecondAdjacent;

public class NltsSecondAdjDialogBox extends NltsDialogBox
{
public NltsSecondAdjDialogBox() {
	super();
}
protected void initialize() 
{
	DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
	initializeBoxLimits();
	DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
	NLTSSecondAdjacent aMeasAlgorithm = (NLTSSecondAdjacent) aMeas.getAlgorithmNamed("NLTS 2nd Adjacent");
	setModelObject(aMeasAlgorithm);
	getModelObject().addPropertyChangeListener(this);
	setTitleString("NLTS 2nd Adjacent");
}
}
