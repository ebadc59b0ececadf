/*
 * Measures, for each whole pattern period of the "readSignal" waveform, minus 200 times the ratio
 * of its correlation at a shift taken from the PN polynomial's third shift entry to its zero-shift
 * correlation. execute resets state through initialize, finds the samples per period, runs
 * calculateResults, then limit-tests the mean. Per-acquisition sums feed accumulators that persist
 * across calls.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.meas.AbstractMeasurement;

public class NLTSSecondAdjacent extends Root_SNR_NLTS {


 public NLTSSecondAdjacent(AbstractMeasurement aParent) {
		super(aParent);
  setUpperLimit(100.0);
  setLowerLimit(-100.0);
 }

 protected void calculateFinalResults(ShortWaveform myWfm) {
	 nlts2nd = (eventsAccumulator/eventsCount);
	 // Sample variance from sums: (Σx² − n·mean²)/(n−1); eventsCount of 1 divides by zero.
	 stdev = (eventsSquaredAccumulator-eventsCount*nlts2nd*nlts2nd)/(eventsCount-1);
	 stdev = Math.sqrt(stdev);
 }

protected void calculateResults(ShortWaveform myWfm) {
 double sigma_t2=0,
 sigma_trans2=0,
 temp_nlts=0;
	int[] M_vect = new int[3];
 estPatternFrequency = sampleRate/(double) estSamplPerPatPer;
 int max_per = (int) Math.floor((double) recordLength/(double) estSamplPerPatPer);

  // Ten whole periods give N = 9 loop passes.
  N= max_per-1;
  int lengthPNsequence = PN.LengthPNSequence(PNpolynomial);
  M_vect = PN.FindShifts(PNpolynomial);		
  // Half-bit-adjusted shift in samples: M_vect[2]=5, 1000 samples, length 127 gives 4.5·1000/127 ≈
  // 35.4, rounded to 35.
  int shift2nd= (int) Math.round(((double) M_vect[2] - 0.5)*estSamplPerPatPer/lengthPNsequence);	
  /*
   * loop through the waveform summing the autocorrelations
   * at the 2nd time shift for each period in the waveform
   */
  for( int i=0; i<N; i++ )
  {
   /* calculate the autocorrelation */
   sigma_t2 = VectorTEK.range_shift_crosscorr( myWfm.data, i*estSamplPerPatPer,
        (i+1)*estSamplPerPatPer-1, 0 );
   sigma_trans2 = VectorTEK.range_shift_crosscorr( myWfm.data, i*estSamplPerPatPer,
        (i+1)*estSamplPerPatPer-1, shift2nd  );

   temp_nlts = (-200*sigma_trans2/sigma_t2);
   nlts2nd += temp_nlts;
   stdev += (temp_nlts*temp_nlts);
			// Compared against the ±64000 seeds set in initialize.
			if(max <temp_nlts) max = temp_nlts;
			if(min >temp_nlts) min = temp_nlts;
  }
  /*
   * calculate value for the mean and the stdev
   */
		eventsAccumulator += nlts2nd;
		eventsSquaredAccumulator += stdev;
		eventsCount += N;
		setMeanRange(eventsAccumulator/eventsCount);
		setStdevRange(Math.sqrt((eventsSquaredAccumulator-eventsCount*getMeanRange()*getMeanRange())/(eventsCount-1)));

	// Turns the sum into this acquisition's mean.
	nlts2nd /= (double) N;
	mean = nlts2nd;
	stdev = (stdev - N*mean*mean )/(N - 1.0 );
	stdev = Math.sqrt( stdev );
}

	public void execute(ShortWaveform aWaveform, HistogramSumatra aHistogram, String aString) {
		ShortWaveform wfm = (ShortWaveform) getParent().getSources().get("readSignal");
		initialize(wfm);
		Root_SNR_NLTS.NoBitsPerPattern = PN.LengthPNSequence(PNpolynomial);

		estSamplPerPatPer = findPerInNoSamples(wfm, Root_SNR_NLTS.patternFrequency);

		// A negative period means none was found; nlts2nd stays 0, so limitTest checks 0.
		if(estSamplPerPatPer >= 0) {
				if(PN.CheckMaxExp(PNpolynomial)) {
					calculateResults(wfm);
				}
				else {
					N = 0;
				}
		}
		else {
			N = 0;
		}
  limitTest(nlts2nd);
 }

	public String getName() {
		return "NLTS 2nd Adjacent";
	}

	public void initialize(ShortWaveform aWfm) {
		N = 0;
		nlts2nd = 0.0;
		stdev   = 0.0;
		max = -64000.0;
		min =  64000.0;
		recordLength = aWfm.getLength();
		sampleRate = 1/aWfm.getHorizontalScale();
	}

}
