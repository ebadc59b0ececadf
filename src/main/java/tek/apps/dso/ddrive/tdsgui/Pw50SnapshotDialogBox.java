/*
 * Shows a fuller snapshot of the algorithm registered as "Snapshot PW50". The output covers PW50
 * with its plus and minus parts, sample resolution, peak and trough timing, time asymmetry,
 * frequency and hysteresis. The class overrides initialize, the results text, the low-resolution
 * warning and the box limits of Pw50DialogBox, and the larger box gives room for the longer text.
 * Every value comes from the model object bound in initialize except hysteresis, which is read
 * from the registry's disk measurement each time the text is built.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Pw50Snapshot;
import tek.util.NumberToScientificFormatter;

/**
 * The Pw50SnapshotDialogBox class is used to display specific information on
 * Pw50Snapshot Measurement Algorithms. It is a subclass of
 * Pw50DialogBox
 */

public class Pw50SnapshotDialogBox extends Pw50DialogBox {

  /**
   * The cast holds because initialize stores the algorithm found under "Snapshot PW50".
   */
  private Pw50Snapshot getExactModelObject() {
    return (Pw50Snapshot) super.getModelObject();
  }

  /**
   * Prints a trace line to standard output and returns an empty string, and getResultsString puts
   * this result where the parent puts the model's warning.
   */
  protected String getLowResWarning() {
    System.out.println("Pw50SnapshotDialogBox>>getLowResWarning()" + " stub \n");
    return "";
}

  public String getResultsString() {
    NumberToScientificFormatter aNumberFormatter = new
        NumberToScientificFormatter(6);
    String numAvg = String.valueOf(getExactModelObject().
        getEventsCount());
    String aspInSect = String.valueOf(
        getExactModelObject().getAsperitySector());
    String resultString;

    if (getExactModelObject().isResultValid()) {
      // This is the same width limit as in Pw50DialogBox, applied only to valid results; for
      // example, "1234567" becomes "123456".
      if (numAvg.length() > 6)
        numAvg = numAvg.substring(0, 6);
      if (aspInSect.length() > 4)
        aspInSect = aspInSect.substring(0, 4);

      String p5 = aNumberFormatter.stringForValue(getExactModelObject().
                                                  getMeanRange());
      String p5p = aNumberFormatter.stringForValue(getExactModelObject().
                                                   getMeanPlusRange());
      String p5m = aNumberFormatter.stringForValue(getExactModelObject().
                                                   getMeanMinusRange());

      // The resolution is printed with a "samples" unit rather than seconds.
      String pres =
          aNumberFormatter.stringForValue(getExactModelObject().
                                          getPw50SampleResolution());
      getExactModelObject().getPw50SampleResolution();

      String stdv =
          aNumberFormatter.stringForValue(getExactModelObject().getStdevRange());
      String mini = aNumberFormatter.stringForValue(getExactModelObject().
                                                    getEventsMinimum());
      String maxi = aNumberFormatter.stringForValue(getExactModelObject().
                                                    getEventsMaximum());

      String tpt = aNumberFormatter.stringForValue(getExactModelObject().
                                                   getTimePeakTrough());
      String ttp = aNumberFormatter.stringForValue(getExactModelObject().
                                                   getTimeTroughPeak());
      String tasym = aNumberFormatter.stringForValue(getExactModelObject().
          getTimeAsymmetry());
      String aasym =
          aNumberFormatter.stringForValue(getExactModelObject().
                                          getAmplitudeAsymmetry());

      String freq = aNumberFormatter.stringForValue(getExactModelObject().
          getFrequency());

      String per =
          aNumberFormatter.stringForValue(getExactModelObject().getPeriodResolution());

      // Hysteresis comes from the shared disk measurement rather than from the snapshot algorithm.
      DiskDriveMeasurement aMeas =
                            DiskDriveModelRegistry.getRegistry().
                                getDiskMeasurement();

      String hys = aNumberFormatter.stringForValue(aMeas.getHysteresis());

      resultString = getTitleColor() +
          "\n  " + getTitleString() + "\n" +
          getBrightOrange() +
          getLeftMargin() + "PW50  = " + p5 + "s\n" +
          getLeftMargin() + "PW50+ = " + p5p + "s\n" +
          getLeftMargin() + "PW50- = " + p5m + "s\n" +
          getLeftMargin() + "PW50 res = " + pres + " samples\n" +
          getLeftMargin() + "Num avg = " + numAvg + "\n" +
          "\n" +

          getLeftMargin() + "Time PT = " + tpt + "s\n" +
          getLeftMargin() + "Time TP = " + ttp + "s\n" +
          getLeftMargin() + "Time asymmetry = " + tasym + "s\n" +
          getLeftMargin() + "Resolution = " + per + " samples\n" +
          "\n" +

          getLeftMargin() + "Freq = " + freq + "Hz\n" +
          getLeftMargin() + "Hysteresis: +- " + hys + "Div\n" +
          getLeftMargin() + getSectorNumberString() +
          "\n";

      // This calls the class's own getLowResWarning, not the model's as Pw50DialogBox does, so
      // only the indent and a newline come before the limit test text.
      resultString = resultString + "  " +
          getLowResWarning() + "\n" + getLimitTestString();
    } else {
      // An invalid result shows only the title, a blank line and the invalid-waveform warning.
      resultString = getTitleColor() +
          "\n  " + getTitleString() + "\n\n" + getInvalidWaveformWarning();
    }
    return resultString;
  }

  protected void initialize() {
    DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
    initializeBoxLimits();
    DiskDriveMeasurement aMeas = theRegistry.
        getDiskMeasurement();
    // The cast expects the algorithm registered as "Snapshot PW50" to be a Pw50Snapshot.
    Pw50Snapshot aMeasAlgorithm = (Pw50Snapshot) aMeas.getAlgorithmNamed(
        "Snapshot PW50");
    setModelObject(aMeasAlgorithm);
    getModelObject().addPropertyChangeListener(this);
    setTitleString("SNAPSHOT PW50");
  }

  /**
   * The box runs from (192, 75) to (512, 384), because the width of 320 and the height of 309 are
   * added to the top-left corner; for example, 75 + 309 = 384.
   */
  public void initializeBoxLimits() {
    setX1(192);
    setY1(75);
    setX2(getX1() + 320);
    setY2(getY1() + 309);
  }

}
