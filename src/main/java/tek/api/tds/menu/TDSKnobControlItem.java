package tek.api.tds.menu;

import java.beans.PropertyChangeEvent;

import tek.apps.dso.proxies.GPKnobOwner;
import tek.apps.dso.proxies.ScopeProxyRegistry;

public abstract class TDSKnobControlItem extends TDSMenuItem implements GPKnobOwner
{
public TDSKnobControlItem()
{
	super();
}

public TDSKnobControlItem(String lbl)
{
	super(lbl);
}

/**
 * We were granted ownership so now we become active.
 */
public void assumeOwnershipOfGpKnob()
{
  initializeGpKnobControls();
}

/**
 * Returns the value text shown on the button.
 */
protected abstract String getValueString();

/**
 * One time initialize for the inherent controls.
 */
protected abstract void initializeGpKnobControls();

/**
 * Called whenever the knob value changes.
 *
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt)
{
  if (evt.getPropertyName().equals("knobValue"))
  {
    Double newValue = (Double )evt.getNewValue();
    updateAssociatedProperty(newValue.doubleValue());
  }
}

/**
 * Gives up the general purpose knob.
 */
public void releaseKnob()
{
  getBridge().removePropertyChangeListener(this);
  getBridge().setKnobActive(false);
}

/**
 * Sets the associated property to the given value.
 *
 * @param newValue  updated value of param.
 */
public void setAssociatedProperty(double newValue)
{
  updateAssociatedProperty(newValue);
}

public void show(int slot)
{
  if ((slot <= 5) && (slot > 0))
  {
    String aLabel = "\"" + label + "\n" + "\033@ " + getValueString() + " \033@" + "\" ";
    ScopeProxyRegistry.getRegistry().getMenuSystemProxy().setAppMenuItemLabel(slot, aLabel);
  }
}

/**
 * Update the real time data associated with this item.
 *
 * @param newValue  updated value of param.
 */
protected abstract void updateAssociatedProperty(double newValue);
}
