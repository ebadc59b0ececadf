package tek.util;

import java.util.Vector;

/**
 * This extension of ResultProvider allows referencing of the result position
 * associated with this provider.
 */

public interface ResultPositionProvider extends ResultProvider {

    public Vector getResultsPosition();

}
