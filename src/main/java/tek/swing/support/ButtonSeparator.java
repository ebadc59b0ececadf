package tek.swing.support;

import javax.swing.JSeparator;

/**
 * Separator placed between the buttons of a button panel.
 */
public class ButtonSeparator extends JSeparator {
public ButtonSeparator() {
	super();
}
}
