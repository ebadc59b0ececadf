package tek.apps.dso.ddrive;

import java.io.File;

import tek.tds.util.EnhancedSaveRecallDispatcher;

/**
 * The dispatcher for the save/recall process for the <code>ddrive</code> application.
 */
public class DiskDriveSaveRecallDispatcher extends EnhancedSaveRecallDispatcher
{

    /**
     * Constructs a new DiskDriveSaveRecallDispatcher
     */
    public DiskDriveSaveRecallDispatcher()
    {
        super();
        /* init the save path. */
        StringBuffer sb = new StringBuffer();
        sb.append(System.getProperty("tekApplicationFileRoot")).append(File.separator).append("setups").append(
                        File.separator).append(getSaveName()).append(".ini");
        File file = new File(sb.toString());
        File dir = file.getParentFile();
        setDirectory(dir.getAbsolutePath());
        setIncludeScopeSettings(true);
    }

    /**
     * Returns the application specific information that will be written to the file on Save. This method should
     * provide version compatibility information.
     * @return String
     */
    public String getApplicationInfo()
    {
        String appInfo = ""; //$NON-NLS-1$
        appInfo = new StringBuffer("[Application]\r\nName=").append(
                        DiskDriveModelRegistry.getRegistry().getOwner().getName()).append("\r\n").append("Version=").append(
                        DiskDriveModelRegistry.getRegistry().getOwner().getVersion()).append("\r\n").toString(); //$NON-NLS-1$
        return appInfo;
    }

    /**
     * Gets the default value string. This is the string that will be written to the file if an Object or field is
     * invalid or indeterminate.
     * @return String
     */
    protected String getDefaultValueString()
    {
        return "=Ch1"; //$NON-NLS-1$
    }

    /**
     * Gets the directory where the file will be saved to or recalled from.
     * @return String, the Directory where the file will be saved to or recalled from.
     */
    public String getDirectory()
    {
        String returnValue = ""; //$NON-NLS-1$
        if (isPcBased())
        {
            returnValue = super.getDirectory();
        }
        else
        {
            returnValue = new StringBuffer("hd0:/app/").append(
                            DiskDriveModelRegistry.getRegistry().getOwner().getName()).append("/temp/").toString(); //$NON-NLS-1$
        }
        return returnValue;
    }

    /**
     * Checks to see if the specified applications name is compatible with this SaveRecall object.
     * @param aName Name of the application. This will be checked against the name that was written into the settings
     * file.
     * @return <code>true</code>, if the name does not match the owning application's name.
     */
    protected boolean isAppNameInvalid(String aName)
    {
        return !aName.equals(DiskDriveModelRegistry.getRegistry().getOwner().getName());
    }

}
