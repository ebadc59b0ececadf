package tek.apps.dso.ddrive.tdsgui;

import tek.api.tds.menu.TDSKnobControlItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SectorSequencer;

/**
 *<p>
 * 
 * Knob control item that adjusts the stop sector of the registry's
 * SectorSequencer.
 */
public class StopSectorKnobControlItem extends TDSKnobControlItem {

	SectorSequencer sectorSequencer = null;
/**
 * StopSectorKnobControlItem constructor.
 */
public StopSectorKnobControlItem() {}
public StopSectorKnobControlItem(String lbl) {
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
				getSectorSequencer().getStopSector());
	}
	/**
	 * Establish the association with
	 * the knob, and set default attributes.
	 */
	protected void initializeGpKnobControls() {
		/**  Establish the knob owner link. */
		getBridge().setKnobOwner(this);
		
		getBridge().setKnobMinValue(1.0);
		getBridge().setKnobMaxValue(1000.0);

		double multiplier = 1.0; // whole numbers

				getBridge().setKnobResolution(multiplier*1.0);
		getBridge().setKnobUnits("");
		getBridge().setKnobLabel("Stop Sector");
		
		getBridge().setKnobValue(
			getSectorSequencer().getStopSector());
			
		getBridge().setKnobActive(true);
	
	
	}
	/**
	 * Recieve value from the knob and propagate it to the domain model.
	 */
	protected void updateAssociatedProperty(final double newValue) {
         getSectorSequencer().setStopSector((int) newValue);

	}
}
