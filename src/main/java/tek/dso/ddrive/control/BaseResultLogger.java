/*
 * Provides the shared file handling and remote-control plumbing for the disk drive result loggers.
 * activate opens the CSV built from directory and destination name for read-write, deactivate and
 * handleException close it, and resetLogging reopens it while active; subclasses read and write
 * that one RandomAccessFile through getFos. Property change events drive it: setting events
 * rename, switch, reset or annotate the logger, and "result"/"results" events reach the writer
 * only while active. Setting changes are re-announced under names prefixed with the model object's
 * name, so a model object must be set before most events arrive.
 */
package tek.dso.ddrive.control;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.swing.JOptionPane;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.ScopeSystemInterface;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.util.RemoteVariableDispatcher;
import tek.util.ResultLogger;
import tek.util.ResultProvider;

public class BaseResultLogger extends ResultLogger {
	/**
	 * The single open datalog; null until first activated and not set back to null when closed.
	 */
	private RandomAccessFile fos;
	/**
	 * Supplies the default destination name and the prefix on every remote property name.
	 */
	private DiskDriveAlgorithm modelObject;
	
	public static final String FILE_EXTENSION = ".csv";
	public static final String DATA_DIR_NAME = "data";
	
	protected final String defaultFile = "results.csv";
	/**
	 * Read once when the class loads; "VxWorks" selects the fd0:/ path handling in initialize and
	 * getDirectory.
	 */
	protected static String osInfo =
		(String)System.getProperties().get("os.name");
	
	public BaseResultLogger() {
		super();	
	}
	
	public BaseResultLogger(ResultProvider aProvider) {
		super(aProvider);
	}
	
	protected boolean activate() {
		super.activate();
		
		boolean success = true;
		try {
			// Closing any earlier handle first keeps just one open file when activate runs twice.
			if (getFos() != null) {
				getFos().close();
			}
		
			// Mode "rw" creates a missing file and keeps existing content, so a datalog from an
			// earlier session is continued.
			setFos(new RandomAccessFile(
				getDirectory() + getDestinationName() + FILE_EXTENSION,"rw"));
						
		} catch (Exception ex) {
			// On failure the user is shown the message and false is returned; the field may still
			// hold the earlier, closed handle.
			System.err.println(
				getClass().getName() + ": " + ex.getClass().getName()
					+ " opening file: " + ex.getMessage());
			
			JOptionPane.showMessageDialog(null, ex.getMessage());
			success = false;
			try {
				if (getFos() != null) {
					getFos().close();
				}
			} catch (IOException e) {}
		}
		return success;
	}
	
	protected void deactivate() {
		super.deactivate();
		try {
			if (getFos() != null) {
				getFos().close();
			}
		} catch (IOException ex) {
			System.out.println(getClass().getName() + "IOException closing file: " + ex.getMessage());
		}
	}

	public String defaultSettingString() {
		String stateInfo = 
			"[Result Logger]\r\nState=Off\r\nDestination Name=" + getDestinationName() + "\r\n";

		return stateInfo;
	}

	public String getDirectory() {
		// On VxWorks the stored directory is returned as is, even when null or empty.
		if (osInfo.equals("VxWorks")) {
			return directory;
		}
		// Elsewhere a null, empty or floppy directory falls back to the data folder under
		// tekApplicationFileRoot.
		if ((directory != null) && 
				!directory.equals("fd0:/") &&
				!directory.equals("")) {
			return directory;
		}
		return System.getProperty("tekApplicationFileRoot")
				+ fileSeparator + DATA_DIR_NAME + fileSeparator;
	}

	protected RandomAccessFile getFos() {
		return fos;
	}
	
	public DiskDriveAlgorithm getModelObject() {
		return modelObject;
	}
	
	public void handleException (Throwable excep) {
		// Called by subclasses on I/O errors: sequencing stops first so no further results arrive,
		// then the file is closed and the state set Off before the error dialog.
		DiskDriveModelRegistry.getRegistry().getSectorSequencer().stopSequencing();
		deactivate();
		setState("Off");
		
		JOptionPane.showMessageDialog(
			null, excep.getMessage(), "IOError", JOptionPane.ERROR_MESSAGE);
	}
	
	protected void initialize() {
		setDestinationName("results");
		setState("Off");
		if (!osInfo.equals("VxWorks")) {
			StringBuffer sb = new StringBuffer();
			sb.append(System.getProperty("tekApplicationFileRoot")).
				append(fileSeparator).
				append(DATA_DIR_NAME).
				append(fileSeparator).
				append(defaultFile);
			File file = new File(sb.toString());
			File dir = file.getParentFile();
			if (!dir.exists()) {
				try {
					// mkdirs creates missing parents too; a failure only prints a trace, and the
					// directory is set regardless.
					dir.mkdirs();
				}catch(Throwable ex){
					ex.printStackTrace();
				}
			}
			setDirectory(dir.getAbsolutePath() + File.separator);
		
		} else {
			setDirectory("fd0:/");
		}
	}
	
	/**
	 * Left-pads with spaces to the given width, e.g. padString("1.5", 6) gives "   1.5"; a string
	 * already at or beyond the width comes back unchanged.
	 */
	protected String padString(String inStr, int length) {
		if (inStr.length() < length) {
			// String needs to be padded.
			int diff = length-inStr.length();
			char blanks[] = new char[diff];
			for (int i = 0; i < blanks.length; i++) {
				blanks[i] = ' ';
			}
			return new String(blanks) + inStr;
		} else {
			return inStr; // inStr is longer than length.
		}
	}
	
	protected void processResultEvent(PropertyChangeEvent anEvt) {
		// The new value must be a Double; it goes to addResultToFile, which each subclass
		// overrides with its own file layout.
		double newValue = ((Double)anEvt.getNewValue()).doubleValue();
		addResultToFile(newValue);
	}
	
	public void propertyChange(PropertyChangeEvent anEvt) {
		String evtName = anEvt.getPropertyName();
		
		// Reset is handled before anything that touches the model object, so it works before
		// setModelObject; every later branch needs a model object.
		if (evtName.equals("reset")) {
			resetLogging();
			return;
		}
		
		RemoteVariableDispatcher theDispatcher = RemoteVariableDispatcher.getDispatcher();
		ScopeSystemInterface aScopeProxy = ScopeProxyRegistry.getRegistry().getScopeSystemProxy();
				
		if (evtName.equals("loggerDestination") || 
			evtName.equals(getModelObject().getName() + "loggerDestination")) {
			String newValString =  (String) anEvt.getNewValue();
			// An invalid file name leaves the destination unchanged and echoes the current one
			// back with a bell.
			if(theDispatcher.isValidFileName(newValString)) {
				setDestinationName(newValString);
			} else {
				firePropertyChange(evtName, null, getDestinationName());
				aScopeProxy.setBell();
			}
			return;
		}
		
		if (evtName.equals("loggerState") || 
			evtName.equals(getModelObject().getName() + "loggerState")) {
			// A value toOnOffString cannot map comes back null and is rejected the same way as a
			// bad file name.
			String newValString = theDispatcher.toOnOffString((String)anEvt.getNewValue());
			if (newValString != null) {
				setState(newValString);
			} else {
				firePropertyChange(evtName, null, getState());
				aScopeProxy.setBell();
			}
			return;
		}
		
		if (evtName.equals("logger") || 
			evtName.equals(getModelObject().getName() + "logger")) {
			String newValString = (String)anEvt.getNewValue();
			// Only "Reset" is acted on; while active the reset is refused and the error text is
			// sent back instead.
			if(newValString.equals("Reset")) {
				if (!isActive()) {
					resetLogging();
					newValString = " "; // cause event to fire.
				} else {
					newValString = "Error: Logger may not be reset when active";
				}
			firePropertyChange(evtName, null, newValString);
			}
			return;
		}

		// The generic annotate name is matched ignoring case, the model-prefixed one exactly.
		if (evtName.equalsIgnoreCase("logAnnotate") || 
			evtName.equals(getModelObject().getName() + "logAnnotate")) {
			setAnnotateString((String)anEvt.getNewValue());
			return;
		}

		// Result events are dropped while inactive, so nothing is written when no file is meant to
		// be open.
		if (isActive()) {
			if (evtName.equals("result")) {
				processResultEvent(anEvt);
				return;
			}
			if (evtName.equals("results")) {
				processResultsEvent(anEvt);
				return;
			}
		}
	}
	
	public void resetLogging() {
		try {
			if (getFos() != null) {
				getFos().close();
			}
			// The file is closed before the superclass reset and reopened only if still active, so
			// an inactive logger ends holding no open handle.
			super.resetLogging();
			if (isActive()) {
				setFos(new RandomAccessFile(
					getDirectory() + getDestinationName() + FILE_EXTENSION, "rw"));
				}
		} catch ( IOException ex) {
			System.out.println(getClass().getName() + ".resetLogging(): " + ex.getMessage());	
		}
	}
	
	public void saveCurrent() {
		// Writes the model's current value once, opening the file if needed and returning to the
		// inactive state afterwards when it started that way.
		boolean wasactive = isActive();
		resetLogging();
		activate();
		addResultToFile(getModelObject().getValue());
		if (!wasactive) {
			deactivate();
		}
	}

	public void setAnnotateString(String aString) {
		super.setAnnotateString(aString);
		if (getModelObject() != null) {
			firePropertyChange(
				getModelObject().getName() + "logAnnotate", 
				null, 
				aString);
		}
	}

	public void setDestinationName(String aString) {
		String oldValue = getDestinationName();
		super.setDestinationName(aString);
		
		if (getModelObject() != null) {
			firePropertyChange(
				getModelObject().getName() + "loggerDestination", 
				oldValue, 
				getDestinationName());
		}
	}

	protected void setFos(RandomAccessFile newFos) {
		fos = newFos;
	}

	public void setModelObject(DiskDriveAlgorithm newModelObject) {
		// Do this first so it is available for firePropertyChange.
		DiskDriveAlgorithm oldModelObject = modelObject;
		// A null model object fails at getName in the next call.
		modelObject = newModelObject; 
		
		// Set the destination name to be model name.
		setDestinationName(modelObject.getName());
		
		// Registration happens only for the first model object and only when the tekProgrammable
		// system property is set, so swapping models does not register twice.
		if (oldModelObject == null && ((System.getProperties().getProperty("tekProgrammable") != null))) {
			RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
		}
	}

	public void setState(String aString) {
		String oldState = getState();
		super.setState(aString);
		
		if (getModelObject() != null) {
			firePropertyChange(
				getModelObject().getName() + "loggerState", oldState, getState());
		}
	}

	/**
	 * Five remote names, each prefixed with the model name; e.g. a model named X yields
	 * "XloggerState".
	 */
	public Vector submitPropertyNames() {
		Vector myProps = new Vector();
		
		myProps.addElement(
			getModelObject().getName() + "loggerDestination");
		
		myProps.addElement(
			getModelObject().getName() + "loggerState");
		
		myProps.addElement(
			getModelObject().getName() + "logger");
		
		myProps.addElement(
			getModelObject().getName() + "logDrive");
		
		myProps.addElement(
			getModelObject().getName() + "logAnnotate");
		
		return myProps;
	}
	
	public void updateExternalValues() {
		// Re-announces state, destination and annotation under the model-prefixed names with a
		// null old value; does nothing without a model object.
		if (getModelObject() != null) {
			firePropertyChange(
				getModelObject().getName() + "loggerState",
				null, getState());
			firePropertyChange(
				getModelObject().getName() + "loggerDestination",
				null, getDestinationName());
			firePropertyChange(
				getModelObject().getName() + "logAnnotate",
				null, getAnnotateString());
		}
	}
}
