/*
 * Gives the W/R offset result box its title and a fixed message. initialize looks up the "W/R
 * Offset" algorithm and binds and listens to it only when found. getResultsString ignores the
 * model and returns the title followed by a "not implemented" line.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.WriteReadOffset;

public class WROffsetDialogBox extends DiskDriveAlgorithmDialogBox
{
    private WriteReadOffset getExactModelObject()
    {
        return ((WriteReadOffset) super.getModelObject ());
    }

    public String getResultsString()
    {
        String resultString;

        // No model value is read, so this works even when the algorithm was not found.
        resultString = getBrightOrange() +
            "\n  " +
            getTitleString() +
            getWhite() +
            "\n\n         W/R Offset not implemented.";
        
        return resultString;
    }
    
    protected void initialize()
    {
        DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry ();

        initializeBoxLimits();

        DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement ();
        WriteReadOffset aMeasAlgorithm = (WriteReadOffset) aMeas.getAlgorithmNamed("W/R Offset");
        // Initialize the Model Object if it is found.
        if (aMeasAlgorithm != null)
        {
          setModelObject(aMeasAlgorithm);
          getModelObject ().addPropertyChangeListener(this);
        }

        // Set the title for this window.
        setTitleString("W/R OFFSET");
        
    }
}
