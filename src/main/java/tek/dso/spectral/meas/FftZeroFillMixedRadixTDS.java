/*
 * Places the first returned FFT bin so that the frequency span is centred on the centre frequency
 * and stays within the lower half of the spectrum.
 */
package tek.dso.spectral.meas;

public class FftZeroFillMixedRadixTDS extends FftZeroFillMixedRadix {
  /**
   * Allowed output lengths, replaceable through the setter.
   */
  int[] validOutputLengths={500, 1000, 2500, 5000, 15000, 50000};

  public FftZeroFillMixedRadixTDS(String aName, int maxFFTSize, int averageResolution, int minNumAvg, int maxNumAvg ) {
    super(aName, maxFFTSize, averageResolution, minNumAvg, maxNumAvg );
  }

  /*
  Calulate the index of first point to return , based on span, and center freq .
  */
  public void computeOutputIndexAndLength(){
  double M = getFftLength();
  double df = getSampleRate() / M;
  double K = getFreqSpan() / df;       //number of points in freqency span
  double offset = M * (getCenterFreq() / getSampleRate()) - K / 2;

    if (offset < 0 || offset > M / 2) {
      offset = 0;
    }

    // Shortens the span so that it ends at bin M/2.
    if (K + offset > M / 2) {
      K = M / 2 - offset;
    }

    // Example: M=1000, sample rate 1000, span 100 and centre 200 give K=100 and offset 150, which
    // lies within [0, 400].
    offset = Math.max(0, Math.min(M * (getCenterFreq()/ getSampleRate()) - K / 2, M / 2 - K));
    setOutputIndex( (int) offset);
  }
  public int[] getValidOutputLengths(){
    return validOutputLengths;
  }
  public void setValidOutputLengths(int[] anArray){
    validOutputLengths =anArray;
  }
}
