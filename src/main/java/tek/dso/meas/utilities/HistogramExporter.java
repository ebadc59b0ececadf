package tek.dso.meas.utilities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import tek.api.tds.waveform.ScopeWaveformExporter;
import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.WaveformExportException;
import tek.apps.dso.proxies.CursorSystemInterface;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.SourceInvalidException;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.apps.dso.proxies.WaveformAccessInterface;
import tek.apps.dso.proxies.ZoomSystemInterface;
import tek.util.DataProvider;
import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;
import tek.util.SaveRecallDispatcher;
import tek.util.SaveRecallObject;
import tek.util.ScaleByPeakValue;
import tek.util.VerticalScalingStrategy;

/**
 * Rebins the data of an <code>AutoscalingHistogram</code> and exports
 * it as a waveform to a destination reference.
 */

public class HistogramExporter 
    implements Programmable, DataProvider, SaveRecallObject
{
    /**
     * Support for property change events.
     */

    protected transient PropertyChangeSupport propertyChange;
    
    /**
     * The name of the destination waveform.
     */

    private String fieldDestinationName;
    
    /**
     * The state of the Histogram, On or Off.
     */

    private String fieldState = "Off";
    
    /**
     * The <code>HistogramExporter</code>'s vertical axis type.  Valid settings
     * include "Linear" and "Log".
     */

    private String fieldVerticalAxis;

    /**
     * The <code>HistogramExporter</code>'s vertical scaling method.  Valid settings
     * include "Auto" and "User".
     */

    private String fieldVerticalScale;
    
    /**
     * This field manages the actual operation used to scale the exported data.
     */

    private VerticalScalingStrategy fieldScalingStrategy;

    /**
     * The number of bins that collect data.
     */

    private int fieldBinCount = 2500;
    
    /**
     * The 'center' of the collected data.  This value is given in the units 
     * associated with the vertical axis of the Histogram's source.
     */

    private double fieldCenter = 0.5;
    
    /**
     * The 'span' of the collected data.  The 'span' of the collected data is the 
     * peak-to-peak range of the data.  The span is stored in units associated with the
     * vertical units of source.
     */

    private double fieldSpan = 1.0;
    
    /**
     * The Histogram pixel array that the histogram data is (re)binned/decimated to
     * in order to get a result corresponding to the current DisplayResolution
     */
    protected int histoForExportArraySize = 500;
    protected double[] histoArrayForExport = new double[histoForExportArraySize];
    
    /**
     * Flag signalling that <code>reset</code> has occurred and 
     * that waveform memory needs to be erased.
     */

    private boolean resetState = false;

    /**
     * The fine-res AutoscalingHistogram that this HistogramExporter is based on/gets data from
     */
    protected AutoscalingHistogram parentHisto;

    /**
     * The DisplayResolution of the Histogram, can be High, Medium or Low
     */
    private String fieldDisplayResolution = "Medium";

    /**
     * The currently selected HistoAccum Bin Index 
     */
    private int fieldSelectedIndex = 0;
	
       

    /**
     * Initializes the client.
     */

    public HistogramExporter(AutoscalingHistogram aModelObject)
    {
        super();
		
		parentHisto = aModelObject;
		parentHisto.addPropertyChangeListener(this);
		
        initialize();
    }
    
    /**
     * Activates the exporter.
     */

    protected void activate()
    {
		updateExportHistogram();
		exportHistogramWaveform();
		turnHistWfmOn();
		// the Exporter needs to have CursorSystem notifiy it
		// whenever the cursor function changes, so we can
		// keep our selected value in synch with the
		// cursor position

		CursorSystemInterface cursorProxy = ScopeProxyRegistry.getRegistry().getCursorSystemProxy();
		cursorProxy.addMonitorFor("cursor function");
		cursorProxy.addMonitorFor("selected vbar position");
		cursorProxy.addPropertyChangeListener(this);
    }
    
    /* (non-Javadoc)
     * @see java.beans.PropertyChangeSupport#addPropertyChangeListener(java.beans.PropertyChangeListener)
     */

    public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
    {
        getPropertyChange().addPropertyChangeListener(listener);
    }

	/**
	 * ask the proxies to set the zoom and on a particular waveform
	 */
	
	protected void adjustDestinationZoomFactors() {
		HorizontalSystemInterface horizProxy = ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
		ZoomSystemInterface zoomProxy = ScopeProxyRegistry.getRegistry().getZoomSystemProxy();
	
		horizProxy.setPosition(50);
		zoomProxy.setVerticalScale(1.0);
		
		if ( ! zoomProxy.getHorizontalLock().equals("ALL") ) {
			String zoomState = zoomProxy.getState();
			if ( ! zoomState.equals("ON") ) {
				zoomProxy.setState("ON");
			}
			zoomProxy.setHorizontalScale(.5);
			zoomProxy.setHorizontalPosition(50);
			if ( ! zoomState.equals("ON") ) {
				zoomProxy.setState(zoomState);
			}
		}
	}
    /**
     * Deactivates the exporter.
     */

    protected void deactivate()
    {
		CursorSystemInterface cursorProxy = ScopeProxyRegistry.getRegistry().getCursorSystemProxy();
		cursorProxy.removeMonitorFor("cursor function");
		cursorProxy.removeMonitorFor("selected vbar position");
		cursorProxy.removePropertyChangeListener(this);
		
		turnHistWfmOff();
    }
        
    /**
     * Answers the default settings as a String for use in saving to a File.
     */

    public String defaultSettingString()
    {
        String stateInfo = "[Histogram Exporter]\r\n" +
                "Target=Ref2\r\n" +
				"Display Resolution=Medium\r\n" +
                "Vertical Axis=Linear\r\n" +
                "Center=0.5\r\n" +
                "Span=1.0\r\n" +
                "State=Off\r\n";
                
        return stateInfo;
    }
    
    /**
     * Export the histogram results as a waveform.
     * 
     * The histogram results are first scaled by the scaling strategy
     * before being exported to the destination.
     */

    public void exportHistogramWaveform()
    {
		ShortWaveform aWfm = getScalingStrategy().getScaledWaveform();
		
		int aWfmLength = aWfm.getLength();
        aWfm.setHorizontalScale( getParentHisto().getBaseSpan() / aWfmLength);
        aWfm.setHorizontalOffset(getParentHisto().getBaseCenter() - getParentHisto().getBaseSpan()/ 2.0);
        aWfm.setPointFormat("ENV");
        
		for ( int n = 0; n < aWfmLength; n++ ) {
			aWfm.data[n] = 0;
		}
        getScalingStrategy().scaleValuesBetween(0, 500);
        aWfm.setVerticalUnits(getValueUnits());
        aWfm.setHorizontalUnits(getParentHisto().getValueUnits());
		
        ScopeWaveformExporter anExporter = new ScopeWaveformExporter(getScalingStrategy().getScaledWaveform(), getDestinationName());
        try {
            anExporter.exportWaveform();
        }
        catch (WaveformExportException e) {
            System.err.println("Failed to export histogram");
        }
    
        firePropertyChange("exportedWaveform", null, null);
    }
    
    /**
     * Pass initiated events to the client property change listeners
     * of this HistogramExporter.
     * 
     * @param propertyName the name of the property that changed
     * @param oldValue the old value of the property
     * @param newValue the new value of the property
     */

    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
    {
        getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
    }
    
    /**
     * Answers the bin count.
     * 
     * @return int
     */

    public int getBinCount()
    {
        return fieldBinCount;
    }
    
    /**
     * Answers the histogram 'center'.  The 'center' is the 
     * center of the peak-to-peak range of the data and 
     * is returned in units that are defined by the Histogram's
     * source waveform.
     * 
     * @return double
     */

    public double getCenter()
    {
        return fieldCenter;
    }
    
    /**
     * Answers the data for exporting
     * 
     * @return double[]
     */

    public double[] getData()
    {
        return histoArrayForExport;
    }
    
    /**
     * Answers the name of the destination waveform.
     * 
     * @return java.lang.String
     */

    public synchronized String  getDestinationName()
    {
        return fieldDestinationName;
    }

	/**
	 * Returns the display resolution, one of: High, Medium, or Low
	 */
	public String
	getDisplayResolution() 
	{
		return fieldDisplayResolution;
	}
	
	/**
	 * Returns the size of histoArrayForExport
	 */
	public long getHistoForExportArraySize() {
		return histoForExportArraySize;
	}

	/**
     * Return 0.0; this data is obsolete.
     * @return double
     */

    public double getMaxValue()
    {
        return 0.0;
    }
    
    /**
     * Answers 0.0; this is obsolete data.
     * 
     * @return double
     */

    public double getMinValue()
    {
        return 0.0;
    }
    
    
	/**
	 * Returns the parent AutoscalingHistogram that maintains the fine res histogram array
	 * that this export histogram is based on
	 */
	public AutoscalingHistogram getParentHisto() {
		return parentHisto;
	}
	
    /**
     * @return java.beans.PropertyChangeSupport
     */

    protected PropertyChangeSupport getPropertyChange()
    {
        if (propertyChange == null)
            propertyChange = new PropertyChangeSupport(this);
        
        return propertyChange;
    }
    
    /**
     * Answers an empty Vector, ensuring that the ResultsList view
     * never takes actions that interfere with the Histogram.
     * 
     * @return java.util.Vector
     */

    public Vector getResults()
    {
        return new Vector();
    }
    
    /**
     * @return VerticalScalingStrategy
     */

    public VerticalScalingStrategy getScalingStrategy()
    {
        return fieldScalingStrategy;
    }
    
	/**
	 * Returns the currently selected HistoAccum Bin Index 
	 * for this HistogramView 
	 */
	public int getSelectedIndex() {
		return fieldSelectedIndex;
	}

	/**
	 * returns the value of the bin contents associated with
	 * the currently selected HistoAccum Bin Index 
	 */
	public double getSelectedValue() {
		return getData()[getSelectedIndex()];
	}
	
    /**
     * Answers the data range under analysis.  The range is positive 
     * and in units defined by the Histogram's source waveform.
     * 
     * @return double
     */

    public double getSpan()
    {
        return fieldSpan;
    }
    
    /**
     * Answers the state of the Histogram (e.g., On or Off).
     * 
     * @return java.lang.String
     */

    public String getState()
    {
        return fieldState;
    }

	/**
	 * The caller may use getVerticalAxis to determine the format
	 * of values returned by this method
	 */
	public double getValueAtIndex(int anIndex) {
		double returnValue = 0.0;
		if ( (anIndex >= 0) && (anIndex < histoArrayForExport.length) ) { 
			returnValue = getData()[anIndex];
			if ( getVerticalAxis().equals("Log") ) {
				double k = 20 / Math.log(10);
				double logBaseline = -6.021;
				if (returnValue > 0.0) {
					returnValue = k * Math.log(returnValue) - logBaseline;
				}
			}
		}
		return returnValue;
	}

    /**
     * Answers the units of the values that make up the histogram.
     * 
     * @return java.lang.String
     */

    public String getValueUnits()
    {
        return "hits";
    }
    
    /**
     * Answers the Histogram's vertical axis type, either Linear or Log.
     * 
     * @return java.lang.String
     */

    public String getVerticalAxis()
    {
        return fieldVerticalAxis;
    }

    /**
     * Answers the Histogram's vertical scale method, either Auto or User.
     * 
     * @return java.lang.String
     */

    public String getVerticalScale()
    {
        return fieldVerticalScale;
    }
    
    /**
     * Initializes the instance variables of the present HistogramExporter
     * instance.
     */

    protected void initialize()
    {
        if (System.getProperties().getProperty("tekProgrammable") != null) {
            RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
        }
        setDestinationName("Ref2");
        setBinCountInitial(100);
        setScalingStrategy(new ScaleByPeakValue(this));
        setVerticalAxis("Linear");
        setVerticalScale("Auto");
        setCenter(0.5);
        setSpan(1.0);
        resetData();
		

    }
	/**
	 * A convenient way to test if the state of the HistoView is "On"
	 */
	public boolean isActive() {
		return getState().equalsIgnoreCase("ON");
	}
    /**
	 * ask VerticalSystem if the specified waveform is the selectedWaveform
     */
    protected boolean isDestinationWaveformSelected() {
		VerticalSystemInterface aVertProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
		return aVertProxy.isSelectedWaveform(getDestinationName());
	}
    /**
     * Indicates whether the exporter has very recently been reset.
     * 
     * @return boolean
     */

    public boolean isReset()
    {
        return resetState;
    }
    
    /**
     * Process variable change notifications.
     */

    public void propertyChange(PropertyChangeEvent anEvt)
    {
        String evtName = anEvt.getPropertyName();
		RemoteVariableDispatcher theDispatcher = RemoteVariableDispatcher.getDispatcher();
		// process events that are always handled
         if (evtName.equals("histogramDestination"))    {
			String newValString = theDispatcher.toRefString((String) anEvt.getNewValue());
			if ( null != newValString) {
				setDestinationName(newValString);
			}
			return;
		}
		
		if (evtName.equals("histogramState")) {
			String newValString = theDispatcher.toOnOffString((String) anEvt.getNewValue());
			if (null != newValString) {
				setState(newValString);
			}
			if ( isActive() ) {
				turnHistWfmOn();
			} else {
				turnHistWfmOff();
			}
			return;
		}
		
        if (evtName.equals("histogramResolution")) {
			String newValString = (String) anEvt.getNewValue();
			newValString = newValString.toUpperCase();			
			if ( newValString.equals("HIGH") ) {
				setDisplayResolution("High");
			} else if ( newValString.equals("MEDIUM") ) {
				setDisplayResolution("Medium");
			} else if ( newValString.equals("LOW") ) {
				setDisplayResolution("Low");
			}
			return;
		}
		
        if (evtName.equals("histogramVAxis")) {
			String newValString = (String) anEvt.getNewValue();
			newValString = newValString.toUpperCase();	
			if ( newValString.equals("LINEAR") ) {
				setVerticalAxis("Linear");
			} else if ( newValString.equals("LOG") ) {
				setVerticalAxis("Log");
			}
			return;
		}
		
		// process events that are only handled when the HistoView state is On
		if (isActive()) {
			if ( evtName.indexOf("result") >= 0 ) {
				updateExportHistogram();
				exportHistogramWaveform();
				return;
			}
			if (evtName.equals("reset")) {
				reset();
				exportHistogramWaveform();
				return;
			}
	
			// If the cursor position changes
			
			if ( evtName.equals("selected vbar position") ) {
				// If this HistoView is the current selected vbars target update HistoView's cursor
				VerticalSystemInterface vertProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
				boolean isDestinationSelected = vertProxy.getSelectControl().equalsIgnoreCase(getDestinationName());
				if (isDestinationSelected) {
					updateSelectedIndex();
				}
				return;
			}
		}
    }
    
    /**
     * @param aReader java.io.BufferedReader
     */
    public void recallFromReader(BufferedReader aReader)
    {
		// setting strings and values
		String aValue;
		Double aDouble;
		int index = 0;
		
		String aLine;
		
		// mark the reader so it can be put back if this record is not found
		try {
			aReader.mark(500);
		} catch (IOException e){
			System.err.println( "Failed to mark Reader in ResultProfiler recallFromReader \n" ); 
			return;
		}
		
		// read the section header line
		try {
			aLine = aReader.readLine();
		} catch( IOException e)	{
			aLine = "";
		}
		if (aLine == null) {
			aLine = "";
		}
		
		index = aLine.indexOf("Histogram Exporter");
		// string not found
		if (-1 == index) {
			// put the buffer back where we found it
			try {
				aReader.reset();
			} catch (IOException e) {
				System.err.println("HistogramExporter>>recallFromReader failed to reset Reader \n"); 
			}
		}
		else {
			// recall the stuff...
			aValue = SaveRecallDispatcher.getDispatcher().
				getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				// not found, hardcode it
				aValue = "Ref2";
			}
			setDestinationName(aValue);
	
			aValue = SaveRecallDispatcher.getDispatcher().
				getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				// not found, hardcode it
				aValue = "Medium";
			}
			setDisplayResolution(aValue);
			
			aValue = SaveRecallDispatcher.getDispatcher().
				getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				// not found, hardcode it
				aValue = "Linear";
			}
			setVerticalAxis(aValue);
			
			aValue = SaveRecallDispatcher.getDispatcher().
				getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				// not found, hardcode it
				aValue = "0.5";
			}
			aDouble = new Double(aValue);
			setCenter(aDouble.doubleValue());
	
			aValue = SaveRecallDispatcher.getDispatcher().
				getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				// not found, hardcode it
				aValue = "1.0";
			}
			aDouble = new Double(aValue);
			setSpan(aDouble.doubleValue());
			
			aValue = SaveRecallDispatcher.getDispatcher().
				getStringFromReader(aReader);
			if (aValue.equals("invalid")) {
				// not found, hardcode it
				aValue = "Off";
			}
			setState(aValue);
		}	
    }

    /* (non-Javadoc)
     * @see java.beans.PropertyChangeSupport#removePropertyChangeListener(java.beans.PropertyChangeListener)
     */

    public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
    {
        getPropertyChange().removePropertyChangeListener(listener);
    }
    
    /**
     * Resets the histogram data.
     */

    protected void reset()
    {
        getScalingStrategy().reset();
        resetData();
        resetState = true;
    }
    
    /**
     * Clears the export array.
     */

    protected void resetData()
    {
        for (int n = 0; n < getHistoForExportArraySize(); n++)
			histoArrayForExport[n] = 0.0;
    }
    
    /**
     * Writes the state information that will be read by this object's
     * <code>recallFromReader</code> method to the stream
     * passed as an argument.
     */

    public void saveToStream(DataOutputStream aStream)
    {
		String stateInfo = null;
        
        stateInfo =  "[Histogram Exporter]\r\n" +
                "Target=" + getDestinationName() + "\r\n" +
				"Display Resolution=" + getDisplayResolution() + "\r\n" +
                "Vertical Axis=" + getVerticalAxis() + "\r\n" +
                "Center=" + getCenter() + "\r\n" +
                "Span=" + getSpan() + "\r\n" +
                "State=" + getState() + "\r\n";
     	try {
			aStream.writeBytes(stateInfo);
		} catch (java.io.IOException e) {
		}

    }
    
    /**
     * Sets the Histogram's bin count.
     * 
     * @param binCount int
     */

    public void setBinCount(int binCount)
    {
        int oldValue = fieldBinCount;
        fieldBinCount = binCount;
        firePropertyChange("binCount", new Integer(oldValue), new Integer(binCount));
    }

    /**
     * Sets the Histogram's initial bin count.
     */

    public void setBinCountInitial(int binCount)
    {
        int oldValue = fieldBinCount;
        fieldBinCount = binCount;
        firePropertyChange("binCount", new Integer(oldValue), new Integer(binCount));
    }
	
    /**
     * Sets the 'center' of the data range under analysis.  The 'center' is defined
     * as the center of the peak-to-peak range of the analysis data and, 
     * for the histogram 'center' to make sense, must be defined in the data units
     * declared by the Histogram's vertical axis.
     * 
     * @param center double
     */

    public void setCenter(double center)
    {
        double oldValue = fieldCenter;
        fieldCenter = center;
        firePropertyChange("center", new Double(oldValue), new Double(center));
    }
    
    /**
     * Sets the name of the destination waveform.
     * 
     * @param destinationName java.lang.String
     */

    public  synchronized void  setDestinationName(String destinationName)
    {
        String oldValue = fieldDestinationName;
		if (destinationName.equals(oldValue))
			return;
		if ( isActive() ) {
			turnHistWfmOff();
		}
        fieldDestinationName = destinationName;
		if ( isActive() ) {
			turnHistWfmOn();
		}	
        firePropertyChange("histogramDestination", oldValue, fieldDestinationName);
    }
	
	/**
	 * Sets a new display resolution.
	 *
	 * @param displayResolution String
	 */
	 public void setDisplayResolution(String displayResolution)
	 {
		String oldValue = fieldDisplayResolution;
		fieldDisplayResolution = displayResolution;
        firePropertyChange("histogramResolution", oldValue, displayResolution);
       }

	/**
	 * Sets histoForExportArraySize.
	 */
	public void setHistoForExportArraySize( int newValue )
    {
        histoForExportArraySize = newValue;
    }

    /**
     * @param anObj VerticalScalingStrategy
     */

    public void setScalingStrategy(VerticalScalingStrategy anObj)
    {
        fieldScalingStrategy = anObj;
    }
    
    /**
     * Sets the 'span' of the data range under analysis.  The 'span' is defined
     * as the peak-to-peak range of the analysis data and, 
     * for the histogram 'span' to make sense, must be defined in the data units
     * declared by the Histogram's vertical axis. 
     * 
     * @param span double
     */

    public void setSpan(double span)
    {
        double oldValue = fieldSpan;
        fieldSpan = span;
        firePropertyChange("span", new Double(oldValue), new Double(span));
    }
    
    /**
     * Sets the Histogram's state, either On or Off.
     * 
     * @param state java.lang.String
     */

    public void setState(String state)
    {
        String oldValue = fieldState;
		if ( false == oldValue.equals( state ) ) {
			if ( state.equalsIgnoreCase("On") ) {
				activate();
			} else {
				deactivate();
			}
		}
        fieldState = state;
        firePropertyChange("histogramState", oldValue, fieldState);
    }
    
 
    /**
     * Sets the Histogram vertical axis type to either Linear or Log.
     * 
     * @param verticalAxis java.lang.String
     */

    public void setVerticalAxis( String verticalAxis )
    {
        String oldValue = fieldVerticalAxis;
        fieldVerticalAxis = verticalAxis;
		if ( getScalingStrategy() != null ) {
			getScalingStrategy().setVerticalAxis(verticalAxis);
			if ( isActive() ) {
				exportHistogramWaveform();
			}
		}
        firePropertyChange("histogramVAxis", oldValue, verticalAxis);
        }
    
    /**
     * Sets the Histogram vertical scale method.
     * 
     * @param verticalScale java.lang.String
     */

    public void setVerticalScale(String verticalScale)
    {
        String oldValue = fieldVerticalScale;
        fieldVerticalScale = verticalScale;
        firePropertyChange("verticalScale", oldValue, verticalScale);
    }
    
    /**
     * These are the properties that should be included in the
     * Program, Set, and Value variable table.
     * 
     * @return java.util.Vector
     */

    public Vector submitPropertyNames ()
    {
        Vector myVars = new Vector();
        
        myVars.addElement("histogramDestination");
        myVars.addElement("histogramResolution");
        myVars.addElement("histogramState");
        myVars.addElement("histogramVAxis");
        
        return myVars;
    }
    
	/**
	 * ask WfmAccessProxy to turn off the menus/ibis that are associated with this HistogramExporter Target
	 */
	public synchronized void turnHistWfmOff() {
		WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
		aWfmProxy.turnOffSource(getDestinationName());
        ScopeProxyRegistry.getRegistry().getMenuSystemProxy().activateApplicationMenu(); 
	}
	
	/**
	 * ask WfmAccessProxy to turn on the menus/ibis that are associated with this HistogramExporter Target
	 */
	public synchronized void turnHistWfmOn() {
		WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
		try {
			aWfmProxy.turnOnSource(getDestinationName());
		}
		catch (SourceInvalidException e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Updates the exported histogram results.  This method
	 * basically (re)bins the AutoscalingHistogram array data
	 * in place in histoArrayForExport
     */

    public void updateExportHistogram()
    {
		int[] fineArray = getParentHisto().getHistoArray();
		int fineArraySize = getParentHisto().getSize();
		int exportArraySize = histoArrayForExport.length;
		int numBins;
		
		if ( getDisplayResolution().equals("High") ) {
			numBins = 500;
		} else if ( getDisplayResolution().equals("Low") ) {
			numBins = 20;
		} else {
			numBins = 100;
		}
		setBinCount(numBins);
		int decimationRatio = fineArraySize/numBins;
		int interval = (int) (exportArraySize/ numBins);
		
		int n = 0;
		int m = 0;
		int k = 0;
		int z = 0;
		double aValue;
		
		for (n = 0; n < fineArraySize; n += decimationRatio) {
			aValue = 0;
			for (m = 0; m < decimationRatio; m++) {
				 k = n + m;
				aValue += fineArray[k];
			}
			for (m = 0; m < interval; m++) {
				k = z + m;
				if ( k >= exportArraySize ) {
					break;
				}
				histoArrayForExport[k] = aValue;
			}
			z += interval;
		}
        resetState = false;
    }
	
    /**
     * Updates the selectedIndex.  This method
	 * basically (re)bins the selectedIndex position
	 * based on the selected vertical bar position
     */

    public void updateSelectedIndex()
    {
		int selectedIndex  = (int) (ScopeProxyRegistry.getRegistry().getCursorSystemProxy().getSelectedVbarsPositionAsPercent() * 5);
		if (selectedIndex < 0) {
			selectedIndex = 0;
		}
		if ( 500 <= selectedIndex ) {
			selectedIndex = 499;
		}
		
		fieldSelectedIndex = selectedIndex; 
        firePropertyChange("selectedIndex", null, null);
        }
}
