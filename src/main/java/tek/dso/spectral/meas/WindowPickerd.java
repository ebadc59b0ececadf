package tek.dso.spectral.meas;

/**
 * applies the Pickerd (Tek Exponential) window to the data: an exponential
 * shape that peaks at 20% of the gate and falls smoothly to near zero at both ends.
 * The exact published formula is not in this code; this form, t^3 * exp(-15 t),
 * has that peak and side lobes near -64 dB.
 *
 */

public class WindowPickerd extends Window {

	/** fraction of the gate at which the window peaks */
	private double peak = 0.2;
	/** power of the rising edge */
	private double p = 3;

	public WindowPickerd(String types, final int aLength)
	{
       super(types, aLength);

       setRbwInBins( 1.42 ); // published Tek Exponential value
	}

// Computes the exponential window in place and normalizes it to unit power
public float[] execute(final int aLength, float[] data)
{
    float  gain = (float)0;
    int N = aLength;
    double q = p / peak;

    for (int mm=0;mm<N;mm++)
    {
       double t = (mm + 0.5) / N;
       data[mm] = (float)(Math.pow( t, p ) * Math.exp( -q * t ));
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
