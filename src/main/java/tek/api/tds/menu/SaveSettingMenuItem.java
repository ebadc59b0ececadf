/*
 * Menu item that, on each click, tells its SaveRecallDispatcher to save the current state,
 * skipping the superclass click handling.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;

import tek.util.SaveRecallDispatcher;

public class SaveSettingMenuItem extends TDSMenuItem {
	/**
	 * Package-private, so other classes in this package can reach the dispatcher without the
	 * getter.
	 */
	SaveRecallDispatcher fieldModelObject;

	public SaveSettingMenuItem(String aLbl, SaveRecallDispatcher aModelObject) {
		super(aLbl);
		setModelObject(aModelObject);
	}
	protected SaveRecallDispatcher getModelObject() {
		return fieldModelObject;
	}
	public void processActionEvent(java.awt.event.ActionEvent e) {
		getModelObject().saveState();
	}
	protected void setModelObject(SaveRecallDispatcher aModelObject) {
		fieldModelObject = aModelObject;
	}
}
