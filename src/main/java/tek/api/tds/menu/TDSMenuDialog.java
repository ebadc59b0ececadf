/*
 * Shows a modal OK/CANCEL prompt. isOK saves the current menu, makes this dialog active, shows it
 * and spins until dispatchEvent receives event 450 or 451, which hides the message box,
 * reactivates the saved menu, and sets the answer and done flag.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;

public class TDSMenuDialog extends TDSMenuOK
{
	private TDSMenu lastMenu;
	/**
	 * Volatile, because the waiting loop in isOK reads it while dispatchEvent, on another thread,
	 * sets it.
	 */
	private volatile boolean done = false;
	private boolean affirm;
	public TDSMenuDialog(String lbl, String text,
				 int x1, int y1, int x2, int y2)
	{
		label = lbl;

		myMessageBox = new TDSMessageBox(x1,y1,x2,y2);
		myMessageBox.setText(text);

		myItems = new TDSMenuItem[MAXITEMS];
		this.add("OK");
		this.add("CANCEL");
		
	}

	public synchronized void dispatchEvent(ActionEvent e)
	{
		switch(e.getID())
		{
			case 450: // OK
				myMessageBox.hide();
				activeMenu.deactivate();
				activeMenu = lastMenu;
				activeMenu.activate();
				affirm = true;
				done = true;
				break;
			case 451: // CANCEL
				myMessageBox.hide();
				activeMenu.deactivate();
				activeMenu = lastMenu;
				activeMenu.activate();
				affirm = false; 
				done = true;
				break;
			default:
				break;
		}
	}

	public boolean isCancel()
	{
		// This also shows the dialog and blocks until answered.
		return !isOK();
	}

	public boolean isOK()
	{
		// Saved so dispatchEvent can restore it after the answer.
		lastMenu = activeMenu;
		activeMenu = this;
		done = false;
		super.show();
		while(!done)
			Thread.yield();
		return affirm;
	}

	public void processActionEvent(ActionEvent e)
	{
			if(!enabled && myActionListener != null)
			{
	 			myActionListener.actionPerformed(e);
			}
	}
}
