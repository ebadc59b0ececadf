/*
 * Appends one TAA snapshot result row per call to a comma-separated log kept in a random-access
 * file, and keeps a summary block near the top of that file current. On an empty file it writes a
 * header with the application name, version, date, annotation and the disk measurement's
 * limit-test settings, followed by a ten-line summary, a column heading and the first row. On
 * later calls it seeks back past the eleven header lines, overwrites the summary in place with the
 * TaaSnapshot model's current values and appends a nine-column row at the end. The header layout
 * and the number of readLine calls that skip it must change together.
 */
package tek.dso.ddrive.control;

import java.io.IOException;
import java.util.Date;

import tek.apps.dso.ddrive.DiskDriveApp;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.TaaSnapshot;
import tek.util.DigitLimitedNumberFormatter;
import tek.util.ResultProvider;

public class TaaSnapshotResultLogger
        extends BaseResultLogger {

  public TaaSnapshotResultLogger() {
  }

  public TaaSnapshotResultLogger(ResultProvider aProvider) {
    super(aProvider);
  }

  /**
   * The file's length decides whether the header is needed. A length of zero means a new log, and
   * any other length means an earlier call already wrote the header, summary and column heading.
   */
  protected void addResultToFile(double result) {
    StringBuffer headerSB = new StringBuffer();
    boolean isFirstTime = false;
    String heading1 = "Result Type, " + getModelObject().getName();
    String heading2 =
            "Sector, TAA, TAA+, TAA-, Amplitude Asym, Time PT, Time TP, Time Asym, Num Avg";
    // The cast requires the model object to be a TaaSnapshot; any other model throws
    // ClassCastException here.
    TaaSnapshot model = (TaaSnapshot) getModelObject();
    DigitLimitedNumberFormatter aNumberFormatter =
            new DigitLimitedNumberFormatter(7);

    if (getFos() != null) {
      try {
        long length = getFos().length();
        isFirstTime = length == 0;

        if (isFirstTime) {
          // write file header information
          headerSB.append(endOfRecord);
          headerSB.append(DiskDriveApp.getApplication().getName() + ",");
          headerSB.append("Version " + DiskDriveApp.getApplication().getVersion() + ",");
          headerSB.append(new Date().toString() + "," + getAnnotateString());
          headerSB.append(endOfRecord);
          headerSB.append(endOfRecord);

          getFos().writeBytes(headerSB.toString());
          getFos().writeBytes(heading1);
          getFos().writeBytes(endOfRecord);
          getFos().writeBytes(endOfRecord);

          // write measurement test parameters
          headerSB = new StringBuffer();
          DiskDriveMeasurement measurement =
                  DiskDriveModelRegistry.getRegistry().getDiskMeasurement();

          // The limit values come from the registry's disk measurement and are captured only when
          // the file is first created.
          headerSB.append("Upper Limit," +
                  aNumberFormatter.stringForValue(measurement.getLimitTestUpper()) +
                  endOfRecord);
          headerSB.append("Lower Limit," +
                  aNumberFormatter.stringForValue(measurement.getLimitTestLower()) +
                  endOfRecord);

          headerSB.append("Limit Test State," + measurement.getLimitTestState() +
                  endOfRecord);

          headerSB.append("Hysteresis," +
                  aNumberFormatter.stringForValue(measurement.getHysteresis()) +
                  endOfRecord);

          getFos().writeBytes(headerSB.toString() + endOfRecord + endOfRecord);
        } else {
          // update heading for average
          getFos().seek(0);
          // skip file header, result type and test parameters
          getFos().readLine();
          // Eleven readLine calls skip one line for each endOfRecord written by the first-time
          // branch before the summary: a blank line, the title line, a blank line, the result
          // type, a blank line, four limit lines and two blank lines.
          getFos().readLine();
          getFos().readLine();
          getFos().readLine();
          getFos().readLine();
          getFos().readLine();
          getFos().readLine();
          getFos().readLine();
          getFos().readLine();
          getFos().readLine();
          getFos().readLine();
          // The pointer is left at the start of the summary block, so the writes below overwrite
          // the previous summary rather than adding a second one.
          getFos().seek(getFos().getFilePointer());
        }

// Write sector test information -----------------------------------------
        getFos().writeBytes("TAA, " +
                padString(aNumberFormatter.stringForValue(model.
                getMeanRange()), 20));
        // The summary has ten lines, from TAA to Num Events. In-place rewriting keeps the lines
        // below intact only while each line's padded text keeps the byte length it had on the
        // first write.
        getFos().writeBytes(endOfRecord);
        getFos().writeBytes("TAA+, " +
                padString(aNumberFormatter.stringForValue(model.
                getMeanPlusRange()), 20));
        getFos().writeBytes(endOfRecord);
        getFos().writeBytes("TAA-, " +
                padString(aNumberFormatter.stringForValue(model.
                getMeanMinusRange()), 20));
        getFos().writeBytes(endOfRecord);
        getFos().writeBytes("Amplitude Asym, " +
                padString(aNumberFormatter.stringForValue(model.
                getAmplitudeAsymmetry()), 20));
        getFos().writeBytes(endOfRecord);
        getFos().writeBytes("Time PT, " +
                            padString(aNumberFormatter.stringForValue(model.
                getTimePeakTrough()), 20));
        getFos().writeBytes(endOfRecord);
         getFos().writeBytes("Time TP, " +
                            padString(aNumberFormatter.stringForValue(model.
                getTimeTroughPeak()), 20));
        getFos().writeBytes(endOfRecord);
        getFos().writeBytes("Time Asym, " +
                            padString(aNumberFormatter.stringForValue(model.
                getTimeAsymmetry()), 20));
        getFos().writeBytes(endOfRecord);
        // Resolution and Frequency appear only in this summary; the per-sector rows below do not
        // carry them.
        getFos().writeBytes("Resolution, " +
                            padString(aNumberFormatter.stringForValue(model.
                getPeriodResolution()), 20));
        getFos().writeBytes(endOfRecord);
        getFos().writeBytes("Frequency, " +
                            padString(aNumberFormatter.stringForValue(model.
                getFrequency()), 20));
        getFos().writeBytes(endOfRecord);
        // The event count is an integer, so it is concatenated as text without the number
        // formatter.
        getFos().writeBytes("Num Events, " +
                            padString(model.getEventsCount() + "", 20));
        getFos().writeBytes(endOfRecord);

        // The first call writes a blank line, the column heading and another blank line. Later
        // calls read past those three lines instead of rewriting them.
        if (isFirstTime) {
          getFos().writeBytes(endOfRecord);
          getFos().writeBytes(heading2);
          getFos().writeBytes(endOfRecord);
          getFos().writeBytes(endOfRecord);
        } else {
          getFos().readLine();
          getFos().readLine();
          getFos().readLine();
        }

        // Rows always go at the end of the file regardless of the branch taken, so one row is
        // added per call, in call order.
        getFos().seek(getFos().length());

        // The nine values follow heading2 in order. The TAA column comes from getMean, while the
        // TAA+ and TAA- columns reuse the same range getters that the summary lines print.
        String rowString = "" + DiskDriveModelRegistry.getRegistry().
                getSectorSequencer().getSectorNumber() + ", " +
                aNumberFormatter.stringForValue(model.getMean()) + ", " +
                aNumberFormatter.stringForValue( (model.getMeanPlusRange())) + ", " +
                aNumberFormatter.stringForValue( (model.getMeanMinusRange())) + ", " +
                aNumberFormatter.stringForValue(model.getAmplitudeAsymmetry()) + ", " +
                aNumberFormatter.stringForValue(model.getTimePeakTrough()) + ", " +
                aNumberFormatter.stringForValue(model.getTimeTroughPeak()) + ", " +
                aNumberFormatter.stringForValue(model.getTimeAsymmetry()) + ", " +
                aNumberFormatter.stringForValue(model.getNumAvg());
        getFos().writeBytes(rowString);
        getFos().writeBytes(endOfRecord);
      } catch (IOException ex) {
        // A failed read or write is printed and handed to handleException, possibly leaving a
        // partly rewritten summary or a partial row.
        System.out.println(getClass().getName() + ": " + ex.getMessage());
        handleException(ex);
      }
    } else {
      // Without an open file the call writes nothing and only prints this message.
      System.out.println(getClass().getName() + ".addResultToFile: file is null");
    }
  }

}
