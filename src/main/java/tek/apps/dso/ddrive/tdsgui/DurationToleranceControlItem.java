/*
 * Binds the general-purpose knob to the duration tolerance of the Root_SNR_NLTS algorithm
 * registered as "NLTS Initial". initialize looks up that algorithm and listens for its property
 * changes. initializeGpKnobControls sets the knob range to 0 to 30 in steps of 1, with units "%".
 * Knob turns arrive through updateAssociatedProperty, which writes an int to the model. A
 * "durationTolerance" event from the model moves the knob back to the model value when this item
 * is active.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.beans.PropertyChangeEvent;

import tek.api.tds.menu.TDSKnobControlItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Root_SNR_NLTS;

/** 
  * A knob control for the duration tolerance of the NLTS measurement.
  */
public class DurationToleranceControlItem extends TDSKnobControlItem {

    private Root_SNR_NLTS fieldModelObject = null;

    public DurationToleranceControlItem() {
        this("");
    }

    public DurationToleranceControlItem(String lbl) {
        super(lbl);
        initialize();
    }

    protected Root_SNR_NLTS getModelObject() {
        return fieldModelObject;
    }

    /**
     * For example, a tolerance of 10 renders as "10 %".
     */
    protected String getValueString() {
        return String.valueOf(getModelObject().getTolerance()) + " %";
    }

    /**
      * Peforms local initialization.
      */
    protected void initialize() {
        DiskDriveModelRegistry modelRegistry;
        Root_SNR_NLTS aMeasAlgorithm;

        modelRegistry = DiskDriveModelRegistry.getRegistry();

        // Uses a different registry name than DiskDriveSnrMenu, which looks up "SNR", although
        // both cast to Root_SNR_NLTS.
        aMeasAlgorithm = 
            (Root_SNR_NLTS) (modelRegistry.getDiskMeasurement())
                    .getAlgorithmNamed("NLTS Initial");
        setModelObject(aMeasAlgorithm);
        // initialize is called from the String constructor, which the no-arg constructor delegates
        // to, so every instance registers as a listener.
        getModelObject().addPropertyChangeListener(this);
    }

    /**
      * Initializes the GpKnob.
      *
      */
    protected void initializeGpKnobControls() {
        // The owner is set before the other settings. The starting value is read from the model,
        // not cached.
        getBridge().setKnobOwner(this);
        getBridge().setKnobMinValue(0);
        getBridge().setKnobMaxValue(30);
        getBridge().setKnobResolution(1.0);
        getBridge().setKnobUnits("%");
        getBridge().setKnobLabel("Duration Tolerance");
        getBridge().setKnobValue(getModelObject().getTolerance());
        getBridge().setKnobActive(true);
    }

    /**
      * Recevies PropertyChangeEvents.
      *
      * @param evt the PropertyChangeEvent.
      */
    public void propertyChange(PropertyChangeEvent evt) {

        // Other property names are passed on to the superclass handling.
        if (evt.getPropertyName().equals("durationTolerance")) {
            // The knob value is pushed only while this item is active, but the displayed text is
            // refreshed in every case.
            if (isActive()) 
                getBridge().setKnobValue(getModelObject().getTolerance());
            show();
        } else {
            super.propertyChange(evt);
        }
    }

    protected void setModelObject(Root_SNR_NLTS modelObject) {
        fieldModelObject = modelObject;
    }

    /**
      * Updates the Root_SNR_NLTS duration tolerance.
      */
    protected void updateAssociatedProperty(double newValue) {
        // The cast truncates toward zero, so a knob value of 12.9 stores 12.
        int newTolerance = (int) (newValue);
        getModelObject().setTolerance(newTolerance);
        show();
    }
}
