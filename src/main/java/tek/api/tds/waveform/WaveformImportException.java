package tek.api.tds.waveform;

/**
 * WaveformImportException is an Exception thrown during an
 * attempt to import into a Waveform.
 */
public class WaveformImportException extends WaveformIOException {
    
}
