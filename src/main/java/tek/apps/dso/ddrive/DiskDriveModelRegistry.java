package tek.apps.dso.ddrive;

import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.ShortWaveform;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.ddrive.control.SectorSequencer;
import tek.dso.ddrive.control.SignalMapper;
import tek.dso.ddrive.control.TrackProfiler;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.utilities.FilterIIRButterworth;
import tek.tds.util.TDSDisplayController;
import tek.util.PositionGate;
import tek.util.RemoteVariableDispatcher;

/**
 * The ddrive application model registry.
 */
public class DiskDriveModelRegistry
{

    /**
     * The owner application of the registry.
     */
    private DiskDriveApp fieldOwner = null;

    /**
     * The TDS display controller.
     */
    private TDSDisplayController displayController;

    /**
     * The sector sequencer.
     */
    private SectorSequencer fieldSectorSequencer = null;

    /**
     * The signal mapper.
     */
    private SignalMapper fieldSignalMapper = null;

    /**
     * The disk measurement object.
     */
    private DiskDriveMeasurement fieldDiskMeasurement = null;

    /**
     * The currently active registry.
     */
    private static DiskDriveModelRegistry currentRegistry = null;

    /**
     * The waveform source that provides input for the algorithm.
     */
    private ShortWaveform fieldMeasurementSource = null;

    /**
     * The gating mechanism for the algorithm.
     */
    private PositionGate fieldPositionGate = null;

    /**
     * TrackProfiler
     */
    private TrackProfiler fieldTrackProfiler = null;

    /**
     * The dispatcher for setup save/recall.
     */
    private DiskDriveSaveRecallDispatcher fieldSaveRecallDispatcher = null;

    /**
     * The first filter.
     */
    private FilterIIRButterworth fieldFilter1 = null;

    /**
     * The second filter.
     */
    private FilterIIRButterworth fieldFilter2 = null;

    /**
     * Constructs a new registry.
     * @param myOwner The owning test application.
     */
    public DiskDriveModelRegistry(DiskDriveApp myOwner)
        {
        /* set the owner of the instance. */
        setOwner(myOwner);
        /* initialize the instance. */
        initialize();
    }

    /**
     * Activates the connections required for remote programming.
     */
    private void activateProgramming()
    {
        RemoteVariableDispatcher theDispatcher = new RemoteVariableAccessor();
        theDispatcher.addProgrammable(getDiskMeasurement());
        theDispatcher.addProgrammable(getPositionGate());
        theDispatcher.addProgrammable(getSaveRecallDispatcher());
        theDispatcher.addProgrammable(getSectorSequencer());
        theDispatcher.addProgrammable(getSignalMapper());
        theDispatcher.addProgrammable(getTrackProfiler());
    }

    /**
     * Returns the measurement object.
     * @return tek.dso.meas.ddrive.DiskDriveMeasurement
     */
    public DiskDriveMeasurement getDiskMeasurement()
    {
        return fieldDiskMeasurement;
    }

    /**
     * Gets the displayController for this ModelRegistry
     * 
     * @return TDSDisplayController
     */
    public TDSDisplayController getDisplayController()
        {
        return displayController;
    }

    /**
     * Returns the first filter.
     * @return tek.dso.meas.utilities.FilterIIRButterworth
     */
    public FilterIIRButterworth getFieldFilter1()
    {
        return fieldFilter1;
    }

    /**
     * Returns the second filter.
     * @return tek.dso.meas.utilities.FilterIIRButterworth
     */
    public FilterIIRButterworth getFieldFilter2()
    {
        return fieldFilter2;
    }

    /**
     * Returns the measurement source waveform.
     * @return tek.api.tds.waveform.ShortWaveform
     */
    public ShortWaveform getMeasurementSource()
    {
        return fieldMeasurementSource;
    }

    /**
     * Returns the owner of the Registry.
     * @return DiskDriveApp The owning application instance.
     */
    public DiskDriveApp getOwner()
    {
        return fieldOwner;
    }

    /**
     * Returns the position gate. This is used for bracketing portions of a waveform for analysis.
     * @return tek.util.PositionGate
     */
    public PositionGate getPositionGate()
    {
        return fieldPositionGate;
    }

    /**
     * Returns the registry for the currently active test.
     * @return DiskDriveModelRegistry
     */
    public static DiskDriveModelRegistry getRegistry()
    {
        return currentRegistry;
    }

    /**
     * Returns the save/recall dispatcher for this application.
     * @return tek.apps.dso.ddrive.DiskDriveSaveRecallDispatcher
     */
    public DiskDriveSaveRecallDispatcher getSaveRecallDispatcher()
    {
        return fieldSaveRecallDispatcher;
    }

    /**
     * Returns the sector sequencer.
     * @return tek.dso.ddrive.control.SectorSequencer
     */
    public SectorSequencer getSectorSequencer()
    {
        return fieldSectorSequencer;
    }

    /**
     * Returns the selected algorithm.
     * @return tek.dso.meas.ddrive.DiskDriveAlgorithm
     */
    public DiskDriveAlgorithm getSelectedAlgorithm()
    {
        return (DiskDriveAlgorithm) getDiskMeasurement().getAlgorithm();
    }

    /**
     * Returns the signal mapper.
     * @return tek.dso.ddrive.control.SignalMapper
     */
    public SignalMapper getSignalMapper()
    {
        return fieldSignalMapper;
    }

    /**
     * Returns the track profiler.
     * @return tek.dso.ddrive.control.TrackProfiler
     */
    public TrackProfiler getTrackProfiler()
    {
        return fieldTrackProfiler;
    }

    /**
     * Initializes a new instance of the receiver.
     */
    protected void initialize()
        {
        /* set this instance as the active registry. */
        setCurrentRegistry(this);
        /* construct the measurement source. */
        setMeasurementSource(new ShortWaveform());
        /* import from Ch1. */
        ScopeWaveformImporter sourceAcqAgent =
                        new ScopeWaveformImporter(getMeasurementSource(), "Ch1");
        getMeasurementSource().setImportAgent(sourceAcqAgent);
        /* construct the signal mapper. */
        setSignalMapper(new SignalMapper());
        /* construct the first filter. */
        setFieldFilter1(new FilterIIRButterworth("filter1", "Lowpass", 3.e7, "24 dB/oct", "Ref3")); //$NON-NLS-1$
        /* construct the second filter. */
        setFieldFilter2(new FilterIIRButterworth("filter2", "Highpass", 1.e6, "24 dB/oct", "Ref4")); //$NON-NLS-1$
        /* construct the measurement. */
        setDiskMeasurement(new DiskDriveMeasurement(getMeasurementSource()));
        /* construct a defined gate. */
        setPositionGate(new PositionGate());
        /* construct a TrackProfiler. */
        setTrackProfiler(new TrackProfiler());
        /* construct a SectorSequencer. */
        setSectorSequencer(new SectorSequencer());
        /* construct a SRDispatcher. */
        setSaveRecallDispatcher(new DiskDriveSaveRecallDispatcher());
        /* initialize list of SaveRecallObjects. */
        initializeSaveRecallList();
        /* set the sample rate for the filters. */
        HorizontalSystemInterface horzSys =
                        ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
        double aSampleRate = horzSys.getAcqLength() / horzSys.getAcqDuration();
        getFieldFilter1().setSampleRate(aSampleRate);
        getFieldFilter2().setSampleRate(aSampleRate);
        ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy().setRepetState("OFF");
        new DdmRemoteResultCommunicator();
    }

    /**
     * Initializes the SaveRecallObject list for the save/recall dispatcher so that settings for all gui objects and
     * the measurement will be saved/recalled.
     */
    protected void initializeSaveRecallList()
    {
        getSaveRecallDispatcher().addSaveRecallObject(getSectorSequencer());
        getSaveRecallDispatcher().addSaveRecallObject(getPositionGate());
        getSaveRecallDispatcher().addSaveRecallObject(getTrackProfiler());
        getSaveRecallDispatcher().addSaveRecallObject(getSignalMapper());
        getSaveRecallDispatcher().addSaveRecallObject(getFieldFilter1());
        getSaveRecallDispatcher().addSaveRecallObject(getFieldFilter2());
        getSaveRecallDispatcher().addSaveRecallObject(getDisplayController());
        getSaveRecallDispatcher().addSaveRecallObject(getDiskMeasurement());
    }

    /**
     * Sets the default registry.
     * @param theRegistry The new default registry
     */
    protected void setCurrentRegistry(DiskDriveModelRegistry theRegistry)
    {
        currentRegistry = theRegistry;
    }

    /**
     * Sets the measurement.
     * @param diskMeasurement tek.dso.meas.ddrive.DiskDriveMeasurement
     */
    protected void setDiskMeasurement(DiskDriveMeasurement diskMeasurement)
    {
        fieldDiskMeasurement = diskMeasurement;
    }

    /**
     * Sets the displayController for this ModelRegistry
     * 
     * @param newValue TDSDisplayController
     */
    public void setDisplayController(TDSDisplayController newValue)
        {
        this.displayController = newValue;
    }

    /**
     * Sets the value of the first filter.
     * @param newValue tek.dso.meas.utilities.FilterIIRButterworth
     */
    private void setFieldFilter1(FilterIIRButterworth newValue)
    {
        this.fieldFilter1 = newValue;
    }

    /**
     * Sets the value of the second filter.
     * @param newValue tek.dso.meas.utilities.FilterIIRButterworth
     */
    private void setFieldFilter2(FilterIIRButterworth newValue)
    {
        this.fieldFilter2 = newValue;
    }

    /**
     * Sets the measurement source.
     * @param measurementSource tek.api.tds.waveform.ShortWaveform
     */
    protected void setMeasurementSource(ShortWaveform measurementSource)
    {
        fieldMeasurementSource = measurementSource;
    }

    /**
     * Sets the owner.
     * @param anApp tek.apps.dso.ddrive.DiskDriveApp
     */
    public void setOwner(DiskDriveApp anApp)
    {
        fieldOwner = anApp;
    }

    /**
     * Sets the position gate.
     * @param aGate tek.util.PositionGate
     */
    protected void setPositionGate(PositionGate aGate)
    {
        fieldPositionGate = aGate;
    }

    /**
     * Sets the save/recall dispatcher.
     * @param aDispatcher tek.apps.dso.ddrive.DiskDriveSaveRecallDispatcher
     */
    protected void setSaveRecallDispatcher(DiskDriveSaveRecallDispatcher aDispatcher)
    {
        fieldSaveRecallDispatcher = aDispatcher;
    }

    /**
     * Sets the sectorSequencer field.
     */
    protected void setSectorSequencer(SectorSequencer sectorSequencer)
    {
        fieldSectorSequencer = sectorSequencer;
    }

    /**
     * Sets the signal mapper.
     * @param signalMapper tek.dso.ddrive.control.SignalMapper
     */
    protected void setSignalMapper(SignalMapper signalMapper)
    {
        fieldSignalMapper = signalMapper;
    }

    /**
     * Sets the track profiler.
     * @param anObj tek.dso.ddrive.control.TrackProfiler
     */
    protected void setTrackProfiler(TrackProfiler anObj)
    {
        fieldTrackProfiler = anObj;
    }
}
