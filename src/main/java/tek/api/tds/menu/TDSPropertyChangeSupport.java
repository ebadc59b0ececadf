package tek.api.tds.menu;

import java.beans.PropertyChangeSupport;

/**
	class TDSPropertyChangeSupport is the property change support
	of the TDS model objects (waveforms, sequencers).  Listeners
	are registered and notified as by PropertyChangeSupport.
*/
public class TDSPropertyChangeSupport extends PropertyChangeSupport {

/**
 * @param sourceBean the object that fires the events
 */
public TDSPropertyChangeSupport(Object sourceBean) {
	super(sourceBean);
}
}
