/*
 * Knob model that keeps the knob value and the hysteresis of the registry's disk drive measurement
 * in step. The knob runs from 0.1 to 5.0 divs in steps of 0.1. Knob moves reach the measurement
 * through updateModelValue, and hysteresis property events from the measurement set the knob value
 * back.
 */
package tek.apps.dso.ddrive.ui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;

public class HysteresisKnobControllerModel extends tek.swing.support.KnobControllerModel 
					                       implements java.beans.PropertyChangeListener {
   private tek.dso.meas.ddrive.DiskDriveMeasurement diskDriveMeasurement;

public tek.dso.meas.ddrive.DiskDriveMeasurement getDiskDriveMeasurement() {
    if(diskDriveMeasurement == null) {
        diskDriveMeasurement = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
    }
    return diskDriveMeasurement;
}

protected void initialize() {
    setResolution(0.1);
    setMinimumValue(0.1);
    setMaximumValue(5.0);
    setUnits("divs");
    setValue(getDiskDriveMeasurement().getHysteresis());
    getDiskDriveMeasurement().addPropertyChangeListener(this);  
}

public void propertyChange(java.beans.PropertyChangeEvent evt) {
    if(evt.getPropertyName().equals("hysteresis")) {
      // The cast assumes the event's new value is a Double; any other type throws
      // ClassCastException.
      Double newValue = (Double) evt.getNewValue();
      setValue(newValue);
    }
}

public void setDiskDriveMeasurement(tek.dso.meas.ddrive.DiskDriveMeasurement newDiskDriveMeasurement) {
	diskDriveMeasurement = newDiskDriveMeasurement;
}

/**
 * Pushes a knob value into the measurement, skipping unchanged values.
 */
protected void updateModelValue(double aValue) {
    if(getDiskDriveMeasurement().getHysteresis() != aValue) {
        getDiskDriveMeasurement().setHysteresis(aValue);
    }
}
}
