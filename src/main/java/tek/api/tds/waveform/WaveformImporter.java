package tek.api.tds.waveform;

public interface WaveformImporter {
    /**
     * A getter for the name of the source of
     * raw data to import.
     */
    public String getSourceName() ;
    
    /**
     * Conveniently return the double-precision
     * starting point (a percentage between 0.0
     * and 100.0) for importing raw data.
     */
    public double getStartPercent() ;
    
    /**
     * Conveniently return the double-precision
     * ending point (a percentage between 0.0
     * and 100.0) for importing raw data.
     */
    public double getStopPercent() ;
    
    /**
     * Return the actual Waveform client
     * this importer is updating.
     */
    public Waveform getWaveform() ;
    
    /**
     * Delegates the import request to
     * a WaveformAccess
     */
    public void importWaveform() throws WaveformImportException ;
    
    /**
     * Delegates the import request to
     * a WaveformAccess.
     */
    public void importWaveform(int maxElements) throws WaveformImportException ;
    
    /**
     * Set the name of the source of the raw data
     * to import.
     */
    public void setSourceName(String name) ;
    
    /**
     * A convenience method for importing only
     * part of the raw data.  A double-precision
     * value from 0.0 to 100.0, which represents
     * percentage from the beginning of the data
     * to begin the data import.
     */
    public void setStartPercent(double dataStart) ;
    
    /**
     * A convenience method for importing only
     * part of the raw data.  A double-precision
     * value from 0.0 to 100.0, which represents
     * percentage from the beginning of the data
     * to end the data import.
     */
    public void setStopPercent(double dataStop) ;
    
    /**
     * Set the actual Waveform client
     * this importer is updating to wfm.
     */
    public void setWaveform(Waveform wfm) ;
    
}
