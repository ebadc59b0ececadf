/*
 * Holds the settings shared by a waveform filter (type, cutoff, centre frequency, bandwidth, slope
 * and order, on/off state, destination) together with the defaults given to the constructor. Most
 * setters store a value and then fire two property-change events, one named with the filter ID as
 * prefix and one with the generic "filter" prefix. propertyChange works the other way, turning
 * incoming named events back into setter calls. Settings are saved as a bracketed block of
 * key=value lines and recalled in the same fixed order: State, Type, Freq, Slope, Target.
 * Subclasses supply coefficient computation and execute, and can call the two in-place biquad
 * routines.
 */
package tek.dso.meas.utilities;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JOptionPane;

import tek.api.tds.waveform.ShortWaveform;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.VerticalSystemInterface;
import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;
import tek.util.SaveRecallDispatcher;
import tek.util.SaveRecallObject;

/**
*
* Base class for the waveform filters of the DSO application.
*
*
*/

public abstract class Filter 
implements SaveRecallObject, Programmable {

/**
 * Transient, so it is null after deserialization as well as at first use; always reach it through
 * getPropertyChange, which creates it on demand.
 */
protected transient PropertyChangeSupport propertyChange;

   /**
    * Asked for the starting cutoff, with this filter passed in, by both initialize and
    * defaultSettingString.
    */
   private DefaultCutoffSelector cutoffSelector = new DefaultCutoffSelector();
	
   private String type;
   private double sampleRate;
   private double cutoffFreq;
   private double centerFreq;
   private double bandwidth;
   private String filterOnOff;
   protected final double pi = 3.141592653589793;
   protected final double twoPi = 2.0*pi;

   private String destinationName = "None";
   private String filterID        = "filter1";
   private boolean filterEnable   = true;	

   private String filterMessage      = "Filter: off, disabled";
   private String filterWarningMessage = " Filter Warning Message ... change as needed.";

   private String filterSlope;
   private String filterSourceType   = "LIVE";
   /**
    * Kept in step with the slope by setFilterSlope, at one order per 6 dB/oct, so the starting
    * value of 4 matches "24 dB/oct".
    */
   private double filterOrder        = 4;
   private String defaultType;
   private double defaultFreq;
   private String defaultTarget;
   private String defaultSlope;  

   /**
    * getB hands out this same array and setB replaces the reference, so callers share it with the
    * filter.
    */
   private double b[] = new double[20];  // filter coefficients

   private VerticalSystemInterface verticalSystemProxy;
   /**
    * Reference source names built by initialize, with slot 0 always "None".
    */
   private String[] refArray;
	
/**
 * The Filter constructor...
 * 
 * @param  aName 	     -- the filter name (filter1, filter2...)
 * @param  aType 	   -- the filter type (Lowpass, Highpass...)   
 * @param  freq 	      -- the filter cutoff frequency  
 * @param  aSlope 		   -- the filter slope (24 dB/oct...)
 * @param  aTarget 		-- the filter target (ch1, ch2...)
 */

public Filter(String aName, String aType, double freq, String aSlope, String aTarget) {
   // Defaults must be stored before initialize runs, because initialize reads the default type,
   // target and slope. setDefaultTarget already queries the vertical system proxy, so the proxy
   // registry must be ready at construction.
   this.setFilterID(aName);
   this.setDefaultType(aType);
   this.setDefaultFreq(freq);
   this.setDefaultSlope(aSlope);
   this.setDefaultTarget(aTarget);

   this.initialize();
}

public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
   this.getPropertyChange().addPropertyChangeListener(listener);
}
/**
 * 
 * @param cutoff the cutoff frequency
 * @param enable the enable flag
 */
public abstract void computeCoefficients(double cutoff, boolean enable);

protected abstract void computeFilter();

/**
 * Builds a block in the same layout as saveToStream but reports State=Off plus the default slope
 * and target. It also has side effects: it refreshes the sample rate and resets type and cutoff,
 * and each of those fires change events.
 */
public String defaultSettingString() {
   StringBuffer stateInfo = new StringBuffer("[");
   this.initializeSampleRate();
   stateInfo.append(this.getFilterID()).append("]\r\n");
   stateInfo.append("State=Off\r\n");
   this.setType(this.getDefaultType());
   stateInfo.append("Type=").append(this.getDefaultType()).append("\r\n");
   // The rate is refreshed above, before the selector is called, so any rate it reads from this
   // filter is current. The Freq written here is the selector's value, not getDefaultFreq.
   this.setCutoffFreq(this.getCutoffSelector().getDefaultCutoffFor(this));
   stateInfo.append("Freq=").append(this.getCutoffFreq()).append("\r\n");
   stateInfo.append("Slope=").append(this.getDefaultSlope()).append("\r\n");
   stateInfo.append("Target=").append(this.getDefaultTarget()).append("\r\n");
   return stateInfo.toString();
}

abstract ShortWaveform execute(ShortWaveform aWfm, ShortWaveform aRefWfm);

abstract ShortWaveform execute(ShortWaveform aWfm, ShortWaveform aRefWfm, String aSource);

protected void firePropertyChange(String name, Object oldValue, Object newValue) {
   this.getPropertyChange().firePropertyChange(name, oldValue, newValue);
}

public double[] getB() {
   return b;
}

public double getBandwidth() {
   return this.bandwidth;
}

public double getCenterFreq() {
   return this.centerFreq;
}

public double getCutoffFreq() {
   return cutoffFreq;
}

public DefaultCutoffSelector getCutoffSelector() {
   return cutoffSelector;
}

protected double getDefaultFreq() {
   return defaultFreq;
}

protected String getDefaultSlope() {
   return defaultSlope;
}

public String getDefaultTarget() {
   return defaultTarget;
}

protected String getDefaultType() {
   return defaultType;
}

public String getDestinationName() {
   return destinationName;
}

public boolean getFilterEnable(){
   return filterEnable;
}

public String getFilterEnableString() {
   // The leading space lets the result be appended straight after the state in the filter message.
   return ((this.getFilterEnable() == true) ? " enable" : " disable");
}

public String getFilterID() {
   return filterID;
}

public String getFilterMessage(){
   return filterMessage;
}

public double getFilterOrder() {
   return filterOrder;
}

public String getFilterSlope(){
   return filterSlope;
}

public String getFilterSourceType(){
   return filterSourceType;
}

public String getFilterWarningMessage(){
   return filterWarningMessage;
}

protected PropertyChangeSupport getPropertyChange() {
   // Lazy creation also covers an instance whose transient field was left null by deserialization.
   if (this.propertyChange == null) this.propertyChange = new PropertyChangeSupport(this);
   return this.propertyChange;
}

public String[] getRefArray(){
   return refArray;
}

public double getSampleRate() {
   return this.sampleRate;
}

public String getState() {
   return filterOnOff;
}

public String getType() {
   return this.type;
}
/**
 * Returns the units of the cutoff frequency value.
 * 
 * @return java.lang.String
 */
public String getValueUnits() {
   return "Hz";
}

public VerticalSystemInterface getVerticalSystemProxy() {
   // Looked up once from the registry and cached for later calls.
   if (this.verticalSystemProxy == null) {
      this.verticalSystemProxy = ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
   }
   return verticalSystemProxy;
}

// Second-order IIR section (canonical form), filtered in place; output is shifted back by two samples.
ShortWaveform IIRBiquadCononicalFilter(ShortWaveform aWfm,
                                       double a0, double a1, double a2,
                                       double b1, double b2) {
   int n           = 0;
   double w        = 0;
   double w1       = 0;
   double w2       = 0;
   double y        = 0;
   short x[]       = aWfm.data;
   int wfmLength   = aWfm.getLength();
   // Starts at 2, so inputs 0 and 1 never feed the filter, and the last two slots keep their input
   // values. With a0=1 and every other coefficient 0, the data [5,6,7,8] becomes [7,8,7,8].
   for(n=2;n< wfmLength;n++) {
      // w1 and w2 hold the two previous intermediate values and start at zero, giving a zero
      // initial state.
      w         = a0*x[n] - b1*w1 - b2*w2;
      y         = w + w1*a1 + w2*a2;
      // Only x[n] is read in this loop, so writing two slots back never overwrites an input that
      // is still needed. The cast drops the fraction toward zero.
      x[n-2]    = (short)y;
      w2        = w1;
      w1        = w;
   }
   aWfm.data = x; // Copy x back into aWfm;
   return aWfm;
}

// Second-order IIR section (direct form), filtered in place; output is shifted back by two samples.
ShortWaveform IIRBiquadDirectFilter(ShortWaveform aWfm,
                                       double a0, double a1, double a2,
                                       double b1, double b2) {
   int n           = 0;
   double y        = 0;
   double y1       = 0;
   double y2       = 0;
   short x[]       = aWfm.data;
   int wfmLength   = aWfm.getLength();
   // Each pass reads x[n], x[n-1] and x[n-2] before writing x[n-2], so every read sees original
   // input. With a0=a1=a2=1 and b1=b2=0, the data [1,2,3,4] becomes [6,9,3,4].
   for(n=2;n< wfmLength;n++) {
      y = a0*x[n] + a1*x[n-1] + a2*x[n-2];
      // y1 and y2 are the two previous outputs, starting at zero; the feedback uses them, not the
      // values already written back into x.
      y = y - y1*b1 - y2*b2;
      x[n-2] = (short)y;
      y2  = y1;
      y1  = y;
   }
   aWfm.data = x; // Copy x back into aWfm;
   return aWfm;
}

public void initialize() {
   // Registration with the remote dispatcher happens only when the tekProgrammable system property
   // is set.
   if (System.getProperties().getProperty("tekProgrammable") != null )
      RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
	
   this.setState("Off");
   this.initializeSampleRate();
   this.setDestinationName(this.getDefaultTarget());
   this.setType(this.getDefaultType());
   this.setCutoffFreq(this.getCutoffSelector().getDefaultCutoffFor(this));
   // Derived from the rate just fetched: at 1e9 samples/s the bandwidth is 62.5e6 and the centre
   // is 250e6. If no horizontal proxy was found, the rate stays 0 and both become 0.
   this.setBandwidth((double)this.getSampleRate() / 16);
   this.setCenterFreq((double)this.getSampleRate() / 4);
   this.setFilterSlope(this.getDefaultSlope());
   // Runs after setFilterSlope, so the order is 4 here whatever the default slope maps to.
   this.setFilterOrder(4);  // Default  to 24 dB/Octave
   this.setFilterEnable(true);
   this.setFilterMessage(" " + this.getFilterID() + " "
							+ this.getState()
							+ this.getFilterEnableString() + "\n");
	
   Object[] sourceArray = this.getVerticalSystemProxy().getSourceList().toArray();
   String [] locRefArray = this.getRefArray();
   // Holds "None" plus up to four references when REF4 exists, otherwise "None" plus two. Slots
   // stay null when fewer REF sources are listed.
   if (this.getVerticalSystemProxy().isSourceAvailable("REF4")){
      locRefArray = new String[5];
   }
   else {
      locRefArray = new String[3];
   }
   locRefArray[0] = "None";
   String sourceElement      = "";
   int k                     = 1;
	
   for (int i = 0; i < sourceArray.length; i++) {
      sourceElement = (String)sourceArray[i];
      // Matches "REF" anywhere in the name, in any case, and stops once the array is full. For
      // sources CH1, REF1, REF2, REF3 with no REF4, the result is [None, REF1, REF2].
      if( (k < locRefArray.length) && (sourceElement.toUpperCase().indexOf("REF") > -1 ) ) {
         locRefArray[k]  = sourceElement;
         k++;
      }
   }
   this.setRefArray(locRefArray);
}

public void initializeSampleRate() {
   try {
      HorizontalSystemInterface horzSys = ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
      if (horzSys != null){
         // Samples per second is record length over duration; for example, 10000 points over 1e-5
         // s gives 1e9. With no proxy, or on the caught NullPointerException, the previous rate is
         // kept.
         double aSampleRate = horzSys.getAcqLength() / horzSys.getAcqDuration();
         this.setSampleRate(aSampleRate);
      }
   } catch (NullPointerException npe) {
      npe.printStackTrace();
   }
}
/**
 * 
 * @param anEvt
 */
public void propertyChange(PropertyChangeEvent anEvt) {
   String evtName = anEvt.getPropertyName();
   String init = "INITIALIZE";
	
   RemoteVariableDispatcher theDispatcher = RemoteVariableDispatcher.getDispatcher();
   // Each branch accepts either the generic name or this filter's prefixed name, so a generic
   // event applies to every filter that receives it.
   if (evtName.equals("filterDestinationName") || evtName.equals(this.getFilterID() + "DestinationName") ) {
      // A value the dispatcher cannot turn into a reference name arrives as null and sets the
      // destination to "None".
      String newValString = theDispatcher.toRefString((String)anEvt.getNewValue());
      if (newValString != null) { 
         this.setDestinationName(newValString);
      } else{
         this.setDestinationName("None");
      }
   } else if (evtName.equals("filterState") || evtName.equals(this.getFilterID() + "State") ) {
      String newValString = theDispatcher.toOnOffString((String)anEvt.getNewValue());
      if (newValString != null) this.setState(newValString);
   } else if (evtName.equals("filterType") || evtName.equals(this.getFilterID() + "Type") ) {
      String newValString = (String)anEvt.getNewValue();
      // Values other than the four listed names leave the type unchanged; accepted ones are stored
      // in mixed-case form.
      newValString = newValString.toUpperCase();
      if (newValString.equalsIgnoreCase("LOWPASS")) {
         this.setType("Lowpass");
      }else if (newValString.equalsIgnoreCase("HIGHPASS")) {
         this.setType("Highpass");
      }else if (newValString.equalsIgnoreCase("BANDPASS")) {
         this.setType("Bandpass");
      }else if (newValString.equalsIgnoreCase("BANDREJECT")) {
         this.setType("Bandreject");
      }
   } else if (evtName.equals("filterSlope") || evtName.equals(this.getFilterID() + "Slope") ) {
      String newValString = (String)anEvt.getNewValue();
      if (newValString != null) this.setFilterSlope(newValString);
   } else if (evtName.equals("filterCutoffFreq") || evtName.equals(this.getFilterID() + "CutoffFreq") ) {
      String newValString = (String)anEvt.getNewValue();
      double newVal;
      try {
         // A non-numeric string skips the set and instead re-fires the current cutoff with a null
         // old value, so listeners can show the kept value again.
         newVal = (new Double(newValString)).doubleValue();
         if (newValString != null) this.setCutoffFreq(newVal);
      } catch(NumberFormatException nfe) {
         this.firePropertyChange(this.getFilterID() + "CutoffFreq", null, new Double(this.getCutoffFreq()));
      }
   }
}
/**
 * 
 *  @param	aReader
 */
public void recallFromReader(BufferedReader aReader) {
   int index        = 0;
   String aLine     = "";
   String aValue    = "";
   Double aDouble   = null;
   try { 
      // Marking with a 500-character limit lets the header line be pushed back if it belongs to
      // another filter.
      aReader.mark(500);
   } catch(IOException e) {
      System.err.println("Failed to mark Reader in recallFromReader::" + this.getFilterID() + "\n");
      return;
   }
   try {
      aLine = aReader.readLine();
   } catch(IOException e) {
      aLine = "";
   }
   if (aLine == null) aLine = "";
   // The header only has to contain this filter's ID; on no match the reader is reset so the next
   // object can read that line.
   index = aLine.indexOf(this.getFilterID());
   if (-1 == index) {
      try {
         aReader.reset(); 
      } catch(IOException e) {
         System.err.println("recallFromReader:: " + this.getFilterID() + " failed to reset Reader \n");
      }
   } else {
      // Five values are read in the order saveToStream writes them. The dispatcher's "invalid"
      // result falls back to a default for each one.
      aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
      if (aValue.equals("invalid")) aValue = "Off";
      this.setState(aValue);
				
      aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
      if (aValue.equals("invalid")) aValue = this.getDefaultType();
      this.setType(aValue);
				
      aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
      if (aValue.equals("invalid")) {
         // This falls back to the constructor's frequency, not the selector's default used by
         // defaultSettingString.
         this.setCutoffFreq(this.getDefaultFreq());
      } else {
         aDouble = new Double(aValue);
         this.setCutoffFreq(aDouble.doubleValue());
      }
				
      aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
      if (aValue.equals("invalid")) aValue = this.getDefaultSlope();
      this.setFilterSlope(aValue);
				
      aValue = SaveRecallDispatcher.getDispatcher().getStringFromReader(aReader);
      if (aValue.equals("invalid")) aValue = this.getDefaultTarget();
      // Goes through the validating setter, so an unavailable recalled target brings up the error
      // dialog.
      this.setDestinationName(aValue);
   }
}
/**
 * 
 * @param listener
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
   this.getPropertyChange().removePropertyChangeListener(listener);
}
/**
 * 
 *  @param	aStream
 */
public void saveToStream(DataOutputStream aStream) {
   String stateInfo = null;
   // Example output: "[filter1]\r\nState=Off\r\nType=Lowpass\r\nFreq=...", ending with Slope and
   // Target lines. recallFromReader expects exactly this order. writeBytes writes only the low
   // byte of each character.
   stateInfo = new StringBuffer("[").append(this.getFilterID()).append("]\r\n")
   .append("State=").append(this.getState()).append("\r\n")
   .append("Type=").append(this.getType()).append("\r\n")
   .append("Freq=").append(this.getCutoffFreq()).append("\r\n")
   .append("Slope=").append(this.getFilterSlope()).append("\r\n")
   .append("Target=").append(this.getDestinationName()).append("\r\n")
   .toString();
   try {
      aStream.writeBytes(stateInfo);
   } catch(IOException e) {}
}

public void setB(double[] newValue){
   b = newValue;
}

/**
 * The setters for bandwidth, centre, cutoff, sample rate, state, type, slope and destination all
 * fire the prefixed name first and then the generic one.
 */
public void setBandwidth(double newValue) {
   double oldValue = this.getBandwidth();
   bandwidth = newValue;
   this.firePropertyChange(this.getFilterID() + "Bandwidth", new Double(oldValue), new Double(newValue));
   this.firePropertyChange("filterBandwidth", new Double(oldValue), new Double(newValue));
}

public void setCenterFreq(double newValue) {
   double oldValue = this.getCenterFreq();
   centerFreq = newValue;
   this.firePropertyChange(this.getFilterID() + "CenterFreq", new Double(oldValue), new Double(newValue));
   this.firePropertyChange("filterCenterFreq", new Double(oldValue), new Double(newValue));
}

public void setCutoffFreq(double newValue) {
   double oldValue = this.getCutoffFreq();
   cutoffFreq = newValue;
   this.firePropertyChange(this.getFilterID() + "CutoffFreq", new Double(oldValue), new Double(newValue));
   this.firePropertyChange("filterCutoffFreq", new Double(oldValue), new Double(newValue));
}

public void setCutoffSelector(DefaultCutoffSelector anObject) {
   cutoffSelector = anObject;
}

protected void setDefaultFreq(double newValue){
   defaultFreq = newValue;
}

protected void setDefaultSlope(String newValue) {
   defaultSlope = newValue;
}

protected void setDefaultTarget(String newValue){
   // A target not present on the scope is stored as "None", so the default is either an available
   // source or "None".
   if (this.getVerticalSystemProxy().isSourceAvailable(newValue)) {
      defaultTarget = newValue;
   } else{
      defaultTarget = "None";
   }
}

protected void setDefaultType(String newValue) {
   defaultType = newValue;
}

public void setDestinationName(String newValue) {
   String oldValue;
   // "None", in any case, is accepted without a check. Any other name must be an available source;
   // otherwise a modal dialog appears, the field is left unchanged, and the current name is
   // re-fired with a null old value so bound controls revert.
   if ( (!newValue.equalsIgnoreCase("None")) && (!this.getVerticalSystemProxy().isSourceAvailable(newValue)) ) {
      // Invalid source: tell the user via dialog.
		
      JOptionPane.showMessageDialog(null,(newValue + " not valid."));
      this.firePropertyChange("filterDestinationName", null, destinationName);
   } else {
      oldValue = destinationName;
      destinationName = newValue;
      this.firePropertyChange(this.getFilterID() + "DestinationName", oldValue, newValue);
      this.firePropertyChange("filterDestinationName", oldValue, newValue);
   }
}

public void setFilterEnable(boolean newValue){
   boolean oldValue = filterEnable;
   filterEnable = newValue ;
   this.setFilterMessage( " " + this.getFilterID() + " " + 
							this.getState() +
							this.getFilterEnableString() +
							"\n");
   // Fired only under the generic name, and it is not listed by submitPropertyNames.
   this.getPropertyChange().firePropertyChange("filterEnable", new Boolean(oldValue),new Boolean(newValue));
}

public void setFilterID(String newValue) {
   filterID = newValue;
}

public void setFilterMessage(String newValue){
   filterMessage = newValue;
}

public void setFilterOrder(double newValue) {
   filterOrder = newValue;
}

public void setFilterSlope(String newValue){
   String oldValue = this.getFilterSlope();
   filterSlope = newValue;
   double N = this.getFilterOrder();
   // Order is the slope in dB/oct divided by 6; for example, "36 dB/oct" gives 6. An unlisted
   // slope keeps the current order.
   if (newValue.equalsIgnoreCase("12 dB/oct")) {
      N = 2;
   } else if (newValue.equalsIgnoreCase("24 dB/oct")) {
      N = 4;
   } else if (newValue.equalsIgnoreCase("36 dB/oct")) {
      N = 6;
   } else if (newValue.equalsIgnoreCase("48 dB/oct")) {
      N = 8;
   } else if (newValue.equalsIgnoreCase("60 dB/oct")) {
      N = 10;
   } else if (newValue.equalsIgnoreCase("72 dB/oct")) {
      N = 12;
   } else if (newValue.equalsIgnoreCase("84 dB/oct")) {
      N = (double)14; 
   }
   // The order is updated before the slope events fire, so listeners read a matching order.
   this.setFilterOrder(N);
   this.firePropertyChange(this.getFilterID() + "Slope", oldValue, newValue);
   this.firePropertyChange("filterSlope", oldValue, newValue);
}

public void setFilterSourceType(String newValue){
   filterSourceType = newValue;
}

public void setFilterWarningMessage(String newValue){
   filterWarningMessage = newValue;
}

private void setRefArray(String[] newRefArray){
   refArray = newRefArray;
}

public void setSampleRate(double newValue) {
   double oldValue = this.getSampleRate();
   sampleRate = newValue;
   this.firePropertyChange(this.getFilterID() + "SampleRate", new Double(oldValue), new Double(newValue));
   this.firePropertyChange("filterSampleRate", new Double(oldValue), new Double(newValue));
}

public void setState(String newValue) {
   String oldValue  = filterOnOff;
   filterOnOff      = newValue;
   // Rebuilt from the new state and enable flag, for example " filter1 On enable\n".
   this.setFilterMessage( " " + this.getFilterID() + " " + 
							this.getState() +
							this.getFilterEnableString() +
							"\n");
   this.firePropertyChange(this.getFilterID() + "State", oldValue, newValue);
   this.firePropertyChange("filterState", oldValue, newValue);
}

public void setType(String newValue) {
   String oldValue = this.getType();
   this.type = newValue;
   this.firePropertyChange(this.getFilterID() + "Type", oldValue, newValue);
   this.firePropertyChange("filterType", oldValue, newValue);
}

/**
 * Lists only the eight ID-prefixed names; the generic "filter..." names and filterEnable are not
 * included.
 */
public Vector submitPropertyNames() {
   Vector aList = new Vector();
   aList.addElement(this.getFilterID() + "Bandwidth");
   aList.addElement(this.getFilterID() + "CenterFreq");
   aList.addElement(this.getFilterID() + "CutoffFreq");
   aList.addElement(this.getFilterID() + "DestinationName");
   aList.addElement(this.getFilterID() + "Slope");
   aList.addElement(this.getFilterID() + "State");
   aList.addElement(this.getFilterID() + "Type");
   aList.addElement(this.getFilterID() + "SampleRate");
   return aList;
}
}
