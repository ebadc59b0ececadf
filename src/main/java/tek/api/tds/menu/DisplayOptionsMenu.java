/*
 * Builds a display-options menu of four items that share one TDSDisplayController, plus a Done
 * entry whose listener hands control back to the parent menu.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tek.tds.util.TDSDisplayController;

/**Erect and arm menu specifying display appearance.
 * 
 */

public class DisplayOptionsMenu extends TDSMenu {
	class DoneButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		// Reactivates the enclosing menu's parent, so getParent() must return a non-null menu by
		// the time Done is pressed.
		DisplayOptionsMenu.this.getParent().activate();
	}
}
/** DisplayOptionsMenu constructor comment.
 */
public DisplayOptionsMenu(TDSDisplayController anObj) {
	super();
	initialize(anObj);
}
/**Set up the entries of the menu.
 */
protected void initialize(TDSDisplayController anObj) {
	TDSMenuItem doneButton = new TDSMenuItem("Done");
	doneButton.addActionListener(new DoneButtonListener());
	setLabel("Display\nOptions");
	add(new MessageBoxVisibilityMenuItem(anObj));
	add(new MessageBoxPositionMenuItem(anObj));
	add(new MessageBoxBackgroundMenuItem(anObj));
	add(new DisplayColorThemeMenuItem(anObj));
	add(doneButton);
}
}
