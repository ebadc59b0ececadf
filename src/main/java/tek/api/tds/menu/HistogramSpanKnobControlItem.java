package tek.api.tds.menu;

import java.beans.PropertyChangeEvent;

import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.util.NumberToScientificFormatter;

public class HistogramSpanKnobControlItem
   extends TDSKnobControlItem {
   
   /**
    * The object we use for formatting resolution values.
    */
   private NumberToScientificFormatter fieldFormatter;
   
   
   /**
    * The AutoscalingHistogram that our instances of this class display and
    * manipulate.
    */
   private AutoscalingHistogram fieldModelObject;
   
   public HistogramSpanKnobControlItem(String lbl, AutoscalingHistogram anObj) {
      super(lbl);
      fieldFormatter = new NumberToScientificFormatter(6);
      setModelObject(anObj);
      anObj.addPropertyChangeListener(this);
   }
   
   protected NumberToScientificFormatter getFormatter() {
      return fieldFormatter;
   }
   
   protected double getMaximumValue() {
      return getModelObject().getCenterSpanSelector().getMaxSpanValueFor(
         getModelObject());
   }
   
   protected double getMinimumValue() {
      return getModelObject().getCenterSpanSelector().getMinSpanValueFor(
         getModelObject());
   }
   
   protected AutoscalingHistogram getModelObject() {
      return fieldModelObject;
   }
   
   protected double getMyValue() {
      return getModelObject().getBaseSpan();
   }
   
   protected double getResolution() {
      String dataUnits = getUnits();
      if (dataUnits.equals("s"))
          return 0.000000000005;
      else if (dataUnits.equals("Hz"))
          return 1.0;
      else
          return 0.1;
   }
   
   protected String getUnits() {
      return getModelObject().getValueUnits();
   }
   
   /**
    * Platform-independent protocol for use by knob.
    */
   protected String getValueString() {
      return getFormatter().stringForValue(getMyValue(), getResolution())
         + getUnits();
   }
   
   /**
    * What to do when our menu item becomes the active menu item.
    * Overridden in order to assume ownership of the knob.
    */
   protected void initializeGpKnobControls() {
      if (this == getBridge().getKnobOwner())
          return;
      getBridge().setKnobOwner(this);
      getBridge().setKnobMinValue(getMinimumValue());
      getBridge().setKnobMaxValue(getMaximumValue());
      getBridge().setKnobResolution(getResolution());
      getBridge().setKnobUnits(getModelObject().getValueUnits());
      getBridge().setKnobLabel("Span");
      getBridge().setKnobValue(getMyValue());
      getBridge().setKnobActive(true);
   }
   
   /**
    * What to do when notified of a property change event.
    */
   public void propertyChange(PropertyChangeEvent evt) {
      String evtName = evt.getPropertyName();
      super.propertyChange(evt);
      if (evtName.equals("histogramAutoScale")
          || evtName.equals("histogramSpan"))
          show();
   }
   
   protected void setModelObject(AutoscalingHistogram modelObject) {
      fieldModelObject = modelObject;
   }
   
   /**
    * Pass the knob value on to the histogram as its span.
    */
   protected void updateAssociatedProperty(double newValue) {
      getModelObject().setBaseSpan(newValue);
   }
   
}
