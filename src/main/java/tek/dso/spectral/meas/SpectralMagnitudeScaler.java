package tek.dso.spectral.meas;

import tek.api.tds.waveform.ShortWaveform;

/**
 * Computes the magnitude data (includes complex components) in desired units and scales it.
 * For readability, the term "magnitude" is used to refer to log magnitude (i.e. dB units),
 *  linear magnitude, real, or imag, even though real and imag are not magnitude terms.
 * Consolidation of all the above magnitude variations has occured since they were very similar.
 *
 *
 */

public class SpectralMagnitudeScaler {

// CONTROL PARAMETERS

/* Vertical Value Units - "Log Mag", "Lin Mag", "Real", "Imag" */
private double magScale  = 1;   // gain
private double magOffset = 0;
private String    magState = "On";
private String    valueUnits = "dBm";      // further divides the mag data into lin units: Lin Mag, Log Mag, Real, or Imag
private double dbRef        = 1;

private double horzOffset   = 0;
private double horzScale    = 1;


/**
 * execute
 * @param real float[]
 * @param imag float[]
 * @param aWfm ShortWaveform
 */
public void execute(final int offset, final int length, float[] real, float[] imag, ShortWaveform aWfm, double interpRatio, int maxFftLength) {
    float[] x = new float[length];
    short[] data = aWfm.data;

    // shift waveform down scope screen
    float scale = (float)(6400 / getMagScale());
    float theOffset = (float)(getMagOffset() * scale);

    // compute dB data
    if (getValueUnits().equals("Log Mag")) {
 	x = logMagnitude(real, imag, offset, length, maxFftLength);

     // results are clipped to the signed 16 bit range

     double zeroFillScale = 20*Math.log( interpRatio) / Math.log(10);
     for (int n = 0; n < length; n++) {
        int temp = (int) ((x[n]+zeroFillScale) * scale + theOffset);
        if (temp > 32767)
           temp = 32767;
        if (temp < -32767)
           temp = -32767;
        data[n] = (short) temp;
     }
  }
  // compute linear magnitude data
  if (getValueUnits().equals("Lin Mag")) {
     x = linearMagnitude(real, imag, offset, length, maxFftLength);
     scale = (float)(interpRatio * scale);
     for (int n = 0; n < length; n++) {
        int temp = (int) (x[n] * scale + theOffset);
        if (temp > 32767)
           temp = 32767;
        if (temp < -32767)
           temp = -32767;
        data[n] = (short) temp;
     }
  }
  // compute real data
  if (getValueUnits().equals("Real")) {
     x = realMagnitude(real, imag, offset, length);
     scale = (float)(interpRatio * scale);
     for (int n = 0; n < length; n++) {
        int temp = (int) (x[n] * scale + theOffset);
        if (temp > 32767)
           temp = 32767;
        if (temp < -32767)
           temp = -32767;
        data[n] = (short) temp;
     }
  }
  // compute imag data
  if (getValueUnits().equals("Imag")) {
     x = imagMagnitude(real, imag, offset, length);
     scale = (float)(interpRatio * scale);
     for (int n = 0; n < length; n++) {
        int temp = (int) (x[n] * scale + theOffset);
        if (temp > 32767)
           temp = 32767;
        if (temp < -32767)
           temp = -32767;
        data[n] = (short) temp;
     }
  }
}

/*********************Accessor methods*********************************/

public double getDbRef() { return dbRef; }

public double getHorzOffset(){ return horzOffset; }

public double getHorzScale() { return horzScale; }

public double getMagOffset(){ return magOffset; }

public double getMagScale(){ return magScale; }

/** getAccessor method for magState. */
public String getMagState(){ return magState; }

/**
 * Get the value of valueUnits.
 * @return Value of valueUnits.
 */
public String getValueUnits(){
    return valueUnits;
}

/**
 * imagMagnitude
 * @param real float[]
 * @param imag float[]
 * @return float[]
 */
private float[] imagMagnitude(float[] real, float[] imag, final int offset, final int length) {
    int n = 0;
    float[] x = new float[length];
    int endIndex = offset + length;
    if (endIndex > real.length)
       endIndex = real.length;
    for (n = offset; n < endIndex; n++)
    {
       x[n-offset] = imag[n];
    }
    return x;
}

/**
 * linearMagnitude
 * @param real float[]
 * @param imag float[]
 * @return float[]
 */
private float[] linearMagnitude(float[] real, float[] imag, final int offset, final int length, final int maxFftLength) {
    int n = 0;
    float[] x = new float[length];
    double re = 0;
    double im = 0;
    int endIndex = offset + length;
    if (endIndex > real.length)
       endIndex = real.length;
    for (n = offset; n < endIndex; n++)
    {
       re = real[n];
       im = imag[n];
       x[n-offset] = (float)Math.sqrt((re*re) + (im*im));
    }
    return x;
}

/**
 * logMagnitude
 * @param real float[]
 * @param imag float[]
 * @return float[]
 */
private float[] logMagnitude(float[] real, float[] imag, final int offset, int length, final int maxFftLength) {
    int n = 0;
    float[] x = new float[length + offset];
    double re = 0;
    double im = 0;
    double power = 0;
    double loge10 = Math.log(10.0d);
    double refLevelOffset = 20*Math.log( 1.414213562373095 * getDbRef() ) / loge10;
    int extraOffset = 0;
    int mfft2 = maxFftLength/2;
    int originalOutputLength = length;
    int flag = 0;

    // output longer than half the max FFT: center the data and pad both sides
    if (mfft2 < length) {
       extraOffset = (originalOutputLength - mfft2)/2;
       length = mfft2;
       flag = 1;
    }


    for (n = offset; n < offset + length; n++)
    {
       re = real[n];
       im = imag[n];
       power = (re * re) + (im * im);
       // Handle 0 input in the frequency domain
       if (power == 0)
       {
          x[n-offset+extraOffset] = (float)-200.0;
       }
       else
       {
           // n shifted into output region
          x[n-offset+extraOffset] = (float)( ((10*Math.log(power)/loge10) - refLevelOffset ));
       }
    }

    if (flag == 1) {
       for (n = 0; n < extraOffset; n++)
          x[n] = (float)-32768.0;
       for (n = length+extraOffset; n < originalOutputLength; n++)
          x[n] = (float)-32768.0;
    }

    return x;
}

/**
 * realMagnitude
 * @param real float[]
 * @param imag float[]
 * @return float[]
 */
private float[] realMagnitude(float[] real, float[] imag, int offset, int length) {
    int n = 0;
    float[] x = new float[length];
    int endIndex = offset + length;
    if (endIndex > real.length)
       endIndex = real.length;
    for (n = offset; n < endIndex; n++)
    {
       x[n-offset] = real[n];
    }
    return x;
}

/*******Set Accessor Methods**********************/

public void setDbRef(double newValue) { dbRef = newValue; }

/**
 * setDBRef Method
 * @param toWhat String
 */
public void setDbRef(String toWhat)
{
   if (toWhat.equals("dbm"))
		 { dbRef = 1.0;
}
}

public void setHorzOffset(double newValue) { horzOffset = newValue; }

public void setHorzScale(double newValue) { horzScale = newValue; }

public void setMagOffset(double newValue) { magOffset = newValue; }

public void setMagScale(double newValue) { magScale = newValue; }

/**
 * setAccessor method for magState.
 */
public void setMagState(String newValue) { magState = newValue; }

/**
 * Set the value of valueUnits.
 * @param newState Value to assign to valueUnits.
 */
public void setValueUnits(String newState) { valueUnits = newState; }
}
