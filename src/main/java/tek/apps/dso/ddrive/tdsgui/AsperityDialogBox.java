package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Asperity;
import tek.dso.meas.ddrive.DiskDriveMeasurement;

/**
 * Asperity's results dialog box
 */
public class AsperityDialogBox extends TaaDialogBox
{
    /**
     * getMeasString returns its own literal and does not read this field, so setMeasString has no
     * effect on the results text.
     */
    protected String measString = "total asperities";

    /**
     * Gets the exact type of the model object.
     * @return The <code>Asperity</code> algorithm.
     */
    private Asperity getExactModelObject()
    {
        return (Asperity) super.getModelObject();
    }

    /**
     * Gets the <code>String</code> used to describe the measured value. By default, this is <code>"total asperities
     * "</code>.
     * @return String
     */
    protected String getMeasString()
    {
        return "total asperities";
    }

    /**
     * Gets the <code>String</code> representation of the Asperity algorithm's results.
     * @return <code>String</code> representation of the results.
     */
    public String getResultsString()
    {
        int n = 0;
        String resultsString = "";
        String sectNum = getSectorNumber();
        // The value is cast to int, so any fractional part is dropped, e.g. 3.7 becomes "3".
        String total = String.valueOf((int) getExactModelObject().getValue());
        String asperityString = "";

        // Cut rather than rounded to at most 5 characters, e.g. "123456" becomes "12345".
        if (sectNum.length() > 5)
        {
            sectNum = sectNum.substring(0, 5);
        }
        // Cut to at most 12 characters.
        if (total.length() > 12)
        {
            total = total.substring(0, 12);
        }
        // Non-null entries are joined in list order with no separator. An empty list, or one
        // holding only nulls, leaves the asperity section empty.
        for (n = 0; n < getExactModelObject().getAsperityList().length; n++)
        {
            String anAsperityResult = getExactModelObject().getAsperityList()[n];
            if (anAsperityResult != null)
            {
                asperityString = asperityString + anAsperityResult;
            }
        }
        // An events count of -1 marks an invalid waveform. Only the title and the invalid-waveform
        // warning are shown then, with no sector or total.
        if (-1 == getExactModelObject().getEventsCount())
        {
            resultsString = getStringColor() + "\n  " +
                            getTitleString() + "\n" + getInvalidWaveformWarning();
        }
        else
        {
            resultsString = getStringColor() + "\n  " +
                            getTitleString() + "\n" + getLeftMargin() + "current sector = " +
                            sectNum + "\n" + getLeftMargin() + getMeasString() + " = " +
                            total + "\n" + asperityString + getTan() + "\n";
        }
        return resultsString;
    }

    /**
     * Called when a new instance of the receiver is constructed. Sets the <code>modelObject</code> to the Asperity
     * algorithm.
     */
    protected void initialize()
        {
        DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
        initializeBoxLimits();
        DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
        // get the algorithm by name from the group
        Asperity aMeasAlgorithm = (Asperity) aMeas.getAlgorithmNamed("Asperity");
        // The model object must be set before the next line, because the listener is registered on
        // it.
        setModelObject(aMeasAlgorithm);
        getModelObject().addPropertyChangeListener(this);
        setTitleString("ASPERITY TEST");
    }

    /**
     * Sets the <code>String</code> representation of the measurement.
     * @param newValue The new string.
     */
    protected void setMeasString(String newValue)
    {
        measString = newValue;
    }
}
