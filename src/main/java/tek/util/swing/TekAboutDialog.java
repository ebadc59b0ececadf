package tek.util.swing;

import tek.swing.support.TekJDialog;

/** A class which represents an about dialog
 */
public class TekAboutDialog extends TekJDialog {
	private javax.swing.JLabel ivjAppNameJLabel = null;
	private javax.swing.JLabel ivjCopyrightJLabel = null;
	private javax.swing.JLabel ivjNomeclatureJLabel = null;
	private javax.swing.JPanel ivjTekJDialogContentPane = null;
	private javax.swing.JLabel ivjVersionJLabel = null;
	private javax.swing.JButton ivjOkJButton = null;
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// The handler checks the event source, so only the OK button triggers connEtoC1 if it
			// is attached elsewhere.
			if (e.getSource() == TekAboutDialog.this.getOkJButton())
				connEtoC1();
		};
	};
	/**
	 * Field initializers run before the constructor body, so this handler already exists when
	 * jbInit calls initConnections.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JLabel ivjTekLogoJLabel = null;
	private javax.swing.JPanel ivjTekLogoJPanel = null;
/** Default constructor
 */
public TekAboutDialog() {
	super();
	jbInit();
	// jbInit must come first so the dialog is fully built before initialize positions it.
	initialize();
}
/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Dialog
 */
public TekAboutDialog(java.awt.Dialog owner) {
	super(owner);
	jbInit();
	initialize();
}
/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 */
public TekAboutDialog(java.awt.Dialog owner, String title) {
	super(owner, title);
	jbInit();
	// jbInit sets the title to "About", so the title passed to super must be applied again
	// afterwards.
	setTitle(title);
	initialize();
}
/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param title java.lang.String
 * @param modal boolean
 */
public TekAboutDialog(java.awt.Dialog owner, String title, boolean modal) {
	super(owner, title, modal);
	jbInit();
	setTitle(title);
	// jbInit forces modal to true. The requested value is reapplied here, and constructors without
	// a modal argument end up modal.
	setModal(modal);
	initialize();
}
/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Dialog
 * @param modal boolean
 */
public TekAboutDialog(java.awt.Dialog owner, boolean modal) {
	super(owner, modal);
	jbInit();
	setModal(modal);
	initialize();
}
/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Frame
 */
public TekAboutDialog(java.awt.Frame owner) {
	super(owner);
	jbInit();
	initialize();
}
/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 */
public TekAboutDialog(java.awt.Frame owner, String title) {
	super(owner, title);
	jbInit();
	setTitle(title);
	initialize();
}
/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Frame
 * @param title java.lang.String
 * @param modal boolean
 */
public TekAboutDialog(java.awt.Frame owner, String title, boolean modal) {
	super(owner, title, modal);
	jbInit();
	setTitle(title);
	setModal(modal);
	initialize();
}
/**
 * TekJDialog constructor comment.
 * @param owner java.awt.Frame
 * @param modal boolean
 */
public TekAboutDialog(java.awt.Frame owner, boolean modal) {
	super(owner, modal);
	jbInit();
	setModal(modal);
	initialize();
}
/** connEtoC1:  (OkJButton.action.actionPerformed(java.awt.event.ActionEvent) --> TekAboutDialog.okJButton_ActionEvents()V)
 */
private void connEtoC1() {
	try {
		okJButton_ActionEvents();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/** Get application name method
 * @return the app name
 */
public String getAppName() {
    return getAppNameJLabel().getText();
}
/** Return the AppNameJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAppNameJLabel() {
	if (ivjAppNameJLabel == null) {
		try {
			ivjAppNameJLabel = new javax.swing.JLabel();
			ivjAppNameJLabel.setName("AppNameJLabel");
			// Style 1 is Font.BOLD.
			ivjAppNameJLabel.setFont(new java.awt.Font("dialog.bold", 1, 14));
			ivjAppNameJLabel.setText("App Name");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAppNameJLabel;
}
/** Get copyright method
 * @return the copyright
 */
public String getCopyright() {
	return getCopyrightJLabel().getText();
}
/** Return the CopyrightJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getCopyrightJLabel() {
	if (ivjCopyrightJLabel == null) {
		try {
			ivjCopyrightJLabel = new javax.swing.JLabel();
			ivjCopyrightJLabel.setName("CopyrightJLabel");
			ivjCopyrightJLabel.setText("Copyright");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCopyrightJLabel;
}
/** Get nomeclature method
 * @return the nomeclature
 */
public String getNomeclature() {
    return getNomeclatureJLabel().getText();
}
/**
 * Return the NomeclatureJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getNomeclatureJLabel() {
	if (ivjNomeclatureJLabel == null) {
		try {
			ivjNomeclatureJLabel = new javax.swing.JLabel();
			ivjNomeclatureJLabel.setName("NomeclatureJLabel");
			ivjNomeclatureJLabel.setText("Nomeclature");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjNomeclatureJLabel;
}
/** Return the OkJButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getOkJButton() {
	if (ivjOkJButton == null) {
		try {
			ivjOkJButton = new javax.swing.JButton();
			ivjOkJButton.setName("OkJButton");
			ivjOkJButton.setText("OK");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkJButton;
}
/** Return the TekJDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getTekJDialogContentPane() {
	if (ivjTekJDialogContentPane == null) {
		try {
			ivjTekJDialogContentPane = new javax.swing.JPanel();
			ivjTekJDialogContentPane.setName("TekJDialogContentPane");
			ivjTekJDialogContentPane.setLayout(new java.awt.GridBagLayout());
			java.awt.GridBagConstraints constraintsAppNameJLabel = new java.awt.GridBagConstraints();
			constraintsAppNameJLabel.gridx = 0; constraintsAppNameJLabel.gridy = 1;
			constraintsAppNameJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			// The field is assigned before this call, so calling the getter inside its own build
			// returns the same panel instead of recursing.
			getTekJDialogContentPane().add(getAppNameJLabel(), constraintsAppNameJLabel);

			java.awt.GridBagConstraints constraintsNomeclatureJLabel = new java.awt.GridBagConstraints();
			constraintsNomeclatureJLabel.gridx = 0; constraintsNomeclatureJLabel.gridy = 2;
			constraintsNomeclatureJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			getTekJDialogContentPane().add(getNomeclatureJLabel(), constraintsNomeclatureJLabel);

			java.awt.GridBagConstraints constraintsVersionJLabel = new java.awt.GridBagConstraints();
			constraintsVersionJLabel.gridx = 0; constraintsVersionJLabel.gridy = 3;
			constraintsVersionJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			getTekJDialogContentPane().add(getVersionJLabel(), constraintsVersionJLabel);

			java.awt.GridBagConstraints constraintsCopyrightJLabel = new java.awt.GridBagConstraints();
			constraintsCopyrightJLabel.gridx = 0; constraintsCopyrightJLabel.gridy = 4;
			constraintsCopyrightJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			getTekJDialogContentPane().add(getCopyrightJLabel(), constraintsCopyrightJLabel);

			java.awt.GridBagConstraints constraintsOkJButton = new java.awt.GridBagConstraints();
			constraintsOkJButton.gridx = 0; constraintsOkJButton.gridy = 5;
			constraintsOkJButton.insets = new java.awt.Insets(4, 4, 4, 4);
			getTekJDialogContentPane().add(getOkJButton(), constraintsOkJButton);

			java.awt.GridBagConstraints constraintsTekLogoJPanel = new java.awt.GridBagConstraints();
			constraintsTekLogoJPanel.gridx = 0; constraintsTekLogoJPanel.gridy = 0;
			constraintsTekLogoJPanel.fill = java.awt.GridBagConstraints.VERTICAL;
			constraintsTekLogoJPanel.weightx = 1.0;
			constraintsTekLogoJPanel.weighty = 1.0;
			constraintsTekLogoJPanel.ipadx = 20;
			constraintsTekLogoJPanel.insets = new java.awt.Insets(8, 8, 8, 8);
			// The logo panel takes row 0 above the labels in rows 1 to 5. These inline constraints
			// let it fill its cell both ways and take all extra space through weights of 1.0.
			getTekJDialogContentPane().add(getTekLogoJPanel(), new java.awt.GridBagConstraints(0,0,1,1,1.0,1.0,java.awt.GridBagConstraints.CENTER,java.awt.GridBagConstraints.BOTH, new java.awt.Insets(1, 8, 1, 8), 20, 0));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTekJDialogContentPane;
}
/** Return the TekLogoJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTekLogoJLabel() {
	if (ivjTekLogoJLabel == null) {
		try {
			ivjTekLogoJLabel = new javax.swing.JLabel();
			ivjTekLogoJLabel.setName("TekLogoJLabel");
			// The XVGA display gets its own logo image. Both images are loaded from the root of
			// the classpath.
			if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) { 
				ivjTekLogoJLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/COLOR_XGA.JPG")));
			} else {
				ivjTekLogoJLabel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/COLOR.JPG")));
			}
			ivjTekLogoJLabel.setText("");
			ivjTekLogoJLabel.setBackground(java.awt.SystemColor.window);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTekLogoJLabel;
}
/** Return the TekLogoJPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getTekLogoJPanel() {
	if (ivjTekLogoJPanel == null) {
		try {
			ivjTekLogoJPanel = new javax.swing.JPanel();
			ivjTekLogoJPanel.setName("TekLogoJPanel");
			ivjTekLogoJPanel.setLayout(new java.awt.GridBagLayout());
			ivjTekLogoJPanel.setBackground(java.awt.Color.white);
			java.awt.GridBagConstraints constraintsTekLogoJLabel = new java.awt.GridBagConstraints();
			constraintsTekLogoJLabel.gridx = 0; constraintsTekLogoJLabel.gridy = 0;
			constraintsTekLogoJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			// The logo label is centered in the white panel, and the inline constraints make it
			// fill its cell.
			getTekLogoJPanel().add(getTekLogoJLabel(), new java.awt.GridBagConstraints(0,0,1,1,0.0,0.0,java.awt.GridBagConstraints.CENTER,java.awt.GridBagConstraints.BOTH, new java.awt.Insets(4, 4, 4, 4), 0, 0));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTekLogoJPanel;
}
/** Get version method
 * @return the version
 */
public String getVersion() {
	return getVersionJLabel().getText();
}
/** Return the VersionJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getVersionJLabel() {
	if (ivjVersionJLabel == null) {
		try {
			ivjVersionJLabel = new javax.swing.JLabel();
			ivjVersionJLabel.setName("VersionJLabel");
			ivjVersionJLabel.setText("Version");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjVersionJLabel;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/** Initialize event connections
 */
private void initConnections() throws java.lang.Exception {
	// Any exception thrown here is caught by jbInit and printed by handleException.
	getOkJButton().addActionListener(ivjEventHandler);
}
/** Initialize the informational dialog
 */
private void jbInit() {
	try {
		setName("TekAboutDialog");
		// Closing the window only hides the dialog, so the same instance with its label texts can
		// be shown again. main adds its own listener to exit.
		setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
		setResizable(false);
		// The dialog size depends on the display: 416x284 on XVGA, otherwise 260x219.
		if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) { 
			setSize(new java.awt.Dimension(416, 284));
		} else {
			setSize(new java.awt.Dimension(260, 219));
		}
		setModal(true);
		setTitle("About");
		// Setting the content pane builds the whole component tree through the lazy getters.
		setContentPane(getTekJDialogContentPane());
		initConnections();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Centers the dialog on the screen.
 */
private void initialize () {
	java.awt.Toolkit toolkit =  java.awt.Toolkit.getDefaultToolkit ();
	java.awt.Dimension screenDim = toolkit.getScreenSize ();
	// Centering uses a fixed 426x240 size rather than the size set in jbInit. On a 1024x768
	// screen, for example, x = (1024-426)/2 = 299 and y = (768-240)/2 = 264.
	java.awt.Dimension dialogSize = new java.awt.Dimension(426, 240);
	int x = (screenDim.width - dialogSize.width) /2;
	int y = (screenDim.height - dialogSize.height) /2;
	// On a screen smaller than 426x240 the offsets would be negative. Clamping them to 0 keeps the
	// top-left corner on screen.
	x = (x < 0) ? 0 : x;
	y = (y < 0) ? 0 : y;
	setLocation (x,y);
}
/** Main method to execute
 * @param args Command line arguments
 */
public static void main(java.lang.String[] args) {
  try {
    javax.swing.UIManager.getLookAndFeel();
    javax.swing.UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
    TekAboutDialog aTekAboutDialog;
    aTekAboutDialog = new TekAboutDialog();
	aTekAboutDialog.setModal(true);
	aTekAboutDialog.addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent e) {
			System.exit(0);
		}
	});
    aTekAboutDialog.setVisible(true);
  } catch (Throwable exception) {
    System.err.println("Exception occurred in main() of tek.swing.support.TekJDialog");
    exception.printStackTrace(System.out);
  }
}
/** Ok button action event
 */
public void okJButton_ActionEvents() {
	// The dialog is hidden, not disposed, so the caller can show it again.
	setVisible(false);
	return;
}
/** Set application name method
 * @param newAppName The new application name
 */
public void setAppName(String newAppName) {
	// The setters create the label if needed, so they can be called before the dialog is shown.
	getAppNameJLabel().setText(newAppName);
}
/** Set copyright method
 * @param newCopyright The new copyright
 */
public void setCopyright(String newCopyright) { 
	getCopyrightJLabel().setText(newCopyright);
}
/** Set nomeclature method
 * @param newNomeclature The new nomeclature
 */
public void setNomeclature(String newNomeclature) {
	getNomeclatureJLabel().setText(newNomeclature);
}
/** Set version method
 * @param newVersion The new version
 */
public void setVersion(String newVersion) {
	getVersionJLabel().setText(newVersion);
}
}
