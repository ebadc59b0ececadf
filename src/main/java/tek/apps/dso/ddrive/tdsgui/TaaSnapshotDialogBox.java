/*
 * Builds the text shown in the Snapshot TAA result box. initialize sets the box's screen
 * rectangle, binds the box to the "Snapshot TAA" algorithm of the registry's disk measurement,
 * listens to that algorithm's property changes and sets the title. getResultsString then reads the
 * algorithm's values, formats them with a six-digit scientific formatter and joins them with
 * colour and margin strings. So getResultsString needs initialize to have run first.
 */
package tek.apps.dso.ddrive.tdsgui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.TaaSnapshot;
import tek.util.NumberToScientificFormatter;

public class TaaSnapshotDialogBox extends TaaDialogBox
{
    private TaaSnapshot getExactModelObject()
    {
        return ((TaaSnapshot) super.getModelObject ());
    }

    public String getResultsString()
    {
        String resultString = null;
        String tpt, ttp, tas, freq, per = null, asym = null, ta = null;
        String hys, tap = null, tam = null, numAvg = "";

        NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);

        // The count is cut to an int; below 10000 it shows as plain digits (9999 gives "9999"),
        // and from 10000 up it goes through the scientific formatter.
        int number = (int)getExactModelObject().getEventsCount();
        if(number < 10000)
            numAvg+=number;
        else
            numAvg = aNumberFormatter.stringForValue((double)number);

        // The SNR range is read but not shown.
        getExactModelObject().getStatSnrRange();

        String aspInSect = "";
        // The sector is turned to text by concatenation and kept to at most four characters, so a
        // text such as "123.45" becomes "123.".
        aspInSect+=getExactModelObject().getAsperitySector();
        if(aspInSect.length() > 4)
            aspInSect = aspInSect.substring(0,4);

        // The string differs when the waveform is not valid
        if (getExactModelObject().isResultValid())
            {
                // The numeric values are only read and formatted when the result is valid; the
                // invalid branch shows none of them.
                ta = aNumberFormatter.stringForValue(getExactModelObject().getMeanRange());
                tap = aNumberFormatter.stringForValue(getExactModelObject().getMeanPlusRange());
                tam = aNumberFormatter.stringForValue(getExactModelObject().getMeanMinusRange());

                tpt = aNumberFormatter.stringForValue(getExactModelObject().getTimePeakTrough());
                ttp = aNumberFormatter.stringForValue(getExactModelObject().getTimeTroughPeak());
                tas = aNumberFormatter.stringForValue(getExactModelObject().getTimeAsymmetry());

                asym = aNumberFormatter.stringForValue(getExactModelObject().getAmplitudeAsymmetry());
                freq = aNumberFormatter.stringForValue(getExactModelObject().getFrequency());

                //Now get the resolution and remove the decimal point so it appears as an integer
                int aPeriodRes = (int)getExactModelObject().getPeriodResolution();
                // Unlike the event count, exactly 10000 still shows as plain digits here; only
                // values above it use scientific form.
                if(aPeriodRes > 10000)
                    per = aNumberFormatter.stringForValue((double)aPeriodRes);
                else
                    per = ""+aPeriodRes;

                // Hysteresis comes from the shared disk measurement, not from the snapshot
                // algorithm.
                hys = aNumberFormatter.stringForValue(DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getHysteresis());

                // Now, put together our results.
                resultString = getTitleColor() +
                    "\n  " +
                    getTitleString() + "\n" +
                    getBrightOrange() +
                    getLeftMargin() + "TAA  = " + ta + "Vpp\n" +
                    getLeftMargin() + "TAA+ = " + tap + "Vpp\n" +
                    getLeftMargin() + "TAA- = " + tam + "Vpp\n" +
                    getLeftMargin() + "Amplitude asymmetry = " + asym + "\n\n" +
                    getLeftMargin() + "Num avg = " + numAvg + "\n" +
                    getLeftMargin() + "Time PT = " + tpt + "Sec\n" +
                    getLeftMargin() + "Time TP = " + ttp + "Sec\n" +
                    getLeftMargin() + "Time asymmetry = " + tas + "Sec\n" +
                    getLeftMargin() + "Resolution = " + per + " samples\n\n" +
                    getLeftMargin() + "Freq = " + freq + "Hz\n" +
                    getLeftMargin() + "Hysteresis: +- " + hys + "Div\n" +
                    getLeftMargin() + getSectorNumberString() + "\n";
                
                // The asperity line, with its shortened sector text, is added only when the
                // algorithm reports an asperity.
                if(getExactModelObject(). hasAsperity())
                    resultString+="  "+getExactModelObject().getAsperityWarning()+" Sector: "+aspInSect+"\n";

                // The low-resolution warning and its newline are added every time the result is
                // valid.
                resultString+=getExactModelObject().getLowResWarning()+"\n";

                //now the result is complete, so accumulate the result string with the limit test string
                resultString+=getLimitTestString();

            }
        else
            {
                // The results were invalid, so only the warning is shown,
                // without the limit test
                resultString = getTitleColor() +
                    "\n  " +
                    getTitleString() + "\n\n" +
                    getInvalidWaveformWarning();
            }
        
        // Both branches assign resultString, so a non-null string is returned.
        return resultString;
    }
    
    protected void initialize()
    {
        DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry ();

        // Box limits are set before the model object is bound.
        initializeBoxLimits();

        DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement ();
        TaaSnapshot aMeasAlgorithm = (TaaSnapshot) aMeas.getAlgorithmNamed("Snapshot TAA");
        setModelObject(aMeasAlgorithm);
        // The box listens for the algorithm's property changes.
        getModelObject ().addPropertyChangeListener(this);
        
        setTitleString("SNAPSHOT TAA");
        
    }
    public void initializeBoxLimits()
    {
        // The box spans x 192 to 512 and y 65 to 384; X2 and Y2 derive from X1 and Y1, so moving
        // the origin keeps the 320 by 319 size.
        setX1(192);
        setY1(65);
  
        setX2(getX1() + 320);  
        setY2(getY1() + 319);
    }

}
