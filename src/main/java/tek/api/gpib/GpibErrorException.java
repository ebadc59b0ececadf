package tek.api.gpib;

/**
 * Exceptions that get thrown when the GPIB library returns with IBERR set
 *
 */
public class GpibErrorException extends RuntimeException {

    /** Builds GpibErrorException  */
    GpibErrorException() {
        super("GPIB fault condition detected");
    }

    /** Builds GpibErrorException with Error String Message */
    public GpibErrorException(String message) {
        super(message);
    }
}
