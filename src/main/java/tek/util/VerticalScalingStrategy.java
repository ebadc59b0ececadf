package tek.util;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.StaticAllocatedShortWaveform;

/*
//// Vertical Scaling strategy
*
*  All of the scalings - dB, Log, Linear - are implemented to fill the
*  space from low to high, so the dB and Log scales are set and the max fills.
*/
public class VerticalScalingStrategy implements SaveRecallObject
{
private StaticAllocatedShortWaveform fieldScaledWaveform;
private DataProvider fieldProvider;
private double fieldMaxHeight                       // In DIVs, used below
          = 4.0;
protected transient PropertyChangeSupport propertyChange;
private String fieldVerticalAxis;                  // Linear, dB, Log
public static final short blankValue = -32768;
/**
  * Process the raw data to initialize the "scaled" form of it
 */
public VerticalScalingStrategy(DataProvider aProvider)
{
	StaticAllocatedShortWaveform aWfm = new StaticAllocatedShortWaveform(1000);
	aWfm.setLength(1000);
	setProvider(aProvider);
	setScaledWaveform(aWfm);
	initialize();
}
/**
  * Process the raw data to initialize the "scaled" form of it
 */
public VerticalScalingStrategy(DataProvider anObj,StaticAllocatedShortWaveform aWfm)
{
	setProvider(anObj);
	setScaledWaveform(aWfm);
	initialize();
}
public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
{
	getPropertyChange().addPropertyChangeListener(listener);
}
public String defaultSettingString()
{
	String stateInfo = new StringBuffer("[").append(getHeadingName()).append("]\r\n")
						.append("Maximum Height=4.0\r\n")
						.append("Vertical Axis=Linear\r\n")
						.toString();
	return stateInfo;
}
public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
{
	getPropertyChange().firePropertyChange(propertyName,oldValue,newValue);
}
protected double getCurrentScaleFactor()
{
	return getScaledWaveform().getVerticalScale() * 6400;
}
public int getDataLength()
{
	return getScaledWaveform().getLength();
}
protected String getHeadingName()
{
	return "Default Scaling";
}
public int getMaxDataLength()
{
	return getScaledWaveform().getMaximumSize();
}
/**
 * Return the rather arbitrary value that limits the vertical extent of the shortData
 */
public double getMaxHeight()
{
	return fieldMaxHeight;
}
protected PropertyChangeSupport getPropertyChange()
{
	if (propertyChange == null)
	{
		propertyChange = new PropertyChangeSupport(this);
	};
	return propertyChange;
}
public DataProvider getProvider()
{
	return fieldProvider;
}
/**
 * This handle is reused to avoid creating a new set of scaled data for every frame.
 */
public StaticAllocatedShortWaveform getScaledWaveform()
{
	return fieldScaledWaveform;
}
public String getVerticalAxis()
{
	return fieldVerticalAxis;
}
protected void initialize()
{
	getScaledWaveform().setHorizontalScale(1.0);
	getScaledWaveform().setHorizontalOffset(0.0);
	getScaledWaveform().setHorizontalUnits("");
	setVerticalAxis("Linear");
	reset();
}
/**
 * Pick the smallest step size from the list that spans aValue over the
 * maximum height, or the largest step size if none does.
 */
protected double nearestVerticalScaleFor(double aValue)
{
	if (0 >= aValue)
		return 1.0;
	double[] vertScales =
{ 1e-15,2e-15,5e-15,1e-14,2e-14,5e-14,
				   1e-13,2e-13,5e-13,1e-12,2e-12,5e-12,
				   1e-11,2e-11,5e-11,1e-10,2e-10,5e-10,
				   1e-9,2e-9,5e-9,1e-8,2e-8,5e-8,
				   1e-7,2e-7,5e-7,1e-6,2e-6,5e-6,
				   1e-5,2e-5,5e-5,1e-4,2e-4,5e-4,1e-3,2e-3,5e-3,1e-2,2e-2,5e-2,
				   1e-1,2e-1,5e-1,1e0,2e0,5e0,1e1,2e1,5e1,1e2,2e2,5e2,
				   1e3,2e3,5e3,1e4,2e4,5e4,1e5,2e5,5e5,1e6,2e6,5e6,1e7,2e7,5e7,1e8,2e8,5e8,1e9,2e9,5e9 };

	int indexValue = 0;

	// assume that maxValue is at maxHeight
	double comparisonValue = aValue / getMaxHeight();

	while ((indexValue < (vertScales.length - 1))
		&& ( ! (vertScales[indexValue] >= comparisonValue)))
		indexValue++;
	return vertScales[indexValue];
}
public void recallFromReader(BufferedReader aReader)
{
int index = 0;
	try
	{
		aReader.mark(500);
	}
	catch (IOException e)
	{
		System.err.println("Failed to mark Reader in VerticalScalingStrategy recallFromReader \n");
		return;
	}
String aLine;
	try
	{
		aLine = aReader.readLine();
	}
	catch (IOException e)
	{
		aLine = "";
	}
	if (aLine == null)
		aLine = "";
	index = aLine.indexOf(getHeadingName());
	if(-1 == index)
	{
		try
		{
			aReader.reset();
		}
		catch (IOException e)
		{
			System.err.println("recallFromReader::VerticalScalingStrategy failed to reset Reader \n");
		}
	}
	else
	{// Heading found - proceed to read values
	String aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		if (aValue.equals("invalid"))
		{
			aValue = "4.0";
		}
	Double aDouble = new Double(aValue);
		setMaxHeight(aDouble.doubleValue());
		aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		if (aValue.equals("invalid"))
		{
			aValue = "Linear";
		}
		setVerticalAxis(aValue);
	}
}
public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
{
	getPropertyChange().removePropertyChangeListener(listener);
}
/**
 *  This is a convenience method for the Application to reset the effects of zoom
 */
public void reset()
{
	resetData(0, getDataLength() - 1);
	getScaledWaveform().setVerticalOffset(0.0);
	getScaledWaveform().setVerticalScale(1.0);
	getScaledWaveform().setHorizontalOffset(0.0);
	getScaledWaveform().setHorizontalScale(1.0);
}
public void resetData(int start, int stop)
{
	short[] dataArray = getScaledWaveform().getData();
	for (int dataIndex = start; dataIndex <= stop; dataIndex++)
		dataArray[dataIndex] = VerticalScalingStrategy.blankValue;
}
public void saveToStream(DataOutputStream aStream)
{
String stateInfo = null;
	stateInfo = new StringBuffer("[").append(getHeadingName()).append("]\r\n")
					.append("Maximum Height=").append(getMaxHeight()).append("\r\n")
					.append("Vertical Axis=").append(getVerticalAxis()).append("\r\n")
					.toString();
	try
	{
		aStream.writeBytes(stateInfo);
	}
	catch (IOException e) { }
}
/**
 * The scaled points are represented in dB. The top of the range is the
 * maximum value rounded up to a multiple of ten dB.
 *
 * The vertical scaling is applied here to the selected data points from startIndex to stopIndex
 */
public void scaledBBetween(int startIndex, int stopIndex)
{
ShortWaveform aWaveform = getScaledWaveform();
	aWaveform.setVerticalUnits(new StringBuffer("dB").append(getProvider().getValueUnits()).toString());
double maxHeight = getMaxHeight();
double dBperDiv;			// If the height is large, use smaller divisions
	if (4 <= maxHeight)
		dBperDiv = 10;
	else if (2 <= maxHeight)
		dBperDiv = 20;
	else
		dBperDiv = 40;
	setCurrentScaleFactor(dBperDiv);
double dlsPerdB = 6400 / dBperDiv;
double lnTo20Log10 = 20 / Math.log(10);
double maxdB = lnTo20Log10 * Math.log(getProvider().getMaxValue());
	maxdB = 10 * Math.ceil(maxdB / 10);
double mindB = maxdB - dBperDiv * maxHeight;
double offset = maxdB - dBperDiv * maxHeight / 2;
	aWaveform.setVerticalOffset(offset);
short baseline = (short)((mindB - offset) * dlsPerdB);// applied to magnitudes at or below the minimum
double maxMag = Math.pow(10.0, maxdB / 20);
double minMag = Math.pow(10.0, mindB / 20);
short[] data = aWaveform.getData();
double[] rawData = getProvider().getData();
	for (int ii = startIndex; ii <= stopIndex; ii++)
	{
		double nextValue = rawData[ii];
		if((nextValue > maxMag) || (nextValue <= 0))
			data[ii] = blankValue;  /* magnitudes are always >= 0 */
		else
			if (nextValue <= minMag)
				data[ii] = baseline;
			else
			{
				nextValue = lnTo20Log10 * Math.log(Math.abs(nextValue));
				data[ii] = (short)((nextValue - offset) * dlsPerdB);
			}
	}
}
/*
*  The scaled data vary from -32768 to 32767, while the vertical scale and offset
*  define the real values. The scale is the nearest step that contains the data
*  range, and the offset is re-centred whenever the data fall off screen.
*/
public void scaleLinearBetween(int startIndex, int stopIndex)
{
ShortWaveform aWaveform = getScaledWaveform();
	aWaveform.setVerticalUnits(getProvider().getValueUnits());
double maxVal = getProvider().getMaxValue();
double minVal = getProvider().getMinValue();
	if (maxVal < minVal) { /* swap */
		double tmp = maxVal;
		maxVal = minVal;
		minVal = tmp;
		}
	else
		if (maxVal == minVal) /* avoid a zero range */
		{
			maxVal += 0.005e-9;
			minVal -= 0.005e-9;
		}
/* We need to select the appropriate value to scale with */
double scaleFactor = nearestVerticalScaleFor(maxVal - minVal); // how many units/division
	int dataIndex = startIndex;   /* used above and below */
	if (scaleFactor != getCurrentScaleFactor())
	{ /* if scale factor is different, then ALL pts need to be re-scaled */
		setCurrentScaleFactor(scaleFactor);
		dataIndex = 0;
	}
/* Here we compare the range that we can display to the data range */
double offset = aWaveform.getVerticalOffset();
	if ( (offset + (scaleFactor * getMaxHeight() / 2) < maxVal)	   // If the top of the display is below the maximum
		|| (offset - (scaleFactor * getMaxHeight() / 2) > minVal)	   // or the bottom is above the minimum
		|| (offset < (2 * minVal))								   // or the offset is below twice the minimum
		|| (offset > (2 * maxVal)) )								   // or the offset is above twice the maximum
	{
		if ((minVal >= 0) && (maxVal / minVal > 20)
			 && (maxVal/scaleFactor <= getMaxHeight()) )              // If one is much larger than the other, put y=0
														  //  at the bottom, so long as the range fits
		{
			offset = (scaleFactor * (getMaxHeight() / 2 ));
		}                                                  // otherwise put the center of the range at the center
		else
			offset = (maxVal + minVal) / 2;
		aWaveform.setVerticalOffset(offset);
		dataIndex = 0;
	/* if center is changing, then ALL values need to be rescaled */
	}
short[] data = aWaveform.getData();
double[] rawData = getProvider().getData();
double dlsPerVolt = 6400 / scaleFactor;
	while (dataIndex <= stopIndex)
	{
		double nextValue = rawData[dataIndex];
		if ((nextValue < minVal) || (nextValue > maxVal))
			data[dataIndex] = blankValue;
		else
			data[dataIndex] = (short) ((nextValue - offset) * dlsPerVolt);
		dataIndex++;
	}
}
/**
 * In Log scaling the log of the maximum value is rounded up.
 *
 * The vertical scaling is applied here to the selected data points from startIndex to stopIndex
 */
public void scaleLogBetween(int startIndex, int stopIndex)
{
ShortWaveform aWaveform = getScaledWaveform();
	aWaveform.setVerticalUnits("log10(" + getProvider().getValueUnits() + ")");
double maxHeight = getMaxHeight();
double LogPerDiv;
	if (4 <= maxHeight)
		LogPerDiv = 1;
	else if (2 <= maxHeight)
		LogPerDiv = 2;
	else
		LogPerDiv = 4;
	setCurrentScaleFactor(LogPerDiv);
double dlsPerLog = 6400 / LogPerDiv;
double lnToLog10 = 1 / Math.log(10);
double maxLog = lnToLog10 * Math.log(getProvider().getMaxValue());
	maxLog = Math.ceil(maxLog);                // round up
double minLog = maxLog - LogPerDiv * maxHeight;
double offset = maxLog - LogPerDiv * maxHeight / 2;
	aWaveform.setVerticalOffset(offset);
short baseline = (short)((minLog - offset) * dlsPerLog);  // applied to magnitudes at or below the minimum
double maxMag = Math.pow(10.0, maxLog);
double minMag = Math.pow(10.0, minLog);
short[] data = aWaveform.getData();
double[] rawData = getProvider().getData();
	for (int ii = startIndex; ii <= stopIndex; ii++)
	{
		double nextValue = rawData[ii];
		if((nextValue > maxMag) || (nextValue <= 0))
			data[ii] = blankValue;  // magnitudes are always >= 0
		else
			if (nextValue <= minMag)
				data[ii] = baseline;
			else
			{
				nextValue = lnToLog10 * Math.log(Math.abs(nextValue));
				data[ii] = (short)((nextValue - offset) * dlsPerLog);
			}
	}
}
// Rescale the value at the index specified
public void scaleValueAtIndex(int anIndex)
{
	scaleValuesBetween(anIndex,anIndex);
}
// Rescale just the values which fall within the set indexes in aSet
public void scaleValuesAtIndexes(Vector aSet)
{
	for (Enumeration anEnum = aSet.elements();anEnum.hasMoreElements();)
	{
	Integer aValue = (Integer)anEnum.nextElement();
	int aValueAsInt = aValue.intValue();
		scaleValuesBetween(aValueAsInt,aValueAsInt);
	}
}
// Rescale points between indexes
public void scaleValuesBetween(int startIndex, int stopIndex)
{
/*
 *  If the data have not arrived, the stopIndex may be very large, so the
 *  range is clipped to the length of the scaled waveform.
 */
int length = getScaledWaveform().getLength();
	if (startIndex >= length)
		return;
	stopIndex = Math.min(stopIndex, length - 1);
	if (getVerticalAxis().equals("Log"))
		scaleLogBetween(startIndex,stopIndex);
	else if (getVerticalAxis().equals("dB"))
		scaledBBetween(startIndex,stopIndex);
	else
		scaleLinearBetween(startIndex,stopIndex);
}
protected void setCurrentScaleFactor(double aScaleFactor)
{
	getScaledWaveform().setVerticalScale(aScaleFactor / 6400);
}
public void setDataLength(int aLength)
{
	getScaledWaveform().setLength(aLength);
}
/**
 * Set the maximum height, in divisions, of the scaled data
 */
public void setMaxHeight(double maxHeight)
{
double oldValue = fieldMaxHeight;
	fieldMaxHeight = maxHeight;
	firePropertyChange("maxHeight",new Double(oldValue),new Double(maxHeight));
}
public void setProvider(DataProvider anObj)
{
	fieldProvider = anObj;
}
public void setScaledWaveform(StaticAllocatedShortWaveform aWfm)
{
	fieldScaledWaveform = aWfm;
}
public void setVerticalAxis(String newValue)
{
String oldValue = fieldVerticalAxis;
	fieldVerticalAxis = newValue;
	firePropertyChange("verticalAxis",oldValue,fieldVerticalAxis);
}
/*
* Shift the scaled data left (negative count) or right (positive count),
* blanking the vacated points.
*/
public void shiftContents(int aCount)
{
	if (aCount < 0)
		shiftLeft(0 - aCount);
	else
		if (aCount > 0)
			shiftRight(aCount);
}
protected void shiftLeft(int aCount)
{
short[] dataArray = getScaledWaveform().getData();
int wfmLength = getScaledWaveform().getLength();
int ii = 0;
	for(int jj = aCount; jj < wfmLength; jj ++)
	{
		dataArray[ii] = dataArray[jj];
		ii ++;
	}
	for (int ii1 = wfmLength - aCount; ii1 < wfmLength; ii1++)
	{
		dataArray[ii1] = blankValue;
	}
}
protected void shiftRight(int aCount)
{
short[] dataArray = getScaledWaveform().getData();
int wfmLength = getScaledWaveform().getLength();
int ii = wfmLength - 1;
	for (int jj = wfmLength-1 - aCount; jj >= 0; jj --)
	{
		dataArray[ii] = dataArray[jj];
		ii -- ;
	}
	/* Initialize the vacated elements with the blank value */
	for (int ii1 = aCount - 1; ii1 >= 0; ii1 --)
	{
		dataArray[ii1] = blankValue;
	}
}
}
