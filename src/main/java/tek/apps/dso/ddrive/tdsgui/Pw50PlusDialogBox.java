package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Pw50Plus;

/**
 * The Pw50PlusDialogBox class is used to display specific information on
 * Pw50Plus Measurement Algorithms. It is a subclass of
 * Pw50DialogBox
 */

public class Pw50PlusDialogBox extends Pw50DialogBox {

  private Pw50Plus getExactModelObject() {
    return (Pw50Plus) super.getModelObject();
  }

  /**
   * This binds to "PW50+". The inherited results text casts the model to Pw50Algorithm, so the
   * object found here must also be one.
   */
  protected void initialize() {
    DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
    initializeBoxLimits();
    DiskDriveMeasurement aMeas = theRegistry.
        getDiskMeasurement();
    Pw50Plus aMeasAlgorithm = (Pw50Plus) aMeas.getAlgorithmNamed("PW50+");
    setModelObject(aMeasAlgorithm);
    getModelObject().addPropertyChangeListener(this);
    setTitleString("PULSE WIDTH AT 50% PLUS");
  }

}
