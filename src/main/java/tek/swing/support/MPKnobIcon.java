package tek.swing.support;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import tek.swing.plaf.PhoenixLookAndFeel;

/**
 * Indicator beside a numeric input showing which multipurpose knob of the
 * scope (1 or 2) adjusts the value; it shows the knob's number while the
 * input owns the knob and is blank otherwise.
 */
public class MPKnobIcon extends JLabel {
	private int fieldDesiredMPKnob = 1;
	private boolean active = false;

public MPKnobIcon() {
	super();
	initialize();
}
/**
 * Shows the knob: the input now owns it.
 */
public void activate() {
	active = true;
	setText(String.valueOf(getDesiredMPKnob()));
}
/**
 * Hides the knob: the input gave it up.
 */
public void deactivate() {
	active = false;
	setText("");
}
/**
 * @return int
 */
public int getDesiredMPKnob() {
	return fieldDesiredMPKnob;
}
private void initialize() {
	setName("MPKnobIcon");
	setHorizontalAlignment(SwingConstants.CENTER);
	setForeground(PhoenixLookAndFeel.PHX_LIGHT_BLUE);
	setMinimumSize(new Dimension(15, 41));
	setPreferredSize(new Dimension(15, 41));
	setMaximumSize(new Dimension(15, 41));
}
/**
 * @param knob int
 */
public void setDesiredMPKnob(int knob) {
	fieldDesiredMPKnob = knob;
	if (active)
		setText(String.valueOf(knob));
}
}
