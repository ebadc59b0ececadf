/*
 * Shows the "Snapshot NLTS" algorithm's results as three NLTS percentages in one dialog, reusing
 * the NLTS dialog's box limits and warning text. Like its siblings, it replaces initialize without
 * calling the parent's, repeating the box-limit, lookup, listener and title steps for its own
 * algorithm.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.NLTSSnapshot;
import tek.util.DigitLimitedNumberFormatter;
import tek.util.NumberToScientificFormatter;

public class NltsSnapshotDialogBox extends NltsDialogBox
{
public NltsSnapshotDialogBox() {
	super();
}
public String getResultsString() {
	String resultString;
	// The pattern durations are reciprocals of the frequencies, as in the parent, and appear only
	// when the result is valid.
	double estPatternLength = 1/getExactModelObject().getEstPatternFrequency();
	double patternLength = 1/getExactModelObject().getPatternFrequency();
	
	// Every snapshot figure uses 5-digit formatting. Unlike the parent, no model units are
	// appended; each percentage gets a literal % instead.
	DigitLimitedNumberFormatter aNumberFormatter = new DigitLimitedNumberFormatter(5);
	NumberToScientificFormatter scientificFormatter = new NumberToScientificFormatter(5);
	
	if (getExactModelObject().isResultValid())
	{
		String sDC = aNumberFormatter.stringForValue(getExactModelObject().getNltsDc());
		String s1st = aNumberFormatter.stringForValue(getExactModelObject().getNlts1st());
		String s2nd = aNumberFormatter.stringForValue(getExactModelObject().getNlts2nd());
		String numAvg = aNumberFormatter.stringForValue(getExactModelObject().getNumAvg());
		resultString = getTitleColor() + 
			"\n  " + getTitleString() + "\n" + 
			getBrightOrange() + "     Init. Mag.  = "+ sDC  +" %\n" +
			"     1st Adj. Trans.   = "+ s1st +" %\n" +
			"     2nd Adj. Trans.   = "+ s2nd +" %\n\n" +
			"     num avg = " + numAvg + "\n" +
			"     " + getSectorNumberString() + "\n\n";
		// The limit test text and the pattern durations follow the figures in the same order as in
		// the parent's result.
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
protected void initialize() 
{
	DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
	initializeBoxLimits();
	DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
	NLTSSnapshot aMeasAlgorithm = (NLTSSnapshot) aMeas.getAlgorithmNamed("Snapshot NLTS");
	setModelObject(aMeasAlgorithm);
	getModelObject().addPropertyChangeListener(this);
	setTitleString("Snapshot NLTS");
}
}
