package tek.api.gpib;

/**
 * Exceptions that get thrown when the GPIB library reports a timeout
 *
 */
public class GpibTimeoutException extends RuntimeException {

    /** Builds GpibTimeoutException  */
    GpibTimeoutException() {
        super("GPIB timeout detected");
    }

    /** Builds GpibTimeoutException with Error String Message */
    public GpibTimeoutException(String message) {
        super(message);
    }
}
