package tek.dso.ddrive.control;

import tek.dso.meas.MeasurementAlgorithm;
import tek.util.PauseState;
import tek.util.Sequencer;

/**
 * State to indicate that the sequencer is waiting for user action before
 * continueing.
 * This is also called at the end of a loop to prepare the measurement for the next pass.
 * 
**/
public class PausedForActionState extends PauseState {

/**
 * Create a new PausedForActionState object associated with the specified sequencer
 * @param aParent The parent Sequencer of this node.
 */
public PausedForActionState(Sequencer aParent) {
        
		super(aParent);
}

/**
 * prepare the algorithm for the next pass
 */
public void activate() {
    SectorSequencer myParent = (SectorSequencer)this.getParent();
    MeasurementAlgorithm anAlgorithm = myParent.getSelectedMeasurement().getAlgorithm();

    anAlgorithm.prepareForNextPass();
}

}
