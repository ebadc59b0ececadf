package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.HistogramExporter;

public class HistogramStateMenuItem
   extends TDSMenuEnumItem implements PropertyChangeListener {
   private HistogramExporter fieldHistogramExporter;


   /**
    * Class constructor.
    */
   public HistogramStateMenuItem(String aLabel, HistogramExporter anObj) {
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
      String[] validValues = new String[] {"On", "Off"};
      setEnums(validValues);
      getModelObject().addPropertyChangeListener(this);
      this.setValue(getModelObject().getState());
   }

   /**
    * What to do when the item is activated.
    *
    * @param e the ActionEvent that your method will respond to.
    */
   public void processActionEvent(ActionEvent e) {
      super.processActionEvent(e);
      getModelObject().setState(this.getValue());
   }

   /**
    * What to do when notified of a property change event.
    */
   public void propertyChange(PropertyChangeEvent evt) {
      if (evt.getPropertyName().equals("histogramState"))
          if (false == this.getValue().equals((String) evt.getNewValue()))
              this.setValue((String) evt.getNewValue());
   }

   protected void setModelObject(HistogramExporter anObj) {
      fieldHistogramExporter = anObj;
   }

}
