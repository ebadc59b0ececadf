package tek.swing.support;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import tek.swing.plaf.PhoenixLookAndFeel;

public class TekPushButton extends JButton implements TekMultilineButton {
	/***
	 * Default constructor
	 */
	public TekPushButton() {
		super();
				initialize ();
	}
	/***
	 * Constructor for a button with a single line of text.
	 * @param text String
	 */
	public TekPushButton(String text) {
		super(text);
				initialize ();
	}
	/***
	 * Constructor for a button with text and an icon.
	 * @param text String
	 * @param icon Icon
	 */
	public TekPushButton(String text, Icon icon) {
		super(text, icon);
				initialize ();
	}
	/***
	 * Constructor for a button with an icon.
	 * @param icon Icon
	 */
	public TekPushButton(Icon icon) {
		super(icon);
				initialize ();
	}
	/***
	 * Prevent changing the background color of a button.
	 */
	public Color getBackground() {
				Color returnValue = null;
				if (getModel().isPressed() && getModel().isArmed() && UIManager.getLookAndFeel().getID().equals("Phoenix")) {
						returnValue = PhoenixLookAndFeel.PHX_WHITE;
				} else {
						returnValue = super.getBackground();
				}
				return returnValue;
	}
	/***
	 * Prevent changing the border of a button.
	 */
	public Border getBorder() {
				Border returnValue = null;
				if (getModel().isPressed() && getModel().isArmed() && UIManager.getLookAndFeel().getID().equals("Phoenix")) {
						returnValue = new BevelBorder(1,  PhoenixLookAndFeel.PHX_LIGHT_BLUE, PhoenixLookAndFeel.PHX_WHITE,  PhoenixLookAndFeel.PHX_MED_GRAY, PhoenixLookAndFeel.PHX_BLACK);
				} else {
						returnValue = new BevelBorder(0,  PhoenixLookAndFeel.PHX_WHITE, PhoenixLookAndFeel.PHX_WHITE,  PhoenixLookAndFeel.PHX_BLACK, PhoenixLookAndFeel.PHX_DARK_GRAY);
				}
				return returnValue;
	}
	/***
	 * Prevent changing the foreground color of a button.
	 */
	public Color getForeground() {
				return PhoenixLookAndFeel.PHX_BLACK;
	}
	/***
	 * Initializes this class
	 */
	protected void initialize () {
		setSizeToStandard();
		setMargin(new Insets(2, 2, 2, 2));
		setText("?????");
		setHorizontalTextPosition (2);
		setAlignmentX (0.5F);
		setHorizontalAlignment (0);
		setFocusPainted( false );
	}
	
	/***
	 * Override superclass to turn on/off all subcomponents
	 */
	public void setEnabled (boolean flag) {
		super.setEnabled (flag);
		// Enable all children
		Component [] components = getComponents ();
		for (int i = 0; i < components.length; i++)
			components [i].setEnabled (flag);
	}
	/***
	 * Set size of this button to a small size.
	 */
	public void setSizeToSmall() {
		Dimension aDim = DisplayCharacteristics.getSmallButtonDimension();
				setMinimumSize(aDim);
				setPreferredSize(aDim);
				setMaximumSize(aDim);
	}
	/***
	 * Set the size of this button to a square size.
	 */
	public void setSizeToSquare() {
		Dimension aDim = DisplayCharacteristics.getSquareButtonDimension();
				setMinimumSize(aDim);
				setPreferredSize(aDim);
				setMaximumSize(aDim);
	}
	/***
	 * Set the size of this button to our standard size.
	 */
	public void setSizeToStandard() {
		Dimension aDim = DisplayCharacteristics.getStandardButtonDimension();
				setMinimumSize(aDim);
				setPreferredSize(aDim);
				setMaximumSize(aDim);
	}
	/***
	 * Sets the text for a button with a first and a second line. It looks odd on a swing button
	 */
	public void setText (String topText, String bottomText) {
		super.setText ("");
		// Remove the lines of an earlier call
		removeAll ();
		// Create a single-column grid layout.
		GridLayout layout = new GridLayout(0, 1);
		setLayout(layout);
		//Add top line of text to the button
		JLabel topLabel = new JLabel (topText);
		topLabel.setForeground (Color.black);
		topLabel.setHorizontalAlignment (0);
		add (topLabel);
		//Add bottom line of text to the button
		JLabel bottomLabel = new JLabel (bottomText);
		bottomLabel.setForeground (Color.black);
		bottomLabel.setHorizontalAlignment (0);
		add (bottomLabel);
	}
}
