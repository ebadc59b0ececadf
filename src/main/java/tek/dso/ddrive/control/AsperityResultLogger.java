/*
 * Appends an asperity measurement to a CSV datalog. On the first write into an empty file it lays
 * down a header of software info, result type, threshold and hysteresis. That header is followed
 * by a running "Total Asperities" line, a column heading and one sector/location row per recorded
 * asperity. On later writes it skips the fixed header to find the total line, replaces that line
 * while keeping everything after it, and appends the current asperity rows. The open file and the
 * model object both come from BaseResultLogger.
 */
package tek.dso.ddrive.control;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import tek.apps.dso.ddrive.DiskDriveApp;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Asperity;
import tek.dso.meas.ddrive.AsperityRecord;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.util.DigitLimitedNumberFormatter;
import tek.util.ResultProvider;

public class AsperityResultLogger extends BaseResultLogger {
    
    public AsperityResultLogger() {
		super();
	}

	public AsperityResultLogger(ResultProvider aProvider) {
		super(aProvider);
	}    

    /**
     * Add current results to the result file.
     */
	protected void addResultToFile(double result) {
		StringBuffer headerSB = new StringBuffer();
		boolean isFirstTime = false;
		String heading1 = "Result Type, " + getModelObject().getName();
		String heading2 = "Sector, Location";

		// Every number in the log, header values and rows alike, goes through this seven-digit
		// formatter.
		DigitLimitedNumberFormatter aNumberFormatter = new DigitLimitedNumberFormatter(7);

		if (getFos()!= null) {
			try {
				// A length of 0 is the only sign that the header has not been written yet, so a
				// file left from an earlier run is treated as already laid out.
				long length = getFos().length();
				isFirstTime = (length == 0);
				byte[] rest = null;

				// Add test conditions only if this is the first time
				// into datalog file
				if (isFirstTime) {
					headerSB.append(String.valueOf(endOfRecord));

					// Print software information and date into csv file
					headerSB.append(DiskDriveApp.getApplication().getName() + ",");
					headerSB.append("Version " +
						DiskDriveApp.getApplication().getVersion() + ",");
					headerSB.append(
						new Date().toString()
							+ ","
							+ getAnnotateString()
							+ endOfRecord);

					getFos().writeBytes(headerSB.toString() + endOfRecord);
					getFos().seek(getFos().length());
		
					getFos().writeBytes(heading1 + endOfRecord + endOfRecord);
					getFos().seek(getFos().length());
		
					headerSB = new StringBuffer();

					DiskDriveMeasurement measurement = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();

					headerSB.append(
						"Threshold,"
							+ aNumberFormatter.stringForValue( ((Asperity)getModelObject()).getThreshold())
							+ endOfRecord);

					headerSB.append("Hysteresis," +
						aNumberFormatter.stringForValue(measurement.getHysteresis()));

					getFos().writeBytes(headerSB.toString() + endOfRecord + endOfRecord);
					getFos().seek(getFos().length());
				} else {
					// This is not the first time into datalog file
					// Skip over header if it is not the first time into file
					getFos().seek(0);
					getFos().readLine();
					getFos().readLine();
					getFos().readLine();
					getFos().readLine();
					getFos().readLine();
					getFos().readLine();
					getFos().readLine();
					getFos().readLine();
					getFos().seek(getFos().getFilePointer());
					// Keep everything after the existing total line so it can be rewritten
					long totalPos = getFos().getFilePointer();
					// The new total can differ in length from the old one, so the tail after the
					// total line is read into memory, the file is cut at the total line, and the
					// tail is written back after the new total; e.g. 9.0 becoming 10.0 adds a byte
					// that an in-place overwrite would spill into the next line.
					getFos().readLine();
					rest = new byte[(int)(getFos().length() - getFos().getFilePointer())];
					getFos().readFully(rest);
					getFos().seek(totalPos);
					getFos().setLength(totalPos);
				}

				// result is a double, so it prints as e.g. "Total Asperities, 3.0".
				getFos().writeBytes("Total Asperities, " + result + endOfRecord);

				if (rest != null) {
					getFos().write(rest);
				}

				// On later calls the heading already sits inside the restored tail, so it is
				// written only once.
				if (isFirstTime) {
					getFos().writeBytes(endOfRecord + heading2 + endOfRecord + endOfRecord);
				}

				// Rows always go at the very end, after the restored tail.
				getFos().seek(getFos().length());

				// The model object within this logger should be the asperity object
				ArrayList asperityArray = ((Asperity)getModelObject()).getAsperityArrayList();
				AsperityRecord record = null;

				// Every record held by the model is written on each call, in list order; an empty
				// list updates only the total.
				for (int idx=0; idx < asperityArray.size(); idx++) {
					record = (AsperityRecord)asperityArray.get(idx);

					getFos().writeBytes(
						aNumberFormatter.stringForValue(record.getSector())
							+ ", "
							+ aNumberFormatter.stringForValue(record.getLocation())
							+ endOfRecord);
				}

			} catch (IOException ex) {
				System.out.println(getClass().getName() + ": " + ex.getMessage());

				// An I/O failure stops sector sequencing and turns the logger off through
				// handleException.
				handleException(ex);
			}
		} else {
			System.out.println(getClass().getName() + ".addResultToFile: file is null");
		}
	}

	protected void initialize() {
		super.initialize();
	}
}
