package tek.util.swing;

import tek.swing.support.TekLabelledPanel;

/** A class which represents the on/off state control panel
 */
public class StatePanel extends TekLabelledPanel {
	private tek.swing.support.ButtonSeparator ivjButtonSeparator1 = null;
	private tek.swing.support.TekToggleButton ivjOffButton = null;
	private tek.swing.support.TekToggleButton ivjOnButton = null;
	private javax.swing.ButtonGroup stateButtonGroup;
/**
 * StatePanel constructor.
 */
public StatePanel() {
	super();
	// Every constructor runs initialize after the superclass constructor, so all four build the
	// same buttons and group.
	initialize();
}
/**
 * StatePanel constructor.
 * @param layout java.awt.LayoutManager
 */
public StatePanel(java.awt.LayoutManager layout) {
	super(layout);
	initialize();
}
/**
 * StatePanel constructor.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public StatePanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * StatePanel constructor.
 * @param isDoubleBuffered boolean
 */
public StatePanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/** Get button separator 1 method
 * @return the onoff separator
 */
private tek.swing.support.ButtonSeparator getButtonSeparator1() {
	// Each getter creates its component once. Because handleException is empty, a failed build can
	// leave the field null, and the next call tries again.
	if (ivjButtonSeparator1 == null) {
		try {
			ivjButtonSeparator1 = new tek.swing.support.ButtonSeparator();
			ivjButtonSeparator1.setName("ButtonSeparator1");
			ivjButtonSeparator1.setOrientation(javax.swing.SwingConstants.VERTICAL);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator1;
}
/** Get off button method
 * @return the off button
 */
public tek.swing.support.TekToggleButton getOffButton() {
	if (ivjOffButton == null) {
		try {
			ivjOffButton = new tek.swing.support.TekToggleButton();
			ivjOffButton.setName("OffButton");
			// Off starts selected. The shared ButtonGroup then keeps at most one of On and Off
			// selected.
			ivjOffButton.setSelected(true);
			ivjOffButton.setText("Off");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOffButton;
}
/** Get on button method
 * @return the on button
 */
public tek.swing.support.TekToggleButton getOnButton() {
	if (ivjOnButton == null) {
		try {
			ivjOnButton = new tek.swing.support.TekToggleButton();
			ivjOnButton.setName("OnButton");
			ivjOnButton.setText("On");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOnButton;
}
/**
 * Gets the stateButtonGroup property (javax.swing.ButtonGroup) value.
 * @return The stateButtonGroup property value.
 */
protected javax.swing.ButtonGroup getStateButtonGroup() {
	return stateButtonGroup;
}
/** Handle exception method; exceptions are ignored
 * @param exception The exception
 */
private void handleException(Throwable exception) {
}
/** Initialize the bean
 */
private void initialize() {
	try {
		setName("StatePanel");
		// main sizes its frame from this 74x103 size.
		setSize(74, 103);
		setTitle("State");
		// Each component's name is passed to the panel as its layout constraint.
		add(getOnButton(), getOnButton().getName());
		add(getButtonSeparator1(), getButtonSeparator1().getName());
		add(getOffButton(), getOffButton().getName());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	// The group is built outside the try block, so the buttons are grouped even if adding them to
	// the panel failed.
	setStateButtonGroup(new javax.swing.ButtonGroup());
	getStateButtonGroup().add(getOnButton());
	getStateButtonGroup().add(getOffButton());
}
/** Main method to execute
 * @param args Command line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		StatePanel aStatePanel;
		aStatePanel = new StatePanel();
		frame.setContentPane(aStatePanel);
		frame.setSize(aStatePanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of tek.swing.support.TekLabelledPanel");
		exception.printStackTrace(System.out);
	}
}
/** Set enabled method
 * @param b The set value
 */
public void setEnabled(boolean b) {
	// Only the direct children (both buttons and the separator) are changed. super.setEnabled is
	// not called, so the panel's own enabled flag stays as it was.
	java.awt.Component c [] = getComponents();
	for(int count = 0; count < c.length; count++) {
		c[count].setEnabled(b);
	}
}
/**
 * Sets the stateButtonGroup property (javax.swing.ButtonGroup) value.
 * @param newStateButtonGroup The new value for the property.
 * @see #getStateButtonGroup
 */
protected void setStateButtonGroup(javax.swing.ButtonGroup newStateButtonGroup) {
	stateButtonGroup = newStateButtonGroup;
}
}
