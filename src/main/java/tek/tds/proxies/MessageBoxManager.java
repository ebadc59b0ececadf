package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.api.tds.menu.TDSMessageBox;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.MessageBoxInterface;

/****************************************************************************

	class MessageBoxManager
		This class manages the precious TDS message box resource.

		A TDSMessageBox which wants to use the message box must request 
		ownership by calling setOwner().   If
		some other TDSMessageBox currently owns the message box, it
		will be given a call to its releaseMessageBox() method.
		
		The user of a message box has to set the geometry and contents
		of the message box & then call show() to actually popup the 
		message box.  The geometry accessors are protected and
		are used only by this class.

		The hide() can be called to clear the visible message from the
		instrument.


	@see tek.apps.dso.proxies.MessageBoxInterface
	@see tek.apps.dso.proxies.ScopeProxyRegistry
	@see tek.api.tds.menu.TDSMessageBox

****************************************************************************/
public class MessageBoxManager extends AbstractGpibProxy implements MessageBoxInterface
{

/*
*****************************************************************************
*                         PRIVATE DATA
*****************************************************************************
*/
	// field which indicates whether the message box is currently displayed
	private boolean active = false;
	// field which indicates the currently visible message box contents
	private String contents = "";
	// field which indicates whether the msg box is opaque or not
	private boolean opaque = true;
	// field which refers to the current owner of the msg box
	private TDSMessageBox owner;
	// fields to store the msg box geometry
	private int fieldXCoord = 0;
	/**
	 * Defaults give a 50 by 50 box at the origin until reshape() is called.
	 */
	private int fieldYCoord = 0;
	private int fieldWidth = 50;
	private int fieldHeight = 50;

	// flag that indicates whether message box operations will fly or not
	private boolean fieldEnabled = true;

/*
*****************************************************************************
*                         PUBLIC METHODS
*****************************************************************************
*/
	/**
	 * Constructor records a reference to the device handle
	 * and performs any other initializations.
	 * 
	 * @param aDevice The handle of the GpibDevice instance used
	 * to communication with the TDS.
	 */
	public MessageBoxManager(GpibDevice aDevice)
	{
			setDevice(aDevice);
	}

	/**
	 * This method is triggered by a menu event.
	 * It simply passes the menu on to the current
	 * message box owner.  Checks first to ensure that
	 * a message box owner exists.
	 */
     public void appMenuActivated()
	 {

		    // Menu events that arrive while there is no owner are dropped.
		    if (getOwner() != null)
		    {
			    getOwner().appMenuActivated();
			}
       
	 }

	/**
	 * This method is triggered by a menu event.
	 * It simply passes this menu deactivation to the 
	 * current message box owner.  Does not act if
	 * the owner is currently null.
	 */
     public void appMenuDeactivated()
	 {
		    if (getOwner() != null)
			{
				getOwner().appMenuDeactivated();
			}
	 }

	/**
	 * Method closeWaitIcon closes the wait icon on the instrument.
	 */
	public void closeWaitIcon()
	{
		getDevice().send("WAITICON CLOSE");
	}
       
	/**
	 * Method disable causes the message box to turn off
	 * and to refuse all operations until it is re-enabled.
	 */
	public void disable()
	{
		// The flag is cleared before hiding. hide() does not check it, so the box is still turned
		// off, and only show() is refused afterwards.
		fieldEnabled = false;
		
		// With no owner the box is not hidden here.
		if (getOwner() != null)
		{
			hide();
		 }
	}
       
	/**
	 * Turns message box operations back on after a disable.
	 * @see disable
	 */
	public void enable()
	{
		fieldEnabled = true;
		if (getOwner() != null)
		{
			// Enabling does not show the box by itself; the current owner is asked to set it up
			// again.
			getOwner().initializeMessageBox();
		}
	}
       
	// accessor for message box contents;
	public String getContents()
	{
		return contents;
    }

	// accessor for message box height;
	protected int getHeight()
	{
		return fieldHeight;
    }

	// helper method to derive the opaque keyword string
	// used when composing the message box command
	protected String getOpaqueString()
	{
		// Maps the opaque flag to the ON/OFF argument of MESSAGE:OPAQUE; it is read only when
		// show() first activates the box.
		String aString;
		// convert the boolean flag to an ON/OFF string
		// used by the MESSAGE:OPAQUE command.
		if (this.isOpaque() == true)    {
			aString = "ON";
		}
		else    {
			aString = "OFF";
		 }
		return aString;
    }


	/**
	 * Tells who currently has the lock for this message box.
	 * @return the owner of this message box, or null, if no one
	 * has registered a lock with us.
	 */
	public TDSMessageBox getOwner()
	{
		return owner;
    }

	// accessor for message box width;
	protected int getWidth()
	{
		return fieldWidth;
    }

	// accessor for message box X coordinate
	protected int getXCoord()
	{
		return fieldXCoord;
    }

	// accessor for message box Y coordinate
	protected int getYCoord()
	{
		return fieldYCoord;
    }

	/**
	 * Method closes the visible message box in the TDS.
	 * It also sets the state to "inactive".
	 */
    public void hide()
	{
		// Sent even when the box is already hidden; the stored contents are kept for the next
		// show().
		getDevice().send("MESSAGE:STATE OFF ");
		setActive(false);
    }

	// accessor returning this message box's active state.
	protected boolean isActive()
	{
		return active;
    }

	// access method that indicates if the message box can operate
	public boolean isEnabled()
	{
		return fieldEnabled;
    }

	/**
	 * Accessor for the opaque field.
	 * 
	 * @return true implies the message box displays opaque,
	 * false implies that it is transparent.
	 */
	public boolean isOpaque()
	{
		return opaque;
    }

	/**
	 * This method allows the owner to set the geometry of the
	 * message box.
	 * 
	 * @param x the upper left corner in the horizontal axis 
	 * @param y the upper left corner in the vertical axis
	 * @param width the width of the box specified in pixels
	 * @param height the height of the box specified in pixels
	 */

	public void reshape(int x, int y, int width, int height)
	{
			// Hide an active box while its geometry changes.
			if (isActive())
			{
				// The command is sent directly rather than through hide() so the active flag stays
				// true; hide() would clear it, and the check below would then never show the box
				// again.
				getDevice().send("MESSAGE:STATE OFF ");
			 }
			
			// Update our local copies of the box geometry
			setXCoord(x);
			setYCoord(y);
			setWidth(width);
			setHeight(height);

			// If the messagebox was previously active, reactivate
			// it with these new box coordinates.
			
			if (isActive())
			{
				// Only the geometry is sent again here; show() is not called, so the text already
				// on the instrument is what reappears.
				updateMessageBoxCoordinates();
				getDevice().send("MESSAGE:STATE ON ");
			}
	}

	/**
	 * Accessor used internally to set activity level for this
	 * message box.
	 * 
	 * @param aBoolean the state of this message box:  "visible" = active
	 */
	protected void setActive(boolean aBoolean)
	{
		active = aBoolean;
    }

	/**
	 * Accessor for the message box contents field.
	 * 
	 * @param aString the contents to be put into the message box.
	 * can contain '\n' embedded characters which force the message to wrap.
	 */
	public void setContents(String aString)
	{
		// Stored only; nothing reaches the instrument until show() is called.
		contents = aString;

    }

	/**
	 * Accessor which sets the height of the message box.
	 * protected to ensure that only this object can use the modifier to
	 * change the message box geometry.
	 * @param height the new height value
	 */

	protected void setHeight(int height)
	{
		fieldHeight = height;
    }

	/**
	 * Accessor used by the client to change the opaque state of the message box.
	 * 
	 * @param aBoolean if true, turns the opaque state on
	 */

	public void setOpaque(boolean aBoolean)
	{

		// Automatically update the opaque state of active message boxes
		if (isActive()) {
		    // hide() clears the active flag, so the show() below takes its first-activation path
		    // and sends the new opacity along with the geometry. The opaque field must be assigned
		    // between the two calls. If the box is disabled, show() does nothing and the box stays
		    // hidden.
		    hide();
		    opaque = aBoolean;
		    show();
		}
		else {
		    opaque = aBoolean;
		}
    }

	/**
	 * Assigns the current message box owner.  All message box requests
	 * are directed to this owner.
	 * 
	 * @param aTdsMessageBox the new message box owner
	 */
	public void setOwner(TDSMessageBox aTdsMessageBox)
	{
		// 	do the necessary cleanups involved with switching to a new owner
		if (aTdsMessageBox != getOwner())
		{
			// release the prior owner, if any
			if (getOwner() != null)
			{
				// The prior owner is told to release while the owner field still points at it. The
				// test above compares by identity, so setting the current owner again does nothing
				// and does not initialize it again.
				owner.releaseMessageBox();
			 }

			// point to the new owner
			owner = aTdsMessageBox;
			// A null owner hides the box only if it is visible. A new owner always gets hide()
			// first, which clears the active flag so that its next show() sends the geometry and
			// opacity again.
			if (owner == null)
			{
				if (isActive() == true)    {
					hide();
				}
			}
			else    {
				// hide the messagebox so any modifications to state can occur
				hide();
				// let the new owner initialize the message box
				
				owner.initializeMessageBox();
			}
		 }
		
	}

	/**
	 * Accessor which sets the width of the message box.
	 * protected to ensure that only this object can use the modifier to
	 * change the message box geometry.
	 * @param width the new width value
	 */

	protected void setWidth(int width)
	{
		fieldWidth = width;
    }

	/**
	 * Accessor which sets the x coordinate of the message box.
	 * protected to ensure that only this object can use the modifier to
	 * change the message box geometry.
	 * @param xCoord the new x coordinate value
	 */

	protected void setXCoord(int xCoord)
	{
		fieldXCoord = xCoord;
    }

	/**
	 * Accessor which sets the y coordinate of the message box.
	 * protected to ensure that only this object can use the modifier to
	 * change the message box geometry.
	 * @param yCoord the new y coordinate value
	 */

	protected void setYCoord(int yCoord)
	{
		fieldYCoord = yCoord;
    }
      
	/**
	 * Method which opens the message box window
	 * specifies the geometry
	 * and turns on the visibility flag for the window.
	 * It also sets the state to "active".
	 */
    public void show()
	{
		// refuse message box operations if disabled
		if (isEnabled() == true)
		{
			
			// Holding the device lock keeps the geometry, opacity and text commands of one show()
			// from interleaving with other code that locks the same device object.
			synchronized (getDevice())
			{
				// on first window activation, do window initializations
				if (false == isActive())
				{
					// Geometry and opacity are sent only when the box goes from hidden to shown;
					// later show() calls while it is active send just the new text.
					setActive(true);

					// update the message box geometry;
					updateMessageBoxCoordinates();

					// update the opaque state
					getDevice().send("MESSAGE:OPAQUE " + getOpaqueString());
					}
				// compose the message command
				
				String messageText = new String("MESSAGE:SHOW \""+ getContents() + "\"");
				
				// emit this command to the scope.
				
				getDevice().writeBytes(messageText.getBytes(), messageText.length());
			}
		}
	}

	/**
	 * Method sends down the clearmenu command that tells the TDS
	 * to exit whatever menu subsystem is currently enabled, and then
	 * clears the message box and the application menu labels.
	 */
    public void terminateDisplay()
	{

		// CLEARMENU goes first so the instrument leaves any active menu before the message box and
		// labels are cleared. Local state such as the active flag, the owner and the contents is
		// not changed here.
		getDevice().send("CLEARMENU");

		//clear everything
		getDevice().send("MESSAGE:CLEAR");
		getDevice().send("MESSAGE:STATE OFF");
		getDevice().send("APPLICATION:GPKNOB:ACTIVE OFF");

		// clear the app menu settings
		getDevice().send("APPMENU:TITLE 'Application\nMenu'");

		// All seven bottom labels are blanked with empty quoted strings.
		getDevice().send("APPMENU:LABEL:BOTTOM1 ''");
		getDevice().send("APPMENU:LABEL:BOTTOM2 ''");
		getDevice().send("APPMENU:LABEL:BOTTOM3 ''");
		getDevice().send("APPMENU:LABEL:BOTTOM4 ''");
		getDevice().send("APPMENU:LABEL:BOTTOM5 ''");
		getDevice().send("APPMENU:LABEL:BOTTOM6 ''");
		getDevice().send("APPMENU:LABEL:BOTTOM7 ''");

		// All five right-side labels are blanked the same way.
		getDevice().send("APPMENU:LABEL:RIGHT1 ''");
		getDevice().send("APPMENU:LABEL:RIGHT2 ''");
		getDevice().send("APPMENU:LABEL:RIGHT3 ''");
		getDevice().send("APPMENU:LABEL:RIGHT4 ''");
		getDevice().send("APPMENU:LABEL:RIGHT5 ''");


    }

/*
*****************************************************************************
*                         PROTECTED METHODS
*****************************************************************************
*/
	/**
	 * This method composes the message box coordinate information
	 * and sends it down to the scope.
	 */
	protected void updateMessageBoxCoordinates()
	{
			String x1,y1,x2,y2;
			x1 = String.valueOf(getXCoord());
			y1 = String.valueOf(getYCoord());
			// The box is sent as two corners, not as a size: x=10, y=20, width=50, height=50 gives
			// MESSAGE:BOX 10, 20, 60, 70.
			x2 = String.valueOf(getXCoord() + getWidth());
			y2 = String.valueOf(getYCoord() + getHeight());

			String boxDimensionsString = x1+", "+y1+", "+x2+", "+y2;
			getDevice().send("MESSAGE:BOX " + boxDimensionsString);
	}

	
}   // end of class MessageBoxManager
