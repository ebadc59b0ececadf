/*
 * Builds the text for the Baseline Shift results dialog. initialize must run first: it looks up
 * the algorithm registered as "Baseline Shift" in the shared registry's measurement, listens for
 * its property changes and sets the title. getResultsString then reads that model and returns
 * either a formatted results block or an invalid-waveform message.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.BaselineShift;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.util.NumberToScientificFormatter;

/**
 * Baseline Shift's results dialog box
 */
public class BaselineShiftDialogBox extends TaaDialogBox
{
    /**
     * Gets exact model object.
     * @return tek.dso.meas.ddrive.BaselineShift
     */
    private BaselineShift getExactModelObject()
    {
        return (BaselineShift) super.getModelObject();
    }

    /**
     * Returns the results string.
     * @return results string
     */
    public String getResultsString()
    {
        // One formatter is reused for all five numeric results in the valid branch.
        NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);
        // These three strings are built before the validity check but are only used when the
        // result is valid.
        String numAvg = String.valueOf((int) getExactModelObject().getEventsCount());
        String sr = String.valueOf(getExactModelObject().getStatSnrRange());
        String aspInSect = String.valueOf(getExactModelObject().getAsperitySector());
        String resultString;

        if (getExactModelObject().isResultValid())
        {
            String asPercent =
                            aNumberFormatter.stringForValue(getExactModelObject().getBaselineShiftMeanRangeAsPercent());
            String ta = aNumberFormatter.stringForValue(getExactModelObject().getMeanRange());
            String tast = aNumberFormatter.stringForValue(getExactModelObject().getStdevRange());
            String mini = aNumberFormatter.stringForValue(getExactModelObject().getEventsMinimum());
            String maxi = aNumberFormatter.stringForValue(getExactModelObject().getEventsMaximum());

            // Truncates rather than rounds: a range of 12.96 gives "12.96", cut to "12.9".
            if (sr.length() > 4)
            {
                sr = sr.substring(0, 4);
            }
            // A sector of 12345 gives "12345", cut to "1234".
            if (aspInSect.length() > 4)
            {
                aspInSect = aspInSect.substring(0, 4);
            }
            // Every line but the title is indented by getLeftMargin, and the block ends with a
            // blank line before any warnings.
            resultString = getTitleColor() + "\n  " +
                            getTitleString() + "\n" + getBrightOrange() + getLeftMargin() +
                            "mean  = " + asPercent + "%\n" + getLeftMargin() + "mean  = " +
                            ta + "Vpp\n" + getLeftMargin() + "max   = " + maxi + "Vpp\n" +
                            getLeftMargin() + "min   = " + mini + "Vpp\n" + getLeftMargin() +
                            "stdev = " + tast + "Vpp\n" + getLeftMargin() + "statSNR   = " +
                            sr + " dB\n" + getLeftMargin() + "num avg = " + numAvg + "\n" +
                            getLeftMargin() + getSectorNumberString() + "\n\n";

            // The asperity warning and its sector appear only when the model reports an asperity,
            // and they are drawn in blue.
            if (getExactModelObject().hasAsperity())
            {
                resultString =
                                resultString + getBlue() + "  " +
                                                getExactModelObject().getAsperityWarning() + " Sector: " +
                                                aspInSect + "\n";
            }
            // In the valid branch the low-resolution warning text and the limit-test text are
            // always appended, in that order.
            resultString = resultString +
                            getExactModelObject().getLowResWarning() + "\n";

            resultString = resultString + getLimitTestString();
        }
        else
        {
            // With no valid result, only the title and the invalid-waveform warning are shown.
            resultString = getTitleColor() + "\n  " +
                            getTitleString() + "\n\n" + getBrightOrange() +
                            getInvalidWaveformWarning();
        }
        return resultString;
    }

    /**
     * Initialize.
     */
    protected void initialize()
    {
        DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
        // Box limits are set up before the model object is attached.
        initializeBoxLimits();
        DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
        // get the algorithm by name from the group
        BaselineShift aMeasAlgorithm = (BaselineShift) aMeas.getAlgorithmNamed("Baseline Shift");
        setModelObject(aMeasAlgorithm);
        // Registering the dialog as a listener lets it receive the algorithm's property-change
        // events.
        getModelObject().addPropertyChangeListener(this);
        setTitleString("BASELINE SHIFT");
    }
}
