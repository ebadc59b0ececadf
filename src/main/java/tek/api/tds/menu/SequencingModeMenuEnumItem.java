package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.util.Sequencer;

public class SequencingModeMenuEnumItem extends TDSMenuEnumItem implements PropertyChangeListener
{
  Sequencer fieldModelObject = null;

public SequencingModeMenuEnumItem(String lbl, String[] enums, int pid, int current, Sequencer aModelObject)
{
	super(lbl, enums, pid, current);

  setModelObject(aModelObject);
  initialize();
}

/**
 * Access method for the modelObject property.
 *
 * @return the current value of the modelObject property
 */
protected Sequencer getModelObject()
{
  return fieldModelObject;
}

protected void initialize()
{
  getModelObject().addPropertyChangeListener(this);

  // syncup the displays
  setValue(getModelObject().getSequencingMode());
}

public void processActionEvent(ActionEvent e)
{
  super.processActionEvent(e);

  // Refile the setting into the sequencer.
  getModelObject().setSequencingMode(getValue());
}

public void propertyChange(PropertyChangeEvent evt)
{
  if (evt.getPropertyName().equals("sequencerMode"))
  {
    setValue(getModelObject().getSequencingMode());
    show();
  }
}

/**
 * Access method for the modelObject property.
 *
 * @param   modelObject   the new value of the modelObject property
 */
protected void setModelObject(Sequencer modelObject)
{
  fieldModelObject = modelObject;
}
}
