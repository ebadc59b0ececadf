/*
 * Adapts a knob control to the disk drive algorithm's lower limit. Setting an algorithm copies its
 * limit-test resolution, range, units and current lower limit into the knob. Changes to the knob
 * value are written back to the algorithm through updateModelValue.
 */
package tek.apps.dso.ddrive.ui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.swing.support.KnobControllerModel;

public class LowerLimitKnobControllerModel extends tek.swing.support.KnobControllerModel {
	private tek.dso.meas.ddrive.DiskDriveAlgorithm diskDriveAlgorithm;

public tek.dso.meas.ddrive.DiskDriveAlgorithm getDiskDriveAlgorithm() 
{
	// With no algorithm set, it is fetched once from the registry's disk measurement and cached.
	// Later registry changes are not seen until setDiskDriveAlgorithm is called.
	if (diskDriveAlgorithm == null)
	{
		//get the algorithm from the registry's disk measurement
    DiskDriveMeasurement theMeas = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
    diskDriveAlgorithm = theMeas.getMyAlgorithm();	
	}
		
	return diskDriveAlgorithm;
}
protected void initialize()
{

	// These defaults cover 0 to 10 in steps of 0.001 with no units. setDiskDriveAlgorithm
	// overwrites all of them.
	setResolution(.001);
	setMinimumValue(0.000);
	setMaximumValue(10);
	setUnits("");
	//tied to algorithm

	setValue(0.000);
	//tied to algorithm
  
}

public void setDiskDriveAlgorithm(DiskDriveAlgorithm newDiskDriveAlgorithm)
{
	diskDriveAlgorithm = newDiskDriveAlgorithm;

	setResolution(newDiskDriveAlgorithm.getLimitTestResolution());
	setMinimumValue(newDiskDriveAlgorithm.getLimitTestRangeMin());
	setMaximumValue(newDiskDriveAlgorithm.getLimitTestRangeMax());
	
	setUnits(newDiskDriveAlgorithm.getValueUnits());
	
	setValue(newDiskDriveAlgorithm.getLowerLimit());
}
protected void updateModelValue(double aValue) 
{

	// Goes through the getter, so this works even if setDiskDriveAlgorithm was never called.
	getDiskDriveAlgorithm().setLowerLimit(aValue);
}
}
