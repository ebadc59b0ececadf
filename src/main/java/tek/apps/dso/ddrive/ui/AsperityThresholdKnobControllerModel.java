package tek.apps.dso.ddrive.ui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Asperity;
import tek.swing.support.KnobControllerModel;

/** This knob controller model extends KnobControllerModel
	to work with the Asperity measurement algorithm.
	It sets the threshold voltage used for identifying asperities. */
	
public class AsperityThresholdKnobControllerModel
  extends KnobControllerModel implements PropertyChangeListener
{
	private Asperity modelObject;

/** Get the model to be controlled (a Asperity).
	Note that this is not a bean property, and so does not follow the
	naming conventions of one. */
public Asperity getModelObject() {
	if (modelObject == null) {
		modelObject =
			(Asperity)
			DiskDriveModelRegistry
			.getRegistry()
			.getDiskMeasurement().getAlgorithmNamed("Asperity");
		 modelObject.addPropertyChangeListener(this);
	}
	return modelObject;
}



/** Initialize the knob controller model with the range, resolution
	and units of the asperity threshold. */ 
	
protected void initialize() {
	setResolution(0.01);
	setMinimumValue(0.0);
	setMaximumValue(10.0);
	setUnits("V");
	setValue(getModelObject().getThreshold());	
}
//This method will be called whenever a property change event occurs
public void propertyChange(PropertyChangeEvent evt)
{
        if (evt.getPropertyName().equals("asperityThreshold")) {
            //Only act on asperityThreshold events
            setValue((Double) evt.getNewValue());
        } 
}
/** Set the model to be controlled (a Asperity).
	Note that this is not a bean property, and so does not follow the
	naming conventions of one. */
	
public void setModelObject(Asperity newModelObject) {
		if (modelObject != null) {
			modelObject.removePropertyChangeListener(this);
		}
		modelObject = newModelObject;
	 	modelObject.addPropertyChangeListener(this);
}
/** Update the model to correspond to a change in the knob setting. */
	
protected void updateModelValue(double aValue) {
	 getModelObject().setThreshold(aValue);
}
}
