package tek.swing.support;

import java.awt.Component;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;

public class TekLabel extends JLabel {
protected String labelText;

/**
 * TekLabel constructor comment.
 */
public TekLabel() {
	super();
	initialize();
}
/**
 * TekLabel constructor comment.
 * @param text java.lang.String
 */
public TekLabel(String text) {
	super(text);
	initialize();
}
/**
 * TekLabel constructor comment.
 * @param text java.lang.String
 * @param horizontalAlignment int
 */
public TekLabel(String text, int horizontalAlignment) {
	super(text, horizontalAlignment);
	initialize();
}
/**
 * TekLabel constructor comment.
 * @param text java.lang.String
 * @param icon javax.swing.Icon
 * @param horizontalAlignment int
 */
public TekLabel(String text, Icon icon, int horizontalAlignment) {
	super(text, icon, horizontalAlignment);
	initialize();
}
/**
 * TekLabel constructor comment.
 * @param image javax.swing.Icon
 */
public TekLabel(Icon image) {
	super(image);
	initialize();
}
/**
 * TekLabel constructor comment.
 * @param image javax.swing.Icon
 * @param horizontalAlignment int
 */
public TekLabel(Icon image, int horizontalAlignment) {
	super(image, horizontalAlignment);
	initialize();
}

public String getLabelText() {
	return labelText;
}

/**
 * Centers the label and sets its foreground color.
 */
private void initialize() {
  Font font = (Font) UIManager.get("Label.font");
  int i = font.getSize();

  setAlignmentX(Component.CENTER_ALIGNMENT);
  setHorizontalAlignment(SwingConstants.CENTER);
  setHorizontalTextPosition(SwingConstants.CENTER);
  setForeground(PhoenixLookAndFeel.PHX_LIGHT_GRAY);
}
/** 
 * Shows a label in a frame for testing.
 */
public static void main(String[] args) {
  try {
	  UIManager.setLookAndFeel(new PhoenixLookAndFeel());
	
	  JFrame frame = new JFrame();
	    TekLabel aPanel;
	    aPanel = new TekLabel();
	    frame.getContentPane().add("Center", aPanel);
	    frame.setVisible(true);
	} catch (Throwable exception) {
	    System.err.println("Exception occurred in main() of javax.swing.JPanel");
	    exception.printStackTrace(System.out);
	}
}

public void setLabelText(String newLabelText) {
	labelText = newLabelText;
}
}
