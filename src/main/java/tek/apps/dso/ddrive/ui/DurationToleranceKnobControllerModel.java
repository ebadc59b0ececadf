/*
 * Drives a percentage knob from 0 to 30 in steps of 1 for the tolerance of the algorithm named
 * "NLTS Initial" in the registry's disk measurement. initialize seeds the knob from that
 * tolerance, and updateModelValue writes knob values back to it.
 */
package tek.apps.dso.ddrive.ui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Root_SNR_NLTS;

/**
 * Class DurationToleranceKnobControllerModel
 * 
 * DurationToleranceKnobControllerModel concrete subclass of KnobControllerModel
 * specifically used for managing duration-based NLTS tolerance values.
 */
public class DurationToleranceKnobControllerModel extends tek.swing.support.KnobControllerModel{
	private tek.dso.meas.ddrive.Root_SNR_NLTS modelObject;
/***************************************************
 * @return tek.dso.meas.ddrive.Root_SNR_NLTS
 ***************************************************/
public tek.dso.meas.ddrive.Root_SNR_NLTS getModelObject() {
	if (modelObject == null) {
		// The first call looks the algorithm up by name and casts it; setModelObject can supply
		// one directly instead.
		modelObject = (Root_SNR_NLTS) DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getAlgorithmNamed("NLTS Initial");
	}
	
	return modelObject;	
}
/**
 * initialize
 */
protected void initialize() {
 	setResolution(1.0D);
	setMinimumValue(0.0D); // 0% 
	setMaximumValue(30.0D); // 30% 
	setUnits("%"); // percent
	setValue(getModelObject().getTolerance());
}
/***************************************************
 * @param newModelObject tek.dso.meas.ddrive.Root_SNR_NLTS
 ***************************************************/
public void setModelObject(Root_SNR_NLTS newModelObject) {
	modelObject = newModelObject;
}
/**
 * updateModelValue
 * 
 * @param aValue double
 */
protected void updateModelValue(double aValue) {
	// The cast truncates toward zero, for example 12.7 is stored as 12.
	getModelObject().setTolerance((int) aValue);
}
}
