package tek.swing.support;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/***
 * This is a simple sub class of JMenuItem.
 */
public class TekMenuItem extends JMenuItem {
	/***
	 * Default constructor
	 */
	public TekMenuItem () {
		super ();
	}
	/***
	 * Constructor with title
	 */
	public TekMenuItem (String text) {
		super (text);
	}
	/***
	 * Constructor with 1-key accelerator
	 */
	public TekMenuItem (String text, int mnemonic) {
		super (text, mnemonic);
	}
	/***
	 * Constructor with icon
	 */
	public TekMenuItem (String text, Icon icon) {
		super (text, icon);
	}
	/***
	 * Constructor with icon only
	 */
	public TekMenuItem (Icon icon) {
		super (icon);
	}
}
