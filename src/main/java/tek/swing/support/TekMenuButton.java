/*
 * Builds a flat, fixed-size 48x22 radio button that is drawn only by image icons, with separate
 * normal and selected images. The image set is chosen by asking the shared ScopeInfo object
 * whether the display is XVGA. The main method shows a single button in a frame for a standalone
 * look.
 */
package tek.swing.support;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JRadioButton;

public class TekMenuButton extends JRadioButton {
	/***
	 * Constructor
	 */
	public TekMenuButton() {
		super();
		initialize();
	}
	/***
	 * Constructor with label
	 */
	public TekMenuButton(String text) {
		super();
		initialize();
		// The constructor calls initialize first, so the given label replaces the placeholder text
		// that initialize sets.
		setText (text);
	}
	/***
	 * Handle exceptions...
	 */
	private void handleException (Throwable exception) {
	}
	/***
	 * Initialize this class
	 */
	private void initialize() {
		try {
			setName ("TekMenuButton");
			// On an XVGA display the _XGA image variants are used; the selected icon appears while
			// the button is checked.
			if (ScopeInfo.getScopeInfo ().isXVGADisplay () )
				setSelectedIcon (new ImageIcon (getClass ().getResource ("/menubutton_pressed_XGA.gif")));
			else
				setSelectedIcon (new ImageIcon (getClass ().getResource ("/menubutton_pressed.gif")));
			setFocusPainted (false);
			// The value 0 is SwingConstants.CENTER, which centres the text horizontally over the
			// icon.
			setHorizontalTextPosition (0);
			setSize (48, 22);
			setMargin (new Insets (0, 0, 0, 0));
			if (ScopeInfo.getScopeInfo ().isXVGADisplay () )
				setSelectedIcon (new ImageIcon (getClass ().getResource ("/menubutton_pressed_XGA.gif")));
			else 
				setSelectedIcon (new ImageIcon (getClass ().getResource ("/menubutton_pressed.gif")));
			// Minimum, preferred and maximum sizes are all 48x22, so layout managers keep the
			// button at that size.
			setMinimumSize (new Dimension (48, 22));
			setText ("?????");
			setMaximumSize (new Dimension (48, 22));
			if (ScopeInfo.getScopeInfo ().isXVGADisplay () )
				setIcon (new ImageIcon (getClass ().getResource ("/menubutton_normal_XGA.gif")));
			else 
				setIcon (new ImageIcon (getClass ().getResource ("/menubutton_normal.gif")));
			// With the border and content area turned off, only the icons paint the button's face.
			setBorderPainted (false);
			setPreferredSize (new Dimension (48, 22));
			setContentAreaFilled (false);
		} catch (Throwable ivjExc) {
			// Any failure during setup goes to handleException, whose body is empty, so the button
			// keeps whatever properties were set before the failure.
			handleException (ivjExc);
		}
	}
	/***
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			JFrame frame = new JFrame();
			TekMenuButton aTekMenuButton;
			aTekMenuButton = new TekMenuButton();
			frame.setContentPane(aTekMenuButton);
			frame.setSize(aTekMenuButton.getSize());
			frame.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent e) {System.exit(0);};});
			// pack resizes the frame to fit the button's 48x22 preferred size.
			frame.pack();
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of tek.swing.support.TekMenuButton");
			exception.printStackTrace(System.out);
		}
	}
}
