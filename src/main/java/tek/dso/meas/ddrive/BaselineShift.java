/*
 * Measures how far the waveform's baseline moves across each peak: for every peak-trough pair
 * after the first, it samples the signal midway before and midway after the peak and sums the
 * difference. calculate runs per pair and fills the per-shot sums. calculateResults turns those
 * sums into the shot's mean, its percent of the mean peak-to-peak, the sample standard deviation
 * and the SNR. calculateFinalResults adds the shot into totals that persist across shots.
 * initialize clears per-shot values only, while reset clears both per-shot and cross-shot values.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.ddrive.control.BaseResultLogger;
import tek.dso.ddrive.control.BaselineShiftResultLogger;
import tek.dso.meas.AbstractMeasurement;
import tek.util.ResultLogger;

public class BaselineShift extends TaaSnapshot  {
	/**
	 * Sum of the per-pair baseline differences for the current shot; initialize and reset set it
	 * back to zero.
	 */
	public double baselineAccumulator;
	
	/**
	 * Sum of baselineAccumulator over every shot, added in calculateFinalResults; only reset
	 * clears it.
	 */
	public double baselineAccumulatorRange;
	/**
 	* This is the variable used to hold the baseline shift mean for one shot mode
 	*/
	public double baselineShiftMean = 0;
	
	/**
 	* This is the variable used to hold the baseline shift mean for the range of shots
 	*/
	public double baselineShiftMeanRange;
	
	/**
 	* This is the variable used to hold the baseline shift mean as a percent for the range of shots
 	*/
	public double baselineShiftMeanRangeAsPercent = 0;
	
	/**
 * This is the variable used to hold the baseline shift mean as a percent for one shot mode
 */
	private double baselineShiftMeanAsPercent = 0;
	
	public BaselineShift(AbstractMeasurement aParent) {
		super(aParent);
		setUpperLimit(10.0);
		setLowerLimit(0.0);	
	}
	
	protected void calculate(ShortWaveform myWfm, HistogramSumatra aHistogram) {
		peakToPeak = peak - trough;
		// The first pair has no earlier trough to sample from, so that pass only records
		// troughPosition below.
		if (N > 1) { 
			// make sure it is not the first pass
			taa += peakToPeak;
			// Index midway between the previous trough and this peak, e.g. peak 100 and last
			// trough 60 give 100 - 20 = 80; the raw sample is scaled and offset into display
			// units.
			double baselineMinus = myWfm.data[peakPosition - (peakPosition - lastTroughPosition)/2] * theScale-theOffset;
			// Index midway between this peak and its trough, e.g. trough 140 and peak 100 give 20
			// + 100 = 120.
			double baselinePlus = myWfm.data[(troughPosition - peakPosition)/2 + peakPosition] * theScale-theOffset;
			double localBaseline = baselinePlus - baselineMinus;
			// stdev gathers the sum of squares rather than a deviation; the deviation is derived
			// later from it and the mean.
			setBaselineAccumulator(getBaselineAccumulator() + localBaseline);
			// track the standard deviation running
			stdev += localBaseline * localBaseline;
			// track the mins and maxes
			if (maxLocal < localBaseline)
				maxLocal = localBaseline;
			if (minLocal > localBaseline) {
				minLocal = localBaseline;
			}
		}		
		// Saved so the next pair's before-peak sample sits between this trough and the next peak.
		lastTroughPosition = troughPosition;
	}
	
	protected void calculateFinalResults(ShortWaveform myWfm) {
		eventsAccumulator += taa;
		eventsSquaredAccumulator += stdev;
		// Each shot adds N-1 events because its first pair is skipped.
		eventsCount += N-1;
		
		taaRange = eventsAccumulator / eventsCount;
		setBaselineAccumulatorRange(getBaselineAccumulatorRange() + getBaselineAccumulator());
		setBaselineShiftMeanRange(getBaselineAccumulatorRange() / eventsCount);
		setBaselineShiftMeanRangeAsPercent(100 * getBaselineShiftMeanRange() / taaRange);
		// Sample variance from running sums, (sum of squares - n*mean^2)/(n-1), over all events in
		// the range.
		stdevRange  = (eventsSquaredAccumulator - eventsCount * getBaselineShiftMeanRange() * getBaselineShiftMeanRange()) / (eventsCount - 1);
		stdevRange = Math.sqrt(stdevRange);
		// The SNR uses twice the standard deviation as its noise term.
		statSnrRange = computeStatSnr(getBaselineShiftMeanRange(), 2 * stdevRange);
		minMax(minLocal, maxLocal);
	}
		
	protected void calculateResults(ShortWaveform myWfm) {
		// Turns the summed peak-to-peak into its mean over N-1 pairs, which is the denominator for
		// the percent; a mean shift of 0.5 on a taa of 10 gives 5%.
		taa /= (N - 1);
		setBaselineShiftMean(getBaselineAccumulator()/(N-1));
		setBaselineShiftMeanAsPercent(100.0 * getBaselineShiftMean()/taa);
		// Same sample standard deviation formula, with N-1 values and divisor N-2.
		setStdevSector(Math.sqrt((getStdev()-(N-1)*getBaselineShiftMean()*getBaselineShiftMean()) / (N-2)));
		statSnr = computeStatSnr(getBaselineShiftMean(),2*getStdevSector());
	}
	
	public String defaultSettingString() {
		String defaultString = "[Baseline Shift]\n" +
			"Lower Limit=0.0\n" +
			"Upper Limit=10.0\n";
		return defaultString;
	}
	
	public double getBaselineAccumulator() {
		return baselineAccumulator;
	}
	
	public double getBaselineAccumulatorRange() {
		return baselineAccumulatorRange;
	}
	
	public double getBaselineShiftMean() {
		return baselineShiftMean;
	}

/**
 * Get the baselineShiftMeanAsPercent property
 */
	public double getBaselineShiftMeanAsPercent() {
		return baselineShiftMeanAsPercent;
	}
	
	public double getBaselineShiftMeanRange() {
		return baselineShiftMeanRange;
	}

/**
 * Get the baselineShiftMeanRangeAsPercent property
 */
	public double getBaselineShiftMeanRangeAsPercent() {
		return baselineShiftMeanRangeAsPercent;
	}

	public double getLimitTestRangeMin() {
		return -5.0;
	}
	
	public double getMean() {
		return getBaselineShiftMean();
	}
	
	public double getMeanRange() {
		return getBaselineShiftMeanRange();
	}
	
	public String getName() {
		return "Baseline Shift";
	}
	
	public int getNumAvg() {
		return N-1;
	}
	
	public double getResult() {
		return getBaselineShiftMean();
	}
	
	public ResultLogger getResultLogger () {
		// Built on first request and reused afterwards.
		if (resultLogger == null) {
			resultLogger = new BaselineShiftResultLogger(this);
			((BaseResultLogger)resultLogger).setModelObject(this);
		}
		return resultLogger;
	}
	
	public String getResultValues() {
		StringBuffer theResults = new StringBuffer();
		// Fields in order: percent, mean, maximum, minimum, deviation, SNR and event count, comma
		// separated.
		if (isResultValid()) {
			theResults.append(stringForValue(getBaselineShiftMeanRangeAsPercent()));
			theResults.append(",");
			theResults.append(stringForValue(getMeanRange()));
			theResults.append(",");
			theResults.append(stringForValue(getEventsMaximum()));
			theResults.append(",");
			theResults.append(stringForValue(getEventsMinimum()));
			theResults.append(",");
			theResults.append(stringForValue(getStdevRange()));
			theResults.append(",");
			theResults.append(stringForValue(getStatSnrRange()));
			theResults.append(",");
			theResults.append((int)getEventsCount());	
		} else {
			theResults.append("Error: No peak, trough pairs were found");
		}
	
		return theResults.toString();
	}
	
	public double getValue() {
		return getMean();
	}
	
	/**
	 * Range totals are kept so that successive shots keep adding into them.
	 */
	public void initialize(ShortWaveform myWfm) {
		super.initialize(myWfm);
		setBaselineShiftMean(0);
		setBaselineShiftMeanAsPercent(0);
		setBaselineAccumulator(0);
	}
	
	public void newMethod() {
	}

	
	/**
	 * Clears the cross-shot totals too, before the superclass reset.
	 */
	public void reset() {
		setBaselineAccumulator(0);
		setBaselineAccumulatorRange(0);
		setBaselineShiftMean(0);
		setBaselineShiftMeanRange(0);
		super.reset();
	}

	public void setBaselineAccumulator(double newValue) {
		baselineAccumulator = newValue;
	}
	
	public void setBaselineAccumulatorRange(double newValue) {
		baselineAccumulatorRange = newValue;
	}
	
	public void setBaselineShiftMean(double newValue) {
		baselineShiftMean = newValue;
	}
	
/**
 * Set the baselineShiftMeanAsPercent property
 */
	public void setBaselineShiftMeanAsPercent(double newBaselineShiftMeanAsPercent) {
		baselineShiftMeanAsPercent = newBaselineShiftMeanAsPercent;
	}
	
	public void setBaselineShiftMeanRange(double newValue) {
		baselineShiftMeanRange = newValue;
	}

/**
 * Set the baselineShiftMeanRangeAsPercent property
 */
	public void setBaselineShiftMeanRangeAsPercent(double newValue) {
		baselineShiftMeanRangeAsPercent = newValue;
	}

}
