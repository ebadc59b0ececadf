package tek.swing.support;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Two-state toggle button that shows its on text while selected and its
 * off text otherwise.
 */
public class TekEnumToggleButton extends TekToggleButton {
	private String fieldOnText = "On";
	private String fieldOffText = "Off";

public TekEnumToggleButton() {
	super();
	addItemListener(new ItemListener() {
		public void itemStateChanged(ItemEvent e) {
			updateText();
		}
	});
	updateText();
}
/**
 * @return java.lang.String
 */
public String getOffText() {
	return fieldOffText;
}
/**
 * @return java.lang.String
 */
public String getOnText() {
	return fieldOnText;
}
/**
 * @param offText java.lang.String
 */
public void setOffText(String offText) {
	fieldOffText = offText;
	updateText();
}
/**
 * @param onText java.lang.String
 */
public void setOnText(String onText) {
	fieldOnText = onText;
	updateText();
}
/**
 * Shows the text of the current state.
 */
private void updateText() {
	setText(isSelected() ? getOnText() : getOffText());
}
}
