/*
 * Keeps one shared registry of Watchdog objects and runs them on demand: clients register with
 * addWatchdog, a caller triggers dispatchWatchdogs, and each registered dog's execute method runs
 * in registration order.
 */
package tek.apps.dso.proxies;

import java.util.Enumeration;
import java.util.Vector;

/** The WatchdogDispatcher notifies clients of changes in watched traits.
 */
public class WatchdogDispatcher {
	/**
	 * Shared instance, created on the first getDispatcher call or replaced through setDispatcher.
	 */
	private static WatchdogDispatcher fieldDispatcher = null;
	private Vector fieldWatchdogs = null;

	protected WatchdogDispatcher() {
		super();
		initialize();
	}

	public void addWatchdog(Watchdog anObj) {
		// Vector.contains compares with equals, so a dog equal to one already registered is
		// ignored and executes only once per dispatch.
		if (false == getWatchdogs().contains(anObj)) {
			getWatchdogs().addElement(anObj);
		}
	}

	public void dispatchWatchdogs() {
		if (false == getWatchdogs().isEmpty()) {
			Enumeration anEnumeration;
			anEnumeration = getWatchdogs().elements();
			while (anEnumeration.hasMoreElements()) {
				Watchdog aDog = (Watchdog) anEnumeration.nextElement();
				aDog.execute();
			}
		}
	}

	public static WatchdogDispatcher getDispatcher() {
		if (fieldDispatcher == null) {
			fieldDispatcher = new WatchdogDispatcher();
		}
		return fieldDispatcher;
	}

	protected Vector getWatchdogs() {
		return fieldWatchdogs;
	}

	protected void initialize() {
		setWatchdogs(new Vector<>());
	}

	public void removeWatchdog(Watchdog anObj) {
		getWatchdogs().removeElement(anObj);
	}

	/**
	 * Registrations stay with the old dispatcher; later getDispatcher calls return this new one.
	 */
	protected void setDispatcher(WatchdogDispatcher anObj) {
		fieldDispatcher = anObj;
	}

	protected void setWatchdogs(Vector aVector) {
		fieldWatchdogs = aVector;
	}
}
