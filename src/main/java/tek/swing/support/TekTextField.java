/*
 * Swing text field whose background, text color and border are recomputed on every call from two
 * checks: whether it holds the focus, and whether the installed look and feel reports the ID
 * "Phoenix". The getters never cache anything, and getBorder builds a new lowered bevel border
 * each time. Every constructor hands its arguments to JTextField and then runs initialize to set
 * the name and size. main shows one field in a frame for viewing.
 */
package tek.swing.support;

import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.text.Document;

import tek.swing.plaf.PhoenixLookAndFeel;

/**
 * Text field whose colors and border change when it has the focus
 * under the Phoenix look and feel.
 */
public class TekTextField extends JTextField  {

public TekTextField() {
	super();
	initialize();

}

public TekTextField(int columns) {
	super(columns);
	initialize();
}

public TekTextField(String text) {
    super(text);
	initialize();
}
public TekTextField(String text, int columns) {
    super(text, columns);
	initialize();
}
public TekTextField(Document doc, String text, int columns) {
    super(doc, text, columns);
	initialize();
}

public Color getBackground() {
	Color returnValue = null;
	
	// Focused under Phoenix gives white. Every other case, including any other look and feel,
	// gives medium blue rather than the inherited background.
	if(((hasFocus() == true) && (UIManager.getLookAndFeel().getID().equals("Phoenix")))){
		returnValue = PhoenixLookAndFeel.PHX_WHITE;
	}else{
		returnValue = PhoenixLookAndFeel.PHX_MED_BLUE;
	}
	
	return returnValue;
}

public Border getBorder() {
    Border returnValue = null;
	
	if(((hasFocus() == true) && (UIManager.getLookAndFeel().getID().equals("Phoenix")))){
        // Both borders are lowered bevels with light blue highlights. Only the inner shadow
        // differs: medium gray when focused under Phoenix, dark blue otherwise.
        returnValue = new BevelBorder(BevelBorder.LOWERED, PhoenixLookAndFeel.PHX_LIGHT_BLUE, PhoenixLookAndFeel.PHX_LIGHT_BLUE, PhoenixLookAndFeel.PHX_MED_GRAY, PhoenixLookAndFeel.PHX_BLACK);
	}else{
		returnValue = new BevelBorder(BevelBorder.LOWERED, PhoenixLookAndFeel.PHX_LIGHT_BLUE, PhoenixLookAndFeel.PHX_LIGHT_BLUE, PhoenixLookAndFeel.PHX_DARK_BLUE, PhoenixLookAndFeel.PHX_BLACK);
	}

    return returnValue;
}

public Color getForeground() {
    Color returnValue = null;
    	
 	// Mirrors getBackground so the text stays readable: black on the white focused background,
 	// white on the medium blue one.
 	if(((hasFocus() == true) && (UIManager.getLookAndFeel().getID().equals("Phoenix")))){
 		returnValue = PhoenixLookAndFeel.PHX_BLACK;
	}else{
		returnValue = PhoenixLookAndFeel.PHX_WHITE;
	}


    	return returnValue;
}

private void handleException(java.lang.Throwable exception) {
}

public void initialize() {
	try {
		setName("TekTextField");

        setBorder(new BevelBorder(BevelBorder.RAISED));
		setSize(160, 120);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * 
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new JFrame();
		TekTextField aTekTextField;
		aTekTextField = new TekTextField();
		frame.setContentPane(aTekTextField);
		frame.setSize(aTekTextField.getSize());
		// Closing the window ends the JVM, so the demo process exits with its frame.
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println(
			"Exception occurred in main() of tek.swing.support.TekTextField");
		exception.printStackTrace(System.out);
	}
}
}
