/*
 * Menu item that appends the profiler's selected result to its label while the profiler is active
 * and the scope cursor function contains VBA or PAI. The value is formatted in scientific notation
 * followed by its units, or shown as "?" when below -1e90. Cursor position events from the
 * profiler trigger a redraw, but only while the parent menu is active.
 */
package tek.api.tds.menu;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.util.CursorTrackingResultProfiler;
import tek.util.NumberToScientificFormatter;

public class ResultStatusMenuItem extends TDSMenuItem implements PropertyChangeListener {
	private NumberToScientificFormatter aFormatter = new NumberToScientificFormatter(6);
	private CursorTrackingResultProfiler fieldModelObject = null;
public ResultStatusMenuItem(String lbl, CursorTrackingResultProfiler aProfiler) {
	super(lbl);
	setModelObject(aProfiler);
	getModelObject().addPropertyChangeListener(this);
}
protected NumberToScientificFormatter getFormatter() {
	return aFormatter;
}
public String getLabel() {
	// The status text is joined directly to the base label with no separator, and is empty when
	// details are hidden.
	return super.getLabel() + getStatusString();
}
protected CursorTrackingResultProfiler getModelObject() {
	return fieldModelObject;
}
protected String getStatusString() {
	String aResult;
	boolean displayDetails = getModelObject().isActive() &&
	                         isCursorModeCorrect();
	if (displayDetails) {
		double theSelectedResult = getModelObject().getSelectedResult();
		// Results under -1e90 show as "?" instead of a number.
		if (theSelectedResult  < -1e90) aResult =  "?";
		else {
			aResult = getFormatter().stringForValue(theSelectedResult);
			aResult += getModelObject().getValueUnits();
		}
	}
	else aResult = "";
	return aResult;
}
protected boolean isCursorModeCorrect() {
	// the cursor function must contain "VBA" or "PAI"
	String funcString = ScopeProxyRegistry.getRegistry().getCursorSystemProxy().getFunction();
	boolean returnValue;
	// A function string containing neither substring hides the status; containing either one,
	// anywhere, enables it.
	if (funcString.indexOf("VBA") < 0 && funcString.indexOf("PAI") < 0)
		returnValue = false;
	else
		returnValue = true;
	return returnValue;
}
public void propertyChange(PropertyChangeEvent evt) {
	if(evt.getPropertyName().equals("cursorPosition")) {
		// The returned value is discarded; show then calls getLabel, which reads the selected
		// result again.
		getModelObject().getSelectedResult();
		this.show();
	}
}
protected void setModelObject(CursorTrackingResultProfiler anObj) {
	fieldModelObject = anObj;
}
public void show() {
	// The parent must be a TDSMenu; redraws are skipped while that menu is inactive so the display
	// is not updated off-screen.
	TDSMenu exactParent = (TDSMenu)getParent();
	if(exactParent.isActive()) super.show();
}
}
