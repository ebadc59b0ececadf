package tek.apps.dso.proxies;

import java.beans.PropertyChangeEvent;

import tek.apps.dso.DsoApplication;
import tek.util.Programmable;

public interface EventDispatcherInterface extends Runnable {

    /** add another entry to the vector of programmables */
    public void
    addProgrammable(Programmable newProgrammable);

    /** reset any internal flags that set when an error occurs. */
    public void
    clearErrors();

    /** return the current property change event held by this dispatcher. This
     * may be used by Programmables that wish to make a specific type of
     * response to the current property based on the arrival time of their
     * notification. */
    public PropertyChangeEvent
    getCurrentPropertyChangeEvent();

    /** determine if any errors have occured dispatching messages */
    public boolean
    isError();

    /** return an error code describing the most recent unresolved error return
     * by Programmables being called by this EventDispatcher. */
    public int
    readError();

    /** remove a Programmable from the dispatcher's list. */
    public void
    removeProgrammable(Programmable oldProgrammable);

    /** should the dispathcer send an init message at start-up or not? */
    public void
    setInitialState(boolean state);

    /** cause the receiver to start event dispatching. This may be used to
     * temporarily turn off event dispatching, to set up actions that would be
     * circumvented by having them notify listeners immediately. If the
     * dispatcher is not dispatching events, events are queued until dispatch
     * is turned on. Once on, the dispatcher fires all events that have
     * occurred while it was "off" and throws out events that have occured
     * since they are assumed irrelevant. Once an event has been dispatched, it
     * is removed from the queue.
     */
    public void
    startDispatching();

    /** Get the application served by this dispatcher. */
    public DsoApplication
            getApplication();

    /** Set the application served by this dispatcher. */
    public void
            setApplication(DsoApplication inValue);}
