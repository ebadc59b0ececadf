/*
 * Builds the disk-drive track profiling menu on top of the cursor-tracking profiling menu.
 * initialize adds an on/off activator, a selector for which of the four references stores the
 * profile, the inherited value readout, a sector-status item and a reset button, in that sequence.
 * Every item shares the one profiler model object passed in. addFourthMenuItem supplies the sector
 * item and needs that model to be a CursorTrackingResultProfiler.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.api.tds.menu.CursorTrackingResultProfilingMenu;
import tek.api.tds.menu.ResultProfilerActivator;
import tek.api.tds.menu.ResultProfilerDestinationEnumItem;
import tek.api.tds.menu.ResultProfilerResetButton;
import tek.util.CursorTrackingResultProfiler;
import tek.util.ResultProfiler;

public class DiskDriveTrackProfilingMenu
    extends CursorTrackingResultProfilingMenu {
    /**
     * Labels for the activator's two choices.
     */
    public final static String[] onoff = {"On", "Off"};
    /**
     * Labels for the destination selector, one per reference waveform.
     */
    public final static String[] sourcesRefs = {"Ref1", "Ref2", "Ref3", "Ref4"};

    public DiskDriveTrackProfilingMenu(String lbl, 
	CursorTrackingResultProfiler aModelObject) {
	super(lbl, aModelObject);
    }

    /**
      * Creates a fourth menu item.
      *
      * @param aModelObject the model object of the CursorTrackingResultProfilerMenu.
      */
    protected void addFourthMenuItem(ResultProfiler aModelObject) {
	CursorTrackingResultProfiler exactModel;
	SectorStatusMenuItem sectorAtCursor;
	// The cast throws ClassCastException if the model is any other ResultProfiler type; the
	// constructor accepts only CursorTrackingResultProfiler models.
	exactModel = (CursorTrackingResultProfiler) aModelObject;
	sectorAtCursor = new SectorStatusMenuItem("Sector\nAt Cursor\n", 
	    exactModel);
	add(sectorAtCursor);
    }

    /**
      * Peforms local initialization.
      */
    protected void initialize(ResultProfiler aModelObject) {
	
	ResultProfilerActivator activator;
	ResultProfilerDestinationEnumItem destSelector;
	ResultProfilerResetButton resetProfile;

	activator = new ResultProfilerActivator("On / Off", 
	    onoff, 1, 0, aModelObject);
	destSelector = new ResultProfilerDestinationEnumItem("Store\nProfile In:", 
	    sourcesRefs, 1, 0, aModelObject);
	resetProfile = new ResultProfilerResetButton("Reset\nProfile",
	    aModelObject);

	// The items go into the menu in this sequence, with the sector item fourth.
	add(activator);
	add(destSelector);
	addValueReadoutMenuItem(aModelObject);
	addFourthMenuItem(aModelObject);
	add(resetProfile);
    }
}
