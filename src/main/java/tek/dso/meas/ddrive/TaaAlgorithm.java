/*
 * Measures track average amplitude from a sampled read-channel waveform. execute converts scale,
 * offset and hysteresis to volts and moves the scan index n to the first rising crossing. It then
 * walks the record, pairing each positive lobe's peak with the following negative lobe's trough.
 * Each complete pair feeds calculate, which builds sums; calculateFinalResults folds them into
 * totals across records, and calculateResults turns them into this record's mean, deviation, SNR
 * and warnings. All steps share fields, so initialize must run before each execute, and reset
 * clears the cross-record totals. Subclasses override calculate and the two result steps to
 * measure peaks, troughs or timing.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.ddrive.control.BaseResultLogger;
import tek.dso.ddrive.control.TaaPw50ResultLogger;
import tek.dso.meas.AbstractMeasurement;
import tek.util.ResultLogger;

public class TaaAlgorithm extends DiskDriveAlgorithm {
    /**
     * ********************************************************************* 
     * A State Variables
     * **********************************************************************
     */
    // These are actually instance variables but the code is currently
    // written in a C-like
    // way whereby methods use object variables like static data as temporary
    // work place holders.  This is basically wrong because it leads to
    // the use of object state based on the order of invocation--and therefore
    // a lack of object encapsulation.
    
    protected double theScale;      // scale constant.
    protected double theOffset;     // vertical Offset.
    protected double theHysteresis; // scaled hysteresis.

    protected double wfmPnt; //Current waveform point.
    
    //Current Peak To Peak value
    protected double peakToPeak;
    
    // Integer variables.
    protected int n;
    
    /** Local copy of the scope sample rate. */
    private double sampleRate;
    protected long recordLength;
    
    //Local (private) minima in a populated record.
    protected double minLocal;
    
    //Local (private) maxima in a populated record.
    protected double maxLocal;
    
    protected int taaLocal; //Local (private) mean.
    protected int taaInt;
    protected int taaPlusInt;
    protected int taaMinusInt;
    
    protected int lastTroughPosition; //Position of the trough of prev. cycle.
    
    protected int peakInt;
    protected int troughInt;
    
    protected int peakPosition;
    protected int troughPosition;
    
    protected int timePeakTroughInt;
    protected int timeTroughPeakInt;
    
    /**
     * ********************************************************************* 
     * B State Variables
     * **********************************************************************
     */
    // These are actually instance variables but the code is currently
    // written in a C-like
    // way whereby methods use object variables like static data as temporary
    // work place holders.  This is basically wrong because it leads to
    // the use of object state based on the order of invocation--and therefore
    // a lack of object encapsulation.
    protected double peak;
    /**
     * trough and peak hold the extremes of the current lobe pair in scaled units; both restart at
     * 0 for each pair, so a peak is never below zero and a trough never above it.
     */
    protected double trough;
    
    protected double timePeakTrough;
    protected double timeTroughPeak;
    protected double timeAsymmetry;
    
    protected double amplitudeAsymmetry;
    protected double frequency;
    
    /**
     * Within a record this is first the running sum of peak-to-peak values; only after
     * calculateResults divides it by N does it hold the record's mean.
     */
    protected double taa; //Mean peak-to-peak value across records.
    protected double taaRange;
    
    protected double taaPlus; // Mean positive peak value across records.
    protected double taaPlusRange;
    
    //Mean negative peak value across records.
    protected double taaMinus;
    protected double taaMinusRange;
    
    // Standard deviation for peak-to-peak calc
    protected double stdev; //Squared
    /**
     * Standard deviation of peak-to-peak over every pair since reset, computed in
     * calculateFinalResults from the events accumulators.
     */
    protected double stdevRange;
    
    // Standard deviation for positive peak calculation
    protected double stdevPlus; //Squared.
    protected double stdevPlusRange;
    
    // Standard deviation for negative peak calculation /Squared
    protected double stdevMinus;
    protected double stdevMinusRange;
    
    protected double statSnr;
    protected double statSnrRange;
    
    protected double asperityPosition;
    /**
     * Once asperityCheck sets this true it stays true until reset, since initialize does not clear
     * it.
     */
    protected boolean asperity;
    final protected String asperityWarning = "Asperity occurred?";
    protected int asperitySector;
    
    protected double temp;
    //scale for determining time in seconds.
    protected double scale;
    
    //Resolution of finding period.
    protected double periodResolution;
    //Results for digitizer resolution, or low amplitude settings
    protected String lowResWarning;
    //Result of limit test.
    protected String limitString;
    protected String stringColor;
    protected String resultsString;
    /**
     * Per-record standard deviation set by calculateResults; initialize sets it back to zero.
     */
    private double stdevSector = 0.0;
    
    /**
     * The limits come from the range getters, so a subclass that overrides those getters, as
     * TaaMinus does, starts with its own default limits.
     */
    public TaaAlgorithm(AbstractMeasurement aParent) {
        super(aParent);
        setUpperLimit(getLimitTestRangeMax());
        setLowerLimit(getLimitTestRangeMin());
    }
    
    /**
     * Flags an asperity when aMax lies more than numSigma deviations from aMean, and records the
     * sector. For example, max 5.0, mean 1.0, deviation 0.1 and 20 sigma give a threshold of 2.0;
     * the difference of 4.0 exceeds it. The flag is only ever set here, never cleared, so the
     * return value stays true for later records until reset.
     */
    public boolean asperityCheck(double aMax, double aMean, double aStdev, double numSigma) {
        double difference = Math.abs(aMax - aMean);
        double threshold = aStdev * numSigma;
        if (difference > threshold) {
            asperitySector = getSectorNumber();
            asperity = true;
        }
        return asperity;
    }
    
    //Per waveform calculation for peak-to-peak
    protected void calculate(ShortWaveform myWfm,
                             HistogramSumatra aHistogram) {
        // The trough is at or below zero and the peak at or above, so the difference is the full
        // swing; for example, peak 0.30 and trough -0.25 give 0.55.
        peakToPeak = peak - trough;
        
        // If histogram is on, add to the results
        if (aHistogram.isOn()) {
            aHistogram.addResult(peakToPeak);
        }
        // taa collects the sum and stdev the sum of squares, which the two result steps later turn
        // into a mean and a deviation.
        taa += peakToPeak;
        stdev += peakToPeak * peakToPeak;
        // minLocal and maxLocal start at the sentinels from initialize, so the first pair sets
        // both.
        if (maxLocal < peakToPeak) {
            maxLocal = peakToPeak;
        }
        if (minLocal > peakToPeak) {
            minLocal = peakToPeak;
        }
    }
    
    //Calculates the final results
    protected void calculateFinalResults(ShortWaveform myWfm) {
        // Must run before calculateResults, which divides taa in place; here taa and stdev are
        // still the record's raw sum and sum of squares.
        eventsAccumulator += taa;
        eventsSquaredAccumulator += stdev;
        eventsCount += (double) N;
        // Mean over every pair since reset; two records of 10 pairs summing 10 and 12 give 22 / 20
        // = 1.1.
        taaRange = eventsAccumulator / eventsCount;
        // Sample variance from running sums: sum of squares minus count times mean squared,
        // divided by count minus one.
        stdevRange = (eventsSquaredAccumulator - eventsCount * taaRange
                * taaRange) / (eventsCount - 1);
        stdevRange = Math.sqrt(stdevRange);
        // This SNR uses twice the deviation, while TaaPlus and TaaMinus pass the deviation itself.
        statSnrRange = computeStatSnr(taaRange, 2 * stdevRange);
        // Widens the all-time extremes with this record's smallest and largest peak-to-peak
        // values.
        minMax(minLocal, maxLocal);
    }
    
    protected void calculateResults(ShortWaveform myWfm) {
        // From here on taa holds the record mean, which getMean, getResult and limitTest read.
        taa /= (double) N; //mean of peak-to-peak
        
        // Sample deviation of this record's pairs, using the sum of squares still held in stdev.
        setStdevSector(Math.sqrt((getStdev() - N * taa * taa)
                        / (N - 1)));

        statSnr = computeStatSnr(taa, 2 * getStdevSector());
        
        // A scale of 1.00 puts the low-amplitude threshold at 25,600 raw units; see lowResWarning.
        setLowResWarning(lowResWarning(myWfm, taa, 1.00));
        
        // Flags an asperity when the largest peak-to-peak lies more than 20 deviations from the
        // record mean.
        asperity = asperityCheck(maxLocal, getMean(), getStdevSector(), 20.00);
    }
    
    /**
     * Returns 20·log10 of |mean/deviation|; dividing the natural logs converts to base 10. For
     * example, mean 1.0 with deviation 0.01 gives 40. A zero mean or deviation returns 0 rather
     * than an infinite or undefined log.
     */
    public double computeStatSnr(double theMean, double theStdev) {
        double tempStatSnr = 0;
        if (theMean == 0 || theStdev == 0) {
            return 0;
        } else {
            tempStatSnr = 20 * Math.log(Math.abs(theMean / theStdev))
                    / Math.log(10);
        }
        return tempStatSnr;
    }
    

    
    /**
     * The section text carries the same limits as getLimitTestRangeMin and getLimitTestRangeMax.
     */
    public String defaultSettingString() {
        String defaultString = "[TAA]\n" + "Lower Limit=0.0\n"
                + "Upper Limit=10.0\n";
        return defaultString;
    }
    
    /**
     * The steps share the index n and the running sums, so their order matters. The scan must
     * begin at the first crossing, and final results must read the raw sums before
     * calculateResults turns them into means. initialize must already have reset n and the sums.
     */
    public void execute(ShortWaveform readChannelWfm,
                        HistogramSumatra aHistogram, String aString) {
        updateScaleOffset(readChannelWfm);
        firstCrossing(readChannelWfm);
        findPeakTroughPairs(readChannelWfm, aHistogram);
        calculateFinalResults(readChannelWfm);
        calculateResults(readChannelWfm);
        // Tests taa, which by now is the record mean.
        limitTest(taa);

    }
    
    /**
     * Overwrites the first 500 samples with a test pattern, so the waveform must hold at least
     * that many; the local N hides the pair count inside this method.
     */
    public void fakeWaveform1ForTesting(ShortWaveform myWfm) {
        int N = 500;
        int M = 10;
        int hi = 20000;
        int low = -20000;
        int rampInc = 0;
        
        for (n = 0; n < 500; n++) {
            myWfm.data[n] = 0;
        }
        
        // Every 10 samples from index 1, this writes a 20000 peak at n flanked by 19999, and a
        // -20000 trough at n+4 flanked by -19999; n=1 sets indexes 0 to 2 and 4 to 6. The last
        // pass is n=491, whose n+5 is 496.
        for (n = 1; n < N; n = n + M) {
            myWfm.data[n] = (short) hi;
            myWfm.data[n + 4] = (short) low;
            myWfm.data[n + 1] = (short) (myWfm.data[n] - 1);
            myWfm.data[n - 1] = (short) (myWfm.data[n] - 1);
            myWfm.data[n + 3] = (short) (myWfm.data[n + 4] + 1);
            myWfm.data[n + 5] = (short) (myWfm.data[n + 4] + 1);
            // rampInc is 0, so every cycle has the same amplitude.
            hi += rampInc;
            low -= rampInc;
            
        }
        // Leaves the scan index at 0, so a following scan starts at the beginning of the record.
        n = 0;
    }
    
    /**
     * Starts where firstCrossing left n, at a rising crossing, and pairs lobes until n reaches
     * recordLength.
     */
    protected void findPeakTroughPairs(ShortWaveform myWfm,
                                       HistogramSumatra aHistogram) {
        while (n < recordLength) {
            // Because the extremes start at zero, a lobe that never leaves the band keeps peak or
            // trough at 0 and fails the hysteresis test below.
            peak = 0;
            trough = 0;
            peakPosition = 0;
            troughPosition = 0;
            
            // Find the next positive signal and also compute peak positive value.
            wfmPnt = (myWfm.data[n] * theScale) - theOffset;
            // The positive lobe lasts until a sample falls below -theHysteresis, and the negative
            // lobe that follows lasts until a sample reaches +theHysteresis, so noise inside the
            // band ends neither.
            while (n < recordLength && wfmPnt > -theHysteresis) {
                if (wfmPnt > peak) {
                    peak = wfmPnt;
                    peakPosition = n;
                }
                n++;
                wfmPnt = (myWfm.data[n] * theScale) - theOffset;
            }
            
            // Find the next negative signal and also compute peak negative value.
            while (n < recordLength && wfmPnt < theHysteresis) {
                if (wfmPnt < trough) {
                    trough = wfmPnt;
                    troughPosition = n;
                }
                
                n++;
                wfmPnt = (myWfm.data[n] * theScale) - theOffset;
            }
            
            // If valid crossings outside the hysteresis window were
            // detected, then calc stats
            if (trough < -theHysteresis && peak > theHysteresis
                    && wfmPnt >= theHysteresis) {
                // A pair counts only if both lobes left the band and the scan stopped on a rising
                // crossing rather than at the record end, so a partial final cycle is dropped.
                N++;
                //Calculate stats
                calculate(myWfm, aHistogram);
                
                // Samples from peak to trough of the latest pair; each pair overwrites it, so the
                // last pair decides lowResWarning's under-25 test.
                periodResolution = troughPosition - peakPosition;
            }
        }
    }
    
    /**
     * Leaves n at the first sample at or above +theHysteresis that follows a negative excursion,
     * so the scan starts on a rising edge. If n starts inside a positive lobe, that lobe is
     * skipped, since its peak would be cut short. A record that never crosses leaves n at
     * recordLength, and no pairs are found.
     */
    protected void firstCrossing(ShortWaveform myWfm) {
        // If above hysteresis window, then move down
        // below the -Hysteresis value (prime the DetectZeroTransition)
        if (myWfm.data[n] * theScale - theOffset > theHysteresis) {
            while (n < recordLength
                    && myWfm.data[n] * theScale - theOffset > -theHysteresis) {
                n++;
            }
        }
        // Find first waveform value greater than Hysteresis window.
        //Detects a negative to positive crossing
        while (n < recordLength
                && myWfm.data[n] * theScale - theOffset < theHysteresis) {
            n++;
        }
    }
    
    public double getAmplitudeAsymmetry() {
        return amplitudeAsymmetry;
    }
    
    public int getAsperitySector() {
        return asperitySector;
    }
    
    public String getAsperityWarning() {
        return asperityWarning;
    }
    
    public double getFrequency() {
        return frequency;
    }
    
    public double getLimitTestRangeMax() {
        return 10.;
    }
    
    public double getLimitTestRangeMin() {
        return 0.;
    }
    
    public double getLimitTestResolution() {
        return 0.001;
    }
    
    public String getLowResWarning() {
        return lowResWarning;
    }
    
    public double getMaxValue() {
        return getEventsMaximum();
    }
    
    public double getMean() {
        return taa;
    }
    
    public double getMeanMinus() {
        return taaMinus;
    }
    
    public double getMeanMinusRange() {
        return taaMinusRange;
    }
    
    public double getMeanPlus() {
        return taaPlus;
    }
    
    public double getMeanPlusRange() {
        return taaPlusRange;
    }
    
    public double getMeanRange() {
        return taaRange;
    }
    
    public double getMinValue() {
        return getEventsMinimum();
    }
    
    public String getName() {
        return "TAA";
    }
    
    public double getPeriodResolution() {
        return periodResolution;
    }
    
    public double getResult() {
        return getMean();
    }
    
    /**
     * Creates the logger on the first call and reuses it afterwards; TaaSnapshot overrides this
     * with its own logger type.
     */
    public ResultLogger getResultLogger() {
        if (resultLogger == null) {
            resultLogger = new TaaPw50ResultLogger(this);
            ((BaseResultLogger) resultLogger).setModelObject(this);
        }
        return resultLogger;
    }
    
    /**
     * Returns, comma-separated, the mean, maximum, minimum, deviation and SNR over every record
     * since reset, then the pair count; isResultValid chooses between this and the error text.
     */
    public String getResultValues() {
        StringBuffer theResults = new StringBuffer();
        if (isResultValid()) {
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
            theResults.append((int) getEventsCount());
        } else {
            theResults.append("Error: No peak, trough pairs were found");
        }
        return theResults.toString();
    }
    
    public double getSampleRate() {
        return sampleRate;
    }
    
    public double getStatSnr() {
        return statSnr;
    }
    
    public double getStatSnrRange() {
        return statSnrRange;
    }
    
    /**
     * returns the sumOfSquares
     */
    public double getStdev() {
        return stdev;
    }
    
    public double getStdevMinusRange() {
        return stdevMinusRange;
    }
    
    public double getStdevPlusRange() {
        return stdevPlusRange;
    }
    
    public double getStdevRange() {
        return stdevRange;
    }
    
    public double getStdevSector() {
        return stdevSector;
    }
    
    public double getTimeAsymmetry() {
        return timeAsymmetry;
    }
    
    public double getTimePeakTrough() {
        return timePeakTrough;
    }
    
    public double getTimeTroughPeak() {
        return timeTroughPeak;
    }
    
    public double getValue() {
        return getMean();
    }
    
    public String getValueUnits() {
        return "Vpp";
    }
    
    public boolean hasAsperity() {
        return asperity;
    }
    
    /**
     * Clears per-record state before each execute; the cross-record totals in the events
     * accumulators are left for reset.
     */
    public void initialize(ShortWaveform myWfm) {
        
        n = 0;
        minLocal = 64000;
        maxLocal = -64000;
        
        taaLocal = 0;
        taaInt = 0;
        taaPlusInt = 0;
        taaMinusInt = 0;
        
        peakInt = 0;
        troughInt = 0;
        
        peakPosition = 0;
        troughPosition = 0;
        lastTroughPosition = 0;
        
        timePeakTroughInt = 0;
        timeTroughPeakInt = 0;
        peak = 0;
        trough = 0;
        
        timePeakTrough = 0;
        timeTroughPeak = 0;
        timeAsymmetry = 0;
        
        amplitudeAsymmetry = 0;
        frequency = 0;
        
        taa = 0;
        taaPlus = 0;
        taaMinus = 0;
        //Ranges
        taaRange = 0;
        taaPlusRange = 0;
        taaMinusRange = 0;
        
        stdev = 0;
        stdevPlus = 0;
        stdevMinus = 0;
        stdevRange = 0;
        stdevPlusRange = 0;
        stdevMinusRange = 0;
        
        N = 0;
        temp = 0;
        scale = 0;
        //Find period resolution.
        periodResolution = 0;
        
        //Calculate statistical SNR
        statSnr = 0;
        
        //Look for low resolution, amplitude, sample rate.
        lowResWarning = " ";
        
        // One less than the length, because the scan loops read data[n] right after n++; this
        // keeps n at or below the last valid index.
        recordLength = myWfm.getLength() - 1;
        
        timePeakTrough = 0;
        timeTroughPeak = 0;
        
        lastTroughPosition = 0;
        
        // Sentinels far beyond any expected value, so the first accepted pair replaces both.
        minLocal = 1.0e6;
        maxLocal = -1.0e6;
        
        setStdevSector(0);
        
    }
    
    /**
     * Compares the cross-record mean with strict inequalities, so a value equal to a limit counts
     * as out of limits.
     */
    public boolean isValueWithinLimits() {
        return (getMeanRange() > getLowerLimit() && getMeanRange() < getUpperLimit());
    }
    
    /**
     * Applies the same strict test to a single value, so equality fails; stringColor keeps the
     * leading control sequence of limitString.
     */
    protected void limitTest(double aValue) {
        if (aValue > getLowerLimit() && aValue < getUpperLimit()) {
            limitString = "\u001B2************ PASS ************\u001B9";
            stringColor = "\u001B2";
        } else {
            limitString = "\u001B1************ FAIL ************\u001B9";
            stringColor = "\u001B1";
        }
    }
    
    /**
     * Dividing by the vertical scale brings aTaa back toward raw sample units, which are compared
     * with 256 × 100 × aScale: 25,600 for TAA and 12,800 for callers passing 0.50. The sample-rate
     * half reads periodResolution from the scan, so it only means something after
     * findPeakTroughPairs. The result is both stored in the field and returned.
     */
    public String lowResWarning(ShortWaveform aWfm, double aTaa, double aScale) {
        double fullScale = 256;
        
        if (aTaa / aWfm.getVerticalScale() < fullScale * 100 * aScale) {
            lowResWarning = "\u001B<  Low amplitude?   \n";
        } else {
            lowResWarning = "\n";
        }
        //Sample rate is less than 25 per period
        if (periodResolution < 25) {
            lowResWarning += "\u001B<  Low Sample Rate?";
        } else {
            lowResWarning += "";
        }
        
        return lowResWarning;
    }
    
    /**
     * Only widens the stored extremes; values inside them leave both unchanged.
     */
    public void minMax(double aMin, double aMax) {
        if (getEventsMinimum() > aMin) {
            setEventsMinimum(aMin);
        }
        if (getEventsMaximum() < aMax) {
            setEventsMaximum(aMax);
        }
    }
    
    /**
     * *************************************************************************
     * Convenience methods
     * *************************************************************************
     */
    public void peakToTroughStuff() {
        // Adds the peak-to-trough sample distance for every pair. The trough-to-peak distance
        // needs a previous trough, so it is skipped while N is 1; callers run after N++, so that
        // is the first pair.
        timePeakTroughInt += (troughPosition - peakPosition);
        if (N > 1) {
            timeTroughPeakInt += (peakPosition - lastTroughPosition);
        }
        // Saved so the next pair can measure from this trough to its own peak.
        lastTroughPosition = troughPosition;
    }
    
    /**
     * Clears the asperity flag and the cross-record results that initialize leaves alone, then
     * calls the parent reset.
     */
    public void reset() {
        asperitySector = 0;
        asperity = false;
        setStatSnrRange(0.);
        setMeanRange(0.);
        setStdevRange(0.);
        
        super.reset();
    }
    
    public void setLowResWarning(String aString) {
        lowResWarning = aString;
    }
    
    public void setMeanRange(double aValue) {
        taaRange = aValue;
    }
    
    public void setSampleRate(double aSampleRate) {
        sampleRate = aSampleRate;
    }
    
    public void setStatSnrRange(double aValue) {
        statSnrRange = aValue;
    }
    
    public void setStdevRange(double aValue) {
        stdevRange = aValue;
    }
    
    public void setStdevSector(double newStdevSector) {
        stdevSector = newStdevSector;
    }
    
    public void statSnrRange(double aValue) {
        statSnrRange = aValue;
    }
    
    /**
     * theScale and theOffset turn a raw sample into a value as data * theScale - theOffset. The
     * hysteresis in DLs is scaled the same way and divided by the zoom factor; 10 DLs at scale
     * 0.001 and zoom 2 give 0.005. sampleRate is the reciprocal of the horizontal scale.
     */
    public void updateScaleOffset(ShortWaveform readChannelWfm) {
        double vertZoomFactor = ScopeProxyRegistry.getRegistry().getZoomSystemProxy().getVerticalScale();
        theScale = readChannelWfm.getVerticalScale();
        theOffset = readChannelWfm.getVerticalOffset();
        theHysteresis = this.getHysteresisInDLs() * theScale / vertZoomFactor;
        sampleRate = 1 / readChannelWfm.getHorizontalScale();
    }
}
