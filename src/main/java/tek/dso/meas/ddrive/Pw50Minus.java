/*
 * Measures the widths of negative peaks. calculate hands each waveform to the inherited
 * pw50NegPeak, which fills pw50MinusInt, pw50stdevMinus, Nminus, minLocal and maxLocal.
 * calculateResults turns those sums into a single-waveform mean and standard deviation.
 * calculateFinalResults folds the same sums into the running accumulators held by the parent
 * class, giving a mean, deviation and extremes over every waveform seen so far.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.meas.AbstractMeasurement;

public class Pw50Minus extends Pw50Algorithm {

    /**
     * Latest single-waveform standard deviation; it keeps its old value whenever calculateResults
     * skips the recompute.
     */
    private double pw50stdevMinusSector = 0.0;

    public Pw50Minus(AbstractMeasurement aParent) {
        super(aParent);
    }

    protected void calculate(ShortWaveform myWfm, HistogramSumatra aHistogram) {
        pw50NegPeak(myWfm, aHistogram);
    }

    protected void calculateFinalResults(ShortWaveform myWfm) {
        // Adds this waveform's sum, sum of squares and event count into totals that persist across
        // calls; the mean and deviation below are computed from these totals.
        eventsAccumulator += pw50MinusInt;
        eventsSquaredAccumulator += pw50stdevMinus;
        eventsCount += Nminus;
        // Dividing by the sample rate converts the sample-based sum to time; for example, a sum of
        // 6 samples over 2 events at rate 1 gives a mean of 3.
        pw50MinusRange = eventsAccumulator / (eventsCount * getSampleRate());
        // Converts the range mean back into samples.
        pw50SampleResolution = pw50MinusRange * getSampleRate();
        // Sample variance (sum of squares minus n times mean squared) over n-1; for widths 2 and 4
        // at rate 1 this is (20 - 18) / 1 = 2, so the deviation is about 1.41.
        pw50stdevMinusRange = (eventsSquaredAccumulator / (getSampleRate() * getSampleRate()) -
                               pw50MinusRange * pw50MinusRange * eventsCount) / (eventsCount - 1);
        pw50stdevMinusRange = Math.sqrt(pw50stdevMinusRange);
        // Widens the overall minimum and maximum, converted to time, only when this waveform goes
        // beyond them.
        temp = minLocal / getSampleRate();
        if (temp < getEventsMinimum())
        {
            setEventsMinimum(temp);
        }
        temp = maxLocal / getSampleRate();
        if (temp > getEventsMaximum())
        {
            setEventsMaximum(temp);
        }
        statSnrRange = computeStatSnr(pw50MinusRange, pw50stdevMinusRange);
    }

    protected void calculateResults(ShortWaveform myWfm) {
        pw50Minus = pw50MinusInt / (Nminus * getSampleRate());
        // Starts from the stored value so that, when the guard below fails, the previous deviation
        // is kept.
        double localPW50MinusStdev = getPw50stdevMinusSector();
        // The guard avoids dividing by a zero sample rate and by n-1 = 0 when only one event was
        // found.
        if ((getSampleRate() > 0) && (Nminus > 1)) {
            double localN = Nminus - 1;
            localPW50MinusStdev = (pw50stdevMinus / (getSampleRate() * getSampleRate())) / localN -
                                  pw50Minus * pw50Minus * Nminus / localN;
            localPW50MinusStdev = Math.sqrt(localPW50MinusStdev);
            setPw50stdevMinusSector(localPW50MinusStdev);
            statSnr = computeStatSnr(pw50Minus, localPW50MinusStdev);
        }
        setLowResWarning(lowResWarning(myWfm, 1.0, 1.0));
    }

    public String defaultSettingString() {
        String defaultString = "[PW50-]\n" + "Lower Limit=" + getLimitTestRangeMin() + "\n" + "Upper Limit=" +
                               getLimitTestRangeMax() + "\n";
        return defaultString;
    }

    public double getMean() {
        return pw50Minus;
    }

    public double getMeanRange() {
        return pw50MinusRange;
    }

    public String getName() {
        return "PW50-";
    }

    public int getNumAvg() {
        return N;
    }

    public double getPw50stdevMinusSector() {
        return pw50stdevMinusSector;
    }

    public double getStdevRange() {
        return pw50stdevMinusRange;
    }

    public double getStdevSector() {
        return getPw50stdevMinusSector();
    }

    public void setPw50stdevMinusSector(double newPw50stdevMinusSector) {
        pw50stdevMinusSector = newPw50stdevMinusSector;
    }
}
