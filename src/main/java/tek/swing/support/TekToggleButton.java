/*
 * Toggle button whose look follows its selected state while the Phoenix look and feel is
 * installed. Selected, it paints a white background and a lowered bevel. Otherwise it uses the
 * inherited background and a raised bevel. Construction fixes the size to the standard dimension
 * and sets placeholder text. Two-line text swaps the button's own text for two centered child
 * labels, and enabling is passed on to those labels.
 */
package tek.swing.support;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import tek.swing.plaf.PhoenixLookAndFeel;

/**
 * Toggle button drawn with the Phoenix colors, able to show two lines of text.
 */
public class TekToggleButton extends JToggleButton implements TekMultilineButton {
	public TekToggleButton() {
		initialize();

	}

	public Color getBackground() {
	Color returnValue = null;
	
	// The look-and-feel ID is checked on every call, so outside Phoenix a selected button keeps
	// the inherited background.
	if(((isSelected() == true) && (UIManager.getLookAndFeel().getID().equals("Phoenix")))){
	    returnValue = PhoenixLookAndFeel.PHX_WHITE;
	}else{
	    returnValue = super.getBackground();
	}
	
	return returnValue;
	}
	public Border getBorder() {
	Border returnValue = null;
	
	// The else branch covers both unselected buttons and any look and feel other than Phoenix, so
	// outside Phoenix a selected button still gets the raised border.
	if(((isSelected() == true) && (UIManager.getLookAndFeel().getID().equals("Phoenix")))){
	    returnValue = new BevelBorder(BevelBorder.LOWERED, PhoenixLookAndFeel.PHX_LIGHT_BLUE, PhoenixLookAndFeel.PHX_WHITE, PhoenixLookAndFeel.PHX_MED_GRAY, PhoenixLookAndFeel.PHX_BLACK);
	}else{
	    returnValue = new BevelBorder(BevelBorder.RAISED, PhoenixLookAndFeel.PHX_WHITE, PhoenixLookAndFeel.PHX_WHITE, PhoenixLookAndFeel.PHX_BLACK, PhoenixLookAndFeel.PHX_DARK_GRAY);
	}
	
	return returnValue;
	}
	
	public Color getForeground() {
	// Any color passed to setForeground is ignored by this getter.
	Color returnValue = PhoenixLookAndFeel.PHX_BLACK;
	
	return returnValue;
	}

	protected void initialize() {
		
		// Equal minimum, preferred and maximum sizes keep layouts from stretching or shrinking the
		// button.
		setSizeToStandard();
		setMargin(new Insets(2, 2, 2, 2));
        
        setText("?????");
		setHorizontalTextPosition(SwingConstants.LEFT);
		setAlignmentX(0.5f);
		setHorizontalAlignment(SwingConstants.CENTER);
		

		setFocusPainted(false);
	}
	/**
	 * 
	 * @param enabling boolean
	 */
	public void setEnabled(boolean enabling) {
		super.setEnabled(enabling);
		
		// Children exist only after setText(String, String) adds labels, so without this loop
		// those labels would not follow the button's enabled state.
		Component [] components = this.getComponents();
        for (int i = 0; i < components.length; i++) {
            components[i].setEnabled(enabling);
        }
	}

	public void setSizeToSmall() {
		

        Dimension aDim = DisplayCharacteristics.getSmallButtonDimension();
		setMinimumSize(aDim);
		setPreferredSize(aDim);
		setMaximumSize(aDim);
	}

	public void setSizeToSquare() {
        Dimension aDim = DisplayCharacteristics.getSquareButtonDimension();
		setMinimumSize(aDim);
		setPreferredSize(aDim);
		setMaximumSize(aDim);
	}
	
	public void setSizeToStandard() {
        Dimension aDim = DisplayCharacteristics.getStandardButtonDimension();
		setMinimumSize(aDim);
		setPreferredSize(aDim);
		setMaximumSize(aDim);
	}

	public void setText(String topText, String bottomText) {
		//Remove all text from the button to avoid duplication
		super.setText("");
		removeAll();
		
		//set the layout to something we like - preferrably with centered cells
		GridLayout layout = new GridLayout (0, 1);
		// Zero rows and one column gives one row per added label, here two rows of equal height.
		this.setLayout(layout);
		
		//Add the top line of text
		JLabel topLabel = new JLabel(topText);
		// Both labels stay black whatever getForeground returns.
		topLabel.setForeground(Color.black);
		topLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		add(topLabel);
		
		//Add the bottom line of text
		JLabel bottomLabel = new JLabel(bottomText);
		bottomLabel.setForeground(Color.black);
		bottomLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		add(bottomLabel);
	}
}
