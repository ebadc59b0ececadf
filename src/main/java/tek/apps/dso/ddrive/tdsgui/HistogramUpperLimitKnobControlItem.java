package tek.apps.dso.ddrive.tdsgui;

import tek.api.tds.menu.TDSKnobControlItem;

/**
  * A knob control for the histogram upper limit.
  */
public class HistogramUpperLimitKnobControlItem extends TDSKnobControlItem {

    double fieldMyValue = 0.0;

    public HistogramUpperLimitKnobControlItem() {}

    /**
     * @param lbl java.lang.String
     */
    public HistogramUpperLimitKnobControlItem(String lbl) {
        super(lbl);
    }

    /**
      * Returns the value of the upper limit.
      *
      * @return double - the value of the upper limit.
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
        getBridge().setKnobLabel("Upper Limit");
        getBridge().setKnobValue(getMyValue());
        getBridge().setKnobActive(true);
    }

    /**
      * Sets the value of the upper limit.
      */
    public void setMyValue(double myValue) {
        fieldMyValue = myValue;
    }

    /**
      * Sets the value of the upper limit.
      */
    protected void updateAssociatedProperty(double newValue) {
        setMyValue(newValue);
        show();
    }
}
