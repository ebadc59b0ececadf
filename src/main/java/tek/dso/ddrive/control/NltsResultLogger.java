/*
 * Keeps a comma-separated log of Root_SNR_NLTS results in a file handle supplied by the base
 * logger, adding one data row per call to addResultToFile. When the file is empty, it first writes
 * a header block with the application, version, date, annotation, limit-test settings and pattern
 * settings, then a summary block and a column heading. On later calls it seeks back past the 13
 * header lines and overwrites the summary with the model's current range statistics. It then skips
 * the three heading lines and appends the new row at the end. The file handle, endOfRecord,
 * padString and handleException are inherited, not declared here.
 */
package tek.dso.ddrive.control;

import java.io.IOException;
import java.util.Date;

import tek.apps.dso.ddrive.DiskDriveApp;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.AutocorrelationSNR;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.PN;
import tek.dso.meas.ddrive.Root_SNR_NLTS;
import tek.util.DigitLimitedNumberFormatter;
import tek.util.ResultProvider;

/**
 * addResultToFile casts getModelObject() to Root_SNR_NLTS, so this logger only works while the
 * model object is of that type; any other type raises ClassCastException before anything is
 * written.
 */
public class NltsResultLogger extends BaseResultLogger {

    public NltsResultLogger() {
        super();
    }

    /**
     *  Constructor. Sets the message provider
     *
     *  @param aProvider Provider to monitor for change notification
     */
    public NltsResultLogger(ResultProvider aProvider) {
        super(aProvider);
    }


    protected void addResultToFile(double result) {
        StringBuffer headerSB = new StringBuffer();

        // boolean to track if this is a new file, i.e. a new result set.
        boolean isFirstTime = false;

        String heading1 = "Result Type, " + getModelObject().getName();
        String heading2 = "Sector, Mean, Std Dev, Num Avg";

        Root_SNR_NLTS model = (Root_SNR_NLTS)getModelObject();

        DigitLimitedNumberFormatter aNumberFormatter = new DigitLimitedNumberFormatter(7);

        // With no file handle the call only prints a notice; nothing is written and
        // handleException is not reached.
        if (getFos() != null) {

            try {
                // if this is the first data point, stick in the headers
                long length = getFos().length();
                // Only a zero length selects the full header; any other length is taken to mean
                // the header and summary already sit at their fixed line positions.
                isFirstTime = (length == 0);

                if (isFirstTime) {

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
                        // The limit rows come from the shared disk measurement. The rows after
                        // this one come from the model, starting with pattern duration as the
                        // reciprocal of pattern frequency: 2.0e6 gives 5.0e-7, and a zero
                        // frequency yields Infinity rather than an exception.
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
                        // AutocorrelationSNR models record their sequence length as bits per
                        // pattern, and all other models record their polynomial as printed by
                        // PN.PrintPoly. Either branch adds exactly one row, which keeps the header
                        // length fixed.
                        if (model instanceof AutocorrelationSNR)
                            headerSB.append(new StringBuffer("Bits/Pattern,")
                                                .append(model.getSeqLength())
                                                .append(endOfRecord)
                                                .toString());
                        else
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
                        // Thirteen matches the header when each endOfRecord ends one line: a
                        // blank, the application line, a blank, heading1, a blank, six parameter
                        // rows and the two closing blanks. Changing the header without changing
                        // this count makes the summary land on the wrong lines.
                        getFos().readLine();
                    }
                    // save the current point in the file as the establishment point used below
                    getFos().seek(getFos().getFilePointer());
                }

                // write out summary info
                getFos().writeBytes("Mean, " + padString(aNumberFormatter.stringForValue(model.getMeanRange()), 20));
                // The summary rows start at the same offset on every call and overwrite the
                // previous ones, so each line must keep its length from call to call; the width of
                // 20 passed to padString is what holds it fixed.
                getFos().writeBytes(endOfRecord);
                getFos().writeBytes("Std Dev, " + padString(aNumberFormatter.stringForValue(model.getStdevRange()), 20));
                getFos().writeBytes(endOfRecord);
                getFos().writeBytes("Maximum, " + padString(aNumberFormatter.stringForValue(model.getMax()), 20));
                getFos().writeBytes(endOfRecord);
                getFos().writeBytes("Minimum, " + padString(aNumberFormatter.stringForValue(model.getMin()), 20));
                getFos().writeBytes(endOfRecord);
                getFos().writeBytes("Num Events, " + padString(""+model.getEventsCount(), 20));
                getFos().writeBytes(endOfRecord);
                
                // if this is the first data, write out row heading
                if (isFirstTime) {
                    // A new file gets three lines after the summary (a blank, heading2 and another
                    // blank), which the else branch skips with three reads.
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
                // The row always goes to the end of the file: the sector number from the sector
                // sequencer, then the model's mean, standard deviation and averaging count, in
                // heading2's order.
                rowSB.append(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()).append(", ");
                rowSB.append(aNumberFormatter.stringForValue(model.getMean())).append(", ");
                rowSB.append(aNumberFormatter.stringForValue(model.getStdev())).append(", ");
                rowSB.append(aNumberFormatter.stringForValue(model.getNumAvg()));
                String rowString = rowSB.toString();

                getFos().writeBytes(rowString);
                getFos().writeBytes(endOfRecord);
                
            } catch (IOException ex) {
                // The exception message goes to standard output before handleException receives
                // it; the rest of this call, including the data row, is skipped.
                System.out.println(new StringBuffer(this.getClass().getName())
                                        .append(": ")
                                        .append(ex.getMessage())
                                        .toString());
                handleException(ex);
            }
        } else {
            System.out.println(new StringBuffer(this.getClass().getName())
                            .append(".addResultToFile: file is null")
                            .toString());
        }

    }

}
