package tek.dso.spectral.meas;

/**
 * applies a Gaussian window (a = 3.75, not a cosine series) to the data
 *
 */

public class WindowGaussian extends Window {

	/** number of standard deviations from the window centre to its ends */
	private double a = 3.75;

	public WindowGaussian(String types, final int aLength)
	{
       super(types, aLength);

       setRbwInBins( 2.0 );
	}

// Computes the Gaussian window in place and normalizes it to unit power
public float[] execute(final int aLength, float[] data)
{
    float  gain = (float)0;
    int N = aLength;
    double V  = N/2.0;

    for (int mm=0;mm<N;mm++)
    {
       double x = a * (mm-V) / V;
       data[mm] = (float)Math.exp( -0.5 * x * x );
       //Compute Gain on a per mm basis
       gain += data[mm] *data[mm];
    }
    // Compute Window gain
    gain = (float)(1.0/Math.sqrt(gain/N));

    for (int mm=0;mm<N;mm++)
    {
       data[mm] = data[mm] * gain;
    }
    return data;
}

}
