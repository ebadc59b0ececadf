/*
 * Shows an Exit and a Hide button placed at fixed positions on a panel with no layout manager.
 * Exit disables itself and opens a modal confirmation dialog. In that dialog a Yes/No toggle
 * decides whether OK first recalls a saved scope setup before it ends the application held in
 * tdsApplication. Cancel and the dialog's close box dispose the dialog and enable Exit again. Hide
 * either iconifies the owning window or asks the application to hide itself, depending on a
 * window-state string read from a proxy. Every child component is built lazily by its getter and
 * cached, all buttons share one dispatching listener, and any Throwable raised while building or
 * handling goes to handleException, which discards it.
 */
package tek.util.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.UIManager;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekPushButton;
import tek.swing.support.TekToggleButton;

/**
 * This panel contains the Exit and Hide buttons.
 *
 */
 

public class HideExitControlPanel extends javax.swing.JPanel {
	private TekPushButton ivjExitPushButton = null;
	private TekPushButton  ivjHidePushButton = null;
	/**
	 * One listener instance is registered on all five buttons by initConnections and routes each
	 * event by its source.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * Stays null until setTdsApplication is called; the Hide and OK handlers call into it.
	 */
	private tek.apps.dso.TDSApplication tdsApplication;
	private javax.swing.JPanel ivjBottomJPanel = null;
	private TekPushButton ivjCancelButton = null;
	/**
	 * Built on the first getExitJDialog call and kept; dispose does not clear this field, so each
	 * press of Exit shows the same dialog again.
	 */
	private javax.swing.JDialog ivjExitJDialog = null;
	private javax.swing.JPanel ivjJDialogContentPane = null;
	private javax.swing.JLabel ivjMessageJLabel = null;
	private TekPushButton ivjOkButton = null;
	private javax.swing.JLabel ivjRestoreJLabel = null;
	/**
	 * Its selected state is read by okButton_ActionPerformed to decide whether the setup is
	 * recalled.
	 */
	private TekToggleButton ivjRestoreScopeSettingsButton = null;
	private javax.swing.JPanel ivjTopJPanel = null;

/**
 * The getters return the cached instance once it is built, so comparing the source by identity
 * with each getter's result picks the button that fired, and only one branch can match.
 */
class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == HideExitControlPanel.this.getHidePushButton()) 
				connEtoC2(e);
			if (e.getSource() == HideExitControlPanel.this.getExitPushButton()) 
				connEtoM1(e);
			if (e.getSource() == HideExitControlPanel.this.getOkButton()) 
				connEtoC1(e);
			if (e.getSource() == HideExitControlPanel.this.getRestoreScopeSettingsButton()) 
				connEtoC3(e);
			if (e.getSource() == HideExitControlPanel.this.getCancelButton()) 
				connEtoC4(e);
		};
	};

/**
 * Only this constructor calls initialize; the other constructors leave a bare JPanel with no
 * buttons and no listeners.
 */
public HideExitControlPanel() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public HideExitControlPanel(java.awt.LayoutManager layout) {
	// Does not call initialize, so the panel stays empty and unwired.
	super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public HideExitControlPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	// Does not call initialize, so the panel stays empty and unwired.
	super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public HideExitControlPanel(boolean isDoubleBuffered) {
	// Does not call initialize, so the panel stays empty and unwired.
	super(isDoubleBuffered);
}
/**
 * Closes the exit dialog and re-enables the Exit button.
 */
public void cancelButton_ActionPerformed(java.awt.event.ActionEvent actionEvent) {
	// connEtoM1 disabled Exit before it showed the dialog, so it must be enabled again here or the
	// user could not reopen the dialog.
	getExitJDialog().dispose();
	getExitPushButton().setEnabled(true);
}
/**
 * connEtoC1 to connEtoC4 each wrap one handler so that a Throwable it throws, including one from a
 * null tdsApplication, reaches handleException and is dropped instead of reaching the event
 * thread.
 */
private void connEtoC1(java.awt.event.ActionEvent arg1) {
	try {
		okButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(ActionEvent arg1) {
	try {
		hidePushButton_ActionPerformed(arg1);
	} catch(Throwable exc) {
		handleException(exc);
	}
}
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		restoreScopeSettingsButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC4(java.awt.event.ActionEvent arg1) {
	try {
		cancelButton_ActionPerformed(arg1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Exit is disabled before show because the dialog is modal and show does not return until it
 * closes. Cancel, the window-closing listener or OK then takes over, and the first two enable Exit
 * again.
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		getExitPushButton().setEnabled(false);
		getExitJDialog().show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the BottomJPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getBottomJPanel() {
	// The nested getBottomJPanel calls below return the field assigned just before them, so they
	// do not recurse into another build. In the grid the message spans both columns of row 0, with
	// OK at column 0 and Cancel at column 1 of row 1.
	if (ivjBottomJPanel == null) {
		try {
			ivjBottomJPanel = new javax.swing.JPanel();
			ivjBottomJPanel.setName("BottomJPanel");
			ivjBottomJPanel.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsMessageJLabel = new java.awt.GridBagConstraints();
			constraintsMessageJLabel.gridx = 0; constraintsMessageJLabel.gridy = 0;
			constraintsMessageJLabel.gridwidth = 2;
			constraintsMessageJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			getBottomJPanel().add(getMessageJLabel(), constraintsMessageJLabel);

			java.awt.GridBagConstraints constraintsOkButton = new java.awt.GridBagConstraints();
			constraintsOkButton.gridx = 0; constraintsOkButton.gridy = 1;
			constraintsOkButton.insets = new java.awt.Insets(4, 4, 4, 4);
			getBottomJPanel().add(getOkButton(), constraintsOkButton);

			java.awt.GridBagConstraints constraintsCancelButton = new java.awt.GridBagConstraints();
			constraintsCancelButton.gridx = 1; constraintsCancelButton.gridy = 1;
			constraintsCancelButton.insets = new java.awt.Insets(4, 4, 4, 4);
			getBottomJPanel().add(getCancelButton(), constraintsCancelButton);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjBottomJPanel;
}
/**
 * Return the CancelButton property value.
 * @return TekPushButton
 */
private TekPushButton getCancelButton() {
	if (ivjCancelButton == null) {
		try {
			ivjCancelButton = new TekPushButton();
			ivjCancelButton.setName("CancelButton");
			ivjCancelButton.setText("Cancel");
			// On XVGA the preferred, maximum and minimum sizes are all pinned to 68x45, so
			// GridBagLayout can neither stretch nor squeeze the button.
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjCancelButton.setPreferredSize(new Dimension(68,45));
				ivjCancelButton.setMaximumSize(new Dimension(68,45));
				ivjCancelButton.setMinimumSize(new Dimension(68,45));
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCancelButton;
}
/**
 * Return the ExitJDialog property value.
 * @return javax.swing.JDialog
 */
final javax.swing.JDialog getExitJDialog() {
	// The 31,109 location from setBounds is replaced by setLocationRelativeTo further down, while
	// the 248x171 size stays. That centering is worked out only once, when the dialog is first
	// built.
	if (ivjExitJDialog == null) {
		try {
			ivjExitJDialog = new javax.swing.JDialog();
			ivjExitJDialog.setName("ExitJDialog");
			ivjExitJDialog.setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
			ivjExitJDialog.setResizable(false);
			ivjExitJDialog.setBounds(31, 109, 248, 171);
			ivjExitJDialog.setModal(true);
			ivjExitJDialog.setTitle("Exit");
			getExitJDialog().setContentPane(getJDialogContentPane());
			
			// Closing through the title bar skips Cancel, so this listener repeats Cancel's two
			// steps to keep Exit from staying disabled.
			ivjExitJDialog.addWindowListener(
				new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						getExitJDialog().dispose();
						getExitPushButton().setEnabled(true);
						}
					}
				);
			ivjExitJDialog.setLocationRelativeTo(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExitJDialog;
}
/**
 * Return the ExitPushButton property value.
 * @return TekPushButton
 */
final TekPushButton getExitPushButton() {
	if (ivjExitPushButton == null) {
		try {
			ivjExitPushButton = new TekPushButton();
			ivjExitPushButton.setName("ExitPushButton");
			ivjExitPushButton.setAlignmentY(javax.swing.JComponent.CENTER_ALIGNMENT);
			ivjExitPushButton.setText("Exit");
			// These bounds take effect only because initialize sets a null layout. Exit spans x 6
			// to 51 and Hide x 61 to 106, leaving a 10-pixel gap, and both run from y 10 to 40,
			// inside the 49-pixel-high panel.
			ivjExitPushButton.setBounds(6, 10, 45, 30);
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjExitPushButton.setPreferredSize(new Dimension(58,39));
				ivjExitPushButton.setMaximumSize(new Dimension(58,39));
				ivjExitPushButton.setMinimumSize(new Dimension(58,39));
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExitPushButton;
}
/**
 * Return the HidePushButton property value.
 * @return TekPushButton
 */
private TekPushButton getHidePushButton() {
	if (ivjHidePushButton == null) {
		try {
			ivjHidePushButton = new TekPushButton();
			ivjHidePushButton.setName("HidePushButton");
			ivjHidePushButton.setAlignmentY(javax.swing.JComponent.CENTER_ALIGNMENT);
			ivjHidePushButton.setText("Hide");
			ivjHidePushButton.setBounds(61, 10, 45, 30);
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjHidePushButton.setPreferredSize(new Dimension(58,39));
				ivjHidePushButton.setMaximumSize(new Dimension(58,39));
				ivjHidePushButton.setMinimumSize(new Dimension(58,39));
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHidePushButton;
}
/**
 * Return the JDialogContentPane property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJDialogContentPane() {
	// The etched top panel holds the restore question and its toggle, and the bottom panel holds
	// the exit question with OK and Cancel. Both rows fill with equal weight, so extra dialog
	// space is split between them.
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new javax.swing.JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsTopJPanel = new java.awt.GridBagConstraints();
			constraintsTopJPanel.gridx = 0; constraintsTopJPanel.gridy = 0;
			constraintsTopJPanel.fill = java.awt.GridBagConstraints.BOTH;
			constraintsTopJPanel.weightx = 1.0;
			constraintsTopJPanel.weighty = 1.0;
			constraintsTopJPanel.insets = new java.awt.Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getTopJPanel(), constraintsTopJPanel);

			java.awt.GridBagConstraints constraintsBottomJPanel = new java.awt.GridBagConstraints();
			constraintsBottomJPanel.gridx = 0; constraintsBottomJPanel.gridy = 1;
			constraintsBottomJPanel.fill = java.awt.GridBagConstraints.BOTH;
			constraintsBottomJPanel.weightx = 1.0;
			constraintsBottomJPanel.weighty = 1.0;
			constraintsBottomJPanel.insets = new java.awt.Insets(4, 4, 4, 4);
			getJDialogContentPane().add(getBottomJPanel(), constraintsBottomJPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the MessageJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getMessageJLabel() {
	if (ivjMessageJLabel == null) {
		try {
			ivjMessageJLabel = new javax.swing.JLabel();
			ivjMessageJLabel.setName("MessageJLabel");
			ivjMessageJLabel.setText("Exit the Application?");
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjMessageJLabel.setPreferredSize(new Dimension(135,18));
				ivjMessageJLabel.setMaximumSize(new Dimension(135,18));
				ivjMessageJLabel.setMinimumSize(new Dimension(135,18));
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMessageJLabel;
}
/**
 * Return the OkButton property value.
 * @return TekPushButton
 */
private TekPushButton getOkButton() {
	if (ivjOkButton == null) {
		try {
			ivjOkButton = new TekPushButton();
			ivjOkButton.setName("OkButton");
			ivjOkButton.setText("OK");
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjOkButton.setPreferredSize(new Dimension(68,45));
				ivjOkButton.setMaximumSize(new Dimension(68,45));
				ivjOkButton.setMinimumSize(new Dimension(68,45));
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOkButton;
}
/**
 * Return the RestoreJLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getRestoreJLabel() {
	if (ivjRestoreJLabel == null) {
		try {
			ivjRestoreJLabel = new javax.swing.JLabel();
			ivjRestoreJLabel.setName("RestoreJLabel");
			ivjRestoreJLabel.setText("Restore Scope Settings?");
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjRestoreJLabel.setPreferredSize(new Dimension(157,18));
				ivjRestoreJLabel.setMaximumSize(new Dimension(157,18));
				ivjRestoreJLabel.setMinimumSize(new Dimension(157,18));
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRestoreJLabel;
}
/**
 * Return the RestoreScopeSettingsButton property value.
 * @return TekToggleButton
 */
private TekToggleButton getRestoreScopeSettingsButton() {
	if (ivjRestoreScopeSettingsButton == null) {
		try {
			ivjRestoreScopeSettingsButton = new TekToggleButton();
			ivjRestoreScopeSettingsButton.setName("RestoreScopeSettingsButton");
			// Starts as "No" to match the unselected state;
			// restoreScopeSettingsButton_ActionPerformed keeps the text in step after that.
			ivjRestoreScopeSettingsButton.setText("No");
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjRestoreScopeSettingsButton.setPreferredSize(new Dimension(68,44));
				ivjRestoreScopeSettingsButton.setMaximumSize(new Dimension(68,44));
				ivjRestoreScopeSettingsButton.setMinimumSize(new Dimension(68,44));
			}
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRestoreScopeSettingsButton;
}
/**
 * @return tdsApplication
 */
public tek.apps.dso.TDSApplication getTdsApplication() {
	// Returns null until setTdsApplication has been called.
	return tdsApplication;
}
/**
 * Return the TopJPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getTopJPanel() {
	if (ivjTopJPanel == null) {
		try {
			ivjTopJPanel = new javax.swing.JPanel();
			ivjTopJPanel.setName("TopJPanel");
			ivjTopJPanel.setBorder(new javax.swing.border.EtchedBorder());
			ivjTopJPanel.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsRestoreJLabel = new java.awt.GridBagConstraints();
			constraintsRestoreJLabel.gridx = 0; constraintsRestoreJLabel.gridy = 0;
			constraintsRestoreJLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			getTopJPanel().add(getRestoreJLabel(), constraintsRestoreJLabel);

			java.awt.GridBagConstraints constraintsRestoreScopeSettingsButton = new java.awt.GridBagConstraints();
			constraintsRestoreScopeSettingsButton.gridx = 0; constraintsRestoreScopeSettingsButton.gridy = 1;
			constraintsRestoreScopeSettingsButton.insets = new java.awt.Insets(4, 4, 4, 4);
			getTopJPanel().add(getRestoreScopeSettingsButton(), constraintsRestoreScopeSettingsButton);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTopJPanel;
}
/**
 * Exceptions are silently ignored.
 *
 *@param exception  the exception
 */
private void handleException(Throwable exception) {
}
/**
 * hidePushButton_ActionPerformed.
 *
 *@param actionEvent  the action event
 */
public void hidePushButton_ActionPerformed(ActionEvent actionEvent) {

// Hide or minimize the application
	
	if(ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().getScopeAppWindow().
	   equalsIgnoreCase("MINIMIZED")) {
		// The root pane's parent is cast to IconifiableWindow so its owner frame can be iconified.
		// If the parent is some other type, the ClassCastException is caught and Hide does
		// nothing.
		try {
			((IconifiableWindow)getRootPane().getParent()).getWindowOwner().setState(Frame.ICONIFIED);
		} catch(ClassCastException cce) {}
	}
	else {
		// Reached for any window-state string that is not "MINIMIZED" in some letter case.
		getTdsApplication().hideApplication();
	}

}
/**
 * Method initConnections.
 */
private void initConnections() throws Exception {
	// Calling the getters here also builds the OK, Cancel and toggle buttons, although the dialog
	// that holds them is not built until getExitJDialog is first called.
	getHidePushButton().addActionListener(ivjEventHandler);
	getExitPushButton().addActionListener(ivjEventHandler);
	getOkButton().addActionListener(ivjEventHandler);
	getRestoreScopeSettingsButton().addActionListener(ivjEventHandler);
	getCancelButton().addActionListener(ivjEventHandler);
}
/**
 * initialize.
 */
private void initialize() {
	try {		
		setName("HideExitControlPanel");
		// The null layout makes the setBounds values given in the button getters the real
		// positions. The panel is 112x49, with a maximum height of 106.
		setLayout(null);
		setMaximumSize(new java.awt.Dimension(112, 106));
		setPreferredSize(new java.awt.Dimension(112, 49));
		setSize(112, 49);
		setMinimumSize(new java.awt.Dimension(112, 49));
		// The component name is passed as the constraint, which the null layout ignores.
		add(getExitPushButton(), getExitPushButton().getName());
		if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
		}
		add(getHidePushButton(), getHidePushButton().getName());
		
		initConnections();
		// Runs after both buttons exist. mapToXGA also builds the exit dialog early through
		// getExitJDialog.
		if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
			mapToXGA();
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Set outside the try so the background is applied even when an earlier step threw.
	setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
}
/**
 * main entrypoint - starts the part when it is run as an application
 * @param args - String[]
 */
public static void main(String[] args) {
	// Shows the panel on its own in a frame sized from the panel's current size, which is 112x49
	// unless mapToXGA changed it. No application is set, and closing the frame exits the JVM.
	try {
		UIManager.getLookAndFeel();
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		JFrame frame = new javax.swing.JFrame();
		HideExitControlPanel aHideExitControlPanel;
		aHideExitControlPanel = new tek.util.swing.HideExitControlPanel();
		frame.setContentPane(aHideExitControlPanel);
		frame.setSize(aHideExitControlPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * okButton_ActionPerformed.
 *
 *@param actionEvent  the action event
 */
public void okButton_ActionPerformed(ActionEvent actionEvent) {
	
	// Restore scope settings?
	if (getRestoreScopeSettingsButton().isSelected()) {
		// The recall is tried only when the file separator is a backslash. It then builds the path
		// "C:" + "\\" + "scopeOriginal.set", which gives C:\scopeOriginal.set. With any other
		// separator, selecting Yes has no effect.
		try {
			// Recall TDS setup file
			if (System.getProperty("file.separator").equals("\\")) {
				ScopeProxyRegistry.getRegistry().getSaveRecallSystemProxy().recallSetup("C:" + 
					System.getProperty("file.separator") + "scopeOriginal.set");
			}
		} 
		catch (Exception exception) {
			// Report the failure on the console
			System.err.println ("failed to save TDS setup file: scopeOriginal.set");
		}
	}
	
	// Runs whether or not the recall succeeded, because a failed recall is only printed to
	// standard error.
	getExitJDialog().dispose();
	getTdsApplication().terminateApplication();
	
}
/**
 * restoreScopeSettingsButton_ActionPerformed.
 *
 *@param actionEvent  the action event
 */
public void restoreScopeSettingsButton_ActionPerformed(ActionEvent actionEvent) {
		
	// Selected shows "Yes" and unselected shows "No", so the label always reports what OK will do.
	getRestoreScopeSettingsButton().setText(getRestoreScopeSettingsButton().isSelected() ? 
		"Yes" : "No");
	
}
/**
 * Enables or disables the panel and all of its components.
 *
 *@param flag  the new enabled state
 */
public void setEnabled(boolean flag) {
	// Walks only the panel's direct children, which are Exit and Hide when the no-argument
	// constructor built the panel. Components inside the exit dialog are not changed.
	super.setEnabled(flag);
	Component [] components = getComponents();
	for(int i = 0; i < components.length;i++) {
		components[i].setEnabled(flag);
	}
	
}
/**
 *@param newTdsApplication  the new application
 */
public void setTdsApplication(tek.apps.dso.TDSApplication newTdsApplication) {
	tdsApplication = newTdsApplication;
}
/**
 * mapToXGA.
 */
private void mapToXGA() {
	// The numbers are the same VGA values used in initialize and in the Exit and Hide getters, so
	// a change there must be repeated here. The dialog is the exception: here its origin is given
	// as 250,400, not the 31,109 used in getExitJDialog.
	DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
	mapper.mapPreferredSizeVGAToXGA(this,112,49);
	mapper.mapMaximumSizeVGAToXGA(this,112,106);
	mapper.mapMinimumSizeVGAToXGA(this,112,49);
	mapper.mapSizeVGAToXGA(this,112,49);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getExitJDialog(),250,400,248,171);
	mapper.mapPreferredSizeVGAToModifiedXGA(getOkButton(),60,30);
	mapper.mapPreferredSizeVGAToModifiedXGA(getCancelButton(),60,30);
	mapper.mapPreferredSizeVGAToModifiedXGA(getRestoreScopeSettingsButton(),60,30);
	mapper.mapPreferredSizeVGAToModifiedXGA(getMessageJLabel(),100,30);
	mapper.mapPreferredSizeVGAToModifiedXGA(getRestoreJLabel(),100,30);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getExitPushButton(),6,10,45,30);
	mapper.mapBoundsVGAToRescalledModifiedXGA(getHidePushButton(),61,10,45,30);
}
}
