package tek.apps.dso.ddrive.ui;

import java.beans.PropertyChangeEvent;

import tek.dso.meas.utilities.FilterIIRButterworth;

/**
 * Class FilterKnobControllerModel
 * 
 * FilterKnobControllerModel is a concrete subclass of KnobControllerModel that
 * Manages FilterIIRButterworth objects.
 */
public class FilterKnobControllerModel extends tek.swing.support.KnobControllerModel implements java.beans.PropertyChangeListener {
  private FilterIIRButterworth modelObject;
/********************************************************
 * FilterKnobControllerModel constructor comment.
 *********************************************************/
private FilterKnobControllerModel() {
  super();
}
/********************************************************
 * FilterKnobControllerModel constructor, created empty
 * and initialized to the provided filter
 * @param filter FilterIIRButterworth
 * *******************************************************/
public FilterKnobControllerModel(FilterIIRButterworth filter) {
	setModelObject(filter);
}
/******************************************************
 * getModelObject
 * 
 * @return FilterIIRButterworth
 *****************************************************/
public FilterIIRButterworth getModelObject() {
	return modelObject;
}
/**************************************************
 * handleException
 * 
 * @param exception Throwable
 *************************************************/
private void handleException(Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * initializeModelObjects
 * 
 * Resets all relevant knob parameters from the current model object.
 */
protected void initializeModelObjects() {
  try {	
		setResolution(getModelObject().getCutoffSelector().getCutoffResolutionFor(getModelObject()));
		setMinimumValue(getModelObject().getCutoffSelector().getMinCutoffValueFor(getModelObject()));
		setMaximumValue(getModelObject().getCutoffSelector().getMaxCutoffValueFor(getModelObject()));
		setUnits(getModelObject().getValueUnits());
		setValue(getModelObject().getCutoffFreq());
	} catch (Throwable e) {
		handleException(e);
	}
}
/***************************************************
 * Re-reads the knob parameters when the filter's sample rate or cutoff changes.
 ***************************************************/
public void propertyChange(PropertyChangeEvent evt) {
 	 
	if (evt.getPropertyName().equals("filterSampleRate") || 
			evt.getPropertyName().equals("filterCutoffFreq")) {
			
			initializeModelObjects();
	}
}
/**************************************************************
 * setModelObject - set the FilterIIRButterworth to associate with this model.
 * 
 * @param newModelObject FilterIIRButterworth
 **************************************************************/
public void setModelObject(FilterIIRButterworth newModelObject) {
	if (modelObject != null) {
						  
		modelObject.removePropertyChangeListener(this);
	};
	
	modelObject = newModelObject;
	
	initializeModelObjects();
	
	modelObject.addPropertyChangeListener(this);
}
/***************************************************
 * return String representation of this object.
 * 
 * @return String
 **************************************************/
public String toString() {
  return "FilterKnobControllerModel: \n\t" +
            "min = " + getMinimumValue() + "\n\t" +
            "max = " + getMaximumValue() +"\n\t" +
           	"cutOffFreq = " + getValue(); 
}
/******************************************************
 * updateModelValue
 * 
 * @param aValue double
 */
protected void updateModelValue(double aValue) {

	// set value if different
	FilterIIRButterworth model = getModelObject();
	if (model != null) {
		if (model.getCutoffFreq() != aValue) {
			model.setCutoffFreq(aValue);
		}
	}
}
}
