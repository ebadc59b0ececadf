/*
 * Pages through an array of help strings in a modal menu, showing the current page in a message
 * box under a header with the name and "Page n of m". The First, Next, Previous, Last and Quit
 * soft keys reach dispatchEvent as event ids, move currentPage, then rebuild the box text through
 * setHelpText. activate saves the shared message-box proxy's opaque flag and forces it on;
 * deactivate puts it back.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;

import tek.apps.dso.proxies.MessageBoxInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
	class TDSMenuHelp

	The class implements a simple pager for application help files.
*/
public class TDSMenuHelp extends TDSMenu {

	private TDSMessageBox myMessageBox;
	private String myName;
	protected String[] myPages;
	protected int currentPage = 0;
	protected boolean opaque;

	public TDSMenuHelp(String name, String[] pages) {
		label = "Help";
		myMessageBox = new TDSMessageBox(24, 34, 524, 434);
		myName = name;
		myPages = pages;
		// Builds the first page's text at once; an empty pages array throws here, since index 0 is
		// read.
		setHelpText();
		myItems = new TDSMenuItem[25];
		add("First\nPage");
		add("Next\nPage");
		add("Previous\nPage");
		add("Last\nPage");
		add("Quit\nHelp");
		modal = true;
	}

	public void activate() {
		rememberOpaque();
		super.activate();
	}

	public void deactivate() {
		restoreOpaque();
		super.deactivate();
	}

	public void dispatchEvent(ActionEvent e) {
		switch (e.getID()) {
			case 450:
				currentPage = 0;
				setHelpText();
				break;
			case 451:
				++currentPage;
				// Wraps forward: with 3 pages, Next from index 2 gives 3 % 3 = 0.
				currentPage %= myPages.length;
				setHelpText();
				break;
			case 452:
				--currentPage;
				// Adding the length keeps the remainder non-negative: with 3 pages, Previous from
				// 0 gives (-1 + 3) % 3 = 2.
				currentPage = (currentPage + myPages.length) % myPages.length;
				setHelpText();
				break;
			case 453:
				currentPage = myPages.length - 1;
				setHelpText();
				break;
			case 454:
				myMessageBox.hide();
				// Deactivating first restores opacity before control returns to the parent menu.
				TDSMenuComponent.activeMenu.deactivate();
				TDSMenuComponent.activeMenu = (TDSMenu) getParent();
				TDSMenuComponent.activeMenu.activate();
				break;
			default:
				currentPage = 0;
				setHelpText();
				break;
		}
	}

	protected TDSMessageBox getMyMessageBox() {
		return myMessageBox;
	}

	public boolean getOpaque() {
		return opaque;
	}

	protected String getSpacesBeforePageCount() {
		return "        ";
	}

	public void processActionEvent(ActionEvent e) {
		if ((!enabled) && (myActionListener != null)) {
			myActionListener.actionPerformed(e);
		}
	}

	public void rememberOpaque() {
		MessageBoxInterface boxSys =
			ScopeProxyRegistry.getRegistry().getMessageBoxProxy();
		setOpaque(boxSys.isOpaque());
		boxSys.setOpaque(true);
	}

	public void restoreOpaque() {
		MessageBoxInterface boxSys =
			ScopeProxyRegistry.getRegistry().getMessageBoxProxy();
		boxSys.setOpaque(getOpaque());
	}

	protected void setHelpText() {
		String brightBlue = "\033" + (char) 60;
		StringBuffer aBuffer = new StringBuffer("\033" + (char) 64 + " ");
		aBuffer.append(myName);
		aBuffer.append("\033" + (char) 64);
		aBuffer.append(getSpacesBeforePageCount());
		aBuffer.append(brightBlue);
		aBuffer.append("Page ");
		// Page numbers shown are one-based while currentPage is zero-based.
		aBuffer.append(currentPage + 1);
		aBuffer.append(" of ");
		aBuffer.append(myPages.length);
		aBuffer.append("\n\n");
		aBuffer.append(myPages[currentPage]);
		aBuffer.append("\n");
		myMessageBox.setText(aBuffer.toString());
	}

	protected void setName(String newName) {
		myName = newName;
	}

	public void setOpaque(boolean newValue) {
		opaque = newValue;
	}

	public void show() {
		// Nothing is drawn unless this menu is the active one.
		if (isActive()) {
			myMessageBox.show();
			super.show();
		}
	}
}
