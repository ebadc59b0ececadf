package tek.api.tds.menu;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.meas.utilities.HistogramExporter;
import tek.util.NumberToScientificFormatter;

public class HistogramValueStatusMenuItem
   extends TDSMenuItem
   implements PropertyChangeListener {
   
   private NumberToScientificFormatter aFormatter;
   
   
   /**
    * The object that provides the value associated with this menu.
    */
   private HistogramExporter fieldModelObject = null;
   
   
   /**
    * Class constructor.
    *
    * @param aLabel the label for this menu item
    * @param anObj the HistogramExporter whose selected value is shown
    */
   public HistogramValueStatusMenuItem(String aLabel, HistogramExporter anObj) {
      super(aLabel);
      aFormatter = new NumberToScientificFormatter(6);
      setModelObject(anObj);
      getModelObject().addPropertyChangeListener(this);
   }
   
   protected NumberToScientificFormatter getFormatter() {
      return aFormatter;
   }
   
   /**
    * What we want to display as the label for this menu item.
    *
    * @return  the label for this menu item.
    */
   public String getLabel() {
      return super.getLabel() + getStatusString();
   }
   
   protected HistogramExporter getModelObject() {
      return fieldModelObject;
   }
   
   /**
    * What we want to use as the status string for this menu item.
    *
    * @return  the status string for this menu item.
    */
   protected String getStatusString() {
      boolean displayDetails = getModelObject().isActive()
         && isCursorModeCorrect();
      String aResult;
      if (displayDetails) {
         double theSelectedValue = getModelObject().getSelectedValue();
         if (theSelectedValue < -1.0E+90)
             aResult = "?";
         else
             aResult =
                "\n" +
                getFormatter().stringForValue(theSelectedValue, 1.0) + " "
               + getModelObject().getValueUnits();
      } else
          aResult = "\n" + "?";
      return aResult;
   }
   
   /**
    * Is the cursor function set to V Bars or paired cursors?
    */
   protected boolean isCursorModeCorrect() {
      String funcString = ScopeProxyRegistry.getRegistry().
         getCursorSystemProxy().getFunction();
      boolean returnValue;
      if ((funcString.indexOf("VBA") >= 0) || (funcString.indexOf("PAI") >= 0))
          returnValue =
              true;
      else
          returnValue = false;
      return returnValue;
   }
   
   /**
    * What to do when notified that the value of whatever our model
    * object is has changed.
    */
   public void propertyChange(PropertyChangeEvent evt) {
      String evtName = evt.getPropertyName();
      if (!evtName.equals("selectedIndex"))
          if (!evtName.equals("exportedWaveform"))
              return;
      show();
   }
   
   protected void setModelObject(HistogramExporter anObj) {
      fieldModelObject = anObj;
   }
   
   public void show() {
      TDSMenu exactParent = (TDSMenu) getParent();
      if (exactParent.isActive())
          super.show();
   }
   
}
