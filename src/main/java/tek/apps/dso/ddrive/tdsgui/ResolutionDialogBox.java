/*
 * Shows a two-pass Resolution measurement as text in a TAA-style dialog. initialize looks up the
 * algorithm named "Resolution" in the registry's disk measurement, makes it the model object and
 * registers the box as its property listener. When that model fires "firstPassComplete",
 * propertyChange swaps the box text for instructions to rewrite the track at f2 and shows the box.
 * Every other event goes to the inherited handler. getResultsString reads the pass count and
 * values from the model to build the results text, using placeholders until the second pass
 * exists.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.beans.PropertyChangeEvent;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Resolution;

/** 
 * Collects, formats and presents information about a two-pass Resolution measurement.
 */
public class ResolutionDialogBox extends TaaDialogBox {

	protected String getActiveTextString() {
		return getText();
	}
	
	/**
	 * Used by propertyChange once the first pass ends; the text asks the user to erase the track,
	 * write at f2 and press Continue to run the second pass.
	 */
	protected String getChangeSetupMessage() {
	
 
		String change_setup_msg = 	getStringColor() +
									"\n  "+
									getTitleString() +
									"\u001b7\n\n" +
									"   The pass at frequency, f1, is\n" +
									"   complete. Erase the track and \n" +
									"   write with data at frequency,\n" +
									"   f2.\n\n" + 
									"   Then press 'Continue' to \n" + 
									"   complete the measurement.\n\n";			

		return change_setup_msg;		
	}
	
	protected Resolution getExactModelObject() {
		return (Resolution) super.getModelObject();
	}

	public String getResultsString() 
	{
		final String LEFT_MARGIN = getLeftMargin();
		
		// A pass count of 0 means only f1 data exists, so resolution and TAA at F2 print as "null
		// " placeholders; any other count is treated as pass 2.
		int whichPass = getExactModelObject().getPassCount();
		String result = "";
		String resultString = "";
		String taaAtF2     = "";
		String pass = "";

		// pass 1
		if(whichPass == 0) {
              result = "null ";
              taaAtF2     = "null ";
              pass = getGreen() + "                    Pass 1";
		} else { // pass 2
			  result = "" + getExactModelObject().getValue();
              taaAtF2     = "" + getExactModelObject().getTaaAtF2();
			  pass = getGreen() +"                    Pass 2";
		}

		// The averaging counts are cast to int so they print without a fraction, e.g. 16.0 prints
		// as "16".
		String numAvgAtF1 = "" + (int) getExactModelObject().getNumAvgF1();
		String numAvgAtF2 = "" + (int) getExactModelObject().getNumAvgF2();
		String taaAtF1    = "" + getExactModelObject().getTaaAtF1();
		String sector     = "" + getExactModelObject().getAsperitySector();
		
		// Each value string is cut to at most 6 characters to keep the lines narrow, e.g.
		// "12.345678" becomes "12.345"; shorter strings are left alone.
		if (result.length() > 6) result = result.substring(0,6);
		if (numAvgAtF1.length() > 6) numAvgAtF1 = numAvgAtF1.substring(0,6);
  		if (numAvgAtF2.length() > 6) numAvgAtF2 = numAvgAtF2.substring(0,6);
		if (taaAtF1.length() > 6) taaAtF1 = taaAtF1.substring(0,6);
  		if (taaAtF2.length() > 6) taaAtF2 = taaAtF2.substring(0,6);
  		
		// An invalid result replaces the whole text with the invalid-waveform warning, so none of
		// the values above are shown.
		if( getExactModelObject().isResultValid() ) {
        	resultString =	getTitleColor()	 +
							"\n  "+ 
							getTitleString() +
							pass +
							"\n"+
							getBrightOrange()+
							LEFT_MARGIN +"resolution = "  + result    + " %\n"+
							LEFT_MARGIN +"TAA @ F1 = "    + taaAtF1 	+ " Vpp\n"+
							LEFT_MARGIN +"num avg @ F1 = "+ numAvgAtF1	+ "\n" +
							LEFT_MARGIN +"TAA @ F2 = "    + taaAtF2   + " Vpp\n"+
							LEFT_MARGIN +"num avg @ F2 = "+ numAvgAtF2 + "\n" +
							LEFT_MARGIN + getSectorNumberString() +"\n\n"+
 							getLimitTestString();
		}
		else { 	
			resultString =
						"\u001b<\n  \u001b7\n" +
						getInvalidWaveformWarning();
		}			
		return resultString;
    }

	/**
	 *<p>
	 * Initialize the box limits, attach to the registry's Resolution
	 * algorithm as model object and set the title.
	 */
	protected void initialize() {
		DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
		
		initializeBoxLimits();
		DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
		Resolution aMeasAlgorithm = (Resolution) aMeas.getAlgorithmNamed("Resolution");
		setModelObject(aMeasAlgorithm);
		// Registering only after setModelObject ties this box to the Resolution algorithm's
		// events, including "firstPassComplete".
		getModelObject().addPropertyChangeListener(this);
		setTitleString("RESOLUTION");
	}
	public void propertyChange(PropertyChangeEvent evt) {
		// This event is handled here and ends the method, so the superclass never sees it and the
		// box shows the setup message rather than results.
		if( evt.getPropertyName() == "firstPassComplete") {
			setText( getChangeSetupMessage() );
			show();
			return;
		}
		super.propertyChange(evt);
	}	
}
