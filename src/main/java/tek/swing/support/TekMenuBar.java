package tek.swing.support;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuBar;

/***
 * This is a simple sub class of JMenuBar.
 */
public class TekMenuBar extends JMenuBar {
	/***
	 * Default constructor
	 */
	public TekMenuBar () {
		super ();
		// Add the java cup
		try {
			JLabel cupLabel = new JLabel ();
			ImageIcon image = null;
			if (ScopeInfo.getScopeInfo ().isXVGADisplay () )
				image = new ImageIcon (getClass ().getResource ("/java_cup_XGA.gif"));
			else 
				image = new ImageIcon (getClass ().getResource ("/java_cup.gif"));
			cupLabel.setIcon (image);
			add (cupLabel);
		} catch (Throwable e) {
		}
	}
	/***
	 * Use this constructor to avoid installing the java_cup image
	 */
	public TekMenuBar (boolean withoutCoffeeCup) {}
}
