package tek.apps.dso.ddrive.tdsgui;

import java.beans.PropertyChangeEvent;

import tek.api.tds.menu.TDSKnobControlItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;

/** 
  * A menu item control that changes the Hysteresis property of the model
  * object. The model object in this case is the DiskDriveMeasurement.
  */
public class HysteresisKnobControlItem extends TDSKnobControlItem {

    private DiskDriveMeasurement fieldModelObject = null;

    public HysteresisKnobControlItem() {
    }

    public HysteresisKnobControlItem(String lbl) {
        super(lbl);
        initialize();
    }

    protected DiskDriveMeasurement getModelObject() {
        return fieldModelObject;
    }

    protected double getMyValue() {
	return getModelObject().getHysteresis();
    }

    protected String getValueString() {
        return String.valueOf(getModelObject().getHysteresis()) + " divs";
    }

    protected void initialize() {
        DiskDriveModelRegistry modelRegistry;

        modelRegistry = DiskDriveModelRegistry.getRegistry();

        setModelObject(modelRegistry.getDiskMeasurement());
        getModelObject().addPropertyChangeListener(this);

    }

    /**
      * Initializes the GpKnob.
      *
      */
    protected void initializeGpKnobControls() {
        getBridge().setKnobOwner(this);
        getBridge().setKnobMinValue(0.1);
        getBridge().setKnobMaxValue(5);
        getBridge().setKnobResolution(0.1);
        getBridge().setKnobUnits("divs");
        getBridge().setKnobLabel("Hysteresis");
        getBridge().setKnobValue(getMyValue());
        getBridge().setKnobActive(true);
    }

    /**
      * Recevies PropertyChangeEvents.
      *
      * @param evt the PropertyChangeEvent.
      */
    public void propertyChange(PropertyChangeEvent evt) {
        
        if (evt.getPropertyName().equals("hysteresis")) {
            Double newValue = (Double) evt.getNewValue();
            if (isActive()) 
                getBridge().setKnobValue(newValue);
            show();
        } else {
            super.propertyChange(evt);
        }
    }

    protected void setModelObject(DiskDriveMeasurement modelObject) {
        fieldModelObject = modelObject;
    }

    /**
      * Updates the hysteresis property with the specified new value.
      *
      * @param newValue the new hysteresis value.
      */
    protected void updateAssociatedProperty(double newValue) {
	getModelObject().setHysteresis(newValue);
    }
}
