package tek.swing.support;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

/**
 * Tells the panels on which display the application runs: the VGA
 * (640 x 480) screen of the smaller scopes or the XGA (1024 x 768) screen
 * of the larger ones, read from the screen the program is shown on.
 */
public class ScopeInfo {

	private static ScopeInfo fieldScopeInfo = null;
	private boolean fieldXVGADisplay = false;

private ScopeInfo() {
	super();
	initialize();
}
/**
 * Returns the one ScopeInfo.
 * @return tek.swing.support.ScopeInfo
 */
public static synchronized ScopeInfo getScopeInfo() {
	if (fieldScopeInfo == null) {
		fieldScopeInfo = new ScopeInfo();
	}
	return fieldScopeInfo;
}
/**
 * Reads the screen size; without a screen the display counts as VGA.
 */
private void initialize() {
	if (GraphicsEnvironment.isHeadless())
		return;
	try {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		fieldXVGADisplay = screen.width >= 1024 && screen.height >= 768;
	} catch (Throwable e) {
		fieldXVGADisplay = false;
	}
}
/**
 * Is the display XGA (1024 x 768) rather than VGA (640 x 480)?
 * @return boolean
 */
public boolean isXVGADisplay() {
	return fieldXVGADisplay;
}
}
