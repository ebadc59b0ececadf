/*
 * Dialog box for drop-out results that reuses the asperity dialog and binds it to the "Drop Out"
 * algorithm of the registry's disk measurement.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.DropOut;

public class DropOutDialogBox extends AsperityDialogBox {

    private DropOut getExactModelObject() {
        return (DropOut) super.getModelObject();
    }

    protected String getMeasString() {
        return "total drop outs";
    }

    protected void initialize() {
        DiskDriveMeasurement aMeas;
	DropOut aMeasAlgorithm;

        DiskDriveModelRegistry theRegistry = 
            DiskDriveModelRegistry.getRegistry();

	// The box limits are set up before any model is attached.
	initializeBoxLimits();

        aMeas = theRegistry.getDiskMeasurement();

        // A null lookup result passes through the cast as null.
        aMeasAlgorithm = (DropOut) (aMeas.getAlgorithmNamed("Drop Out"));

        // If no such algorithm exists, no model is set and no listener is registered, but the
        // title is still set.
        if (aMeasAlgorithm != null) {
            setModelObject(aMeasAlgorithm);
            getModelObject().addPropertyChangeListener(this);
        }
        setTitleString("DROP OUT");
    }
}
