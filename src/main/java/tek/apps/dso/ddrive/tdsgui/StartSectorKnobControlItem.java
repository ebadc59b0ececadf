package tek.apps.dso.ddrive.tdsgui;

import tek.api.tds.menu.TDSKnobControlItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SectorSequencer;

/** 
 *<p>
 * 
 * Knob control item that adjusts the start sector of the registry's
 * SectorSequencer.
 */
public class StartSectorKnobControlItem extends TDSKnobControlItem {

	SectorSequencer sectorSequencer = null;
/**
 * StartSectorKnobControlItem constructor.
 */
public StartSectorKnobControlItem() {
				new StartSectorKnobControlItem(" ");
}
/**
 * @param lbl the label
 */
public StartSectorKnobControlItem(String lbl) {
	super(lbl);
}	
	protected SectorSequencer getSectorSequencer() {
		if (sectorSequencer == null) {
			sectorSequencer =
				DiskDriveModelRegistry.getRegistry().getSectorSequencer();
		}
		return sectorSequencer;
	}
	/** 
	 * Value string is the user's action space in this realization
	 */
	protected String getValueString() {
		return String.valueOf(
				getSectorSequencer().getStartSector());
	}
	/**
	 * Establish the association with the knob, and set default attributes.
	 */
	protected void initializeGpKnobControls() {
		/**  Establish the knob owner link. */
		getBridge().setKnobOwner(this);
		
		getBridge().setKnobMinValue(1.0);
		getBridge().setKnobMaxValue(1000.0);

		double multiplier = 1.0; 
					// whole numbers

		getBridge().setKnobResolution(multiplier*1.0);
		getBridge().setKnobUnits("");
		getBridge().setKnobLabel("Start Sector");
		
		getBridge().setKnobValue(
			getSectorSequencer().getStartSector());
			
		getBridge().setKnobActive(true);
	
	
	}
	/**
	 * Recieve value from the knob and propagate it to the domain model.
	 */
	protected void updateAssociatedProperty(final double newValue) {
         getSectorSequencer().setStartSector((int) newValue);

	}
}
