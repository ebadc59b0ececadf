package tek.util;

import java.util.Enumeration;

/**
	The "Sequencing" state of the {@link Sequencer} finite state machine. While
	it is active, an execution thread runs the items of the sequence one after
	the other: initializeForSequencing(), then preProcessItem(), processItem()
	and postProcessItem() for each item, then selectNextState(). A "Sequencing"
	next state repeats the sequence (Free Run); any other one ends the thread and
	is activated. Stop and pause requests take effect between the steps of an item.

	@see Sequencer
*/

public class SequencingState extends SequencerState implements Runnable {

	private volatile Thread executionThread = null;

	private volatile boolean stopRequested = false;

	private volatile boolean pauseRequested = false;

/**
	Class constructor.
	@param aParent the Sequencer that contains this state.
*/
	public SequencingState(Sequencer aParent) {
		super();
		setParent(aParent);
	}

/**
	Method invoked when this state is activated: starts a new execution thread,
	or lets a paused one continue.
*/
	public void activate() {

		synchronized (this) {
			if (getExecutionThread() != null) {
				// Continue from "Paused".
				pauseRequested = false;
				notifyAll();
				return;
			}
			stopRequested = false;
			pauseRequested = false;
			Thread aThread = new Thread(this, "Sequencing");
			setExecutionThread(aThread);
			aThread.start();
		}
	}

/**
	Returns the thread that runs the sequence, or null when none runs.
*/
	protected Thread getExecutionThread() {

		return executionThread;
	}

/**
	Returns the items of one sequence; by default the parent's sequence enumeration.
*/
	protected Enumeration getSequenceItems() {

		return getParent().getSequenceEnumeration();
	}

/**
	Prepares a sequence; does nothing here.
*/
	protected void initializeForSequencing() {
	}

/**
	Returns whether sequencing was asked to stop.
*/
	protected boolean isStopRequested() {

		return stopRequested;
	}

/**
	Asks the execution thread to go to the "Paused" state before its next step.
	Does nothing unless this state is active.
*/
	public void pauseSequencing() {

		if (isActiveState())
			pauseRequested = true;
	}

/**
	Called after an item is processed; does nothing here.
	@param currentItem the item of the sequence.
*/
	protected void postProcessItem(Object currentItem) {
	}

/**
	Called before an item is processed; does nothing here.
	@param currentItem the item of the sequence.
*/
	protected void preProcessItem(Object currentItem) {
	}

/**
	Processes one item of the sequence; does nothing here.
	@param currentItem the item of the sequence.
*/
	protected void processItem(Object currentItem) {
	}

/**
	Runs the sequence, repeated while selectNextState() answers "Sequencing",
	then activates the next state ("Ready" when stopped).
*/
	public void run() {

		String nextStateName = "Ready";
		try {
			do {
				nextStateName = "Ready";
				initializeForSequencing();
				Enumeration sequenceItems = getSequenceItems();
				while (isToContinue() && sequenceItems.hasMoreElements()) {
					Object currentItem = sequenceItems.nextElement();
					preProcessItem(currentItem);
					if (false == isToContinue())
						break;
					processItem(currentItem);
					if (false == isToContinue())
						break;
					postProcessItem(currentItem);
				}
				if (isToContinue())
					nextStateName = selectNextState();
			} while (nextStateName.equals("Sequencing"));
		} finally {
			setExecutionThread(null);
			getParent().activateState(nextStateName);
		}
	}

/**
	Returns the name of the state that follows a complete sequence: "Sequencing"
	in "Free Run" mode, else "Ready".
*/
	protected String selectNextState() {

		if (getParent().getSequencingMode().equals("Free Run"))
			return "Sequencing";
		return "Ready";
	}

/**
	Sets the thread that runs the sequence.
*/
	protected void setExecutionThread(Thread t) {

		executionThread = t;
	}

/**
	Asks the execution thread to stop before its next step; it then activates "Ready".
	With no execution thread (e.g. "PausedForAction" between passes) "Ready" is activated here.
*/
	public void stopSequencing() {

		synchronized (this) {
			stopRequested = true;
			notifyAll();
		}
		if (getExecutionThread() == null && !isActiveState())
			getParent().activateState("Ready");
	}

/**
	Between two steps: goes to "Paused" if asked to and waits there until this
	state is activated again or a stop is asked for.
	@return true unless a stop is asked for.
*/
	private boolean isToContinue() {

		if (pauseRequested && !isStopRequested()) {
			getParent().activateState("Paused");
			synchronized (this) {
				try {
					while (pauseRequested && !stopRequested)
						wait();
				} catch (InterruptedException e) {
					stopRequested = true;
				}
			}
		}
		return !isStopRequested();
	}
}
