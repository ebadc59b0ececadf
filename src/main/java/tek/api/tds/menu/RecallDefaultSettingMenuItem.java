package tek.api.tds.menu;

import java.awt.event.ActionEvent;

import tek.util.SaveRecallDispatcher;

/**
 * A simple menu item class that invokes a management object's
 * <code>recallDefaultState</code> method when activated. Noting that
 * definitions of the default state may differ greatly between
 * different kinds of objects, this class is supposed to work regardless
 * of the difference.
 *
 */
public class RecallDefaultSettingMenuItem
   extends TDSMenuItem {    // public class RecallDefaultSettingMenuItem
   
   /**
    * This is the object that this class will call for the services
    * that it provides, relying on polymorphism to get the correct
    * services.
    */
   SaveRecallDispatcher fieldModelObject;
   
   
   /**
    * Class constructor.
    */
   public RecallDefaultSettingMenuItem(String aLbl,
                                       SaveRecallDispatcher aModelObject) {
      super(aLbl);
      setModelObject(aModelObject);
   }     // public RecallDefaultSettingMenuItem(String aLbl, SaveRecallDispatcher aModelObject)
   
   
   /**
    * This is the object that this class will call for the services
    * that it provides, relying on polymorphism to get the correct
    * services.
    */
   protected SaveRecallDispatcher getModelObject() {
      return fieldModelObject;
   }    // protected SaveRecallDispatcher getModelObject()
   
   /**
    * What to do when our menu item is activated: recall the model
    * object's default state.
    *
    * @param e the ActionEvent that your method will respond to.
    */
   public void processActionEvent(ActionEvent e) {
      getModelObject().recallDefaultState();
   }     // public void processActionEvent(ActionEvent e) {
   
   
   /**
    * This is the object that this class will call for the services
    * that it provides, relying on polymorphism to get the correct
    * services.
    */
   protected void setModelObject(SaveRecallDispatcher aModelObject) {
      fieldModelObject = aModelObject;
   }    // protected void setModelObject(SaveRecallDispatcher aModelObject)
   
}     // public class RecallDefaultSettingMenuItem
