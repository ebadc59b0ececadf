/*
 * Builds the main application content as a horizontal BoxLayout row. On the left is a column with
 * the menu bar on top and a replaceable application-specific area in the centre. On the right is
 * an AppControlPanel. Each child is created lazily by a getter that caches it in a field, so later
 * calls return the same instance. initialize calls these getters in order and wires the pieces
 * together. On an XGA display the fixed VGA sizes are rescaled through DisplaySizeMapper after
 * they are first set. Sequencer model calls are forwarded to the AppControlPanel, and
 * setActiveAppComponent swaps what the centre area shows.
 */
package tek.util.swing;

import java.awt.Component;
import java.awt.LayoutManager;
import java.util.EventObject;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.UIManager;

import tek.apps.dso.TDSApplication;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekMenuBar;
import tek.util.Sequencer;

public class TekApplicationPanel extends JPanel implements SequencerControlPanel2Listener {
	private JPanel ivjLeftJPanel = null;
	private AppControlPanel ivjAppControlPanel = null;
	private JPanel ivjApplicationSpecificJPanel = null;
	private JLabel ivjApplicationSpecificJLabel = null;
	/**
	 * Component currently shown in the application-specific area; null until setActiveAppComponent
	 * is called.
	 */
	private Component activeAppComponent;
	private TekMenuBar menuBar;
	/**
	 * Application whose proxies and model initialize sets up, and which is then handed to the
	 * AppControlPanel's hide/exit panel.
	 */
	protected TDSApplication tdsApplication;
	/**
	 * If true then the menu bar is created without loading GIFs.
	 */
	private static boolean noGif = false;
public TekApplicationPanel() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public TekApplicationPanel(LayoutManager layout) {
	// Unlike the no-argument constructor, this one does not call initialize, so no children, sizes
	// or menu bar are set up.
	super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public TekApplicationPanel(LayoutManager layout, boolean isDoubleBuffered) {
	// Also skips initialize, leaving the panel empty.
	super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public TekApplicationPanel(boolean isDoubleBuffered) {
	// Also skips initialize, leaving the panel empty.
	super(isDoubleBuffered);
}
protected void finalize() throws java.lang.Throwable {
	super.finalize();
}
public java.awt.Component getActiveAppComponent() {
	return activeAppComponent;
}
/**
 * Return the AppControlPanel property value.
 * @return tek.util.swing.AppControlPanel
 */
protected AppControlPanel getAppControlPanel() {
	// Built once on the first call; if construction throws, handleException discards the error and
	// null is returned.
	if (ivjAppControlPanel == null) {
		try {
			ivjAppControlPanel = new tek.util.swing.AppControlPanel();
			ivjAppControlPanel.setName("AppControlPanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAppControlPanel;
}
/**
 * Return the ApplicationSpecificJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getApplicationSpecificJLabel() {
	if (ivjApplicationSpecificJLabel == null) {
		try {
			ivjApplicationSpecificJLabel = new javax.swing.JLabel();
			ivjApplicationSpecificJLabel.setName("ApplicationSpecificJLabel");
			ivjApplicationSpecificJLabel.setAlignmentX(javax.swing.JComponent.CENTER_ALIGNMENT);
			ivjApplicationSpecificJLabel.setText("Application Specific Area");
			ivjApplicationSpecificJLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjApplicationSpecificJLabel;
}
/**
 * Return the ApplicationSpecificJPanel property value.
 * @return javax.swing.JPanel
 */
public javax.swing.JPanel getApplicationSpecificJPanel() {
	if (ivjApplicationSpecificJPanel == null) {
		try {
			ivjApplicationSpecificJPanel = new javax.swing.JPanel();
			ivjApplicationSpecificJPanel.setName("ApplicationSpecificJPanel");
			ivjApplicationSpecificJPanel.setLayout(new java.awt.BorderLayout());
			ivjApplicationSpecificJPanel.setMaximumSize(new java.awt.Dimension(1024, 768));
			ivjApplicationSpecificJPanel.setPreferredSize(new java.awt.Dimension(524, 209));
			ivjApplicationSpecificJPanel.setAlignmentX(javax.swing.JComponent.CENTER_ALIGNMENT);
			ivjApplicationSpecificJPanel.setMinimumSize(new java.awt.Dimension(524, 209));
			// The field is already assigned, so this nested getter call returns the new panel
			// instead of recursing; the placeholder label stays until setActiveAppComponent
			// replaces it.
			getApplicationSpecificJPanel().add(getApplicationSpecificJLabel(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjApplicationSpecificJPanel;
}
/**
 * Return the LeftJPanel property value.
 * @return javax.swing.JPanel
 */
protected javax.swing.JPanel getLeftJPanel() {
	if (ivjLeftJPanel == null) {
		try {
			ivjLeftJPanel = new javax.swing.JPanel();
			ivjLeftJPanel.setName("LeftJPanel");
			ivjLeftJPanel.setLayout(new java.awt.BorderLayout());
			ivjLeftJPanel.setMaximumSize(new java.awt.Dimension(524, 236));
			ivjLeftJPanel.setPreferredSize(new java.awt.Dimension(524, 236));
			ivjLeftJPanel.setAlignmentX(Component.CENTER_ALIGNMENT);
			ivjLeftJPanel.setMinimumSize(new java.awt.Dimension(524, 236));
			// The nested getter returns the cached left panel, and creating the centre area and
			// menu bar here means both exist as soon as the left column does.
			getLeftJPanel().add(getApplicationSpecificJPanel(), "Center");
			getLeftJPanel().add(getMenuBar(), "North");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLeftJPanel;
}
/**
 * Return the MenuBar property value.
 * @return tek.swing.support.TekMenuBar
 */
public tek.swing.support.TekMenuBar getMenuBar() {
	if (menuBar == null) {
		try {
			// The flag is read only when the bar is first created, so changing it later has no
			// effect on an existing menu bar.
			if (isNoGif()) {
				menuBar = new tek.swing.support.TekMenuBar(isNoGif());
			} else {
				menuBar = new tek.swing.support.TekMenuBar();
			}
			menuBar.setName("JavaAppMenubar");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return menuBar;
}
protected TDSApplication getTDSApplication() {
	return tdsApplication ;
}
/**
 * Exceptions raised while building the panel are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes the class.
 */
private void initialize() {
	try {
		// If this throws, the rest of the block is skipped and the panel gets no children, because
		// handleException drops the error.
		getTDSApplication().initializeProxiesAndModel();
		
		setName("TekApplicationPanel");
		setPreferredSize(new java.awt.Dimension(640, 236));
		setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.X_AXIS));
		setSize(640, 236);
		setMaximumSize(new java.awt.Dimension(1024, 768));
		setMinimumSize(new java.awt.Dimension(640, 236));
		// The XGA mapping must follow the VGA size calls above, otherwise those calls would
		// overwrite the rescaled values.
		if (ScopeInfo.getScopeInfo().isXVGADisplay() ) {
			mapToXGA() ;
		} ;
		// Added in this order along the X axis, the left column comes first and the control panel
		// sits to its right.
		add(getLeftJPanel(), getLeftJPanel().getName());
		add(getAppControlPanel(), getAppControlPanel().getName());

	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Placed outside the try block, so the hide/exit panel receives the application even when
	// layout setup fails.
	getAppControlPanel().getHideExitControlPanel().setTdsApplication(getTDSApplication());
}
public static boolean isNoGif() {
	return noGif;
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	System.out.println("TekApplicationPanel.main entered");

	try {
		JWindow w = new JWindow();
		
		// The look and feel is installed before the panel is constructed, so its components are
		// created under it.
		UIManager.setLookAndFeel( new tek.swing.plaf.PhoenixLookAndFeel() );
		TekApplicationPanel aTekApplicationPanel;
		aTekApplicationPanel = new tek.util.swing.TekApplicationPanel();
		aTekApplicationPanel.setAppLabels("TSTAPP","Test Application");
		w.setContentPane(aTekApplicationPanel);
		// The window takes the panel's size, which is 640 by 236 from initialize or the XGA-mapped
		// equivalent.
		w.setSize(aTekApplicationPanel.getSize());
		w.setLocation(0,244);
		w.show();

	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Return the SequencerControlPanelGetModelObject property value.
 * @return tek.util.Sequencer
 */
public Sequencer sequencerControlPanelGetModelObject() {
	// Both sequencer methods forward to the AppControlPanel, which holds the model; this panel
	// keeps no reference of its own.
	return getAppControlPanel().sequencerControlPanelGetModelObject();
}
/**
 * Set the SequencerControlPanelSetModelObject property value.
 * @param newValue tek.util.Sequencer
 */
public void sequencerControlPanelSetModelObject(Sequencer newValue) {
	getAppControlPanel().sequencerControlPanelSetModelObject(newValue);
}

public void setActiveAppComponent(java.awt.Component newActiveAppComponent) {
	// The field is updated first, so getActiveAppComponent reports the new component even while
	// the area is being rebuilt.
	activeAppComponent = newActiveAppComponent;
	
	JPanel appPanel = getApplicationSpecificJPanel();
	// removeAll clears the previous component, or the initial placeholder label, so only one
	// component occupies the centre.
	appPanel.removeAll();
    appPanel.add(newActiveAppComponent,"Center");
	// validate lays out the newly added child and repaint redraws the area; without them a visible
	// window would keep showing the old content.
	appPanel.validate();
	appPanel.repaint();
    
}
public void setAppLabels(String nomenclature,String fullName ) {
	// The labels are held by the AppControlPanel; this panel keeps no copy.
	getAppControlPanel().setAppLabels( nomenclature,fullName);

}
/**
 * Used to enable or disable this panel and all its child components.
 * @param on true to enable and false to disable the components.
 */
public void setEnabled(boolean on) {
    super.setEnabled(on);
    // getComponents returns only direct children, the left column and the control panel; deeper
    // components change only if those children pass the call on.
    Component[] components = getComponents();
    for (int i=0; i < components.length; i++) {
        components[i].setEnabled(on);
    }
}
/**
 * Set the MenuBar property value.
 * @param newMenuBar tek.swing.support.TekMenuBar
 */
public void setMenuBar(tek.swing.support.TekMenuBar newMenuBar) {
	// Only replaces the field; the bar already added to the left column during initialize stays
	// where it is.
	menuBar = newMenuBar;
}
public static void setNoGif(boolean newNoGif) {
	noGif = newNoGif;
}
protected void setTDSApplication(TDSApplication newTDSApplication) {
	tdsApplication = newTDSApplication ;
}

public void startToggleButtonAction_actionPerformed(EventObject newEvent){}

/**
 * Rescales this panel and both child panels from their VGA sizes, passing the same width and
 * height values each one was first given.
 */
private void mapToXGA() {
	DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper() ;
    mapper.mapPreferredSizeVGAToXGA( this , 640 , 236 ) ;
	mapper.mapSizeVGAToXGA( this , 640 , 236 ) ;
	mapper.mapMaximumSizeVGAToXGA( this , 1024 , 768 ) ;
	mapper.mapMinimumSizeVGAToXGA( this , 640 , 236 ) ;
	
	mapper.mapMaximumSizeVGAToXGA( getApplicationSpecificJPanel() , 1024 , 768 ) ;
	mapper.mapPreferredSizeVGAToXGA( getApplicationSpecificJPanel() , 524 , 209 ) ;
	mapper.mapMinimumSizeVGAToXGA( getApplicationSpecificJPanel() , 524 , 209 ) ;
	
	mapper.mapMaximumSizeVGAToXGA( getLeftJPanel() , 524 , 236 ) ;
	mapper.mapPreferredSizeVGAToXGA( getLeftJPanel() , 524 , 236 ) ;
	mapper.mapMinimumSizeVGAToXGA( getLeftJPanel() , 524 , 236 ) ;
}
}
