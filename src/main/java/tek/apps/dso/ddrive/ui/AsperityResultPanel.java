/*
 * Shows the asperity test results: the current sector, the total asperity count and a scrolling
 * list of the asperities found. The no-argument constructor runs initialize, which places a label
 * grid above a scrolling text area, then binds the panel to the Asperity algorithm from the
 * registry and resets the display. Each component is built lazily by its getter on first use and
 * cached in its field. updateResults reads the bound model and either fills the labels and list or
 * resets the panel, stops sector sequencing and warns the user. On an XVGA display, fixed sizes
 * are replaced with larger values throughout.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Asperity;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekJTextArea;

/** This panel extends DiskDriveAlgorithmResultPanel to display the
	results of the asperityTest.  This class can also be used as
	the main panel for an application. */
	
public class AsperityResultPanel 
	extends DiskDriveAlgorithmResultPanel {
	/**
	 * Each component field stays null until its getter first runs, and from then on the getter
	 * returns that one instance.
	 */
	private javax.swing.JLabel ivjCurrentSectorLabel = null;
	private javax.swing.JLabel ivjCurrentSectorValLabel = null;
	private JPanel ivjJPanel1 = null;
	private javax.swing.JPanel ivjJPanel2 = null;
	private javax.swing.JLabel ivjTotalAsperitiesLabel = null;
	private JLabel ivjTotalAsperitiesValLabel = null;
	private tek.swing.support.TekJTextArea ivjAsperityTextArea = null;
	private javax.swing.JScrollPane ivjJScrollPane1 = null;

/**
 * Only this constructor calls initialize, so the other three leave the panel with no child
 * components and no model.
 */
public AsperityResultPanel() {
	super();
	initialize();
}

public AsperityResultPanel(LayoutManager aLayout) {
	super(aLayout);
}

public AsperityResultPanel(LayoutManager aLayout, boolean isDoubleBuffered) {
	super(aLayout, isDoubleBuffered);
}

public AsperityResultPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}

/**
 * Resets the display to an empty state for the current sector. It reads isLimitTestOn from the
 * model, so setupModel must already have bound one.
 */
public void clearResults() {
      currentSectorValLabelSetText(getSectorNumber());
	  totalAsperitiesValLabelSetText("0");
	  getAsperityTextArea().setText("");
      setLimitTestEnabled(getModelObject().isLimitTestOn());
	  updateLowerLimit();
	  updateUpperLimit();
}

/**  Set a String to put in the the Current Sector Label */

public void currentSectorValLabelSetText(String aString) {
	getCurrentSectorValLabel().setText(aString);
}

/**
 * The text area is read-only, so only updateResults and clearResults change its text.
 */
private TekJTextArea getAsperityTextArea() {
	if (ivjAsperityTextArea == null) {
		// Any Throwable from these getters goes to handleException, which ignores it, so the
		// getter returns whatever the field holds at that point.
		try {
			ivjAsperityTextArea = new tek.swing.support.TekJTextArea();
			ivjAsperityTextArea.setName("AsperityTextArea");
			ivjAsperityTextArea.setBounds(0, 0, 248, 95);
			ivjAsperityTextArea.setEditable(false);
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAsperityTextArea;
}

private javax.swing.JLabel getCurrentSectorLabel() {
	if (ivjCurrentSectorLabel == null) {
		try {
			ivjCurrentSectorLabel = new javax.swing.JLabel();
			ivjCurrentSectorLabel.setName("CurrentSectorLabel");
			ivjCurrentSectorLabel.setAlignmentX(1.0F);
			ivjCurrentSectorLabel.setText("Current Sector:");
			// On an XVGA display, preferred, minimum and maximum size are fixed at one value, so
			// this label cannot grow or shrink.
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				ivjCurrentSectorLabel.setPreferredSize(new Dimension(100,15));
				ivjCurrentSectorLabel.setMaximumSize(new Dimension(100,15));
				ivjCurrentSectorLabel.setMinimumSize(new Dimension(100,15));
			}
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCurrentSectorLabel;
}

private JLabel getCurrentSectorValLabel() {
	if (ivjCurrentSectorValLabel == null) {
		try {
			ivjCurrentSectorValLabel = new JLabel();
			ivjCurrentSectorValLabel.setName("CurrentSectorValLabel");
			ivjCurrentSectorValLabel.setText("0");
            // The value labels can stretch from 40 to 180 pixels wide, preferring 80, and the XVGA
            // branch below replaces all three sizes.
            ivjCurrentSectorValLabel.setMaximumSize(new java.awt.Dimension(180,15));
			ivjCurrentSectorValLabel.setForeground(Color.yellow);
			ivjCurrentSectorValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjCurrentSectorValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				ivjCurrentSectorValLabel.setPreferredSize(new Dimension(104,19));
				ivjCurrentSectorValLabel.setMaximumSize(new Dimension(234,19));
				ivjCurrentSectorValLabel.setMinimumSize(new Dimension(52,19));
			}
        }
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCurrentSectorValLabel;
}

/**
 * Lays out a two-by-two grid with captions in column 0, aligned right, and values in column 1,
 * aligned left. The 0.4 and 0.6 weights on row 0 split extra width between the two columns.
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(new GridBagLayout());

			java.awt.GridBagConstraints constraintsCurrentSectorLabel = new java.awt.GridBagConstraints();
			constraintsCurrentSectorLabel.gridx = 0; constraintsCurrentSectorLabel.gridy = 0;
			constraintsCurrentSectorLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintsCurrentSectorLabel.weightx = 0.4;
			constraintsCurrentSectorLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			// The call to getJPanel1 inside its own getter returns at once because the field was
			// assigned above. The same holds in getJPanel2 and getJScrollPane1.
			getJPanel1().add(getCurrentSectorLabel(), constraintsCurrentSectorLabel);

			java.awt.GridBagConstraints constraintsTotalAsperitiesLabel = new java.awt.GridBagConstraints();
			constraintsTotalAsperitiesLabel.gridx = 0; constraintsTotalAsperitiesLabel.gridy = 1;
			constraintsTotalAsperitiesLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintsTotalAsperitiesLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getTotalAsperitiesLabel(), constraintsTotalAsperitiesLabel);

			java.awt.GridBagConstraints constraintsCurrentSectorValLabel = new java.awt.GridBagConstraints();
			constraintsCurrentSectorValLabel.gridx = 1; constraintsCurrentSectorValLabel.gridy = 0;
			constraintsCurrentSectorValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsCurrentSectorValLabel.weightx = 0.6;
			constraintsCurrentSectorValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getCurrentSectorValLabel(), constraintsCurrentSectorValLabel);
			
			java.awt.GridBagConstraints constraintsTotalAsperitiesValLabel = new java.awt.GridBagConstraints();
			constraintsTotalAsperitiesValLabel.gridx = 1; constraintsTotalAsperitiesValLabel.gridy = 1;
			constraintsTotalAsperitiesValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTotalAsperitiesValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getTotalAsperitiesValLabel(), constraintsTotalAsperitiesValLabel);
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}

/**
 * The scroll pane fills this panel with 4-pixel insets on every side.
 */
private javax.swing.JPanel getJPanel2() {
	if (ivjJPanel2 == null) {
		try {
			ivjJPanel2 = new javax.swing.JPanel();
			ivjJPanel2.setName("JPanel2");
			ivjJPanel2.setPreferredSize(new java.awt.Dimension(252, 100));
			ivjJPanel2.setLayout(new java.awt.GridBagLayout());
			ivjJPanel2.setMinimumSize(new java.awt.Dimension(252, 100));
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				ivjJPanel2.setPreferredSize(new Dimension(403,130));
				ivjJPanel2.setMinimumSize(new Dimension(403,130));
			}
			java.awt.GridBagConstraints constraintsJScrollPane1 = new java.awt.GridBagConstraints();
			constraintsJScrollPane1.gridx = 0; constraintsJScrollPane1.gridy = 0;
			constraintsJScrollPane1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJScrollPane1.weightx = 1.0;
			constraintsJScrollPane1.weighty = 1.0;
			constraintsJScrollPane1.insets = new java.awt.Insets(4, 4, 4, 4);
			getJPanel2().add(getJScrollPane1(), constraintsJScrollPane1);
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel2;
}

/**
 * The text area becomes the viewport view, so long asperity lists scroll instead of resizing the
 * panel.
 */
private javax.swing.JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new javax.swing.JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				// On an XVGA display, both scroll bars are made 25 pixels thick.
				ivjJScrollPane1.getHorizontalScrollBar().setPreferredSize(new Dimension(25, 25));
				ivjJScrollPane1.getVerticalScrollBar().setPreferredSize(new Dimension(25, 25));
			}	
            getJScrollPane1().setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            getJScrollPane1().setViewportView(getAsperityTextArea());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}

private javax.swing.JLabel getTotalAsperitiesLabel() {
	if (ivjTotalAsperitiesLabel == null) {
		try {
			ivjTotalAsperitiesLabel = new javax.swing.JLabel();
			ivjTotalAsperitiesLabel.setName("TotalAsperitiesLabel");
			ivjTotalAsperitiesLabel.setAlignmentX(1.0F);
			ivjTotalAsperitiesLabel.setText("Total Asperities:");
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				ivjTotalAsperitiesLabel.setPreferredSize(new Dimension(107,15));
				ivjTotalAsperitiesLabel.setMaximumSize(new Dimension(107,15));
				ivjTotalAsperitiesLabel.setMinimumSize(new Dimension(107,15));
			}
		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTotalAsperitiesLabel;
}

private JLabel getTotalAsperitiesValLabel() {
	if (ivjTotalAsperitiesValLabel == null) {
		try {
			ivjTotalAsperitiesValLabel = new JLabel();
			ivjTotalAsperitiesValLabel.setName("TotalAsperitiesValLabel");
			ivjTotalAsperitiesValLabel.setText("0");
            ivjTotalAsperitiesValLabel.setMaximumSize(new java.awt.Dimension(180,15));
			ivjTotalAsperitiesValLabel.setForeground(Color.yellow);
			ivjTotalAsperitiesValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjTotalAsperitiesValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				ivjTotalAsperitiesValLabel.setPreferredSize(new Dimension(104,19));
				ivjTotalAsperitiesValLabel.setMaximumSize(new Dimension(234,19));
				ivjTotalAsperitiesValLabel.setMinimumSize(new Dimension(52,19));
			}

		}
		catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTotalAsperitiesValLabel;
}

/**
 * Receives every exception caught in this class except those in main, and does nothing with it.
 */
private void handleException(Throwable exception) {}

/**
 * Sets the panel to 300 by 200, or 480 by 260 on an XVGA display. It adds the label grid in row 0
 * with weighty 0.1 and the list in row 1 with weighty 1.0, so most extra height goes to the list.
 */
private void initialize() {
	try {
		setName("AsperityResultPanel");
		setSize(300, 200);
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
		{
			setSize(480, 260);
		}
		java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
		constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 0;
		constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
		constraintsJPanel1.weightx = 1.0;
		constraintsJPanel1.weighty = 0.1;
		constraintsJPanel1.insets = new java.awt.Insets(4, 0, 4, 0);
		add(getJPanel1(), constraintsJPanel1);

		java.awt.GridBagConstraints constraintsJPanel2 = new java.awt.GridBagConstraints();
		constraintsJPanel2.gridx = 0; constraintsJPanel2.gridy = 1;
		constraintsJPanel2.fill = java.awt.GridBagConstraints.BOTH;
		constraintsJPanel2.weightx = 1.0;
		constraintsJPanel2.weighty = 1.0;
		constraintsJPanel2.insets = new java.awt.Insets(4, 0, 4, 0);
		add(getJPanel2(), constraintsJPanel2);
	}
	catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	// setupModel must run before clearResults, because clearResults reads the model.
	setTitle("ASPERITY TEST");
	setupModel();
	clearResults();
}

/**
 * Runs the panel alone in a frame sized to the panel, and the program exits when the window
 * closes.
 */
public static void main(java.lang.String[] args) {
	try {
		/* Create a JFrame in which this panel will live */
		javax.swing.JFrame frame = new javax.swing.JFrame();
		AsperityResultPanel aAsperityResultPanel;
		aAsperityResultPanel = new AsperityResultPanel();
		frame.setContentPane(aAsperityResultPanel);
		frame.setSize(aAsperityResultPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	}
	catch (Throwable exception) {
		System.err.println("Exception occurred in main() of tek.apps.dso.ddrive.ui.DiskDriveAlgorithmResultPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Comment:  If this panel is switched from another panel of the same type,
 * the model for the panel must be updated.
 */

protected void setupModel() {
		// The algorithm named "Asperity" is cast to Asperity. If the measurement returns another
		// algorithm type under that name, the cast throws ClassCastException.
		DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
		// Set up the model
		DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
		Asperity aMeasAlgorithm = (Asperity)aMeas.getAlgorithmNamed("Asperity");
		setModelObject(aMeasAlgorithm);
		// This panel is registered as a property change listener on the model.
		getModelObject().addPropertyChangeListener(this);
}

/**  Set a String to put in the Total Asperities Label */
public void totalAsperitiesValLabelSetText(String aString) {
	getTotalAsperitiesValLabel().setText(aString);
}

/** Fill in the labels with calculated results.  This method may
	be overriden by subclasses to add further results processing.  
	In this case, the subclass should call super.updateResults() at 
	the top of this method to perform the basic processing (not needed for
	adding display-only controls). */	
	
public void updateResults() {
	// A count of -1 or less takes the else branch, and any count of 0 or more counts as a valid
	// result.
	Asperity model = (Asperity) getModelObject();
	if (-1 < model.getEventsCount()) {
		currentSectorValLabelSetText
			(String.valueOf(getSectorNumber()));
		totalAsperitiesValLabelSetText
			(String.valueOf((int) (model.getValue())));
			String asperityString = "";
			String anAsperityResult = "";
			int strIndex = 0;
			// Each entry is kept from its first "S" onward, with spaces trimmed, one per line. For
			// example, "  12 Sector 5 " has "S" at index 5 and yields "Sector 5". Null entries are
			// skipped, as are entries with no "S" or whose "S" is the first character.
			String asperityArray[] = model.getAsperityList();
			for (int n = 0; n < asperityArray.length; n++) {
				anAsperityResult = asperityArray[n];
                if(anAsperityResult != null)
                {
                    strIndex = anAsperityResult.indexOf("S");
                    if(strIndex > 0)
                    {
                        anAsperityResult =
                        anAsperityResult.substring(anAsperityResult.indexOf("S")).trim();
                        asperityString =
                        asperityString + anAsperityResult + "\n";
                    }
                }
			}
			// If no entry passed the filter, the list shows a message instead of staying blank.
			if (asperityString.length() <= 0) {
				asperityString = "No asperities were found.";
			}
			getAsperityTextArea().setText(asperityString);
	}
	else {
		// Resets the display, stops the sector sequencer, then shows a modal warning with the
		// inherited invalid-waveform text.
		clearResults();
		getSectorSequencer().stopSequencing();
		JOptionPane.showMessageDialog(this, getInvalidWaveformWarning(), "Warning", JOptionPane.WARNING_MESSAGE);

	}
	}
	
	
}
