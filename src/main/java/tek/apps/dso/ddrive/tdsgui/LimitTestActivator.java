/*
 * Presents the TAA algorithm's limit-test flag as an ON/OFF menu choice and keeps the two in step
 * both ways. A menu selection is written to the model through processActionEvent. A
 * "limitTestFlag" property change from the model rewrites the menu value and redisplays it.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.api.tds.menu.TDSMenuEnumItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.TaaAlgorithm;

public class LimitTestActivator extends TDSMenuEnumItem implements PropertyChangeListener
{
	/**
	 * Set once in initialize to the algorithm named "TAA" from the registry's disk measurement;
	 * every later method dereferences it without a null check.
	 */
	TaaAlgorithm fieldModelObject = null;
	
public LimitTestActivator(String lbl, String[] enums, int pid, int current) {
	super(lbl, enums, pid, current);
	// Runs after the superclass constructor, so the enums passed in are replaced by ON/OFF and the
	// choice is reset to index 0 before the model's flag is applied.
	initialize();
}
protected String convertBooleanToOnOff(boolean aValue)
{
	if (aValue)
		return "ON";
	else
		return "OFF";
}
protected TaaAlgorithm getModelObject()
{
	return fieldModelObject;
}
protected boolean getValueAsBoolean(String aString)
{
	// Reads the menu's current value rather than the argument; only "On", in any letter case,
	// gives true.
	if (getValue().equalsIgnoreCase("On"))
		return true;
	else
		return false;
}
protected void initialize()
{
	String[] onOff = new String[2];
	onOff[0] = "ON";
	onOff[1] = "OFF";
	setEnums(onOff);
	setCurrentEnum(0);
	
	DiskDriveMeasurement aMeas = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
	setModelObject((TaaAlgorithm) aMeas.getAlgorithmNamed("TAA"));
	getModelObject().addPropertyChangeListener(this);
	
	setValue(convertBooleanToOnOff(getModelObject().isLimitTestOn()));
}
public void processActionEvent(ActionEvent e) 
{
	// The superclass handles the event first so that getValue already holds the new selection when
	// it is pushed to the model.
	super.processActionEvent(e);
	getModelObject().setLimitTestOn(getValueAsBoolean(getValue()));
}
public void propertyChange(PropertyChangeEvent evt) 
{
	if (evt.getPropertyName().equals("limitTestFlag"))
	{
		setValue(convertBooleanToOnOff(getModelObject().isLimitTestOn()));
		show();
	}
}
protected void setModelObject(TaaAlgorithm anObj)
{
	fieldModelObject = anObj;
}
}
