package tek.apps.dso.ddrive.ui;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.UIManager;

import tek.swing.support.ScopeInfo;
import tek.util.SysOutRedirect;
import tek.util.swing.IconifiableWindow;
import tek.util.swing.TekApplicationPanel;

public class PhxDiskDriveMain extends tek.swing.support.TekJWindow implements IconifiableWindow 
{
	private TekApplicationPanel tekApplicationPanel;
	private static PhxDiskDriveMain phxDiskDriveMain = null;

	private static JFrame windowOwner = new JFrame();
/**
 * PhxDiskDriveMain constructor comment.
 */
public PhxDiskDriveMain() {
	super();
	initialize();
}
/**
 * PhxDiskDriveMain constructor comment.
 * @param owner java.awt.Frame
 */
public PhxDiskDriveMain(java.awt.Frame owner) {
	super(owner);
	initialize();
}
/**
 * PhxDiskDriveMain constructor comment.
 * @param owner java.awt.Window
 */
public PhxDiskDriveMain(Window owner) {
	super(owner);
	initialize();
}
/**
 * Terminates the TDS application before this object is removed by the garbage 
 * collector
 */
protected void finalize() throws Throwable {
	super.finalize();
	((DiskDriveApplicationPanel)getTekApplicationPanel()).getTDSApplication().terminateApplication();
}

public static PhxDiskDriveMain getDiskDriveMain() {
	return phxDiskDriveMain;
}
/**
 * Return the TekApplicationPanel property value.
 * @return tek.util.swing.TekApplicationPanel
 */
public TekApplicationPanel getTekApplicationPanel() {
	if (tekApplicationPanel == null) {
		tekApplicationPanel = new DiskDriveApplicationPanel();
	}
	return tekApplicationPanel;
}

public Frame getWindowOwner() {
	return( windowOwner);
}
/**
 * starts application
 */
private void initialize() {
	UIManager.getLookAndFeel();
	// this will change the look and feel
	try {
		UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
		}
		catch (Throwable e) {
			e.printStackTrace();
		}
	 dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_ACTIVATED)); 
	getTekApplicationPanel();
	setContentPane(getTekApplicationPanel());
	 // setup window size based on video mode
	if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
		setLocation(0, 459); //set window in lower left corner
		setSize(1024, 309);
	} else {
		setLocation(0, 244); //set window in lower left corner
		setSize(640, 240);                                  
	}

	setVisible(true);
	validate();
	repaint();
	return;
}
/**
 * Starts application
 */
public static void main(String[] args) {

	windowOwner.setTitle("TDSDDM2");
	windowOwner.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE );

	// setup window size based on video mode
	if( ScopeInfo.getScopeInfo().isXVGADisplay())
		windowOwner.setLocation(0, 459); //set window in lower left corner
	else
		windowOwner.setLocation(0, 250); //set window in lower left corner


	windowOwner.setResizable( false);
	
	try {
		System.getProperties().put("tekProgrammable", "true");
      	System.getProperties().put("tekApplicationFileRoot", "C:\\TekApplications\\tdsddm2");
    	SysOutRedirect.start("DDM2Log.txt");
    	System.out.println(new Date().toString());
		System.out.println("DDM2 Version = " + DiskDriveApplicationPanel.getVersion());

    	Properties props = System.getProperties();
    	String key = "";
    	for (Enumeration e = props.keys(); e.hasMoreElements() ;) {
    		key = (String) e.nextElement();
    		System.out.println(key + " = " + props.getProperty(key));
     	}	
		
		phxDiskDriveMain = new PhxDiskDriveMain( windowOwner);

		windowOwner.setVisible( true);

	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of PhxDiskDriveMain");
		exception.printStackTrace(System.out);
		SysOutRedirect.stop();
		System.exit(-1);
	};
}
/**
 * Set the TekApplicationPanel to a new value.
 * @param newTekApplicationPanel tek.util.swing.TekApplicationPanel
 */
private void setTekApplicationPanel(TekApplicationPanel newTekApplicationPanel) {
	tekApplicationPanel = newTekApplicationPanel;
}
}
