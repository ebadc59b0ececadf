/*
 * A knob control that edits the sector sequencer's preamble duration in seconds. initialize takes
 * the sequencer from the model registry and seeds the formatter with its current duration.
 * initializeGpKnobControls sets up the knob from the sequencer, and updateAssociatedProperty
 * writes each knob value straight back to the sequencer and redraws. The displayed text comes from
 * the value held in the formatter, which this class sets in initialize and setDisplayValue.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.api.tds.menu.TDSKnobControlItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SectorSequencer;
import tek.util.NumberToScientificFormatter;

/**
 * Knob control for the preamble duration of the sector sequencer.
 */

public class PreambleDurationKnobControlItem extends TDSKnobControlItem {

  private SectorSequencer fieldSectorSequencer = null;
  private NumberToScientificFormatter fieldFormatter = null;

  public PreambleDurationKnobControlItem() {
    super();
    initialize();
  }

  public PreambleDurationKnobControlItem(String lbl) {
    super(lbl);
    initialize();
  }

  protected NumberToScientificFormatter getFormatter() {
    return fieldFormatter;
  }

  protected SectorSequencer getSectorSequencer() {
    return fieldSectorSequencer;
  }

  /**
   * Unlike the knob setup, this formats the stored value and does not reread the sequencer.
   */
  protected String getValueString() {
    return getFormatter().stringForValue() + "s";
  }

  protected void initialize() {
    DiskDriveModelRegistry modelRegistry = DiskDriveModelRegistry.getRegistry();
    setSectorSequencer(modelRegistry.getSectorSequencer());
    this.setFormatter(new NumberToScientificFormatter(6));
    getFormatter().setValueToConvert(
      new Double(getSectorSequencer().getPreambleDuration()));
  }

  protected void initializeGpKnobControls() {
    getBridge().setKnobOwner(this);
    // The knob spans 16 ns to 0.1 s in 4 ns steps; the 16 ns minimum is four of those steps.
    getBridge().setKnobMinValue(16.0e-9);
    getBridge().setKnobMaxValue(0.1);
    getBridge().setKnobResolution(4.0e-9);
    getBridge().setKnobUnits("s");
    getBridge().setKnobLabel("Preamble Duration");
    getBridge().setKnobValue(getSectorSequencer().getPreambleDuration());
    getBridge().setKnobActive(true);
  }

  public void setDisplayValue(double displayValue) {
    getFormatter().setValueToConvert(new Double(displayValue));
  }

  protected void setFormatter(NumberToScientificFormatter formatter) {
    fieldFormatter = formatter;
  }

  protected void setSectorSequencer(SectorSequencer mySequencer) {
    fieldSectorSequencer = mySequencer;
  }

  /**
   * The value is stored without conversion because the knob and the sequencer both use seconds;
   * show then redraws the control.
   */
  protected void updateAssociatedProperty(double newValue) {
    getSectorSequencer().setPreambleDuration(newValue);
    show();
  }
}
