/*
 * Base checked exception for waveform I/O, catchable as a plain IOException.
 */
package tek.api.tds.waveform;

import java.io.IOException;

public class WaveformIOException extends IOException {
    
}
