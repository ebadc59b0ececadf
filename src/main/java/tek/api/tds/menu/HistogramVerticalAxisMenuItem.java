package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.dso.meas.utilities.HistogramExporter;

public class HistogramVerticalAxisMenuItem
   extends TDSMenuEnumItem implements PropertyChangeListener {
   private HistogramExporter fieldHistExportObject;


   /**
    * Class constructor.
    */
   public HistogramVerticalAxisMenuItem(String aLabel, HistogramExporter aHistExport) {
      setLabel(aLabel);
      setHistExport(aHistExport);
      initialize();
   }

   public HistogramExporter getHistExport() {
      return fieldHistExportObject;
   }

   /**
    * Set up menu state.
    */
   protected void initialize() {
      String[] validValues = new String[] {"Linear", "Log"};
      setEnums(validValues);
      getHistExport().addPropertyChangeListener(this);
      this.setValue(getHistExport().getVerticalAxis());
   }

   /**
    * What to do when the item is activated.
    *
    * @param e the ActionEvent that your method will respond to.
    */
   public void processActionEvent(ActionEvent e) {
      super.processActionEvent(e);
      getHistExport().setVerticalAxis(this.getValue());
   }

   /**
    * What to do when notified of a property change event.
    */
   public void propertyChange(PropertyChangeEvent evt) {
      if (evt.getPropertyName().equals("histogramVAxis"))
          if (false == this.getValue().equals((String) evt.getNewValue()))
              this.setValue((String) evt.getNewValue());
   }

   public void setHistExport(HistogramExporter anObject) {
      fieldHistExportObject = anObject;
   }

}
