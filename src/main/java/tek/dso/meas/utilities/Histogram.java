/*
 * Abstract base for a histogram of measured values. It keeps running statistics: hit count, sum
 * and sum of squares, min, max and out-of-range counts. It also holds bin counts in histoArray and
 * a display range given as center and span. Subclasses supply addResult and
 * initializeHistogramArray. updateStats turns the sums into mean and stdev, and updateHistoLimits
 * turns center and span into upper and lower limits. Center, span and autorange type are saved as
 * a "[Histogram]" section of key=value lines. recallFromReader reads them back and leaves the
 * reader untouched if that section is absent.
 */
package tek.dso.meas.utilities;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;

import tek.util.SaveRecallDispatcher;
import tek.util.SaveRecallObject;

public abstract class Histogram
    implements SaveRecallObject
{

   protected int         size;
   protected double      lowerLimit         = 1.1e-7;
   protected double      upperLimit         = 9.0e-8;
   protected double      numberOfHits;
   protected double      accumulation;
   protected double      accumulationSquared;
   protected double      mean;
   protected double      min;
   protected double      max;
   protected double      stdev;
   protected double      median; 
   protected int[]       histoArray;
   protected double[]    histoBuffer;
   protected int         histoBufferIndex	= 0;

   protected int         histoBufferSize	= 200;
	     
   boolean               onOff                = false;
   public String         autorangeType        = "Off";
   public long           upperOutsideCount    = 0;
   public long           lowerOutsideCount    = 0;

   protected double      binWidth;   

   public double         baseSpan             = 4e-9;
   public double         baseCenter           = 1.0e-7;

   /**
    * Sentinels: min starts above and max below any expected value, so any real value compares
    * below min and above max. Before any hit, getPeakToPeak therefore returns -1e21 - 1e21 =
    * -2e21.
    */
   public final double   defaultMin           = 1e21;
   public final double   defaultMax           = -1e21;

   public  Histogram() {
      // constructor
      accumulation = 0.0;
      mean    = 0.0;
      min     = defaultMin;
      max     = defaultMax;
      stdev   = 0.0;
      // Overrides the field initializers, giving a range 20e-9 wide around 100e-9.
      // updateHistoLimits recomputes both limits from baseCenter and baseSpan.
      upperLimit = 1.1e-7;
      lowerLimit = 9e-8;
      // size is the number of bins reset() clears. histoArray is not allocated here, so it must
      // hold at least size entries before reset is called.
      size = 500;
      numberOfHits = 0;
      onOff = false;
   }

   public abstract void     addResult                    (double aValue);

   public String            defaultSettingString         ( ) 
   {
      // Same layout that saveToStream writes, using the field defaults for center (1.0e-7) and
      // span (4e-9).
      String stateInfo = "[Histogram]\r\nAutorange Type=Off\r\nCenter=100.0e-9\r\nSpan=4.0e-9\r\n";
      return stateInfo;
   }

   public double            getAccumulationSquared       ( ) 
   {
      return accumulationSquared;
   }

   public String            getAutorangeType             ( ) 
   {
      return autorangeType;
   }

   public double            getBaseCenter         ( ) 
   {
      return baseCenter;
   }

   public double            getBaseSpan           ( ) 
   {
      return baseSpan;
   }

   public double            getBinWidth( )
   {
      return binWidth;
   }
   
   public final double      getDefaultMax ( )
   {
      return defaultMax;
   }

   public final double      getDefaultMin ( )
   {
      return defaultMin;
   }

   public int[]             getHistoArray       ( ) 
   {
      return histoArray;
   }
   public double[]                getHistoBuffer       ( )
   {
      return histoBuffer ;
   }
   
   protected int                  getHistoBufferIndex  ( )
   {
      return histoBufferIndex;
   }

   public   double                getLowerLimit        ( ) 
   {
      return lowerLimit;
   }

   public   long                  getLowerOutsideCount ( ) 
   {
      return lowerOutsideCount;
   }

   protected double               getMax               ( ) 
   {
      return max;
   }
   
   public double                  getMean()
   {
      return mean;
   }
   
   public double                  getMedian            ( ) 
   {
      return median;
   }

   protected double               getMin               ( ) 
   {
      return min;
   }

   public double                  getNumberOfHits      ( ) 
   {
      return numberOfHits;
   }

   /**
    * Meaningful only after at least one hit has moved min and max off their sentinels.
    */
   public double                  getPeakToPeak ()
   {
      return getMax() - getMin();
   }

   public int                     getSize              ( )
   {
      return size;
   }

   public double                  getStdev()
   {
      return stdev;
   }
   
   public double                  getUpperLimit        ( ) 
   {
      return upperLimit;
   }

   public long                    getUpperOutsideCount ( ) 
   {
      return upperOutsideCount;
   }
   
   public String                  getValueUnits ( )
   {
      return "Sec";
   }

   protected abstract void        initializeHistogramArray ( int arraySize );

   public boolean                 isOn ( )
   {
      return onOff;
   }
   
   /**
    * Same effect as setOnOff.
    */
   public void                    onOff ( boolean aValue )
   {
      onOff = aValue;
   }

   public void    recallFromReader(BufferedReader aReader)
   {
      String aLine = "";
      String aValue = "";
      Double aDouble = null;
      int index = 0;
      try 
      {
	 // The mark (500-character read-ahead limit) lets reset hand the line back to the stream when
	 // it is not a Histogram header. If marking fails, the recall stops and the current settings
	 // are kept.
	 aReader.mark(500);
      }
      catch (IOException e)
      {
	 System.err.println("Failed to mark Reader in recallFromReader::Histogram \n");
	 return;
      }
      try
      {
	 aLine=aReader.readLine();
      }
      catch (IOException e )
      {
	 aLine = "";
      }
      // end of stream
      if (aLine == null)
	 aLine = "";
      index = aLine.indexOf("Histogram");
      if (-1 == index)
      {
	 try 
	 {
	    aReader.reset();
	 }
	 catch (IOException e)
	 {
	    System.err.println("recallFromReader::Histogram failed to reset Reader \n");
	 }
      }
      else
      {
	 // Values are read in the order saveToStream writes them: autorange type, center, span. Any
	 // value the dispatcher returns as "invalid" is replaced by the default from
	 // defaultSettingString.
	 aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
	 if (aValue.equals("invalid")) 
	    aValue = "Off";   
	 setAutorangeType(aValue);
	 aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
	 if (aValue.equals("invalid"))
	    aValue = "100.0e-9";
	 // new Double throws NumberFormatException on text that is not a number. The result is
	 // auto-unboxed into setBaseCenter.
	 aDouble = new Double(aValue);
	 setBaseCenter(aDouble);
	 aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
	 if (aValue.equals("invalid"))
	    aValue = "4.0e-9";
	 aDouble = new Double(aValue);
	 setBaseSpan(aDouble);
      }
   }


   /**
    * Returns statistics and counters to their starting state and zeroes bins 0 to size-1. Limits,
    * center, span, autorange type and on/off stay as they are.
    */
   public void                    reset()
   {
      mean       = 0.0;
      median     = 0.0;
      min        = getDefaultMin();
      max        = getDefaultMax();
      stdev      = 0.0;
      numberOfHits=0.0;
      accumulation=0.0;
      accumulationSquared=0.0;
      lowerOutsideCount=0;
      upperOutsideCount=0;
      for (int n = 0; n < this.getSize(); n++)

      {
	 this.histoArray[n]= 0;
      }
   }

      public void    saveToStream (DataOutputStream aStream)
   {
      String stateInfo = null;
      // Written with CRLF line ends. DataOutputStream.writeBytes keeps only the low byte of each
      // character.
      stateInfo = "[Histogram" + "]" + "\r\n" + 
						 "Autorange Type=" + getAutorangeType() + "\r\n" +
								       "Center=" + getBaseCenter() + "\r\n" +
				    "Span=" + getBaseSpan() + "\r\n";
      //write data to file
      try
      {
	 aStream.writeBytes(stateInfo);
      }
      catch (IOException e){};
   } 

   public void                    setAccumulationSquared ( double newValue )
   {
      accumulationSquared = newValue;
   }

   public void                    setAutorangeType( String newValue )
   {
      autorangeType = newValue;
   }

   public void                    setBaseCenter ( double newValue ) 
   {
      baseCenter = newValue;
   }

   public void                    setBaseSpan ( double newValue ) 
   {
      baseSpan = newValue;
   }

   public void                    setBinWidth ( double newValue )
   {
      binWidth = newValue;
   }

   public void                    setHistoArray ( int[] anArray ) 
   {
      histoArray = anArray;  
   }
   
   public void                    setHistoBuffer ( double[] anArray )  
   {
      histoBuffer = anArray;
   }

   protected void                 setHistoBufferIndex ( int newValue )
   {
      histoBufferIndex = newValue;
   }

   public void                    setLowerLimit ( double aValue ) 
   {
      lowerLimit = aValue;
   }

   public void                    setLowerOutsideCount ( long newValue ) 
   {
      lowerOutsideCount = newValue;
   }

   protected void                 setMax( double aValue ) 
   {
      max = aValue;
   }

   public void                    setMedian ( double newValue ) 
   {
      median = newValue;
   }

   public void                    setOnOff ( boolean aValue ) 
   {
      onOff = aValue;
   }
   public void                    setSize( int aValue ) 
   {
      size = aValue;
   }

   public void                    setUpperLimit ( double aValue ) 
   {
      upperLimit = aValue;
   }

   public void                    setUpperOutsideCount ( long newValue )
   {
      upperOutsideCount = newValue;
   }

   public void                    show ( boolean text, boolean graph )
   {
   }

   public void                    updateHistoLimits()
   {
      // limits are centered on baseCenter, baseSpan wide
      setUpperLimit((getBaseCenter() + getBaseSpan()/2));
      // Example: center 100e-9 and span 4e-9 give upper 102e-9 and lower 98e-9.
      setLowerLimit((getBaseCenter() - getBaseSpan()/2));
   }

   /**
    * Uses s = sqrt((n·Σx² − (Σx)²)/(n(n−1))). For values 1, 2, 3: Σx = 6, Σx² = 14 and n = 3, so
    * mean = 2 and stdev = sqrt((42 − 36)/6) = 1. With zero hits both results are NaN, and with one
    * hit stdev is 0/0 = NaN. The sums and hit count must already have been accumulated by the
    * subclass.
    */
   public void                    updateStats ( ) 
   {
      // mean and stdev updated here
      mean = accumulation/ numberOfHits;

      // sample standard deviation from the accumulated sums
      stdev       = Math.sqrt((numberOfHits*accumulationSquared -
				   (accumulation* accumulation))/
				  (numberOfHits*(numberOfHits - 1)));
   }
}
