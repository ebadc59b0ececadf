/*
 * Modal numeric keypad dialog that lets a user build a decimal number with on-screen buttons or
 * the keyboard, choose an engineering multiplier and unit, and report the result to
 * PropertyChangeListeners. Editing buttons and typed keys go through updateTextField, which edits
 * the result field's text according to an action code, places the caret, and then calls
 * updatePushButtons to work out again which buttons are enabled. The units field holds the
 * multiplier prefix plus the unit. On Enter, getResultAsDouble parses the result text and scales
 * it by that prefix, a "keypadValue" change is fired, and the dialog is disposed. Callers
 * construct the dialog, may preload it through one of the reInitializeDialog overloads, and add
 * listeners before showing it.
 */
package tek.util.swing;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.KnobControllerModel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekPushButton;
import tek.util.NumberToScientificFormatter;

/**
 * Each component is created lazily by its own getter on first call and cached in its ivj field.
 * getJDialogContentPane calls all of these getters, so after initialize every field is set unless
 * its getter threw.
 */
public class KeypadPopup extends JDialog {
	private JPanel ivjJDialogContentPane = null;

	private JTextField ivjResultTextField = null;

	private JTextField ivjUnitsTextField = null;

	private TekPushButton ivjClearPushButton = null;

	private TekPushButton ivjEightPushButton = null;

	private TekPushButton ivjEnterPushButton = null;

	private TekPushButton ivjFivePushButton = null;

	private TekPushButton ivjFourPushButton = null;

	private TekPushButton ivjNinePushButton = null;

	private TekPushButton ivjOnePushButton = null;

	private TekPushButton ivjPlusMinusPushButton = null;

	private TekPushButton ivjPST1PushButton = null;

	private TekPushButton ivjPST2PushButton = null;

	private TekPushButton ivjPST3PushButton = null;

	private TekPushButton ivjSetToMaxPushButton = null;

	private TekPushButton ivjSetToMinPushButton = null;

	private TekPushButton ivjSevenPushButton = null;

	private TekPushButton ivjSixPushButton = null;

	private TekPushButton ivjThreePushButton = null;

	private TekPushButton ivjTwoPushButton = null;

	private TekPushButton ivjZeroPushButton = null;

	private TekPushButton ivjBackspacePushButton = null;

	private TekPushButton ivjPeriodPushButton = null;

	private TekPushButton ivjPicoPushButton = null;

	private TekPushButton ivjKiloPushButton = null;

	private TekPushButton ivjMegaPushButton = null;

	private TekPushButton ivjMicroPushButton = null;

	private TekPushButton ivjMilliPushButton = null;

	private TekPushButton ivjNanoPushButton = null;

	/**
	 * Action codes that updateTextField switches on. Each button monitor or keyboard branch passes
	 * one of them, plus the inserted text where the action needs it: a digit for INSERT_NUMBER,
	 * the multiplier string for INSERT_SUFFIX.
	 */
	private final int INSERT_NUMBER = 0;

	private final int INSERT_PLUSMINUS = 1;

	private final int INSERT_PERIOD = 2;

	private final int BACKSPACE = 3;

	private final int CLEAR = 4;

	private final int INSERT_SUFFIX = 5;

	private final int SET_MIN = 6;

	private final int SET_MAX = 7;

	/**
	 * Created near the end of initialize, so adding or removing listeners and firing on Enter
	 * depend on construction having finished.
	 */
	private java.beans.PropertyChangeSupport pcs = null;

	/**
	 * Old value sent with each keypadValue event. reInitializeDialog(String, String) sets it to
	 * the preloaded text, or to null when none is given. PropertyChangeSupport skips an event
	 * whose old and new values are equal and non-null. So with an oldValue of "2.5", entering 2.5
	 * again notifies no one, while a preload of "2.50" still fires because Double.toString gives
	 * "2.5".
	 */
	private String oldValue = null;

	private TekPushButton ivjEscPushButton = null;

	/**
	 * Unit text appended to the multiplier labels and compared against the units field. After
	 * setMUnits it is never null or blank and at most four characters long. initialize turns a
	 * null left by the no-units constructors into an empty string, and that empty string hides the
	 * multiplier buttons.
	 */
	private String mUnits;

	/**
	 * Limit strings for the Min and Max buttons. An empty string after initialize hides the
	 * matching button, and setValueAndUnits parses non-empty ones with Double.valueOf.
	 */
	private String mMinValue;

	private String mMaxValue;

	private TekPushButton ivjUnitButton = null;

	/**
	 * A single space, so a blank unit still gives mUnits a length of one and keeps the multiplier
	 * path active. The buttons then read "p ", "n " and so on.
	 */
	private final static String NO_UNITS = " ";

	 /**
	  * Closes the dialog without firing any property change, so listeners never receive a value
	  * from an Esc press.
	  */
	 class EscButtonMonitor
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			dispose();
		}
	}
	
	 /**
	  * One instance serves all ten digit buttons, because the digit is taken from each event's
	  * action command.
	  */
	 class NumberButtonMonitor
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			updateTextField( INSERT_NUMBER, e.getActionCommand());
		}
	}

	 class PlusMinusButtonMonitor
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			updateTextField( INSERT_PLUSMINUS, null);
		}
	}

	 class PeriodButtonMonitor
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			updateTextField( INSERT_PERIOD, null);
		}
	}

	 /**
	  * Fires keypadValue with the parsed and scaled result as a Double string, then disposes. If
	  * getResultAsDouble throws, the exception leaves before dispose and the dialog stays open.
	  */
	 class EnterButtonMonitor
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{ // Fire a property change event

			pcs.firePropertyChange( "keypadValue", oldValue, (new Double(getResultAsDouble())).toString());
			dispose();
		}
	}

	 class ClearButtonMonitor
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			updateTextField( CLEAR, null);
		}
	}

	 class BackspaceButtonMonitor
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			updateTextField( BACKSPACE, null);
		}
	}

	 /**
	  * Shared by the six multiplier buttons and the unit button. The event's action command string
	  * goes into the units field unchanged, and getResultAsDouble later reads only its first
	  * character as the multiplier.
	  */
	 class SuffixButtonMonitor
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			updateTextField( INSERT_SUFFIX, e.getActionCommand());
		}
	}

	 class SetMinButtonMonitor
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			updateTextField( SET_MIN, null);
		}
	}

	 class SetMaxButtonMonitor
		implements ActionListener
	{
		public void actionPerformed(ActionEvent e)
		{
			updateTextField( SET_MAX, null);
		}
	}

	 /**
	  * Routes key events from the result field to handleKeyboardInput. Presses carry Enter,
	  * Backspace and Delete, typed events carry characters, and releases are ignored.
	  */
	 class ResultTextFieldMonitor
		implements KeyListener
	{
		public void keyPressed(KeyEvent e)
		{
			if (e.getSource() == getResultTextField())
				handleKeyboardInput( e, e.KEY_PRESSED);
		}

		public void keyReleased(KeyEvent e)
		{
		}

		public void keyTyped(KeyEvent e)
		{
			if (e.getSource() == getResultTextField())
				handleKeyboardInput( e, e.KEY_TYPED);
		}
	}

	/**
	 * initialize makes the dialog modal in every constructor, including this one. With no units
	 * set, initialize leaves mUnits empty, so the multiplier buttons and the units field drop out
	 * of view.
	 */
	public KeypadPopup()
	{
		super();
		initialize();
	}

	public KeypadPopup(Frame owner, String title)
	{
		super(owner, title);
		setModal(true);
		initialize();
	}

	/**
	 * setMUnits runs before initialize and creates the multiplier and unit buttons early through
	 * their getters. initialize then finds mUnits already set and shows it in the units field.
	 */
	public KeypadPopup(Frame owner, String title, String units)
	{
		super(owner, title);
		setModal(true);
		setMUnits(units);
		initialize();
	}

	/**
	 * The limits are stored before initialize so it can decide whether to hide the Min and Max
	 * buttons. A null limit becomes an empty string there.
	 */
	public KeypadPopup(Frame owner, String title, String units, String minValue, String maxValue)
	{
		super(owner, title);
		setModal(true);
		setMUnits(units);
		mMinValue = minValue;
		mMaxValue = maxValue;
		initialize();
	}

	/**
	 * Delegates to pcs, which is assigned inside initialize. All four constructors call
	 * initialize, so pcs is set on any constructed instance.
	 */
	public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
	{
		pcs.addPropertyChangeListener(listener);
	}

	private void changeFonts()
	{
	}

	private TekPushButton getBackspacePushButton()
	{
		if (ivjBackspacePushButton == null)
		{
			try
			{
				ivjBackspacePushButton = new TekPushButton();
				ivjBackspacePushButton.setName("BackspacePushButton");
				ivjBackspacePushButton.setText("BKSP");
				ivjBackspacePushButton.setBounds(127, 222, 47, 30);
				ivjBackspacePushButton.setEnabled(true);
				// Keypad buttons refuse focus on click so keyboard focus stays in the result
				// field, where ResultTextFieldMonitor listens. Every button getter except the
				// three PST ones does the same.
				ivjBackspacePushButton.setRequestFocusEnabled(false);
				ivjBackspacePushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);

			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjBackspacePushButton;
	}

	private TekPushButton getClearPushButton()
	{
		if (ivjClearPushButton == null)
		{
			try
			{
				ivjClearPushButton = new TekPushButton();
				ivjClearPushButton.setName("ClearPushButton");
				ivjClearPushButton.setText("CLR");
				ivjClearPushButton.setBounds(69, 222, 47, 30);
				ivjClearPushButton.setEnabled(true);
				ivjClearPushButton.setRequestFocusEnabled(false);
				ivjClearPushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjClearPushButton;
	}

	private String getDefaultValue()
	{
		return null;
	}

	private TekPushButton getEightPushButton()
	{
		if (ivjEightPushButton == null)
		{
			try
			{
				ivjEightPushButton = new TekPushButton();
				ivjEightPushButton.setName("EightPushButton");
				ivjEightPushButton.setText("8");
				ivjEightPushButton.setBounds(127, 54, 47, 30);
				ivjEightPushButton.setRequestFocusEnabled(false);
				ivjEightPushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjEightPushButton;
	}

	private TekPushButton getEnterPushButton()
	{
		if (ivjEnterPushButton == null)
		{
			try
			{
				ivjEnterPushButton = new TekPushButton();
				ivjEnterPushButton.setName("EnterPushButton");
				ivjEnterPushButton.setText("Enter");
				ivjEnterPushButton.setBounds(185, 222, 47, 30);
				ivjEnterPushButton.setEnabled(true);
				ivjEnterPushButton.setRequestFocusEnabled(false);
				ivjEnterPushButton.setBackground(PhoenixLookAndFeel.PHX_BRIGHT_GREEN);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjEnterPushButton;
	}

	private TekPushButton getEscPushButton()
	{
		if (ivjEscPushButton == null)
		{
			try
			{
				ivjEscPushButton = new TekPushButton();
				ivjEscPushButton.setName("EscPushButton");
				ivjEscPushButton.setText("Esc");
				ivjEscPushButton.setBounds(11, 21, 47, 21);
				ivjEscPushButton.setRequestFocusEnabled(false);
				ivjEscPushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjEscPushButton;
	}

	private TekPushButton getFivePushButton()
	{
		if (ivjFivePushButton == null)
		{
			try
			{
				ivjFivePushButton = new TekPushButton();
				ivjFivePushButton.setName("FivePushButton");
				ivjFivePushButton.setText("5");
				ivjFivePushButton.setBounds(127, 96, 47, 30);
				ivjFivePushButton.setRequestFocusEnabled(false);
				ivjFivePushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjFivePushButton;
	}

	private TekPushButton getFourPushButton()
	{
		if (ivjFourPushButton == null)
		{
			try
			{
				ivjFourPushButton = new TekPushButton();
				ivjFourPushButton.setName("FourPushButton");
				ivjFourPushButton.setText("4");
				ivjFourPushButton.setBounds(69, 96, 47, 30);
				ivjFourPushButton.setRequestFocusEnabled(false);
				ivjFourPushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjFourPushButton;
	}

	private javax.swing.JPanel getJDialogContentPane()
	{
		if (ivjJDialogContentPane == null)
		{
			try
			{
				ivjJDialogContentPane = new javax.swing.JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setPreferredSize(new java.awt.Dimension(302, 266));
				// The null layout means each child is placed only by the absolute bounds set in
				// its getter. The 302 by 266 size here is the same VGA value that mapToXGA
				// rescales.
				ivjJDialogContentPane.setLayout(null);
				ivjJDialogContentPane.setMinimumSize(new java.awt.Dimension(302, 266));
				ivjJDialogContentPane.setMaximumSize(new java.awt.Dimension(640, 480));
				// The nested getJDialogContentPane calls return the field assigned above instead
				// of recursing. Each child is added with its component name as the constraint.
				getJDialogContentPane().add(getResultTextField(), getResultTextField().getName());
				getJDialogContentPane().add(getUnitsTextField(), getUnitsTextField().getName());
				getJDialogContentPane().add(getPicoPushButton(), getPicoPushButton().getName());
				getJDialogContentPane().add(getPST1PushButton(), getPST1PushButton().getName());
				getJDialogContentPane().add(getSevenPushButton(), getSevenPushButton().getName());
				getJDialogContentPane().add(getEightPushButton(), getEightPushButton().getName());
				getJDialogContentPane().add(getNinePushButton(), getNinePushButton().getName());
				getJDialogContentPane().add(getNanoPushButton(), getNanoPushButton().getName());
				getJDialogContentPane().add(getPST2PushButton(), getPST2PushButton().getName());
				getJDialogContentPane().add(getFourPushButton(), getFourPushButton().getName());
				getJDialogContentPane().add(getFivePushButton(), getFivePushButton().getName());
				getJDialogContentPane().add(getSixPushButton(), getSixPushButton().getName());
				getJDialogContentPane().add(getMicroPushButton(), getMicroPushButton().getName());
				getJDialogContentPane().add(getPST3PushButton(), getPST3PushButton().getName());
				getJDialogContentPane().add(getOnePushButton(), getOnePushButton().getName());
				getJDialogContentPane().add(getTwoPushButton(), getTwoPushButton().getName());
				getJDialogContentPane().add(getThreePushButton(), getThreePushButton().getName());
				getJDialogContentPane().add(getMilliPushButton(), getMilliPushButton().getName());
				getJDialogContentPane().add(getSetToMinPushButton(), getSetToMinPushButton().getName());
				getJDialogContentPane().add(getZeroPushButton(), getZeroPushButton().getName());
				getJDialogContentPane().add(getPeriodPushButton(), getPeriodPushButton().getName());
				getJDialogContentPane().add(getPlusMinusPushButton(), getPlusMinusPushButton().getName());
				getJDialogContentPane().add(getKiloPushButton(), getKiloPushButton().getName());
				getJDialogContentPane().add(getSetToMaxPushButton(), getSetToMaxPushButton().getName());
				getJDialogContentPane().add(getClearPushButton(), getClearPushButton().getName());
				getJDialogContentPane().add(getBackspacePushButton(), getBackspacePushButton().getName());
				getJDialogContentPane().add(getEnterPushButton(), getEnterPushButton().getName());
				getJDialogContentPane().add(getMegaPushButton(), getMegaPushButton().getName());
				getJDialogContentPane().add(getEscPushButton(), getEscPushButton().getName());
				getJDialogContentPane().add(getUnitButton(), getUnitButton().getName());
				ivjJDialogContentPane.setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJDialogContentPane;
	}

	private TekPushButton getKiloPushButton()
	{
		if (ivjKiloPushButton == null)
		{
			try
			{
				ivjKiloPushButton = new TekPushButton();
				ivjKiloPushButton.setName("KiloPushButton");
				ivjKiloPushButton.setToolTipText("kilo");
				ivjKiloPushButton.setText("k");
				ivjKiloPushButton.setBounds(254, 192, 37, 21);
				ivjKiloPushButton.setEnabled(true);
				ivjKiloPushButton.setRequestFocusEnabled(false);
				ivjKiloPushButton.setBackground(PhoenixLookAndFeel.PHX_KEYPAD_LIGHT_BLUE);
				// The label joins the multiplier letter with the current units, for example "kV"
				// for units "V". setMUnits rewrites it whenever the units change.
				ivjKiloPushButton.setText("k" + mUnits);
				
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjKiloPushButton;
	}

	private TekPushButton getMegaPushButton()
	{
		if (ivjMegaPushButton == null)
		{
			try
			{
				ivjMegaPushButton = new TekPushButton();
				ivjMegaPushButton.setName("MegaPushButton");
				ivjMegaPushButton.setToolTipText("mega");
				ivjMegaPushButton.setText("M");
				ivjMegaPushButton.setBounds(254, 227, 37, 21);
				ivjMegaPushButton.setEnabled(true);
				ivjMegaPushButton.setRequestFocusEnabled(false);
				ivjMegaPushButton.setBackground(PhoenixLookAndFeel.PHX_KEYPAD_LIGHT_BLUE);
				ivjMegaPushButton.setText("M" + mUnits);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjMegaPushButton;
	}

	private TekPushButton getMicroPushButton()
	{
		if (ivjMicroPushButton == null)
		{
			try
			{
				ivjMicroPushButton = new TekPushButton();
				ivjMicroPushButton.setName("MicroPushButton");
				ivjMicroPushButton.setToolTipText("micro");
				ivjMicroPushButton.setText("u");
				ivjMicroPushButton.setBounds(254, 87, 37, 21);
				ivjMicroPushButton.setEnabled(true);
				ivjMicroPushButton.setRequestFocusEnabled(false);
				ivjMicroPushButton.setBackground(PhoenixLookAndFeel.PHX_KEYPAD_LIGHT_BLUE);
				ivjMicroPushButton.setText("u" + mUnits);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjMicroPushButton;
	}

	private TekPushButton getMilliPushButton()
	{
		if (ivjMilliPushButton == null)
		{
			try
			{
				ivjMilliPushButton = new TekPushButton();
				ivjMilliPushButton.setName("MilliPushButton");
				ivjMilliPushButton.setToolTipText("milli");
				ivjMilliPushButton.setText("m");
				ivjMilliPushButton.setBounds(254, 122, 37, 21);
				ivjMilliPushButton.setEnabled(true);
				ivjMilliPushButton.setRequestFocusEnabled(false);
				ivjMilliPushButton.setBackground(PhoenixLookAndFeel.PHX_KEYPAD_LIGHT_BLUE);
				ivjMilliPushButton.setText("m" + mUnits);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjMilliPushButton;
	}

	public String getMMaxValue()
	{
		return mMaxValue;
	}

	public String getMMinValue()
	{
		return mMinValue;
	}

	public String getMUnits()
	{
		return mUnits;
	}

	private TekPushButton getNanoPushButton()
	{
		if (ivjNanoPushButton == null)
		{
			try
			{
				ivjNanoPushButton = new TekPushButton();
				ivjNanoPushButton.setName("NanoPushButton");
				ivjNanoPushButton.setToolTipText("nano");
				ivjNanoPushButton.setText("n");
				ivjNanoPushButton.setBounds(254, 52, 37, 21);
				ivjNanoPushButton.setEnabled(true);
				ivjNanoPushButton.setRequestFocusEnabled(false);
				ivjNanoPushButton.setBackground(PhoenixLookAndFeel.PHX_KEYPAD_LIGHT_BLUE);
				ivjNanoPushButton.setText("n" + mUnits);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjNanoPushButton;
	}

	private TekPushButton getNinePushButton()
	{
		if (ivjNinePushButton == null)
		{
			try
			{
				ivjNinePushButton = new TekPushButton();
				ivjNinePushButton.setName("NinePushButton");
				ivjNinePushButton.setText("9");
				ivjNinePushButton.setContentAreaFilled(true);
				ivjNinePushButton.setBounds(185, 54, 47, 30);
				ivjNinePushButton.setRequestFocusEnabled(false);
				ivjNinePushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjNinePushButton;
	}

	private TekPushButton getOnePushButton()
	{
		if (ivjOnePushButton == null)
		{
			try
			{
				ivjOnePushButton = new TekPushButton();
				ivjOnePushButton.setName("OnePushButton");
				ivjOnePushButton.setText("1");
				ivjOnePushButton.setBounds(69, 138, 47, 30);
				ivjOnePushButton.setRequestFocusEnabled(false);
				ivjOnePushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjOnePushButton;
	}

	private TekPushButton getPeriodPushButton()
	{
		if (ivjPeriodPushButton == null)
		{
			try
			{
				ivjPeriodPushButton = new TekPushButton();
				ivjPeriodPushButton.setName("PeriodPushButton");
				ivjPeriodPushButton.setText(".");
				ivjPeriodPushButton.setBounds(127, 180, 47, 30);
				ivjPeriodPushButton.setRequestFocusEnabled(false);
				ivjPeriodPushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
				
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjPeriodPushButton;
	}

	private TekPushButton getPicoPushButton()
	{
		if (ivjPicoPushButton == null)
		{
			try
			{
				ivjPicoPushButton = new TekPushButton();
				ivjPicoPushButton.setName("PicoPushButton");
				ivjPicoPushButton.setToolTipText("pico");
				ivjPicoPushButton.setText("p");
				ivjPicoPushButton.setBounds(254, 17, 37, 21);
				ivjPicoPushButton.setEnabled(true);
				ivjPicoPushButton.setRequestFocusEnabled(false);
				ivjPicoPushButton.setBackground(PhoenixLookAndFeel.PHX_KEYPAD_LIGHT_BLUE);
				ivjPicoPushButton.setText("p" + mUnits);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjPicoPushButton;
	}

	private TekPushButton getPlusMinusPushButton()
	{
		if (ivjPlusMinusPushButton == null)
		{
			try
			{
				ivjPlusMinusPushButton = new TekPushButton();
				ivjPlusMinusPushButton.setName("PlusMinusPushButton");
				ivjPlusMinusPushButton.setText("+/-");
				ivjPlusMinusPushButton.setBounds(185, 179, 47, 30);
				ivjPlusMinusPushButton.setRequestFocusEnabled(false);
				ivjPlusMinusPushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjPlusMinusPushButton;
	}

	/**
	 * The three PST buttons are created hidden. Nothing in this class shows them or attaches a
	 * listener, though mapToXGA still rescales their bounds.
	 */
	private TekPushButton getPST1PushButton()
	{
		if (ivjPST1PushButton == null)
		{
			try
			{
				ivjPST1PushButton = new TekPushButton();
				ivjPST1PushButton.setName("PST1PushButton");
				ivjPST1PushButton.setText("PST1");
				ivjPST1PushButton.setBounds(11, 54, 47, 30);
				ivjPST1PushButton.setVisible(false);
				ivjPST1PushButton.setBackground(PhoenixLookAndFeel.PHX_KEYPAD_DARK_BLUE);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjPST1PushButton;
	}

	private TekPushButton getPST2PushButton()
	{
		if (ivjPST2PushButton == null)
		{
			try
			{
				ivjPST2PushButton = new TekPushButton();
				ivjPST2PushButton.setName("PST2PushButton");
				ivjPST2PushButton.setText("PST2");
				ivjPST2PushButton.setBounds(11, 96, 47, 30);
				ivjPST2PushButton.setVisible(false);
				ivjPST2PushButton.setBackground(PhoenixLookAndFeel.PHX_KEYPAD_DARK_BLUE);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjPST2PushButton;
	}

	private TekPushButton getPST3PushButton()
	{
		if (ivjPST3PushButton == null)
		{
			try
			{
				ivjPST3PushButton = new TekPushButton();
				ivjPST3PushButton.setName("PST3PushButton");
				ivjPST3PushButton.setText("PST3");
				ivjPST3PushButton.setBounds(11, 138, 47, 30);
				ivjPST3PushButton.setVisible(false);
				ivjPST3PushButton.setBackground(PhoenixLookAndFeel.PHX_KEYPAD_DARK_BLUE);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjPST3PushButton;
	}

	/**
	 * Parses the result text with Double.valueOf and scales it by the first character of the units
	 * field, unless mUnits is empty or the field equals mUnits exactly. With mUnits "V", text
	 * "2.5" and units "mV" give 2.5 × 1.0E-3 = 0.0025, while units "V" return 2.5 unchanged. Any
	 * NumberFormatException, from parsing or from an unknown prefix, is rethrown with the
	 * conversion message wrapped around it.
	 */
	private double getResultAsDouble() throws NumberFormatException
	{ // Throws a NumberFormatException on unparsable input

		try
		{
			double numberResult = (Double.valueOf(getResultTextField().getText())).doubleValue();

			// A units field holding exactly the unit, as the unit button's label does, means a
			// factor of one. With empty mUnits no scaling happens at all, even when a typed suffix
			// key has put a letter in the units field.
			if (mUnits.length() > 0 && getUnitsTextField().getText().length() > 0
					&& !getUnitsTextField().getText().equals(mUnits)) {
				switch (getUnitsTextField().getText().charAt(0)) {
				case 'f':
					numberResult *= 1.0E-15;
					break;
				case 'p':
					numberResult *= 1.0E-12;
					break;
				case 'n':
					numberResult *= 1.0E-9;
					break;
				case 'u':
					numberResult *= 1.0E-6;
					break;
				case 'm':
					numberResult *= 1.0E-3;
					break;
				case 'k':
					numberResult *= 1.0E3;
					break;
				case 'M':
					numberResult *= 1.0E6;
					break;
				case 'G':
					numberResult *= 1.0E9;
					break;
				case 'T':
					numberResult *= 1.0E12;
					break;
				// Reached when the units field starts with a character outside the nine prefixes.
				// An example is "V" set by reInitializeDialog(String, String) while mUnits holds
				// different text. The catch below wraps this message too.
				default:
					NumberFormatException e = new NumberFormatException(
							"Unrecognized engineering multiplier: "
									+ getUnitsTextField().getText().charAt(0)
									+ "\nValid engineering multipliers are: f, p, n, u, m, k, M, G, or T.");
					throw e;
				}
			}

			return numberResult;
		}
		catch (NumberFormatException e)
		{
			// Double.valueOf throws the same exception type for text it cannot parse, so both
			// kinds of failure leave with this outer message.
			NumberFormatException e2 = new NumberFormatException("Unable to convert the string: " + e.getMessage() + "\ninto a double.");
			throw e2;
		}
	}

	private JTextField getResultTextField()
	{
		if (ivjResultTextField == null)
		{
			try
			{
				ivjResultTextField = new JTextField();
				ivjResultTextField.setName("ResultTextField");
				ivjResultTextField.setBounds(69, 21, 119, 21);
				// Right alignment gives a calculator-style display. handleKeyboardInput consumes
				// typed keys, so typed characters reach this text only through updateTextField.
				ivjResultTextField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
				ivjResultTextField.setBackground(java.awt.Color.white);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjResultTextField;
	}

	private TekPushButton getSetToMaxPushButton()
	{
		if (ivjSetToMaxPushButton == null)
		{
			try
			{
				ivjSetToMaxPushButton = new TekPushButton();
				ivjSetToMaxPushButton.setName("SetToMaxPushButton");
				ivjSetToMaxPushButton.setText("Max");
				ivjSetToMaxPushButton.setBounds(11, 222, 47, 30);
				ivjSetToMaxPushButton.setEnabled(true);
				ivjSetToMaxPushButton.setRequestFocusEnabled(false);
				ivjSetToMaxPushButton.setBackground(PhoenixLookAndFeel.PHX_LIGHT_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjSetToMaxPushButton;
	}

	private TekPushButton getSetToMinPushButton()
	{
		if (ivjSetToMinPushButton == null)
		{
			try
			{
				ivjSetToMinPushButton = new TekPushButton();
				ivjSetToMinPushButton.setName("SetToMinPushButton");
				ivjSetToMinPushButton.setText("Min");
				ivjSetToMinPushButton.setBounds(11, 180, 47, 30);
				ivjSetToMinPushButton.setEnabled(true);
				ivjSetToMinPushButton.setRequestFocusEnabled(false);
				ivjSetToMinPushButton.setBackground(PhoenixLookAndFeel.PHX_LIGHT_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjSetToMinPushButton;
	}

	private TekPushButton getSevenPushButton()
	{
		if (ivjSevenPushButton == null)
		{
			try
			{
				ivjSevenPushButton = new TekPushButton();
				ivjSevenPushButton.setName("SevenPushButton");
				ivjSevenPushButton.setText("7");
				ivjSevenPushButton.setBounds(69, 54, 47, 30);
				ivjSevenPushButton.setRequestFocusEnabled(false);
				ivjSevenPushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjSevenPushButton;
	}

	private TekPushButton getSixPushButton()
	{
		if (ivjSixPushButton == null)
		{
			try
			{
				ivjSixPushButton = new TekPushButton();
				ivjSixPushButton.setName("SixPushButton");
				ivjSixPushButton.setText("6");
				ivjSixPushButton.setBounds(185, 96, 47, 30);
				ivjSixPushButton.setRequestFocusEnabled(false);
				ivjSixPushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjSixPushButton;
	}

	private TekPushButton getThreePushButton()
	{
		if (ivjThreePushButton == null)
		{
			try
			{
				ivjThreePushButton = new TekPushButton();
				ivjThreePushButton.setName("ThreePushButton");
				ivjThreePushButton.setText("3");
				ivjThreePushButton.setBounds(185, 138, 47, 30);
				ivjThreePushButton.setRequestFocusEnabled(false);
				ivjThreePushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjThreePushButton;
	}

	private TekPushButton getTwoPushButton()
	{
		if (ivjTwoPushButton == null)
		{
			try
			{
				ivjTwoPushButton = new TekPushButton();
				ivjTwoPushButton.setName("TwoPushButton");
				ivjTwoPushButton.setText("2");
				ivjTwoPushButton.setBounds(127, 138, 47, 30);
				ivjTwoPushButton.setRequestFocusEnabled(false);
				ivjTwoPushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjTwoPushButton;
	}

	private TekPushButton getUnitButton()
	{
		if (ivjUnitButton == null)
		{
			try
			{
				ivjUnitButton = new TekPushButton();
				ivjUnitButton.setName("UnitButton");
				ivjUnitButton.setText("unit");
				ivjUnitButton.setBounds(254, 157, 37, 21);
				ivjUnitButton.setEnabled(true);
				ivjUnitButton.setRequestFocusEnabled(false);
				ivjUnitButton.setBackground(PhoenixLookAndFeel.PHX_KEYPAD_LIGHT_BLUE);
				// The label shows the bare units, so choosing this button can select a factor of
				// one. The "unit" label stays only while mUnits is still null.
				if (mUnits == null)
				{
					ivjUnitButton.setText("unit");
				}
				else
				{
					ivjUnitButton.setText(mUnits);
				}
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUnitButton;
	}

	private JTextField getUnitsTextField()
	{
		if (ivjUnitsTextField == null)
		{
			try
			{
				ivjUnitsTextField = new JTextField();
				ivjUnitsTextField.setName("UnitsTextField");
				ivjUnitsTextField.setText("");
				ivjUnitsTextField.setBounds(198, 21, 34, 21);
				// Read-only and unfocusable. Its text changes through the multiplier buttons,
				// suffix keys, Clear, Min, Max, none_ActionEvents and the reInitializeDialog
				// overloads.
				ivjUnitsTextField.setEditable(false);
				ivjUnitsTextField.setRequestFocusEnabled(false);
				ivjUnitsTextField.setBackground(PhoenixLookAndFeel.PHX_KEYPAD_LIGHT_BLUE);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjUnitsTextField;
	}

	private TekPushButton getZeroPushButton()
	{
		if (ivjZeroPushButton == null)
		{
			try
			{
				ivjZeroPushButton = new TekPushButton();
				ivjZeroPushButton.setName("ZeroPushButton");
				ivjZeroPushButton.setText("0");
				ivjZeroPushButton.setBounds(69, 180, 47, 30);
				ivjZeroPushButton.setRequestFocusEnabled(false);
				ivjZeroPushButton.setBackground(PhoenixLookAndFeel.PHX_MED_GRAY);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjZeroPushButton;
	}

	/**
	 * The body is empty, so a Throwable caught in a component getter or in initialize is dropped.
	 * Execution carries on with whatever the field held at that point.
	 */
	private void handleException(Throwable exception)
	{
	}

	/**
	 * Each key is gated on the enabled state of one representative button: the One button for all
	 * digits, the Pico button for all suffix letters. Because the typed branch consumes every
	 * character, the text field never inserts typed text itself, and updateTextField does all
	 * insertion.
	 */
	private void handleKeyboardInput(KeyEvent keyEvent, int keyEventType)
	{
		// Check for backspace and enter keys (key pressed), and handle them,
		// else check for digits, period, and edit keys (key typed), and handle
		// them

		if (keyEventType == KeyEvent.KEY_PRESSED) { // Check for backspace,
													// enter, and delete
													// keys
			int keyCode = keyEvent.getKeyCode();
			// Same steps as EnterButtonMonitor. A parse failure propagates out of the key
			// listener, and the dialog stays open.
			if (keyCode == KeyEvent.VK_ENTER
					&& getEnterPushButton().isEnabled()) {
				pcs
						.firePropertyChange("keypadValue", oldValue,
								(new Double(getResultAsDouble())).toString());
				dispose();

			} else if (keyCode == KeyEvent.VK_BACK_SPACE
					&& getBackspacePushButton().isEnabled()) {
				updateTextField(BACKSPACE, null);
				// Stop the backspace key from moving focus
				// back to the previous changeable component
				keyEvent.consume();

			} else if (keyCode == KeyEvent.VK_DELETE) { // Consume but ignore
				keyEvent.consume();
			}
		} else if (keyEventType == KeyEvent.KEY_TYPED) { // Check for digits,
															// period, edit, and
															// engineering
															// factor keys
			char keyChar = keyEvent.getKeyChar();

			// updatePushButtons always enables the ten digit buttons together, so the One button's
			// state stands for every digit key.
			if (Character.isDigit(keyChar) && getOnePushButton().isEnabled()) {
				updateTextField(INSERT_NUMBER, String.valueOf(keyChar));
			} else if (keyChar == '.' && getPeriodPushButton().isEnabled()) {
				updateTextField(INSERT_PERIOD, null);
			} else if ((keyChar == '+' || keyChar == '-')
					&& getPlusMinusPushButton().isEnabled()) {
				// Both '+' and '-' toggle the sign instead of inserting a character, which keeps
				// any minus at the front of the text.
				updateTextField(INSERT_PLUSMINUS, null);
			} else if ((keyChar == 'f' || keyChar == 'p' || keyChar == 'n'
					|| keyChar == 'u' || keyChar == 'm' || keyChar == 'k'
					|| keyChar == 'M' || keyChar == 'G' || keyChar == 'T')
					&& getPicoPushButton().isEnabled()) {
				// The check uses enabled state, not visibility. hideMultiplierButtons only hides,
				// so these letters still reach the units field when no units are set, and
				// getResultAsDouble then ignores them. The letters f, G and T have no buttons and
				// can only be entered here.
				updateTextField(INSERT_SUFFIX, String.valueOf(keyChar));
			}

			// Stop the numeric and period keys from moving focus
			// to the next button.
			keyEvent.consume();
		}
	}

	/**
	 * Hides the six multiplier buttons without disabling them. The unit button is left as it is.
	 */
	public void hideMultiplierButtons()
	{
		getPicoPushButton().setVisible(false);
		getNanoPushButton().setVisible(false);
		getMicroPushButton().setVisible(false);
		getMilliPushButton().setVisible(false);
		getKiloPushButton().setVisible(false);
		getMegaPushButton().setVisible(false);
	}

	/**
	 * Builds the content pane first, because the getters it calls create every component. It then
	 * wires listeners, creates pcs, turns null strings into empty ones, resets the display to "0",
	 * and hides parts that have no data. Centering and the optional XGA rescale run last, once all
	 * bounds are set.
	 */
	private void initialize()
	{
		try
		{
			setName("KeypadPopup");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setSize(314, 282);
			setModal(true);
			setResizable(false);
			setContentPane(getJDialogContentPane());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}

		NumberButtonMonitor numberMonitor = new NumberButtonMonitor();
		getZeroPushButton().addActionListener(numberMonitor);
		getOnePushButton().addActionListener(numberMonitor);
		getTwoPushButton().addActionListener(numberMonitor);
		getThreePushButton().addActionListener(numberMonitor);
		getFourPushButton().addActionListener(numberMonitor);
		getFivePushButton().addActionListener(numberMonitor);
		getSixPushButton().addActionListener(numberMonitor);
		getSevenPushButton().addActionListener(numberMonitor);
		getEightPushButton().addActionListener(numberMonitor);
		getNinePushButton().addActionListener(numberMonitor);

		PeriodButtonMonitor periodMonitor = new PeriodButtonMonitor();
		getPeriodPushButton().addActionListener(periodMonitor);

		PlusMinusButtonMonitor plusMinusMonitor = new PlusMinusButtonMonitor();
		getPlusMinusPushButton().addActionListener(plusMinusMonitor);

		ClearButtonMonitor clearMonitor = new ClearButtonMonitor();
		getClearPushButton().addActionListener(clearMonitor);

		BackspaceButtonMonitor backspaceMonitor = new BackspaceButtonMonitor();
		getBackspacePushButton().addActionListener(backspaceMonitor);

		EnterButtonMonitor enterMonitor = new EnterButtonMonitor();
		getEnterPushButton().addActionListener(enterMonitor);

		// The same monitor serves the multiplier buttons and the unit button. What each one writes
		// to the units field is its own event's action command.
		SuffixButtonMonitor suffixMonitor = new SuffixButtonMonitor();
		getPicoPushButton().addActionListener(suffixMonitor);
		getNanoPushButton().addActionListener(suffixMonitor);
		getMicroPushButton().addActionListener(suffixMonitor);
		getMilliPushButton().addActionListener(suffixMonitor);
		getUnitButton().addActionListener(suffixMonitor);
		getKiloPushButton().addActionListener(suffixMonitor);
		getMegaPushButton().addActionListener(suffixMonitor);

		SetMinButtonMonitor setMinMonitor = new SetMinButtonMonitor();
		getSetToMinPushButton().addActionListener(setMinMonitor);

		SetMaxButtonMonitor setMaxMonitor = new SetMaxButtonMonitor();
		getSetToMaxPushButton().addActionListener(setMaxMonitor);

		EscButtonMonitor escMonitor = new EscButtonMonitor();
		getEscPushButton().addActionListener(escMonitor);

		ResultTextFieldMonitor resultMonitor = new ResultTextFieldMonitor();
		getResultTextField().addKeyListener(resultMonitor);

		pcs = new java.beans.PropertyChangeSupport(this);

		// Nulls become empty strings so that later length checks and setValueAndUnits never see
		// null. A blank unit from setMUnits is already a single space and does not count as empty.
		if (mUnits == null)
			mUnits = "";
		if (mMinValue == null)
			mMinValue = "";
		if (mMaxValue == null)
			mMaxValue = "";

		getResultTextField().requestFocus(); // so that keyboard events are
												// received
		getResultTextField().setText("0");
		// The caret goes after the single "0". The first digit still replaces that zero, because
		// updateTextField checks for the text "0", not for the caret position.
		getResultTextField().setCaretPosition(1);

		// Only an empty mUnits removes the units field, which happens with the two constructors
		// that take no units. Widening the result field from 119 to 162 pixels makes it end at x =
		// 231, close to where the units field ended (198 + 34 = 232).
		if (mUnits.length() == 0) {
			hideMultiplierButtons();
			getJDialogContentPane().remove(getUnitsTextField());
			ivjResultTextField.setBounds(69, 21, 162, 21);
		} else {
			getUnitsTextField().setText(mUnits);
		}

		// Min and Max are hidden when their limit string is empty. A limit passed as null also
		// ends up empty here.
		if (mMinValue.length() == 0) {
			getSetToMinPushButton().setVisible(false);
		}
		if (mMaxValue.length() == 0) {
			getSetToMaxPushButton().setVisible(false);
		}

		java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit()
				.getScreenSize();
		// Centers on screen using the preferred size. On a 640 by 480 screen with a preferred size
		// of 314 by 282, the location is (320 − 157, 240 − 141) = (163, 99). The screen size is
		// halved by integer division before the double subtraction, and intValue truncates.
		int x = (new Double((screenSize.width / 2)
				- (this.getPreferredSize().getWidth() / 2))).intValue();
		int y = (new Double((screenSize.height / 2)
				- (this.getPreferredSize().getHeight() / 2))).intValue();
		this.setLocation(new java.awt.Point(x, y));

		// When ScopeInfo reports this display type, every component is rescaled from its VGA
		// bounds. This happens after all getters have filled the fields that mapToXGA reads
		// directly.
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
			mapToXGA();

		return;
	}

	/**
	 * Demo entry point: shows a keypad for "V" with limits 10.0 and 2500.0. setVisible on a modal
	 * dialog blocks until the dialog closes, after which the process exits. The trailing spaces in
	 * the limits parse because Double.valueOf ignores surrounding whitespace.
	 */
	public static void main(String[] args)
	{
		try
		{
			KeypadPopup aKeypadPopup;
			aKeypadPopup = new KeypadPopup(null, "Set Trigger Value", "V",
					"10.0 ", "2500.0 ");
			aKeypadPopup.setVisible(true);
		}
		catch (NumberFormatException e)
		{
			System.err.println("An error has occurred!\n" + e.getMessage());
		}
		catch (java.lang.Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JDialog");
			exception.printStackTrace(System.out);
		}

		System.exit(0);
	}

	/**
	 * Resets the units field to the bare unit, dropping any multiplier prefix, so the next Enter
	 * uses a factor of one.
	 */
	public void none_ActionEvents()
	{
		getUnitsTextField().setText(mUnits);
	}

	/**
	 * Preloads the display. A non-empty value also becomes oldValue for the next keypadValue
	 * event, while an empty or null one shows "0" and clears oldValue. An empty units string
	 * clears the units field, so getResultAsDouble then applies no multiplier.
	 */
	public void reInitializeDialog(String newValue, String units)
	{
		getResultTextField().requestFocus();
		if (newValue != null && newValue.length() != 0) {
			oldValue = newValue;
		} else {
			newValue = "0";
			oldValue = null;
		}
		getResultTextField().setText(newValue);
		getResultTextField().setCaretPosition(newValue.length());
		if (units != null && units.length() != 0) {
			getUnitsTextField().setText(units);
		} else {
			getUnitsTextField().setText("");
		}
		updatePushButtons();
	}

	/**
	 * Copies the model's units and limits into the dialog, with the limits as Double.toString text
	 * for Min and Max. It then splits the value into a mantissa in [1, 1000) and a prefix. With
	 * units "V", 0.0025 picks "m", divides by 1.0E-3 to give 2.5, and shows "2.5" with "mV", which
	 * getResultAsDouble turns back into 0.0025. oldValue is left unchanged.
	 */
	public void reInitializeDialog(KnobControllerModel knobModel)
	{
		// Extract Knob Controller Model data from argument object
		double newDoubleValue = knobModel.getValue();
		this.setMUnits(knobModel.getUnits());
		this.setMMaxValue(Double.toString(knobModel.getMaximumValue()));
		this.setMMinValue(Double.toString(knobModel.getMinimumValue()));

		getResultTextField().requestFocus();

		// Resize number and externalize engineering multiplier
		String unitMag;
		double scale = 1.0;
		double absValue = Math.abs(newDoubleValue);

		// Ranges are half-open on absValue, and the division keeps the sign, so -0.002 shows as
		// "-2" with "m". Zero, values below 1.0E-15 and values at or above 1.0E15 fall to the last
		// branch and show "0" with the bare unit.
		if (absValue >= 1.0E12 && absValue < 1.0E15) {
			unitMag = "T";
			scale *= 1.0E12;

		} else if (absValue >= 1.0E9 && absValue < 1.0E12) {
			unitMag = "G";
			scale *= 1.0E9;

		} else if (absValue >= 1.0E6 && absValue < 1.0E9) {
			unitMag = "M";
			scale *= 1.0E6;

		} else if (absValue >= 1.0E3 && absValue < 1.0E6) {
			unitMag = "k";
			scale *= 1.0E3;

		} else if (absValue >= 1 && absValue < 1.0E3) {
			unitMag = "";
			scale *= 1;

		} else if (absValue >= 1.0E-3 && absValue < 1) {
			unitMag = "m";
			scale *= 1.0E-3;

		} else if (absValue >= 1.0E-6 && absValue < 1.0E-3) {
			unitMag = "u";
			scale *= 1.0E-6;

		} else if (absValue >= 1.0E-9 && absValue < 1.0E-6) {
			unitMag = "n";
			scale *= 1.0E-9;

		} else if (absValue >= 1.0E-12 && absValue < 1.0E-9) {
			unitMag = "p";
			scale *= 1.0E-12;

		} else if (absValue >= 1.0E-15 && absValue < 1.0E-12) {
			unitMag = "f";
			scale *= 1.0E-15;

		} else { // value is outside of supported range, so display zero
					// instead
			getResultTextField().setText("0");
			getResultTextField().setCaretPosition(1);
			getUnitsTextField().setText("" + getMUnits());
			updatePushButtons();
			return;
		}

		// After this division the magnitude lies in [1, 1000), so Double.toString gives plain
		// decimal notation with no exponent. The trimming below therefore only meets digits, a
		// sign and one period.
		newDoubleValue /= scale;

		// Format: limit the length of the result; remove trailing zeros
		String newValue = Double.toString(newDoubleValue);

		// keep at most the first 13 characters
		if (13 < newValue.length()) {
			// For a quotient such as 47.00000000000001, this leaves "47.0000000000", which the
			// loops below reduce to "47".
			newValue = newValue.substring(0, 13);
		}

		// Zeros are stripped only from the end, and the scan stops at the period, so "10.0"
		// becomes "10." and then "10", never "1". Double.toString always writes a digit after the
		// period, so the scan cannot pass the start.
		int i = newValue.length() - 1;
		while (newValue.charAt(i) == '0') {
			i--; // skip over trailing zeros
		}

		if (newValue.charAt(i) == '.') {
			i--; // ignore trailing period also
		}
		newValue = newValue.substring(0, i + 1); // substring is endIndex - 1

		getResultTextField().setText(newValue);
		getResultTextField().setCaretPosition(newValue.length());
		// Prefix plus unit, for example "k" + "V" = "kV", or just "V" when unitMag is empty.
		getUnitsTextField().setText(unitMag + getMUnits());
		updatePushButtons();
	}

	public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
	{
		pcs.removePropertyChangeListener(listener);
	}

	/**
	 * Applies the flag to the dialog and to each of its direct child components as returned by
	 * getComponents.
	 */
	public void setEnabled(boolean flag)
	{
		super.setEnabled(flag);
		Component[] components = this.getComponents();
		for (int i = 0; i < components.length; i++)
		{
			components[i].setEnabled(flag);
		}
	}

	public void setMMaxValue(String newMMaxValue)
	{
		mMaxValue = newMMaxValue;
	}

	public void setMMinValue(String newMMinValue)
	{
		mMinValue = newMMinValue;
	}

	/**
	 * Stores the units and relabels the six multiplier buttons and the unit button. Calling it
	 * before initialize creates those buttons early through their getters. Example: "Volts" is cut
	 * to "Volt", giving labels "pVolt" through "MVolt", while null or blank becomes a single
	 * space.
	 */
	public void setMUnits(String newMUnits)
	{
		// Populate if the Units String is Null.

		if (newMUnits == null || newMUnits.trim().equals(""))
			this.mUnits = NO_UNITS;
		else
			this.mUnits = newMUnits;

		// We now need to determine the length of mUnits and trim it
		// to a length of 4 if is over 4.
		int len = mUnits.length();
		// The cut reads the argument rather than mUnits. Both hold the same text here, since only
		// a non-blank argument can make mUnits longer than one character.
		if (len > 4)
			mUnits = newMUnits.substring(0, 4);

		getPicoPushButton().setText("p" + mUnits);
		getNanoPushButton().setText("n" + mUnits);
		getMicroPushButton().setText("u" + mUnits);
		getMilliPushButton().setText("m" + mUnits);
		getKiloPushButton().setText("k" + mUnits);
		getMegaPushButton().setText("M" + mUnits);
		getUnitButton().setText(mUnits);
	}

	/**
	 * Shows a stored Min or Max string. An empty string shows "0" with the bare unit. With units
	 * set, the number goes through NumberToScientificFormatter with setNumberOfDigits(8), and a
	 * trailing letter in the output moves into the units field ahead of the unit. Without units
	 * the string is shown as given.
	 */
	private void setValueAndUnits(String newValue)
	{
		// Set result numeric field and units field
		// Newvalue could be null, so set it back to 0.
		if (newValue == null || newValue.length() == 0) {
			getResultTextField().setText("0");
			getUnitsTextField().setText(mUnits);
			return;
		}

		if (mUnits != null && mUnits.length() > 0) {
			String number = "";
			String multiplier = "";
			NumberToScientificFormatter formatter = new NumberToScientificFormatter();
			// Limits set by reInitializeDialog(KnobControllerModel) come from Double.toString, and
			// main's limits carry only extra whitespace, so both forms parse here.
			formatter.setValueToConvert((Double.valueOf(newValue)).doubleValue());
			formatter.setNumberOfDigits(8);
			number = formatter.stringForValue();
			if (Character.isLetter(number.charAt(number.length() - 1))) {
				multiplier = "" + number.charAt(number.length() - 1);
				number = number.substring(0, number.length() - 1);
			}

			getResultTextField().setText(number);
			getUnitsTextField().setText(multiplier + getMUnits());
			getResultTextField().setCaretPosition(number.length());

		} else {
			getResultTextField().setText(newValue);
			getUnitsTextField().setText("");
			getResultTextField().setCaretPosition(newValue.length());
		}
	}

	/**
	 * Re-enables the digit, sign, edit, Enter and six multiplier buttons, then disables the period
	 * if the text already contains one. Min, Max, Esc and the unit button are not touched. The
	 * keyboard path checks these enabled states, so a second typed '.' is ignored as well.
	 */
	private void updatePushButtons()
	{
		// This routine encapsulates all of the logic for
		// enabling different push-buttons.

		getZeroPushButton().setEnabled(true);
		getOnePushButton().setEnabled(true);
		getTwoPushButton().setEnabled(true);
		getThreePushButton().setEnabled(true);
		getFourPushButton().setEnabled(true);
		getFivePushButton().setEnabled(true);
		getSixPushButton().setEnabled(true);
		getSevenPushButton().setEnabled(true);
		getEightPushButton().setEnabled(true);
		getNinePushButton().setEnabled(true);
		getPeriodPushButton().setEnabled(true);
		getPlusMinusPushButton().setEnabled(true);
		getClearPushButton().setEnabled(true);
		getBackspacePushButton().setEnabled(true);
		getEnterPushButton().setEnabled(true);
		getPicoPushButton().setEnabled(true);
		getNanoPushButton().setEnabled(true);
		getMicroPushButton().setEnabled(true);
		getMilliPushButton().setEnabled(true);
		getKiloPushButton().setEnabled(true);
		getMegaPushButton().setEnabled(true);

		boolean periodPresent = false;
		for (int i = 0; i < getResultTextField().getText().length(); i++) {
			if (getResultTextField().getText().charAt(i) == '.')
				periodPresent = true;
		}

		if (periodPresent)
			getPeriodPushButton().setEnabled(false);
	}

	/**
	 * Applies one edit action to the result field and leaves the caret collapsed at caretPos. For
	 * digit, period and backspace actions, a selection is cut out first; the edit then runs on
	 * what remains. Finally the text is written, the buttons are updated and focus returns. Min
	 * and Max return early after setValueAndUnits and skip that tail.
	 */
	private void updateTextField(int action, String insertText)
	{
		// Actions inserting a digit or a period, deleting a portion
		// of the text, or clearing the text may require updating the text
		// and resetting focus.

		// If there's a text selection and the action is one of
		// digit entry, period entry or backspace, then remove the selected text
		// and proceed with the insertion or deletion (as appropriate)...

		int caretPos = getResultTextField().getCaretPosition();
		int selectionStartPos = getResultTextField().getSelectionStart();
		int selectionEndPos = getResultTextField().getSelectionEnd();
		String oldResultText = getResultTextField().getText();
		String newResultText = "";

		// Example: text "123.45" with "3.4" selected (positions 2 to 5) becomes "12" + "5" = "125"
		// with the caret at 2. A digit 9 then gives "1295" with the caret at 3.
		if (selectionStartPos != selectionEndPos
				&& (action == INSERT_NUMBER || action == INSERT_PERIOD || action == BACKSPACE)) {
			newResultText = oldResultText.substring(0, selectionStartPos)
					+ oldResultText.substring(selectionEndPos);

			// Cutting the whole text leaves "0" with the caret after it, so a following digit
			// replaces that zero.
			if (newResultText.length() == 0) {
				newResultText = "0";
				caretPos = 1;
			} else {
				caretPos = selectionStartPos;
			}

			getResultTextField().setText(newResultText);
			oldResultText = newResultText;
			newResultText = "";

			// For backspace the cut is the whole edit, so the method finishes here without
			// deleting another character.
			if (action == BACKSPACE) {
				updatePushButtons();
				getResultTextField().requestFocus();
				getResultTextField().setCaretPosition(caretPos);
				getResultTextField().setSelectionStart(caretPos);
				getResultTextField().setSelectionEnd(caretPos);
				return;
			}

			// Insert the new digit or period...
			getResultTextField().setCaretPosition(caretPos);
		}

		// Nothing goes in front of a leading minus sign
		if ((action == INSERT_NUMBER || action == INSERT_PERIOD || action == INSERT_PLUSMINUS)
				&& caretPos == 0 && oldResultText.startsWith("-"))
			caretPos = 1;

		// The guard above moves a caret at position 0 past a leading minus. A 7 typed at the very
		// start of "-5" therefore gives "-75" rather than "7-5".
		switch ( action)
		{
			case INSERT_NUMBER : {
				// A lone "0" or "-0" is treated as empty: 0 then 7 gives "7", and "-0" then 7
				// gives "-7".
				if (oldResultText.equals("0")) {
					newResultText = insertText;
					caretPos = newResultText.length();
				} else if (oldResultText.equals("-0")) {
					newResultText = "-" + insertText;
					caretPos = newResultText.length();
				} else {
					StringBuffer tempStringBuf = new StringBuffer( oldResultText);
					tempStringBuf.insert( caretPos, insertText);
					newResultText = tempStringBuf.toString();
					caretPos++;
				}
				
				break;
			}
			
			case INSERT_PLUSMINUS : {
				// A plain "0" never gets a sign, and the text is written back unchanged.
				if (oldResultText.equals("0")) {
					newResultText = oldResultText;
					break;
				}

				// check if a minus sign is present anywhere
				boolean minusPresent = false;
				// The edits in this method keep any minus at index 0, so dropping the first
				// character removes it. The caret moves one place left or right with the text.
				for (int i = 0; i < getResultTextField().getText().length(); i++) {
					if (getResultTextField().getText().charAt(i) == '-') {
						minusPresent = true;
					}
				}

				if (minusPresent) {
					newResultText = oldResultText.substring(1);
					caretPos--;
				} else {
					newResultText = "-" + oldResultText;
					caretPos++;
				}

				break;
			}
			case INSERT_PERIOD : {
				// Same zero handling as for digits: "0" becomes "0." and "-0" becomes "-0.", so
				// the leading zero stays before the point.
				if (oldResultText.equals("0")) {
					newResultText = "0.";
					caretPos = newResultText.length();
				} else if (oldResultText.equals("-0")) {
					newResultText = "-0.";
					caretPos = newResultText.length();
				} else {
					StringBuffer tempStringBuf = new StringBuffer( oldResultText);
					tempStringBuf.insert( caretPos, ".");
					newResultText = tempStringBuf.toString();
					caretPos++;
				}
				break;
			}

			case BACKSPACE : {
				// to reach this point, the input must be at least one character
				// long
				if (caretPos == 0) {
					getResultTextField().requestFocus();
					getResultTextField().setCaretPosition(caretPos);
					getResultTextField().setSelectionStart(caretPos);
					getResultTextField().setSelectionEnd(caretPos);
					return;
				}

				// Removes the character just before the caret: "125" with the caret at 2 gives
				// "15". At the end of the text, the last character is dropped.
				if (caretPos < oldResultText.length()) {
					newResultText = oldResultText.substring(0, caretPos - 1)
							+ oldResultText.substring(caretPos);
				} else {
					newResultText = oldResultText.substring(0, oldResultText
							.length() - 1);
				}

				caretPos--;
				// Text left empty or holding only a minus is reset to "0", so backspacing "-5" at
				// its end gives "0" rather than "-".
				if (newResultText.length() == 0 || newResultText.equals("-")) {
					newResultText = "0";
					caretPos = 1;
				}

				break;
			}

			// Clear also drops any multiplier prefix by restoring the bare unit in the units
			// field.
			case CLEAR : {
				newResultText = "0";
				getUnitsTextField().setText(mUnits);
				caretPos = 1;
				break;
			}

			// Only the units field changes; the number text is written back as it was, with the
			// caret where it was.
			case INSERT_SUFFIX : {
				getUnitsTextField().setText(insertText);
				newResultText = oldResultText;
				break;
			}

			// setValueAndUnits writes both fields itself, so these cases return before the common
			// tail.
			case SET_MIN : {
				setValueAndUnits(mMinValue);
				updatePushButtons();
				return; // Change return; to break; if updatePushButtons() is
						// moved outside open case.
			}

			case SET_MAX : {
				setValueAndUnits(mMaxValue);
				updatePushButtons();
				return; // Change return; to break; if updatePushButtons() is
						// moved outside open case.
			}

		} // end switch

		// Setting the text moves the caret, so the caret and the empty selection are applied only
		// after it. Focus is requested so that further keys reach the field.
		getResultTextField().setText(newResultText);
		updatePushButtons();
		getResultTextField().requestFocus();
		getResultTextField().setCaretPosition(caretPos);
		getResultTextField().setSelectionStart(caretPos);
		getResultTextField().setSelectionEnd(caretPos);
	}
	
	/**
	 * Rescales the dialog and each component through DisplaySizeMapper from the same VGA numbers
	 * written in the getters and in getJDialogContentPane, so a bounds change in a getter needs
	 * the matching change here. The fields are read directly, so this must run after the getters
	 * have created them, as initialize ensures.
	 */
	private void mapToXGA()
	{
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapSizeVGAToXGA( this, 314, 239);
		mapper.mapPreferredSizeVGAToXGA( this.ivjJDialogContentPane, 302, 266);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjBackspacePushButton, 127, 222, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjClearPushButton, 69, 222, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjEightPushButton, 127, 54, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjEnterPushButton, 185, 222, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjEscPushButton, 11, 21, 47, 21);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjFivePushButton, 127, 96, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjFourPushButton, 69, 96, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjKiloPushButton, 254, 192, 37, 21);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjMegaPushButton, 254, 227, 37, 21);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjMicroPushButton, 254, 87, 37, 21);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjMilliPushButton, 254, 122, 37, 21);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjNanoPushButton, 254, 52, 37, 21);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjNinePushButton, 185, 54, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjOnePushButton, 69, 138, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjPeriodPushButton, 127, 180, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjPicoPushButton, 254, 17, 37, 21);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjPlusMinusPushButton, 185, 179, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjPST1PushButton, 11, 54, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjPST2PushButton, 11, 96, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjPST3PushButton, 11, 138, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjResultTextField, 69, 21, 119, 21);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjSetToMaxPushButton, 11, 222, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjSetToMinPushButton, 11, 180, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjSevenPushButton, 69, 54, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjSixPushButton, 185, 96, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjThreePushButton, 185, 138, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjTwoPushButton, 127, 138, 47, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjUnitButton, 254, 157, 37, 21);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjUnitsTextField, 198, 21, 34, 21);
		mapper.mapBoundsVGAToRescalledModifiedXGA( this.ivjZeroPushButton, 69, 180, 47, 30);
	}
}
