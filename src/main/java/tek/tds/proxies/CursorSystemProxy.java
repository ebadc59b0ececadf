package tek.tds.proxies;

import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.CursorSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.ScopeTraitMonitor;
import tek.apps.dso.proxies.Watchdog;
import tek.apps.dso.proxies.WatchdogDispatcher;
import tek.apps.dso.proxies.WfmpreSystemInterface;

/**
 * A proxy that encapsulates all the GPIB commands relating to the 
 * CURSOR command tree (such as reading cursor position and selecting
 * the cursor type).
 *
 */

public class CursorSystemProxy extends AbstractGpibProxy
		implements ScopeTraitMonitor, CursorSystemInterface {

	private Hashtable fieldWatchdogs = new Hashtable();
	private String fieldCurrentFunction = "";
	private Hashtable fieldCacheValues = new Hashtable();
	/**
	 * Hbar, vbar and paired selection share this one field, so selecting one bar type selects the
	 * same cursor for all. Any value other than exactly "CURSOR1" means cursor 2.
	 */
	private String fieldSelectedCursor = "CURSOR1";


	/**
	 * The watchdogs are only created here. Polling begins when addMonitorFor hands one to the
	 * dispatcher.
	 */
	public CursorSystemProxy(GpibDevice aDevice) {
		setDevice(aDevice);
		initializeWatchdogs();
	}


    public void addMonitorFor(String aTrait) {

		Watchdog aWd = (Watchdog)getWatchdogs().get(aTrait);
		
		// The 0.0 seed is stored only when no value is cached, so re-adding a trait keeps its last
		// value. A first reading of exactly 0.0 then fires no event.
		if (false == getCacheValues().containsKey(aTrait)) {
			getCacheValues().put(aTrait, new Double(0.0));
		}
		
		if (aWd == null) {
			System.err.println("CursorManager does not monitor trait: " + aTrait + "\n");
		}
    	else {
    		WatchdogDispatcher.getDispatcher().addWatchdog(aWd);	
    	}
	}



	/**
	 * Adds the specified property listener.
	 */
	public synchronized void addPropertyChangeListener(
		PropertyChangeListener listener) {
	
		propertyChange.addPropertyChangeListener(listener);
	}
	

    public void firePropertyChange(String propertyName,
    						Object oldValue,
    						Object newValue) {
		// Fire the property change
        propertyChange.firePropertyChange(propertyName, oldValue, newValue);

    }


   /**
    * Return the values that are being cached for property change events.
    */
    protected Hashtable getCacheValues() {
    
    	return fieldCacheValues;
    }


	/**
	 * Return a String for the current cursor function.
	 */
	protected String getCurrentFunction() {
		return fieldCurrentFunction;
	}

    
    public String getCursorSource() { 	
    	//
        // When querying the cursor source, the reply is the same as
        // the selected waveform, one of {REF1-4|CHx|MATHx]}
    	//
        String resp = getDevice().getReplyForQuery("CURSOR:SOURCE?");
        return resp;
    }


	/**
	 * Returns a String with the type of displayed cursors.
	 * When cursors are off, the cursor state reply is returned.
	 */
	public String getFunction() {
		String resp = "";
		
		resp = getDevice().getReplyForQuery("CURSOR:STATE?");

		// The state reply is matched exactly and case-sensitively. "OFF" or "0" is returned as the
		// function itself; any other reply triggers a second query for the function.
		if ( ! resp.equals("OFF") && ! resp.equals("0") ) {
	    	resp = getDevice().getReplyForQuery("CURSOR:FUNCTION?");
		}
		
		// This fires "cursor function" on every call, whether or not the value differs from the
		// previous one.
		setCurrentFunction(resp);
		
		return resp;
	}


    public double getHbarsPosition1() {
        // new Double throws NumberFormatException when the reply is not numeric. The other numeric
        // getters behave the same way.
        String resp = getDevice().getReplyForQuery("CURSOR:HBARS:POSITION1?");
        Double position = new Double(resp);
        return position.doubleValue();
    }


	public double getHbarsPosition1AsPercent() {
		return getHPositionAsPercentage(getHbarsPosition1());
	}



	public double getHbarsPosition2() {
        String resp = getDevice().getReplyForQuery("CURSOR:HBARS:POSITION2?");
        Double reclength = new Double(resp);
        return reclength.doubleValue();
    }


	public double getHbarsPosition2AsPercent() {
		return getHPositionAsPercentage(getHbarsPosition2());
	}


	/**
	 * Returns a String with the units for Horizontal cursors.
	 */
	public String getHbarsUnits() {
		String resp = getDevice().getReplyForQuery("CURSOR:HBARS:UNITS?");
		return resp;
	}

   /**
	* Return the vertical position in units for the specified 
	* percent position.
	*/
	protected double getHPercentAsPosition(double aCursorPercent) {
		// This is the inverse of getHPositionAsPercentage. Both methods must apply the same range
		// rule, or a percent-to-units-to-percent round trip will not return the starting value.
		double yRange = 0.0;
		double offset = 0.0;
		double yincr = 0.0;
		double aPosition = 0.0;

		String aWfm = getCursorSource();
		WfmpreSystemInterface aWfmpreProxy = ScopeProxyRegistry.getRegistry().getWfmpreSystemProxy();
		
        yincr = aWfmpreProxy.getYmult(aWfm);
        offset = aWfmpreProxy.getYoff(aWfm);
 		yRange = aWfmpreProxy.getBit_nr(aWfm);
        
 		// The scope assumes that the screen range is either 
 		//		256 or 8 divisions
        
        if (yRange > 8) {
        	yRange = 25 * 2048;
        }
        else { // yRange == 8
        	yRange = 25 * 8;
        }
 		 
		// Example with range 200, Ymult 0.04 and Yoff 0: 200 * (62.5 - 50) / 100 = 25, then 25 - 0
		// = 25, and 25 * 0.04 = 1.0. Fifty percent always maps to -Yoff * Ymult.
		aPosition = yRange * (aCursorPercent - 50.0)/100.0;
		aPosition = aPosition - offset;
		aPosition = aPosition * yincr;
		
		return aPosition;
	}




   /**
	* Return the vertical position in percent for the specified
	* position in units (volts or dB). 
	*/
	protected double getHPositionAsPercentage(double aPosition) {
		double yRange = 0.0;
		double offset = 0.0;
		double yincr = 0.0;
		double cursorPos = 0.0;

		String aWfm = getCursorSource();
		WfmpreSystemInterface aWfmpreProxy = ScopeProxyRegistry.getRegistry().getWfmpreSystemProxy();
		
        yincr = aWfmpreProxy.getYmult(aWfm);
        offset = aWfmpreProxy.getYoff(aWfm);
        yRange = aWfmpreProxy.getBit_nr(aWfm);
        
 		// The scope assumes that the screen range is either 
 		//		256 or 8 divisions
        
        if (yRange > 8) {
        	// Any Bit_nr above 8 gives a range of 51200. A Bit_nr of 8 or anything below it gives
        	// 200.
        	yRange = 25 * 2048;
        }
        else { // yRange == 8
        	yRange = 25 * 8;
        }
         
        cursorPos = aPosition;
        cursorPos = cursorPos / yincr;	
		cursorPos = cursorPos + offset;
		
		// Example with range 200, Ymult 0.04 and Yoff 0: 1.0 / 0.04 = 25, and 50 + 100 * 25 / 200
		// = 62.5 percent. A Ymult of 0 yields an infinite or NaN result, not an exception.
		return (50 + 100.0 * cursorPos / yRange);
	}




	public double getPairedHPos1() {
        String resp = getDevice().getReplyForQuery("CURSOR:PAIRED:HPOS1?");
        Double dresp = new Double(resp);
        return dresp.doubleValue();
	}


	public double getPairedHPos2() {
        String resp = getDevice().getReplyForQuery("CURSOR:PAIRED:HPOS2?");
        Double dresp = new Double(resp);
        return dresp.doubleValue();
	}


	public double getPairedPosition1() {
        String resp = getDevice().getReplyForQuery("CURSOR:PAIRED:POSITION1?");
        Double reclength = new Double(resp);
        return reclength.doubleValue();
    }


	public double getPairedPosition1AsPercent() {
		return getHPositionAsPercentage(getPairedPosition1());
	}



	public double getPairedPosition2() {
        String resp = getDevice().getReplyForQuery("CURSOR:PAIRED:POSITION2?");
        Double reclength = new Double(resp);
        return reclength.doubleValue();
    }


	public double getPairedPosition2AsPercent() {
		return getHPositionAsPercentage(getPairedPosition2());
	}


	/**
	 * Returns a String with the units for the paired cursors.
	 */
	public String getPairedUnits() {
		String resp = getDevice().getReplyForQuery("CURSOR:PAIRED:UNITS?");
		return resp;
	}


	public double getPairedVDelta() {
        String resp = getDevice().getReplyForQuery("CURSOR:PAIRED:VDELTA?");
        Double dresp = new Double(resp);
        return dresp.doubleValue();
	}


    /**
	 * Return a string for the selected horizontal bar {CURSOR1 | CURSOR2 }.
     */
    public String getSelectedHbar() {
    	return fieldSelectedCursor;
    }


    /**
	 * Return the vertical position in units
	 * of the currently selected Hbar.
    */
    public double getSelectedHbarsPosition() {
    	double aPosition = 0.0;
    	
    	// Any selection other than "CURSOR1", including one set through the vbar or paired setter,
    	// reads cursor 2.
    	if (getSelectedHbar().equals("CURSOR1")) {
    		aPosition = getHbarsPosition1();
    	}
    	else {
    		aPosition = getHbarsPosition2();
    	}
    	return aPosition;
    }


	public double getSelectedHbarsPositionAsPercent() {
		return getHPositionAsPercentage(getSelectedHbarsPosition());
	}


	public String getSelectedPaired() {
		return fieldSelectedCursor;
	}
	
	
	public double getSelectedPairedPosition() {
		double aPosition = 0.0;
		
    	if (getSelectedPaired().equals("CURSOR1")) {
    		aPosition = getPairedPosition1();
    	}
    	else {
    		aPosition = getPairedPosition2();
    	}
    	return aPosition;
	}
	
	 /**
	 * Return a string for the selected vertical bar {CURSOR1 | CURSOR2 }.
     */
    public String getSelectedVbar() {
    
    	return fieldSelectedCursor;
    }


    /**
	 * Return the horizontal position in seconds
	 * of the currently selected Vbar.
    */
    public double getSelectedVbarsPosition() {
    	
    	double aPosition = 0.0;
    	
    	if (getSelectedVbar().equals("CURSOR1")) {
    		aPosition = getVbarsPosition1();
    	}
    	else {
    		aPosition = getVbarsPosition2();
    	}
    	return aPosition;
    }



	/**
	 * Return the horizontal position in percent for the currently selected Vbar.
	*/
	public double getSelectedVbarsPositionAsPercent() {
		
		double aPosition = 0.0;
		
    	if (getSelectedVbar().equals("CURSOR1")) {
    		aPosition = getVbarsPosition1AsPercent();
    	}
    	else {
    		aPosition = getVbarsPosition2AsPercent();
    	}
    	return aPosition; 
	}
	
	
public double getVbarsPosition1() {
    String resp = getDevice().getReplyForQuery("CURSOR:VBARS:POSITION1?");
    return Double.parseDouble(resp);
}



	public double getVbarsPosition1AsPercent() {
	
		return getVPositionAsPercentage(getVbarsPosition1());
	}
    

public double getVbarsPosition2() {
    String resp = getDevice().getReplyForQuery("CURSOR:VBARS:POSITION2?");
    return Double.parseDouble(resp);
}


	public double getVbarsPosition2AsPercent() {
	
		return getVPositionAsPercentage(getVbarsPosition2());
	}



	/**
	 * Returns a String with the units for Vertical cursors.
	 */
	public String getVbarsUnits() {
		String resp = getDevice().getReplyForQuery("CURSOR:VBARS:UNITS?");
		return resp;
	}



   /**
	* Return the horizontal position in seconds for the specified 
	* percent position.
	*/
	protected double getVPercentAsPosition(double aPercentage) {
	
		String aWfm = getCursorSource();
		WfmpreSystemInterface aWfmpreProxy = ScopeProxyRegistry.getRegistry().getWfmpreSystemProxy();
		// Xincr and Pt_off are read from the Wfmpre proxy's current source. So the source is
		// switched to the cursor source only when they differ (ignoring case), and it is switched
		// back after the reads.
		String oldSource = aWfmpreProxy.getSource();

		if (!aWfm.equalsIgnoreCase(oldSource)) {
			aWfmpreProxy.setSource(aWfm);
		}

        double xincr = aWfmpreProxy.getXincr();
		int start = aWfmpreProxy.getDataStart();
		// Pt_off is read with data start at 1, so the trigger position is counted from the first
		// point of the record rather than from the caller's start point.
		aWfmpreProxy.setDataStart(1);	// Full waveform data start point
		double triggerPos = aWfmpreProxy.getPt_off();
		aWfmpreProxy.setDataStart(start);	// Restore the previous data start point
		double recordLength = aWfmpreProxy.getRecordLength(aWfm);

		if (!aWfm.equalsIgnoreCase(oldSource)) {
			aWfmpreProxy.setSource(oldSource);
		}
		
		// Example with 10 percent, record length 1000, Pt_off 500 and Xincr 1e-6: 100 points, then
		// (100 - 500) * 1e-6 = -0.0004 s. Negative results lie before the trigger, and percentages
		// outside 0 to 100 are passed through.
		double cursorPos = aPercentage * recordLength / 100.0;
		cursorPos = (cursorPos - triggerPos) * xincr;
		
		return cursorPos;
	}



   /**
	* Return the horizontal position in percent for the specified
	* position in units (seconds). 
	*/
	protected double getVPositionAsPercentage(double aPosition) {

		String aWfm = getCursorSource();
		WfmpreSystemInterface aWfmpreProxy = ScopeProxyRegistry.getRegistry().getWfmpreSystemProxy();
		String oldSource = aWfmpreProxy.getSource();

		if (!aWfm.equalsIgnoreCase(oldSource)) {
			aWfmpreProxy.setSource(aWfm);
		}

        double xincr = aWfmpreProxy.getXincr();

		int start = aWfmpreProxy.getDataStart();			
        aWfmpreProxy.setDataStart(1);	// Full waveform data start point
		double triggerPos = aWfmpreProxy.getPt_off();
        aWfmpreProxy.setDataStart(start);	// Restore the previous data start point
        
		double recordLength = aWfmpreProxy.getRecordLength(aWfm);

		if (!aWfm.equalsIgnoreCase(oldSource)) {
			aWfmpreProxy.setSource(oldSource);
		}

		// This is the inverse of getVPercentAsPosition. With the same numbers, 500 + (-0.0004 /
		// 1e-6) = 100, and 100 * 100 / 1000 = 10 percent. A record length of 0 gives an infinite
		// or NaN result.
		double cursorPos = triggerPos + aPosition/xincr;
		cursorPos = 100.0 * cursorPos / recordLength;
		
		return cursorPos;
	}



	protected Hashtable getWatchdogs() {
	
		return fieldWatchdogs;
	}




	/**
	 * Create the watchdogs for the monitored traits.
	 */
	protected void initializeWatchdogs() {

    	// These trait names must match exactly the strings tested in updateScopeTrait. A name not
    	// listed here is only reported on stderr by addMonitorFor and removeMonitorFor.
    	getWatchdogs().put("vbar1 position", new Watchdog("vbar1 position", this));
    	getWatchdogs().put("vbar2 position", new Watchdog("vbar2 position", this));
    	getWatchdogs().put("selected vbar position", new Watchdog("selected vbar position", this));
    	getWatchdogs().put("cursor function", new Watchdog("cursor function", this));
	}
	
	
	
    public void removeMonitorFor(String aTrait) {
    
		Watchdog aWd = (Watchdog)getWatchdogs().get(aTrait);
		if (aWd == null) {
			System.err.println("CursorManager does not monitor trait: " + aTrait + "\n");
		}
    	else {
    		// The cache entry is dropped, so a later addMonitorFor seeds it again with 0.0 and the
    		// first changed reading fires anew.
    		getCacheValues().remove(aTrait);
    		WatchdogDispatcher.getDispatcher().removeWatchdog(aWd);	
    	}
    }

    
    /**
     * Removes the specified property.
     */   
	public synchronized void removePropertyChangeListener(
		PropertyChangeListener listener) {
        
        propertyChange.removePropertyChangeListener(listener);
	}
	
	
	
	/**
	 * Set the current cursor function.
	 */
	protected void setCurrentFunction(String aValue) {
	
		String oldValue = getCurrentFunction();
		fieldCurrentFunction = aValue;
		
		firePropertyChange("cursor function", oldValue, aValue);
	}
	
    
    public void setCursorSource(String source) {
    	
        getDevice().send("CURSOR:SOURCE " + source);
    }


	/**
	 * Selects the type of displayed cursors.
	 * Accepted parameters are: 
	 *    {VBARS|HBARS|PAIRED|OFF}
	 */
	public void setFunction(String aMode) {

		// Only the exact string "OFF" turns the cursors off, by sending STATE alone. Every other
		// mode sends FUNCTION first and then STATE ON.
		if (aMode.equals("OFF")) {
			getDevice().send("CURSOR:STATE " + aMode);
		}
		else {
			getDevice().send("CURSOR:FUNCTION " + aMode);
			getDevice().send("CURSOR:STATE ON");
		}
	}


    public void setHbarsPosition1(double position1) {
        // The double is appended in Java's default form, so small values go out in exponent
        // notation such as 1.0E-4.
        getDevice().send("CURSOR:HBARS:POSITION1 " + position1);
    }


	public void setHbarsPosition1AsPercent(double positionPct) {
		getDevice().send("CURSOR:HBARS:POSITION1 " + getHPercentAsPosition(positionPct));
	}



	public void setHbarsPosition2(double position2) {
        getDevice().send("CURSOR:HBARS:POSITION2 " + position2);
    }


	public void setHbarsPosition2AsPercent(double positionPct) {
		getDevice().send("CURSOR:HBARS:POSITION2 " + getHPercentAsPosition(positionPct));
	}



	/**
	 * Set the position of cursor #1 to the specified horizontal position
	 * in seconds, measured from the trigger along the horizontal axis. 
	 */
	public void setPairedPosition1(double position) {
		getDevice().send("CURSOR:PAIRED:POSITION1 " + position);
	}


	/**
	 * Set the position of the specified cursor to a position
	 * a certain percent from the left of the screen, along the horizontal
	 * (time) axis. Positioned in horizontal position.
	 * Allow percentages less than 0 or greater than 100 so that cursor can be
	 * off screen.
	 */
	public void setPairedPosition1AsPercent(double positionPct) {
		getDevice().send("CURSOR:PAIRED:POSITION1 " + getVPercentAsPosition(positionPct));
	}



	/**
	 * Set the position of cursor #2 to the specified horizontal position
	 * in seconds, measured from the trigger along the horizontal axis. 
	 */
	public void setPairedPosition2(double position) {
		getDevice().send("CURSOR:PAIRED:POSITION2 " + position);
	}


	/**
	 * Set the position of the specified cursor to a position
	 * a certain percent from the left of the screen, along the horizontal
	 * (time) axis. Positioned in horizontal position.
	 * Allow percentages less than 0 or greater than 100 so that cursor can be
	 * off screen.
	 */
	public void setPairedPosition2AsPercent(double positionPct) {
		getDevice().send("CURSOR:PAIRED:POSITION2 " + getVPercentAsPosition(positionPct));
	}




	/**
	 * Set the currently selected horizontal bar {CURSOR1 | CURSOR2 }.
	 */
	public void setSelectedHbar(String selectedOne) {
	
		fieldSelectedCursor = selectedOne;
	}


 /**
 	* Set the vertical position of the currently selected hbar
 	* in units, measured along the vertical axis. 
 	*/
	public void setSelectedHbarsPosition(double position) {
	
		if (getSelectedHbar().equals("CURSOR1")) {
			setHbarsPosition1(position);
		}
		else {
			setHbarsPosition2(position);
		}
	}


    /**
     * Set the currently selected horizontal bar to the specified position.
	 * The position is specified as a percent of the vertical screen
	 * range, with 50 percent at the center.
	*/
	public void setSelectedHbarsPositionAsPercent(double positionPct) {
	
		// This reads the vbar selection, which is the same field as the hbar selection, so it
		// picks the same cursor.
		if (getSelectedVbar().equals("CURSOR1")) {
			setHbarsPosition1(getHPercentAsPosition(positionPct));
		}
		else {
			setHbarsPosition2(getHPercentAsPosition(positionPct));
		}
	}
 	
 	
	/**
	 * Set the currently selected vertical bar {CURSOR1 | CURSOR2 }.
	 */
	public void setSelectedVbar(String selectedOne) {
	
		fieldSelectedCursor = selectedOne;
	}
	
 	/**
 	* Set the horizontal position of the currently selected vbar
 	* in seconds, measured from the trigger along the horizontal axis. 
 	*/
	public void setSelectedVbarsPosition(double position) {

		if (getSelectedVbar().equals("CURSOR1")) {
			setVbarsPosition1(position);
		}
		else {
			setVbarsPosition2(position);
		}

	}
 	
 	
    
	/**
	 * Set the currently selected vertical bar to a position
	 * a certain percent from the left of the screen, along the horizontal
	 * (time) axis. 
	 * Allow percentages less than 0 or greater than 100 so that cursor can be
	 * off screen.
	 */
	public void setSelectedVbarsPositionAsPercent(double positionPct) {
	
		if (getSelectedVbar().equals("CURSOR1")) {
			setVbarsPosition1(getVPercentAsPosition(positionPct));
		}
		else {
			setVbarsPosition2(getVPercentAsPosition(positionPct));
		}
	}
	
	
	/**
	 * Set the horizontal position of cursor #1
	 * in seconds, measured from the trigger along the horizontal axis. 
	 */
	public void setVbarsPosition1(double position) {
		getDevice().send("CURSOR:VBARS:POSITION1 " + position);
	}


	/**
	 * Set the position of the specified cursor to a position
	 * a certain percent from the left of the screen, along the horizontal
	 * (time) axis. 
	 * Allow percentages less than 0 or greater than 100 so that cursor can be
	 * off screen.
	 */
	public void setVbarsPosition1AsPercent(double positionPct) {
		setVbarsPosition1(getVPercentAsPosition(positionPct));
	}


	public void setVbarsPosition2(double position) {
		getDevice().send("CURSOR:VBARS:POSITION2 " + position);
	}


	public void setVbarsPosition2AsPercent(double positionPct) {
		setVbarsPosition2(getVPercentAsPosition(positionPct));
	}

	

	/**
	 * Update a watchdog trait if it has changed.
	 * If a change occurs, fire the corresponding
	 * cursor changed event.
	 */
	public void updateScopeTrait(String aString) {

		if (aString.equals("vbar1 position")) {
		
			Double aPosition = new Double(getVbarsPosition1());
			// A missing cache entry (null) never equals a Double, so the first poll of an unseeded
			// trait always fires. Double.equals compares bit patterns, so 0.0 and -0.0 count as a
			// change while NaN matches NaN. The event fires before the cache is updated, and the
			// old value is always null.
			if (false == aPosition.equals(getCacheValues().get(aString))) {
				firePropertyChange("vbar1 position", null, aPosition);
				getCacheValues().put(aString, aPosition);
			}
			
			return;
		}

		if (aString.equals("vbar2 position")) {
		
			Double aPosition = new Double(getVbarsPosition2());
			if (false == aPosition.equals(getCacheValues().get(aString))) {
				firePropertyChange("vbar2 position", null, aPosition);
				getCacheValues().put(aString, aPosition);
			}
			
			return;
		}
		
		if (aString.equals("selected vbar position")) {
		
			Double aPosition = new Double(getSelectedVbarsPosition());
			if (false == aPosition.equals(getCacheValues().get(aString))) {
				firePropertyChange("selected vbar position", null, aPosition);
				getCacheValues().put(aString, aPosition);
			}
			
			return;
		}
		
		
		if (aString.equals("cursor function")) {
		
			// No cache check here, because getFunction fires "cursor function" through
			// setCurrentFunction on every poll, even when the function has not changed.
			getFunction();
			return;
		}
	}
	
	

	public void verifyProxyCommands() {
		
		System.out.println("Begin CursorSystemProxy verification");

		ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
	    registry.getScopeSystemProxy().setVerbose(false);

		// This replaces the watchdog table entries with new Watchdog instances.
		initializeWatchdogs();

		String aReply;
		double aDouble;

		setFunction("VBARS");
		// Waits 2 s after a function change before querying. Any interruption is ignored.
		try {Thread.sleep(2000);} catch (Exception e) {}
		aReply = getFunction();
			printStringComparisonResultFor("CurrentFunction", "VBARS", aReply);
		
		aReply = getFunction();
			printStringComparisonResultFor("CurrentFunction", "VBARS", aReply);

		setSelectedVbar("CURSOR1");
		aReply = getSelectedVbar();
			printStringComparisonResultFor("SelectedVbar", "CURSOR1", aReply);
		
		// This is a round trip: it sets a percent, reads the position in units, writes the same
		// units back, and rereads it as a percent, which must match 10 within 0.01.
		setSelectedVbarsPositionAsPercent(10.0);
		aDouble = getSelectedVbarsPosition();
		setSelectedVbarsPosition(aDouble);
		aDouble = getSelectedVbarsPositionAsPercent();
		printDoubleComparisonResultFor("VbarsPositionAsPercent", 10.0, aDouble, 0.01);

		setFunction("HBARS");
		setSelectedVbar("CURSOR2");
		aReply = getSelectedVbar();
			printStringComparisonResultFor("SelectedVbar", "CURSOR2", aReply);

		setSelectedVbarsPositionAsPercent(10.0);
		aDouble = getSelectedVbarsPosition();
		setSelectedVbarsPosition(aDouble);
		aDouble = getSelectedVbarsPositionAsPercent();
		printDoubleComparisonResultFor("VbarsPositionAsPercent", 10.0, aDouble, 0.01);





		setFunction("HBARS");
		try {Thread.sleep(2000);} catch (Exception e) {}
		
		
		setSelectedHbar("CURSOR1");
		aReply = getSelectedHbar();
			printStringComparisonResultFor("SelectedHbar", "CURSOR1", aReply);
		
		// This is the same round trip on the vertical axis, where 56 percent is 6 percent above
		// the centre.
		setSelectedHbarsPositionAsPercent(56.0);
		aDouble = getSelectedHbarsPosition();
		setSelectedHbarsPosition(aDouble);
		aDouble = getSelectedHbarsPositionAsPercent();
		printDoubleComparisonResultFor("HbarsPositionAsPercent", 56.0, aDouble, 0.01);


		setSelectedHbar("CURSOR2");
		aReply = getSelectedHbar();
			printStringComparisonResultFor("SelectedHbar", "CURSOR2", aReply);
		
		setSelectedHbarsPositionAsPercent(56.0);
		aDouble = getSelectedHbarsPosition();
		setSelectedHbarsPosition(aDouble);
		aDouble = getSelectedHbarsPositionAsPercent();
		printDoubleComparisonResultFor("HbarsPositionAsPercent", 56.0, aDouble, 0.01);



		setFunction("PAIRED");
		try {Thread.sleep(2000);} catch (Exception e) {}
		setFunction("OFF");
		
		System.out.println("CursorSystemProxy verification complete\n");
	}



}
