/*
 * Binds a knob to the polynomial setting of the "NLTS Initial" algorithm, with a range of 19 to
 * 4073 in steps of 1. Knob moves call setValue, which steps the algorithm to a valid polynomial in
 * the direction of the move. It then shows the polynomial the algorithm accepted and sends it to
 * the application bridge. Changes made in the algorithm itself arrive through propertyChange and
 * take the same setValue path.
 */
package tek.apps.dso.ddrive.ui;

import tek.apps.dso.proxies.ApplicationBridgeInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.meas.ddrive.Root_SNR_NLTS;

public class PolynomialKnobControllerModel extends tek.swing.support.KnobControllerModel implements java.beans.PropertyChangeListener {
	private tek.dso.meas.ddrive.Root_SNR_NLTS modelObject;
public PolynomialKnobControllerModel() {
	super();
}
/**
 * Returns the application bridge proxy, or null if it cannot be obtained.
 */
private ApplicationBridgeInterface getBridge(){
	ApplicationBridgeInterface returnValue;
	
	try{
		returnValue = (ApplicationBridgeInterface)
						ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy();
	}catch(Exception e){
		returnValue = null;
	}
	return returnValue;
}
/**
 * @return tek.dso.meas.ddrive.Root_SNR_NLTS
 */
protected tek.dso.meas.ddrive.Root_SNR_NLTS getModelObject(){
	// The algorithm is looked up on first use, and this model registers as its listener so that
	// later changes reach the knob.
	if(modelObject == null){
		tek.dso.meas.ddrive.DiskDriveMeasurement diskMeasurement = 
		tek.apps.dso.ddrive.DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
		modelObject = (tek.dso.meas.ddrive.Root_SNR_NLTS)
					diskMeasurement.getAlgorithmNamed("NLTS Initial");
		modelObject.addPropertyChangeListener(this);
	}
	return modelObject;
}
protected void initialize(){
	setResolution(1.0);
	setMinimumValue(19);
	setMaximumValue(4073);
	setUnits("");
	setValue(getModelObject().getPolynomial());
}
/**
 * This method gets changes from the NLTS initial algorithm.
 */
public void propertyChange(java.beans.PropertyChangeEvent evt) {
	// Only polynomialIndex events are handled, and their new value must be an Integer.
	if(evt.getPropertyName().equals("polynomialIndex")){
		setValue(((Integer)evt.getNewValue()).intValue());
		}
}
public void setModelObject(tek.dso.meas.ddrive.Root_SNR_NLTS newModelObject){
	// The old algorithm is detached first so it can no longer move the knob; newModelObject must
	// be non-null.
	if(modelObject != null){
		modelObject.removePropertyChangeListener(this);
	}
	modelObject = newModelObject;
	modelObject.addPropertyChangeListener(this);
}
/**
 * @param value double
 */
public void setValue(double value) {
	double oldValue = getValue();
	updateModelValue(value);
	// The displayed value is read back from the algorithm, not taken from the request, so the knob
	// shows the valid polynomial that was actually chosen.
	fieldValue = getModelObject().getPolynomial();
	firePropertyChange("value",new Double(oldValue),new Double(fieldValue));
}
/**
 * Moves the model to the next valid polynomial in the direction of the new value.
 * @param newValue double
 */
protected void updateModelValue(double newValue){
	int currentValue = getModelObject().getPolynomial();
	
	// An unchanged value makes no model or bridge call.
	if(currentValue != (int)newValue){
		int nextValidValue;
		Root_SNR_NLTS modelObj;
		
		if(currentValue < newValue){
			// The bound is shifted one step back toward the current value; for example, moving
			// from 20 to 25 queries with 24.
			nextValidValue = getModelObject().nextValidPolynomialLargerThan(
					(int)newValue-1);
		}else{
			nextValidValue = getModelObject().nextValidPolynomialSmallerThan(
					(int)newValue+1);
		}
		modelObj = getModelObject();
		// The listener is removed during setPolynomial so that any polynomialIndex event it fires
		// does not call back into setValue mid-update.
		modelObj.removePropertyChangeListener(this);
		modelObj.setPolynomial(nextValidValue);
		modelObj.addPropertyChangeListener(this);
		getBridge().setKnobValue(modelObj.getPolynomial());
	}
}
}
