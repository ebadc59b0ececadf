package tek.api.tds.waveform;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.WaveformAccessInterface;

public class ScopeWaveformImporter implements WaveformImporter {
    final int BYTE = 0;
    final int SHORT = 1;
    final int INT = 2;
    final int FLOAT = 3;
    final int DOUBLE = 4;
    
    private Waveform client;
    private String sourceName;
    private int clientDataType;
    private double start;
    private double stop;
    
    /** Creates new ScopeWaveformImporter */
    public ScopeWaveformImporter(Waveform wfm, String src) {
        client = wfm;
        clientDataType = wfm.getDataType();
        sourceName = src;
        start = 0.0;
        stop = 100.0;
    }
    
    /**
     * A getter for the name of the source of
     * raw data to import.
     */
    public String getSourceName() {
        return sourceName;
    }
    
    /**
     * Conveniently return the double-precision
     * starting point (a percentage between 0.0
     * and 100.0) for importing raw data.
     */
    public double getStartPercent() {
        return start;
    }
    
    /**
     * Conveniently return the double-precision
     * ending point (a percentage between 0.0
     * and 100.0) for importing raw data.
     */
    public double getStopPercent() {
        return stop;
    }
    
    /**
     * Return the actual Waveform client
     * this importer is updating.
     */
    public Waveform getWaveform() {
        return client;
    }
    
    /**
     * Imports with a default limit of
     * 32000000 elements.
     */
    public void importWaveform() throws WaveformImportException {
        try {
            this.importWaveform(32000000);
        } catch (WaveformImportException e) {
            throw e;
        }
    }
    
    /**
     * Delegates the import request to
     * a WaveformAccess
     */
    public void importWaveform(int maxElements) throws WaveformImportException {
        
        WaveformAccessInterface wfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
        try {
            wfmProxy.importWaveformFor(this, maxElements);
        } catch (Exception e) {
            throw new WaveformImportException();
        }
    }
    
    /**
     * Set the name of the source of the raw data
     * to import.
     */
    public void setSourceName(String name) {
        sourceName = name;
    }
    
    /**
     * A convenience method for importing only
     * part of the raw data.  A double-precision
     * value from 0.0 to 100.0, which represents
     * percentage from the beginning of the data
     * to begin the data import.
     */
    public void setStartPercent(double dataStart) {
        start = dataStart;
    }
    
    /**
     * A convenience method for importing only
     * part of the raw data.  A double-precision
     * value from 0.0 to 100.0, which represents
     * percentage from the beginning of the data
     * to end the data import.
     */
    public void setStopPercent(double dataStop) {
        stop = dataStop;
    }
    
    /**
     * Set the actual Waveform client
     * this importer is updating to wfm.
     */
    public void setWaveform(Waveform wfm) {
        client = wfm;
        clientDataType = wfm.getDataType();
        
    }
}
