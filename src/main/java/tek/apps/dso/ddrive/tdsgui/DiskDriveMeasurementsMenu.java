/*
 * Builds a disk-drive measurement selection menu whose entries each ask one shared measurement
 * model, taken from DiskDriveModelRegistry, to select an algorithm by name. The menu also listens
 * to that model. When a "measurement" property change arrives, it reads back the current algorithm
 * name, and getLabel turns that name into a second label line through a name-to-label table. It
 * then asks its parent menu bar to show it again. initialize runs its steps in a fixed order:
 * build entries, bind the Drop Out and Popcorn Noise submenus to their algorithms, add entries,
 * fill the table, fetch the model, and only then attach listeners.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;

import tek.api.tds.menu.TDSMenu;
import tek.api.tds.menu.TDSMenuBar;
import tek.api.tds.menu.TDSMenuItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Asperity;
import tek.dso.meas.ddrive.DiskDriveMeasurement;

// ---------------------------------------------------------------------------
//  Table of Contents
// ---------------------------------------------------------------------------
//   This is the top layer of measurements selection menu structure of a Disc
//   Drive Application having a modelObject of type DiskDriveMeasurement.
//
//
// Imports
// ---------------------------------------------------------------------------
//    java.awt.event.ActionEvent
//    java.beans.PropertyChangeEvent
//    java.beans.PropertyChangeListener
//    java.util.Hashtable
//
//    tek.api.tds.menu
//    tek.apps.dso.ddrive
//    tek.dso.meas.ddrive.Asperity
//    tek.dso.meas.ddrive.DiskDriveMeasurement


public class DiskDriveMeasurementsMenu
  extends TDSMenu
  implements PropertyChangeListener
{
  // Fields
  private TDSMenu measureMenu = null;

  private TDSMenuItem measureTaa = null;
  private TDSMenuItem measureTaaPlus = null;
  private TDSMenuItem measureTaaMinus = null;
  private TDSMenuItem measureTaaSnapshot = null;
  private TDSMenuItem measurePw50 = null;
  private TDSMenuItem measurePw50Plus = null;
  private TDSMenuItem measurePw50Minus = null;
  private TDSMenuItem measurePw50Snapshot = null;
  private TDSMenu measureNltsIM = null;
  private TDSMenu measureNlts1stA = null;
  private TDSMenu measureNlts2ndA = null;
  private TDSMenu measureNltsSnapshot = null;
  private DiskDriveSnrMenu measureSnr = null;
  private TDSMenuItem measureOverwrite = null;
  private TDSMenuItem measureResolution = null;
  private TDSMenu measureAsperity = null;
  private TDSMenuItem measureWROffset = null;
  private TDSMenuItem measureBaselineShift = null;
  private DiskDriveAsperityMenu measureDropOut = null;
  private DiskDriveAsperityMenu measurePopcornNoise = null;
  /**
   * Shared model from the registry; it stays null until initializeModelObjects runs near the end
   * of initialize.
   */
  private DiskDriveMeasurement fieldMeasurement = null;
  /**
   * Starts as "TAA", so getLabel shows the TAA label until the model reports its first
   * "measurement" change.
   */
  private String fieldSelectedMeasurement = "TAA";
  /**
   * Keys are the exact algorithm names passed to selectAlgorithmNamed and returned by
   * getAlgorithmName; values are display labels, some split with "\n".
   */
  private Hashtable nameToLabelMapping = null;
  /**
   * This is a menu for accessing all measurements within the Disk Drive
   * Measurements and Analysis Package.
   * <p>
   */
  public DiskDriveMeasurementsMenu() {
    // All entry creation, model lookup and listener wiring happen in initialize, so both
    // constructors leave the menu fully built.
    initialize();
  }
  public DiskDriveMeasurementsMenu(String lbl) {
    super(lbl);
    initialize();
  }
  /**
   * Matches the event source by identity against each entry; the first match selects its algorithm
   * and returns. Unmatched sources are ignored. The displayed label is not changed here; it
   * follows the model's "measurement" property change.
   */
  public void actionPerformed(final ActionEvent e) {
    if (e.getSource() == measureTaa)
      {
        getMeasurement().selectAlgorithmNamed("TAA");
        return;
      }
    if (e.getSource() == measureTaaPlus)
      {
        getMeasurement().selectAlgorithmNamed("TAA+");
        return;
      }
    if (e.getSource() == measureTaaMinus)
      {
        getMeasurement().selectAlgorithmNamed("TAA-");
        return;
      }
    if (e.getSource() == measureTaaSnapshot)
      {
        getMeasurement().selectAlgorithmNamed("Snapshot TAA");
        return;
      }
    if (e.getSource() == measurePw50)
      {
        getMeasurement().selectAlgorithmNamed("PW50");
        return;
      }
    if (e.getSource() == measurePw50Plus)
      {
        getMeasurement().selectAlgorithmNamed("PW50+");
        return;
      }
    if (e.getSource() == measurePw50Minus)
      {
        getMeasurement().selectAlgorithmNamed("PW50-");
        return;
      }
    if (e.getSource() == measurePw50Snapshot)
      {
        getMeasurement().selectAlgorithmNamed("Snapshot PW50");
        return;
      }
    // Submenu entries such as SNR, NLTS and the asperity menus are matched the same way as plain
    // items.
    if (e.getSource() == measureSnr)
      {
        getMeasurement().selectAlgorithmNamed("SNR");
        return;
      }
    if (e.getSource() == measureNltsIM)
      {
        getMeasurement().selectAlgorithmNamed("NLTS Initial");
        return;
      }
    if (e.getSource() == measureNlts1stA)
      {
        getMeasurement().selectAlgorithmNamed("NLTS 1st Adjacent");
        return;
      }
    if (e.getSource() == measureNlts2ndA)
      {
        getMeasurement().selectAlgorithmNamed("NLTS 2nd Adjacent");
        return;
      }
    if (e.getSource() == measureNltsSnapshot)
      {
        getMeasurement().selectAlgorithmNamed("Snapshot NLTS");
        return;
      }
    if (e.getSource() == measureOverwrite)
      {
        getMeasurement().selectAlgorithmNamed("Overwrite");
        return;
      }
    if (e.getSource() == measureResolution)
      {
        getMeasurement().selectAlgorithmNamed("Resolution");
        return;
      }
    if (e.getSource() == measureAsperity)
      {
        getMeasurement().selectAlgorithmNamed("Asperity");
        return;
      }
    if (e.getSource() == measureWROffset)
      {
        getMeasurement().selectAlgorithmNamed("W/R Offset");
        return;
      }
    if (e.getSource() == measureDropOut)
      {
        getMeasurement().selectAlgorithmNamed("Drop Out");
        return;
      }
    if (e.getSource() == measureBaselineShift)
      {
        getMeasurement().selectAlgorithmNamed("Baseline Shift");
        return;
      }
    if (e.getSource() == measurePopcornNoise)
      {
        getMeasurement().selectAlgorithmNamed("Popcorn Noise");
        return;
      }
  }
  /**
   * Requires this menu to be attached to a TDSMenuBar. With no parent the call fails with a
   * NullPointerException, and with another parent type the cast throws ClassCastException.
   */
  protected void askParentToUpdateLabel() {
    // show our information
    // cast the parent
    TDSMenuBar uglyHackCast = (TDSMenuBar) this.getParent();
    uglyHackCast.show(this);
  }
  public String getLabel() {
    String compositeLabel;
    String aMeasName;

    // For example, a selected name of "NLTS Initial" maps to "NLTS IM". A name absent from the
    // table gives an empty second line instead of the text "null".
    aMeasName = (String) getNameToLabelMapping().get(getSelectedMeasName());
    if (aMeasName == null)
      aMeasName = "";

    // With a title of "Meas" and "NLTS IM" selected, the result is "Meas\nNLTS IM".
    compositeLabel = super.getLabel() + "\n" + aMeasName;
    return  compositeLabel;
  }
  protected DiskDriveMeasurement getMeasurement() {
    return  fieldMeasurement;
  }
  protected Hashtable getNameToLabelMapping() {
    return  nameToLabelMapping;
  }
  protected String getSelectedMeasName() {
    return  fieldSelectedMeasurement;
  }
  protected void initConnections() {
    // Every entry reports back to this single handler, which tells entries apart by source
    // identity.
    measureTaaPlus.addActionListener(this);
    measureTaa.addActionListener(this);
    measureTaaMinus.addActionListener(this);
    measureTaaSnapshot.addActionListener(this);
    measurePw50.addActionListener(this);
    measurePw50Plus.addActionListener(this);
    measurePw50Minus.addActionListener(this);
    measurePw50Snapshot.addActionListener(this);
    measureSnr.addActionListener(this);
    measureNltsIM.addActionListener(this);
    measureNlts1stA.addActionListener(this);
    measureNlts2ndA.addActionListener(this);
    measureNltsSnapshot.addActionListener(this);
    measureOverwrite.addActionListener(this);
    measureResolution.addActionListener(this);
    measureAsperity.addActionListener(this);
    measureWROffset.addActionListener(this);
    measureDropOut.addActionListener(this);
    measureBaselineShift.addActionListener(this);
    measurePopcornNoise.addActionListener(this);

    // getMeasurement must already be set here, which is why initialize calls
    // initializeModelObjects before this method.
    getMeasurement().addPropertyChangeListener(this);
  }
  protected void initialize() {
    // A "\n" in a label splits the button text across lines.
    measureTaa = new TDSMenuItem("TAA");
    measureTaaPlus = new TDSMenuItem("TAA+");
    measureTaaMinus = new TDSMenuItem("TAA-");
    measureTaaSnapshot = new TDSMenuItem("Snapshot\nTAA");
    measurePw50 = new TDSMenuItem("PW50");
    measurePw50Plus = new TDSMenuItem("PW50+");
    measurePw50Minus = new TDSMenuItem("PW50-");
    measurePw50Snapshot = new TDSMenuItem("Snapshot\nPW50");
    measureNltsIM = new DiskDriveNltsMenu("NLTS\nInitial\nMag", "NLTS\nInitial Mag");
    measureNlts1stA = new DiskDriveNltsMenu("NLTS\n1st\nAdjacent", "NLTS\n1st Adjacent");
    measureNlts2ndA = new DiskDriveNltsMenu("NLTS\n2nd\nAdjacent", "NLTS\n2nd Adjacent");
    measureNltsSnapshot = new DiskDriveNltsMenu("NLTS\nSnapshot", "NLTS\nSnapshot");
    measureSnr = new DiskDriveSnrMenu("SNR");
    measureOverwrite = new TDSMenuItem("Overwrite");
    measureResolution = new TDSMenuItem("Resolution");
    measureAsperity = new DiskDriveAsperityMenu("Asperity");
    measureWROffset = new TDSMenuItem("W/R Offset");
    measureDropOut = new DiskDriveAsperityMenu("Drop Out");
    measureBaselineShift = new TDSMenuItem("Baseline\nShift");
    measurePopcornNoise = new DiskDriveAsperityMenu("Popcorn\nNoise");

    // These lookups go to the registry directly because fieldMeasurement is not yet assigned at
    // this point. The cast throws ClassCastException if the named algorithm is not an Asperity.
    Asperity aMeasAlgorithm = (Asperity)DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getAlgorithmNamed("Drop Out");

    measureDropOut.setModelObject(aMeasAlgorithm);

    // Popcorn Noise gets its own Asperity algorithm, separate from Drop Out's.
    aMeasAlgorithm = (Asperity)DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getAlgorithmNamed("Popcorn Noise");
    measurePopcornNoise.setModelObject(aMeasAlgorithm);

    // The order of these add calls is the order shown in the menu; W/R Offset is placed before
    // Asperity here.
    this.add(measureTaa);
    this.add(measureTaaPlus);
    this.add(measureTaaMinus);
    this.add(measureTaaSnapshot);
    this.add(measurePw50);
    this.add(measurePw50Plus);
    this.add(measurePw50Minus);
    this.add(measurePw50Snapshot);
    this.add(measureNltsIM);
    this.add(measureNlts1stA);
    this.add(measureNlts2ndA);
    this.add(measureNltsSnapshot);
    this.add(measureSnr);
    this.add(measureOverwrite);
    this.add(measureResolution);
    this.add(measureWROffset);
    this.add(measureAsperity);
    this.add(measureDropOut);
    this.add(measureBaselineShift);
    this.add(measurePopcornNoise);
    // The table is filled before the model is fetched and listeners are attached, so any label
    // request triggered by a model event can already find its text.
    initializeNameToLabelMapping();
    initializeModelObjects();
    initConnections();
  }
  protected void initializeModelObjects() {
    fieldMeasurement = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
  }
  protected void initializeNameToLabelMapping() {
    // Each call installs a fresh table, discarding any earlier mapping.
    this.setNameToLabelMapping(new Hashtable());

    // algorithm name -> label shown under the menu title
    this.getNameToLabelMapping().put("TAA", "TAA");
    this.getNameToLabelMapping().put("TAA+", "TAA+");
    this.getNameToLabelMapping().put("TAA-", "TAA-");
    this.getNameToLabelMapping().put("Snapshot TAA", "Snapshot\nTAA");
    this.getNameToLabelMapping().put("PW50", "PW50");
    this.getNameToLabelMapping().put("PW50+", "PW50+");
    this.getNameToLabelMapping().put("PW50-", "PW50-");
    this.getNameToLabelMapping().put("Snapshot PW50", "Snapshot\nPW50");
    this.getNameToLabelMapping().put("SNR", "SNR");
    // The NLTS keys differ from their labels. Each key must match the string used in
    // actionPerformed and the model's algorithm name exactly, or getLabel falls back to an empty
    // line.
    this.getNameToLabelMapping().put("NLTS Initial", "NLTS IM");
    this.getNameToLabelMapping().put("NLTS 1st Adjacent", "NLTS 1st");
    this.getNameToLabelMapping().put("NLTS 2nd Adjacent", "NLTS 2nd");
    this.getNameToLabelMapping().put("Snapshot NLTS", "Snapshot\nNLTS");
    this.getNameToLabelMapping().put("Overwrite", "Overwrite");
    this.getNameToLabelMapping().put("Resolution", "Resolution");
    this.getNameToLabelMapping().put("Asperity", "Asperity");
    this.getNameToLabelMapping().put("W/R Offset", "W/R Offset");
    this.getNameToLabelMapping().put("Drop Out", "Drop Out");
    this.getNameToLabelMapping().put("Baseline Shift", "Baseline\nShift");
    this.getNameToLabelMapping().put("Popcorn Noise", "Popcorn\nNoise");
  }
  /**
   * Only the "measurement" property triggers a label update; every other property change is
   * ignored.
   */
  public void propertyChange(final PropertyChangeEvent evt) {
     if (evt.getPropertyName().equals("measurement"))
      {
        updateSelectedMeasName();
      }
  }
  protected void setNameToLabelMapping(final Hashtable aTable) {
    nameToLabelMapping = aTable;
  }
  protected void updateSelectedMeasName() {
    // The name is read back from the model instead of being taken from the event. Storing it
    // before asking the parent to redraw means getLabel sees the new value when the menu is shown
    // again.
    fieldSelectedMeasurement = getMeasurement().getAlgorithmName();
    askParentToUpdateLabel();
  }
}
