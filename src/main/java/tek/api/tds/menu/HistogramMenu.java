package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.dso.meas.utilities.HistogramExporter;

public class HistogramMenu
   extends TDSMenu
   implements PropertyChangeListener {    // public class HistogramMenu
   
   /**
    * The object that provides the value associated with this menu.
    */
   private HistogramExporter fieldModelObject;
   
   
   /**
    * This is the Histogram that the autoscaling center/span adjustment
    * items will work with.
    */
   private AutoscalingHistogram targetHistogram;
   
   
   /**
    * Class constructor.
    */
   public HistogramMenu(String aLbl,
                        AutoscalingHistogram aHistogram,
                        HistogramExporter anExporter) {
      super(aLbl);
      initializeOn(aHistogram, anExporter);
   }
   
   public void actionPerformed(ActionEvent e) {
      getTargetHistogram().autoScale();
   }
   
   /**
    * What to do when we want to cause the label of the menu item that
    * invokes us to be changed.
    */
   protected void askParentToUpdateLabel() {
      // The parent is assumed to be a TDSMenuBar here.
      TDSMenuBar uglyHackCast = (TDSMenuBar) this.getParent();
      uglyHackCast.show(this);
   }
   
   public String getLabel() {
      HistogramExporter anObj = this.getModelObject();
      String infoString;
      if (anObj.getState().equals("Off"))
          infoString = "Off";
      else
          infoString = anObj.getDestinationName();
      String compositeLabel = super.getLabel() + "\n" + infoString;
      return compositeLabel;
   }
   
   protected HistogramExporter getModelObject() {
      return fieldModelObject;
   }    // protected HistogramExporter getModelObject()
   
   /**
    * This is the Histogram that the autoscaling center/span adjustment
    * items will work with.
    */
   protected AutoscalingHistogram getTargetHistogram() {
      return targetHistogram;
   }
   
   /**
    * Set up the menu.
    */
   public void initializeOn(AutoscalingHistogram aHistogram,
                            HistogramExporter hExporter) {
      TDSMenuItem autoScaleItem = new TDSMenuItem("Autoscale");
      autoScaleItem.addActionListener(this);
      add(new HistogramStateMenuItem("On/Off", hExporter));
      add(autoScaleItem);
      add(new HistogramCenterKnobControlItem("Center", aHistogram));
      add(new HistogramSpanKnobControlItem("Span", aHistogram));
      add(new HistogramDisplayResolutionMenuItem("Display\nResolution",
                                                 hExporter));
      add(new HistogramVerticalAxisMenuItem("Vertical\nDisplay", hExporter));
      add(new HistogramExportDestinationMenuItem("Store\nHistogram\nIn: ",
                                                 hExporter));
      add(new HistogramValueStatusMenuItem("Value at\nV Bar:", hExporter));
      setTargetHistogram(aHistogram);
      setModelObject(hExporter);
      getModelObject().addPropertyChangeListener(this);
   }    // public void initializeOn(AutoscalingHistogram aHistogram, HistogramExporter hExporter)
   
   /**
    * What to do when the model object tells us that the value has changed.
    */
   public void propertyChange(PropertyChangeEvent evt) {
      if (evt.getPropertyName().equals("histogramDestination"))
          askParentToUpdateLabel();
      else if (evt.getPropertyName().equals("histogramState"))
          askParentToUpdateLabel();
   }    // public void propertyChange(PropertyChangeEvent evt)
   
   protected void setModelObject(HistogramExporter anObj) {
      fieldModelObject = anObj;
   }    // protected void setModelObject(HistogramExporter anObj)
   
   
   /**
    * This is the Histogram that the autoscaling center/span adjustment
    * items will work with.
    */
   protected void setTargetHistogram(AutoscalingHistogram newValue) {
      targetHistogram = newValue;
   }    // protected void setTargetHistogram(AutoscalingHistogram newValue)
   
}     // public class HistogramMenu
