package tek.apps.dso.ddrive.ui;

import java.awt.LayoutManager;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.TaaAlgorithm;

public class TaaPlusResultPanel extends TaaResultPanel {

    /**
     * Default constructor.
     */
    public TaaPlusResultPanel() {}

    /**
     * Constructs a TaaPlusResultPanel specifying the layout
     * manager.
     * @param layout The layout manager for this panel.
     */
    public TaaPlusResultPanel(LayoutManager layout) {
        super(layout);
    }

    /**
     * Constructs a TaaPlusResultPanel specifying the layout
     * manager and if the panel is double buffered.
     * @param layout The layout manager for this panel.
     * @param isDoubleBuffered Indicates if the panel is double buffered.
     */
    public TaaPlusResultPanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    /**
     * Constructs a TaaPlusResultPanel specifying the title of
     * this panel.
     * @param title The title of this panel.
     */
    public TaaPlusResultPanel(String title) {
        super(title);
    }

    /**
     * Constructs a TaaPlusResultPanel specifying if the panel
     * is double buffered.
     * @param isDoubleBuffered Indicates if the panel is double buffered.
     */
    public TaaPlusResultPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }
    

    protected void setupModel()
  {
    this.setTitle( "TAA PLUS" );

    DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
    DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
    TaaAlgorithm aMeasAlgorithm = (TaaAlgorithm)aMeas.getAlgorithmNamed( "TAA+" );
    setModelObject( aMeasAlgorithm );
    getModelObject().addPropertyChangeListener(this);
  }

}
