/*
 * Builds the disk-drive application's menu bar, creating every top-level menu when the bar is
 * constructed. The constructor runs initialize. initialize fetches the sector sequencer, track
 * profiler, field filters, display controller, save/recall dispatcher and owner details from the
 * DiskDriveModelRegistry singleton, and passes each to the menu that uses it. Helper methods fill
 * the cursor-gating and utility menus before initialize adds them to the bar.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.api.tds.menu.DisplayOptionsMenu;
import tek.api.tds.menu.FilterMenu;
import tek.api.tds.menu.ResetAcqModeExit;
import tek.api.tds.menu.SaveRecallMenu;
import tek.api.tds.menu.SequencerControlMenu;
import tek.api.tds.menu.TDSMenu;
import tek.api.tds.menu.TDSMenuBar;
import tek.api.tds.menu.TDSMenuEnumItem;
import tek.api.tds.menu.TDSMenuItem;
import tek.api.tds.menu.TDSUtilityMenu;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.TrackProfiler;
import tek.dso.meas.utilities.FilterIIRBesselThompson;
import tek.tds.util.EnhancedSaveRecallDispatcher;
import tek.util.Sequencer;

public class DiskDriveMenuBar extends TDSMenuBar {
    static int boxX1          =  200;
    static int boxX2          =  520;
    static int boxY1          =  245;
    static int boxY2          =  434;
        
    /**
     * All menus are built during construction, so the registry is read at this point rather than
     * when a menu is first used.
     */
    public DiskDriveMenuBar() {
        initialize();
    }

    /**
     * The given menu receives two items in order: a CursorGatingActivator built on the two-entry
     * ON/OFF list, then a TDSMenuItem with an empty label.
     */
    protected void initCursorGatingMenu(TDSMenu cursorGatingMenu) {
    
    String onoff[] = {
        "ON",                       //0
        "OFF",                      //1
        };
    
    CursorGatingActivator cursorGating1;
     
    cursorGating1 = new CursorGatingActivator("On / Off", onoff, 1, 0);  
     
    TDSMenuItem cursorGating2 =  new TDSMenuItem("");
    
    cursorGatingMenu.add(cursorGating1);
    cursorGatingMenu.add(cursorGating2);
  };
     
    /**
     * Adds seven items to the given menu in a fixed order: on/off, destination reference, vertical
     * scale, display-at-cursor, bin count, then the lower and upper range knobs. The on/off choice
     * array is shared by the first and fourth items.
     */
    protected void initHistogramMenu(TDSMenu histogramMenu) {    
    String sourcesRefs[] = {
        " Ref 1",    //0
        " Ref 2",    //1
        " Ref 3",    //2
        " Ref 4"     //3
        };
    
    String onoff[] = {
        "ON",                       //0
        "OFF",                      //1
        };
    
    String histoVertical[] = {
        "Linear",                    //0
        "Log",                       //1
        };
            
    String numBins[] = {
        "500",             //0
        "1000",             //1
        "2500",             //2
        };   

    String histogramchars[] = {
        "+-",
        "0123456789.",
        "0123456789.",
        "0123456789.",
        "0123456789.",
        "0123456789.",
        "E", 
        "+-",
        "0123456789"
        };
    
    String lowerRange = "+0.500E+0"; 
    String upperRange = "+1.500E+0"; 
    
        
    TDSMenuEnumItem onOffButton =  new TDSMenuEnumItem("On / Off",
                                                                    onoff, 1, 0);
    TDSMenuEnumItem destinationSelector = new TDSMenuEnumItem("Histogram To:",
                                                                    sourcesRefs, 1, 0);
       
    TDSMenuEnumItem vertScaleSelector = new TDSMenuEnumItem("Vertical\nScale:",
                                                                    histoVertical, 1, 0);
    
    TDSMenuEnumItem displayAtCursorSelector = new TDSMenuEnumItem("Display\nAt Cursor",
                                                                    onoff, 1, 0);
    
    TDSMenuEnumItem binCountSelector = new TDSMenuEnumItem("Number\nof Bins",
                                                                    numBins, 1, 0);
    
    // Unlike the other entries, the range limits are knob-control items, built from a label alone.
    HistogramLowerLimitKnobControlItem lowerLimitSelector = new 
                                        HistogramLowerLimitKnobControlItem("Lower\nRange");
    
    HistogramUpperLimitKnobControlItem upperLimitSelector = new 
                                        HistogramUpperLimitKnobControlItem("Upper\nRange");
    
    histogramMenu.add(onOffButton);
    histogramMenu.add(destinationSelector);
    histogramMenu.add(vertScaleSelector);
    histogramMenu.add(displayAtCursorSelector);
    histogramMenu.add(binCountSelector);
    histogramMenu.add(lowerLimitSelector);
    histogramMenu.add(upperLimitSelector);
  };
  
    
    protected void initialize() {

    // The sequencer and profiler are handed to the Control and Track Profile menus created below.
    Sequencer aSequencer = DiskDriveModelRegistry.getRegistry().getSectorSequencer();
    TrackProfiler aProfiler = DiskDriveModelRegistry.getRegistry().getTrackProfiler();
    
    DiskDriveTriggerMenu sectorMenu = new DiskDriveTriggerMenu("Trigger");
    DiskDriveMeasurementsMenu measureMenu = new DiskDriveMeasurementsMenu("Measure");
    InputChannelMenu inputChannelsMenu = new InputChannelMenu("Input\nChannels");
    DiskDriveTrackProfilingMenu trackProfileMenu =
        new DiskDriveTrackProfilingMenu("Track\nProfile", aProfiler);
    TDSMenu histogramMenu = new TDSMenu("");
    DiskDriveHysteresisMenu hysteresisMenu =
        new DiskDriveHysteresisMenu("Hysteresis");


  // Each of the two Bessel-Thompson filters from the registry gets its own FilterMenu.
  FilterIIRBesselThompson filt1 = 
        DiskDriveModelRegistry.getRegistry().getFieldFilter1();
  FilterIIRBesselThompson filt2 = 
        DiskDriveModelRegistry.getRegistry().getFieldFilter2();
  
  FilterMenu filter1Menu = new FilterMenu("Filter 1", filt1);
  FilterMenu filter2Menu = new FilterMenu("Filter 2", filt2);

    DiskDriveLimitTestMenu limitTestMenu = new DiskDriveLimitTestMenu("Limit\nTest");
    TDSMenu cursorGatingMenu = new TDSMenu("Cursor\nGating");

    // The owner's version and full name are passed to the help menu. initializePages then builds
    // its pages before the help menu is given to the utility menu.
    String versionString = DiskDriveModelRegistry.getRegistry().getOwner().getVersion();
    String nameString = DiskDriveModelRegistry.getRegistry().getOwner().getFullName();
    
    HelpForDiskApp helpMenu = new HelpForDiskApp(nameString,
        versionString);

    helpMenu.initializePages();

    // The utility menu takes the help menu at construction, and its label is then replaced with
    // Utility.
    TDSUtilityMenu utilityMenu = new TDSUtilityMenu(helpMenu);
    utilityMenu.setLabel("Utility");
    SequencerControlMenu controlMenu = new SequencerControlMenu("Control", aSequencer);
    // Both helpers fill their menus before those menus are added to the bar below.
    initCursorGatingMenu(cursorGatingMenu);
    histogramMenu.setEnabled(false);
    
    initUtilityMenu(utilityMenu);
    // Menus are attached in the order of these add calls, from Measure through Cursor Gating.
    this.add(measureMenu);
    this.add(inputChannelsMenu);
    this.add(sectorMenu);
    this.add(trackProfileMenu);
    this.add(controlMenu);
    this.add(utilityMenu);
    this.add(hysteresisMenu);
    this.add(filter1Menu);
    this.add(filter2Menu);
    this.add(limitTestMenu);
    this.add(cursorGatingMenu);
  }
    
    /**
     * Appends a display-options submenu, then a save/recall submenu. The first is bound to the
     * registry's display controller and the second to its EnhancedSaveRecallDispatcher.
     */
    protected void initUtilityMenu(TDSMenu utilityMenu) {
      EnhancedSaveRecallDispatcher aDispatcher = 
          DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher();   

      utilityMenu.add(new DisplayOptionsMenu(DiskDriveModelRegistry.getRegistry().getDisplayController ()));
      utilityMenu.add(new SaveRecallMenu(aDispatcher));
      ResetAcqModeExit resetAcqModeExit = new  ResetAcqModeExit();
    }

}
