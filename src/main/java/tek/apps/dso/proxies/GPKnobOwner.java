package tek.apps.dso.proxies;

import java.beans.PropertyChangeListener;

public interface GPKnobOwner extends PropertyChangeListener
{
	/** must unregister as a listener and release any resources held */
	public void releaseKnob();

}
