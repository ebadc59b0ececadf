package tek.dso.spectral.meas;

/**
 * Holds the window data that an FFT multiplies into its gate: the data of
 * the selected spectral window (see FftAlgorithm.windowSelector) at a given length.
 *
 */

public class WindowSelector {

	private Window window;
	private float[] data;

	public WindowSelector(Window aWindow, final int aLength)
	{
       super();

       window = aWindow;
       data = new float[aLength];
	}

/**
 * Computes the window data for the selected window type and length.
 */
public void execute()
{
    window.execute(data.length, data);
}

/**
 * Getter method for data.
 * @return float[] the window coefficients
 */
public float[] getData() { return data; }

/**
 * Getter method for the window type.
 * @return String
 */
public String getType() { return window.getWindowType(); }

}
