/*
 * Measures the positive side of the track amplitude. The parent's scan finds each pair, calculate
 * sums its peak, and the result steps turn those sums into the peak mean, deviation and SNR per
 * record and across records. The limits stay at the parent's 0 to 10.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.meas.AbstractMeasurement;

public class TaaPlus extends TaaAlgorithm {
    
    /**
     * *************************************************************************
     * 
     * TAA+
     * 
     * *************************************************************************
     */
    
    public TaaPlus(AbstractMeasurement aParent) {
        super(aParent);
    }
    
    //add peak per waveform
    protected void calculate(ShortWaveform myWfm,
                             HistogramSumatra aHistogram) {
        // If histogram is on, add to the results
        if (aHistogram.isOn()) {
            aHistogram.addResult(peak);
        }
        // Sum and sum of squares of the peaks; calculateFinalResults reads them raw before
        // calculateResults reduces them.
        taaPlus += peak;
        stdevPlus += (peak * peak);
        if (maxLocal < peak) {
            maxLocal = peak;
        }
        if (minLocal > peak) {
            minLocal = peak;
        }
    }
    
    //Calculates the final results
    protected void calculateFinalResults(ShortWaveform myWfm) {
        eventsAccumulator += taaPlus;
        eventsSquaredAccumulator += stdevPlus;
        eventsCount += (double) N;
        taaPlusRange = eventsAccumulator / eventsCount;
        stdevPlusRange = (eventsSquaredAccumulator - eventsCount
                * taaPlusRange * taaPlusRange) / (eventsCount - 1);
        stdevPlusRange = Math.sqrt(stdevPlusRange);
        statSnrRange = computeStatSnr(taaPlusRange, stdevPlusRange);
        minMax(minLocal, maxLocal);
    }
    
    protected void calculateResults(ShortWaveform myWfm) {
        taaPlus /= (double) N; //mean of peaks
        // Sample variance from the sums; peaks 1, 2 and 3 give (14 - 3·4)/2 = 1.
        stdevPlus = (stdevPlus - N * taaPlus * taaPlus) / (N - 1);
        
        stdevPlus = Math.sqrt(stdevPlus);
        setStdevSector(stdevPlus);
        
        statSnr = computeStatSnr(taaPlus, stdevPlus);
        
        minLocal = minLocal;
        maxLocal = maxLocal;
        
        // 0.50 halves the low-amplitude threshold to 12,800 raw units, half of TAA's.
        setLowResWarning(lowResWarning(myWfm, taaPlus, 0.50));
        
        // Flags an asperity when the highest peak lies more than 5 deviations from the mean.
        asperity = asperityCheck(maxLocal, getMean(), stdevPlus, 5.00);
    }
    
    public String defaultSettingString() {
        String defaultString = "[TAA+]\n" + "Lower Limit=0.0\n"
                + "Upper Limit=10.0\n";
        return defaultString;
    }
    
    public double getMean() {
        return taaPlus;
    }
    
    public double getMeanRange() {
        return taaPlusRange;
    }
    
    public String getName() {
        return "TAA+";
    }
    
    public double getStdevRange() {
        return stdevPlusRange;
    }
    
}
