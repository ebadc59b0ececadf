/*
 * Builds a Swing panel that edits and mirrors the settings of an AutoscalingHistogram and its
 * HistogramExporter. Each control is created lazily by a private getter. initialize places a
 * vertical, a horizontal and a control subpanel, then calls initConnections, which attaches the
 * one shared IvjEventHandler. That handler routes each action, by its source, to a connEtoC
 * wrapper that calls a public handler and prints any Throwable. User input flows to the exporter
 * or histogram through those handlers. Changes flow back through propertyChange, which
 * setHistogram and setExporter register. Both objects must be set before initialize, because the
 * getters read them while building controls.
 */
package tek.util.swing;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.UIManager;

import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.dso.meas.utilities.HistogramExporter;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.TekEnumToggleButton;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledEnumToggleButton;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekLabelledReadOnlyTextField;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;
import tek.util.NumberToScientificFormatter;

public class HistogramControlPanel extends JPanel implements PropertyChangeListener
{
    /**
     * Histogram whose base center, base span and value units feed the Min and Max fields and the
     * Center and Span knob models. setHistogram registers this panel for its property changes.
     */
    private AutoscalingHistogram    histogram;
    /**
     * Exporter that holds the on/off state, destination, display resolution and vertical axis the
     * controls show and edit. setExporter registers this panel for its property changes.
     */
    private HistogramExporter       exporter;
    
    /**
     * Lazily built labelled combo; its inner JComboBox is cached separately in
     * ivjResolutionComboBox, which is the one that carries the action listener.
     */
    private TekLabelledComboBox ivjDisplayResolutionPanel = null; //resolutionComboBox-(Histogram Exporter, Display Resolution);
    private TekPushButton ivjAutosetButton = null;
    private TekLabelledNumericInput ivjCenterInput = null;
    private JPanel ivjControlPanel = null;
    private TekLabelledNumericInput ivjHeightInput = null;
    private TekLabelledPanel ivjHorizontalPanel = null;
    private TekToggleButton ivjLinearButton = null;
    private TekToggleButton ivjLogButton = null;
    private TekLabelledReadOnlyTextField ivjMaxTextField = null;
    private TekLabelledReadOnlyTextField ivjMinTextField = null;
    private TekLabelledEnumToggleButton ivjOnOffButton = null;
    private TekPushButton ivjRefreshButton = null;
    private JLabel ivjScaleLabel = null;
    private TekLabelledPanel ivjVerticalPanel = null;
    private ButtonGroup ivjButtonGroup = null;
    /**
     * Reentrancy guard for connPtoP1SetTarget, so a property notification raised while the
     * destination combo is being re-targeted does not re-enter it.
     */
    private boolean ivjConnPtoP1Aligning = false;
    /**
     * Reentrancy guard for connPtoP2SetTarget, with the same role for the resolution combo.
     */
    private boolean ivjConnPtoP2Aligning = false;
    /**
     * One listener instance serves every control; it is registered and unregistered by identity,
     * so the setters below must always pass this same object.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    /**
     * Cached inner toggle of the on/off button; replacing it through setenumToggleButton1 moves
     * the action listener to the new toggle.
     */
    private TekEnumToggleButton ivjenumToggleButton1 = null;

    //Valid bin resolution choices.
    public static final String[] validResolutionValues = {"High", "Medium", "Low"};
    
    /**
     * Cached inner combo of the destination panel; it is filled lazily by getRefComboBox or
     * re-targeted by connPtoP1SetTarget.
     */
    private JComboBox ivjRefComboBox = null; //destinationPanel->comboBox-(Histogram Exporter, Destination)
    /**
     * Cached inner combo of the resolution panel; it is filled lazily by getResolutionComboBox or
     * re-targeted by connPtoP2SetTarget.
     */
    private JComboBox ivjResolutionComboBox = null;
    private TekLabelledNumericInput ivjSpanInput = null;
    private TekLabelledComboBox ivjDestinationPanel = null;
    /**
     * Shared formatter, created with six digits on first use. Callers set a value and read the
     * string immediately, because both Min and Max reuse it.
     */
    private NumberToScientificFormatter numFormatter;

    /**
     * Dispatcher for every action and labelled-panel property event in the panel. Sources are
     * compared by identity with the cached components, so a control only reaches its handler after
     * it has been cached.
     */
    class IvjEventHandler implements java.awt.event.ActionListener, java.beans.PropertyChangeListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // The checks are independent ifs rather than else-ifs; each source matches at most one
            // cached component, so at most one wrapper runs.
            if (e.getSource() == HistogramControlPanel.this.getenumToggleButton1()) 
                connEtoC1(e);
            if (e.getSource() == HistogramControlPanel.this.getRefComboBox()) 
                connEtoC2(e);
            if (e.getSource() == HistogramControlPanel.this.getLogButton()) 
                connEtoC3();
            if (e.getSource() == HistogramControlPanel.this.getLinearButton()) 
                connEtoC4();
        	if (e.getSource() == HistogramControlPanel.this.getResolutionComboBox()) 
        		connEtoC5(e);
        	if (e.getSource() == HistogramControlPanel.this.getRefreshButton()) 
        		connEtoC6(e);
        	if (e.getSource() == HistogramControlPanel.this.getAutosetButton())
        		connEtoC7(e);
        };
        /**
         * Handles "comboBox" property events from the two labelled combo panels, so that if a
         * panel swaps its inner combo box, the cached combo and its action listener follow it.
         */
        public void propertyChange(java.beans.PropertyChangeEvent evt) {
        	if (evt.getSource() == HistogramControlPanel.this.getDestinationPanel() && (evt.getPropertyName().equals("comboBox"))) 
                connPtoP1SetTarget();
        	if (evt.getSource() == HistogramControlPanel.this.getDisplayResolutionPanel() && (evt.getPropertyName().equals("comboBox"))) 
                connPtoP2SetTarget();
        };
    };
/**
 * Creates the panel and builds its controls.
 */
public HistogramControlPanel() {
    super();
    initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public HistogramControlPanel(java.awt.LayoutManager layout) {
    // These three constructors only forward to JPanel and do not call initialize, so no controls
    // are built or wired and no histogram or exporter is set.
    super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public HistogramControlPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public HistogramControlPanel(boolean isDoubleBuffered) 
{
    super(isDoubleBuffered);
}
/**
 * Creates the panel for the given histogram and exporter and builds its controls.
 */
public HistogramControlPanel(AutoscalingHistogram aHistogram, HistogramExporter anExporter)
{
    // The histogram and exporter are set before initialize because the getters read them
    // (destination name, resolution, vertical axis, state, base center and span) while building
    // the controls.
    super();
    setHistogram(aHistogram);
    setExporter(anExporter);
    initialize();
}

public void autosetButton_ActionPerformed(ActionEvent actionEvent)
{
	// Rescaling is left to the histogram. Any histogramAutoScale, histogramSpan or histogramCenter
	// event it fires refreshes Min and Max through propertyChange.
	getHistogram().autoScale();
}

/**
 * connEtoC1:  (enumToggleButton1.action.actionPerformed(java.awt.event.ActionEvent) --> HistoDemo.enumToggleButton1_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) 
{
    // Each connEtoC wrapper catches every Throwable from its handler and passes it to
    // handleException, so a failing handler prints a trace instead of propagating into event
    // dispatch.
    try {
        this.enumToggleButton1_ActionPerformed(arg1);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * connEtoC2:  (refComboBox.action.actionPerformed(java.awt.event.ActionEvent) --> HistoDemo.refComboBox_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC2(java.awt.event.ActionEvent arg1) 
{
    // Forwards destination combo actions; the handler reads the selection from the cached combo,
    // not from the event.
    try {
        this.refComboBox_ActionPerformed(arg1);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * connEtoC3:  (logButton.action.actionPerformed(java.util.EventObject) --> HistoDemo.logButton_ActionEvents()V)
 */
private void connEtoC3() 
{
    // No event argument is passed; the handler reads the Log button's own selected state.
    try {
        this.logButton_ActionEvents();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}
/**
 * connEtoC4:  (linearButton.action.actionPerformed(java.util.EventObject) --> HistoDemo.linearButton_ActionEvents()V)
 */
private void connEtoC4() 
{
    // No event argument is passed; the handler reads the Linear button's own selected state.
    try {
        this.linearButton_ActionEvents();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}


/**
 * connEtoC5:  (resolutionComboBox.action.actionPerformed(java.awt.event.ActionEvent) --> HistoDemo.resolutionComboBox_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC5(java.awt.event.ActionEvent arg1) 
{
    try {
        // Forwards resolution combo actions, which also trigger a re-export in the handler.
        this.resolutionComboBox_ActionPerformed(arg1);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}

/**
 * connEtoC6:  (refreshButton.action.actionPerformed(java.awt.event.ActionEvent) --> HistoDemo.refreshButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC6(java.awt.event.ActionEvent arg1) 
{
    try {
        // Forwards Refresh clicks; the handler exports only while the on/off toggle is selected.
        this.refreshButton_ActionPerformed(arg1);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}

/**
 * connEtoC7:  (autosetButton.action.actionPerformed(java.awt.event.ActionEvent) --> HistoDemo.autosetButton_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
 * @param arg1 java.awt.event.ActionEvent
 */
private void connEtoC7(java.awt.event.ActionEvent arg1) 
{
    try {
        // Forwards Autoset clicks to the histogram's autoScale.
        this.autosetButton_ActionPerformed(arg1);
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}

/**
 * connPtoP1SetTarget:  (TekLabelledComboBox(Ref, !bin).comboBox <--> HistoDemo.refComboBox)
 */
private void connPtoP1SetTarget() 
{
    try {
        // The flag is cleared both on the normal path and in the catch, so a failure cannot leave
        // this connection blocked for later events.
        if (!ivjConnPtoP1Aligning) {
            ivjConnPtoP1Aligning = true;
            // Re-reads the destination panel's current combo; setRefComboBox moves the action
            // listener off the old combo and onto this one.
            this.setRefComboBox(getDestinationPanel().getComboBox());
            ivjConnPtoP1Aligning = false;
        }
    } catch (java.lang.Throwable ivjExc) {
        ivjConnPtoP1Aligning = false;
        handleException(ivjExc);
    }
}

/**
 * ConnPtoP2SetTarget:  (TekLabelledComboBox(Display Resolution, High).comboBox <--> HistoDemo.resolutionComboBox)
 */
private void connPtoP2SetTarget() 
{
    try {
        // Same guard pattern as connPtoP1SetTarget, applied to the resolution combo.
        if (!ivjConnPtoP2Aligning) {
            ivjConnPtoP2Aligning = true;
            // setResolutionComboBox moves the listener only when the panel's combo differs from
            // the cached one.
            this.setResolutionComboBox(getDisplayResolutionPanel().getComboBox());
            ivjConnPtoP2Aligning = false;
        }
    } catch (java.lang.Throwable ivjExc) {
        ivjConnPtoP2Aligning = false;
        handleException(ivjExc);
    }
}

/**
 * ConnPtoP3SetTarget:  (TekLabelledEnumToggleButton(null, On).enumToggleButton <--> HistoDemo.enumToggleButton1)
 */
private void connPtoP3SetTarget() 
{
    try {
        // This is only called from initConnections. During construction nothing has read
        // getenumToggleButton1 yet, so the cache is still null and the setter both stores the
        // toggle and adds the listener.
        this.setenumToggleButton1(getOnOffButton().getEnumToggleButton());
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
}



public void enumToggleButton1_ActionPerformed(ActionEvent actionEvent)
{
    // The event source is cast to JToggleButton. Selection maps to the exporter state "On" or
    // "Off", the same text that getOnOffButton and propertyChange compare case-insensitively.
    getExporter().setState(((JToggleButton)actionEvent.getSource()).isSelected() ? "On" : "Off");
}
/**
 * Return the AutosetButton property value.
 * @return TekPushButton
 */
private TekPushButton getAutosetButton() 
{
   // This shows the lazy pattern the getters share. The component is built on the first call only.
   // If configuration throws, the exception is printed and the field keeps whatever was assigned,
   // so later calls return it without retrying.
   if (ivjAutosetButton == null) {
        try {
            ivjAutosetButton = new tek.swing.support.TekPushButton();
            ivjAutosetButton.setName("AutosetButton");
            ivjAutosetButton.setText("Autoset");
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjAutosetButton;
}

/**
 * Return the ButtonGroup property value.
 * @return ButtonGroup
 */
private ButtonGroup getButtonGroup()
{
    // The group makes the Log and Linear buttons mutually exclusive once initialize adds them at
    // its end.
    if (ivjButtonGroup == null) {
        ivjButtonGroup = new javax.swing.ButtonGroup();
    }
    return ivjButtonGroup;
}
/**
 * Return the CenterInput property value.
 * @return TekLabelledNumericInput
 */
private TekLabelledNumericInput getCenterInput() 
{
    // The Center knob model is built from the histogram, so getHistogram must be non-null when
    // this first runs.
    HistogramCenterKnobControllerModel model;
    if (ivjCenterInput == null) {
        try {
              ivjCenterInput = new tek.swing.support.TekLabelledNumericInput();
              ivjCenterInput.setName("CenterInput");
              // Preferred, minimum and maximum sizes are all set to 106x47, so the grid layout
              // neither shrinks nor stretches this input.
              ivjCenterInput.setPreferredSize(new java.awt.Dimension(106, 47));
              ivjCenterInput.setMinimumSize(new java.awt.Dimension(106, 47));
              ivjCenterInput.setMaximumSize(new java.awt.Dimension(106, 47));
              ivjCenterInput.setTitle("Center");
              model = new HistogramCenterKnobControllerModel(getHistogram());
              ivjCenterInput.setModel(model);
              ivjCenterInput.setDesiredMPKnob(1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjCenterInput;
}
/**
 * Return the ControlPanel property value.
 * @return JPanel
 */
private JPanel getControlPanel() 
{
    if (ivjControlPanel == null) {
        try {
            ivjControlPanel = new javax.swing.JPanel();
            ivjControlPanel.setName("ControlPanel");
            // The control panel uses a two-column row: the on/off button in column 0 and the
            // destination panel in column 1, each with weight 1 so they share extra space equally.
            ivjControlPanel.setLayout(new java.awt.GridBagLayout());
            
            GridBagConstraints constraintsOnOffButton = new GridBagConstraints();
            constraintsOnOffButton.gridx = 0;
            constraintsOnOffButton.gridy = 0;
            constraintsOnOffButton.weightx = 1;
            constraintsOnOffButton.weighty = 1;
            constraintsOnOffButton.insets = new java.awt.Insets(0, 4, 0, 4);
            // The field was already assigned above, so this nested getControlPanel call returns
            // the panel under construction instead of building another one.
            getControlPanel().add(getOnOffButton(), constraintsOnOffButton);
            
            GridBagConstraints constraintsDestinationPanel = new GridBagConstraints();
            constraintsDestinationPanel.gridx = 1;
            constraintsDestinationPanel.gridy = 0;
            constraintsDestinationPanel.weightx = 1;
            constraintsDestinationPanel.weighty = 1;
            constraintsDestinationPanel.insets = new java.awt.Insets(0, 4, 0, 4);
            getControlPanel().add(getDestinationPanel(), constraintsDestinationPanel);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    return ivjControlPanel;
}
/**
 * Return the DestinationPanel property value.
 * @return TekLabelledComboBox
 */
private TekLabelledComboBox getDestinationPanel() {
    if (ivjDestinationPanel == null)
    {
        try 
        {
            ivjDestinationPanel = new TekLabelledComboBox();
            ivjDestinationPanel.setName("DestinationPanel");
            ivjDestinationPanel.setTitle("Reference");
            
            // The destination choices are fixed to these four strings.
            String [] validValues = {"Ref1", "Ref2", "Ref3", "Ref4"};
            ivjDestinationPanel.getComboBox().setModel(new DefaultComboBoxModel(validValues));
            // This preselects the exporter's destination. No action listener is attached yet, so
            // this initial selection does not write back to the exporter; a name outside the list
            // is not selected in a non-editable JComboBox.
            ivjDestinationPanel.getComboBox().setSelectedItem(getExporter().getDestinationName());
        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
    return ivjDestinationPanel;
}
/**
 * Return the DisplayResolutionPanel property value.
 * @return TekLabelledComboBox
 */
private TekLabelledComboBox getDisplayResolutionPanel()
{
    if (ivjDisplayResolutionPanel == null) 
    {
        try 
        {
            ivjDisplayResolutionPanel = new tek.swing.support.TekLabelledComboBox();
            ivjDisplayResolutionPanel.setName("DisplayResolutionPanel");
            ivjDisplayResolutionPanel.setTitle("Bin Resolution");
            
            // These are the same three strings as validResolutionValues; the exporter's current
            // resolution is preselected before any listener is attached.
            String [] validValues = {"High", "Medium", "Low" };	
            ivjDisplayResolutionPanel.getComboBox().setModel(new DefaultComboBoxModel(validValues));
            ivjDisplayResolutionPanel.getComboBox().setSelectedItem(getExporter().getDisplayResolution());
        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
    return ivjDisplayResolutionPanel;
}
/**
 * Return the enumToggleButton1 property value.
 * @return TekEnumToggleButton
 */
private TekEnumToggleButton getenumToggleButton1() 
{
    if (ivjenumToggleButton1 == null) 
    {
        // This borrows the on/off panel's inner toggle without adding a listener; only
        // setenumToggleButton1 adds or removes the handler.
        ivjenumToggleButton1 = getOnOffButton().getEnumToggleButton();
    }
    return ivjenumToggleButton1;
}
/**
 * @return HistogramExporter
 */
public HistogramExporter getExporter() 
{
    return exporter;
}
/**
 * Return the HeightInput property value.
 * @return TekLabelledNumericInput
 */
private TekLabelledNumericInput getHeightInput()
{
    // Unlike Center and Span, the Height model is built from the exporter rather than the
    // histogram.
    HistogramHeightKnobControllerModel model;
    if (ivjHeightInput == null) 
    {
        try 
        {
            ivjHeightInput = new tek.swing.support.TekLabelledNumericInput();
            ivjHeightInput.setName("HeightInput");
            ivjHeightInput.setPreferredSize(new java.awt.Dimension(106, 47));
            ivjHeightInput.setTitle("Height");
            model = new HistogramHeightKnobControllerModel(getExporter());
            ivjHeightInput.setModel(model);
            ivjHeightInput.setDesiredMPKnob(1);
        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
    
    return ivjHeightInput;
}

/**
 * @return AutoscalingHistogram
 */
public AutoscalingHistogram getHistogram() 
{
    return histogram;
}
/**
 * Return the HorizontalPanel property value.
 * @return TekLabelledPanel
 */
private TekLabelledPanel getHorizontalPanel() 
{
    if (ivjHorizontalPanel == null) 
    {
        try 
        {
            ivjHorizontalPanel = new tek.swing.support.TekLabelledPanel();
            ivjHorizontalPanel.setName("HorizontalPanel");
            // Grid: column 0 holds Center, Span and Refresh; column 1 holds Min, Max and Autoset.
            // Row 3 holds the resolution panel across both columns.
            ivjHorizontalPanel.setLayout(new java.awt.GridBagLayout());
            ivjHorizontalPanel.setTitle("Horizontal");

            GridBagConstraints constraintsCenterInput = new GridBagConstraints();
            constraintsCenterInput.gridx = 0;
            constraintsCenterInput.gridy = 0;
            constraintsCenterInput.insets = new java.awt.Insets(0, 4, 0, 4);
            // The field is already assigned, so these nested getHorizontalPanel calls add to the
            // panel being built.
            getHorizontalPanel().add(getCenterInput(), constraintsCenterInput);
            
            GridBagConstraints constraintsSpanInput = new GridBagConstraints();
            constraintsSpanInput.gridx = 0;
            constraintsSpanInput.gridy = 1;
            constraintsSpanInput.insets = new java.awt.Insets(0, 4, 0, 4);
            getHorizontalPanel().add(getSpanInput(), constraintsSpanInput);
           
            GridBagConstraints constraintsMinTextField = new GridBagConstraints();
            constraintsMinTextField.gridx = 1;
            constraintsMinTextField.gridy = 0;
            constraintsMinTextField.insets = new java.awt.Insets(0, 4, 0, 4);
            getHorizontalPanel().add(getMinTextField(), constraintsMinTextField);
            
            GridBagConstraints constraintsMaxTextField = new GridBagConstraints();
            constraintsMaxTextField.gridx = 1;
            constraintsMaxTextField.gridy = 1;
            constraintsMaxTextField.insets = new java.awt.Insets(0, 4, 0, 4);
            getHorizontalPanel().add(getMaxTextField(), constraintsMaxTextField);
            
            GridBagConstraints constraintsRefreshButton = new GridBagConstraints();
            constraintsRefreshButton.gridx = 0;
            constraintsRefreshButton.gridy = 2;
            constraintsRefreshButton.insets = new java.awt.Insets(0, 4, 0, 4);
            getHorizontalPanel().add(getRefreshButton(), constraintsRefreshButton);
        
            GridBagConstraints constraintsAutosetButton = new GridBagConstraints();
            constraintsAutosetButton.gridx = 1;
            constraintsAutosetButton.gridy = 2;
            constraintsAutosetButton.insets = new java.awt.Insets(0, 4, 0, 4);
            getHorizontalPanel().add(getAutosetButton(), constraintsAutosetButton);
            
            GridBagConstraints constraintsDisplayResolutionPanel = new GridBagConstraints();
            constraintsDisplayResolutionPanel.gridx = 0;
            constraintsDisplayResolutionPanel.gridy = 3;
            // gridwidth 2 lets the resolution combo span both columns beneath the two button rows.
            constraintsDisplayResolutionPanel.gridwidth = 2;
            constraintsDisplayResolutionPanel.insets = new java.awt.Insets(2, 4, 0, 4);
            getHorizontalPanel().add(getDisplayResolutionPanel(), constraintsDisplayResolutionPanel);
        
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjHorizontalPanel;
}
/**
 * Return the LinearButton property value.
 * @return TekToggleButton
 */
private TekToggleButton getLinearButton() 
{
    if (ivjLinearButton == null) 
    {
        try 
        {
            ivjLinearButton = new tek.swing.support.TekToggleButton();
            ivjLinearButton.setName("LinearButton");
            ivjLinearButton.setText("Linear");
            // The button is selected only when the exporter's vertical axis equals "Linear"
            // ignoring case. The Log getter applies the same test for "Log", so an axis matching
            // neither leaves both buttons unselected at creation.
            ivjLinearButton.setSelected(getExporter().getVerticalAxis().equalsIgnoreCase("Linear"));

        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
    return ivjLinearButton;
}
/**
 * Return the LogButton property value.
 * @return TekToggleButton
 */
private TekToggleButton getLogButton()
{
    if (ivjLogButton == null) 
    {
        try 
        {
            ivjLogButton = new tek.swing.support.TekToggleButton();
            ivjLogButton.setName("LogButton");
            ivjLogButton.setText("Log");
            ivjLogButton.setSelected(getExporter().getVerticalAxis().equalsIgnoreCase("Log"));
        }
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
    return ivjLogButton;
}
/**
 * Return the MaxTextField property value.
 * @return TekLabelledReadOnlyTextField
 */
private TekLabelledReadOnlyTextField getMaxTextField() 
{
    if (ivjMaxTextField == null) 
    {
        try 
        {
            ivjMaxTextField = new tek.swing.support.TekLabelledReadOnlyTextField();
            ivjMaxTextField.setName("MaxTextField");
            ivjMaxTextField.setTitle("Max");

            NumberToScientificFormatter formatter = getNumFormatter();
            // Max is the base center plus half the base span, with the units appended. For
            // example, center 10 and span 4 give 10 + 2 = 12.
            double value = getHistogram().getBaseCenter() + getHistogram().getBaseSpan()/2;
            formatter.setValueToConvert(value);
            // The formatter is shared, so its value is set just before stringForValue is read;
            // reordering these calls would show a stale number.
            ivjMaxTextField.setText(formatter.stringForValue() + getHistogram().getValueUnits());
        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
    return ivjMaxTextField;
}
/**
 * Return the MinTextField property value.
 * @return TekLabelledReadOnlyTextField
 */
private TekLabelledReadOnlyTextField getMinTextField()
{
    if (ivjMinTextField == null) 
    {
        try 
        {
            ivjMinTextField = new tek.swing.support.TekLabelledReadOnlyTextField();
            ivjMinTextField.setName("MinTextField");
            ivjMinTextField.setTitle("Min");

            NumberToScientificFormatter formatter = getNumFormatter();
            // Min is the base center minus half the base span; with center 10 and span 4 that
            // gives 8. propertyChange recomputes both Min and Max with the same formulas.
            double value = getHistogram().getBaseCenter() - getHistogram().getBaseSpan()/2;
            formatter.setValueToConvert(value);
            ivjMinTextField.setText(formatter.stringForValue() + getHistogram().getValueUnits());
        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
    return ivjMinTextField;
}
/**
 * @return NumberToScientificFormatter
 */
private NumberToScientificFormatter getNumFormatter() 
{
    if (numFormatter == null)
    {
        numFormatter = new NumberToScientificFormatter();
        // Six digits applies to every value shown in the Min and Max fields.
        numFormatter.setNumberOfDigits(6);
    }
    return numFormatter;
}
/**
 * Return the OnOffButton property value.
 * @return TekLabelledEnumToggleButton
 */
private TekLabelledEnumToggleButton getOnOffButton() 
{
    if (ivjOnOffButton == null) 
    {
        try {
            ivjOnOffButton = new tek.swing.support.TekLabelledEnumToggleButton();
            ivjOnOffButton.setName("OnOffButton");
            ivjOnOffButton.setOffText("Off");
            ivjOnOffButton.setOnText("On");
            ivjOnOffButton.setTitle("");
            // The inner toggle starts selected only when the exporter state is "On" ignoring case.
            // This happens before its listener is attached, so nothing is written back.
            ivjOnOffButton.getEnumToggleButton().setSelected(getExporter().getState().equalsIgnoreCase("On"));
        
        } catch (java.lang.Throwable ivjExc) 
           {
               handleException(ivjExc);
           } 
    }
    return ivjOnOffButton;
}
/**
 * Return the RefComboBox property value.
 * @return JComboBox
 */
private JComboBox getRefComboBox() 
{
    if (ivjRefComboBox == null) 
    {
        // This borrows the destination panel's inner combo; the action listener is attached
        // separately by setRefComboBox.
        ivjRefComboBox = getDestinationPanel().getComboBox();
    }
    return ivjRefComboBox;
}
/**
 * Return the RefreshButton property value.
 * @return TekPushButton
 */
private TekPushButton getRefreshButton()
{
    if (ivjRefreshButton == null) 
    {
        try 
        {
            ivjRefreshButton = new tek.swing.support.TekPushButton();
            ivjRefreshButton.setName("RefreshButton");
            ivjRefreshButton.setText("Refresh");
        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
    return ivjRefreshButton;
}
/**
 * Return the ResolutionComboBox property value.
 * @return JComboBox
 */
private JComboBox getResolutionComboBox() 
{
    if (ivjResolutionComboBox == null) 
    {
        // This borrows the resolution panel's inner combo; the action listener is attached
        // separately by setResolutionComboBox.
        ivjResolutionComboBox = getDisplayResolutionPanel().getComboBox();
    }
    return ivjResolutionComboBox;
}
/**
 * Return the ScaleLabel property value.
 * @return JLabel
 */
private JLabel getScaleLabel() 
{
    if (ivjScaleLabel == null) 
    {
        try 
        {
            ivjScaleLabel = new javax.swing.JLabel();
            ivjScaleLabel.setName("ScaleLabel");
            ivjScaleLabel.setText("Scale");
        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }

    return ivjScaleLabel;
}
/**
 * Return the SpanInput property value.
 * @return TekLabelledNumericInput
 */
private TekLabelledNumericInput getSpanInput() 
{
    HistogramSpanKnobControllerModel model;
    if (ivjSpanInput == null) 
    {
        try 
        {
            ivjSpanInput = new tek.swing.support.TekLabelledNumericInput();
            ivjSpanInput.setName("SpanInput");
            ivjSpanInput.setPreferredSize(new java.awt.Dimension(106, 47));
            ivjSpanInput.setMaximumSize(new java.awt.Dimension(106, 47));
            ivjSpanInput.setMinimumSize(new java.awt.Dimension(106, 47));
            ivjSpanInput.setTitle("Span");
            // The Span knob model wraps the same histogram as the Center model, so both edit the
            // values that Min and Max are derived from.
            model = new HistogramSpanKnobControllerModel(getHistogram());
            ivjSpanInput.setModel(model);
            ivjSpanInput.setDesiredMPKnob(1);
        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
    return ivjSpanInput;
}
/**
 * Return the VerticalPanel property value.
 * @return TekLabelledPanel
 */
private TekLabelledPanel getVerticalPanel() 
{
    if (ivjVerticalPanel == null) 
    {
        try 
        {
            ivjVerticalPanel = new tek.swing.support.TekLabelledPanel();
            ivjVerticalPanel.setName("VerticalPanel");
            ivjVerticalPanel.setLayout(new java.awt.GridBagLayout());
            ivjVerticalPanel.setTitle("Vertical");
            
            //Height Input
            GridBagConstraints constraintsHeightInput = new GridBagConstraints();
            // Vertical grid: Height and the Scale label each span two columns in rows 0 and 1, and
            // Log and Linear sit side by side in row 2.
            constraintsHeightInput.gridx = 0;
            constraintsHeightInput.gridy = 0;
            constraintsHeightInput.gridwidth = 2;
            constraintsHeightInput.insets = new java.awt.Insets(0, 4, 0, 4);
            getVerticalPanel().add(getHeightInput(), constraintsHeightInput);
            
            //Scale Label
            GridBagConstraints constraintsScaleLabel = new GridBagConstraints();
            constraintsScaleLabel.gridx = 0;
            constraintsScaleLabel.gridy = 1;
            constraintsScaleLabel.gridwidth = 2;
            constraintsScaleLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getVerticalPanel().add(getScaleLabel(), constraintsScaleLabel);
            
            //Log Button
            GridBagConstraints constraintsLogButton = new GridBagConstraints();
            constraintsLogButton.gridx = 0;
            constraintsLogButton.gridy = 2;
            constraintsLogButton.insets = new java.awt.Insets(0, 4, 0, 4);
            getVerticalPanel().add(getLogButton(), constraintsLogButton);
            
            //Linear Button
            GridBagConstraints constraintsLinearButton = new GridBagConstraints();
            constraintsLinearButton.gridx = 1;
            constraintsLinearButton.gridy = 2;
            constraintsLinearButton.insets = new java.awt.Insets(0, 4, 0, 4);
            getVerticalPanel().add(getLinearButton(), constraintsLinearButton);
 
        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
    return ivjVerticalPanel;
}
/**
 * Prints uncaught exceptions to stdout.
 */
private void handleException(Throwable exception) 
{
    // Every caught Throwable in this class ends here: it is printed to standard output and then
    // dropped, and execution continues.
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
}
/**
 * Registers the event handler and aligns the point-to-point connections.
 */
private void initConnections() throws java.lang.Exception 
{
    // Only the two labelled combo panels get property listeners, so they can report combo swaps.
    // The buttons get action listeners directly, while the combos and the on/off toggle get theirs
    // through the connPtoP setters below.
    getDestinationPanel().addPropertyChangeListener(ivjEventHandler);
    getDisplayResolutionPanel().addPropertyChangeListener(ivjEventHandler);
    getLogButton().addActionListener(ivjEventHandler);
    getLinearButton().addActionListener(ivjEventHandler);
    getRefreshButton().addActionListener(ivjEventHandler);
    getAutosetButton().addActionListener(ivjEventHandler);
    
    //Point-to-Point Connections
    connPtoP1SetTarget();
    connPtoP2SetTarget();
	connPtoP3SetTarget();
}
       
/**
 * Builds the panel layout and wires up the connections.
 */
private void initialize() 
{
    try {
        // The name, the 524x209 preferred size and the 500x209 initial size are set here; main
        // sizes its frame from this size.
        setName("HistoDemo");
        setPreferredSize(new java.awt.Dimension(524, 209));
        setLayout(new java.awt.GridBagLayout());
        setSize(500, 209);
        setMinimumSize(new java.awt.Dimension(390, 209));

        //Vertical Panel
        GridBagConstraints constraintsVerticalPanel = new GridBagConstraints();
        constraintsVerticalPanel.gridx = 0;
        constraintsVerticalPanel.gridy = 0;
        // Outer grid: the vertical panel is top-left and the control panel is bottom-left. The
        // horizontal panel is on the right spanning both rows and takes all extra space through
        // its weights.
        constraintsVerticalPanel.fill = GridBagConstraints.BOTH;
        constraintsVerticalPanel.insets = new java.awt.Insets(0, 4, 0, 4);
        add(getVerticalPanel(), constraintsVerticalPanel);

        //Horizontal Panel
        GridBagConstraints constraintsHorizontalPanel = new GridBagConstraints();
        constraintsHorizontalPanel.gridx = 1;
        constraintsHorizontalPanel.gridy = 0;
        constraintsHorizontalPanel.gridheight = 2;
        constraintsHorizontalPanel.weightx = 1;
        constraintsHorizontalPanel.weighty = 1;
        constraintsHorizontalPanel.insets = new java.awt.Insets(4, 4, 4, 4);
        add(getHorizontalPanel(), constraintsHorizontalPanel);

        //Control Panel
        GridBagConstraints constraintsControlPanel = new GridBagConstraints();
        constraintsControlPanel.gridx = 0;
        constraintsControlPanel.gridy = 1;
        constraintsControlPanel.fill = GridBagConstraints.BOTH;
        constraintsControlPanel.weighty = 1;
        constraintsControlPanel.insets = new java.awt.Insets(4, 4, 4, 4);
        add(getControlPanel(), constraintsControlPanel);
        
        // Connections are made after every component has been added, so the listeners attach to
        // the final components.
        initConnections();
    } catch (java.lang.Throwable ivjExc) {
        handleException(ivjExc);
    }
    // This runs outside the try, so the Log and Linear buttons are grouped even if layout or
    // wiring threw. Both buttons were given their initial selection before being grouped.
    getButtonGroup().add(getLinearButton());
    getButtonGroup().add(getLogButton());
}
public void linearButton_ActionEvents()
{
    boolean isSelected = getLinearButton().isSelected();
    // Selected maps to "Linear" and unselected to "Log". Within the button group, clicking the
    // selected button keeps it selected, so a click normally writes "Linear".
    getExporter().setVerticalAxis(isSelected ? "Linear" : "Log");
}
public void logButton_ActionEvents() 
{
    boolean isSelected = getLogButton().isSelected();
    // This mirrors linearButton_ActionEvents: selected maps to "Log" and unselected to "Linear".
    getExporter().setVerticalAxis(isSelected  ? "Log" : "Linear");
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) 
{
    try 
    {
        UIManager.getLookAndFeel();
        // The look and feel is installed before any component is created, so the panel's controls
        // pick up its UI delegates.
        UIManager.setLookAndFeel(new PhoenixLookAndFeel());
        
        /* Create the frame */
        javax.swing.JFrame frame = new javax.swing.JFrame();
        HistogramControlPanel aHistoDemo;
        tek.apps.dso.proxies.ScopeProxyRegistry.createTDSProxies();
        AutoscalingHistogram aHistogram = new AutoscalingHistogram(new tek.dso.meas.ddrive.TaaAlgorithm(null));
        // The exporter wraps the same histogram that is given to the panel, so both setters
        // register this panel with a linked pair.
        aHistoDemo = new HistogramControlPanel(aHistogram, new HistogramExporter(aHistogram));
        frame.setContentPane(aHistoDemo);
        // The frame takes the panel's 500x209 size set in initialize.
        frame.setSize(aHistoDemo.getSize());
        frame.addWindowListener(new java.awt.event.WindowAdapter() 
                {
           	         public void windowClosing(java.awt.event.WindowEvent e) 
           	         {
                 	         // Closing the window ends the JVM.
                 	         System.exit(0);
                     };
                });        
        frame.setVisible(true);
    } 
    catch (Throwable exception) 
    {
        System.err.println("Exception occurred in main() of javax.swing.JPanel");
        exception.printStackTrace(System.out);
    }
}

/**
 * Update the properties panel values when the histogram state or autoscale changes.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(java.beans.PropertyChangeEvent evt)  
{
	// Events from both the histogram and the exporter arrive here and are told apart only by
	// property name; new values are cast to String for the state, destination, resolution and axis
	// cases.
	String value;
	
	if (evt.getPropertyName().equals("histogramState"))
	{
		value = (String)evt.getNewValue();
		// JToggleButton.setSelected does not fire an ActionEvent, so mirroring the exporter state
		// here does not call back into enumToggleButton1_ActionPerformed.
		getenumToggleButton1().setSelected(value.equalsIgnoreCase("On"));
	}
	
	else if (evt.getPropertyName().equals("histogramDestination"))
	{
		value = (String)evt.getNewValue();
		// JComboBox.setSelectedItem fires an ActionEvent when the item is in the list, so this
		// also reaches refComboBox_ActionPerformed with the same value.
		getRefComboBox().setSelectedItem(value);
	}
	
	else if (evt.getPropertyName().equals("histogramResolution"))
	{
		value = (String)evt.getNewValue();
		// The same ActionEvent path applies here, so resolutionComboBox_ActionPerformed runs and
		// re-exports.
		getResolutionComboBox().setSelectedItem(value);
	}
	
	else if (evt.getPropertyName().equals("histogramVAxis"))
	{
		value = (String)evt.getNewValue();
		// Both buttons are set so the pair reflects the exporter's axis; like the getters, the
		// comparison ignores case.
		getLogButton().setSelected(value.equalsIgnoreCase("Log"));
		getLinearButton().setSelected(value.equalsIgnoreCase("Linear"));
	}
	
	else if ( (evt.getPropertyName().equals("histogramAutoScale"))
			|| (evt.getPropertyName().equals("histogramSpan"))
			|| (evt.getPropertyName().equals("histogramCenter")) )
	{
	    // Span, center and autoscale changes all shift the range, so Min and Max are both
	    // recomputed as center ∓ span/2, the same formulas the getters use at creation.
	    AutoscalingHistogram histogram = getHistogram();
	    
	    NumberToScientificFormatter formatter = getNumFormatter();
	    double value1 = histogram.getBaseCenter() - histogram.getBaseSpan()/2;
		formatter.setValueToConvert(value1);
	    getMinTextField().setText(formatter.stringForValue() + histogram.getValueUnits());
	    value1 = histogram.getBaseCenter() + histogram.getBaseSpan()/2;
		formatter.setValueToConvert(value1);
	    getMaxTextField().setText(formatter.stringForValue() + histogram.getValueUnits());
	}
}
public void refComboBox_ActionPerformed(ActionEvent actionEvent)
{
    // The model holds only the four Ref strings, so the cast to String holds for any selection.
    String value = (String)getRefComboBox().getSelectedItem();
    getExporter().setDestinationName(value);
}
public void refreshButton_ActionPerformed(ActionEvent actionEvent)
{
	// The export runs only while the on/off toggle is selected; otherwise Refresh does nothing.
	if(getenumToggleButton1().isSelected())
		getExporter().exportHistogramWaveform();
}
public void resolutionComboBox_ActionPerformed(ActionEvent actionEvent)
{
    // The resolution is stored first, then the export data is rebuilt and exported. This happens
    // regardless of the on/off toggle, unlike Refresh.
    getExporter().setDisplayResolution((String)getResolutionComboBox().getSelectedItem());
    
    //Re-export
    getExporter().updateExportHistogram();
    getExporter().exportHistogramWaveform();
}
/**
 * Sets the buttonGroup property (javax.swing.ButtonGroup) value.
 * @param newValue The new value for the property.
 * @see #getButtonGroup
 */
private void setButtonGroup(ButtonGroup newValue) 
{
    // Only the field is replaced; buttons already added to the previous group stay in it.
    if (ivjButtonGroup != newValue) {
        try {
            ivjButtonGroup = newValue;
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
}
/**
 * @param enabled boolean
 */
public void setEnabled(boolean enabled) 
{
    //Top Level enable/disable
    super.setEnabled(enabled);
    
    //Enable/Disable subcomponents
    Component[] components = getComponents();
    // super.setEnabled affects only this panel, so each direct child is walked recursively to
    // reach nested controls.
    for (int i = 0; i < components.length; i++)
    {
        setEnabledRecursive(components[i], enabled);
    }
}
/**
 * Enables or disables the component and all of its nested children
 * (also used by ResultProfilerControlPanel).
 */
static void setEnabledRecursive(Component component, boolean enabled)
{
    // Enabling is depth-first: the component first, then each child of a Container. For example,
    // this panel's horizontal panel, then its Center input, then that input's own children.
    component.setEnabled(enabled);
    if (component instanceof java.awt.Container)
    {
        Component[] children = ((java.awt.Container)component).getComponents();
        for (int i = 0; i < children.length; i++)
        {
            setEnabledRecursive(children[i], enabled);
        }
    }
}
/**
 * Sets the enumToggleButton1 property value and moves the action listener to it.
 * @param newValue The new value for the property.
 * @see #getenumToggleButton1
 */
private void setenumToggleButton1(TekEnumToggleButton newValue) 
{
    // The identity check skips the move when the same toggle is passed again. Otherwise the
    // listener is removed from the old toggle and added to the new one, so only the current toggle
    // reaches the handler.
    if (ivjenumToggleButton1 != newValue) {
        try {
            if (ivjenumToggleButton1 != null) {
                ivjenumToggleButton1.removeActionListener(ivjEventHandler);
            }
            ivjenumToggleButton1 = newValue;
            if (ivjenumToggleButton1 != null) {
                ivjenumToggleButton1.addActionListener(ivjEventHandler);
            }
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
}
/**
 * @param newExporter HistogramExporter
 */
public void setExporter(HistogramExporter newExporter) 
{
    // The panel is detached from the previous exporter so that exporter no longer drives it.
    // newExporter is dereferenced, so it must be non-null.
    if (exporter != null) 
    {
   	    exporter.removePropertyChangeListener(this);
    }
    exporter = newExporter;
    exporter.addPropertyChangeListener(this);
}
/**
 * @param newHistogram AutoscalingHistogram
 */
public void setHistogram(AutoscalingHistogram newHistogram) 
{
    // The panel is detached from the previous histogram before registering with the new one;
    // newHistogram must be non-null.
    if (histogram != null)
    {
        histogram.removePropertyChangeListener(this);
    }
    histogram = newHistogram;
    histogram.addPropertyChangeListener(this);
}
/**
 * @param newNumFormatter NumberToScientificFormatter
 */
private void setNumFormatter(NumberToScientificFormatter newNumFormatter) 
{
    numFormatter = newNumFormatter;
}
/**
 * Set the RefComboBox property value.
 * @param newValue The new value for the property.
 * @see #getRefComboBox
 */
private void setRefComboBox(JComboBox newValue)
{
    // Like setenumToggleButton1, this moves the shared listener from the old destination combo to
    // the new one, and skips the move when the combo is unchanged.
    if (ivjRefComboBox != newValue) {
        try {
            if (ivjRefComboBox != null) {
                ivjRefComboBox.removeActionListener(ivjEventHandler);
            }
            ivjRefComboBox = newValue;
            if (ivjRefComboBox != null) {
                ivjRefComboBox.addActionListener(ivjEventHandler);
            }
        } 
        catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
}
/**
 * Set the ResolutionComboBox property value.
 * @param newValue The new value for the property.
 * @see #getResolutionComboBox
 */
private void setResolutionComboBox(JComboBox newValue)
{
    // This moves the shared listener between resolution combos, so only the current combo triggers
    // resolution changes and re-exports.
    if (ivjResolutionComboBox != newValue) 
    {
        try 
        {
           if (ivjResolutionComboBox != null) 
           {
               ivjResolutionComboBox.removeActionListener(ivjEventHandler);
           }
           ivjResolutionComboBox = newValue;
           if (ivjResolutionComboBox != null) 
           {
               ivjResolutionComboBox.addActionListener(ivjEventHandler);
           }
        } catch (java.lang.Throwable ivjExc) 
        {
            handleException(ivjExc);
        }
    }
}
}
