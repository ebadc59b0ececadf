/*
 * Lets the user pick a CSV log file and switch a ResultLogger on and off from a small
 * absolute-layout Swing panel. Each child component is built lazily by its getter, and initialize
 * adds them all and wires their listeners. Browse opens a file chooser in a separate frame and
 * records the directory and base name. The On button re-reads the text field and pushes directory
 * and name to the logger before forwarding the state command. setResultLogger swaps loggers and
 * brings the fields, text and enabled state into line with the new one.
 */
package tek.util.swing;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import tek.swing.support.ExampleFileFilter;

public class DataLoggingControlPanel extends JPanel {
	private JTextField ivjLogFilenameTextField = null;
	private StatePanel ivjStatePanel = null;
	private JButton ivjBrowsePushButton = null;
	private JButton ivjClearLogPushButton = null;
	/**
	 * Attached only to the Browse button in initConnections; the Clear and state buttons get their
	 * own listeners in initialize.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JPanel ivjFileChooserContentPane = null;
	private javax.swing.JFrame ivjFileChooserFrame = null;
	private javax.swing.JFileChooser ivjLogFileChooser = null;
	private javax.swing.JLabel ivjLogFilenameLabel = null;
	final String fileSeparator = System.getProperty("file.separator");

	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Any event source other than the Browse button is ignored.
			if (e.getSource() == DataLoggingControlPanel.this.getBrowsePushButton())
				DataLoggingControlPanel.this.connEtoM1(e);
		}
	}

	class StateButtonProcessor implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			try {
				// The command is matched case-insensitively. On "On", the text field is parsed
				// again first, so a path typed by hand rather than browsed is what reaches the
				// logger. Every command, including "Off", is then forwarded as the new state.
				if (e.getActionCommand().equalsIgnoreCase("On")) {
					getFileFromTextField();

					if (getResultLogger() != null) {
						getResultLogger().setDirectory(getChosenDir());
						getResultLogger().setDestinationName(getSimpleFilename());
					}
				}

				if (getResultLogger() != null) {
					getResultLogger().setState(e.getActionCommand());
				}

			} catch (Exception Ex) {}
		}
	}

	public class ClearLogButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if (getResultLogger() != null) {
				getResultLogger().resetLogging();
			}
		}
	}

	/**
	 * A default logger exists from construction, so the null checks in the listeners only matter
	 * after setResultLogger(null).
	 */
	private tek.util.ResultLogger fieldResultLogger = new tek.util.ResultLogger();
	/**
	 * Ends with a separator when set from the text field, but not when set from the chooser.
	 */
	private String chosenDir;
	/**
	 * Held without its ".csv" extension, because setSimpleFilename strips it.
	 */
	private String simpleFilename;

	public DataLoggingControlPanel() {
		super();
		initialize();
	}

	/**
	 * Unlike the no-argument constructor, this one and the two below never call initialize, so the
	 * panel has no children and no listeners.
	 */
	public DataLoggingControlPanel(java.awt.LayoutManager layout) {
		super(layout);
	}

	public DataLoggingControlPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public DataLoggingControlPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * Returns the chooser's option code. Only an approved selection changes the stored directory,
	 * name and text; cancelling leaves them as they were.
	 */
	private int connEtoM1(ActionEvent arg1) {
		int connEtoM1Result = 0;
		try {
			connEtoM1Result = getLogFileChooser().showOpenDialog(getFileChooserFrame());
			if (connEtoM1Result == JFileChooser.APPROVE_OPTION) {
				// Choosing /data/run1.csv gives chosenDir "/data" (no trailing separator),
				// simpleFilename "run1" and text "/data/run1.csv".
				setChosenDir(getLogFileChooser().getSelectedFile().getParent());
				setSimpleFilename(getLogFileChooser().getSelectedFile().getName());
				getLogFilenameTextField().setText(getLogFileChooser().getSelectedFile().getAbsolutePath());
			}
		} catch (java.lang.Throwable ivjExc) {
			// Each builder below catches any Throwable and routes it to handleException.
			handleException(ivjExc);
		}
		return connEtoM1Result;
	}

	private javax.swing.JButton getBrowsePushButton() {
		// Built once; later calls return the same button.
		if (ivjBrowsePushButton == null) {
			try {
				ivjBrowsePushButton = new javax.swing.JButton();
				ivjBrowsePushButton.setName("BrowsePushButton");
				ivjBrowsePushButton.setText("Browse...");
				// Absolute pixel bounds take effect only because initialize sets a null layout.
				ivjBrowsePushButton.setBounds(289, 65, 87, 21);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjBrowsePushButton;
	}

	public String getChosenDir() {
		return chosenDir;
	}

	private javax.swing.JButton getClearLogPushButton() {
		if (ivjClearLogPushButton == null) {
			try {
				ivjClearLogPushButton = new javax.swing.JButton();
				ivjClearLogPushButton.setName("ClearLogPushButton");
				ivjClearLogPushButton.setText("Clear Log");
				ivjClearLogPushButton.setBounds(191, 106, 113, 21);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjClearLogPushButton;
	}

	private javax.swing.JPanel getFileChooserContentPane() {
		if (ivjFileChooserContentPane == null) {
			try {
				ivjFileChooserContentPane = new javax.swing.JPanel();
				ivjFileChooserContentPane.setName("FileChooserContentPane");
				ivjFileChooserContentPane.setLayout(null);
				// The recursive getter call returns the field already assigned above, so no second
				// pane is built.
				getFileChooserContentPane().add(getLogFileChooser(), getLogFileChooser().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileChooserContentPane;
	}

	private javax.swing.JFrame getFileChooserFrame() {
		if (ivjFileChooserFrame == null) {
			try {
				ivjFileChooserFrame = new javax.swing.JFrame();
				ivjFileChooserFrame.setName("FileChooserFrame");
				ivjFileChooserFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
				ivjFileChooserFrame.setTitle("Select Log Filename");
				ivjFileChooserFrame.setBounds(485, 120, 518, 220);
				ivjFileChooserFrame.setResizable(false);
				// Likewise returns the frame just assigned rather than building another.
				getFileChooserFrame().setContentPane(getFileChooserContentPane());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFileChooserFrame;
	}

	private void getFileFromTextField() {
		// On Windows, "C:\logs\run1.csv" gives chosenDir "C:\logs\" and simpleFilename "run1". A
		// bare "run1" has no parent, so chosenDir becomes "".
		java.io.File selectedFile = new java.io.File(getLogFilenameTextField().getText());
		String parent = selectedFile.getParent();
		setChosenDir(parent == null ? "" : parent + fileSeparator);
		setSimpleFilename(selectedFile.getName());
	}

	private javax.swing.JFileChooser getLogFileChooser() {
		if (ivjLogFileChooser == null) {
			try {
				ivjLogFileChooser = new javax.swing.JFileChooser();
				/* Name the component... */
				ivjLogFileChooser.setName("LogFileChooser");
				ivjLogFileChooser.setBounds(7, 8, 500, 200);
				// The chooser opens in the JVM's working directory.
				ivjLogFileChooser.setCurrentDirectory(new java.io.File(System.getProperty("user.dir")));
				ivjLogFileChooser.setFileFilter(new ExampleFileFilter("csv"));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLogFileChooser;
	}

	private javax.swing.JLabel getLogFilenameLabel() {
		if (ivjLogFilenameLabel == null) {
			try {
				ivjLogFilenameLabel = new javax.swing.JLabel();
				ivjLogFilenameLabel.setName("LogFilenameLabel");
				ivjLogFilenameLabel.setText("Log Filename:");
				ivjLogFilenameLabel.setBounds(140, 43, 100, 17);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLogFilenameLabel;
	}

	private JTextField getLogFilenameTextField() {
		if (ivjLogFilenameTextField == null) {
			try {
				ivjLogFilenameTextField = new javax.swing.JTextField();
				ivjLogFilenameTextField.setName("LogFilenameTextField");
				ivjLogFilenameTextField.setBounds(140, 65, 142, 21);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLogFilenameTextField;
	}

	public tek.util.ResultLogger getResultLogger() {
		return fieldResultLogger;
	}

	public String getSimpleFilename() {
		return simpleFilename;
	}

	private StatePanel getStatePanel() {
		if (ivjStatePanel == null) {
			try {
				ivjStatePanel = new StatePanel();
				ivjStatePanel.setName("StatePanel");
				ivjStatePanel.setBounds(17, 31, 97, 115);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjStatePanel;
	}

	private void handleException(Throwable exception) {
		// exceptions are silently ignored
	}

	private void initConnections() throws Exception {
		getBrowsePushButton().addActionListener(ivjEventHandler);
	}

	private void initialize() {
		try {
			setName("DataLoggingControlPanel");
			setLayout(null);
			setSize(389, 179);
			// Each component's name doubles as its add constraint.
			add(getStatePanel(), getStatePanel().getName());
			add(getBrowsePushButton(), getBrowsePushButton().getName());
			add(getClearLogPushButton(), getClearLogPushButton().getName());
			add(getLogFilenameTextField(), getLogFilenameTextField().getName());
			add(getLogFilenameLabel(), getLogFilenameLabel().getName());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// This wiring runs after the try, so it still happens even if an earlier step threw.
		ClearLogButtonListener clearLogListener = new ClearLogButtonListener();
		getClearLogPushButton().addActionListener(clearLogListener);

		StateButtonProcessor stateActionListener = new StateButtonProcessor();
		// One listener serves both On and Off buttons and tells them apart by action command.
		getStatePanel().getOnButton().addActionListener(stateActionListener);
		getStatePanel().getOffButton().addActionListener(stateActionListener);
	}

	public static void main(String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			DataLoggingControlPanel aDataLoggingControlPanel;
			aDataLoggingControlPanel = new DataLoggingControlPanel();
			frame.setContentPane(aDataLoggingControlPanel);
			// The frame takes the 389x179 size set in initialize; closing the window exits the
			// JVM.
			frame.setSize(aDataLoggingControlPanel.getSize());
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

	public void setChosenDir(String newChosenDir) {
		chosenDir = newChosenDir;
	}

	/**
	 * Overrides JComponent.setEnabled(). Sets the enabled state of this
	 * control and of the components directly contained in it.
	 * @param flag boolean
	 */
	public void setEnabled(boolean flag) {
		super.setEnabled(flag);
		// Only direct children are enabled or disabled; anything nested inside StatePanel follows
		// only what StatePanel's own setEnabled does.
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++) {
			components[i].setEnabled(flag);
		}
	}

	public void setResultLogger(tek.util.ResultLogger resultLogger) {
		// The children are captured first so they can all be enabled or disabled at the end.
		Component[] allComponents = getComponents();
		boolean valid = (resultLogger != null);
		// The outgoing logger is switched off before it is replaced.
		if (fieldResultLogger != null)
			fieldResultLogger.setState("Off");
		fieldResultLogger = resultLogger;
		if (valid) {
			setChosenDir(resultLogger.getDirectory());
			// ".csv" is appended and then stripped again by setSimpleFilename, so a destination
			// "run1" is stored as "run1".
			setSimpleFilename(resultLogger.getDestinationName() + ".csv");
			// The new logger takes its state from the On button's current selection.
			fieldResultLogger.setState(getStatePanel().getOnButton().isSelected() ? "On" : "Off");
		} else {
			setChosenDir("");
			setSimpleFilename("");
			// With no logger, the panel shows Off and every child is disabled below.
			getStatePanel().getOffButton().setSelected(true);
		}
		for (int i = 0; i < allComponents.length; i++) {
			allComponents[i].setEnabled(valid);
		}
		// With directory "/data/" and name "run1", the field shows "/data/run1", without the
		// extension.
		getLogFilenameTextField().setText(getChosenDir() + getSimpleFilename());
	}

	public void setSimpleFilename(String newSimpleFilename) {
		// Truncates at the first ".csv": "run1.csv" becomes "run1" and "a.csv.bak" becomes "a". A
		// name starting with ".csv" has index 0 and is kept whole. A null argument throws
		// NullPointerException.
		int index = newSimpleFilename.indexOf(".csv");
		if (index > 0)
			simpleFilename = newSimpleFilename.substring(0, index);
		else
			simpleFilename = newSimpleFilename;
	}
}
