/*
 * Builds the main panel of the disk drive measurement application. Construction shows a splash
 * window, fetches the disk measurement and sector sequencer from the model registry, selects the
 * TAA algorithm and subscribes this panel to property changes from both. It then builds the menu
 * bar, whose items swap which sub-panel is active. Each sub-panel is created by its getter on
 * first request and cached in a field, so the measurement must be set before the
 * measurement-select panels or the log statistics panel are first built. Later property events
 * keep the result logger bound to the current algorithm and enable the input and selection panels
 * only while the sequencer reports its ready state.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import tek.apps.dso.ddrive.DiskDriveApp;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SectorSequencer;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.swing.support.HelpLauncher;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekMenu;
import tek.swing.support.TekMenuItem;
import tek.swing.support.TekToggleButton;
import tek.util.swing.DisplaySizeMapper;
import tek.util.swing.TekAboutDialog;
import tek.util.swing.TekApplicationPanel;

/**
 * Main Panel of Disk Drive application. This panel allows measurements and
 * measurement selections to be made.
 *
 */
public class DiskDriveApplicationPanel extends TekApplicationPanel implements PropertyChangeListener {

    /**
     * Current measurement model; assign it through setDiskDriveMeasurement so the algorithm field
     * below stays in step with it.
     */
    private DiskDriveMeasurement ivjDiskDriveMeasurement;
    /**
     * Algorithm copied from the measurement's getMyAlgorithm when the measurement is set; a later
     * "measurement" event rebinds only the result logger and does not update this field.
     */
    private DiskDriveAlgorithm ivjDiskDriveAlgorithm;
    /**
     * Results panel, built on first request and shown by the Results menu item and by the start
     * toggle handler.
     */
    private DDMResultPanel viewComponent;

    private TaaPw50MeasSelectPanel taaMeasComponent;

    private NltsOtherMeasSelectPanel nltsMeasComponent;

    /**
     * Single group that holds the toggle buttons of both measurement-select panels, so at most one
     * measurement button is selected across the two panels.
     */
    private javax.swing.ButtonGroup ivjMeasButtonGroup = null;

    private Component inputsComponent;

    private Component filtersComponent;

    private Component generalComponent;

    private DiskDriveSplashPanel diskDriveSplashPanel;

    private Component plotComponent;

    private Component saveRecallComponent;

    private DdmResultLogStatistics dataLoggingControlPanel;

    /**
     * Sector sequencer taken from the registry on first access; initialize subscribes this panel
     * to its state changes.
     */
    private SectorSequencer sequencer;

    /**
     * About dialog built on first call to getAboutDialog and reused afterwards.
     */
    protected TekAboutDialog aboutDialog;

    private static Properties versionProperties = null;

    /**
     * Splash window that lives only while initialize runs; it is hidden and dropped at the end of
     * that method.
     */
    private javax.swing.JWindow win;

    /**
     * No arg constructor; builds the panel and its menus.
     */
    public DiskDriveApplicationPanel() {
        super();
        // Only the no-arg constructor runs initialize, so only it shows the splash, wires the
        // model and builds the menus.
        initialize();
    }

    /**
     * Creates a new DiskDriveApplicationPanel with the layout provided.
     *
     * @param layout A valid java.awt.LayoutManager object.
     */
    public DiskDriveApplicationPanel(LayoutManager layout) {
        // Passes the layout to the superclass only; initialize is not run here, so no model wiring
        // or menus are set up and every cached sub-panel starts empty.
        super(layout);
    }

    /**
     * DiskDriveApplicationPanel constructor. This constructor controls the
     * double buffering of DiskDriveApplicationPanel.
     *
     * @param layout A valid java.awt.LayoutManager object.
     * @param isDoubleBuffered Boolean variable to control the double buffering
     * of this panel.
     */
    public DiskDriveApplicationPanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    /**
     * DiskDriveApplicationPanel constructor. This constructor controls the
     * double buffering of DiskDriveApplicationPanel.
     *
     * @param isDoubleBuffered Boolean variable to control the double buffering
     * of this panel.
     */
    public DiskDriveApplicationPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    /**
     * Show the help window.
     */
    protected void displayHelpWindow() {
        HelpLauncher.displayHelpWindow();
    }

    /**
     * Return the AboutDialog property value.
     *
     * @return TekAboutDialog
     */
    public TekAboutDialog getAboutDialog() {
        // The dialog is created and filled once; the version text is fetched from the application
        // at that point and not refreshed on later calls.
        if (aboutDialog == null) {
            aboutDialog = new TekAboutDialog();
            aboutDialog.setAppName("TDSDDM2");
            aboutDialog.setNomeclature("Disk Drive Measurements");
            aboutDialog.setVersion(getVersion());
            aboutDialog.setCopyright("Copyright (C) 2001, Example Corp.");
            aboutDialog.setTitle("About TDSDDM2");
            // On an XVGA display the dialog gets a fixed 414 by 283 size; otherwise its size is
            // left as built.
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                aboutDialog.setSize(414, 283);
            }
        }
        return aboutDialog;
    }

    /**
     * Return the DataLoggingControlPanel property value.
     *
     * @return DdmResultLogStatistics
     */
    final DdmResultLogStatistics getDataLoggingControlPanel() {
        // Precondition: the algorithm field must already be set, because the logger is taken from
        // it when the panel is first built.
        if (dataLoggingControlPanel == null) {
            dataLoggingControlPanel = new DdmResultLogStatistics();
            // Binds the statistics panel to the current algorithm's result logger; propertyChange
            // rebinds it whenever the measurement changes algorithm.
            dataLoggingControlPanel.setResultLogger(getDiskDriveAlgorithm().getResultLogger());
        }
        return dataLoggingControlPanel;
    }

    /**
     * Return the DiskDriveAlgorithm property value.
     *
     * @return tek.dso.meas.ddrive.DiskDriveAlgorithm
     */
    public DiskDriveAlgorithm getDiskDriveAlgorithm() {
        return ivjDiskDriveAlgorithm;
    }

    /**
     * Return the DiskDriveMeasurement property value.
     *
     * @return tek.dso.meas.ddrive.DiskDriveMeasurement
     */
    public DiskDriveMeasurement getDiskDriveMeasurement() {
        return ivjDiskDriveMeasurement;
    }

    /**
     * Return the DiskDriveSplashPanel property value.
     *
     * @return tek.apps.dso.ddrive.ui.DiskDriveSplashPanel
     */
    public DiskDriveSplashPanel getDiskDriveSplashPanel() {
        if (diskDriveSplashPanel == null) {
            diskDriveSplashPanel = new DiskDriveSplashPanel();
        }
        return diskDriveSplashPanel;
    }

    public Component getFiltersComponent() {
        if (filtersComponent == null) {
            filtersComponent = new DiskDriveFiltersPanel();
        }
        return filtersComponent;
    }

    public Component getInputsComponent() {
        if (inputsComponent == null) {
            // The inputs panel is given the registry's signal mapper once, when it is created.
            inputsComponent = new InputTriggerPanel();
            ((InputTriggerPanel) inputsComponent).setSignalMapper(DiskDriveModelRegistry.getRegistry()
                    .getSignalMapper());
        }
        return inputsComponent;
    }

    public Component getInputsGeneralComponent() {
        if (generalComponent == null) {
            generalComponent = new DiskDriveInputsGeneralPanel();
        }
        return generalComponent;
    }

    /**
     * Return the MeasButtonGroup property value.
     *
     * @return javax.swing.ButtonGroup
     */
    private javax.swing.ButtonGroup getMeasButtonGroup() {
        if (ivjMeasButtonGroup == null) {
            ivjMeasButtonGroup = new javax.swing.ButtonGroup();
        }
        return ivjMeasButtonGroup;
    }

    /**
     * Return the NltsOtherMeasSelectPanel property value.
     *
     * @return tek.apps.dso.ddrive.ui.NltsOtherMeasSelectPanel
     */
    public NltsOtherMeasSelectPanel getNltsMeasComponent() {
        if (nltsMeasComponent == null) {
            // Receives whatever measurement this panel holds at first call; initialize sets the
            // measurement before any call, so the select panel is bound to the registry
            // measurement.
            nltsMeasComponent = new NltsOtherMeasSelectPanel();
            nltsMeasComponent.setDiskDriveMeasurement(getDiskDriveMeasurement());
        }
        return nltsMeasComponent;
    }

    public Component getPlotComponent() {
        if (plotComponent == null) {
            plotComponent = new TrackProfilePanel();
        }
        return plotComponent;
    }

    public Component getSaveRecallComponent() {
        if (saveRecallComponent == null) {
            saveRecallComponent = new MeasurementsSaveRecallPanel();
        }
        return saveRecallComponent;
    }

    public SectorSequencer getSequencer() {
        if (sequencer == null) {
            // The sequencer comes from the shared registry, so this panel and other registry users
            // work on the same sequencer instance.
            sequencer = DiskDriveModelRegistry.getRegistry().getSectorSequencer();
        }
        return sequencer;
    }

    public TaaPw50MeasSelectPanel getTaaMeasComponent() {
        if (taaMeasComponent == null) {
            // Like the NLTS panel, it gets the measurement held at creation time and is not
            // rebound if the measurement is replaced later.
            taaMeasComponent = new TaaPw50MeasSelectPanel();
            taaMeasComponent.setDiskDriveMeasurement(getDiskDriveMeasurement());
        }
        return taaMeasComponent;
    }

    /**
     * Return the TDSApplication property value.
     *
     * @return tek.apps.dso.TDSApplication
     */
    protected tek.apps.dso.TDSApplication getTDSApplication() {
        // Resolved lazily from the application singleton; the cast assumes that singleton is a
        // DiskDriveApp.
        if (tdsApplication == null) {
            try {
                tdsApplication = DiskDriveApp.getApplication();
                ((DiskDriveApp) tdsApplication).setName("tdsddm2");
            } catch (java.lang.Throwable ivjExc) {
                // Any failure is only logged, and the field is returned as it stands, possibly
                // still unset.
                handleException(ivjExc);
            }
        }
        return tdsApplication;
    }

    public static String getVersion() {
        // Reads the version from the application singleton on every call and keeps no cached copy.
        return DiskDriveApp.getApplication().getVersion();
    }

    /**
     * Return the ViewComponent property value.
     *
     * @return tek.apps.dso.ddrive.ui.DDMResultPanel
     */
    public DDMResultPanel getViewComponent() {
        if (viewComponent == null) {
            viewComponent = new DDMResultPanel();
        }
        return viewComponent;
    }

    /**
     * exception handler.
     *
     * @param exception Throwable
     */
    private void handleException(java.lang.Throwable exception) {

        // Writes to standard output, which main redirects to its log file when the panel is
        // started from there.
        System.out.println("--------- UNCAUGHT EXCEPTION ---------");
        exception.printStackTrace(System.out);
    }

    /**
     * Initialize the class.
     */
    private void initialize() {
        try {
            // The splash window is sized and placed per display type: its bottom edge lands at
            // y=768 (459+309) on the XVGA branch and at y=482 (244+238) otherwise.
            win = new javax.swing.JWindow();
            win.setContentPane(new DiskDriveSplashPanel());
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                win.setLocation(0, 459);
                win.setSize(1024, 309);
            } else {
                win.setLocation(0, 244);
                win.setSize(640, 238);
            }
            win.setVisible(true);
            // Without a disk measurement in the registry nothing else can be wired, so the
            // application is terminated and the process exits with status 0.
            if (DiskDriveModelRegistry.getRegistry().getDiskMeasurement() == null) {
                System.out.println("DiskMeasurement is null");
                DiskDriveApp.getApplication().terminateApplication();
                System.exit(0);
            }
            DiskDriveMeasurement meas = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
            // TAA is selected before the limit-test state is read, so the state applies to the TAA
            // algorithm.
            meas.selectAlgorithmNamed("TAA");
            // The limit-test state is read as a string first; the algorithm flag is then cleared
            // and set to true only when that string equals "On", ignoring case.
            String limitState = meas.getLimitTestState();
            meas.getMyAlgorithm().setLimitTestOn(false);
            meas.getMyAlgorithm().setLimitTestOn(limitState.equalsIgnoreCase("On"));

            // Setting the measurement also stores its algorithm, which getDataLoggingControlPanel
            // and the select panels need later.
            setDiskDriveMeasurement(DiskDriveModelRegistry.getRegistry().getDiskMeasurement());
            // listen for measurement changes
            getDiskDriveMeasurement().addPropertyChangeListener(this);

            SectorSequencer sequencer = getSequencer();
            // Subscribes to sequencer events so propertyChange can enable or disable the input
            // panels when the sequencer state changes.
            sequencer.addPropertyChangeListener(this);
            sequencerControlPanelSetModelObject(sequencer);

            // Creating the TAA panel here is safe because the measurement was set above; it
            // becomes the first panel shown.
            setActiveAppComponent(getTaaMeasComponent());
            this.setName("DiskDriveApplicationPanel");
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                this.setSize(1024, 309);
            } else {
                this.setSize(640, 238);
            }
            this.setVisible(true);
        } catch (java.lang.Throwable ivjExc) {
            // A failure in this block is only logged; menu construction below still runs.
            handleException(ivjExc);
        }

        // menu items
        TekMenu measurementsMenu = new TekMenu("Measurements");
        TekMenu inputsMenu = new TekMenu("Inputs");
        TekMenu viewMenu = new TekMenu("View");
        TekMenu plotMenu = new TekMenu("Plot");
        TekMenu logMenu = new TekMenu("Log");
        TekMenu helpMenu = new TekMenu("Help");

        TekMenuItem taaMenuItem = new TekMenuItem("TAA/PW50");
        TekMenuItem nltsMenuItem = new TekMenuItem("NLTS/Other");
        TekMenuItem saveMenuItem = new TekMenuItem("Save/Recall");
        TekMenuItem inputsMenuItem = new TekMenuItem("Input/Trigger");
        TekMenuItem filtersMenuItem = new TekMenuItem("Filters");
        TekMenuItem generalMenuItem = new TekMenuItem("General");
        TekMenuItem resultsMenuItem = new TekMenuItem("Results");
        TekMenuItem profileMenuItem = new TekMenuItem("Track Profile");
        TekMenuItem logStatisticsMenuItem = new TekMenuItem("Statistics");
        TekMenuItem aboutMenuItem = new TekMenuItem("About TDSDDM2");
        TekMenuItem helpTopicsMenuItem = new TekMenuItem("Contents and Index...");
        TekMenuItem minimizeMenuItem = new TekMenuItem("Minimize");

        // The simple menu items below each switch the active component to a lazily built
        // sub-panel; the same instance is shown again on later selections.
        taaMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setActiveAppComponent(getTaaMeasComponent());
            }
        });

        nltsMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setActiveAppComponent(getNltsMeasComponent());
            }
        });

        resultsMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setActiveAppComponent(getViewComponent());
            }
        });

        inputsMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setActiveAppComponent(getInputsComponent());
            }
        });

        // The filters, general, profile, about and help items use separate listener classes that
        // are each handed a reference to this panel.
        filtersMenuItem.addActionListener(new DiskDriveApplicationPanelFiltersListener(this));

        generalMenuItem.addActionListener(new DiskDriveApplicationPanelGeneralListener(this));

        profileMenuItem.addActionListener(new DiskDriveApplicationPanelProfileListener(this));

        aboutMenuItem.addActionListener(new DiskDriveApplicationPanelAboutListener(this));

        helpTopicsMenuItem.addActionListener(new DiskDriveApplicationPanelHelpListener(this));

        saveMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setActiveAppComponent(getSaveRecallComponent());
            }
        });

        logStatisticsMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setActiveAppComponent(getDataLoggingControlPanel());
            }
        });

        // Iconifies the owner frame of the main window if one exists; when the main window is null
        // the item does nothing.
        minimizeMenuItem.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                PhxDiskDriveMain mainWindow = PhxDiskDriveMain.getDiskDriveMain();
                if (mainWindow != null) {
                    mainWindow.getWindowOwner().setState(java.awt.Frame.ICONIFIED);
                }
            }
        });

        measurementsMenu.add(taaMenuItem);
        measurementsMenu.add(nltsMenuItem);
        measurementsMenu.add(saveMenuItem);
        measurementsMenu.add(minimizeMenuItem);
        inputsMenu.add(inputsMenuItem);
        inputsMenu.add(filtersMenuItem);
        inputsMenu.add(generalMenuItem);
        viewMenu.add(resultsMenuItem);
        plotMenu.add(profileMenuItem);
        logMenu.add(logStatisticsMenuItem);
        helpMenu.add(helpTopicsMenuItem);
        helpMenu.add(aboutMenuItem);

        // The menus are added to the bar in this order, which is the order they appear from left
        // to right.
        getMenuBar().add(measurementsMenu);
        getMenuBar().add(inputsMenu);
        getMenuBar().add(viewMenu);
        getMenuBar().add(plotMenu);
        getMenuBar().add(logMenu);
        getMenuBar().add(helpMenu);

        // component names
        taaMenuItem.setName("taaMenuItem");
        nltsMenuItem.setName("nltsMenuItem");
        saveMenuItem.setName("saveMenuItem");
        minimizeMenuItem.setName("minimizeMenuItem");
        inputsMenuItem.setName("inputsMenuItem");
        filtersMenuItem.setName("filtersMenuItem");
        generalMenuItem.setName("generalMenuItem");
        resultsMenuItem.setName("resultsMenuItem");
        profileMenuItem.setName("profileMenuItem");
        logStatisticsMenuItem.setName("logStatisticsMenuItem");
        helpTopicsMenuItem.setName("helpTopicsMenuItem");
        aboutMenuItem.setName("aboutMenuItem");
        measurementsMenu.setName("measurementsMenu");
        inputsMenu.setName("inputsMenu");
        viewMenu.setName("viewMenu");
        plotMenu.setName("plotMenu");
        logMenu.setName("logMenu");
        helpMenu.setName("helpMenu");

        // mnemonics
        taaMenuItem.setMnemonic('T');
        nltsMenuItem.setMnemonic('O');
        saveMenuItem.setMnemonic('R');
        minimizeMenuItem.setMnemonic('N');
        inputsMenuItem.setMnemonic('P');
        filtersMenuItem.setMnemonic('F');
        generalMenuItem.setMnemonic('G');
        resultsMenuItem.setMnemonic('R');
        profileMenuItem.setMnemonic('T');
        logStatisticsMenuItem.setMnemonic('S');
        helpTopicsMenuItem.setMnemonic('C');
        aboutMenuItem.setMnemonic('A');
        measurementsMenu.setMnemonic('M');
        inputsMenu.setMnemonic('I');
        viewMenu.setMnemonic('V');
        plotMenu.setMnemonic('P');
        logMenu.setMnemonic('L');
        helpMenu.setMnemonic('H');

        // Builds the results panel up front so it already exists when the start toggle first asks
        // for it.
        getViewComponent();

        // place program name in title box
        setAppLabels("TDSDDM2", "Disk Drive Application");

        // Adds the toggle buttons of both select panels to one shared group; a button in either
        // panel deselects the selected one in the other.
        javax.swing.ButtonGroup bg = getMeasButtonGroup();
        TekToggleButton[] buttonArray = getTaaMeasComponent().getButtonArray();
        for (int i = 0; i < buttonArray.length; i++) {
            bg.add(buttonArray[i]);
        }
        buttonArray = getNltsMeasComponent().getButtonArray();
        for (int i = 0; i < buttonArray.length; i++) {
            bg.add(buttonArray[i]);
        }

        // Registers this panel with the sequencer control panel's listener list;
        // startToggleButtonAction_actionPerformed is this class's matching handler.
        getAppControlPanel().getSequencerControlPanel().addSequencerControlPanel2Listener(this);

        // The splash closes only after all wiring and menus are done; dropping the reference lets
        // the window be collected.
        win.setVisible(false);
        win = null;
    }

    /**
     * Starts the application.
     *
     * @param args An array of command-line arguments
     */
    public static void main(java.lang.String[] args) {
        // Standalone entry point: it sets the application properties, redirects standard output to
        // a log file, installs the look and feel and hosts the panel in a frame.
        TekApplicationPanel.setNoGif(true);
        try {
            System.getProperties().put("tekProgrammable", "true");
            System.getProperties().put("tekApplicationFileRoot", "C:\\TekApplications\\tdsddm2");
            // From here on, standard output, including handleException's traces, goes to the log
            // file until stop is called.
            tek.util.SysOutRedirect.start("DDM2Log.txt");
            javax.swing.UIManager.getLookAndFeel();
            javax.swing.UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
            javax.swing.JFrame frame = new javax.swing.JFrame();
            // The frame size and position depend on the display type: 1024 by 309 at (0,244) for
            // XVGA, else 646 by 266 at (240,200).
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                frame.setSize(1024, 309);
                frame.setLocation(0, 244);
            } else {
                frame.setSize(646, 266);
                frame.setLocation(240, 200);
            }
            DiskDriveApplicationPanel aDiskDriveApplicationPanel;
            aDiskDriveApplicationPanel = new DiskDriveApplicationPanel();
            frame.addWindowListener(new java.awt.event.WindowAdapter() {

                public void windowClosing(java.awt.event.WindowEvent e) {
                    // The log redirect is stopped before exit.
                    tek.util.SysOutRedirect.stop();
                    System.exit(0);
                }
            });
            frame.setContentPane(aDiskDriveApplicationPanel);
            frame.setVisible(true);
        } catch (Throwable exception) {
            // The message goes to standard error while the stack trace goes to the redirected
            // standard output; the redirect is then stopped and the process exits with status -1.
            System.err.println("Exception occurred in main() of tek.apps.dso.ddrive.ui.DiskDriveApplicationPanel");
            exception.printStackTrace(System.out);
            tek.util.SysOutRedirect.stop();
            System.exit(-1);
        }
    }

    /**
     * Reacts to measurement changes and sequencer state changes.
     */
    public void propertyChange(java.beans.PropertyChangeEvent anEvt) {
        // Both checks run independently, so one event could in principle trigger either branch by
        // its property name.
        String propName = anEvt.getPropertyName();
        if (propName.equals("measurement")) // inform the results logger
        {
            // Assumes the new value of a "measurement" event is a DiskDriveAlgorithm and moves the
            // statistics panel onto its result logger.
            getDataLoggingControlPanel().setResultLogger(((DiskDriveAlgorithm) anEvt.getNewValue()).getResultLogger());
        }

        if (propName.equals("sequencerState")) {
            // The panels stay editable only while the sequencer's active state name equals
            // "Ready", ignoring case; any other state disables all five.
            boolean stateReady = getSequencer().getActiveStateName().equalsIgnoreCase("Ready");
            // Calling these getters can create panels that have not been shown yet, so the enabled
            // state is set on them before they first appear.
            getTaaMeasComponent().setEnabled(stateReady);
            getNltsMeasComponent().setEnabled(stateReady);
            getInputsComponent().setEnabled(stateReady);
            getFiltersComponent().setEnabled(stateReady);
            getInputsGeneralComponent().setEnabled(stateReady);
        }

    }

    /**
     * Set the AboutDialog property value.
     *
     * @param newAboutDialog TekAboutDialog
     */
    void setAboutDialog(TekAboutDialog newAboutDialog) {
        aboutDialog = newAboutDialog;
    }

    /**
     * Set the DataLoggingControlPanel property value.
     *
     * @param newDataLoggingControlPanel DdmResultLogStatistics
     */
    private void setDataLoggingControlPanel(DdmResultLogStatistics newDataLoggingControlPanel) {
        dataLoggingControlPanel = newDataLoggingControlPanel;
    }

    /**
     * Set the DiskDriveAlgorithm property value.
     *
     * @param newDiskDriveAlgorithm tek.dso.meas.ddrive.DiskDriveAlgorithm
     */
    public void setDiskDriveAlgorithm(DiskDriveAlgorithm newDiskDriveAlgorithm) {
        ivjDiskDriveAlgorithm = newDiskDriveAlgorithm;
    }

    /**
     * Set the DiskDriveMeasurement property value.
     *
     * @param newDiskDriveMeasurement tek.dso.meas.ddrive.DiskDriveMeasurement
     */
    public void setDiskDriveMeasurement(DiskDriveMeasurement newDiskDriveMeasurement) {
        // Expects a non-null measurement, because its algorithm is read straight away to update
        // the algorithm field.
        ivjDiskDriveMeasurement = newDiskDriveMeasurement;
        setDiskDriveAlgorithm(ivjDiskDriveMeasurement.getMyAlgorithm());
    }

    /**
     * Set the DiskDriveSplashPanel property value.
     *
     * @param newDiskDriveSplashPanel tek.apps.dso.ddrive.ui.DiskDriveSplashPanel
     */
    public void setDiskDriveSplashPanel(DiskDriveSplashPanel newDiskDriveSplashPanel) {
        diskDriveSplashPanel = newDiskDriveSplashPanel;
    }

    public void setInputsComponent(Component newInputsComponent) {
        this.inputsComponent = newInputsComponent;
    }

    /**
     * Set the MeasButtonGroup property value.
     *
     * @param newValue javax.swing.ButtonGroup
     */
    private void setMeasButtonGroup(javax.swing.ButtonGroup newValue) {
        // The field is replaced only when the new group is a different object.
        if (ivjMeasButtonGroup != newValue) {
            try {
                ivjMeasButtonGroup = newValue;
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
    }

    /**
     * Set the NltsOtherMeasSelectPanel property value.
     *
     * @param newNltsMeasComponent tek.apps.dso.ddrive.ui.
     * NltsOtherMeasSelectPanel
     */
    public void setNltsMeasComponent(NltsOtherMeasSelectPanel newNltsMeasComponent) {
        nltsMeasComponent = newNltsMeasComponent;
    }

    public void setPlotComponent(Component newPlotComponent) {
        this.plotComponent = newPlotComponent;
    }

    void setSaveRecallComponent(Component newSaveRecallComponent) {
        saveRecallComponent = newSaveRecallComponent;
    }

    public void setSequencer(SectorSequencer newSequencer) {
        // Replacing the sequencer does not move the listener subscription that initialize put on
        // the earlier instance.
        sequencer = newSequencer;
    }

    /**
     * Set the TaaPw50MeasSelectPanel property value.
     *
     * @param newTaaMeasComponent tek.apps.dso.ddrive.ui.TaaPw50MeasSelectPanel
     */
    public void setTaaMeasComponent(TaaPw50MeasSelectPanel newTaaMeasComponent) {
        // Replacing the panel does not move its toggle buttons into the shared button group; only
        // the buttons present during initialize were added.
        taaMeasComponent = newTaaMeasComponent;
    }

    /**
     * Set the ViewComponent property value.
     *
     * @param newViewComponent tek.apps.dso.ddrive.ui.DDMResultPanel
     */
    public void setViewComponent(DDMResultPanel newViewComponent) {
        viewComponent = newViewComponent;
    }

    /**
     * Shows the results view when the start toggle button is pressed.
     */
    public void startToggleButtonAction_actionPerformed(java.util.EventObject newEvent) {
        // Switches to the results view, which initialize built up front.
        setActiveAppComponent(getViewComponent());
        return;
    }

    /**
     * Maps the panel and menu bar sizes from VGA to XGA display sizes.
     */
    private void mapToXGA() {
        // Rescales the panel and menu bar sizes given in VGA units to the XGA display through the
        // shared mapper.
        DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
        // The left panel's maximum, minimum and preferred sizes all map from 524 by 236.
        mapper.mapMaximumSizeVGAToXGA(getLeftJPanel(), 524, 236);
        mapper.mapMinimumSizeVGAToXGA(getLeftJPanel(), 524, 236);
        mapper.mapPreferredSizeVGAToXGA(getLeftJPanel(), 524, 236);

        // The application-specific panel's maximum maps from 1024 by 768, while its preferred and
        // minimum sizes map from 524 by 209.
        mapper.mapMaximumSizeVGAToXGA(getApplicationSpecificJPanel(), 1024, 768);
        mapper.mapPreferredSizeVGAToXGA(getApplicationSpecificJPanel(), 524, 209);
        mapper.mapMinimumSizeVGAToXGA(getApplicationSpecificJPanel(), 524, 209);
        // The menu bar's bounds map from a 380 by 27 box at the origin.
        mapper.mapBoundsVGAToXGA(getMenuBar(), 0, 0, 380, 27);
    }

}
