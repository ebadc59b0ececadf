/*
 * Reuses the NLTS dialog's layout, results and warning text for the "NLTS 1st Adjacent" algorithm.
 * Its initialize replaces the parent's rather than calling it, so it repeats the box-limit, model
 * lookup, listener registration and title steps itself.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.NLTSFirstAdjacent;

public class NltsFirstAdjDialogBox extends NltsDialogBox
{
public NltsFirstAdjDialogBox() {
	super();
}
protected void initialize() 
{
	DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
	initializeBoxLimits();
	DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
	NLTSFirstAdjacent aMeasAlgorithm = (NLTSFirstAdjacent) aMeas.getAlgorithmNamed("NLTS 1st Adjacent");
	setModelObject(aMeasAlgorithm);
	getModelObject().addPropertyChangeListener(this);
	setTitleString("NLTS 1st Adjacent");
}
}
