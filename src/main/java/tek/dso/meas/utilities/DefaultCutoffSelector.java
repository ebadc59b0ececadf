package tek.dso.meas.utilities;

/**
 * This class is used as a default Cutoff frequency for the create the frequency
 * cutoff selector object
 * The class has the following methods: 
 *   public double getMaxCutoffValueFor(Filter aFilter): returns the maximum allowed cutoff frequency depending on the sample rate
 *   public double getMinCutoffValueFor(Filter aFilter): returns the minumum allowed cutoff frequency depending on the sample rate
 *   public double getDefaultCutoffFor(Filter aFilter): returns the default cuttoff frequency depending on the filter type used
 *   public double getCutoffResolutionFor(Filter aFilter): return the resolution of the slider used
 */

public class DefaultCutoffSelector {

    public double getCutoffResolutionFor(Filter aFilter) {
        return (getMaxCutoffValueFor(aFilter) - getMinCutoffValueFor(aFilter))/10000;
    }

    public double getDefaultCutoffFor(Filter aFilter) {
	double temp = 0;
        if( aFilter.getType().equalsIgnoreCase("lowpass"))
        {
            temp = 0.15 * aFilter.getSampleRate();
        }
        else if( aFilter.getType().equalsIgnoreCase("highpass"))
        {
            temp = .1 * aFilter.getSampleRate();
        }
        else
        {
            temp = .25 * aFilter.getSampleRate();
        }
	return temp;
    }

    public double getMaxCutoffValueFor(Filter aFilter) {
        return .35 * aFilter.getSampleRate();
    }

    public double getMinCutoffValueFor(Filter aFilter) {
        return .05 * aFilter.getSampleRate();
    }

}
