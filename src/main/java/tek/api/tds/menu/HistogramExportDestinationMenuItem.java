/*
 * Menu item that picks one of four reference destinations for a histogram exporter and keeps that
 * choice in step with the exporter in both directions. Activating the item copies its value into
 * the exporter. A property listener copies exporter "histogramDestination" changes back into the
 * item. show renders the label and current value into a menu slot through the registry's menu
 * proxy.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.apps.dso.proxies.MenuSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.meas.utilities.HistogramExporter;

public class HistogramExportDestinationMenuItem
   extends TDSMenuEnumItem
   implements PropertyChangeListener {
   private HistogramExporter fieldHistogramExporter;
   
   
   /**
    * Class constructor.
    */
   public HistogramExportDestinationMenuItem(String aLabel,
                                             HistogramExporter anObj) {
      setLabel(aLabel);
      // Must come before initialize, which reads the model object to register the listener and
      // fetch the starting value.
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
      String[] validValues = new String[] {"Ref1", "Ref2", "Ref3", "Ref4"};
      setEnums(validValues);
      getModelObject().addPropertyChangeListener(this);
      // Starts the item on the exporter's current destination so both sides agree before any
      // event.
      this.setValue(getModelObject().getDestinationName());
   }
   
   /**
    * What to do when the item is activated.
    *
    * @param e the ActionEvent that your method will respond to.
    */
   public void processActionEvent(ActionEvent e) {
      super.processActionEvent(e);
      getModelObject().setDestinationName(this.getValue());
   }
   
   /**
    * What to do when notified of a property change event.
    */
   public void propertyChange(PropertyChangeEvent evt) {
      // Only a differing new value is applied; an event caused by this item's own
      // processActionEvent already matches and is skipped.
      if (evt.getPropertyName().equals("histogramDestination"))
          if (false == this.getValue().equals((String) evt.getNewValue()))
              this.setValue((String) evt.getNewValue());
   }
   
   protected void setModelObject(HistogramExporter anObj) {
      fieldHistogramExporter = anObj;
   }
   
   public void show(int slot) {
      MenuSystemInterface aMenuSysProxy =
         ScopeProxyRegistry.getRegistry().getMenuSystemProxy();
      // For label Dest and value Ref2, builds a quoted string holding Dest, the escape marker,
      // Ref2, and the marker again, followed by a space.
      String aLabelString =
         "\"" + label + "\u001b@ " + getValue() + " \u001b@" + "\" ";
      aMenuSysProxy.setAppMenuItemLabel(slot, aLabelString);
   }
   
}
