package tek.tds.proxies;

import tek.api.gpib.GpibDevice;

/****************************************************************************
	Multi Queue version of the EventDispatcherProxy.
	This class transfers event response messages for both the
	user event queue and a second queue containing variable events.

	Event routing is set in the constructor.

	@see EventDispatcherProxy
****************************************************************************/
public class MultiQueueEventDispatcherProxy extends EventDispatcherProxy
{
    /**
	* Constructor sets the event routing for the scope.
	* @param aDevice - the GpibDevice for communicating with the scope
	*/
	protected MultiQueueEventDispatcherProxy(GpibDevice aDevice)
	{
		super(aDevice);
		eventRoute(0);
	 }
	
	/**
	* Perform a data transfer operation for the
	* User Interface event queue.
	*/
	protected String getUserEvents()
	{
		String returnString = getDevice().transferUserEvents();
		return (returnString);
	 }
	

	/**
	* Perform a data transfer operation for the
	* variable event queue.
	*/
	protected String getVariableEvents()
	{
		String returnString = getDevice().transferVariableEvents();
		return (returnString);
	 }

	/**
	* This method allows the event dispatcher to sleep
	* until event information becomes available.
	* The GPIB address of the scope is then checked, and the
	* device is switched to the address of the scope which
	* caused the wakeup.
	*/
	protected void waitTillEventsAvailable()
	{
		waitForEvents(750);

		// check to make sure that wakeup event originated
		// from the scope of interest.
		int instrumentAddress = getDevice().getGpibBus().gpibAddressGet();
		if (instrumentAddress != getDevice().getAddress())
		{
			// set to address of scope which woke us up
			getDevice().setAddress(instrumentAddress);
		}
	}

}  // end of class MultiQueueEventDispatcherProxy
