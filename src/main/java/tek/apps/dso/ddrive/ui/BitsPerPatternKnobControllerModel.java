package tek.apps.dso.ddrive.ui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Root_SNR_NLTS;
import tek.swing.support.KnobControllerModel;

/** This knob controller model extends KnobControllerModel to work with the
	Root_SNR_NLTS algorithm.  It sets the sequence length.
@see Root_SNR_NLTS#setSeqLength */
	
public class BitsPerPatternKnobControllerModel 
	extends KnobControllerModel {
	private Root_SNR_NLTS modelObject;

public Root_SNR_NLTS getModelObject() {
	if (modelObject == null) {
		modelObject = 
			(Root_SNR_NLTS)
			DiskDriveModelRegistry
			.getRegistry()
			.getDiskMeasurement().getAlgorithmNamed("NLTS Initial");
	}
	return modelObject;
}

/** Initialize the knob controller model with the range, resolution
	and units of the sequence length. */ 
	
protected void initialize() {
	setResolution(1.0);
	setMinimumValue(1.0);
	setMaximumValue(8191.0);
	setUnits("");
	setValue(getModelObject().getSeqLength());	
}

public void setModelObject(Root_SNR_NLTS newModelObject) {
	modelObject = newModelObject;	
}

/** Update the model to correspond to a change in the knob setting. */
	
protected void updateModelValue(double aValue) {
	getModelObject().setSeqLength((int) aValue);
}
}
