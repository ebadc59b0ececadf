/*
 * A Swing look and feel built on BasicLookAndFeel that the application installs through the
 * UIManager. initClassDefaults puts the two Phoenix delegates and Metal's file chooser delegate in
 * place of the basic ones. initComponentDefaults first copies from a Metal defaults table the file
 * chooser entries and every focus input map, then the file chooser texts and mnemonics by name,
 * and finally lays the blue and gray scheme over the basic component colors. The PHX_ colors are
 * public so that the delegates and other components can paint with the same values.
 */
package tek.swing.plaf;

import java.awt.Color;
import java.util.Enumeration;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.basic.BasicLookAndFeel;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The Phoenix look and feel: the look of the oscilloscope's own display,
 * light text on blue panels with gray push buttons. The PHX_ colors are
 * used directly by the tek.swing.support components.
 */
public class PhoenixLookAndFeel extends BasicLookAndFeel {
	/**
	 * Each color is a ColorUIResource, so Swing treats it as a look-and-feel default and replaces
	 * it when the look and feel changes, while colors an application sets itself are kept.
	 */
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
 * Uses the Phoenix combo box and tabbed pane delegates, and Metal's file
 * chooser (the basic one shows nothing).
 */
protected void initClassDefaults(UIDefaults table) {
	// The basic class table is filled first, so the three puts below replace its entries; calling
	// super afterwards would put the basic delegates back.
	super.initClassDefaults(table);
	// The UIManager loads the named class and calls its static createUI, which both Phoenix
	// delegates declare.
	table.put("ComboBoxUI", "tek.swing.plaf.PhoenixComboBoxUI");
	table.put("TabbedPaneUI", "tek.swing.plaf.PhoenixTabbedPaneUI");
	// The Metal file chooser looks up its icons, texts and mnemonics under the FileChooser. and
	// FileView. keys, which initComponentDefaults copies from Metal.
	table.put("FileChooserUI", "javax.swing.plaf.metal.MetalFileChooserUI");
}
/**
 * Sets the scope's colors on the standard components.
 */
protected void initComponentDefaults(UIDefaults table) {
	// The basic component defaults come first so that every put below overrides them.
	super.initComponentDefaults(table);
	// the file chooser's icons and texts and the text components' editing keys, as Metal has them
	UIDefaults metal = new MetalLookAndFeel().getDefaults();
	for (Enumeration keys = metal.keys(); keys.hasMoreElements();) {
		// UIDefaults keys are plain Objects, so each is turned into a string before its prefix or
		// suffix is tested.
		String key = keys.nextElement().toString();
		if (key.startsWith("FileChooser.") || key.startsWith("FileView.") || key.endsWith(".focusInputMap"))
			table.put(key, metal.get(key));
	}
	// Each name gives two keys, for example "lookInLabel" gives FileChooser.lookInLabelText and
	// FileChooser.lookInLabelMnemonic, each read from the Metal table by name.
	String[] texts = {"lookInLabel", "saveInLabel", "fileNameLabel", "folderNameLabel", "filesOfTypeLabel",
		"upFolderToolTip", "homeFolderToolTip", "newFolderToolTip", "listViewButtonToolTip", "detailsViewButtonToolTip",
		"fileNameHeader", "fileSizeHeader", "fileTypeHeader", "fileDateHeader", "fileAttrHeader", "viewMenuLabel",
		"refreshActionLabel", "newFolderActionLabel", "listViewActionLabel", "detailsViewActionLabel"};
	for (int i = 0; i < texts.length; i++) {
		// getString returns null when the Metal value is missing or not a String, and
		// UIDefaults.put removes a key whose value is null.
		table.put("FileChooser." + texts[i] + "Text", metal.getString("FileChooser." + texts[i] + "Text"));
		table.put("FileChooser." + texts[i] + "Mnemonic", metal.get("FileChooser." + texts[i] + "Mnemonic"));
	}
	// Key and value alternate, so the array must keep an even length for putDefaults to pair them
	// correctly.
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
		"TextField.background", PHX_WHITE,
		"TextField.foreground", PHX_BLACK,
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
/**
 * Returning true lets UIManager.setLookAndFeel accept this look and feel on any platform, since it
 * refuses one that reports itself unsupported.
 */
public boolean isSupportedLookAndFeel() {
	return true;
}
}
