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
		String heading1 = "Result Type, ".concat(String.valueOf(getModelObject().getName()));
		String heading2 = "Sector, Mean %, Mean, Std Dev, Stat SNR, Num Avg";

		BaselineShift model = (BaselineShift)getModelObject();
		
		DigitLimitedNumberFormatter aNumberFormatter = 	new DigitLimitedNumberFormatter(7);
		String rowString;
			
		if (getFos()!= null) {
			try {
				long length = getFos().length();
				isFirstTime = (length == 0);

				if (isFirstTime) {	// Add test conditions only if this is the first time into datalog file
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
							.append(getAnnotateString())));
					headerSB.append(String.valueOf(endOfRecord));
					headerSB.append(String.valueOf(endOfRecord));

					getFos().writeBytes(headerSB.toString());
					getFos().writeBytes(heading1);
					getFos().writeBytes(String.valueOf(endOfRecord));
					getFos().writeBytes(String.valueOf(endOfRecord));

					headerSB = new StringBuffer();

					DiskDriveMeasurement measurement = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();

					headerSB.append(String.valueOf(
						new StringBuffer("Upper Limit,")
							.append(aNumberFormatter.stringForValue(measurement.getLimitTestUpper()))
							.append(String.valueOf(endOfRecord))));

					headerSB.append(String.valueOf(
						new StringBuffer("Lower Limit,")
							.append(aNumberFormatter.stringForValue(measurement.getLimitTestLower()))
							.append(String.valueOf(endOfRecord))));

					headerSB.append(String.valueOf(
						new StringBuffer("Limit Test State,")
							.append(measurement.getLimitTestState())
							.append(String.valueOf(endOfRecord))));

					headerSB.append(String.valueOf(
						new StringBuffer("Hysteresis,")
							.append(aNumberFormatter.stringForValue(measurement.getHysteresis()))
							.append(endOfRecord)));

					getFos().writeBytes(String.valueOf(
						new StringBuffer(String.valueOf( headerSB.toString()))
							.append(String.valueOf(endOfRecord))
							.append(String.valueOf(endOfRecord))));
				} else {	// This is not the first time into datalog file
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
					getFos().readLine();
					getFos().readLine();
					getFos().readLine();
					getFos().seek(getFos().getFilePointer());
				}
			
				getFos().writeBytes("Mean %, ".concat(String.valueOf(padString(aNumberFormatter.stringForValue(model.getBaselineShiftMeanRangeAsPercent()), 20))));
				getFos().writeBytes(String.valueOf(endOfRecord));
				
				getFos().writeBytes("Mean, ".concat(String.valueOf(padString(aNumberFormatter.stringForValue(model.getMeanRange()), 20))));
				getFos().writeBytes(String.valueOf(endOfRecord));
				
				getFos().writeBytes("Std Dev, ".concat(String.valueOf(padString(aNumberFormatter.stringForValue(model.getStdevRange()), 20))));
				getFos().writeBytes(String.valueOf(endOfRecord));
		
				getFos().writeBytes("Maximum, ".concat(String.valueOf(padString(aNumberFormatter.stringForValue(model.getEventsMaximum()), 20))));
				getFos().writeBytes(String.valueOf(endOfRecord));
				
				getFos().writeBytes("Minimum, ".concat(String.valueOf(padString(aNumberFormatter.stringForValue(model.getEventsMinimum()), 20))));
				getFos().writeBytes(String.valueOf(endOfRecord));
		
				getFos().writeBytes("Stat SNR, ".concat(String.valueOf(padString(aNumberFormatter.stringForValue(model.getStatSnrRange()), 20))));
				getFos().writeBytes(String.valueOf(endOfRecord));
		
				getFos().writeBytes("Num Events, ".concat(String.valueOf(padString(String.valueOf(model.getEventsCount()), 20))));
				getFos().writeBytes(String.valueOf(endOfRecord));
				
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
				
				getFos().seek(getFos().length());
						
				rowString =
					String.valueOf(
					new StringBuffer(String.valueOf(""))
						.append(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber())
						.append(String.valueOf(", "))
						.append(aNumberFormatter.stringForValue(model.getBaselineShiftMeanAsPercent()))
						.append(String.valueOf(", "))
						.append(aNumberFormatter.stringForValue(model.getMean()))
						.append(String.valueOf(", "))
						.append(aNumberFormatter.stringForValue(model.getStdevSector()))
						.append(String.valueOf(", "))
						.append(aNumberFormatter.stringForValue(model.getStatSnr()))
						.append(String.valueOf(", "))
						.append(aNumberFormatter.stringForValue(model.getNumAvg())));
		
				getFos().writeBytes(rowString);
				getFos().writeBytes(String.valueOf(endOfRecord));
			} catch (IOException ex) {
				System.out.println(String.valueOf(new StringBuffer(String.valueOf(
					getClass().getName()))
						.append(": ")
						.append(ex.getMessage())));

				handleException(ex);
			}
		} else {
			System.out.println(String.valueOf(getClass().getName()).concat(".addResultToFile: file is null"));
		}
	}
}
