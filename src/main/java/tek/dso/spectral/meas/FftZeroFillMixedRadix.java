/*
 * Computes a windowed, zero-filled FFT in place on the parent's realX and imagX arrays for lengths
 * of the form 2^a·5^b. execute runs the parent's steps first: the window, the zero-fill into
 * imagX, and the digit-reversed reorder into realX. It then rebuilds the twiddle table if the flag
 * is set, runs all radix-5 stages and then all radix-2 stages, and divides every bin by N. The
 * basis arrays are allocated in initialize and are filled only when the flag is set or the length
 * changes.
 */
package tek.dso.spectral.meas;

import java.beans.PropertyChangeEvent;

import tek.api.tds.waveform.ShortWaveform;
import tek.util.RemoteVariableDispatcher;

public class FftZeroFillMixedRadix extends  FftAlgorithm {
  /**
   * Starts true so the first execute builds the twiddle table; a computeBasis event sets it again,
   * and execute clears it after rebuilding.
   */
  private boolean complexBasisFlag = true; //This flag indicates when to compute sin and cos values
  /**
   * Entry n holds cos(2πn/M) in basisReal and -sin(2πn/M) in basisImag, i.e. W^n with W =
   * e^{-2πi/M}; butterflies index these tables modulo fftLength.
   */
  protected float[] basisReal;  // real basis vector
  protected float[] basisImag;  // imaginary basis vector

  public FftZeroFillMixedRadix(String aName, int maxFFTSize, int averageResolution, int minNumAvg, int maxNumAvg ) {
    super(aName, maxFFTSize, averageResolution, minNumAvg, maxNumAvg );
    initializeFftLengths();
  }

  /**
   * Writes A+B·W^w into a and A+B·W^(w+N/2) into b. Since W^(N/2) = -1, b gets A-B·W^w; for
   * example, with N=40 and w=4, b uses entry 24.
   */
  void    butterflyRadix2 (int a, int b, int w){
    int N = getFftLength();
    float  dra = realX[a];
    float  dia = imagX[a];
    float  drb = realX[b];
    float  dib = imagX[b];

    realX[a] = (dra + drb * basisReal[w] - dib * basisImag[w]);
    imagX[a] = (dia + dib * basisReal[w] + drb * basisImag[w]);

    w = (w + N/2) % N;

    realX[b] = (dra + drb * basisReal[w] - dib * basisImag[w]);
    imagX[b] = (dia + dib * basisReal[w] + drb * basisImag[w]);
  }

  /**
   * Output i, stored at a+i·inc, is the sum over inputs j=0..4 of x_j·W^(j·(twid0+i·N/5)). All
   * five inputs are copied to locals first, so the in-place writes do not disturb later outputs.
   */
  void butterflyRadix5(int a, int inc, int twid0){
    int N = getFftLength();
    float basisR[] = getBasisReal();
    float basisI[] = getBasisImag();
    float  dr1 = realX[a];
    float  di1 = imagX[a];
    float  dr2 = realX[a+inc];
    float  di2 = imagX[a+inc] ;
    float  dr3 = realX[a+inc*2] ;
    float  di3 = imagX[a+inc*2] ;
    float  dr4 = realX[a+inc*3];
    float  di4 = imagX[a+inc*3];
    float  dr5 = realX[a+inc*4];
    float  di5 = imagX[a+inc*4] ;
    int twid_inc = twid0;
    int twid = 0;

    for (int i=0; i<5; i++){
      float accr = dr1;
      float acci = di1;

      // twid grows by twid_inc per input, so input j is multiplied by W^(j·twid_inc mod N).
      twid = (twid+twid_inc) % N;
      accr = accr + dr2 * basisR[twid] - di2 * basisI[twid];
      acci = acci + di2 * basisR[twid] + dr2 * basisI[twid];

      twid = (twid+twid_inc) % N;
      accr = accr + dr3 * basisR[twid] - di3 * basisI[twid];
      acci = acci + di3 * basisR[twid] + dr3 * basisI[twid];

      twid = (twid+twid_inc) % N;
      accr = accr + dr4 * basisR[twid] - di4 * basisI[twid];
      acci = acci + di4 * basisR[twid] + dr4 * basisI[twid];

      twid = (twid+twid_inc) % N;
      accr = accr + dr5 * basisR[twid] - di5 * basisI[twid];
      acci = acci + di5 * basisR[twid] + dr5 * basisI[twid];

      realX[a] = accr;
      imagX[a] = acci;
      a=a+inc;
      // Adding N/5 moves to the next output's rotation by a fifth root of unity.
      twid_inc=(twid_inc + N/5)%N;
      twid = 0;
    }
  }
/******************************************************************************/
  public void execute(double[] data, WindowSelector w) {
    super.execute(data, w);
    // The parent call has already reordered the samples into realX and cleared imagX.
    if ( getComplexBasisFlag()) {
      initializeComplexBasis();
      setComplexBasisFlag(false);
    }
    mixedRadixFft();
  }

  public void execute(ShortWaveform wfm, WindowSelector w) {
    super.execute(wfm, w);
    if ( getComplexBasisFlag()) {
      initializeComplexBasis();
      setComplexBasisFlag(false);
    }
    mixedRadixFft();
  }
/******************************************************************************/
  protected float[] getBasisImag(){
    return basisImag;
  }

  protected float[] getBasisReal(){
    return basisReal;
  }

  protected boolean getComplexBasisFlag(){
    return complexBasisFlag;
  }

  protected void initialize(String aName, int waveformFetchLength) {
    super.initialize(aName, waveformFetchLength );
    // initializeComplexBasis writes fftLength entries, so waveformFetchLength must be at least the
    // FFT length in use.
    setBasisImag(new float[waveformFetchLength]);
    setBasisReal( new float[waveformFetchLength]);
  }

  void    initializeComplexBasis(){
    float[] basisR = getBasisReal();
    float[] basisI = getBasisImag();
    double M = getFftLength();
    int n =0;
    double delta_w = 2* Math.PI/ M;

    // With M=40, delta_w is π/20, so entry 10 is (0, -1).
    for (n=0;n<M;n++){
      basisR[n]=(float)Math.cos(n*delta_w);
      basisI[n]=(float)-Math.sin(n*delta_w);
    }
  }

protected void initializeFftLengths(){
  // Every entry is 2^a·5^b in ascending order, the only factorisations the reorder and
  // mixedRadixFft handle; the parent's computeFFTInputLength picks the first entry that is large
  // enough.
  double[] x = {32, 40, 50, 64, 80, 100, 125, 128, 160, 200, 256, 320, 400, 500, 512, 625, 640, 800, 1000, 1250, 1280, 1600, 2000, 2500, 2560, 3125, 3200, 4000, 5000, 6250, 6400, 8000, 10000, 12500, 12800, 15625, 16000, 20000, 25000, 31250, 40000, 50000};
  setValidFftLengths(x);
}
/******************************************************************************/
private void mixedRadixFft(){
  int N = getFftLength();
  int n =N;

  // Fives are done before twos, the same order in which the parent's reorder peels off factors.
  // Each stage receives the remaining group count; for N=40 the calls are stage5(8), stage2(4),
  // stage2(2), stage2(1).
  while ((n%5)==0){
    n= n/5;
    stage5(n);
  }

  while ((n%2)==0){
    n=n/2;
    stage2(n);
  }

  float[] real = getRealX();
  float[] imag = getImagX();
  float scale = 1F/N;

  for (n=0;n<N;n++){
    real[n]=real[n]*scale;
    imag[n]=imag[n]*scale;
  }

}

/**
 * A "computeBasis" event requests recomputing the sin and cos basis
 */
public void propertyChange(PropertyChangeEvent anEvt){
  String evtName =anEvt.getPropertyName();
  RemoteVariableDispatcher theDispatcher = RemoteVariableDispatcher.getDispatcher();

  if ( evtName.equals("computeBasis")) {
    String newValString = theDispatcher.toRefString((String)anEvt.getNewValue());
    // A non-null value only marks the table stale; the rebuild waits for the next execute.
    if ( newValString  != null ) {
      setComplexBasisFlag( true );
    }
    return;
  }
}

  protected void setBasisImag(float[] basisImag) {
    this.basisImag = basisImag;
  }

  protected void setBasisReal(float[] basisReal) {
    this.basisReal = basisReal;
  }

  public void setComplexBasisFlag( boolean newValue ){
    complexBasisFlag = newValue;
  }

  public void setFftLength(int newValue){
    // Skips recomputing M sin/cos pairs when the length is unchanged.
    if (newValue!=getFftLength()){
      super.setFftLength(newValue);
      initializeComplexBasis();
    }
  }

  /* add zero-fill to the input vector*/
  protected float[] setupZeroFillVector(double[] wfm, WindowSelector aWindowSelector) {
    // Fills imagX because the parent's reorder reads imagX, copies it into realX and zeroes imagX.
    float[] x = getImagX();
    double M = getFftLength();
    double N = wfm.length;
    float[] w = aWindowSelector.getData();
    // The whole array passed in is treated as the gate, so copying starts at its first sample.
    int offset = 0;
    int n = 0;

    /*first add zeros to x[]*/
    double k = Math.floor( (M / 2) - (N / 2));

    // With M=64 and N=50, k=7: zeros go to 0..6, samples to 7..56, and the next loop zeroes
    // 57..63.
    for  (n = 0; n < k; n++) {
      x[n] = 0;
    }

    int p= (int) (M-k);
    for  (n = (int)M - 1; n >= p; n--) {
      x[n] = 0;
    }

    /*copy N data points after the k leading zeros*/
    int m = 0;

    if (aWindowSelector.getType().equals("Rectangular")) {
      x = zeroFillWithoutWindow( (int) k, (int) N, wfm, x, offset);
    }
    else { // apply window
      x = zeroFillWithWindow( (int) k, (int) N, w, wfm, x, offset);
    }

    return x;
  }

  protected float[] setupZeroFillVector(ShortWaveform wfm, WindowSelector aWindowSelector, float wfmScale, float wfmOffset){
    short[] wfmData = wfm.data;
    float[] x = getImagX();
    double M = getFftLength();
    double N = wfm.getLength();
    float[] w = aWindowSelector.getData();
    int offset = 0;
    int n = 0;

    /*first add zeros to x[]*/
    double k = Math.floor( (M / 2) - (N / 2));

    for  (n = 0; n < k; n++) {
      x[n] = 0;
    }

    int p= (int) (M-k);
    for  (n = (int)M - 1; n >= p; n--) {
      x[n] = 0;
    }

    /*copy N data points after the k leading zeros*/
    int m = 0;

    if (aWindowSelector.getType().equals("Rectangle")) {
      x = zeroFillWithoutWindow( (int) k, (int) N, wfmData, x, offset, wfmScale, wfmOffset);
    }
    else { // apply window
      x = zeroFillWithWindow( (int) k, (int) N, w, wfmData, x, offset, wfmScale, wfmOffset);
    }
    return x;
  }

  /**
   * Processes ngroups groups, each of group_size butterflies pairing index with index+group_size,
   * with the twiddle step (N/2)/group_size. For N=40 and ngroups=4, groups are 10 apart, hold 5
   * butterflies each, and use twiddles 0, 4, 8, 12, 16.
   */
  void stage2 (int ngroups){

    int N = getFftLength();
    int group_inc   = N / ngroups;
    int group_size  = (group_inc / 2);
    int twid_inc    = (N / 2) / group_size;
    int first_index = 0;

    for (int group = 0; group < ngroups; group++) {
      int index = first_index;
      int twid  = 0;
      for (int butterfly = 0; butterfly < group_size; butterfly++) {
        butterflyRadix2(index, index + group_size, twid);
        index++;
        twid += twid_inc;
      }
      first_index += group_inc;
    }
  }

  /**
   * Same layout for radix 5 with inputs group_size apart. For N=40 and ngroups=8, each group is
   * one butterfly over five adjacent points with twid_inc 8, where W^8 is a fifth root of unity.
   */
  void stage5 (int ngroups){

    int N = getFftLength();
    int group_inc   = N / ngroups;
    int group_size   = (group_inc / 5);
    int twid_inc   = (N/5) / group_size;
    int first_index = 0;
    for (int group = 0; group < ngroups; group++) {
      int index = first_index;
      int twid  = 0;
      for (int butterfly = 0; butterfly < group_size; butterfly++) {
        butterflyRadix5(index, group_size, twid);
        index++;
        twid += twid_inc;
      }
      first_index += group_inc;
    }
  }


}
