package tek.dso.spectral.meas;

/*
 * This class computes the phase data of complex rectangular frequency
 * domain data (real, imag), and also the group delay. It also unwraps
 * the phase, if requested.
 *
 *
 */
 public class SpectralPhaseScaler {

/* CONTROL PARAMETERS */

private String phaseState = "Off";		// "On", "Off"

/* Vertical Value Units - "Degrees", "Rad", "Group Delay" */
private String    valueUnits = "Deg";
private double phaseScale  = 1;
private double phaseOffset = 0;


// threshold compared with the magnitude squared of the complex input data;
// where the magnitude is close to zero the phase is suppressed
private double phaseSuppressThreshold = -35;     // in dB
private String unwrapState = "Off";		// "On", "Off"

// PI
protected final double pi  = Math.PI;
protected final double twoPi = 2*pi;

// Display
private double horzOffset   = 0;
private double horzScale    = 1;
private double dbRef 		= 1;

// GroupDelaySecs Only
private double frequencyInterval = 1;

private double interpRatio = 1;

 /**
 * computePhase: Calculate the phase in place given real & imag inputs
 *
 * @return float[] the real array holding the phase
 */
protected float[] computePhase(float[] real, float[] imag, final int offset, final int length, double k) {
/* Magnitude squared must be above threshold, or
    phase is set to zero */
    double re=0;
    double im=0;
    double mag= 0;
    double phaseSuppress=getPhaseSuppressThreshold();
    int endIndex = offset + length;
    if (endIndex > real.length)
       endIndex = real.length;

    for (int n = offset; n < endIndex; n++)
    {
       re = real[n];
       im = imag[n];
       mag =  (re * re) + (im * im);
       // Bins whose magnitude squared is at or below the threshold get phase 0, so near-zero bins
       // show no arbitrary phase.
       if (mag <= phaseSuppress)
       {
          real[n] = 0;
       }
       else
       {
          // real is overwritten in place. atan2 gives -pi..pi, so the result spans -180..180 in
          // degrees.
          real[n] = (float) (k * Math.atan2(im,re));
       }
    }
    return real;
}

/** Computes the phase (or imag) data and scales it for display. */
public float[] execute(float[] real, float[] imag, final int offset, final int length, double interpRatio) {
    double k = 1;
	double temp=0;
    float[] x = new float[length];

    // interpRatio must be stored before phase runs, because the suppression threshold read in
    // computePhase divides by its square.
    setInterpRatio(interpRatio);

    // Only "Imag" skips the phase path and returns imag unchanged before scaling. "Degrees", "Deg"
    // and "Group Delay" give degrees; any other string gives radians.
    if (getValueUnits().equals("Imag"))
    {
       x = imagMagnitude(real, imag, offset, length);
    }
    else
    {

       if ((getValueUnits().equals("Degrees")) || (getValueUnits().equals("Deg")) || (getValueUnits().equals("Group Delay")))
       {
          k = 180 / Math.PI;
       }
       else
       {
          k = 1;
       }

       x = phase(real, imag, offset, length, k);
    }
    x = phaseScaleTds(x, length);

    return x;
}


/*********************Accessor methods*********************************/

public double getDbRef() { return dbRef; }

public double getFrequencyInterval() { return frequencyInterval;}

public double getHorzOffset(){ return horzOffset; }

public double getHorzScale() { return horzScale; }

public double getInterpRatio() { return interpRatio; }

/** Get the value of phaseOffset.
 */
public double getPhaseOffset() { return phaseOffset; }

/** Get the value of phaseScale.
 */
public double getPhaseScale() {  return phaseScale;  }

/** getAccessor method for phaseState. */
public String getPhaseState(){  return phaseState; }

/**
 * convert phaseSuppressThreshold from log magnitude to DSP Linear
 * @return double
 */
public double getPhaseSuppressThreshold()
{
    double dbMag;
    double ln10 = Math.log(10.0);

    // divide by 10 since log mag squared input
    dbMag = 0.1*phaseSuppressThreshold*ln10;
    // add in the reference level
    dbMag+= 2*Math.log( 1.414213562373095 * getDbRef() );
    // undo the computation of interpRatio in magnitude
    // multiply by 2 since log mag squared input
    dbMag-= 2*Math.log(getInterpRatio());

    // The magnitude-squared of the DSP complex input data to compare against phaseSuppressThreshold
    // is log 10 based. Convert to e based for later use to compute complex units
    double EPhaseSuppressThreshold = Math.pow( Math.E, dbMag);

    // The result is linear: 10^(dB/10) * 2 * dbRef^2 / interpRatio^2. For -35 dB, dbRef 1 and
    // interpRatio 1 that is about 6.3e-4.
    return EPhaseSuppressThreshold;
}

public String getUnwrapState(){  return unwrapState; }

/**
 * Get the value of valueUnits.
 * @return Value of valueUnits.
 */
public String getValueUnits() { return valueUnits; }

/**
 * imagMagnitude
 * @param real float[]
 * @param imag float[]
 * @return float[]
 */
private float[] imagMagnitude(float[] real, float[] imag, final int offset, final int length) {
    int n = 0;
    float[] x = new float[length];
    for (n = offset; n < offset + length; n++)
    {
       // There is no clamp here, so offset+length must not exceed imag.length.
       x[n-offset] = imag[n];
    }
    return x;
}

/**
 * moveZeroPhaseRefTo50Percent- shift zero phase ref from 25% to 50% of buffer
 * @param real float[]
 * @param imag float[]
 */
public void moveZeroPhaseRefTo50Percent(float[] real, float[] imag, final int offset, final int length)
{
    int n;
    // temp is the parity of offset, so the loop always starts on the first odd index at or after
    // offset: offset 4 starts at 5, offset 3 at 3.
    int temp = offset / 2;
    temp = offset - 2 * temp;

    int offset_increment = 0;

    // negate every odd-indexed sample
    if (temp == 0) {
        offset_increment=1;
    }

    int endIndex = offset + offset_increment + length;
    if (endIndex > real.length)
       endIndex = real.length;

    for (n = offset+offset_increment; n < endIndex; n+=2)
    {
       // Negating every odd bin multiplies bin n by (-1)^n, a linear phase step of pi per bin.
       real[n] =  - real[n];
       imag[n] =  - imag[n];
    }
}
/**
 * phase
 * @return float[]
 */
private float[] phase(float[] real, float[] imag, final int offset, final int length, double k) {
    int n = 0;
    double re = 0;
    double im = 0;
    double mag= 0;
    float[] x = new float[length];

    /* group delay also requires UNWRAP */
    if ((getUnwrapState().equals("On")) || (getValueUnits().equals("Group Delay")))
    {
      // Unwrapping runs from bin 0 so the accumulated 2*pi steps are the same whatever the offset.
      // This overwrites real and negates odd bins of imag from index 0 up to offset+length.
      moveZeroPhaseRefTo50Percent(real, imag,1,offset+length);
      real = computePhase(real, imag, 0, offset+length, k);
      real = phaseUnwrap(real, offset+length, k);
    }
    else
    {
       moveZeroPhaseRefTo50Percent(real, imag, offset, length);
       real = computePhase(real, imag, offset, offset+length, k);
    }

    double deltaF=getFrequencyInterval();

    if(getValueUnits().equals("Group Delay"))
    {
       for (n = 0; n < length - 1; n++)
       {
          // Slope of the unwrapped phase per frequency interval. length must be at least 2, since
          // the last point copies its predecessor.
          x[n] = (float)((real[n+offset+1] - real[n+offset])/deltaF);
       }
       // last point repeats the previous value
       x[n] = x[n-1];
    }
    else
    {
       //Not Group delay
       int endIndex = offset + length;
       if (endIndex > real.length)
          endIndex = real.length;
       for (n = offset; n < endIndex; n++)
       {
          x[n-offset] = real[n] ;
       }
    }
    return x;
}

/**
 * Phase Scaling
 * Scales the phase to the display range and clips it to -32767 to +32767.
 * @param x float[]
 * @param length int
 * @return float[]
 */
protected float[] phaseScaleTds(float[] x, final int length) {
    double temp=0;
    // A phase equal to phaseScale maps to 6400 counts, so phaseScale 90 and phase 45 give 3200.
    // phaseOffset is in phase units.
    double scale = 6400 / getPhaseScale();
    // shift waveform down scope screen
    double theOffset = getPhaseOffset() * scale;
    for (int n = 0; n < length; n++)
    {
        // The cast truncates toward zero before clipping. The clip is symmetric, so -32768 is
        // never produced.
        temp = (int) (x[n] * scale + theOffset);
        if (temp > 32767)
          temp = 32767;
        if (temp < -32767)
          temp = -32767;
        x[n] = (float) temp;
    }
    return x;
}

/**
 * Unwraps in place over indices 0..length-1, adding or subtracting 2*pi*k wherever adjacent values
 * jump by more than pi*k.
 */
private float[] phaseUnwrap(float[] x, final int length, double k) {

    double newPhase = x[0];
    double totalPhase = 0;
    double diff = 0;
    int endIndex = length-1;
    int n = 0;

    double twoPiK = twoPi * k;
    double piK = pi * k;

    // diff always uses raw wrapped values, because each unwrapped value is written one step late.
    // In degrees, 170 then -170 gives diff 340, so 360 is added and the second point becomes 190.
    for (n = 0; n < length - 1; n++)
    {
       if ( endIndex == 0 ) diff = 0;
       else  diff = x[n] - x[ n + 1 ];
       if (diff > piK)
       {
              totalPhase += twoPiK;
       }
       else if (diff < -piK)
       {
              totalPhase -= twoPiK;
       }
       x[n] = (float)newPhase;
       newPhase = totalPhase + x[n + 1];
    }
    // Stores the value carried from the last iteration; with length 0 or 1, x[0] keeps its value.
    x[ n ] = (float) newPhase;

    //return x inPlace, no shifting
    return x;
}

/** Set the value of dbRef.
 */
public void setDbRef(double newValue) { dbRef = newValue; }

public void setFrequencyInterval(double newValue) { frequencyInterval = newValue;  }

public void setHorzOffset(double newValue) { horzOffset = newValue; }

public void setHorzScale(double newValue) { horzScale = newValue; }

public void setInterpRatio(double newValue)
{ interpRatio = newValue;  }

/**
 * Set the value of phaseOffset.
 */
public void setPhaseOffset(double newValue) { 	phaseOffset = newValue; }

/**
 * Set the value of phaseScale.
 */
public void setPhaseScale(double newValue) { 	phaseScale = newValue; }

/** setAccessor method for phaseState. */
public void setPhaseState(String newValue) { 	 phaseState = newValue; }

/** setAccessor method for phaseSuppressThreshold. */
public void setPhaseSuppressThreshold(double newValue) { phaseSuppressThreshold = newValue; }

/** setAccessor method for unwrapState. */
public void setUnwrapState(String newValue) { unwrapState = newValue; }

/**
 * Set the value of valueUnits.
 * @param newValue Value to assign to valueUnits.
 */
public void setValueUnits(String newValue) { valueUnits = newValue; }
}
