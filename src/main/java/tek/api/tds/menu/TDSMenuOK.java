package tek.api.tds.menu;

import java.awt.event.ActionEvent;

/**
	class TDSMenuOK is a simple menu that when created with a label
	will create 2 objects.  the first object is a menu item with
	the identity 'OK' in the tds menu.  The second item will
	be identified by 'CANCEL'
*/
public class TDSMenuOK extends TDSMenu {

	protected TDSMessageBox myMessageBox;

	public TDSMenuOK() {
		modal = true;
	} // end of constructor that has no parameters...

	public TDSMenuOK(String lbl, String text, int x1, int y1, int x2, int y2) {
		label = lbl;
		myMessageBox = new TDSMessageBox(x1, y1, x2, y2);
		myMessageBox.setText(text);
		myItems = new TDSMenuItem[25];
		add("OK");
		add("CANCEL");
		modal = true;
	} // end of constructor

	public void dispatchEvent(ActionEvent e) {
		switch (e.getID()) {
			case 450 : // OK
				myMessageBox.hide();
				super.dispatchEvent(e);
				TDSMenuComponent.activeMenu = (TDSMenu)getParent();
				TDSMenuComponent.activeMenu.show();
				
				break;

			case 451 : // CANCEL
				myMessageBox.hide();
				TDSMenuComponent.activeMenu = (TDSMenu)getParent();
				TDSMenuComponent.activeMenu.show();
				
				break;

			default :
				break;
		}
	} // end of method dispatchEvent

	public void processActionEvent(ActionEvent e) {
		if ((enabled) && (myActionListener != null)) {
			myActionListener.actionPerformed(e);
		}
	}

	public void show() {

		if (isActive()) {
			myMessageBox.show();
			super.show();
		}

	} // end of method show

} // end of class TDSMenuOK
