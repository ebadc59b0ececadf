package tek.apps.dso.ddrive.tdsgui;

import tek.api.tds.menu.TDSKnobControlItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Asperity;

/**
 * AsperityToleranceControlItem class description This item is a knob for setting the asperity threshold.
 */
public class AsperityToleranceControlItem extends TDSKnobControlItem
{
    /**
     * The Asperity algorithm that the receiver is interacting with.
     */
    private Asperity fieldModelObject = null;

    /**
     * Creates a new instance of the receiver used for creating a stub template. This object must not be used in 
     * the menu system.
     */
    public AsperityToleranceControlItem()
        {
        // This instance never calls initialize, so its model object stays null. getValueString,
        // initializeGpKnobControls and updateAssociatedProperty must not be used on it.
        new DurationToleranceControlItem("");
    }

    /**
     * Constructs a new AsperityToleranceControlItem
     * @param lbl The label.
     */
    public AsperityToleranceControlItem(String lbl)
        {
        super(lbl);
        // The model object is set only after super(lbl) returns.
        initialize();
    }

    /**
     * Gets the Asperity algorithm.
     * @return tek.dso.meas.ddrive.Asperity
     */
    protected Asperity getModelObject()
    {
        return fieldModelObject;
    }

    /**
     * Get the status string to display to the user in the menu item.
     * @return java.lang.String
     */
    protected String getValueString()
    {
        // Uses the default double-to-string form, e.g. a threshold of 0.5 shows as "0.5 V".
        return getModelObject().getThreshold() + " V";
    }

    /**
     * Called when a new instance of the receiver is constructed. Initializes the receivers properties.
     */
    protected void initialize()
        {
        DiskDriveModelRegistry modelRegistry = DiskDriveModelRegistry.getRegistry();
        Asperity aMeasAlgorithm =
                        (Asperity) modelRegistry.getDiskMeasurement().getAlgorithmNamed("Asperity");
        setModelObject(aMeasAlgorithm);
    }

    /**
     * Initializes the AsperityToleranceControlItem. Sets the GpKnob control parameters.
     */
    protected void initializeGpKnobControls()
        {
        // determine the defaults and limits
        getBridge().setKnobOwner(this);
        // The knob spans 0 to 10 V in 0.01 V steps, which is 1000 steps across the range.
        getBridge().setKnobMinValue(0.0);
        getBridge().setKnobMaxValue(10.0);
        getBridge().setKnobResolution(.01);
        getBridge().setKnobUnits("V"); //$NON-NLS-1$
        getBridge().setKnobLabel("Asperity Threshold"); //$NON-NLS-1$
        // The knob starts at the model's current threshold, so the model object must already be
        // set.
        getBridge().setKnobValue(getModelObject().getThreshold());
        getBridge().setKnobActive(true);
    }

    /**
     * Sets the modelObject.
     * @param modelObject The Asperity model object
     */
    protected void setModelObject(Asperity modelObject)
    {
        fieldModelObject = modelObject;
    }

    /**
     * Implemented on parent abstract function. Sets the asperity threshold and redraws the item.
     * @param newValue double
     */
    protected void updateAssociatedProperty(double newValue)
        {
        // The threshold is stored first, then the item is redrawn so the value string shows the
        // new value.
        getModelObject().setThreshold(newValue);
        show();
    }
}
