package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;

import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
	Class that propagates save and recall calls to all SaveRecallObject
	components. Uses a Reader to recall information and an OutputStream
	to save information. It allows recall and save for all kinds of
	components by calling the saveToStream and recallFromReader methods
	implemented in the components.
*/

public abstract class SaveRecallDispatcher implements Programmable{

	private static SaveRecallDispatcher theDispatcher;

	boolean fieldPcBased = false;

	protected transient PropertyChangeSupport propertyChange =
		new PropertyChangeSupport(this);

	private Vector saveRecallObjects = new Vector();

/**
	Class constructor which registers itself as the singleton dispatcher
	if none exists yet and determines whether it runs on a PC.
 */

	public SaveRecallDispatcher() {

		if (getDispatcher() == null) {
			setDispatcher(this);

            if (System.getProperties().getProperty("tekProgrammable") != null)
                RemoteVariableDispatcher.getDispatcher().addProgrammable(this);

			// Check OS to see if it is pc based.

			String osName = System.getProperties().getProperty("os.name");
			if (osName != null)
				setPcBased(!osName.equals("VxWorks")); //then running on pc
		}
	}

/**
	Method which allows the class to handle the addition of a property change listener.
	@param listener the specified listener.
*/

	public synchronized void addPropertyChangeListener
		(PropertyChangeListener listener)
	{
		propertyChange.addPropertyChangeListener(listener);
	}

/**
	Add a new SaveRecallObject to the Vector of objects for later dispatch.

	@param anObject the SaveRecallObject to add.
*/
	synchronized public void addSaveRecallObject(SaveRecallObject anObject) {

		if (anObject != null)
			getSaveRecallObjects().addElement(anObject);

	}
/**
	Method returns a string with an application name identifier and the
	default values that correspond to each object of the application.

	@return String with the default application settings
*/

	protected String defaultSettingString() {

		StringBuffer theSettings = new StringBuffer();
		String CR = System.getProperty("line.separator");
		theSettings.append(getApplicationInfo() + CR);

		Enumeration theSaveRecallObjects = getSaveRecallObjects().elements();

	/* for each SaveRecallObject, append its default settings followed by a
		line separator.
	*/
		SaveRecallObject anObj;
		while (theSaveRecallObjects.hasMoreElements()) {
			anObj = (SaveRecallObject)theSaveRecallObjects.nextElement();
			theSettings.append(anObj.defaultSettingString() + CR);
		}
		return theSettings.toString();
	}

/**
	Method which allows the class to fire a property change.
	@param propertyName name of the specified property.
	@param oldValue object identifying the old value of the specified property.
	@param newValue object identifying the new value of the specified property.
*/

	protected void firePropertyChange(
		String propertyName,
		Object oldValue,
		Object newValue)
	{
		propertyChange.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	Returns the application information written as the first line of the settings.

	@return String with application information
	*/

	public abstract String getApplicationInfo();

	public String getBlockIDFromReader(BufferedReader aReader) throws IOException
	{
		String aLine;
		int index;

		// set the stream to the first non empty line in the file.

		do {
			try {
				aLine = aReader.readLine();
			} catch(IOException e) {
				System.out.println(
					"getBlockIDFromReader::SaveRecallDispatcher failed to" +
						" read line from Reader\n");
				throw e;
			}
		} while (aLine.length() == 0);

		index = aLine.indexOf("[");

		// if postion of "[" is equal to -1 an ID does not exist, throw an IOException

		if (-1 == index) {
			System.out.println("getBlockIDFromReader::SaveRecallDispatcher block" +
				" contains no ID\n");
			throw new IOException("bad block");
		}

		return aLine.substring(index + 1, aLine.indexOf("]"));
	}

/**
	Default string for setting an invalid value
*/

	protected String getDefaultValueString(){
		return "=invalid";
	}
/**
	Method that returns the directory name used by the application.

	@return String with the directory name.
*/
	public abstract String getDirectory();

/**
	Method returns reference to singleton object.

	@return	SaveRecallDispatcher singleton instance.
*/
	public static SaveRecallDispatcher getDispatcher() {
		return theDispatcher;
	}

/**
 	Method which reads a value from a Reader and returns its double
 	representation, or 1.0 if the value is "invalid".

 	@param  aReader a bufferedReader positioned at the value line

 	@return the double representation of the String obtained from the
 		file
 */
	public double getDoubleFromReader(BufferedReader aReader) {

		String aString = (String)getStringFromReader(aReader);
		double newValue;

		if (aString.equals("invalid"))
			newValue = 1.0;
		else
			newValue = new Double(aString).doubleValue();

		return newValue;
	}

/**
	Abstract method that the subclasses need to return their filename only

	@return  String with library filename
*/

	abstract protected String getFileName();

/**
	Method that opens the specific ini configuration file
	and returns an InputStream on it.

	@return  InputStream of the ini file.
*/

	protected InputStream getInputStream() throws IOException{

		try {
			InputStream lowLevelStream;

			if (isPcBased())
				lowLevelStream = new FileInputStream(getFileName());
			else
				lowLevelStream = 
					ScopeProxyRegistry.getRegistry().getFileSystemProxy().read(getFileName());
			return lowLevelStream;
		} catch (IOException e) {
			throw e;
		}
	}

/**
	Method that returns an OutputStream the settings are written to.
	On a PC this is a file in the application directory, otherwise an
	in-memory buffer.

	@return  OutputStream for the settings
*/
	protected OutputStream getOutputStream() throws IOException {

		try {
			OutputStream lowLevelStream;

			if (isPcBased()) {	// Then on PC
				File outFile = new File(getDirectory() + System.getProperty("file.separator") +
														getFileName());

				File dir = outFile.getParentFile();
				if (!dir.exists()) {
					try{
						dir.mkdirs();
					} catch (SecurityException ex){
						ex.printStackTrace();
					}
				}
				lowLevelStream = new FileOutputStream(outFile);
			} else
				lowLevelStream = new ByteArrayOutputStream();

			return lowLevelStream;

		} catch(IOException e) {
			throw e;
		}
	}

	/**
	Method that opens the specific ini configuration file
	and returns a Reader on it.

	@return  Reader of the ini file.
	*/

	public Reader getReader() throws IOException{

		try {
			Reader lowLevelReader;

			if (isPcBased()) {

				lowLevelReader =
					new FileReader(getDirectory() + System.getProperty("file.separator") +
						getFileName());
			} else {
				ByteArrayInputStream anInputStream =
					ScopeProxyRegistry.getRegistry().getFileSystemProxy().read(getFileName());
				lowLevelReader = new InputStreamReader(anInputStream);
			}
			return lowLevelReader;

	} catch (IOException e) {
			throw e;
		}
	}

/**
	Method that returns the vector of SaveRecallObjects.
	@return Vector of SaveRecallObject associated with the current dispatcher.
*/
	protected Vector getSaveRecallObjects() {
		return saveRecallObjects;
	}

/**
	Method reads a line from a Reader and returns the text after the "=".

 	@param  aReader a bufferedReader positioned at the value line
 */


	public String getStringFromReader(BufferedReader aReader) {
		String aLine;
		int index;

		try {
			aLine = aReader.readLine();
		} catch(IOException e) {
			aLine = getDefaultValueString();
		}

		index = aLine.indexOf("=");

		String newValue = aLine.substring(index + 1);
		return newValue;
	}

/**
	Method invoked if an exception is encountered.

	@param e the IOException.
*/
	protected void handleIOException(IOException e) {
		System.out.println( getClass().getName() + ": " + e.getMessage());
		if (isPcBased())
			JOptionPane.showMessageDialog(
				null,
				e.getMessage(),
				"IOError",
				JOptionPane.ERROR_MESSAGE);
	}

/**
	Abstract method that is called by recallStateFromReader to confirm that the
	name passed in corresponds to the intended application

	@return  boolean, true if invalid name
*/
	protected abstract boolean isAppNameInvalid(String anAppName);

/**
	Method returns whether Application is running on a PC.

	@return boolean indicating whether running on a Windows platform.
*/
	public boolean isPcBased() {
		return fieldPcBased;
	}

/**
	Method implemented for the PropertyChangeListener that handles the recall
	or save of the application settings.

	@param evt the PropertyChangeEvent whose property name determins the source of the event.
*/
	public void propertyChange(PropertyChangeEvent evt) {

		String evtName = evt.getPropertyName();
		String newValue = (String)evt.getNewValue();
		boolean validCommand = false;

	    if (evtName.equals("setup")) {

			if (newValue.equals("Default")) {
				recallDefaultState();
				validCommand = true;
			} else if (newValue.equals("Recall")) {
				recallState();
				validCommand = true;
			} else if (newValue.equals("Save")) {
				saveState();
				validCommand = true;
			}
			if (validCommand) {
				firePropertyChange("setup", newValue, " ");
			}

		}
	}

/**
	Method which recalls the default setting for each SaveRecallObject
*/
	public void recallDefaultState(){

		Reader lowLevelReader =
			new StringReader(defaultSettingString());

		recallStateFromReader(lowLevelReader);
		firePropertyChange("setup", null, "Default");

		// close the stream now that we are done.

		try {
			lowLevelReader.close();
		} catch(IOException e) {
			System.err.println("IOException encountered when" +
				" closing defaultValueReader in SaveRecallDispatcher \n");
			handleIOException(e);
		}

	}

/**
	Method which recalls the state of each SaveRecallObject
*/

	public void recallState() {

		Reader lowLevelReader;

		try {
			lowLevelReader = getReader();
		} catch(IOException e) {
			System.err.println(".ini file not found \n");
			handleIOException(e);
			return;
		}

		recallStateFromReader(lowLevelReader);
		firePropertyChange("setup", null, "Recall");

		// close the stream now that we are done.

		try {
			lowLevelReader.close();
		} catch(IOException e) {
			System.err.println("IOException encountered when" +
				" closing .ini file in SaveRecallDispatcher \n");
			handleIOException(e);
		}

	}

/**
	The meat of recallState and recallDefaultState. Takes a low-level reader
	as a parameter and passes the bufferedReader to each recallFromReader

	@param lowLevelReader the low level reader as described.
*/
	protected void recallStateFromReader(Reader lowLevelReader) {

		Enumeration theSaveRecallObjects = getSaveRecallObjects().elements();
		BufferedReader aReader = new BufferedReader(lowLevelReader);

		String aLine;

		/* Read the header lines of the .ini file in order to make sure that it is
			compatible with the current application.
		*/

		try {
			aLine = aReader.readLine();
			String anIniValue = getStringFromReader(aReader);

			if (isAppNameInvalid(anIniValue)) {

				// recall cant continue so ... assert warning message

				System.err.println("Incompatible .ini file\n");
				aReader.close();
				return;
			}

			// skip the remaining header lines
			aLine = aReader.readLine();
			aLine = aReader.readLine();
		} catch(IOException e) {}
		SaveRecallObject anObj;

		/* for each recallObject, pass the stream to its recallFromReader method,
		 then skip the separator line that follows its block.
		*/

		while (theSaveRecallObjects.hasMoreElements()) {
			anObj = (SaveRecallObject)theSaveRecallObjects.nextElement();
			if (anObj != null){
				anObj.recallFromReader(aReader);
				try{
					aReader.readLine();
				} catch (IOException e){
					e.printStackTrace();
				}
			}else
				System.out.println("SaveRecallDispatcher.recallStateFromReader: anObj is null.");
		}
		firePropertyChange("recallState", null, null);

		// close the stream now that we are done.

		try {
			aReader.close();
		} catch(IOException e) {
			System.err.println("IOException on stream close in SaveRecallDispatcher" +
				">>recallStateFromReader \n");
		}

	}

/**
	Method which allows the class to handle the removal of a property change listener.
	@param listener the specified listener.
*/

	public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {

		propertyChange.removePropertyChangeListener(listener);
	}

/**
	Method which removes a SaveRecallObject from the Vector.
	@param anObject the SaveRecallObject to be removed.
*/
	synchronized public void removeSaveRecallObject(SaveRecallObject anObject) {

		getSaveRecallObjects().removeElement(anObject);
	}

	/**
	Method which will update the filesystem access mode.
	Running on Pc or running on Instrument. This information is necessary to 
	determine access to the File system and location of the ini configuration files.

	*/
	public void runningOnPc() {

		fieldPcBased = true;
	}

	/**
	Method which goes through all SaveRecallObjects associated with the current dispatcher,
	and saves their current state.
	*/
	public void saveState() {

		// saveRecallObjects is a Vector whose elements will be asked to
		//	save their state to stream.

		Enumeration theSaveRecallObjects = getSaveRecallObjects().elements();

		// need to create a good high level stream from the lowLevel stream.

		DataOutputStream aStream;
		OutputStream lowLevelStream;

		try {
			lowLevelStream = getOutputStream();
		} catch(IOException e) {
			handleIOException(e);
			return;
		}
		aStream = new DataOutputStream(lowLevelStream);
		String appInfo = getApplicationInfo();

		// The following line writes the application info and the line termination chars.
		try {
			aStream.writeBytes(appInfo + "\r\n");
		} catch(IOException e) {
			handleIOException(e);
		}

		SaveRecallObject anObj;

		/* for each SaveRecallObject, let it write its settings followed by a
		line terminator.
		*/

		while (theSaveRecallObjects.hasMoreElements()) {
			anObj = (SaveRecallObject)theSaveRecallObjects.nextElement();
			if (anObj != null) {
				anObj.saveToStream(aStream);
				try{
					aStream.writeBytes("\r\n");
				} catch(IOException e) {
					handleIOException(e);
				}
			}

			// commit any unfinished writes to stream.

			try {
				aStream.flush();
			} catch(IOException e) {
				System.err.println("IOException in SaveRecallDispatcher>>saveState \n");
			}
		}
		try {
			aStream.flush();
			if (isPcBased())
				lowLevelStream.flush();
			else
				ScopeProxyRegistry.getRegistry().getFileSystemProxy().write(getFileName(), 
																			(ByteArrayOutputStream) lowLevelStream);
			firePropertyChange("setup", null, "Save");
			aStream.close();
			lowLevelStream.close();
		} catch(IOException e) {
			System.err.println("stream close exception in SaveRecallDispatcher" +
				">>saveState \n");
		}
	}

/**
	Method sets the singleton SaveRecallDispatcher.
	@param anObj the specified SaveRecallDispatcher.
*/
	private void setDispatcher(SaveRecallDispatcher anObj) {

		theDispatcher = anObj;
	}

/**
	Method sets whether the dispatcher is tied to a PC.
	@param flag indicating whether PC based or not.
*/
	public void setPcBased(boolean flag) {

		fieldPcBased = flag;
	}

/**
	Method to publish the the SaveRecallDispatcher Programmable property: setup.
	@return Vector of properties.
*/
	public Vector submitPropertyNames() {

		Vector myProps = new Vector();
		myProps.addElement("setup");
		return myProps;
	}
}
