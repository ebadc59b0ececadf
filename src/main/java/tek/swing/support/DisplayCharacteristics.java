package tek.swing.support;

import java.awt.Dimension;

/**
 * Sizes and spacing of the buttons on the VGA (640 x 480) display; the
 * panels scale them to XGA themselves (DisplaySizeMapper).
 */
public class DisplayCharacteristics {

	private static final int X_UNIT_IN_PIXELS = 8;
	private static final int BUTTON_SPACING = 16;

private DisplayCharacteristics() {
	super();
}
/**
 * Space between two neighbouring buttons.
 * @return int
 */
public static int getButtonSpacing() {
	return BUTTON_SPACING;
}
/**
 * @return java.awt.Dimension
 */
public static Dimension getSmallButtonDimension() {
	return new Dimension(75, 25);
}
/**
 * @return java.awt.Dimension
 */
public static Dimension getSquareButtonDimension() {
	return new Dimension(38, 38);
}
/**
 * @return java.awt.Dimension
 */
public static Dimension getStandardButtonDimension() {
	return new Dimension(75, 38);
}
/**
 * Width of one character cell of the display.
 * @return int
 */
public static int getXUnitInPixels() {
	return X_UNIT_IN_PIXELS;
}
}
