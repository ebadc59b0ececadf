package tek.apps.dso.ddrive.ui;

public class PatternDurationKnobControllerModel extends tek.swing.support.KnobControllerModel 
{
	private tek.dso.meas.ddrive.Root_SNR_NLTS modelObject;

/**
 * Returns the "NLTS Initial" algorithm, looking it up on first use.
 */
public tek.dso.meas.ddrive.Root_SNR_NLTS getModelObject()
{
	if (modelObject == null) {
		modelObject = (tek.dso.meas.ddrive.Root_SNR_NLTS)
			tek.apps.dso.ddrive.DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getAlgorithmNamed("NLTS Initial");
    }
	
	return modelObject;
}

protected void initialize() 
{
	setResolution(1e-9); // 1ns
	setMinimumValue(1e-9); // 1ns
	setMaximumValue(1e-3); // 1 millisecond
	setUnits("s"); // seconds
	setValue(1.0 / getModelObject().getFrequency());
}

public void setModelObject( tek.dso.meas.ddrive.Root_SNR_NLTS newModelObject) {
	modelObject = newModelObject;
	return;
}
/**
 * Sets the model frequency from the pattern duration.
 * @param aValue double
 */
protected void updateModelValue(double aValue) 
{
	getModelObject().setFrequency(1.0 / aValue);
}
}
