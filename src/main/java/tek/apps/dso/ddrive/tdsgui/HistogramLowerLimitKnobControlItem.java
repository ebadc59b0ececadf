package tek.apps.dso.ddrive.tdsgui;

import tek.api.tds.menu.TDSKnobControlItem;

/**
  * A knob control for the histogram lower limit.
  */
public class HistogramLowerLimitKnobControlItem extends TDSKnobControlItem {

    double fieldMyValue = 0.0;

    public HistogramLowerLimitKnobControlItem() {}

    /**
     * @param lbl java.lang.String
     */
    public HistogramLowerLimitKnobControlItem(String lbl) {
        super(lbl);
    }

    /**
      * Returns the value of the lower limit.
      *
      * @return double - the value of the lower limit.
      */
    public double getMyValue() {
        return fieldMyValue;
    }

    protected String getValueString() {
        return String.valueOf(getMyValue());
    }

    protected void initializeGpKnobControls() {
        getBridge().setKnobOwner(this);
        getBridge().setKnobMinValue(-256.0);
        getBridge().setKnobMaxValue(256.0);
        getBridge().setKnobResolution(0.1);
        getBridge().setKnobUnits("");
        getBridge().setKnobLabel("Lower Limit");
        getBridge().setKnobValue(getMyValue());
        getBridge().setKnobActive(true);
    }

    /**
      * Sets the value of the lower limit.
      */
    public void setMyValue(double myValue) {
        fieldMyValue = myValue;
    }

    /**
      * Sets the value of the lower limit.
      */
    protected void updateAssociatedProperty(double newValue) {
        setMyValue(newValue);
        show();
    }
}
