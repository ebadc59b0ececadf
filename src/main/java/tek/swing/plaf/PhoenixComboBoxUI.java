package tek.swing.plaf;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicArrowButton;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * Combo box delegate of the Phoenix look and feel: a gray arrow button
 * beside the blue value field.
 */
public class PhoenixComboBoxUI extends BasicComboBoxUI {
public PhoenixComboBoxUI() {
	super();
}
/**
 * Creates the delegate for a combo box (called by the UIManager).
 */
public static ComponentUI createUI(JComponent c) {
	return new PhoenixComboBoxUI();
}
protected JButton createArrowButton() {
	JButton button = new BasicArrowButton(SwingConstants.SOUTH, PhoenixLookAndFeel.PHX_MED_GRAY,
			PhoenixLookAndFeel.PHX_WHITE, PhoenixLookAndFeel.PHX_BLACK, PhoenixLookAndFeel.PHX_WHITE);
	button.setName("ComboBox.arrowButton");
	return button;
}
}
