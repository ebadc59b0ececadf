package tek.util;

import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
	This interface allows objects to represent their variable properties
	to the RemoteVariableDispatcher.
	These variables are represented by property change events or
	"inner-beans" like variables. 
	If the object has toggle button or other radio type variables their names 
	and representation (titles) should be submitted using such indirection as
	well.
	Programmables should be aware that the current implementation of the 
	underlying support
	will present the variables on a local basis (the client) and provide a 
	request for valid values via getters at various times. Additionally,
	the RemoteVariableDispatcher will make a request for information as well.
	Its intention is to query these objects at start-up for their inner-beans 
	information and periodically for updates to their information as their 
	application proceeds.
	 
*/
public interface Programmable  extends PropertyChangeListener {
void addPropertyChangeListener(PropertyChangeListener listener);
void removePropertyChangeListener(PropertyChangeListener listener);
/** Report the names of the properties this object can have programmed remotely.
 */
Vector submitPropertyNames();
}
