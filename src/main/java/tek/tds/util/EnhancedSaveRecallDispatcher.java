package tek.tds.util;

import java.beans.PropertyChangeEvent;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.util.Enumeration;
import java.util.Vector;

import tek.apps.dso.proxies.FileSystemInterface;
import tek.apps.dso.proxies.SaveRecallSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.ScopeSystemInterface;
import tek.util.SaveRecallDispatcher;

/**
 * Subclass of tek.util.SaveRecallDispatcher that contains
 * TDS-specific overrides.
 *
 */
public abstract class EnhancedSaveRecallDispatcher
extends SaveRecallDispatcher
{
    protected String fieldRecallName;
    protected String fieldSaveName;
    // directory from which to read and to which to write
    private String directory;
    // ini dispatcher file name
    private String fileName;
    // flag indicating whether to store scope settings or not
    private boolean includeScopeSettings;


    /**
     * Instantiate an EnhancedSaveRecallDispatcher
     */
    public EnhancedSaveRecallDispatcher() {
        // initialize runs inside the constructor, so the include flag and both names hold their
        // defaults before any other call.
        initialize();
    }

    /**
     * Submit a Vector of names of files available for recall
     * from the default directory. Only names containing .ini
     * are kept. Include the "Default" string as an option.
     *@return a Vector of Strings of file names for file dispatching.
     */
    public Vector availableRecallNames() {
        // Calling this moves the file system proxy's working directory to getDirectory() as a side
        // effect.
        Vector setupFiles = new Vector();
        // find the proxy for file system access
        FileSystemInterface fileProxy = ScopeProxyRegistry.getRegistry().getFileSystemProxy();
        // tell the proxy where to look
        fileProxy.setCwd(getDirectory());
        // Enumerate the directory contents
        Enumeration allFiles = fileProxy.getDir().elements();
        // Begin filtering process
        setupFiles.addElement("Default");
        // "Default" is already in the list ahead of any file, so the result is never empty and
        // "Default" always comes first.
        while (allFiles.hasMoreElements()) {
            String aName = (String) allFiles.nextElement();
            // Names are stored lowercased, which is why propertyChange lowercases a typed recall
            // name before looking it up.
            aName = aName.toLowerCase();
            // ".ini" may match anywhere in the name, so "a.ini.bak" is kept as well as
            // "setup1.ini".
            if( -1 != aName.indexOf(".ini")) {
                setupFiles.addElement(aName);
            }
        }
        return(setupFiles);
    }

    /**
     * Generate a default "String" to use as config item.
     * @return the default setting.
     */
    protected String defaultSettingString() {
        // Both names are reset to their initial values before the superclass builds the default
        // setting.
        setRecallName("Default");
        setSaveName("setup1");
        return(super.defaultSettingString());
    }

    /**
     * return the directory from which a dispatcher
     * file is read.
     * @return the directory as a String.
     */
    public String getDirectory(){
        // Only a PC-based dispatcher falls back to the working directory. Otherwise the value
        // stays null until setDirectory is called.
        if(null == directory){
            if(isPcBased()){
                directory = System.getProperty("user.dir");
            }
        }
        return (directory);
    }

    /**
     * return the dispatcher filename (without path).
     * @return the filename as a String
     */
    protected String getFileName(){
        return(fileName);
    }

    /**
     * obtain current include state
     */
    public boolean getIncludeScopeSettings(){
        return(includeScopeSettings);
    }

    /**
     * Return an input reader associated with the file
     *@return the Reader or throws an exception.
     */
    public Reader getReader() throws IOException {
        // The recall name becomes the file name so the superclass reads the selected file, e.g.
        // "setup1.ini".
        setFileName(getRecallName());
        return(super.getReader());
    }

    /**
     * Return the recall name.
     */
    public String getRecallName() {
        return(fieldRecallName);
    }

    /**
     * Return the save name.
     */
    public String getSaveName() {
        return(fieldSaveName);
    }

    // get a save-recall proxy from the proxy registry.
    protected SaveRecallSystemInterface getSaveRecallProxy() {
        SaveRecallSystemInterface saveRecallProxy =
        ScopeProxyRegistry.getRegistry().getSaveRecallSystemProxy();
        return saveRecallProxy;
    }

    /**
     * Initialize some variables.
     */
    protected void initialize() {
        setIncludeScopeSettings(false);
        setRecallName("Default");
        setSaveName("setup1");
    }

    /**
     * Test whether an input String is an acceptable file name.
     *@param aString the string to test.
     *@return true if appropriate, false otherwise.
     */
    protected boolean isValidFileName(String aString) {
        boolean returnValue = true;
        int length = aString.length();
        // The name must be 1 to 8 characters, all letters or digits. "setup1" passes, while
        // "my_file" and "abcdefghi" (9 characters) fail. A null argument throws
        // NullPointerException.
        if ((length <= 0) || (length >= 9)) {
            returnValue = false;
        } else {
            char stringContents[] = aString.toCharArray();
            for(int index = 0; index < length; index++) {
                if(false == Character.isLetterOrDigit(stringContents[index])) {
                    returnValue = false;
                    break;
                }
            }
        }
        return returnValue;
    }

    /**
     * Respond to the completion of an editing cycle.
     * TDS-specific overides.
     *@param evt the PropertyChangeEvent from the GUI.
     */
    public void propertyChange(PropertyChangeEvent evt){
        String evtName = evt.getPropertyName();
        String newValue = (String) evt.getNewValue();
        // need scope proxy ref. to turn the bell on
        // if the file name is invalid.
        ScopeSystemInterface aScopeProxy =
        ScopeProxyRegistry.getRegistry().getScopeSystemProxy();

        if(evtName.equals("saveName")){
            // now know we can write to this file
            if(isValidFileName(newValue)) {
                setSaveName(newValue);
            } else {
                // Refiring the kept save name makes listeners put the edited field back to it.
                firePropertyChange(evtName, null, getSaveName());
                aScopeProxy.setBell();
            }
            return;
        // recall file must be in the directory and case-insensitive
        } else if(evtName.equals("recallName")) {
            // "Default" is kept as is. Any other entry gets ".ini" added and is lowercased, e.g.
            // "Setup1" becomes "setup1.ini" to match the lowercased list.
            if(false == newValue.equals("Default")) {
                newValue = newValue + ".ini";
                newValue = newValue.toLowerCase();
            }
            // A PC-based dispatcher accepts any name, even one absent from the list.
            if(!availableRecallNames().contains(newValue) && !isPcBased()) {
                firePropertyChange(evtName, null, getRecallName());
                aScopeProxy.setBell();
            } else {
                setRecallName(newValue);
            }
            return;
        }
        // let the superclass handle other properties
        super.propertyChange(evt);
    }

    /**
     * Recall the state of the GUI, and optionally, the scope
     * settings as well.  Overide to add possibility of including
     * scope settings.
     */
    public void recallState() {
        if(getRecallName().equals("Default")){
            recallDefaultState();
        }else{
            super.recallState();
        }
        // try to include scope setup setting, if any.
        if(getIncludeScopeSettings()){
            // "Default" has no dot, so no scope setup is recalled for it. "setup1.ini" gives the
            // prefix "setup1" and the setup file "setup1.set".
            int suffixMark = getRecallName().lastIndexOf(".");
            if(-1 != suffixMark){
                String namePrefix = getRecallName().substring(0, suffixMark);
                try {
                    if(isPcBased()) {
                        // stringbuffer to check for trailing separator
                        StringBuffer tmpDirectory  =
                        new StringBuffer(getDirectory());
                        // A directory such as "C:\data" gets a separator added, giving
                        // "C:\data\setup1.set". A directory that already ends in one is used
                        // unchanged.
                        String lastChar =
                        tmpDirectory.toString().substring(tmpDirectory.length()-1);
                        // if last char not a separator add one
                        if(false == lastChar.equals(File.separator)) {
                            tmpDirectory.append(System.getProperty("file.separator"));
                        }
                        getSaveRecallProxy().recallSetup(tmpDirectory + namePrefix + ".set");
                    } else {// we're GPIB-based, for sure
                        // get a file system proxy
                        FileSystemInterface fileProxy =
                        ScopeProxyRegistry.getRegistry().getFileSystemProxy();
                        // remember to tell the proxy where to read the file
                        fileProxy.setCwd(getDirectory());
                        // This is a relative name, so the working directory set just above decides
                        // where the file is read from.
                        getSaveRecallProxy().recallSetup(namePrefix + ".set");
                    }
                } catch (Exception e){
                    // A failure is only reported, and the GUI state recalled above stays in place.
                    System.err.println("TDS setup file: " + namePrefix + " not found");
                }
            }
        }
    }


    /**
     * Save the state of the GUI, and optionally, the scope
     * settings as well.  Overide to add possibility of including
     * scope settings.
     */
    public void saveState() {
        // The ".ini" suffix is added here, so the save name stays bare. For example, "setup1" is
        // written as "setup1.ini" and its scope setup as "setup1.set".
        setFileName(getSaveName()+ ".ini");
        super.saveState();
        // optionally include the scope setup
        if(getIncludeScopeSettings()){
            try {
                if(isPcBased()){
                    // stringbuffer to check for trailing separator
                    StringBuffer tmpDirectory  =
                    new StringBuffer(getDirectory());
                    String lastChar =
                    tmpDirectory.toString().substring(tmpDirectory.length()-1);
                    // if last char not a separator add one
                    if(false == lastChar.equals(File.separator)) {
                        tmpDirectory.append(File.separator);
                    }
                    getSaveRecallProxy().saveSetup(tmpDirectory + getSaveName() + ".set");
                } else {
                    // get a file system proxy
                    FileSystemInterface fileProxy =
                        ScopeProxyRegistry.getRegistry().getFileSystemProxy();
                    // remember to tell the proxy where to write the file
                    fileProxy.setCwd(getDirectory());
                    // This is a relative name, so the working directory set just above decides
                    // where the file is written.
                    getSaveRecallProxy().saveSetup(getSaveName() + ".set");
                }
            } catch (Exception e){
                // The GUI file has already been written when this is reported.
                System.err.println("failed to save TDS setup file: " + getSaveName());
            }
        }
    }

    /**
     * set the directory from which a dispatcher
     * file is read.
     * @param newValue a directory to use.
     */
    public void setDirectory(String newValue){
        directory = newValue;
    }

    /**
     * set the dispatcher filename (without path).
     * @param newValue a file name to use.
     */
    protected void setFileName(String newValue){
        fileName = newValue;
    }

    /**
     * Include scope settings file recall/save.
     */
    public void setIncludeScopeSettings(boolean newValue){
        includeScopeSettings = newValue;
    }

    /**
     * Set the recall name to dispatch.  Truncate the .ini in the fired value.
     *@param recallName the name to dispatch.
     */
    public void setRecallName(String recallName) {
        String oldValue = fieldRecallName;
        fieldRecallName = recallName;
        String aString;
        // the fired value has the .ini suffix removed
        if(recallName.equals("Default")) {
            aString = recallName;
        } else {
            // A non-Default name must contain ".ini". Without it indexOf gives -1 and substring
            // throws StringIndexOutOfBoundsException. Listeners get "setup1" for "setup1.ini",
            // while the field keeps the full name.
            aString = recallName.substring(0,recallName.indexOf(".ini"));
        }
        // The field is set before firing, so a listener calling getRecallName sees the new value.
        firePropertyChange("recallName", oldValue, aString);
    }

    /**
     * set the save name to dispatch. Assumes will be written in this directory.
     *@param saveName name to dispatch.
     */
    public void setSaveName(String saveName) {
        String oldValue = fieldSaveName;
        fieldSaveName = saveName;
        firePropertyChange("saveName", oldValue, saveName);
    }

    /**
     * Augment the inherited names Vector to allow user to edit save name, recall name.
     *@return the Vector of property names with an addition.
     */
    public Vector submitPropertyNames() {
        // The two names added here are the ones propertyChange handles itself; all others go to
        // the superclass.
        Vector myProps = super.submitPropertyNames();
        myProps.addElement("saveName");
        myProps.addElement("recallName");
        return myProps;
    }
}
