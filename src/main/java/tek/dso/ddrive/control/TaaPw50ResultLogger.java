/*
 * Appends one PW50 result row per call to a comma-separated log kept in a random-access file, and
 * keeps a summary block near the top of that file current. On an empty file it writes a header
 * with the application name, version, date, annotation and the disk measurement's limit-test
 * settings. It then writes the summary, a column heading and the first row. On later calls it
 * seeks back past the header, overwrites the summary with the model's latest range values and
 * appends the new row at the end of the file.
 */
package tek.dso.ddrive.control;

import java.io.IOException;
import java.util.Date;

import tek.apps.dso.ddrive.DiskDriveApp;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.TaaAlgorithm;
import tek.util.DigitLimitedNumberFormatter;
import tek.util.ResultProvider;

public class TaaPw50ResultLogger extends BaseResultLogger {

  public TaaPw50ResultLogger() {
  }

  public TaaPw50ResultLogger(ResultProvider aProvider) {
    super(aProvider);
  }

  /**
   * The file's length picks the branch. Zero means a fresh log that needs its header, and any
   * other length means the header and column heading were written by an earlier call.
   */
  protected void addResultToFile(double result) {
    StringBuffer headerSB = new StringBuffer();
    boolean isFirstTime = false;
    String heading1 = "Result Type, " + getModelObject().getName();
    String heading2 = "Sector, Mean, Std Dev, Stat SNR, Num Avg";
    // The cast requires the model object to be a TaaAlgorithm; any other model throws
    // ClassCastException before the file is touched.
    TaaAlgorithm model = (TaaAlgorithm) getModelObject();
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

          // Limit settings are read from the registry's disk measurement only when the file is
          // created, so later changes to them never reach this header.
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
          // There are eleven readLine calls in all, one for each endOfRecord the first-time branch
          // writes before the summary: a blank line, the title line, a blank line, the result
          // type, a blank line, four limit lines and two blank lines. Changing that header means
          // changing this count.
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
          // The pointer now sits at the start of the summary block, so the writes below replace
          // the old summary instead of appending.
          getFos().seek(getFos().getFilePointer());
        }

// Write sector test information -----------------------------------------
        getFos().writeBytes("Mean, " +
                padString(aNumberFormatter.stringForValue(model.
                getMeanRange()), 20));
        // Rewriting in place leaves the following lines intact only while each summary line keeps
        // the byte length it had when first written. A padded value that grows or shrinks would
        // run into, or leave remnants of, the next line.
        getFos().writeBytes(endOfRecord);
        getFos().writeBytes("Std Dev, " +
                padString(aNumberFormatter.stringForValue(model.
                getStdevRange()), 20));
        getFos().writeBytes(endOfRecord);
        getFos().writeBytes("Maximum, " +
                padString(aNumberFormatter.stringForValue(model.
                getEventsMaximum()), 20));
        getFos().writeBytes(endOfRecord);
        getFos().writeBytes("Minimum, " +
                padString(aNumberFormatter.stringForValue(model.
                getEventsMinimum()), 20));
        getFos().writeBytes(endOfRecord);
        getFos().writeBytes("Stat SNR, " +
                padString(aNumberFormatter.stringForValue(model.
                getStatSnrRange()), 20));
        getFos().writeBytes(endOfRecord);
        // The event count is an integer, so it is concatenated directly rather than passed through
        // the number formatter.
        getFos().writeBytes("Num Events, " +
                padString(model.getEventsCount() + "", 20));
        getFos().writeBytes(endOfRecord);

        // The first call writes a blank line, the column heading and another blank line. Later
        // calls read past those same three lines instead.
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

        // Whichever branch ran, the row is written at the end of the file, so rows accumulate one
        // per call, in call order.
        getFos().seek(getFos().length());

        // Columns follow heading2: the sector number from the sector sequencer, then this sector's
        // mean, standard deviation, statistical SNR and averaging count.
        String rowString = "" + DiskDriveModelRegistry.getRegistry().
                getSectorSequencer().getSectorNumber() + ", " +
                aNumberFormatter.stringForValue(model.getMean()) + ", " +
                aNumberFormatter.stringForValue( (model.getStdevSector())) + ", " +
                aNumberFormatter.stringForValue( (model.getStatSnr())) + ", " +
                aNumberFormatter.stringForValue(model.getNumAvg());
        getFos().writeBytes(rowString);
        getFos().writeBytes(endOfRecord);
      } catch (IOException ex) {
        // A failed read or write is printed and handed to handleException. The summary or row may
        // then be only partly written.
        System.out.println(getClass().getName() + ": " + ex.getMessage());
        handleException(ex);
      }
    } else {
      // With no open file nothing is written, and the call only prints this message.
      System.out.println(getClass().getName() + ".addResultToFile: file is null");
    }
  }

}
