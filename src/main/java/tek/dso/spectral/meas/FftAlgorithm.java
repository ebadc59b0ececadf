package tek.dso.spectral.meas;

import java.util.Hashtable;

import tek.api.tds.waveform.ShortWaveform;

/**
 * Base for the FFT measurements. It centers the gate record, zero-filled, in an fftLength-point
 * buffer, reorders it for the transform and picks the output bins for the span.
 */
public abstract class FftAlgorithm extends SpectralAnalyzerAlgorithm {
  private int fftLength;     //length of FFT. Equal to maxFFTLength if interpolation ratio=1.
                             //If interpolation is used fftLength will be the length of resampled
                             //variable and x[] and y[] in the parent class will be longer than fftLength.
  private double aP; //used in windowBin computation
  protected double freqSpan = 1;
  private double nSpan = 1;
  private double interpolationRatio = 1;
  private Window spectralWindow;
  private Hashtable windowObjectsHashtable;
  private int maxFFTLength = 50000;
  private double windowBinWidth=1;
  private int outputIndex = 0;
  private int outputLength = 10;
  private double numberOfDisplayColumns = 500;
  private double frequencyInterval = 1;
  private double[] validFftLengths;

  public FftAlgorithm(String aName, int maxFFTSize, int averageResolution, int minNumAvg, int maxNumAvg ){
    super(aName, maxFFTSize, averageResolution, minNumAvg, maxNumAvg );
    // The window table must exist before windowSelector looks up "Gaussian", and the window must
    // be set before computeRBW reads its bin width.
    windowObjectsInitialize();
    setMaxFFTLength(maxFFTSize);
    windowSelector("Gaussian", 500);
    setResolutionBandwidth(computeRBW());
  }

/*Calculate span as a function of FftLength and number of samples in the record. Will be different if
interpolation is used.
*/
public double  computeActualSpan(double span, double numberOfDisplayColumns, double fftLength, double sampleRate, double P){
double aSpan=1;
double B = numberOfDisplayColumns;
double M = fftLength;
  // span becomes a fraction of Nyquist, so span*(M/2) is the span in bins. The result is P bins,
  // or P+B bins once the span reaches B bins past P, times sampleRate/M. E.g. sampleRate 10000,
  // M=1000, span 6000 (600 bins), P=50, B=500 gives 550*10 = 5500.
  span = 2*span/sampleRate;
  if ((span*(M/2) - P)<B )
    aSpan=(2/M)*P;
  else
    aSpan = (2/M)*(P+B);

  return aSpan*sampleRate/2;
}

/*Calculate length of FFT input vector*/
public int computeFFTInputLength(double interpRatio, double gateWidth){
// Picks the first table length not below interpRatio*gateWidth, e.g. 1.2*700=840 gives 1000. The
// scan also stops at the first entry not below maxFftLength, which is returned even if larger, and
// at the last entry. The table must be ascending and non-empty; an empty one makes f[-1] throw.
double LN = interpRatio*gateWidth;
double M = 0;
double[] f = getValidFftLengths();
int maxFftLength = getMaxFFTLength();
int n = -1;

  while (n < f.length - 1 && M < LN && M<maxFftLength) {
    n++;
    M = f[n];
  }

  return (int)f[n];
}

/*Calculate Interpolation ratio*/
public double computeInterpolationRatio(double requestedSpan, double gateWidthInSamples, double sampleRate, double nc){
// P1 is the span in bins at gate resolution. P rounds it up to whole display columns, so the ratio
// is at least 1. E.g. 1e6*1000/1e7 = 100 bins and nc=500 gives ratio 5. A zero span gives 0/0,
// NaN.
double P1 = requestedSpan * gateWidthInSamples/ sampleRate;
  double P = Math.ceil(P1/nc)*nc;
  return P/P1;
}

/*
Calulate the first point and length of data to return , based on frequency span, and frequency
center. The output length is a multiple of the number of pixels on the display ( times N).
*/
public void computeOutputIndexAndLength(){
double nc = getNumberOfDisplayColumns();
double M = getFftLength();
double df = getSampleRate() / M;
double K = getFreqSpan() / df;       //number of points in freqency span
// The start bin centers the span on the center frequency; it uses the unrounded K.
double offset = M * (getCenterFreq() / getSampleRate()) - K / 2;

  // K goes to the nearest multiple of nc so each column covers whole bins. A remainder of exactly
  // nc/2 rounds up, and K below nc/2 becomes 0. E.g. df=100 Hz and a 120 kHz span give K=1200, and
  // nc=500 gives 1000.
  if ((K % nc) < (nc / 2)) {
    K = Math.floor(K / nc) * nc;
  }
  else {
    K = Math.ceil(K / nc) * nc;
  }

  // A start below 0 or past the Nyquist bin M/2 falls back to bin 0.
  if (offset < 0 || offset > M / 2) {
    offset = 0;
  }

  // Clipped so the output never runs past bin M/2.
  if (K + offset > M / 2) {
    K = M / 2 - offset;
  }
  setOutputIndex( (int) offset);
  setOutputLength( (int) K);
}

/*resolution bandwidth of the spectral window over the gate width*/
public double computeRBW(){
  double rbw =  getSpectralWindow().getRbwInBins() * getGateWidth()/getSampleRate();
  return rbw;
}

/******************************************************************************/
public void execute(double[] data, WindowSelector w){
  // The window data must be current before the fill uses it. scrambleTheData moves imagX into
  // realX, so it must follow the fill.
  w.execute();
  setupZeroFillVector(data, w);
  scrambleTheData();
  // Bin spacing, e.g. 1 MHz sampling over 10000 points gives 100 Hz.
  setFrequencyInterval(getSampleRate()/getFftLength());
}

public void execute(ShortWaveform wfm, WindowSelector w){
  w.execute();
  float wfmScale =(float) wfm.getVerticalScale();
  // The sign flip lets the fill compute volts as data*scale + wfmOffset.
  float wfmOffset = (float) -wfm.getVerticalOffset(); // volts = data*scale - offset
  // The returned buffer becomes imagX, the array scrambleTheData reads.
  setImagX(setupZeroFillVector(wfm, w, wfmScale, wfmOffset));
  scrambleTheData();
  setFrequencyInterval(getSampleRate()/getFftLength());
}

/******************************************************************************/
protected double getAP(){
  return aP;
  }

public int getFftLength(){
  return fftLength;
}

public double getFrequencyInterval(){
  return frequencyInterval;
}

public double getInterpolationRatio(){
  return interpolationRatio;
}

public int getMaxFFTLength(){
  return maxFFTLength;
}

public double getnSpan(){
  return nSpan;
}

public double getNumberOfDisplayColumns(){
  return numberOfDisplayColumns;
}

public int getOutputIndex(){
  return outputIndex;
}

public int getOutputLength(){
  return outputLength;
}

public Window getSpectralWindow(){
  return spectralWindow;
}

protected double[] getValidFftLengths(){
  return validFftLengths;
}

public double getWindowBinWidth(){
  return windowBinWidth;
}

protected Hashtable getWindowObjectsHashtable(){
  return windowObjectsHashtable;
}

protected void initialize(String aName, int waveformFetchLength ){
  super.initialize(aName, waveformFetchLength );
  // Span as a fraction of Nyquist, e.g. 1 MHz at 10 MHz sampling gives 0.2.
  setnSpan(2*getFreqSpan()/getSampleRate());
}

protected abstract void initializeFftLengths();



/*************************************************************************************/
//  digit-reversed reorder of imagX into realX for the mixed radix FFT, clearing imagX
private void scrambleTheData(){
float realXX[] = getRealX();
float imagXX[] = getImagX();
int N = getFftLength();
//
// this stage assumes 10 possible radices
//
int numberOfStages = 10;

int k0 = 0, k1 = 0, k2 = 0, k3 = 0, k4 = 0,
    k5 = 0, k6 = 0, k7  = 0, k8 = 0, k9 = 0;
int index_0, index_1, index_2, index_3, index_4,
    index_5, index_6, index_7, index_8, index_9;

int data_index=0;
int[] loop_index = new int[numberOfStages];
int[] multiplier =  new int[numberOfStages];

int factor=0;
boolean done_with_5s = false;
int n =N;

// loop index defaults to one, multiplier to zero
for (int i=0;i<numberOfStages;i++){
  // Unused levels run once with multiplier 0 and add nothing to the index.
  loop_index[i]=1;
  multiplier[i]=0;
}

//
// compute the number of 5's and 2's that go into N
//
while (!done_with_5s && ((n%5)==0)){
  n = n/5;   // how many sets of 5 into this vector length
  loop_index[factor]=5;
  multiplier[factor] = n;
  factor=factor+1;
}
done_with_5s = true;
//
// now the 2's
//
while (n != 1){
  n= n/2;    //how many sets of 2 into this vector length
  loop_index[factor]=2;
  multiplier[factor] = n;
  factor=factor+1;
}

 // loop with 10 deep nesting
 for (k9 = 0; k9 < loop_index[9]; k9++){
 index_9 = k9*multiplier[9];
    for (k8 = 0; k8 < loop_index[8]; k8++){
    index_8 = index_9 + k8*multiplier[8];
       for (k7 = 0; k7 < loop_index[7]; k7++) {
       index_7 = index_8 + k7*multiplier[7];
          for(k6 = 0; k6 < loop_index[6]; k6++) {
          index_6 = index_7 + k6*multiplier[6];
             for (k5 = 0; k5 < loop_index[5]; k5++) {
             index_5 = index_6 + k5*multiplier[5];
                for (k4 = 0; k4 < loop_index[4]; k4++) {
                index_4 = index_5 + k4*multiplier[4];
                   for (k3 = 0; k3 < loop_index[3]; k3++) {
                   index_3 = index_4 + k3*multiplier[3];
                      for (k2 = 0; k2 < loop_index[2]; k2++) {
                      index_2 = index_3 + k2*multiplier[2];
                         for (k1 = 0; k1 < loop_index[1]; k1++) {
                         index_1 = index_2 + k1*multiplier[1];
                            for (k0 = 0; k0 < loop_index[0]; k0++) {
                            index_0 = index_1 + k0*multiplier[0];
                            realXX[data_index]=imagXX[index_0];
                            // imagX is cleared as it is read, so the transform starts with zero
                            // imaginary parts; each index is visited once.
                            imagXX[index_0]=0;
                            data_index = data_index+1;
                            } // for loop0
                         } // for loop1
                      } // for loop2
                   } //for loop3
                } // for loop4
            } //for loop5
         } // for loop6
      } // for loop7
   } // for loop8
} // for loop9
} // scrambleTheData

protected void setAP( double newValue ){
  aP = newValue;
}

public void setFftLength(int newValue){
  fftLength = newValue;
}

public void setFrequencyInterval(double newValue){
  frequencyInterval = newValue;
}

public void setInterpolationRatio(double newValue){
  interpolationRatio = newValue;
}

public void setMaxFFTLength(int newValue){
  maxFFTLength = newValue;
}

public void setnSpan( double newValue){
  nSpan = newValue;
}

public void setNumberOfDisplayColumns(double newValue){
  numberOfDisplayColumns = newValue;
}

public void setOutputIndex(int newValue){
  outputIndex = newValue;
}

public void setOutputLength(int newValue){
  outputLength = newValue;
}

public void setSpectralWindow(Window newValue){
  spectralWindow = newValue;
}

/*zero-fill data in a window*/
protected float[] setupZeroFillVector(double[] data, WindowSelector aWindowSelector) {
  float[] x = getRealX();
  double M = getFftLength();
  double N = getGateWidthInSamples();
  float[] w = aWindowSelector.getData();
  int offset = getGatePositionInSamples();
  int n = 0;

  /*first add zeros to x[]*/
  double k = Math.floor( (M / 2) - (N / 2));
  for  (n = 0; n < k; n++) {
    x[n] = 0;
  }

  // Clears from k to the end of x, beyond M too, before the copy overwrites k..k+N-1.
  for  (n = x.length - 1; n >= k; n--) {
    x[n] = 0;
  }

  /*copy N data points after the k leading zeros*/
  int m=0;
  if (aWindowSelector.getType().equals("Rectangular")) {
    x = zeroFillWithoutWindow( (int)k, (int)N, data, x, offset);
  }
  else{ // apply window
    x = zeroFillWithWindow( (int)k, (int)N, w, data, x, offset);
  }

  return x;
}

protected float[] setupZeroFillVector(ShortWaveform wfm, WindowSelector aWindowSelector, float wfmScale, float wfmOffset) {
  short[] wfmData = wfm.data;
  float[] x = getRealX();
  double M = getFftLength();
  double N = getGateWidthInSamples();
  float[] w = aWindowSelector.getData();
  int offset = getGatePositionInSamples();
  int n = 0;

  /*first add zeros to x[]*/
  double k = Math.floor( (M / 2) - (N / 2));
  for  (n = 0; n < k; n++) {
    x[n] = 0;
  }

  for  (n = x.length - 1; n >= k; n--) {
    x[n] = 0;
  }

  /*copy N data points after the k leading zeros*/
  int m = 0;
  if (aWindowSelector.getType().equals("Rectangular")) {
    x = zeroFillWithoutWindow( (int) k, (int) N, wfmData, x, offset, wfmScale, wfmOffset);
  }
  else { // apply window
    x = zeroFillWithWindow( (int) k, (int) N, w, wfmData, x, offset,  wfmScale, wfmOffset);
  }

  return x;
}

protected void setValidFftLengths(double[] newValue){
  validFftLengths = newValue;
}

public void setWindowBinWidth(double newValue){
  windowBinWidth = newValue;
}

protected void setWindowObjectsHashtable(Hashtable aTable){
  windowObjectsHashtable = aTable;
}

protected void windowObjectsInitialize(){
Hashtable aTable = new Hashtable();
int length = 500;

  aTable.put("Rectangular", new WindowRectangular("Rectangular", length));
  aTable.put("Hamming", new WindowCosineSeries("Hamming", length));
  aTable.put("Hanning", new WindowCosineSeries("Hanning", length));
  aTable.put("KaiserBessel", new WindowCosineSeries("Kaiser-Bessel", length));
  aTable.put("BlackHarris", new WindowCosineSeries("Black-Harris", length));
  aTable.put("Flattop2", new WindowCosineSeries("Flattop2", length));
  aTable.put("Gaussian", new WindowGaussian("Gaussian", length));
  aTable.put("Pickerd", new WindowPickerd("Pickerd", length));
  setWindowObjectsHashtable(aTable);
}

public void windowSelector(String aWindow, int aLength){
  // An unknown name yields null and clears the spectral window. Names must match the table keys,
  // e.g. "KaiserBessel", not the window's own name.
  Window spectralWindow = (Window) getWindowObjectsHashtable().get(aWindow);
  setSpectralWindow(spectralWindow);
}

/**
 * Clears only the first fftLength entries.
 */
protected void zeroFillInput(float[] realImag){
  for (int ii=0; ii<getFftLength(); ii++)
    realImag[ii]=0;
}

public float[] zeroFillWithoutWindow(int k, int N, double[] data, float[] x, int offset) {
  int n = 0;
  int m = 0;
  double K = Math.PI / N;

  // Reads data[offset..offset+N-1] into x[k..k+N-1]; both arrays must be long enough.
  for  (n = k; n < k + N; n++) {
    x[n] = (float) data[offset + m];
    m++;
  }
  return x;
}

public float[] zeroFillWithoutWindow(int k, int N, short[] wfm, float[] x, int offset, float wfmScale, float wfmOffset) {
  int n = 0;
  int m = 0;
  double K = Math.PI / N;

  for  (n = k; n < k + N; n++) {
    x[n] = wfm[offset + m] * wfmScale +wfmOffset;
    m++;
  }
  return x;
}

public float[] zeroFillWithWindow(int k, int N, float[] w, double[] data, float[] x, int offset) {
  int n = 0;
  int m = 0;

  // Weights are indexed from the gate start, so w needs at least N entries.
  for  (n = k; n < k + N; n++) {
    x[n] = (float) data[offset + m] * w[m];
    m++;
  }
  return x;
}

public float[] zeroFillWithWindow(int k, int N, float[] w, short[] wfm, float[] x, int offset, float wfmScale, float wfmOffset) {
  int n = 0;
  int m = 0;

  for  (n = k; n < k + N; n++) {
    x[n] = (wfm[offset + m] * wfmScale + wfmOffset) * w[m];
    m++;
  }
  return x;
}

}
