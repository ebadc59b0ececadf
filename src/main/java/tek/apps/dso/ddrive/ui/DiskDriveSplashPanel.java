package tek.apps.dso.ddrive.ui;

import java.awt.LayoutManager;

import javax.swing.JPanel;

import tek.swing.support.ScopeInfo;

/**
 * Class DiskDriveSplashPanel
 * 
 * DiskDriveSplashPanel provides a splash screen showing a single image
 * chosen for the current display size.
 */
public class DiskDriveSplashPanel extends JPanel {
	private javax.swing.JLabel ivjJLabel1 = null;
/**
 * DiskDriveSplashPanel constructor comment.
 */
public DiskDriveSplashPanel() {
	super();
	initialize();
}
/**
 * DiskDriveSplashPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public DiskDriveSplashPanel(LayoutManager layout) {
	super(layout);
}
/**
 * DiskDriveSplashPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public DiskDriveSplashPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * DiskDriveSplashPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public DiskDriveSplashPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Return the JLabel1 property value.
 * 
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new javax.swing.JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setAlignmentY(0.5F);
			ivjJLabel1.setIconTextGap(4);
			ivjJLabel1.setComponentOrientation(java.awt.ComponentOrientation.LEFT_TO_RIGHT);
			ivjJLabel1.setDoubleBuffered(false);
			ivjJLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			ivjJLabel1.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
			ivjJLabel1.setText("");
			ivjJLabel1.setBackground(java.awt.Color.white);
			ivjJLabel1.setForeground(new java.awt.Color(128,40,44));
			ivjJLabel1.setVerticalTextPosition(javax.swing.SwingConstants.CENTER);
			
			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
			ivjJLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ddm2-1024x768_XGA.gif")));
			} else {
			ivjJLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/ddm2-640x240.gif")));
			}
			ivjJLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("DiskDriveSplashPanel");
		setLayout(new java.awt.BorderLayout());
		setBackground(java.awt.Color.white);
		setSize(524, 240);
		add(getJLabel1(), "Center");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * 
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		DiskDriveSplashPanel aDiskDriveSplashPanel;
		aDiskDriveSplashPanel = new DiskDriveSplashPanel();
		
		frame.setContentPane(aDiskDriveSplashPanel);
		frame.setSize(aDiskDriveSplashPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent e) {
			System.exit(0);
		};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
}
