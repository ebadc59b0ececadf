package tek.dso.spectral.meas;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import tek.api.tds.waveform.ShortWaveform;

/** 
 * Defines and acts upon the entities needed in all spectral analysis 
 * algorithms. These include measurement task parameters such as sample rate, 
 * center frequency, and span, which are both measurement task inputs and outputs. 
 * The inputs are used to compute time domain window size, and the outputs are 
 * used to configure the TDS 3000. Other internal algorithmic parameters are also available.
 *
 */
public abstract class SpectralAnalyzerAlgorithm
{

/**
 * ALGORITHM INPUT PARAMETERS
 */
// Time Domain

/* Control Panel Parameters */
/** Gate Width -  expressed in seconds */
private double gateWidth = 1; // default is 1 second
/** Gate Position adjustable with cursors or knobs */
private double gatePosition = 0; // default is 0 seconds
/** Gate position in samples; ie., index of input waveform */
private int gatePositionInSamples = 0;

protected transient PropertyChangeSupport propertyChange;

/** Output display size in points  of zero-spanned spectral spectral data */
private double numberOfDisplayColumns = 500d;

// Common to Both Time and Frequency Domain

/** Stores the sample rate */
private double sampleRate = 1;
/** center frequency in marker readout and at waveform midpoint */
private double centerFreq = 1;

/** span as adjusted by knob or keypad */
private double freqSpan = 1;

/** Frequency Domain

 Control Panel Parameters */
 /** suggests a window length and an RBW */
private double resolutionBandwidth;

/** Measurement results if any */
private String errorMessage = "";

private String valueUnits = ""; // "Log Mag", "Lin Mag", "Real", "Imag", "Phase", "Group Delay"

private String name = "spectralAnalyzer1";

/** Averaging Parameters */
private int numAverages = 1;
private int maxNumAvg = 150;
private int minNumAvg = 1;
/** Averaging Resolution */
private int resolutionNumAvg = 1;

/** real and imaginary working buffers */
protected float realX[];
protected float imagX[];

// PI
protected final double pi = Math.PI;
protected final double twoPi = 2*pi;

// Control
private String differentiateState = "Off"; // "Off", "On"

private String source = "Ch1";

/** Gate width in samples */
private double gateWidthInSamples = 500d;

/**
 * SpectralAnalyzerAlgorithm constructor
 * @param aName String
 * @param maxFFTSize int
 * @param averageResolution int
 * @param minNumAvg int
 * @param maxNumAvg int
 */
public SpectralAnalyzerAlgorithm(String aName, int maxFFTSize, int averageResolution, int minNumAvg, int maxNumAvg)
{
   setRealX(new float[maxFFTSize]);
   setImagX(new float[maxFFTSize]);

   initialize(aName, maxFFTSize);

   setMinNumAvg(minNumAvg);
   setMaxNumAvg(maxNumAvg);
   setResolutionNumAvg(averageResolution);

}

/**
 * addPropertyChangeListener method
 * @param listener PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
{
   getPropertyChange().addPropertyChangeListener(listener);
}

/**
 * Differentiates the time domain waveform in place if set by option
 */
public void differentiateSource(ShortWaveform aWfm)
{
   // differentiate if option is set
   if (getDifferentiateState().equals("On"))
   {
      short[] data = aWfm.data;
      int n;
      int sampleRaw = 0;
      int carry_out = 0;
      for (n = 0; n < data.length - 1; n++)
      {
         // overflow beyond the 16 bit range is carried into the next sample
         sampleRaw = carry_out + ((int) data[n + 1] - (int) data[n]);
         if (sampleRaw > 32767)
         {
            carry_out = sampleRaw - 32767;
            sampleRaw = 32767;
         }
         else if (sampleRaw < - 32767)
         {
            carry_out = sampleRaw + 32767;
            sampleRaw = -32767;
         }
         else
         {
            carry_out = 0;
         }
         data[n] = (short) sampleRaw;
      }
      data[n] = 0;
   }
}

/**
 * abstract execute( WINDOW )
 * @param aWfm ShortWaveform
 */
abstract void execute(ShortWaveform aWfm, WindowSelector selector);

/**
 * firePropertyChange method
 * @param propertyName String
 * @param oldValue Object
 * @param newValue Object
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
{
   getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}

/* Accessor method */
/**
 * Getaccessor method.
 * @return returns the double
 */
public double getCenterFreq()
{
   return centerFreq;
}

/**
 * Getaccessor method for differentiateState.
 *
 */
public String getDifferentiateState()
{
   return differentiateState;
}

/* Accessor method */
/**
 * Getaccessor method for errorMessage.
 *
 */
public String getErrorMessage() { return errorMessage; }

/* Accessor method */
/**
 * Getaccessor method.
 * freqSpan - This is a numeric entity expressed as a frequency.
 * @return returns the double
 */
public double getFreqSpan()
{
   return freqSpan;
}

/**
 * Getaccessor method.
 * @return gatePosition the double
 */
public double getGatePosition()
{
   return gatePosition;
}

/**
 * Getter method for gatePositionInSamples
 * @return gatePositionInSamples int
 */
public int getGatePositionInSamples() { return gatePositionInSamples; }

/**
 * Getter method for gateWidth.
 * @return gateWidth double
 */
public double getGateWidth()
{
   return gateWidth;
}

/**
 * Getter method for gateWidthInSamples
 *
 */
public double getGateWidthInSamples() { return gateWidthInSamples; }

/* Accessor method */
/**
 * Getaccessor method.
 * @return returns the float[]
 */
public float[] getImagX()
{
   return imagX;
}

/**
 * Getaccessor method for maxNumAvg.
 * @return maxNumAvg int
 */
public int getMaxNumAvg() { return maxNumAvg; }

/**
 * Getaccessor method for minNumAvg.
 * @return minNumAvg int
 */
public int getMinNumAvg() { return minNumAvg; }

/**
 * Getaccessor method.
 * @return name String
 */
public String getName()
{
   return name;
}

/**
 * Getaccessor method for numAverages.
 * @return numAverages int
 */
public int getNumAverages() { return numAverages; }

/**
 * getNumberOfDisplayColumns
 * @return double
 */
protected double getNumberOfDisplayColumns() { return numberOfDisplayColumns; }

/**
 * Accessor.
 * @return PropertyChangeSupport
 */
protected PropertyChangeSupport getPropertyChange()
{
   if (propertyChange == null)
   {
      propertyChange = new PropertyChangeSupport(this);
   }
   return propertyChange;
}

/**
 * Getaccessor.
 * @return float[]
 */
public float[] getRealX()
{
   return realX;
}

/* Accessor method */
/**
 * getResolutionBandwidth - keeps the resolution bandwidth
 * @return double
 */
public double getResolutionBandwidth()
{
   return resolutionBandwidth;
}

/* Accessor method */
/**
 * Getaccessor method.
 * @return resolutionNumAvg int
*/
public int getResolutionNumAvg() { return resolutionNumAvg; }

/**
 * Getaccessor method.
 * @return sampleRate double
 */
public double getSampleRate()
{
   return sampleRate;
}

/**
 * Getaccessor method.
 * @return String
 */
public String getSource()
{
   return source;
}

/**
 * Getaccessor method.
 * @return String
 */
public String getValueUnits()
{
   return valueUnits;
}

/**
 * initialize
 * @param aName String
 * @param aSize int
 */
protected void initialize(String aName, int aSize)
{
   setName(aName);
}

/**
 * removePropertyChangeListener method
 * @param listener PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
{
   getPropertyChange().removePropertyChangeListener(listener);
}

/**
 * Setaccessor method.
 * @param newValue double
 */
public void setCenterFreq(double newValue)
{
   centerFreq = newValue;
}

/**
 * Setaccessor method for differentiateState.
 * @param newValue String
 */
public void setDifferentiateState(String newValue)
{
   this.differentiateState = newValue;
}

/**
 * Setaccessor method for errorMessage.
 * @param newValue String
 */
public void setErrorMessage(String newValue)
{
   this.errorMessage = newValue;
}

/**
 * Setaccessor method.
 * @param newValue double
 */
public void setFreqSpan(double newValue)
{
   this.freqSpan = newValue;
}

/**
 * Setaccessor method.
 * @param newValue double
 */
public void setGatePosition(double newValue)
{
   gatePosition = newValue;
}

/**
 * Setter method for gatePositionInSamples
 *
 */
public void setGatePositionInSamples(int newGatePositionInSamples) { gatePositionInSamples = newGatePositionInSamples; }

/**
 * Setter method for gateWidth.
 *
 */
public void setGateWidth(double newValue) { gateWidth = newValue; }

/**
 * Setter method for gateWidthInSamples
 *
 */
public void setGateWidthInSamples(double newValue) { gateWidthInSamples = newValue; }

/**
 * Setter method for imagX
 * @param newValue float[]
 */
protected void setImagX(float[] newValue) { imagX = newValue; }

/**
 * Setaccessor method for maxNumAvg.
 * @param newValue int
 */
public void setMaxNumAvg(int newValue) { maxNumAvg = newValue; }

/**
 * Setaccessor method for minNumAvg.
 * @param newValue int
 */
public void setMinNumAvg(int newValue) { minNumAvg = newValue; }

/**
 * Setter method for name
 * @param newValue String
 */
public void setName(String newValue) { name = newValue; }

/**
 * Setaccessor for numAverages.
 * @param newValue int
 */
public void setNumAverages(int newValue) { numAverages = newValue; }

/**
 * setNumberOfDisplayColumns
 * @param newValue double
 */
public void setNumberOfDisplayColumns(double newValue) { numberOfDisplayColumns = newValue; }

/**
 * Setter for realX
 * @param newValue float[]
 */
protected void setRealX(float[] newValue) { realX = newValue; }

/**
 * setResolutionBandwidth
 * @param newValue double
 */
public void setResolutionBandwidth(double newValue) { resolutionBandwidth = newValue; }

/**
 * Setaccessor method.
 * @param newValue int
 */
public void setResolutionNumAvg(int newValue) { resolutionNumAvg = newValue; }

/**
 * Setaccessor method.
 * @param newValue double
 */
public void setSampleRate(double newValue) { sampleRate = newValue; }

/**
 * Setaccessor method.
 * @param newValue String
 */
public void setSource(String newValue) { source = newValue; }

/**
 * Setaccessor method.
 * @param newValue String
 */
public void setValueUnits(String newValue) { valueUnits = newValue; }

}
