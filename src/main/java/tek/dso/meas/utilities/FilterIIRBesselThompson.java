package tek.dso.meas.utilities;

import tek.api.tds.waveform.ShortWaveform;

/**
 * Fourth-order IIR filter. a0..a4 are the input taps and b1..b4 the feedback taps, all divided by
 * b0 in computeFilter.
 */
public class FilterIIRBesselThompson
    extends Filter
{

private double a0 = 0.0D;
private double a1 = 0.0D;
private double a2 = 0.0D;
private double a3 = 0.0D;
private double a4 = 0.0D;

private double b0 = 0.0D;
private double b1 = 0.0D;
private double b2 = 0.0D;
private double b3 = 0.0D;
private double b4 = 0.0D;

//----------------------------------------------------------------------------
//      Constructor
//----------------------------------------------------------------------------
public FilterIIRBesselThompson (String aName, String aType, double freq,
				String aSlope, String aTarget)
{
    super (aName, aType, freq, aSlope, aTarget);
}

//----------------------------------------------------------------------------
// Filter.computeCoefficients
// overrides Filter.computeCoefficients
// Clamps the cutoff frequency and recomputes the filter coefficients
// when the sample rate changes or on initialization
//----------------------------------------------------------------------------
public void computeCoefficients(double currentSampleRate, boolean initialize)
{
    // if values need to change
    if ((getSampleRate() != currentSampleRate)|| initialize )
      {
	// assign to current sample Rate variable
	setSampleRate(currentSampleRate);

	// ------------------------------------
	// clamp cutoff frequency to the allowed range
	// ------------------------------------
	if (getCutoffFreq() > getCutoffSelector().getMaxCutoffValueFor(this))
	  setCutoffFreq(getCutoffSelector().getMaxCutoffValueFor(this));
	else
	    if (getCutoffFreq() < getCutoffSelector().getMinCutoffValueFor(this))
	    setCutoffFreq(getCutoffSelector().getMinCutoffValueFor(this));
	
	double normalizedCutoffFreq = getCutoffFreq() / getSampleRate();

	// ----------------------------------------- 
	// Compute Filter Coefficients 
	// -----------------------------------------
	computeFilter ();

	// ---------------------------------
	// Set filterEnable flag - this allows waveform processing.
	// ---------------------------------
	setFilterEnable(true);
      }
}

/**
 * Derives the taps from the sample rate and the clamped cutoff. A zero sample rate makes the
 * normalized cutoff infinite and every tap non-finite.
 */
protected void computeFilter()
{
    // ---------------------------------
    // Define Local Variables
    // ---------------------------------
    double fs = getSampleRate();
    double fc = getCutoffFreq();

    // ---------------------------------
    // Normalize cutoff frequency
    // ---------------------------------
    fc /= fs;

    // ---------------------------------
    // Bessel coefficients
    // ---------------------------------
    double A  = 0.1;
    double B = 0.29;
    double C  = 1.408;
    double D  = 0.71;

    // ---------------------------------
    // Compute new cutoff frequency
    // ---------------------------------
    fc = 292.256*fc*fc*fc*fc*fc-272.301*fc*fc*fc*fc+105.022*fc*fc*fc-19.127*fc*fc+ 2.298*fc-0.057;

    // ---------------------------------
    // Compute normalized cutoff frequency: cutoff frequency removed
    // error introduced by the BLT
    // ---------------------------------
    double e1 = 0.197677870244868;
    double e2 = 0.091406247201227;

    // fc now holds the polynomial-corrected value. A normalized cutoff of 0.1 becomes about
    // 0.0622, which gives S1 ≈ 3.18 and S2 ≈ 1.47.
    double S1 = e1/fc; // Poles of Bessel approximation
    double S2 = e2/fc;

    // This scaling must come after S1 and S2 are set. A and C take S2, while B and D take S1.
    A *= S2;
    B *= S1;  // Calculate A, B, C and D coefficients
    C *= S2;
    D *= S1;

    // Q, R, U and V are the fourth- to first-order denominator terms. Each carries 2 raised to its
    // order (16, 8, 4, 2) from the bilinear substitution.
    double Q = A*B*C*D*16.0;
    double R = B*C*D*8.0 ;
    double U = 4.0*(A*B+A*D+C*D);
    double V = 2.0*(B+D) ;

    // ---------------------------------
    // Compute Filter Coefficients
    // ---------------------------------
    setA4 (1.0D);
    setA3 (4.0D);
    setA2 (6.0D);
    setA1 (getA3 ());
    setA0 (getA4 ());

    setB0 (Q + U + R + V + 1.0D                     );
    setB1 (4.0D - 2.0D*R - 4.0D*Q + 2.0D*V          );
    setB2 (6.0D*Q - 2.0D*U + 6.0D                   );
    setB3 (-4.0D*Q - 2.0D*V + 2.0D*R + 4.0D         );
    setB4 (Q + U - V - R + 1.0D                     );

    // ---------------------------------
    // Normalize
    // ----------------------------------
    setA0 ( a0 / b0 );
    setA1 ( a1 / b0 );
    setA2 ( a2 / b0 );
    setA3 ( a3 / b0 );
    setA4 ( a4 / b0 );

    setB1 ( b1 / b0 );
    setB2 ( b2 / b0 );
    setB3 ( b3 / b0 );
    setB4 ( b4 / b0 );

    // ----------------------------------
    // Handle HighPass
    // ----------------------------------
    // for an analog filter
    // change lowpass to highpass by
    // reversing odd powered 's' coefficients
    // ----------------------------------
    if ( getType().equalsIgnoreCase("highpass"))
    {
	// Negating the odd taps makes the numerator 1, -4, 6, -4, 1 over b0. These sum to zero, so a
	// constant input decays to zero.
	setA3 ( -getA3 ( ));
	setA1 ( -getA1 ( ));

	setB3 ( -getB3 ( ));
	setB1 ( -getB1 ( ));
    }
}

public String defaultSettingString()
{
    return super.defaultSettingString ();
}

//----------------------------------------------------------------------------
// Filter.execute
// Overrides Filter execute
// returns the input waveform unchanged
//----------------------------------------------------------------------------
public ShortWaveform execute(ShortWaveform x, ShortWaveform aDestination) 
{
  return x;
}

/**
 * Filters aWfm in place and returns it; aDestination is not used. With four samples or fewer the
 * loop never runs and the data comes back unchanged.
 */
public ShortWaveform execute(ShortWaveform aWfm, ShortWaveform aDestination,
			     String aFilterSourceType)
{

    // declare Local Variables to avoid extra dereferences
    int length = aWfm.getLength ();
    short[] x = aWfm.getData ();
    
    //assign filter source type
    setFilterSourceType(aFilterSourceType);

    // declare local variables
    double y          = 0.0D;
    double y1         = 0.0D;
    double y2         = 0.0D;
    double y3         = 0.0D;
    double y4         = 0.0D;
    
    // cache filter coefficients
    double a0 = getA0 ();
    double a1 = getA1 ();
    double a2 = getA2 ();
    double a3 = getA3 ();
    double a4 = getA4 ();
    
    double b1 = getB1 ();
    double b2 = getB2 ();
    double b3 = getB3 ();
    double b4 = getB4 ();

    // -------------------------------------
    // Perform IIR digital filtering
    // -------------------------------------
    for (int n = 4; n < length; n++)
      {
	// The feedback state y1..y4 starts at zero on every call, so nothing carries over between
	// waveforms.
	y = a0 * x[n] + a1 * x[n-1] + a2 * x[n-2] + a3 * x[n-3] + a4 * x[n-4];

	// divide out (a0 is always 1 for a fixed point DSP
	y = y - y1 * b1 - y2 * b2 - y3 * b3 - y4 * b4;
	
	// store filtered output, shifted back by four samples
	x[n-4] = (short) y;

	// increment delay elements in filter
	y4 = y3;
	y3 = y2;
	y2 = y1;
	y1 = y;
      }

    aWfm.data = x;

  return aWfm;
  
}


//----------------------------------------------------------------------------
// FilterIIRBesselThompson 
// getA0 (), setA0 (), getA1 (), setA1 (),...
// get/set
//----------------------------------------------------------------------------
public double getA0(){ return a0; }
public double getA1(){ return a1; }
public double getA2(){ return a2; }
public double getA3(){ return a3; }
public double getA4(){ return a4; }

public double getB0(){ return b0; }
public double getB1(){ return b1; }
public double getB2(){ return b2; }
public double getB3(){ return b3; }
public double getB4(){ return b4; }

public void setA0(double newValue){ a0 = newValue; }
public void setA1(double newValue){ a1 = newValue; }
public void setA2(double newValue){ a2 = newValue; }
public void setA3(double newValue){ a3 = newValue; }
public void setA4(double newValue){ a4 = newValue; }

public void setB0(double newValue){ b0 = newValue; }
public void setB1(double newValue){ b1 = newValue; }
public void setB2(double newValue){ b2 = newValue; }
public void setB3(double newValue){ b3 = newValue; }
public void setB4(double newValue){ b4 = newValue; }

protected void showWarningMessage(String someText) {}

}
