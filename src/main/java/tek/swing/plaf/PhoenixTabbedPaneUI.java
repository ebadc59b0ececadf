package tek.swing.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * Tabbed pane delegate of the Phoenix look and feel: gray tabs, the
 * selected one drawn in the blue of the panels beneath it.
 */
public class PhoenixTabbedPaneUI extends BasicTabbedPaneUI {
public PhoenixTabbedPaneUI() {
	super();
}
/**
 * Creates the delegate for a tabbed pane (called by the UIManager).
 */
public static ComponentUI createUI(JComponent c) {
	return new PhoenixTabbedPaneUI();
}
}
