/*
 * Runs a sequencing loop on an execution thread: run repeatedly initializes, passes each sequence
 * item through pre-process, process and post-process steps, and keeps going only while the
 * selected next state is "Sequencing". A volatile processData flag, cleared through
 * setProcessData, ends the loop between steps and also counts as a stop request. pauseSequencing
 * and stopSequencing act only when called from a thread other than the execution thread, then
 * switch the parent to "Paused" or "Ready".
 */
package tek.util;

import java.util.Enumeration;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/*
 * A sequencing state whose execution thread can be stopped cleanly
 * by clearing the processData flag.
 */
public class ThreadKillingSequencingState
    extends SequencingState
{
/**
 * Volatile so that a value cleared by another thread is seen at the execution thread's next check.
 */
private volatile boolean processData
          = true;          // Allows the thread to be neatly killed
public ThreadKillingSequencingState(Sequencer aParent)
{
	super(aParent);
}
protected boolean executionThreadNotRunning()
{
	return Thread.currentThread() != getExecutionThread();
}
protected GpibDevice getDevice()
{
	return ScopeProxyRegistry.getRegistry().getGpibDevice();
}
protected boolean getProcessData()
{
	return processData;
}
protected boolean isStopRequested()
{
	return super.isStopRequested() || ! getProcessData();
}
public void pauseSequencing()
{
	if(isActiveState() && executionThreadNotRunning())
	{
		synchronized (getDevice())
		{
			try
			{
				synchronized (this) {
					while( ! isActiveState())
						wait(); // wait for state to change
				}
			}
			catch (InterruptedException e) { }
		}
		getParent().activateState("Paused");
	}
}
protected void processSequenceItems(Enumeration sequenceItems)
{
	while(sequenceItems.hasMoreElements())
	{
		Object currentItem = sequenceItems.nextElement();
		preProcessItem(currentItem);
		// The flag is checked after every step, so a stop during processItem skips postProcessItem
		// for that item.
		if(false == getProcessData())
			break;
		processItem(currentItem);
		if(false == getProcessData())
			break;
		postProcessItem(currentItem);
		if(false == getProcessData())
			break;
	}
}
public void run()
{
	setProcessData(true);
	while(getProcessData() && getExecutionThread() != null )
	{
		initializeForSequencing();
		// Skip the items if sequencing was stopped during initialization
		if(getProcessData())
			processSequenceItems(getSequenceItems());
		String nextStateName = selectNextState();
		// Any other name, compared ignoring case, clears the flag and ends the loop after this
		// pass.
		if(!nextStateName.equalsIgnoreCase("Sequencing"))
			setProcessData(false);
	}
	setExecutionThread(null);
	getParent().activateState("Ready");
}
/**
 * Called externally to halt sequencing
 */
public void setProcessData(boolean newValue)
{
	processData = newValue;
}
public void stopSequencing()
{
    // Called from the execution thread itself, this does nothing; run then clears the thread and
    // activates Ready when its loop exits.
    if(executionThreadNotRunning())
    {
		setExecutionThread(null);
		getParent().activateState("Ready");
    }
}
}
