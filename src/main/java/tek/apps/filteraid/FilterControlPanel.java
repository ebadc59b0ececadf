/*
 * Builds a Swing panel that edits one Butterworth IIR filter and keeps the panel and the filter in
 * step in both directions. Each labelled wrapper holds an inner Swing control. When a wrapper
 * reports a new inner control, a connPtoP method stores it in a field, and the matching setter
 * moves the shared event handler onto it, so user selections reach the *_ActionPerformed methods,
 * which write into the filter. In the other direction the panel listens to the filter's property
 * events and moves the controls to match. Construction must run initialize before setModelObject,
 * which loads the filter's values and only then subscribes; scope proxies from the registry supply
 * the source lists, switch the destination waveform, and give the sample rate used to recompute
 * coefficients.
 */
package tek.apps.filteraid;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import tek.api.tds.waveform.ShortWaveform;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.apps.dso.proxies.WaveformAccessInterface;
import tek.dso.meas.utilities.Filter;
import tek.dso.meas.utilities.FilterIIRButterworth;
import tek.swing.support.TekEnumToggleButton;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledEnumToggleButton;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekPushButton;
import tek.util.NumberToScientificFormatter;

/**
 * Control panel for a single IIR Butterworth filter: on/off, source,
 * destination, type, slope and cutoff frequency.
 */
public class FilterControlPanel extends TekLabelledPanel implements PropertyChangeListener {
	/**
	 * Labelled numeric entry for the cutoff frequency; its model is a FilteraidKnobControllerModel
	 * wrapping the current filter, installed in initializeModelObjects rather than here.
	 */
	private TekLabelledNumericInput ivjCutoffFreqNumericInput = null;
	private TekLabelledComboBox ivjFilterRefComboBox = null;
	private TekLabelledComboBox ivjFilterSlopeComboBox = null;
	private TekLabelledComboBox ivjFilterTypeComboBox = null;
/**
 * Filter being edited. It stays null until setModelObject runs, and every combo handler checks it
 * for null before writing, so the panel can be shown without a filter, as main does.
 */
private FilterIIRButterworth modelObject;
	/**
	 * Re-entry guards, one per connPtoP pair. Each is true only while its pair is copying a
	 * control, so a setter that calls back into the other direction of the same pair returns at
	 * once. Each catch block also clears its flag, so a throw mid-copy does not leave the pair
	 * blocked for good.
	 */
	private boolean ivjConnPtoP1Aligning = false;
	private boolean ivjConnPtoP2Aligning = false;
	private boolean ivjConnPtoP3Aligning = false;
	private boolean ivjConnPtoP4Aligning = false;

	/**
	 * One listener shared by every control. It routes by comparing the event source by identity
	 * with the current control fields, so it must move whenever those fields change, which the
	 * private setters take care of.
	 */
	private class IvjEventHandler implements java.awt.event.ActionListener, java.beans.PropertyChangeListener {
		/**
		 * Action events come from the inner controls held in the ivjRefComboBox, ivjTypeComboBox,
		 * ivjSlopeComboBox, ivjSourceComboBox and ivjOnOffEnumToggleButton fields, plus the Update
		 * button; a source matching none of them is ignored.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == FilterControlPanel.this.getRefComboBox()) 
				connEtoC1(e);
			if (e.getSource() == FilterControlPanel.this.getTypeComboBox()) 
				connEtoC2(e);
			if (e.getSource() == FilterControlPanel.this.getSlopeComboBox()) 
				connEtoC3(e);
			if (e.getSource() == FilterControlPanel.this.getSourceComboBox()) 
				connEtoC4(e);
			if (e.getSource() == FilterControlPanel.this.getUpdateButton()) 
				connEtoC6(e);
			if (e.getSource() == FilterControlPanel.this.getOnOffEnumToggleButton()) 
				connEtoC5(e);
		};
		/**
		 * Property events come from the labelled wrappers and announce that their inner control,
		 * property "comboBox" or "enumToggleButton", was replaced; each one routes to the connPtoP
		 * method that picks up the new inner control and re-attaches the action listener.
		 */
		public void propertyChange(java.beans.PropertyChangeEvent evt) {
			if (evt.getSource() == FilterControlPanel.this.getFilterTypeComboBox() && (evt.getPropertyName().equals("comboBox"))) {
				connPtoP1SetTarget();
			}
			if (evt.getSource() == FilterControlPanel.this.getFilterSlopeComboBox() && (evt.getPropertyName().equals("comboBox"))) {
				connPtoP2SetTarget();
			}
			if (evt.getSource() == FilterControlPanel.this.getFilterRefComboBox() && (evt.getPropertyName().equals("comboBox"))) {
				connPtoP3SetTarget();
			}
			if (evt.getSource() == FilterControlPanel.this.getFilterSourceComboBox() && (evt.getPropertyName().equals("comboBox"))) {
				connPtoP4SetTarget();
			}
			if (evt.getSource() == FilterControlPanel.this.getOnOffToggleButton() && (evt.getPropertyName().equals("enumToggleButton"))) {
				connPtoP5SetTarget();
			}
		};
	};
	/**
	 * Field initializers run before any constructor body, so the handler already exists when
	 * initialize registers it on the controls.
	 */
	private IvjEventHandler ivjEventHandler = new tek.apps.filteraid.FilterControlPanel.IvjEventHandler();
	/**
	 * Inner combo boxes taken from the labelled wrappers by the connPtoP methods. Each is null
	 * until initConnections runs and is assigned only through its setter, which keeps the action
	 * listener on the current box alone.
	 */
	private JComboBox ivjRefComboBox = null;
	private JComboBox ivjSlopeComboBox = null;
	private JComboBox ivjSourceComboBox = null;
	private JComboBox ivjTypeComboBox = null;
	private TekLabelledComboBox ivjFilterSourceComboBox = null;
/**
 * Waveform name last chosen in the source combo; null until set, and getSourceName reads null or
 * empty as "Ch1".
 */
private String sourceName;
/**
 * Carries this panel's own property events; created lazily by getPcs, so listeners may be added
 * before anything else touches it.
 */
private PropertyChangeSupport pcs;
	private TekPushButton ivjUpdateButton = null;
	private TekLabelledEnumToggleButton ivjOnOffToggleButton = null;
	private boolean ivjConnPtoP5Aligning = false;
	/**
	 * Inner toggle of the On/Off wrapper, kept so its action events can be recognised by identity
	 * in the event handler.
	 */
	private TekEnumToggleButton ivjOnOffEnumToggleButton = null;
/**
 * Empty marker interface.
 */
interface FilterControlPanelMarker {
}
public FilterControlPanel() {
	// Every constructor calls initialize after super, so all controls and connections exist once
	// construction returns.
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public FilterControlPanel(java.awt.LayoutManager layout) {
	super(layout);
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public FilterControlPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * Creates the panel for the given filter.
 */
public FilterControlPanel(FilterIIRButterworth filter) {
	super();
	initialize();
	// Must follow initialize: setModelObject pushes the filter's values into controls that
	// initialize creates and connects.
	setModelObject (filter);
}
/**
 * @param isDoubleBuffered boolean
 */
public FilterControlPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
	// Subscribes to the panel's own events, which in this class are only the "filterSourceName"
	// changes fired by setSourceName; the filter's own events are reached through setModelObject
	// instead.
	getPcs().addPropertyChangeListener(listener);
}
/**
 * connEtoC1:  (RefComboBox.action.actionPerformed(java.awt.event.ActionEvent) --> FilterControlPanel.refComboBox_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		// Each connEtoC method wraps one handler in a catch of Throwable, so a failure inside a
		// model setter is passed to handleException instead of escaping into the Swing event
		// dispatch.
		this.refComboBox_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC2:  (TypeComboBox.action.actionPerformed(java.awt.event.ActionEvent) --> FilterControlPanel.typeComboBox_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		this.typeComboBox_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC3:  (SlopeComboBox.action.actionPerformed(java.awt.event.ActionEvent) --> FilterControlPanel.slopeComboBox_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		this.slopeComboBox_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC4:  (SourceComboBox.action.actionPerformed(java.awt.event.ActionEvent) --> FilterControlPanel.sourceComboBox_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		this.sourceComboBox_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC5:  (OnOffEnumToggleButton.action.actionPerformed(java.awt.event.ActionEvent) --> FilterControlPanel.onOffEnumToggleButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC5(java.awt.event.ActionEvent arg1) {
	try {
		this.onOffEnumToggleButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connEtoC6:  (UpdateButton.action.actionPerformed(java.awt.event.ActionEvent) --> FilterControlPanel.tekPushButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC6(java.awt.event.ActionEvent arg1) {
	try {
		this.tekPushButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * connPtoP1SetTarget:  (FilterTypeComboBox.comboBox <--> TypeComboBox.this)
 */
private void connPtoP1SetTarget() {
	/* Set the target from the source */
	try {
		// Skips the copy if this pair is already in progress; the flag is cleared both on normal
		// exit and in the catch below.
		if (ivjConnPtoP1Aligning == false) {
			ivjConnPtoP1Aligning = true;
			// Takes the wrapper's current inner combo; setTypeComboBox moves the action listener
			// from the old box to this one.
			setTypeComboBox(getFilterTypeComboBox().getComboBox());
			ivjConnPtoP1Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP1Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * connPtoP2SetTarget:  (FilterSlopeComboBox.comboBox <--> SlopeComboBox.this)
 */
private void connPtoP2SetTarget() {
	/* Set the target from the source */
	try {
		if (ivjConnPtoP2Aligning == false) {
			ivjConnPtoP2Aligning = true;
			setSlopeComboBox(getFilterSlopeComboBox().getComboBox());
			ivjConnPtoP2Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP2Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * connPtoP3SetTarget:  (FilterRefComboBox.comboBox <--> RefComboBox.this)
 */
private void connPtoP3SetTarget() {
	/* Set the target from the source */
	try {
		if (ivjConnPtoP3Aligning == false) {
			ivjConnPtoP3Aligning = true;
			setRefComboBox(getFilterRefComboBox().getComboBox());
			ivjConnPtoP3Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP3Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * connPtoP4SetTarget:  (FilterSourceComboBox.comboBox <--> SourceComboBox.this)
 */
private void connPtoP4SetTarget() {
	/* Set the target from the source */
	try {
		if (ivjConnPtoP4Aligning == false) {
			ivjConnPtoP4Aligning = true;
			setSourceComboBox(getFilterSourceComboBox().getComboBox());
			ivjConnPtoP4Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP4Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * connPtoP5SetSource:  (OnOffToggleButton.enumToggleButton <--> OnOffEnumToggleButton.this)
 */
private void connPtoP5SetSource() {
	/* Set the source from the target */
	try {
		// Pushes the stored toggle back into the wrapper. It is reached from
		// setOnOffEnumToggleButton, so when connPtoP5SetTarget started the chain the flag is
		// already true and this does nothing, which stops the two directions from calling each
		// other endlessly.
		if (ivjConnPtoP5Aligning == false) {
			ivjConnPtoP5Aligning = true;
			// A null toggle is never pushed into the wrapper.
			if ((getOnOffEnumToggleButton() != null)) {
				this.getOnOffToggleButton().setEnumToggleButton(getOnOffEnumToggleButton());
			}
			ivjConnPtoP5Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP5Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * connPtoP5SetTarget:  (OnOffToggleButton.enumToggleButton <--> OnOffEnumToggleButton.this)
 */
private void connPtoP5SetTarget() {
	/* Set the target from the source */
	try {
		if (ivjConnPtoP5Aligning == false) {
			ivjConnPtoP5Aligning = true;
			// This setter call leads to connPtoP5SetSource; the flag set on the line above turns
			// that call into a no-op.
			this.setOnOffEnumToggleButton(getOnOffToggleButton().getEnumToggleButton());
			ivjConnPtoP5Aligning = false;
		}
	} catch (java.lang.Throwable ivjExc) {
		ivjConnPtoP5Aligning = false;
		handleException(ivjExc);
	}
}
/**
 * Return the CutoffFreqNumericInput property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */
private TekLabelledNumericInput getCutoffFreqNumericInput() {
	// Lazy getter: the control is built once, on first call, with a fixed 100 by 47 size, and
	// later calls return the same instance.
	if (ivjCutoffFreqNumericInput == null) {
		try {
			ivjCutoffFreqNumericInput = new tek.swing.support.TekLabelledNumericInput();
			ivjCutoffFreqNumericInput.setName("CutoffFreqNumericInput");
			ivjCutoffFreqNumericInput.setToolTipText("3dB cutoff frequency");
			ivjCutoffFreqNumericInput.setMaximumSize(new java.awt.Dimension(100, 47));
			ivjCutoffFreqNumericInput.setPreferredSize(new java.awt.Dimension(100, 47));
			ivjCutoffFreqNumericInput.setMinimumSize(new java.awt.Dimension(100, 47));
			ivjCutoffFreqNumericInput.setTitle("Cutoff Freq");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCutoffFreqNumericInput;
}
/**
 * Return the FilterRefComboBox property value.
 * @return tek.swing.support.TekLabelledComboBox
 */
private TekLabelledComboBox getFilterRefComboBox() {
	if (ivjFilterRefComboBox == null) {
		try {
			ivjFilterRefComboBox = new tek.swing.support.TekLabelledComboBox();
			ivjFilterRefComboBox.setName("FilterRefComboBox");
			ivjFilterRefComboBox.setToolTipText("Destination of filtered data");
			ivjFilterRefComboBox.setTitle("Store In");
                        
                        // Stays null if the vertical proxy reports no sources, since the array
                        // below is built only for a non-empty list.
                        String validRefValues[] = null;
                        
                        VerticalSystemInterface verticalSystemProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
                        Object allSourcesArray[] = verticalSystemProxy.getSourceList().toArray();
                        
                        // Collect the reference sources, filling the array from the end
                        if (allSourcesArray.length > 0) {
                            // Sized at a third of the full source list, whatever the number of
                            // names that start with "ref".
                            validRefValues = new String[allSourcesArray.length/3];
                            
                            // Walks from the last entry down to index 1 and decrements k for each
                            // name starting with "ref" in any case, so matches fill the array from
                            // its end and keep their list order. Example: with 12 sources whose
                            // last four match, the array has length 4 and k starts at 4; entries
                            // 11, 10, 9 and 8 land in slots 3, 2, 1 and 0.
                            for(int i=allSourcesArray.length-1, k=validRefValues.length; i>0; i--) {
                                String test = (String)allSourcesArray[i];
                                if( test.toLowerCase().startsWith("ref") ) {
                                    validRefValues[--k] = (String)allSourcesArray[i];
                                }
                            }
                        }
                        
                        // Any slot the loop leaves unfilled stays null inside the model.
                        DefaultComboBoxModel comboModel = new DefaultComboBoxModel(validRefValues);
                        ivjFilterRefComboBox.setModel(comboModel);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFilterRefComboBox;
}
/**
 * Return the FilterSlopeComboBox property value.
 * @return tek.swing.support.TekLabelledComboBox
 */
private TekLabelledComboBox getFilterSlopeComboBox() {
	if (ivjFilterSlopeComboBox == null) {
		try {
			ivjFilterSlopeComboBox = new tek.swing.support.TekLabelledComboBox();
			ivjFilterSlopeComboBox.setName("FilterSlopeComboBox");
			ivjFilterSlopeComboBox.setTitle("Slope");
                        
                        // Seven slopes in steps of 12 dB/oct. These exact strings are what
                        // setFilterSlope receives and what propertyChange compares, ignoring case,
                        // against the filter's slope.
                        String validSlopeValues[] = new String[] { "12 dB/oct", "24 dB/oct", "36 dB/oct", "48 dB/oct", 
                                                                  "60 dB/oct", "72 dB/oct", "84 dB/oct" };

                        DefaultComboBoxModel comboModel = new DefaultComboBoxModel(validSlopeValues);
                        ivjFilterSlopeComboBox.setModel(comboModel);
                        // Default selection is made before initConnections attaches any action
                        // listener, so it writes nothing to a filter.
                        ivjFilterSlopeComboBox.getComboBox().setSelectedItem("24 dB/oct");

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFilterSlopeComboBox;
}
/**
 * Return the FilterSourceComboBox property value.
 * @return tek.swing.support.TekLabelledComboBox
 */
private TekLabelledComboBox getFilterSourceComboBox() {
	if (ivjFilterSourceComboBox == null) {
		try {
			ivjFilterSourceComboBox = new tek.swing.support.TekLabelledComboBox();
			ivjFilterSourceComboBox.setName("FilterSourceComboBox");
			ivjFilterSourceComboBox.setTitle("Source");

                        // Lists every source the vertical proxy reports, unfiltered, unlike the
                        // Store In list, which keeps only names starting with "ref".
                        VerticalSystemInterface verticalSystemProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
                        Object allSourcesArray[] = verticalSystemProxy.getSourceList().toArray();
                        DefaultComboBoxModel comboModel = new DefaultComboBoxModel(allSourcesArray);
                        ivjFilterSourceComboBox.setModel(comboModel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFilterSourceComboBox;
}
/**
 * Return the FilterTypeComboBox property value.
 * @return tek.swing.support.TekLabelledComboBox
 */
private TekLabelledComboBox getFilterTypeComboBox() {
	if (ivjFilterTypeComboBox == null) {
		try {
			ivjFilterTypeComboBox = new tek.swing.support.TekLabelledComboBox();
			ivjFilterTypeComboBox.setName("FilterTypeComboBox");
			ivjFilterTypeComboBox.setToolTipText("Lowpass or Highpass");
			ivjFilterTypeComboBox.setTitle("Type");
                        
                        // Strings are passed unchanged to the filter's setType and compared,
                        // ignoring case, in propertyChange.
                        String validTypeValues[] = new String[] { "Highpass", "Lowpass" };

                        DefaultComboBoxModel comboModel = new DefaultComboBoxModel(validTypeValues);
                        ivjFilterTypeComboBox.setModel(comboModel);

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFilterTypeComboBox;
}
/**
 * Getter method for the modelObject variable.
 */
final public FilterIIRButterworth getModelObject() {
	return modelObject;
}
/**
 * Gets the onOffEnumToggleButton property (tek.swing.support.TekEnumToggleButton) value.
 * @return The onOffEnumToggleButton property value.
 * @see #setOnOffEnumToggleButton
 */
private TekEnumToggleButton getOnOffEnumToggleButton() {
	// Returns the field only; it stays null until connPtoP5SetTarget runs during initConnections.
	return ivjOnOffEnumToggleButton;
}
/**
 * Return the OnOffToggleButton property value.
 * @return tek.swing.support.TekLabelledEnumToggleButton
 */
private TekLabelledEnumToggleButton getOnOffToggleButton() {
	if (ivjOnOffToggleButton == null) {
		try {
			ivjOnOffToggleButton = new tek.swing.support.TekLabelledEnumToggleButton();
			ivjOnOffToggleButton.setName("OnOffToggleButton");
			ivjOnOffToggleButton.setOffText("Off");
			ivjOnOffToggleButton.setOnText("On");
			ivjOnOffToggleButton.setTitle("On/Off");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOnOffToggleButton;
}
/**
 * Gets the pcs property (java.beans.PropertyChangeSupport) value.
 * @return The pcs property value.
 * @see #setPcs
 */
private PropertyChangeSupport getPcs() {
	if (pcs == null) {
		// Created with this panel as the event source, so listeners see the panel, not the filter,
		// in the events it fires.
		pcs = new java.beans.PropertyChangeSupport(this);
	};
	return pcs;
}
/**
 * Gets the refComboBox property (javax.swing.JComboBox) value.
 * @return The refComboBox property value.
 * @see #setRefComboBox
 */
private JComboBox getRefComboBox() {
	return ivjRefComboBox;
}
/**
 * Gets the slopeComboBox property (javax.swing.JComboBox) value.
 * @return The slopeComboBox property value.
 * @see #setSlopeComboBox
 */
private JComboBox getSlopeComboBox() {
	return ivjSlopeComboBox;
}
/**
 * Gets the sourceComboBox property (javax.swing.JComboBox) value.
 * @return The sourceComboBox property value.
 * @see #setSourceComboBox
 */
private JComboBox getSourceComboBox() {
	return ivjSourceComboBox;
}
/**
 * Getter method for the sourceName variable.
 */
public String getSourceName() {
	// A null or empty name falls back to "Ch1", stored directly without firing a
	// "filterSourceName" event.
	if (sourceName==null || sourceName.equals("")) { sourceName = "Ch1"; }
	return sourceName;
}
/**
 * Gets the typeComboBox property (javax.swing.JComboBox) value.
 * @return The typeComboBox property value.
 * @see #setTypeComboBox
 */
private JComboBox getTypeComboBox() {
	return ivjTypeComboBox;
}
/**
 * Return the UpdateButton property value.
 * @return tek.swing.support.TekPushButton
 */
private TekPushButton getUpdateButton() {
	// The button is never replaced, so initConnections attaches its action listener directly
	// instead of going through a setter.
	if (ivjUpdateButton == null) {
		try {
			ivjUpdateButton = new tek.swing.support.TekPushButton();
			ivjUpdateButton.setName("UpdateButton");
			ivjUpdateButton.setToolTipText("Update Frequency Range");
			ivjUpdateButton.setText("Update");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUpdateButton;
}
/**
 * Handle exception.
 */
private void handleException(java.lang.Throwable exception) {
}
private void initConnections() throws java.lang.Exception {
	// Wrapper property listeners catch later replacements of the inner controls; the initial copy
	// is done explicitly below, since no event fires for inner controls that already exist.
	getFilterTypeComboBox().addPropertyChangeListener(ivjEventHandler);
	getFilterSlopeComboBox().addPropertyChangeListener(ivjEventHandler);
	getFilterRefComboBox().addPropertyChangeListener(ivjEventHandler);
	getFilterSourceComboBox().addPropertyChangeListener(ivjEventHandler);
	getUpdateButton().addActionListener(ivjEventHandler);
	getOnOffToggleButton().addPropertyChangeListener(ivjEventHandler);
	// Pulls each wrapper's current inner control into its field, which also attaches the action
	// listener; without these calls no user selection would reach the handlers.
	connPtoP1SetTarget();
	connPtoP2SetTarget();
	connPtoP3SetTarget();
	connPtoP4SetTarget();
	connPtoP5SetTarget();
}
/**
 * Lays out the panel and initializes connections.
 */
private void initialize() {
	try {
		setName("FilterControlPanel");
		setPreferredSize(new java.awt.Dimension(250, 209));
		// Size, layout and title are set before the children are added, so the grid constraints
		// below apply to a GridBagLayout.
		setLayout(new java.awt.GridBagLayout());
		setSize(250, 209);
		setMinimumSize(new java.awt.Dimension(250, 196));
		setTitle("Filter");
		
		// Three-row grid: row 0 holds On/Off in column 0, Update in column 1 and Type in column 2;
		// row 1 holds Source across columns 0 and 1 and Slope in column 2; row 2 holds Cutoff Freq
		// across columns 0 and 1 and Store In in column 2.
		java.awt.GridBagConstraints constraintsFilterTypeComboBox = new java.awt.GridBagConstraints();
		constraintsFilterTypeComboBox.gridx = 2; constraintsFilterTypeComboBox.gridy = 0;
		constraintsFilterTypeComboBox.fill = java.awt.GridBagConstraints.BOTH;
		constraintsFilterTypeComboBox.weighty = 1.0;
		add(getFilterTypeComboBox(), constraintsFilterTypeComboBox);
		java.awt.GridBagConstraints constraintsFilterSlopeComboBox = new java.awt.GridBagConstraints();
		constraintsFilterSlopeComboBox.gridx = 2; constraintsFilterSlopeComboBox.gridy = 1;
		constraintsFilterSlopeComboBox.fill = java.awt.GridBagConstraints.BOTH;
		constraintsFilterSlopeComboBox.weighty = 1.0;
		add(getFilterSlopeComboBox(), constraintsFilterSlopeComboBox);
		java.awt.GridBagConstraints constraintsFilterRefComboBox = new java.awt.GridBagConstraints();
		constraintsFilterRefComboBox.gridx = 2; constraintsFilterRefComboBox.gridy = 2;
		constraintsFilterRefComboBox.fill = java.awt.GridBagConstraints.BOTH;
		constraintsFilterRefComboBox.weighty = 1.0;
		add(getFilterRefComboBox(), constraintsFilterRefComboBox);
		java.awt.GridBagConstraints constraintsCutoffFreqNumericInput = new java.awt.GridBagConstraints();
		constraintsCutoffFreqNumericInput.gridx = 0; constraintsCutoffFreqNumericInput.gridy = 2;
		constraintsCutoffFreqNumericInput.gridwidth = 2;
		constraintsCutoffFreqNumericInput.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsCutoffFreqNumericInput.anchor = java.awt.GridBagConstraints.SOUTH;
		constraintsCutoffFreqNumericInput.weighty = 1.0;
		add(getCutoffFreqNumericInput(), constraintsCutoffFreqNumericInput);
		java.awt.GridBagConstraints constraintsFilterSourceComboBox = new java.awt.GridBagConstraints();
		constraintsFilterSourceComboBox.gridx = 0; constraintsFilterSourceComboBox.gridy = 1;
		constraintsFilterSourceComboBox.gridwidth = 2;
		constraintsFilterSourceComboBox.fill = java.awt.GridBagConstraints.BOTH;
		constraintsFilterSourceComboBox.anchor = java.awt.GridBagConstraints.WEST;
		constraintsFilterSourceComboBox.weighty = 1.0;
		constraintsFilterSourceComboBox.insets = new java.awt.Insets(4, 0, 4, 4);
		add(getFilterSourceComboBox(), constraintsFilterSourceComboBox);
		java.awt.GridBagConstraints constraintsOnOffToggleButton = new java.awt.GridBagConstraints();
		constraintsOnOffToggleButton.gridx = 0; constraintsOnOffToggleButton.gridy = 0;
		constraintsOnOffToggleButton.anchor = java.awt.GridBagConstraints.SOUTH;
		constraintsOnOffToggleButton.weightx = 1.0;
		constraintsOnOffToggleButton.weighty = 1.0;
		add(getOnOffToggleButton(), constraintsOnOffToggleButton);
		java.awt.GridBagConstraints constraintsUpdateButton = new java.awt.GridBagConstraints();
		constraintsUpdateButton.gridx = 1; constraintsUpdateButton.gridy = 0;
		constraintsUpdateButton.anchor = java.awt.GridBagConstraints.SOUTH;
		constraintsUpdateButton.insets = new java.awt.Insets(4, 4, 8, 4);
		add(getUpdateButton(), constraintsUpdateButton);
		// Connections come last, after the getters above have created every wrapper, so
		// initConnections works on the same instances that are laid out.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Loads the model's current values into the controls.
 */
private void initializeModelObjects() {
    try {
        // A NullPointerException while building the knob model is printed and loading continues
        // with the remaining controls.
        FilteraidKnobControllerModel model = new FilteraidKnobControllerModel(getModelObject());
        getCutoffFreqNumericInput().setModel(model);
    } catch (NullPointerException npe) { npe.printStackTrace(); }

    // The cutoff knob setting is applied whether or not the model above was installed.
    getCutoffFreqNumericInput().setDesiredMPKnob(1);
    // Each setSelectedItem fires the combo's action event, whose handler writes the shown value
    // back into the filter, already assigned by setModelObject; so the filter receives its own
    // values again during loading.
    getFilterSlopeComboBox().getComboBox().setSelectedItem(getModelObject().getFilterSlope());
    getFilterRefComboBox().getComboBox().setSelectedItem(getModelObject().getDestinationName());
    getFilterTypeComboBox().getComboBox().setSelectedItem(getModelObject().getType());
    // A state of "on" in any case selects the toggle; every other state shows it as off.
    getOnOffToggleButton().setEnumToggleButtonSelected((getModelObject().getState().equalsIgnoreCase("on") ? true : false));
    // The source combo is set to "Ch1" regardless of the filter; its action event runs
    // sourceComboBox_ActionPerformed, which calls setSourceName.
    getSourceComboBox().setSelectedItem("Ch1");
}
/**
 * Shows the panel alone in a frame with no filter attached, so the combo handlers skip their model
 * writes; closing the window ends the JVM.
 */
public static void main(String[] args) {
try {
	JFrame frame = new javax.swing.JFrame();
	FilterControlPanel aFilterControlPanel = new tek.apps.filteraid.FilterControlPanel();
	frame.setContentPane(aFilterControlPanel);
	frame.setSize(aFilterControlPanel.getSize());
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
 * Turns the filter and its destination waveform on or off.
 * @param actionEvent java.awt.event.ActionEvent
 */
public void onOffEnumToggleButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
    // Reacts only to the inner toggle; the on state is then read from the wrapper, not from the
    // event.
    if (actionEvent.getSource() == getOnOffEnumToggleButton()) {        
        if (getModelObject() != null) {
            boolean isOn = getOnOffToggleButton().isOn();
            // Writes "On" or "Off", the forms that propertyChange and initializeModelObjects read
            // back, ignoring case.
            getModelObject().setState((isOn ? "On" : "Off"));
            if (isOn) {
              WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
              try {
                // Turning on also displays the destination waveform; if the proxy rejects the
                // name, the exception is printed and the filter state stays "On".
                aWfmProxy.turnOnSource(getModelObject().getDestinationName());
              } catch (SourceInvalidException sie) {
                sie.printStackTrace();
              }
            } else {
              WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
              // Turning off hides the destination waveform; this proxy call does not throw
              // SourceInvalidException, so no catch is needed.
              aWfmProxy.turnOffSource(getModelObject().getDestinationName());
            }
        }
    }
}
/**
 * Updates the controls based on model updates.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
    try {
        
        // Filter events arriving here are matched by property name; each branch returns when done,
        // and an unknown name falls through doing nothing. A null new value or selection ends in
        // the NullPointerException catch at the bottom.
        String propName = evt.getPropertyName();
        
        if (propName.equals("filterDestinationName")) {
            try {
                // A selection or new value that is not a String is caught as ClassCastException
                // and printed.
                String destination = (String)getFilterRefComboBox().getComboBox().getSelectedItem();
                // JComboBox.setSelectedItem fires an action event even when the item is unchanged,
                // and that event writes back to the filter, so the selection is moved only when it
                // differs, ignoring case.
                if (!destination.equalsIgnoreCase((String)evt.getNewValue())) {
                  getFilterRefComboBox().getComboBox().setSelectedItem((String)evt.getNewValue());
                }
            } catch (ClassCastException cce) { cce.printStackTrace(); }
            return;
        } 
        
        if (propName.equals("filterSourceName")) {
            if (!((String)getFilterSourceComboBox().getComboBox().getSelectedItem()).equalsIgnoreCase( (String)evt.getNewValue() )) {
              getFilterSourceComboBox().getComboBox().setSelectedItem( (String)evt.getNewValue() );
            }
            // Stored even when the combo already matched, and setSourceName fires the panel's own
            // "filterSourceName" event to its listeners.
            setSourceName( (String)evt.getNewValue() );
            return;
        } 
        
        if (propName.equals("filterSlope")) {
            if (!((String)getFilterSlopeComboBox().getComboBox().getSelectedItem()).equalsIgnoreCase( (String)evt.getNewValue() )) {
              getFilterSlopeComboBox().getComboBox().setSelectedItem( (String)evt.getNewValue() );
            }
            return;
        } 
        
        if (propName.equals("filterState")) {
            // Maps "on" in any case to selected and any other state to off, with no prior
            // comparison.
            getOnOffToggleButton().setEnumToggleButtonSelected( (((String)evt.getNewValue()).equalsIgnoreCase("on") ? true : false ) );
            return;
        } 
        
        if (propName.equals("filterType")) {
            if (!((String)getFilterTypeComboBox().getComboBox().getSelectedItem()).equalsIgnoreCase( (String)evt.getNewValue() )) {
              getFilterTypeComboBox().getComboBox().setSelectedItem( (String)evt.getNewValue() );
            }
            return;
        } 

        if (propName.equals("filterEnable")) {                        
            // Expects a Boolean new value and a Filter as the event source, whose sample rate and
            // ID go into the message.
            boolean newValue = ((Boolean)evt.getNewValue()).booleanValue();
            Filter source = (Filter) evt.getSource();
            
            // False shows a DISABLED notice and true a REENABLED notice, both naming the new
            // sample rate and the upper-cased filter ID; the dialog is modal and blocks until
            // dismissed.
            if (!newValue) {
              NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(5);
              JOptionPane.showMessageDialog(null, "Sample rate changed to " +
                                            aNumberFormatter.stringForValue(source.getSampleRate()) +
                                            ".  " + source.getFilterID().toUpperCase() + 
                                            " has been DISABLED.", "Filter", JOptionPane.INFORMATION_MESSAGE);
            } else {
              NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(5);
              JOptionPane.showMessageDialog(null, "Sample rate changed to " +
                                            aNumberFormatter.stringForValue(source.getSampleRate()) +
                                            ".  " + source.getFilterID().toUpperCase() + 
                                            " has been REENABLED.", "Filter", JOptionPane.INFORMATION_MESSAGE);
            }
            return;
        }
      
    } catch (NullPointerException npe) { npe.printStackTrace(); }
}
/**
 * ActionEvent when a new reference value is selected
 * @param actionEvent java.awt.event.ActionEvent
 */
public void refComboBox_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
    if (getModelObject() != null) {
        // Without a filter this does nothing; otherwise the selected name becomes the filter's
        // destination.
        getModelObject().setDestinationName( (String)getRefComboBox().getSelectedItem() );
    }
}
public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	getPcs().removePropertyChangeListener(listener);
}
/**
 * Designates whether the component is enabled or disabled.  Overridden to 
 * enable/disable all child components as well.
 */
public void setEnabled(boolean flag) {
    // Applies the flag to this panel and to each direct child; controls nested inside a wrapper
    // depend on the wrapper's own setEnabled.
    super.setEnabled(flag);

    java.awt.Component[] components = getComponents();
    for (int i=0; i<components.length; i++) {
        components[i].setEnabled(flag);
    }
}
/**
 * Setter method for the modelObject variable.  Adds/registers listeners.
 */
final public void setModelObject(FilterIIRButterworth newModelObject) {
    // Detaches from the previous filter so its events stop reaching this panel.
    if (modelObject != null) {
        modelObject.removePropertyChangeListener(this);
    }
        
    modelObject = newModelObject;
        
    // Expects a non-null filter, since the loading and the registration below both dereference it.
    initializeModelObjects();

    // Subscribes only after loading, so events the filter fires while the controls' handlers write
    // values back do not reach propertyChange during the load.
    modelObject.addPropertyChangeListener(this);        
}
/**
 * Sets the onOffEnumToggleButton property (tek.swing.support.TekEnumToggleButton) value.
 * @param newValue The new value for the property.
 * @see #getOnOffEnumToggleButton
 */
private void setOnOffEnumToggleButton(TekEnumToggleButton newValue) {
	// Identity check makes re-setting the same toggle a no-op; otherwise the action listener moves
	// from the old toggle to the new one, so only the current toggle dispatches.
	if (ivjOnOffEnumToggleButton != newValue) {
		try {
			if (ivjOnOffEnumToggleButton != null) ivjOnOffEnumToggleButton.removeActionListener(ivjEventHandler);
			ivjOnOffEnumToggleButton = newValue;
			if (ivjOnOffEnumToggleButton != null) ivjOnOffEnumToggleButton.addActionListener(ivjEventHandler);
			// Keeps the wrapper holding this toggle; when called from connPtoP5SetTarget the guard
			// flag makes this return at once.
			connPtoP5SetSource();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Sets the pcs property (java.beans.PropertyChangeSupport) value.
 * @param newPcs The new value for the property.
 * @see #getPcs
 */
private void setPcs(PropertyChangeSupport newPcs) {
	// Replacing the support object drops every listener registered on the previous one.
	pcs = newPcs;
}
/**
 * Sets the refComboBox property (javax.swing.JComboBox) value.
 * @param newValue The new value for the property.
 * @see #getRefComboBox
 */
private void setRefComboBox(JComboBox newValue) {
	// Same pattern for each inner combo: skip identical values, move the action listener from old
	// to new, and accept null, which leaves no box listened to.
	if (ivjRefComboBox != newValue) {
		try {
			if (ivjRefComboBox != null) ivjRefComboBox.removeActionListener(ivjEventHandler);
			ivjRefComboBox = newValue;
			if (ivjRefComboBox != null) ivjRefComboBox.addActionListener(ivjEventHandler);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Sets the slopeComboBox property (javax.swing.JComboBox) value.
 * @param newValue The new value for the property.
 * @see #getSlopeComboBox
 */
private void setSlopeComboBox(JComboBox newValue) {
	// Slope combo setter, same listener hand-over as setRefComboBox.
	if (ivjSlopeComboBox != newValue) {
		try {
			if (ivjSlopeComboBox != null) ivjSlopeComboBox.removeActionListener(ivjEventHandler);
			ivjSlopeComboBox = newValue;
			if (ivjSlopeComboBox != null) ivjSlopeComboBox.addActionListener(ivjEventHandler);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Sets the sourceComboBox property (javax.swing.JComboBox) value.
 * @param newValue The new value for the property.
 * @see #getSourceComboBox
 */
private void setSourceComboBox(JComboBox newValue) {
	// Source combo setter, same listener hand-over as setRefComboBox.
	if (ivjSourceComboBox != newValue) {
		try {
			if (ivjSourceComboBox != null) ivjSourceComboBox.removeActionListener(ivjEventHandler);
			ivjSourceComboBox = newValue;
			if (ivjSourceComboBox != null) ivjSourceComboBox.addActionListener(ivjEventHandler);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * Setter method for the sourceName variable.
 */
public void setSourceName(String newSourceName) {
	String oldValue = sourceName;  //Obtain old value before it is assigned
    sourceName = newSourceName;    //Update the instance variable
    // PropertyChangeSupport fires nothing when old and new values are equal and non-null, so
    // choosing the same source twice sends a single event.
    getPcs().firePropertyChange("filterSourceName", oldValue, newSourceName); //Fire PropertyChangeEvent
}
/**
 * Sets the typeComboBox property (javax.swing.JComboBox) value.
 * @param newValue The new value for the property.
 * @see #getTypeComboBox
 */
private void setTypeComboBox(JComboBox newValue) {
	// Type combo setter, same listener hand-over as setRefComboBox.
	if (ivjTypeComboBox != newValue) {
		try {
			if (ivjTypeComboBox != null) ivjTypeComboBox.removeActionListener(ivjEventHandler);
			ivjTypeComboBox = newValue;
			if (ivjTypeComboBox != null) ivjTypeComboBox.addActionListener(ivjEventHandler);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
/**
 * ActionEvent when a new filter slope is selected
 * @param actionEvent java.awt.event.ActionEvent
 */
public void slopeComboBox_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
    if (getModelObject() != null) {
        // Passes the selected slope text, such as "24 dB/oct", unchanged to the filter.
        getModelObject().setFilterSlope( (String)getSlopeComboBox().getSelectedItem() );
    }
}
/**
 * ActionEvent when a new source waveform is selected
 * @param actionEvent java.awt.event.ActionEvent
 */
public void sourceComboBox_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
    try {
        // Only updates this panel's sourceName and fires its event; the filter object is not
        // changed here.
        setSourceName( (String)getSourceComboBox().getSelectedItem() );
    } catch (NullPointerException npe) { npe.printStackTrace(); }
}
/**
 * ActionEvent when the update button is pressed
 * @param actionEvent java.awt.event.ActionEvent
 */
public void tekPushButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
    // The Update button recomputes the filter from the current sample rate of its source.
    updateFilterFreqs();
}
/**
 * ActionEvent when a new filter type is selected
 * @param actionEvent java.awt.event.ActionEvent
 */
public void typeComboBox_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
    if (getModelObject() != null) {
        getModelObject().setType( (String)getTypeComboBox().getSelectedItem() );
    }
}
/**
 * Recomputes the filter coefficients from the sample rate of the filter's source.
 */
public void updateFilterFreqs() {
    // The algorithm of the shared measurement instance is cast to FilterAlgorithm; the waveform is
    // fetched up front but used only when the source is a reference.
    FilterAlgorithm filterAlgorithm = (FilterAlgorithm)FilterMeasurement.getInstance().getAlgorithm();
    ShortWaveform sourceWfm = filterAlgorithm.getWaveform();
    String wfmSource = null;

    try {
      String filterId = getModelObject().getFilterID();
      // An ID of "filter1" in any case uses filter 1's source; every other ID uses filter 2's.
      if (filterId.equalsIgnoreCase("filter1")) {
        wfmSource = filterAlgorithm.getFilter1Source();
      } else {
        wfmSource = filterAlgorithm.getFilter2Source();
      }

      WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
      if (!aWfmProxy.isSourceReference(wfmSource)) {
        HorizontalSystemInterface horizProxy = ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
        // Live sources take the rate from the acquisition record; for example 10000 points over a
        // duration of 1e-5 gives 1e9.
        double sampleRate = horizProxy.getAcqLength() / horizProxy.getAcqDuration();
        getModelObject().computeCoefficients(sampleRate, false);
      } else {
        // Reference sources use the reciprocal of the waveform's horizontal scale; for example a
        // scale of 2e-9 gives 5e8.
        getModelObject().computeCoefficients( (1.0 / sourceWfm.getHorizontalScale()), false);
      }                
    } catch (NullPointerException npe) { npe.printStackTrace(); }
}
}
