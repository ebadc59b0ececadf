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
        NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);
        String numAvg = "".concat(String.valueOf((int) getExactModelObject().getEventsCount()));
        String sr = "".concat(String.valueOf(getExactModelObject().getStatSnrRange()));
        String aspInSect = "".concat(String.valueOf(getExactModelObject().getAsperitySector()));
        String resultString;

        if (getExactModelObject().isResultValid())
        {
            String asPercent =
                            aNumberFormatter.stringForValue(getExactModelObject().getBaselineShiftMeanRangeAsPercent());
            String ta = aNumberFormatter.stringForValue(getExactModelObject().getMeanRange());
            String tast = aNumberFormatter.stringForValue(getExactModelObject().getStdevRange());
            String mini = aNumberFormatter.stringForValue(getExactModelObject().getEventsMinimum());
            String maxi = aNumberFormatter.stringForValue(getExactModelObject().getEventsMaximum());

            if (sr.length() > 4)
            {
                sr = sr.substring(0, 4);
            }
            if (aspInSect.length() > 4)
            {
                aspInSect = aspInSect.substring(0, 4);
            }
            resultString = new StringBuffer(String.valueOf(getTitleColor())).append("\n  ").append(
                            getTitleString()).append("\n").append(getBrightOrange()).append(getLeftMargin()).append(
                            "mean  = ").append(asPercent).append("%\n").append(getLeftMargin()).append("mean  = ").append(
                            ta).append("Vpp\n").append(getLeftMargin()).append("max   = ").append(maxi).append("Vpp\n").append(
                            getLeftMargin()).append("min   = ").append(mini).append("Vpp\n").append(getLeftMargin()).append(
                            "stdev = ").append(tast).append("Vpp\n").append(getLeftMargin()).append("statSNR   = ").append(
                            sr).append(" dB\n").append(getLeftMargin()).append("num avg = ").append(numAvg).append("\n").append(
                            getLeftMargin()).append(getSectorNumberString()).append("\n\n").toString();

            if (getExactModelObject().hasAsperity())
            {
                resultString =
                                new StringBuffer(String.valueOf(resultString)).append(getBlue()).append("  ").append(
                                                getExactModelObject().getAsperityWarning()).append(" Sector: ").append(
                                                aspInSect).append("\n").toString();
            }
            resultString = new StringBuffer(String.valueOf(resultString)).append(
                            getExactModelObject().getLowResWarning()).append("\n").toString();

            resultString = resultString.concat(String.valueOf(getLimitTestString()));
        }
        else
        {
            resultString = new StringBuffer(String.valueOf(getTitleColor())).append("\n  ").append(
                            getTitleString()).append("\n\n").append(getBrightOrange()).append(
                            getInvalidWaveformWarning()).toString();
        }
        return resultString;
    }

    /**
     * Initialize.
     */
    protected void initialize()
    {
        DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
        initializeBoxLimits();
        DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
        // get the algorithm by name from the group
        BaselineShift aMeasAlgorithm = (BaselineShift) aMeas.getAlgorithmNamed("Baseline Shift");
        setModelObject(aMeasAlgorithm);
        getModelObject().addPropertyChangeListener(this);
        setTitleString("BASELINE SHIFT");
    }
}
