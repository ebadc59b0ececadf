package tek.dso.ddrive.control;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.ddrive.DiskDriveSaveRecallDispatcher;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.TriggerSystemInterface;
import tek.dso.meas.AbstractMeasurement;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.util.PauseState;
import tek.util.Programmable;
import tek.util.RangeEnumerator;
import tek.util.SaveRecallObject;
import tek.util.Sequencer;

/**
 * The SectorSequencer sequences a repeated set of measurements across
 * a range of sectors or one of the other trigger modes.
 */
public class SectorSequencer extends Sequencer implements SaveRecallObject, Programmable {
	private AbstractMeasurement fieldSelectedMeasurement;
	private int fieldStartSector = 1;
	private int fieldStopSector = 1;
	private double fieldPreambleDuration;
	private String fieldTriggerMode;

	private boolean fieldSetupValidity = true;
	
/**
 * Return a string containing the default setup for the Sequencer.
 * This is plugged into the .ini file so that the Sequencer will
 * initially start up with these values.
 */

public String defaultSettingString() {
	String mySetting = 
		"[Sector Sequencer]\n" +
		"Trigger Mode=User\n" +
		"Start Sector=1\n" +
		"Stop Sector=1\n" +
		"Preamble Duration=1.0E-6\n" +
		"Sequencing Mode=Single\n"
		;
	return mySetting;
	}

public double getPreambleDuration() {
	return fieldPreambleDuration;
}
/**
 * Return the current sector number. Only valid for Sector trigger mode,
 * returns -1 otherwise. 
 */
public int getSectorNumber() {
   int EffectiveSectorNumber = -1;
	if (getTriggerMode().equals("Sector")) {
		TriggerSystemInterface atrigProxy = ScopeProxyRegistry.getRegistry().getTriggerSystemProxy();
		EffectiveSectorNumber = atrigProxy.getDelayCount();
	}
   return  EffectiveSectorNumber;
}

public AbstractMeasurement getSelectedMeasurement() {
	return fieldSelectedMeasurement;
}
/**
 * Return an enumeration of the startSector..stopSector range
 * when doing 'Sector' trigger mode. Otherwise there is no 
 * sequence and startSector..startSector is returned.
 */
public Enumeration getSequenceEnumeration() {
	int stopValue;
	if (getTriggerMode().equals("Sector")) {
		stopValue = getStopSector();
	}
	else {
		stopValue = getStartSector();
	}
	RangeEnumerator anEnumerator = new RangeEnumerator(getStartSector(), stopValue);
	return anEnumerator;
}

public int getStartSector() {
	return fieldStartSector;
}

public int getStopSector() {
	return fieldStopSector;
}

public String getTriggerMode() {
	return fieldTriggerMode;
}

public void init() {
	setStartSector(1);
	setStopSector(1);
	setPreambleDuration(1.0E-6);
	setTriggerMode("User");
	setSelectedMeasurement(DiskDriveModelRegistry.getRegistry().getDiskMeasurement());
	setSequencingMode("Single");
	
	// Setup the states...
	initializeStates();
}
/**
 * Initialize all of the states that the measurement state
 * engine is permitted to use.
 */
protected void initializeStates() {
		getStates().put("Ready", new DiskDriveReadyState(this));
		getStates().put("Sequencing", new SectorSequencingState(this));
		getStates().put("Paused", new PauseState(this)); 
		getStates().put("PausedForAction", new PausedForActionState(this));

		// Start in ready...
		activateState("Ready");
}
/**
 * Returns true if the read channel is acquired
 */
protected boolean isReadChannelAcquired() {
	String readChannelSrc = DiskDriveModelRegistry.getRegistry().getSignalMapper().getReadSignal();
	return ScopeProxyRegistry.getRegistry().getWaveformAccessProxy().isSourceAcquired(readChannelSrc);
}
/**
 * The setup validity is decided by the Ready state.
 */
public boolean isValidSetup() {
	DiskDriveReadyState readyState = (DiskDriveReadyState) getStates().get("Ready");
	return readyState.isValidSetup();
	}
/**
 * return true if this String is a valid trigger mode
 */
protected boolean isValidTriggerMode(String aString) {
	boolean returnValue = aString.equals("Sector") ||
								aString.equals("Read Gate") ||
								aString.equals("User") ||
								aString.equals("Index");
	return returnValue;
}

public void propertyChange(PropertyChangeEvent evt) {

	String aVarName = evt.getPropertyName();
	String newValue = (String) evt.getNewValue();

	if (aVarName.equals("startSector")) {
		try {   
			int anInt = Integer.parseInt(newValue);
			if ((anInt >= 0) && (anInt != getStartSector())) {
				setStartSector(anInt);
			}
		} catch (NumberFormatException e) {
			System.err.println("Invalid startSector string: " + newValue);
			firePropertyChange("startSector", null, new Integer(getStartSector()));
		}		
	} else if (aVarName.equals("stopSector")) {
		try {   
			int anInt = Integer.parseInt(newValue);
			if ((anInt >= 0) && (anInt != getStopSector())) {
				setStopSector(anInt);
			}
		} catch (NumberFormatException e) {
			System.err.println("Invalid stopSector string: " + newValue);
			firePropertyChange("stopSector", null, new Integer(getStopSector()));
		}
	} else if (aVarName.equals("preambleDuration")) {
		try { 
			setPreambleDurationFromString(newValue);
		} catch (NumberFormatException e) {
			System.err.println("Invalid preambleDuration string: " + newValue);
			firePropertyChange("preambleDuration", null, new Double(getPreambleDuration()));
		}
	} else if (aVarName.equals("triggerMode")) {
		if (isValidTriggerMode(newValue))
			setTriggerMode(newValue);
		else 
			firePropertyChange("triggerMode", null, getTriggerMode());	
	} else {
		super.propertyChange(evt);
	}
} 
/**
 * Read our settings from the '.ini' file
 * In particular look for the section "[Sector Sequencer]" and read the
 * triggerMode, startSector, stopSector, preambleDuration and sequencingMode
 * values from the subsequent lines. If the section is missing the reader
 * is reset and the current values are kept.
 */
public void recallFromReader(BufferedReader aReader) {
	int index = 0;
		
   String aLine;

	// make sure we can reset the reader in case of error
	try {
		aReader.mark(500); 
	}
	catch (IOException e) {
		System.err.println("Failed to mark Reader in recallFromReader::SectorSequencer \n");
		return;
	}
	


	// look for header
   try {
      aLine = aReader.readLine();
   } catch (IOException e) {
      aLine = "";
   }
   if (aLine == null) {
      aLine = "";
   }

	index = aLine.indexOf("Sector Sequencer");
	if (-1 == index) {
		try {
		 aReader.reset();
		} catch (IOException e) {
			System.err.println("Sector Sequencer>>recallFromReader failed to reset Reader \n");
		}
	}
	else {
		DiskDriveSaveRecallDispatcher aDispatcher = DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher();

		setTriggerMode(aDispatcher.getStringFromReader(aReader));
		setStartSectorFromString(aDispatcher.getStringFromReader(aReader));
		setStopSectorFromString(aDispatcher.getStringFromReader(aReader));
		setPreambleDurationFromString(aDispatcher.getStringFromReader(aReader));
		setSequencingMode(aDispatcher.getStringFromReader(aReader));
	}
}

public void removePropertyChangeListener(PropertyChangeListener listener) {
	propertyChange.removePropertyChangeListener(listener);
}

public void resetMeasurement() {
	// reset the selected measurement's algorithm...
	getSelectedMeasurement().getAlgorithm().reset();
}
/**
 * Write our current setup to the '.ini' file.
 */
public void saveToStream(DataOutputStream OutputStream) {
	String stateInfo = null;

	// Place the sequencer state into the .ini file
	stateInfo = 
			"[Sector Sequencer]\r\n" +
			"Trigger Mode=" + getTriggerMode() + "\r\n" +
			"Start Sector=" + getStartSector() + "\r\n" +
			"Stop Sector=" + getStopSector() + "\r\n" +
			"Preamble Duration=" + getPreambleDuration() + "\r\n" +
			"Sequencing Mode=" + getSequencingMode() + "\r\n"
			;
 	try { OutputStream.writeBytes(stateInfo); } catch (IOException e) {}
}
/**
 * Determine the next state to deliver after a sequence has been completed.
 */
public String selectStateAfterSequenceComplete() {
	String nextState;
			
	// determine if additional data is required to complete this measurement...
	if (getSelectedMeasurement().needsAnotherPassOverData()) {
		nextState = "PausedForAction";
	} else {
		DiskDriveAlgorithm theAlgorithm =  (DiskDriveAlgorithm)getSelectedMeasurement().getAlgorithm();
		
		// determine next state
		// caution: can't auto-restart if this is a multi-pass measurement
		//
		if (getSequencingMode().equals("Free Run") && isReadChannelAcquired() && (! theAlgorithm.isMultiPassMeasurement())) {
			// reset the model...
			nextState = "Sequencing";
			theAlgorithm.resetForFreerun();
		} else {
			nextState = "Ready";
		}
	}
	
	return nextState;
}

public void setPreambleDuration(double preambleDuration) {
	double oldValue = fieldPreambleDuration;
	fieldPreambleDuration = preambleDuration;
	
	firePropertyChange("preambleDuration", new Double(oldValue), new Double(preambleDuration));
}

public void setPreambleDurationFromString(String aString) {
	Double stringValue = new Double(aString);
	setPreambleDuration(stringValue.doubleValue());
}

public void setSelectedMeasurement(AbstractMeasurement selectedMeasurment) {
	fieldSelectedMeasurement =  selectedMeasurment;
}
/**
 * Sets the start sector; the stop sector is raised to match if needed.
 */
public void setStartSector(int startSector) {
	int oldValue = fieldStartSector;
	fieldStartSector = startSector;

	firePropertyChange("startSector", new Integer(oldValue), new Integer(startSector));
	if (getStartSector() > getStopSector()) {
		setStopSector(getStartSector());
	}
}

public void setStartSectorFromString(String aString) {
	Integer stringValue = new Integer(aString);
	setStartSector(stringValue.intValue());
}
/**
 * Sets the stop sector; the start sector is lowered to match if needed.
 */
public void setStopSector(int stopSector) {
	int oldValue = fieldStopSector;
	fieldStopSector = stopSector;

	firePropertyChange("stopSector", new Integer(oldValue), new Integer(stopSector));
	if (getStartSector() > getStopSector()) {
		setStartSector(getStopSector());
	}
}

public void setStopSectorFromString(String aString) {
	Integer stringValue = new Integer(aString);
	setStopSector(stringValue.intValue());
}

public void setTriggerMode(String aTriggerMode) {
	String oldValue = fieldTriggerMode;
	fieldTriggerMode = aTriggerMode;
	
	firePropertyChange("triggerMode", oldValue, aTriggerMode);
}
/**
 * Return a list of settings that we'll broadcast out to the user.
 */
public Vector submitPropertyNames() {
	Vector aList = super.submitPropertyNames();
	aList.addElement("preambleDuration");
	aList.addElement("startSector");
	aList.addElement("stopSector");
	aList.addElement("triggerMode");

	return aList;
}
}
