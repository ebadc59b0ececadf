package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import tek.api.tds.waveform.ScopeWaveformExporter;
import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.StaticAllocatedShortWaveform;
import tek.api.tds.waveform.WaveformExportException;
import tek.api.tds.waveform.WaveformImportException;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.apps.dso.proxies.WaveformAccessInterface;

/**
 * A ResultProfiler saves a history of ResultProvider values in a scope
 * waveform for later display and analysis.  Min and max values are also
 * maintained on the data. This 'top-level' class provides common
 * functionality, while concrete subclasses choose the value source.
 **/

public abstract class ResultProfiler implements SaveRecallObject, DataProvider, Programmable  {
	
private String    destinationName  = null;
private VerticalScalingStrategy fieldScalingStrategy;
private int       currentIndex = 0;         //index of last result value in resultCache
private String    state        = null;
private ResultProvider fieldValueSource = null;
protected PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
private double    minValue;
private double    maxValue;
private double[]  resultCache = new double[0];
private static int[] validRefLengths = {500, 1000, 2500, 5000, 15000};
private VerticalSystemInterface verticalSystemProxy;
 
public ResultProfiler () {
    // The profiler registers for remote variable dispatch only when the "tekProgrammable" system
    // property is set.
    if (System.getProperties().getProperty("tekProgrammable") != null) {
        RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
    }
    // Uses the largest valid reference length, 15000, as the waveform capacity.
    initialize(validRefLengths[validRefLengths.length - 1]);
}
 
public ResultProfiler (int aLength) {
    if (System.getProperties().getProperty("tekProgrammable") != null) {
        RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
    }
    initialize(aLength);
}
/**
 * Go into "active" state by starting to produce results (in
 * a concrete subclass determined way), exporting and turning on the
 * destination waveform, and adding the profiler as a listener on
 * the value source.
 */
protected void activate () {
    // The source is chosen, exported and shown before listening, so the first result arrives at a
    // destination that is already on.
    updateValueSource();
    exportWaveform();
    turnProfileWfmOn();
    getValueSource().addPropertyChangeListener(this);
}
/**
 * Add a client listener.
 */
public void addPropertyChangeListener(PropertyChangeListener listener) {
    propertyChange.addPropertyChangeListener(listener);
}
/**
 * Sets the state and does no other checking!
 */
protected void basicSetState (String aStateName) {
    state = aStateName;
}
/**
 *  Set the source of the property of interest to this profiler instance.
 *	 This method does NO checking on validity of the new source!
 */
protected void basicSetValueSource (ResultProvider anObject) {
    fieldValueSource = anObject;
}

protected void deactivate () {

    // The listener is removed first, so no results are processed while the destination is being
    // turned off.
    getValueSource().removePropertyChangeListener(this);
    turnProfileWfmOff();
    
}

public String defaultSettingString () {
    String stateInfo = "[Result Profiler]\r\n" + 
                        "Destination Name=Ref1\r\n" + 
                        "Length=500\r\n" +
                        "State=Off\r\n";
    return stateInfo;
}

/*
 *  The values in the buffer will be shifted down by one position.
 * @cgen local_variable
 */
protected void discardOldestValue() {
						//Shift down values in wfm
	int srcIndex = 1;
	int xferLength = getLength() - 1;
    int destIndex = 0;
    double[] theCache = getData();

    while (srcIndex <= xferLength) {
		theCache[destIndex] = theCache[srcIndex];
	    srcIndex += 1;
	    destIndex +=1;
	    }
    // After a one-place shift, the write position is the last slot.
    setCurrentIndex(xferLength);
    
    //Now scalar needs to do same
    getVerticalScaler().shiftContents(-1);
	
}

/*
 *  Discard the oldest shiftCount values, shifting the remaining ones down.
 */
protected void discardValues(int shiftCount) {
	
	if (shiftCount <= 0) return;
	
	double[] theCache = getData();
	int ii = 0;
	
	
	// Only the valid entries [shiftCount, currentIndex) are moved down to start at 0.
	for (int jj = shiftCount; jj < getCurrentIndex(); jj++) {
		theCache[ii] = theCache[jj];
		ii++;
	}
    // Clamped at 0 when shiftCount exceeds the number of stored values.
    setCurrentIndex(Math.max(0, getCurrentIndex() - shiftCount));

	// The scaler's waveform is shifted by the same count, so scaled points stay aligned with
	// resultCache.
	getVerticalScaler().shiftContents(-shiftCount);
}
/**
 * Export the working waveform to the destination.
 */
 
public void exportWaveform ()  {

	ScopeWaveformExporter anExporter = new ScopeWaveformExporter(getWaveform(), 
                                                                 getDestinationName());

	try {
		ScopeProxyRegistry.getRegistry().getWaveformAccessProxy().exportWaveformFor(anExporter);
					} 
	catch (WaveformExportException e) {
		System.err.println("ResultProfiler>>exportWaveform failed!");
	}
}
/**
 * Fire a property change.  Doing so also for a null evt.newValue will
 * pretty reliably tell panels to do updates.
 * @cgen local_method
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Returns the currentIndex.
 * @return int
 * @cgen local_method
 */
protected int getCurrentIndex() {
	return currentIndex;
}
/**
 * Answer the value of my result cache!
 */
 
public double[] getData() {
    return resultCache;
}
/**
 * Return the current "destinationName" which values are written to.
 * @return String
 */
public synchronized String getDestinationName() {
	return destinationName;
}
/**
 * Return the current length (in elements) of the profiler waveform.
 * @return int
 */
public synchronized int getLength() {
	return getVerticalScaler().getDataLength();
}
/**
* Convert a string to an integer and then to one of the valid reference lengths!
* An invalid string returns 0, allowing the caller to decline to use the result!
*/

protected int getLengthFromString(String aString) {
	int anInt;
	try {
		anInt = Integer.parseInt(aString);
		 
			//Round requested value to a multiple of 500
		
		anInt = 500 * (int) Math.ceil((double) anInt/500);
		anInt = Math.max(500, anInt);
		int i = 0;

		while ((i < validRefLengths.length) && (anInt > validRefLengths[i])) {
			i++;
		}
			
		// A request above the largest entry ran off the end of the table, so clamp it to the
		// largest length. For example, "20000" yields 15000.
		if (i == validRefLengths.length) {
			i--;
		}
		anInt = validRefLengths[i];	  

	} 
	
	catch (NumberFormatException e) {
		// 0 is never a valid reference length, so it serves as the "unusable input" marker that
		// newLength checks for.
		anInt = 0;
	}

		
	return anInt;
	
}
/**
 *	Find the maximum value among the valid data that is currently being maintained!
 */
	  
public double getMaxDisplayValue() {
	
	// With no stored values this returns -1.0E99. getMinDisplayValue returns 1.0E99 in the same
	// case.
	double maxValueFound = -1.0E99;
	
	for (int ii = 0; ii < getCurrentIndex(); ii++) {
		if (getData()[ii] >  maxValueFound) {
			maxValueFound = getData()[ii];
		}
	}
	return(maxValueFound);
}
/**
 * Return the current max "length" of the profiler waveform.
 * @return int
 */
public synchronized int getMaxLength() {
	return getVerticalScaler().getMaxDataLength();
}
/**
 * Returns the maxValue.
 * @return double
 */
public double getMaxValue() {
	return maxValue;
}
/**
 *	Find the minimum value among the valid data that is currently being maintained!
 */
	  
public double getMinDisplayValue() {
	
	double minValueFound = 1.0E99;
	
	for (int ii = 0; ii < getCurrentIndex(); ii++) {
		if (getData()[ii] < minValueFound) {
			minValueFound = getData()[ii];
		}
	}
	return(minValueFound);
}
/**
 * Returns the minValue.
 * @return double
 */
public double getMinValue() {
	return minValue;
}
/**
 * Answer the latest result from my value source!
 */
 
public Vector getResults() {
	if (getValueSource() == null) {
		return null;
	}
	return getValueSource().getResults();
}
/**
 * Answer the latest result Position reading from my value source!
 */
 
public Vector getResultsPosition() {
	if (getValueSource() == null) {
		return null;
	} else {
		// The value source must also implement ResultPositionProvider, or this cast throws
		// ClassCastException.
		ResultPositionProvider rpp = (ResultPositionProvider) getValueSource();
		return rpp.getResultsPosition();
	}
}


/**
 * Answer the latest result size from my value source!
 */
 
public int getResultsSize() {
	if (getResults() == null) {
		return 0;
	}
	return getResults().size();
}
/**
 * Returns the state.
 * @return String
 */
public String getState() {
	return state;
}
/**
 * Answer a string array of currently valid reference channels as named by the vertical system
 */
 
public Object[] getValidRefs() {
	Object[] sourceArray;
	Object[] sourceArrayType;
	
	sourceArrayType = getVerticalSystemProxy().getSourceList().toArray();
	if (getVerticalSystemProxy().isSourceAvailable("REF4")) {
		// The array has four slots if REF4 exists, otherwise two. Slots left unmatched by a name
		// containing "REF" stay null.
		sourceArray = new String[4];		
	} else {
		sourceArray = new String[2];
	}
	String sourceElement = "";
	int k = 0;
	for (int i=0; i<sourceArrayType.length; i++) {	
		sourceElement = (String)sourceArrayType[i];
		if (k < sourceArray.length) {
			if (sourceElement.toUpperCase().indexOf("REF") > -1) {	
				sourceArray[k] = sourceElement;	
				k++;	
			}
		}
	}	
	return sourceArray;	
}
/**
 * Return the cached value at the given index, clamped to the cache bounds.
 */
public double getValueAtIndex(int anIndex) {
	
	int localIndex = anIndex;
	
	if (anIndex < 0) {
		localIndex = 0;
	} else if (getData().length - 1 < anIndex) {
		localIndex = getData().length - 1;
	}
	return getData()[localIndex];
}
/**
 * Returns the valueSource.
 * @return ResultProvider
 */
protected ResultProvider getValueSource() {
	
	if (fieldValueSource == null) {	//Source not yet chosen!
		 updateValueSource();
	}
	
	return fieldValueSource;
}
/**
 * Answer the value units from the valueSource.
 */
 
public String getValueUnits() {

    return getValueSource().getValueUnits();
}
/**
 * Returns the scalar.
 * @return VerticalScalingStrategy
 * @cgen local_method
 */
public VerticalScalingStrategy getVerticalScaler() {
	return fieldScalingStrategy;
}
/**
 * Returns the vertical system proxy, looking it up on first use.
 * @return VerticalSystemInterface
 */
public final VerticalSystemInterface getVerticalSystemProxy() {
     if (verticalSystemProxy == null) 
 		verticalSystemProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
    return verticalSystemProxy;
}
/**
 * Answer the Wm from scalar.
 */
protected ShortWaveform getWaveform() {
	return getVerticalScaler().getScaledWaveform();
}
/**
 * Common initialization.
 * @cgen local_method
 */
protected void initialize(int aLength) {
	StaticAllocatedShortWaveform aWfm;
	int minLength  = 500;
	
	//Create a new waveform for the profiler to work with and a new scalar.

	
	aWfm = new StaticAllocatedShortWaveform(Math.max(minLength, aLength));
	aWfm.setLength(minLength);
	
	// The scaler must exist before resetResultCache, which sizes the cache from getLength().
	setVerticalScaler(new VerticalScalingStrategy(this, aWfm));
	// The state must be set before setDestinationName, whose isActive() call reads it.
	basicSetState("Off");
	setDestinationName("Ref1");
	resetResultCache();

	firePropertyChange("profilerState", null, getState());
	firePropertyChange("profilerLength", null, new Integer(getLength()));

}
/**
 * Answer whether I am active or not.
 */
public boolean isActive() {
	return getState().equalsIgnoreCase("ON");
}
/**
 * Set the length of the Profiler in elements via its string form.
 * @cgen local_method
 */
public synchronized void newLength(int length) {
    newLength(new Integer(length).toString());
}
/**
 * Convert a string to an integer and if newer than the current value use the new value and fire off
 * a change event for the length!
 */

public synchronized void newLength(String length) {
    int newLength = getLengthFromString(length);
    
    if (newLength == 0) return;   //Input unusable
	
	setLength(newLength);
}
/**
 * Called when an acceptable new result is available, append value of the
 * new measurement. If value array is full,
 * discard the oldest value.
 * @cgen local_method
 */
 
protected void processResultChange(Double aNewValue) {

	double max = getMaxValue();
	double min = getMinValue();
	
	//Handle invalid value
	
	if (aNewValue == null) {
		// An invalid (null) result leaves the data and statistics untouched and skips the export.
		return;	
	}

	double newValue = aNewValue.doubleValue();
                  
	//This handles the case of the track/agent first being initialized!
	
	if ((getCurrentIndex() == 0) && (max < min)) {
	   setMaxValue(newValue);
	   setMinValue(newValue);
	}
	
	
	// Update Profile's min and max
	
	if (newValue > getMaxValue()) {
		setMaxValue(newValue);
	} else {
		if (newValue < getMinValue()) {		
	        setMinValue(newValue); 
		}
	}
	
	processValue(aNewValue); 
	exportWaveform();
				  	
} 
/**
 * Called when as set of measurement values is available, append the entire
 * set to the ResultProfiler.  If the value array is full,
 * discard the oldest values.  Only batch major feature that is useful is
 * fact that min & max come from total set as iterated on.
 * @cgen local_method
 */
 
protected void processResultsChange(Vector aSetOfValues) {
 
	if (aSetOfValues == null) {
		return;	
	}
    
	int dataCount = aSetOfValues.size();
	int availableRoom = getLength() - getCurrentIndex();
	int startIndex = 0;
	
	// See if there is enough room in the profile
	
	if ( availableRoom < dataCount ) {
		// The batch alone fills the profile, so keep only its newest getLength() values and
		// overwrite from slot 0. For example, length 500 and 600 values gives startIndex 100, and
		// values 100..599 are written.
		if (dataCount >= getLength()) {
            startIndex = dataCount - getLength();
            setCurrentIndex(0);
		}
		else {
			// Drop just enough of the oldest values. For example, length 500, index 400 and 150
			// new values discard 50 and leave the index at 350, so the batch ends exactly at 500.
			discardValues(getCurrentIndex() + dataCount - getLength());
		}
		
	}
	
	double max = getMaxValue();
	double min = getMinValue();

	// max < min is the "no data yet" marker set by resetResultCache. Seed a tiny ±5e-12 band
	// around the first value so the range is never zero-width.
	if ((max < min) && (dataCount > 0)) {
		max = ((Number) aSetOfValues.elementAt(0)).doubleValue();
		min = max - 0.000000000005;
		max += 0.000000000005;
	}
	
	int startInCache = getCurrentIndex();
	
	synchronized (this) {
		// Put all the results into the profile
		int ii = getCurrentIndex();
		// ii is also bounded by the cache size, so a batch can never write past the end of the
		// array.
		for (int jj = startIndex; jj < dataCount && ii < getData().length; ii++, jj++) {
			double nextValue = ((Number) aSetOfValues.elementAt(jj)).doubleValue();
			getData()[ii] = nextValue;
			if ( max < nextValue ) {
			    max = nextValue;
			} else if ( min > nextValue ) {
			    min = nextValue;
			}
		}
		
		setCurrentIndex(ii);
		setMaxValue(max);
		setMinValue(min);
	}
	
	   if (getCurrentIndex() > getLength()) {
		   setCurrentIndex(getLength());	   
	   }
	   
	   //Send scaling instruction to scaler
	
	   getVerticalScaler().scaleValuesBetween(startInCache, getCurrentIndex()-1);

	   exportWaveform();
        
}
/**
 * This common value processing method appends
 * value of the new measurement. If value array is full,
 * discard the oldest value.
 * @cgen local_method
 */
protected void processValue(Double aNewValue)  {
 
	// The buffer is full, so discard the oldest entry first. The new value then lands in the last
	// slot, getLength() - 1.
	if (getLength() == getCurrentIndex()) {
	       discardOldestValue();
	}
	
	double newValue = aNewValue.doubleValue();
	getData()[getCurrentIndex()] = newValue;
	
	getVerticalScaler().scaleValueAtIndex(getCurrentIndex());
	
	//Advance the enumeration
	
	setCurrentIndex(getCurrentIndex() + 1);

} 
/**
 * Deal with a value/statistical change.
 * Overridden in order to handle length requests.
 */
public void propertyChange (PropertyChangeEvent anEvt) {
	  
	String evtName = anEvt.getPropertyName();
	// Settings events are handled whether or not the profiler is active. Result events below are
	// processed only while active.
	if (evtName.equals("profilerDestination")) {
			String newDestination = RemoteVariableDispatcher.getDispatcher().toRefString((String) anEvt.getNewValue());
			if (newDestination != null) {
			    setDestinationName(newDestination);
			}
		return;	
	} else if (evtName.equals("profilerLength")) {
		if (anEvt.getNewValue() != null) {
            newLength((String) anEvt.getNewValue());
         }
		return;	
	} else if (evtName.equals("profilerState")) {
			String newOnOffState = RemoteVariableDispatcher.getDispatcher().toOnOffString((String) anEvt.getNewValue());
			if (newOnOffState != null) {
			    setState(newOnOffState);
			}
		return;	
	} else if ((evtName.equals("profiler") && (((String) anEvt.getNewValue()).equals("Reset")))){
        	resetProfile();
		return;	
	//Otherwise the event is from the result provider - check whether it is interesting!	
	} else if (isActive()) {
	    
		if (evtName.equals("result")) {	
		    processResultChange((Double) anEvt.getNewValue());		  		  
			// With old and new both null, PropertyChangeSupport always fires, so listeners refresh
			// even though no value is carried.
			firePropertyChange("result", null, null);
	        
		} else if (evtName.equals("results")) {
            // The event's own value is ignored; the batch is re-read from the value source.
            processResultsChange(getResults());
			firePropertyChange("results", null, null);
		} 
	    } 	
}
/**
 *  Recall the Profiler's setting string from a stream. If the first line read is not
 * a Result Profiler header, the Reader is reset to where it was.
 */

public void recallFromReader(BufferedReader aReader) {
	
	int index = 0;
	
	try {
	    // Marking allows a reset if this is not a Result Profiler block. The header line must fit
	    // in the 500-character read-ahead limit.
	    aReader.mark(500);
	} catch (IOException e) {
	    System.err.println("Failed to mark Reader in RsultProfiler recallFromReader \n");
	    return;	
	}
	String aLine;
	
	try {
	   aLine = aReader.readLine();
	} catch (IOException e) {
	    aLine = "";
	}
	if (aLine == null) aLine = "";
	index = aLine.indexOf("Result Profiler");                                             
	
	if (-1 == index) { 
		try {
			aReader.reset();
		} catch (IOException e) {
			System.err.println("ResultProfiler>>recallFromReader failed to reset Reader \n");
		} 
	} else {
		// Values are read in the order saveToStream writes them: destination, length, state.
		String aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		
		if (aValue.equals("invalid")) {
			aValue = "Ref1";
		} 
		setDestinationName(aValue); 

		aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
		Integer aLength = new Integer(aValue);
		// Unlike newLength, the recalled length is passed straight to setLength without snapping
		// to validRefLengths.
		setLength(aLength.intValue()); 
		
		aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
 		if (aValue.equals("invalid")) {
			aValue = "Off";
		}
		
		//This restore last read state
		
		setState(aValue);
		
	}
}
/**
 * Remove a client listener.
 */
public void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * Common outsider reset method.  This method should be called whenever it is
 * convenient to also reset any time basis for the data.  This method should
 * be extended by subClasses as needed, but they should call this version first.
 * This method DOES clear statistics of the values read.
 */
public void resetProfile(){
    
    resetResultCache();
    getVerticalScaler().reset();
    
	if (isActive()) {
		// The export and cursor update are done only while active. An inactive profiler just
		// clears its data.
		exportWaveform();
	    firePropertyChange("cursorPosition", null, null);				
	}
	    	    
}
/**
 * Reset the local data structure for new values.
 */
 
protected void resetResultCache() {	
   	int scalerLength = getLength();	
	
	double[] aResultCache = getData();
	int anIndex = 0;
	
	// The cache is reallocated only when its size differs from the scaler length, so after a reset
	// the two always match.
	if (aResultCache.length != scalerLength)  {   
 		aResultCache = new double[scalerLength];
 		setResultCache(aResultCache);
 	}
 	
 	for(anIndex = 0; anIndex < scalerLength; anIndex++) {
 	    // Every slot is filled with this far-out-of-range value, so unwritten entries are
 	    // distinguishable from real results.
 	    aResultCache[anIndex] = -1.0E19;
 	}
	
	setCurrentIndex(0);  //Set current index to the beginning of Results array.

	// min 1 above max -1 marks "no statistics yet". processResultChange, processResultsChange and
	// updateMinMaxResults all test for this inverted pair.
	setMinValue(1.0);		
	setMaxValue(-1.0);
}
/**
 *  Save the Profiler's setting string to a stream.
 */
 
public void saveToStream(DataOutputStream aStream) {
	String stateInfo = null;
	
	stateInfo = new StringBuffer("[Result Profiler]\r\n").append("Destination Name=").append(getDestinationName()).append("\r\n")
				   .append("Length=").append(getLength()).append("\r\n")
				   .append("State=").append(getState()).append("\r\n").toString();

	try {
		// writeBytes keeps only the low byte of each char. The text matches the layout of
		// defaultSettingString.
		aStream.writeBytes(stateInfo);

	} catch (IOException e) {
	
	}

}
/**
 * Sets the currentIndex.
 * @param aValue The currentIndex to set
 * @cgen local_method
 */
protected void setCurrentIndex(int aValue) {
	currentIndex = aValue;
}
/**
 * Change the name of the WFM that results are to be written to.  If the
 * profiler is currently maintaing waveforms, turn the old waveform off
 * and the new one on.  If you want to set the RefNDest property and make
 * SCPI generate a suitable event, call this method with a null arg. 
 */
public synchronized void setDestinationName(String aString)  {
    if (getVerticalSystemProxy().isSourceAvailable(aString)) {
    
    	String oldValue = destinationName;
    	WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
        destinationName = aString;
        
        if (isActive()) {
        	try {
        		// The switch is made on the scope only while active. An inactive profiler just
        		// records the new name.
        		aWfmProxy.turnOffSource(oldValue);
        		aWfmProxy.turnOnSource(destinationName);
      		} 
        	catch (SourceInvalidException anException) {
        	}
            ScopeProxyRegistry.getRegistry().getMenuSystemProxy().activateApplicationMenu();
        }
        firePropertyChange("profilerDestination", oldValue, destinationName);
	}else {
	    // The destination is unavailable, so the name is unchanged. Firing with a null old value
	    // still delivers the event, so listeners see the current name.
	    firePropertyChange("profilerDestination", null, destinationName);		
	}
}
/**
 * Primitively set the length of the Profiler in elements and update
 * the scaler, if it is different from current length!
 * 
 * @cgen local_method
 */
public synchronized void setLength(int length) {
	
	int oldValue;
	int newValue;
    
    //Don't do anything if lengths are the same, thanks.
    
    oldValue = getLength();
	if (oldValue != length) {
		// The scaler may not accept the requested length exactly, so the actual result is re-read
		// and compared.
		getVerticalScaler().setDataLength(length);
		newValue = getLength();

	    //If length has actually changed, reset and issue a property change
		
	    if (newValue != oldValue) {
		  //Reset the data being maintained by the track!
		
		  resetProfile();
		  // Fired only after resetProfile, so listeners see an already cleared profile of the new
		  // length.
		  firePropertyChange("profilerLength", new Integer(oldValue), new Integer(newValue));
		}
	}
}
/**
 * Updates the maxValue.
 * This method does NOT transmit a propertychange!
 * @cgen local_method */
protected void setMaxValue(double aValue) {
	maxValue = aValue;
}
/**
 * Updates the minValue.
 * This method does NOT transmit a propertychange!
 */
protected void setMinValue(double aValue) {
	minValue = aValue;
}
/**
 * Sets the resultCache.
 * @param newResultCache The resultCache to set
 */
void setResultCache(double[] newResultCache) {
	resultCache = newResultCache;
}
/**
 * Change the state of the Profiler and append to, reset or stop accumalating values as
 * required by the new state!
 */
 
public void setState(String aString)  {
	String oldState = state;
	state = aString;
	
	//Establish / release link to result provider track
	
    if (!state.equals(oldState)) {
        if (isActive()) {
            activate();
        } else {
            deactivate();
        }	
		firePropertyChange("profilerState", oldState, state);
	}
        	
}
/**
 * Set up or shut down the value source and set new source if needed.
 */
protected void setValueSource(ResultProvider valueSource) {
	
	// Any change of source clears the history, since old values came from a different result.
	if (valueSource != getValueSource()) {
		resetProfile();
	}

	
	if (getValueSource() != null) {
		getValueSource().removePropertyChangeListener(this);
	}
	
	fieldValueSource = valueSource;
	
	// The listener is attached only while active; activate attaches it otherwise.
	if ((getValueSource() != null) && isActive()) {
		getValueSource().addPropertyChangeListener(this);
	}
	
}
/**
 * Sets the scalar.
 * @param anObj The scalar to set
 * @cgen local_method
 */
protected void setVerticalScaler(VerticalScalingStrategy anObj) {
	fieldScalingStrategy = anObj;
}
/**
 * Sets the vertical system proxy.
 * @param newVerticalSystemProxy tek.apps.dso.proxies.VerticalSystemInterface
 */
private final void setVerticalSystemProxy(VerticalSystemInterface newVerticalSystemProxy) {
	verticalSystemProxy = newVerticalSystemProxy;
}
/**
 * Submit property names managed by the ResultProfiler.
 */

public  Vector submitPropertyNames(){
	Vector myProps = new Vector();
	myProps.addElement("profilerDestination");	
	myProps.addElement("profilerLength");
	myProps.addElement("profilerState");
    myProps.addElement("profiler");
	return myProps;
}
/**
 * Turn off the display and update of the profiler destination.
 */
public synchronized void turnProfileWfmOff() {
	
	WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();

	aWfmProxy.turnOffSource(getDestinationName());
	ScopeProxyRegistry.getRegistry().getMenuSystemProxy().activateApplicationMenu();
}
/**
 * Turn on the display and update of the result wfm.
 */
public synchronized void turnProfileWfmOn() {
	
	WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
	try {
	   aWfmProxy.turnOnSource(getDestinationName());
	} catch (SourceInvalidException anException) {

	}
	
	ScopeProxyRegistry.getRegistry().getMenuSystemProxy().activateApplicationMenu();
}
protected void updateMinMaxResults() {

    double maxVal;
    double minVal;
    Vector newValues= getResults();   
      
	  // Only interested in valid results
	  
 	  if ( newValues.size() == 0 ) return;
 	
	  maxVal = getMaxValue();
	  minVal = getMinValue();

	synchronized (this) {
		// If we have no min/max values, take some special action
		  
	   if ( getMaxValue() <= getMinValue() )
 	   {
 		   double value = ((Double) newValues.elementAt(0)).doubleValue();
 		   
 		   minVal = value - 0.000000000005;
 		   maxVal = value + 0.000000000005;
 	   }
 
 	   // Update Profile's min and max
 	   for (int ii = 0; ii < newValues.size(); ii++ )
 	   {
 	 	double value = ((Double) newValues.elementAt(ii)).doubleValue();

 		maxVal = Math.max(maxVal, value);
 		minVal = Math.min(minVal, value);
 	    }

		setMaxValue(maxVal);
		setMinValue(minVal);
	}
	
}
/**
 * Update valueSource to choose the correct data source.  In subclasses
 * This may involve adding selection dialogs, etc.
 */
protected abstract void updateValueSource();
/**
 * Debug aid: imports the destination waveform and prints the first ten
 * exported and imported values side by side.
 */

public void validateExportedWfm() {
	
	//Create an import agent to read back the destination wfm
	
    ShortWaveform exportedWfm = getWaveform();
    ShortWaveform importedWfm = new ShortWaveform();
	

    int dataIndex = 0;
    String readoutLine;
    
    ScopeWaveformImporter	importAgent;
    
    importAgent = new ScopeWaveformImporter(importedWfm, getDestinationName());	
	importedWfm.setImportAgent(importAgent);
	
	try {
		ScopeProxyRegistry.getRegistry().getWaveformAccessProxy().importWaveformFor(importAgent);
	} catch (WaveformImportException anException) {
		System.err.println("TrackProfiler>>validateExportedWfm() failed on wfm import");
		return;
	}
	
 	// Only the first ten points are compared, so both waveforms need at least ten entries.
 	for (dataIndex=0; dataIndex < 10; dataIndex++) {
  	
  	   readoutLine = new StringBuffer("Index: ").append(dataIndex)
  		     .append(" exportedValue: ").append(exportedWfm.getData()[dataIndex]).toString();
  	   
       readoutLine =  readoutLine.concat(new StringBuffer(" importedValue: ")
		          .append(importedWfm.getData()[dataIndex]).append("\n").toString());  
 	       	  
       System.out.println(readoutLine);
  	   
   }
}

public String[] validLengths(int[] proposedLengths) {
    int i;
    int dataLength = getMaxLength();
    
    // proposedLengths must be ascending, because the scan stops at the first entry above the max
    // length. For example, max 5000 with {500,1000,2500,5000,15000} yields four strings.
    for(i = 0; (i < proposedLengths.length) && (proposedLengths[i] <= dataLength); i++){}

    String[] lengths = new String[i];
    
    for(int ii = 0; ii < i; ii++){
        lengths[ii] = new Integer(proposedLengths[ii]).toString();
    }
    
    return lengths;
}
}
