/*
 * Builds a panel of twelve mutually exclusive toggle buttons in three titled columns (Channel,
 * Math, Ref) and reports the pressed one as a bound property change. Each constructor runs
 * initialize, which creates the components through lazy getters, lays them out, attaches one
 * shared action handler to every button and puts all buttons in one ButtonGroup. It then creates
 * the PropertyChangeSupport. A press reaches IvjEventHandler, which calls the matching connEtoC
 * method; that method stores the button's int tag with setSelectedButton and then fires the
 * "AllChannelSelector" event carrying that tag. Outside code reads the selection and enables or
 * disables buttons through the same int tags, which also index SHORT_NAMES.
 */
package tek.util.swing;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ButtonSeparator;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekToggleButton;

/**
 * Property change tag:  "AllChannelSelector".  (Between Observed and
 * Observer)<br>
 * <b>Description:</b>  Selector panel for the channel, math and reference
 * buttons.
 */
public class AllChannelSelectorPanel extends JPanel {
	/**
	 * Each component field starts null and is filled the first time its getter runs. From then on
	 * the getter returns the same instance, which the event handler relies on when it compares
	 * event sources by identity.
	 */
	private TekLabelledPanel ivjChannelPanel = null;
	private BoxLayout ivjChannelPanelBoxLayout = null;
	private TekLabelledPanel ivjMathPanel = null;
	private BoxLayout ivjMathPanelBoxLayout = null;
	private TekLabelledPanel ivjRefPanel = null;
	private BoxLayout ivjRefPanelBoxLayout = null;
	/**
	 * One toggle button per tag; getButton maps a tag to its field through the matching getter.
	 */
	private TekToggleButton ivjCh1ToggleButton = null;
	private TekToggleButton ivjCh2ToggleButton = null;
	private TekToggleButton ivjCh3ToggleButton = null;
	private TekToggleButton ivjCh4ToggleButton = null;
	private TekToggleButton ivjMath1ToggleButton = null;
	private TekToggleButton ivjMath2ToggleButton = null;
	private TekToggleButton ivjMath3ToggleButton = null;
	private TekToggleButton ivjMath4ToggleButton = null;
	private TekToggleButton ivjRef1ToggleButton = null;
	private TekToggleButton ivjRef2ToggleButton = null;
	private TekToggleButton ivjRef3ToggleButton = null;
	private TekToggleButton ivjRef4ToggleButton = null;
	/**
	 * Separators sit between neighbouring buttons in each column: one to three in Channel, four to
	 * six in Math, seven to nine in Ref.
	 */
	private ButtonSeparator ivjButtonSeparator1 = null;
	private ButtonSeparator ivjButtonSeparator2 = null;
	private ButtonSeparator ivjButtonSeparator3 = null;
	private ButtonSeparator ivjButtonSeparator4 = null;
	private ButtonSeparator ivjButtonSeparator5 = null;
	private ButtonSeparator ivjButtonSeparator6 = null;
	private ButtonSeparator ivjButtonSeparator7 = null;
	private ButtonSeparator ivjButtonSeparator8 = null;
	private ButtonSeparator ivjButtonSeparator9 = null;
	/**
	 * One group holds all twelve buttons, so selecting any button clears the selection in every
	 * column, not just its own.
	 */
	private javax.swing.ButtonGroup ivjButtonGroup = null;
	/**
	 * A single handler instance, registered on every button by initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	/**
	 * Routes an action event to the connEtoC method of the button that fired it; an event whose
	 * source is none of the twelve buttons does nothing.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Sources are tested with ==, which works because each getter returns its cached
			// button. The buttons are distinct objects, so at most one of these separate if
			// statements matches for any event.
			if (e.getSource() == AllChannelSelectorPanel.this
					.getCh1ToggleButton()) {
				AllChannelSelectorPanel.this.connEtoC1(e);
			}
			if (e.getSource() == AllChannelSelectorPanel.this
					.getCh2ToggleButton()) {
				AllChannelSelectorPanel.this.connEtoC2(e);
			}
			if (e.getSource() == AllChannelSelectorPanel.this
					.getCh3ToggleButton()) {
				AllChannelSelectorPanel.this.connEtoC3(e);
			}
			if (e.getSource() == AllChannelSelectorPanel.this
					.getCh4ToggleButton()) {
				AllChannelSelectorPanel.this.connEtoC4(e);
			}
			if (e.getSource() == AllChannelSelectorPanel.this
					.getMath1ToggleButton()) {
				AllChannelSelectorPanel.this.connEtoC5(e);
			}
			if (e.getSource() == AllChannelSelectorPanel.this
					.getMath2ToggleButton()) {
				AllChannelSelectorPanel.this.connEtoC6(e);
			}
			if (e.getSource() == AllChannelSelectorPanel.this
					.getMath3ToggleButton()) {
				AllChannelSelectorPanel.this.connEtoC7(e);
			}
			if (e.getSource() == AllChannelSelectorPanel.this
					.getMath4ToggleButton()) {
				AllChannelSelectorPanel.this.connEtoC8(e);
			}
			if (e.getSource() == AllChannelSelectorPanel.this
					.getRef1ToggleButton()) {
				AllChannelSelectorPanel.this.connEtoC9(e);
			}
			if (e.getSource() == AllChannelSelectorPanel.this
					.getRef2ToggleButton()) {
				AllChannelSelectorPanel.this.connEtoC10(e);
			}
			if (e.getSource() == AllChannelSelectorPanel.this
					.getRef3ToggleButton()) {
				AllChannelSelectorPanel.this.connEtoC11(e);
			}
			if (e.getSource() == AllChannelSelectorPanel.this
					.getRef4ToggleButton()) {
				AllChannelSelectorPanel.this.connEtoC12(e);
			}
		}
	}

	// buttons
	public final static int CH_ONE = 0;
	public final static int CH_TWO = 1;
	public final static int CH_THREE = 2;
	public final static int CH_FOUR = 3;
	/**
	 * Tags come in blocks of four: channels 0 to 3, math 4 to 7, references 8 to 11. A block start
	 * plus a zero-based position gives the tag, for example MATH_ONE plus 2 is 6, which is
	 * MATH_THREE.
	 */
	public final static int MATH_ONE = 4;
	public final static int MATH_TWO = 5;
	public final static int MATH_THREE = 6;
	public final static int MATH_FOUR = 7;
	public final static int REF_ONE = 8;
	public final static int REF_TWO = 9;
	public final static int REF_THREE = 10;
	public final static int REF_FOUR = 11;
	/**
	 * Means no button is chosen. isValidButtonTag accepts it, and getButton returns null for it.
	 */
	public final static int UNKNOWN_SELECTION = -1;
	/**
	 * Starts as UNKNOWN_SELECTION until a button is pressed or setSelectedButton is called.
	 */
	private int selectedButton = UNKNOWN_SELECTION;
	/**
	 * Created at the end of initialize, so it is still null while the components are being built.
	 * The listener methods and the event firing use it, which works once a constructor has
	 * returned.
	 */
	private java.beans.PropertyChangeSupport pcs;

	/**
	 * Holds the selection that was current before the last accepted setSelectedButton call; the
	 * fired event does not carry it.
	 */
	private int oldSelectedButton = UNKNOWN_SELECTION;
	/**
	 * Indexed by the tag constants, for example SHORT_NAMES[REF_TWO] is "Ref2". UNKNOWN_SELECTION
	 * is -1 and lies outside the array, so a caller must check for it before indexing.
	 */
	public static final String[] SHORT_NAMES = { "Ch1", "Ch2", "Ch3", "Ch4",
			"Math1", "Math2", "Math3", "Math4", "Ref1", "Ref2", "Ref3", "Ref4" };

	/**
	 * AllChannelSelectorPanel constructor comment.
	 */
	public AllChannelSelectorPanel() {
		// All four constructors hand their arguments to JPanel and then run the same initialize.
		super();
		initialize();
	}

	/**
	 * AllChannelSelectorPanel constructor comment.
	 *
	 * @param layout
	 *            java.awt.LayoutManager
	 */
	public AllChannelSelectorPanel(java.awt.LayoutManager layout) {
		// The layout passed here does not last, because initialize replaces it with a horizontal
		// BoxLayout.
		super(layout);
		initialize();
	}

	/**
	 * AllChannelSelectorPanel constructor comment.
	 *
	 * @param layout
	 *            java.awt.LayoutManager
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public AllChannelSelectorPanel(java.awt.LayoutManager layout,
			boolean isDoubleBuffered) {
		// As with the one-argument form, initialize replaces the given layout; only the
		// double-buffering flag keeps its effect.
		super(layout, isDoubleBuffered);
		initialize();
	}

	/**
	 * AllChannelSelectorPanel constructor comment.
	 *
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public AllChannelSelectorPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		initialize();
	}

	/**
	 * Add PropertyChangeListener.
	 * 
	 * @param listener
	 *            java.beans.PropertyChangeListener
	 */
	public void addPropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		// This overrides the component's own listener method without calling super. Listeners
		// added here are therefore kept by pcs and hear what pcs fires, not the component's
		// built-in bound properties.
		pcs.addPropertyChangeListener(listener);
	}

	/**
	 * connEtoC1: (Ch1ToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> setSelectedButton(CH_ONE), processActionEvent)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// The selection is stored before the event fires, so a listener that calls
		// getSelectedButton sees the new tag. Any exception from either step, including one thrown
		// inside a listener, is printed by handleException and not passed on.
		try {
			this.setSelectedButton(CH_ONE);
			// processActionEvent fires "AllChannelSelector" with the old value always
			// UNKNOWN_SELECTION and the new value the selected tag. PropertyChangeSupport drops an
			// event whose old and new values are equal, so pressing Ch2 (tag 1) fires every time,
			// even twice in a row. A call made while nothing is selected (-1 against -1) fires
			// nothing.
			this.processActionEvent(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC10: (Ref2ToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> setSelectedButton(REF_TWO), processActionEvent)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC10(java.awt.event.ActionEvent arg1) {
		try {
			// Same steps as connEtoC1, with the Ref2 tag, 9.
			this.setSelectedButton(REF_TWO);
			this.processActionEvent(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC11: (Ref3ToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> setSelectedButton(REF_THREE), processActionEvent)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC11(java.awt.event.ActionEvent arg1) {
		try {
			this.setSelectedButton(REF_THREE);
			this.processActionEvent(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC12: (Ref4ToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> setSelectedButton(REF_FOUR), processActionEvent)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC12(java.awt.event.ActionEvent arg1) {
		try {
			this.setSelectedButton(REF_FOUR);
			this.processActionEvent(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2: (Ch2ToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> setSelectedButton(CH_TWO), processActionEvent)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			this.setSelectedButton(CH_TWO);
			this.processActionEvent(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: (Ch3ToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> setSelectedButton(CH_THREE), processActionEvent)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			this.setSelectedButton(CH_THREE);
			this.processActionEvent(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4: (Ch4ToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> setSelectedButton(CH_FOUR), processActionEvent)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC4(java.awt.event.ActionEvent arg1) {
		try {
			this.setSelectedButton(CH_FOUR);
			this.processActionEvent(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5: (Math1ToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> setSelectedButton(MATH_ONE), processActionEvent)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			this.setSelectedButton(MATH_ONE);
			this.processActionEvent(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC6: (Math2ToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> setSelectedButton(MATH_TWO), processActionEvent)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC6(java.awt.event.ActionEvent arg1) {
		try {
			this.setSelectedButton(MATH_TWO);
			this.processActionEvent(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC7: (Math3ToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> setSelectedButton(MATH_THREE), processActionEvent)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC7(java.awt.event.ActionEvent arg1) {
		try {
			this.setSelectedButton(MATH_THREE);
			this.processActionEvent(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC8: (Math4ToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> setSelectedButton(MATH_FOUR), processActionEvent)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC8(java.awt.event.ActionEvent arg1) {
		try {
			this.setSelectedButton(MATH_FOUR);
			this.processActionEvent(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC9: (Ref1ToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> setSelectedButton(REF_ONE), processActionEvent)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC9(java.awt.event.ActionEvent arg1) {
		try {
			this.setSelectedButton(REF_ONE);
			this.processActionEvent(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Returns the button (TekToggleButton) corresponding to the passed in int
	 * selection, or null if there is none.
	 */
	public TekToggleButton getButton(int buttonIndex) {
		// Maps a tag to its button through the lazy getters, so asking for a button can create it.
		// UNKNOWN_SELECTION and any value outside 0 to 11 fall to the default and give null.
		switch (buttonIndex) {
		case CH_ONE:
			return getCh1ToggleButton();
		case CH_TWO:
			return getCh2ToggleButton();
		case CH_THREE:
			return getCh3ToggleButton();
		case CH_FOUR:
			return getCh4ToggleButton();
		case MATH_ONE:
			return getMath1ToggleButton();
		case MATH_TWO:
			return getMath2ToggleButton();
		case MATH_THREE:
			return getMath3ToggleButton();
		case MATH_FOUR:
			return getMath4ToggleButton();
		case REF_ONE:
			return getRef1ToggleButton();
		case REF_TWO:
			return getRef2ToggleButton();
		case REF_THREE:
			return getRef3ToggleButton();
		case REF_FOUR:
			return getRef4ToggleButton();
		default:
			return null;
		}
	}

	/**
	 * @return javax.swing.ButtonGroup
	 */
	private javax.swing.ButtonGroup getButtonGroup() {
		// Created on first use and reused for every add in initialize, so all twelve buttons join
		// the same group.
		if (ivjButtonGroup == null) {
			ivjButtonGroup = new javax.swing.ButtonGroup();
		}
		return ivjButtonGroup;
	}

	/**
	 * @return tek.swing.support.ButtonSeparator
	 */
	private ButtonSeparator getButtonSeparator1() {
		if (ivjButtonSeparator1 == null) {
			// If construction or naming throws, the exception is only printed, and the method
			// returns whatever the field holds, possibly null.
			try {
				ivjButtonSeparator1 = new tek.swing.support.ButtonSeparator();
				ivjButtonSeparator1.setName("ButtonSeparator1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSeparator1;
	}

	/**
	 * @return tek.swing.support.ButtonSeparator
	 */
	private ButtonSeparator getButtonSeparator2() {
		if (ivjButtonSeparator2 == null) {
			try {
				ivjButtonSeparator2 = new tek.swing.support.ButtonSeparator();
				ivjButtonSeparator2.setName("ButtonSeparator2");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSeparator2;
	}

	/**
	 * @return tek.swing.support.ButtonSeparator
	 */
	private ButtonSeparator getButtonSeparator3() {
		if (ivjButtonSeparator3 == null) {
			try {
				ivjButtonSeparator3 = new tek.swing.support.ButtonSeparator();
				ivjButtonSeparator3.setName("ButtonSeparator3");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSeparator3;
	}

	/**
	 * @return tek.swing.support.ButtonSeparator
	 */
	private ButtonSeparator getButtonSeparator4() {
		if (ivjButtonSeparator4 == null) {
			try {
				ivjButtonSeparator4 = new tek.swing.support.ButtonSeparator();
				ivjButtonSeparator4.setName("ButtonSeparator4");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSeparator4;
	}

	/**
	 * @return tek.swing.support.ButtonSeparator
	 */
	private ButtonSeparator getButtonSeparator5() {
		if (ivjButtonSeparator5 == null) {
			try {
				ivjButtonSeparator5 = new tek.swing.support.ButtonSeparator();
				ivjButtonSeparator5.setName("ButtonSeparator5");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSeparator5;
	}

	/**
	 * @return tek.swing.support.ButtonSeparator
	 */
	private ButtonSeparator getButtonSeparator6() {
		if (ivjButtonSeparator6 == null) {
			try {
				ivjButtonSeparator6 = new tek.swing.support.ButtonSeparator();
				ivjButtonSeparator6.setName("ButtonSeparator6");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSeparator6;
	}

	/**
	 * @return tek.swing.support.ButtonSeparator
	 */
	private ButtonSeparator getButtonSeparator7() {
		if (ivjButtonSeparator7 == null) {
			try {
				ivjButtonSeparator7 = new tek.swing.support.ButtonSeparator();
				ivjButtonSeparator7.setName("ButtonSeparator7");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSeparator7;
	}

	/**
	 * @return tek.swing.support.ButtonSeparator
	 */
	private ButtonSeparator getButtonSeparator8() {
		if (ivjButtonSeparator8 == null) {
			try {
				ivjButtonSeparator8 = new tek.swing.support.ButtonSeparator();
				ivjButtonSeparator8.setName("ButtonSeparator8");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSeparator8;
	}

	/**
	 * @return tek.swing.support.ButtonSeparator
	 */
	private ButtonSeparator getButtonSeparator9() {
		if (ivjButtonSeparator9 == null) {
			try {
				ivjButtonSeparator9 = new tek.swing.support.ButtonSeparator();
				ivjButtonSeparator9.setName("ButtonSeparator9");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjButtonSeparator9;
	}

	/**
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getCh1ToggleButton() {
		if (ivjCh1ToggleButton == null) {
			try {
				// The field is assigned before the icon is set. If a later step throws, the catch
				// prints the error, and this call and later calls return the same partly set-up
				// button without trying again.
				ivjCh1ToggleButton = new tek.swing.support.TekToggleButton();
				ivjCh1ToggleButton.setName("Ch1ToggleButton");
				// The ScopeInfo flag picks between the "_XGA" icon resource and the plain one. The
				// check runs once per button, when the button is first created.
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					ivjCh1ToggleButton.setIcon(new ImageIcon(
							getClass()
									.getResource("/smYellowBulbOne_XGA.gif")));
				else ivjCh1ToggleButton
						.setIcon(new ImageIcon(
								getClass()
										.getResource("/smYellowBulbOne.gif")));
				// The button shows only its icon, with no text.
				ivjCh1ToggleButton.setText("");
				ivjCh1ToggleButton
						.setSizeToSquare();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCh1ToggleButton;
	}

	/**
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getCh2ToggleButton() {
		if (ivjCh2ToggleButton == null) {
			try {
				ivjCh2ToggleButton = new tek.swing.support.TekToggleButton();
				ivjCh2ToggleButton.setName("Ch2ToggleButton");
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					ivjCh2ToggleButton.setIcon(new ImageIcon(
							getClass()
									.getResource("/smBlueBulbTwo_XGA.gif")));
				else ivjCh2ToggleButton
						.setIcon(new ImageIcon(
								getClass()
										.getResource("/smBlueBulbTwo.gif")));
				ivjCh2ToggleButton.setText("");
				ivjCh2ToggleButton
						.setSizeToSquare();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCh2ToggleButton;
	}

	/**
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getCh3ToggleButton() {
		if (ivjCh3ToggleButton == null) {
			try {
				ivjCh3ToggleButton = new tek.swing.support.TekToggleButton();
				ivjCh3ToggleButton.setName("Ch3ToggleButton");
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					ivjCh3ToggleButton.setIcon(new ImageIcon(
							getClass()
									.getResource("/smVioletBulbThree_XGA.gif")));
				else ivjCh3ToggleButton.setIcon(new ImageIcon(
						getClass()
								.getResource("/smVioletBulbThree.gif")));
				ivjCh3ToggleButton.setText("");
				ivjCh3ToggleButton
						.setSizeToSquare();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCh3ToggleButton;
	}

	/**
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getCh4ToggleButton() {
		if (ivjCh4ToggleButton == null) {
			try {
				ivjCh4ToggleButton = new tek.swing.support.TekToggleButton();
				ivjCh4ToggleButton.setName("Ch4ToggleButton");
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					ivjCh4ToggleButton.setIcon(new ImageIcon(
							getClass()
									.getResource("/smGreenBulbFour_XGA.gif")));
				else ivjCh4ToggleButton
						.setIcon(new ImageIcon(
								getClass()
										.getResource("/smGreenBulbFour.gif")));
				ivjCh4ToggleButton.setText("");
				ivjCh4ToggleButton
						.setSizeToSquare();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCh4ToggleButton;
	}

	/**
	 * @return tek.swing.support.TekLabelledPanel
	 */
	private TekLabelledPanel getChannelPanel() {
		if (ivjChannelPanel == null) {
			try {
				// The field is assigned before the layout and children are set, and that order
				// matters. getChannelPanelBoxLayout and the add calls below call getChannelPanel
				// again, which now returns this instance instead of recursing without end.
				ivjChannelPanel = new tek.swing.support.TekLabelledPanel();
				ivjChannelPanel.setName("ChannelPanel");
				ivjChannelPanel.setLayout(getChannelPanelBoxLayout());
				ivjChannelPanel.setTitle("Channel");
				// Buttons and separators are added alternately, giving a top-to-bottom column of
				// Ch1, separator, Ch2, separator, Ch3, separator, Ch4. The second add argument is
				// the component's name.
				getChannelPanel().add(getCh1ToggleButton(),
						getCh1ToggleButton().getName());
				getChannelPanel().add(getButtonSeparator1(),
						getButtonSeparator1().getName());
				getChannelPanel().add(getCh2ToggleButton(),
						getCh2ToggleButton().getName());
				getChannelPanel().add(getButtonSeparator2(),
						getButtonSeparator2().getName());
				getChannelPanel().add(getCh3ToggleButton(),
						getCh3ToggleButton().getName());
				getChannelPanel().add(getButtonSeparator3(),
						getButtonSeparator3().getName());
				getChannelPanel().add(getCh4ToggleButton(),
						getCh4ToggleButton().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjChannelPanel;
	}

	/**
	 * @return javax.swing.BoxLayout
	 */
	private BoxLayout getChannelPanelBoxLayout() {
		// A new BoxLayout is built on every call and only returned. It goes into a local variable
		// that has the same name as the field, and only the caller uses the result.
		BoxLayout ivjChannelPanelBoxLayout = null;
		try {
			// Y_AXIS stacks the column vertically. The target must be the same panel the layout is
			// installed on, because BoxLayout refuses to lay out a different container.
			ivjChannelPanelBoxLayout = new BoxLayout(getChannelPanel(),
					BoxLayout.Y_AXIS);
		} catch (java.lang.Throwable ivjExc) {
			// On failure the method returns null, and setLayout receives that null.
			handleException(ivjExc);
		}
		return ivjChannelPanelBoxLayout;
	}

	/**
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getMath1ToggleButton() {
		if (ivjMath1ToggleButton == null) {
			try {
				ivjMath1ToggleButton = new tek.swing.support.TekToggleButton();
				ivjMath1ToggleButton.setName("Math1ToggleButton");
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					ivjMath1ToggleButton.setIcon(new ImageIcon(
							getClass()
									.getResource("/smRedMathOne_XGA.gif")));
				else ivjMath1ToggleButton
						.setIcon(new ImageIcon(
								getClass()
										.getResource("/smRedMathOne.gif")));
				ivjMath1ToggleButton.setText("");
				ivjMath1ToggleButton
						.setSizeToSquare();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMath1ToggleButton;
	}

	/**
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getMath2ToggleButton() {
		if (ivjMath2ToggleButton == null) {
			try {
				ivjMath2ToggleButton = new tek.swing.support.TekToggleButton();
				ivjMath2ToggleButton.setName("Math2ToggleButton");
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					ivjMath2ToggleButton.setIcon(new ImageIcon(
							getClass()
									.getResource("/smRedMathTwo_XGA.gif")));
				else ivjMath2ToggleButton
						.setIcon(new ImageIcon(
								getClass()
										.getResource("/smRedMathTwo.gif")));
				ivjMath2ToggleButton.setText("");
				ivjMath2ToggleButton
						.setSizeToSquare();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMath2ToggleButton;
	}

	/**
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getMath3ToggleButton() {
		if (ivjMath3ToggleButton == null) {
			try {
				ivjMath3ToggleButton = new tek.swing.support.TekToggleButton();
				ivjMath3ToggleButton.setName("Math3ToggleButton");
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					ivjMath3ToggleButton.setIcon(new ImageIcon(
							getClass()
									.getResource("/smRedMathThree_XGA.gif")));
				else ivjMath3ToggleButton
						.setIcon(new ImageIcon(
								getClass()
										.getResource("/smRedMathThree.gif")));
				ivjMath3ToggleButton.setText("");
				ivjMath3ToggleButton
						.setSizeToSquare();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMath3ToggleButton;
	}

	/**
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getMath4ToggleButton() {
		if (ivjMath4ToggleButton == null) {
			try {
				ivjMath4ToggleButton = new tek.swing.support.TekToggleButton();
				ivjMath4ToggleButton.setName("Math4ToggleButton");
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					ivjMath4ToggleButton.setIcon(new ImageIcon(
							getClass()
									.getResource("/smRedMathFour_XGA.gif")));
				else ivjMath4ToggleButton
						.setIcon(new ImageIcon(
								getClass()
										.getResource("/smRedMathFour.gif")));
				ivjMath4ToggleButton.setText("");
				ivjMath4ToggleButton
						.setSizeToSquare();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMath4ToggleButton;
	}

	/**
	 * @return tek.swing.support.TekLabelledPanel
	 */
	private TekLabelledPanel getMathPanel() {
		// Same construction order as getChannelPanel: the field is set first, then the layout, the
		// title, and the four math buttons with separators four to six.
		if (ivjMathPanel == null) {
			try {
				ivjMathPanel = new tek.swing.support.TekLabelledPanel();
				ivjMathPanel.setName("MathPanel");
				ivjMathPanel.setLayout(getMathPanelBoxLayout());
				ivjMathPanel.setTitle("Math");
				getMathPanel().add(getMath1ToggleButton(),
						getMath1ToggleButton().getName());
				getMathPanel().add(getButtonSeparator4(),
						getButtonSeparator4().getName());
				getMathPanel().add(getMath2ToggleButton(),
						getMath2ToggleButton().getName());
				getMathPanel().add(getButtonSeparator5(),
						getButtonSeparator5().getName());
				getMathPanel().add(getMath3ToggleButton(),
						getMath3ToggleButton().getName());
				getMathPanel().add(getButtonSeparator6(),
						getButtonSeparator6().getName());
				getMathPanel().add(getMath4ToggleButton(),
						getMath4ToggleButton().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMathPanel;
	}

	/**
	 * @return javax.swing.BoxLayout
	 */
	private BoxLayout getMathPanelBoxLayout() {
		BoxLayout ivjMathPanelBoxLayout = null;
		try {
			ivjMathPanelBoxLayout = new BoxLayout(getMathPanel(),
					BoxLayout.Y_AXIS);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjMathPanelBoxLayout;
	}

	/**
	 * This method returns the old value of the selected button.
	 */
	public int getOldSelectedButton() {
		// Returns the selection that came before the last accepted setSelectedButton call, or
		// whatever setOldSelectedButton last stored. It starts at UNKNOWN_SELECTION.
		return oldSelectedButton;
	}

	/**
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getRef1ToggleButton() {
		if (ivjRef1ToggleButton == null) {
			try {
				ivjRef1ToggleButton = new tek.swing.support.TekToggleButton();
				ivjRef1ToggleButton.setName("Ref1ToggleButton");
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					ivjRef1ToggleButton.setIcon(new ImageIcon(
							getClass()
									.getResource("/smGrayRefOne_XGA.gif")));
				else ivjRef1ToggleButton
						.setIcon(new ImageIcon(
								getClass()
										.getResource("/smGrayRefOne.gif")));
				ivjRef1ToggleButton.setText("");
				ivjRef1ToggleButton
						.setSizeToSquare();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRef1ToggleButton;
	}

	/**
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getRef2ToggleButton() {
		if (ivjRef2ToggleButton == null) {
			try {
				ivjRef2ToggleButton = new tek.swing.support.TekToggleButton();
				ivjRef2ToggleButton.setName("Ref2ToggleButton");
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					ivjRef2ToggleButton.setIcon(new ImageIcon(
							getClass()
									.getResource("/smGrayRefTwo_XGA.gif")));
				else ivjRef2ToggleButton
						.setIcon(new ImageIcon(
								getClass()
										.getResource("/smGrayRefTwo.gif")));
				ivjRef2ToggleButton.setText("");
				ivjRef2ToggleButton
						.setSizeToSquare();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRef2ToggleButton;
	}

	/**
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getRef3ToggleButton() {
		if (ivjRef3ToggleButton == null) {
			try {
				ivjRef3ToggleButton = new tek.swing.support.TekToggleButton();
				ivjRef3ToggleButton.setName("Ref3ToggleButton");
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					ivjRef3ToggleButton.setIcon(new ImageIcon(
							getClass()
									.getResource("/smGrayRefThree_XGA.gif")));
				else ivjRef3ToggleButton
						.setIcon(new ImageIcon(
								getClass()
										.getResource("/smGrayRefThree.gif")));
				ivjRef3ToggleButton.setText("");
				ivjRef3ToggleButton
						.setSizeToSquare();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRef3ToggleButton;
	}

	/**
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getRef4ToggleButton() {
		if (ivjRef4ToggleButton == null) {
			try {
				ivjRef4ToggleButton = new tek.swing.support.TekToggleButton();
				ivjRef4ToggleButton.setName("Ref4ToggleButton");
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
					ivjRef4ToggleButton.setIcon(new ImageIcon(
							getClass()
									.getResource("/smGrayRefFour_XGA.gif")));
				else ivjRef4ToggleButton
						.setIcon(new ImageIcon(
								getClass()
										.getResource("/smGrayRefFour.gif")));
				ivjRef4ToggleButton.setText("");
				ivjRef4ToggleButton
						.setSizeToSquare();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRef4ToggleButton;
	}

	/**
	 * @return tek.swing.support.TekLabelledPanel
	 */
	private TekLabelledPanel getRefPanel() {
		// Built like the other two columns, for Ref1 to Ref4 with separators seven to nine.
		if (ivjRefPanel == null) {
			try {
				ivjRefPanel = new tek.swing.support.TekLabelledPanel();
				ivjRefPanel.setName("RefPanel");
				ivjRefPanel.setLayout(getRefPanelBoxLayout());
				ivjRefPanel.setTitle("Ref");
				getRefPanel().add(getRef1ToggleButton(),
						getRef1ToggleButton().getName());
				getRefPanel().add(getButtonSeparator7(),
						getButtonSeparator7().getName());
				getRefPanel().add(getRef2ToggleButton(),
						getRef2ToggleButton().getName());
				getRefPanel().add(getButtonSeparator8(),
						getButtonSeparator8().getName());
				getRefPanel().add(getRef3ToggleButton(),
						getRef3ToggleButton().getName());
				getRefPanel().add(getButtonSeparator9(),
						getButtonSeparator9().getName());
				getRefPanel().add(getRef4ToggleButton(),
						getRef4ToggleButton().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjRefPanel;
	}

	/**
	 * @return javax.swing.BoxLayout
	 */
	private BoxLayout getRefPanelBoxLayout() {
		BoxLayout ivjRefPanelBoxLayout = null;
		try {
			ivjRefPanelBoxLayout = new BoxLayout(getRefPanel(),
					BoxLayout.Y_AXIS);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjRefPanelBoxLayout;
	}

	/**
	 * This method returns the new value of the selected button.
	 */
	public int getSelectedButton() {
		// Returns the current tag, somewhere from -1 to 11.
		return selectedButton;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
		// Prints to standard output and swallows the exception. Every caller then carries on after
		// a failure, possibly with a null or partly configured component.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 */
	private void initConnections() throws java.lang.Exception {
		// Each getter returns the cached button created during layout in initialize, so the
		// handler goes on the same buttons that appear on screen. This must run only once: each
		// call adds the handler again, and a press would then be handled twice.
		getCh1ToggleButton().addActionListener(ivjEventHandler);
		getCh2ToggleButton().addActionListener(ivjEventHandler);
		getCh3ToggleButton().addActionListener(ivjEventHandler);
		getCh4ToggleButton().addActionListener(ivjEventHandler);
		getMath1ToggleButton().addActionListener(ivjEventHandler);
		getMath2ToggleButton().addActionListener(ivjEventHandler);
		getMath3ToggleButton().addActionListener(ivjEventHandler);
		getMath4ToggleButton().addActionListener(ivjEventHandler);
		getRef1ToggleButton().addActionListener(ivjEventHandler);
		getRef2ToggleButton().addActionListener(ivjEventHandler);
		getRef3ToggleButton().addActionListener(ivjEventHandler);
		getRef4ToggleButton().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		// Order matters here. The three columns are added, creating every button, before
		// initConnections attaches the handler. A failure anywhere in this block skips the rest of
		// the block, but not the group and pcs setup that follow it.
		try {
			setName("AllChannelSelectorPanel");
			// Places the three columns side by side, left to right: Channel, Math, Ref.
			setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			// Gives an initial size of 287 by 244 pixels; main uses this size for its frame before
			// calling pack.
			setSize(287, 244);
			add(getChannelPanel(), getChannelPanel().getName());
			add(getMathPanel(), getMathPanel().getName());
			add(getRefPanel(), getRefPanel().getName());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Add the Channel toggle buttons to the button group.
		getButtonGroup().add(getCh1ToggleButton());
		// Group membership is set up outside the try block above, so it still happens if layout or
		// wiring failed. With all twelve buttons in one group, at most one is selected across the
		// whole panel.
		getButtonGroup().add(getCh2ToggleButton());
		getButtonGroup().add(getCh3ToggleButton());
		getButtonGroup().add(getCh4ToggleButton());

		// Add the Math toggle buttons to the button group.
		getButtonGroup().add(getMath1ToggleButton());
		getButtonGroup().add(getMath2ToggleButton());
		getButtonGroup().add(getMath3ToggleButton());
		getButtonGroup().add(getMath4ToggleButton());

		// Add the Ref toggle buttons to the button group.
		getButtonGroup().add(getRef1ToggleButton());
		getButtonGroup().add(getRef2ToggleButton());
		getButtonGroup().add(getRef3ToggleButton());
		getButtonGroup().add(getRef4ToggleButton());

		// Created last, so addPropertyChangeListener and processActionEvent work only after a
		// constructor has finished.
		pcs = new java.beans.PropertyChangeSupport(this);
	}

	/**
	 * Returns true if the passed in int is a valid button tag, false otherwise.
	 * 
	 * @param buttonTag
	 *            int
	 */
	private boolean isValidButtonTag(int buttonTag) {
		// Accepts -1 through 11, so UNKNOWN_SELECTION counts as valid; 12 or -2, for example,
		// return false.
		return (buttonTag >= UNKNOWN_SELECTION && buttonTag <= REF_FOUR);
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Demo entry point that shows the panel in a frame under a set look and feel and disables
		// some buttons.
		try {
			/* Set Look and Feel */
			UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			JFrame frame = new javax.swing.JFrame();
			AllChannelSelectorPanel aSimpleSelector;
			// Constructing the panel runs initialize, so the panel is fully built and wired before
			// it becomes the content pane.
			aSimpleSelector = new tek.util.swing.AllChannelSelectorPanel();

			frame.setContentPane(aSimpleSelector);
			// Uses the 287 by 244 size from initialize. The pack call after setVisible then
			// resizes the frame to its preferred size.
			frame.setSize(aSimpleSelector.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the window ends the process.
					System.exit(0);
				};
			});
			frame.setVisible(true);
			frame.pack();
			// Use these to disable individual buttons as necessary;
			aSimpleSelector.setRefButtonsEnabled(false);
			// Together with the line above, this disables Ref1 to Ref4 and Math3; the other seven
			// buttons stay usable.
			aSimpleSelector.setButtonEnabled(MATH_THREE, false);

		} catch (Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Fires the "AllChannelSelector" property change with the selected button.
	 */
	public void processActionEvent(java.awt.event.ActionEvent evt) {
		// Simple firing technique
		// Tweak if you want to keep track of the old and new button states.
		pcs.firePropertyChange("AllChannelSelector", new Integer(
				UNKNOWN_SELECTION), new Integer(this.getSelectedButton()));

	}

	/**
	 * Remove PropertyChangeListener.
	 * 
	 * @param listener
	 *            java.beans.PropertyChangeListener
	 */
	public void removePropertyChangeListener(
			java.beans.PropertyChangeListener listener) {
		// Removes the listener from pcs, the same support object that addPropertyChangeListener
		// uses.
		pcs.removePropertyChangeListener(listener);
	}

	/**
	 * Sets the specified button's enabled state.
	 */
	public void setButtonEnabled(int buttonTag, boolean b) {
		// Tags with no button, such as UNKNOWN_SELECTION, get null from getButton, and the call
		// then changes nothing.
		TekToggleButton btn = this.getButton(buttonTag);

		if (btn != null) {
			btn.setEnabled(b);
		}
	}

	/**
	 * Sets the buttonGroup property (javax.swing.ButtonGroup) value.
	 * 
	 * @param newValue
	 *            The new value for the property.
	 * @see #getButtonGroup
	 */
	private void setButtonGroup(javax.swing.ButtonGroup newValue) {
		// Only replaces the cached reference; buttons already in the old group are not moved to
		// the new one.
		if (ivjButtonGroup != newValue) {
			try {
				ivjButtonGroup = newValue;
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Enables/disables the channel buttons, chButtons_One_Four
	 */
	public void setChButtonsEnabled(boolean b) {
		// Applies the flag to tags 0 to 3 through setButtonEnabled.
		setButtonEnabled(CH_ONE, b);
		setButtonEnabled(CH_TWO, b);
		setButtonEnabled(CH_THREE, b);
		setButtonEnabled(CH_FOUR, b);
	}

	/**
	 * Enables/disables the math buttons, mathButtons_One_Four
	 */
	public void setMathButtonsEnabled(boolean b) {
		// Applies the flag to tags 4 to 7 through setButtonEnabled.
		setButtonEnabled(MATH_ONE, b);
		setButtonEnabled(MATH_TWO, b);
		setButtonEnabled(MATH_THREE, b);
		setButtonEnabled(MATH_FOUR, b);
	}

	/**
	 * This method sets the old value of the selected button.
	 */
	public void setOldSelectedButton(int newOldSelectedButton) {
		// Overwrites the record of the previous selection directly, with no range check.
		oldSelectedButton = newOldSelectedButton;
	}

	/**
	 * Enables/disables the reference buttons, refButtons_One_Four
	 */
	public void setRefButtonsEnabled(boolean b) {
		// Applies the flag to tags 8 to 11 through setButtonEnabled.
		setButtonEnabled(REF_ONE, b);
		setButtonEnabled(REF_TWO, b);
		setButtonEnabled(REF_THREE, b);
		setButtonEnabled(REF_FOUR, b);
	}

	/**
	 * This method sets the value of the selected button.
	 */
	public void setSelectedButton(int newSelectedButton) {
		// For a tag in range, the current value moves into oldSelectedButton before the new one is
		// stored: going from Ch1 (0) to Ref3 (10) leaves old at 0 and selected at 10. Neither
		// branch changes which toggle button looks pressed; only the int is stored.
		if (isValidButtonTag(newSelectedButton)) {
			setOldSelectedButton(this.selectedButton);
			selectedButton = newSelectedButton;
		} else // if it's not a valid number, set the button to no selection.
		{
			// An out-of-range tag such as 12 clears the selection to UNKNOWN_SELECTION but leaves
			// oldSelectedButton as it was.
			selectedButton = UNKNOWN_SELECTION;
		}
	}
}
