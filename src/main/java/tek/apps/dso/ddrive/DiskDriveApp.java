package tek.apps.dso.ddrive;

import java.io.FileInputStream;
import java.util.Properties;

import javax.swing.JOptionPane;

import tek.apps.dso.TDSApplicationProduct;
import tek.apps.dso.ddrive.tdsgui.DiskDriveFrame;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.tds.proxies.EventDispatcherProxy;
import tek.tds.util.TDSDisplayController;
import tek.util.ProgressAdapter;
import tek.util.ResultLogger;
import tek.util.TekISDMgr;

public class DiskDriveApp extends TDSApplicationProduct {
	static DiskDriveApp fieldCurrentApp = null;
	static String name = "tdsddm1";
	static String fullName = "Disk Drive Application II";
	static String version = "1.2";
    public static final int APP_NUMBER = 48;	
    private ProgressAdapter progressAdapter;
	private static Properties versionProperties = null;
	/**
	 *  DiskDriveApp constructor comment.
	 */
	public DiskDriveApp() {
		super();
	}
	/**
	 *    This method is called to finish setup tasks that must be performed
	 * after the object model components of the application are configured.
	 */
	protected void finalizeSetup() {
		// setup a default algorithm and make sure the limit
		//   state of that algo is set to the model's state
		DiskDriveMeasurement meas = 
			DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
		meas.selectAlgorithmNamed("TAA");
		String limitState = meas.getLimitTestState();
		meas.getMyAlgorithm().setLimitTestOn(false);
		meas.getMyAlgorithm().setLimitTestOn(limitState.equalsIgnoreCase("On"));
	}
	/*****************************************************************
	 * Method:            getApplication()
	 * Description:       returns a reference to the current application
	 *****************************************************************/

	public static DiskDriveApp getApplication() {
		if(fieldCurrentApp == null) {
			DiskDriveApp anObj = new DiskDriveApp();
			fieldCurrentApp = anObj;
		}
		return fieldCurrentApp;
	}
	private short getDemoCRC() {
		return 0x7327;
	}
	/**
	 * This method is written to help TDSApplicationProduct validate fileCRC.
	 */
	protected short getFileCRC() {
		return getDemoCRC();
	}
	/**
	 * This method is written to use within the about box.
	 */
	public String getFullName() {
		return fullName;
	}
	/**
	 * This method is written to use within the about box.
	 */
	public String getName()
	{
		return name;
	}
	private short getProductionCRC() {
		return 0x435F;
	}
	/*
	 * This method is written to use within the about box.
	 */
	public String getVersion() {       
       String retVal = "0.0.0.0";       

         TekISDMgr isdMgr = new TekISDMgr();
         boolean isDPOscope = (isdMgr.getDocument() != null);          
         if (isDPOscope) {
            System.err.println("DPO version");
            retVal = isdMgr.getVersion("Disk Drive Analysis 2");
         } else {
            System.err.println("TDS version");
            retVal = getVersionProperties().getProperty("app.version");
         }
       
		return retVal;
	}
	/**
	 * Use this method to instantiate GUI objects.
	 */
	protected void initializeGUI() {
		DiskDriveModelRegistry.getRegistry().setDisplayController(new TDSDisplayController());
		DiskDriveFrame aFrame = new DiskDriveFrame();
		((EventDispatcherProxy) ScopeProxyRegistry.getRegistry().getEventDispatcherProxy()).setFrame(aFrame);
		aFrame.show();
	}
	/**
	 * Use this method to initialize model objects and services.
	 */
	protected void initializeModelObjects() {
		setApplication(this);
		
		RemoteVariableAccessor accessor = 
			new RemoteVariableAccessor();
				
		DiskDriveModelRegistry registry = 
			new DiskDriveModelRegistry(this);
		
		ScopeProxyRegistry.getRegistry().getEventDispatcherProxy().setApplication(this);
	}
	protected boolean isAppPermanent() {
		boolean retVal = ScopeProxyRegistry.getRegistry().getHardwareAccountantSystemProxy().isPermanent(APP_NUMBER);
		try {
			if(retVal) {
				TekISDMgr isdMgr = new TekISDMgr();
				boolean isDPOscope = (isdMgr.getDocument() != null);
				if(isDPOscope && !isdMgr.isAllowed(APP_NUMBER)) {
					JOptionPane.showMessageDialog(null, 
												  "This instrument does not have the required features.", 
				         						  "Not Allowed Error", 
				    		                      JOptionPane.ERROR_MESSAGE);
					retVal = false;
				}				
			}
			
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
		}
		
		return retVal;
	}
	/**
	 * The main entry point for the DiskDrive Measurement Algorithm application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		System.getProperties().put("tekProgrammable", "true");
		DiskDriveApp theAppObject = new DiskDriveApp();

		theAppObject.initializeAndRun();	             
	}
	private void setApplication(DiskDriveApp anObj) {
		fieldCurrentApp = anObj;
	}
	/**
	 *  This method is written to use within the about box.
	 */
	public void setFullName(String newFullName) {
		fullName = newFullName;
	}
	/**
	 *  This method is written to use within the about box.
	 */
	public void setName(String newName) {
		name = newName;
	}
	/**
	 *  This method is written to use within the about box.
	 */
	public void setVersion(String newVersion) {
		version = newVersion;
	}
	
	public void terminateApplication() {
		try {
			ResultLogger logger =
					DiskDriveModelRegistry.getRegistry().
						getDiskMeasurement().getMyAlgorithm().getResultLogger();
			if(logger != null) { logger.setState("Off"); }
		} catch (Throwable t) {
	   		// ignore errors so that shutdown continues
		}
        super.terminateApplication();
	}
	
   	public static Properties getVersionProperties() {
   		if (versionProperties == null) {
   			try {       			
	   			Properties defaultProperties = new Properties();
	   			defaultProperties.setProperty("app.version", "1.3.0, 07 Nov 2003");	   			
	   			versionProperties = new Properties(defaultProperties);
   				versionProperties.load(new FileInputStream("version.ini"));
	   		} catch (Throwable t) {
	   			System.out.println("DiskDriveApplicationPanel.getVersionProperties():unable to load \"version.ini\" file");
	   		}
   		}
   		
   		return versionProperties;
   	}
}
