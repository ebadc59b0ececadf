package tek.util;

/**
	This state is the initial "IDLE" state of a sequencer. It is the starting state and the recovery state
	upon failure to sequence through all of the specified sampled value pairs. A common returning state from 
	the ProcessState.
*/
public class ReadyState extends SequencerState {
  boolean fieldStateValidity;
/**
 * ReadyState constructor comment.
 */
public ReadyState(Sequencer aParent) {
	super();
	fieldStateValidity = true;
	this.setParent(aParent);
}
/** 
 * Check the setup to determine whether it is complete.
 * The state validity is set to match this result.
 */
protected void determineSetupValidity() {
	// CHECK over the status of setup variables for valid values:
	// if all is well then set state as valid
	// else let the state default and remain invalid
	// NOTE: for the time being allow all setups as "valid"
	this.validateState();
}
protected void invalidateState() {
	// This is a transition method to be called if/when a user action or
	// alteration to a precondition or initialized state of the
	// associated object should render the setup of the object
	// invalid.
	fieldStateValidity = false;
}
/** 
 * Note to user that the current setup isn't valid.
 */
protected void invalidSequenceSetup() {
	//	Note - STUB
}
/** 
 * Check on the validity of the setup parameters. If the result is not valid
 * this indicates the user should pres the prepare button to adjust the
 * variables for sequencing.
 */
public boolean isValidSetup() {
	return fieldStateValidity;
}
/** 
 * This method determines whether the setup is ok and if so
 * activates the "Sequencing" state. If the setup is erroneous,
 * invalidSequenceSetup() is called instead.
 */
public void startSequencing() {
	if ( isActiveState() ) {
		determineSetupValidity();
		if ( isValidSetup() ) {
			getParent().activateState( "Sequencing" ); //$NON-NLS-1$
		} else {
			invalidSequenceSetup();
		}
	}
}
protected void validateState() {
	fieldStateValidity = true;
}
}
