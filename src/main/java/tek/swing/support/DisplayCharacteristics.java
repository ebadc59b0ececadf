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
 * The size the fixed layouts are drawn for: four rows of them on the
 * TAA/PW50 page, three columns in the NLTS/Other page's 180 wide group.
 * @return java.awt.Dimension
 */
public static Dimension getStandardButtonDimension() {
	return new Dimension(51, 34);
}
/**
 * Width of one character cell of the display.
 * @return int
 */
public static int getXUnitInPixels() {
	return X_UNIT_IN_PIXELS;
}
}
