/*
 * A modal on-screen keyboard dialog: rows of buttons arranged like a standard keyboard feed
 * characters into a single text field, and Enter passes the finished text to registered listeners
 * as a "keyboardValue" property change before the dialog closes. Each constructor calls
 * initialize, which builds every component through lazy getters, attaches one shared ButtonMonitor
 * to every key and a TextFieldMonitor to the field, and creates the PropertyChangeSupport. Each
 * key click goes through handleButtonPresses, which reads and updates the shared shiftOn and
 * capsLockOn flags, edits the field text at the caret, and gives focus back to the field.
 * reInitializeDialog clears the flags and loads a starting value, which becomes the old value of
 * the fired event, and getText reads the result at any time. On XGA displays, mapToXGA rescales
 * the VGA pixel layout as the last step of initialize.
 */
package tek.util.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeSupport;

import javax.swing.SwingConstants;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;

/**
 * Extends JDialog directly, so the keyboard is itself the window; every key is placed by absolute
 * pixel bounds on a content pane that has no layout manager.
 */
public class KeyboardPopup extends javax.swing.JDialog {
	/**
	 * Content pane with a null layout; it is created on the first call to getJDialogContentPane,
	 * which also creates and adds every other component.
	 */
	private javax.swing.JPanel ivjJDialogContentPane = null;
	/**
	 * The only editable component: it collects the typed text, and its contents are what getText
	 * returns and what Enter fires.
	 */
	private javax.swing.JTextField ivjResultTextField = null;
	/**
	 * Each key field starts null and is filled by its own lazy getter on first use;
	 * handleButtonPresses identifies the pressed key by comparing the event source with these
	 * instances, so each getter must keep returning the same object.
	 */
	private tek.swing.support.TekPushButton ivjAButton = null;
	private tek.swing.support.TekPushButton ivjBackQuoteButton = null;
	private tek.swing.support.TekPushButton ivjBackSlashButton = null;
	private tek.swing.support.TekPushButton ivjBackspaceButton = null;
	private tek.swing.support.TekPushButton ivjBButton = null;
	private tek.swing.support.TekPushButton ivjCapsLockButton = null;
	private tek.swing.support.TekPushButton ivjCButton = null;
	private tek.swing.support.TekPushButton ivjCommaButton = null;
	private tek.swing.support.TekPushButton ivjDButton = null;
	private tek.swing.support.TekPushButton ivjDashButton = null;
	private tek.swing.support.TekPushButton ivjEButton = null;
	private tek.swing.support.TekPushButton ivjEightButton = null;
	private tek.swing.support.TekPushButton ivjEnterButton = null;
	private tek.swing.support.TekPushButton ivjEqualsButton = null;
	private tek.swing.support.TekPushButton ivjFButton = null;
	/**
	 * The seven filler buttons are disabled, share the pane's background colour and get no action
	 * listener, so they only pad rows out to the common right edge.
	 */
	private tek.swing.support.TekPushButton ivjFiller1Button = null;
	private tek.swing.support.TekPushButton ivjFiller2Button = null;
	private tek.swing.support.TekPushButton ivjFiller3Button = null;
	private tek.swing.support.TekPushButton ivjFiller4Button = null;
	private tek.swing.support.TekPushButton ivjFiller5Button = null;
	private tek.swing.support.TekPushButton ivjFiller6Button = null;
	private tek.swing.support.TekPushButton ivjFiller7Button = null;
	private tek.swing.support.TekPushButton ivjFiveButton = null;
	private tek.swing.support.TekPushButton ivjForwardSlashButton = null;
	private tek.swing.support.TekPushButton ivjFourButton = null;
	private tek.swing.support.TekPushButton ivjGButton = null;
	private tek.swing.support.TekPushButton ivjHButton = null;
	private tek.swing.support.TekPushButton ivjIButton = null;
	private tek.swing.support.TekPushButton ivjJButton = null;
	private tek.swing.support.TekPushButton ivjKButton = null;
	private tek.swing.support.TekPushButton ivjLButton = null;
	private tek.swing.support.TekPushButton ivjLeftBracketButton = null;
	private tek.swing.support.TekPushButton ivjMButton = null;
	private tek.swing.support.TekPushButton ivjNButton = null;
	private tek.swing.support.TekPushButton ivjNineButton = null;
	private tek.swing.support.TekPushButton ivjOButton = null;
	private tek.swing.support.TekPushButton ivjOneButton = null;
	private tek.swing.support.TekPushButton ivjPButton = null;
	private tek.swing.support.TekPushButton ivjPeriodButton = null;
	private tek.swing.support.TekPushButton ivjQButton = null;
	private tek.swing.support.TekPushButton ivjQuoteButton = null;
	private tek.swing.support.TekPushButton ivjRButton = null;
	private tek.swing.support.TekPushButton ivjRightBracketButton = null;
	private tek.swing.support.TekPushButton ivjSButton = null;
	private tek.swing.support.TekPushButton ivjSemicolonButton = null;
	private tek.swing.support.TekPushButton ivjSevenButton = null;
	/**
	 * Both Shift keys toggle the same shiftOn flag and are always recoloured together.
	 */
	private tek.swing.support.TekPushButton ivjShift1Button = null;
	private tek.swing.support.TekPushButton ivjShift2Button = null;
	private tek.swing.support.TekPushButton ivjSixButton = null;
	private tek.swing.support.TekPushButton ivjSpaceButton = null;
	private tek.swing.support.TekPushButton ivjTButton = null;
	private tek.swing.support.TekPushButton ivjThreeButton = null;
	private tek.swing.support.TekPushButton ivjTwoButton = null;
	private tek.swing.support.TekPushButton ivjUButton = null;
	private tek.swing.support.TekPushButton ivjVButton = null;
	private tek.swing.support.TekPushButton ivjWButton = null;
	private tek.swing.support.TekPushButton ivjXButton = null;
	private tek.swing.support.TekPushButton ivjYButton = null;
	private tek.swing.support.TekPushButton ivjZButton = null;
	private tek.swing.support.TekPushButton ivjZeroButton = null;
	/**
	 * Esc sits in the top strip beside the text field rather than in a key row.
	 */
	private tek.swing.support.TekPushButton ivjEscapeButton = null;
	
	/**
	 * Caps Lock state: toggled by the Caps Lock key and kept until that key is pressed again; it
	 * affects letter keys only.
	 */
	private boolean capsLockOn = false;
	/**
	 * One-shot Shift state: toggled by either Shift key and cleared after the next inserted
	 * character; it combines with capsLockOn for letters and alone picks the upper symbol on digit
	 * and punctuation keys.
	 */
	private boolean shiftOn = false;
	/**
	 * Value loaded by reInitializeDialog, or null when that value was null or empty; passed as the
	 * old value of the keyboardValue event.
	 */
	private String oldValue = null;
	/**
	 * Holds the listeners registered through this class's add and remove methods; assigned in
	 * initialize, which every constructor calls.
	 */
	private java.beans.PropertyChangeSupport pcs = null;
/**
 * Constructs the keyboard dialog without an owner.
 */
public KeyboardPopup() {
	// Unlike the owner constructors, this one does not force modality; main sets it itself.
	super();
	initialize();
}
/**
 * Constructs a new modal dialog with a frame as owner.
 * @param owner the owner frame of the modal dialog
 */
public KeyboardPopup(Frame owner) {
	// The owner frame is passed straight to JDialog; layout and listeners are then set up by
	// initialize.
	super(owner);
	// Modality is forced on after the superclass constructor, so a caller of setVisible(true)
	// blocks until Enter, Esc or closing the window disposes the dialog.
	setModal(true);
	initialize();
}
/**
 * Constructs a modal dialog with a given title
 * and with a frame as owner.
 * @param owner      The owner frame of the dialog.
 * @param title      The title of the dialog.
 */
public KeyboardPopup(Frame owner, String title) {
	// The title is only passed to JDialog; nothing in this class reads it.
	super(owner, title);
	setModal(true);
	initialize();
}
/**
 * Constructs a modal dialog with a given title
 * and with a frame as owner.
 * @param owner      The owner frame of the dialog.
 * @param title      The title of the dialog.
 * @param modal      passed to the superclass; the dialog is made modal regardless.
 */
public KeyboardPopup(Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	setModal(true);
	initialize();
}
/**
 * Constructs a modal dialog with a frame as owner.
 * @param owner      The owner frame of the dialog.
 * @param modal      passed to the superclass; the dialog is made modal regardless.
 */
public KeyboardPopup(Frame owner, boolean modal) {
	super(owner, modal);
	setModal(true);
	initialize();
}
/**
 * Add PropertyChangeListener.
 */
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
	// Registers with this class's own PropertyChangeSupport instead of the component's built-in
	// one, so listeners added here receive only the keyboardValue events this class fires.
	pcs.addPropertyChangeListener(listener);
}
/**
 * Return the AButton.
 */
private tek.swing.support.TekPushButton getAButton() {
	// Lazy creation: the first call builds and configures the button and later calls return the
	// same instance, which the identity checks in handleButtonPresses depend on.
	if (ivjAButton == null) {
		try {
			ivjAButton = new tek.swing.support.TekPushButton();
			ivjAButton.setName("AButton");
			ivjAButton.setText("A");
			// Bounds are (x, y, width, height) in VGA pixels; the A row sits at y=117 and A starts
			// at x=84, just right of the 69-pixel Caps Lock key that ends at x=75. mapToXGA
			// repeats these numbers, so a change here must be made there too.
			ivjAButton.setBounds(84, 117, 35, 31);
			ivjAButton.setMargin(new Insets(2, 5, 2, 5));
			// Clicking a key does not request focus, so keyboard focus stays on the text field
			// while keys are clicked and a physical Enter still reaches TextFieldMonitor.
			ivjAButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			// Any Throwable raised during configuration goes to handleException instead of
			// propagating to the caller.
			handleException(ivjExc);
		}
	}
	return ivjAButton;
}
/**
 * Return the BackQuoteButton.
 */
private tek.swing.support.TekPushButton getBackQuoteButton() {
	if (ivjBackQuoteButton == null) {
		try {
			ivjBackQuoteButton = new tek.swing.support.TekPushButton();
			ivjBackQuoteButton.setName("BackQuoteButton");
			ivjBackQuoteButton.setText("");
			// Number row at y=38; this key opens it at x=6, the left margin shared by the first
			// key of every row.
			ivjBackQuoteButton.setBounds(6, 38, 35, 31);
			ivjBackQuoteButton.setMargin(new Insets(2, 5, 2, 5));
			ivjBackQuoteButton.setRequestFocusEnabled(false);
			// Pairs with the handler for this key: with Shift on it inserts '~', otherwise '`'.
			ivjBackQuoteButton.setText("~", "`");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBackQuoteButton;
}
/**
 * Return the BackSlashButton.
 */
private tek.swing.support.TekPushButton getBackSlashButton() {
	if (ivjBackSlashButton == null) {
		try {
			ivjBackSlashButton = new tek.swing.support.TekPushButton();
			ivjBackSlashButton.setName("BackSlashButton");
			ivjBackSlashButton.setText("");
			// Last key of the Q row: 567 + 50 ends at x=617, the right edge every row reaches.
			ivjBackSlashButton.setBounds(567, 77, 50, 31);
			ivjBackSlashButton.setMargin(new Insets(2, 5, 2, 5));
			ivjBackSlashButton.setRequestFocusEnabled(false);
			// The handler inserts '|' with Shift on and a single backslash otherwise.
			ivjBackSlashButton.setText("|", "\\");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBackSlashButton;
}
/**
 * Return the BackspaceButton.
 */
private tek.swing.support.TekPushButton getBackspaceButton() {
	if (ivjBackspaceButton == null) {
		try {
			ivjBackspaceButton = new tek.swing.support.TekPushButton();
			ivjBackspaceButton.setName("BackspaceButton");
			ivjBackspaceButton.setText("Backspace");
			// Backspace closes the number row: 538 + 79 = 617, the common right edge.
			ivjBackspaceButton.setBounds(538, 38, 79, 31);
			// Side margins of 3 pixels instead of the 5 on single-character keys leave more room
			// for the longer label.
			ivjBackspaceButton.setMargin(new Insets(2, 3, 2, 3));
			ivjBackspaceButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBackspaceButton;
}
/**
 * Return the BButton.
 */
private tek.swing.support.TekPushButton getBButton() {
	if (ivjBButton == null) {
		try {
			ivjBButton = new tek.swing.support.TekPushButton();
			ivjBButton.setName("BButton");
			ivjBButton.setText("B");
			// Bottom letter row at y=157; B sits at 275, one 42-pixel step right of V at 233.
			ivjBButton.setBounds(275, 157, 35, 31);
			ivjBButton.setMargin(new Insets(2, 5, 2, 5));
			ivjBButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBButton;
}
/**
 * Return the CapsLockButton.
 */
private tek.swing.support.TekPushButton getCapsLockButton() {
	if (ivjCapsLockButton == null) {
		try {
			ivjCapsLockButton = new tek.swing.support.TekPushButton();
			ivjCapsLockButton.setName("CapsLockButton");
			ivjCapsLockButton.setText("Caps Lock");
			// Caps Lock opens the A row at x=6 and is 69 pixels wide, so it ends at 75.
			ivjCapsLockButton.setBounds(6, 117, 69, 31);
			// One-pixel side margins give the two-word label the most room inside its 69-pixel
			// width.
			ivjCapsLockButton.setMargin(new Insets(2, 1, 2, 1));
			ivjCapsLockButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCapsLockButton;
}
/**
 * Return the CButton.
 */
private tek.swing.support.TekPushButton getCButton() {
	if (ivjCButton == null) {
		try {
			ivjCButton = new tek.swing.support.TekPushButton();
			ivjCButton.setName("CButton");
			ivjCButton.setText("C");
			// C at 191 is one 42-pixel step right of X at 149.
			ivjCButton.setBounds(191, 157, 35, 31);
			ivjCButton.setMargin(new Insets(2, 5, 2, 5));
			ivjCButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCButton;
}
/**
 * Return the CommaButton.
 */
private tek.swing.support.TekPushButton getCommaButton() {
	if (ivjCommaButton == null) {
		try {
			ivjCommaButton = new tek.swing.support.TekPushButton();
			ivjCommaButton.setName("CommaButton");
			ivjCommaButton.setText("");
			// Comma at 401 follows M at 359 by the same 42-pixel step as the letters.
			ivjCommaButton.setBounds(401, 157, 35, 31);
			ivjCommaButton.setMargin(new Insets(2, 5, 2, 5));
			ivjCommaButton.setRequestFocusEnabled(false);
			// The handler inserts '<' with Shift on, ',' otherwise.
			ivjCommaButton.setText("<", ",");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCommaButton;
}
/**
 * Return the DashButton.
 */
private tek.swing.support.TekPushButton getDashButton() {
	if (ivjDashButton == null) {
		try {
			ivjDashButton = new tek.swing.support.TekPushButton();
			ivjDashButton.setName("DashButton");
			ivjDashButton.setText("");
			// Dash at 456 follows Zero at 415 by the 41-pixel step used across the number row.
			ivjDashButton.setBounds(456, 38, 35, 31);
			ivjDashButton.setMargin(new Insets(2, 5, 2, 5));
			ivjDashButton.setRequestFocusEnabled(false);
			ivjDashButton.setText("-", "-");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDashButton;
}
/**
 * Return the DButton.
 */
private tek.swing.support.TekPushButton getDButton() {
	if (ivjDButton == null) {
		try {
			ivjDButton = new tek.swing.support.TekPushButton();
			ivjDButton.setName("DButton");
			ivjDButton.setText("D");
			// D at 166 is 42 pixels right of S at 124.
			ivjDButton.setBounds(166, 117, 35, 31);
			ivjDButton.setMargin(new Insets(2, 5, 2, 5));
			ivjDButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDButton;
}
/**
 * Return the EButton.
 */
private tek.swing.support.TekPushButton getEButton() {
	if (ivjEButton == null) {
		try {
			ivjEButton = new tek.swing.support.TekPushButton();
			ivjEButton.setName("EButton");
			ivjEButton.setText("E");
			// E at 147 is the third letter key of the Q row, which steps by 42 from Q at 63.
			ivjEButton.setBounds(147, 77, 35, 31);
			ivjEButton.setMargin(new Insets(2, 5, 2, 5));
			ivjEButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEButton;
}
/**
 * Return the EightButton.
 */
private tek.swing.support.TekPushButton getEightButton() {
	if (ivjEightButton == null) {
		try {
			ivjEightButton = new tek.swing.support.TekPushButton();
			ivjEightButton.setName("EightButton");
			ivjEightButton.setText("");
			// Eight at 333 follows Seven at 292 by 41 pixels.
			ivjEightButton.setBounds(333, 38, 35, 31);
			ivjEightButton.setMargin(new Insets(2, 5, 2, 5));
			ivjEightButton.setRequestFocusEnabled(false);
			// The handler inserts '*' with Shift on, '8' otherwise.
			ivjEightButton.setText("*", "8");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEightButton;
}
/**
 * Return the EnterButton.
 */
private tek.swing.support.TekPushButton getEnterButton() {
	if (ivjEnterButton == null) {
		try {
			ivjEnterButton = new tek.swing.support.TekPushButton();
			ivjEnterButton.setName("EnterButton");
			ivjEnterButton.setText("Enter");
			// Enter ends the A row: 544 + 73 = 617.
			ivjEnterButton.setBounds(544, 117, 73, 31);
			ivjEnterButton.setMargin(new Insets(2, 3, 2, 3));
			ivjEnterButton.setRequestFocusEnabled(false);
			// Enter is the only key given the bright green background, which sets it apart as the
			// finishing key.
			ivjEnterButton.setBackground(PhoenixLookAndFeel.PHX_BRIGHT_GREEN);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEnterButton;
}
/**
 * Return the EqualsButton.
 */
private tek.swing.support.TekPushButton getEqualsButton() {
	if (ivjEqualsButton == null) {
		try {
			ivjEqualsButton = new tek.swing.support.TekPushButton();
			ivjEqualsButton.setName("EqualsButton");
			ivjEqualsButton.setText("");
			// Equals at 497 is the last single-width key of the number row before Backspace at
			// 538.
			ivjEqualsButton.setBounds(497, 38, 35, 31);
			ivjEqualsButton.setMargin(new Insets(2, 5, 2, 5));
			ivjEqualsButton.setRequestFocusEnabled(false);
			// The handler inserts '+' with Shift on, '=' otherwise.
			ivjEqualsButton.setText("+", "=");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEqualsButton;
}
/**
 * Return the EscapeButton.
 */
private tek.swing.support.TekPushButton getEscapeButton() {
	if (ivjEscapeButton == null) {
		try {
			ivjEscapeButton = new tek.swing.support.TekPushButton();
			ivjEscapeButton.setName("EscapeButton");
			ivjEscapeButton.setText("Esc");
			// Esc is 23 pixels high instead of 31 so it fits the top strip at y=7, level with the
			// text field.
			ivjEscapeButton.setBounds(7, 7, 35, 23);
			ivjEscapeButton.setMargin(new Insets(2, 3, 2, 3));
			ivjEscapeButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEscapeButton;
}
/**
 * Return the FButton.
 */
private tek.swing.support.TekPushButton getFButton() {
	if (ivjFButton == null) {
		try {
			ivjFButton = new tek.swing.support.TekPushButton();
			ivjFButton.setName("FButton");
			ivjFButton.setText("F");
			// F at 208 follows D at 166 by 42 pixels.
			ivjFButton.setBounds(208, 117, 35, 31);
			ivjFButton.setMargin(new Insets(2, 5, 2, 5));
			ivjFButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFButton;
}
/**
 * Return the Filler1Button.
 */
private tek.swing.support.TekPushButton getFiller1Button() {
	if (ivjFiller1Button == null) {
		try {
			ivjFiller1Button = new tek.swing.support.TekPushButton();
			ivjFiller1Button.setName("Filler1Button");
			ivjFiller1Button.setText("");
			// A 50-pixel filler opens the Q row, so Q starts at 63 rather than at the left margin.
			ivjFiller1Button.setBounds(6, 77, 50, 31);
			// Disabled, so the filler cannot be pressed; it also has no action listener.
			ivjFiller1Button.setEnabled(false);
			ivjFiller1Button.setRequestFocusEnabled(false);
			// Same colour as the content pane background set in getJDialogContentPane, so the
			// filler blends into the pane.
			ivjFiller1Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFiller1Button;
}
/**
 * Return the Filler2Button.
 */
private tek.swing.support.TekPushButton getFiller2Button() {
	if (ivjFiller2Button == null) {
		try {
			ivjFiller2Button = new tek.swing.support.TekPushButton();
			ivjFiller2Button.setName("Filler2Button");
			ivjFiller2Button.setText("");
			// Bottom row at y=195: three 53-pixel fillers at 6, 70 and 132 take the space left of
			// the Space bar, which starts at 194.
			ivjFiller2Button.setBounds(6, 195, 53, 31);
			ivjFiller2Button.setEnabled(false);
			ivjFiller2Button.setRequestFocusEnabled(false);
			ivjFiller2Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFiller2Button;
}
/**
 * Return the Filler3Button.
 */
private tek.swing.support.TekPushButton getFiller3Button() {
	if (ivjFiller3Button == null) {
		try {
			ivjFiller3Button = new tek.swing.support.TekPushButton();
			ivjFiller3Button.setName("Filler3Button");
			ivjFiller3Button.setText("");
			// Second filler of the bottom row, 70 to 123.
			ivjFiller3Button.setBounds(70, 195, 53, 31);
			ivjFiller3Button.setEnabled(false);
			ivjFiller3Button.setRequestFocusEnabled(false);
			ivjFiller3Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFiller3Button;
}
/**
 * Return the Filler4Button.
 */
private tek.swing.support.TekPushButton getFiller4Button() {
	if (ivjFiller4Button == null) {
		try {
			ivjFiller4Button = new tek.swing.support.TekPushButton();
			ivjFiller4Button.setName("Filler4Button");
			ivjFiller4Button.setText("");
			// Third filler, 132 to 185, just before the Space bar at 194.
			ivjFiller4Button.setBounds(132, 195, 53, 31);
			ivjFiller4Button.setEnabled(false);
			ivjFiller4Button.setRequestFocusEnabled(false);
			ivjFiller4Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFiller4Button;
}
/**
 * Return the Filler5Button.
 */
private tek.swing.support.TekPushButton getFiller5Button() {
	if (ivjFiller5Button == null) {
		try {
			ivjFiller5Button = new tek.swing.support.TekPushButton();
			ivjFiller5Button.setName("Filler5Button");
			ivjFiller5Button.setText("");
			// Fillers at 443, 505 and 567 take the space right of the Space bar, which ends at 194
			// + 240 = 434.
			ivjFiller5Button.setBounds(443, 195, 53, 31);
			ivjFiller5Button.setEnabled(false);
			ivjFiller5Button.setRequestFocusEnabled(false);
			ivjFiller5Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFiller5Button;
}
/**
 * Return the Filler6Button.
 */
private tek.swing.support.TekPushButton getFiller6Button() {
	if (ivjFiller6Button == null) {
		try {
			ivjFiller6Button = new tek.swing.support.TekPushButton();
			ivjFiller6Button.setName("Filler6Button");
			ivjFiller6Button.setText("");
			// Second right-hand filler, 505 to 558.
			ivjFiller6Button.setBounds(505, 195, 53, 31);
			ivjFiller6Button.setEnabled(false);
			ivjFiller6Button.setRequestFocusEnabled(false);
			ivjFiller6Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFiller6Button;
}
/**
 * Return the Filler7Button.
 */
private tek.swing.support.TekPushButton getFiller7Button() {
	if (ivjFiller7Button == null) {
		try {
			ivjFiller7Button = new tek.swing.support.TekPushButton();
			ivjFiller7Button.setName("Filler7Button");
			ivjFiller7Button.setText("");
			// Last filler ends the bottom row at 567 + 50 = 617, the common right edge.
			ivjFiller7Button.setBounds(567, 195, 50, 31);
			ivjFiller7Button.setEnabled(false);
			ivjFiller7Button.setRequestFocusEnabled(false);
			ivjFiller7Button.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFiller7Button;
}
/**
 * Return the FiveButton.
 */
private tek.swing.support.TekPushButton getFiveButton() {
	if (ivjFiveButton == null) {
		try {
			ivjFiveButton = new tek.swing.support.TekPushButton();
			ivjFiveButton.setName("FiveButton");
			ivjFiveButton.setText("");
			// Five at 210 follows Four at 169 by 41 pixels.
			ivjFiveButton.setBounds(210, 38, 35, 31);
			ivjFiveButton.setMargin(new Insets(2, 5, 2, 5));
			ivjFiveButton.setRequestFocusEnabled(false);
			// The handler inserts '%' with Shift on, '5' otherwise.
			ivjFiveButton.setText("%", "5");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFiveButton;
}
/**
 * Return the ForwardSlashButton.
 */
private tek.swing.support.TekPushButton getForwardSlashButton() {
	if (ivjForwardSlashButton == null) {
		try {
			ivjForwardSlashButton = new tek.swing.support.TekPushButton();
			ivjForwardSlashButton.setName("ForwardSlashButton");
			ivjForwardSlashButton.setText("");
			// Forward slash at 485 is the last single-width key before the right Shift at 527.
			ivjForwardSlashButton.setBounds(485, 157, 35, 31);
			ivjForwardSlashButton.setMargin(new Insets(2, 5, 2, 5));
			ivjForwardSlashButton.setRequestFocusEnabled(false);
			// The handler inserts '?' with Shift on, '/' otherwise.
			ivjForwardSlashButton.setText("?", "/");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjForwardSlashButton;
}
/**
 * Return the FourButton.
 */
private tek.swing.support.TekPushButton getFourButton() {
	if (ivjFourButton == null) {
		try {
			ivjFourButton = new tek.swing.support.TekPushButton();
			ivjFourButton.setName("FourButton");
			ivjFourButton.setText("");
			// Four at 169 follows Three at 128 by 41 pixels.
			ivjFourButton.setBounds(169, 38, 35, 31);
			ivjFourButton.setMargin(new Insets(2, 5, 2, 5));
			ivjFourButton.setRequestFocusEnabled(false);
			// The handler inserts '$' with Shift on, '4' otherwise.
			ivjFourButton.setText("$", "4");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFourButton;
}
/**
 * Return the GButton.
 */
private tek.swing.support.TekPushButton getGButton() {
	if (ivjGButton == null) {
		try {
			ivjGButton = new tek.swing.support.TekPushButton();
			ivjGButton.setName("GButton");
			ivjGButton.setText("G");
			// G at 250 follows F at 208 by 42 pixels.
			ivjGButton.setBounds(250, 117, 35, 31);
			ivjGButton.setMargin(new Insets(2, 5, 2, 5));
			ivjGButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjGButton;
}
/**
 * Return the HButton.
 */
private tek.swing.support.TekPushButton getHButton() {
	if (ivjHButton == null) {
		try {
			ivjHButton = new tek.swing.support.TekPushButton();
			ivjHButton.setName("HButton");
			ivjHButton.setText("H");
			// H at 292 follows G at 250 by 42 pixels.
			ivjHButton.setBounds(292, 117, 35, 31);
			ivjHButton.setMargin(new Insets(2, 5, 2, 5));
			ivjHButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHButton;
}
/**
 * Return the IButton.
 */
private tek.swing.support.TekPushButton getIButton() {
	if (ivjIButton == null) {
		try {
			ivjIButton = new tek.swing.support.TekPushButton();
			ivjIButton.setName("IButton");
			ivjIButton.setText("I");
			ivjIButton.setBounds(357, 77, 35, 31);
			ivjIButton.setMargin(new Insets(2, 5, 2, 5));
			ivjIButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjIButton;
}
/**
 * Return the JButton.
 */
private tek.swing.support.TekPushButton getJButton() {
	if (ivjJButton == null) {
		try {
			ivjJButton = new tek.swing.support.TekPushButton();
			ivjJButton.setName("JButton");
			ivjJButton.setText("J");
			// J at 334 follows H at 292 by 42 pixels.
			ivjJButton.setBounds(334, 117, 35, 31);
			ivjJButton.setMargin(new Insets(2, 5, 2, 5));
			ivjJButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton;
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJDialogContentPane() {
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new javax.swing.JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			// With no layout manager, every child keeps the pixel bounds set in its own getter.
			ivjJDialogContentPane.setLayout(null);
			// The nested getJDialogContentPane() calls return the field at once because it was
			// assigned two lines above. Each child getter runs here for the first time, so once
			// these calls complete every component field is set; handleButtonPresses and mapToXGA
			// read the fields directly and rely on this. With no layout manager, the name passed
			// as constraint does not position anything.
			getJDialogContentPane().add(getResultTextField(), getResultTextField().getName());
			getJDialogContentPane().add(getEscapeButton(), getEscapeButton().getName());
			getJDialogContentPane().add(getBackQuoteButton(), getBackQuoteButton().getName());
			getJDialogContentPane().add(getOneButton(), getOneButton().getName());
			getJDialogContentPane().add(getTwoButton(), getTwoButton().getName());
			getJDialogContentPane().add(getThreeButton(), getThreeButton().getName());
			getJDialogContentPane().add(getFourButton(), getFourButton().getName());
			getJDialogContentPane().add(getFiveButton(), getFiveButton().getName());
			getJDialogContentPane().add(getSixButton(), getSixButton().getName());
			getJDialogContentPane().add(getSevenButton(), getSevenButton().getName());
			getJDialogContentPane().add(getEightButton(), getEightButton().getName());
			getJDialogContentPane().add(getNineButton(), getNineButton().getName());
			getJDialogContentPane().add(getZeroButton(), getZeroButton().getName());
			getJDialogContentPane().add(getDashButton(), getDashButton().getName());
			getJDialogContentPane().add(getEqualsButton(), getEqualsButton().getName());
			getJDialogContentPane().add(getBackspaceButton(), getBackspaceButton().getName());
			getJDialogContentPane().add(getFiller1Button(), getFiller1Button().getName());
			getJDialogContentPane().add(getQButton(), getQButton().getName());
			getJDialogContentPane().add(getWButton(), getWButton().getName());
			getJDialogContentPane().add(getEButton(), getEButton().getName());
			getJDialogContentPane().add(getRButton(), getRButton().getName());
			getJDialogContentPane().add(getTButton(), getTButton().getName());
			getJDialogContentPane().add(getYButton(), getYButton().getName());
			getJDialogContentPane().add(getUButton(), getUButton().getName());
			getJDialogContentPane().add(getIButton(), getIButton().getName());
			getJDialogContentPane().add(getOButton(), getOButton().getName());
			getJDialogContentPane().add(getPButton(), getPButton().getName());
			getJDialogContentPane().add(getLeftBracketButton(), getLeftBracketButton().getName());
			getJDialogContentPane().add(getRightBracketButton(), getRightBracketButton().getName());
			getJDialogContentPane().add(getBackSlashButton(), getBackSlashButton().getName());
			getJDialogContentPane().add(getCapsLockButton(), getCapsLockButton().getName());
			getJDialogContentPane().add(getAButton(), getAButton().getName());
			getJDialogContentPane().add(getSButton(), getSButton().getName());
			getJDialogContentPane().add(getDButton(), getDButton().getName());
			getJDialogContentPane().add(getFButton(), getFButton().getName());
			getJDialogContentPane().add(getGButton(), getGButton().getName());
			getJDialogContentPane().add(getHButton(), getHButton().getName());
			getJDialogContentPane().add(getJButton(), getJButton().getName());
			getJDialogContentPane().add(getKButton(), getKButton().getName());
			getJDialogContentPane().add(getLButton(), getLButton().getName());
			getJDialogContentPane().add(getSemicolonButton(), getSemicolonButton().getName());
			getJDialogContentPane().add(getQuoteButton(), getQuoteButton().getName());
			getJDialogContentPane().add(getEnterButton(), getEnterButton().getName());
			getJDialogContentPane().add(getShift1Button(), getShift1Button().getName());
			getJDialogContentPane().add(getZButton(), getZButton().getName());
			getJDialogContentPane().add(getXButton(), getXButton().getName());
			getJDialogContentPane().add(getCButton(), getCButton().getName());
			getJDialogContentPane().add(getVButton(), getVButton().getName());
			getJDialogContentPane().add(getBButton(), getBButton().getName());
			getJDialogContentPane().add(getNButton(), getNButton().getName());
			getJDialogContentPane().add(getMButton(), getMButton().getName());
			getJDialogContentPane().add(getCommaButton(), getCommaButton().getName());
			getJDialogContentPane().add(getPeriodButton(), getPeriodButton().getName());
			getJDialogContentPane().add(getForwardSlashButton(), getForwardSlashButton().getName());
			getJDialogContentPane().add(getShift2Button(), getShift2Button().getName());
			getJDialogContentPane().add(getFiller2Button(), getFiller2Button().getName());
			getJDialogContentPane().add(getFiller3Button(), getFiller3Button().getName());
			getJDialogContentPane().add(getFiller4Button(), getFiller4Button().getName());
			getJDialogContentPane().add(getSpaceButton(), getSpaceButton().getName());
			getJDialogContentPane().add(getFiller5Button(), getFiller5Button().getName());
			getJDialogContentPane().add(getFiller6Button(), getFiller6Button().getName());
			getJDialogContentPane().add(getFiller7Button(), getFiller7Button().getName());
			// The filler buttons use this same colour, so they merge with the background.
			ivjJDialogContentPane.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the KButton.
 */
private tek.swing.support.TekPushButton getKButton() {
	if (ivjKButton == null) {
		try {
			ivjKButton = new tek.swing.support.TekPushButton();
			ivjKButton.setName("KButton");
			ivjKButton.setText("K");
			// K at 376 follows J at 334 by 42 pixels.
			ivjKButton.setBounds(376, 117, 35, 31);
			ivjKButton.setMargin(new Insets(2, 5, 2, 5));
			ivjKButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjKButton;
}
/**
 * Return the LButton.
 */
private tek.swing.support.TekPushButton getLButton() {
	if (ivjLButton == null) {
		try {
			ivjLButton = new tek.swing.support.TekPushButton();
			ivjLButton.setName("LButton");
			ivjLButton.setText("L");
			// L at 418 follows K at 376 by 42 pixels.
			ivjLButton.setBounds(418, 117, 35, 31);
			ivjLButton.setMargin(new Insets(2, 5, 2, 5));
			ivjLButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLButton;
}
/**
 * Return the LeftBracketButton.
 */
private tek.swing.support.TekPushButton getLeftBracketButton() {
	if (ivjLeftBracketButton == null) {
		try {
			ivjLeftBracketButton = new tek.swing.support.TekPushButton();
			ivjLeftBracketButton.setName("LeftBracketButton");
			ivjLeftBracketButton.setText("");
			// Left bracket at 483 follows P at 441 by 42 pixels.
			ivjLeftBracketButton.setBounds(483, 77, 35, 31);
			ivjLeftBracketButton.setMargin(new Insets(2, 5, 2, 5));
			ivjLeftBracketButton.setRequestFocusEnabled(false);
			// The handler inserts '{' with Shift on, '[' otherwise.
			ivjLeftBracketButton.setText("{", "[");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLeftBracketButton;
}
/**
 * Return the MButton.
 */
private tek.swing.support.TekPushButton getMButton() {
	if (ivjMButton == null) {
		try {
			ivjMButton = new tek.swing.support.TekPushButton();
			ivjMButton.setName("MButton");
			ivjMButton.setText("M");
			// M at 359 follows N at 317 by 42 pixels.
			ivjMButton.setBounds(359, 157, 35, 31);
			ivjMButton.setMargin(new Insets(2, 5, 2, 5));
			ivjMButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMButton;
}
/**
 * Return the NButton.
 */
private tek.swing.support.TekPushButton getNButton() {
	if (ivjNButton == null) {
		try {
			ivjNButton = new tek.swing.support.TekPushButton();
			ivjNButton.setName("NButton");
			ivjNButton.setText("N");
			// N at 317 follows B at 275 by 42 pixels.
			ivjNButton.setBounds(317, 157, 35, 31);
			ivjNButton.setMargin(new Insets(2, 5, 2, 5));
			ivjNButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNButton;
}
/**
 * Return the NineButton.
 */
private tek.swing.support.TekPushButton getNineButton() {
	if (ivjNineButton == null) {
		try {
			ivjNineButton = new tek.swing.support.TekPushButton();
			ivjNineButton.setName("NineButton");
			ivjNineButton.setText("");
			// Nine at 374 follows Eight at 333 by 41 pixels.
			ivjNineButton.setBounds(374, 38, 35, 31);
			ivjNineButton.setMargin(new Insets(2, 5, 2, 5));
			ivjNineButton.setRequestFocusEnabled(false);
			// The handler inserts '(' with Shift on, '9' otherwise.
			ivjNineButton.setText("(", "9");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNineButton;
}
/**
 * Return the OButton.
 */
private tek.swing.support.TekPushButton getOButton() {
	if (ivjOButton == null) {
		try {
			ivjOButton = new tek.swing.support.TekPushButton();
			ivjOButton.setName("OButton");
			ivjOButton.setText("O");
			ivjOButton.setBounds(399, 77, 35, 31);
			ivjOButton.setMargin(new Insets(2, 5, 2, 5));
			ivjOButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOButton;
}
/**
 * Return the OneButton.
 */
private tek.swing.support.TekPushButton getOneButton() {
	if (ivjOneButton == null) {
		try {
			ivjOneButton = new tek.swing.support.TekPushButton();
			ivjOneButton.setName("OneButton");
			ivjOneButton.setText("");
			// Centres the label relative to any icon; the other keys do not set this.
			ivjOneButton.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjOneButton.setAlignmentX(0.5f);
			// One at 46 is the first digit, 40 pixels right of the back-quote key at 6; the digits
			// then step by 41.
			ivjOneButton.setBounds(46, 38, 35, 31);
			ivjOneButton.setMargin(new Insets(2, 5, 2, 5));
			ivjOneButton.setRequestFocusEnabled(false);
			// The handler inserts '!' with Shift on, '1' otherwise.
			ivjOneButton.setText("!", "1");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOneButton;
}
/**
 * Return the PButton.
 */
private tek.swing.support.TekPushButton getPButton() {
	if (ivjPButton == null) {
		try {
			ivjPButton = new tek.swing.support.TekPushButton();
			ivjPButton.setName("PButton");
			ivjPButton.setText("P");
			// P at 441 follows O at 399 by 42 pixels.
			ivjPButton.setBounds(441, 77, 35, 31);
			ivjPButton.setMargin(new Insets(2, 5, 2, 5));
			ivjPButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPButton;
}
/**
 * Return the PeriodButton.
 */
private tek.swing.support.TekPushButton getPeriodButton() {
	if (ivjPeriodButton == null) {
		try {
			ivjPeriodButton = new tek.swing.support.TekPushButton();
			ivjPeriodButton.setName("PeriodButton");
			ivjPeriodButton.setText("");
			// Period at 443 follows Comma at 401 by 42 pixels.
			ivjPeriodButton.setBounds(443, 157, 35, 31);
			ivjPeriodButton.setMargin(new Insets(2, 5, 2, 5));
			ivjPeriodButton.setRequestFocusEnabled(false);
			// The handler inserts '>' with Shift on, '.' otherwise.
			ivjPeriodButton.setText(">", ".");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPeriodButton;
}
/**
 * Return the QButton.
 */
private tek.swing.support.TekPushButton getQButton() {
	if (ivjQButton == null) {
		try {
			ivjQButton = new tek.swing.support.TekPushButton();
			ivjQButton.setName("QButton");
			ivjQButton.setText("Q");
			// Q at 63 starts the letters of its row, 7 pixels right of the filler that ends at 56.
			ivjQButton.setBounds(63, 77, 35, 31);
			ivjQButton.setMargin(new Insets(2, 5, 2, 5));
			ivjQButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjQButton;
}
/**
 * Return the QuoteButton.
 */
private tek.swing.support.TekPushButton getQuoteButton() {
	if (ivjQuoteButton == null) {
		try {
			ivjQuoteButton = new tek.swing.support.TekPushButton();
			ivjQuoteButton.setName("QuoteButton");
			ivjQuoteButton.setText("");
			// Quote at 502 is the last single-width key of the A row before Enter at 544.
			ivjQuoteButton.setBounds(502, 117, 35, 31);
			ivjQuoteButton.setMargin(new Insets(2, 5, 2, 5));
			ivjQuoteButton.setRequestFocusEnabled(false);
			// The handler inserts a double quote with Shift on and a single quote otherwise.
			ivjQuoteButton.setText("\"", "'");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjQuoteButton;
}
/**
 * Return the RButton.
 */
private tek.swing.support.TekPushButton getRButton() {
	if (ivjRButton == null) {
		try {
			ivjRButton = new tek.swing.support.TekPushButton();
			ivjRButton.setName("RButton");
			ivjRButton.setText("R");
			// R at 189 follows E at 147 by 42 pixels.
			ivjRButton.setBounds(189, 77, 35, 31);
			ivjRButton.setMargin(new Insets(2, 5, 2, 5));
			ivjRButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRButton;
}
/**
 * Return the ResultTextField.
 */
private javax.swing.JTextField getResultTextField() {
	if (ivjResultTextField == null) {
		try {
			ivjResultTextField = new javax.swing.JTextField();
			ivjResultTextField.setName("ResultTextField");
			// Top strip: x=143 plus width 300 ends at 443, leaving the left corner to Esc.
			ivjResultTextField.setBounds(143, 7, 300, 23);
			// Text is right-aligned inside the field.
			ivjResultTextField.setHorizontalAlignment(SwingConstants.RIGHT);
			// A white background sets the field off from the medium-blue pane.
			ivjResultTextField.setBackground(Color.white);

		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResultTextField;
}
/**
 * Return the RightBracketButton.
 */
private tek.swing.support.TekPushButton getRightBracketButton() {
	if (ivjRightBracketButton == null) {
		try {
			ivjRightBracketButton = new tek.swing.support.TekPushButton();
			ivjRightBracketButton.setName("RightBracketButton");
			ivjRightBracketButton.setText("");
			// Right bracket at 525 follows the left bracket at 483 by 42 pixels.
			ivjRightBracketButton.setBounds(525, 77, 35, 31);
			ivjRightBracketButton.setMargin(new Insets(2, 5, 2, 5));
			ivjRightBracketButton.setRequestFocusEnabled(false);
			// The handler inserts '}' with Shift on, ']' otherwise.
			ivjRightBracketButton.setText("}", "]");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRightBracketButton;
}
/**
 * Return the SButton.
 */
private tek.swing.support.TekPushButton getSButton() {
	if (ivjSButton == null) {
		try {
			ivjSButton = new tek.swing.support.TekPushButton();
			ivjSButton.setName("SButton");
			ivjSButton.setText("S");
			// S at 124 is 40 pixels right of A at 84; the rest of the row then steps by 42.
			ivjSButton.setBounds(124, 117, 35, 31);
			ivjSButton.setMargin(new Insets(2, 5, 2, 5));
			ivjSButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSButton;
}
/**
 * Return the SemicolonButton.
 */
private tek.swing.support.TekPushButton getSemicolonButton() {
	if (ivjSemicolonButton == null) {
		try {
			ivjSemicolonButton = new tek.swing.support.TekPushButton();
			ivjSemicolonButton.setName("SemicolonButton");
			ivjSemicolonButton.setText("");
			// Semicolon at 460 follows L at 418 by 42 pixels.
			ivjSemicolonButton.setBounds(460, 117, 35, 31);
			ivjSemicolonButton.setMargin(new Insets(2, 5, 2, 5));
			ivjSemicolonButton.setRequestFocusEnabled(false);
			// The handler inserts ':' with Shift on, ';' otherwise.
			ivjSemicolonButton.setText(":", ";");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSemicolonButton;
}
/**
 * Return the SevenButton.
 */
private tek.swing.support.TekPushButton getSevenButton() {
	if (ivjSevenButton == null) {
		try {
			ivjSevenButton = new tek.swing.support.TekPushButton();
			ivjSevenButton.setName("SevenButton");
			ivjSevenButton.setText("");
			// Seven at 292 follows Six at 251 by 41 pixels.
			ivjSevenButton.setBounds(292, 38, 35, 31);
			ivjSevenButton.setMargin(new Insets(2, 5, 2, 5));
			ivjSevenButton.setRequestFocusEnabled(false);
			// The handler inserts '&' with Shift on, '7' otherwise.
			ivjSevenButton.setText("&", "7");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSevenButton;
}
/**
 * Return the Shift1Button.
 */
private tek.swing.support.TekPushButton getShift1Button() {
	if (ivjShift1Button == null) {
		try {
			ivjShift1Button = new tek.swing.support.TekPushButton();
			ivjShift1Button.setName("Shift1Button");
			ivjShift1Button.setText("Shift");
			// Left Shift runs from 6 to 99, so Z starts at 107.
			ivjShift1Button.setBounds(6, 157, 93, 31);
			// No margin is set on the Shift keys, so they keep the button default.
			ivjShift1Button.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjShift1Button;
}
/**
 * Return the Shift2Button.
 */
private tek.swing.support.TekPushButton getShift2Button() {
	if (ivjShift2Button == null) {
		try {
			ivjShift2Button = new tek.swing.support.TekPushButton();
			ivjShift2Button.setName("Shift2Button");
			ivjShift2Button.setText("Shift");
			// Right Shift runs from 527 to 617, matching the right edge of the other rows.
			ivjShift2Button.setBounds(527, 157, 90, 31);
			ivjShift2Button.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjShift2Button;
}
/**
 * Return the SixButton.
 */
private tek.swing.support.TekPushButton getSixButton() {
	if (ivjSixButton == null) {
		try {
			ivjSixButton = new tek.swing.support.TekPushButton();
			ivjSixButton.setName("SixButton");
			ivjSixButton.setText("");
			// Six at 251 follows Five at 210 by 41 pixels.
			ivjSixButton.setBounds(251, 38, 35, 31);
			ivjSixButton.setMargin(new Insets(2, 5, 2, 5));
			ivjSixButton.setRequestFocusEnabled(false);
			// The handler inserts '^' with Shift on, '6' otherwise.
			ivjSixButton.setText("^", "6");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSixButton;
}
/**
 * Return the SpaceButton.
 */
private tek.swing.support.TekPushButton getSpaceButton() {
	if (ivjSpaceButton == null) {
		try {
			ivjSpaceButton = new tek.swing.support.TekPushButton();
			ivjSpaceButton.setName("SpaceButton");
			ivjSpaceButton.setText("Space");
			// The Space bar spans 194 to 434, between the three fillers on each side.
			ivjSpaceButton.setBounds(194, 195, 240, 31);
			ivjSpaceButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSpaceButton;
}
/**
 * Return the TButton.
 */
private tek.swing.support.TekPushButton getTButton() {
	if (ivjTButton == null) {
		try {
			ivjTButton = new tek.swing.support.TekPushButton();
			ivjTButton.setName("TButton");
			ivjTButton.setText("T");
			// T at 231 follows R at 189 by 42 pixels.
			ivjTButton.setBounds(231, 77, 35, 31);
			ivjTButton.setMargin(new Insets(2, 5, 2, 5));
			ivjTButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTButton;
}

/**
 * Reads the field directly, so it also returns the typed text after Enter or Esc has disposed the
 * dialog; dispose does not clear the field.
 */
public String getText() {
	return getResultTextField().getText();
}
/**
 * Return the ThreeButton.
 */
private tek.swing.support.TekPushButton getThreeButton() {
	if (ivjThreeButton == null) {
		try {
			ivjThreeButton = new tek.swing.support.TekPushButton();
			ivjThreeButton.setName("ThreeButton");
			ivjThreeButton.setText("");
			// Three at 128 follows Two at 87 by 41 pixels.
			ivjThreeButton.setBounds(128, 38, 35, 31);
			ivjThreeButton.setMargin(new Insets(2, 5, 2, 5));
			ivjThreeButton.setRequestFocusEnabled(false);
			// The handler inserts '#' with Shift on, '3' otherwise.
			ivjThreeButton.setText("#", "3");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjThreeButton;
}
/**
 * Return the TwoButton.
 */
private tek.swing.support.TekPushButton getTwoButton() {
	if (ivjTwoButton == null) {
		try {
			ivjTwoButton = new tek.swing.support.TekPushButton();
			ivjTwoButton.setName("TwoButton");
			ivjTwoButton.setText("");
			// Two at 87 follows One at 46 by 41 pixels.
			ivjTwoButton.setBounds(87, 38, 35, 31);
			ivjTwoButton.setMargin(new Insets(2, 5, 2, 5));
			ivjTwoButton.setRequestFocusEnabled(false);
			// The handler inserts '@' with Shift on, '2' otherwise.
			ivjTwoButton.setText("@", "2");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTwoButton;
}
/**
 * Return the UButton.
 */
private tek.swing.support.TekPushButton getUButton() {
	if (ivjUButton == null) {
		try {
			ivjUButton = new tek.swing.support.TekPushButton();
			ivjUButton.setName("UButton");
			ivjUButton.setText("U");
			// U at 315 follows Y at 273 by 42 pixels.
			ivjUButton.setBounds(315, 77, 35, 31);
			ivjUButton.setMargin(new Insets(2, 5, 2, 5));
			ivjUButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUButton;
}
/**
 * Return the VButton.
 */
private tek.swing.support.TekPushButton getVButton() {
	if (ivjVButton == null) {
		try {
			ivjVButton = new tek.swing.support.TekPushButton();
			ivjVButton.setName("VButton");
			ivjVButton.setText("V");
			// V at 233 follows C at 191 by 42 pixels.
			ivjVButton.setBounds(233, 157, 35, 31);
			ivjVButton.setMargin(new Insets(2, 5, 2, 5));
			ivjVButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVButton;
}
/**
 * Return the WButton.
 */
private tek.swing.support.TekPushButton getWButton() {
	if (ivjWButton == null) {
		try {
			ivjWButton = new tek.swing.support.TekPushButton();
			ivjWButton.setName("WButton");
			ivjWButton.setText("W");
			// W at 105 follows Q at 63 by 42 pixels.
			ivjWButton.setBounds(105, 77, 35, 31);
			ivjWButton.setMargin(new Insets(2, 5, 2, 5));
			ivjWButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjWButton;
}
/**
 * Return the XButton.
 */
private tek.swing.support.TekPushButton getXButton() {
	if (ivjXButton == null) {
		try {
			ivjXButton = new tek.swing.support.TekPushButton();
			ivjXButton.setName("XButton");
			ivjXButton.setText("X");
			// X at 149 follows Z at 107 by 42 pixels.
			ivjXButton.setBounds(149, 157, 35, 31);
			ivjXButton.setMargin(new Insets(2, 5, 2, 5));
			ivjXButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjXButton;
}
/**
 * Return the YButton.
 */
private tek.swing.support.TekPushButton getYButton() {
	if (ivjYButton == null) {
		try {
			ivjYButton = new tek.swing.support.TekPushButton();
			ivjYButton.setName("YButton");
			ivjYButton.setText("Y");
			// Y at 273 follows T at 231 by 42 pixels.
			ivjYButton.setBounds(273, 77, 35, 31);
			ivjYButton.setMargin(new Insets(2, 5, 2, 5));
			ivjYButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjYButton;
}
/**
 * Return the ZButton.
 */
private tek.swing.support.TekPushButton getZButton() {
	if (ivjZButton == null) {
		try {
			ivjZButton = new tek.swing.support.TekPushButton();
			ivjZButton.setName("ZButton");
			ivjZButton.setText("Z");
			// Z at 107 starts the bottom letter row, 8 pixels right of the left Shift that ends at
			// 99.
			ivjZButton.setBounds(107, 157, 35, 31);
			ivjZButton.setMargin(new Insets(2, 5, 2, 5));
			ivjZButton.setRequestFocusEnabled(false);
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjZButton;
}
/**
 * Return the ZeroButton.
 */
private tek.swing.support.TekPushButton getZeroButton() {
	if (ivjZeroButton == null) {
		try {
			ivjZeroButton = new tek.swing.support.TekPushButton();
			ivjZeroButton.setName("ZeroButton");
			ivjZeroButton.setText("");
			// Zero at 415 follows Nine at 374 by 41 pixels.
			ivjZeroButton.setBounds(415, 38, 35, 31);
			ivjZeroButton.setMargin(new Insets(2, 5, 2, 5));
			ivjZeroButton.setRequestFocusEnabled(false);
			// The handler inserts ')' with Shift on, '0' otherwise.
			ivjZeroButton.setText(")", "0");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjZeroButton;
}
/**
 * Applies a pressed on-screen key to the text field.
 */
private void handleButtonPresses(ActionEvent evt) {

	// Retrieve caret and selection values from ResultTextField.
	int caretPos = getResultTextField().getCaretPosition();
	// Caret and selection are read before any edit because later branches delete or insert
	// relative to them; with no selection, start, end and caret are all equal.
	int selectionStartPos = getResultTextField().getSelectionStart();
	int selectionEndPos = getResultTextField().getSelectionEnd();
	// Cleared when a selection is removed, so a Backspace press then deletes only the selection
	// and not also the character before it.
	boolean doBackspace = true;
	
	// If there is a selected range of characters and any button except for
	// the Shift, CapsLock, Enter and Escape buttons has been pressed, delete
	// the selected characters from the textfield.
	if (selectionStartPos != selectionEndPos && evt.getSource() != getShift1Button() && 
		evt.getSource() != getShift2Button() && evt.getSource() != getCapsLockButton() &&
		evt.getSource() != getEnterButton() && evt.getSource() != getEscapeButton()) {
		// Example: text "hello" with selection 1..4 becomes "h" + "o" = "ho", and the caret and
		// both selection ends collapse to 1, so a character chosen below is inserted where the
		// selection was.
		String newResultText = getResultTextField().getText().substring(0, selectionStartPos) + 
				getResultTextField().getText().substring(selectionEndPos);
		caretPos = selectionEndPos = selectionStartPos;
		getResultTextField().setText(newResultText);
		getResultTextField().setCaretPosition(caretPos);
		getResultTextField().setSelectionStart(selectionStartPos);
		getResultTextField().setSelectionEnd(selectionEndPos);
		// Since we already handled the "backspacing", no need for this later
		doBackspace = false;
	}

	// Variable "capitalize" is true if alphabet key needs to be made capital.
	boolean capitalize = false;
	// capitalize works out to Shift XOR Caps Lock: with both on, letters come out lower case, and
	// with exactly one on, upper case.
	if (shiftOn && capsLockOn) {
		capitalize = false;
	} else if (!shiftOn && capsLockOn) {
		capitalize = true;
	} else if (shiftOn && !capsLockOn) {
		capitalize = true;
	} else if (!shiftOn && !capsLockOn) {
		capitalize = false;
	}
	
	// Stays null for keys that only change state or delete (Shift, Caps Lock, Backspace), so the
	// insertion block below is skipped for them.
	String charToInsert = null;
	
	// Resolve which PushButton the user pressed and set the charToInsert value
	// accordingly (including the capitalize value of that alphabet key).
	if (evt.getSource() == getAButton()) {						//	a
		// Letter keys follow capitalize, while digit and punctuation keys test shiftOn alone, so
		// Caps Lock never changes them.
		if (capitalize) charToInsert = "A";
		else charToInsert = "a";
	} else if (evt.getSource() == getBackQuoteButton()) {		//	`
		if (shiftOn) charToInsert = "~";
		else charToInsert = "`";
	} else if (evt.getSource() == getBackSlashButton()) {		//	\
		if (shiftOn) charToInsert = "|";
		else charToInsert = "\\";
	} else if (evt.getSource() == getBackspaceButton()) {		//	Backspace
		// Does nothing at the start of the field or when a selection was already removed above.
		// Example: "abc" with the caret at 2 becomes "a" + "c" = "ac", and the caret moves to 1.
		if (doBackspace && !(caretPos == 0)) {
			String newResultText = getResultTextField().getText().substring(0, caretPos - 1) + 
					getResultTextField().getText().substring(caretPos);
			getResultTextField().setText(newResultText);
			caretPos--;
			// The selection ends follow the new caret so the restore at the end leaves nothing
			// selected.
			selectionStartPos = selectionEndPos = caretPos;
		}
	} else if (evt.getSource() == getBButton()) {				//	b
		if (capitalize) charToInsert = "B";
		else charToInsert = "b";
	} else if (evt.getSource() == getCapsLockButton()) {		//	Caps Lock
		// Toggle only; the key's colour is updated after the branch chain.
		if (capsLockOn)	capsLockOn = false;
		else capsLockOn = true;
	} else if (evt.getSource() == getCButton()) {				//	c
		if (capitalize) charToInsert = "C";
		else charToInsert = "c";
	} else if (evt.getSource() == getCommaButton()) {			//	,
		if (shiftOn) charToInsert = "<";
		else charToInsert = ",";
	} else if (evt.getSource() == getDButton()) {				//	d
		if (capitalize) charToInsert = "D";
		else charToInsert = "d";
	} else if (evt.getSource() == getEButton()) {				//	e
		if (capitalize) charToInsert = "E";
		else charToInsert = "e";
	} else if (evt.getSource() == getEightButton()) {			//	8
		if (shiftOn) charToInsert = "*";
		else charToInsert = "8";
	} else if (evt.getSource() == getEnterButton()) {			//	Enter
		// Plain Enter fires the current text as keyboardValue with oldValue and closes;
		// PropertyChangeSupport drops the event when old and new values are equal and non-null, so
		// confirming an unchanged non-empty value notifies nobody. With Shift on, Enter instead
		// inserts a carriage return and line feed, moving the caret by two.
		if (!shiftOn) {
			pcs.firePropertyChange("keyboardValue", oldValue, getResultTextField().getText());
			this.dispose();
			// Returning skips the focus and caret restore below, since the dialog is already
			// disposed.
			return;
		} else charToInsert = "\r\n";
	} else if (evt.getSource() == getEqualsButton()) {			//	=
		if (shiftOn) charToInsert = "+";
		else charToInsert = "=";
	} else if (evt.getSource() == getEscapeButton()) {			//	Escape
		// Esc closes without firing any event; the field keeps the typed text, and getText still
		// returns it.
		this.dispose();
		return;
	} else if (evt.getSource() == getFButton()) {				//	f
		if (capitalize) charToInsert = "F";
		else charToInsert = "f";
	} else if (evt.getSource() == getFiveButton()) {			//	5
		if (shiftOn) charToInsert = "%";
		else charToInsert = "5";
	} else if (evt.getSource() == getForwardSlashButton()) {	//	/
		if (shiftOn) charToInsert = "?";
		else charToInsert = "/";
	} else if (evt.getSource() == getFourButton()) {			//	4
		if (shiftOn) charToInsert = "$";
		else charToInsert = "4";
	} else if (evt.getSource() == getGButton()) {				//	g
		if (capitalize) charToInsert = "G";
		else charToInsert = "g";
	} else if (evt.getSource() == getHButton()) {				//	h
		if (capitalize) charToInsert = "H";
		else charToInsert = "h";
	} else if (evt.getSource() == getIButton()) {				//	i
		if (capitalize) charToInsert = "I";
		else charToInsert = "i";
	} else if (evt.getSource() == getJButton()) {				//	j
		if (capitalize) charToInsert = "J";
		else charToInsert = "j";
	} else if (evt.getSource() == getKButton()) {				//	k
		if (capitalize) charToInsert = "K";
		else charToInsert = "k";
	} else if (evt.getSource() == getLButton()) {				//	l
		if (capitalize) charToInsert = "L";
		else charToInsert = "l";
	} else if (evt.getSource() == getLeftBracketButton()) {		//	[
		if (shiftOn) charToInsert = "{";
		else charToInsert = "[";
	} else if (evt.getSource() == getMButton()) {				//	m
		if (capitalize) charToInsert = "M";
		else charToInsert = "m";
	} else if (evt.getSource() == getNButton()) {				//	n
		if (capitalize) charToInsert = "N";
		else charToInsert = "n";
	} else if (evt.getSource() == getNineButton()) {			//	9
		if (shiftOn) charToInsert = "(";
		else charToInsert = "9";
	} else if (evt.getSource() == getOButton()) {				//	o
		if (capitalize) charToInsert = "O";
		else charToInsert = "o";
	} else if (evt.getSource() == getOneButton()) {				//	1
		if (shiftOn) charToInsert = "!";
		else charToInsert = "1";
	} else if (evt.getSource() == getPButton()) {				//	p
		if (capitalize) charToInsert = "P";
		else charToInsert = "p";
	} else if (evt.getSource() == getPeriodButton()) {			//	.
		if (shiftOn) charToInsert = ">";
		else charToInsert = ".";
	} else if (evt.getSource() == getQButton()) {				//	q
		if (capitalize) charToInsert = "Q";
		else charToInsert = "q";
	} else if (evt.getSource() == getQuoteButton()) {			//	'
		if (shiftOn) charToInsert = "\"";
		else charToInsert = "'";
	} else if (evt.getSource() == getRButton()) {				//	r
		if (capitalize) charToInsert = "R";
		else charToInsert = "r";
	} else if (evt.getSource() == getRightBracketButton()) {	//	]
		if (shiftOn) charToInsert = "}";
		else charToInsert = "]";
	} else if (evt.getSource() == getSButton()) {				//	s
		if (capitalize) charToInsert = "S";
		else charToInsert = "s";
	} else if (evt.getSource() == getSemicolonButton()) {		//	;
		if (shiftOn) charToInsert = ":";
		else charToInsert = ";";
	} else if (evt.getSource() == getSevenButton()) {			//	7
		if (shiftOn) charToInsert = "&";
		else charToInsert = "7";
	} else if (evt.getSource() == getShift1Button()) {			//	Shift (lefthand)
		// Either Shift key toggles the shared flag, so pressing Shift twice turns it off again.
		if (shiftOn) shiftOn = false;
		else shiftOn = true;
	} else if (evt.getSource() == getShift2Button()) {			//	Shift (righthand)
		if (shiftOn) shiftOn = false;
		else shiftOn = true;
	} else if (evt.getSource() == getSixButton()) {				//	6
		if (shiftOn) charToInsert = "^";
		else charToInsert = "6";
	} else if (evt.getSource() == getSpaceButton()) {			//	Space
		// Space ignores both Shift and Caps Lock, though inserting it still releases Shift below.
		charToInsert = " ";
	} else if (evt.getSource() == getTButton()) {				//	t
		if (capitalize) charToInsert = "T";
		else charToInsert = "t";
	} else if (evt.getSource() == getThreeButton()) {			//	3
		if (shiftOn) charToInsert = "#";
		else charToInsert = "3";
	} else if (evt.getSource() == getTwoButton()) {				//	2
		if (shiftOn) charToInsert = "@";
		else charToInsert = "2";
	} else if (evt.getSource() == getUButton()) {				//	u
		if (capitalize) charToInsert = "U";
		else charToInsert = "u";
	} else if (evt.getSource() == getDashButton()) {			//	-
		if (shiftOn) charToInsert = "_";
		else charToInsert = "-";
	} else if (evt.getSource() == getVButton()) {				//	v
		if (capitalize) charToInsert = "V";
		else charToInsert = "v";
	} else if (evt.getSource() == getWButton()) {				//	w
		if (capitalize) charToInsert = "W";
		else charToInsert = "w";
	} else if (evt.getSource() == getXButton()) {				//	x
		if (capitalize) charToInsert = "X";
		else charToInsert = "x";
	} else if (evt.getSource() == getYButton()) {				//	y
		if (capitalize) charToInsert = "Y";
		else charToInsert = "y";
	} else if (evt.getSource() == getZButton()) {				//	z
		if (capitalize) charToInsert = "Z";
		else charToInsert = "z";
	} else if (evt.getSource() == getZeroButton()) {			//	0
		if (shiftOn) charToInsert = ")";
		else charToInsert = "0";
	}
	
	// If a string is to be inserted into the textfield, update the textfield.
	if (charToInsert != null) {
		// Insertion happens at the caret. Example: text "ab", caret 1, X pressed with neither
		// Shift nor Caps Lock gives "axb".
		StringBuffer newValue = new StringBuffer(getResultTextField().getText());
		newValue.insert(caretPos, charToInsert);
		getResultTextField().setText(newValue.toString());
		// The caret moves on by the inserted length (1, or 2 for Shift+Enter) and both selection
		// ends follow it, so nothing stays selected; in the example the caret ends at 2.
		selectionEndPos = (selectionStartPos = caretPos += charToInsert.length());
		// Shift is one-shot: any inserted character releases it, while Caps Lock stays set.
		shiftOn = false;
	}

	// We are finished executing PushButton handling code.  Now let's make sure that
	// the user still has control of the textfield AND that the buttons are setup right.

	if (shiftOn) {
		// The fields are used directly because initialize has already created both Shift keys.
		// White marks an active modifier and medium grey an inactive one, and both Shift keys
		// always show the same state.
		ivjShift1Button.setBackground(PhoenixLookAndFeel.PHX_WHITE);
		ivjShift2Button.setBackground(PhoenixLookAndFeel.PHX_WHITE);
	} else {
		ivjShift1Button.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
		ivjShift2Button.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
	}

	if (capsLockOn) {
		// Caps Lock uses the same white-for-on, grey-for-off colours as Shift.
		ivjCapsLockButton.setBackground(PhoenixLookAndFeel.PHX_WHITE);
	} else {
		ivjCapsLockButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
	}

	// Focus goes back to the field first, then caret and selection are restored from the local
	// values, which an insertion, deletion or selection removal above may have moved.
	getResultTextField().requestFocus();
	getResultTextField().setCaretPosition(caretPos);
	getResultTextField().setSelectionStart(selectionStartPos);
	getResultTextField().setSelectionEnd(selectionEndPos);
	
}
/**
 * Exceptions raised while building the components are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {


}
/**
 * Fires the value change and closes the dialog when Enter is pressed in the text field.
 */
private void handleKeyboardInput(KeyEvent keyEvent, int keyEventType) {
				
	// TextFieldMonitor only ever passes KEY_PRESSED; other event types are ignored.
	if (keyEventType == KeyEvent.KEY_PRESSED) {
		int keyCode = keyEvent.getKeyCode();
		// 10 is the value of KeyEvent.VK_ENTER, so a physical Enter while the field has focus ends
		// the dialog like the on-screen Enter without Shift, and inserts no line break.
		if (keyCode == 10) {
			// Fires the same event as the on-screen Enter, so listeners see one kind of result
			// whichever Enter was used.
			pcs.firePropertyChange("keyboardValue", oldValue, getResultTextField().getText());
			this.dispose();
		}
	}
				
}
/**
 * Initializes the dialog and its connections.
 */
private void initialize() {
	try {
		setName("KeyboardPopup");
		// Closing the window only disposes the dialog; no keyboardValue event is fired on that
		// path.
		setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
		// Size of the VGA layout: every row ends at x=617, inside the 630-pixel width.
		setSize(630, 258);

		// Building the content pane creates every button and the text field, so all component
		// fields are set before the listeners below are attached.
		setContentPane(getJDialogContentPane());
	}
	catch (Throwable ivjExc) {
		handleException(ivjExc);
	}

	// A single listener instance serves every key except the seven fillers; handleButtonPresses
	// tells the keys apart by event source.
	ButtonMonitor buttonMonitor = new ButtonMonitor();
	getAButton().addActionListener(buttonMonitor);
	getBackQuoteButton().addActionListener(buttonMonitor);
	getBackSlashButton().addActionListener(buttonMonitor);
	getBackspaceButton().addActionListener(buttonMonitor);
	getBButton().addActionListener(buttonMonitor);
	getCapsLockButton().addActionListener(buttonMonitor);
	getCButton().addActionListener(buttonMonitor);
	getCommaButton().addActionListener(buttonMonitor);
	getDButton().addActionListener(buttonMonitor);
	getEButton().addActionListener(buttonMonitor);
	getEightButton().addActionListener(buttonMonitor);
	getEnterButton().addActionListener(buttonMonitor);
	getEqualsButton().addActionListener(buttonMonitor);
	getEscapeButton().addActionListener(buttonMonitor);
	getFButton().addActionListener(buttonMonitor);
	getFiveButton().addActionListener(buttonMonitor);
	getForwardSlashButton().addActionListener(buttonMonitor);
	getFourButton().addActionListener(buttonMonitor);
	getGButton().addActionListener(buttonMonitor);
	getHButton().addActionListener(buttonMonitor);
	getIButton().addActionListener(buttonMonitor);
	getJButton().addActionListener(buttonMonitor);
	getKButton().addActionListener(buttonMonitor);
	getLButton().addActionListener(buttonMonitor);
	getLeftBracketButton().addActionListener(buttonMonitor);
	getMButton().addActionListener(buttonMonitor);
	getNButton().addActionListener(buttonMonitor);
	getNineButton().addActionListener(buttonMonitor);
	getOButton().addActionListener(buttonMonitor);
	getOneButton().addActionListener(buttonMonitor);
	getPButton().addActionListener(buttonMonitor);
	getPeriodButton().addActionListener(buttonMonitor);
	getQButton().addActionListener(buttonMonitor);
	getQuoteButton().addActionListener(buttonMonitor);
	getRButton().addActionListener(buttonMonitor);
	getRightBracketButton().addActionListener(buttonMonitor);
	getSButton().addActionListener(buttonMonitor);
	getSemicolonButton().addActionListener(buttonMonitor);
	getSevenButton().addActionListener(buttonMonitor);
	getShift1Button().addActionListener(buttonMonitor);
	getShift2Button().addActionListener(buttonMonitor);
	getSixButton().addActionListener(buttonMonitor);
	getSpaceButton().addActionListener(buttonMonitor);
	getTButton().addActionListener(buttonMonitor);
	getThreeButton().addActionListener(buttonMonitor);
	getTwoButton().addActionListener(buttonMonitor);
	getUButton().addActionListener(buttonMonitor);
	getDashButton().addActionListener(buttonMonitor);
	getVButton().addActionListener(buttonMonitor);
	getWButton().addActionListener(buttonMonitor);
	getXButton().addActionListener(buttonMonitor);
	getYButton().addActionListener(buttonMonitor);
	getZButton().addActionListener(buttonMonitor);
	getZeroButton().addActionListener(buttonMonitor);
	
	TextFieldMonitor textFieldMonitor = new TextFieldMonitor();
	// Lets a physical Enter key in the field finish the dialog through handleKeyboardInput.
	getResultTextField().addKeyListener(textFieldMonitor);
	
	// Created after the listeners but before any event can occur; the add and remove methods and
	// both Enter paths use it.
	pcs = new PropertyChangeSupport(this);
	
	getResultTextField().requestFocus();
	// The field starts empty, so the caret starts at 0.
	getResultTextField().setCaretPosition(0);

	// Default position in VGA coordinates; mapToXGA maps the same (8, 125) pair.
	setLocation(new Point(8, 125));	
	// Runs last because mapToXGA reads the component fields directly and needs them all created.
	if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
		mapToXGA();    
	}
}
/**
 * Starts the application.
 *
 * @param args String[] Command-line arguments.
 */
public static void main(java.lang.String[] args) {
	// Standalone launcher for trying the keyboard without a host application.
	try {
		KeyboardPopup aKeyboardPopup;
		aKeyboardPopup = new KeyboardPopup();
		// The no-owner constructor does not set modality, so it is set here.
		aKeyboardPopup.setModal(true);
		// Closing the window ends the JVM; Enter and Esc only dispose the dialog and do not exit.
		aKeyboardPopup.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		// As a modal dialog this call blocks until the dialog is closed.
		aKeyboardPopup.setVisible(true);
	}
	catch (Throwable exception) {
		java.lang.System.err.println("Exception occurred in main() of javax.swing.JDialog");
		exception.printStackTrace(java.lang.System.out);
	}
}
/**
 * Resets the shift and caps lock state and loads the given value into the text field.
 */
public void reInitializeDialog(String newValue) {

	// Both modifier flags are cleared so Shift or Caps Lock from an earlier session does not carry
	// over.
	capsLockOn = false;
	shiftOn = false;
	getResultTextField().requestFocus();
	// Null and empty are treated alike: the field is cleared and oldValue becomes null, so the
	// next Enter reports a null old value.
	if (newValue == null || newValue.length() == 0) {
		oldValue = null;
		getResultTextField().setText("");
		getResultTextField().setCaretPosition(0);
	} else {
		oldValue = newValue;
		getResultTextField().setText(newValue);
		// The caret goes after the last character so new keys append. Example: "12.5" puts the
		// caret at 4.
		getResultTextField().setCaretPosition(newValue.length());
	}
	
}
/**
 * Remove PropertyChangeListener.
 */
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	// Removes from the same private support that addPropertyChangeListener fills.
	pcs.removePropertyChangeListener(listener);
}
public void setEnabled(boolean flag) {
	// The dialog's own state is set first, then each direct child of the dialog is given the same
	// flag.
	super.setEnabled(flag);
	Component[] components = getComponents();
	for (int i = 0;i<components.length;i++) components[i].setEnabled(flag);
	// The field is editable exactly when the dialog is enabled.
	getResultTextField().setEditable(flag);
}
public void setText(String newText) {
	// Replaces the field contents without touching oldValue, the modifier flags or the caret.
	getResultTextField().setText(newText);
}

private void changeFonts() {
}
/**
 *	Scale the TekPushButtons and everything else 
 */
private void mapToXGA() {
	// Every call below passes the same VGA numbers that the getters and initialize use, so the
	// mapper can convert them; both places must change together when a key is moved.
	DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
	mapper.mapSizeVGAToXGA(this, 630, 210);
	// Same (8, 125) position that initialize sets before calling this method.
	mapper.mapLocationVGAToXGA(this, 8, 125);
	// The fields are read directly; initialize has already created every component before it calls
	// this method.
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjAButton, 84, 117, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjBackQuoteButton, 6, 38, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjBackSlashButton, 567, 77, 50, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjBackspaceButton, 538, 38, 79, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjBButton, 275, 157, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjCapsLockButton, 6, 117, 69, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjCButton, 191, 157, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjCommaButton, 401, 157, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjDashButton, 456, 38, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjDButton, 166, 117, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjEButton, 147, 77, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjEightButton, 333, 38, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjEnterButton, 544, 117, 73, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjEqualsButton, 497, 38, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjEscapeButton, 7, 7, 35, 23);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjFButton, 208, 117, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjFiller1Button, 6, 77, 50, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjFiller2Button, 6, 195, 53, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjFiller3Button, 70, 195, 53, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjFiller4Button, 132, 195, 53, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjFiller5Button, 443, 195, 53, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjFiller6Button, 505, 195, 53, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjFiller7Button, 567, 195, 50, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjFiveButton, 210, 38, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjForwardSlashButton, 485, 157, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjFourButton, 169, 38, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjGButton, 250, 117, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjHButton, 292, 117, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjIButton, 357, 77, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjJButton, 334, 117, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjKButton, 376, 117, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjLButton, 418, 117, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjLeftBracketButton, 483, 77, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjMButton, 359, 157, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjNButton, 317, 157, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjNineButton, 374, 38, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjOButton, 399, 77, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjOneButton, 46, 38, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjPButton, 441, 77, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjPeriodButton, 443, 157, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjQButton, 63, 77, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjQuoteButton, 502, 117, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjRButton, 189, 77, 35, 31);
	// The text field goes through a different mapper method from the buttons.
	mapper.mapBoundsVGAToModifiedXGA(ivjResultTextField, 143, 7, 300, 23);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjRightBracketButton, 525, 77, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjSButton, 124, 117, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjSemicolonButton, 460, 117, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjSevenButton, 292, 38, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjShift1Button, 6, 157, 93, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjShift2Button, 527, 157, 90, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjSixButton, 251, 38, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjSpaceButton, 194, 195, 240, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjTButton, 231, 77, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjThreeButton, 128, 38, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjTwoButton, 87, 38, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjUButton, 315, 77, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjVButton, 233, 157, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjWButton, 105, 77, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjXButton, 149, 157, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjYButton, 273, 77, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjZButton, 107, 157, 35, 31);
	mapper.mapBoundsVGAToRescalledModifiedXGA(ivjZeroButton, 415, 38, 35, 31);
}


/**
 * Inner class, so each instance belongs to this dialog and can call its private handler; it
 * forwards every action event unchanged to handleButtonPresses.
 */
class ButtonMonitor implements ActionListener {
	public void actionPerformed(ActionEvent evt) {
		handleButtonPresses(evt);
	}
}


/**
 * Key listener attached only to the result field; only key presses are acted on.
 */
class TextFieldMonitor implements KeyListener {
	public void keyPressed(KeyEvent e) {
		// The source check confines handling to the result field before the event is passed on as
		// a key press.
		if (e.getSource() == getResultTextField()) {
			handleKeyboardInput(e, KeyEvent.KEY_PRESSED);
		}
	}

	public void keyReleased(KeyEvent e) {
		// Purposefully left blank;
	}
	
	public void keyTyped(KeyEvent e) {
		// Purposefully left blank;
	}
}
}
