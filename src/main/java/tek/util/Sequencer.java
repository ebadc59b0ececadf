package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import tek.api.tds.menu.TDSPropertyChangeSupport;

/**
	Sequencer controls the sequencing state and sequencing mode.
*/

public class Sequencer implements Programmable,SaveRecallObject {

	protected TDSPropertyChangeSupport propertyChange =
		new TDSPropertyChangeSupport(this);

	private Hashtable states = new Hashtable(10);

	/**
	 * The fields are volatile and also read through synchronized getters. activateState holds the
	 * lock across both the state change and the name change.
	 */
	private volatile SequencerState activeState = null;

	private volatile String activeStateName = "";

	private volatile String sequencingMode;

	protected Vector validModeStrings;

/**
	Class constructor.
*/
	public Sequencer() {
		
		// register as a programmable object.
 		if (System.getProperties().getProperty("tekProgrammable") != null)
    		RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
    		
		// init is public and initializeStates is protected, so a subclass override runs here
		// before the subclass's own field initializers.
		init();
	}

/**
	Causes the state of this Sequencer to change to the state indicated by
	aStateName. If the new state is not valid, the state will not be changed.
	This is a synchronized method.
	@param aStateName the specified state.
*/
	synchronized public void activateState(String aStateName){

		// An unknown name leaves both the state and its name unchanged and fires no event.
		if (getStates().containsKey(aStateName)) {

			// Get the new state.

			SequencerState newState =
				(SequencerState)getStates().get(aStateName);

			// Deactivate the current state and activate the new state.

			setActiveState(newState);
			// The name and its event change only after the new state has been activated, so
			// listeners see the state that is already running.
			setActiveStateName(aStateName);
		} else
			System.err.println(
				"Attempted to activate invalid state named: " + aStateName);
	}

/**
	Method which allows the class to handle the addition of a property change listener.
	@param listener the specified listener.
*/
	public void addPropertyChangeListener(PropertyChangeListener listener){
		propertyChange.addPropertyChangeListener(listener);
	}

/**
	Tells the current paused state ("PausedForAction" or "Paused") to
	continue sequencing.
*/
	public void continueSequencing() {

		// Decide which paused state we're in.

		PauseState aState;
		// Any active state other than "PausedForAction" is sent to "Paused", even when the
		// sequencer is not actually paused.
		if ("PausedForAction".equals(getActiveStateName()))
			aState = (PauseState)getStates().get("PausedForAction");
		else
			aState = (PauseState)getStates().get("Paused");

		// Tell the state to continue sequencing.

		aState.continueSequencing();

	}
/**
	Method that formulates the default state of the Sequencer
	@return  String that determines the default state of the Sequencer
*/

	public String defaultSettingString() {
		// This has the same two-line form that saveToStream writes, with the mode fixed at
		// "Single".
		String stateInfo = "[Sequencer]\r\nMode=Single" + "\r\n";
		return stateInfo;
	}

/**
	Method which allows the class to fire a property change.
	@param propertyName name of the specified property.
	@param oldValue object identifying the old value of the specified property.
	@param newValue object identifying the new value of the specified property.
*/

	public void firePropertyChange(
		String propertyName,
		Object oldValue,
		Object newValue)
	{
		propertyChange.firePropertyChange(propertyName, oldValue, newValue);
	}

/**
	Method returns the currently active SequencerState.
	@return the active SequencerState.
*/
	synchronized protected SequencerState getActiveState(){

		return activeState;
	}

/**
	Method returns the name of the current state.
	@return the active state name.
*/
	synchronized public String getActiveStateName(){

		return activeStateName;
	}

/**
	Method which specifies the event enumerator for the sequence.
	@return a RangeEnumerator over a single step.
*/

	public Enumeration getSequenceEnumeration(){

       	RangeEnumerator anEnumerator = new RangeEnumerator(1, 1);
		return anEnumerator;
	}

/**
	Method returns the sequencing mode of this Sequencer. This will either be
	"Single" or "Free Run".
	This a synchronized method.
	@return the sequencing mode.
*/
	synchronized public String getSequencingMode() {

		return sequencingMode;
	}
/**
	Method returns the Hastable of valid states for this Sequencer. The keys
	of this table are the names of states. The values are the instances of the
	SequencerState implementations that represent the states.
	@return a Hashable containing SequencerState instances.
*/
	public Hashtable getStates() {

		return states;
	}

/**
	Returns the Vector of valid mode strings for this sequencer.
*/
	public Vector getValidModeStrings() {

		// This is created on first use. If setValidModeStrings is passed null, the defaults are
		// rebuilt on the next call.
		if (validModeStrings == null) {

			// Create the validModes Vector and populate it.

			validModeStrings = new Vector();
			validModeStrings.addElement("Single");
			validModeStrings.addElement("Free Run");
		}

		return validModeStrings;
	}

/**
	Initialize the Sequencer.
*/

	public void init() {
		// The mode is set before any state exists, so the "sequencerMode" event fires while
		// activeStateName is still "".
		setSequencingMode("Single");
		initializeStates();
	}

/**
	Initialize the states and activate the inital state (Ready)..
*/
	protected void initializeStates() {

		// Create/initialize all the states and create all the transitions.

		getStates().put("Ready", new ReadyState(this));
		getStates().put("Sequencing", new SequencingState(this));
		getStates().put("Paused", new PauseState(this));

		// Activate the initial Ready state.

		activateState("Ready");
	}

	/** Returns whether the specified mode is valid.
	@return true if newMode is one of the validModeStrings.
	*/
	protected boolean isValidMode(String newMode) {
		
		return getValidModeStrings().contains(newMode);
	}

/**
	Causes the state of the the SequencerState to change to the
	"Paused" mode. The state will change only if the current state is
	"Sequencing".
*/

	public void pauseSequencing() {

		// A pause in Ready is ignored. From every other state the request goes to SequencingState,
		// which decides whether to pause.
		if (getActiveStateName().equals("Ready"))
			return;

		// Get the sequencing state so we can tell it to pause.

		SequencingState aState =
			(SequencingState)getStates().get("Sequencing");

		// Tell the state to pause sequencing.

		aState.pauseSequencing();
	}

/**
	Method implemented for the PropertyChangeListener that handles the state
	change events.
	@param evt the PropertyChangeEvent whose property name determins the source of the event.
*/
	public void propertyChange(PropertyChangeEvent evt) {
		String evtName = evt.getPropertyName();

		// Any failure is swallowed, including a non-String new value (ClassCastException) and a
		// null value or property name (NullPointerException).
		try{
			String newValue = (String) evt.getNewValue();

			if (evtName.equals("sequencerMode")) {

				// check to make sure it is a legal mode
				if (newValue.equals("Free Run") ||
					newValue.equals("Single"))
						//then store it
						setSequencingMode(newValue);
				else {
					//it is an illegal mode - fire a property change
					//and allow the registered interests to take action
					firePropertyChange("sequencerMode",null,getSequencingMode());
				}


			} else if (evtName.equals("sequencerState")) {

				// First verify that this is actually a change; a request for
				// the current state is ignored.

				if (false == newValue.equals(getActiveStateName())) {
					// Order matters here. "Sequencing" from Ready starts a new run, and from any
					// other state it continues a paused one.
					if(newValue.equals("Ready"))
						stopSequencing();
					else if (newValue.equals("Paused"))
						pauseSequencing();
					else if (newValue.equals("Sequencing")) {
						// start sequencing if we aren't already in a Sequencing state.
						if (getActiveStateName().equals("Ready"))
							startSequencing();
						else
							continueSequencing();
					} else
						//unknown state - re-affirm state via firePropertyChange.
						firePropertyChange("sequencerState",null,getActiveStateName());
				}
			}
		} catch (Exception e) {
			// exceptions are ignored.
		}
	}

/**
	Method which looks in the reader for the "[Sequencer]" tag so that
	it is able to restore the saved sequencing mode.
	@param aReader BufferedReader with the information to restore the settings.
*/
	public void recallFromReader(BufferedReader aReader) {

		int index = 0;

		/*  Since we are reusing the same reader for ALL SaveRecallObjects, we need to
		make sure that this is the object turn to process the reader. To do this,
		we set a mark at the beginning of the first line and read. Then
		see if the text includes the command string of this object.
		If so, we process normally. If not, we reset the reader to the start
		of the first line and return.
		*/

		try {
			// The first line must fit in 500 characters; reading past the mark makes the later
			// reset fail, and the next SaveRecallObject would then miss this line.
			aReader.mark(500);
		} catch(IOException e) {
			System.err.println("Sequencer>>recallFromReader failed to mark Reader \n");
			return;
		}

		String aLine;
		try {
			aLine = (String)aReader.readLine();
		} catch(IOException e) {
			aLine = "";
		}
		// readLine returns null at end of stream. Treating it as empty makes indexOf give -1, so
		// the reader is reset and passed along.
		if (aLine == null)
			aLine = "";
		// This is a substring match anywhere in the line, so both "[Sequencer]" and any other line
		// containing "Sequencer" are claimed.
		index = aLine.indexOf("Sequencer");

		if (-1 == index) {	// not for this object

			//  Reset stream. pass it along to the nextSaveRecallObject

			try {
				aReader.reset();
			} catch(IOException e) {
				System.err.println("Sequencer>>recallFromReader failed to reset Reader \n");
			}
		} else {	// read in value.

			String aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
			// A value of "invalid" falls back to "Single", the same mode defaultSettingString
			// writes.
			if (aValue.equals("invalid"))
				aValue = "Single";

			setSequencingMode(aValue);
		}
	}

/**
	Method which allows the class to handle the removal of a property change listener.
	@param listener the specified listener.
*/
	public void removePropertyChangeListener(PropertyChangeListener listener){

		propertyChange.removePropertyChangeListener(listener);
	}

/**
	Hook for resetting measurements; does nothing here.
*/
	public void resetMeasurement() {
	}

/**
	Method which writes the "[Sequencer]" tag and the current sequencing mode.
	@param aStream DataOutputStream that is passed by the SaveRecallDispatcher
		for output to the .ini file.
*/
	public void saveToStream(DataOutputStream aStream) {

		// Write out the command string and the line terminating characters.

		String stateInfo = "[Sequencer]\r\nMode=" + getSequencingMode() + "\r\n";
		try {
			// writeBytes keeps only the low byte of each char. A failed write is dropped silently,
			// leaving this section missing from the file.
			aStream.writeBytes(stateInfo);
		} catch(IOException e) {}
	}

/**
	Informs the Sequencer that the DataSources have completed sequencing. If the
	sequencing mode is "Free Run" the state changes to Sequencing.
	Otherwise the state changes to ready.
*/

	public void sequencingComplete() {

		// Any mode other than "Free Run" ends in Ready.
		if (getSequencingMode().equals("Free Run"))
			activateState("Sequencing");
		else
			activateState("Ready");
	}

/**
	Method which deactivates the current state and activates the given one.
	@param aState the SequencerState that is to be activated.
*/

	protected void setActiveState(SequencerState aState) {
		// On the first activation there is no previous state to deactivate.
		if (activeState != null)
			activeState.deactivate();
		activeState = aState;
		activeState.activate();
	}

/**
	Method which updates the activeStateName of the Sequencer.
	@param activeStateName the SequencerState name.
*/

	protected void setActiveStateName(String activeStateName) {

		// Update the state and fire and event

		String oldValue = this.activeStateName;
		this.activeStateName = activeStateName;
		firePropertyChange("sequencerState", oldValue, activeStateName);
	}

/**
	Method which updates the sequencing mode of the Sequencer to the specified value.
	@param sequencingMode the sequencing mode.
*/
	public void setSequencingMode(String sequencingMode){

		String oldValue = this.sequencingMode;

		// An invalid mode keeps the previous value, and the event below still carries that value.
		if (isValidMode(sequencingMode)) {
			synchronized (this) {
				this.sequencingMode = sequencingMode; //set it
			}
		}

		// Note: It is necessary to fire a PropertyChangeEvent whether the
		// proposed mode is valid or not. This is because the UI button
		// set graphical representation is not updated unless it receives an event.
		firePropertyChange("sequencerMode", oldValue, this.sequencingMode);
	}

	/** Update the list of valid mode strings.
	@param newValidModeStrings a Vector containing the Strings that are valid mode
	of operation for the Sequencer.
	*/
	public void setValidModeStrings(Vector newValidModeStrings) {
			validModeStrings = newValidModeStrings;}

/**
	Causes the state of the the SequencerState to change to the "Sequencing"
	mode. The state will change only if the current state is the "Ready" state.
*/
	public void startSequencing() {

		// Tell the ReadyState to start sequencing.

		ReadyState aState = (ReadyState)getStates().get("Ready");
		aState.startSequencing();
		// If Ready is still active, the start did not happen. Firing with a null old value
		// re-announces "Ready" to listeners.
		if (aState == getActiveState())// on Ready? - then is a redundant request.
			firePropertyChange("sequencerState", null, "Ready");

	}
/**
	Causes the state of the the SequencerState to change to the "Ready" mode.
*/
	public void stopSequencing() {

		// A stop while already Ready returns without firing an event.
		if (getActiveStateName().equals("Ready"))
			return;

		// Tell the SequencingState to stop sequencing.

		SequencingState aState =
			(SequencingState)getStates().get("Sequencing");
		aState.stopSequencing();
	}

/**
	Method to publish the required Sequencer Programmable properties: sequencerMode and
	sequencerState.
	@return Vector of published properties.
*/
    public Vector submitPropertyNames() {

		Vector myVars = new Vector();
		myVars.addElement("sequencerMode");	//allows single or free-run
        myVars.addElement("sequencerState");

		return myVars;
	}

}
