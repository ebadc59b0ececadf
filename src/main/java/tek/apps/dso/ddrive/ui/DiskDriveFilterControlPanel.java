/*
 * A Swing panel that edits one IIR Butterworth filter and mirrors the filter's own changes back
 * onto its controls. User edits flow from the type, slope and "Store In" combo boxes and the
 * on/off toggle into the filter's setters. The filter's property-change events come back through
 * propertyChange, which updates the same controls and the cutoff range labels. A filter is
 * attached with setModelObject, which fills the controls before the panel starts listening to the
 * filter. initialize then lays the controls out and, as its last step, wires the combo box and
 * button listeners. The Update button only notifies this panel's own listeners, while
 * updateFilterFreqs recomputes the filter coefficients from the read signal's sample rate.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Color;

import javax.swing.DefaultComboBoxModel;

import tek.api.tds.waveform.ShortWaveform;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.WaveformAccessInterface;
import tek.dso.meas.utilities.Filter;
import tek.dso.meas.utilities.FilterIIRButterworth;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledEnumToggleButton;
import tek.swing.support.TekLabelledEnumToggleButtonListener;
import tek.swing.support.TekLabelledNumericInput;
import tek.util.NumberToScientificFormatter;

/**
 * <B>CLASS_TYPE: Filter Panel</B> Panel that controls an IIR Butterworth
 * filter: its state, type, slope, destination and cutoff frequency.
 */
public class DiskDriveFilterControlPanel extends tek.swing.support.TekLabelledPanel implements
		java.beans.PropertyChangeListener, TekLabelledEnumToggleButtonListener {

	/**
	 * Cutoff frequency input, created on first use by its getter; initializeModelObjects binds it
	 * to a knob model built around the attached filter.
	 */
	private TekLabelledNumericInput ivjCutoffFreqNumericInput = null;

	/**
	 * "Store In" control; initializeModelObjects replaces its choices with the filter's
	 * getRefArray, and its inner JComboBox is tracked in ivjcomboBox3.
	 */
	private TekLabelledComboBox ivjFilterRefComboBox = null;

	/**
	 * Slope control; its inner JComboBox is tracked in ivjcomboBox2 so selections reach
	 * setFilterSlope.
	 */
	private TekLabelledComboBox ivjFilterSlopeComboBox = null;

	/**
	 * Type control; its inner JComboBox is tracked in ivjcomboBox1 so selections reach setType.
	 */
	private TekLabelledComboBox ivjFilterTypeComboBox = null;

	/**
	 * On/off control; the panel registers itself as its listener when the getter first creates it.
	 */
	private TekLabelledEnumToggleButton ivjOnOffToggleButton = null;

	/**
	 * Model this object is watching
	 */
	private FilterIIRButterworth modelObject;

	/**
	 * One dispatcher for the whole panel. initConnections adds it as a property listener on the
	 * three labelled combos and as an action listener on the Update button. setcomboBox1..3 add it
	 * as an action listener on each inner JComboBox.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	/**
	 * Dispatches the events of the combo boxes and the update button.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.beans.PropertyChangeListener {
		/**
		 * Each action is routed by comparing its source with the inner combo fields and the Update
		 * button; the matching connEtoC wrapper then calls the real handler.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == DiskDriveFilterControlPanel.this.getcomboBox1())
				connEtoC1(e);
			if (e.getSource() == DiskDriveFilterControlPanel.this.getcomboBox2())
				connEtoC2(e);
			if (e.getSource() == DiskDriveFilterControlPanel.this.getcomboBox3())
				connEtoC3(e);
			if (e.getSource() == DiskDriveFilterControlPanel.this.getUpdateButton())
				connEtoC5(e);
		};

		/**
		 * A "comboBox" property change means a labelled control now holds a different inner
		 * JComboBox, so the matching field is re-pointed and the action listener follows the new
		 * instance.
		 */
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getSource() == DiskDriveFilterControlPanel.this.getFilterTypeComboBox()
					&& (evt.getPropertyName().equals("comboBox")))
				connPtoP1SetTarget();
			if (evt.getSource() == DiskDriveFilterControlPanel.this.getFilterSlopeComboBox()
					&& (evt.getPropertyName().equals("comboBox")))
				connPtoP2SetTarget();
			if (evt.getSource() == DiskDriveFilterControlPanel.this.getFilterRefComboBox()
					&& (evt.getPropertyName().equals("comboBox")))
				connPtoP3SetTarget();
		};
	};

	/**
	 * Inner JComboBox of the type control as last wired; setcomboBox1 moves the action listener
	 * whenever this changes.
	 */
	private javax.swing.JComboBox ivjcomboBox1 = null;

	/**
	 * Reentry guard, set while connPtoP1SetTarget assigns the field, so a property change raised
	 * during that assignment does not start a nested assignment. The other two flags do the same
	 * for slope and destination.
	 */
	private boolean ivjConnPtoP1Aligning = false;

	private javax.swing.JComboBox ivjcomboBox2 = null;

	private javax.swing.JComboBox ivjcomboBox3 = null;

	private boolean ivjConnPtoP2Aligning = false;

	private boolean ivjConnPtoP3Aligning = false;

	private javax.swing.JLabel ivjMaxLabel = null;

	private javax.swing.JLabel ivjMaxValueLabel = null;

	private javax.swing.JLabel ivjMinLabel = null;

	private javax.swing.JLabel ivjMinValueLabel = null;

	/**
	 * Private change support, created on first use by getPcs; within this class only
	 * updateButton_ActionPerformed fires through it.
	 */
	private java.beans.PropertyChangeSupport pcs;

	private tek.swing.support.TekPushButton ivjUpdateButton = null;

	/**
	 * DiskDriveFilterControlPanel constructor.
	 */
	public DiskDriveFilterControlPanel() {
		super();
		// Builds and wires the controls with no filter attached, so the min and max labels keep
		// their placeholder texts until setModelObject is called.
		initialize();
	}

	/**
	 * DiskDriveFilterControlPanel constructor.
	 * 
	 * @param layout
	 *            java.awt.LayoutManager
	 */
	public DiskDriveFilterControlPanel(java.awt.LayoutManager layout) {
		// Only the superclass panel is built here; initialize is not called, so no controls are
		// added or wired. The same holds for the other layout and double-buffering constructors.
		super(layout);
	}

	/**
	 * DiskDriveFilterControlPanel constructor.
	 * 
	 * @param layout
	 *            java.awt.LayoutManager
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public DiskDriveFilterControlPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * DiskDriveFilterControlPanel constructor.
	 * 
	 * @param filter
	 *            tek.dso.meas.utilities.FilterIIRButterworth
	 */
	public DiskDriveFilterControlPanel(FilterIIRButterworth filter) {
		// The filter is attached before initialize. initializeModelObjects therefore creates the
		// controls through their lazy getters while no action listeners exist yet, so the
		// selections it makes are not written back to the filter. initialize then adds these same
		// controls and wires them.
		setModelObject(filter);
		initialize();
	}

	/**
	 * DiskDriveFilterControlPanel constructor.
	 * 
	 * @param isDoubleBuffered
	 *            boolean
	 */
	public DiskDriveFilterControlPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
		// Listeners go to the private pcs instead of the inherited Swing support, so they receive
		// the "updateFilter" notification fired by the Update button.
		getPcs().addPropertyChangeListener(listener);

	}

	/**
	 * Writes the selected type string into the filter; with no filter attached, nothing happens.
	 * The slope and destination methods below follow the same pattern.
	 */
	public void comboBox1_ActionEvents() {
		if (getModelObject() != null) {
			getModelObject().setType((String) getcomboBox1().getSelectedItem());

		}
		;
	}

	/**
	 * Target of connEtoC1. The event argument is ignored, and the value is read from the inner
	 * combo field itself.
	 */
	public void comboBox1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		if (getModelObject() != null) {
			getModelObject().setType((String) getcomboBox1().getSelectedItem());

		}
		;
	}

	public void comboBox2_ActionEvents() {
		if (getModelObject() != null) {
			getModelObject().setFilterSlope((String) getcomboBox2().getSelectedItem());

		}
		;
	}

	public void comboBox2_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		if (getModelObject() != null) {
			getModelObject().setFilterSlope((String) getcomboBox2().getSelectedItem());

		}
		;
	}

	/**
	 * Sets the destination that the on/off toggle later turns on or off on the scope.
	 */
	public void comboBox3_ActionEvents() {
		if (getModelObject() != null) {
			getModelObject().setDestinationName((String) getcomboBox3().getSelectedItem());

		}
		;
	}

	public void comboBox3_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		if (getModelObject() != null) {
			getModelObject().setDestinationName((String) getcomboBox3().getSelectedItem());

		}
		;
	}

	/**
	 * connEtoC1: (ComboBox1.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * DiskDriveFilterControlPanel.comboBox1_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		// Any Throwable from the handler is passed to handleException, which prints it, instead of
		// propagating into the Swing event thread; connEtoC2, 3 and 5 wrap their handlers the same
		// way.
		try {
			comboBox1_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2: (ComboBox2.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * DiskDriveFilterControlPanel.comboBox2_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1) {
		try {
			comboBox2_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: (ComboBox3.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * DiskDriveFilterControlPanel.comboBox3_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			comboBox3_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5: (UpdateButton.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * DiskDriveFilterControlPanel.updateButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			// The Update button path ends in updateButton_ActionPerformed, which only notifies
			// listeners and does not itself recompute coefficients.
			updateButton_ActionPerformed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget: (FilterTypeComboBox.comboBox <--> comboBox1.this)
	 */
	private void connPtoP1SetTarget() {
		try {
			// The flag is raised before setcomboBox1 and lowered after it, so only the outermost
			// call performs the assignment.
			if ((!ivjConnPtoP1Aligning)) {
				ivjConnPtoP1Aligning = true;
				setcomboBox1(getFilterTypeComboBox().getComboBox());
				ivjConnPtoP1Aligning = false;
			}
		} catch (Throwable ivjExc) {
			// The flag is cleared here too, so an exception inside setcomboBox1 does not leave it
			// set and block every later re-target.
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP2SetTarget: (FilterSlopeComboBox.comboBox <--> comboBox2.this)
	 */
	private void connPtoP2SetTarget() {
		try {
			if ((!ivjConnPtoP2Aligning)) {
				ivjConnPtoP2Aligning = true;
				setcomboBox2(getFilterSlopeComboBox().getComboBox());
				ivjConnPtoP2Aligning = false;
			}
		} catch (Throwable ivjExc) {
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP3SetTarget: (FilterRefComboBox.comboBox <--> comboBox3.this)
	 */
	private void connPtoP3SetTarget() {
		try {
			if ((!ivjConnPtoP3Aligning)) {
				ivjConnPtoP3Aligning = true;
				setcomboBox3(getFilterRefComboBox().getComboBox());
				ivjConnPtoP3Aligning = false;
			}
		} catch (Throwable ivjExc) {
			ivjConnPtoP3Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * Switches the filter on or off and shows or hides its destination.
	 */
	public void enumToggleButtonAction_actionPerformed(java.util.EventObject evt) {
		// Events from any other source are ignored.
		if (evt.getSource() == getOnOffToggleButton()) {
			tek.dso.meas.utilities.Filter aFilter = getModelObject();
			if (aFilter != null) {
				boolean isOn = getOnOffToggleButton().isOn();

				// The state is written before the destination check. With destination "None" the
				// filter still switches on or off, but no scope source is touched.
				aFilter.setState((isOn ? "On" : "Off"));
				// The check ignores case, so "none" or "NONE" also skip the source handling.
				if (aFilter.getDestinationName().equalsIgnoreCase("None")) {
					return;
				}
				if (isOn) {
					// On "On", the waveform proxy is asked to turn on the destination source. A
					// SourceInvalidException is caught and dropped, so the filter's state change
					// still stands.
					WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
					try {
						aWfmProxy.turnOnSource(getModelObject().getDestinationName());
					} catch (SourceInvalidException excptn) {
						// an invalid destination is ignored
					}
				} else {
					WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
					// On "Off", the destination source is turned off through the same proxy, with
					// no exception handling around the call.
					aWfmProxy.turnOffSource(getModelObject().getDestinationName());
				}
			}
		}
	}

	/**
	 * Same effect as comboBox3_ActionPerformed, but reads through the labelled control's current
	 * inner combo rather than the cached field.
	 */
	public void filterRefComboBox_ActionPerformed(java.util.EventObject newEvent) {
		if (getModelObject() != null) {
			getModelObject().setDestinationName((String) getFilterRefComboBox().getComboBox().getSelectedItem());

		}
		;
	}

	public void filterSlopeComboBox_ActionPerformed(java.util.EventObject newEvent) {
		if (getModelObject() != null) {
			getModelObject().setFilterSlope((String) getFilterSlopeComboBox().getComboBox().getSelectedItem());

		}
	}

	public void filterTypeComboBox_ActionPerformed(java.util.EventObject newEvent) {
		if (getModelObject() != null) {
			getModelObject().setType((String) getFilterTypeComboBox().getComboBox().getSelectedItem());

		}
		;
	}

	private javax.swing.JComboBox getcomboBox1() {
		return ivjcomboBox1;
	}

	private javax.swing.JComboBox getcomboBox2() {
		return ivjcomboBox2;
	}

	private javax.swing.JComboBox getcomboBox3() {
		return ivjcomboBox3;
	}

	/**
	 * Return the CutoffFreqNumericInput property value.
	 * 
	 * @return tek.swing.support.TekLabelledNumericInput
	 */
	private TekLabelledNumericInput getCutoffFreqNumericInput() {
		// Built only once. Preferred, minimum and maximum sizes are set to the same value to pin
		// the size: 100x47 normally and 160x68 on an XVGA display.
		if (ivjCutoffFreqNumericInput == null) {
			try {
				ivjCutoffFreqNumericInput = new TekLabelledNumericInput();
				ivjCutoffFreqNumericInput.setName("CutoffFreqNumericInput");
				ivjCutoffFreqNumericInput.setPreferredSize(new java.awt.Dimension(100, 47));
				ivjCutoffFreqNumericInput.setMaximumSize(new java.awt.Dimension(100, 47));
				ivjCutoffFreqNumericInput.setMinimumSize(new java.awt.Dimension(100, 47));
				ivjCutoffFreqNumericInput.setTitle("Cutoff Freq");
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					ivjCutoffFreqNumericInput.setPreferredSize(new java.awt.Dimension(160, 68));
					ivjCutoffFreqNumericInput.setMaximumSize(new java.awt.Dimension(160, 68));
					ivjCutoffFreqNumericInput.setMinimumSize(new java.awt.Dimension(160, 68));

				}

			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCutoffFreqNumericInput;
	}

	/**
	 * Return the FilterRefComboBox property value.
	 * 
	 * @return tek.swing.support.TekLabelledComboBox
	 */
	private TekLabelledComboBox getFilterRefComboBox() {
		if (ivjFilterRefComboBox == null) {
			try {
				ivjFilterRefComboBox = new TekLabelledComboBox();
				ivjFilterRefComboBox.setName("FilterRefComboBox");
				ivjFilterRefComboBox.setTitle("Store In");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFilterRefComboBox;
	}

	/**
	 * Return the FilterSlopeComboBox property value.
	 * 
	 * @return tek.swing.support.TekLabelledComboBox
	 */
	private TekLabelledComboBox getFilterSlopeComboBox() {
		if (ivjFilterSlopeComboBox == null) {
			try {
				ivjFilterSlopeComboBox = new TekLabelledComboBox();
				ivjFilterSlopeComboBox.setName("FilterSlopeComboBox");
				ivjFilterSlopeComboBox.setTitle("Slope");
				// Choices come from FilterSlopeMenuItem.validValues, and "24 dB/oct" is
				// preselected. initializeModelObjects later selects the filter's own slope.
				final String[] validSlopeValues = tek.api.tds.menu.FilterSlopeMenuItem.validValues;
				final DefaultComboBoxModel comboModel = new DefaultComboBoxModel(validSlopeValues);
				ivjFilterSlopeComboBox.setModel(comboModel);

				ivjFilterSlopeComboBox.getComboBox().setSelectedItem("24 dB/oct");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFilterSlopeComboBox;
	}

	/**
	 * Return the FilterTypeComboBox property value.
	 * 
	 * @return tek.swing.support.TekLabelledComboBox
	 */
	private TekLabelledComboBox getFilterTypeComboBox() {
		if (ivjFilterTypeComboBox == null) {
			try {
				ivjFilterTypeComboBox = new TekLabelledComboBox();
				ivjFilterTypeComboBox.setName("FilterTypeComboBox");
				ivjFilterTypeComboBox.setTitle("Type");

				// Choices come from FilterTypeMenuItem.validValues. A DefaultComboBoxModel built
				// from a non-empty array starts with its first item selected.
				final String[] validTypeValues = tek.api.tds.menu.FilterTypeMenuItem.validValues;
				final DefaultComboBoxModel comboModel = new DefaultComboBoxModel(validTypeValues);
				ivjFilterTypeComboBox.setModel(comboModel);

			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFilterTypeComboBox;
	}

	/**
	 * Return the MaxLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getMaxLabel() {
		if (ivjMaxLabel == null) {
			try {
				ivjMaxLabel = new javax.swing.JLabel();
				ivjMaxLabel.setName("MaxLabel");
				ivjMaxLabel.setText("Max:");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMaxLabel;
	}

	/**
	 * Return the MaxValueLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getMaxValueLabel() {
		if (ivjMaxValueLabel == null) {
			try {
				ivjMaxValueLabel = new javax.swing.JLabel();
				ivjMaxValueLabel.setName("MaxValueLabel");
				// Placeholder text; it is replaced by the computed limit once a filter is
				// attached, and again on every "filterSampleRate" event.
				ivjMaxValueLabel.setText("350MHz");
				ivjMaxValueLabel.setForeground(Color.yellow);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMaxValueLabel;
	}

	/**
	 * Return the MinLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getMinLabel() {
		if (ivjMinLabel == null) {
			try {
				ivjMinLabel = new javax.swing.JLabel();
				ivjMinLabel.setName("MinLabel");
				ivjMinLabel.setText("Min:");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMinLabel;
	}

	/**
	 * Return the MinValueLabel property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getMinValueLabel() {
		if (ivjMinValueLabel == null) {
			try {
				ivjMinValueLabel = new javax.swing.JLabel();
				ivjMinValueLabel.setName("MinValueLabel");
				ivjMinValueLabel.setText("0Hz");
				ivjMinValueLabel.setForeground(Color.yellow);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjMinValueLabel;
	}

	/**
	 * Get the modelObject property tek.dso.meas.utilities.FilterIIRButterworth value.
	 * 
	 * @return The modelObject property value.
	 * @see #setModelObject
	 */
	public FilterIIRButterworth getModelObject() {
		return modelObject;
	}

	/**
	 * Return the OnOffToggleButton property value.
	 * 
	 * @return tek.swing.support.TekLabelledEnumToggleButton
	 */
	private TekLabelledEnumToggleButton getOnOffToggleButton() {
		if (ivjOnOffToggleButton == null) {
			try {
				ivjOnOffToggleButton = new TekLabelledEnumToggleButton();
				ivjOnOffToggleButton.setName("OnOffToggleButton");
				ivjOnOffToggleButton.setOffText("Off");
				ivjOnOffToggleButton.setOnText("On");
				ivjOnOffToggleButton.setTitle("On/Off");
				ivjOnOffToggleButton.setAlignmentX(0.5F);
				ivjOnOffToggleButton.setAlignmentY(0.5F);
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					ivjOnOffToggleButton.setPreferredSize(new java.awt.Dimension(67, 66));
					ivjOnOffToggleButton.setMaximumSize(new java.awt.Dimension(67, 66));
					ivjOnOffToggleButton.setMinimumSize(new java.awt.Dimension(67, 66));

				}
				// Because creation is lazy and happens once, the panel is registered as the
				// toggle's listener only once.
				ivjOnOffToggleButton.addTekLabelledEnumToggleButtonListener(this);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOnOffToggleButton;
	}

	/**
	 * Get the pcs property value.
	 * 
	 * @return java.beans.PropertyChangeSupport
	 */
	private java.beans.PropertyChangeSupport getPcs() {
		// Created on first use, so add and remove calls work no matter when they arrive.
		if (pcs == null) {
			pcs = new java.beans.PropertyChangeSupport(this);
		}

		return pcs;
	}

	/**
	 * Return the UpdateButton property value.
	 * 
	 * @return tek.swing.support.TekPushButton
	 */
	private tek.swing.support.TekPushButton getUpdateButton() {
		if (ivjUpdateButton == null) {
			try {
				ivjUpdateButton = new tek.swing.support.TekPushButton();
				ivjUpdateButton.setName("UpdateButton");
				ivjUpdateButton.setToolTipText("Update Frequency Range");
				ivjUpdateButton.setText("Update");
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					ivjUpdateButton.setPreferredSize(new java.awt.Dimension(67, 44));
					ivjUpdateButton.setMaximumSize(new java.awt.Dimension(67, 44));
					ivjUpdateButton.setMinimumSize(new java.awt.Dimension(67, 44));

				}
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjUpdateButton;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(Throwable exception) {

		// The error is only printed to standard output and the caller carries on. For example, a
		// getter whose construction failed may return null.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 *                The exception description.
	 */
	private void initConnections() throws java.lang.Exception {
		// Set the properties listener
		getFilterTypeComboBox().addPropertyChangeListener(ivjEventHandler);
		getFilterSlopeComboBox().addPropertyChangeListener(ivjEventHandler);
		getFilterRefComboBox().addPropertyChangeListener(ivjEventHandler);
		getUpdateButton().addActionListener(ivjEventHandler);
		// Property listeners are added above before these calls. These calls attach action
		// listeners to the inner combos that exist now, and later swaps of an inner combo
		// re-target through IvjEventHandler.
		connPtoP1SetTarget();
		connPtoP2SetTarget();
		connPtoP3SetTarget();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			javax.swing.border.EmptyBorder boundaryBorder;
			boundaryBorder = new javax.swing.border.EmptyBorder(0, 0, 0, 0);
			// The title border is combined with a zero-width empty border, so the title border
			// alone sets the edge.
			setBorder(new javax.swing.border.CompoundBorder(getTitleBorder(), boundaryBorder));
			setName("DiskDriveFilterControlPanel");
			setPreferredSize(new java.awt.Dimension(250, 196));
			setLayout(new java.awt.GridBagLayout());
			// The height is 209 here while the preferred and minimum heights are 196; main sizes
			// its frame from this getSize value.
			setSize(250, 209);
			setMinimumSize(new java.awt.Dimension(250, 196));
			setTitle("Filter");

			
			// Grid layout. Column 0 holds, in rows 0 to 4, the toggle, the Update button, the
			// cutoff input, "Min:" and the min value. Column 1 holds the type, slope, "Store In",
			// "Max:" and the max value.
			java.awt.GridBagConstraints constraintsOnOffToggleButton = new java.awt.GridBagConstraints();
			constraintsOnOffToggleButton.gridx = 0;
			constraintsOnOffToggleButton.gridy = 0;
			constraintsOnOffToggleButton.weightx = 1.0;
			constraintsOnOffToggleButton.weighty = 1.0;	    
			add(getOnOffToggleButton(), constraintsOnOffToggleButton);

			java.awt.GridBagConstraints constraintsCutoffFreqNumericInput = new java.awt.GridBagConstraints();
			constraintsCutoffFreqNumericInput.gridx = 0;
			constraintsCutoffFreqNumericInput.gridy = 2;
			constraintsCutoffFreqNumericInput.anchor = java.awt.GridBagConstraints.SOUTH;
			constraintsCutoffFreqNumericInput.weightx = 1.0;
			constraintsCutoffFreqNumericInput.weighty = 1.0;
			add(getCutoffFreqNumericInput(), constraintsCutoffFreqNumericInput);

			java.awt.GridBagConstraints constraintsFilterTypeComboBox = new java.awt.GridBagConstraints();
			constraintsFilterTypeComboBox.gridx = 1;
			constraintsFilterTypeComboBox.gridy = 0;
			constraintsFilterTypeComboBox.fill = java.awt.GridBagConstraints.BOTH;
			constraintsFilterTypeComboBox.weightx = 1.0;
			constraintsFilterTypeComboBox.weighty = 1.0;
			add(getFilterTypeComboBox(), constraintsFilterTypeComboBox);

			java.awt.GridBagConstraints constraintsFilterSlopeComboBox = new java.awt.GridBagConstraints();
			constraintsFilterSlopeComboBox.gridx = 1;
			constraintsFilterSlopeComboBox.gridy = 1;
			constraintsFilterSlopeComboBox.fill = java.awt.GridBagConstraints.BOTH;
			constraintsFilterSlopeComboBox.weightx = 1.0;
			constraintsFilterSlopeComboBox.weighty = 1.0;
			add(getFilterSlopeComboBox(), constraintsFilterSlopeComboBox);

			java.awt.GridBagConstraints constraintsFilterRefComboBox = new java.awt.GridBagConstraints();
			constraintsFilterRefComboBox.gridx = 1;
			constraintsFilterRefComboBox.gridy = 2;
			constraintsFilterRefComboBox.fill = java.awt.GridBagConstraints.BOTH;
			constraintsFilterRefComboBox.weightx = 1.0;
			constraintsFilterRefComboBox.weighty = 1.0;
			add(getFilterRefComboBox(), constraintsFilterRefComboBox);

			java.awt.GridBagConstraints constraintsMinLabel = new java.awt.GridBagConstraints();
			constraintsMinLabel.gridx = 0;
			constraintsMinLabel.gridy = 3;
			constraintsMinLabel.insets = new java.awt.Insets(1, 4, 1, 4);
			add(getMinLabel(), constraintsMinLabel);

			java.awt.GridBagConstraints constraintsMaxLabel = new java.awt.GridBagConstraints();
			constraintsMaxLabel.gridx = 1;
			constraintsMaxLabel.gridy = 3;
			constraintsMaxLabel.insets = new java.awt.Insets(1, 4, 1, 4);
			add(getMaxLabel(), constraintsMaxLabel);

			java.awt.GridBagConstraints constraintsMinValueLabel = new java.awt.GridBagConstraints();
			constraintsMinValueLabel.gridx = 0;
			constraintsMinValueLabel.gridy = 4;
			constraintsMinValueLabel.insets = new java.awt.Insets(1, 4, 1, 4);
			add(getMinValueLabel(), constraintsMinValueLabel);

			java.awt.GridBagConstraints constraintsMaxValueLabel = new java.awt.GridBagConstraints();
			constraintsMaxValueLabel.gridx = 1;
			constraintsMaxValueLabel.gridy = 4;
			constraintsMaxValueLabel.insets = new java.awt.Insets(1, 4, 1, 4);
			add(getMaxValueLabel(), constraintsMaxValueLabel);

			java.awt.GridBagConstraints constraintsUpdateButton = new java.awt.GridBagConstraints();
			constraintsUpdateButton.gridx = 0;
			constraintsUpdateButton.gridy = 1;
			constraintsUpdateButton.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getUpdateButton(), constraintsUpdateButton);
			// Wiring comes last, after every control has been created through the getters and
			// added.
			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Synchronizes the controls with the model object.
	 */
	private void initializeModelObjects() {

		// The cutoff input is bound to a knob model that wraps the current filter, and knob 1 is
		// requested for it.
		FilterKnobControllerModel model = new FilterKnobControllerModel(getModelObject());
		getCutoffFreqNumericInput().setModel(model);
		getCutoffFreqNumericInput().setDesiredMPKnob(1);

		// JComboBox matches the filter's slope by equals against the list. If the slope is absent,
		// the selection is left unchanged, so "24 dB/oct" may remain selected.
		getFilterSlopeComboBox().getComboBox().setSelectedItem(getModelObject().getFilterSlope());
		String item = (String) getFilterSlopeComboBox().getComboBox().getSelectedItem();
		// The destination choices are rebuilt from the filter's ref array. The selection is set to
		// getDefaultTarget, not to getDestinationName.
		final String[] validRefValues = getModelObject().getRefArray();
		final DefaultComboBoxModel comboModel = new DefaultComboBoxModel(validRefValues);
		getFilterRefComboBox().setModel(comboModel);

		getFilterRefComboBox().getComboBox().setSelectedItem(getModelObject().getDefaultTarget());

		getFilterTypeComboBox().getComboBox().setSelectedItem(getModelObject().getType());
		// The toggle is shown on when the filter's state equals "on" in any letter case.
		getOnOffToggleButton().setEnumToggleButtonSelected(getModelObject().getState().equalsIgnoreCase("on"));

		// Both limits come from the filter's cutoff selector, are formatted with five-digit
		// scientific formatting and get "Hz" appended. The "filterSampleRate" branch of
		// propertyChange repeats this.
		NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(5);
		getMinValueLabel().setText(
				aNumberFormatter.stringForValue(getModelObject().getCutoffSelector().getMinCutoffValueFor(
						getModelObject()))
						+ "Hz");
		getMaxValueLabel().setText(
				aNumberFormatter.stringForValue(getModelObject().getCutoffSelector().getMaxCutoffValueFor(
						getModelObject()))
						+ "Hz");
	}

	public void jButton1_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// Unlike the Update button, this path recomputes the filter coefficients directly.
		updateFilterFreqs();
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			// Demo frame using the no-argument constructor, so no filter is attached and the
			// controls show their defaults. Closing the window exits the JVM.
			javax.swing.JFrame frame = new javax.swing.JFrame();
			DiskDriveFilterControlPanel aDiskDriveFilterControlPanel;
			aDiskDriveFilterControlPanel = new DiskDriveFilterControlPanel();
			frame.setContentPane(aDiskDriveFilterControlPanel);
			frame.setSize(aDiskDriveFilterControlPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of tek.swing.support.TekLabelledPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * The model has changed. Synchronize the GUI with new Model data
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		// Receives the attached filter's events. Each branch returns after handling its own
		// property name, and unknown names are ignored.
		if (evt.getPropertyName().equals("filterDestinationName")) {
			// The combo is reselected only when the value really differs, ignoring case.
			// Reselecting would fire the combo's action event and write the same value back into
			// the filter.
			if (!((String) getFilterRefComboBox().getComboBox().getSelectedItem())
					.equalsIgnoreCase((String) evt.getNewValue())) {
				getFilterRefComboBox().getComboBox().setSelectedItem((String) evt.getNewValue());
			}

			return;
		}

		if (evt.getPropertyName().equals("filterSlope")) {
			if (!((String) getFilterSlopeComboBox().getComboBox().getSelectedItem())
					.equalsIgnoreCase((String) evt.getNewValue())) {
				getFilterSlopeComboBox().getComboBox().setSelectedItem((String) evt.getNewValue());
			}

			return;
		}

		// The toggle is updated even when it already shows this state; the new value must be a
		// String.
		if (evt.getPropertyName().equals("filterState")) {
			getOnOffToggleButton().setEnumToggleButtonSelected(((String) evt.getNewValue()).equalsIgnoreCase("on"));
			return;
		}

		if (evt.getPropertyName().equals("filterType")) {
			if (!((String) getFilterTypeComboBox().getComboBox().getSelectedItem())
					.equalsIgnoreCase((String) evt.getNewValue())) {
				getFilterTypeComboBox().getComboBox().setSelectedItem((String) evt.getNewValue());
			}

			return;
		}

		if (evt.getPropertyName().equals("filterEnable")) {
			// The new value must be a Boolean and the event source a Filter. Only a message is
			// shown; the controls are not changed.
			boolean newValue = ((Boolean) evt.getNewValue()).booleanValue();
			Filter source = (Filter) evt.getSource();
			if (!newValue) {
				NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(5);
				// The modal dialog blocks the calling thread until it is closed. It reports the
				// new sample rate and the upper-cased filter ID.
				javax.swing.JOptionPane.showMessageDialog(null, "Sample rate changed to "
						+ aNumberFormatter.stringForValue(source.getSampleRate()) + ".  "
						+ source.getFilterID().toUpperCase() + " has been DISABLED.", "Filter",
						javax.swing.JOptionPane.INFORMATION_MESSAGE);
			} else {
				NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(5);
				javax.swing.JOptionPane.showMessageDialog(null, "Sample rate changed to "
						+ aNumberFormatter.stringForValue(source.getSampleRate()) + ".  "
						+ source.getFilterID().toUpperCase() + " has been REENABLED.", "Filter",
						javax.swing.JOptionPane.INFORMATION_MESSAGE);
			}

			return;
		}

		// The cutoff limits depend on the sample rate, so both labels are recomputed from the
		// filter rather than taken from the event value.
		if (evt.getPropertyName().equals("filterSampleRate")) {
			NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(5);
			getMinValueLabel().setText(
					aNumberFormatter.stringForValue(getModelObject().getCutoffSelector().getMinCutoffValueFor(
							getModelObject()))
							+ "Hz");
			getMaxValueLabel().setText(
					aNumberFormatter.stringForValue(getModelObject().getCutoffSelector().getMaxCutoffValueFor(
							getModelObject()))
							+ "Hz");

			return;
		}
	}

	public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
		getPcs().removePropertyChangeListener(listener);

	}

	private void setcomboBox1(javax.swing.JComboBox newValue) {
		// The identity check skips reassigning the same instance, so the handler is not added
		// twice. The old combo loses the handler before the new one gets it, so one inner combo
		// per control feeds events.
		if (ivjcomboBox1 != newValue) {
			try {
				if (ivjcomboBox1 != null) {
					ivjcomboBox1.removeActionListener(ivjEventHandler);
				}
				ivjcomboBox1 = newValue;
				if (ivjcomboBox1 != null) {
					ivjcomboBox1.addActionListener(ivjEventHandler);
				}
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	private void setcomboBox2(javax.swing.JComboBox newValue) {
		if (ivjcomboBox2 != newValue) {
			try {
				if (ivjcomboBox2 != null) {
					ivjcomboBox2.removeActionListener(ivjEventHandler);
				}
				ivjcomboBox2 = newValue;
				if (ivjcomboBox2 != null) {
					ivjcomboBox2.addActionListener(ivjEventHandler);
				}
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	private void setcomboBox3(javax.swing.JComboBox newValue) {
		if (ivjcomboBox3 != newValue) {
			try {
				if (ivjcomboBox3 != null) {
					ivjcomboBox3.removeActionListener(ivjEventHandler);
				}
				ivjcomboBox3 = newValue;
				if (ivjcomboBox3 != null) {
					ivjcomboBox3.addActionListener(ivjEventHandler);
				}
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Enables or disables the panel together with all of its controls.
	 */
	public void setEnabled(boolean flag) {
		// Only direct children are switched; anything nested inside a child changes only if that
		// child's own setEnabled passes it on.
		super.setEnabled(flag);
		java.awt.Component[] components = getComponents();
		for (int i = 0; i < components.length; i++) {
			components[i].setEnabled(flag);
		}
	}

	/**
	 * Set the modelObject property value.
	 * 
	 * @param newModelObject
	 *            tek.dso.meas.utilities.FilterIIRButterworth
	 * @see #getModelObject
	 */
	public void setModelObject(FilterIIRButterworth newModelObject) {
		// The panel stops listening to the previous filter, so that filter no longer updates these
		// controls.
		if (modelObject != null) {
			modelObject.removePropertyChangeListener(this);
		}

		// newModelObject must not be null: initializeModelObjects reads its slope, refs, type and
		// state, and the panel then registers on it.
		modelObject = newModelObject;

		// Synchronize the New Model Object
		initializeModelObjects();

		// The listener is added after synchronization, so the panel handles only filter events
		// raised after its controls are filled.
		modelObject.addPropertyChangeListener(this);
	}

	public void updateButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
		// PropertyChangeSupport drops events whose old and new values are equal; false and true
		// always differ, so every press reaches every listener in pcs.
		getPcs().firePropertyChange("updateFilter", false, true);
	}

	/**
	 * Recomputes the filter coefficients for the sample rate of the read signal.
	 */
	public void updateFilterFreqs()

	{
		// The read waveform is taken from the disk measurement's sources under the key
		// "readSignal" and cast to ShortWaveform.
		ShortWaveform readChannelWfm = ((ShortWaveform) (DiskDriveModelRegistry.getRegistry()
				.getDiskMeasurement().getSources().get("readSignal")));
		// select sample rate for filter if the source is a channel.
		String wfmSource = DiskDriveModelRegistry.getRegistry().getSignalMapper().getReadSignal();
		WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
		// For a reference source, the sample rate is the reciprocal of the waveform's horizontal
		// scale, treated as seconds per sample; for example, 2e-10 gives 5e9.
		if (aWfmProxy.isSourceReference(wfmSource)) {
			getModelObject().computeCoefficients(1.0 / readChannelWfm.getHorizontalScale(), false);
		} else {
			HorizontalSystemInterface horizProxy = ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();

			// For a live source, the sample rate is record length over acquisition duration; for
			// example, 10000 points over 2e-6 s gives 5e9 samples per second. Both branches pass
			// false as the second argument.
			double sampleRate = horizProxy.getAcqLength() / horizProxy.getAcqDuration();
			getModelObject().computeCoefficients(sampleRate, false);
		}
	}
}
