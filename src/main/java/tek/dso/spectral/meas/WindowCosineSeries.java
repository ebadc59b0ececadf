package tek.dso.spectral.meas;

import java.util.Hashtable;

/**
 * applies a cosine series window to the data
 *
 */

public class WindowCosineSeries extends Window {

	private Hashtable winCoeffHashtable;

	public WindowCosineSeries(String types, final int aLength)
	{
       super(types, aLength);

       initializeCosWindowsCoefficients();
       setRbwInBins( 2.4 );
	}

// Computes the cosine series window in place and normalizes it to unit power
public float[] cosSeriesWindow(String winType, final int dataLength0, float[] aW)
{
    // winType must be a key from initializeCosWindowsCoefficients, and aW must hold at least
    // dataLength0 values; it is overwritten.
    double [] a = (double[])getWinCoeffHashtable().get( winType );

    float  gain = (float)0;
    int N = dataLength0;
    double K = (pi * 2)/N;
    double V  = N/2.0;
    if (winType.equals("Flattop2"))
    {
       // Flattop2 coefficients alternate in sign and are symmetric about index 4, so mm = N/2 sums
       // to about 1 without a shift.
       for (int mm=0;mm<N;mm++)
       {
          aW[mm] = 0;
          // Inner loop to compute window
          for (int i = 0; i < a.length; i++)
          {
             //No Shift
             aW[mm] = (float)(aW[mm] + a[i]*Math.cos(K *(i-4)*mm));
          }
          //Compute Gain on a per mm basis
          gain += aW[mm] *aW[mm];
       }
    }
	else
    {
       for (int mm=0;mm<N;mm++)
       {
          aW[mm] = 0;
          for (int i = 0; i < a.length; i++)
          {
             // Shifting by N/2 centres the peak: for Hanning, mm = 0 gives 0 and mm = N/2 gives 1.
             aW[mm] +=(float)(a[i] * Math.cos(K * i *(mm-V)));
          }
          //Compute Gain on a per mm basis
          gain += aW[mm] *aW[mm];
       }
	}
    // Compute Window gain
    gain = (float)(1.0/Math.sqrt(gain/N));

    // Scaling gives unit mean power. Hanning's mean square is 0.375, so its factor is about 1.633.
    for (int mm=0;mm<N;mm++)
    {
       aW[mm] = aW[mm] * gain;
    }
   return aW;
 }

public float[] execute(final int aLength, float[] data)
{
	// note: could refactor in subclasses
    float[] aW = null;

    aW =  cosSeriesWindow(getWindowType(), aLength, data);

    return aW;
}

/**
 * Getter method for winCoeffHashtable.
 * @return Hashtable
 */
private Hashtable getWinCoeffHashtable() {	return winCoeffHashtable;  }

/**
 * initialize
 * Builds the cosine series coefficients for each window type.
 */
public void initializeCosWindowsCoefficients() {

 	Hashtable winCoeff0 = new Hashtable();

	winCoeff0.put( "Hamming", new double[]{0.543478, 0.456522} );
	winCoeff0.put( "Hanning", new double[]{0.5, 0.5} );
	winCoeff0.put( "Black-Harris", new double[]{0.35875, 0.48829, 0.14128, 0.01168} );
	winCoeff0.put( "Flattop2", new double[]{0.003745, -0.043084, 0.139512, -0.206985, 0.213348, -0.206985, 0.139512, -0.043084, 0.003745} );
	winCoeff0.put( "Kaiser-Bessel", new double[]{0.40243, 0.49804, 0.09831, 0.00122} );

	setWinCoeffHashtable( winCoeff0 );
}

/**
 * Setter method for winCoeffHashtable.
 */
private void setWinCoeffHashtable(Hashtable newValue) { winCoeffHashtable = newValue; }

}
