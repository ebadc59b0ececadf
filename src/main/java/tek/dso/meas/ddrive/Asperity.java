package tek.dso.meas.ddrive;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import tek.api.tds.waveform.ShortWaveform;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.ddrive.DiskDriveSaveRecallDispatcher;
import tek.dso.ddrive.control.AsperityResultLogger;
import tek.dso.ddrive.control.BaseResultLogger;
import tek.dso.meas.AbstractMeasurement;
import tek.util.ResultLogger;

/**
 * Performs asperity calculations on data via the threshold.
 * Counts the excursions beyond the threshold in either polarity
 * and keeps a string array of asperity locations.
 */

public class Asperity extends TaaAlgorithm
{
protected final int negAsperityOccurred = 1;
protected final int posAsperityOccurred = 2;
protected final int lookForNextAsperity = 3;
protected int asperityState = lookForNextAsperity;
protected double threshold;
protected double theThreshold;
private double totalAsperityCount;
private String[] asperityList;
private int index;
private int toggle;
private String aColor;
private ArrayList asperityArrayList;

/**
 * Create it with a threshold of 2.0 and an empty asperity list.
 */
public Asperity(AbstractMeasurement aParent) {
	super(aParent);
	
	setThreshold(2.0);
	totalAsperityCount = 0.0;

// set up asperity list
String[] asperitySectorNumber = new String[10];
String[] asperityTimePosition = new String[10];
int n = 0;
	
	setAsperityList(new String[10]);

	// initialize list of asperity @ X
	for (n = 0; n < asperitySectorNumber.length; n++)
	{
		asperitySectorNumber[n] = "";
		asperityTimePosition[n] = "";
	}
}
/**
 * Records an asperity and adds its description to the list,
 * dropping the oldest entry when the list is full.
 */
public void addAsperityToList(double aSectorNum,double anAsperityPosition)
{
String orange = "\u001b9";
String white = "\u001b1";
String tan = "\u001b7";
String aSectNum = "";
String pos = "";
	
	aColor = white;
	aSectNum += (int)aSectorNum;
	
	// Both text fields are cut to 12 characters so the entries keep a bounded width.
	if (aSectNum.length() > 12)
	{
		aSectNum = aSectNum.substring(0,12);
	}
	pos += anAsperityPosition *1000000.0;
	if (pos.length() > 12)
	{
		pos = pos.substring(0,12);
	}
		
	// store the asperity info
	getAsperityArrayList().add(new AsperityRecord(aSectorNum,anAsperityPosition));
	// increment if array not full
	if (index < getAsperityList().length)
	{
		asperityList[index] = aColor + "     Sector "+aSectNum+" @ "+pos+" uSec\n";
		// This total counts every asperity, including those that no longer fit in the string list.
		totalAsperityCount ++;
		index++;
	} else
	// array is full
	{
		// When the list is full, the oldest entry is dropped and the others shift down one slot.
		// The new entry goes in the last slot, and index ends up back at the list length.
		index--;
		// shift array
		for (int i = 0; i < (getAsperityList().length - 1); i++)
		{
			asperityList[i] = asperityList[i+1];
		}
		asperityList[index] = aColor + "     Sector "+aSectNum+" @ "+pos+" uSec\n";
		totalAsperityCount ++;
		index++;
	}

	
}
/**
 * Answer the default setting string for the algorithm.
 * @return String the default settings in text form
 */
public String defaultSettingString() {
String defaultString;

	// This follows the saveToStream layout but uses "\n" line endings and no trailing blank line.
	defaultString = "[Asperity]\n"
	+"Lower Limit="+String.valueOf(80.0)+"\n"
	+"Upper Limit="+String.valueOf(140.0)+"\n"
	+"Threshold="+String.valueOf(2.0)+"\n";

	return defaultString;
}
/**
 * Execute the algorithm over the supplied waveform of data.
 *
 * @param myWfm the Waveform to be measured.
 */
public void execute(ShortWaveform myWfm, HistogramSumatra aHistogram,String aString )
{
	theScale = myWfm.getVerticalScale();
	theOffset = myWfm.getVerticalOffset();
	theHysteresis = getHysteresisInDLs() * theScale;

	// The threshold is copied so that a change made during a run does not affect the current
	// waveform. It is compared with the sample in volts, after scale and offset.
	theThreshold = threshold;

	initialize(myWfm);
	findAsperityPeaks(myWfm,aHistogram);
}
protected void findAsperityPeaks(ShortWaveform myWfm, HistogramSumatra aHist) {
double asperityPosition = 0;

	asperityState = lookForNextAsperity;
	// establish a new ArrayList for Asperity
	setAsperityArrayList(new ArrayList());
	// A fresh record list is made for each waveform, but the string list and the total count carry
	// over between calls until reset().
	wfmPnt = myWfm.data[n] * theScale - theOffset;
	// The first sample is tested before the loop with >= and <=, while the loop uses strict > and
	// <, so a first sample exactly at the threshold counts only here.
	if (wfmPnt >= theThreshold)
	{
		asperityState = posAsperityOccurred;
		// The position is the horizontal scale times the sample index. addAsperityToList
		// multiplies it by 1,000,000 to show it as uSec; for example, 2.5e-6 is shown as about
		// 2.5.
		asperityPosition = myWfm.getHorizontalScale() * n;
		addAsperityToList(getSectorNumber(),asperityPosition);
	}
	if (wfmPnt <= -theThreshold)
	{
		asperityState= negAsperityOccurred;
		asperityPosition = myWfm.getHorizontalScale() * n;
		addAsperityToList(getSectorNumber(),asperityPosition);
	}
	// main loop
	while (n < recordLength)
	{
		// After an excursion, detection re-arms only when the signal crosses zero, not when it
		// drops back below the threshold. One long excursion is therefore counted once.
		if ((asperityState == negAsperityOccurred)&&(wfmPnt > 0.0))
			asperityState = lookForNextAsperity;
		if ((asperityState == posAsperityOccurred)&&(wfmPnt < 0.0))
			asperityState = lookForNextAsperity;
		if (asperityState == lookForNextAsperity)
		{
			if (wfmPnt > theThreshold) 
			{
				asperityState = posAsperityOccurred;
				asperityPosition = myWfm.getHorizontalScale() * n;
				addAsperityToList(getSectorNumber(),asperityPosition);
			}
			if (wfmPnt < -theThreshold)
			{
				asperityState= negAsperityOccurred;
				asperityPosition = myWfm.getHorizontalScale() * n;
				addAsperityToList(getSectorNumber(),asperityPosition);
			}
		}
		n++;
		wfmPnt = myWfm.data[n] * theScale - theOffset;
	}

}
/**
 * Answer the list of asperity records, creating it if needed.
 * @return java.util.ArrayList
 */
public ArrayList getAsperityArrayList() {
// Answer the arraylist of asperity time positions
	if (asperityArrayList == null)
	{
		asperityArrayList = new ArrayList();
	}
	return asperityArrayList;
}
/**
 * Return the full array of asperity positions.
 * @return String[]
 */
public String[] getAsperityList() {
	return asperityList;
}
/**
 * Return the algorithm's name.
 * @return String
 */
public String getName() {
	return "Asperity";
}
/**
 * Answer the result logger, creating it if needed.
 * @return tek.util.ResultLogger
 */
public ResultLogger getResultLogger() {
	if (resultLogger == null)
	{
		resultLogger = new AsperityResultLogger(this);
		((BaseResultLogger)resultLogger).setModelObject(this);
	}

	return resultLogger;
}
/**
 * Return the value of this algorithm formatted in a report string.
 * @return String the value of the algorithm.
 */
public String getResultValues()
{
StringBuffer theResults = new StringBuffer();
String anAsperityResult;
	
	if (isResultValid())
	{
		// set up the total number of asperity found			
		theResults.append(stringForValue(getValue()));
		 // set up asperity list	
		for (int n = 0; n < getAsperityList().length; n++)
		{
			// The report is the total count followed by one comma-separated field per list slot.
			// An empty slot becomes an empty field.
			theResults.append(",");
			anAsperityResult = getAsperityList()[n];
			if (anAsperityResult == null)
			{
				anAsperityResult = "";
			}
			theResults.append(anAsperityResult);
		}	
	} else {
		theResults.append("Error: No peak, trough pairs were found");
	}
	
	return theResults.toString();
}
/**
 * Return the asperity threshold.
 * @return double the threshold value in voltage
 */
public double getThreshold() {
	return threshold;
}
public double getTotalAsperityCount() {
	return totalAsperityCount;
}
/**
 * Return a value associated with the measurement
 *
 * @return The total number of asperities found
 */
public double getValue()
{
	return getTotalAsperityCount();
}
/**
 * Initialize some variables for the current waveform.
 *
 * @param myWfm The WaveForm to be measured.
 */
public void initialize(ShortWaveform myWfm) {
	super.initialize(myWfm);
}
/**
 * Can the current value, if valid, be compared with the
 * limits array, and lie within the constraints?
 * @return boolean returns true if it can be tested.
 */
public boolean isValueWithinLimits() {
	// Both limits are exclusive, so a count equal to either limit is outside.
	return getValue() > getLowerLimit() && getValue() < getUpperLimit();
}
/**
 * Recalls the limits and threshold from the reader.
 * @param aReader java.io.BufferedReader
 */
public void recallFromReader(BufferedReader aReader) {
DiskDriveSaveRecallDispatcher aDispatcher =
		DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher();

	// These values must be read in the order saveToStream writes them: lower limit, upper limit,
	// then threshold. The line after them is read and discarded.
	setLowerLimit(aDispatcher.getDoubleFromReader(aReader));
	setUpperLimit(aDispatcher.getDoubleFromReader(aReader));
	setThreshold(aDispatcher.getDoubleFromReader(aReader));
	
	try
	{
		aReader.readLine(); // name string line
	} catch (IOException e) {
		System.out.println("recallFromReader::Asperity IOException! \n");
	}
}
/**
 * Reset the statistical accumulators and counters.
 */
public void reset() {
	totalAsperityCount = 0;
	int n = 0;
	index = 0;

	setAsperityArrayList(new ArrayList());
	// reset asperity list
	for (n = 0; n < getAsperityList().length; n++)
	{
		// After a reset, each slot holds "\n " instead of null.
		asperityList[n] = "\n ";
	}

	super.reset();
}
/**
 * Reset the algorithm for freerun mode; nothing is done here.
 */
public void resetForFreerun()
{

}
/**
 * Saves the limits and threshold to the stream.
 * @param aStream java.io.DataOutputStream
 */
public void saveToStream(DataOutputStream aStream)
{
String stateInfo;

	stateInfo = null;
	
	stateInfo = "["+getName()+"]\r\n"
			+ "Lower Limit="+String.valueOf(getLowerLimit())+"\r\n"
			+ "Upper Limit="+String.valueOf(getUpperLimit())+"\r\n"
			+ "Threshold="+String.valueOf(getThreshold())+"\r\n\r\n";
	try
	{
		aStream.writeBytes(stateInfo);
	} catch (IOException e) {
		System.out.println("Asperity>>saveToStream IOException! \n");
	}
	

}
/**
 * Sets the list of asperity records.
 * @param newAsperityArrayList java.util.ArrayList
 */
public void setAsperityArrayList(ArrayList newAsperityArrayList) {
	asperityArrayList = newAsperityArrayList;
}
/**
 * Set the full new array of asperity positions.
 * @param anArray String[]
 */
protected void setAsperityList(String[] anArray) {
	asperityList  = anArray;
}
/**
 * Sets the threshold value for a asperity.
 * @param aValue the threshold value in voltage
 */
public void setThreshold(double aValue) {
double oldValue;

	oldValue = threshold;
	threshold = aValue;

	// The event carries the previous threshold. On the first call from the constructor, that is
	// the field's default of 0.0.
	firePropertyChange( "asperityThreshold", new Double(oldValue), new Double(aValue) );
}
}
