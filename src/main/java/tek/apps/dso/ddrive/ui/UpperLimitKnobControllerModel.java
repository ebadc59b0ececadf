/*
 * Binds a knob to the upper limit of a disk-drive measurement algorithm, taken from the registry
 * unless one is passed in. Passing an algorithm copies its limit resolution, range, units and
 * upper limit into the knob; knob values are written back as the upper limit.
 */
package tek.apps.dso.ddrive.ui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.swing.support.KnobControllerModel;

public class UpperLimitKnobControllerModel extends KnobControllerModel {

	private DiskDriveAlgorithm diskDriveAlgorithm;

	/**
	 * Accessor to the diskDriveAlgorithm
	 * 
	 * @return tek.dso.meas.ddrive.DiskDriveAlgorithm
	 */
	public DiskDriveAlgorithm getDiskDriveAlgorithm() {

		// Looked up once and cached, so later registry changes are not picked up.
		if (diskDriveAlgorithm == null) {
			diskDriveAlgorithm = DiskDriveModelRegistry.getRegistry()
					.getDiskMeasurement().getMyAlgorithm();
		}

		return diskDriveAlgorithm;

	}

	/**
	 * initialize()
	 */
	protected void initialize() {
		setResolution(0.001);
		setMinimumValue(0.0);
		setMaximumValue(10.0);
		setUnits("");
		// The default value sits at the top of the 0 to 10 range.
		setValue(10.0);

	}

	/**
	 * Adapter -- accepter of set values
	 * 
	 * @param newDiskDriveAlgorithm
	 *            tek.dso.meas.ddrive.DiskDriveAlgorithm
	 */
	public void setDiskDriveAlgorithm(
			DiskDriveAlgorithm newDiskDriveAlgorithm) {

		diskDriveAlgorithm = newDiskDriveAlgorithm;
		// Resolution, range and units are copied before the value, replacing the defaults from
		// initialize.
		setResolution(newDiskDriveAlgorithm.getLimitTestResolution());
		setMinimumValue(newDiskDriveAlgorithm.getLimitTestRangeMin());
		setMaximumValue(newDiskDriveAlgorithm.getLimitTestRangeMax());
		setUnits(newDiskDriveAlgorithm.getValueUnits());
		setValue(newDiskDriveAlgorithm.getUpperLimit());
	}

	/**
	 * convenience push method - push value into scope, overriding default in
	 * super
	 * 
	 * @param aValue
	 *            double
	 */
	protected void updateModelValue(double aValue) {
		// Going through the getter means the registry lookup runs if no algorithm was ever set.
		getDiskDriveAlgorithm().setUpperLimit(aValue);
	}
}
