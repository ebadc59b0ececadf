package tek.api.tds.menu;

import java.awt.event.ActionEvent;

import tek.apps.dso.proxies.ApplicationBridgeInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * The base class for all frame constructs that are necessary to draw menus
 * to this specific DSO.  The <code>ApplicationBridge</code>
 *  class and its associated proxy objects are used for communication with
 *  the centralized scope code.
 */
public abstract class TDSMenuComponent
{
	
	// The menu currently receiving events; null until a menu is activated
	static TDSMenu activeMenu = null;
	private static boolean knobUsageOverridden = false;

	private TDSMenuComponent myParent = null;

	/**
	* 'Activating' a menu usually means 'putting it on the screen, updating
	* labels and checkmarks, etc'
	*/
	public void activate()
	{
		
	}
	protected void activateForChild(  TDSMenu aMenu )
	{
    	activeMenu = aMenu;
	}
	/**
	* 'Assuming Ownership' means that you want to assume control of the 
	* knob for normal actions like color changes, etc.
	*/
	public void assumeOwnershipOfGpKnob()
	{
		if(!isKnobUsageSuppressed() )
		{
			getBridge().setKnobOwner(null);  // OK WE'RE TAKING OWNERSHIP
		}
	}
	/**
	* 'Deactivating' a menu usually means 'removing it from the screen, updating
	* labels and checkmarks, etc'
	*/
	public void deactivate()
	{
		
	}
	/**
	* 'Dispatching Events' means that you want to delegate the evenet to a child
	* within the component or to this component's local event handling
	*/
	public void dispatchEvent( ActionEvent e)
	{
		
	}
	protected TDSMenu getActiveMenu()
	{
        return activeMenu;
	}
	protected String getBlue() {
		return "\u001b4";
	}
   
	protected ApplicationBridgeInterface getBridge() {
		return 
			ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy();
	}

	protected String getBrightBlue() {
		return "\u001b<";
	}
	protected String getBrightOrange() {
		return "\u001b9";
	}
	protected String getDarkBlue() {
		return "\u001b=";
	}
	protected String getDarkTan() {
		return "\u001b;";
	}
	protected String getGreen() {
		return "\u001b2";
	}
	protected String getMagenta() {
		return "\u001b6";
	}
	protected String getOffWhite() {
		return "\u001b>";
	}
	public TDSMenuComponent getParent() {
		return myParent;
	}
	protected String getPurple() {
		return "\u001b5";
	}
	protected String getRed() {
		return "\u001b:";
	}
	protected String getTan() {
		return "\u001b7";
	}
	protected String getWhite() {
		return "\u001b1";
	}
	protected String getYellow() {
		return "\u001b3";
	}
    
	abstract protected boolean isActive();
    
    public boolean isActiveMenu(TDSMenu aMenu)
    {
        return (activeMenu == aMenu);
    }

	protected boolean isAppMenuActivatedEvent(ActionEvent evt)
	{
		return (evt.getID() == 470);
	}
	protected boolean isAppMenuDeactivatedEvent(ActionEvent evt)
	{
		return (evt.getID() == 471);
	}
	// bottom button events are IDs 460 through 466
	protected boolean isBottomButtonEvent(int anIndex)
	{
		return (anIndex > 459)&&(anIndex < 467);
	}
	protected boolean isKnobChangedEvent(ActionEvent anEvent)
	{
		return (anEvent.getID() == 468);
	}
	
	/** 
	* Return the value of the boolean flag indicating that the subject 
	* menu system doesn't want to use the knob 
	*/
	protected boolean isKnobUsageSuppressed()
	{
		return knobUsageOverridden;
	}

	protected boolean isMenu()
	{
		return false;
	}

	public boolean isSelectedChild(TDSMenuComponent c)
	{
		return true;
	}
		   
	/**
	 * Does nothing by default; subclasses handle the event here.
	 */
	public void processActionEvent( ActionEvent e ) 
	{
		
	}
    
	public void setParent(TDSMenuComponent parent)
	{
		myParent = parent;
	}
    /**
    *  'Showing' an abstract form used to show the entire menu structure series
    *  of menus and submenus, etc.
    *  Whereas, 'Show' means to show the entire contents of the TDSMenu
    *  that it controls, NOT to activate (put on screen) TDSMenu---The result is 
    *  that it doesn't affect labels on anything except the level of the TDSMenu
    *  subclass.  
    */
	public void show()
	{
		
	}
    /**
    *  Shows the given component; does nothing by default.
    */
	public void show(TDSMenuComponent c)
	{
		
	}
    /**
     * Suppresses the usage of knob within apps menu system.  Note, this is a
	 * 'static' method, so it applies to all menu components.
     */
	public static void suppressKnobUsage()
	{
		knobUsageOverridden = true;
	}
} // end class definer
