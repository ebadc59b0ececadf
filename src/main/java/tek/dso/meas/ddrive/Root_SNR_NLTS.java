package tek.dso.meas.ddrive;

import java.util.Vector;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.ddrive.control.BaseResultLogger;
import tek.dso.ddrive.control.NltsResultLogger;
import tek.dso.meas.AbstractMeasurement;
import tek.util.NumberToScientificFormatter;
import tek.util.ResultLogger;

/**
 * Root_SNR_NLTS is the root of the autocorrelation measurements on a PN
 * pattern: SNR and the NLTS initial magnitude, 1st and 2nd adjacent
 * transition and snapshot. It holds the pattern settings they share, finds
 * the pattern period in the record and keeps the results.
 */
public abstract class Root_SNR_NLTS extends DiskDriveAlgorithm {
	/**
 * The user's estimate of the pattern frequency in Hz, shared by all the measurements
 */
	protected static double patternFrequency = 100782.77886497065;
	
	/**
 * The number of bits in one pattern period (the sequence length)
 */
	protected static int NoBitsPerPattern = 511;
	
	/**
 * The bit encoded polynomial of the PN pattern (529 = x^9+x^4+1)
 */
	protected static int PNpolynomial = 529;
	
	/**
 * The tolerance in % of the pattern duration within which the period is searched
 */
	private static int fieldTolerance = 5;
	
	/**
 * The largest polynomial index the polynomial knobs reach
 */
	private static final int maxPolynomial = 4095;
	
	/**
 * The number of samples in one pattern period found in the record
 */
	protected int estSamplPerPatPer;
	protected double estPatternFrequency;
	protected double sampleRate;
	protected int recordLength;
	
	/**
 * The results of the current record
 */
	protected double nltsDC;
	protected double nlts1st;
	protected double nlts2nd;
	protected double snr;
	protected double mean;
	protected double stdev;
	protected double min;
	protected double max;
	
	/**
 * The results over all records since the reset
 */
	protected double meanRange;
	protected double stdevRange;
	private boolean valueWithinLimits = false;
	
	//Result of limit test.
	protected String limitString;
	protected String stringColor;
	protected String resultsString;
	
	/**
 * Root_SNR_NLTS constructor.
 * @param aParent tek.dso.meas.AbstractMeasurement
 */
	public Root_SNR_NLTS(AbstractMeasurement aParent) {
		super(aParent);
	}
	
	/**
 * Answer the default setting string for the algorithm.
 */
	public String defaultSettingString() {
		return "[" + getName() + "]\n" + "Lower Limit=-100.0\n" + "Upper Limit=100.0\n";
	}
	
	/**
 * Answer the value with the number of digits and the units.
 */
	protected String displayFormat(double aValue, int digits, String units) {
		return new NumberToScientificFormatter(digits).stringForValue(aValue) + units;
	}
	
	/**
 * Finds the number of samples in one pattern period. The period is searched
 * within the tolerance around the duration given by the frequency, as the lag
 * at which the record differs least from itself.
 * @return the period in samples, or -1 when the record has less than 1000 samples,
 * less than 3 pattern periods or less than 8 samples per bit.
 */
	protected int findPerInNoSamples(ShortWaveform aWfm, double aFrequency) {
		int length = aWfm.getLength();
		double samplesPerPattern = 1 / aWfm.getHorizontalScale() / aFrequency;
		
		if (length < 1000 || length < 3 * samplesPerPattern || samplesPerPattern / NoBitsPerPattern < 8) {
			return -1;
		}
		int low = (int) Math.floor(samplesPerPattern * (1 - getTolerance() / 100.0));
		int high = Math.min((int) Math.ceil(samplesPerPattern * (1 + getTolerance() / 100.0)), length / 3);
		
		// a coarse search in steps of a quarter bit, then sample by sample around the best lag
		int step = Math.max(1, (int) (samplesPerPattern / NoBitsPerPattern / 4));
		int best = bestPeriodBetween(aWfm.data, low, high, step);
		return bestPeriodBetween(aWfm.data, Math.max(low, best - step), Math.min(high, best + step), 1);
	}
	
	/**
 * Answer the lag from low to high, in steps, at which the variance of the
 * difference of the record and the shifted record is least.
 */
	private int bestPeriodBetween(short[] data, int low, int high, int step) {
		int best = low;
		double leastVariance = Double.MAX_VALUE;
		for (int lag = low; lag <= high; lag += step) {
			double variance = VectorTEK.range_shift_cov(data, 0, data.length - lag - 1, lag);
			if (variance < leastVariance) {
				leastVariance = variance;
				best = lag;
			}
		}
		return best;
	}
	
	public double getEstPatternFrequency() {
		return estPatternFrequency;
	}
	
	public double getFrequency() {
		return patternFrequency;
	}
	
	/**
 * Obtains the limit test range minimum value for the measurement.
 */
	public double getLimitTestRangeMin() {
		return -100.0;
	}
	
	public double getMax() {
		return max;
	}
	
	public double getMean() {
		return mean;
	}
	
	public double getMeanRange() {
		return meanRange;
	}
	
	public double getMin() {
		return min;
	}
	
	public double getNlts1st() {
		return nlts1st;
	}
	
	public double getNlts2nd() {
		return nlts2nd;
	}
	
	public double getNltsDc() {
		return nltsDC;
	}
	
	public double getPatternFrequency() {
		return patternFrequency;
	}
	
	public int getPolynomial() {
		return PNpolynomial;
	}
	
	/**
 * This method returns the result logger, creating it on first use
 * @return ResultLogger
 */
	public ResultLogger getResultLogger() {
		if (resultLogger == null) {
			resultLogger = new NltsResultLogger(this);
			((BaseResultLogger) resultLogger).setModelObject(this);
		}
		return resultLogger;
	}
	
	public int getSeqLength() {
		return NoBitsPerPattern;
	}
	
	public double getStdev() {
		return stdev;
	}
	
	public double getStdevRange() {
		return stdevRange;
	}
	
	public int getTolerance() {
		return fieldTolerance;
	}
	
	/**
 * Return this disk drive algorithm's value, the mean of the current record.
 * @return double
 */
	public double getValue() {
		return getMean();
	}
	
	public String getValueUnits() {
		return "%";
	}
	
	public boolean isValueWithinLimits() {
		return valueWithinLimits;
	}
	
	/**
 * Tests the value against the limits and sets the limit string and its color.
 */
	protected void limitTest(double aValue) {
		setValueWithinLimits(aValue > getLowerLimit() && aValue < getUpperLimit());
		if (isValueWithinLimits()) {
			limitString = "\u001B2************ PASS ************\u001B9";
			stringColor = "\u001B2";
		} else {
			limitString = "\u001B1************ FAIL ************\u001B9";
			stringColor = "\u001B1";
		}
	}
	
	/**
 * Answer the smallest polynomial index above aPolynomial that generates a PN sequence,
 * or the current one if there is none.
 */
	public int nextValidPolynomialLargerThan(int aPolynomial) {
		for (int p = aPolynomial + 1; p <= maxPolynomial; p++) {
			if (PN.CheckMaxExp(p)) {
				return p;
			}
		}
		return getPolynomial();
	}
	
	/**
 * Answer the largest polynomial index below aPolynomial that generates a PN sequence,
 * or the current one if there is none.
 */
	public int nextValidPolynomialSmallerThan(int aPolynomial) {
		for (int p = Math.min(aPolynomial - 1, maxPolynomial); p > 0; p--) {
			if (PN.CheckMaxExp(p)) {
				return p;
			}
		}
		return getPolynomial();
	}
	
	/**
 * Reset accumulator values to defaults (zeros etc)
 */
	public void reset() {
		setMeanRange(0.);
		setStdevRange(0.);
		super.reset();
	}
	
	/**
 * Sets the pattern frequency and notifies listeners of the new pattern duration
 */
	public void setFrequency(double aFrequency) {
		double oldValue = patternFrequency;
		patternFrequency = aFrequency;
		firePropertyChange("patternDuration", new Double(1 / oldValue), new Double(1 / aFrequency));
	}
	
	public void setMeanRange(double aValue) {
		meanRange = aValue;
	}
	
	/**
 * Sets the bit encoded PN polynomial and notifies listeners
 */
	public void setPolynomial(int aPolynomial) {
		int oldValue = PNpolynomial;
		PNpolynomial = aPolynomial;
		firePropertyChange("polynomialIndex", new Integer(oldValue), new Integer(aPolynomial));
	}
	
	/**
 * Sets the number of bits per pattern and notifies listeners
 */
	public void setSeqLength(int aLength) {
		int oldValue = NoBitsPerPattern;
		NoBitsPerPattern = aLength;
		firePropertyChange("bitsPerPattern", new Integer(oldValue), new Integer(aLength));
	}
	
	public void setStdevRange(double aValue) {
		stdevRange = aValue;
	}
	
	/**
 * Sets the duration tolerance in % and notifies listeners
 */
	public void setTolerance(int aTolerance) {
		int oldValue = fieldTolerance;
		fieldTolerance = aTolerance;
		firePropertyChange("durationTolerance", new Integer(oldValue), new Integer(aTolerance));
	}
	
	protected void setValueWithinLimits(boolean aValue) {
		valueWithinLimits = aValue;
	}
	
	/**
 * Report the names of the properties this object can have programmed remotely.
 */
	public Vector submitPropertyNames() {
		Vector aList = new Vector();
		aList.addElement("patternDuration");
		aList.addElement("durationTolerance");
		aList.addElement("polynomialIndex");
		aList.addElement("bitsPerPattern");
		return aList;
	}
}
