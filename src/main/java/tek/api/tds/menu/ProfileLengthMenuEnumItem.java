package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.util.ResultProfiler;

public class ProfileLengthMenuEnumItem
   extends TDSMenuEnumItem
   implements PropertyChangeListener {
   
   /**
    * The object that provides the value associated with this menu.
    */
   private ResultProfiler fieldModelObject;
   
   
   /**
    * Class constructor.
    */
   public ProfileLengthMenuEnumItem(String aLabel, ResultProfiler anObj) {
      setLabel(aLabel);
      setModelObject(anObj);
      initialize();
   }
   
   protected ResultProfiler getModelObject() {
      return fieldModelObject;
   }
   
   /**
    * Set up menu state.
    */
   protected void initialize() {
      int[] proposedChoices = new int[] {500, 1000, 2500, 5000, 15000};
      String[] validLengths = getModelObject().validLengths(proposedChoices);
      setParamID(0);
      setEnums(validLengths);
      getModelObject().addPropertyChangeListener(this);
      setValue(String.valueOf(getModelObject().getLength()));
   }
   
   /**
    * What to do when the item is activated.
    *
    * @param e the ActionEvent that your method will respond to.
    */
   public void processActionEvent(ActionEvent e) {
      Integer valueAsInteger = Integer.valueOf(getValue());
      super.processActionEvent(e);
      getModelObject().setLength(valueAsInteger);
   }
   
   /**
    * What to do when notified of a property change event.
    */
   public void propertyChange(PropertyChangeEvent evt) {
      if (evt.getPropertyName().equals("profilerLength")) {
          String newValueString = String.valueOf(getModelObject().getLength());
          if (false == this.getValue().equals(newValueString))
              setValue(newValueString);
      }
   }
   
   protected void setModelObject(ResultProfiler anObj) {
      fieldModelObject = anObj;
   }
   
}
