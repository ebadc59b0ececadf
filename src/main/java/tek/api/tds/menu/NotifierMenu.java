package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tek.apps.dso.proxies.ScopeProxyRegistry;

public class NotifierMenu
   extends TDSMenu {    // public class NotifierMenu
   
   class OkListener
      implements ActionListener {
      
      public void actionPerformed(ActionEvent e) {
         performOkAction();
      }     // public void actionPerformed(ActionEvent e)
   }    // class OkListener
   
   
   /**
    * The one instance of this class used.
    */
   protected static NotifierMenu myNotifier = null;
   
   
   /**
    * The text for the main message box that appears when we are active.
    */
   private String message;
   
   /**
    * The message box that draws these things on the screen.
    */
   private TDSMessageBox messageBox;
   
   
   /**
    * Class constructor.
    */
   protected NotifierMenu() {
      super("Notifier");
      initialize();
   }     // protected NotifierMenu()
   
   /**
    * What to do any time this menu becomes the active menu.
    */
   public void activate() {
      // Don't do it if we are already active.
      if (getActiveMenu() != this) {
         setParent(getActiveMenu());
         super.activate();
         ScopeProxyRegistry.getRegistry().getScopeSystemProxy().setBell();
         getMessageBox().show();
      }     // if (getActiveMenu() != this)
   }     // public void activate()
   
   /**
    * The text for the main message box that appears when we are active.
    */
   public String getMessage() {
      return message;
   }    // public String getMessage()
   
   /**
    * The message box that draws these things on the screen.
    */
   protected TDSMessageBox getMessageBox() {
      return messageBox;
   }    // protected TDSMessageBox getMessageBox()
   
   /**
    * The means by which you get the one instance of this class.
    */
   public static NotifierMenu getNotifierMenu(String text) {
      if (myNotifier == null)
          myNotifier = new NotifierMenu();
      myNotifier.setMessage("\n " + text + "\n\n Press OK to remove this message.");
      ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setVariableToValue("error", text.replace('\n', ' '));
      return myNotifier;
   }     // public static NotifierMenu getNotifierMenu(String text)
   
   /**
    * Set up the menu.
    */
   protected void initialize() {
   
      TDSMenuItem okButton = new TDSMenuItem("OK");
      okButton.addActionListener(new OkListener());
      setMessageBox(new TDSMessageBox(74, 234, 475, 434));
      add(new TDSMenuItem());
      add(new TDSMenuItem());
      add(new TDSMenuItem());
      add(new TDSMenuItem());
      add(okButton);
      modal = true;
   }     // protected void initialize()
   
   /**
    * What to do when the OK button is activated.
    */
   protected void performOkAction() {
      if (getParent() != null) {
         getMessageBox().hide();
         getParent().activate();
      }     // if (getParent() != null)
   }     // protected void performOkAction()
   
   /**
    * The text for the main message box that appears when we are active.
    */
   public void setMessage(String newValue) {
      message = newValue;
      getMessageBox().setText(newValue);
   }     // public void setMessage(String newValue)
   
   /**
    * The message box that draws these things on the screen.
    */
   protected void setMessageBox(TDSMessageBox newValue) {
      messageBox = newValue;
   }    // protected void setMessageBox(TDSMessageBox newValue)
   
   /**
    * Controls where the message box for this menu appears.
    *
    * @param x1 x coordinate of upper-left of message box.
    *
    * @param y1 y coordinate of upper-left of message box.
    *
    * @param x2 x coordinate of lower-right of message box.
    *
    * @param y2 y coordinate of lower-right of message box.
    */
   public void setMessageBoxCoordinates(int x1, int y1, int x2, int y2) {
      getMessageBox().setX1(x1);
      getMessageBox().setY1(y1);
      getMessageBox().setX2(x2);
      getMessageBox().setY2(y2);
   }     // public void setMessageBoxCoordinates(int x1, int y1, int x2, int y2)
   
}     // public class NotifierMenu
