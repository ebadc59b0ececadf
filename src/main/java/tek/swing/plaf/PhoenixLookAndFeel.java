package tek.swing.plaf;

import java.awt.Color;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.basic.BasicLookAndFeel;

/**
 * The Phoenix look and feel: the look of the oscilloscope's own display,
 * light text on blue panels with gray push buttons. The PHX_ colors are
 * used directly by the tek.swing.support components.
 */
public class PhoenixLookAndFeel extends BasicLookAndFeel {
	public static final Color PHX_BLACK = new ColorUIResource(0, 0, 0);
	public static final Color PHX_WHITE = new ColorUIResource(255, 255, 255);
	public static final Color PHX_LIGHT_GRAY = new ColorUIResource(212, 208, 200);
	public static final Color PHX_MED_GRAY = new ColorUIResource(192, 192, 192);
	public static final Color PHX_DARK_GRAY = new ColorUIResource(128, 128, 128);
	public static final Color PHX_LIGHT_BLUE = new ColorUIResource(166, 202, 240);
	public static final Color PHX_MED_BLUE = new ColorUIResource(58, 88, 140);
	public static final Color PHX_DARK_BLUE = new ColorUIResource(0, 0, 128);
	public static final Color PHX_BRIGHT_GREEN = new ColorUIResource(0, 255, 0);
	public static final Color PHX_KEYPAD_LIGHT_BLUE = new ColorUIResource(153, 204, 255);
	public static final Color PHX_KEYPAD_DARK_BLUE = new ColorUIResource(51, 102, 153);

public PhoenixLookAndFeel() {
	super();
}
public String getDescription() {
	return "The Phoenix oscilloscope look and feel";
}
public String getID() {
	return "Phoenix";
}
public String getName() {
	return "Phoenix";
}
/**
 * Uses the Phoenix combo box and tabbed pane delegates.
 */
protected void initClassDefaults(UIDefaults table) {
	super.initClassDefaults(table);
	table.put("ComboBoxUI", "tek.swing.plaf.PhoenixComboBoxUI");
	table.put("TabbedPaneUI", "tek.swing.plaf.PhoenixTabbedPaneUI");
}
/**
 * Sets the scope's colors on the standard components.
 */
protected void initComponentDefaults(UIDefaults table) {
	super.initComponentDefaults(table);
	Object[] defaults = {
		"Panel.background", PHX_MED_BLUE,
		"Panel.foreground", PHX_LIGHT_GRAY,
		"Label.background", PHX_MED_BLUE,
		"Label.foreground", PHX_LIGHT_GRAY,
		"TitledBorder.titleColor", PHX_LIGHT_GRAY,
		"OptionPane.background", PHX_MED_BLUE,
		"OptionPane.messageForeground", PHX_LIGHT_GRAY,
		"Button.background", PHX_MED_GRAY,
		"Button.foreground", PHX_BLACK,
		"ToggleButton.background", PHX_MED_GRAY,
		"ToggleButton.foreground", PHX_BLACK,
		"RadioButton.background", PHX_MED_BLUE,
		"RadioButton.foreground", PHX_LIGHT_GRAY,
		"CheckBox.background", PHX_MED_BLUE,
		"CheckBox.foreground", PHX_LIGHT_GRAY,
		"ComboBox.background", PHX_MED_BLUE,
		"ComboBox.foreground", PHX_WHITE,
		"ComboBox.selectionBackground", PHX_LIGHT_BLUE,
		"ComboBox.selectionForeground", PHX_BLACK,
		"ComboBox.buttonBackground", PHX_MED_GRAY,
		"TabbedPane.background", PHX_MED_GRAY,
		"TabbedPane.foreground", PHX_BLACK,
		"TabbedPane.selected", PHX_MED_BLUE,
		"TabbedPane.contentAreaColor", PHX_MED_BLUE,
		"TextField.background", PHX_MED_BLUE,
		"TextField.foreground", PHX_WHITE,
		"TextField.inactiveForeground", PHX_LIGHT_GRAY,
		"MenuBar.background", PHX_MED_GRAY,
		"Menu.background", PHX_MED_GRAY,
		"MenuItem.background", PHX_MED_GRAY,
		"PopupMenu.background", PHX_MED_GRAY
	};
	table.putDefaults(defaults);
}
public boolean isNativeLookAndFeel() {
	return false;
}
public boolean isSupportedLookAndFeel() {
	return true;
}
}
