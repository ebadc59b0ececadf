/*
 * Measures the negative side of the track amplitude. It reuses the parent's scan, but calculate
 * sums each pair's trough, and the result steps derive the trough mean, deviation and SNR for the
 * record and across records. Its limits default to -10 to 0.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.meas.AbstractMeasurement;

public class TaaMinus extends TaaAlgorithm {
    
    public TaaMinus(AbstractMeasurement aParent) {
        super(aParent);
    }
    
    //add trough per waveform
    
    protected void calculate(ShortWaveform myWfm,
                             HistogramSumatra aHistogram) {
        // If histogram is on, add to the results
        if (aHistogram.isOn()) {
            trough = trough;
            aHistogram.addResult(trough);
        }
        // taaMinus and stdevMinus start as a sum and a sum of squares; calculateFinalResults must
        // read them before calculateResults reduces them to a mean and a deviation.
        taaMinus += trough;
        stdevMinus += (trough * trough);
        if (maxLocal < trough) {
            maxLocal = trough;
        }
        if (minLocal > trough) {
            minLocal = trough;
        }
    }
    
    //Calculates the final results
    protected void calculateFinalResults(ShortWaveform myWfm) {
        eventsAccumulator += taaMinus;
        eventsSquaredAccumulator += stdevMinus;
        eventsCount += (double) N;
        taaMinusRange = eventsAccumulator / eventsCount;
        stdevMinusRange = (eventsSquaredAccumulator - eventsCount
                * taaMinusRange * taaMinusRange) / (eventsCount - 1);
        stdevMinusRange = Math.sqrt(stdevMinusRange);
        statSnrRange = computeStatSnr(taaMinusRange, stdevMinusRange);
        minMax(minLocal, maxLocal);
    }
    
    protected void calculateResults(ShortWaveform myWfm) {
        taaMinus /= (double) N; //mean of troughs
        // Sample variance from the sums, then the square root below, so stdevMinus ends as a
        // deviation rather than a sum of squares.
        stdevMinus = (stdevMinus - N * taaMinus * taaMinus) / (N - 1);
        
        stdevMinus = Math.sqrt(stdevMinus);
        setStdevSector(stdevMinus);
        
        statSnr = computeStatSnr(taaMinus, stdevMinus);
        
        //Trough for asperityCheck.
        minLocal = minLocal;
        maxLocal = maxLocal;
        
        // Troughs are negative, so the magnitude is passed; 0.50 halves the low-amplitude
        // threshold to 12,800.
        setLowResWarning(lowResWarning(myWfm, Math.abs(taaMinus), 0.50));
        
        // minLocal is the deepest trough; an asperity is flagged when it lies more than 5
        // deviations from the mean.
        asperity = asperityCheck(minLocal, getMean(), stdevMinus, 5.00);
        
    }
    
    public String defaultSettingString() {
        String defaultString = "[TAA-]\n" + "Lower Limit=-10.0\n"
                + "Upper Limit=0.0\n";
        return defaultString;
    }
    
    public double getLimitTestRangeMax() {
        return 0;
    }
    
    public double getLimitTestRangeMin() {
        return -10.0;
    }
    
    public double getMean() {
        return taaMinus;
    }
    
    public double getMeanRange() {
        return taaMinusRange;
    }
    
    public String getName() {
        return "TAA-";
    }
    
    public double getStdevRange() {
        return stdevMinusRange;
    }
    
}
