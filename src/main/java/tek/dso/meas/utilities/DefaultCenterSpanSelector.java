/*
 * Gives default center and span ranges for a histogram. The center range is fixed at 0 to 100,
 * while the span range depends on the histogram's value units: "s", "Hz", "V" or anything else.
 * Each resolution is one thousandth of its range, the default center is the midpoint and the
 * default span is the largest span.
 */
package tek.dso.meas.utilities;

public class DefaultCenterSpanSelector {

public double getCenterResolutionFor(AutoscalingHistogram aHistogram) {
	// With the fixed range this is (100 - 0) / 1000 = 0.1.
	return (getMaxCenterValueFor(aHistogram) - getMinCenterValueFor(aHistogram))/1000;
}

public double getDefaultCenterFor(AutoscalingHistogram aHistogram) {
	// Half the range plus the minimum: (100 - 0) / 2 + 0 = 50.
	double midPoint = (getMaxCenterValueFor(aHistogram) - getMinCenterValueFor(aHistogram))/2;
	midPoint += getMinCenterValueFor(aHistogram);
	return midPoint;
}

public double getDefaultSpanFor(AutoscalingHistogram aHistogram) {
	return getMaxSpanValueFor(aHistogram);
}

public double getMaxCenterValueFor(AutoscalingHistogram aHistogram) {
	return 100.0;
}

public double getMaxSpanValueFor(AutoscalingHistogram aHistogram) {
	String dataUnits = aHistogram.getValueUnits();
	
	// The units must not be null, and the comparisons are case-sensitive, so "hz" falls through to
	// 100.
	if(dataUnits.equals("s")) 
	{
		return 1.0;		
	}
	else if(dataUnits.equals("Hz"))
	{
		return 1000000000;
	}
	else if(dataUnits.equals("V"))
	{
		return 10.0;
	}

	// Default value is 0.0 to 100.0, for user defined values
	return 100.0;
}

public double getMinCenterValueFor(AutoscalingHistogram aHistogram) {
	return 0.0;
}

public double getMinSpanValueFor(AutoscalingHistogram aHistogram) {
	String dataUnits = aHistogram.getValueUnits();
	
	if(dataUnits.equals("s")) 
	{
		return 0.00000000001;		
	}
	else if(dataUnits.equals("Hz"))
	{
		return 1.0;
	}
	else if(dataUnits.equals("V"))
	{
		return 0.01;
	}
	
	// Default value is 0.0 to 100.0, for user defined values
	return 0.0;
}

public double getSpanResolutionFor(AutoscalingHistogram aHistogram) {
	// For "V" this gives (10 - 0.01) / 1000 = 0.00999.
	return (getMaxSpanValueFor(aHistogram) - getMinSpanValueFor(aHistogram))/1000;
}

}
