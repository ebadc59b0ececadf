/*
 * Button menu item that, on each click, asks its ResultProfiler to reset the collected profile.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;

import tek.util.ResultProfiler;

public class ResultProfilerResetButton extends TDSMenuItem {
	private ResultProfiler fieldModelObject = null;
public ResultProfilerResetButton(String lbl, ResultProfiler aProfiler) {
	super(lbl);
	setModelObject(aProfiler);
}
protected ResultProfiler getModelObject() {
	return fieldModelObject;
}
public void processActionEvent(java.awt.event.ActionEvent e) {
	// The superclass handler is not called, so this click does only the reset.
	getModelObject().resetProfile();
}
protected void setModelObject(ResultProfiler anObj) {
	fieldModelObject = anObj;
}
}
