/*
 * Builds the SNR measurement menu and ties it to the "SNR" algorithm. Construction runs
 * initialize, which creates three knob control items and a blank help item, adds them with an
 * unlabeled spacer item between the knobs and the help item, and then fetches the algorithm from
 * the DiskDriveModelRegistry. activate first sends the parent DiskDriveMeasurementsMenu a
 * synthetic "Bezel_Button" action event and only then shows this menu. The remaining methods only
 * get and set the held references.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.awt.event.ActionEvent;

import tek.api.tds.menu.TDSMenu;
import tek.api.tds.menu.TDSMenuItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Root_SNR_NLTS;

public class DiskDriveSnrMenu extends TDSMenu {
    
    private PatternDurationControlItem fieldPatternDurationControlItem = null;

    private DurationToleranceControlItem fieldDurationToleranceControlItem = null;

    private BitsPerPatternControlItem fieldBitsPerPatternControlItem = null;

    private TDSMenuItem fieldSnrHelp = null;

    /**
     * Package-private field, set once during construction by initializeModelObjects to the
     * algorithm registered as "SNR".
     */
    Root_SNR_NLTS fieldModelObject = null;

    public DiskDriveSnrMenu() {
        this("");
    }

    public DiskDriveSnrMenu(String lbl) {
        super(lbl);
        initialize();
    }

    /**
     * The parent must receive its action event before show() runs. The event has this menu as
     * source, id 0, command "Bezel_Button" and modifiers 0.
     */
    public void activate() {
        // cause bezelButton callback
        getExactParent().actionPerformed(
          new ActionEvent(this, 0, 
                          "Bezel_Button", 0));
        show();
    }

    protected BitsPerPatternControlItem getBitsPerPatternControlItem() {
        return fieldBitsPerPatternControlItem;
    }

    protected DurationToleranceControlItem getDurationToleranceControlItem() {
        return fieldDurationToleranceControlItem;
    }

    /**
      * Returns the parent as a DiskDriveMeasurementsMenu.
      *
      * @return the parent as a DiskDriveMeasurementsMenu.
      */
    protected DiskDriveMeasurementsMenu getExactParent() {
        // Throws ClassCastException if the parent is any other type. With no parent, the cast
        // yields null and callers such as activate then fail with NullPointerException.
        return (DiskDriveMeasurementsMenu) getParent();
    }

    protected Root_SNR_NLTS getModelObject() {
        return fieldModelObject;
    }

    protected PatternDurationControlItem getPatternDurationControlItem() {
        return fieldPatternDurationControlItem;
    }

    protected TDSMenuItem getSnrHelp() {
        return fieldSnrHelp;
    }

    /**
      * Peforms local initialization.
      */
    protected void initialize() {
        // Each item is stored through its setter before it is added, so the getters used by add()
        // below return these instances. The labels embed line breaks.
        setPatternDurationControlItem(
        new PatternDurationControlItem("Pattern\nDuration"));

        setDurationToleranceControlItem(
        new DurationToleranceControlItem("Duration\nTolerance"));

        setBitsPerPatternControlItem(
        new BitsPerPatternControlItem("Bits\nper\nPattern"));

        setSnrHelp(new TDSMenuItem(""));

        // Items are added in this order: the three knobs, then an unnamed blank item, then the
        // help item.
        add(getPatternDurationControlItem());
        add(getDurationToleranceControlItem());
        add(getBitsPerPatternControlItem());
        add(new TDSMenuItem(""));

        add(getSnrHelp());

        // Runs last, after every item is built and added.
        initializeModelObjects();
    }

    protected void initializeModelObjects() {

        Root_SNR_NLTS aMeasAlgorithm;

        // The cast requires the registry's "SNR" entry to be a Root_SNR_NLTS; otherwise it throws
        // ClassCastException.
        aMeasAlgorithm = (Root_SNR_NLTS)
            DiskDriveModelRegistry.getRegistry().
            getDiskMeasurement().
            getAlgorithmNamed("SNR");
        setModelObject(aMeasAlgorithm);
    }

    protected void setBitsPerPatternControlItem(BitsPerPatternControlItem bitsPerPatternControlItem) {
        fieldBitsPerPatternControlItem = bitsPerPatternControlItem;
    }

    protected void setDurationToleranceControlItem(DurationToleranceControlItem durationToleranceControlItem) {
        fieldDurationToleranceControlItem = durationToleranceControlItem;
    }

    protected void setModelObject(Root_SNR_NLTS modelObject) {
        fieldModelObject = modelObject;
    }

    protected void setPatternDurationControlItem(PatternDurationControlItem patternDurationControlItem) {
        fieldPatternDurationControlItem = patternDurationControlItem;
    }

    protected void setSnrHelp(TDSMenuItem snrHelp) {
        fieldSnrHelp = snrHelp;
    }
}
