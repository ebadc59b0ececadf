/*
 * Builds the result text for the NLTS dialog from a Root_SNR_NLTS model, and serves as the base
 * that the adjacent-transition and snapshot dialogs reuse. initialize picks the "NLTS Initial"
 * algorithm, registers the dialog for its property changes and sets the title. getResultsString
 * then renders either the statistics, limit test and pattern durations or, when the model reports
 * an invalid result, the text from getWarningString.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.NLTSDC;
import tek.dso.meas.ddrive.PN;
import tek.dso.meas.ddrive.Root_SNR_NLTS;
import tek.util.DigitLimitedNumberFormatter;
import tek.util.NumberToScientificFormatter;

public class NltsDialogBox extends DiskDriveAlgorithmDialogBox
{
public NltsDialogBox() {
	super();
}
protected Root_SNR_NLTS getExactModelObject()
{
	// Narrows the inherited model to Root_SNR_NLTS; the cast throws ClassCastException if any
	// other kind of object was stored.
	return (Root_SNR_NLTS) super.getModelObject();
}
public String getResultsString()
{
	String resultString;
	DigitLimitedNumberFormatter aNumberFormatter = new DigitLimitedNumberFormatter(5);
	NumberToScientificFormatter scientificFormatter = new NumberToScientificFormatter(5);
	
	// The durations are reciprocals of the estimated and user pattern frequencies. They are
	// computed before the validity check but used only on the valid path.
	double estPatternLength = 1/getExactModelObject().getEstPatternFrequency();
	double patternLength = 1/getExactModelObject().getPatternFrequency();
	if (getExactModelObject().isResultValid())
	{
		String genmea = aNumberFormatter.stringForValue(getExactModelObject().getMeanRange());
		String valueUnitsString = getModelObject().getValueUnits();
		// The mean is formatted with 5 digits; from here on stdev, average count, min and max use
		// 6. Only the mean carries the value units.
		aNumberFormatter.setNumberOfDigits(6);
		String tast = aNumberFormatter.stringForValue(getExactModelObject().getStdevRange());
		String numAvg = aNumberFormatter.stringForValue(getExactModelObject().getNumAvg());
		String mini = aNumberFormatter.stringForValue(getExactModelObject().getMin());
		String maxi = aNumberFormatter.stringForValue(getExactModelObject().getMax());
		resultString = getTitleColor() + 
			"\n  " + getTitleString() + "\n" + 
			getBrightOrange() + "     mean  = " + genmea + valueUnitsString +"\n" +
			"     min   = "+ mini + "\n" +
			"     max   = "+ maxi + "\n" +
			"     stdev = "+ tast + "\n" +
			"     num avg = "+ numAvg + "\n" +
			"     " + getSectorNumberString() + "\n\n";
		resultString += getLimitTestString();
		resultString += "\n" + getBrightOrange() + 
		"  User Pattern Duration = "+ scientificFormatter.stringForValue(patternLength) + "s\n" +
		"  Estm Pattern Duration = "+ scientificFormatter.stringForValue(estPatternLength) + 
		"s";
	}
	else
	{
		//Display the warning message . . . 
		resultString = getWarningString();
	}
	return resultString;
}
protected String getWarningString()
{
String warningString = getTitleColor() + "\n  " + getTitleString()+ getTan() + "\n\n";
	// An invalid sector sequencer setup is reported first and returns at once, so the polynomial
	// check below runs only on a valid setup.
	if (false == DiskDriveModelRegistry.getRegistry().getSectorSequencer().isValidSetup())
		{
		warningString = warningString + getLeftMargin() + "Invalid Setup.\n\n" +
						getLeftMargin() + "Verify Read Channel source,\n" + 
						getLeftMargin() + "and Track Profile destination\n";
		return warningString;
		}
	// When PN.CheckMaxExp returns true, the message blames the acquisition settings; otherwise it
	// reports that the polynomial itself is at fault.
	if (PN.CheckMaxExp(getExactModelObject().getPolynomial()))
		{
		warningString = warningString + getLeftMargin() + "Less than 3 pattern periods \n" + 
						getLeftMargin() + "acquired, and/or less than 8 \n" +
						getLeftMargin() + "samples per bit, and/or less \n" +
						getLeftMargin() + "than 1000 selected samples!\n\n" +
						getLeftMargin() + "Modify the settings!\n";}
	else
		{warningString = warningString + getLeftMargin() + "The specified polynomial does\n" +
		getLeftMargin() + "not generate a PN sequence !\n\n";}
	return warningString;
}
protected void initialize() 
{
	DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
	// Box limits are set before the model is looked up; the subclass initialize overrides repeat
	// this same order with their own algorithm name and title.
	initializeBoxLimits();
	DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
	NLTSDC aMeasAlgorithm = (NLTSDC) aMeas.getAlgorithmNamed("NLTS Initial");
	setModelObject(aMeasAlgorithm);
	getModelObject().addPropertyChangeListener(this);
	setTitleString("NLTS");
}
protected void initializeBoxLimits()
{
	// The box spans x 192 to 512 and y 155 to 384, that is 320 by 229.
	setX1(192);
	setY1(155);
	setX2(getX1() + 320);
	setY2(getY1() + 229);
}
}
