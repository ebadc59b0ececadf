package tek.swing.support;

import java.awt.Color;

import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.text.Document;

import tek.swing.plaf.PhoenixLookAndFeel;

public class TekReadOnlyTextField extends JTextField {
	/***
	 * TekReadOnlyTextField constructor comment.
	 */
	public TekReadOnlyTextField() {
		super();
				initialize ();
	}
	/***
	 * TekReadOnlyTextField constructor comment.
	 * @param columns int
	 */
	public TekReadOnlyTextField(int columns) {
		super(columns);
				initialize ();
	}
	/***
	 * TekReadOnlyTextField constructor comment.
	 * @param text String
	 */
	public TekReadOnlyTextField(String text) {
		super(text);
				initialize ();
	}
	/***
	 * TekReadOnlyTextField constructor comment.
	 * @param text String
	 * @param columns int
	 */
	public TekReadOnlyTextField(String text, int columns) {
		super(text, columns);
				initialize ();
	}
	/***
	 * TekReadOnlyTextField constructor comment.
	 * @param doc Document
	 * @param text String
	 * @param columns int
	 */
	public TekReadOnlyTextField(Document doc, String text, int columns) {
		super(doc, text, columns);
				initialize ();
	}
	/***
	 * Prevent changing the background color of a TekReadOnlyTextField
	 */
	public Color getBackground() {
				return (PhoenixLookAndFeel.PHX_MED_BLUE);
	}
	/***
	 * Prevent changing the border of a TekReadOnlyTextField
	 */
	public Border getBorder() {
				Border returnValue = null;
				/* No border */
				return returnValue;
	}
	/***
	 * Prevent changing the foreground color of a TekReadOnlyTextField
	 */
	public Color getForeground() {
				return PhoenixLookAndFeel.PHX_WHITE;
	}
	/***
	 * Initialize this object
	 */
	public void initialize() {
		setEditable (false);
		setRequestFocusEnabled (false);
		setDisabledTextColor (PhoenixLookAndFeel.PHX_WHITE);
		setAlignmentX (0.5F);
		setHorizontalAlignment (0);
	}
}
