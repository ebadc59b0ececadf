package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.tds.util.TDSDisplayController;

public class MessageBoxVisibilityMenuItem
   extends TDSMenuEnumItem
   implements PropertyChangeListener {
   
   
   private TDSDisplayController modelObject;
   
   
   /**
    * Class constructor.
    *
    * @param anObj the TDSDisplayController that this item controls.
    */
   public MessageBoxVisibilityMenuItem(TDSDisplayController anObj) {
      setModelObject(anObj);
      initialize();
   }
   
   protected TDSDisplayController getModelObject() {
      return modelObject;
   }
   
   /**
    * Set up menu state.
    */
   protected void initialize() {
      String[] validSelections = new String[2];
      setLabel("Dialog Box");
      validSelections[0] = "On"; validSelections[1] = "Off";
      setEnums(validSelections);
      setValue(getModelObject().getBoxVisibility());
   }
   
   /**
    * What to do when the item is activated.
    *
    * @param e the ActionEvent that your method will respond to.
    */
   public void processActionEvent(ActionEvent e) {
      super.processActionEvent(e);
      getModelObject().setBoxVisibility(getValue());
   }
   
   /**
    * What to do when notified of a property change event.
    */
   public void propertyChange(PropertyChangeEvent evt) {
      if (evt.getPropertyName().equals("boxVisibility")) {
          String newValue = (String) evt.getNewValue();
          if (false == this.getValue().equals(newValue)) {
              this.setValue(newValue);
              show();
          }
      }
   }
   
   protected void setModelObject(TDSDisplayController newValue) {
      modelObject = newValue;
      modelObject.addPropertyChangeListener(this);
   }
   
}
