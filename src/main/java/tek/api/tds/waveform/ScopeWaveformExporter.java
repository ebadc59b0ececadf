/*
 * Holds a waveform and a destination name, then hands itself to the waveform access proxy from the
 * scope proxy registry, which does the export. The proxy is looked up anew on each export call, so
 * setters used beforehand shape the next export.
 */
package tek.api.tds.waveform;

import tek.apps.dso.proxies.ScopeProxyRegistry;

public class ScopeWaveformExporter implements WaveformExporter {
    
    private Waveform source;
    private String destinationName;
    
    public ScopeWaveformExporter(Waveform wfm, String dest) {
        source = wfm;
        destinationName = dest;
    }
    
    public void exportWaveform() throws WaveformExportException {
        try {
            ScopeProxyRegistry.getRegistry().getWaveformAccessProxy().exportWaveformFor(this);
        } catch (WaveformExportException e) {
            throw e;
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } }
    
    public void exportWaveform(int startPoint, int exportLength) throws WaveformExportException {
        try {
            // Start point and length reach the proxy unchanged; no range check happens here.
            ScopeProxyRegistry.getRegistry().getWaveformAccessProxy().exportWaveformFor(this, startPoint, exportLength);
        } catch (WaveformExportException e) {
            throw e;
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }   }
    
    public String getDestinationName() {
        return destinationName;
    }
    
    public Waveform getWaveform() {
        return source;
    }
    
    public void setDestinationName(String name) {
        destinationName = name;
    }
    
    public void setWaveform(Waveform wfm) {
        source = wfm;
    }
}
