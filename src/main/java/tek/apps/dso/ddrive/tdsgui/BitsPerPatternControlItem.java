package tek.apps.dso.ddrive.tdsgui;

import java.beans.PropertyChangeEvent;

import tek.api.tds.menu.TDSKnobControlItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Root_SNR_NLTS;

/**
 * BitsPerPatternControlItem
 */
public class BitsPerPatternControlItem extends TDSKnobControlItem
{
    int fieldMyValue = 1;
    Root_SNR_NLTS fieldModelObject = null;

    /**
     * Constructor.
     */
    public BitsPerPatternControlItem(String lbl)
        {
        super(lbl);
        initialize();
    }

    /*************************************************************
     * Method Name: getModelObject
     * Description:
     * 	Purpose: 	Return the model object associated with this item
     *************************************************************/
    protected Root_SNR_NLTS getModelObject()
    {
        return fieldModelObject;
    }

    /*************************************************************
     * Method Name: getValueString
     * Description: Called by parent when redraw is called
     * @return java.lang.String
     *************************************************************/
    protected String getValueString()
    {
        return String.valueOf(getModelObject().getSeqLength());
    }

    /*************************************************************
     * Method Name: initialize
     * Description: Called by the constructor
     *************************************************************/
    protected void initialize()
        {
        DiskDriveModelRegistry modelRegistry = DiskDriveModelRegistry.getRegistry();
        Root_SNR_NLTS aMeasAlgorithm =
                        (Root_SNR_NLTS) modelRegistry.getDiskMeasurement().getAlgorithmNamed("SNR");
        setModelObject(aMeasAlgorithm);
        getModelObject().addPropertyChangeListener(this);
    }

    /*************************************************************
     * Method Name: initializeGpKnobControls
     * Description: Sets the GpKnob control parameters.
     *************************************************************/
    protected void initializeGpKnobControls()
        {
        // determine the defaults and limits
        getBridge().setKnobOwner(this);
        getBridge().setKnobMinValue(1.0);
        getBridge().setKnobMaxValue(8191.0);
        getBridge().setKnobResolution(1.0);
        getBridge().setKnobUnits(""); //$NON-NLS-1$
        getBridge().setKnobLabel("Bits per Pattern"); //$NON-NLS-1$
        getBridge().setKnobValue(getModelObject().getSeqLength());
        getBridge().setKnobActive(true);
    }

    /**
     * Updates the knob and the display when the bits per pattern change.
     **/
    public void propertyChange(PropertyChangeEvent evt)
        {
        if (evt.getPropertyName().equals("bitsPerPattern"))
        {
            if (isActive())
            {
                getBridge().setKnobValue(getModelObject().getSeqLength());
            }
            show();
        }
        else
        {
            super.propertyChange(evt);
        }
    }

    /*************************************************************
     * Method Name: setModelObject
     * Description:
     * @param modelObject tek.dso.meas.ddrive.Root_SNR_NLTS
     *************************************************************/
    public void setModelObject(Root_SNR_NLTS modelObject)
    {
        fieldModelObject = modelObject;
    }

    /*************************************************************
     * Method Name:  updateAssociatedProperty
     * Description:
     * Called by the super class (TDSKnobControl) when the knob
     * position is changed. This method should set the value of the
     * associated model. The value to be set will be passed in.
     * @param newValue double
     *************************************************************/
    protected void updateAssociatedProperty(double newValue)
        {
        getModelObject().setSeqLength((int) newValue);
    }
}
