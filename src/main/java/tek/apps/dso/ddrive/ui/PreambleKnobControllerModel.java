/*
 * Connects a knob to the preamble duration of the sector sequencer, in seconds, from 0 to 250 with
 * 1 ns resolution; knob changes are written straight to the sequencer.
 */
package tek.apps.dso.ddrive.ui;

public class PreambleKnobControllerModel extends tek.swing.support.KnobControllerModel {
	private tek.dso.ddrive.control.SectorSequencer sectorSequencer;
public PreambleKnobControllerModel() {
	super();
}
/**
 *
 * @return tek.dso.ddrive.control.SectorSequencer
 */
public tek.dso.ddrive.control.SectorSequencer getSectorSequencer(){
	// The sequencer comes from the registry only if none was set with setSectorSequencer before
	// first use.
	if(sectorSequencer == null){
		sectorSequencer = tek.apps.dso.ddrive.DiskDriveModelRegistry.getRegistry().
									getSectorSequencer();
	}
	return sectorSequencer;
}
protected void initialize(){
	setResolution(1.0e-9);
	setMinimumValue(0);
	setMaximumValue(250.0);
	setUnits("s");
	setValue(getSectorSequencer().getPreambleDuration());
}
public void setSectorSequencer(tek.dso.ddrive.control.SectorSequencer newSectorSequencer) {
	sectorSequencer = newSectorSequencer;
}
/**
 * @param aValue double
 */
protected void updateModelValue(double aValue){
	getSectorSequencer().setPreambleDuration(aValue);
}
}
