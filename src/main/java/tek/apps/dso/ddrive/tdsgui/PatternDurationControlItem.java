/*
 * A knob control that edits the NLTS Initial algorithm's frequency through its reciprocal, so the
 * knob and the display work in seconds of pattern duration. The formatter holds the displayed
 * value. initialize, getValueString, initializeGpKnobControls and the "patternDuration" listener
 * each refresh that value as 1/frequency, and updateAssociatedProperty writes a knob value back as
 * 1/duration. For example, a frequency of 1e6 Hz shows as 1e-6 s, and turning the knob to 2e-6 s
 * sets the frequency to 5e5 Hz.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.beans.PropertyChangeEvent;

import tek.api.tds.menu.TDSKnobControlItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Root_SNR_NLTS;
import tek.util.NumberToScientificFormatter;

/**
 * Knob control for the pattern duration, shown as the inverse of the
 * NLTS Initial frequency.
 */

public class PatternDurationControlItem extends TDSKnobControlItem {

  /**
   * Set once, in initialize, from the registry lookup.
   */
  private Root_SNR_NLTS fieldModelObject = null;
  private NumberToScientificFormatter fieldFormatter = null;

  public PatternDurationControlItem() {
    this("");
  }

  public PatternDurationControlItem(String lbl) {
    super(lbl);
    initialize();
  }

  protected NumberToScientificFormatter getFormatter() {
    return fieldFormatter;
  }

  protected Root_SNR_NLTS getModelObject() {
    return fieldModelObject;
  }

  protected String getValueString() {
    // The value is recomputed on every read, so the text follows frequency changes made elsewhere
    // even when no event arrives.
    setDisplayValue(1.0/getModelObject().getFrequency());
    return getFormatter().stringForValue() + "s";
  }

  protected void initialize() {
    DiskDriveModelRegistry modelRegistry = DiskDriveModelRegistry.getRegistry();

    // The cast expects the algorithm registered as "NLTS Initial" to be a Root_SNR_NLTS.
    Root_SNR_NLTS aMeasAlgorithm = (Root_SNR_NLTS) modelRegistry.getDiskMeasurement().getAlgorithmNamed("NLTS Initial");
    setModelObject(aMeasAlgorithm);
    getModelObject().addPropertyChangeListener(this);
    // The formatter must exist before setDisplayValue runs, because setDisplayValue writes into
    // it.
    this.setFormatter(new NumberToScientificFormatter(6));
    setDisplayValue(1.0/getModelObject().getFrequency());
  }

  /**
   * The knob spans 1 ns to 1 ms in 1 ns steps, which matches frequencies from 1 GHz down to 1 kHz.
   * The starting knob value is the duration just computed and stored in the formatter.
   */
  protected void initializeGpKnobControls() {
    setDisplayValue(1.0/getModelObject().getFrequency());
    getBridge().setKnobOwner(this);
    getBridge().setKnobMinValue(1.0e-9);
    getBridge().setKnobMaxValue(1.0e-3);
    getBridge().setKnobResolution(1.0e-9);
    getBridge().setKnobUnits("s");
    getBridge().setKnobLabel("Pattern Duration");
    getBridge().setKnobValue(getFormatter().getValueToConvert().doubleValue());
    getBridge().setKnobActive(true);
  }

  public void propertyChange(PropertyChangeEvent evt) {
    if (evt.getPropertyName().equals("patternDuration")) { //the model's pattern duration changed
      double newDuration = 1.0/getModelObject().getFrequency();
      setDisplayValue(newDuration);
      // The knob moves only while this control is active, but the display value updates either
      // way.
      if (isActive()) {
  	    getBridge().setKnobValue(newDuration);
      }
      show();
      return;
    }
    //otherwise pass it up to the superclass
    super.propertyChange(evt);
  }

  /**
   * Stores the value that getValueString formats, so initialize must have set the formatter first.
   */
  public void setDisplayValue(double displayValue) {
    getFormatter().setValueToConvert(new Double(displayValue));
  }

  protected void setFormatter(NumberToScientificFormatter formatter) {
    fieldFormatter = formatter;
  }

  protected void setModelObject(Root_SNR_NLTS modelObject) {
    fieldModelObject = modelObject;
  }

  /**
   * The knob value is turned back into a frequency; for example, 4e-9 s becomes 2.5e8 Hz.
   */
  protected void updateAssociatedProperty(double newValue) {
    double newFrequency = 1.0/newValue;
    getModelObject().setFrequency(newFrequency);
  }
}
