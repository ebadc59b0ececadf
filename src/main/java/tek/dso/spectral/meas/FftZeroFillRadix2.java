/*
 * Radix-2 zero-fill FFT variant that passes its settings to FftAlgorithm.
 */
package tek.dso.spectral.meas;

public class FftZeroFillRadix2 extends FftAlgorithm{

public FftZeroFillRadix2(String aName, int maxFFTSize, int averageResolution, int minNumAvg, int maxNumAvg ){
  super(aName, maxFFTSize, averageResolution, minNumAvg, maxNumAvg );
}

/**
 * Left empty, so this class adds no FFT lengths.
 */
protected void initializeFftLengths(){
}
}
