package tek.util;

import java.util.Vector;

/**
 * Structure - This interface describes a class that potentially
 * allows for the primary action work of a Logger. This object
 * will provide a Vector of Vectors containing list of values to be 
 * added to files by a logger. This object should continue to 
 * generate ResultsEvents after that method is called to encourage
 * further logging of records by the calling loggers.
 * 
 */
public interface RecordProvider extends ResultProvider {
/**
 * getResultRecords() - Submit a list of lists of criteria values.
 */
Vector getResultRecords();
}
