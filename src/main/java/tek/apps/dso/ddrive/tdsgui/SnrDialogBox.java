/*
 * Presents an autocorrelation SNR measurement using the display inherited from NltsDialogBox.
 * initialize attaches the algorithm named "SNR" as the model and listens to it. getWarningString
 * chooses its advice according to whether the registry's sector sequencer reports a valid setup.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.AutocorrelationSNR;
import tek.dso.meas.ddrive.DiskDriveMeasurement;

/** 
 * Presents information about an autocorrelation SNR measurement.
 */
public class SnrDialogBox extends NltsDialogBox {
	protected String getWarningString() {
		String warningString =
			getTitleColor() +
			"\n  " +
			getTitleString() +
			getTan() +
			"\n\n" ;
			
	// An invalid setup points the user at the read channel source and track profile destination.
	// Otherwise the warning lists the acquisition minimums: 3 pattern periods, 8 samples per bit
	// and 1000 selected samples.
	if( false == DiskDriveModelRegistry.getRegistry().getSectorSequencer().isValidSetup() ) {
		warningString += 
			getLeftMargin() + "Invalid Setup.\n\n" +
			getLeftMargin() + "Verify Read Channel source,\n" +
			getLeftMargin() + "and Track Profile destination\n";			
	}
	else {
		warningString +=
			getLeftMargin() + "Less than 3 pattern periods \n" +
			getLeftMargin() + "acquired, and/or less than 8 \n" + 
			getLeftMargin() + "samples per bit, and/or less \n" +
			getLeftMargin() + "than 1000 selected samples!\n\n" +
			getLeftMargin() + "Modify the settings!\n";
	}
	return warningString;
	}
	
	protected void initialize() {
		DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
		
		initializeBoxLimits();
		DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
		AutocorrelationSNR aMeasAlgorithm = (AutocorrelationSNR) aMeas.getAlgorithmNamed("SNR");
		setModelObject(aMeasAlgorithm);
		getModelObject().addPropertyChangeListener(this);
		setTitleString( "SNR" );
	}

}
