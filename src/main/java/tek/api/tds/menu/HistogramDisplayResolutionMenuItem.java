package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.HistogramExporter;

public class HistogramDisplayResolutionMenuItem
   extends TDSMenuEnumItem
   implements PropertyChangeListener {
   private HistogramExporter fieldHistogramExporter;
   
   
   /**
    * Class constructor.
    */
   public HistogramDisplayResolutionMenuItem(String aLabel,
                                             HistogramExporter anObj) {
      setLabel(aLabel);
      setModelObject(anObj);
      initialize();
   }
   
   protected HistogramExporter getModelObject() {
      return fieldHistogramExporter;
   }
   
   /**
    * Set up menu state.
    */
   protected void initialize() {
      String[] validValues = new String[] {"High", "Medium", "Low"};
      setEnums(validValues);
      getModelObject().addPropertyChangeListener(this);
      this.setValue(getModelObject().getDisplayResolution());
   }
   
   /**
    * What to do when the item is activated.
    *
    * @param e the ActionEvent that your method will respond to.
    */
   public void processActionEvent(ActionEvent e) {
      super.processActionEvent(e);
      getModelObject().setDisplayResolution(getValue());
      getModelObject().updateExportHistogram();
      getModelObject().exportHistogramWaveform();
   }
   
   /**
    * What to do when notified of a property change event.
    */
   public void propertyChange(PropertyChangeEvent evt) {
      if (evt.getPropertyName().equals("histogramResolution"))
          if (false == getValue().equals((String) evt.getNewValue()))
              this.setValue((String) evt.getNewValue());
   }
   
   protected void setModelObject(HistogramExporter anObj) {
      fieldHistogramExporter = anObj;
   }
   
}
