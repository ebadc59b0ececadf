/*
 * Measures PW50, the width of each peak and each trough at half its amplitude, first in samples
 * and then in seconds. execute rescales the data and finds the first crossing and the peak/trough
 * pairs through inherited code. It then folds this acquisition's sums into running totals in
 * calculateFinalResults, computes the per-acquisition mean and standard deviation in
 * calculateResults, and limit-tests that mean. calculate measures the width at peakPosition and
 * then at troughPosition. Both add to shared width sums, sums of squares, counts and local
 * extremes, which initialize clears while the running accumulators keep going.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.meas.AbstractMeasurement;

public class Pw50Algorithm extends TaaAlgorithm {

    /**
     * Per-acquisition sums of widths in samples; the plus and minus parts add up in
     * calculateResults.
     */
    protected int pw50PlusInt, pw50MinusInt, pw50Int;
    protected double pw50, pw50Plus, pw50Minus;
    protected double pw50Range, pw50PlusRange, pw50MinusRange;
    /**
     * pw50stdevPlus and pw50stdevMinus hold sums of squared widths in samples squared; only
     * pw50stdev and pw50stdevRange end up as deviations in seconds.
     */
    protected double pw50stdev, pw50stdevPlus, pw50stdevMinus;
    protected double pw50stdevRange, pw50stdevPlusRange, pw50stdevMinusRange;
    protected double pw50SampleResolution;
    protected int startIndex, endIndex;
    protected double halfPeak;
    /**
     * Numbers of widths actually kept, for peaks and for troughs.
     */
    protected int Nminus, Nplus;


    public Pw50Algorithm(AbstractMeasurement aParent) {
        super(aParent);
    }

    protected void calculate(ShortWaveform myWfm, HistogramSumatra aHistogram) {
        pw50PosPeak(myWfm, aHistogram);
        pw50NegPeak(myWfm, aHistogram);
    }

    protected void calculateFinalResults(ShortWaveform myWfm) {
        // Adds this acquisition's sums and counts to the running ones, so the Range results
        // average over every acquisition folded in so far.
        eventsAccumulator += (double) pw50PlusInt + pw50MinusInt;
        eventsSquaredAccumulator += pw50stdevPlus + pw50stdevMinus;
        eventsCount += Nplus + Nminus;
        double aSampleRate = getSampleRate();
        pw50Range = eventsAccumulator / (eventsCount * aSampleRate);
        // Turns the mean back into samples; for example, 2e-9 s at 5e9 samples/s gives 10 samples.
        pw50SampleResolution = pw50Range * aSampleRate;
        // Sample variance from the sum of squares: (sum of w squared minus N times the mean
        // squared) divided by (N - 1), with widths in seconds; it needs at least two widths for a
        // finite result.
        pw50stdevRange = (eventsSquaredAccumulator / (aSampleRate * aSampleRate) -
                          pw50Range * pw50Range * eventsCount) / (eventsCount - 1);
        pw50stdevRange = Math.sqrt(pw50stdevRange);
        // minLocal and maxLocal are in samples, so they are divided by the sample rate before
        // being compared with the stored extremes.
        temp = minLocal / aSampleRate;
        if (temp < getEventsMinimum()) {
            setEventsMinimum(temp);
        }
        temp = maxLocal / aSampleRate;
        if (temp > getEventsMaximum()) {
            setEventsMaximum(temp);
        }
        statSnrRange = computeStatSnr(pw50Range, pw50stdevRange);
    }

    protected void calculateResults(ShortWaveform myWfm) {
        double localN = Nplus + Nminus;
        double localSqr = pw50stdevPlus + pw50stdevMinus;
        // For example, widths of 4 and 6 samples give N = 2 and a mean of 5 samples, divided by
        // the sample rate to give seconds.
        pw50 = ((double) pw50PlusInt + pw50MinusInt) / (localN * getSampleRate());
        // With the same widths, the sum of squares is 52, so (52 - 25 * 2) / 1 = 2 and the
        // deviation is about 1.41 samples, scaled to seconds.
        pw50stdev = (localSqr / (getSampleRate() * getSampleRate()) - pw50 * pw50 * localN) / (localN - 1);
        pw50stdev = Math.sqrt(pw50stdev);
        statSnr = computeStatSnr(pw50, pw50stdev);
        setLowResWarning(lowResWarning(myWfm, 1.0, 1.0));
    }

    public String defaultSettingString() {
        String defaultString = "[PW50]\n" + "Lower Limit=" + getLimitTestRangeMin() + "\n" + "Upper Limit=" +
                               getLimitTestRangeMax() + "\n";
        return defaultString;
    }

    public void execute(ShortWaveform readChannelWfm, HistogramSumatra aHistogram, String aString) {
        updateScaleOffset(readChannelWfm);
        firstCrossing(readChannelWfm);
        findPeakTroughPairs(readChannelWfm, aHistogram);
        calculateFinalResults(readChannelWfm);
        calculateResults(readChannelWfm);
        limitTest(getMean());
    }

    public double getLimitTestRangeMax() {
        return 1.000000e+00;
    }

    public double getLimitTestRangeMin() {
        return 0.000000e+00;
    }

    public double getLimitTestResolution() {
        // 50 ps.
        return .05e-09;
    }

    public double getMean() {
        return pw50;
    }

    public double getMeanMinus() {
        return pw50Minus;
    }

    public double getMeanMinusRange() {
        return pw50MinusRange;
    }

    public double getMeanPlus() {
        return pw50Plus;
    }

    public double getMeanPlusRange() {
        return pw50PlusRange;
    }

    public double getMeanRange() {
        return pw50Range;
    }

    public String getName() {
        return "PW50";
    }

    public int getNumAvg() {
        return 2 * N;
    }

    public double getPw50SampleResolution() {
        return pw50SampleResolution;
    }

    public double getStdDevPlus() {
        return pw50stdevPlus;
    }

    public double getStdDevPlusRange() {
        return pw50stdevPlusRange;
    }

    public double getStdev() {
        return pw50stdev;
    }

    public double getStdevMinus() {
        return pw50stdevMinus;
    }

    public double getStdevMinusRange() {
        return pw50stdevMinusRange;
    }

    public double getStdevRange() {
        return pw50stdevRange;
    }

    public double getStdevSector() {
        return getStdev();
    }

    public String getValueUnits() {
        return "s";
    }

    public void initialize(ShortWaveform myWfm) {
        super.initialize(myWfm);
        Nminus = 0;
        Nplus = 0;
        pw50PlusInt = 0;
        pw50MinusInt = 0;
        pw50Int = 0;
        pw50 = 0.0;
        pw50Plus = 0.0;
        pw50Minus = 0.0;
        pw50stdev = 0.0;
        pw50stdevPlus = 0.0;
        pw50stdevMinus = 0.0;
    }

    public String lowResWarning(ShortWaveform aWfm, double aTaa, double aScale) {
        lowResWarning = "\n";
        // The warning depends only on the inherited periodResolution falling below 25.
        if (periodResolution < 25) {
            lowResWarning += "\u001b<  Low Sample Rate?";
        } else {
            lowResWarning += "";
        }
        return lowResWarning;
    }

    // Width of the trough in samples, measured between the half-amplitude crossings on either side.
    protected void pw50NegPeak(ShortWaveform myWfm, HistogramSumatra aHistogram) {
        startIndex = troughPosition;
        endIndex = troughPosition;
        // The walks go outward from the trough sample for as long as the scaled, offset-corrected
        // samples stay below half the trough value.
        halfPeak = 0.5 * trough;
        while ((((double)myWfm.data[startIndex] * theScale) - theOffset < halfPeak) && (startIndex > 0)) {
            startIndex--;
        }
        while ((((double)myWfm.data[endIndex] * theScale) - theOffset < halfPeak) && (endIndex < recordLength)) {
            endIndex++;
        }
        // A trough width is kept only if the right-hand walk stopped before recordLength.
        if (endIndex != recordLength) {
            Nminus += 1;
            // The width counts the samples strictly between the two stopping points; if it stops
            // at 7 and 13, the width is 13 - 7 - 1 = 5.
            int tempInt = endIndex - startIndex - 1;
            pw50MinusInt += tempInt;
            double pw = (double)tempInt;
            pw50stdevMinus += (pw * pw);
            if (aHistogram.isOn()) {
                aHistogram.addResult(pw / getSampleRate());
            }
            if (maxLocal < pw) {
                maxLocal = pw;
            }
            if (minLocal > pw) {
                minLocal = pw;
            }
        }
    }

    // Width of the peak in samples, measured between the half-amplitude crossings on either side.
    protected void pw50PosPeak(ShortWaveform myWfm, HistogramSumatra aHistogram) {
        startIndex = peakPosition;
        endIndex = peakPosition;
        // The walks here mirror pw50NegPeak, continuing while the samples stay above half the peak
        // value.
        halfPeak = 0.5 * peak;
        while ((((double)myWfm.data[startIndex] * theScale) - theOffset > halfPeak) && (startIndex > 0)) {
            startIndex--;
        }
        while ((((double)myWfm.data[endIndex] * theScale) - theOffset > halfPeak) && (endIndex < recordLength)) {
            endIndex++;
        }
        // A peak width is kept only if the left-hand walk stopped before index 0.
        if (startIndex != 0) {
            Nplus += 1;
            int tempInt = endIndex - startIndex - 1;
            pw50PlusInt += tempInt;
            double pw = tempInt;
            pw50stdevPlus += (pw * pw);
            if (aHistogram.isOn()) {
                aHistogram.addResult(pw / getSampleRate());
            }
            if (maxLocal < pw) {
                maxLocal = pw;
            }
            if (minLocal > pw) {
                minLocal = pw;
            }
        }
    }

    public void reset() {
        // Clears the second and third accumulators before the inherited reset.
        eventsCount3 = 0.0;
        eventsCount2 = 0.0;
        eventsAccumulator2 = 0.0;
        eventsAccumulator3 = 0.0;
        super.reset();
    }
}
