/*
 * Formats Track Average Amplitude results as coloured text for a dialog. initialize attaches the
 * registry algorithm named "TAA" as the model object and listens to it. Subclasses override
 * initialize to attach other TaaAlgorithm variants, and getResultsString then reads whichever one
 * is attached through getExactModelObject. A valid result lists amplitude statistics, statSNR,
 * event count and sector, then adds warnings and the limit test text. An invalid result shows only
 * the title and the invalid-waveform warning.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.TaaAlgorithm;
import tek.util.NumberToScientificFormatter;

/** 
 * Collects, formats and presents information about a Taa measurement.
 */
public class TaaDialogBox extends DiskDriveAlgorithmDialogBox {
	
	/**
	 * The cast requires the attached model to be a TaaAlgorithm, so every subclass's initialize
	 * must attach one.
	 */
	private TaaAlgorithm getExactModelObject() {
		return (TaaAlgorithm) super.getModelObject();
	}
	
	public String getResultsString() {	
		// Amplitude statistics go through a formatter built with 6, while statSNR and the asperity
		// sector are cut to 4 characters, e.g. "23.456" becomes "23.4".
		NumberToScientificFormatter aNumberFormatter = 
			new NumberToScientificFormatter(6);

		// numAvg, sr and aspInSect are read before the validity check but are used only on the
		// valid branch.
		String  numAvg = "" + 
      (int) getExactModelObject().getEventsCount();

       String  sr = "" + 
                 	getExactModelObject().getStatSnrRange();

		String aspInSect =
			"" + 
			getExactModelObject().getAsperitySector();
		
		String resultString;
        if(getExactModelObject().isResultValid()) {
			// Retrieve the string forms of the computed results
			String ta = 
				aNumberFormatter.stringForValue(
					getExactModelObject().getMeanRange());
			String tast = 
				aNumberFormatter.stringForValue(
					getExactModelObject().getStdevRange());
			String mini = 
				aNumberFormatter.stringForValue(
					getExactModelObject().getEventsMinimum());
			String maxi = 
				aNumberFormatter.stringForValue(
					getExactModelObject().getEventsMaximum());

			if (sr.length() > 4){
					sr = sr.substring(0,4);
				}  
				if (aspInSect.length() > 4){
					aspInSect = aspInSect.substring(0,4);
				}	
			resultString =
				getTitleColor() + 
				"\n  "+ 
				getTitleString() +
				"\n"+
				getBrightOrange()+
				getLeftMargin() + "mean  = "   + ta  		+ "Vpp"  + "\n"+		
				getLeftMargin() + "max   = "   + maxi	 	+ "Vpp"  + "\n"+ 
				getLeftMargin() + "min   = "   + mini	 	+ "Vpp"  + "\n"+ 
				getLeftMargin() + "stdev = "   + tast 		+ "Vpp"  + "\n"+ 
				getLeftMargin() + "statSNR   = "   + sr 		+ " dB"  + "\n"+ 
				getLeftMargin() + "num avg = " + numAvg 	+ "\n"+
				getLeftMargin() + getSectorNumberString() +"\n\n"; 
			// The asperity line appears only when the model reports one; the low-resolution
			// warning and the limit test text are appended in every valid case.
			if(getExactModelObject().hasAsperity()){		
			resultString +=  
							getBlue() + "  "+ 
							getExactModelObject().getAsperityWarning()+ 
							" Sector: "+
							aspInSect + "\n";
			}
			resultString +=
							getExactModelObject().getLowResWarning()+ "\n" ;							
			resultString += getLimitTestString();

		}
		else {
			resultString =
				getTitleColor() + 
				"\n  "+ 
				getTitleString() +
				"\n\n"+
				getBrightOrange()+
				getInvalidWaveformWarning();
		}
		return resultString;
	}

 protected void initialize() {
		DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
		
		initializeBoxLimits();
		DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
		TaaAlgorithm aMeasAlgorithm = (TaaAlgorithm) aMeas.getAlgorithmNamed("TAA");
		setModelObject(aMeasAlgorithm);
		getModelObject().addPropertyChangeListener(this);
		setTitleString( "TRACK AVERAGE AMPLITUDE" );
	}
	
}
