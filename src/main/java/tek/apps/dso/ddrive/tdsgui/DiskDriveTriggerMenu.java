/*
 * Builds the disk-drive trigger menu and keeps its items in step with the shared SectorSequencer
 * from the registry. initialize creates a mode enum item, start and stop sector knobs, a preamble
 * duration knob and a blank help item, and adds them. It then fetches the sequencer and registers
 * this menu as its property listener; that order matters, because initConnections reads the model
 * object. propertyChange routes sequencer events by property name to refresh the matching item, or
 * asks the parent menu bar to redraw this menu when the trigger mode changes, since getLabel
 * appends that mode.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.api.tds.menu.TDSMenu;
import tek.api.tds.menu.TDSMenuBar;
import tek.api.tds.menu.TDSMenuItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SectorSequencer;

public class DiskDriveTriggerMenu
    extends TDSMenu
    implements PropertyChangeListener {
    
    private SectorSequencer fieldModelObject = null;

    private StartSectorKnobControlItem fieldRangeStartMenuItem = null;

    private StopSectorKnobControlItem fieldRangeEndMenuItem = null;

    private PreambleDurationKnobControlItem fieldDurationMenuItem = null;

    private TriggerModeMenuEnumItem fieldTriggerModeMenuEnumItem = null;

    /**
     * Public static array whose entries can be reassigned. It is passed as the choice list to the
     * mode enum item in initialize.
     */
    public final static String[] sectors = new String[4];
    static {
        sectors[0] = "Sector";
        sectors[1] = "Read Gate";
        sectors[2] = "User";
        sectors[3] = "Index";
    }

    public DiskDriveTriggerMenu() {
        this("");
    }

    public DiskDriveTriggerMenu(String lbl) {
        super(lbl);
        initialize();
    }

    /**
     * Requires the parent to be a TDSMenuBar. Calling show(this) on it makes the bar redisplay
     * this menu, which picks up the composite label from getLabel.
     */
    protected void askParentToUpdateLabel() {
        TDSMenuBar uglyHackCast = (TDSMenuBar) getParent();
        uglyHackCast.show(this);
    }

    public PreambleDurationKnobControlItem getDurationMenuItem() {
        return fieldDurationMenuItem;
    }

    /**
     * For example, a super label "Trigger" and a mode whose string form is "Index" give
     * "Trigger\nIndex". String.valueOf turns a null label into "null" instead of throwing.
     */
    public String getLabel() {
        // menu name followed by the current trigger mode
        String compositeLabel = 
	    String.valueOf(super.getLabel()) + "\n"
                + String.valueOf(getModelObject().getTriggerMode());
        return compositeLabel;
    }

    /**
     * Only logs to stderr when the field is unset; the null is still returned to the caller.
     */
    protected SectorSequencer getModelObject() {
        if (fieldModelObject == null)
            System.err.println("Null modelObject in DiskDriveSectorMenu");
        return fieldModelObject;
    }

    protected StopSectorKnobControlItem getRangeEndMenuItem() {
        return fieldRangeEndMenuItem;
    }

    protected StartSectorKnobControlItem getRangeStartMenuItem() {
        return fieldRangeStartMenuItem;
    }

    protected TriggerModeMenuEnumItem getTriggerModeMenuEnumItem() {
        return fieldTriggerModeMenuEnumItem;
    }

    /**
      * Initializes PropertyChangeListener connections.
      *
      */
    protected void initConnections() {
        // Must follow initializeModelObjects, or getModelObject returns null here.
        getModelObject().addPropertyChangeListener(this);
    }

    /**
      * Peforms local initialization.
      */
    protected void initialize() {
        // Kept only as a local, so nothing can reach it after it is added.
        TDSMenuItem sectorHelp = new TDSMenuItem("");
        setTriggerModeMenuEnumItem(
          new TriggerModeMenuEnumItem("Mode", sectors, 1, 0));
        setRangeStartMenuItem(
          new StartSectorKnobControlItem("Start Sector"));
        setRangeEndMenuItem(
          new StopSectorKnobControlItem("Stop Sector"));
        setDurationMenuItem(
          new PreambleDurationKnobControlItem("Preamble\nDuration"));

        add(getTriggerModeMenuEnumItem());
        add(getRangeStartMenuItem());
        add(getRangeEndMenuItem());
        add(getDurationMenuItem());
        add(sectorHelp);

        initializeModelObjects();
        initConnections();
    }

    protected void initializeModelObjects() {
        setModelObject(
          DiskDriveModelRegistry.getRegistry().getSectorSequencer());
    }

    /**
     * This cast expects the narrower DiskDriveMenuBar, whereas askParentToUpdateLabel only needs
     * TDSMenuBar.
     */
    protected boolean isTriggerMenuActive() {
        DiskDriveMenuBar actualParent = (DiskDriveMenuBar) getParent();
        return actualParent.isSelectedChild(this);
    }

    /**
      * Recevies PropertyChangeEvents.
      *
      * @param evt the PropertyChangeEvent.
      */
    public void propertyChange(PropertyChangeEvent evt) {
        // Events whose source is not the sequencer, and unrecognized property names, fall through
        // with no effect.
        if (evt.getSource() == getModelObject()) {
            if (evt.getPropertyName().equals("preambleDuration")) {
                // The new value must be a Double; any other type throws ClassCastException.
                Double newDoubleValue = (Double) evt.getNewValue();
                // The duration item is updated and shown whether or not this menu is selected,
                // unlike the sector items below.
                getDurationMenuItem().setDisplayValue(newDoubleValue);
                getDurationMenuItem().show();
                return;
            } else if (evt.getPropertyName().equals("startSector")) {
                // The sector items are redrawn only when this menu is the bar's selected child.
                if (isTriggerMenuActive())
                    getRangeStartMenuItem().show();
                return;
            } else if (evt.getPropertyName().equals("stopSector")) {
                if (isTriggerMenuActive())
                    getRangeEndMenuItem().show();
                return;
            } else if (evt.getPropertyName().equals("triggerMode")) {
                askParentToUpdateLabel();
                return;
            }
        }
    }

    protected void setDurationMenuItem(PreambleDurationKnobControlItem durationMenuItem) {
        fieldDurationMenuItem = durationMenuItem;
    }

    protected void setModelObject(SectorSequencer modelObject) {
        fieldModelObject = modelObject;
    }

    protected void setRangeEndMenuItem(StopSectorKnobControlItem rangeEndMenuItem) {
        fieldRangeEndMenuItem = rangeEndMenuItem;
    }

    protected void setRangeStartMenuItem(StartSectorKnobControlItem rangeStartMenuItem) {
        fieldRangeStartMenuItem = rangeStartMenuItem;
    }

    protected void setTriggerModeMenuEnumItem(TriggerModeMenuEnumItem triggerModeMenuEnumItem) {
        fieldTriggerModeMenuEnumItem = triggerModeMenuEnumItem;
    }

}
