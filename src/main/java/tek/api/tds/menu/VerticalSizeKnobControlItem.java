package tek.api.tds.menu;

import tek.util.VerticalScalingStrategy;

public class VerticalSizeKnobControlItem extends TDSKnobControlItem
{
	private VerticalScalingStrategy fieldModelObject;
	
	public VerticalSizeKnobControlItem(
	String aLabel,
	VerticalScalingStrategy anObj)
	{
		super(aLabel);
		setModelObject(anObj);
	}// end of constructor with label


	protected VerticalScalingStrategy getModelObject()
	{
		return fieldModelObject;
	}// end of getModelObject method

	protected String getValueString()
	{
		return String.valueOf(getModelObject().getMaxHeight()) +" divs";
	}// end of getValueString method 
	
	
	
	protected void initializeGpKnobControls()
	{
		// Don't do anything if we already own the knob...
		if (this == getBridge().getKnobOwner())
		{
			return;
		}
		// Connect this item up first
		getBridge().setKnobOwner(this);
		getBridge().setKnobMinValue(0.5D);
		getBridge().setKnobMaxValue(8.0D);
        getBridge().setKnobResolution(0.5D);
		getBridge().setKnobUnits("divs");
		getBridge().setKnobLabel("Max Height");
		getBridge().setKnobValue(getModelObject().getMaxHeight());
		getBridge().setKnobActive(true);
	}// end of initializeGpKnobControls method

	protected void setModelObject(VerticalScalingStrategy modelObject)
	{
		fieldModelObject = modelObject;
	}// end of setModelObject method

	protected void updateAssociatedProperty(double newValue)
	{
		getModelObject().setMaxHeight(newValue);
		// update the label on the button...
		show();
	}// end of updateAssociatedProperty method

}// end of class VerticalSizeKnobControlItem definition
