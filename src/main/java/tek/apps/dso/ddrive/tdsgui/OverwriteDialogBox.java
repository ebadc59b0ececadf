/*
 * Shows the two-pass Overwrite measurement as colored text in a dialog. initialize binds the box
 * to the algorithm registered as "Overwrite" and listens to it. getResultsString formats that
 * algorithm's values, and the pass count it reads decides whether pass-two values appear or print
 * as "null". propertyChange handles a "firstPassComplete" event by replacing the box text with
 * instructions for the second pass, and hands every other event to the TaaDialogBox superclass.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.beans.PropertyChangeEvent;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Overwrite;
import tek.util.NumberToScientificFormatter;

/**
 * The OverwriteDialogBox class is used to display specific information on
 * Overwrite Measurement Algorithms.
 */

public class OverwriteDialogBox extends TaaDialogBox {

  /**
   * Returns whatever text the dialog holds now; after the first pass this is the setup message
   * that propertyChange set.
   */
  protected String getActiveTextString() {
    return getText();
  }

  /**
   * Built from the inherited color and title getters, this text is shown between the two passes
   * and asks the user to overwrite the track and then press Continue.
   */
  protected String getChangeSetupMessage() {
    return getStringColor() +
        "\n  " + getTitleString() + "\u001b7\n" +
        "\n" +
        "   First pass complete...\n" +
        "   Overwrite the track with a\n" +
        "   high frequency signal \n" +
        "\n" +
        "   Then press 'Continue' to \n" +
        "   complete the measurement\n" +
        "\n" + "";
  }

  /**
   * The cast holds because initialize stores an Overwrite as the model object.
   */
  protected Overwrite getExactModelObject() {
    return (Overwrite) super.getModelObject();
  }

  protected String getLimitTestUnits() {
    return " dB";
  }

  public String getResultsString() {
    NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);
    String resultString = "";
    String ow = "";
    String magPass2 = "";
    String pass = "";
    String aspInSect = String.valueOf(getExactModelObject().getAsperitySector());
    String magPass1 = aNumberFormatter.stringForValue(getExactModelObject().getMagnitudeForPass1());
    // A pass count of 0 means only pass one has run, so overwrite and M2 have no value yet and
    // print as "null"; any other count shows both values and the "Pass 2" label.
    int whichPass = getExactModelObject().getPassCount();
    if (whichPass == 0) {
      ow = "null ";
      magPass2 = "null ";
      pass = getGreen() + "                    Pass 1";
    } else {
      ow = aNumberFormatter.stringForValue(getExactModelObject().getValue());
      magPass2 = aNumberFormatter.stringForValue(getExactModelObject().getMagnitudeForPass2());
      pass = getGreen() + "                    Pass 2";
    }
    String freq = aNumberFormatter.stringForValue(getExactModelObject().getFilterFrequency());
    // An average count of -1 from the model selects the invalid-waveform text instead of the
    // result lines.
    if (-1 != getExactModelObject().getNumAvg()) {
      resultString =
          getTitleColor() + "\n  " + getTitleString() + pass + "\n\n" +
          getBrightOrange() + getLeftMargin() + "overwrite  = " + ow + " dB\n" +
          getLeftMargin() + "M1   = " + magPass1 + "\n" +
          getLeftMargin() + "M2   = " + magPass2 + "\n" +
          getLeftMargin() + "frequency = " + freq + "Hz\n" +
          getLeftMargin() + getSectorNumberString() + "\n\n";
      // The asperity line appears only when the model reports an asperity, and it carries that
      // asperity's sector number.
      if (getExactModelObject().hasAsperity()) {
        resultString =
            resultString + getBlue() + "  " + getExactModelObject().getAsperityWarning() +
            " Sector: " + aspInSect + "\n";
      }
      // The low-resolution warning and the limit test text follow the results for either pass.
      resultString =
          resultString + getExactModelObject().getLowResWarning() + "\n";
      resultString = resultString + getLimitTestString();
    } else {
      resultString =
          getTitleColor() + "\n  " + getTitleString() + "\n\n" + getInvalidWaveformWarning();
    }
    return resultString;
  }

  protected void initialize() {
    DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
    initializeBoxLimits();
    DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
    // The lookup is by the registered algorithm name, and the cast expects that name to map to an
    // Overwrite.
    Overwrite aMeasAlgorithm = (Overwrite) aMeas.getAlgorithmNamed("Overwrite");
    setModelObject(aMeasAlgorithm);
    // Registering as a listener is what lets propertyChange receive the first-pass event.
    getModelObject().addPropertyChangeListener(this);
    setTitleString("OVERWRITE");
  }

  public void propertyChange(PropertyChangeEvent evt) {
    // The first-pass event shows the setup message and returns without passing the event to the
    // superclass.
    if (evt.getPropertyName() == "firstPassComplete") {
      setText(getChangeSetupMessage());
      show();
      return;
    }
    super.propertyChange(evt);
  }
}
