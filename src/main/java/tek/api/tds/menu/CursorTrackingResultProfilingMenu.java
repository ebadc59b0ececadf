package tek.api.tds.menu;

import tek.util.CursorTrackingResultProfiler;
import tek.util.ResultProfiler;

/**Form of ResultProfilingMenu with entries for tracking cursors.
 * 
 */

public class CursorTrackingResultProfilingMenu extends ResultProfilingMenu {
/** CursorTrackingResultProfilingMenu constructor comment.
 * @param lbl java.lang.String
 * @param aModelObject tek.util.CursorTrackingResultProfiler
 */
public CursorTrackingResultProfilingMenu(String lbl, CursorTrackingResultProfiler aModelObject) {
	super(lbl, aModelObject);
}
/**Add readout showing value at cursor.
 * @param anObj tek.util.ResultProfiler
 */
protected void addValueReadoutMenuItem(ResultProfiler anObj) {
	CursorTrackingResultProfiler exactModel = (CursorTrackingResultProfiler) anObj;
	ResultStatusMenuItem valueAtCursor = new ResultStatusMenuItem("Value\nAt Cursor\n", exactModel);
	add(valueAtCursor);
}
}
