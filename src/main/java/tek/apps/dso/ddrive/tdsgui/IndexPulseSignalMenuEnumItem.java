/*
 * Menu choice that keeps the index pulse source in step with the registry's shared SignalMapper in
 * both directions. A user selection writes the chosen value into the mapper. Any property change
 * the mapper reports makes the item reread the index pulse and redisplay itself.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.api.tds.menu.TDSMenuEnumItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SignalMapper;

public class IndexPulseSignalMenuEnumItem extends TDSMenuEnumItem implements PropertyChangeListener {

    /**
     * Stays null until initialize binds the registry's mapper.
     */
    SignalMapper fieldSignalMapper = null;

    public IndexPulseSignalMenuEnumItem(String lbl, 
					String[] enums, 
					int pid, 
					int current) {
        super(lbl, enums, pid, current);
        // Runs after the superclass constructor, so the item is bound and showing the mapper's
        // value once construction ends.
        initialize();
    }

    public SignalMapper getModelObject() {
        return fieldSignalMapper;
    }

    /**
      * Connects to the signal mapper and shows its current index pulse source.
      */
    protected void initialize() {
        setModelObject(DiskDriveModelRegistry.getRegistry().
            getSignalMapper());
        // The registry must return a non-null mapper here, or this line throws
        // NullPointerException.
        getModelObject().addPropertyChangeListener(this);
        setValue(getModelObject().getIndexPulse());
    }

    /**
      * Processes action events and stores the selection in the signal mapper.
      *
      * @param e the ActionEvent.
      */
    public void processActionEvent(ActionEvent e) {
        // The superclass call comes first so that getValue returns the new selection before it is
        // stored.
        super.processActionEvent(e);
        getModelObject().setIndexPulse(getValue());
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // This runs for every property change, not only index pulse changes.
        setValue(getModelObject().getIndexPulse());
        show();
    }

    public void setModelObject(SignalMapper signalMapper) {
        fieldSignalMapper = signalMapper;
    }
}
