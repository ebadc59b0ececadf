package tek.dso.meas.ddrive;

import java.io.DataOutputStream;
import java.util.Vector;

import tek.api.gpib.GpibBus;
import tek.api.gpib.GpibDevice;
import tek.api.tds.waveform.ScopeWaveformExporter;
import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.WaveformExportException;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.ddrive.DiskDriveSaveRecallDispatcher;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.TriggerSystemInterface;
import tek.dso.meas.AbstractMeasurement;
import tek.dso.meas.MeasurementAlgorithm;
import tek.dso.meas.utilities.Filter;
import tek.dso.meas.utilities.FilterIIRButterworth;
import tek.util.DigitLimitedNumberFormatter;
import tek.util.ResultLogger;
import tek.util.ResultProvider;
import tek.util.SaveRecallObject;

/**
	* DiskDriveAlgorithm holds the methods required to execute the disk drive
	* measurement algorithms
	*/
	
public abstract class DiskDriveAlgorithm extends MeasurementAlgorithm implements SaveRecallObject, ResultProvider {
	/**
 * This is the local variable that stores the Events count prior to statistical calculations
 * being applied
 */
	protected double eventsCount;
	
	/**
 * This is the variable used to hold the intermediate event count
 */
	protected double eventsCount2;
	/**
 * This is the variable used to hold the intermediate event count
 */
	protected double eventsCount3;
	/**
 * This is the variable used to hold the intermediate events accumulator
 */
	protected double eventsAccumulator2;
	
	/**
 * This is the local variable that stores the Events accumulator prior to averaging
 */
	protected double eventsAccumulator;
/**
 * This is the variable used to hold the intermediate events accumulator
 */
	protected double eventsAccumulator3;
	
	/**
 * This is the local variable that stores the Events sum prior to statistical calculations
 * being applied
 */
	protected double eventsSquaredAccumulator;
	
	/**
 * This is the local variable that stores the minimum of the events length prior to statistical
 * calculations being applied
 */
	protected double eventsMinimum;
	
	/**
 * This is the local variable that stores the maximum of the events length prior to statictical
 * calculations being applied
 */
	protected double eventsMaximum;
	
	/**
 * This is the value used for the flag to indicate whether or not limit tests have
 * been enabled
 */
	protected static boolean limitTestOnOff = true;
	
	/**
 * This is the variable used to hold the upper limit value
 */
	protected double upperLimit;
	
	/**
 * This is the variable used to hold the lower limit value
 */
	protected double lowerLimit;
	
	/**
 * This is the value used to hold the hysteresis value for the algorithm
 */
 	private static double fieldHysteresis = 0.8;
	
	/**
 * This is the variable used to hold the number of shots currently taken
 */
	protected int N;

	protected int resultsIndexPass1;
	
	protected int resultsIndexPass2;
	
	protected double[] resultsVector;
	
	protected final int maxSectorRangeSize = 500;
	
	/**
 * This is the formatter used to display values with a limited number of digits
 */
	private static DigitLimitedNumberFormatter fieldFormatter = new DigitLimitedNumberFormatter(6);

/**
 * This is the value used to hold the result logger for the measurement
 */
	protected ResultLogger resultLogger;
	
	/**
 * DiskDriveAlgorithm constructor.
 * @param aParent tek.dso.meas.AbstractMeasurement
 */
	public DiskDriveAlgorithm(AbstractMeasurement aParent) {
		super(aParent);
	}
	
	/**
 * This method clips the samples of the waveform to the range -32767..32767
 * before it is exported
 */
	protected ShortWaveform clipWaveform(ShortWaveform wfm) {
		// Samples are limited to -32767..32767, so -32768 becomes -32767.
		short[] data = wfm.getData();
		for (int i = 0; i < data.length; i++) {
			if (data[i] > Short.MAX_VALUE) {
				data[i] = Short.MAX_VALUE;
			} else if (data[i] < Short.MIN_VALUE+1) {
				data[i] = Short.MIN_VALUE+1;
			}
		}
		return wfm;
	}
	
	/**
 * This method is called to convert the input value of divs into the proper vertical units
 * of the scope.
 */
	protected double convertDivsToVertUnits(double aValueInDivs) {
		double theScale = 0;
		// The scale comes from the "readSignal" source, so 2 divs at a scale of 0.5 gives 1.0.
		ShortWaveform readChannelWfm = (ShortWaveform)getParent().getSources().get("readSignal");
		theScale = readChannelWfm.getVerticalScale();
		return aValueInDivs * theScale;
	}
	
	/**
 * Run the measurement.
 */
	public synchronized void execute() {
		HistogramSumatra aHistogram = null;
				
		// get the read signal waveform
		ShortWaveform readChannelWfm = (ShortWaveform)getParent().getSources().get("readSignal");
		aHistogram = new HistogramSumatra();
		
		//perform the filtering operation PRIOR to calculating the measurement
		readChannelWfm = filterManager(readChannelWfm);
			
		//initialize the measurement parameters
		initialize(readChannelWfm);
		
		//call the actual measurement
		if (readChannelWfm.getLength() > 50) {	
			//execute the measurement
			execute(readChannelWfm, aHistogram, "");
		} else {
			noDataAvailable();
		}
				
		// The result is fired even when no data was measured.
		firePropertyChange("result",null,(new Double(getValue())));
		// This runs only when the system property tekProgrammable equals "true", ignoring case.
		if ((System.getProperty("tekProgrammable")!=null) && (System.getProperty("tekProgrammable").equalsIgnoreCase("true"))) {
			ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setVariableToValue("resultFor", " ");
		}
	}
	
	/**
 * This is the default method that executes a given disk drive algorithm. 
 */
	protected void execute(ShortWaveform aWfm, HistogramSumatra aHistogram, String aString) {
	}
	
	/**
 * This method will send the waveform through the enabled filters and return the
 * filtered result.
 */
	public ShortWaveform filterManager(ShortWaveform aWfm) {
		
		FilterIIRButterworth aFilter1 = DiskDriveModelRegistry.getRegistry().getFieldFilter1();
		FilterIIRButterworth aFilter2 = DiskDriveModelRegistry.getRegistry().getFieldFilter2();
		// The sample rate is the reciprocal of the horizontal scale, so a scale of 1e-9 gives a
		// rate of 1e9 for the filter coefficients.
		double currentSampleRate = 1/aWfm.getHorizontalScale();
		GpibDevice device = ScopeProxyRegistry.getRegistry().getGpibDevice();
		int oldTimeout = device.getTimeout();
		// The timeout is raised to the 300 s setting while the filters run and is put back to its
		// old value before returning.
		device.setTimeout(GpibBus.T300s);
		String esrResult = "";
		//check the state of the first filter
		if (aFilter1.getState().equals("On")) {
			// The coefficients are recomputed on every pass because the sample rate can change
			// between acquisitions.
			aFilter1.computeCoefficients(currentSampleRate, true);
			if (aFilter1.getFilterEnable()) {
				// The filtered waveform replaces aWfm, so the second filter works on the output of
				// the first and the order of the two blocks matters.
				aWfm = aFilter1.execute(aWfm, aWfm);
				transferFilterResultToRef(aFilter1, aWfm);
			}
			// The *ESR? query reads and clears the standard event status register once this filter
			// stage is finished.
			esrResult = device.getReplyForQuery("*ESR?");
		}
		//check the state of the second filter
		if (aFilter2.getState().equals("On")) {
			aFilter2.computeCoefficients(currentSampleRate, true);
			if (aFilter2.getFilterEnable()) {
				aWfm = aFilter2.execute(aWfm, aWfm);
				//transfer the results of the filter to a ref
				transferFilterResultToRef(aFilter2, aWfm);
			}
			esrResult = device.getReplyForQuery("*ESR?");
		}
		device.setTimeout(oldTimeout);
		return aWfm;
	}
	
	public void finalize() {
		// Listeners are told the algorithm is deactivated before the superclass finalizes.
		firePropertyChange("deactivated", null, null);
		super.finalize();	
	}
	
	/**
 * The getter for the eventsAccumulator
 */
	public double getEventsAccumulator() {
		return eventsAccumulator;
	}
	
	/**
 * The getter for the eventsCount
 */
	public double getEventsCount() {
		return eventsCount;
	}

	/**
 * The getter for the eventsMaximum
 */
	public double getEventsMaximum() {
		return eventsMaximum;
	}
	
	/**
 * The getter for the eventsMinimum
 */
	public double getEventsMinimum() {
		return eventsMinimum;
	}
	
	/**
 * The getter for the eventsSquaredAccumulator
 */
	public double getEventsSquaredAccumulator() {
		return eventsSquaredAccumulator;
	}
	
	/**
 * Returns a formatter for displaying the field.
 */
	protected DigitLimitedNumberFormatter getFormatter() {
		return fieldFormatter;
	}
	
	/**
 * Obtains the limit test range maximum value for the measurement.
 */
	public double getLimitTestRangeMax() {
		return 100.0;
	}
	
	/**
 * Obtains the limit test range minimum value for the measurement.
 */
	public double getLimitTestRangeMin() {
		return 0.0;
	}
	
	/**
 * Gets the resolution (increments) for limit test range values of the algorithm.
 */
	public double getLimitTestResolution() {
		return 0.1;
	}
	
	/**
 * This is the getter method for the lower limit variable
 */
	public double getLowerLimit() {
		return lowerLimit;
	}
	
	/**
 * The getter method for the number of shots
 */
	public int getNumAvg() {
		return N;
	}
	
	/**
 * This method is used to retrieve any log information stored by 
 * the current disk drive measurement
 * @return ResultLogger
 */
   public ResultLogger getResultLogger () {
   	return resultLogger;
   }
   
   /**
 * Get the results available for this measurement algorithm if any.
 * Will create an empty vector if no results are available
 * @return Vector
 */
    public Vector getResults() {
	    // A new empty Vector is returned on each call, so callers never get null.
	    return new Vector(); /* return an empty Vector by default. */
    }
    
	/**
 * returns the current sector that was measured
 */
	protected int getSectorNumber() {
		TriggerSystemInterface aTrigProxy = ScopeProxyRegistry.getRegistry().getTriggerSystemProxy();
		// The sector number is taken as the trigger system's delay count.
		return aTrigProxy.getDelayCount();
	}
	
	/**
 * This is the getter method for the upper limit variable
 */
	public double getUpperLimit() {
		return upperLimit;
	}
	
	/**
 * Return this disk drive algorithm's value.
 * @return double
 */
	public abstract double getValue();
	
	/**
 * Get the value units for this measurement.
 * Default implementation returns "" (empty string).
 * Concrete subclasses may override to return new values.
 * @return String
 */
	public String getValueUnits() {
		return "";
	}
	
	/**
 * This is the default initialization method.
 */
	public void initialize(ShortWaveform aWfm) {
	}
	
	/**
 * This method is used to return the current state of the limit test as defined
 * by the user
 * @return boolean
 */
	public boolean isLimitTestOn() {
		return limitTestOnOff;
	}
	
	/**
 * Returns true if there exists a valid result for this measurement.
 */
	public boolean isResultValid() {
		// A result counts as valid only when at least one shot has been taken.
		return getNumAvg() > 0;
	}

	/**
 * Default implementation reports the value as not within limits.
 */
	public boolean isValueWithinLimits() {
		return false;
	}
	
	/**
 * this method does NOTHING but allow for the creation of methods based on the shot type
 */
	public void newMethod() {
	}
	
	/**
	 * Clears the shot count and notifies listeners that no results are available
	 */
	
	public void noDataAvailable() {
		setNumAvg(0);
		firePropertyChange("results",null,"");
	}
	
	/**
 * This is the recall recipe for the class
 * @param aReader java.io.BufferedReader
 */
	public void recallFromReader(java.io.BufferedReader aReader) {
		DiskDriveSaveRecallDispatcher aDispatcher = DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher();
		// The lower limit is read before the upper limit, the same order saveToStream writes them.
		setLowerLimit(aDispatcher.getDoubleFromReader(aReader));
		setUpperLimit(aDispatcher.getDoubleFromReader(aReader));
		
		// call readLine once more to skip the blank line after
		// the instance of this measurement
		try {
			// This skips the blank line that saveToStream writes after the upper limit.
			aReader.readLine();
		} catch (java.io.IOException e) {
			System.out.println("recallFromReader::DiskDriveAlgorithm IOException! \n");
		}
	}
	
	/**
 * Reset accumulator values to defaults (zeros etc)
 */
	public void reset() {
		super.reset();

		firePropertyChange("reset", null, null);
		
		// initialize accumulators
		setEventsCount(0);
		setEventsAccumulator(0);
		setEventsSquaredAccumulator(0);
		// The minimum starts very high and the maximum very low, so the first event replaces both.
		setEventsMinimum(9.9E21);
		setEventsMaximum(-9.9E21);
		
		eventsCount2 = 0;
		eventsCount3 = 0;
		eventsAccumulator2 = 0;
		eventsAccumulator3 = 0;
	}
	
	public void resetForFreerun() {
	}
	
	/**
 * This method is called to save the current state of the algorithm
 * @param aStream java.io.DataOutputStream
 */
	public void saveToStream (DataOutputStream aStream) {
		String stateInfo = null;

		// The record is a bracketed name line, then Lower Limit and Upper Limit lines, then a
		// blank line, each ending in CR LF.
		stateInfo = "[" + getName() + "]\r\n";
		stateInfo += "Lower Limit=" + getLowerLimit() + "\r\n";
		stateInfo += "Upper Limit=" + getUpperLimit() + "\r\n\r\n";
		
		try {
			aStream.writeBytes(stateInfo);
		} catch (java.io.IOException e) {
			System.out.println("DiskDriveAlgorithm>>saveToStream IOException! \n");
		}
	}
	
	/**
 * The setter for the eventsAccumulator
 */
	public void setEventsAccumulator(double aValue) {
		eventsAccumulator = aValue;
	}
	
	/**
 * The setter for the eventsCount
 */
	public void setEventsCount(double aValue) {
		eventsCount = aValue;
	}
	
	/**
 * The setter for the eventsMaximum
 */
	public void setEventsMaximum(double aValue) {
		eventsMaximum = aValue;
	}
	
	/**
 * The setter for the eventsMinimum
 */
	public void setEventsMinimum(double aValue) {
		eventsMinimum = aValue;
	}
	
	/**
 * The setter for the eventsSquaredAccumulator
 */
	public void setEventsSquaredAccumulator(double aValue) {
		eventsSquaredAccumulator = aValue;
	}
	
	/**
 * Sets the hysteresis value and notifies listeners
 */
	public void setHysteresis(double hysteresis) {
		//make sure to update the display
		double oldValue = fieldHysteresis;
		// The hysteresis is static and shared by all instances, so this change applies to every
		// algorithm.
		fieldHysteresis = hysteresis;
		firePropertyChange("hysteresis", new Double(oldValue), new Double(hysteresis));
	}
	
	/**
	 * This is the method used to turn a limit test on and off depending on the user input
	 * @param aState the new state of the limit test
	 */
	public void setLimitTestOn(boolean aState) {
		Boolean oldValue = new Boolean(limitTestOnOff);
		limitTestOnOff = aState;
		firePropertyChange("limitTestFlag",oldValue, new Boolean(limitTestOnOff));
	}
	
	/**
 * The setter method for the lower limit
 */
	public void setLowerLimit(double aValue) {
		double oldValue = lowerLimit;
		
		// The value is clamped to the limit test range, so with the default 0..100 an input of 150
		// becomes 100 and -5 becomes 0.
		double clippedValue = Math.max(aValue, getLimitTestRangeMin());
		clippedValue = Math.min(clippedValue, getLimitTestRangeMax());
		lowerLimit = clippedValue;
		
		firePropertyChange("lowerLimit", new Double(oldValue), new Double(lowerLimit));
		
		// A lower limit above the upper limit drags the upper limit up to match, so lower 60 with
		// upper 40 ends with both at 60. The call back into setLowerLimit then finds no conflict
		// and stops.
		if (lowerLimit > getUpperLimit()) {
			setUpperLimit(lowerLimit);
		}
	}
	
	/**
 * The setter method for the number of shots
 */
	protected void setNumAvg(int aValue) {
		N = aValue;
	}
	
	/**
 * This method is used to set the result log of this measurement.
 */
	public void setResultLogger(ResultLogger newResultLogger) {
		resultLogger = newResultLogger;
	}
	
	/**
 * The setter method for the upper limit
 */
	public void setUpperLimit(double aValue) {
		double oldValue = upperLimit;
		
		double clippedValue = Math.max(aValue, getLimitTestRangeMin());
		clippedValue = Math.min(clippedValue, getLimitTestRangeMax());
		upperLimit = clippedValue;
		
		firePropertyChange("upperLimit", new Double(oldValue), new Double(upperLimit));
		
		// An upper limit below the lower limit pulls the lower limit down to match, which keeps
		// lower <= upper.
		if (getLowerLimit() > upperLimit) {
			setLowerLimit(upperLimit);
		}
	}
	
	/**
 * This is the method used to return the string value for the input number
 * based off of the formatter used by the algorithm
 */
	protected String stringForValue(double aValue) {
		return getFormatter().stringForValue(aValue);
	}
	
	/**
 * This method is used to transfer the results of the filters to a dest wfm or (and) to the
 * measurement itself
 */
	public void transferFilterResultToRef(Filter aFilter, ShortWaveform aWfm) {
		// A destination of "None" means the waveform is neither clipped nor exported.
		if (aFilter.getDestinationName().equals("None")) {
			return;
		}
		//must clip waveform first
		aWfm = clipWaveform(aWfm);
		ScopeWaveformExporter anExporter = new ScopeWaveformExporter(aWfm, aFilter.getDestinationName());
		try {
			anExporter.exportWaveform();
		} catch (WaveformExportException e) {
			System.err.println("Failed to export" + aFilter.getFilterID()  + " data to " + aFilter.getDestinationName() + ".");
		}
	}

	public abstract String defaultSettingString();
}
