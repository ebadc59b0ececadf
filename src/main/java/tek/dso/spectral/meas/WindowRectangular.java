package tek.dso.spectral.meas;

/**
 * applies a rectangular window (no weighting) to the data
 *
 */

public class WindowRectangular extends Window {

	public WindowRectangular(String types, final int aLength)
	{
       super(types, aLength);

       setRbwInBins( 0.89 );
	}

// Fills the window in place; all ones is already unit power
public float[] execute(final int aLength, float[] data)
{
    for (int mm=0;mm<aLength;mm++)
    {
       data[mm] = 1;
    }
    return data;
}

}
