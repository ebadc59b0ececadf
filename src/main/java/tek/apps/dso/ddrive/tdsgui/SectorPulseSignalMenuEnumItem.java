package tek.apps.dso.ddrive.tdsgui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.api.tds.menu.TDSMenuEnumItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SignalMapper;

/**
 *<p>
 *
 * We use the registry's SignalMapper as the model object for this class,
 * and register this menu item's presentation 'view' object with that model
 * object.  In this way, whenever an external client changes the value of 
 * the sector pulse signal, then that change propagates to us and affects
 * our appearance via our propertyChange from the PropertyChangeListener
 * interface.
 */

public class SectorPulseSignalMenuEnumItem extends TDSMenuEnumItem implements PropertyChangeListener {
	SignalMapper signalMapper = null;
/**
 * SectorPulseSignalMenuEnumItem constructor.
 * @param lbl java.lang.String
 * @param enums java.lang.String[]
 * @param pid int
 * @param current int
 */
public SectorPulseSignalMenuEnumItem(
	java.lang.String lbl,
	java.lang.String[] enums,
	int pid,
	int current) {
	super(lbl, enums, pid, current);
	initialize();
}
/**
 * @return tek.dso.ddrive.control.SignalMapper
 */
public SignalMapper getModelObject() {
	return signalMapper;
}

protected void initialize() {
	setModelObject(DiskDriveModelRegistry.getRegistry().getSignalMapper());
	getModelObject().addPropertyChangeListener(this);
	setValue(getModelObject().getSectorPulse());
}
/**
 * On manual selection of one of our radio buttons, we need to 
 * propagate the change in source signal upstream.  
 */
public void processActionEvent(ActionEvent e) {
	super.processActionEvent(e);
	getModelObject().setSectorPulse(getValue());
}
public void propertyChange(PropertyChangeEvent evt) {
	setValue(getModelObject().getSectorPulse());
	show();
}
/**
 * @param signalMapper tek.dso.ddrive.control.SignalMapper
 */
public void setModelObject(SignalMapper signalMapper) {
	this.signalMapper = signalMapper;
}
}
