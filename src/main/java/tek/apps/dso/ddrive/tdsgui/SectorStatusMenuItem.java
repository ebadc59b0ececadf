package tek.apps.dso.ddrive.tdsgui;

import tek.api.tds.menu.ResultStatusMenuItem;
import tek.dso.ddrive.control.TrackProfiler;
import tek.util.CursorTrackingResultProfiler;

/** 
 *<p>
 *
 * Generalization: A SectorStatusMenuItem extends ResultStatusMenuItem
 *
 * Realizes a visual presentation and behavior for the Disk Drive Application's track profile sector status.
 * 
 */
public class SectorStatusMenuItem extends ResultStatusMenuItem {
/**
 * SectorStatusMenuItem constructor.
 * @param lbl java.lang.String
 * @param aProfiler tek.util.CursorTrackingResultProfiler
 */
public SectorStatusMenuItem(java.lang.String lbl, CursorTrackingResultProfiler aProfiler) {
	super(lbl, aProfiler);
}
	protected TrackProfiler getExactModelObject(){
		return (TrackProfiler) getModelObject();	
	}	
	/**
	 * Get and format the model object's information.
	 */
	protected String getStatusString() {
		String aResult;
		boolean displayDetails = 
			getModelObject().isActive() && isCursorModeCorrect(); 
		if (displayDetails) {
			int aSectorNumber = getExactModelObject().getSelectedSector();
			if (aSectorNumber < 0 ) {
				aResult = "?";
			} else {
				aResult =  String.valueOf(aSectorNumber);
			}
		}
		else aResult = "";

		return(
			aResult);
	}
}
