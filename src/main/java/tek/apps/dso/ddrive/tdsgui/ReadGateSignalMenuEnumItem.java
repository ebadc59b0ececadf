/*
 * Keeps this menu item and the registry's signal mapper read gate in step: construction loads the
 * current read gate and listens to the mapper, selections write back to it, and mapper changes
 * refresh the display.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.api.tds.menu.TDSMenuEnumItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SignalMapper;

/**Menu item selecting the read gate signal of the signal mapper.
 */

public class ReadGateSignalMenuEnumItem extends TDSMenuEnumItem
    implements PropertyChangeListener {

  SignalMapper fieldSignalMapper = null;

  public ReadGateSignalMenuEnumItem(String lbl, String[] enums, int pid,
                                    int current) {
    super(lbl, enums, pid, current);
    initialize();
  }

  public SignalMapper getModelObject() {
    return fieldSignalMapper;
  }

  protected void initialize() {
    setModelObject(DiskDriveModelRegistry.getRegistry().getSignalMapper());
    getModelObject().addPropertyChangeListener(this);
    setValue(getModelObject().getReadGate());
  }

  public void processActionEvent(ActionEvent e) {
    // Base handling runs first, so the value sent to the mapper is whatever the item holds after
    // it.
    super.processActionEvent(e);
    //now tell our model what's up
    getModelObject().setReadGate(getValue());
  }

  public void propertyChange(PropertyChangeEvent evt) {
    // The event's property name is not checked, so any mapper property change reloads and reshows
    // the read gate.
    setValue(getModelObject().getReadGate());
    show();
  }

  public void setModelObject(SignalMapper signalMapper) {
    fieldSignalMapper = signalMapper;
  }
}
