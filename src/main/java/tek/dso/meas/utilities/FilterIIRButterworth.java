package tek.dso.meas.utilities;

import tek.api.tds.waveform.ShortWaveform;

/**
 * Butterworth filter built as a cascade of second-order sections, one per pole pair. Its own A0,
 * A1 and A2 replace the parent's taps through the overridden accessors.
 */
public class FilterIIRButterworth
    extends FilterIIRBesselThompson
{

/**
 * A2 also holds the squared tangent inside the pole loop, so it must be reset to 1 after that
 * loop.
 */
private double A0= 0.0D, A1, A2;

private double filterPoleLocations[] = new double[20];

public FilterIIRButterworth (String aName, String aType, double freq,
			String aSlope, String aTarget)
{
super (aName, aType, freq, aSlope, aTarget);
}


protected void computeFilter(){

// -------------------------------------
// Compute fc
// -------------------------------------
double fs = getSampleRate ();
double fc = getCutoffFreq ();
double N  = getFilterOrder();

String filterType = getType();


// Each section takes two entries, so an order above 20 would index past the end.
double BB[] = new double[20];
double UU[] = new double[20];


double A = 0.0D, B = 0.0D, I = 0.0D, T = 0.0D, C1 = 0.0D, D1 = 0.0D, U = 0.0D, V = 0.0D;

// normalized cutoff frequency
double W2 = fc/fs ;

// setup lowpass or highpass (mapped to the lowpass at fs/2 - fc)
if (filterType.equalsIgnoreCase("Highpass"))
  W2 = 0.5D - W2;

double I2=3*N/2-1;

//  First pole index.
double I1=N;

//  Init index to BB and UU arrays.
int K=0;

for (I=I1; I <= I2; I +=1.0D){

  T=2*I+1 ;
  T=T/(2*N) ;
  T=T*Math.PI;

  C1=Math.PI*W2 ;
  
  // This is the prewarped tangent. For a normalized cutoff of 0.1 it is tan(0.314) ≈ 0.325.
  A=Math.tan(C1);
  A2=A*A;

  B=2*A;
  
//  Determine the low pass section poles
  D1=1-B*Math.cos(T)+A2 ;
  // U ± jV is the z-plane pole pair, so the section denominator is 1 + BB[K]z^-1 + BB[K+1]z^-2.
  U=(1-A2)/D1 ;
  V=B*Math.sin(T)/D1 ;

//  Expand the transfer function of the section
  BB[K]=  -2*U ;
  BB[K+1]=U*U+V*V ;
  

  // Negating the z^-1 term maps the lowpass at 0.5 - W2 onto the highpass at W2.
  if(filterType.equalsIgnoreCase("Highpass"))
  BB[K]=-BB[K];
  
  UU[K]  =  U;
  UU[K+1]=  V;
 
  K= K+2;
}

// ---------------------------------------------
// Next: Calculate Normalization Factor
// ---------------------------------------------
A0 = 1.0D;
// A0 becomes the product of section gains at z = 1 for lowpass, or at z = -1 for highpass, where
// TE flips the sign. 1 + A1 + A2 is 4 in both cases. Storing its inverse makes the passband gain
// 1.
K  = 0 ;  
A1 = 2.0D;
A2 = 1.0D;

double S  = N/2 ;
double TE = 0.0D;

for (I=1; I <= S; I = I+1){
  TE =  -1 * BB[K];

  if(filterType.equalsIgnoreCase("Lowpass"))
    TE = BB[K];

  A0 = A0*(1+A1+A2)/(1+TE+BB[K+1]);
  K = K+2;
}


// ---------------------------------------------
// Assign results, normalized
// ---------------------------------------------
setA0 (1/A0 );
setA2 (1.0D);
setA1 (-2.0D);

if (filterType.equalsIgnoreCase("Lowpass"))
  setA1 (2.0D);

setB(BB);

setFilterPoleLocations (UU);

}
  
  /**
   * Filters x in place; the destination argument is ignored.
   */
  public ShortWaveform execute (ShortWaveform x, ShortWaveform aDestination)
{

  return execute (x, x, getFilterSourceType ( ));
  
}




public ShortWaveform execute (ShortWaveform x, ShortWaveform aDestinationWaveform, String aFilterSourceType)
  {
  // -------------------------------------
  // Apply cascaded Biquad iir filter (once) to 
  // input waveform producing 
  // filtered waveform at output
  // -------------------------------------
  double filterOrder = getFilterOrder ( );

  // An order of zero or less leaves the waveform untouched.
  if (filterOrder > 0)
    {
      // -------------------------------------------------------
      // apply filter to input waveform producing filtered output
      // -------------------------------------------------------
      // Use cononical filter to support higher order multi-pole filters
      x = IIRBiquadCononicalFilter (x);
    }
  // ----------------------------------------------------------
  // return filtered output waveform
  // ----------------------------------------------------------
  return x;
}

//----------------------------------------------------------------------------
// IIRBiquadCononical4Pole Filter 
// this not currently used
// Unrolled IIR Biquad filter. Implements a 4 pole filter.
//----------------------------------------------------------------------------
ShortWaveform IIRBiquadCononical4Filter (ShortWaveform x)
{
  // Declare local variables
  double[]    BB = getB();
  int filterOrder =    4;
  int n           =    0;
  double w        = 0.0D;
  double w1       = 0.0D;
  double w2       = 0.0D;
  double w3       = 0.0D;
  double w4       = 0.0D;
  double y        = 0.0D;
  double b1       = BB[0];
  double b2       = BB[1];
  double b3       = BB[2];
  double b4       = BB[3];
  
  // cache Coefficients
  double a0       = getA0();
  double a1       = getA1();
  double a2       = getA2();
  
  int wfmLength = x.getLength();
  
  // ----------------------------------------------------------
  // 4 pole iir filter (by direct substitution of biquad)
  // ----------------------------------------------------------
  for (n = filterOrder; n < wfmLength; n++) 
    {
      // -------------------------------------------------------
      // Direct Form II filter
      // -------------------------------------------------------
      w       =  a0 * x.data[n]   - b1 * w1 - b2 * w2;
      y       =    w   + a1 * w1   + a2 * w2;
      
      w2      =   w1;
      w1      =   w;
      
      w       =   y   - b3 * w3   - b4 * w4;
      y       =   w   + a1 * w3   + a2 * w4;
      
      w4      =  w3;
      w3      =   w;
      
      x.data[n-filterOrder] = (short) y;
    }
  return x;
}

//----------------------------------------------------------------------------
// IIRBiquadCononical Filter 
// Cascaded biquad sections, one per pair of poles
//----------------------------------------------------------------------------
ShortWaveform IIRBiquadCononicalFilter (ShortWaveform x)
{
  // Declare local variables
  double[]    b   = getB             ( );
  // Each section keeps two state values, so the order must not exceed 20.
  double[]     w = new double[20];
  int filterOrder = (int)getFilterOrder ( );
  int n           =    0;
  int k           =    0;
  double ww       = 0.0D;
  double y        = 0.0D;
  // cache Coefficients
  double a0       = getA0();
  double a1       = getA1();
  double a2       = getA2();
  
  int wfmLength = x.getLength();
  
  // ----------------------------------------------------------
  // Cononical iir filter 
  // ----------------------------------------------------------
  for (n = filterOrder; n < wfmLength; n++) 
    {
      // read new input value
      y = x.data[n];
      
      // Each section's output feeds the next one. The shared A0 gain is applied once, after the
      // last section.
      for(k = 0; k < filterOrder; k = k + 2)
	{
	  // -------------------------------------------------------
	  // Direct Form II filter
	  // -------------------------------------------------------
	ww   = y    - b[k] *  w[k]    - b[k + 1]  *  w[k + 1];
	 y   = ww   + a1   *  w[k]    + a2        *  w[k + 1];
	 w[k + 1]     =   w[k];
	 w[k]         =  ww;
	}
      // Output lands filterOrder samples back. The first filterOrder inputs are never fed in, and
      // the last filterOrder samples keep raw input.
      x.data[n-filterOrder] = (short) (a0*y);
    }
  return x;
}


public double getA0 () 
{
  return A0;
}

public double getA1 () 
{
  return A1;
}

public double getA2 () 
{
  return A2;
}

public double [] getFilterPoleLocations () 
{
  return filterPoleLocations;
}


public void setA0(double newValue) 
{
  A0 = newValue;
}

public void setA1(double newValue) 
{
  A1 = newValue;
}

public void setA2(double newValue) 
{
  A2 = newValue;
}

public void setFilterPoleLocations(double[] newValue) 
{
  filterPoleLocations = newValue;
}

}
