/*
 * Measures the widths of positive peaks. calculate hands each waveform to the inherited
 * pw50PosPeak, which fills pw50PlusInt, pw50stdevPlus, Nplus, minLocal and maxLocal.
 * calculateResults derives a single-waveform mean and standard deviation from those sums.
 * calculateFinalResults adds them to the parent's running accumulators, giving a mean, deviation
 * and extremes over all waveforms processed.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.meas.AbstractMeasurement;

public class Pw50Plus extends Pw50Algorithm {

    private double pw50stdevPlusSector = 0.0;

    public Pw50Plus(AbstractMeasurement aParent) {
        super(aParent);
    }

    protected void calculate(ShortWaveform myWfm, HistogramSumatra aHistogram) {
        pw50PosPeak(myWfm, aHistogram);
    }

    protected void calculateFinalResults(ShortWaveform myWfm) {
        double aSampleRate = getSampleRate();
        // Running totals carry over between calls; for widths of 3 and 5 samples at rate 1, the
        // sum is 8, the sum of squares is 34 and the count is 2, giving a mean of 4.
        eventsAccumulator += pw50PlusInt;
        eventsSquaredAccumulator += pw50stdevPlus;
        eventsCount += Nplus;
        pw50PlusRange = eventsAccumulator / (eventsCount * aSampleRate);
        // Expresses the range mean in samples again.
        pw50SampleResolution = pw50PlusRange * getSampleRate();
        // Variance is (sum of squares over rate squared minus n times mean squared) / (n-1); with
        // the numbers above this is (34 - 32) / 1 = 2.
        pw50stdevPlusRange = (eventsSquaredAccumulator / (aSampleRate * aSampleRate) -
                              pw50PlusRange * pw50PlusRange * eventsCount) / (eventsCount - 1);
        pw50stdevPlusRange = Math.sqrt(pw50stdevPlusRange);
        // Converts the extreme widths to time and widens the overall minimum and maximum only when
        // they are exceeded.
        temp = minLocal / aSampleRate;
        if (temp < getEventsMinimum())
        {
            setEventsMinimum(temp);
        }
        temp = maxLocal / aSampleRate;
        if (temp > getEventsMaximum())
        {
            setEventsMaximum(temp);
        }
        statSnrRange = computeStatSnr(pw50PlusRange, pw50stdevPlusRange);
    }

    protected void calculateResults(ShortWaveform myWfm) {
        pw50Plus = pw50PlusInt / (Nplus * getSampleRate());
        double localPW50PlusStdev = getPw50stdevPlusSector();
        // Uses the same variance formula on this waveform's sums only, so the result covers a
        // single waveform.
        localPW50PlusStdev = (pw50stdevPlus / (getSampleRate() * getSampleRate()) - pw50Plus * pw50Plus * Nplus) / (Nplus - 1);
        localPW50PlusStdev = Math.sqrt(localPW50PlusStdev);
        setPw50stdevPlusSector(localPW50PlusStdev);
        // The signal-to-noise figure is derived from this waveform's mean and deviation.
        statSnr = computeStatSnr(pw50Plus, localPW50PlusStdev);
        setLowResWarning(lowResWarning(myWfm, 1.0, 1.0));
    }

    public String defaultSettingString() {
        String defaultString = "[PW50+]\n" + "Lower Limit=" + getLimitTestRangeMin() + "\n" + "Upper Limit=" +
                               getLimitTestRangeMax() + "\n";
        return defaultString;
    }

    public double getMean() {
        return pw50Plus;
    }

    public double getMeanRange() {
        return pw50PlusRange;
    }

    public String getName() {
        return "PW50+";
    }

    public int getNumAvg() {
        return N;
    }

    public double getPw50stdevPlusSector() {
        return pw50stdevPlusSector;
    }

    public double getStdevRange() {
        return pw50stdevPlusRange;
    }

    public double getStdevSector() {
        return getPw50stdevPlusSector();
    }

    public void setPw50stdevPlusSector(double newPw50stdevPlusSector) {
        pw50stdevPlusSector = newPw50stdevPlusSector;
    }
}
