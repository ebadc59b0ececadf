/*
 * Computes one NLTS result from the parent's read-signal waveform, using fields and helpers
 * inherited from Root_SNR_NLTS. execute resets state through initialize and estimates samples per
 * pattern period. It then either leaves N at zero or runs calculateResults, which correlates the
 * waveform with itself at three shifts derived from the PN polynomial. limitTest and
 * createResultsMessage follow, so both see this call's values. Per-call values also feed running
 * means held in the Range fields and snapshotEventCount until reset clears them.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.ddrive.control.BaseResultLogger;
import tek.dso.ddrive.control.NltsSnapshotResultLogger;
import tek.dso.meas.AbstractMeasurement;
import tek.util.ResultLogger;

/**
 * This named measurement is part of the disk drive library.  It configures the
 * superclass to do NLTS on a single waveform.
 */


public class NLTSSnapshot extends Root_SNR_NLTS {
  /**
   * Number of calculateResults calls since reset; the divisor for the running means.
   */
  private int snapshotEventCount;
  private double nltsDCRange;
  private double nlts1stRange;
  private double nlts2ndRange;

  
public NLTSSnapshot (AbstractMeasurement aParent) {
	super (aParent);
	// limitTest applies these limits strictly, so the defaults accept values between -100 and 100
	// exclusive.
	setUpperLimit(100);
	setLowerLimit(-100);
}


protected void calculateResults(ShortWaveform myWfm) {
    int M_vect[] = new int[3];
    estPatternFrequency = sampleRate / estSamplPerPatPer;
    // Whole pattern periods in the record, one of which is dropped. For example, 1000 samples at
    // 70 samples per period gives floor(14.28)=14 and N=13, so the correlations below span samples
    // 0 to 909.
    int max_per = (int)Math.floor((double)recordLength/estSamplPerPatPer);
    N=max_per-1;
    //Indeterminate skipped since we won't get here otherwise
    int lengthPNsequence = PN.LengthPNSequence(PNpolynomial); 
    M_vect =  PN.FindShifts(PNpolynomial);
    // Each bit shift from FindShifts becomes a sample shift, taken half a bit earlier. With M=3,
    // 70 samples per period and a 7-bit sequence, (3-0.5)*70/7 rounds to 25 samples.
    int shiftDC = (int)Math.round((M_vect[0] - 0.5)*estSamplPerPatPer/lengthPNsequence);
    int shift1st = (int)Math.round((M_vect[1] - 0.5)*estSamplPerPatPer/lengthPNsequence);
    int shift2nd = (int)Math.round((M_vect[2] - 0.5)*estSamplPerPatPer/lengthPNsequence);
    // The shift-0 value is the normaliser, and each NLTS value is -200 times a shifted value
    // divided by it.
    double sigma_t2 = VectorTEK.range_shift_crosscorr(myWfm.data,0,N*estSamplPerPatPer-1,0);
    double sigma_DC2 = VectorTEK.range_shift_crosscorr(myWfm.data,0,N*estSamplPerPatPer-1,shiftDC);
    double sigma_1st2 = VectorTEK.range_shift_crosscorr(myWfm.data,0,N*estSamplPerPatPer-1,shift1st);
    double sigma_2nd2 = VectorTEK.range_shift_crosscorr(myWfm.data,0,N*estSamplPerPatPer-1,shift2nd);
    nltsDC = -200*sigma_DC2/sigma_t2;
    nlts1st = -200*sigma_1st2/sigma_t2;
    nlts2nd = -200*sigma_2nd2/sigma_t2;
    // eventsCount grows by the periods used, while snapshotEventCount grows by one per call; the
    // Range fields are means over calls.
    eventsCount+=N;
    snapshotEventCount++;
    eventsAccumulator+=nltsDC; 
    eventsAccumulator2+=nlts1st; 
    eventsAccumulator3+=nlts2nd; 
    setNltsDCRange(eventsAccumulator / snapshotEventCount);
    setNlts1stRange(eventsAccumulator2 / snapshotEventCount);
    setNlts2ndRange(eventsAccumulator3 / snapshotEventCount);
    
}


protected void createResultsMessage() {
  double estPatternLength = 1/estPatternFrequency;
  double patternLength = 1/patternFrequency;
  
  // Each value is shown as at most five characters of its text, truncated rather than rounded:
  // -12.3456 becomes -12.3.
  String sDC = ""+ nltsDC;
  if (sDC.length() > 5) {sDC = sDC.substring(0,5);}
  String s1st = ""+ nlts1st;
  if (s1st.length() > 5) {s1st = s1st.substring(0,5);}
  String s2nd = ""+ nlts2nd;
  if (s2nd.length() > 5) {s2nd = s2nd.substring(0,5);}
  String numAvg = ""+ N;
  if (numAvg.length() > 6) {numAvg = numAvg.substring(0,6);}
  
  String sectNum = ""+ getSectorNumber();
  if (sectNum.length() > 5) {sectNum = sectNum.substring(0,5);}

  String ul = ""+ getUpperLimit();
  if (ul.length() > 6) {ul = ul.substring(0,6);}
  String ll = ""+ getLowerLimit();
  if (ll.length() > 6) {ll = ll.substring(0,6);}
    
  String foo = "";
  // N is zero when execute skipped calculateResults or only one whole period fit. CheckMaxExp then
  // picks between the settings message and the polynomial message.
  if (N==0) {
    // Error stuff
    if (PN.CheckMaxExp(PNpolynomial)){
      foo =
	(char)27 + "1\n" +
	"   AUTOCORRELATION SNR \n\n" +
	"   Less than 3 pattern periods acquired,\n" +
	"   and/or less than 8 samples per bit,\n"   +
	"   and/or less than 1000 selected samples!\n \n" +
	"   Modify the settings!"+(char)27+"9\n";
    }
    else{
      foo =   
	(char)27 + "1\n" +
	"   AUTOCORR. NLTS: Snapshot \n\n" +
	"   The specified polynomial does not \n" +
	"   generate a PN sequence !\n\n"   +
	(char)27+"9"+'\n';
    }
  }
  else{ 
  // String conversion Stuff
    foo =     stringColor + '\n'
      + "  AUTOCORR. NLTS: Snapshot "+(char)27+"9"+'\n' +
      "     Init. Mag.  = "+ sDC +" %\n" +
      "     1st Adj. Trans.   = "+ s1st +" %\n" +
      "     2nd Adj. Trans.   = "+ s2nd +" %\n\n" +
      "     num avg = " + numAvg + "\n" +
      "     Sector Number = " + sectNum + "\n";
    
    // Limit lines are added only while the shared DiskDriveAlgorithm switch is on.
    if (DiskDriveAlgorithm.limitTestOnOff) {
      foo +=    "  For limits: "+ ll +" to "+ ul +" %\n" +
	"  "+ limitString + "\n";
    }
    foo +=
      "  User Pattern Duration = "+ displayFormat(patternLength, 6, "s") + '\n' + 
      "  Estm Pattern Duration = "+ displayFormat(estPatternLength, 6, "s");
  }
  resultsString = foo;
  
  
}


public void execute(ShortWaveform theChannelWfm, HistogramSumatra aHistogram, String stringColor) {
    // The waveform is read from the parent's sources under readSignal. initialize must run before
    // the period estimate and calculateResults, so that recordLength and sampleRate describe this
    // waveform.
    ShortWaveform readChannelWfm = (ShortWaveform) getParent().getSources().get("readSignal");
    initialize(readChannelWfm);
    NoBitsPerPattern = PN.LengthPNSequence(PNpolynomial);
    estSamplPerPatPer = findPerInNoSamples(readChannelWfm,patternFrequency);
    // A negative period estimate or a polynomial failing CheckMaxExp skips the calculation. The
    // results then keep the zeros from initialize, which pass the default limits.
    if (estSamplPerPatPer < 0 || !(PN.CheckMaxExp(PNpolynomial))) {
        N=0;
    } else {
        calculateResults(readChannelWfm);
    }
    limitTest(nltsDC, nlts1st, nlts2nd);
    createResultsMessage();
}


public String getName(){
  return "Snapshot NLTS";
}


public double getNlts1stRange() {
  return nlts1stRange;
}


public double getNlts2ndRange() {
  return nlts2ndRange;
}


public double getNltsDCRange() {
  return nltsDCRange;
}


public ResultLogger getResultLogger() {
    // The logger is built on first request and reused afterwards.
    if (resultLogger == null){
		resultLogger = new NltsSnapshotResultLogger(this);
		((BaseResultLogger)resultLogger).setModelObject(this);
	}
	return resultLogger;
}


public String getResultValues() {
  StringBuffer theResults = new StringBuffer();
  // Four comma-separated values, or an error text when the result is invalid.
  if (isResultValid()) {
    theResults.append(stringForValue(getNltsDc()));
    theResults.append(",");
    theResults.append(stringForValue(getNlts1st()));
    theResults.append(",");
    theResults.append(stringForValue(getNlts2nd()));
    theResults.append(",");
    theResults.append(stringForValue(getNumAvg()));
  }
  else {
    theResults.append("Error: No peak, trough pairs were found");
  }
  return theResults.toString();
}


public int getSnapshotEventCount() {
  return snapshotEventCount;
}


public void initialize(ShortWaveform aWfm) {
  N = 0;
  nlts1st=0.0;
  nlts2nd=0.0;
  nltsDC=0.0;
  recordLength = aWfm.getLength(); 
  // Reciprocal of the horizontal scale; for example, a scale of 1e-9 gives 1e9.
  sampleRate = 1/aWfm.getHorizontalScale();
  }


protected void limitTest(double aValue0, double aValue1, double aValue2) {
  // All three values must lie strictly between the limits, so a value equal to either limit fails.
  setValueWithinLimits(aValue0 > lowerLimit &&
		       aValue0 < upperLimit &&
		       aValue1 > lowerLimit &&
		       aValue1 < upperLimit &&
		       aValue2 > lowerLimit &&
		       aValue2 < upperLimit);
}


public void reset() {
  // Clears the running means and the call count, so averaging restarts with the next call.
  super.reset();
  setNltsDCRange(0.0);
  setNlts1stRange(0.0);
  setNlts2ndRange(0.0);
  setSnapshotEventCount(0);
}


public void setNlts1stRange(double newNlts1stRange) {
  nlts1stRange = newNlts1stRange;
}


public void setNlts2ndRange(double newNlts2ndRange) {
  nlts2ndRange = newNlts2ndRange;
}


public void setNltsDCRange(double newNltsDCRange) {
  nltsDCRange = newNltsDCRange;
}


public void setSnapshotEventCount(int newSnapshotEventCount) {
  snapshotEventCount = newSnapshotEventCount;
}

}
