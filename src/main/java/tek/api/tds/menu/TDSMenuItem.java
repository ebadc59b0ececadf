package tek.api.tds.menu;

import java.awt.AWTEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tek.apps.dso.proxies.MenuSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
	class TDSMenuItem represents an individual button on the
	TDS menu.  The item is identified by the string passed in
	as the label.

	Menuitems are also used with TDSSubMenu to create submenu objects
	that represent a menu item in a parent menu which then represents
	a submenu.
*/
public class TDSMenuItem extends TDSMenuComponent {

	/**
			The object to which a message is dispatched when this MenuItem is selected

	*/
	protected ActionListener myActionListener = null;

	/**
			the label of this MenuItem
	*/
	protected String label;

	protected boolean enabled = true;

	/**
			the default constructor generates a TDSMenuItem with an empty label
	*/
	public TDSMenuItem() {
		this.label = new String("");
	}

	/**
		constructor requires a String label
		@param lbl- Label for this MenuItem
	*/
	public TDSMenuItem(String lbl) {
		this.label = lbl;
	}

	/**
		Adds an object to which a message(ActionEvent) will be dispatched when this MenuItem is selected
		@param listener represents an object
	*/
	public void addActionListener(ActionListener listener) {
		if (myActionListener == null) // do not replace a listener
			{
			myActionListener = listener;
		}
	}

	public void dispatchEvent(ActionEvent e) {
		assumeOwnershipOfGpKnob();
		processActionEvent(e);
	}

	/**
		retrieve the label associated with this MenuItem
		@return the label of the MenuItem expressed as a String
	*/
	public String getLabel() {
		return label;
	}

	/**
		Client code may inquire as to whether this object
		(TDSMenuItem) is currently "active."  An item without
		a parent is active; otherwise it is active when its parent is.
		@return true if MenuItem is Active, false otherwise
	*/
	public boolean isActive() {
		boolean returnValue = true;
		if (getParent() != null) {
			returnValue = getParent().isActive();
		}
		return returnValue;
	}

	/**
		Checks to see if the menu item is enabled
		@return true if the MenuItem is enabled, false otherwise
	*/
	public boolean isEnabled() {
		return enabled;
	}

	/**
		@param e represents the triggering ActionEvent; when the item is enabled,
		a new ActionEvent with this item as source is sent to the ActionListener.
	*/
	public void processActionEvent(ActionEvent e) {
		if ((enabled) && (myActionListener != null)) {
			ActionEvent aNewEvent =
				new ActionEvent(this, 1, "foo");
			myActionListener.actionPerformed(aNewEvent);
		}
	}

	public void processEvent(AWTEvent e) {
		processActionEvent((ActionEvent) e);
	}

	/**
		Removes the passed in ActionListener from the list of objects to which messages (ActionEvent) will be dispatched
		@param listener represents the object that is to be removed from the listeners.
	*/
	public void removeActionListener(ActionListener listener) {
		if (myActionListener == listener) {
			myActionListener = null;
		}
	}

	/**
		Provides a mechanism for enabling/disabling this MenuItem
		@param tf true = enable, false = disable
	*/
	public void setEnabled(boolean tf) {
		enabled = tf;
	}

	/**
		sets the label associated with this MenuItem
		@param lbl the label of the MenuItem expressed as a String
	*/
	public void setLabel(String lbl) {
		label = lbl;
	}

	public void show() {
		if (isActive()) {
			TDSMenu myParentObject = (TDSMenu) getParent();
			int mySlot = myParentObject.getSlotForChild(this);
			if (-1 != mySlot) {
				show(mySlot);
			}
		} // end of verifying that this item is active..
	} // end of method show that has no parameters

	public void show(int slot) {
		if ((slot <= 5) && (slot > 0)) {
			MenuSystemInterface aMenuSysProxy =
				ScopeProxyRegistry.getRegistry().getMenuSystemProxy();
			aMenuSysProxy.setAppMenuItemLabel(
				slot,
				"\"" + getLabel() + "\" ");
		}
	}

} // end of class Menu Item
