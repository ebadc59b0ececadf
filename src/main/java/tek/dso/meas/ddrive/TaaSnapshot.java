/*
 * Computes one snapshot of track amplitude and timing per record. calculate sums the peak-to-peak,
 * peak and trough of each pair and adds its sample distances through peakToTroughStuff.
 * calculateFinalResults then gives the cross-record means of the three amplitudes and their
 * asymmetry, plus this record's peak-to-trough and trough-to-peak times, frequency and period in
 * samples. reset also clears the two extra accumulators used here.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.ddrive.control.BaseResultLogger;
import tek.dso.ddrive.control.TaaSnapshotResultLogger;
import tek.dso.meas.AbstractMeasurement;
import tek.util.ResultLogger;

public class TaaSnapshot extends TaaAlgorithm {
    /**
     * *************************************************************************
     * Constructors
     * *************************************************************************
     */
    public TaaSnapshot(AbstractMeasurement aParent) {
        super(aParent);
    }
    

    protected void calculate(ShortWaveform myWfm, HistogramSumatra aHistogram) {
        
        peakToPeak = peak - trough;
        
        if (aHistogram.isOn()) {
            aHistogram.addResult(peakToPeak);
        }
        taa += peakToPeak;
        taaPlus += peak;
        taaMinus += trough;
        // Runs after the parent's N++, so the first pair skips the trough-to-peak term.
        peakToTroughStuff();
     
    }
    
    protected void calculateFinalResults(ShortWaveform myWfm) {
        eventsAccumulator += taa;
        eventsAccumulator2 += taaPlus;
        eventsAccumulator3 += taaMinus;
        
        eventsCount=eventsCount+N;
        taaRange=eventsAccumulator/eventsCount;
        taaPlusRange=eventsAccumulator2/eventsCount;
        taaMinusRange=eventsAccumulator3/eventsCount;
        
        double aPeak=0;
        if(Math.abs(taaPlusRange)>Math.abs(taaMinusRange)) 
            aPeak=Math.abs(taaPlusRange);
        else 
            aPeak=Math.abs(taaMinusRange);
        
        // Asymmetry as a percent of the larger side; plus 0.30 and minus -0.25 give 100 × 0.05 /
        // 0.30 ≈ 16.7.
        amplitudeAsymmetry=100*(Math.abs(taaPlusRange)-Math.abs(taaMinusRange))/
            aPeak;
        // Sample counts become time by dividing by the pair count and the sample rate, and
        // trough-to-peak uses N - 1 intervals. For example, 40 and 54 samples with N = 10 at a
        // rate of 1e9 give 4e-9 and 6e-9. These use this record's N, not the cross-record count.
        timePeakTrough=timePeakTroughInt/(N*getSampleRate());
        timeTroughPeak=timeTroughPeakInt/((N-1)*getSampleRate());
        
        // With those example times this gives 5e-10; it is positive when trough-to-peak is the
        // longer interval.
        timeAsymmetry=(timeTroughPeak-timePeakTrough)/4;
        
        temp=timePeakTrough+timeTroughPeak;
        // Frequency of one full cycle, 1 / 1e-8 = 1e8 in the example, while periodResolution is
        // the period in samples, here 10.
        frequency=1/temp;
        
        periodResolution=temp * getSampleRate();

    }

    protected void calculateResults(ShortWaveform myWfm) {
        // Only the peak-to-peak sum becomes a mean; taaPlus and taaMinus stay as sums.
        taa /= (double) N; //mean of peak-to-peak
    }
    

    public String defaultSettingString() {
        String defaultString = "[Snapshot TAA]\n"
                + "Lower Limit=0.0\n"
                + "Upper Limit=10.0\n";
        return defaultString;
    }
    
    public double getMeanMinusRange() {
        return taaMinusRange;
    }
    
    public double getMeanPlusRange() {
        return taaPlusRange;
    }
    
    public String getName() {
        return "Snapshot TAA";
    }
    
    public ResultLogger getResultLogger() {
        if(resultLogger == null)
        {
            resultLogger = new TaaSnapshotResultLogger(this);
            ((BaseResultLogger)resultLogger).setModelObject(this);
        }
        return resultLogger;
    }
    //Comma-separated result values
    public String getResultValues() {

        // Field order: mean, plus mean, minus mean, asymmetry, pair count, then the two times,
        // time asymmetry and frequency.
        StringBuffer theResults = new StringBuffer();
        if(isResultValid())
        {
            theResults.append(stringForValue(getMeanRange()));
            theResults.append(",");
            theResults.append(stringForValue(getMeanPlusRange()));
            theResults.append(",");
            theResults.append(stringForValue(getMeanMinusRange()));


            theResults.append(",");
            theResults.append(stringForValue(getAmplitudeAsymmetry()));
            theResults.append(",");
            theResults.append((int)getEventsCount());
            theResults.append(",");
            theResults.append(stringForValue(getTimePeakTrough()));
            theResults.append(",");
            theResults.append(stringForValue(getTimeTroughPeak()));
            theResults.append(",");
            theResults.append(stringForValue(getTimeAsymmetry()));
            theResults.append(",");
            theResults.append(stringForValue(getFrequency()));

        }
        else
        {
            theResults.append("Error: No peak, trough pairs were found");
        }
        return theResults.toString();
    }
    

    public void initialize(ShortWaveform myWfm) {
        super.initialize(myWfm);
        
    }
    
    /**
     * Clears the plus and minus accumulators used only by this class before the parent reset.
     */
    public void reset() {
        
        eventsAccumulator2=0.;
        eventsAccumulator3=0.;

        super.reset();
    }

}
