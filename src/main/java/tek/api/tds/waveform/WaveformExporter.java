package tek.api.tds.waveform;

public interface WaveformExporter {
    /**
     * Delegates the export request to
     * a WaveformAccess
     */
    public void exportWaveform() throws WaveformExportException ;
    
    /**
     * Delegates the export request to
     * a WaveformAccess
     */
    public void exportWaveform(int startPoint, int exportLength) throws WaveformExportException ;
    
    /**
     * Destination API for a particular device.
     * How the destination name is interpreted is a
     * function of the device's protocol and language.
     */
    public String getDestinationName() ;
    
    /**
     * A getter for the waveform that contains the waveform
     * data being exported.
     */
    public Waveform getWaveform() ;
    
    /**
     * Sets the name of the destination for a particular
     * device.   How the destination name is interpreted is a
     * function of the device's protocol and language.
     */
    public void setDestinationName(String name) ;
    
    /**
     * Sets the actual waveform being managed by this
     * WaveformExporter.
     */
    public void setWaveform(Waveform wfm) ;
}
