/*
 * Shows the NLTS measurement parameters and keeps their controls in step with the measurement
 * algorithm. Construction builds the pattern-duration, duration-tolerance and polynomial-index
 * items. It then looks up the "NLTS Initial" algorithm through the registry's disk measurement and
 * registers this menu as that algorithm's property listener. Frequency and polynomial changes from
 * the algorithm become display updates on the matching items. activate has the parent measurements
 * menu handle a bezel-button event before this menu is shown.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.api.tds.menu.TDSMenu;
import tek.api.tds.menu.TDSMenuItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Root_SNR_NLTS;

// ---------------------------------------------------------------------------
//  Table of Contents
// ---------------------------------------------------------------------------
//   This menu allows the user to provide NLTS algorithm parameters.
//
//
// Imports
// ---------------------------------------------------------------------------
//  java.beans.PropertyChangeListener
//
//  tek.api.tds.menu
//  tek.dso.meas.ddrive.Root_SNR_NLTS


public class DiskDriveNltsMenu
  extends TDSMenu
  implements PropertyChangeListener
{

  // Fields

  private PatternDurationControlItem fieldPatternDurationControlItem =
    null;
  private DurationToleranceControlItem
    fieldDurationToleranceControlItem = null;

  private NltsPolynomialKnobControlItem fieldPolynomialControlItem = null;

  private TDSMenuItem fieldLocalHelp = null;
  /**
   * The algorithm whose property changes this menu follows; initializeModelObjects sets it during
   * construction.
   */
  private Root_SNR_NLTS fieldModelObject = null;
  private String fieldTitleLabel = null;

  /**
   * This menu allows the user to provide algorithm
   * parameters of the NLTS algorithm
   */
  public DiskDriveNltsMenu(final String aLabel, final String aTitleLabel) {
    super(aLabel);
    setTitleLabel(aTitleLabel);
    initialize();
  }

  /**
   * Works only when the parent is a DiskDriveMeasurementsMenu, because getExactParent casts
   * getParent to that type. The parent is sent an event with id 0 and command "Bezel_Button"
   * before show is called.
   */
  public void activate() {
    // send the parent menu a bezel button action event, then show this menu
    getExactParent().actionPerformed(new ActionEvent(this, 0, "Bezel_Button", 0));
    show();
  }
  public DurationToleranceControlItem getDurationToleranceControlItem() {
    return  fieldDurationToleranceControlItem;
  }
  protected DiskDriveMeasurementsMenu getExactParent() {
    return  (DiskDriveMeasurementsMenu)this.getParent();
  }
  public TDSMenuItem getLocalHelp() {
    return  fieldLocalHelp;
  }
  /**
   * When no model object is set, this logs to standard error but still returns null, so a caller
   * such as initConnections fails on the result.
   */
  public Root_SNR_NLTS getModelObject() {
    if (fieldModelObject == null) {
      System.err.println("Null modelObject in DiskDriveNltsMenu");
      return  fieldModelObject;
    }
    return  fieldModelObject;
  }
  public PatternDurationControlItem getPatternDurationControlItem() {
    return  this.fieldPatternDurationControlItem;
  }
  public NltsPolynomialKnobControlItem getPolynomialControlItem() {
    return  this.fieldPolynomialControlItem;
  }
  protected String getTitleLabel() {
    return  fieldTitleLabel;
  }
  protected void initConnections() {
    this.getModelObject().addPropertyChangeListener(this);
  }
  /**
   * Items are added in this order: pattern duration, duration tolerance, polynomial index, an
   * empty placeholder, then local help. The model object must be set before initConnections, which
   * calls addPropertyChangeListener on it.
   */
  protected void initialize() {
    this.setPatternDurationControlItem(new PatternDurationControlItem("Pattern\nDuration"));
    this.setDurationToleranceControlItem(new DurationToleranceControlItem("Duration\nTolerance"));

    this.setPolynomialControlItem(new NltsPolynomialKnobControlItem("Polynomial\nIndex"));
    this.setLocalHelp(new TDSMenuItem(""));
    this.add(this.getPatternDurationControlItem());
    this.add(this.getDurationToleranceControlItem());
    this.add(this.getPolynomialControlItem());
    this.add(new TDSMenuItem(""));
    this.add(this.getLocalHelp());
    initializeModelObjects();
    initConnections();
  }
  protected void initializeModelObjects() {
    // The cast assumes the algorithm named "NLTS Initial" is a Root_SNR_NLTS. Any other type
    // throws ClassCastException.
    Root_SNR_NLTS aMeasAlgorithm =
      (Root_SNR_NLTS)DiskDriveModelRegistry.getRegistry().
      getDiskMeasurement().getAlgorithmNamed("NLTS Initial");
    setModelObject(aMeasAlgorithm);
  }
  /**
   * Events from any source other than the model object are ignored, as are property names other
   * than the three below.
   */
  public void propertyChange(final PropertyChangeEvent evt) {
    if (evt.getSource() == getModelObject()) {
      if (evt.getPropertyName().equals("frequency")) {
        final Double newDoubleValue;
        final double newDuration;

        // The new value must be a Double, and the duration is its reciprocal. A frequency of 2.0E6
        // shows as 5.0E-7, while 0.0 gives positive infinity rather than an exception.
        newDoubleValue = (Double) evt.getNewValue();
        newDuration = 1.0 / newDoubleValue.doubleValue();
        getPatternDurationControlItem().setDisplayValue(newDuration);
        return;
      }
      if (evt.getPropertyName().equals("polynomial")) {
        final Integer newIntegerValue;
        // The integer is passed on unchanged as a bit-encoded polynomial.
        newIntegerValue = (Integer) evt.getNewValue();
        getPolynomialControlItem().
            setBitEncodedPolynomial(newIntegerValue.intValue());
        return;
      }
      if (evt.getPropertyName().equals("tolerance")) {
        // A tolerance change only prints a trace line; the tolerance control item is left as it
        // is.
        System.out.println("DiskDriveNltsMenu>>propertyChange == tolerance invoked \n");
        return;
      }
    }
  }
  protected void setDurationToleranceControlItem(DurationToleranceControlItem durationToleranceControlItem) {
    fieldDurationToleranceControlItem = durationToleranceControlItem;
  }
  protected void setLocalHelp(final TDSMenuItem localHelp) {
    this.fieldLocalHelp = localHelp;
  }
  public void setModelObject(final Root_SNR_NLTS modelObject) {
    this.fieldModelObject = modelObject;
  }
  protected void setPatternDurationControlItem(final PatternDurationControlItem
                                               patternDurationControlItem) {
    this.fieldPatternDurationControlItem = patternDurationControlItem;
  }
  protected void setPolynomialControlItem(final
                                          NltsPolynomialKnobControlItem
                                          polynomialControlItem) {
    this.fieldPolynomialControlItem = polynomialControlItem;
  }
  protected void setTitleLabel(final String aLabel) {
    this.fieldTitleLabel = aLabel;
  }
}
