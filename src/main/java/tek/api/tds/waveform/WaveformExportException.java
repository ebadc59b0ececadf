/*
 * Signals a failed waveform export; catchable as WaveformIOException or IOException.
 */
package tek.api.tds.waveform;

public class WaveformExportException extends WaveformIOException {
    
}
