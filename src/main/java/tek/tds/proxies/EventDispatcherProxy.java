package tek.tds.proxies;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import tek.api.gpib.GpibDevice;
import tek.api.tds.menu.TDSFrame;
import tek.apps.dso.DsoApplication;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.EventDispatcherInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.WatchdogDispatcher;
import tek.util.Programmable;
import tek.util.Queue;

// event dispatch thread

// The gpib device is locked while the ALLEV? strings are fetched

public class EventDispatcherProxy extends AbstractGpibProxy implements EventDispatcherInterface {

	static final String copyRight = "Copyright 1999, Example Corp.";
	/**
	 * Event code in an ALLEV? reply that carries a variable change. It lies inside the 400 to 499
	 * user range, so processAllevString must test for it before testing that range.
	 */
	static final int VARIABLE_EVENT = 472;

	/**
	 * Event code for a knob change. run collapses a run of these into one dispatch, and
	 * dispatchEvent passes it to the application bridge when no frame is set.
	 */
	static final int KNOB_CHANGE_EVENT = 468;

	/**
	 * Placeholder held as the current event whenever no variable listener is running, so
	 * getCurrentPropertyChangeEvent never returns null after initialize.
	 */
	private PropertyChangeEvent blankEvent =
		new PropertyChangeEvent(this, "", null, "");
	private TDSFrame fieldFrame = null;
	private boolean doDispatch = true;

	private Queue userEventQueue;
	private Queue errorEventQueue;
	private Queue variableEventQueue;
	private Hashtable variableListeners = new Hashtable();
	private PropertyChangeEvent currentPropertyChangeEvent;

	// Used to flag that current dispatch came from PI event rather than local event	
	private boolean remoteEvent = false;
	private boolean initialState = true;

	private DsoApplication theApplication = null;

	protected EventDispatcherProxy(GpibDevice aDevice) {
		super();

		setDevice(aDevice);
		initialize();
	}
	
	/**
	 * Each property name maps to one object. A name already held by another object is taken over,
	 * so the last object added receives the events for it.
	 */
	public void addProgrammable(Programmable anObj)
	{

		// set up a <property>, <object> hash table containing entries for each programmable property in object
		Vector propertyNames = anObj.submitPropertyNames();

		Enumeration nameEnum = propertyNames.elements();
		
		while (nameEnum.hasMoreElements())
		{
			getVariableListeners().put(nameEnum.nextElement(), anObj);
		}
	}

	public void clearErrors()
	{
		errorEventQueue.clear();
	}

	/**
	 * On VxWorks the multi-queue dispatcher is used only when the RTE version check passes and
	 * eventRoute(0) does not return -1. eventRoute is not called when the version check fails. In
	 * that case "tekProgrammable" is removed from the system properties.
	 */
	public static EventDispatcherInterface createEventDispatcher()
	{
		GpibDevice aDevice = ScopeProxyRegistry.getRegistry().getGpibDevice();
		EventDispatcherInterface aDispatcher;
		String osInfo = (String)System.getProperties().get("os.name");

		if(osInfo.equals("VxWorks"))
		{
			boolean validRteVersion = rteSupportsMultipleQueues();

			if((validRteVersion) && (-1 != eventRoute(0)))
			{
				aDispatcher = new MultiQueueEventDispatcherProxy(aDevice);
			}

			else
			{
				System.getProperties().remove("tekProgrammable");

				aDispatcher = new EventDispatcherProxy(aDevice);
			}
		}

		else
		{
			aDispatcher = new EventDispatcherProxy(aDevice);
		}

		return aDispatcher;
	}

	/**
	 * With no frame, only knob changes reach the application bridge, and every other event is
	 * dropped.
	 */
	protected void dispatchEvent(final ActionEvent e) {

		if (getFrame() == null) {

			if (KNOB_CHANGE_EVENT == e.getID()) {
				ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().knobChangeEventReceived();
			}

		} else {
			getFrame().dispatchEvent(e);
		}
	}

	// dispatches events from variable queue called from dispatch thread
	protected void dispatchVariableEvents() {

		// while variable event queue has items, pull item and send to 
		// the programmable object registered for that property
		while (!variableEventQueue.empty()) {
			PropertyChangeEvent varEvent =
				(PropertyChangeEvent) variableEventQueue.read();

			String propertyName = (String) varEvent.getPropertyName();

			// find the listener
			PropertyChangeListener varListener =
				(PropertyChangeListener) getVariableListeners().get(propertyName);

			if (varListener != null) { // then it's a variable of interest
				// mark the change as a remote event while the listener handles it

				setCurrentPropertyChangeEvent(varEvent);
				// The remote flag stays true after the listener returns. run clears it only before
				// dispatching a non-knob user event.
				setRemoteEvent(true);
				varListener.propertyChange(varEvent);
				setCurrentPropertyChangeEvent(blankEvent);

			} else {
				// a variable event came in that we don't care about

				//check for application event
				if ((propertyName.equals("application") )
					&&(varEvent.getNewValue().equals("exit"))) {	
					// The exit request is acted on only when no listener is registered for
					// "application". A registered listener receives it instead.
					terminateApplication();
				}

			}
		}
	}

	protected static native int eventRoute(int route);

	protected String getAllEventString()
	{
		String allEvents = getDevice().getReplyForQuery("ALLEV?");

		return allEvents;
	}

	public PropertyChangeEvent getCurrentPropertyChangeEvent() {
		return currentPropertyChangeEvent;
	}

	protected TDSFrame getFrame() {
		return fieldFrame;
	}

	protected synchronized boolean getInitialState() {
		return initialState;
	}

	protected String getUserEvents() {
		return null;
	}

	// get events waiting in GPIB queue
	protected String getVariableEvents() {
		return getAllEventString();
	}

	protected Hashtable getVariableListeners() {
		return variableListeners;
	}

	/**
	 * The device monitor and lock() keep these setup commands together as one sequence. The "0"
	 * comparisons on *ESR? replies elsewhere expect replies without a command header.
	 */
	protected void initialize() {

		synchronized (getDevice())
		{

			getDevice().lock();
			getDevice().send("HEADER OFF");
			getDevice().send("*CLS");
			getDevice().send("DESE "+getDevice().getDefaultDeseValue());
			getDevice().send("*ESE "+getDevice().getDefaultEseValue());
			getDevice().send("*SRE "+getDevice().getDefaultSreValue());
			getDevice().unlock();
		}

		// The queues are built after device setup. blankEvent is installed so
		// getCurrentPropertyChangeEvent is non-null from the start.
		userEventQueue = new Queue();
		errorEventQueue = new Queue();
		variableEventQueue = new Queue();
		setCurrentPropertyChangeEvent(blankEvent);
	}

	/**
	 * A nonzero *ESR? reply triggers an ALLEV? fetch, which also fills the user and variable
	 * queues. The result is true while any earlier error is still queued, even when the register
	 * reads "0".
	 */
	public boolean isError() {

		String esrResult = getDevice().getReplyForQuery("*ESR?");

		if (false == esrResult.equals("0"))
		{

			processAllevString(getAllEventString());
		}
			
		
		return !(errorEventQueue.empty());
	}

	public boolean isRemoteEvent() {
		return remoteEvent;
	}

	/**
	 * The reply is a comma-separated list of entries, each a number followed by a quoted
	 * description, and commas inside the quotes do not split an entry. Null or empty input queues
	 * nothing. For example, 410,"a",257,"b" puts 410 on the user queue and 257 on the error queue.
	 * Codes 0 and 1 are dropped.
	 */
	protected void processAllevString(String allEvents) {

		if (allEvents == null)
			allEvents = "";

		StringTokenizer aTokenizer;

		String token;
		Integer event;

		aTokenizer = new StringTokenizer(allEvents, ",");

		while (aTokenizer.hasMoreElements()) {
			try {
				token = aTokenizer.nextToken(",");
				if (token == null || token.equals("") || token.equals("\""))
					break;

				// A non-numeric token throws here. The catch logs the whole reply and the loop
				// continues with the text that remains.
				event = new Integer(token);

				int eventCode = event.intValue();

				// skip over " around description
				aTokenizer.nextToken("\"");
				
				String details = aTokenizer.nextToken("\"");

				if (VARIABLE_EVENT == eventCode) {
					processVariableEvent(details);

				} else if (eventCode >= 400 && eventCode < 500) { //console application event, user wants this one
					userEventQueue.write(event);

				} else if (!(eventCode == 0 || eventCode == 1)) { //not null in error or execution queue
					errorEventQueue.write(event);
				}

				// skip over trailing comma
				aTokenizer.nextToken(",");

			} catch (Exception e) { //illegal character encountered in string, ignore this event
				System.err.println(
					e.getMessage() 
					+ "\ninvalid event received in string: "+allEvents);
				continue;
			}
		}

	}

	protected void processVariableEvent(String anEventString) {

		try {
			// event details look like
			// Setting - Waveform/Gain, , 1
			String propertyInfo;

			// Example: "Setting - Waveform/Gain, , 1" has no double-space separator, so " - " is
			// found at index 7 and the text from offset 10 gives "Waveform/Gain, , 1".
			int separatorIndex = anEventString.indexOf("  - ");
			if (separatorIndex <0) //if used old separator 
			{
				separatorIndex = anEventString.indexOf(" - ");
	
				propertyInfo = anEventString.substring(separatorIndex + 3);				
				
			}
			else 
				propertyInfo = anEventString.substring(separatorIndex + 4);	

			StringTokenizer aTokenizer = new StringTokenizer(propertyInfo, ",");

			String varName = (String)(aTokenizer.nextElement());

			// an empty old value shows up as ",,"
			String oldValue;
			// StringTokenizer skips empty tokens, so "Name,,1" yields only "Name" and "1". This
			// test keeps "1" from being taken as the old value. Spaces are kept, so
			// "Waveform/Gain, , 1" gives old value " " and new value " 1".
			if (-1 == propertyInfo.indexOf(",,"))
				oldValue = (String)(aTokenizer.nextElement());
			else
				oldValue = null;
			
			String newValue = (String) (aTokenizer.nextElement());

			// a quote in the new value marks a bad event
			if (-1 < newValue.indexOf("\""))
				throw new Exception();

			// add to variableEventQueue
			variableEventQueue.write(
				new PropertyChangeEvent(this, varName, oldValue, newValue));

		} catch (Exception e) {
			// Missing fields or a quote in the new value land here. The event is logged and not
			// queued.
			System.err.println("invalid VARIABLE event received: " + anEventString);

		}
	}

	/**
	 * Call only after isError returned true. The queue holds Integer codes.
	 */
	public int readError() {
		return ((Integer) errorEventQueue.read()).intValue();
	}

	/**
	 * Entries are removed by name alone, so a name taken over by a later object is removed for
	 * that object too.
	 */
	public void removeProgrammable(Programmable anObj)
	{

		// removes the entries for each programmable property in object
		Vector propertyNames = anObj.submitPropertyNames();

		Enumeration nameEnum = propertyNames.elements();

		while (nameEnum.hasMoreElements())
		{
			getVariableListeners().remove(nameEnum.nextElement());
		}
	}

	/**
	 * Versions are compared as plain strings, character by character. A missing "rte.fwversion"
	 * reads as "" and fails the check.
	 */
	protected static boolean rteSupportsMultipleQueues()
	{
		String referenceVersion = "Version 1.1.2";
		String rteVersion = ScopeProxyRegistry.getRegistry().getProperties().getProperty("rte.fwversion", "");
		boolean returnValue = (rteVersion.compareTo(referenceVersion)) >=0;

		if (false == returnValue)
			System.err.println("Java RTE: " + rteVersion + " does not support programmability");

		return returnValue;
	}

	/**
	 * Events are dispatched only once initialState is false. Until then, parsed variable events
	 * stay queued and each pass sleeps 100 ms.
	 */
	public void run() {

		boolean lastEventWasKnob = false;

		while (doDispatch) {
			lastEventWasKnob = false;

			waitTillEventsAvailable();
			// fill queues
			String varAllevString;
			String allevString;

			// Both queries run under the device monitor, so no other command reaches the device
			// between them.
			synchronized (getDevice())
			{

				// get variable events
				varAllevString = getVariableEvents();

				// get user events
				allevString = getUserEvents();
			}

			// process variable event queue
			processAllevString(varAllevString);

			if (true == getInitialState())
			{

				try
				{
					Thread.sleep(100);
				}

				catch (InterruptedException e)
				{
					System.err.println("Thread.sleep error");
				}
			}


			else
			{


				// dispatch variable events
				dispatchVariableEvents();

				// queue user events
				processAllevString(allevString);

				// Consecutive knob codes collapse into one KNOB_CHANGE_EVENT, fired just before
				// the next other code so order is kept. Example: 468,468,410,468 dispatches 468,
				// 410, 468.
				while (!userEventQueue.empty()) {

					int eventId = ((Integer) userEventQueue.read()).intValue();

					// consecutive knob events collapse into one
					if (eventId == KNOB_CHANGE_EVENT) {
						lastEventWasKnob = true;

					} else {
						if (lastEventWasKnob) {
							// fire the pending KnobChangeEvent first
							ActionEvent anEvent =
								new ActionEvent(this, KNOB_CHANGE_EVENT,
								"Bezel_Button",
								0);
							dispatchEvent(anEvent);
							// Errors raised while a handler runs are discarded after every
							// dispatch.
							clearErrors();

							lastEventWasKnob = false;
						}

						ActionEvent anEvent =
							new ActionEvent(this, eventId, "Bezel_Button", 0);
						setRemoteEvent(false);
						dispatchEvent(anEvent);
						clearErrors();

					}
				}

				if (lastEventWasKnob) {
					// fire KnobChangeEvent
					ActionEvent anEvent =
						new ActionEvent(this,	KNOB_CHANGE_EVENT, "Bezel_Button", 0);
					dispatchEvent(anEvent);
					clearErrors();
				}

				// dispatch any waiting watchdogs
				WatchdogDispatcher.getDispatcher().dispatchWatchdogs();

				// give it up
				Thread.yield();
			}

		}
	}

	protected void setCurrentPropertyChangeEvent(PropertyChangeEvent newValue) {
		currentPropertyChangeEvent = newValue;
	}
	
	public void setFrame(TDSFrame aFrame) {
		fieldFrame = aFrame;
	}
	
	public synchronized void setInitialState(boolean aState)
	{
		initialState = aState;
	}

	public void setRemoteEvent(boolean rem) {
		remoteEvent = rem;
	}

	/**
	 * Both queries read and discard the events pending before the thread starts.
	 */
	public void startDispatching() {
		// clear the user and variable event queues
		getUserEvents();
		getVariableEvents();

		//start eventThread
		Thread t = new Thread(this, "eventThread");
		t.start();
	}

	/**
	 * With no application, the VM exits while holding the device monitor. It first waits for any
	 * thread still inside a synchronized block on the device.
	 */
	protected void terminateApplication() {

		DsoApplication anApp = getApplication();

		if (anApp == null) {
			ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().resetAllVariables();
			ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setExtAppState(false);
			System.getProperties().remove("tekProgrammable");
			synchronized (ScopeProxyRegistry.getRegistry().getGpibDevice()) {
				Runtime.getRuntime().exit(0);
			}
		} else {
			anApp.terminateApplication();
		}
	}

	protected native void waitForEvents(int timeout);

	/**
	 * Blocks until *ESR? reads something other than "0", polling every 250 ms. A failed query
	 * counts as "0". Watchdogs run on idle polls, and the 250 ms sleep also follows the successful
	 * poll.
	 */
	protected void waitTillEventsAvailable()
	{
		boolean eventsAvailable = false;
		String esrResult = "";

		while (false == eventsAvailable)
		{
			try
			{
					esrResult = getDevice().getReplyForQuery("*ESR?");
			}

			catch (java.lang.RuntimeException e)
			{
				esrResult = "0";
			}
			

			if (false == esrResult.equals("0"))
				eventsAvailable = true;


			else
			{
				// dispatch any waiting watchdogs
				WatchdogDispatcher.getDispatcher().dispatchWatchdogs();
			}


			try
			{
				Thread.sleep(250);
			}

			catch (java.lang.InterruptedException e){}
		}

	}

	public DsoApplication getApplication() {
		return theApplication;
	}

	public void setApplication(DsoApplication anApp) {
		theApplication = anApp;
	}	
}
