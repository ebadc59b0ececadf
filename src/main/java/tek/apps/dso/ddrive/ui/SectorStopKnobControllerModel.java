/*
 * Connects a knob to the stop sector of the sector sequencer, a unitless count from 1 to 1000 in
 * steps of 1, fetched lazily from the registry unless set beforehand.
 */
package tek.apps.dso.ddrive.ui;

public class SectorStopKnobControllerModel extends tek.swing.support.KnobControllerModel {
	private tek.dso.ddrive.control.SectorSequencer sectorSequencer;
public SectorStopKnobControllerModel() {
	super();
}
/**
 *
 * @return tek.dso.ddrive.control.SectorSequencer
 */
public tek.dso.ddrive.control.SectorSequencer getSectorSequencer(){
	if(sectorSequencer == null){
		sectorSequencer = tek.apps.dso.ddrive.DiskDriveModelRegistry.getRegistry().
									getSectorSequencer();
	}
	return sectorSequencer;
}
protected void initialize(){

	setResolution(1.0);
	setMinimumValue(1.0);	
	setMaximumValue(1000.0);	
	setUnits("");
	setValue(getSectorSequencer().getStopSector());
}
public void setSectorSequencer(tek.dso.ddrive.control.SectorSequencer newSectorSequencer) {
	sectorSequencer = newSectorSequencer;
}
/**
 * @param aValue double
 */
protected void updateModelValue(double aValue){
	// The fractional part is dropped, so 12.7 becomes stop sector 12.
	getSectorSequencer().setStopSector(new Double(aValue).intValue());
}
}
