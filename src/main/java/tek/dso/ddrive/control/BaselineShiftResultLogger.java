/*
 * Appends a baseline shift measurement to a CSV datalog. The first write into an empty file lays
 * down a header with software info, result type, and the measurement's limit test and hysteresis
 * settings. It then writes a seven-line summary block, a column heading and the first sector row.
 * Later writes skip the header, overwrite the summary block in place with the current range
 * statistics, and append one row for the current sector. The in-place overwrite depends on each
 * summary value being padded to a fixed width.
 */
package tek.dso.ddrive.control;

import java.io.IOException;
import java.util.Date;

import tek.apps.dso.ddrive.DiskDriveApp;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.BaselineShift;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.util.DigitLimitedNumberFormatter;
import tek.util.ResultProvider;

public class BaselineShiftResultLogger extends BaseResultLogger {

	public BaselineShiftResultLogger() {
		super();	
	}
	
	public BaselineShiftResultLogger(ResultProvider aProvider) {
		super(aProvider);
	}

    /**
     * Add current results to the result file: a summary block
     * followed by one row for the current sector.
     */
	protected void addResultToFile(double result) {
		StringBuffer headerSB = new StringBuffer();
		boolean isFirstTime = false;
		String heading1 = "Result Type, " + getModelObject().getName();
		String heading2 = "Sector, Mean %, Mean, Std Dev, Stat SNR, Num Avg";

		// The model object must be a BaselineShift; any other model fails this cast.
		BaselineShift model = (BaselineShift)getModelObject();
		
		DigitLimitedNumberFormatter aNumberFormatter = 	new DigitLimitedNumberFormatter(7);
		String rowString;
			
		if (getFos()!= null) {
			try {
				long length = getFos().length();
				// A length of 0 is the only sign that the header is missing, so an existing file
				// is assumed to have this exact layout.
				isFirstTime = (length == 0);

				if (isFirstTime) {	// Add test conditions only if this is the first time into datalog file
					headerSB.append(String.valueOf(endOfRecord));

					// Print software information and date into csv file
					headerSB.append(DiskDriveApp.getApplication().getName() + ",");
					headerSB.append("Version " +
						DiskDriveApp.getApplication().getVersion() + ",");
					headerSB.append(
						new Date().toString()
							+ ","
							+ getAnnotateString());
					headerSB.append(String.valueOf(endOfRecord));
					headerSB.append(String.valueOf(endOfRecord));

					// The header text opens with a blank line and ends with two terminators,
					// leaving a blank line before the result type.
					getFos().writeBytes(headerSB.toString());
					getFos().writeBytes(heading1);
					getFos().writeBytes(String.valueOf(endOfRecord));
					getFos().writeBytes(String.valueOf(endOfRecord));

					headerSB = new StringBuffer();

					DiskDriveMeasurement measurement = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();

					headerSB.append(
						"Upper Limit,"
							+ aNumberFormatter.stringForValue(measurement.getLimitTestUpper())
							+ endOfRecord);

					headerSB.append(
						"Lower Limit,"
							+ aNumberFormatter.stringForValue(measurement.getLimitTestLower())
							+ endOfRecord);

					headerSB.append(
						"Limit Test State,"
							+ measurement.getLimitTestState()
							+ endOfRecord);

					headerSB.append(
						"Hysteresis,"
							+ aNumberFormatter.stringForValue(measurement.getHysteresis())
							+ endOfRecord);

					// Hysteresis is followed by two blank lines, which completes the eleven-line
					// header.
					getFos().writeBytes(headerSB.toString() + endOfRecord + endOfRecord);
				} else {	// This is not the first time into datalog file
					// Skip over header if it is not the first time into file
					getFos().seek(0);
					// Eleven reads skip the header (blank, software info, blank, result type,
					// blank, upper limit, lower limit, limit test state, hysteresis, two blanks)
					// and leave the pointer at the first summary line.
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
					getFos().seek(getFos().getFilePointer());
				}
			
				// Each value is left-padded to 20 characters so a rewritten summary line keeps its
				// length; the in-place overwrite depends on formatted values staying within that
				// width.
				getFos().writeBytes("Mean %, " + padString(aNumberFormatter.stringForValue(model.getBaselineShiftMeanRangeAsPercent()), 20));
				getFos().writeBytes(String.valueOf(endOfRecord));
				
				getFos().writeBytes("Mean, " + padString(aNumberFormatter.stringForValue(model.getMeanRange()), 20));
				getFos().writeBytes(String.valueOf(endOfRecord));
				
				getFos().writeBytes("Std Dev, " + padString(aNumberFormatter.stringForValue(model.getStdevRange()), 20));
				getFos().writeBytes(String.valueOf(endOfRecord));
		
				getFos().writeBytes("Maximum, " + padString(aNumberFormatter.stringForValue(model.getEventsMaximum()), 20));
				getFos().writeBytes(String.valueOf(endOfRecord));
				
				getFos().writeBytes("Minimum, " + padString(aNumberFormatter.stringForValue(model.getEventsMinimum()), 20));
				getFos().writeBytes(String.valueOf(endOfRecord));
		
				getFos().writeBytes("Stat SNR, " + padString(aNumberFormatter.stringForValue(model.getStatSnrRange()), 20));
				getFos().writeBytes(String.valueOf(endOfRecord));
		
				// The event count is written with String.valueOf rather than the seven-digit
				// formatter.
				getFos().writeBytes("Num Events, " + padString(String.valueOf(model.getEventsCount()), 20));
				getFos().writeBytes(String.valueOf(endOfRecord));
				
				// The heading is written only into a new file; later calls read past the blank,
				// heading and blank lines already there.
				if (isFirstTime) {
					getFos().writeBytes(String.valueOf(endOfRecord));
					getFos().writeBytes(String.valueOf(heading2));
					getFos().writeBytes(String.valueOf(endOfRecord));
					getFos().writeBytes(String.valueOf(endOfRecord));
				} else {
					getFos().readLine();
					getFos().readLine();
					getFos().readLine();
				}
				
				// Whatever the branch, the sector row is appended at the end of the file.
				getFos().seek(getFos().length());
						
				// The sector number comes from the sector sequencer at the time of the call; the
				// columns follow heading2 in order.
				rowString =
					DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()
						+ ", " + aNumberFormatter.stringForValue(model.getBaselineShiftMeanAsPercent())
						+ ", " + aNumberFormatter.stringForValue(model.getMean())
						+ ", " + aNumberFormatter.stringForValue(model.getStdevSector())
						+ ", " + aNumberFormatter.stringForValue(model.getStatSnr())
						+ ", " + aNumberFormatter.stringForValue(model.getNumAvg());
		
				getFos().writeBytes(rowString);
				getFos().writeBytes(String.valueOf(endOfRecord));
			} catch (IOException ex) {
				System.out.println(getClass().getName() + ": " + ex.getMessage());

				handleException(ex);
			}
		} else {
			System.out.println(getClass().getName() + ".addResultToFile: file is null");
		}
	}
}
