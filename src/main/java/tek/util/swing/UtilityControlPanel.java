/*
 * Provides a fixed-layout panel of five buttons. Three save, recall and factory-recall setups
 * through the shared SaveRecallDispatcher, one exits after confirmation, and one opens a test
 * keypad popup. Buttons are built by caching getters and placed at absolute bounds because the
 * layout is null. initialize adds them, routes the keypad button through IvjEventHandler and
 * attaches a dedicated inner listener to each of the other four. Every dialog is parented on the
 * exit button's parent, which is this panel once initialize has added the button.
 */
package tek.util.swing;

import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tek.util.SaveRecallDispatcher;

/**
 * Panel with buttons to save and recall setups, exit the application
 * and test the keypad.
 */
public class UtilityControlPanel extends JPanel {
	class ExitAppButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				// Asks for confirmation; only an explicit Yes reaches the exit, so No or closing
				// the dialog returns with the application still running.
				int reply = JOptionPane.showConfirmDialog(getExitAppButton().getParent(),
					"Are you sure that you want to exit the applcation?",
					"Exit Appllication?",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.QUESTION_MESSAGE);
				if (reply != JOptionPane.YES_OPTION) {return ;} 
				// System.exit ends the whole JVM, not just this panel; any exception raised while
				// asking is swallowed by the catch below.
				System.exit(0);
			} catch (Exception e1) {
			}
		}
	}
	class SaveSetupButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			// The dispatcher call runs first, so the message appears only if saveState returns
			// without throwing.
			SaveRecallDispatcher.getDispatcher().saveState();
			// With DEFAULT_OPTION this confirm dialog acts as a plain message box with an OK
			// button, and its reply is ignored.
			JOptionPane.showConfirmDialog(getExitAppButton().getParent(),
				"The setup has been successfully saved.",
				"Setup Saved",
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE);
		}
	}
	class RecallSetupButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			// As with saving, the message follows the dispatcher call and shows only when
			// recallState returns normally.
			SaveRecallDispatcher.getDispatcher().recallState();
			JOptionPane.showConfirmDialog(getExitAppButton().getParent(),
				"The setup has been successfully recalled.",
				"Setup Recalled",
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE);
		}
	}
	class RecallFactorySetupButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {

			// Restores through recallDefaultState instead of recallState; the message follows the
			// same pattern as the other recall.
			SaveRecallDispatcher.getDispatcher().recallDefaultState();
			JOptionPane.showConfirmDialog(getExitAppButton().getParent(),
				"The factory setup has been successfully recalled.",
				"Factory Setup Recalled",
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.INFORMATION_MESSAGE);
		}
	}
	private JButton ivjExitAppButton = null;
	/**
	 * Dispatches by event source; it is registered only on the keypad button, so the check matches
	 * that button alone.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == UtilityControlPanel.this.getTestKeypadButton()) 
				connEtoM1(e);
		};
	};
	/**
	 * Created during field initialization, before the constructor runs initialize, so
	 * initConnections can register it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * The popup is built on first use and reused for every later click.
	 */
	private KeypadPopup ivjTestKeypad = null;
	private JButton ivjTestKeypadButton = null;
	private JButton ivjRecallFactorySetupButton = null;
	private JButton ivjRecallSetupButton = null;
	private JButton ivjSaveSetupButton = null;
public UtilityControlPanel() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public UtilityControlPanel(LayoutManager layout) {
	// Does not call initialize, so no buttons or listeners are set up.
	super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public UtilityControlPanel(LayoutManager layout, boolean isDoubleBuffered) {
	// Also skips initialize, leaving the panel empty.
	super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public UtilityControlPanel(boolean isDoubleBuffered) {
	// Also skips initialize, leaving the panel empty.
	super(isDoubleBuffered);
}
/**
 * Shows the test keypad.
 */
private void connEtoM1(java.awt.event.ActionEvent arg1) {
	try {
		// Shows the cached popup; DISPOSE_ON_CLOSE releases its window when it is closed, and the
		// next click shows the same instance again.
		getTestKeypad().show();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the ExitAppButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getExitAppButton() {
	if (ivjExitAppButton == null) {
		try {
			ivjExitAppButton = new javax.swing.JButton();
			ivjExitAppButton.setName("ExitAppButton");
			ivjExitAppButton.setText("Exit Application");
			// Absolute bounds take effect only because initialize sets a null layout; buttons at x
			// 17 form the left column and those at x 213 or 214 form the right.
			ivjExitAppButton.setBounds(17, 58, 151, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjExitAppButton;
}
/**
 * Return the RecallFactorySetupButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getRecallFactorySetupButton() {
	if (ivjRecallFactorySetupButton == null) {
		try {
			ivjRecallFactorySetupButton = new javax.swing.JButton();
			ivjRecallFactorySetupButton.setName("RecallFactorySetupButton");
			ivjRecallFactorySetupButton.setText("Recall Factory Setup");
			ivjRecallFactorySetupButton.setBounds(213, 99, 151, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRecallFactorySetupButton;
}
/**
 * Return the RecallSetupButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getRecallSetupButton() {
	if (ivjRecallSetupButton == null) {
		try {
			ivjRecallSetupButton = new javax.swing.JButton();
			ivjRecallSetupButton.setName("RecallSetupButton");
			ivjRecallSetupButton.setText("Recall Setup");
			ivjRecallSetupButton.setBounds(213, 58, 151, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRecallSetupButton;
}
/**
 * Return the SaveSetupButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getSaveSetupButton() {
	if (ivjSaveSetupButton == null) {
		try {
			ivjSaveSetupButton = new javax.swing.JButton();
			ivjSaveSetupButton.setName("SaveSetupButton");
			ivjSaveSetupButton.setText("Save Setup");
			ivjSaveSetupButton.setBounds(214, 22, 151, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjSaveSetupButton;
}
/**
 * Return the TestKeypad property value.
 * @return tek.util.swing.KeypadPopup
 */
private KeypadPopup getTestKeypad() {
	if (ivjTestKeypad == null) {
		try {
			ivjTestKeypad = new KeypadPopup();
			ivjTestKeypad.setName("TestKeypad");
			ivjTestKeypad.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTestKeypad;
}
/**
 * Return the TestKeypadButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getTestKeypadButton() {
	if (ivjTestKeypadButton == null) {
		try {
			ivjTestKeypadButton = new javax.swing.JButton();
			ivjTestKeypadButton.setName("TestKeypadButton");
			ivjTestKeypadButton.setText("Test Keypad");
			ivjTestKeypadButton.setBounds(17, 99, 148, 27);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTestKeypadButton;
}
/**
 * Exceptions raised while building the panel are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 */
private void initConnections() throws java.lang.Exception {
	getTestKeypadButton().addActionListener(ivjEventHandler);
}
/**
 * Initializes the class.
 */
private void initialize() {
	try {
		setName("UtilityControlPanel");
		// With a null layout each button's setBounds fixes its position; the 394-pixel width fits
		// the right column, since 214 + 151 = 365.
		setLayout(null);
		setSize(394, 144);
		add(getSaveSetupButton(), getSaveSetupButton().getName());
		add(getExitAppButton(), getExitAppButton().getName());
		add(getRecallFactorySetupButton(), getRecallFactorySetupButton().getName());
		add(getRecallSetupButton(), getRecallSetupButton().getName());
		add(getTestKeypadButton(), getTestKeypadButton().getName());
		// Runs last in the try, so if any add above throws, the keypad button gets no handler.
		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	{
		// These registrations sit outside the try, so the four buttons still get their listeners
		// even if the layout steps fail.
		ExitAppButtonListener exitAppListener = new ExitAppButtonListener();
		getExitAppButton().addActionListener(exitAppListener);
	}
	{
		SaveSetupButtonListener saveSetupListener = new SaveSetupButtonListener();
		getSaveSetupButton().addActionListener(saveSetupListener);
	}
	{
		RecallSetupButtonListener recallSetupListener = new RecallSetupButtonListener();
		getRecallSetupButton().addActionListener(recallSetupListener);
	}
	{
		RecallFactorySetupButtonListener recallFactorySetupListener = new RecallFactorySetupButtonListener();
		getRecallFactorySetupButton().addActionListener(recallFactorySetupListener);
	}
	
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// Previews the panel in a frame sized to it; closing the frame exits the JVM.
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UtilityControlPanel aUtilityControlPanel;
		aUtilityControlPanel = new tek.util.swing.UtilityControlPanel();
		frame.setContentPane(aUtilityControlPanel);
		frame.setSize(aUtilityControlPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
}
