package tek.apps.dso.ddrive.tdsgui;

import java.awt.event.ActionEvent;

import tek.api.tds.menu.TDSMenuItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Asperity;

/**
 * Menu item that resets the Asperity algorithm.
 */
public class AsperityResetButton extends TDSMenuItem
{
    private Asperity fieldModelObject = null;

    /**
     * Constructor.
     * @param lbl The label for this menu item.
     */
    public AsperityResetButton(String lbl)
    {
        super(lbl);
        initialize();
    }

    /**
     * Gets the Asperity algorithm. 
     * @return The model object.
     */
    protected Asperity getModelObject()
    {
        return fieldModelObject;
    }

    /**
     * Called when a new instance of the receiver is constructed. Initializes
     *    the object's properties.
     */
    protected void initialize()
        {
        Asperity anAlgorithm =
                        (Asperity) DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getAlgorithmNamed(
                                        "Asperity");
        setModelObject(anAlgorithm);
    }

    /**
     * This function is called when the user presses the asperity reset button. It calls the "reset" function
     * on the Asperity algorithm.
     */
    public void processActionEvent(ActionEvent e)
        {
        getModelObject().reset();
    }

    /**
     * Sets the modelObject. This is the Asperity algorithm.
     */
    protected void setModelObject(Asperity anObj)
    {
        fieldModelObject = anObj;
    }
}
