package tek.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JOptionPane;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.ScopeSystemInterface;

public class ResultLogger implements PropertyChangeListener,
        SaveRecallObject, Programmable {

    // instance variables
    // Destination
    private String destinationName;

    // "On" or "Off"
    private String state = "Off";

    // A valueSource
    private ResultProvider fieldValueSource;

    protected PropertyChangeSupport propertyChange = new PropertyChangeSupport(
            this);

    protected final String endOfRecord = System.getProperty("line.separator");

    protected final String fileSeparator = System.getProperty("file.separator");

    public String directory;

    protected String annotateString = "";

    /************************************************************************
     * Constructs an base ResultLogger with no value source. <br>
     * <b>Parameters</b> none <br>
     * <b>Returns</b> none, constructor <br>
     * <b>Errors</b> none
     ***********************************************************************/
    public ResultLogger() {
        initialize();
    }

    /************************************************************************
     * Constructs an base ResultLogger with a valueSource. <br>
     * <b>Parameters</b> aProvider the source for the values <br>
     * <b>Returns</b> none, constructor <br>
     * <b>Errors</b> none
     ***********************************************************************/
    public ResultLogger(ResultProvider aProvider) {
        // The source is stored before initialize. State starts "Off", so no listener link is made
        // here.
        basicSetValueSource(aProvider);
        initialize();
    }

    /**
     * Calls the updateValueSource hook (empty here) before linking, so an overriding class can
     * replace the source first.
     */
    protected boolean activate() {
        updateValueSource();
        // If the fieldValueSource is not null
        if ((getValueSource() != null)) {
            // establish a link to it
            getValueSource().addPropertyChangeListener(this);
        }
        return true;
    }

    /************************************************************************
     * Registers a listener with the PropertySupport class. The listener will be
     * fired when a PropertyChange occurs. <br>
     * <b>Parameters</b> listener instance of PropertyChangeListener <br>
     * <b>Returns</b> none <br>
     * 
     * <b>Errors</b> none
     ***********************************************************************/
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChange.addPropertyChangeListener(listener);
    }

    /*****************************************************************
     * This method will take, as a parameter, a Collection of Double values and
     * will place each at the end of the CSV file.
     * 
     * @Parameters results a Vector of Results to be stored at the end of the
     *             File.
     ******************************************************************/
    protected void addResultsToFile(Vector results) {
        // Opens or creates the file and seeks to its end, so each call appends. Each element must
        // be a Double. Any exception ends the write and only prints a message.
        try {
            RandomAccessFile fos = new RandomAccessFile(getDirectory()
                    + getDestinationName() + ".csv", "rw");
            fos.seek(fos.length());

            Enumeration theResults = results.elements();
            while (theResults.hasMoreElements()) {
                Double aValue = (Double) theResults.nextElement();
                // writeBytes keeps the low byte of each char. This is enough for Double.toString
                // output, e.g. 1.5 is written as "1.5\r\n".
                fos.writeBytes(aValue.doubleValue() + "\r\n");
            }

            fos.close();
        } catch (Exception e) {
            System.err.println("File Write Error");
        }
    }

    /*****************************************************************
     * This method will take, as a parameter, the result to be added to the
     * end of the CSV file.
     * 
     * @Parameters result the result to be added to the CSV file.
     ******************************************************************/
    protected void addResultToFile(double result) {
        try {
            RandomAccessFile fos = new RandomAccessFile(getDirectory()
                    + getDestinationName() + ".csv", "rw");
            // Same append rule as the Vector form: one value per CRLF-terminated line.
            fos.seek(fos.length());
            fos.writeBytes(result + "\r\n");
            fos.close();
        } catch (Exception e) {
            System.err.println("File Write Error");
        }
    }

    /************************************************************************
     * Sets the state property of the receiver. This is a basic set methods, see
     * Note. <br>
     * <b>Parameters</b> aStateName the new state <br>
     * <b>Returns</b> none <br>
     * <b>Errors</b> none
     * <p>
     * <b>Note</b>: This is not an active basic-set, see setState
     ***********************************************************************/
    protected void basicSetState(String aStateName) {
        state = aStateName;
    }

    /************************************************************************
     * Sets the fieldValueSource of the receiver. Values will be logged from the
     * valueSource to the destination. This is a fast set, not active. <br>
     * <b>Parameters</b> anObject Instance of receiver/receiver must conform to
     * ResultProvider interface <br>
     * <b>Returns</b> none <br>
     * <b>Errors</b> none
     ***********************************************************************/
    protected void basicSetValueSource(ResultProvider anObject) {
        fieldValueSource = anObject;
    }

    /**
     * Reverses activate. Called by setState when the state leaves "On".
     */
    protected void deactivate() {
        // If the fieldValueSource is not null
        if ((getValueSource() != null)) {
            // remove the established link to it
            getValueSource().removePropertyChangeListener(this);

        }
    }

    /******************************************************************
     * Returns the default settings for the logger in the form of a String to the
     * caller.
     * 
     ******************************************************************/
    public String defaultSettingString() {
        // Same layout as saveToStream minus the trailing blank line.
        String stateInfo = "[Result Logger]" + "\r\n" + "State=Off" + "\r\n"
                + "Destination Name=results" + "\r\n";
        return stateInfo;
    }

    public void firePropertyChange(String propertyName, Object oldValue,
            Object newValue) {
        propertyChange.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * This method returns the annotateString for the file header.
     */
    public String getAnnotateString() {
        return annotateString;
    }

    /************************************************************************
     * Returns the destination path (as a String) to the caller. <br>
     * <b>Parameters</b> none <br>
     * <b>Returns</b> destination as a String <br>
     * <b>Errors</b> none
     ***********************************************************************/
    public String getDestinationName() {
        return destinationName;
    }

    /*******************************************************
     * Gets the Directory where the file will be stored. On systems other than
     * VxWorks the directory is c:\\Temp\\
     * 
     ********************************************************/
    public String getDirectory() {
        String osInfo = (String) System.getProperties().get("os.name");
        if (osInfo.equals("VxWorks")) {
            return directory;
        }
        return "c:\\Temp\\";
    }

    /************************************************************************
     * Returns the state of the receiver to the caller. <br>
     * <b>Parameters</b> none <br>
     * <b>Returns</b> state as String <br>
     * <b>Errors</b> none
     ***********************************************************************/
    public String getState() {
        return state;
    }

    protected ResultProvider getValueSource() {
        return fieldValueSource;
    }

    protected void initialize() {
        // Registration with the dispatcher happens only when the tekProgrammable system property
        // is set.
        if ((System.getProperties().getProperty("tekProgrammable") != null)) {
            // Register this object with the variable dispatcher
            RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
        }

        // Give the destination a default name...
        setDestinationName("results");

        // ..and a default state...
        basicSetState("Off");

        // .. and a default Directory
        setDirectory("fd0:/");
    }

    public boolean isActive() {
        // Any stored string other than "On" in any case (e.g. "ON", "on") counts as inactive.
        return getState().equalsIgnoreCase("On");
    }

    /************************************************************************
     * Does the work of processing a single result event. <br>
     * <b>Parameters</b> anEvt an individual result event <br>
     * <b>Returns</b> none <br>
     * <b>Errors</b> none
     ***********************************************************************/
    protected void processResultEvent(PropertyChangeEvent anEvt) {
        // The event's new value must be a Double.
        double newValue = ((Double) anEvt.getNewValue()).doubleValue();
        addResultToFile(newValue);
        // TODO: is error checking needed to insure file updated?
    }

    protected void processResultsEvent(PropertyChangeEvent anEvt) {
        // The event payload is ignored. The full result set is pulled from the value source and
        // appended.
        addResultsToFile(getValueSource().getResults());
        // TODO: is error checking needed to insure file updated?
    }

    /************************************************************************
     * Implements the PropertyChangeListener interface. Responds to property
     * change events for the logger settings and to result events from the
     * value source. <br>
     * <b>Parameters</b> anEvt PropertyChangeEvent event <br>
     * <b>Returns</b> none <br>
     * <b>Errors</b> none
     ***********************************************************************/
    public void propertyChange(PropertyChangeEvent anEvt) {
        String evtName = anEvt.getPropertyName();
        RemoteVariableDispatcher theDispatcher = RemoteVariableDispatcher
                .getDispatcher();
        ScopeSystemInterface aScopeProxy = ScopeProxyRegistry.getRegistry()
                .getScopeSystemProxy();
        // If loggerDestination value is not a valid file name, flag an error.
        if (evtName.equals("loggerDestination")) {
            String newValString = (String) anEvt.getNewValue();
            if (theDispatcher.isValidFileName(newValString)) {
                setDestinationName(newValString);
            } else {
                // A null old value makes PropertyChangeSupport always fire. Listeners are pushed
                // back to the name that was kept, and the bell signals the rejection.
                firePropertyChange("loggerDestination", null,
                        getDestinationName());
                aScopeProxy.setBell();
            }
        } else // If loggerState value is not an on/off value, flag an error.
        if (evtName.equals("loggerState")) {
            // toOnOffString returns null for text it cannot read as on/off. Null is the rejection
            // path below.
            String newValString = theDispatcher.toOnOffString((String) anEvt
                    .getNewValue());

            if ((newValString != null)) {
                setState(newValString);
            } else {
                firePropertyChange("loggerState", null, getState());
                aScopeProxy.setBell();
            }
        } else // Reset is only allowed while the logger is inactive.
        if (evtName.equals("logger")) {
            String newValString = (String) anEvt.getNewValue();
            // Only "Reset" is acted on. Other values of "logger" are ignored without an event.
            if (newValString.equals("Reset")) {
                if (false == isActive()) {
                    resetLogging();
                    // Firing " " with a null old value reports success and always reaches
                    // listeners.
                    newValString = " "; // "set" the logger
                } else {
                    newValString = "Error: Logger may not be reset when active";
                }
                firePropertyChange("logger", null, newValString);
            }
        } else if (evtName.equalsIgnoreCase("logAnnotate")) {
            setAnnotateString((String) anEvt.getNewValue());
        } else {
            // Process properties that require the logger to be active
            if (isActive()) {
                if (evtName.equals("result")) {
                    processResultEvent(anEvt);
                } else if (evtName.equals("results")) {
                    processResultsEvent(anEvt);
                }
            }
        }
    }

    public void recallFromReader(BufferedReader aReader) {
        String aLine; // Whatever is read
        String aValue; // A setting value
        int index = 0;

        // Mark the reader for reset in case there is
        // nothing there for us to read
        try {
            // reset works only if no more than 500 chars are read after the mark. The tag line
            // must fit in that limit.
            aReader.mark(500);
        } catch (IOException e) {
            System.err
                    .println("Failed to mark Reader in RsultLogger recallFromReader \n");
            return;
        }

        // Now read a line and check whether it is the tag line.
        try {
            aLine = aReader.readLine();
        } catch (IOException e) {
            aLine = "";
        }
        // At end of stream the line is treated as empty. It then fails the tag test and the reader
        // is pushed back.
        if (aLine == null) {
            aLine = "";
        }

        index = aLine.indexOf("Result Logger");
        if (-1 == index) {
            // pushback. It's not our info
            try {
                aReader.reset();
            } catch (IOException e) {
                System.err
                        .println("ResultLogger>>recallFromReader failed to reset Reader \n");
            }
            return;
        } else {
            // OK, this is the prototype we know. It's our file.
            // Get the state
            aValue = SaveRecallDispatcher.getDispatcher()
                    .getStringFromReader(aReader);
            if (aValue.equals("invalid")) {
                aValue = "Off"; // Set to known default
            }
            // setState may link to the value source right away if the recalled state is "On".
            setState(aValue);

            // Get the destination
            aValue = SaveRecallDispatcher.getDispatcher()
                    .getStringFromReader(aReader);
            if (aValue.equals("invalid")) {
                aValue = "results"; // Set to known default
            }
            setDestinationName(aValue);
        }

        // Need to eat the line or we get a blank line
        // at the start of the next object.
        try {
            // Consumes the blank line that saveToStream writes after the settings.
            aReader.readLine();
        } catch (IOException e) {
            System.out
                    .println("recallFromReader::BaseResultLogger IOException! \n");
        }
    }

    /************************************************************************
     * Removes a listener with the PropertySupport class. <br>
     * <b>Parameters</b> listener instance of PropertyChangeListener <br>
     * <b>Returns</b> none <br>
     * 
     * <b>Errors</b> none
     ***********************************************************************/
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChange.removePropertyChangeListener(listener);
    }

    public void resetLogging() {

        // Opening in "rw" mode creates the file if it is missing and checks that it can be opened.
        // On failure a dialog shows the message and nothing is deleted.
        try {
            RandomAccessFile fil = new RandomAccessFile(getDirectory()
                    + getDestinationName() + ".csv", "rw");
            fil.close();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
            return;
        }

        // The net effect is that the .csv file is gone. The next write starts a new one.
        File fil = new File(getDirectory() + getDestinationName() + ".csv");
        fil.delete();
    }

    /*******************************************************
     * This method is responsible for saving the ResultLogger's state to a text
     * file.
     * 
     ********************************************************/
    public void saveToStream(DataOutputStream aStream) {
        String stateInfo = null;

        // Layout is read back by recallFromReader. The trailing blank line closes the block.
        stateInfo = new StringBuffer("[Result Logger]").append("\r\n").append(
                "State=").append(getState()).append("\r\n").append(
                "Destination Name=").append(getDestinationName()).append("\r\n")
                .append("\r\n").toString();

        // A write failure is ignored. The stream just lacks this block.
        try {
            aStream.writeBytes(stateInfo);
        } catch (IOException e) {
        }
    }

    /**
     * This method allows for the annotateString to be set.
     */
    public void setAnnotateString(String aString) {
        // Equal text returns without an event. aString must not be null, since equals is called on
        // it.
        if (aString.equals(getAnnotateString())) {
            return;
        }
        annotateString = aString;
        firePropertyChange("logAnnotate", null, aString);
    }

    /************************************************************************
     * Sets the destinationName property of the Logger, with any file extension
     * removed, and notifies listeners of the change. <br>
     * <b>Parameters</b> aString destination name to set <br>
     * <b>Returns</b> none <br>
     * <b>Errors</b> none
     ***********************************************************************/
    public void setDestinationName(String aString) {
        String oldValue = destinationName;

        destinationName = stripFileExtension(aString);
        firePropertyChange("loggerDestination", oldValue, destinationName);
    }

    /************************************************************************
     * Sets the destinationName property of the Logger and leaves the file
     * extension, then notifies listeners of the change. <br>
     * <b>Parameters</b> aString destination name to set, including file
     * extension <br>
     * <b>Returns</b> none <br>
     * <b>Errors</b> none
     ***********************************************************************/
    public void setDestinationNameLeaveFileExt(String aString) {
        String oldValue = destinationName;

        destinationName = aString;
        firePropertyChange("loggerDestination", oldValue, destinationName);
    }

    /*******************************************************
     * Sets the directory where the file will be stored.
     * 
     ********************************************************/
    public void setDirectory(String newValue) {
        directory = newValue;
    }

    /************************************************************************
     * Sets the state of the Logger. When the state changes, the Logger
     * activates or deactivates its link to the value source. <br>
     * <b>Parameters</b> aString aText String used to set Logger state <br>
     * <b>Returns</b> none <br>
     * <b>Errors</b> none
     ***********************************************************************/
    public void setState(String aString) {
        // Returns no value. Failure shows only as the state left unchanged and the event values
        // below.
        String oldState = state;

        // Keep the set transition
        state = aString;

        // If the state actually changed
        if (!state.equalsIgnoreCase(oldState)) {
            if (isActive()) {
                // Try to activate. If error, restore old
                // state and indicate no change
                if (!activate()) {
                    // activate failed, so the old state comes back. oldState takes the requested
                    // value, so the event reads requested -> restored and listeners see the
                    // request was refused.
                    state = oldState;
                    // feedback if requested
                    oldState = aString;
                }
            } else {
                deactivate();
            }
        }
        // Notifies listeners that the state has changed and
        // whether or not it was successful
        firePropertyChange("loggerState", oldState, state);
    }

    protected void setValueSource(ResultProvider valueSource) {
        // Make sure the Logger destination file is empty when the source
        // is changed, try not to confuse people
        if (valueSource != getValueSource()) {
            resetLogging();
        }

        // If previous fieldValueSource is not null
        if ((getValueSource() != null)) {
            // break the established link
            getValueSource().removePropertyChangeListener(this);
        }
        // Now do the work
        fieldValueSource = valueSource;
        // If the new fieldValueSource is not null and the state is active
        if ((getValueSource() != null) && isActive()) {
            // establish a link to it
            getValueSource().addPropertyChangeListener(this);
        }
    }

    /*******************************************************
     * This takes a filename and removes any file extensions. For example, if it
     * receives results1.csv it returns it as results1. If it receives
     * results.test.csv, it returns results.
     * 
     ********************************************************/
    public String stripFileExtension(String filename) {
        StringBuffer tmpFilename;

        tmpFilename = new StringBuffer(filename);

        // Find the first period and delete everything after.
        int dotIndex = tmpFilename.toString().indexOf(".");
        if (dotIndex > 0) {
            tmpFilename = tmpFilename.delete(dotIndex, tmpFilename.length());
        }

        return tmpFilename.toString();
    }

    /**
     * submitPropertyNames() supplies the property names to the parser Remote
     * Variable Dispatcher
     */
    public java.util.Vector submitPropertyNames() {
        // Only these names are offered to the Remote Variable Dispatcher.
        Vector myProps = new Vector();
        myProps.addElement("loggerDestination");
        myProps.addElement("loggerState");
        myProps.addElement("logger");
        return myProps;
    }

    protected void updateValueSource() {

    }

}
