/*
 * Keeps this menu choice and the registry's sector sequencer trigger mode in step both ways: the
 * constructor binds to the sequencer and shows its mode, user actions write the selected value
 * back, and "triggerMode" change events refresh the shown value.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.api.tds.menu.TDSMenuEnumItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SectorSequencer;

public class TriggerModeMenuEnumItem extends TDSMenuEnumItem implements PropertyChangeListener
{
	SectorSequencer fieldModelObject = null;

	public TriggerModeMenuEnumItem(java.lang.String lbl, java.lang.String[] enums, int pid, int current)
	{
		super(lbl, enums, pid, current);
		// Called after the superclass constructor so the listener registration and setValue act on
		// a fully built menu item.
		initialize();
	}

	protected tek.dso.ddrive.control.SectorSequencer getModelObject()
	{
		return fieldModelObject;
	}

	/**
	 * Bind this menu item to the sector sequencer and show its current
	 * trigger mode.
	 */
	protected void initialize()
	{
		// Set the model object.

		setModelObject(DiskDriveModelRegistry.getRegistry().getSectorSequencer());
		((SectorSequencer) getModelObject()).addPropertyChangeListener(this);

		// Now set the menuEnumItem to the right value.

		setValue(((SectorSequencer) getModelObject()).getTriggerMode()); 
	}

	public void processActionEvent(ActionEvent e)
	{
		super.processActionEvent(e);

		((SectorSequencer) getModelObject()).setTriggerMode(getValue());
	}

	public void propertyChange(java.beans.PropertyChangeEvent evt)
	{
		// Events for other sequencer properties are ignored.
		if (evt.getPropertyName().equals("triggerMode"))
		{
			// Re-reads the mode from the sequencer instead of using the event's new value.
			setValue(((SectorSequencer) getModelObject()).getTriggerMode()); 
			show();
		}
	}

	protected void setModelObject(tek.dso.ddrive.control.SectorSequencer newModelObject)
	{
		fieldModelObject = newModelObject;
	}
}
