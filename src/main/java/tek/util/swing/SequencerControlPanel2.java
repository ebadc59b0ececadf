/*
 * Shows a sequencer's state and lets the user start, continue, pause, stop and reset it and choose
 * its sequencing mode. The child widgets are built lazily by their getters. initialize lays them
 * out, either at absolute bounds on XVGA displays or in a GridBag otherwise, and then
 * initConnections registers one shared inner handler on them. The handler routes each event by its
 * source to connEto wrappers, which call the model or this panel's handler methods and print any
 * Throwable. Once setModelObject supplies a Sequencer, its property changes update the state text,
 * the start icon, the window cursor and the selected mode.
 */
package tek.util.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.util.EventObject;

import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekJWindow;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledComboBoxListener;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekTextField;
import tek.util.Sequencer;

/**
 * This creates a panel from which a sequencer may be controlled.
 */
public class SequencerControlPanel2 extends JPanel implements java.beans.PropertyChangeListener {

	private TekPushButton ivjPauseToggleButton = null;

	private TekPushButton ivjStartToggleButton = null;

	private TekPushButton ivjStopToggleButton = null;

	/**
	 * The sequencer this panel drives. It stays null until setModelObject, and the shared handler
	 * listens to its property changes while it is set.
	 */
	private Sequencer ivjModelObject = null;

	/**
	 * Single listener for the buttons, the mode control and the model. Each callback compares the
	 * event source with the lazily built widgets, so one event can trigger several wrappers in a
	 * fixed order.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.MouseListener, java.beans.PropertyChangeListener,
			TekLabelledComboBoxListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == SequencerControlPanel2.this.getStopToggleButton())
				connEtoM2(e);
			if (e.getSource() == SequencerControlPanel2.this.getPauseToggleButton())
				connEtoM1(e);
			// A start click first drives the sequencer here and then notifies panel listeners
			// below, so those listeners run after start or continue has been requested.
			if (e.getSource() == SequencerControlPanel2.this.getStartToggleButton())
				connEtoC3();
			if (e.getSource() == SequencerControlPanel2.this.getResetToggleButton())
				connEtoC4();
			if (e.getSource() == SequencerControlPanel2.this.getStartToggleButton())
				connEtoC2(e);
			// ComboBox1 is the JComboBox inside the mode control, so picking an entry sends that
			// mode to the model.
			if (e.getSource() == SequencerControlPanel2.this.getComboBox1())
				connEtoC6(e);
		}

		/**
		 * Callback from TekLabelledComboBoxListener; it sets the model's mode from the inner combo
		 * box's current selection.
		 */
		public void actionPerformed(EventObject newEvent) {
			if (newEvent.getSource() == SequencerControlPanel2.this.getModeComboBox())
				connEtoC5(newEvent);
		}

		public void mouseClicked(java.awt.event.MouseEvent e) {
		}

		/**
		 * Only the stop and pause buttons get mouse listeners. Entering them gives those buttons
		 * the default cursor, so they do not show the wait cursor set on the window while
		 * sequencing.
		 */
		public void mouseEntered(java.awt.event.MouseEvent e) {
			if (e.getSource() == SequencerControlPanel2.this.getStopToggleButton())
				connEtoC8(e);
			if (e.getSource() == SequencerControlPanel2.this.getPauseToggleButton())
				connEtoC9(e);
		}

		public void mouseExited(java.awt.event.MouseEvent e) {
		}

		public void mousePressed(java.awt.event.MouseEvent e) {
		}

		public void mouseReleased(java.awt.event.MouseEvent e) {
		}

		/**
		 * Forwards property changes of the ModelObject to the user interface and
		 * tracks the combo box held by the mode combo box.
		 */
		public void propertyChange(PropertyChangeEvent evt) {
			if (evt.getSource() == SequencerControlPanel2.this.getModelObject())
				connEtoC1(evt);
			// When the labelled control swaps its inner JComboBox, ComboBox1 is re-pointed so the
			// action listener follows the new box.
			if (evt.getSource() == SequencerControlPanel2.this.getModeComboBox() && evt.getPropertyName().equals("comboBox"))
				connPtoP1SetTarget();
		}
	};

	/**
	 * The same instance is registered everywhere, and setComboBox1 and setModelObject remove it
	 * again by identity, so it must not be replaced.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private TekTextField ivjStateLabel = null;

	/**
	 * Head of the listener chain built by SequencerControlPanel2ListenerEventMulticaster; null
	 * means no listener, which the fire method checks.
	 */
	protected transient SequencerControlPanel2Listener fieldSequencerControlPanel2ListenerEventMulticaster = null;

	private TekPushButton ivjResetToggleButton = null;

	private TekLabelledComboBox ivjModeComboBox = null;

	/**
	 * Reentrancy guard for connPtoP1SetTarget, so a property change raised while ComboBox1 is
	 * being re-pointed does not re-enter it.
	 */
	private boolean ivjConnPtoP1Aligning = false;

	/**
	 * Kept so the action listener can be removed from the old box when the inner combo box
	 * changes; null until initConnections.
	 */
	private JComboBox ivjComboBox1 = null;

	public SequencerControlPanel2() {
		super();
		initialize();
	}

	/**
	 * @param layout
	 *            java.awt.LayoutManager
	 */
	public SequencerControlPanel2(java.awt.LayoutManager layout) {
		// Unlike the no-argument constructor, this one and the next two skip initialize, so no
		// children, layout or listeners are created.
		super(layout);
	}

	/**
	 * @param layout
	 *            java.awt.LayoutManager
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public SequencerControlPanel2(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public SequencerControlPanel2(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public void addSequencerControlPanel2Listener(SequencerControlPanel2Listener newListener) {
		// The static add returns the new chain, which replaces the stored head.
		fieldSequencerControlPanel2ListenerEventMulticaster = SequencerControlPanel2ListenerEventMulticaster.add(
				fieldSequencerControlPanel2ListenerEventMulticaster, newListener);
	}

	/**
	 * When the mode ComboBox is changed, update the sequencer mode.
	 */
	public void comboBox1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Casts the selection to String; a null selection is passed on to the model as null.
		getModelObject().setSequencingMode((String) getComboBox1().getSelectedItem());

		return;
	}

	/**
	 * Each connEto wrapper runs one action and sends any Throwable to handleException, so errors
	 * are printed and never propagate out of the event callback.
	 */
	private void connEtoC1(PropertyChangeEvent arg1) {
		try {
			modelObject_PropertyChange(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2(ActionEvent arg1) {
		try {
			this.fireStartToggleButtonAction_actionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3() {
		try {
			startToggleButton_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4() {
		try {
			resetToggleButton_ActionEvents();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC5(EventObject arg1) {
		try {
			modeComboBox_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC6(ActionEvent arg1) {
		try {
			comboBox1_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC8(java.awt.event.MouseEvent arg1) {
		try {
			stopToggleButton_MouseEntered(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC9(java.awt.event.MouseEvent arg1) {
		try {
			pauseToggleButton_MouseEntered(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM1(ActionEvent arg1) {
		try {
			getModelObject().pauseSequencing();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM2(ActionEvent arg1) {
		try {
			getModelObject().stopSequencing();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connPtoP1SetTarget() {
		try {
			// Skipped while already aligning.
			if (ivjConnPtoP1Aligning == false) {
				this.ivjConnPtoP1Aligning = true;
				// Reads the mode control's current inner box and moves the action listener onto
				// it.
				setComboBox1(getModeComboBox().getComboBox());
				this.ivjConnPtoP1Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			// The guard is cleared on failure too, so later comboBox changes are still handled.
			this.ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	protected void fireStartToggleButtonAction_actionPerformed(EventObject newEvent) {
		// With no listener registered, the event is dropped.
		if (fieldSequencerControlPanel2ListenerEventMulticaster == null) {
			return;
		}
		fieldSequencerControlPanel2ListenerEventMulticaster.startToggleButtonAction_actionPerformed(newEvent);
	}

	/**
	 * Return the ComboBox1 property value.
	 * 
	 * @return JComboBox
	 */
	private javax.swing.JComboBox getComboBox1() {
		return ivjComboBox1;
	}

	/**
	 * Returns the ModeComboBox property value.
	 * 
	 * @return tek.swing.support.TekLabelledComboBox
	 */
	protected TekLabelledComboBox getModeComboBox() {
		// Built on first call. Like the other widget getters, the field is assigned before the
		// setters run, so if a later setter throws, the partly set up widget is kept and not
		// rebuilt.
		if (ivjModeComboBox == null) {
			try {
				ivjModeComboBox = new tek.swing.support.TekLabelledComboBox();
				ivjModeComboBox.setName("ModeComboBox");
				ivjModeComboBox.setBackground(new Color(54, 108, 161));
				ivjModeComboBox.setMinimumSize(new java.awt.Dimension(70, 47));
				ivjModeComboBox.setTitle("Mode");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjModeComboBox;
	}

	/**
	 * Returns the ModelObject property value.
	 * 
	 * @return Sequencer
	 */
	public Sequencer getModelObject() {
		return ivjModelObject;
	}

	/**
	 * Return the PauseToggleButton property value.
	 * 
	 * @return TekPushButton
	 */
	private TekPushButton getPauseToggleButton() {
		if (ivjPauseToggleButton == null) {
			try {
				ivjPauseToggleButton = new tek.swing.support.TekPushButton();
				ivjPauseToggleButton.setName("PauseToggleButton");
				ivjPauseToggleButton.setToolTipText("Pause");
				ivjPauseToggleButton.setAlignmentY(0.5F);
				ivjPauseToggleButton.setText("");
				// The icon is loaded from the classpath root.
				ivjPauseToggleButton.setIcon(new ImageIcon(getClass().getResource("/pause.gif")));
				ivjPauseToggleButton.setMinimumSize(new java.awt.Dimension(30, 30));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjPauseToggleButton;
	}

	/**
	 * Return the ResetToggleButton property value.
	 * 
	 * @return TekPushButton
	 */
	private TekPushButton getResetToggleButton() {
		if (ivjResetToggleButton == null) {
			try {
				ivjResetToggleButton = new tek.swing.support.TekPushButton();
				ivjResetToggleButton.setName("ResetToggleButton");
				// Unlike the other buttons, reset shows text and no icon.
				ivjResetToggleButton.setIcon(null);
				ivjResetToggleButton.setAlignmentY(0.5F);
				ivjResetToggleButton.setText("Reset");
				ivjResetToggleButton.setMinimumSize(new java.awt.Dimension(30, 30));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjResetToggleButton;
	}

	/**
	 * Return the StartToggleButton property value.
	 * 
	 * @return TekPushButton
	 */
	private TekPushButton getStartToggleButton() {
		if (ivjStartToggleButton == null) {
			try {
				ivjStartToggleButton = new tek.swing.support.TekPushButton();
				ivjStartToggleButton.setName("StartToggleButton");
				ivjStartToggleButton.setToolTipText("Start");
				ivjStartToggleButton.setAlignmentY(0.5F);
				ivjStartToggleButton.setText("");
				ivjStartToggleButton.setIcon(new ImageIcon(getClass().getResource("/run.gif")));
				ivjStartToggleButton.setMinimumSize(new java.awt.Dimension(30, 30));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjStartToggleButton;
	}

	/**
	 * Return the StateLabel property value.
	 * 
	 * @return TekTextField
	 */
	private TekTextField getStateLabel() {
		if (ivjStateLabel == null) {
			try {
				ivjStateLabel = new tek.swing.support.TekTextField();
				ivjStateLabel.setName("StateLabel");
				// Starts as Ready; modelObject_PropertyChange overwrites it with each
				// sequencerState value.
				ivjStateLabel.setText("Ready");
				// Read-only and not focus-requesting, so it acts as a status display.
				ivjStateLabel.setEditable(false);
				ivjStateLabel.setSelectionColor(PhoenixLookAndFeel.PHX_MED_BLUE);
				ivjStateLabel.setRequestFocusEnabled(false);
				ivjStateLabel.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjStateLabel;
	}

	/**
	 * Return the StopToggleButton property value.
	 * 
	 * @return TekPushButton
	 */
	private TekPushButton getStopToggleButton() {
		if (ivjStopToggleButton == null) {
			try {
				ivjStopToggleButton = new tek.swing.support.TekPushButton();
				ivjStopToggleButton.setName("StopToggleButton");
				ivjStopToggleButton.setToolTipText("Stop");
				ivjStopToggleButton.setAlignmentY(0.5F);
				ivjStopToggleButton.setText("");
				// Stop starts selected.
				ivjStopToggleButton.setSelected(true);
				ivjStopToggleButton.setIcon(new ImageIcon(getClass().getResource("/stop.gif")));
				ivjStopToggleButton.setMinimumSize(new java.awt.Dimension(30, 30));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjStopToggleButton;
	}

	/**
	 * Prints a banner and the stack trace to standard output; callers then carry on.
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {
		// Runs after the layout code has created every widget, so each getter here returns the
		// widget already added to the panel.
		getStopToggleButton().addActionListener(ivjEventHandler);
		getPauseToggleButton().addActionListener(ivjEventHandler);
		getStartToggleButton().addActionListener(ivjEventHandler);
		getResetToggleButton().addActionListener(ivjEventHandler);
		getModeComboBox().addTekLabelledComboBoxListener(ivjEventHandler);
		getStopToggleButton().addMouseListener(ivjEventHandler);
		getPauseToggleButton().addMouseListener(ivjEventHandler);
		getModeComboBox().addPropertyChangeListener(ivjEventHandler);
		// Attaches the action listener to the inner combo box that exists now; later swaps arrive
		// through the comboBox property change registered above.
		connPtoP1SetTarget();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("SequencerControlPanel2");
			// Sizes for a standard display; the XVGA branch below overrides them.
			setPreferredSize(new java.awt.Dimension(112, 185));
			setSize(112, 185);
			setMaximumSize(new java.awt.Dimension(112, 255));
			setMinimumSize(new java.awt.Dimension(80, 185));

			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				setSize(179, 240);
				setMaximumSize(new java.awt.Dimension(179, 240));
				setMinimumSize(new java.awt.Dimension(128, 240));
				// A null layout means children keep the bounds that mapToXGA gives them.
				setLayout(null);
				setPreferredSize(new java.awt.Dimension(179, 240));

				// With a null layout the constraints argument is ignored, so placement comes only
				// from mapToXGA.
				this.add(getStartToggleButton(), this);
				this.add(getStopToggleButton(), this);
				this.add(getResetToggleButton(), this);
				this.add(getPauseToggleButton(), this);
				this.add(getStateLabel(), this);
				this.add(getModeComboBox(), this);

				mapToXGA();
			} else {
				setSize(112, 185);
				java.awt.GridBagConstraints constraintsStartToggleButton;
				// Grid: row 0 the state label across three columns, row 1 start at column 0 and
				// stop at column 2, row 2 reset and pause in the same columns, row 3 the mode
				// control across three columns. Column 1 holds no component.
				setLayout(new java.awt.GridBagLayout());
				constraintsStartToggleButton = new java.awt.GridBagConstraints();
				constraintsStartToggleButton.gridx = 0;
				constraintsStartToggleButton.gridy = 1;
				constraintsStartToggleButton.fill = java.awt.GridBagConstraints.BOTH;
				constraintsStartToggleButton.weightx = 1.0;
				constraintsStartToggleButton.weighty = 1.0;
				constraintsStartToggleButton.insets = new java.awt.Insets(4, 4, 4, 4);
				add(getStartToggleButton(), constraintsStartToggleButton);
				java.awt.GridBagConstraints constraintsStopToggleButton;

				constraintsStopToggleButton = new java.awt.GridBagConstraints();
				constraintsStopToggleButton.gridx = 2;
				constraintsStopToggleButton.gridy = 1;
				constraintsStopToggleButton.fill = java.awt.GridBagConstraints.BOTH;
				constraintsStopToggleButton.weightx = 1.0;
				constraintsStopToggleButton.weighty = 1.0;
				constraintsStopToggleButton.insets = new java.awt.Insets(4, 4, 4, 4);
				add(getStopToggleButton(), constraintsStopToggleButton);
				java.awt.GridBagConstraints constraintsResetToggleButton;

				constraintsResetToggleButton = new java.awt.GridBagConstraints();
				constraintsResetToggleButton.gridx = 0;
				constraintsResetToggleButton.gridy = 2;
				constraintsResetToggleButton.fill = java.awt.GridBagConstraints.BOTH;
				constraintsResetToggleButton.weightx = 1.0;
				constraintsResetToggleButton.weighty = 1.0;
				// Row 2 uses a bottom inset of 2 instead of 4, leaving less space above the mode
				// control.
				constraintsResetToggleButton.insets = new java.awt.Insets(4, 4, 2, 4);
				add(getResetToggleButton(), constraintsResetToggleButton);
				java.awt.GridBagConstraints constraintsPauseToggleButton;

				constraintsPauseToggleButton = new java.awt.GridBagConstraints();
				constraintsPauseToggleButton.gridx = 2;
				constraintsPauseToggleButton.gridy = 2;
				constraintsPauseToggleButton.fill = java.awt.GridBagConstraints.BOTH;
				constraintsPauseToggleButton.weightx = 1.0;
				constraintsPauseToggleButton.weighty = 1.0;
				constraintsPauseToggleButton.insets = new java.awt.Insets(4, 4, 2, 4);
				add(getPauseToggleButton(), constraintsPauseToggleButton);
				java.awt.GridBagConstraints constraintsStateLabel;

				constraintsStateLabel = new java.awt.GridBagConstraints();
				constraintsStateLabel.gridx = 0;
				constraintsStateLabel.gridy = 0;
				constraintsStateLabel.gridwidth = 3;
				constraintsStateLabel.fill = java.awt.GridBagConstraints.BOTH;
				constraintsStateLabel.weightx = 1.0;
				constraintsStateLabel.weighty = 1.0;
				// ipady 4 adds 4 pixels to the label's minimum height.
				constraintsStateLabel.ipady = 4;
				constraintsStateLabel.insets = new java.awt.Insets(4, 4, 4, 4);
				add(getStateLabel(), constraintsStateLabel);
				java.awt.GridBagConstraints constraintsModeComboBox;

				constraintsModeComboBox = new java.awt.GridBagConstraints();
				constraintsModeComboBox.gridx = 0;
				constraintsModeComboBox.gridy = 3;
				constraintsModeComboBox.gridwidth = 3;
				constraintsModeComboBox.fill = java.awt.GridBagConstraints.BOTH;
				constraintsModeComboBox.weightx = 1.0;
				constraintsModeComboBox.weighty = 1.0;
				constraintsModeComboBox.insets = new java.awt.Insets(4, 4, 4, 4);
				add(getModeComboBox(), constraintsModeComboBox);
			}
			// Connections come after layout, so all widgets exist when listeners are attached.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Outside the try, so the background is set even if layout or connection failed.
		setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
	}

	/**
	 * Shows the panel in a frame of its own.
	 */
	public static void main(java.lang.String[] args) {
		try {
			// Stand-alone run: sets the look and feel, shows the panel in a 130 by 170 frame, and
			// ends the JVM when the window closes. No model is set.
			UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			JFrame frame = new javax.swing.JFrame();
			SequencerControlPanel2 aSequencerControlPanel2;
			aSequencerControlPanel2 = new SequencerControlPanel2();
			frame.setContentPane(aSequencerControlPanel2);
			frame.setSize(130,170);

			frame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			;
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * When the mode ComboBox is changed, update the sequencer mode.
	 */
	public void modeComboBox_ActionPerformed(EventObject newEvent) {
		// Reads the selection directly from the inner combo box; a non-String item would fail the
		// cast, and the wrapper prints the error.
		getModelObject().setSequencingMode((String) getModeComboBox().getComboBox().getSelectedItem());

		return;
	}

	/**
	 * When the ModelObject's State property changes, update the user interface to
	 * suit the new state.
	 */
	public void modelObject_PropertyChange(PropertyChangeEvent evt) {
		String propertyName = evt.getPropertyName();
		// sequencerState values become the label text, and their prefix chooses the icon and
		// cursor. A null new value throws at equals and is printed by connEtoC1.
		if (propertyName.equals("sequencerState")) {
			String newValue = (String) evt.getNewValue();
			getStateLabel().setText(newValue);
			// Ready restores the run icon and the default window cursor.
			if (newValue.equals("Ready")) {
				getStartToggleButton().setIcon(new ImageIcon(getClass().getResource("/run.gif")));
				java.awt.Window window = TekJWindow.getTekJWindow();
				if (window != null)
					window.setCursor(java.awt.Cursor.getDefaultCursor());
			} else if (newValue.indexOf("Paused") == 0) {
				// Any state whose text starts with Paused shows the resume icon, so the next start
				// click continues sequencing.
				getStartToggleButton().setIcon(new ImageIcon(getClass().getResource("/resume.gif")));
				java.awt.Window window = TekJWindow.getTekJWindow();
				if (window != null)
					window.setCursor(java.awt.Cursor.getDefaultCursor());
			} else if (newValue.indexOf("Sequencing") == 0) {
				// A state starting with Sequencing sets the wait cursor on the window. Any other
				// state changes only the label.
				java.awt.Window window = TekJWindow.getTekJWindow();
				if (window != null)
					window.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
			}
		} else
			/** When the ModelObject's mode property changes update the GUI. */
			if (propertyName.equals("sequencerMode")) {
				String newValue = (String) evt.getNewValue();
				// Selecting the item programmatically can fire the inner box's action event, which
				// sends the same mode back to the model through comboBox1_ActionPerformed.
				getModeComboBox().getComboBox().setSelectedItem(newValue);
			}
	}

	/**
	 * Causes the cursor over the pause button to be the default cursor.
	 */
	public void pauseToggleButton_MouseEntered(java.awt.event.MouseEvent mouseEvent) {
		// Overrides any cursor inherited from the window for this button.
		getPauseToggleButton().setCursor(java.awt.Cursor.getDefaultCursor());

		return;
	}

	/**
	 * Panel-level listener that reacts only to sequencerMode, selecting the new mode; it ignores
	 * sequencerState.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		if (evt.getPropertyName().equals("sequencerMode"))
			getModeComboBox().getComboBox().setSelectedItem((String) evt.getNewValue());
	}

	public void removeSequencerControlPanel2Listener(SequencerControlPanel2Listener newListener) {
		// The static remove returns the shortened chain, which becomes the new head.
		fieldSequencerControlPanel2ListenerEventMulticaster = SequencerControlPanel2ListenerEventMulticaster.remove(
				fieldSequencerControlPanel2ListenerEventMulticaster, newListener);
	}

	/**
	 * When the reset button is pressed, reset the measurement.
	 */
	public void resetToggleButton_ActionEvents() {
		// Delegates to the model with no state check.
		getModelObject().resetMeasurement();

		return;
	}

	/**
	 * Set the ComboBox1 to a new value.
	 * 
	 * @param newValue
	 *            JComboBox
	 */
	private void setComboBox1(javax.swing.JComboBox newValue) {
		// Compared by identity; setting the same box again does nothing, so the listener is never
		// added twice.
		if (ivjComboBox1 != newValue) {
			try {
				if (ivjComboBox1 != null) {
					// Detached first so the old box no longer changes the mode.
					ivjComboBox1.removeActionListener(ivjEventHandler);
				}
				ivjComboBox1 = newValue;

				if (ivjComboBox1 != null) {
					ivjComboBox1.addActionListener(ivjEventHandler);
				}
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Enables or disables the panel and all of its child components.
	 */
	public void setEnabled(boolean flag) {
		// Only direct children are switched; the mode control handles its own inner box.
		super.setEnabled(flag);
		Component[] components = getComponents();
		for (int idx = 0; idx < components.length; idx++)
			components[idx].setEnabled(flag);
	}

	/**
	 * Set the ModelObject to a new value.
	 * 
	 * @param newValue
	 *            Sequencer
	 */
	public void setModelObject(Sequencer newValue) {
		// Same instance means no change, so listeners are not re-registered.
		if (ivjModelObject != newValue) {
			try {
				Sequencer oldValue = getModelObject();
				/* Stop listening for events from the current object */
				if (ivjModelObject != null) {
					// Detaching from the old model stops its state changes from reaching this
					// panel.
					ivjModelObject.removePropertyChangeListener(ivjEventHandler);
				}
				ivjModelObject = newValue;

				/* Listen for events from the new object */
				if (ivjModelObject != null) {
					ivjModelObject.addPropertyChangeListener(ivjEventHandler);
				}
				// Fired before the mode list is refilled, so listeners see the new model while the
				// combo box still shows the old modes.
				firePropertyChange("modelObject", oldValue, newValue);
				// Refills the mode list from the model's valid mode strings; for example, three
				// strings give three entries.
				getModeComboBox().setModel(new DefaultComboBoxModel(getModelObject().getValidModeStrings().toArray()));

				// The row count equals the number of modes, so with 4 modes the drop-down shows
				// all 4 without scrolling.
				getModeComboBox().getComboBox().setMaximumRowCount(getModelObject().getValidModeStrings().toArray().length);

				// Selects the model's current mode so the control matches the model.
				getModeComboBox().getComboBox().setSelectedItem(getModelObject().getSequencingMode());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Starts sequencing when ready, or continues it when paused.
	 */
	public void startToggleButton_ActionEvents() {

		try {
			// Ready starts sequencing. A state containing Paused anywhere continues it and
			// restores the run icon. Any other state, such as sequencing in progress, does
			// nothing. The Paused check here matches anywhere in the text, while
			// modelObject_PropertyChange requires it as a prefix.
			String state = getModelObject().getActiveStateName();
			if (state.equals("Ready"))
				getModelObject().startSequencing();
			else if (state.indexOf("Paused") > -1) {
				getModelObject().continueSequencing();
				getStartToggleButton().setIcon(new ImageIcon(getClass().getResource("/run.gif")));
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// No more processing needed
		return;
	}

	/**
	 * Make cursor above stop button the default cursor.
	 */
	public void stopToggleButton_MouseEntered(java.awt.event.MouseEvent mouseEvent) {
		// Keeps the default cursor over this button.
		getStopToggleButton().setCursor(java.awt.Cursor.getDefaultCursor());

		return;
	}

	/**
	 * Bounds are given as x, y, width and height in VGA coordinates and rescaled by the mapper.
	 * For example, start and stop share y 40 and width 48, with stop 56 to the right at x 61.
	 */
	private void mapToXGA() {
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapBoundsVGAToRescalledModifiedXGA(getStateLabel(), 5, 5, 124, 21);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getStartToggleButton(), 5, 40, 48, 26);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getStopToggleButton(), 61, 40, 48, 26);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getResetToggleButton(), 5, 75, 48, 26);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getPauseToggleButton(), 61, 75, 48, 26);
		// The labelled combo control uses the mapper's panel variant, unlike the plain widgets
		// above.
		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getModeComboBox(), 4, 85, 103, 75);
	}
}
