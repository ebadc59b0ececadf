package tek.api.tds.waveform;

import java.beans.PropertyChangeListener;
import java.util.Date;

import tek.api.tds.menu.TDSPropertyChangeSupport;

/**
 * Base class for double-precision, finite waveforms
 * the number of whose points must be set prior to
 * assignment of points.
 */

public abstract class Waveform  {
    
    // Vertical axis
    private double verticalScale = 1;
    private double verticalOffset = 0;
    private String verticalUnits = "";
    
    // Horizontal axis
    private double horizontalScale = 1;
    private double horizontalOffset = 0;
    private String horizontalUnits = "";
    
    private String pointFormat = "Y";
    
    private Date timestamp;
    private WaveformImporter importAgent = null;
    private WaveformExporter exportAgent = null;
    
    protected transient TDSPropertyChangeSupport propertyChange = new TDSPropertyChangeSupport(this);
    
    public Waveform() { }
    
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChange.addPropertyChangeListener(listener);
    }
    
    public void firePropertyChange(String propertyName,
            Object oldValue,
            Object newValue) {
        propertyChange.firePropertyChange(propertyName, oldValue, newValue);
    }
    
    /**
     * Returns the internal type of this waveform.
     * Users need to know the type to cast to the
     * proper Waveform subclass or for the casting
     * of the return value from getValueAt() to
     * match the proper data type of the Waveform
     * subclass.
     */
    public abstract int getDataType();
    
    public WaveformExporter getExportAgent() {
        return exportAgent;
    }
    
    /**
     * Method for copying a waveform header: the length, timestamp,
     * and horizontal and vertical offset, scale and units.
     */
    public void getHeaderFrom(Waveform wfm) {
        this.setLength(wfm.getLength());
        this.setTimestamp(wfm.getTimestamp());
        this.setHorizontalOffset(wfm.getHorizontalOffset());
        this.setHorizontalScale(wfm.getHorizontalScale());
        this.setHorizontalUnits(wfm.getHorizontalUnits());
        this.setVerticalOffset(wfm.getVerticalOffset());
        this.setVerticalScale(wfm.getVerticalScale());
        this.setVerticalUnits(wfm.getVerticalUnits());
    }
    
    /**
     * Get the horizontal offset of this waveform.
     * Utility for horizontal calculations
     * without a reference to the controlling system.
     */
    public double getHorizontalOffset() {
        return horizontalOffset;
    }
    
    /**
     * Get the horizontal scale of this waveform.
     * Utility for horizontal calculations
     * without a reference to the controlling system.
     */
    public double getHorizontalScale() {
        return (0 >= this.horizontalScale) ? (double)1.0 : this.horizontalScale;
    }
    
    /**
     * Get the horizontal units of this waveform.
     * Utility for horizontal labels
     * without a reference to the controlling system.
     */
    public String getHorizontalUnits() {
        return horizontalUnits;
    }
    
    public WaveformImporter getImportAgent() {
        return this.importAgent;
    }
    
    /**
     * Utility for getting the current length
     * of this waveform.
     */
    public abstract int getLength() ;
    
    public String getPointFormat() {
        return this.pointFormat;
    }
    
    /**
     * Get the timestamp of this waveform.
     */
    public Date getTimestamp() {
        return timestamp;
    }
    
    /**
     * Get the scaled value of the point at index.
     */
    public abstract double getValueAt(int index);
    
    /**
     * Get the vertical offset of this waveform.
     * Utility for vertical calculations
     * without a reference to the controlling system.
     */
    public double getVerticalOffset() {
        return verticalOffset;
    }
    
    /**
     * Get the vertical scale of this waveform.
     * Utility for vertical calculations
     * without a reference to the controlling system.
     */
    public double getVerticalScale() {
        return (0 >= this.verticalScale) ? (double)1.0 : this.verticalScale;
    }
    
    /**
     * Get the vertical units of this waveform.
     * Utility for vertical labels
     * without a reference to the controlling system.
     */
    public String getVerticalUnits() {
        return verticalUnits;
    }
    
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChange.removePropertyChangeListener(listener);
    }
    
    /**
     * Sets the exportAgent for this Waveform.  The exportAgent
     * notifies a Waveform of how a Waveform's data should
     * be exported.
     */
    public void setExportAgent(WaveformExporter anAgent) {
        exportAgent = anAgent;
    }
    
    public void setHorizontalOffset(double horzOff) {
        horizontalOffset = horzOff;
    }
    
    public void setHorizontalScale(double horzScale) {
        horizontalScale = horzScale;
    }
    
    public void setHorizontalUnits(String horzUnits) {
        horizontalUnits = horzUnits;
    }
    
    /**
     * Sets the importAgent for this Waveform.  The importAgent
     * notifies a Waveform of how a Waveform's data should
     * be imported.
     */
    public void setImportAgent(WaveformImporter anAgent) {
        importAgent = anAgent;
    }
    
    public abstract void setLength(int length);
    
    /**
     * Sets the format in which a device's data is reported.
     * Possible values at present:
     * Y (normal data), ENV (min/max envelope N).
     */
    public void setPointFormat(String newFormat) {
        if (0 == newFormat.compareTo("Y") || 0 == newFormat.compareTo("ENV")) {
            this.pointFormat = newFormat;
        } else return;
    }
    
    /**
     * Set the name of the source of the data.
     */
    public void setSourceName(String aSource) {
        if (this.getImportAgent() != null)
            this.getImportAgent().setSourceName(aSource);
    }
    
    /**
     * Sets the starting percentage of a device's data
     * that will be imported, where the minimum value
     * for an argument is 0.0, and the maximum value for
     * an argument is 100.0.
     */
    public void setStartPercent(double aPct) {
        if (this.getImportAgent() != null)
            this.getImportAgent().setStartPercent(aPct);
    }
    
    /**
     * Sets the ending percentage of a device's data
     * that will be imported, where the minimum value
     * for an argument is 0.0, and the maximum value for
     * an argument is 100.0.
     */
    public void setStopPercent(double aPct) {
        if (this.getImportAgent() != null)
            this.getImportAgent().setStopPercent(aPct);
    }
    
    public void setTimestamp(Date times) {
        Date oldTime = timestamp;
        timestamp = times;
        firePropertyChange("timeStamp", oldTime, times);

    }
    
    public abstract void setValueAt(double value, int index);
    
    /**
     * Set the vertical offset of this waveform.
     * Utility for vertical calculations
     * without a reference to the controlling system.
     */
    public void setVerticalOffset(double vertOff) {
        verticalOffset = vertOff;
    }
    
    /**
     * Set the vertical scale of this waveform.
     * Utility for vertical calculations
     * without a reference to the controlling system.
     */
    public void setVerticalScale(double vertScale) {
        verticalScale = vertScale;
    }
    
    /**
     * Set the vertical units of this waveform.
     * Utility for vertical labels
     * without a reference to the controlling system.
     */
    public void setVerticalUnits(String vertUnits) {
        verticalUnits = vertUnits;
    }
    
    
    public synchronized void updateProperties() throws WaveformIOException {
        if (this.getImportAgent() != null) {
            try  {
                this.getImportAgent().importWaveform();
            } catch (WaveformIOException e) {
                System.out.println("WaveformException in Waveform>>updateProperties \n");
                throw e;
            }
            this.firePropertyChange("all", null, null);
        }
        if (this.getExportAgent() != null) {
            try  {
                this.getExportAgent().exportWaveform();
            } catch (WaveformIOException e) {
                System.out.println("WaveformException in Waveform>>updateProperties \n");
                throw e;
            }
            this.firePropertyChange("all", null, null);
        }
    }
}
