/*
 * Computes a two-pass ratio in percent: the running average of taa over the first pass divided by
 * the one over the second. Pass 0 adds to eventsAccumulator and eventsCount and records each
 * running average in resultsVector. prepareForNextPass moves to pass 1, which uses the second
 * accumulators and rewrites each stored value as a percentage of the new running average. The
 * pass-1 execute sets the resolution, limit-tests it and advances the pass count, so
 * needsAnotherPassOverData turns false. reset returns to pass 0 and zeroes the vector.
 */
package tek.dso.meas.ddrive;

import tek.api.tds.waveform.ShortWaveform;
import tek.dso.meas.AbstractMeasurement;
import tek.util.ResultLogger;

public class Resolution extends TaaAlgorithm {

    private double taaAtF1;
    private double numAvgF1;
    private double taaAtF2;
    private double numAvgF2;
    private double resolution;
    private int fieldPassCount = 0;

    public Resolution(AbstractMeasurement aParent) {
        super(aParent);
        // 500 slots, the same size that initializeArray clears.
        resultsVector = new double[500];
    }

    protected void calculateFinalResults(ShortWaveform myWfm) {
        if (getPassCount() == 0) {
            eventsAccumulator += taa;
            eventsCount += N;
            taaRange = eventsAccumulator / eventsCount;

            resultsVector[resultsIndexPass1] = taaRange;
            resultsIndexPass1++;
            // Once the vector is full, the index stays on the last slot, so later averages
            // overwrite it.
            if (resultsIndexPass1 == resultsVector.length) {
                resultsIndexPass1--;
            }
        }
        else {
            eventsAccumulator2 += taa;
            eventsCount2 += N;
            taaRange = eventsAccumulator2 / eventsCount2;

            // Replace each first-pass value with its ratio to the second-pass value, in percent.
            resultsVector[resultsIndexPass2] = resultsVector[resultsIndexPass2] / taaRange * 100;
            resultsIndexPass2++;
            // Clamped the same way as the pass-1 index.
            if (resultsIndexPass2 == resultsVector.length) {
                resultsIndexPass2--;
            }
        }
    }

    public String defaultSettingString() {
        String defaultString = "[Resolution]\n" +
        "Lower Limit=" + getLimitTestRangeMin() + "\n" +
        "Upper Limit=" + getLimitTestRangeMax() + "\n";
        return defaultString;
    }

    public void execute(ShortWaveform myWfm, HistogramSumatra aHistogram, String afreq) {
        updateScaleOffset(myWfm);
        int passCount = getPassCount();
        if (passCount == 0) {
            firstCrossing(myWfm);
            findPeakTroughPairs(myWfm, aHistogram);
            calculateFinalResults(myWfm);
            calculateResults(myWfm);
            taaAtF1 = taaRange;
            // Holds the cumulative event count, not this acquisition's count.
            numAvgF1 = eventsCount;
        }
        else {
            firstCrossing(myWfm);
            findPeakTroughPairs(myWfm, aHistogram);
            calculateFinalResults(myWfm);
            calculateResults(myWfm);
            taaAtF2 = taaRange;
            numAvgF2 = eventsCount2;
            // For example, taaAtF1 = 0.8 and taaAtF2 = 1.0 give 80 percent.
            resolution = ((taaAtF1 / taaAtF2) * 100);
            limitTest(resolution);
            // The pass count becomes 2 after the first second-pass acquisition, and later
            // acquisitions keep taking this branch.
            setPassCount(passCount + 1);
        }
    }

    public double getLimitTestRangeMax() {
        return 200;
    }

    public double getLimitTestRangeMin() {
        return 0.1;
    }

    public double getLimitTestResolution() {
        return 0.1;
    }

    public String getName() {
        return "Resolution";
    }

    public double getNumAvgF1() {
        return numAvgF1;
    }

    public double getNumAvgF2() {
        return numAvgF2;
    }

    public int getPassCount() {
        return fieldPassCount;
    }

    public double getResolution() {
        return resolution;
    }

    public ResultLogger getResultLogger() {
        return null;
    }

    public double[] getResultsVector() {
        return resultsVector;
    }

    public String getResultValues() {
        StringBuffer theResults = new StringBuffer();
        // Writes comma-separated values: resolution, taaAtF1, numAvgF1, taaAtF2, numAvgF2.
        if (isResultValid()) {
            theResults.append(stringForValue(getValue()));
            theResults.append(",");

            theResults.append(stringForValue(getTaaAtF1()));
            theResults.append(",");
            theResults.append(stringForValue(getNumAvgF1()));
            theResults.append(",");

            theResults.append(stringForValue(getTaaAtF2()));
            theResults.append(",");
            theResults.append(stringForValue(getNumAvgF2()));
        }
        else {
            theResults.append("Error: No peak, trough pairs were found");
        }
        return theResults.toString();
    }

    public double getTaaAtF1() {
        return taaAtF1;
    }

    public double getTaaAtF2() {
        return taaAtF2;
    }

    public double getValue() {
        return getResolution();
    }

    public String getValueUnits() {
        return "%";
    }


    public int initializeArray(double anArray[]) {
        // Clears exactly 500 entries and returns 0, which reset uses as the new pass-1 index.
        for (int m = 0; m < 500; m++) {
            anArray[m] = 0;
        }
        return 0;
    }

    public boolean isMultiPassMeasurement() {
        return true;
    }

    public boolean isValueWithinLimits() {
        // Both limits are exclusive, so a value equal to a limit fails.
        return ((getValue() > getLowerLimit()) && (getValue() < getUpperLimit()));
    }

    public boolean needsAnotherPassOverData() {
        return (getPassCount() == 0);
    }

    public void prepareForNextPass() {
        setPassCount(1);
        // Announces the end of pass 0 to property listeners after the pass count has switched to
        // 1.
        firePropertyChange("firstPassComplete", null, null);
    }

    public void reset() {
        setPassCount(0);
        taaAtF1 = 0.0;
        numAvgF1 = 0.0;
        taaAtF2 = 0.0;
        numAvgF2 = 0.0;

        // Zeroes the vector and restarts both indexes before the inherited reset runs.
        resultsIndexPass1 = initializeArray(resultsVector);
        resultsIndexPass2 = 0;

        super.reset();
    }

    public void resetForFreerun() {
        reset();
    }



    protected void setPassCount(int passCount) {
        fieldPassCount = passCount;
    }

}
