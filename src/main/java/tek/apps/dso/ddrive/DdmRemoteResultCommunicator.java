/*
 * Turns each remote request for a measurement result into a burst of named property change events
 * for the result display. A "resultFor" event carries a label, which picks one update method by
 * its prefix or by where a keyword sits in it. That method reads the algorithm currently selected
 * on the disk measurement and casts it to the matching concrete type. It then fires every value
 * for that algorithm with a null old value, so each event is delivered even when the value has not
 * changed. Values are sent as Double strings, except counts and sector numbers, which some methods
 * send as Integer objects.
 */
package tek.apps.dso.ddrive;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import tek.dso.meas.ddrive.Asperity;
import tek.dso.meas.ddrive.BaselineShift;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Overwrite;
import tek.dso.meas.ddrive.Pw50Algorithm;
import tek.dso.meas.ddrive.Pw50Snapshot;
import tek.dso.meas.ddrive.Resolution;
import tek.dso.meas.ddrive.Root_SNR_NLTS;
import tek.dso.meas.ddrive.TaaAlgorithm;
import tek.dso.meas.ddrive.TaaSnapshot;
import tek.util.DigitLimitedNumberFormatter;
import tek.util.Programmable;
import tek.util.RemoteVariableDispatcher;

/**
 * The class implements Programmable, so the remote variable dispatcher can register it, and
 * submitPropertyNames tells that dispatcher which property names it publishes.
 */
public class DdmRemoteResultCommunicator implements Programmable {
	/**
	 * Created lazily by getPropertyChange and marked transient, so registered listeners are not
	 * serialized with the object.
	 */
	protected transient PropertyChangeSupport propertyChange;
	/**
	 * Cached on the first getModelObject call and never refreshed, so a later change of the
	 * registry's measurement object is not seen here.
	 */
	private DiskDriveMeasurement modelObject;

	public DdmRemoteResultCommunicator() {
		// Any value of the system property enables registration; DiskDriveApp.main sets it to
		// "true" before building the application.
		if(System.getProperties().getProperty("tekProgrammable") != null) {
			RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
		}
	}
	public synchronized void addPropertyChangeListener(
		PropertyChangeListener listener) {
		getPropertyChange().addPropertyChangeListener(listener);
	}
	/**
	 * The old value passed by every caller here is null, and PropertyChangeSupport only suppresses
	 * an event when the old and new values are equal and non-null, so every call reaches the
	 * listeners.
	 */
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
	}
	/**************************************************************************
	 * Method:            getModelObject
	 * Description:       lazy initialization
	 *****************************************************************************/
	public DiskDriveMeasurement getModelObject() {
		// If the registry still returns null, the lookup is simply repeated on the next call.
		if(modelObject == null) {
		   modelObject = 
		      DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
		}
		return modelObject;
	}
	protected PropertyChangeSupport getPropertyChange() {
		// Created on first use, so listeners can be added before or after construction without a
		// separate init step.
		if (propertyChange == null) {
			propertyChange = new PropertyChangeSupport(this);
		};
		return propertyChange;
	}
	/**
	 * Use this method to check the currently selected algorithm object
	 *       to verify that it is the correct one for processing the result
	 *       that is requested to be updated on the GUI.
	 */
	public boolean isValid(String value) {
		boolean retVal = false;
		
		String algorithmName = getModelObject().getAlgorithmName();
		// The whole requested label must occur somewhere inside the selected algorithm's name. For
		// example, the label "TAA" passes for an algorithm named "TAA", but any label longer than
		// the name fails. An empty label would match any name.
		if(algorithmName.indexOf(value) >= 0) {
			retVal = true;
		}
		return retVal;
	}
	public void propertyChange(PropertyChangeEvent anEvt) {
		// The property name is compared without regard to case, and all other properties are
		// ignored.
		if (anEvt.getPropertyName().equalsIgnoreCase("resultFor")) {
			DigitLimitedNumberFormatter formatter = new DigitLimitedNumberFormatter(7);
			DiskDriveAlgorithm algo =  getModelObject().getMyAlgorithm();
			// The new value must be a String, because the cast throws for any other type.
			String newValue = (String) anEvt.getNewValue();
			// Only the first matching branch runs. Each branch also requires isValid, so a label
			// that does not name the selected algorithm fires nothing and never reaches a cast to
			// the wrong algorithm type.
			if(newValue.indexOf("Asperity") == 0 && isValid(newValue)){
				updateAsperity();
			} else if(newValue.indexOf("Baseline Shift") == 0 && isValid(newValue)) {
				updateBaselineShift();
			} else if(newValue.indexOf("NLTS") > 0 && isValid(newValue)) {
				updateNltsSnapshot();
			} else if((newValue.indexOf("NLTS") == 0 ||
					   newValue.indexOf("SNR") == 0) && isValid(newValue)) {
				updateNltsSnr();
			} else if(newValue.indexOf("Overwrite") == 0 && isValid(newValue)) {
				updateOverwrite();
			} else if(newValue.indexOf("Resolution") == 0 && isValid(newValue)) {
				updateResolution();
			} else if(newValue.indexOf("TAA") == 0 && isValid(newValue)) {
				updateTaa();
			} else if(newValue.indexOf("PW50") == 0 && isValid(newValue)) {
				updatePw50();
			} else if(newValue.indexOf("TAA") > 0 && isValid(newValue)) {
				updateTaaSnapshot();
			} else if(newValue.indexOf("PW50") > 0 && isValid(newValue)) {
				updatePw50Snapshot();
			}
		}
		
	}
	public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener aListener) {
		getPropertyChange().removePropertyChangeListener(aListener);
	}
	/**
	 * The names listed here must match the strings passed to firePropertyChange in the update
	 * methods. Only ten asperity slots are listed, asperity0 through asperity9.
	 */
	public java.util.Vector submitPropertyNames() {
		
		java.util.Vector list = new java.util.Vector();
		// This is the input property handled in propertyChange; all the other names are outputs.
		list.addElement("resultFor");
		
		list.addElement("mean");
		list.addElement("min");
		list.addElement("max");
		list.addElement("stdDev");
		list.addElement("num avg");
		list.addElement("statSNR");
		list.addElement("sector number");
		
		list.addElement("pass");
				
		list.addElement("User Pattern Duration");
		list.addElement("Estm Pattern Duration");		
		
		list.addElement("total asperities");
		list.addElement("asperity0");
		list.addElement("asperity1");
		list.addElement("asperity2");
		list.addElement("asperity3");
		list.addElement("asperity4");
		list.addElement("asperity5");
		list.addElement("asperity6");
		list.addElement("asperity7");
		list.addElement("asperity8");
		list.addElement("asperity9");
		list.addElement("meanPercent");
	
		list.addElement("init mag");
		list.addElement("1st adj trans");
		list.addElement("2nd adj trans");
		
		list.addElement("overwrite");
		list.addElement("m1");
		list.addElement("m2");
		list.addElement("frequency");
		
		list.addElement("resolution");
		list.addElement("taaAtF1");
		list.addElement("taaAtF2");
		list.addElement("numAvgAtF1");
		list.addElement("numAvgAtF2");
		
		list.addElement("TAA");
		list.addElement("TAA+");
		list.addElement("TAA-");
		
		list.addElement("PW50");
		list.addElement("PW50+");
		list.addElement("PW50-");
		list.addElement("Amplitude asymmetry");		
		list.addElement("PW50 res");
		list.addElement("Time PT");
		list.addElement("Time TP");
		list.addElement("Time asymmetry");
		return list;		
	}
	private void updateAsperity() {
		DiskDriveAlgorithm algo =  getModelObject().getMyAlgorithm();
		Asperity model = (Asperity) algo;
		// The algorithm value is cast to int, which drops any fractional part (for example 3.0
		// becomes 3).
		firePropertyChange("total asperities", 
	                       null, 
	                       new Integer((int) model.getValue()));	
	    // The sector number is read from the registry's sector sequencer at the moment of firing,
	    // not taken from the algorithm.
	    firePropertyChange("sector number", 
		                   null, 
		                   new Integer(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()));  
		// iterate through the array of possible asperities and output each		
		int strIndex = 0;
		String anAsperityResult = "";
		// Null entries in the list are skipped, so a listener keeps its previous value for that
		// slot index.
		for (int n = 0;
		     n < model.getAsperityList().length; 
			 n++) {
			 // format the string to remove any leading text before
			 //   the first "S".
			 anAsperityResult = model.getAsperityList()[n];
			 if (anAsperityResult != null) {
			     // If "S" is absent (-1) or already first (0), the entry is sent unchanged and not
			     // trimmed. For example, "12 Sector 5" has "S" at index 3 and becomes "Sector 5".
			     strIndex = anAsperityResult.indexOf("S");
			     if (strIndex > 0) {
			     	anAsperityResult = anAsperityResult.substring(anAsperityResult.indexOf("S")).trim();					
			     }
			     firePropertyChange("asperity" + n, 
				    	        null, 
					            anAsperityResult); 
			 }
		}		 	
	}
	private void updateBaselineShift() {
		DiskDriveAlgorithm algo =  getModelObject().getMyAlgorithm();
		BaselineShift model = (BaselineShift) algo;
		firePropertyChange("meanPercent", 
	    	               null, 
		                   Double.toString(model.getBaselineShiftMeanRangeAsPercent())); 
		firePropertyChange("mean", 
			        	   null, 
			                Double.toString(model.getMeanRange()));
		firePropertyChange("min", 
			                   null, 
			               Double.toString(model.getEventsMinimum()));
		firePropertyChange("max", 
	    	                   null, 
	    	               Double.toString(model.getEventsMaximum()));
		firePropertyChange("stdDev", 
	    	               null, 
	    	              Double.toString(model.getStdevRange()));
	    firePropertyChange("statSNR", 
	                       null, 
	                      Double.toString(model.getStatSnrRange()));
	    // Here the count is an Integer truncated from the event count, whereas the NLTS methods
	    // send "num avg" as a Double string, so listeners must accept both types.
	    firePropertyChange("num avg", 
	                           null, 
	                          new Integer((int) model.getEventsCount()));
	    
	    firePropertyChange("sector number", 
		                   null, 
		                   new Integer(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()));
	}
	private void updateNltsSnapshot() {
		DiskDriveAlgorithm algo =  getModelObject().getMyAlgorithm();
		Root_SNR_NLTS model = (Root_SNR_NLTS) algo;
		// The magnitude and the two adjacent-transition values are fired before the shared
		// statistics and the sector number.
		firePropertyChange("init mag", 
					   null, 
						   Double.toString(model.getNltsDc()));
		firePropertyChange("1st adj trans", 
	                       null, 
	                       Double.toString(model.getNlts1st()));
	    firePropertyChange("2nd adj trans", 
		                   null, 
		                   Double.toString(model.getNlts2nd()));
	    firePropertyChange("stdDev", 
		                   null, 
		                   Double.toString(model.getStdev()));
	    firePropertyChange("num avg", 
		                   null, 
		                   Double.toString(model.getNumAvg()));
	    firePropertyChange("sector number", 
		                   null, 
		                   new Integer(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()));
	    // The duration is the reciprocal of the pattern frequency. For example, 2.0E6 gives
	    // "5.0E-7", and a frequency of 0 gives "Infinity" because double division does not throw.
	    firePropertyChange("User Pattern Duration", 
			               null, 
			               Double.toString(1.0d / model.getPatternFrequency()));	
	    firePropertyChange("Estm Pattern Duration", 
	    		           null, 
		                   Double.toString(1.0d / model.getEstPatternFrequency()));	    
	}
	private void updateNltsSnr() {
		DiskDriveAlgorithm algo =  getModelObject().getMyAlgorithm();
		Root_SNR_NLTS model = (Root_SNR_NLTS) algo;
		// The minimum and maximum come from getMin and getMax, not from the event extremes used by
		// the PW50 and TAA statistics.
		firePropertyChange("mean", 
		                   null, 
		                   Double.toString(model.getMeanRange()));
		firePropertyChange("min", 
		                   null, 
		                   Double.toString(model.getMin()));
		firePropertyChange("max", 
		                   null, 
		                   Double.toString(model.getMax()));
		firePropertyChange("stdDev", 
		                   null, 
		                   Double.toString(model.getStdevRange()));
		firePropertyChange("num avg", 
		                   null, 
		                   Double.toString(model.getNumAvg()));
		firePropertyChange("sector number", 
		                   null, 
		                   new Integer(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()));	
	    // Uses the same reciprocal as the snapshot: a frequency of 4.0E6 is sent as "2.5E-7".
	    firePropertyChange("User Pattern Duration", 
			               null, 
			               Double.toString(1.0d / model.getPatternFrequency()));	
	    firePropertyChange("Estm Pattern Duration", 
	    		           null, 
		                   Double.toString(1.0d / model.getEstPatternFrequency()));	    
		
	}
	private void updateOverwrite() {
		DiskDriveAlgorithm algo =  getModelObject().getMyAlgorithm();
		Overwrite model = (Overwrite) algo;
		int whichPass = model.getPassCount();
		// On pass 1, overwrite and m2 are sent as the literal text "null", not a null reference.
		// Any pass count other than 1 or 2 sends no pass, overwrite or m2 event at all.
		if (whichPass == 1) {
			firePropertyChange("pass", null,  "Pass 1");				
			firePropertyChange("overwrite", null, "null");
			firePropertyChange("m2", null, "null");	
		}  else if (whichPass == 2) {
			firePropertyChange("pass", null,  "Pass 2");
			firePropertyChange("overwrite", null, Double.toString(model.getValue()));
			firePropertyChange("m2", null, Double.toString(model.getMagnitudeForPass2()));	
		}	
		
		// m1, frequency and sector number are fired on every call, whatever the pass count.
		firePropertyChange("m1", null, Double.toString(model.getMagnitudeForPass1()));	
		firePropertyChange("frequency", null, Double.toString(model.getFilterFrequency()));
		firePropertyChange("sector number", null, new Integer(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()));	    
	}
	private void updatePw50() {
		DiskDriveAlgorithm algo =  getModelObject().getMyAlgorithm();
		Pw50Algorithm model = (Pw50Algorithm) algo;
		// Same statistics set and order as updateTaa, including the Integer count.
		firePropertyChange("mean", 
		                   null, 
		                   Double.toString(model.getMeanRange()));
		firePropertyChange("min", 
		                   null, 
		                   Double.toString(model.getEventsMinimum()));
		firePropertyChange("max", 
		                   null, 
		                   Double.toString(model.getEventsMaximum()));
		firePropertyChange("stdDev", 
		                   null, 
		                   Double.toString(model.getStdevRange()));
		firePropertyChange("statSNR", 
		                   null, 
		                   Double.toString(model.getStatSnrRange()));
		firePropertyChange("num avg", 
		                   null, 
		                   new Integer((int) model.getEventsCount()));
		firePropertyChange("sector number", 
                           null, 
                           new Integer(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()));		
	}
	private void updatePw50Snapshot() {
		DiskDriveAlgorithm algo =  getModelObject().getMyAlgorithm();
		Pw50Snapshot model = (Pw50Snapshot) algo;
		// The snapshot's mean range is published under the plain name "PW50", and the plus and
		// minus ranges are published as PW50+ and PW50-.
		firePropertyChange("PW50", 
        				   null, 
        				   Double.toString(model.getMeanRange()));
		firePropertyChange("PW50+", 
   						   null, 
   						   Double.toString(model.getMeanPlusRange()));
		firePropertyChange("PW50-", 
				           null, 
				           Double.toString(model.getMeanMinusRange()));
		firePropertyChange("PW50 res", 
                           null, 
                           Double.toString(model.getPw50SampleResolution()));		
		firePropertyChange("num avg", 
                           null, 
                           new Integer((int) model.getEventsCount()));
		firePropertyChange("Time PT", 
                           null, 
                           Double.toString(model.getTimePeakTrough()));
		firePropertyChange("Time TP", 
				           null, 
				           Double.toString(model.getTimeTroughPeak()));
		firePropertyChange("Time asymmetry", 
                           null, 
                           Double.toString(model.getTimeAsymmetry()));		
        // This shares the name "resolution" with the Resolution algorithm output, but here it
        // carries the period resolution.
        firePropertyChange("resolution", 
			               null, 
			               Double.toString(model.getPeriodResolution()));
        firePropertyChange("frequency", 
			               null, 
			               Double.toString(model.getFrequency()));                           
        firePropertyChange("sector number", 
                           null, 
                           new Integer(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()));
	}
	private void updateResolution() {
		DiskDriveAlgorithm algo =  getModelObject().getMyAlgorithm();
		Resolution model = (Resolution) algo;
		int whichPass = model.getPassCount();
		// Follows the same pass rule as updateOverwrite: on pass 1, resolution and taaAtF2 are the
		// text "null", and only pass 2 sends real values.
		if (whichPass == 1) {
			firePropertyChange("pass", null,  "Pass 1");				
			firePropertyChange("resolution", null, "null");
			firePropertyChange("taaAtF2", null, "null");	
		}  else if (whichPass == 2) {
			firePropertyChange("pass", null,  "Pass 2");
			firePropertyChange("resolution", null, Double.toString(model.getValue()));
			firePropertyChange("taaAtF2", null, Double.toString(model.getTaaAtF2()));	
		}
		// taaAtF1 and both averaging counts are fired on every call, even before pass 2 has
		// produced the F2 values.
		firePropertyChange("taaAtF1", null, Double.toString(model.getTaaAtF1()));	
		firePropertyChange("numAvgAtF1", null, Double.toString(model.getNumAvgF1()));
		firePropertyChange("numAvgAtF2", null, Double.toString(model.getNumAvgF2()));
		firePropertyChange("sector number", null, new Integer(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()));	    
	}	
	private void updateTaa() {
		DiskDriveAlgorithm algo =  getModelObject().getMyAlgorithm();
		TaaAlgorithm model = (TaaAlgorithm) algo;
		firePropertyChange("mean", 
		                   null, 
		                   Double.toString(model.getMeanRange()));
		firePropertyChange("min", 
		                   null, 
		                   Double.toString(model.getEventsMinimum()));
		firePropertyChange("max", 
		                   null, 
		                   Double.toString(model.getEventsMaximum()));
		firePropertyChange("stdDev", 
		                   null, 
		                   Double.toString(model.getStdevRange()));
		firePropertyChange("statSNR", 
		                   null, 
		                   Double.toString(model.getStatSnrRange()));
		firePropertyChange("num avg", 
                           null, 
                           new Integer((int) model.getEventsCount()));
		firePropertyChange("sector number", 
                           null, 
                           new Integer(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()));		
	}
	private void updateTaaSnapshot() {
		DiskDriveAlgorithm algo =  getModelObject().getMyAlgorithm();
		TaaSnapshot model = (TaaSnapshot) algo;
		// Mirrors updatePw50Snapshot, but sends Amplitude asymmetry in place of PW50 res.
		firePropertyChange("TAA", 
        				   null, 
        				   Double.toString(model.getMeanRange()));
		firePropertyChange("TAA+", 
   						   null, 
   						   Double.toString(model.getMeanPlusRange()));
		firePropertyChange("TAA-", 
				           null, 
				           Double.toString(model.getMeanMinusRange()));
		firePropertyChange("Amplitude asymmetry", 
                           null, 
                           Double.toString(model.getAmplitudeAsymmetry()));		
		firePropertyChange("num avg", 
                           null, 
                           new Integer((int) model.getEventsCount()));
		firePropertyChange("Time PT", 
                           null, 
                           Double.toString(model.getTimePeakTrough()));
		firePropertyChange("Time TP", 
				           null, 
				           Double.toString(model.getTimeTroughPeak()));
		firePropertyChange("Time asymmetry", 
                           null, 
                           Double.toString(model.getTimeAsymmetry()));		
        firePropertyChange("resolution", 
			               null, 
			               Double.toString(model.getPeriodResolution()));	
        firePropertyChange("frequency", 
	                       null, 
	                       Double.toString(model.getFrequency()));
        // The sector number is fired last, as in every other update method.
        firePropertyChange("sector number", 
                null, 
                new Integer(DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber()));		
	}	
}
