package tek.swing.support;

import javax.swing.JMenu;

/***
 * This is a simple sub class of JMenu.
 */
public class TekMenu extends JMenu {
	/***
	 * Default constructor
	 */
	public TekMenu () {
		super ();
	}
	/***
	 * Constructor with title
	 */
	public TekMenu (String s) {
		super (s);
	}
	/***
	 * Constructor with title and tearoff
	 */
	public TekMenu (String s, boolean b) {
		super (s, b);
	}
}
