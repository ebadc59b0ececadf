/*
 * Shows and edits the trigger settings of the shared SectorSequencer: the mode, start sector, stop
 * sector and preamble duration. Each widget is built lazily by its getter, and initialize places
 * them in a titled two-by-two grid. initConnections follows the mode widget's inner JComboBox,
 * whose action events write the chosen mode to the sequencer. The panel also listens to the
 * sequencer and copies its property changes back into the widgets. The three numeric inputs are
 * enabled only while the mode reads "Sector", and any exception during setup is printed instead of
 * being passed on.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.ddrive.tdsgui.DiskDriveTriggerMenu;
import tek.dso.ddrive.control.SectorSequencer;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekLabelledPanel;

public class TriggerPanel extends JPanel implements PropertyChangeListener {

	private TekLabelledComboBox modeComboBox = null;
	private TekLabelledNumericInput startSectorNumericInput = null;
	private TekLabelledNumericInput preambleDurationNumericInput = null;
	private TekLabelledNumericInput stopSectorNumericInput = null;
	/**
	 * Cached on first use from the model registry by getSectorSequencer, so every getter sees the
	 * same instance.
	 */
	private SectorSequencer sectorSequencer = null;
	/**
	 * One shared listener instance, so setcomboBox1 can remove exactly the listener it added
	 * earlier.
	 */
	EventHandler eventHandler = new EventHandler();
	private TekLabelledPanel labelledPanel = null;
	/**
	 * The inner JComboBox of the mode widget that currently carries the action listener.
	 */
	private JComboBox comboBox1 = null;
	/**
	 * Re-entry guard for connPtoP1SetTarget.
	 */
	private boolean connPtoP1Aligning = false;

	/**
	 * Routes events by their source, so events from any other component are ignored.
	 */
	class EventHandler implements ActionListener, PropertyChangeListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Only action events from the combo currently held in comboBox1 reach the sequencer.
			if (e.getSource() == TriggerPanel.this.getcomboBox1())
				connEtoC1();
		};

		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			// Fires when the mode widget replaces its inner combo, so the action listener is moved
			// to the new one.
			if (evt.getSource() == TriggerPanel.this.getModeComboBox()
					&& (evt.getPropertyName().equals("comboBox")))
				connPtoP1SetTarget();
		};
	};

	/**
	 * Only this constructor calls initialize, so only this one builds the child widgets and
	 * registers the listeners.
	 */
	public TriggerPanel() {
		super();
		initialize();
	}

	/**
	 * @param layout
	 *            java.awt.LayoutManager
	 */
	public TriggerPanel(java.awt.LayoutManager layout) {
		// Skips initialize, so the panel has no children, no event wiring and no sequencer
		// listener.
		super(layout);
	}

	/**
	 * @param layout
	 *            java.awt.LayoutManager
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public TriggerPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public TriggerPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public void comboBox1_ActionEvents() {
		// Pushes the selected item, cast to String, to the sequencer as the new trigger mode.
		getSectorSequencer().setTriggerMode(
				(String) getcomboBox1().getSelectedItem());
	}

	/**
	 * connEtoC1: (comboBox1.action.actionPerformed(java.awt.event.ActionEvent)
	 * --> comboBox1_ActionEvents()V)
	 */
	private void connEtoC1() {
		try {
			// The wrapper keeps exceptions thrown by the sequencer out of the Swing event dispatch
			// and prints them instead.
			comboBox1_ActionEvents();
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
	}

	/**
	 * connPtoP1SetTarget: (ModeComboBox.comboBox --> comboBox1)
	 */
	private void connPtoP1SetTarget() {
		try {
			// Skips the work while an earlier call is still running, so a property event raised
			// during the swap cannot nest another swap.
			if (!connPtoP1Aligning) {
				connPtoP1Aligning = true;
				// Moves the action listener onto the inner combo the mode widget holds now.
				setcomboBox1(getModeComboBox().getComboBox());
				connPtoP1Aligning = false;
			}
		} catch (java.lang.Throwable exc) {
			// Clears the guard on failure so that later retargeting is not blocked forever.
			connPtoP1Aligning = false;
			handleException(exc);
		}
	}

	private JComboBox getcomboBox1() {
		return comboBox1;
	}

	/**
	 * Return the LabelledPanel property value.
	 * 
	 * @return tek.swing.support.TekLabelledPanel
	 */
	private TekLabelledPanel getLabelledPanel() {
		// Built once; if an exception occurs partway, the partly filled panel is still stored and
		// returned.
		if (labelledPanel == null) {
			try {
				labelledPanel = new TekLabelledPanel();
				labelledPanel.setName("LabelledPanel");
				labelledPanel.setPreferredSize(new java.awt.Dimension(274, 1190));
				labelledPanel
						.setLayout(new java.awt.GridBagLayout());
				labelledPanel.setMinimumSize(new java.awt.Dimension(260, 162));
				labelledPanel.setTitle("Trigger");
				// On an XVGA display this resizes the outer TriggerPanel, not the labelled panel.
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					this.setPreferredSize(new Dimension(438, 247));
					this.setMinimumSize(new Dimension(416, 210));
				}

				// Grid positions: mode at (0,0), preamble at (0,1), start sector at (1,0) and stop
				// sector at (1,1), so the two sector inputs share the right column.
				java.awt.GridBagConstraints constraintsModeComboBox = new java.awt.GridBagConstraints();
				constraintsModeComboBox.gridx = 0;
				constraintsModeComboBox.gridy = 0;
				constraintsModeComboBox.anchor = java.awt.GridBagConstraints.WEST;
				constraintsModeComboBox.weightx = 1.0;
				constraintsModeComboBox.weighty = 1.0;
				constraintsModeComboBox.insets = new java.awt.Insets(4, 4, 4, 4);
				// The field is already set at this point, so this getLabelledPanel call returns it
				// directly and does not build it again.
				getLabelledPanel().add(getModeComboBox(),
						constraintsModeComboBox);

				java.awt.GridBagConstraints constraintsPreambleDurationNumericInput = new java.awt.GridBagConstraints();
				constraintsPreambleDurationNumericInput.gridx = 0;
				constraintsPreambleDurationNumericInput.gridy = 1;
				constraintsPreambleDurationNumericInput.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsPreambleDurationNumericInput.weightx = 1.0;
				constraintsPreambleDurationNumericInput.weighty = 1.0;
				constraintsPreambleDurationNumericInput.insets = new java.awt.Insets(4, 4, 4, 0);
				getLabelledPanel().add(getPreambleDurationNumericInput(),
						constraintsPreambleDurationNumericInput);

				java.awt.GridBagConstraints constraintsStartSectorNumericInput = new java.awt.GridBagConstraints();
				constraintsStartSectorNumericInput.gridx = 1;
				constraintsStartSectorNumericInput.gridy = 0;
				constraintsStartSectorNumericInput.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsStartSectorNumericInput.weightx = 1.0;
				constraintsStartSectorNumericInput.weighty = 1.0;
				constraintsStartSectorNumericInput.ipadx = 4;
				constraintsStartSectorNumericInput.insets = new java.awt.Insets(4, 4, 4, 0);
				getLabelledPanel().add(getStartSectorNumericInput(),
						constraintsStartSectorNumericInput);

				java.awt.GridBagConstraints constraintsStopSectorNumericInput = new java.awt.GridBagConstraints();
				constraintsStopSectorNumericInput.gridx = 1;
				constraintsStopSectorNumericInput.gridy = 1;
				constraintsStopSectorNumericInput.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsStopSectorNumericInput.weightx = 1.0;
				constraintsStopSectorNumericInput.weighty = 1.0;
				constraintsStopSectorNumericInput.ipadx = 4;
				constraintsStopSectorNumericInput.insets = new java.awt.Insets(4, 4, 4, 0);
				getLabelledPanel().add(getStopSectorNumericInput(),
						constraintsStopSectorNumericInput);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return labelledPanel;
	}

	/**
	 * Return the ModeComboBox property value.
	 * 
	 * @return TekLabelledComboBox
	 */
	private TekLabelledComboBox getModeComboBox() {
		// Building the mode widget also builds the three numeric inputs through setSectorEnabled,
		// so they exist before getLabelledPanel adds them.
		if (modeComboBox == null) {
			try {
				modeComboBox = new TekLabelledComboBox();
				modeComboBox.setName("ModeComboBox");
				modeComboBox.setTitle("Mode");
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					modeComboBox.setPreferredSize(new Dimension(123, 52));
					modeComboBox.setMaximumSize(new Dimension(123, 52));
					modeComboBox.setMinimumSize(new Dimension(123, 52));
				}
				modeComboBox
						.setModel(new javax.swing.DefaultComboBoxModel<String>(
								DiskDriveTriggerMenu.sectors));
				// The initial selection comes from the sequencer, so the panel opens on the mode
				// already in effect.
				modeComboBox.getComboBox().setSelectedItem(
						getSectorSequencer().getTriggerMode());
				// The comparison ignores case, so "sector" or "SECTOR" also enables the sector
				// inputs; a null selection throws here, and handleException prints it.
				setSectorEnabled(((String) modeComboBox.getComboBox()
						.getSelectedItem()).equalsIgnoreCase("Sector"));
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return modeComboBox;
	}

	/**
	 * Return the PreambleDurationNumericInput property value.
	 * 
	 * @return TekLabelledNumericInput
	 */
	private TekLabelledNumericInput getPreambleDurationNumericInput() {
		if (preambleDurationNumericInput == null) {
			try {
				preambleDurationNumericInput = new TekLabelledNumericInput();
				preambleDurationNumericInput
						.setName("PreambleDurationNumericInput");
				preambleDurationNumericInput.setAlignmentY(0.5F);
				preambleDurationNumericInput.setDesiredMPKnob(1);
				preambleDurationNumericInput.setTitle("Preamble");
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					preambleDurationNumericInput
							.setPreferredSize(new Dimension(142, 68));
					preambleDurationNumericInput
							.setMaximumSize(new Dimension(142, 68));
					preambleDurationNumericInput
							.setMinimumSize(new Dimension(142, 68));
				}
				// The model is installed before the value, so the sequencer's current preamble
				// duration goes into the PreambleKnobControllerModel and not into a default model.
				preambleDurationNumericInput
						.setModel(new PreambleKnobControllerModel());
				preambleDurationNumericInput.getModel().setValue(
						getSectorSequencer().getPreambleDuration());
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return preambleDurationNumericInput;
	}

	/**
	 * Get the SectorSequencer property value component.
	 * 
	 * @return tek.dso.ddrive.control.SectorSequencer
	 */
	private SectorSequencer getSectorSequencer() {
		// The lookup runs only while the field is null; setSectorSequencer can replace the cached
		// value later.
		if (sectorSequencer == null) {
			sectorSequencer = DiskDriveModelRegistry.getRegistry()
					.getSectorSequencer();
		}
		return sectorSequencer;

	}

	/**
	 * Return the StartSectorNumericInput property value.
	 * 
	 * @return TekLabelledNumericInput
	 */
	private TekLabelledNumericInput getStartSectorNumericInput() {
		if (startSectorNumericInput == null) {
			try {
				startSectorNumericInput = new TekLabelledNumericInput();
				startSectorNumericInput.setName("StartSectorNumericInput");
				startSectorNumericInput.setAlignmentY(0.5F);
				startSectorNumericInput.setDesiredMPKnob(1);
				startSectorNumericInput.setTitle("Start Sector");
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					startSectorNumericInput.setPreferredSize(new Dimension(142,
							68));
					startSectorNumericInput.setMaximumSize(new Dimension(142,
							68));
					startSectorNumericInput.setMinimumSize(new Dimension(142,
							68));
				}
				// As with the preamble input, the model is set first and then loaded with the
				// sequencer's current start sector.
				startSectorNumericInput
						.setModel(new SectorStartKnobControllerModel());
				startSectorNumericInput.getModel().setValue(
						getSectorSequencer().getStartSector());
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return startSectorNumericInput;
	}

	/**
	 * Return the StopSectorNumericInput property value.
	 * 
	 * @return TekLabelledNumericInput
	 */
	private TekLabelledNumericInput getStopSectorNumericInput() {
		if (stopSectorNumericInput == null) {
			try {
				stopSectorNumericInput = new TekLabelledNumericInput();
				stopSectorNumericInput.setName("StopSectorNumericInput");
				stopSectorNumericInput.setAlignmentY(0.5F);
				stopSectorNumericInput.setDesiredMPKnob(1);
				stopSectorNumericInput.setTitle("Stop Sector");
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					stopSectorNumericInput
							.setPreferredSize(new Dimension(142, 68));
					stopSectorNumericInput
							.setMaximumSize(new Dimension(142, 68));
					stopSectorNumericInput
							.setMinimumSize(new Dimension(142, 68));
				}
				// The model is set first and then loaded with the sequencer's current stop sector.
				stopSectorNumericInput
						.setModel(new SectorStopKnobControllerModel());
				stopSectorNumericInput.getModel().setValue(
						getSectorSequencer().getStopSector());
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
		return stopSectorNumericInput;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {

		// Exceptions are only written to standard output; the caller goes on with whatever state
		// it had reached.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception {
		// The listener is attached before the first retarget, so later swaps of the inner combo
		// are caught as well as the one made now.
		getModeComboBox().addPropertyChangeListener(eventHandler);
		// Connects the inner combo that exists now, since no property event has announced it yet.
		connPtoP1SetTarget();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("TriggerPanel");
			setPreferredSize(new java.awt.Dimension(274, 190));
			setLayout(new java.awt.GridBagLayout());
			// The initial size (288 by 190) is slightly wider than the preferred size; on XVGA
			// both grow to about 460 or 438 by 247.
			setSize(288, 190);
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
				this.setSize(460, 247);
				this.setPreferredSize(new Dimension(438, 247));
			}
			java.awt.GridBagConstraints constraintsLabelledPanel = new java.awt.GridBagConstraints();
			constraintsLabelledPanel.gridx = 0;
			constraintsLabelledPanel.gridy = 0;
			constraintsLabelledPanel.fill = java.awt.GridBagConstraints.BOTH;
			constraintsLabelledPanel.weightx = 1.0;
			constraintsLabelledPanel.weighty = 1.0;
			constraintsLabelledPanel.insets = new java.awt.Insets(4, 4, 4, 4);
			// Calling getLabelledPanel here creates every child widget as a side effect.
			add(getLabelledPanel(), constraintsLabelledPanel);
			// Runs after the widgets exist, because it needs the mode widget's inner combo.
			initConnections();
		} catch (java.lang.Throwable exc) {
			handleException(exc);
		}
		// Kept outside the try, so the panel listens to the sequencer even if building the layout
		// failed.
		getSectorSequencer().addPropertyChangeListener(this);
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		// Standalone preview: the frame takes the panel's size from setSize and exits the JVM when
		// its window closes.
		try {
			javax.swing.UIManager.getLookAndFeel();
			javax.swing.UIManager
					.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
			javax.swing.JFrame frame = new javax.swing.JFrame();
			tek.apps.dso.ddrive.ui.TriggerPanel aTriggerPanel;
			aTriggerPanel = new tek.apps.dso.ddrive.ui.TriggerPanel();
			frame.setContentPane(aTriggerPanel);
			frame.setSize(aTriggerPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err
					.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	public void modeComboBox_ActionPerformed(
			java.util.EventObject newEvent) {
		// Writes the same value as comboBox1_ActionEvents, reading it through getModeComboBox
		// instead of the comboBox1 field.
		getSectorSequencer().setTriggerMode(
				(String) getModeComboBox().getComboBox().getSelectedItem());
	}

	/**
	 * PropertyChangeListener Interface
	 * 
	 * @param evt
	 *            java.beans.PropertyChangeEvent
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		// Each branch handles one property name and returns; any other name is ignored.
		if (evt.getPropertyName().equals("triggerMode")) {
			// Before the sector inputs are enabled or disabled, the combo is set to the new mode
			// so that the widget and the sequencer agree.
			getModeComboBox().getComboBox().setSelectedItem(
					(String) evt.getNewValue());
			setSectorEnabled(((String) evt.getNewValue())
					.equalsIgnoreCase("Sector"));
			return;
		}

		if (evt.getPropertyName().equals("startSector")) {
			// The event value is expected to be an Integer here; preambleDuration below expects a
			// Double, and any other type throws a ClassCastException.
			int newVal = ((Integer) evt.getNewValue()).intValue();
			getStartSectorNumericInput().getModel().setValue(newVal);
			return;
		}

		if (evt.getPropertyName().equals("stopSector")) {
			int newVal = ((Integer) evt.getNewValue()).intValue();
			getStopSectorNumericInput().getModel().setValue(newVal);
			return;
		}

		if (evt.getPropertyName().equals("preambleDuration")) {
			double newVal = ((Double) evt.getNewValue()).doubleValue();
			getPreambleDurationNumericInput().getModel().setValue(newVal);
			return;
		}
	}

	/**
	 * Set the comboBox1 to a new value.
	 * 
	 * @param newValue
	 *            javax.swing.JComboBox
	 */
	private void setcomboBox1(javax.swing.JComboBox newValue) {
		// Passing the same reference does nothing; otherwise the listener moves from the old combo
		// to the new one, so only one combo reports at a time.
		if (comboBox1 != newValue) {
			try {
				if (comboBox1 != null)
					comboBox1.removeActionListener(eventHandler);
				comboBox1 = newValue;
				if (comboBox1 != null)
					comboBox1.addActionListener(eventHandler);
			} catch (java.lang.Throwable exc) {
				handleException(exc);
			}
		}
	}

	/**
	 * Override the setEnabled method to propagate to all components.
	 */
	public void setEnabled(boolean flag) {
		// The loop reaches only direct children, which here means the labelled panel.
		super.setEnabled(flag);
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++) {
			components[i].setEnabled(flag);
		}
		// User set this panels state: unrestrict Start & Stop Sector according
		// to trigger.
		if (flag) {
			// Reads the field directly, so it relies on initialize having created the mode widget.
			setSectorEnabled(((String) modeComboBox.getComboBox()
					.getSelectedItem()).equalsIgnoreCase("Sector"));
		}
	}

	/**
	 * Allows us to enable the sector related items if sector is selected in the
	 * trigger list.
	 * 
	 * @param flag
	 */
	public void setSectorEnabled(boolean flag) {
		// These getters create the inputs if they are missing, which is why getModeComboBox can
		// call this method before the layout exists.
		getStartSectorNumericInput().setEnabled(flag);
		getStopSectorNumericInput().setEnabled(flag);
		getPreambleDurationNumericInput().setEnabled(flag);
	}

	/**
	 * Set the sectorSequencer to a new value.
	 * 
	 * @param newValue
	 *            tek.dso.ddrive.control.SectorSequencer
	 */
	public void setSectorSequencer(SectorSequencer newValue) {

		// Only the cached reference changes: the widget values are not reloaded, and the listener
		// stays on the sequencer that initialize used.
		if (sectorSequencer != newValue) {
			try {
				sectorSequencer = newValue;
			} catch (java.lang.Throwable exc) {

				handleException(exc);
			}
		}
	}
}
