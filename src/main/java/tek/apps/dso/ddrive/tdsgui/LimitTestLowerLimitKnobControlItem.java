/*
 * Lets the general purpose knob edit the lower limit of the disk measurement's current algorithm.
 * initializeGpKnobControls sets the bridge's range, resolution, units and starting value from the
 * model. Knob turns come back through updateAssociatedProperty, and refreshKnobValue copies the
 * model's limit back onto the knob, but only while this item is active.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.api.tds.menu.TDSKnobControlItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.util.NumberToScientificFormatter;

public class LimitTestLowerLimitKnobControlItem extends TDSKnobControlItem
{
	private NumberToScientificFormatter fieldFormatter = new NumberToScientificFormatter(5);
public LimitTestLowerLimitKnobControlItem() {
	super();
}
public LimitTestLowerLimitKnobControlItem(String lbl) {
	super(lbl);
}
protected NumberToScientificFormatter getFormatter()
{
	return fieldFormatter;
}
protected DiskDriveAlgorithm getModelObject()
{
	// Looked up from the registry on every call instead of being cached, so the item follows
	// whichever algorithm the measurement reports at that moment.
	return (DiskDriveAlgorithm) DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getAlgorithm();
}
protected String getValueString()
{
	// Five-digit scientific text of the limit, with the model's units appended directly and no
	// space between them.
	return getFormatter().stringForValue(getModelObject().getLowerLimit()) + getModelObject().getValueUnits();
}
protected void initializeGpKnobControls()
{
	getBridge().setKnobOwner(this);
	getBridge().setKnobMinValue(getModelObject().getLimitTestRangeMin());
	getBridge().setKnobMaxValue(getModelObject().getLimitTestRangeMax());
	getBridge().setKnobResolution(getModelObject().getLimitTestResolution());
	getBridge().setKnobUnits(getModelObject().getValueUnits());
	getBridge().setKnobLabel("Lower Limit");
	getBridge().setKnobValue(getModelObject().getLowerLimit());
	// Activated last, once the range, resolution, units, label and value are all in place.
	getBridge().setKnobActive(true);
}
public void refreshKnobValue()
{
	if (isActive())
		this.getBridge().setKnobValue(getModelObject().getLowerLimit());
}
protected void updateAssociatedProperty(double newValue)
{
	getModelObject().setLowerLimit(newValue);
}
}
