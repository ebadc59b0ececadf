package tek.util;

/** 
    A concrete implementation of the {@link SequencerState}, used as the 
    "paused" state of the {@link Sequencer} finite state machine.

    @see Sequencer
*/

public class PauseState extends SequencerState {
    
    //-------------------------------------------------------------------------
    // - CONSTRUCTORS - 
    //-------------------------------------------------------------------------
    
    /**
       Constructs a pause state for the given sequencer.<BR>*/
    public PauseState(Sequencer aParent){
	super();
	setParent(aParent);
    };

    /** 
       This method makes the sequencer change its dominant state. If 
       this state is active, it continues sequencing, otherwise it does
       nothing.<BR>
    */
    public void continueSequencing() {
	if (isActiveState()) {
	    getParent().activateState("Sequencing");
	}
    }
    
}
