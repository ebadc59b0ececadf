package tek.apps.dso.ddrive.ui;

import java.awt.LayoutManager;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.NLTSSecondAdjacent;

public class NltsSecondAdjResultPanel extends NltsResultPanel {
/**
 * NltsSecondAdjResultPanel constructor comment.
 */
public NltsSecondAdjResultPanel() {
	super();
}
/**
 * NltsSecondAdjResultPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public NltsSecondAdjResultPanel(LayoutManager layout) {
	super(layout);
}
/**
 * NltsSecondAdjResultPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public NltsSecondAdjResultPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * NltsSecondAdjResultPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public NltsSecondAdjResultPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Binds this panel to the "NLTS 2nd Adjacent" algorithm.
 */
protected void setupModel()
{
	setTitle( "NLTS 2nd Adjacent");
	DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
	DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
	NLTSSecondAdjacent aMeasAlgorithm = (NLTSSecondAdjacent)aMeas.getAlgorithmNamed( "NLTS 2nd Adjacent");
	setModelObject( aMeasAlgorithm);
	getModelObject().addPropertyChangeListener( this);
}
}
