package tek.apps.dso.ddrive.ui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Pw50Algorithm;

/**
 *
 * This panel displays the result of the PW50+ algorithm.
 * See the base class for details.
 *
 */

public class Pw50PlusResultPanel extends Pw50ResultPanel  {
public Pw50PlusResultPanel() {
	super();
}
/**
 * @param layout java.awt.LayoutManager
 */
public Pw50PlusResultPanel(java.awt.LayoutManager layout) {
	super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public Pw50PlusResultPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public Pw50PlusResultPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
public Pw50PlusResultPanel(String title) {
	super(title);
}
protected void setupModel(){
	setTitle("PULSE WIDTH AT 50% PLUS");
	DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
	DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
	Pw50Algorithm aMeasAlgorithm =
										(Pw50Algorithm)aMeas.getAlgorithmNamed("PW50+");
	setModelObject(aMeasAlgorithm);
	getModelObject().addPropertyChangeListener(this);
}
}
