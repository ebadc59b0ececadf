/*
 * A dialog box for the algorithm registered as "Popcorn Noise" that reuses AsperityDialogBox for
 * its display and supplies only the measurement label, the title and the model binding.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.PopcornNoise;

/**
 * The PopcornNoiseDialogBox class is used to display specific information on
 * PopcornNoise Measurement Algorithms. It is a subclass of
 * AsperityDialogBox
 */

public class PopcornNoiseDialogBox extends AsperityDialogBox {

  private PopcornNoise getExactModelObject() {
    return (PopcornNoise) super.getModelObject();
  }
  /**
   * Overrides the superclass's measurement name with the popcorn noise label.
   */
  protected String getMeasString() {
    return "total popcorn noise";
  }
  protected void initialize() {
    DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
    initializeBoxLimits();
    DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
    PopcornNoise aMeasAlgorithm = (PopcornNoise) aMeas.getAlgorithmNamed("Popcorn Noise");
    // If the lookup returns null, the box gets no model and no listener, but its title is still
    // set.
    if (aMeasAlgorithm != null) {
      setModelObject(aMeasAlgorithm);
      getModelObject().addPropertyChangeListener(this);
    }

    setTitleString("POPCORN NOISE");
  }
}
