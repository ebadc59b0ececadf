package tek.apps.dso.proxies;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import tek.api.gpib.GpibDevice;

public class AbstractGpibProxy {
    protected static GpibDevice fieldDevice = null;

    /** Support for propertyChangeListeners */
    protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
    protected static String idString = null;

    public 
    AbstractGpibProxy() {
        super();
    }

    /** Register the listener */
    public synchronized void
    addPropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.addPropertyChangeListener(listener);
    }

    /** Convenience method to fire a PropertyChange event */
    public void
    firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        propertyChange.firePropertyChange(propertyName, oldValue, newValue);
    }

    /** Get the value of the device property. */
    public GpibDevice
    getDevice() {
        if (fieldDevice == null) {
	  try {

              fieldDevice = new GpibDevice(null, 0);
	  }
	  catch(Throwable exception) {
              System.err.println("Exception creating device property.");
          }
        }
        return fieldDevice;
    }

	/** get and id string from the device*/
	public String
	getIdString() {
		if (idString == null) {
			String resp = getDevice().getReplyForQuery("id?");
			idString = resp;
		}
		return(idString);
	}
	
	public
	boolean isExecutingInScope() {
		if (System.getProperty("java.class.path").startsWith("hd0:"))
		{
			return (true);
		}
		return(false);
	}

	/** print the result of the data compare routine for doubles */
	protected void
	printDoubleComparisonResultFor(String aMethodName,
								   double oldValue,
								   double newValue,
								   double accuracyInPct) {
		double tolerance = Math.abs(accuracyInPct * oldValue);
		double minValue = oldValue - tolerance;
		double maxValue = oldValue + tolerance;
		String aResult;
		if ((minValue > newValue) || (maxValue < newValue)) {
			aResult = "  ***FAIL*** " + aMethodName + " " + oldValue + " != " + newValue;
		} else {
			aResult = "   OK " + aMethodName;
		}
		System.out.println(aResult);
	}



	/** print the result of the data compare routine for ints */
	protected void
	printIntComparisonResultFor(String aMethodName,
								int oldValue,
								int newValue) {
		String aResult;
		if (oldValue != newValue) {
			aResult = "  ***FAIL*** ";
		} else {
			aResult = "    OK ";
		}
		aResult += aMethodName;
		System.out.println(aResult);
	}



	/** print the result of the data compare routine for strings */
	protected void
	printStringComparisonResultFor(String aMethodName,
								   String oldValue,
								   String newValue) {
		String aResult;
		if (!oldValue.equals(newValue)) {
			aResult = "  ***FAIL*** ";
		} else {
			aResult = "   OK ";
		}
		aResult += aMethodName + " " + oldValue + " " + newValue;
		System.out.println(aResult);
	}

    /** Remove the listener from this object */
    public synchronized void
    removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
    }

    /** Set the value of the device property. */
    public void
    setDevice(GpibDevice device) {
        GpibDevice oldValue = fieldDevice;
	
	fieldDevice = device;
        firePropertyChange("device", oldValue, device);
    }
	
	
	/** strip leading and trailing quotes from a string */
	public String
	stripQuotes(String aString) {
		String returnString;
		if (false == Character.isJavaLetterOrDigit(aString.charAt(0))) { //if first char is not a letter or digit
			int startIndex = aString.indexOf("\"");
			int stopIndex = aString.lastIndexOf("\"");
			returnString = aString.substring(startIndex + 1, stopIndex);
		} else {
			returnString = aString;
		}
		return(returnString);
	}

	/** prevent additional commands being send while the scope is busy */
	public void
	waitOnBusy() {
		Integer busyFlag;
		do {
			try {
				Thread.sleep(100L, 1);
			}
			catch(InterruptedException e) {
			}

			String resp = getDevice().getReplyForQuery("BUSY?");
			busyFlag = new Integer(resp);
		} while(busyFlag.intValue() == 1);
	}

	/** throw an exception if the instrument stays busy for longer than the
	 * specified time in milliseconds
	 */
	public void
	waitOnBusySignalExceptionAfter(int timeInMilliSeconds) throws BusyTimeoutException  {
		final int sleepTime = 100;
		final int sleepLoops = timeInMilliSeconds / sleepTime;
		int loopCount = 0;
		Integer busyFlag;
		do {
			try {
				Thread.sleep(sleepTime, 0);
			}
			catch(InterruptedException e) {
			}
			String resp = getDevice().getReplyForQuery("BUSY?");
			busyFlag = new Integer(resp);
			++loopCount;

			if (busyFlag.intValue() == 1 && loopCount >= sleepLoops) {
				throw new BusyTimeoutException("No response after " + timeInMilliSeconds +
				"ms" +
				"\n");
			}
		} while(busyFlag.intValue() == 1);
	}

}
