/*
 * Measures the amplitude and phase of one frequency component of a waveform rather than filtering
 * it. Both execute overloads run executeMeat. It correlates the scaled samples with a cosine and a
 * sine at getCenterFreq()/getSampleRate() and stores the results in the real, imag, magnitude and
 * phase fields for the getters. The waveform data is not modified, and the destination is returned
 * as passed. Each call overwrites the previous results.
 */
package tek.dso.meas.utilities;

import tek.api.tds.waveform.ShortWaveform;

public class FilterSingleDFT
    extends Filter
{

  protected double K;
  protected double magnitude, phase, real, imag;
  
  //----------------------------------------------------------------------------
  //      Constructor
  //----------------------------------------------------------------------------
  public FilterSingleDFT (String aName, String aType, double freq,
			  String aSlope, String aTarget)
    {
      super(aName, aType, freq, aSlope, aTarget);
    }
  
  // Override compute Coefficients
  public void computeCoefficients (double currentSampleRate, boolean initialize)
{
}

//---------------------------------------------------------------------------- 
	//     	Filter.computeFilter	
	//     	Method used by each individual filter to calculate their characteristic
	//	coefficients.
//----------------------------------------------------------------------------
protected void computeFilter ( ) 
{
}

public String defaultSettingString ( ) 
{ 
  return super.defaultSettingString ( ); 
}

//---------------------------------------------------------------------------- 
	//     	Filter.execute	
	//     	Method used by each individual filter to perform their characteristic
	//	filtering function. 
//----------------------------------------------------------------------------
public ShortWaveform execute ( ShortWaveform aWfm, ShortWaveform aDestination)
{
  return executeMeat (aWfm, aDestination);
}

public ShortWaveform execute ( ShortWaveform aWfm, ShortWaveform aDestination, 
			       String aFilterSourceType )
{
  // make local variable of the waveform type.
  setFilterSourceType (aFilterSourceType);
  
  // Do the calculations
  return executeMeat (aWfm, aDestination);
}
	      
public ShortWaveform executeMeat (ShortWaveform aWfm, ShortWaveform aDestination)
{
	
  real = 0.0D;
  imag = 0.0D;
  double theScale  = aWfm.getVerticalScale ();
  double theOffset = aWfm.getVerticalOffset ();
  int N = aWfm.getLength ();
  double q = 0.0D;
    // Angular step per sample in radians. For example, a 1 MHz center frequency at a 100 MHz
    // sample rate gives 2π·0.01 ≈ 0.0628 rad.
    double w = 2.0D * Math.PI  * getCenterFreq () / getSampleRate ();
    double aWfmPnt = 0.0D;
     for (int n = 0; n < N; n++) {
    
    	q = w * (double) n;
    	
    	// Converts the raw short sample to vertical units before correlation, so the results are
    	// in the same units.
    	aWfmPnt = (double) aWfm.data[n]*theScale - theOffset;
    	
    	real += (aWfmPnt * Math.cos (q));
    	imag += (aWfmPnt * Math.sin (q));
    
    	}
    
    // Dividing by N gives the mean correlation. A cosine of amplitude A at the center frequency,
    // spanning whole periods, yields real ≈ A/2, imag ≈ 0, magnitude ≈ A/2 and phase ≈ 0. An empty
    // waveform gives 0/0, so every result is NaN.
    real /= (double) N;
    imag /= (double) N;
    
    magnitude =  Math.sqrt ((real*real) + (imag*imag));
    phase = Math.atan2 (imag, real);
    
    
    return aDestination;
}


public double getImag() 
{
  return imag;
}

public double getMagnitude() 
{
  return magnitude;
}

public double getPhase() 
{
  return phase;
}

public double getReal() 
{
  return real;
}


public void initialize()
{
  super.initialize ( );
  // computeCoefficients is empty in this class, so this is where the enable flag gets set here.
  setFilterEnable(true);
}


	  protected void showWarningMessage (String someText)
	{
	}

}
