/*
 * Specializes the NLTS result panel for the NLTS 1st Adjacent measurement. setupModel sets the
 * title, then uses the name to find the matching algorithm in the registry's disk measurement. It
 * makes that algorithm the model and registers this panel for its property changes.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.LayoutManager;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.NLTSFirstAdjacent;

public class NltsFirstAdjResultPanel extends NltsResultPanel
{	
	public NltsFirstAdjResultPanel() 
	{
		super();
	}

	public NltsFirstAdjResultPanel(java.awt.LayoutManager layout) 
	{
		super(layout);
	}

	public NltsFirstAdjResultPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) 
	{
		super(layout, isDoubleBuffered);
	}

	public NltsFirstAdjResultPanel(boolean isDoubleBuffered) 
	{
		super(isDoubleBuffered);
	}
	
	/**
	 * Binds this panel to the NLTS 1st Adjacent algorithm and listens for its changes.
	 */
	protected void setupModel() 
	{
		setTitle("NLTS 1st Adjacent");
		
		tek.apps.dso.ddrive.DiskDriveModelRegistry theRegistry = tek.apps.dso.ddrive.DiskDriveModelRegistry.getRegistry();
	
		tek.dso.meas.ddrive.DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
		
		// The lookup name must match the algorithm's registered name exactly. If the returned
		// object is not an NLTSFirstAdjacent, the cast throws ClassCastException.
		tek.dso.meas.ddrive.NLTSFirstAdjacent aMeasAlgorithm = (tek.dso.meas.ddrive.NLTSFirstAdjacent)aMeas.getAlgorithmNamed("NLTS 1st Adjacent");
				
		setModelObject(aMeasAlgorithm);
		getModelObject().addPropertyChangeListener(this);
	}
}
