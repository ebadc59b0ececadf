/*
 * Specializes Histogram so that each result adds to a running sum, updates min and max, and
 * increments a fixed 2500-entry bin array when the result falls within the limits. Bin positions
 * use scale, the limit span set by scale(int), so the limits must be set and then scale(int)
 * called before results are added.
 */
package tek.dso.meas.ddrive;

import tek.dso.meas.utilities.Histogram;

public class HistogramSumatra extends Histogram {
	
	protected double data[];
	protected String tdsRef;
	protected double scale;
	
	public HistogramSumatra() {
		super();
		data = new double[2500];
	}
	
	public void addResult (double aValue) {
		
		this.accumulation += aValue;
		
		if (aValue > max) {
			max = aValue;
		}
	 
		if (aValue < min) {
			min = aValue;
		}
        
		if (aValue >= lowerLimit && aValue <= upperLimit) {

			
			// Example: lowerLimit 0, upperLimit 10, size 100, scale 10 puts 2.5 into bin
			// (100*2.5)/10 = 25.
			int bin = (int)(((size * (aValue - lowerLimit)) / scale));
			data[bin]++;
		}
		
		this.numberOfHits++;
	}
	
	public void initializeHistogramArray (int length) {
	}
	
	public void reset() {
		super.reset();
		for (int n = 0; n < getSize(); n++) {
			data[n] = 0.0;
			}
	}
	
	public double scale() { return scale; }
	
	public void scale (int aValue) { 
		
		scale = getUpperLimit() - getLowerLimit();
	}
	
	public void show (boolean text, boolean graph) {}
	
	public String tdsRef() { return tdsRef; }
	
	public void tdsRef (String aRef) { tdsRef = aRef; }
		
}
