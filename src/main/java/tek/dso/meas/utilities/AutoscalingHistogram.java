/*
 * Histogram that bins streamed numeric results into 2500 bins between a lower and an upper limit,
 * and keeps hit count, min, max and running sums for statistics. It listens to a ResultProvider: a
 * "result" event adds one value, and a "results" event pulls the provider's whole vector. Each
 * batch is binned, the stats are updated, and "results" is re-fired to this object's own
 * listeners. String-valued events set span, center, on/off and autoscale, matching the names given
 * by submitPropertyNames. Changing span or center recomputes the limits and resets the counts,
 * while autoScale derives a rounded center and span from the current data.
 */
package tek.dso.meas.utilities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;
import tek.util.ResultProvider;

/**
 * Histogram is a providable and programmable histogram that supports arbitrary span histograms of arbitrary center.
 * Supports an autoscale feature.
 */

public class AutoscalingHistogram extends Histogram implements Programmable {
    
    /**
     * Transient, so it is null after deserialization; getPropertyChange recreates it on first use.
     */
    protected transient PropertyChangeSupport propertyChange;
    private ResultProvider fieldResultProvider;
    /**
     * Supplies the default span, center and span resolution; replacing it through
     * setCenterSpanSelector re-applies the defaults, which clears the data.
     */
    private DefaultCenterSpanSelector centerSpanSelector = new DefaultCenterSpanSelector();

public AutoscalingHistogram(ResultProvider aProvider) {
    super();
    // Registers with the remote dispatcher whenever the tekProgrammable system property is set,
    // whatever its value.
    if (System.getProperties().getProperty("tekProgrammable") != null) {
	RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
    }
    // The bin count of 2500 matches the clamp in processNewValues. The arrays are allocated before
    // setResultProvider, whose span and center setup resets the histogram.
    setSize(2500);
    initializeHistogramArray(getSize());
    histoBuffer = new double [histoBufferSize];
    setResultProvider(aProvider);
}

public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
	getPropertyChange().addPropertyChangeListener(listener);
}

public void addResult(double aValue) {
   Vector changeList = new Vector(1);
   changeList.addElement(new Double(aValue));
   addResults(changeList);
    
    
    
}

public void addResults() {
    addResults(getResultProvider().getResults());
}

public void addResults(Vector newValues) {

    // An empty batch changes nothing and fires no event.
    if (newValues.size() > 0) {
	processNewValues(newValues);
	updateStats();
	firePropertyChange("results", null, "");
    }
}

public void autoScale() {
    
    
   // first get various statistics
   if ( 3 > getNumberOfHits()) return;
   double theMin = (double)getMin();
   double theMax = (double)getMax();
   if (theMin == theMax) return;  // nothing to scale when all values are equal
   double res = getCenterSpanSelector().getSpanResolutionFor(this);
   double theCenter = (double)Math.round(getMean()/res * .5) * res * 2.0;
   double left = (double)Math.round((theCenter - theMin) * 1.5 / res ) * res;
   double right = (double)Math.round((theMax - theCenter) * 1.5 / res ) * res;
   // The half span is the wider side with a 50 percent margin, and never less than one resolution
   // step.
   double halfSpan = Math.max(Math.max(left, right), res);
   setUpperLimit(theCenter + halfSpan);
   setLowerLimit(theCenter - halfSpan);
   // The basic setters bypass the overrides below, so the limits are not recomputed and no full
   // reset happens; resetForAutoScale then clears only the bins.
   basicSetBaseSpan(2.0 * halfSpan);
   basicSetBaseCenter(theCenter);
   resetForAutoScale();
   firePropertyChange("histogramAutoScale", null, null);
}

protected void basicSetBaseCenter(double newValue) {
   super.setBaseCenter(newValue);
}

protected void basicSetBaseSpan(double newValue) {
   super.setBaseSpan(newValue);
}

    public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}

public DefaultCenterSpanSelector getCenterSpanSelector() {
	return centerSpanSelector;
}
/**
 * Lazily creates the property change support.
 */
protected PropertyChangeSupport getPropertyChange() {
    if (propertyChange == null){
        propertyChange = new PropertyChangeSupport(this);
    };
	return propertyChange;
}

protected ResultProvider getResultProvider() {
    return fieldResultProvider;
}
public String getValueUnits() {
    return getResultProvider().getValueUnits();
}
protected void initializeHistogramArray(int aSize) {
   histoArray = new int[aSize];
}

protected void initializeSpanAndCenter() {
   setBaseSpan(getCenterSpanSelector().getDefaultSpanFor(this));
   setBaseCenter(getCenterSpanSelector().getDefaultCenterFor(this));
}

protected void processNewValues(Vector newValues) {
    
    double aValue = 0.0;
    boolean limitChangeFlag = false;
    // Bins per unit of value; this assumes the upper limit lies above the lower limit.
    double scale = (double)size / (getUpperLimit() - getLowerLimit());
    for (int n=0; n < newValues.size(); n++) {
	aValue = ((Double)(newValues.elementAt(n))).doubleValue();
	// The first value ever seen seeds both min and max.
	if (0 == numberOfHits) {max = aValue; min = aValue;}
	boolean flag = false;
	// Values outside the limits only raise an outside counter, but they still feed the sums, min
	// and max below.
	if (aValue > upperLimit) {upperOutsideCount++; flag=true;}
	else if (aValue < lowerLimit) {lowerOutsideCount++; flag=true;}
	if (!flag) {
	  // Example: with limits 0 to 6, scale is about 416.67, so 3.0 lands in bin 1250, while
	  // exactly 6.0 rounds to 2500 and is clamped to 2499.
	  int binNumber = (int)Math.round((aValue - lowerLimit)*scale);
	  
	  if (binNumber < 0) { binNumber = 0; }
	  if (binNumber >= 2500) { binNumber = 2499; }
    
	  histoArray[binNumber]++;
	}
   // accumulate value so we can calculate mean later
	  accumulation +=aValue;
	  accumulationSquared +=aValue*aValue;
    // update max and min
	  if (aValue > max) max = aValue;
	  else if (aValue < min) min = aValue;
	  numberOfHits += 1; 
    }
    
}

public void propertyChange(PropertyChangeEvent anEvt) {
    String propertyName = anEvt.getPropertyName();
    // A "result" event expects a Double new value. The span and center events below expect numeric
    // strings, and a malformed string throws NumberFormatException.
    if (propertyName.equals("result")) {
	addResult(((Double)(anEvt.getNewValue())).doubleValue());
	return;
    }
    if (propertyName.equals("results")) {
	addResults();
	return;
    }
    // Reset requests are ignored while the histogram is off.
    if (propertyName.equals("reset")) {
      // Don't accept reset when off
      if(isOn()) { reset(); }
      return;
    }
    if (propertyName.equals("histogram")) {
	if (((String)anEvt.getNewValue()).equals("On")) {
	    setOnOff(true);
	} else if (((String)anEvt.getNewValue()).equals("Off")) {
	    setOnOff(false);
	}
    }
    if (propertyName.equals("histogramSpan")) {
      double newVal=(new Double((String)anEvt.getNewValue())).doubleValue();
      setBaseSpan(newVal);
      }
    if (propertyName.equals("histogramCenter")) {
      double newVal=(new Double((String)anEvt.getNewValue())).doubleValue();
      setBaseCenter(newVal);
      }
    if (propertyName.equals("histogramAutoscale")) {
      if (((String)anEvt.getNewValue()).equals("On")) {
        autoScale();
      }
    }
}
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        getPropertyChange().removePropertyChangeListener(listener);
}

public void reset() {
   super.reset();
   firePropertyChange("reset", null, null);
}

public void resetForAutoScale() {
    // Zeroes only the bin counts; hit count, min, max, sums and outside counters are kept for the
    // rescaled display.
    for (int n = 0; n < getSize(); n++) {
      histoArray[n] = 0;
    }
    firePropertyChange("reset", null, null);
}

public void setBaseCenter(double newValue) {
    // The new center must be stored before updateHistoLimits derives the limits from it. The old
    // counts are then cleared because they were binned against the previous limits.
    super.setBaseCenter(newValue);
    updateHistoLimits();
    reset();
    firePropertyChange("histogramCenter", null, ""+getBaseCenter());
}

public void setBaseSpan(double newValue) {
    super.setBaseSpan(newValue);
    updateHistoLimits();
    reset();
    firePropertyChange("histogramSpan", null, ""+getBaseSpan());
}

public void setCenterSpanSelector(DefaultCenterSpanSelector newValue) {
	centerSpanSelector = newValue;
	initializeSpanAndCenter();
}

protected void setResultProvider(ResultProvider anObj) {
    // Unsubscribes from the previous provider so it stops feeding this histogram; a null provider
    // leaves span and center as they were.
    if (fieldResultProvider != null) fieldResultProvider.removePropertyChangeListener(this);
    fieldResultProvider = anObj;
    if (fieldResultProvider != null) {
	fieldResultProvider.addPropertyChangeListener(this);
	initializeSpanAndCenter();
    };
}

public Vector submitPropertyNames() {
   Vector myVars = new Vector();
   myVars.addElement("histogram");
   myVars.addElement("histogramCenter");
   myVars.addElement("histogramSpan");
   myVars.addElement("histogramAutoscale");
   return myVars;
}

}
