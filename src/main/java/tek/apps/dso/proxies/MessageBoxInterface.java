package tek.apps.dso.proxies;

import tek.api.tds.menu.TDSMessageBox;

/**
 *
 * The implementation of this interface must provide functionality for every
 *	method of this class.
 *
*/
public interface MessageBoxInterface {
	/**
	 *	Hides the menu and analysis screen from view
	 */
	public void hide();

	/**
	 *	Shows the menu and analysis screen
	 */
	public void show();

	/**
	 *	Terminates the display of the menu
	 */
	public void terminateDisplay();

	/**
	 *	Removes the wait icon from the screen
	 */
	public void closeWaitIcon();

	/**
	 *	Enables this class.  Any input events will be processed.
	 */
	void enable();

	/**
	 *	Disables this class.  Any input events will be ignored.
	 */
	void disable();

	/**
	 *	Reshapes this class to the location and size on the screen.
	 */
	public void reshape(int x, int y, int width, int height);

	/**
	 *	Determines whether this component will be displayed with an opaque
	 *	background.
	 */
	public boolean isOpaque();
	
	/**
	 *	Sets the owner menu for this message box
	 */
	public void setOwner(TDSMessageBox owner);
	
	/**
	 *	Returns the owner menu for this message box
	 */
	public TDSMessageBox getOwner();
	
	/**
	 *	Sets the contents of the MessageBox object
	 */
	public void setContents(String contents);
	
	/**
	 *	Returns the contents of the MessageBox object
	 */
	public String getContents();
	
	/**
	 *	Disables the MessageBox object
	 */
	public void appMenuActivated();
	
	/**
	 *	Enables the MessageBox object
	 */
	public void appMenuDeactivated();
	
	/**
	 *	Sets this panel to be opaque or transparent
	 */
	public void setOpaque(boolean opaque);
	
	/**
	 *	Checks if the MessageBox object is enabled
	 */
	public boolean isEnabled();
}
