/*
 * A Swing panel that lets the user turn the shared track profiler on or off, choose the reference
 * it stores its profile in, and reset the profile, and that shows the profile value and sector at
 * the cursor. Components are built lazily by their getters; initialize lays them out, then
 * initConnections wires the listeners. The profiler comes from DiskDriveModelRegistry on first
 * use, and this panel registers itself as its PropertyChangeListener, so profiler events reach
 * propertyChange, which updates the button, combo selection and read-only fields. User actions
 * flow through IvjEventHandler into the connEto* wrappers, which print any Throwable via
 * handleException instead of letting it escape.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.proxies.CursorSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.ddrive.control.TrackProfiler;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledTextField;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;
import tek.util.NumberToScientificFormatter;

/**
 * TrackProfilePanel provides a user interface to
 * an instance of the TrackProfiler control.
 * 
 */
@SuppressWarnings("serial")
public class TrackProfilePanel extends JPanel implements java.beans.PropertyChangeListener {
	private JPanel ivjJPanel1 = null;
	private TekToggleButton ivjOnOffToggleButton = null;
	private TekPushButton ivjResetPushButton = null;
	private TekLabelledComboBox ivjStoreProfileComboBox = null;
	/**
	 * A single handler instance serves the toggle, reset button, labelled combo box and inner
	 * combo box; setcomboBox1 relies on it being the same object so it can remove it from an old
	 * combo box.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private TekLabelledTextField ivjSectorTextField = null;
	private TekLabelledTextField ivjValueTextField = null;
	private TekLabel ivjPanelLabel = null;
	/**
	 * These strings serve both as button text and as the state values passed to setState; the
	 * profiler's state is read back with equalsIgnoreCase("on"), so any other state counts as off.
	 */
	public static final String onString = "On";
	public static final String offString = "Off";
	/**
	 * Null until getTrackProfiler first runs; from then on it holds the registry's profiler, which
	 * this panel listens to.
	 */
	private tek.dso.ddrive.control.TrackProfiler ivjTrackProfiler = null;
	/**
	 * Never built here: it holds the inner JComboBox of StoreProfileComboBox, linked in by
	 * connPtoP1SetTarget, and stays null until then.
	 */
	private JComboBox ivjcomboBox1 = null;
	/**
	 * Set only while connPtoP1SetTarget is relinking, so a property change raised during that
	 * relink cannot start a nested one.
	 */
	private boolean ivjConnPtoP1Aligning = false;

	/**
	 * IvjEventHandler defines the event handler methods of this class
	 */
	class IvjEventHandler implements java.awt.event.ActionListener,
			java.beans.PropertyChangeListener {

		/**
		 * Handles actionEvents from GUI components and their models
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Each source is tested in turn rather than with else-if; the sources are distinct
			// components, so at most one branch runs per event.
			if (e.getSource() == TrackProfilePanel.this.getOnOffToggleButton())
				connEtoC1(e);
			if (e.getSource() == TrackProfilePanel.this.getResetPushButton())
				connEtoM1(e);
			// Before connPtoP1SetTarget has run, getcomboBox1 returns null, and the comparison is
			// simply false.
			if (e.getSource() == TrackProfilePanel.this.getcomboBox1())
				connEtoC3(e);
		};

		/**
		 * Handles propertyChangeEvents from GUI components and their models
		 */
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			// Only the labelled combo box's "comboBox" property triggers a relink, so if it
			// replaces its inner JComboBox, the action listener moves to the new one.
			if (evt.getSource() == TrackProfilePanel.this.getStoreProfileComboBox()
					&& (evt.getPropertyName().equals("comboBox")))
				connPtoP1SetTarget();
		};
	}

	/**
	 * Creates the panel and builds its components.
	 */
	public TrackProfilePanel() {
		super();
		// Only this constructor builds components and registers with the profiler; the other
		// constructors leave an empty panel.
		initialize();
	}

	/**
	 * Creates the panel with the given layout, without building its components.
	 * 
	 * @param layout
	 *            java.awt.LayoutManager
	 */
	public TrackProfilePanel(java.awt.LayoutManager layout) {
		// No initialize call here, so none of the child components or listeners exist after this
		// constructor.
		super(layout);
	}

	/**
	 * Creates the panel with the given layout and buffering, without building
	 * its components.
	 * 
	 * @param layout
	 *            java.awt.LayoutManager
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public TrackProfilePanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * Creates the panel with the given buffering, without building its
	 * components.
	 * 
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public TrackProfilePanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * Sets the profiler destination to the item selected in comboBox1,
	 * turning the profiler off during the change if it was active.
	 */
	public void comboBox1_ActionEvents() {
		TrackProfiler trackProfiler = getTrackProfiler();
		boolean wasOn = false;
		// The profiler is switched off before the destination changes and switched back on
		// afterwards only if it had been running, so the destination is never changed while it is
		// active.
		if (trackProfiler.isActive()) {
			trackProfiler.setState(offString);
			wasOn = true;
		}
		// The selected item is cast to String; if nothing is selected, null is passed on as the
		// destination name.
		getTrackProfiler().setDestinationName((String) getcomboBox1().getSelectedItem());
		if (wasOn) {
			trackProfiler.setState(onString);
		}

	}

	/**
	 * Sets the profiler destination to the item selected in comboBox1,
	 * turning the profiler off during the change if it was active.
	 * 
	 * @param actionEvent
	 *            java.awt.event.ActionEvent
	 */
	public void comboBox1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Reached from connEtoC3 when the inner combo box fires an action, whether from a user
		// pick or from setSelectedItem called in propertyChange.
		TrackProfiler trackProfiler = getTrackProfiler();
		boolean wasOn = false;
		if (trackProfiler.isActive()) {
			trackProfiler.setState(offString);
			wasOn = true;
		}
		getTrackProfiler().setDestinationName((String) getcomboBox1().getSelectedItem());
		if (wasOn) {
			trackProfiler.setState(onString);
		}
	}

	/**
	 * connEtoC1: (OnOffToggleButton.action.actionPerformed
	 * --> onOffToggleButton_ActionPerformed)
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		try {
			// Any Throwable from the handler is printed rather than propagated into the Swing
			// event thread; the same pattern is used in connEtoC3 and connEtoM1.
			onOffToggleButton_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: (comboBox1.action.actionPerformed
	 * --> comboBox1_ActionPerformed)
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			comboBox1_ActionPerformed(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM1: (ResetPushButton.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> TrackProfiler.resetProfile())
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoM1(java.awt.event.ActionEvent arg1) {
		try {
			// Reset has no local state to update; any change the profiler reports comes back
			// through propertyChange.
			getTrackProfiler().resetProfile();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget: (StoreProfileComboBox.comboBox <--> comboBox1.object)
	 */
	private void connPtoP1SetTarget() {
		/* Set the target from the source */
		try {
			if (ivjConnPtoP1Aligning == false) {
				// The flag is set before setcomboBox1 and cleared afterwards, so a "comboBox"
				// event raised while the listeners move is ignored.
				ivjConnPtoP1Aligning = true;
				setcomboBox1(getStoreProfileComboBox().getComboBox());
				ivjConnPtoP1Aligning = false;
			}
		} catch (java.lang.Throwable ivjExc) {
			// Clearing the flag on failure keeps one failed relink from blocking all later ones.
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * Return the comboBox1 property value.
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getcomboBox1() {
		return ivjcomboBox1;
	}

	/**
	 * Return the JPanel1 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				// The field is assigned before the children are added, so the recursive
				// getJPanel1() calls below return this same panel instead of building another one.
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setBorder(new javax.swing.border.EtchedBorder());
				ivjJPanel1.setLayout(new GridBagLayout());
				// The default maximum is 216x158; on an XVGA display, preferred, maximum and
				// minimum are all fixed at 323x209.
				ivjJPanel1.setMaximumSize(new Dimension(216, 158));
				if ((ScopeInfo.getScopeInfo()).isXVGADisplay()) {
					ivjJPanel1.setPreferredSize(new Dimension(323, 209));
					ivjJPanel1.setMaximumSize(new Dimension(323, 209));
					ivjJPanel1.setMinimumSize(new Dimension(323, 209));
				};
				// Grid: toggle at (0,0), store combo at (0,1), value field at (1,0), sector field
				// at (1,1), and reset button spanning both columns in row 2.
				GridBagConstraints constraintsOnOffToggleButton = new GridBagConstraints();
				constraintsOnOffToggleButton.gridx = 0;
				constraintsOnOffToggleButton.gridy = 0;
				constraintsOnOffToggleButton.insets = new Insets(4, 4, 4, 4);
				getJPanel1().add(getOnOffToggleButton(),
						constraintsOnOffToggleButton);
				GridBagConstraints constraintsStoreProfileComboBox = new GridBagConstraints();
				constraintsStoreProfileComboBox.gridx = 0;
				constraintsStoreProfileComboBox.gridy = 1;
				constraintsStoreProfileComboBox.weightx = 1.0;
				constraintsStoreProfileComboBox.weighty = 1.0;
				constraintsStoreProfileComboBox.insets = new Insets(4, 4, 4, 4);
				getJPanel1().add(getStoreProfileComboBox(),
						constraintsStoreProfileComboBox);
				GridBagConstraints constraintsValueTextField = new GridBagConstraints();
				constraintsValueTextField.gridx = 1;
				constraintsValueTextField.gridy = 0;
				constraintsValueTextField.weightx = 1.0;
				constraintsValueTextField.weighty = 1.0;
				constraintsValueTextField.insets = new Insets(4, 4, 4, 4);
				getJPanel1().add(getValueTextField(),
						constraintsValueTextField);
				GridBagConstraints constraintsSectorTextField = new GridBagConstraints();
				constraintsSectorTextField.gridx = 1;
				constraintsSectorTextField.gridy = 1;
				constraintsSectorTextField.weightx = 1.0;
				constraintsSectorTextField.weighty = 1.0;
				constraintsSectorTextField.insets = new Insets(4, 4, 4, 4);
				getJPanel1().add(getSectorTextField(),
						constraintsSectorTextField);
				GridBagConstraints constraintsResetPushButton = new GridBagConstraints();
				constraintsResetPushButton.gridx = 0;
				constraintsResetPushButton.gridy = 2;
				constraintsResetPushButton.gridwidth = 2;
				constraintsResetPushButton.insets = new Insets(4, 4, 4, 4);
				getJPanel1().add(getResetPushButton(),
						constraintsResetPushButton);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	/**
	 * Return the OnOffToggleButton property value.
	 * 
	 * @return tek.swing.support.TekToggleButton
	 */
	private TekToggleButton getOnOffToggleButton() {
		if (ivjOnOffToggleButton == null) {
			try {
				ivjOnOffToggleButton = new TekToggleButton();
				ivjOnOffToggleButton.setName("OnOffToggleButton");
				// The text starts as Off, so if reading the profiler state below throws, the
				// button is left unselected and showing Off.
				ivjOnOffToggleButton.setText(offString);
				ivjOnOffToggleButton.setAlignmentX(0.5F);
				ivjOnOffToggleButton.setAlignmentY(0.5F);
				if ((ScopeInfo.getScopeInfo()).isXVGADisplay()) {
					ivjOnOffToggleButton.setPreferredSize(new Dimension(
							67, 44));
					ivjOnOffToggleButton.setMaximumSize(new Dimension(67, 44));
					ivjOnOffToggleButton.setMinimumSize(new Dimension(67, 44));
				};
				// Selection and text mirror the profiler state read at build time, for example
				// "ON" gives selected with text On; propertyChange keeps them in step afterwards.
				ivjOnOffToggleButton.setSelected(getTrackProfiler()
						.getState().equalsIgnoreCase("on"));
				ivjOnOffToggleButton
						.setText(getTrackProfiler().getState()
								.equalsIgnoreCase("on") ? onString : offString);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOnOffToggleButton;
	}

	/**
	 * Return the PanelLabel property value.
	 * 
	 * @return tek.swing.support.TekLabel
	 */
	private TekLabel getPanelLabel() {
		if (ivjPanelLabel == null) {
			try {
				ivjPanelLabel = new TekLabel();
				ivjPanelLabel.setName("PanelLabel");
				ivjPanelLabel.setText("Plot Track Profile");
				if ((ScopeInfo.getScopeInfo()).isXVGADisplay()) {
					ivjPanelLabel.setPreferredSize(new Dimension(127, 18));
					ivjPanelLabel.setMaximumSize(new Dimension(127, 18));
					ivjPanelLabel.setMinimumSize(new Dimension(127, 18));
				};
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPanelLabel;
	}

	/**
	 * Return the ResetPushButton property value.
	 * 
	 * @return tek.swing.support.TekPushButton
	 */
	private TekPushButton getResetPushButton() {
		if (ivjResetPushButton == null) {
			try {
				ivjResetPushButton = new TekPushButton();
				ivjResetPushButton.setName("ResetPushButton");
				ivjResetPushButton.setText("Reset");
				if ((ScopeInfo.getScopeInfo()).isXVGADisplay()) {
					ivjResetPushButton.setPreferredSize(new Dimension(67, 44));
					ivjResetPushButton.setMaximumSize(new Dimension(
							67, 44));
					ivjResetPushButton.setMinimumSize(new Dimension(
							67, 44));
				};

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjResetPushButton;
	}

	/**
	 * Return the SectorTextField property value.
	 * 
	 * @return tek.swing.support.TekLabelledTextField
	 */
	public TekLabelledTextField getSectorTextField() {
		// Public, unlike the other component getters, so outside code can reach the sector field.
		if (ivjSectorTextField == null) {
			try {
				ivjSectorTextField = new TekLabelledTextField();
				ivjSectorTextField.setName("SectorTextField");
				// The field starts at "0" and is read-only; only the "cursorPosition" branch of
				// propertyChange changes its text and title.
				ivjSectorTextField.setText("0");
				ivjSectorTextField.setEditable(false);
				ivjSectorTextField.setTitle("Sector at Cursor");
				if ((ScopeInfo.getScopeInfo()).isXVGADisplay()) {
					ivjSectorTextField.setPreferredSize(new Dimension(117,
							58));
					ivjSectorTextField.setMaximumSize(new Dimension(117,
							58));
					ivjSectorTextField.setMinimumSize(new Dimension(117,
							58));
				};
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjSectorTextField;
	}

	/**
	 * Return the StoreProfileComboBox property value.
	 * 
	 * @return tek.swing.support.TekLabelledComboBox
	 */
	private TekLabelledComboBox getStoreProfileComboBox() {
		if (ivjStoreProfileComboBox == null) {
			try {
				ivjStoreProfileComboBox = new TekLabelledComboBox();
				ivjStoreProfileComboBox.setName("StoreProfileComboBox");
				ivjStoreProfileComboBox.setTitle("Store Profile In:");
				if ((ScopeInfo.getScopeInfo()).isXVGADisplay()) {
					ivjStoreProfileComboBox.setPreferredSize(new Dimension(
							122, 44));
					ivjStoreProfileComboBox.setMaximumSize(new Dimension(
							122, 44));
					ivjStoreProfileComboBox.setMinimumSize(new Dimension(
							122, 44));
				};
				// The choices come from the profiler's valid references, and the current
				// destination is then selected; a JComboBox that isn't editable ignores a
				// selection not in its list.
				ivjStoreProfileComboBox.setModel(new DefaultComboBoxModel<>(getTrackProfiler()
						.getValidRefs()));
				ivjStoreProfileComboBox.getComboBox().setSelectedItem(getTrackProfiler()
						.getDestinationName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjStoreProfileComboBox;
	}

	/**
	 * Return the TrackProfiler property value, registering this panel as a
	 * listener on first use.
	 * 
	 * @return tek.dso.ddrive.control.TrackProfiler
	 */
	private TrackProfiler getTrackProfiler() {
		// The null check fetches the profiler and adds this panel as a listener only once per
		// panel, so repeated calls never register it twice.
		if (ivjTrackProfiler == null) {
			ivjTrackProfiler = DiskDriveModelRegistry.getRegistry().getTrackProfiler();
			ivjTrackProfiler.addPropertyChangeListener(this);
		}
		return ivjTrackProfiler;
	}

	/**
	 * Return the ValueTextField property value.
	 * 
	 * @return tek.swing.support.TekLabelledTextField
	 */
	private TekLabelledTextField getValueTextField() {
		if (ivjValueTextField == null) {
			try {
				ivjValueTextField = new TekLabelledTextField();
				ivjValueTextField.setName("ValueTextField");
				ivjValueTextField.setText("0");
				ivjValueTextField.setEditable(false);
				ivjValueTextField.setEnabled(true);
				ivjValueTextField.setTitle("Value at Cursor");
				if ((ScopeInfo.getScopeInfo()).isXVGADisplay()) {
					ivjValueTextField.setPreferredSize(new Dimension(110,
							54));
					ivjValueTextField.setMaximumSize(new Dimension(110,
							54));
					ivjValueTextField.setMinimumSize(new Dimension(110,
							54));
				};
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjValueTextField;
	}

	/**
	 * handleException: prints exceptions caught in this class to stdout.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {

		// Output goes to stdout, and the caller continues after printing, often with a partly
		// built component.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initialize the connections in this class.
	 */
	private void initConnections() throws java.lang.Exception {
		// Listeners are added only after the getters have built each component, so actions during
		// construction are not forwarded.
		getOnOffToggleButton().addActionListener(ivjEventHandler);
		getResetPushButton().addActionListener(ivjEventHandler);
		getStoreProfileComboBox().addPropertyChangeListener(ivjEventHandler);
		// Called directly because any "comboBox" change during construction happened before the
		// listener above was added; this links the inner combo box now.
		connPtoP1SetTarget();
	}

	/**
	 * Initializes the panel layout, its components and connections.
	 */
	private void initialize() {
		try {
			setName("TrackProfilePanel");
			// The default size is 524x209 with a preferred and maximum size of 300x209; on XVGA
			// the values become 838x271 and 480x271.
			setPreferredSize(new Dimension(300, 209));
			setLayout(new GridBagLayout());
			setSize(524, 209);
			setMaximumSize(new Dimension(300, 209));
			if ((ScopeInfo.getScopeInfo()).isXVGADisplay()) {
				setSize(838, 271);
				setPreferredSize(new Dimension(480, 271));
				setMaximumSize(new Dimension(480, 271));
			}
			GridBagConstraints constraintsJPanel1 = new GridBagConstraints();
			constraintsJPanel1.gridx = 1;
			constraintsJPanel1.gridy = 0;
			constraintsJPanel1.weightx = 1.0;
			constraintsJPanel1.weighty = 1.0;
			constraintsJPanel1.insets = new Insets(2, 2, 0, 2);
			// Outer grid: the title label sits at (0,0) anchored north, and the control sub-panel
			// sits at (1,0) and takes the spare space.
			add(getJPanel1(), constraintsJPanel1);
			GridBagConstraints constraintsPanelLabel = new GridBagConstraints();
			constraintsPanelLabel.gridx = 0;
			constraintsPanelLabel.gridy = 0;
			constraintsPanelLabel.anchor = GridBagConstraints.NORTH;
			constraintsPanelLabel.insets = new Insets(4, 4, 4, 4);
			add(getPanelLabel(), constraintsPanelLabel);

			// Wiring comes last so every component it touches already exists.
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Outside the try, so the profiler is fetched and this panel registered even if layout
		// failed; if the getters already did this, the call only returns the cached profiler.
		getTrackProfiler();
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			TrackProfilePanel aTrackProfilePanel;
			aTrackProfilePanel = new TrackProfilePanel();
			frame.setContentPane(aTrackProfilePanel);
			// The frame takes the size set in initialize, 524x209 or 838x271 on XVGA, not the
			// preferred size.
			frame.setSize(aTrackProfilePanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Turns the profiler on or off to match the toggle button.
	 * 
	 * @param actionEvent
	 *            java.awt.event.ActionEvent
	 */
	public void onOffToggleButton_ActionPerformed(
			java.awt.event.ActionEvent actionEvent) {
		// The button has already toggled its selection by the time this runs, so that selection
		// sets both the button text and the profiler state to the same string.
		if (getOnOffToggleButton().isSelected()) {
			getOnOffToggleButton().setText(onString);
			getTrackProfiler().setState(onString);
		} else {
			getOnOffToggleButton().setText(offString);
			getTrackProfiler().setState(offString);
		}

	}

	/**
	 * Listen to changes in the track profiler and update the declared
	 * components appropriately.
	 * 
	 * @param evt
	 *            the property change fired by the track profiler
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		// Selecting an item makes the JComboBox fire an action that reaches
		// comboBox1_ActionPerformed and sets the destination again; comparing first skips this
		// when the names already match, ignoring case. A null selection never matches, so the new
		// value is selected.
		if (evt.getPropertyName().equals("profilerDestination")) {
			if (!getTrackProfiler().getDestinationName()
					.equalsIgnoreCase(
							(String)getStoreProfileComboBox().getComboBox()
									.getSelectedItem())) {
				getStoreProfileComboBox().getComboBox().setSelectedItem(evt.getNewValue());
			}
			return;
		};
		// Both selection and text derive from the same case-insensitive test, for example state
		// "on" gives selected with On, and anything else gives unselected with Off.
		if (evt.getPropertyName().equals("profilerState")) {
			getOnOffToggleButton().setSelected(
					getTrackProfiler().getState().equalsIgnoreCase("on"));
			getOnOffToggleButton().setText(
					getTrackProfiler().getState().equalsIgnoreCase("on") ? onString
							: offString);
			return;
		};
		if (evt.getPropertyName().equals("cursorPosition")) {
			NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(
					6);
			int cursorPosition = 0;
			CursorSystemInterface cursorProxy = ScopeProxyRegistry
					.getRegistry().getCursorSystemProxy();
			// The cursor source is pointed at the profile's destination before the bar position is
			// read, so the percentage refers to that waveform.
			cursorProxy.setCursorSource(getTrackProfiler()
					.getDestinationName());
			double indexValue = cursorProxy.getSelectedVbarsPositionAsPercent();
			// The percent is scaled to an index into the profile and truncated by the int cast,
			// for example 25.0% of length 1000 gives 250, and 33.3% of length 10 gives 3.
			cursorPosition = (int)((indexValue * getTrackProfiler()
					.getLength()) / 100);

			int sector = getTrackProfiler().getSelectedSector();
			// A negative sector means none is available, so the field shows the cursor index
			// instead and its title changes; for example, sector -1 at index 250 shows 250 under
			// "Cursor  Position".
			if (sector < 0) {
				sector = cursorPosition;
				getSectorTextField().setTitle("Cursor  Position");
			} else {
				getSectorTextField().setTitle("Sector at Cursor");
			}

			// The value always comes from the computed cursor index, whether or not a sector was
			// found.
			getValueTextField().setText(
					"" + aNumberFormatter
							.stringForValue(getTrackProfiler().getValueAtIndex(cursorPosition)));
			getSectorTextField().setText("" + sector);
			return;
		};
	}

	/**
	 * Set the comboBox1 to a new value.
	 * 
	 * @param newValue
	 *            javax.swing.JComboBox
	 */
	private void setcomboBox1(JComboBox newValue) {
		// The identity check makes passing the current combo box again do nothing. Otherwise the
		// handler leaves the old combo box before joining the new one, so only the current inner
		// combo box forwards actions; passing null just detaches it.
		if (ivjcomboBox1 != newValue) {
			try {
				if (ivjcomboBox1 != null) {
					/* Unregister */
					ivjcomboBox1
							.removeActionListener(ivjEventHandler);
				}
				ivjcomboBox1 = newValue;

				/* Register */
				if (ivjcomboBox1 != null) {
					ivjcomboBox1.addActionListener(ivjEventHandler);
				}
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Set the TrackProfiler to a new value.
	 * 
	 * @param newValue
	 *            tek.dso.ddrive.control.TrackProfiler
	 */
	private void setTrackProfiler(TrackProfiler newValue) {
		if (ivjTrackProfiler != newValue) {
			try {
				ivjTrackProfiler = newValue;
				// A null newValue throws here and is printed by handleException, with the field
				// already set to null.
				ivjTrackProfiler.addPropertyChangeListener(this);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Sets the profiler destination to the item selected in the store profile
	 * combo box, turning the profiler off during the change if it was active.
	 * 
	 * @param newEvent
	 *            java.util.EventObject
	 */
	public void storeProfileComboBox_ActionPerformed(java.util.EventObject newEvent) {
		TrackProfiler trackProfiler = getTrackProfiler();
		boolean wasOn = false;
		if (trackProfiler.isActive()) {
			trackProfiler.setState(offString);
			wasOn = true;
		}
		// Same pause, change and resume sequence as comboBox1_ActionPerformed, but the selection
		// is read directly from the labelled combo box's current inner JComboBox instead of the
		// linked comboBox1 field.
		getTrackProfiler().setDestinationName((String)getStoreProfileComboBox().getComboBox()
				.getSelectedItem());
		if (wasOn) {
			trackProfiler.setState(onString);
		}
	}

}
