/*
 * Lets the user pick one of eight TAA and PW50 measurement algorithms with toggle buttons, and
 * keeps the buttons in step with a DiskDriveMeasurement. A click reaches the shared
 * IvjEventHandler, which passes it through a connEtoC wrapper to buttonActionPerformed; that
 * method caches the chosen name and asks the measurement to select the algorithm with that name.
 * In the other direction, propertyChange listens on the measurement and selects the button that
 * the name-to-button map holds for the measurement's algorithm name. Components are built lazily
 * by their getters, and the no-argument constructor lays them out and wires the listeners.
 * setDiskDriveMeasurement must be called before clicks have any effect; until then a click ends in
 * a printed exception.
 */
package tek.apps.dso.ddrive.ui;

import javax.swing.JLabel;

import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekToggleButton;
import tek.util.Sequencer;
import tek.util.swing.DisplaySizeMapper;

/**
 * Select the TAA/PW50 Snapshot measurements using this panel.
 * 
 */
public class TaaPw50MeasSelectPanel
        extends javax.swing.JPanel
        implements java.beans.PropertyChangeListener {
    /**
     * The eight algorithm buttons; each is created on the first call to its getter and reused
     * after that, and the rest of this class reads them through the getters.
     */
    private TekToggleButton ivjPWMinusToggleButton = null;
    private TekToggleButton ivjPWPlusToggleButton = null;
    private TekToggleButton ivjPWSnapToggleButton = null;
    private TekToggleButton ivjPWToggleButton = null;
    private TekToggleButton ivjTAAMinusToggleButton = null;
    private TekToggleButton ivjTAAPlusToggleButton = null;
    private TekToggleButton ivjTAASnapToggleButton = null;
    private TekToggleButton ivjTAAToggleButton = null;
    /**
     * Inner labelled panel titled Select Measurement that holds the eight buttons in a two-column
     * grid.
     */
    private TekLabelledPanel ivjJPanel1 = null;
    /**
     * Panel placed to the right of the button panel, in grid cell (2,1) of this panel.
     */
    private tek.apps.dso.ddrive.ui.DiskDriveLimitTestPanel
            ivjDiskDriveLimitTestPanel = null;
    /**
     * Null until getButtonArray first fills it in a fixed order.
     */
    private TekToggleButton[] buttonArray;

    /**
     * Single listener shared by all eight buttons. It finds the button by comparing the event
     * source with the instance each getter returns, then forwards to the matching connEtoC method;
     * the checks are separate ifs, but the buttons are distinct objects, so at most one matches.
     */
    class IvjEventHandler
            implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == TaaPw50MeasSelectPanel.this.getTAAToggleButton())
                connEtoC1(e);
            if (e.getSource() == TaaPw50MeasSelectPanel.this.getPWToggleButton())
                connEtoC2(e);
            if (e.getSource() == TaaPw50MeasSelectPanel.this.getTAAPlusToggleButton())
                connEtoC3(e);
            if (e.getSource() == TaaPw50MeasSelectPanel.this.getTAAMinusToggleButton())
                connEtoC4(e);
            if (e.getSource() == TaaPw50MeasSelectPanel.this.getPWPlusToggleButton())
                connEtoC5(e);
            if (e.getSource() == TaaPw50MeasSelectPanel.this.getPWMinusToggleButton())
                connEtoC6(e);
            if (e.getSource() == TaaPw50MeasSelectPanel.this.getTAASnapToggleButton())
                connEtoC7(e);
            if (e.getSource() == TaaPw50MeasSelectPanel.this.getPWSnapToggleButton())
                connEtoC8(e);
        };
    };

    /**
     * Initialized when the instance is created, before the constructor body runs initialize, so it
     * is non-null when initConnections registers it on the buttons.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JLabel ivjPanelLabel = null;
    /**
     * Measurement this panel drives and listens to; null until setDiskDriveMeasurement is called,
     * and each button click and each measurement property event dereferences it.
     */
    private tek.dso.meas.ddrive.DiskDriveMeasurement diskDriveMeasurement;
    /**
     * Maps each algorithm name to its button; built lazily by getButtonHashMap and used by
     * propertyChange to find the button to select.
     */
    private java.util.HashMap buttonHashMap;
    /**
     * Last algorithm name selected by a click or taken from the measurement; propertyChange
     * compares against it before selecting a button.
     */
    private String currentAlgorithmName;

    /**
     * The only constructor that calls initialize, so only a panel built this way has its children
     * created, laid out and wired.
     */
    public TaaPw50MeasSelectPanel() {
        super();
        initialize();
    }

    /**
     * @param layout java.awt.LayoutManager
     */
    public TaaPw50MeasSelectPanel(java.awt.LayoutManager layout) {
        // No initialize call follows here or in the two constructors below, so such a panel has no
        // children and no button listeners unless something else adds them.
        super(layout);
    }

    /**
     * @param layout java.awt.LayoutManager
     * @param isDoubleBuffered boolean
     */
    public TaaPw50MeasSelectPanel(java.awt.LayoutManager layout,
            boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    /**
     * @param isDoubleBuffered boolean
     */
    public TaaPw50MeasSelectPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    /**
     * Method to handle events for the ActionListener interface.
     * 
     */
    public void buttonActionPerformed(java.awt.event.ActionEvent e) {
        // user code begin {1}
        // these algorithm names are used by the measurement object
        // to look up the correct algorithm object
        if (e.getSource() == this.getTAAToggleButton()) {
            // The cached name is set before selectAlgorithmNamed, so the cache already holds the
            // new name during any property event the selection may fire. If no measurement is set,
            // the next call throws NullPointerException, which the calling connEtoC wrapper
            // catches and prints; the cache still keeps the new name.
            setCurrentAlgorithmName("TAA");
            // The same string is a key in getButtonHashMap, so a name changed here must also
            // change there, or propertyChange can no longer map it back to this button.
            getDiskDriveMeasurement().selectAlgorithmNamed("TAA");
        } else if (e.getSource() == this.getTAAPlusToggleButton()) {
            setCurrentAlgorithmName("TAA+");
            getDiskDriveMeasurement().selectAlgorithmNamed("TAA+");
        } else if (e.getSource() == this.getTAAMinusToggleButton()) {
            setCurrentAlgorithmName("TAA-");
            getDiskDriveMeasurement().selectAlgorithmNamed("TAA-");
        } else if (e.getSource() == this.getTAASnapToggleButton()) {
            // The button's caption is TAA S or a two-part TAA and Snapshot text, but the algorithm
            // name passed on is the full Snapshot TAA string.
            setCurrentAlgorithmName("Snapshot TAA");
            getDiskDriveMeasurement().selectAlgorithmNamed("Snapshot TAA");
        } else if (e.getSource() == this.getPWToggleButton()) {
            setCurrentAlgorithmName("PW50");
            getDiskDriveMeasurement().selectAlgorithmNamed("PW50");
        } else if (e.getSource() == this.getPWPlusToggleButton()) {
            setCurrentAlgorithmName("PW50+");
            getDiskDriveMeasurement().selectAlgorithmNamed("PW50+");
        } else if (e.getSource() == this.getPWMinusToggleButton()) {
            setCurrentAlgorithmName("PW50-");
            getDiskDriveMeasurement().selectAlgorithmNamed("PW50-");
        } else if (e.getSource() == this.getPWSnapToggleButton()) {
            setCurrentAlgorithmName("Snapshot PW50");
            getDiskDriveMeasurement().selectAlgorithmNamed("Snapshot PW50");
        }
        // user code end
    }

    /**
     * connEtoC1: (TAAToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
     * --> TaaPw50MeasSelectPanel.buttonActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * 
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1) {
        // Runs the shared dispatcher inside a catch of Throwable, so any failure during a click,
        // including a missing measurement, is printed by handleException and does not propagate to
        // the Swing event thread.
        try {
            this.buttonActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC2: (PWToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
     * --> TaaPw50MeasSelectPanel.buttonActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * 
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC2(java.awt.event.ActionEvent arg1) {
        // Same wrapper as connEtoC1; buttonActionPerformed checks the source again itself, so the
        // eight wrappers behave alike.
        try {
            this.buttonActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC3: (TAAPlusToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
     * --> TaaPw50MeasSelectPanel.buttonActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * 
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC3(java.awt.event.ActionEvent arg1) {
        try {
            this.buttonActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC4: (TAAMinusToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
     * --> TaaPw50MeasSelectPanel.buttonActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * 
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC4(java.awt.event.ActionEvent arg1) {
        try {
            this.buttonActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC5: (PWPlusToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
     * --> TaaPw50MeasSelectPanel.buttonActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * 
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC5(java.awt.event.ActionEvent arg1) {
        try {
            this.buttonActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC6: (PWMinusToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
     * --> TaaPw50MeasSelectPanel.buttonActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * 
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC6(java.awt.event.ActionEvent arg1) {
        try {
            this.buttonActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC7: (TAASnapToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
     * --> TaaPw50MeasSelectPanel.buttonActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * 
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC7(java.awt.event.ActionEvent arg1) {
        try {
            this.buttonActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * connEtoC8: (PWSnapToggleButton.action.actionPerformed(java.awt.event.ActionEvent)
     * --> TaaPw50MeasSelectPanel.buttonActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * 
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC8(java.awt.event.ActionEvent arg1) {
        try {
            this.buttonActionPerformed(arg1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Return an array of TekToggleButtons that are used to select between measurements
     * 
     * @return
     */
    public TekToggleButton[] getButtonArray() {
        // Built once. The index order is PW50-, PW50+, PW50 Snapshot, PW50, TAA-, TAA+, TAA
        // Snapshot, TAA, which differs from both the grid order and the name map, so a caller that
        // indexes into it depends on this order. The field itself is returned, so any change a
        // caller makes to the array is seen by later calls.
        if (buttonArray == null) {
            buttonArray = new TekToggleButton[8];
            buttonArray[0] = getPWMinusToggleButton();
            buttonArray[1] = getPWPlusToggleButton();
            buttonArray[2] = getPWSnapToggleButton();
            buttonArray[3] = getPWToggleButton();
            buttonArray[4] = getTAAMinusToggleButton();
            buttonArray[5] = getTAAPlusToggleButton();
            buttonArray[6] = getTAASnapToggleButton();
            buttonArray[7] = getTAAToggleButton();
        }
        return buttonArray;
    }

    /**
     * Returns a HashMap with TekToggleButtons as objects for algorithm name keys
     * 
     * @return
     */
    private java.util.HashMap getButtonHashMap() {
        // Keys must equal exactly the strings buttonActionPerformed passes to selectAlgorithmNamed
        // and the names the measurement reports. String keys are matched exactly and
        // case-sensitively, so a reported name such as taa+ finds no button.
        if (buttonHashMap == null) {
            buttonHashMap = new java.util.HashMap();
            buttonHashMap.put("TAA", getTAAToggleButton());
            buttonHashMap.put("TAA+", getTAAPlusToggleButton());
            buttonHashMap.put("TAA-", getTAAMinusToggleButton());
            buttonHashMap.put("Snapshot TAA", getTAASnapToggleButton());
            buttonHashMap.put("PW50", getPWToggleButton());
            buttonHashMap.put("PW50+", getPWPlusToggleButton());
            buttonHashMap.put("PW50-", getPWMinusToggleButton());
            buttonHashMap.put("Snapshot PW50", getPWSnapToggleButton());
        }
        return buttonHashMap;
    }

    /**
     * Returns the current algorithm name for this measurement set
     * 
     * @return
     */
    private String getCurrentAlgorithmName() {
        // Falls back to the measurement's own name when nothing is cached or the cache is empty,
        // and stores it; with no measurement set, this throws NullPointerException.
        if ((currentAlgorithmName == null) || currentAlgorithmName.equals("")) {
            currentAlgorithmName =
                    getDiskDriveMeasurement().getAlgorithmName();
        }
        return currentAlgorithmName;
    }

    /**
     * Return the DiskDriveLimitTestPanel property value.
     * 
     * @return tek.apps.dso.ddrive.ui.DiskDriveLimitTestPanel
     */
    private tek.apps.dso.ddrive.ui.DiskDriveLimitTestPanel getDiskDriveLimitTestPanel() {
        if (ivjDiskDriveLimitTestPanel == null) {
            try {
                ivjDiskDriveLimitTestPanel =
                        new tek.apps.dso.ddrive.ui.DiskDriveLimitTestPanel();
                ivjDiskDriveLimitTestPanel.setName("DiskDriveLimitTestPanel");
                // user code begin {1}
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    // The field is assigned before this call, so when mapToXGA asks for this panel
                    // again the getter returns it instead of recursing. Every getter that calls
                    // mapToXGA keeps the same order. If construction throws, handleException
                    // prints the error and the getter returns whatever the field holds, possibly
                    // null.
                    mapToXGA();
                }
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjDiskDriveLimitTestPanel;
    }

    /**
     * Returns the DiskDriveMeasurement object
     * 
     * @return
     */
    public DiskDriveMeasurement getDiskDriveMeasurement() {
        return diskDriveMeasurement;
    }

    /**
     * Return the JPanel1 property value.
     * 
     * @return tek.swing.support.TekLabelledPanel
     */
    private TekLabelledPanel getJPanel1() {
        if (ivjJPanel1 == null) {
            try {
                ivjJPanel1 = new TekLabelledPanel();
                ivjJPanel1.setName("JPanel1");
                ivjJPanel1
                    .setLayout(new java.awt.GridBagLayout());
                ivjJPanel1.setTitle("Select Measurement");
                // user code begin {1}
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    // This runs before any button is added. mapToXGA may create the buttons and
                    // the other lazy components itself, since each getter it calls builds its
                    // component on first use.
                    mapToXGA();
                }
                // Grid inside the button panel: TAA, TAA+, TAA- and TAA Snapshot fill column 0,
                // rows 0 to 3, and the PW50 variants fill column 1 in the same row order, each
                // with a 4-pixel inset on every side.
                java.awt.GridBagConstraints constraintsTAAToggleButton =
                        new java.awt.GridBagConstraints();
                constraintsTAAToggleButton.gridx = 0;
                constraintsTAAToggleButton.gridy = 0;
                constraintsTAAToggleButton.insets =
                        new java.awt.Insets(4, 4, 4, 4);
                // getJPanel1 returns the field assigned above, so this adds to the panel being
                // built rather than starting a new one.
                getJPanel1().add(getTAAToggleButton(),
                    constraintsTAAToggleButton);

                java.awt.GridBagConstraints constraintsTAAPlusToggleButton =
                        new java.awt.GridBagConstraints();
                constraintsTAAPlusToggleButton.gridx = 0;
                constraintsTAAPlusToggleButton.gridy = 1;
                constraintsTAAPlusToggleButton.insets =
                        new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getTAAPlusToggleButton(),
                    constraintsTAAPlusToggleButton);

                java.awt.GridBagConstraints constraintsTAAMinusToggleButton =
                        new java.awt.GridBagConstraints();
                constraintsTAAMinusToggleButton.gridx = 0;
                constraintsTAAMinusToggleButton.gridy = 2;
                constraintsTAAMinusToggleButton.insets =
                        new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getTAAMinusToggleButton(),
                    constraintsTAAMinusToggleButton);

                java.awt.GridBagConstraints constraintsTAASnapToggleButton =
                        new java.awt.GridBagConstraints();
                constraintsTAASnapToggleButton.gridx = 0;
                constraintsTAASnapToggleButton.gridy = 3;
                constraintsTAASnapToggleButton.insets =
                        new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getTAASnapToggleButton(),
                    constraintsTAASnapToggleButton);

                java.awt.GridBagConstraints constraintsPWToggleButton =
                        new java.awt.GridBagConstraints();
                constraintsPWToggleButton.gridx = 1;
                constraintsPWToggleButton.gridy = 0;
                constraintsPWToggleButton.insets =
                        new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getPWToggleButton(),
                    constraintsPWToggleButton);

                java.awt.GridBagConstraints constraintsPWPlusToggleButton =
                        new java.awt.GridBagConstraints();
                constraintsPWPlusToggleButton.gridx = 1;
                constraintsPWPlusToggleButton.gridy = 1;
                constraintsPWPlusToggleButton.insets =
                        new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getPWPlusToggleButton(),
                    constraintsPWPlusToggleButton);

                java.awt.GridBagConstraints constraintsPWMinusToggleButton =
                        new java.awt.GridBagConstraints();
                constraintsPWMinusToggleButton.gridx = 1;
                constraintsPWMinusToggleButton.gridy = 2;
                constraintsPWMinusToggleButton.insets =
                        new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getPWMinusToggleButton(),
                    constraintsPWMinusToggleButton);

                java.awt.GridBagConstraints constraintsPWSnapToggleButton =
                        new java.awt.GridBagConstraints();
                constraintsPWSnapToggleButton.gridx = 1;
                constraintsPWSnapToggleButton.gridy = 3;
                constraintsPWSnapToggleButton.insets =
                        new java.awt.Insets(4, 4, 4, 4);
                getJPanel1().add(getPWSnapToggleButton(),
                    constraintsPWSnapToggleButton);
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJPanel1;
    }

    /**
     * Return the PanelLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getPanelLabel() {
        if (ivjPanelLabel == null) {
            try {
                ivjPanelLabel = new JLabel();
                ivjPanelLabel.setName("PanelLabel");
                ivjPanelLabel.setText("TAA/PW50 Measurements");
                // user code begin {1}
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    mapToXGA();
                }
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPanelLabel;
    }

    /**
     * Return the PWMinusToggleButton property value.
     * 
     * @return tek.swing.support.TekToggleButton
     */
    private TekToggleButton getPWMinusToggleButton() {
        if (ivjPWMinusToggleButton == null) {
            try {
                // The caption and tooltip are only what the user sees; buttonActionPerformed and
                // IvjEventHandler identify the button by object identity, not by this text.
                ivjPWMinusToggleButton = new TekToggleButton();
                ivjPWMinusToggleButton.setName("PWMinusToggleButton");
                ivjPWMinusToggleButton.setToolTipText("Pulse Width at 50% Minus");
                ivjPWMinusToggleButton.setText("PW50-");
                // user code begin {1}
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    mapToXGA();
                }
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPWMinusToggleButton;
    }

    /**
     * Return the PWPlusToggleButton property value.
     * 
     * @return tek.swing.support.TekToggleButton
     */
    private TekToggleButton getPWPlusToggleButton() {
        if (ivjPWPlusToggleButton == null) {
            try {
                ivjPWPlusToggleButton = new TekToggleButton();
                ivjPWPlusToggleButton.setName("PWPlusToggleButton");
                ivjPWPlusToggleButton.setToolTipText("Pulse Width at 50% Plus");
                ivjPWPlusToggleButton.setText("PW50+");
                // user code begin {1}
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                }
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPWPlusToggleButton;
    }

    /**
     * Return the PWSnapToggleButton property value.
     * 
     * @return tek.swing.support.TekToggleButton
     */
    private TekToggleButton getPWSnapToggleButton() {
        if (ivjPWSnapToggleButton == null) {
            try {
                ivjPWSnapToggleButton = new TekToggleButton();
                ivjPWSnapToggleButton.setName("PWSnapToggleButton");
                ivjPWSnapToggleButton
                    .setToolTipText("Pulse Width at 50% Snapshot");
                ivjPWSnapToggleButton.setText("PW50 S");
                // user code begin {1}
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    mapToXGA();
                }
                // Replaces the single caption set above with the two-argument TekToggleButton form
                // after mapToXGA has run; if anything before this line throws, the button keeps
                // the PW50 S caption.
                ivjPWSnapToggleButton.setText("PW50", "Snapshot");
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPWSnapToggleButton;
    }

    /**
     * Return the PWToggleButton property value.
     * 
     * @return tek.swing.support.TekToggleButton
     */
    private TekToggleButton getPWToggleButton() {
        if (ivjPWToggleButton == null) {
            try {
                ivjPWToggleButton = new TekToggleButton();
                ivjPWToggleButton.setName("PWToggleButton");
                ivjPWToggleButton.setToolTipText("Pulse Width at 50%");
                ivjPWToggleButton.setText("PW50");
                // user code begin {1}
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    mapToXGA();
                }
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPWToggleButton;
    }

    /**
     * Return the TAAMinusToggleButton property value.
     * 
     * @return tek.swing.support.TekToggleButton
     */
    private TekToggleButton getTAAMinusToggleButton() {
        if (ivjTAAMinusToggleButton == null) {
            try {
                ivjTAAMinusToggleButton = new TekToggleButton();
                ivjTAAMinusToggleButton.setName("TAAMinusToggleButton");
                ivjTAAMinusToggleButton
                    .setToolTipText("Track Average Amplitude Minus");
                ivjTAAMinusToggleButton.setText("TAA-");
                // user code begin {1}
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    mapToXGA();
                }
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTAAMinusToggleButton;
    }

    /**
     * Return the TAAPlusToggleButton property value.
     * 
     * @return tek.swing.support.TekToggleButton
     */
    private TekToggleButton getTAAPlusToggleButton() {
        if (ivjTAAPlusToggleButton == null) {
            try {
                ivjTAAPlusToggleButton = new TekToggleButton();
                ivjTAAPlusToggleButton.setName("TAAPlusToggleButton");
                ivjTAAPlusToggleButton
                    .setToolTipText("Track Average Amplitude Plus");
                ivjTAAPlusToggleButton.setText("TAA+");
                // user code begin {1}
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    mapToXGA();
                }
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTAAPlusToggleButton;
    }

    /**
     * Return the TAASnapToggleButton property value.
     * 
     * @return tek.swing.support.TekToggleButton
     */
    private TekToggleButton getTAASnapToggleButton() {
        if (ivjTAASnapToggleButton == null) {
            try {
                ivjTAASnapToggleButton = new TekToggleButton();
                ivjTAASnapToggleButton.setName("TAASnapToggleButton");
                ivjTAASnapToggleButton
                    .setToolTipText("Track Average Amplitude Snapshot");
                ivjTAASnapToggleButton.setText("TAA S");
                // user code begin {1}
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    mapToXGA();
                }
                // Same caption replacement as the PW50 Snapshot button; on an earlier failure the
                // caption stays TAA S.
                ivjTAASnapToggleButton.setText("TAA", "Snapshot");
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTAASnapToggleButton;
    }

    /**
     * Return the TAAToggleButton property value.
     * 
     * @return tek.swing.support.TekToggleButton
     */
    private TekToggleButton getTAAToggleButton() {
        if (ivjTAAToggleButton == null) {
            try {
                ivjTAAToggleButton = new TekToggleButton();
                ivjTAAToggleButton.setName("TAAToggleButton");
                ivjTAAToggleButton.setToolTipText("Track Average Amplitude");
                // TAA starts selected, so the panel shows a choice before any measurement is
                // attached; propertyChange later selects the button for the measurement's own
                // algorithm.
                ivjTAAToggleButton.setSelected(true);
                ivjTAAToggleButton.setText("TAA");
                // user code begin {1}
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    mapToXGA();
                }
                // user code end
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTAAToggleButton;
    }

    /**
     * Called whenever the part throws an exception.
     * 
     * @param exception java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception) {
        // Prints and swallows. Every catch in this class except the one in main ends here, so
        // after a failure the panel goes on with whatever was built so far, and the report goes to
        // standard output.
        System.out
            .println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * Initializes connections
     */
    private void initConnections()
            throws java.lang.Exception {
        // Registers the one handler on all eight buttons. initialize calls this last, so these
        // getters return the instances already laid out.
        this.getTAAToggleButton().addActionListener(ivjEventHandler);
        this.getPWToggleButton().addActionListener(ivjEventHandler);
        this.getTAAPlusToggleButton().addActionListener(ivjEventHandler);
        this.getTAAMinusToggleButton().addActionListener(ivjEventHandler);
        this.getPWPlusToggleButton().addActionListener(ivjEventHandler);
        this.getPWMinusToggleButton().addActionListener(ivjEventHandler);
        this.getTAASnapToggleButton().addActionListener(ivjEventHandler);
        this.getPWSnapToggleButton().addActionListener(ivjEventHandler);
    }

    /**
     * Initializes the user interface
     */
    private void initialize() {
        try {
            this.setName("TaaPw50MeasSelectPanel");
            // The base size is 524 by 209 in VGA terms, with a minimum height of 170; on an XVGA
            // display mapToXGA below rescales these same numbers.
            this.setPreferredSize(new java.awt.Dimension(524, 209));
            this
                .setLayout(new java.awt.GridBagLayout());
            this.setSize(524, 209);
            this.setMinimumSize(new java.awt.Dimension(524, 170));
            // user code begin {1}
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                // Runs before any child is added. Through the lazy getters it builds every child
                // at this point, so on an XVGA display the add calls below reuse those instances.
                mapToXGA();
            }

            // Outer grid: the label sits at row 0 spanning columns 0 and 1, the button panel at
            // column 1 of row 1 and the limit panel at column 2 of row 1. Both panels take equal
            // shares of extra space through weight 1 and keep a 4-pixel bottom inset; column 0 of
            // row 1 is left empty.
            java.awt.GridBagConstraints constraintsJPanel1 =
                    new java.awt.GridBagConstraints();
            constraintsJPanel1.gridx = 1;
            constraintsJPanel1.gridy = 1;
            constraintsJPanel1.weightx = 1.0d;
            constraintsJPanel1.weighty = 1.0d;
            constraintsJPanel1.insets = new java.awt.Insets(0, 0, 4, 0);
            this.add(getJPanel1(), constraintsJPanel1);

            java.awt.GridBagConstraints constraintsDiskDriveLimitTestPanel =
                    new java.awt.GridBagConstraints();
            constraintsDiskDriveLimitTestPanel.gridx = 2;
            constraintsDiskDriveLimitTestPanel.gridy = 1;
            constraintsDiskDriveLimitTestPanel.weightx = 1.0d;
            constraintsDiskDriveLimitTestPanel.weighty = 1.0d;
            constraintsDiskDriveLimitTestPanel.insets =
                    new java.awt.Insets(0, 0, 4, 0);
            this.add(getDiskDriveLimitTestPanel(),
                constraintsDiskDriveLimitTestPanel);

            java.awt.GridBagConstraints constraintsPanelLabel =
                    new java.awt.GridBagConstraints();
            constraintsPanelLabel.gridx = 0;
            constraintsPanelLabel.gridy = 0;
            constraintsPanelLabel.gridwidth = 2;
            constraintsPanelLabel.anchor = java.awt.GridBagConstraints.WEST;
            constraintsPanelLabel.insets = new java.awt.Insets(4, 4, 4, 4);
            this.add(getPanelLabel(), constraintsPanelLabel);
            // user code end
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            // A failure here, including one from initConnections, is printed and the constructor
            // still returns, possibly with some buttons not yet wired.
            handleException(ivjExc);
        }
    }

    /**
     * Main entrypoint - starts the part when it is run as an application
     * 
     * @param args java.lang.String[]
     */
    public static void main(java.lang.String[] args) {
        // Standalone preview: installs the Phoenix look and feel, shows a new panel in a frame and
        // exits the JVM when the window closes. No measurement is set, so clicking a button only
        // prints an exception.
        try {
            javax.swing.UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
            javax.swing.JFrame frame = new javax.swing.JFrame();
            TaaPw50MeasSelectPanel aTaaPw50MeasSelectPanel =
                    new TaaPw50MeasSelectPanel();
            frame.setContentPane(aTaaPw50MeasSelectPanel);
            // The frame takes the panel's current size, 524 by 209 from initialize, or the mapped
            // size on an XVGA display.
            frame.setSize(aTaaPw50MeasSelectPanel.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                };
            });
            frame.setVisible(true);
        } catch (java.lang.Throwable exception) {
            System.err
                .println("Exception occurred in main() of tek.swing.support.TekLabelledPanel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * @param evt Property change event coming from some other object
     *        that we are listening to
     */
    public void propertyChange(
            java.beans.PropertyChangeEvent evt) {
        // Only the measurement and sequencerMode property names are handled, and any other name is
        // ignored; a null property name throws NullPointerException on this call. For measurement,
        // a button is selected only when the measurement's name is not the same String reference
        // as the cached name and is a key of the button map. For example, a reported name of PW50+
        // selects the PW50+ button and caches PW50+, while a name missing from the map changes
        // nothing.
        if (evt.getPropertyName().equals("measurement")) {
            // user code begin {5}
            if ((this.currentAlgorithmName != getDiskDriveMeasurement()
                .getAlgorithmName())
                    && getButtonHashMap().containsKey(getDiskDriveMeasurement()
                        .getAlgorithmName())) {
                ((TekToggleButton)getButtonHashMap().get(getDiskDriveMeasurement()
                    .getAlgorithmName())).setSelected(true);
                // Caching the reported name means a later event that carries the same reference
                // skips the lookup.
                setCurrentAlgorithmName(getDiskDriveMeasurement()
                    .getAlgorithmName());
            }
            // user code end
        } else if (evt.getPropertyName().equals("sequencerMode")) {
            // user code begin {6}
            Sequencer seq;
            // The cast requires the event source to be a Sequencer; any other source throws
            // ClassCastException, which is not caught in this method.
            seq = (Sequencer)evt.getSource();
            if (seq.getSequencingMode().equalsIgnoreCase("")) {

            }
            // user code end
        }
    }

    /**
     * Sets the buttonArray.
     * 
     * @param newButtonArray The buttonArray to set
     */
    private void setButtonArray(tek.swing.support.TekToggleButton[] newButtonArray) {
        // Replacing the array changes what getButtonArray returns; null makes the next call
        // rebuild the default eight-button order.
        buttonArray = newButtonArray;
    }

    /**
     * Sets the buttonHashMap.
     * 
     * @param newButtonHashMap The buttonHashMap to set
     */
    private void setButtonHashMap(java.util.HashMap newButtonHashMap) {
        // Replacing the map changes which names propertyChange can turn into button selections;
        // null makes the next lookup rebuild the default map.
        buttonHashMap = newButtonHashMap;
    }

    /**
     * Sets the currentAlgorithmName.
     * 
     * @param newCurrentAlgorithmName The currentAlgorithmName to set
     */
    private void setCurrentAlgorithmName(String newCurrentAlgorithmName) {
        // Only updates the cache; it neither selects a button nor notifies the measurement.
        currentAlgorithmName = newCurrentAlgorithmName;
    }

    /**
     * Sets the DiskDriveMeasurement and registers this
     * as a property change listener on the measurement.
     * 
     * @param newDiskDriveMeasurement tek.dso.meas.ddrive.DiskDriveMeasurement
     */
    public void setDiskDriveMeasurement(
            tek.dso.meas.ddrive.DiskDriveMeasurement newDiskDriveMeasurement) {
        // Passing the object already held does nothing, so repeated calls with one measurement
        // register this listener on it once.
        if (diskDriveMeasurement != newDiskDriveMeasurement) {
            try {
                if (diskDriveMeasurement != null)
                    diskDriveMeasurement.removePropertyChangeListener(this);
                // With null as the new value, the old listener is removed and the field becomes
                // null, then the add below throws NullPointerException, which is caught and
                // printed; the panel ends up detached from any measurement.
                diskDriveMeasurement = newDiskDriveMeasurement;
                diskDriveMeasurement.addPropertyChangeListener(this);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
    }

    /**
     * Enables/Disables this panel and all the components directly within it.
     * 
     * @param b     boolean
     */
    public void setEnabled(boolean b) {
        super.setEnabled(b);
        // getComponents returns only the direct children, which initialize makes the label, the
        // button panel and the limit panel. The eight buttons sit inside the button panel, so
        // whether they change depends on that panel's own setEnabled.
        java.awt.Component[] components = this.getComponents();
        for (int ii = 0; ii < components.length; ii++) {
            components[ii].setEnabled(b);
        }
    }

    /**
     * Rescales the panel and each child from fixed VGA-basis numbers through DisplaySizeMapper. On
     * an XVGA display it is called from initialize and from most lazy getters, so it runs many
     * times. Each getter it calls creates its component on first use, and each getter that calls
     * it stores its field first, so the nested calls stop once all components exist.
     */
    private void mapToXGA() {
        DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
        // The panel's own numbers match those in initialize: 524 by 209 for size and preferred
        // size, 524 by 170 for the minimum, and a 640 by 480 maximum.
        mapper.mapSizeVGAToXGA(this, 524, 209);
        // treat all panels as default
        mapper.mapPreferredSizeVGAToModifiedXGA(this, 524, 209);
        mapper.mapMaximumSizeVGAToModifiedXGA(this, 640, 480);
        mapper.mapMinimumSizeVGAToModifiedXGA(this, 524, 170);

        // Each of the eight buttons gets the same 51 by 34 preferred, maximum and minimum size,
        // which keeps every button the same size in both columns.
        mapper.mapPreferredSizeVGAToModifiedXGA(getTAAToggleButton(), 51, 34);
        mapper.mapMaximumSizeVGAToModifiedXGA(getTAAToggleButton(), 51, 34);
        mapper.mapMinimumSizeVGAToModifiedXGA(getTAAToggleButton(), 51, 34);

        mapper.mapPreferredSizeVGAToModifiedXGA(getTAASnapToggleButton(), 51, 34);
        mapper.mapMaximumSizeVGAToModifiedXGA(getTAASnapToggleButton(), 51, 34);
        mapper.mapMinimumSizeVGAToModifiedXGA(getTAASnapToggleButton(), 51, 34);

        mapper.mapPreferredSizeVGAToModifiedXGA(getTAAPlusToggleButton(), 51, 34);
        mapper.mapMaximumSizeVGAToModifiedXGA(getTAAPlusToggleButton(), 51, 34);
        mapper.mapMinimumSizeVGAToModifiedXGA(getTAAPlusToggleButton(), 51, 34);

        mapper.mapPreferredSizeVGAToModifiedXGA(getTAAMinusToggleButton(), 51, 34);
        mapper.mapMaximumSizeVGAToModifiedXGA(getTAAMinusToggleButton(), 51, 34);
        mapper.mapMinimumSizeVGAToModifiedXGA(getTAAMinusToggleButton(), 51, 34);

        mapper.mapPreferredSizeVGAToModifiedXGA(getPWToggleButton(), 51, 34);
        mapper.mapMaximumSizeVGAToModifiedXGA(getPWToggleButton(), 51, 34);
        mapper.mapMinimumSizeVGAToModifiedXGA(getPWToggleButton(), 51, 34);

        mapper.mapPreferredSizeVGAToModifiedXGA(getPWSnapToggleButton(), 51, 34);
        mapper.mapMaximumSizeVGAToModifiedXGA(getPWSnapToggleButton(), 51, 34);
        mapper.mapMinimumSizeVGAToModifiedXGA(getPWSnapToggleButton(), 51, 34);

        mapper.mapPreferredSizeVGAToModifiedXGA(getPWPlusToggleButton(), 51, 34);
        mapper.mapMaximumSizeVGAToModifiedXGA(getPWPlusToggleButton(), 51, 34);
        mapper.mapMinimumSizeVGAToModifiedXGA(getPWPlusToggleButton(), 51, 34);

        mapper.mapPreferredSizeVGAToModifiedXGA(getPWMinusToggleButton(), 51, 34);
        mapper.mapMaximumSizeVGAToModifiedXGA(getPWMinusToggleButton(), 51, 34);
        mapper.mapMinimumSizeVGAToModifiedXGA(getPWMinusToggleButton(), 51, 34);

        // The button panel's 158 by 183 also matches the last two of its bounds numbers, and the
        // same value fixes its preferred, maximum and minimum size.
        mapper.mapBoundsVGAToXGA(getPanelLabel(), 2, 5, 128, 14);
        mapper.mapBoundsVGAToXGA(getJPanel1(), 54, 28, 158, 183);
        mapper.mapPreferredSizeVGAToModifiedXGA(getJPanel1(), 158, 183);
        mapper.mapMaximumSizeVGAToModifiedXGA(getJPanel1(), 158, 183);
        mapper.mapMinimumSizeVGAToModifiedXGA(getJPanel1(), 158, 183);

        // The limit panel is fixed at 128 by 186 for preferred, maximum and minimum size, so it
        // does not grow with its grid weight.
        mapper.mapPreferredSizeVGAToModifiedXGA(getDiskDriveLimitTestPanel(), 128, 186);
        mapper.mapMaximumSizeVGAToModifiedXGA(getDiskDriveLimitTestPanel(), 128, 186);
        mapper.mapMinimumSizeVGAToModifiedXGA(getDiskDriveLimitTestPanel(), 128, 186);
    }
}
