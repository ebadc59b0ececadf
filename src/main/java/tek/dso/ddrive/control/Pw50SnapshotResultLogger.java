/*
 * Records Pw50Snapshot results in a random-access result file, keeping a summary block near the
 * top that is rewritten in place on every call and appending one data row per call. On an empty
 * file, addResultToFile first writes an application, version and date line, the model name, and
 * the limit-test settings from the registry's disk measurement. It then writes the summary and the
 * column headings. On later calls it skips the header lines it wrote before, overwrites the
 * summary, and seeks to the end to append the row.
 */
package tek.dso.ddrive.control;

import java.io.IOException;
import java.util.Date;

import tek.apps.dso.ddrive.DiskDriveApp;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Pw50Snapshot;
import tek.util.DigitLimitedNumberFormatter;
import tek.util.ResultProvider;

/**
 * Logs the results of a Pw50Snapshot measurement to the result file:
 * a header and summary block, followed by one row per logged result.
 */
public class Pw50SnapshotResultLogger extends BaseResultLogger {
	public Pw50SnapshotResultLogger() {
	}

	/**
	 * Hands the provider to the base logger, which supplies the model object and file used by
	 * addResultToFile.
	 */
	public Pw50SnapshotResultLogger(ResultProvider aProvider) {
		super(aProvider);}
	/**
	 * Writes the header on a new file, rewrites the summary block and
	 * appends the current measurement results as a new row.
	 */
	protected void addResultToFile(double result) {
		StringBuffer headerSB;

		boolean isFirstTime;

		// construct commonly shared primary and secondary header info
		headerSB = new StringBuffer();
		isFirstTime = false;
		String heading1 = "Result Type, "+getModelObject().getName();
		String heading2 = "Sector, PW50, PW50+, PW50-, Time PT, Time TP, Time Asym, Num Avg";

		Pw50Snapshot model = (Pw50Snapshot)getModelObject();

		// the number formatter used to format output...
		DigitLimitedNumberFormatter rotTxtFormatter = new DigitLimitedNumberFormatter(7); 

		// test to make sure that fos is not null...
		if (getFos() != null) { 
			// determine if file is new or not...
			try {
				long length = getFos().length();
				// Any non-empty file is taken to already hold the header, so the header is written
				// only when the file length is exactly zero.
				isFirstTime = (length == 0) ? true : false;

				if (isFirstTime) {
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

					// limit test settings
					headerSB = new StringBuffer();
					DiskDriveMeasurement measurement = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
					headerSB.append("Upper Limit," + rotTxtFormatter.stringForValue(measurement.getLimitTestUpper()) + endOfRecord);
					headerSB.append("Lower Limit," + rotTxtFormatter.stringForValue(measurement.getLimitTestLower()) + endOfRecord);
					headerSB.append("Limit Test State," + measurement.getLimitTestState() + endOfRecord);
					headerSB.append("Hysteresis," + rotTxtFormatter.stringForValue(measurement.getHysteresis()) + endOfRecord);
					getFos().writeBytes(headerSB.toString() + endOfRecord + endOfRecord);
				} else {
					// skip the header lines so the summary block is overwritten
					getFos().seek(0L);
					// Eleven reads skip the lines written on the first call, assuming each
					// endOfRecord ends one line. They are a blank line, the application/date line,
					// a blank line, heading1, a blank line, four limit lines and two blank lines.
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
					getFos().readLine();
					// Later writes start where the reads stopped, which is the first byte of the
					// old summary block.
					getFos().seek(getFos().getFilePointer());
				}

				// Each summary value goes through padString with a width of 20. Overwriting in
				// place keeps the rows below intact only if every summary line is as long as the
				// one it replaces.
				getFos().writeBytes("PW50, "+padString(rotTxtFormatter.stringForValue(model.getMeanRange()), 20));
				getFos().writeBytes(endOfRecord);

				getFos().writeBytes("PW50+, "+padString(rotTxtFormatter.stringForValue(model.getMeanPlusRange()), 20));
				getFos().writeBytes(endOfRecord);

				getFos().writeBytes("PW50-, "+padString(rotTxtFormatter.stringForValue(model.getMeanMinusRange()), 20));
				getFos().writeBytes(endOfRecord);

				getFos().writeBytes("Time PT, "+padString(rotTxtFormatter.stringForValue(model.getTimePeakTrough()), 20));
				getFos().writeBytes(endOfRecord);

				getFos().writeBytes("Time TP, "+padString(rotTxtFormatter.stringForValue(model.getTimeTroughPeak()), 20));
				getFos().writeBytes(endOfRecord);

				getFos().writeBytes("Time Asym, "+padString(rotTxtFormatter.stringForValue(model.getTimeAsymmetry()), 20));
				getFos().writeBytes(endOfRecord);

				getFos().writeBytes("Resolution, "+padString(rotTxtFormatter.stringForValue(model.getPeriodResolution()), 20));
				getFos().writeBytes(endOfRecord);

				getFos().writeBytes("Frequency, "+padString(rotTxtFormatter.stringForValue(model.getFrequency()), 20));
				getFos().writeBytes(endOfRecord);

				getFos().writeBytes("Num Events, "+padString(""+model.getEventsCount(), 20));
				getFos().writeBytes(endOfRecord);

				// The blank line and heading2 are written only on the first call. On later calls
				// the existing heading is left as it is, because the next step seeks to the end
				// anyway.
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

				// seek the end of the file...
				getFos().seek(getFos().length());

				// The row fields follow the heading2 column order, starting with the sector number
				// from the sector sequencer.
				String rowString = "" + DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()
						+ ", " + rotTxtFormatter.stringForValue(model.getMean()) 
						+ ", " + rotTxtFormatter.stringForValue(model.getMeanPlusRange()) 
						+ ", " + rotTxtFormatter.stringForValue(model.getMeanMinusRange())
						+ ", " + rotTxtFormatter.stringForValue(model.getTimePeakTrough())
						+ ", " + rotTxtFormatter.stringForValue(model.getTimeTroughPeak())
						+ ", " + rotTxtFormatter.stringForValue(model.getTimeAsymmetry())
						+ ", " + rotTxtFormatter.stringForValue(model.getNumAvg())
						;

				getFos().writeBytes(rowString);
				getFos().writeBytes(endOfRecord);

			} catch (IOException ex) {
				// An I/O failure abandons the rest of the write, so the file can be left with a
				// partly rewritten summary or no new row.
				System.out.println(getClass().getName() + ": " + ex.getMessage());
				handleException(ex);
			}		
		} else {
			// With no open file, nothing is logged.
			System.out.println(getClass().getName() + ".addResultToFile: file is null");
		}

	}
}
