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
		String heading1 = "Result Type, ".concat(String.valueOf(getModelObject().getName()));
		String heading2 = "Sector, Location";

		DigitLimitedNumberFormatter aNumberFormatter = new DigitLimitedNumberFormatter(7);

		if (getFos()!= null) {
			try {
				long length = getFos().length();
				isFirstTime = (length == 0);
				byte[] rest = null;

				// Add test conditions only if this is the first time
				// into datalog file
				if (isFirstTime) {
					headerSB.append(String.valueOf(endOfRecord));

					// Print software information and date into csv file
					headerSB.append(String.valueOf(DiskDriveApp.getApplication().getName()).concat(","));
					headerSB.append(String.valueOf(new StringBuffer(
						"Version ").append(
						DiskDriveApp.getApplication().getVersion()).append(",")));
					headerSB.append(String.valueOf(
						new StringBuffer(
						String.valueOf((new Date().toString())))
							.append(",")
							.append(getAnnotateString())
							.append(endOfRecord)));

					getFos().writeBytes(String.valueOf(headerSB.toString()).concat(String.valueOf(endOfRecord)));
					getFos().seek(getFos().length());
		
					getFos().writeBytes(String.valueOf(
						new StringBuffer(String.valueOf(heading1))
							.append(endOfRecord)
							.append(endOfRecord)));
					getFos().seek(getFos().length());
		
					headerSB = new StringBuffer();

					DiskDriveMeasurement measurement = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();

					headerSB.append(String.valueOf(
						new StringBuffer("Threshold,")
							.append(aNumberFormatter.stringForValue( ((Asperity)getModelObject()).getThreshold()))
							.append(String.valueOf(endOfRecord))));

					headerSB.append("Hysteresis,".concat(
						String.valueOf(aNumberFormatter.stringForValue(measurement.getHysteresis()))));

					getFos().writeBytes(String.valueOf(
						new StringBuffer(String.valueOf( headerSB.toString()))
							.append(endOfRecord)
							.append(endOfRecord)));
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
					getFos().readLine();
					rest = new byte[(int)(getFos().length() - getFos().getFilePointer())];
					getFos().readFully(rest);
					getFos().seek(totalPos);
					getFos().setLength(totalPos);
				}

				getFos().writeBytes(String.valueOf(
					new StringBuffer( "Total Asperities, ")
						.append(result)
						.append(endOfRecord)));

				if (rest != null) {
					getFos().write(rest);
				}

				if (isFirstTime) {
					getFos().writeBytes(String.valueOf(
						new StringBuffer(String.valueOf(endOfRecord))
							.append(heading2)
							.append(endOfRecord)
							.append(endOfRecord)));
				}

				getFos().seek(getFos().length());

				// The model object within this logger should be the asperity object
				ArrayList asperityArray = ((Asperity)getModelObject()).getAsperityArrayList();
				AsperityRecord record = null;

				for (int idx=0; idx < asperityArray.size(); idx++) {
					record = (AsperityRecord)asperityArray.get(idx);

					getFos().writeBytes(String.valueOf(
						new StringBuffer(String.valueOf(aNumberFormatter.stringForValue(record.getSector())))
							.append(", ")
							.append(aNumberFormatter.stringForValue(record.getLocation()))
							.append(endOfRecord)));
				}

			} catch (IOException ex) {
				System.out.println(String.valueOf(
					new StringBuffer(
						String.valueOf(getClass().getName()))
							.append(": ")
							.append(ex.getMessage())));

				handleException(ex);
			}
		} else {
			System.out.println(String.valueOf(getClass().getName()).concat(".addResultToFile: file is null"));
		}
	}

	protected void initialize() {
		super.initialize();
	}
}
