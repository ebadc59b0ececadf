/*
 * Builds a panel of four labelled drop-downs that choose the channels for the read signal, read
 * gate, sector pulse and index pulse, and keeps them in step with a shared SignalMapper taken from
 * DiskDriveModelRegistry. The no-argument constructor lays the boxes out in a two-by-two grid
 * inside a titled panel, fills their lists from the mapper and selects the mapper's current
 * values. A user pick travels from an inner JComboBox through EventHandler and a connEtoC method
 * into a mapper setter. A change on the mapper travels back through propertyChange into
 * setSelectedItem. The ComboBox fields cache each labelled box's inner combo, so the action
 * listener can be moved whenever a box reports a new one.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.beans.PropertyChangeListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SignalMapper;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledPanel;

/**
 * <P>InputChannelsPanel - selects the channels used for the read signal,
 * read gate, sector pulse and index pulse.
 */
public class InputChannelsPanel extends JPanel implements PropertyChangeListener {

    /**
     * Filled lazily from DiskDriveModelRegistry by getSignalMapper and replaced by
     * setSignalMapper; every combo list, every initial selection and every user change goes
     * through this object.
     */
    private SignalMapper ivjsignalMapper = null;
    private TekLabelledComboBox ivjIndexPulseComboBox = null;
    private TekLabelledComboBox ivjReadGateComboBox = null;
    private TekLabelledComboBox ivjReadSignalComboBox = null;
    private TekLabelledComboBox ivjSectorPulseComboBox = null;
    private TekLabelledPanel ivjLabelledPanel = null;
    /**
     * One handler serves all four inner combos as ActionListener and all four labelled boxes as
     * PropertyChangeListener, and tells them apart by comparing the event source.
     */
    EventHandler eventHandler = new EventHandler();
    /**
     * Inner JComboBox of the read signal box; only setComboBox1 assigns it, and that method keeps
     * eventHandler attached to whichever combo is current.
     */
    private JComboBox ivjComboBox1 = null;
    /**
     * True while connPtoP1SetTarget is re-pointing ComboBox1, so a nested call during that step
     * does nothing.
     */
    private boolean ivjConnPtoP1Aligning = false;
    /**
     * Inner combo of the sector pulse box; ComboBox2 pairs with SectorPulseComboBox, not with the
     * second cell of the grid.
     */
    private JComboBox ivjComboBox2 = null;
    private boolean ivjConnPtoP2Aligning = false;
    /**
     * Inner combo of the read gate box, set by connPtoP3SetTarget.
     */
    private JComboBox ivjComboBox3 = null;
    private boolean ivjConnPtoP3Aligning = false;
    /**
     * Inner combo of the index pulse box, set by connPtoP4SetTarget.
     */
    private JComboBox ivjComboBox4 = null;
    private boolean ivjConnPtoP4Aligning = false;

    /**
     * Source checks use the cached fields, so a combo that has not been stored through a
     * setComboBox method produces no mapper update.
     */
    class EventHandler implements java.awt.event.ActionListener, PropertyChangeListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            // The numbering does not line up: ComboBox1 goes to connEtoC3, ComboBox2 to connEtoC1,
            // ComboBox3 to connEtoC2 and ComboBox4 to connEtoC4, yet each ends in the setter for
            // its own signal.
            if (e.getSource() == InputChannelsPanel.this.getComboBox1()) {
                connEtoC3(e);
            }
            if (e.getSource() == InputChannelsPanel.this.getComboBox2()) {
                connEtoC1(e);
            }
            if (e.getSource() == InputChannelsPanel.this.getComboBox3()) {
                connEtoC2(e);
            }
            if (e.getSource() == InputChannelsPanel.this.getComboBox4()) {
                connEtoC4(e);
            }
        }

        /**
         * Reacts when a labelled box reports a "comboBox" property change, meaning its inner combo
         * was replaced; the matching field is re-pointed so actions from the new combo still reach
         * the mapper.
         */
        public void propertyChange(java.beans.PropertyChangeEvent evt) {
            if (evt.getSource() == InputChannelsPanel.this.getReadSignalComboBox()
            		&& evt.getPropertyName().equals("comboBox"))
                connPtoP1SetTarget();
            if (evt.getSource() == InputChannelsPanel.this.getSectorPulseComboBox()
            		&& evt.getPropertyName().equals("comboBox"))
                connPtoP2SetTarget();
            if (evt.getSource() == InputChannelsPanel.this.getReadGateComboBox()
            		&& evt.getPropertyName().equals("comboBox"))
                connPtoP3SetTarget();
            if (evt.getSource() == InputChannelsPanel.this.getIndexPulseComboBox()
            		&& evt.getPropertyName().equals("comboBox"))
                connPtoP4SetTarget();
        }
    };

    /**
     * InputChannelsPanel constructor.
     */
    public InputChannelsPanel() {
        super();
        // Only this constructor builds the children and wires the listeners; the other three
        // constructors pass their arguments to JPanel and leave the panel empty and unconnected to
        // the mapper.
        initialize();
    }

    /**
     * InputChannelsPanel constructor.
     *
     * @param layout java.awt.LayoutManager
     */
    public InputChannelsPanel(LayoutManager layout) {
        super(layout);
    }

    /**
     * InputChannelsPanel constructor.
     *
     * @param layout java.awt.LayoutManager
     * @param isDoubleBuffered boolean
     */
    public InputChannelsPanel(
        java.awt.LayoutManager layout,
        boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    /**
     * InputChannelsPanel constructor.
     *
     * @param isDoubleBuffered boolean
     */
    public InputChannelsPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    /**
     * Same read signal update as comboBox1_ActionPerformed, but with no event argument.
     */
    public void comboBox1_ActionEvents() {
        getSignalMapper().setReadSignal((String) getComboBox1().getSelectedItem());
    }

    /**
     * @param actionEvent java.awt.event.ActionEvent
     */
    public void comboBox1_ActionPerformed(
        java.awt.event.ActionEvent actionEvent) {
        // The event is ignored and the value is taken from the current selection; a non-String
        // item throws ClassCastException, which connEtoC3 catches and logs.
        getSignalMapper().setReadSignal((String) getComboBox1().getSelectedItem());
    }

    public void comboBox2_ActionEvents() {
        getSignalMapper().setSectorPulse((String) getComboBox2().getSelectedItem());
    }

    /**
     * @param actionEvent java.awt.event.ActionEvent
     */
    public void comboBox2_ActionPerformed(
        java.awt.event.ActionEvent actionEvent) {
        getSignalMapper().setSectorPulse((String) getComboBox2().getSelectedItem());
    }

    public void comboBox3_ActionEvents() {
        getSignalMapper().setReadGate((String) getComboBox3().getSelectedItem());
    }

    /**
     * @param actionEvent java.awt.event.ActionEvent
     */
    public void comboBox3_ActionPerformed(
        java.awt.event.ActionEvent actionEvent) {
        getSignalMapper().setReadGate((String) getComboBox3().getSelectedItem());
    }

    public void comboBox4_ActionEvents() {
        getSignalMapper().setIndexPulse((String) getComboBox4().getSelectedItem());
    }

    /**
     * @param actionEvent java.awt.event.ActionEvent
     */
    public void comboBox4_ActionPerformed(
        java.awt.event.ActionEvent actionEvent) {
        getSignalMapper().setIndexPulse((String) getComboBox4().getSelectedItem());
    }

    /**
     * connEtoC1:  (ComboBox2.action.actionPerformed(java.awt.event.ActionEvent) --> InputChannelsPanel.comboBox2_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1) {
        // Any Throwable from the mapper setter is logged by handleException and swallowed, so the
        // combo keeps showing the new choice even when the mapper did not take it.
        try {
            comboBox2_ActionPerformed(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC2:  (ComboBox3.action.actionPerformed(java.awt.event.ActionEvent) --> InputChannelsPanel.comboBox3_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        try {
            comboBox3_ActionPerformed(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC3:  (ComboBox1.action.actionPerformed(java.awt.event.ActionEvent) --> InputChannelsPanel.comboBox1_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC3(java.awt.event.ActionEvent arg1) {
        try {
            comboBox1_ActionPerformed(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC4:  (ComboBox4.action.actionPerformed(java.awt.event.ActionEvent) --> InputChannelsPanel.comboBox4_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC4(java.awt.event.ActionEvent arg1) {
        try {
            comboBox4_ActionPerformed(arg1);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoM1: sets the index pulse from the selection of ComboBox4.
     * @param arg1 java.lang.Throwable
     */
    public void connEtoM1_ExceptionOccurred(java.lang.Throwable arg1) {
        // The Throwable argument is ignored and the index pulse is re-read from ComboBox4's
        // selection, so ComboBox4 must already have been set by connPtoP4SetTarget.
        getSignalMapper().setIndexPulse((String) getComboBox4().getSelectedItem());
    }

    /**
     * connPtoP1SetTarget:  (ivjReadSignalComboBox.comboBox <--> ComboBox1.this)
     */
    private void connPtoP1SetTarget() {
        /* Set the target from the source */
        try {
            // Makes this step non-re-entrant: if setComboBox1 leads back here before it returns,
            // the inner call is skipped.
            if (ivjConnPtoP1Aligning == false) {
                ivjConnPtoP1Aligning = true;
                // Copies the labelled box's current inner combo into ComboBox1; setComboBox1 moves
                // the action listener from the old combo to the new one.
                setComboBox1(getReadSignalComboBox().getComboBox());
                ivjConnPtoP1Aligning = false;
            }
        } catch (java.lang.Throwable ivjExc) {
            // Clearing the flag on failure keeps one failed alignment from blocking every later
            // one.
            ivjConnPtoP1Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * connPtoP2SetTarget:  (ivjSectorPulseComboBox.comboBox <--> ComboBox2.this)
     */
    private void connPtoP2SetTarget() {
        /* Set the target from the source */
        try {
            if (ivjConnPtoP2Aligning == false) {
                ivjConnPtoP2Aligning = true;
                // Same step for the sector pulse box and ComboBox2.
                setComboBox2(getSectorPulseComboBox().getComboBox());
                ivjConnPtoP2Aligning = false;
            }
        } catch (java.lang.Throwable ivjExc) {
            ivjConnPtoP2Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * connPtoP3SetTarget:  (ivjReadGateComboBox.comboBox <--> ComboBox3.this)
     */
    private void connPtoP3SetTarget() {
        /* Set the target from the source */
        try {
            if (ivjConnPtoP3Aligning == false) {
                ivjConnPtoP3Aligning = true;
                // Same step for the read gate box and ComboBox3.
                setComboBox3(getReadGateComboBox().getComboBox());
                ivjConnPtoP3Aligning = false;
            }
        } catch (java.lang.Throwable ivjExc) {
            ivjConnPtoP3Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * connPtoP4SetTarget:  (ivjIndexPulseComboBox.comboBox <--> ComboBox4.this)
     */
    private void connPtoP4SetTarget() {
        /* Set the target from the source */
        try {
            if (ivjConnPtoP4Aligning == false) {
                ivjConnPtoP4Aligning = true;
                // Same step for the index pulse box and ComboBox4.
                setComboBox4(getIndexPulseComboBox().getComboBox());
                ivjConnPtoP4Aligning = false;
            }
        } catch (java.lang.Throwable ivjExc) {
            ivjConnPtoP4Aligning = false;
            handleException(ivjExc);
        }
    }

    /**
     * Return the ComboBox1 property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getComboBox1() {
        // Returns null until connPtoP1SetTarget has run, which initConnections does near the end
        // of initialize.
        return ivjComboBox1;
    }

    /**
     * Return the ComboBox2 property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getComboBox2() {
        return ivjComboBox2;
    }

    /**
     * Return the ComboBox3 property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getComboBox3() {
        return ivjComboBox3;
    }

    /**
     * Return the ComboBox4 property value.
     *
     * @return javax.swing.JComboBox
     */
    private JComboBox getComboBox4() {
        return ivjComboBox4;
    }

    /**
     * Return the IndexPulseComboBox property value.
     *
     * @return TekLabelledComboBox
     */
    private TekLabelledComboBox getIndexPulseComboBox() {
        // Built once on the first call and cached; it is filled from getChannels and preselects
        // the mapper's index pulse.
        if (ivjIndexPulseComboBox == null) {
            try {
                ivjIndexPulseComboBox = new TekLabelledComboBox();
                ivjIndexPulseComboBox.setName("IndexPulseComboBox");
                ivjIndexPulseComboBox.setTitle("Index Pulse");
                // On an XVGA display, preferred, minimum and maximum sizes are set to the same
                // value, so GridBagLayout cannot stretch or shrink the box.
                if (ScopeInfo.getScopeInfo().isXVGADisplay()){
                	ivjIndexPulseComboBox.setPreferredSize(new Dimension(123, 52));
                	ivjIndexPulseComboBox.setMaximumSize(new Dimension(123, 52));
                	ivjIndexPulseComboBox.setMinimumSize(new Dimension(123, 52));
                }
                // The list is built once here from the mapper's channel array; a later change to
                // the mapper's channels does not refill it.
                ivjIndexPulseComboBox.setModel(new DefaultComboBoxModel(getSignalMapper().getChannels()));
                // The mapper value is upper-cased before selecting. If the inner combo is not
                // editable and no entry equals the value, it keeps the model's default selection,
                // the first entry. No action listener is attached yet, so this choice is not sent
                // back to the mapper.
                ivjIndexPulseComboBox.getComboBox().setSelectedItem(getSignalMapper().getIndexPulse().toUpperCase());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjIndexPulseComboBox;
    }

    /**
     * Return the LabelledPanel property value.
     *
     * @return TekLabelledPanel
     */
    private TekLabelledPanel getLabelledPanel() {
        // Built once. The grid is two by two: read signal and read gate fill the left column, and
        // sector pulse and index pulse fill the right column.
        if (ivjLabelledPanel == null) {
            try {
                ivjLabelledPanel = new TekLabelledPanel();
                ivjLabelledPanel.setName("LabelledPanel");
                ivjLabelledPanel.setLayout(new java.awt.GridBagLayout());
                ivjLabelledPanel.setTitle("Input Channels");
                // Equal weights share spare space evenly among the four cells; with no fill set,
                // each box keeps its own size and sits centred in its cell.
                java.awt.GridBagConstraints constraintsReadSignalComboBox =
                    new java.awt.GridBagConstraints();
                constraintsReadSignalComboBox.gridx = 0;
                constraintsReadSignalComboBox.gridy = 0;
                constraintsReadSignalComboBox.weightx = 1.0;
                constraintsReadSignalComboBox.weighty = 1.0;
                constraintsReadSignalComboBox.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                // The nested getLabelledPanel call returns the panel just assigned, because the
                // field is no longer null here; this call also builds the read signal box on first
                // use.
                getLabelledPanel().add(
                    getReadSignalComboBox(),
                    constraintsReadSignalComboBox);
                java.awt.GridBagConstraints constraintsReadGateComboBox =
                    new java.awt.GridBagConstraints();
                constraintsReadGateComboBox.gridx = 0;
                constraintsReadGateComboBox.gridy = 1;
                constraintsReadGateComboBox.weightx = 1.0;
                constraintsReadGateComboBox.weighty = 1.0;
                constraintsReadGateComboBox.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getLabelledPanel().add(
                    getReadGateComboBox(),
                    constraintsReadGateComboBox);
                java.awt.GridBagConstraints constraintsSectorPulseComboBox =
                    new java.awt.GridBagConstraints();
                constraintsSectorPulseComboBox.gridx = 1;
                constraintsSectorPulseComboBox.gridy = 0;
                constraintsSectorPulseComboBox.weightx = 1.0;
                constraintsSectorPulseComboBox.weighty = 1.0;
                constraintsSectorPulseComboBox.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getLabelledPanel().add(
                    getSectorPulseComboBox(),
                    constraintsSectorPulseComboBox);
                java.awt.GridBagConstraints constraintsIndexPulseComboBox =
                    new java.awt.GridBagConstraints();
                constraintsIndexPulseComboBox.gridx = 1;
                constraintsIndexPulseComboBox.gridy = 1;
                constraintsIndexPulseComboBox.weightx = 1.0;
                constraintsIndexPulseComboBox.weighty = 1.0;
                constraintsIndexPulseComboBox.insets =
                    new java.awt.Insets(4, 4, 4, 4);
                getLabelledPanel().add(
                    getIndexPulseComboBox(),
                    constraintsIndexPulseComboBox);
            } catch (java.lang.Throwable ivjExc) {
                // A failure part-way leaves a partly filled panel in the field, and later calls
                // return it as it is.
                handleException(ivjExc);
            }
        }
        return ivjLabelledPanel;
    }

    /**
     * Return the ReadGateComboBox property value.
     *
     * @return TekLabelledComboBox
     */
    private TekLabelledComboBox getReadGateComboBox() {
        if (ivjReadGateComboBox == null) {
            try {
                ivjReadGateComboBox = new TekLabelledComboBox();
                ivjReadGateComboBox.setName("ReadGateComboBox");
                ivjReadGateComboBox.setTitle("Read Gate");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()){
                	ivjReadGateComboBox.setPreferredSize(new Dimension(123, 52));
                	ivjReadGateComboBox.setMaximumSize(new Dimension(123, 52));
                	ivjReadGateComboBox.setMinimumSize(new Dimension(123, 52));
                }
                ivjReadGateComboBox.setModel(new DefaultComboBoxModel(getSignalMapper().getChannels()));
                ivjReadGateComboBox.getComboBox().setSelectedItem(getSignalMapper().getReadGate().toUpperCase());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjReadGateComboBox;
    }

    /**
     * Return the ReadSignalComboBox property value.
     *
     * @return TekLabelledComboBox
     */
    private TekLabelledComboBox getReadSignalComboBox() {
        // Unlike the other three boxes, this one lists getAllSources rather than getChannels.
        if (ivjReadSignalComboBox == null) {
            try {
                ivjReadSignalComboBox = new TekLabelledComboBox();
                ivjReadSignalComboBox.setName("ReadSignalComboBox");
                ivjReadSignalComboBox.setTitle("Read Signal");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()){
                	ivjReadSignalComboBox.setPreferredSize(new Dimension(123, 52));
                	ivjReadSignalComboBox.setMaximumSize(new Dimension(123, 52));
                	ivjReadSignalComboBox.setMinimumSize(new Dimension(123, 52));
                }
                ivjReadSignalComboBox.setModel(new DefaultComboBoxModel(
                    getSignalMapper().getAllSources()));
                // The row count equals the number of sources, so the popup shows every source
                // without a scrollbar.
                ivjReadSignalComboBox.getComboBox().setMaximumRowCount(
                    getSignalMapper().getAllSources().length);
                // Upper-cased like the other boxes, and not yet sent back to the mapper because no
                // action listener is attached at this point.
                ivjReadSignalComboBox.getComboBox().setSelectedItem(
                    getSignalMapper().getReadSignal().toUpperCase());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjReadSignalComboBox;
    }

    /**
     * Return the SectorPulseComboBox property value.
     *
     * @return TekLabelledComboBox
     */
    private TekLabelledComboBox getSectorPulseComboBox() {
        if (ivjSectorPulseComboBox == null) {
            try {
                ivjSectorPulseComboBox = new TekLabelledComboBox();
                ivjSectorPulseComboBox.setName("SectorPulseComboBox");
                ivjSectorPulseComboBox.setTitle("Sector Pulse");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()){
                	ivjSectorPulseComboBox.setPreferredSize(new Dimension(123, 52));
                	ivjSectorPulseComboBox.setMaximumSize(new Dimension(123, 52));
                	ivjSectorPulseComboBox.setMinimumSize(new Dimension(123, 52));
                }
                ivjSectorPulseComboBox.setModel(new DefaultComboBoxModel(getSignalMapper().getChannels()));
                ivjSectorPulseComboBox.getComboBox().setSelectedItem(getSignalMapper().getSectorPulse().toUpperCase());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSectorPulseComboBox;
    }

    /**
     * Return the signalMapper property value.
     *
     * @return tek.dso.ddrive.control.SignalMapper
     */
    public SignalMapper getSignalMapper() {
        // Fetched from the registry on first use and then cached; if the lookup throws, the trace
        // is printed, null is returned and the next call tries again.
        try {
            if (ivjsignalMapper == null) {
            	ivjsignalMapper = DiskDriveModelRegistry.getRegistry().getSignalMapper();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ivjsignalMapper;
    }

    /**
     * handleException:  This method handles exceptions generated by the various
     * methods within this class.
     *
     * @param exception java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception) {

        // Errors are only printed to standard output and never rethrown, so the caller goes on as
        // if the step had worked.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * @param newEvent java.util.EventObject
     */
    public void indexPulseComboBox_ActionPerformed(
        java.util.EventObject newEvent) {
        // Reads the selection through the labelled box, not through the cached ComboBox4 field, so
        // it also works before connPtoP4SetTarget has run.
        getSignalMapper().setIndexPulse(
            (String) getIndexPulseComboBox().getComboBox().getSelectedItem());
    }

    /**
     * initConnections:  This method initializes the connections between graphical
     * components.
     *
     * @exception java.lang.Exception
     */
    private void initConnections() throws java.lang.Exception {
        // Property listeners go on first, so a later replacement of any inner combo re-points its
        // field. The four connPtoP calls then store the current inner combos and attach the action
        // listener to each.
        getReadSignalComboBox().addPropertyChangeListener(eventHandler);
        getSectorPulseComboBox().addPropertyChangeListener(eventHandler);
        getReadGateComboBox().addPropertyChangeListener(eventHandler);
        getIndexPulseComboBox().addPropertyChangeListener(eventHandler);
        // Runs after the boxes are built and their first selections made, so those selections are
        // not written back to the mapper.
        connPtoP1SetTarget();
        connPtoP2SetTarget();
        connPtoP3SetTarget();
        connPtoP4SetTarget();
    }

    /**
     * This method initializes this
     *
     * @return void
     */
    private void initialize() {
        try {
        	// Loads the mapper before any box is built, because every box takes its list and
        	// selection from it.
        	getSignalMapper();
            setName("InputChannelsPanel");
            // Default sizes; the XVGA branch below overrides all three.
            setPreferredSize(new Dimension(250, 190));
            setLayout(new GridBagLayout());
            setSize(250, 190);
            setMinimumSize(new Dimension(250, 170));
            if (ScopeInfo.getScopeInfo().isXVGADisplay()){
            	setSize(new Dimension(400, 247));
            	setPreferredSize(new Dimension(400, 247));
            	setMinimumSize(new Dimension(400, 221));
            }
            java.awt.GridBagConstraints constraintsLabelledPanel =
                new java.awt.GridBagConstraints();
            constraintsLabelledPanel.gridx = 0;
            constraintsLabelledPanel.gridy = 0;
            // The titled panel fills this whole panel, with a four-pixel margin on each side.
            constraintsLabelledPanel.fill = java.awt.GridBagConstraints.BOTH;
            constraintsLabelledPanel.weightx = 1.0;
            constraintsLabelledPanel.weighty = 1.0;
            constraintsLabelledPanel.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getLabelledPanel(), constraintsLabelledPanel);
            // Comes last in the try, after every box exists and shows the mapper's values.
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        // Sits outside the try, so the panel listens to the mapper even if layout or wiring
        // failed; a null mapper makes this line throw out of the constructor.
        getSignalMapper().addPropertyChangeListener(this);
    }

    /**
     * main entrypoint - starts the part when it is run as an application
     *
     * @param args java.lang.String[]
     */
    public static void main(java.lang.String[] args) {
        try {
            new PhoenixLookAndFeel();
            JFrame frame = new javax.swing.JFrame();
            InputChannelsPanel aInputChannelsPanel;
            aInputChannelsPanel = new InputChannelsPanel();
            frame.setContentPane(aInputChannelsPanel);
            // The frame takes the size set in initialize: 250 by 190, or 400 by 247 on an XVGA
            // display.
            frame.setSize(aInputChannelsPanel.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    // Closing the window ends the JVM.
                    System.exit(0);
                };
            });
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println(
                "Exception occurred in main() of javax.swing.JPanel");
            exception.printStackTrace(System.out);
        }
    }

    private void processReadGateChange(java.beans.PropertyChangeEvent evt) {
    }

    /**
     * Updates the combo box selections when the signal mapper changes.
     */
    public void propertyChange(java.beans.PropertyChangeEvent evt) {
        // Each branch matches one mapper property name, selects the new value in one box and
        // returns. Values are used as given, without the upper-casing the box getters apply. When
        // the value is in the list, JComboBox.setSelectedItem also fires an action event, so the
        // value is written back to the mapper through EventHandler. A non-String new value throws
        // ClassCastException.
        if (evt.getPropertyName().equals("readSignal")) {
            getReadSignalComboBox().getComboBox().setSelectedItem((String) evt.getNewValue());
            return;
        }
        if (evt.getPropertyName().equals("sectorPulse")) {
            getSectorPulseComboBox().getComboBox().setSelectedItem((String) evt.getNewValue());
            return;
        }
        if (evt.getPropertyName().equals("indexPulse")) {
            getIndexPulseComboBox().getComboBox().setSelectedItem((String) evt.getNewValue());
            return;
        }
        if (evt.getPropertyName().equals("readGate")) {
            getReadGateComboBox().getComboBox().setSelectedItem((String) evt.getNewValue());
            return;
        }
    }

    /**
     * @param newEvent java.util.EventObject
     */
    public void readGateComboBox_ActionPerformed(
        java.util.EventObject newEvent) {
        // Reads through the labelled box rather than the cached ComboBox3 field.
        getSignalMapper().setReadGate((String) getReadGateComboBox().getComboBox().getSelectedItem());
    }

    /**
     * @param newEvent java.util.EventObject
     */
    public void readSignalComboBox_ActionPerformed(
        java.util.EventObject newEvent) {
        // Reads through the labelled box rather than the cached ComboBox1 field.
        getSignalMapper().setReadSignal((String) getReadSignalComboBox().getComboBox().getSelectedItem());
    }

    /**
     * @param newEvent java.util.EventObject
     */
    public void sectorPulseComboBox_ActionPerformed(
        java.util.EventObject newEvent) {
        // Reads through the labelled box rather than the cached ComboBox2 field.
        getSignalMapper().setSectorPulse((String) getSectorPulseComboBox().getComboBox().getSelectedItem());
    }

    /**
     * Set the ComboBox1 to a new value.
     *
     * @param newValue javax.swing.JComboBox
     */
    private void setComboBox1(JComboBox newValue) {
        // Setting the same combo again does nothing, so the listener is never added twice.
        // Remove-then-add moves eventHandler to the new combo, so the old one stops updating the
        // mapper. Null empties the field and leaves no combo attached.
        if (ivjComboBox1 != newValue) {
            try {
                if (ivjComboBox1 != null)
                    ivjComboBox1.removeActionListener(eventHandler);
                ivjComboBox1 = newValue;
                if (ivjComboBox1 != null)
                    ivjComboBox1.addActionListener(eventHandler);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
    }

    /**
     * Set the ComboBox2 to a new value.
     *
     * @param newValue javax.swing.JComboBox
     */
    private void setComboBox2(JComboBox newValue) {
        // Same listener move as setComboBox1, for the sector pulse combo.
        if (ivjComboBox2 != newValue) {
            try {
                if (ivjComboBox2 != null)
                    ivjComboBox2.removeActionListener(eventHandler);
                ivjComboBox2 = newValue;
                if (ivjComboBox2 != null)
                    ivjComboBox2.addActionListener(eventHandler);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
    }

    /**
     * Set the ComboBox3 to a new value.
     *
     * @param newValue javax.swing.JComboBox
     */
    private void setComboBox3(JComboBox newValue) {
        // Same listener move as setComboBox1, for the read gate combo.
        if (ivjComboBox3 != newValue) {
            try {
                if (ivjComboBox3 != null)
                    ivjComboBox3.removeActionListener(eventHandler);
                ivjComboBox3 = newValue;
                if (ivjComboBox3 != null)
                    ivjComboBox3.addActionListener(eventHandler);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
    }

    /**
     * Set the ComboBox4 to a new value.
     *
     * @param newValue javax.swing.JComboBox
     */
    private void setComboBox4(JComboBox newValue) {
        // Same listener move as setComboBox1, for the index pulse combo.
        if (ivjComboBox4 != newValue) {
            try {
                if (ivjComboBox4 != null)
                    ivjComboBox4.removeActionListener(eventHandler);
                ivjComboBox4 = newValue;
                if (ivjComboBox4 != null)
                    ivjComboBox4.addActionListener(eventHandler);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
    }

    /**
     * Enables or disables this panel and its child components.
     *
     * @param value boolean
     */
    public void setEnabled(boolean value) {
        // Only direct children get the flag, and here that is the titled panel; whether the four
        // boxes follow depends on TekLabelledPanel.
        super.setEnabled(value);
        Component components[] = getComponents();
        for (int i = 0; i < components.length; i++) {
            components[i].setEnabled(value);
        }
    }

    /**
     * Set the signalMapper to a new value.
     *
     * @param newValue tek.dso.ddrive.control.SignalMapper
     */
    public void setSignalMapper(SignalMapper newValue) {
        // Only a different mapper replaces the field and fires "signalMapper". The old value comes
        // from getSignalMapper, so if the field was still null, the registry mapper is fetched and
        // reported as the old value.
        if (ivjsignalMapper != newValue) {
            try {
                SignalMapper oldValue = getSignalMapper();
                ivjsignalMapper = newValue;
                firePropertyChange("signalMapper", oldValue, newValue);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        // Runs even when the mapper did not change, re-selecting its four values without
        // upper-casing. Each selection that matches an entry fires an action event that writes the
        // value back to the mapper.
        getReadSignalComboBox().getComboBox().setSelectedItem(getSignalMapper().getReadSignal());
        getReadGateComboBox().getComboBox().setSelectedItem(getSignalMapper().getReadGate());
        getSectorPulseComboBox().getComboBox().setSelectedItem(getSignalMapper().getSectorPulse());
        getIndexPulseComboBox().getComboBox().setSelectedItem(getSignalMapper().getIndexPulse());
    }
}
