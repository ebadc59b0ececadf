/*
 * Logs NLTSSnapshot results to a comma-separated file, one row per call, with the same file layout
 * and update cycle as the NLTS result logger. An empty file gets a header block ending in the
 * polynomial row, then a four-row summary and a column heading. Later calls overwrite that summary
 * in place with the snapshot's range values and event count. They then append a row at the end of
 * the file with the sector number and the values of getNltsDc, getNlts1st and getNlts2nd.
 */
package tek.dso.ddrive.control;

import java.io.IOException;
import java.util.Date;

import tek.apps.dso.ddrive.DiskDriveApp;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.NLTSSnapshot;
import tek.dso.meas.ddrive.PN;
import tek.util.DigitLimitedNumberFormatter;
import tek.util.ResultProvider;

/**
 * The model object must be an NLTSSnapshot, because addResultToFile casts it without a check.
 */
public class NltsSnapshotResultLogger extends BaseResultLogger {

    public NltsSnapshotResultLogger() {
        super();
    }

    /**
     *  Constructor. Sets the message provider
     *
     *  @param aProvider Provider to monitor for change notification
     */
    public NltsSnapshotResultLogger(ResultProvider aProvider) {
        super(aProvider);
    }


    /**
     * The file pointer moves three times in one call: back to the summary, past the column
     * heading, then to the end for the new row. Each move relies on the line counts of the header
     * written on the first call.
     */
    protected void addResultToFile(double result) {
        StringBuffer headerSB = new StringBuffer();

        // boolean to track if this is a new file, i.e. a new result set.
        boolean isFirstTime = false;

        String heading1 = "Result Type, " + getModelObject().getName();
        // heading2 names the four columns of the data row built near the end of this method, in
        // the same order.
        String heading2 = "Sector, Init Mag, 1st Adj Trans, 2nd Adj Trans";

        NLTSSnapshot model = (NLTSSnapshot)getModelObject();

        DigitLimitedNumberFormatter aNumberFormatter = new DigitLimitedNumberFormatter(7);

        if (getFos() != null) {

            try {
                // if this is the first data point, stick in the headers
                long length = getFos().length();
                // An empty file starts a new result set; any other length means the header exists
                // and only the summary and the new row are written.
                isFirstTime = (length == 0);

                if (isFirstTime) {

                        // The first header line is blank; the second joins the application name,
                        // version, current date and annotation with commas.
                        headerSB.append(endOfRecord);
                        headerSB.append(DiskDriveApp.getApplication().getName() + ",");
                        headerSB.append(new StringBuffer("Version ")
                                            .append(DiskDriveApp.getApplication().getVersion()).append(",")
                                            .toString());
                        headerSB.append(new StringBuffer(new Date().toString())
                                            .append(",")
                                            .append(getAnnotateString())
                                            .toString());
                        headerSB.append(endOfRecord);
                        headerSB.append(endOfRecord);

                        getFos().writeBytes(headerSB.toString());
                        getFos().writeBytes(heading1);
                        getFos().writeBytes(endOfRecord);
                        getFos().writeBytes(endOfRecord);
                        headerSB = new StringBuffer();

                        // add Limit test params
                        DiskDriveMeasurement measurement = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();

                        headerSB.append(new StringBuffer("Upper Limit,")
                                            .append(aNumberFormatter.stringForValue(measurement.getLimitTestUpper()))
                                            .append(endOfRecord)
                                            .toString());
                        headerSB.append(new StringBuffer("Lower Limit,")
                                            .append(aNumberFormatter.stringForValue(measurement.getLimitTestLower()))
                                            .append(endOfRecord)
                                            .toString());
                        // Pattern duration, written next, is the reciprocal of the snapshot's
                        // pattern frequency: 1.0e6 gives 1.0e-6, and zero gives Infinity with no
                        // exception.
                        headerSB.append(new StringBuffer("Limit Test State,")
                                            .append(measurement.getLimitTestState())
                                            .append(endOfRecord)
                                            .toString());

                        // add result test params
                        headerSB.append(new StringBuffer("Pattern Duration,")
                                            .append(aNumberFormatter.stringForValue(1.0 / model.getPatternFrequency()))
                                            .append(endOfRecord)
                                            .toString());
                        headerSB.append(new StringBuffer("Duration Tolerance,")
                                            .append(aNumberFormatter.stringForValue(model.getTolerance()))
                                            .append(endOfRecord)
                                            .toString());
                        // There is no model-type branch here; the polynomial row is always
                        // written, so the header still has six parameter rows.
                        headerSB.append(new StringBuffer("Polynomial,")
                                            .append(PN.PrintPoly(model.getPolynomial()))
                                            .append(endOfRecord)
                                            .toString());

                        getFos().writeBytes(new StringBuffer(headerSB.toString())
                                                    .append(endOfRecord)
                                                    .append(endOfRecord)
                                                    .toString());
                }
                // otherwise, get the file pointer to the start of the file so we can update the
                // summary info at the top of the file
                else {
                    // point back to the start of the file
                    getFos().seek(0);
                    // skip thru the header rows to link up with the summary fields
                    for (int ii = 0; ii<13; ii++) {
                        // Thirteen lines precede the summary if each endOfRecord ends a line: a
                        // blank, the application line, a blank, heading1, a blank, six parameter
                        // rows and two blanks. Any change to the header needs a matching change to
                        // this count.
                        getFos().readLine();
                    }
                    // save the current point in the file as the establishment point used below
                    getFos().seek(getFos().getFilePointer());
                }

                // write out summary info
                getFos().writeBytes("Init Mag, " + padString(aNumberFormatter.stringForValue(model.getNltsDCRange()), 20));
                // Each summary row is rewritten at the same place on every call, so its length
                // must stay constant; padString with width 20 carries that for the three range
                // values and the event count.
                getFos().writeBytes(endOfRecord);
                getFos().writeBytes("1st Adj Trans, " + padString(aNumberFormatter.stringForValue(model.getNlts1stRange()), 20));
                getFos().writeBytes(endOfRecord);
                getFos().writeBytes("2nd Adj Trans, " + padString(aNumberFormatter.stringForValue(model.getNlts2ndRange()), 20));
                getFos().writeBytes(endOfRecord);
                getFos().writeBytes("Num Events, " + padString(""+model.getSnapshotEventCount(), 20));
                getFos().writeBytes(endOfRecord);
                
                // if this is the first data, write out row heading
                if (isFirstTime) {
                    // After the four summary rows, a new file gets a blank, heading2 and a blank,
                    // which are exactly the three lines the else branch reads past.
                    getFos().writeBytes(endOfRecord);
                    getFos().writeBytes(heading2);
                    getFos().writeBytes(endOfRecord);
                    getFos().writeBytes(endOfRecord);
                } else {
                    // if not first, skip through the lines following the summary
                    getFos().readLine();
                    getFos().readLine();
                    getFos().readLine();
                }
                // point to end of file to add data
                getFos().seek(getFos().length());

                // write out the stats and data values
                StringBuffer rowSB = new StringBuffer();
                // Rows are only ever appended: the sector number from the sector sequencer, then
                // the Init Mag, 1st Adj Trans and 2nd Adj Trans values.
                rowSB.append(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()).append(", ");
                rowSB.append(aNumberFormatter.stringForValue(model.getNltsDc())).append(", ");
                rowSB.append(aNumberFormatter.stringForValue(model.getNlts1st())).append(", ");
                rowSB.append(aNumberFormatter.stringForValue(model.getNlts2nd()));
                String rowString = rowSB.toString();

                getFos().writeBytes(rowString);
                getFos().writeBytes(endOfRecord);
                
            } catch (IOException ex) {
                // On an I/O error the message is printed and handleException takes over; no data
                // row is added for this call.
                System.out.println(new StringBuffer(this.getClass().getName())
                                        .append(": ")
                                        .append(ex.getMessage())
                                        .toString());
                handleException(ex);
            }
        } else {
            // A missing file handle produces only this notice; no header, summary or row is
            // written and handleException is not called.
            System.out.println(new StringBuffer(this.getClass().getName())
                            .append(".addResultToFile: file is null")
                            .toString());
        }

    }

}
