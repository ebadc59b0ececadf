package tek.api.tds.menu;

import java.awt.AWTEvent;
import java.awt.event.ActionEvent;

/**
This subclass of TDSMenuOK was implemented to support
the DontAsk pattern.  It is built like the parent, 
but makes the following modifications to the behavior:
1) The menu is disabled and never shown.
2) The menu is NOT modal.
3) Action events are ignored.
*/

public class TDSMenuOKDontAsk extends TDSMenuOK {

	public TDSMenuOKDontAsk(String lbl, String text, int x1, int y1, int x2, int y2) {
		super(lbl, text, x1, y1, x2, y2);

		//
		// The OKDontAsk menu item shall be a non-modal dialog
		//
		modal = false;
		
		//
		// The menu is disabled
		// 
		setEnabled(false);
			
	}
	
	//
	// A single action causes the menu to deactivate, and no response is made to the
	// client application.
	//
	public void dispatchEvent(ActionEvent e) {
			
		//
		// Return to the grandparent menu
		//
		TDSMenuComponent.activeMenu = (TDSMenu)getParent().getParent();
		TDSMenuComponent.activeMenu.show();
	
	} // end of method dispatchEvent

	//
	// Since the menu item is not active, no action listeners are notified.
	//
	public void processActionEvent(ActionEvent e) {
	} // end of processActionEvent method

	//
	// since the menu item is not active, ignore any attempt to perform an action
	//
	public void processEvent(AWTEvent e) {
	} // end of processEvent method
	
	
	//
	// The menu is never shown, since its items are not enabled.
	//
	public void show() {
	}
	
}
