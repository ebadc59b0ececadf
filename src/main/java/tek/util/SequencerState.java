package tek.util;

/**
	Superclass for all Sequencer states
*/

abstract class SequencerState {

	private Sequencer parent = null;

/**
	Class constructor.
*/

public SequencerState() {

}
/**
	Method invoked when this SequencerState is activated.
*/

public void activate() {}
/**
	Method invoked when this SequencerState is deactivated.
*/
public void deactivate() {}
/**
	Returns the Sequencer that contains this state.
*/
public Sequencer getParent() {

	return parent;
}
/**
	Method which determines if the current state is active.
	@return boolean flag that indicates if the current state is active.
*/
protected boolean isActiveState() {

	boolean comparisonResult = equals(getParent().getActiveState());
	return comparisonResult;
}
/**
	Sets the Sequencer that contains this state.
*/
public void setParent(Sequencer parent) {

	this.parent = parent;
}
}
