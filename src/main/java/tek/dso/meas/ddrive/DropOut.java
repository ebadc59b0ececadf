package tek.dso.meas.ddrive;

import java.util.ArrayList;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.meas.AbstractMeasurement;

public class DropOut extends Asperity{
	
	public DropOut (AbstractMeasurement aParent) {
		super (aParent);
      
		// set the default values for limits.
	   	setUpperLimit (10.0);
	   	setLowerLimit (0.0);
	}

	public String defaultSettingString() {

		String defaultString = 
			"[Drop Out]\n"
			+ "Lower Limit=" + 0.0 + "\n" 
			+ "Upper Limit=" + 10.0 + "\n"
			+ "Threshold=" + 2.0 + "\n";
			
		return defaultString;
	}
	
	public void execute(ShortWaveform readChannelWfm, HistogramSumatra aHistogram, String aString) {
		
		theScale = readChannelWfm.getVerticalScale();
		theOffset =  readChannelWfm.getVerticalOffset();
		theHysteresis = getHysteresisInDLs() * theScale;
		theThreshold =  ( double ) threshold ;

		initialize (readChannelWfm);
		updateScaleOffset (readChannelWfm);
		setAsperityArrayList (new ArrayList());
		firstCrossing (readChannelWfm);
		findPeakTroughPairs (readChannelWfm, aHistogram);
		calculateFinalResults (readChannelWfm);
		calculateResults (readChannelWfm);
		limitTest ( taa ) ;	
	
	}	

	/**
	 * Each pair's positive peak below the threshold, and its negative peak
	 * above the negative of the threshold, is a drop out.
	 */
	protected void calculate (ShortWaveform myWfm, HistogramSumatra aHistogram) {
		super.calculate (myWfm, aHistogram);
		if (peak < theThreshold)
			addAsperityToList (getSectorNumber(), myWfm.getHorizontalScale() * peakPosition);
		if (trough > -theThreshold)
			addAsperityToList (getSectorNumber(), myWfm.getHorizontalScale() * troughPosition);
	}

	protected void findAsperityPeaks (ShortWaveform myWfm, HistogramSumatra aHistogram) {
	
		double asperityPosition = 0.0;
		
		asperityState = 3;
		wfmPnt = ((myWfm.data[n] * theScale) - theOffset);

		if (wfmPnt >= theThreshold) {
			asperityState = 2;
			asperityPosition = myWfm.getHorizontalScale() * n;
			addAsperityToList (getSectorNumber(), asperityPosition);
		}
		
		if (wfmPnt <= -theThreshold) {
			asperityState = 1;
			asperityPosition = myWfm.getHorizontalScale() * n;
			addAsperityToList (getSectorNumber(), asperityPosition);
		}
			
		while (n < recordLength) {

			if (asperityState == 1) {
				if (wfmPnt > 0.0) {
					// I have dropped below the negative theThreshold
					// and not yet reached a new maximum peak
					asperityState = 3;
				}
			}
			
			if (asperityState == 2) {
				if (wfmPnt < 0.0) {
					// I have dropped below the positive theThreshold
					// and not yet reached a new minimum peak
					asperityState = 3;
				}
			}
			
			if (asperityState == 3) {
				if (wfmPnt > theThreshold) {
					// I have crossed the positive theThreshold
					// and therefore trying to locate a maximum peak
					asperityState = 2;
					asperityPosition = myWfm.getHorizontalScale() * n;
					addAsperityToList (getSectorNumber(), asperityPosition);
				}
				if (wfmPnt < -theThreshold) {
					// I have crossed the negative theThreshold
					// and therefore trying to locate a minimum peak
					asperityState = 1;
					asperityPosition = myWfm.getHorizontalScale() * n;
					addAsperityToList (getSectorNumber(), asperityPosition);
				}
			}

			n++;
			wfmPnt = ((myWfm.data[n] * theScale) - theOffset);
		} 
	}


	public String getName() {
		return "Drop Out";
	}

	public double getValue() {
		return getTotalAsperityCount();
		}
		
}
