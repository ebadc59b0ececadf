/*
 * Lets the general purpose knob choose the PN polynomial of the "NLTS Initial" algorithm, while a
 * message box shows instructions and the selected polynomial. Knob moves go through
 * updateAssociatedProperty, which snaps to a valid polynomial and writes it to the model. A
 * "polynomialIndex" property change then copies the model's polynomial into the local field. While
 * the item is active, that change also updates the knob and the message text.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.beans.PropertyChangeEvent;

import tek.api.tds.menu.TDSMessageBoxAndKnobControlItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.PN;
import tek.dso.meas.ddrive.Root_SNR_NLTS;

public class NltsPolynomialKnobControlItem extends tek.api.tds.menu.TDSMessageBoxAndKnobControlItem
{
	/**
	 * Holds 1 only until initialize copies the model's polynomial here.
	 */
	private int fieldBitEncodedPolynomial = 1;
	private Root_SNR_NLTS fieldModelObject = null;
public NltsPolynomialKnobControlItem(String lbl) {
	super();
	setLabel(lbl);
	initialize();
}
	public int getBitEncodedPolynomial() {
		return fieldBitEncodedPolynomial;
	}
	public String getInstructionString(){
	    return "\n" +
	    						" Use the General Purpose Knob to select the index of the\n" +
	    						" desired Polynomial.  The selected polynomial is shown\n" +
	    						" below:\n\n";
	  }
	protected Root_SNR_NLTS getModelObject() {
		return fieldModelObject;
	}
	public String getPolynomialString() {
		return " " + PN.PrintPoly(getBitEncodedPolynomial());
	}
	protected String getValueString() 
	{
		return String.valueOf(getBitEncodedPolynomial());
	}
protected void initialize()
{
	super.initialize();
	getMessageBox().setX1(30);
	// The message box is positioned only after super.initialize has run.
	getMessageBox().setY1(340);

	DiskDriveModelRegistry modelRegistry = DiskDriveModelRegistry.getRegistry();
	Root_SNR_NLTS aMeasAlgorithm = (Root_SNR_NLTS) modelRegistry.getDiskMeasurement().getAlgorithmNamed("NLTS Initial");
	setModelObject(aMeasAlgorithm);
	getModelObject().addPropertyChangeListener(this);
	setBitEncodedPolynomial(getModelObject().getPolynomial());
}
protected void initializeGpKnobControls()
{
	getBridge().setKnobOwner(this);
	// The knob can land on any integer from 19 to 4093; updateAssociatedProperty maps each knob
	// value to a valid polynomial before the model sees it.
	getBridge().setKnobMinValue(19);
	getBridge().setKnobMaxValue(4093);
	getBridge().setKnobResolution(1);
	getBridge().setKnobUnits("");
	getBridge().setKnobLabel("Polynomial Index");
	getBridge().setKnobValue(getBitEncodedPolynomial());
	getBridge().setKnobActive(true);
}
public void propertyChange(PropertyChangeEvent evt) 
{
	if (evt.getPropertyName().equals("polynomialIndex"))
	{
		setBitEncodedPolynomial(getModelObject().getPolynomial());
		if (isActive())
		{
			getBridge().setKnobValue(getBitEncodedPolynomial());
			setMessageBoxText();
		}
		show();
		// Returning here keeps this event from also reaching the superclass handler; every other
		// property falls through to it.
		return;
	}
	super.propertyChange(evt);
}
	public void setBitEncodedPolynomial(int bitEncodedPolynomial) {
	fieldBitEncodedPolynomial = bitEncodedPolynomial;
}
protected void setMessageBoxText()
{
	getMessageBox().setText(getInstructionString() + getPolynomialString());
}
	protected void setModelObject(tek.dso.meas.ddrive.Root_SNR_NLTS modelObject) {
		fieldModelObject = modelObject;
	}
protected void updateAssociatedProperty(double newValue )
{
	// The comparison is against the model, not the local field, so a knob value equal to the
	// model's polynomial changes nothing.
	int currentValue = getModelObject().getPolynomial();
	int nextValidValue;
	// Snap to the nearest valid polynomial in the direction the knob moved
	if (currentValue!= (int) newValue)
	{
		// Each search starts one step back toward the old value. For example, moving up from 19 to
		// 25 asks for the next valid polynomial larger than 24, and moving down to 25 asks for the
		// next one smaller than 26.
		if (currentValue < newValue)
			nextValidValue = getModelObject().nextValidPolynomialLargerThan((int)newValue - 1);
		else
			nextValidValue = getModelObject().nextValidPolynomialSmallerThan((int)newValue + 1);
		getModelObject().setPolynomial(nextValidValue);
	}
}
}
