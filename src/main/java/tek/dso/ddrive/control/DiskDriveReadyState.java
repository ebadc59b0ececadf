package tek.dso.ddrive.control;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.proxies.AcquisitionSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.WaveformAccessInterface;
import tek.dso.meas.MeasurementAlgorithm;
import tek.util.ReadyState;

/**
 * ReadyState for SectorSequencer. Stop conditions and acquisition state are set
 * appropriatly. The measurement passes are reset. The requisite check is made
 * to determine if the setup is validated in order to select the proper
 * transition upon return to the sequencer.
 */
public class DiskDriveReadyState extends ReadyState {

/**
 * Create a new ReadyState object associated with the specified sequencer
 * @param aParent The parent Sequencer of this node.
 */
public DiskDriveReadyState(SectorSequencer aParent) {
    super(aParent);
}

/**
 * @see tek.util.State
 */
public void activate() {
    AcquisitionSystemInterface acqProxy = (AcquisitionSystemInterface)ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy();

    acqProxy.setStopCondition("RUNSTOP");
    acqProxy.setAcquisitionState("RUN");
}

/**
 * @see tek.util.State
 */
public void deactivate() {
    SectorSequencer myParent = (SectorSequencer)this.getParent();
    MeasurementAlgorithm anAlgorithm = myParent.getSelectedMeasurement().getAlgorithm();

    anAlgorithm.reset();
}


/**
 * Determine setup validity and proper transition. Invalid setups are due to
 * incompatible use of math and reference channels.
 */
protected void determineSetupValidity() {
    WaveformAccessInterface aWfmProxy = (WaveformAccessInterface)ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
    boolean isValid = isReadChannelValid() && isTrackProfileDestinationValid();

    // if above tests pass, then set measurement source visible
    if (isValid) {
        try {
            // set to turned on
            String wfmSource = DiskDriveModelRegistry.getRegistry().getSignalMapper().getReadSignal();
            aWfmProxy.turnOnSource(wfmSource);

            // check that it acquired okay, if not activate the application menu
            if (false == aWfmProxy.isSourceAcquired(wfmSource)) {
                ScopeProxyRegistry.getRegistry().getMenuSystemProxy().activateApplicationMenu();
            }
        }
        catch (SourceInvalidException e) {
            isValid = false;
        }
    }

    // Check previous validity test result, use it to determine transition
    if (isValid) {
        this.validateState();
    } else {
        this.invalidateState();
    }
}

/**
 *  Scope setup invalid conditions encountered within sequence. Called by early transition within sequence, etc.
 */
protected void invalidSequenceSetup() {
    SectorSequencer myParent = (SectorSequencer)this.getParent();
    myParent.getSelectedMeasurement().noDataAvailable();
}


/**
 * Validate that the seleceted Channel for READ result is available for use.
 * A reference source is only valid if it is allocated.
 */
protected boolean isReadChannelValid() {
    WaveformAccessInterface aWfmProxy = (WaveformAccessInterface)ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
    String wfmSource = DiskDriveModelRegistry.getRegistry().getSignalMapper().getReadSignal();
    boolean validity = true;

    if (aWfmProxy.isSourceReference(wfmSource) && (false == aWfmProxy.isReferenceAllocated(wfmSource))) {
        validity = false;
    }
    return validity;
}

/**
 * Validate that the user selected MATH destination for the track profile
 */
protected boolean isTrackProfileDestinationValid() {
    ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
    boolean validity = true;

    if (DiskDriveModelRegistry.getRegistry().getTrackProfiler().getState().equalsIgnoreCase("ON")) {
        String readSource = DiskDriveModelRegistry.getRegistry().getSignalMapper().getReadSignal();
        String trackProfileDest = DiskDriveModelRegistry.getRegistry().getTrackProfiler().getDestinationName();
        validity = !(readSource.equalsIgnoreCase(trackProfileDest));
    }
    return validity;
}

}
