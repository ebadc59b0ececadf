package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.tds.util.TDSDisplayController;

public class MessageBoxPositionMenuItem
   extends TDSMenuEnumItem
   implements PropertyChangeListener {
   
   
   private TDSDisplayController modelObject;
   
   
   /**
    * Class constructor.
    *
    * @param anObj the TDSDisplayController that this object controls.
    */
   public MessageBoxPositionMenuItem(TDSDisplayController anObj) {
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
      String[] validSelections = new String[3];
      setLabel("Box Position");
      validSelections[0] = "Left";
      validSelections[1] = "Middle";
      validSelections[2] = "Right";
      setEnums(validSelections);
      setValue(getModelObject().getBoxPosition());
   }
   
   /**
    * What to do when the item is activated.
    *
    * @param e the ActionEvent that your method will respond to.
    */
   public void processActionEvent(ActionEvent e) {
      super.processActionEvent(e);
      getModelObject().setBoxPosition(getValue());
   }
   
   /**
    * What to do when notified of a property change event.
    */
   public void propertyChange(PropertyChangeEvent evt) {
      if (evt.getPropertyName().equals("boxPosition")) {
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
