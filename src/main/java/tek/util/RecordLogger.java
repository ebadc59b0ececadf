package tek.util;

import java.beans.PropertyChangeEvent;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The RecordLogger class watches or samples a particular ResultsProvider with its
 * subclass, the RecordProvider, for result data. 
 * At the appropriate moment, presented by the Provider or in coordination 
 * with another object, this logger writes out the list of values generated 
 * by different locations (installations) in multiple lists (vectors) to a 
 * destination (Abstract to allow for database, serial bus, or comma separated values
 * file format lists).  For now, this is a comma separated values text "file".
 * 
 */
public class RecordLogger extends tek.util.ResultLogger {
	/**
	 * RecordLogger constructor comment.
	 */
	public RecordLogger(RecordProvider newValueSource) {
		super(newValueSource);
	}
/**
 * Add the passed in Vector of Vectors to the
 * current file storage for this RecordLogger, one
 * comma separated row per inner Vector.
 */
protected void addRecordsToFile(Vector recordSet) {
	// Add each data sequence as a row in the file
	Vector aValue = null;
	Enumeration aSet = recordSet.elements();
	RandomAccessFile fos;
	try {
		// Open the file:
		fos =
		new RandomAccessFile(
			this.getDirectory()
				+ this.getDestinationName()
				+ ".csv", //$NON-NLS-1$
			"rw" //$NON-NLS-1$
		);
		// "rw" creates the file when absent, and seeking to its end makes each call append rows
		// instead of overwriting earlier ones.
		fos.seek(fos.length());

		while (aSet.hasMoreElements()) {
			// Record:
			aValue = (Vector) aSet.nextElement();
			Enumeration recordEnum = aValue.elements();
			StringBuffer recordBuffer = new StringBuffer();
			while (recordEnum.hasMoreElements()) {
				Object recordEntry = recordEnum.nextElement();
				// A null entry leaves an empty field but its comma is still written, so columns
				// stay aligned: [a, null, 3] becomes "a,,3\r\n".
				if (recordEntry != null) {
					recordBuffer.append(recordEntry.toString());
				}
				if (recordEnum.hasMoreElements()) {
					recordBuffer.append(","); //$NON-NLS-1$
				}
			}
			recordBuffer.append("\r\n"); //$NON-NLS-1$
			// writeBytes keeps only the low eight bits of each char.
			fos.writeBytes(recordBuffer.toString());
		}
		fos.close();
	} catch (Exception e) {
		// Any failure, including a row that is not a Vector, ends up here with one generic line;
		// rows already written stay in the file.
		System.err.println("File Write Error"); //$NON-NLS-1$
	}
}
/**
 * Return the RecordProvider that is acting as the
 * valueSource.
 **/
public RecordProvider getRecordProvider() {
	RecordProvider aProvider = null;
	// Return the valueSource:
	aProvider = (RecordProvider) getValueSource();
	return aProvider;
}
protected void processResultEvent(PropertyChangeEvent anEvt) {
/**
 *	Determine what action should be taken for a particular  
 *	result event.
 */
	//  Get the records and send them out:
	this.addRecordsToFile(this.getRecordProvider().getResultRecords());
}
/**
 * Determine what action should be taken for a particular results received
 * property change event. At this level, the record provider should not
 * be sending multiple records at a time. Route to the result method.
 */
protected void processResultsEvent(PropertyChangeEvent anEvt) {
	// A multi-result event is handled exactly like a single one: all current records are appended.
	processResultEvent(anEvt);
}
/**
 * Set the passed in RecordProvider as the valueSource.
 */
public void setRecordProvider(RecordProvider anObj) {
	// Set the valueSource:
	setValueSource(anObj);
}
}
