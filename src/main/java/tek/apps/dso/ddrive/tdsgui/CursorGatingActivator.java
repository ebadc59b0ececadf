package tek.apps.dso.ddrive.tdsgui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.api.tds.menu.TDSMenuEnumItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.util.PositionGate;

/**
 * CursorGatingActivator class description This menu allows the user to activate the PositionGate with respect to
 * cursors.
 */
public class CursorGatingActivator extends TDSMenuEnumItem implements PropertyChangeListener
{
    /**
     * The position gate that the receiver is interacting with.
     */
    PositionGate fieldModelObject = null;

    /**
     * Constructor
     * @param lbl The label
     * @param enums The selectable enums
     * @param pid Programmatic ID
     * @param current The initially selected index
     */
    public CursorGatingActivator(String lbl, String[] enums, int pid, int current)
        {
        super(lbl, enums, pid, current);
        initialize();
    }

    /**
     * Gets the position gate.
     * @return tek.util.PositionGate
     */
    protected PositionGate getModelObject()
    {
        return fieldModelObject;
    }

    /**
     * Called when a new instance of the receiver is constructed. Sets up enums, selects current model.
     */
    protected void initialize()
        {
        String[] onOff = new String[2];
        onOff[0] = "On"; //$NON-NLS-1$
        onOff[1] = "Off"; //$NON-NLS-1$
        setEnums(onOff);
        PositionGate theAlg = DiskDriveModelRegistry.getRegistry().getPositionGate();
        setModelObject(theAlg);
        getModelObject().addPropertyChangeListener(this);
        setValue(getModelObject().getActive());
    }

    /**
     * Turns the position gate on/off according to the selected value.
     * @param e java.awt.event.ActionEvent
     */
    public void processActionEvent(ActionEvent e)
        {
        super.processActionEvent(e);
        getModelObject().setActive(getValue());
    }

    /**
     * Updates the selected value when the gate state changes.
     * @param evt java.beans.PropertyChangeEvent
     */
    public void propertyChange(PropertyChangeEvent evt)
        {
        setValue(getModelObject().getActive());
    }

    /**
     * Sets the currently selected model object.
     * @param anObj the selected model object.
     */
    protected void setModelObject(PositionGate anObj)
    {
        fieldModelObject = anObj;
    }
}
