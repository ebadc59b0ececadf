/*
 * Represents a disk-drive measurement on one read-signal waveform. It registers a fixed set of
 * disk-drive algorithms by name and relays limit-test and threshold properties in both directions
 * between its listeners and the current algorithm through property change events. Save and recall
 * use a text layout: first a [Measurement] section, then an [Algorithms] section, then one section
 * per algorithm, each followed by its result logger's section. Recall reads these back in the same
 * order. It uses mark/reset so that a reader whose next line lacks the expected header is left
 * unchanged.
 */
package tek.dso.meas.ddrive;

import java.beans.PropertyChangeEvent;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import tek.api.tds.waveform.ShortWaveform;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.ddrive.DiskDriveSaveRecallDispatcher;
import tek.dso.ddrive.control.BaseResultLogger;
import tek.dso.meas.AbstractMeasurement;
import tek.dso.meas.MeasurementAlgorithm;
import tek.util.ResultLogger;
import tek.util.SaveRecallObject;

public class DiskDriveMeasurement extends AbstractMeasurement 
	implements SaveRecallObject {

	public DiskDriveMeasurement (ShortWaveform theSourceWfm) {
		super();
		
		// put the source in the collection
		getSources().put ("readSignal", theSourceWfm);
	}
	
	protected void addAlgorithm (DiskDriveAlgorithm anAlgorithm) {
		// Algorithms are keyed by getName(). A later algorithm with the same name replaces an
		// earlier one, and getAlgorithmNamed and recall look algorithms up by this key.
		getAvailableAlgorithms().put (anAlgorithm.getName(), anAlgorithm);
		
		try {
			// The returned logger is discarded. Any Throwable is printed rather than propagated,
			// so registration of the remaining algorithms in initializeAvailableAlgorithms
			// continues.
			anAlgorithm.getResultLogger();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	public String defaultSettingString() {
		StringBuffer defaultString = new StringBuffer();
		Enumeration aList = getAvailableAlgorithms().elements();

		// Uses the same key=value layout that saveToStream and saveAlgorithmDataToStream write,
		// but with \n line ends where those use \r\n.
		defaultString.append ("[Measurement]\n"
				+ "Algorithm=TAA\n"
				+ "Hysteresis=0.8\n"
				+ "\n");
				
		// Initialize header information for Algorithms.
	    defaultString.append ("[Algorithms]\n"
	    		+ "Limit Test On=true\n"
				+ "Tolerance=5\n"
				+ "Polynomial Index=529\n"
				+ "Frequency=100782.77886497065\n"
				+ "Sequence Length=511\n"
				+ "\n");


		// accumulate the string describing each alg.
		while (aList.hasMoreElements()) {
			DiskDriveAlgorithm algo = (DiskDriveAlgorithm) aList.nextElement();
			defaultString.append (algo.defaultSettingString());
			defaultString.append ("\n");
			try {
				// A null logger adds nothing. A Throwable is printed together with the algorithm,
				// and building the string goes on with the next algorithm.
				ResultLogger logger = algo.getResultLogger();
				if (logger != null) {
					defaultString.append (logger.defaultSettingString());
					defaultString.append ("\n");
				}
			} catch (Throwable ex) {
				System.out.print ("algorithm = " + algo);
				ex.printStackTrace();
			}
		}
		
		return defaultString.toString();
	}
	
	public void execute() {
		// The limit-test verdict is computed only after super.execute(), because
		// updateLimitTestVariable reads the algorithm's result validity and value.
		super.execute();
		updateLimitTestVariable();
	}
	
	public void executionComplete() {
		firePropertyChange ("measurementResult", null, getAlgorithm().getResultValues());
	}
	
	public DiskDriveAlgorithm getAlgorithmNamed (String aName) {
		
		DiskDriveAlgorithm anAlgorithm = null;
			
		// Returns null when no algorithm is registered under aName.
		if (getAvailableAlgorithms().containsKey(aName)) {
			anAlgorithm = (DiskDriveAlgorithm) getAvailableAlgorithms().get(aName);
			} 
		
		return anAlgorithm;
	}
	
	protected String getAlgorithmNameFromReader (BufferedReader aReader) {
		
		String   aLine ;
		
		try {
			aLine = aReader.readLine();
		} catch (IOException e) {
			System.out.println("getAlgorithmNameFromReader::DiskDriveMeasurement got IOException! \n");
			// If the read fails, the name falls back to TAA.
			aLine = "[TAA]";
		}
		
		// Example: "[Drop Out]" gives startIndex 1 and stopIndex 9, so the name is "Drop Out". A
		// line with no "[" gives startIndex 0.
		int startIndex = aLine.indexOf("[") + 1;
		int stopIndex = aLine.indexOf("]");
		
		String algorithmName = aLine.substring (startIndex, stopIndex);
		
		return algorithmName;
	}
	
	protected ShortWaveform getDefaultWaveform() {
		return new ShortWaveform();
	}
	
	public double getLimitTestLower() {
		// The current algorithm must be a DiskDriveAlgorithm, or this cast throws
		// ClassCastException.
		DiskDriveAlgorithm myAlgorithm = (DiskDriveAlgorithm) getAlgorithm();
		return myAlgorithm.getLowerLimit();
	}
	
	public String getLimitTestState() {
		// These are the same "On"/"Off" strings that propertyChange accepts for limitTestState.
		boolean actualState = ((DiskDriveAlgorithm)getAlgorithm()).isLimitTestOn();
		String returnString;
		
		if (actualState) {
			returnString = "On" ;
		} else {
			returnString = "Off" ;
		}
		return returnString;
	}
	
	public double getLimitTestUpper() {
		DiskDriveAlgorithm myAlgorithm = (DiskDriveAlgorithm) getAlgorithm();
		return myAlgorithm.getUpperLimit();
	}

	public DiskDriveAlgorithm getMyAlgorithm() {
		return (DiskDriveAlgorithm) getAlgorithm();
	}
	
	protected void initializeAvailableAlgorithms() {

		// recallAlgorithmDataFromReader reads one section for each registered algorithm. Adding or
		// removing a registration therefore changes how many sections a recall consumes.
		addAlgorithm (new TaaAlgorithm (this));
		addAlgorithm (new TaaPlus (this));
		addAlgorithm (new TaaMinus (this));
		addAlgorithm (new TaaSnapshot (this));
		
		addAlgorithm (new Pw50Algorithm (this));
		addAlgorithm (new Pw50Plus (this));
		addAlgorithm (new Pw50Minus (this));
		addAlgorithm (new Pw50Snapshot (this));
		
		addAlgorithm (new AutocorrelationSNR (this));
	
		addAlgorithm (new NLTSDC (this));
		addAlgorithm (new NLTSFirstAdjacent (this));
		addAlgorithm (new NLTSSecondAdjacent (this));
		addAlgorithm (new NLTSSnapshot (this));
		
		addAlgorithm (new Overwrite (this));
		addAlgorithm (new Resolution (this));
		addAlgorithm (new Asperity (this));
		addAlgorithm (new BaselineShift (this));
		addAlgorithm (new DropOut (this));
		addAlgorithm (new PopcornNoise (this));
		addAlgorithm (new WriteReadOffset (this));

		// force the initialization of results by setting
		// the hysteresis.
		double hysteresis = getHysteresis();
		setHysteresis (0.1);
		setHysteresis (hysteresis);
	}
	
	public void propertyChange (PropertyChangeEvent anEvt) {

		String evtName = anEvt.getPropertyName();
		
		// The superclass sees every event first. Each branch below then ends with return, so at
		// most one branch acts.
		super.propertyChange (anEvt);

		// limitTest is only fired outward by updateLimitTestVariable, so an incoming change to it
		// has no further effect here.
		if (evtName.equals ("limitTest")) {
			return;
			}

		if (evtName.equals ("limitTestLower")) {
			try {
				// The new value arrives as text. For example, "abc" throws NumberFormatException,
				// and the algorithm's unchanged lower limit is fired back to listeners instead.
				Double aDouble = Double.valueOf ((String) anEvt.getNewValue());
				getMyAlgorithm().setLowerLimit (aDouble);
			} catch (NumberFormatException e) {
				firePropertyChange ("limitTestLower", anEvt.getNewValue(), new Double(getMyAlgorithm().getLowerLimit()));
			}
			return;
			}

		if (evtName.equals ("limitTestState")) {
				
			String aNewValue = (String) anEvt.getNewValue();

			// The match ignores case, so "on" and "OFF" are accepted. Any other text leaves the
			// state unchanged and re-fires the current state.
			if (aNewValue.equalsIgnoreCase ("On")) {
				getMyAlgorithm().setLimitTestOn (true);
			} else if (aNewValue.equalsIgnoreCase ("Off")) {
				getMyAlgorithm().setLimitTestOn (false);
			} else {
				String aState;
				
				if (getMyAlgorithm().isLimitTestOn()) {
					aState = "On";
				} else {
					aState = "Off";
				}
				
				firePropertyChange ("limitTestState", null, aState);		
			}
			
			return;
			}

		if (evtName.equals ("limitTestUpper")) {
			try {
				Double aDouble = Double.valueOf ((String) anEvt.getNewValue());
				getMyAlgorithm().setUpperLimit (aDouble);
			} catch (NumberFormatException e) {
				firePropertyChange ("limitTestUpper", anEvt.getNewValue(), new Double(getMyAlgorithm().getUpperLimit()));
			}
			return;
			}

		//
		// Changes reported by the algorithm are forwarded as the
		// measurement's own limit test properties.
		//
		if (evtName.equals ("lowerLimit")) { 
			// The value is sent as a string, matching the string form that the limitTestLower
			// branch above parses.
			firePropertyChange ("limitTestLower", null, (anEvt.getNewValue()).toString());
			return;
		}
		
		if (evtName.equals ("upperLimit")) { 
			firePropertyChange ("limitTestUpper", null, (anEvt.getNewValue()).toString());
			return;
		}
		
		if (evtName.equals ("limitTestFlag")) { 
			String aState;
				
			// The state fired is read from the algorithm, not taken from the event's value.
			if (getMyAlgorithm().isLimitTestOn()) {
				aState = "On";
			} else {
				aState = "Off";
			}
			firePropertyChange ("limitTestState", null, aState);				
				
			return;
		}

		// The threshold always goes to the algorithm registered as "Asperity", whatever algorithm
		// is current. DropOut, although an Asperity subclass, is registered as "Drop Out" and is
		// not reached here.
		if (evtName.equals ("threshold")) {
			try {
				Double aDouble = Double.valueOf ((String) anEvt.getNewValue());
				((Asperity)getAlgorithmNamed ("Asperity")).setThreshold (aDouble);
			} catch (NumberFormatException e) {
				firePropertyChange ("threshold", null, new Double(((Asperity)getAlgorithmNamed ("Asperity")).getThreshold()) );
			
			}
			return;
		}

		// The algorithm's asperityThreshold is forwarded to listeners under the measurement-level
		// name threshold, as a string.
		if (evtName.equals ("asperityThreshold")) { 
			firePropertyChange ("threshold", null, (anEvt.getNewValue()).toString());
			return;
		}

	
	}
		
	
	public void recallAlgorithmDataFromReader (BufferedReader aReader) {

		// retrieve the algorithms specific parameters. Should only actually
		// be set for the SNR or NLTS algorithms
		Root_SNR_NLTS snrAlgorithm = (Root_SNR_NLTS) getAlgorithmNamed ("SNR"); 
		// The shared values read below are split across these two algorithms: SNR takes tolerance
		// and sequence length, and NLTS Initial takes polynomial and frequency.
		Root_SNR_NLTS nltsAlgorithm =  (Root_SNR_NLTS) getAlgorithmNamed ("NLTS Initial");
                Asperity asperityAlgorithm = (Asperity) getAlgorithmNamed ("Asperity");
		
		boolean   isOn = false ;
		int       maxIndex = getAvailableAlgorithms().size();
		int       algIndex = 0;
		int  	  readerIndex = 0 ;
		
		try {
			// The mark lets reset restore the reader when the first line is not an Algorithms
			// header. The 500-character read-ahead limit covers that one line.
			aReader.mark (500);
		} catch (IOException e) {
			System.err.println ("recallAlgorithmDataFromReader failed to mark Reader\n");
			return;
		}
		
		String    aLine;
		
		try {
			aLine = aReader.readLine();
		} catch (IOException e) {
			aLine = "";
		}
		if (aLine == null) aLine = "";
		
		// Any line containing "Algorithm", such as "[Algorithms]", counts as the section header.
		readerIndex = aLine.indexOf ("Algorithm");
		
		if (-1 == readerIndex) {
			try {
				aReader.reset();
			} catch (IOException e) {
				System.out.println ("Algorithm>>recallFromReader failed to reset Reader \n");
			}				
		} else {
			DiskDriveSaveRecallDispatcher aDispatcher = DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher();
			
			// retrieve the algorithm-specific information
			isOn = (new Boolean (aDispatcher.getStringFromReader (aReader))).booleanValue() ;
			getMyAlgorithm().setLimitTestOn (isOn);

			Integer newValue = (Integer) new Integer (aDispatcher.getStringFromReader (aReader));
			snrAlgorithm.setTolerance (newValue);

			newValue = new Integer (aDispatcher.getStringFromReader (aReader));
			nltsAlgorithm.setPolynomial (newValue);

			Double newFrequency = new Double (aDispatcher.getStringFromReader (aReader));
			nltsAlgorithm.setFrequency (newFrequency);

			newValue = new Integer (aDispatcher.getStringFromReader (aReader));
			snrAlgorithm.setSeqLength (newValue);

			try {
				// Consumes the blank line that ends the [Algorithms] section.
				aReader.readLine ();
			} catch (IOException e) {
			}			
					
			// Reads exactly maxIndex sections and finds each algorithm by the name in its header,
			// so the sections may be in any order. A NullPointerException from an algorithm
			// without a logger is swallowed.
			for (algIndex = 0; algIndex < maxIndex; algIndex++) {
				String aName = getAlgorithmNameFromReader (aReader);
				DiskDriveAlgorithm anAlgorithm = getAlgorithmNamed (aName);
				anAlgorithm.recallFromReader(aReader);
				
				// recall from the resultlogger.
				try {
					anAlgorithm.getResultLogger().recallFromReader (aReader);
				} catch (NullPointerException e) {
				}
			}
			
		}		
		
	}
	
	public void recallFromReader (BufferedReader aReader) {
		
		int   	  index = 0 ;
		
		DiskDriveSaveRecallDispatcher aDispatcher = 
			DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher();
		
		try {
			// Uses the same mark/reset scheme as recallAlgorithmDataFromReader, here checking for
			// a Measurement header.
			aReader.mark (500);
		} catch (IOException e) {
			System.err.println ("recallFromReader::DiskDriveMeasurement failed to mark Reader \n");
			return;
		}
		
		String    aLine;
		
		try {
			aLine = aReader.readLine();
		} catch (IOException e) {
			aLine = "";
		}
		if (aLine == null) aLine = "";
		
		index = aLine.indexOf ("Measurement");
		
		if (-1 == index) {
			try {
			  aReader.reset();
			} catch (IOException e) {
				System.err.println ("recallFromReader::DiskDriveMeasurement failed to reset Reader \n");
			}			
		} else {
		   // read the algorithm name and the hysteresis,
		   // then the algorithm specific info.
		   selectAlgorithmNamed (aDispatcher.getStringFromReader (aReader));
		   setHysteresisFromString (aDispatcher.getStringFromReader (aReader));
		   
		   try {
				// Consumes the blank line that ends the [Measurement] section.
				aReader.readLine();
		   } catch (IOException e) {
		   }
		
		   recallAlgorithmDataFromReader (aReader);
		} // "Measurement" check
	}
	
	public void saveAlgorithmDataToStream (DataOutputStream aStream) {

		String statesInfo = null;
		Root_SNR_NLTS anSnrNltsAlgorithm =
		    (Root_SNR_NLTS) getAlgorithmNamed("SNR");
		Enumeration aList = getAvailableAlgorithms().elements();
		
		// All five shared values, including Limit Test On, are read from the SNR algorithm, while
		// recall distributes them among SNR, NLTS Initial and the current algorithm.
		statesInfo = "[Algorithms]\r\n" +
	    "Limit Test On=" + anSnrNltsAlgorithm.isLimitTestOn() + "\r\n" +
		"Tolerance=" + anSnrNltsAlgorithm.getTolerance() + "\r\n" +
		"Polynomial Index=" + anSnrNltsAlgorithm.getPolynomial() + "\r\n" +
		"Frequency=" + anSnrNltsAlgorithm.getFrequency() + "\r\n" +
		"Sequence Length=" + anSnrNltsAlgorithm.getSeqLength() + "\r\n" +
		"\r\n";

		// put out the basic algorithm specific state information.
		try {
			// writeBytes writes only the low byte of each char.
			aStream.writeBytes (statesInfo);
		} catch (IOException e) {
			System.out.println ("DiskDriveMeasurement>>saveAlgorithmDataToStream threw IOException! \n");
		}

		// accumulate the string describing each alg.
		while (aList.hasMoreElements()) {
			// Each algorithm's section is written immediately before its logger's section, the
			// pairing that recall expects.
			DiskDriveAlgorithm algo = (DiskDriveAlgorithm) aList.nextElement();
			algo.saveToStream (aStream);
			try {
				ResultLogger logger = algo.getResultLogger();
				if (logger != null) {
					logger.saveToStream (aStream);
				}
			} catch (Throwable ex) {
				System.out.print ("algorithm = " + algo);
				ex.printStackTrace();
			}
		}
		
	}
	
	public void saveToStream (DataOutputStream aStream) {
	
			String statesInfo = null;

			// create the state info.
			statesInfo = 
				"[Measurement]\r\n" +
				"Algorithm=" + getAlgorithmName() + "\r\n" +
				"Hysteresis=" + getHysteresis() + "\r\n" +
				"\r\n";
				
			// put out the state information.
			try {		
				aStream.writeBytes (statesInfo);
			} catch (IOException e) {}

			saveAlgorithmDataToStream (aStream);			
	}
	
	protected void setAlgorithm (MeasurementAlgorithm algorithm) {
	
		// Detaching from the previous algorithm means only the current algorithm's events reach
		// propertyChange. On the first call there is no previous algorithm.
		if (getAlgorithm() != null) {
			getAlgorithm().removePropertyChangeListener (this);
		}

		// set myself as the listener.
		super.setAlgorithm (algorithm);
		// The algorithm is registered after super.setAlgorithm, so getMyAlgorithm below already
		// returns the new algorithm.
		algorithm.addPropertyChangeListener (this);
		
		// force an update to all the relevant listeners.
		firePropertyChange ("limitTestLower", null, new Double(getMyAlgorithm().getLowerLimit()));
		firePropertyChange ("limitTestUpper", null, new Double(getMyAlgorithm().getUpperLimit()));
		firePropertyChange ("threshold", null, new Double(((Asperity)getAlgorithmNamed ("Asperity")).getThreshold()) );

		// let the algorithm's result logger refresh its external values.
		BaseResultLogger resultLogger = 
			(BaseResultLogger) ((DiskDriveAlgorithm) algorithm).getResultLogger();
			
		if (resultLogger != null) {
			resultLogger.updateExternalValues();
		}	
	}
	
	public void setHysteresisFromString (String aString) {
		// Non-numeric text throws NumberFormatException. "0.8", for example, sets hysteresis 0.8.
		Double stringValue = new Double (aString);
		setHysteresis ((double)stringValue);	
	}
	
	public Vector submitPropertyNames() {
		// Extends the superclass's names with the five properties this class fires to listeners.
		Vector aList = super.submitPropertyNames();
		
		aList.addElement ("limitTest");		
		aList.addElement ("limitTestLower");
		aList.addElement ("limitTestState");
		aList.addElement ("limitTestUpper");
		aList.addElement ("threshold");

		return aList;
	}

	protected void updateLimitTestVariable() {

		String limitTestString ;
		
		// "Pass" or "Fail" is reported only when the result is valid and the limit test is on. In
		// every other case a single space is fired.
		if (getMyAlgorithm().isResultValid()
		    && getMyAlgorithm().isLimitTestOn()) {
		        if (getMyAlgorithm().isValueWithinLimits()) {
		        	limitTestString = "Pass" ;
		        } else {
		        	limitTestString = "Fail" ;
		        }
		} else {
				limitTestString = " " ;
		}

		firePropertyChange ("limitTest", null, limitTestString);
	}
	
	
}
