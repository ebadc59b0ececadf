/*
 * Shows the SNR result by reusing the NLTS result panel, with its polynomial label hidden and its
 * model set to the registry's SNR algorithm.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.LayoutManager;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.AutocorrelationSNR;
import tek.dso.meas.ddrive.DiskDriveMeasurement;

public class SnrResultPanel extends NltsResultPanel
{
  public SnrResultPanel()
  {
    initialize();
  }

  public SnrResultPanel( LayoutManager layout )
  {
    super( layout );
    initialize();
  }

  public SnrResultPanel( LayoutManager layout,boolean isDoubleBuffered )
  {
    super( layout,isDoubleBuffered );
    initialize();
  }

  public SnrResultPanel( boolean isDoubleBuffered )
  {
    super( isDoubleBuffered );
    initialize();
  }

  /**
   * Every constructor calls this, so the polynomial label is hidden whichever constructor is used.
   */
  private void initialize()
  {

    this.getPolynomialLabel().setVisible( false );
  }

  /**
   * Overrides the parent's hook: it titles the panel SNR, binds it to the AutocorrelationSNR named
   * SNR in the registry, and subscribes to that algorithm's property changes.
   */
  protected void setupModel()
  {
    this.setTitle( "SNR" );

    DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
    DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
    AutocorrelationSNR aMeasAlgorithm = (AutocorrelationSNR)aMeas.getAlgorithmNamed( "SNR" );
    setModelObject( aMeasAlgorithm );
    getModelObject().addPropertyChangeListener(this);
  }


}
