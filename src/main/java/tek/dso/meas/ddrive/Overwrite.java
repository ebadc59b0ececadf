/*
 * Measures overwrite in dB over two passes of acquisitions. In the first pass it finds the signal
 * frequency from peak and trough crossings, tunes a single-frequency bandpass DFT filter to it and
 * records each filtered magnitude. In the second pass it filters at that same frequency and
 * averages 20·log10 of the first-pass magnitude over the second-pass magnitude. The pass counter
 * picks the branch in execute: needsAnotherPassOverData asks for another pass while it is 0, and
 * prepareForNextPass sets it to 1. resultsVector is shared by both passes, so each first-pass
 * magnitude is overwritten in place by the dB value at the same index.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.meas.AbstractMeasurement;
import tek.dso.meas.utilities.FilterSingleDFT;
import tek.util.ResultLogger;

public class Overwrite extends TaaAlgorithm {

protected double overwrite;
private double magnitudeForPass1;
private double magnitudeForPass2;
private double numEventsPass1;
private double numEventsPass2;
private double filterFrequency;
private String errorString;

//Error flags
protected boolean frequencyComputedFlag;
private int fieldPassCount = 0;
/**
 * The center frequency is set only in the first pass, and the second pass reuses it.
 */
protected FilterSingleDFT aFilter = new FilterSingleDFT ("overwriteFilter", "Bandpass", 1.0, "aSlope", "None");
	
	
public Overwrite(AbstractMeasurement aParent) {
  super(aParent);
  resultsVector = new double[500];
}


public String defaultSettingString() {
    String defaultString =
      "[Overwrite]" + '\n' +
      "Lower Limit=0.0" + '\n' +
      "Upper Limit=100.0" + '\n';
    return defaultString;
}


public void execute(ShortWaveform myWfm, HistogramSumatra aHistogram, String ignored) {

    updateScaleOffset(myWfm);
    
    ///////////////////////////////////
    //Generate MNM stuff for FILTER //
    //////////////////////////////////

    aFilter.setSampleRate(getSampleRate());
    // The first pass never advances the counter itself, so every acquisition stays in this branch
    // until prepareForNextPass runs.
    int passCount = getPassCount();
    if (passCount == 0) {
        setFilterFrequency(measureFrequency(myWfm));
        frequencyComputedFlag = true;
        // A measured frequency of 10 or less is treated as a failed measurement, and that
        // acquisition's magnitude is not recorded.
        if (filterFrequency <= 10) {
            errorString = "\n\n\n\n      Could not measure input\n      frequency."+'\n';
            frequencyComputedFlag = false;
        } else {
            aFilter.setCenterFreq(getFilterFrequency());
            aFilter.execute(myWfm, myWfm);
            double aMagPass1 = aFilter.getMagnitude();
            resultsVector[resultsIndexPass1] = aMagPass1;
            ++resultsIndexPass1;
            // The index stops at the last slot, so later acquisitions keep writing over that slot.
            if (resultsIndexPass1 == resultsVector.length) {
                resultsIndexPass1--;
            }
            eventsAccumulator2 += aMagPass1;
            setMagnitudeForPass1(eventsAccumulator2/ resultsIndexPass1);
        }
    } else {
        // These counters are cleared so that peak and trough scanning can start fresh on a later
        // frequency measurement.
        n = 0;
        N = 0;
        aFilter.execute(myWfm, myWfm);
        double aMagPass2 = aFilter.getMagnitude();
        // The ratio uses the first-pass magnitude stored at the same index when there is one, and
        // the first-pass mean otherwise. For example, a reference of 2.0 and a second-pass
        // magnitude of 0.2 give 20·log10(10) = 20 dB.
        double aRefPass1 = (resultsIndexPass2 < resultsIndexPass1) ? resultsVector[resultsIndexPass2] : getMagnitudeForPass1();
        resultsVector[resultsIndexPass2] = 20*Math.log(aRefPass1/aMagPass2)/ Math.log(10);
        eventsAccumulator3 += resultsVector[resultsIndexPass2];
        ++resultsIndexPass2;
        if (resultsIndexPass2 == resultsVector.length) {
            resultsIndexPass2--;
        }
        eventsAccumulator += aMagPass2;
        eventsCount += 1;
        setMagnitudeForPass2(eventsAccumulator / eventsCount);
        setOverwrite(eventsAccumulator3/ eventsCount);
        limitTest(overwrite);
        setPassCount(passCount+1);
    }
}


/**
 * Scanning resumes from the shared index n. Each loop collects the highest point until the signal
 * drops below -theHysteresis, then the lowest point until it rises to theHysteresis. A peak/trough
 * pair counts only if it cleared both thresholds and the scan ended above the upper one.
 */
protected void findSomePeakTroughPairs (ShortWaveform myWfm) {
    
        while (n < recordLength) {
            peak = 0;
            trough = 0;
            peakPosition = 0;
            troughPosition = 0;        
            while ((n < recordLength) && (((wfmPnt = myWfm.data[n]*theScale-theOffset)) > (-theHysteresis))) {
                if (wfmPnt > peak){
                    peak = wfmPnt;
                    peakPosition = n;
                }
                n++;
            }
            while ((n < recordLength) && (((wfmPnt = myWfm.data[n]*theScale-theOffset)) < theHysteresis)) {
                if (wfmPnt < trough){
                    trough = wfmPnt;
                    troughPosition = n;
                }
                n++;
            }
            if ((trough <= -theHysteresis) && (peak >= theHysteresis) && (wfmPnt >= theHysteresis)) {
                
                N++;
                periodResolution = troughPosition - peakPosition;
                peakToTroughStuff();
                
            }
            // Trough-to-peak time is spread over N-1 whole periods and peak-to-trough time over N,
            // which gives average half-period durations.
            timeTroughPeak = timeTroughPeakInt/((N-1)*getSampleRate());  //wholePeriods=N-1  
            timePeakTrough = timePeakTroughInt/(N*getSampleRate());   //wholePeriods=N
        }
}


public double getFilterFrequency() {
    return filterFrequency;
}


public boolean getFrequencyComputedFlag() {
    return frequencyComputedFlag;
}


public double getLimitTestRangeMax() {
	return 100.0;
}


public double getLimitTestRangeMin() {
	return 0.0;
}


public double getLimitTestResolution() {
	return 0.01;
}


public double getMagnitudeForPass1() {
    return magnitudeForPass1;
}


public double getMagnitudeForPass2() {
    return magnitudeForPass2;
}


public String getName() {
    return "Overwrite";
}


public double getNumEventsPass1() {
    return numEventsPass1;
}


public double getNumEventsPass2() {
    return numEventsPass2;
}


public double getOverwrite() {
    return overwrite;
}


public int getPassCount() {
    return fieldPassCount;
}


public ResultLogger getResultLogger() {
	return null;
}


public String getResultValues() {
  StringBuffer theResults = new StringBuffer();
  if (isResultValid()) {
    theResults.append(stringForValue(getValue()));
    theResults.append(",");
    theResults.append(stringForValue(getMagnitudeForPass1()));
    theResults.append(",");
    theResults.append(stringForValue(getMagnitudeForPass2()));
    theResults.append(",");
    theResults.append(stringForValue(getFilterFrequency()));
  }
  else {
    theResults.append("Error: No peak, trough pairs were found");
  }
  return theResults.toString();
}


public double getValue() {
  return getOverwrite();
}


public String getValueUnits() {
  return "dB";
}


/**
 * Zeros the first 500 entries, so the array must hold at least 500. The returned 0 is used as the
 * starting write index.
 */
public int initializeArray(double[] anArray) { 
	  int m;

	  for (m = 0 ; m < 500; m++) {
	    anArray[m] = 0.0;
	  }
		
	  return 0;
}


public boolean isMultiPassMeasurement() {
	return true;
}


public boolean isValueWithinLimits() {
	// The bounds are strict, so a value exactly equal to either limit fails.
	return getValue() > getLowerLimit() && getValue() < getUpperLimit();
}


/**
 * The two half-period times add up to one period. For example, 0.5 µs plus 0.5 µs gives 1/1e-6 = 1
 * MHz.
 */
public double measureFrequency(ShortWaveform aWfm) {
	firstCrossing(aWfm);
	findSomePeakTroughPairs(aWfm);
    return 1/(timePeakTrough+ timeTroughPeak);
}


public boolean needsAnotherPassOverData() {
	return (getPassCount() == 0); // do a second pass
}


public void prepareForNextPass() {
	setPassCount(1);
	firePropertyChange("firstPassComplete", null,null);
}


/**
 * Local pass state is cleared first, then the inherited state.
 */
public void reset() {
    setPassCount(0);
    frequencyComputedFlag = false;
    setFilterFrequency(0.0);
    numEventsPass1 = 0.0;
    numEventsPass2 = 0.0;
    resultsIndexPass1 = initializeArray(resultsVector);
    resultsIndexPass2 = 0;
	super.reset();
}


public void resetForFreerun() {
	reset();
}


public void setFilterFrequency(double aValue){
  filterFrequency = aValue;
}


public void setMagnitudeForPass1(double aValue) {
	magnitudeForPass1 = aValue;
}


public void setMagnitudeForPass2(double aValue) {
	magnitudeForPass2 = aValue;
}


public void setOverwrite(double aValue){
    overwrite = aValue;	
}


protected void setPassCount(int passCount) {
	fieldPassCount = passCount;
}
}
