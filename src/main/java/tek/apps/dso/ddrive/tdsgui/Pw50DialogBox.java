/*
 * Formats the PW50 algorithm's statistics as colored text for the dialog. initialize binds the box
 * to the algorithm registered as "PW50" and listens to it. getResultsString reads the mean,
 * extremes, spread, statistical SNR and event count from that algorithm. The PW50+, PW50- and
 * snapshot subclasses reuse this class by overriding initialize, and the snapshot box also
 * replaces the results text.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Pw50Algorithm;
import tek.util.NumberToScientificFormatter;

/**
 * The Pw50DialogBox class is used to display specific information on
 * Pw50Algorithm Measurement Algorithms. It is a subclass of
 * TaaDialogBox
 */

public class Pw50DialogBox extends TaaDialogBox {

  /**
   * The cast holds because initialize stores the model object looked up under the PW50 name.
   */
  private Pw50Algorithm getExactModelObject() {
    return (Pw50Algorithm) super.getModelObject();
  }

  public String getResultsString() {
    NumberToScientificFormatter aNumberFormatter = new
        NumberToScientificFormatter(6);
    String numAvg = String.valueOf(getExactModelObject().
        getEventsCount());
    String sr = String.valueOf(getExactModelObject().
        getStatSnrRange());
    String resultString;

    // Truncation bounds the field width. Count text longer than 6 characters keeps its first 6, so
    // "1234567" shows as "123456", and SNR text is cut to 4 characters, so "23.456" becomes
    // "23.4".
    if (numAvg.length() > 6) numAvg = numAvg.substring(0, 6);
    if (sr.length() > 4) sr = sr.substring(0, 4);

    // When the model reports an invalid result, only the title and the invalid-waveform warning
    // are shown.
    if (getExactModelObject().isResultValid()) {

      String p5 = aNumberFormatter.stringForValue(getExactModelObject().
                                                  getMeanRange());
      String stdv = aNumberFormatter.stringForValue(getExactModelObject()
                                                    .getStdevRange());
      String mini = aNumberFormatter.stringForValue(getExactModelObject().
                                                    getEventsMinimum());
      String maxi = aNumberFormatter.stringForValue(getExactModelObject().
                                                    getEventsMaximum());

      resultString = getTitleColor() +
          "\n  " + getTitleString() + "\n" +
          getBrightOrange() +
          getLeftMargin() + "mean  = " + p5 + "s\n" +
          getLeftMargin() + "max   = " + maxi + "s\n" +
          getLeftMargin() + "min   = " + mini + "s\n" +
          getLeftMargin() + "stdev = " + stdv + "s\n" +
          getLeftMargin() + "statSNR   = " + sr + " dB\n" +
          getLeftMargin() + "num avg = " + numAvg + "\n" +
          getLeftMargin() + getSectorNumberString() +
          "\n" + "\n";

      // The model's low-resolution warning and the limit test text follow the sector line.
      resultString = resultString +
          getExactModelObject().getLowResWarning() + "\n" + getLimitTestString();
    } else {
      resultString = getTitleColor() +
          "\n  " + getTitleString() + "\n" + getInvalidWaveformWarning();
    }
    return resultString;
  }

  protected void initialize() {
    DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
    initializeBoxLimits();
    DiskDriveMeasurement aMeas = theRegistry.
        getDiskMeasurement();
    // The cast expects the algorithm registered as "PW50" to be a Pw50Algorithm.
    Pw50Algorithm aMeasAlgorithm = (Pw50Algorithm) aMeas.getAlgorithmNamed("PW50");
    setModelObject(aMeasAlgorithm);
    getModelObject().addPropertyChangeListener(this);
    setTitleString("PULSE WIDTH AT 50%");
  }

}
