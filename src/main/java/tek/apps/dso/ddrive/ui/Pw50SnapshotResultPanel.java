/*
 * Presents the results of the snapshot PW50 algorithm as caption and value labels in two columns,
 * a limits row with a pass/fail verdict, and a one-line warning strip. The no-argument constructor
 * runs initialize(), which lays out the subpanels through lazily built getters and binds the panel
 * to the algorithm registered as "Snapshot PW50", listening for its property changes.
 * updateResults() reads each value from that model, formats it and writes it through the public
 * setters. On an invalid result it stops the sector sequencer, resets the labels with
 * clearResults() and shows a warning dialog. Each component is built once on first access and
 * cached.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Color;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Pw50Snapshot;
import tek.util.NumberToScientificFormatter;

/**
 * Relies on inherited members for the model object, title, title border, limit updates, sector
 * number, sector sequencer and invalid-waveform message, none of which are defined in this class.
 */
public class Pw50SnapshotResultPanel extends DiskDriveAlgorithmResultPanel {
	/**
	 * Each ivj field holds one lazily built component and stays null until its get method first
	 * runs; after that the method returns the same instance. JPanel1 holds the left column,
	 * JPanel2 the right column, LimitsJPanel the limit and verdict rows, and JPanel the warning
	 * label.
	 */
	private javax.swing.JPanel ivjJPanel1 = null;
	private javax.swing.JPanel ivjJPanel2 = null;
	/**
	 * JLabel through JLabel6 are fixed captions (Time PT, Time TP, Time asym, Resolution, Freq,
	 * Hysteresis, sector number). The matching *ValLabel fields carry the values that
	 * updateResults and clearResults rewrite.
	 */
	private javax.swing.JLabel ivjJLabel = null;
	private javax.swing.JLabel ivjNumAvgLabel = null;
	private javax.swing.JLabel ivjPw50Label = null;
	private javax.swing.JLabel ivjPw50MinusLabel = null;
	private javax.swing.JLabel ivjPw50PlusLabel = null;
	private javax.swing.JLabel ivjPw50ResLabel = null;
	private javax.swing.JLabel ivjJLabel1 = null;
	private javax.swing.JLabel ivjJLabel2 = null;
	private javax.swing.JLabel ivjJLabel3 = null;
	private javax.swing.JLabel ivjJLabel4 = null;
	private javax.swing.JLabel ivjJLabel5 = null;
	private javax.swing.JLabel ivjJLabel6 = null;
	private javax.swing.JLabel ivjPw50MinusValLabel = null;
	private javax.swing.JLabel ivjPw50PlusValLabel = null;
	private javax.swing.JLabel ivjPw50ResValLabel = null;
	private javax.swing.JLabel ivjPw50ValLabel = null;
	/**
	 * HighValueLabel and LowValueLabel hold the limit bounds shown in the limits row.
	 * PassFailLabel holds the verdict, and updateResults switches both its text and its colour.
	 */
	private javax.swing.JLabel ivjHighValueLabel = null;
	private javax.swing.JLabel ivjLimitsLabel = null;
	private javax.swing.JLabel ivjLimitStarsLabel1 = null;
	private javax.swing.JLabel ivjLimitStarsLabel2 = null;
	private javax.swing.JLabel ivjLimitToLabel = null;
	private javax.swing.JLabel ivjLowValueLabel = null;
	private javax.swing.JLabel ivjPassFailLabel = null;
	private javax.swing.JLabel ivjFreqValLabel = null;
	private javax.swing.JLabel ivjHysteresisValLabel = null;
	private javax.swing.JLabel ivjNumAvgValLabel = null;
	private javax.swing.JLabel ivjResolutionValLabel = null;
	private javax.swing.JLabel ivjsectorNumValLabel = null;
	private javax.swing.JLabel ivjTimeAsymValLabel = null;
	private javax.swing.JLabel ivjTimePtValLabel = null;
	private javax.swing.JLabel ivjTimeTpValLabel = null;
	private javax.swing.JPanel ivjLimitsJPanel = null;
	private javax.swing.JPanel ivjJPanel = null;
	/**
	 * The only label in the bottom panel; it receives the cleaned-up low-resolution warning text.
	 */
	private javax.swing.JLabel ivjLowResLabel = null;

	/**
	 * Pw50SnapshotResultPanel constructor comment.
	 */
	public Pw50SnapshotResultPanel() {
		// Only this constructor calls initialize(), so only panels made this way get their
		// subpanels, title and model binding. updateResults and clearResults read the model that
		// initialize sets.
		super();
		initialize();
	}
	/**
	 * Pw50SnapshotResultPanel constructor comment.
	 * @param layout java.awt.LayoutManager
	 */
	public Pw50SnapshotResultPanel(LayoutManager layout) {
		// Passes the layout to the superclass and does nothing more. No labels are added and no
		// model object is set, so updateResults and clearResults on such an instance depend on a
		// model being set some other way.
		super(layout);
	}
	/**
	 * Pw50SnapshotResultPanel constructor comment.
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public Pw50SnapshotResultPanel(LayoutManager layout, boolean isDoubleBuffered) {
		// Like the layout-only form, it skips initialize(), so the panel starts with no subpanels
		// and no model.
		super(layout, isDoubleBuffered);
	}
	/**
	 * Pw50SnapshotResultPanel constructor comment.
	 * @param isDoubleBuffered boolean
	 */
	public Pw50SnapshotResultPanel(boolean isDoubleBuffered) {
		// Also skips initialize(); only the double-buffering choice reaches the superclass.
		super(isDoubleBuffered);
	}
	/**
	 *  Method to Clear all Label Panel 
	 */
	public void clearResults()
	{
		// The formatter is needed only for the hysteresis value, which is not zeroed like the
		// other readings but read live from the registry's disk measurement.
		NumberToScientificFormatter aNumberFormatter =  new NumberToScientificFormatter(6);
		// Each measured reading is reset to a zero string with the same unit suffix that
		// updateResults appends, e.g. "0s" for times, "0 samples" for resolutions and "0Hz" for
		// frequency.
		pw50ValLabelSetText("0s");
		pw50PlusValLabelSetText("0s");
		pw50MinusValLabelSetText("0s");
		timePtValLabelSetText("0s");
		timeTpValLabelSetText("0s");
		timeAsymValLabelSetText("0s");
		pw50ResValLabelSetText("0 samples");
		freqValLabelSetText("0Hz");
		hysteresisValLabelSetText(aNumberFormatter.stringForValue(DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getHysteresis()) + "Div");
		// The sector number is refreshed rather than zeroed, so it keeps showing the current
		// sector after a clear.
		sectorNumValLabelSetText(getSectorNumber());
		resolutionValLabelSetText("0 samples");
		// The pass/fail label is left alone here; the invalid-result branch of updateResults
		// blanks it separately after calling this method.
		numAvgValLabelSetText("0");
		// Shows or hides the whole limits row according to the model's limit-test switch, then
		// refreshes both bounds through the inherited limit update methods.
		setLimitTestEnabled(getModelObject().isLimitTestOn());
		updateLowerLimit();
		updateUpperLimit();
		
		
	}
	/**
	 * Each public setter of this kind wraps a lazy getter, so the first call also builds the label
	 * if it does not exist yet. The text is written exactly as passed, and the caller supplies any
	 * unit.
	 */
	public void freqValLabelSetText(String text) {
		getFreqValLabel().setText(text);
	}
	/**
	 * Return the FreqValLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getFreqValLabel() {
		// Built on the first request only; later calls skip the block and return the cached label.
		// If a setup call throws, the Throwable goes to handleException, and the field keeps the
		// partly configured label, which is still returned.
		if (ivjFreqValLabel == null) {
			try {
				ivjFreqValLabel = new javax.swing.JLabel();
				ivjFreqValLabel.setName("FreqValLabel");
				// Start text is a bare 0 without a unit. A unit appears only after updateResults
				// or clearResults writes to the label.
				ivjFreqValLabel.setText("0");
				// Value labels share one sizing scheme: 15 pixels high, 80 pixels preferred width,
				// 40 minimum and 180 maximum, with yellow text that sets them apart from the
				// captions.
				ivjFreqValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
				ivjFreqValLabel.setForeground(java.awt.Color.yellow);
				ivjFreqValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
				ivjFreqValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFreqValLabel;
	}
	/**
	 * Return the HighValueLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getHighValueLabel() {
		if (ivjHighValueLabel == null) {
			try {
				ivjHighValueLabel = new javax.swing.JLabel();
				ivjHighValueLabel.setName("HighValueLabel");
				// Placeholder upper bound until highValueLabelSetText writes a real one.
				ivjHighValueLabel.setText("1.0s");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHighValueLabel;
	}
	/**
	 * Return the HysteresisValLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getHysteresisValLabel() {
		if (ivjHysteresisValLabel == null) {
			try {
				ivjHysteresisValLabel = new javax.swing.JLabel();
				ivjHysteresisValLabel.setName("HysteresisValLabel");
				// Later receives the hysteresis with a "Div" suffix. The value comes from the
				// registry's disk measurement, not from the PW50 model.
				ivjHysteresisValLabel.setText("0");
				ivjHysteresisValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
				ivjHysteresisValLabel.setForeground(java.awt.Color.yellow);
				ivjHysteresisValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
				ivjHysteresisValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHysteresisValLabel;
	}
	/**
	 * Return the JLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel() {
		if (ivjJLabel == null) {
			try {
				ivjJLabel = new javax.swing.JLabel();
				ivjJLabel.setName("JLabel");
				// Caption for the Time PT value. It sits in the last row of the left column, while
				// Time TP starts the right column.
				ivjJLabel.setText("Time PT:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel;
	}
	/**
	 * Return the JLabel1 property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				// Caption for the first row of the right column, paired with TimeTpValLabel.
				ivjJLabel1.setText("Time TP:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}
	/**
	 * Return the JLabel2 property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new javax.swing.JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("Time asym:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}
	/**
	 * Return the JLabel3 property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel3() {
		if (ivjJLabel3 == null) {
			try {
				ivjJLabel3 = new javax.swing.JLabel();
				ivjJLabel3.setName("JLabel3");
				// Caption for ResolutionValLabel, which shows the model's period resolution in
				// samples. The PW50 resolution in the left column is a separate reading.
				ivjJLabel3.setText("Resolution:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel3;
	}
	/**
	 * Return the JLabel4 property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel4() {
		if (ivjJLabel4 == null) {
			try {
				ivjJLabel4 = new javax.swing.JLabel();
				ivjJLabel4.setName("JLabel4");
				// Caption for the frequency row; its value comes from the model's getFrequency
				// with an "Hz" suffix.
				ivjJLabel4.setText("Freq:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel4;
	}
	/**
	 * Return the JLabel5 property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel5() {
		if (ivjJLabel5 == null) {
			try {
				ivjJLabel5 = new javax.swing.JLabel();
				ivjJLabel5.setName("JLabel5");
				// Caption paired with HysteresisValLabel in row 4 of the right column.
				ivjJLabel5.setText("Hysteresis:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel5;
	}
	/**
	 * Return the JLabel6 property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel6() {
		if (ivjJLabel6 == null) {
			try {
				ivjJLabel6 = new javax.swing.JLabel();
				ivjJLabel6.setName("JLabel6");
				// GridBagLayout ignores alignmentX, so inside JPanel2 this label is right-aligned
				// by the EAST anchor it gets there, not by this setting.
				ivjJLabel6.setAlignmentX(1.0F);
				ivjJLabel6.setText("sector number:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel6;
	}
	/**
	 * Return the JPanel property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel() {
		if (ivjJPanel == null) {
			try {
				ivjJPanel = new javax.swing.JPanel();
				ivjJPanel.setName("JPanel");
				ivjJPanel.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsLowResLabel = new java.awt.GridBagConstraints();
				constraintsLowResLabel.gridx = 0; constraintsLowResLabel.gridy = 0;
				// Horizontal fill stretches the warning label to the width of its cell.
				// GridBagLayout does not consult maximum sizes, so the 300-pixel maximum set on
				// the label does not cap that stretch.
				constraintsLowResLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				// The nested getJPanel() call does not recurse again: ivjJPanel is already
				// non-null here, so it returns the field. The same holds for every panel getter
				// that adds to itself this way.
				getJPanel().add(getLowResLabel(), constraintsLowResLabel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel;
	}
	/**
	 * Return the JPanel1 property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new javax.swing.JPanel();
				ivjJPanel1.setName("JPanel1");
				// Both column panels prefer 180 by 94 pixels and carry an etched border. In
				// initialize they get equal weights, so they share any extra width equally.
				ivjJPanel1.setPreferredSize(new java.awt.Dimension(180, 94));
				ivjJPanel1.setBorder(new javax.swing.border.EtchedBorder());
				ivjJPanel1.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsPw50Label = new java.awt.GridBagConstraints();
				constraintsPw50Label.gridx = 0; constraintsPw50Label.gridy = 0;
				// Captions sit in column 0, anchored EAST so they line up against the values, with
				// 4-pixel side insets. Rows 0 to 5 hold PW50, PW50+, PW50-, PW50 res, Num avg and
				// Time PT.
				constraintsPw50Label.anchor = java.awt.GridBagConstraints.EAST;
				constraintsPw50Label.insets = new Insets(0, 4, 0, 4);
				getJPanel1().add(getPw50Label(), constraintsPw50Label);

				java.awt.GridBagConstraints constraintsPw50PlusLabel = new java.awt.GridBagConstraints();
				constraintsPw50PlusLabel.gridx = 0; constraintsPw50PlusLabel.gridy = 1;
				constraintsPw50PlusLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsPw50PlusLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel1().add(getPw50PlusLabel(), constraintsPw50PlusLabel);

				java.awt.GridBagConstraints constraintsPw50MinusLabel = new java.awt.GridBagConstraints();
				constraintsPw50MinusLabel.gridx = 0; constraintsPw50MinusLabel.gridy = 2;
				constraintsPw50MinusLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsPw50MinusLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel1().add(getPw50MinusLabel(), constraintsPw50MinusLabel);

				java.awt.GridBagConstraints constraintsPw50ResLabel = new java.awt.GridBagConstraints();
				constraintsPw50ResLabel.gridx = 0; constraintsPw50ResLabel.gridy = 3;
				constraintsPw50ResLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsPw50ResLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel1().add(getPw50ResLabel(), constraintsPw50ResLabel);

				java.awt.GridBagConstraints constraintsNumAvgLabel = new java.awt.GridBagConstraints();
				constraintsNumAvgLabel.gridx = 0; constraintsNumAvgLabel.gridy = 4;
				constraintsNumAvgLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsNumAvgLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel1().add(getNumAvgLabel(), constraintsNumAvgLabel);

				java.awt.GridBagConstraints constraintsJLabel = new java.awt.GridBagConstraints();
				constraintsJLabel.gridx = 0; constraintsJLabel.gridy = 5;
				constraintsJLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsJLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel1().add(getJLabel(), constraintsJLabel);

				java.awt.GridBagConstraints constraintsTimePtValLabel = new java.awt.GridBagConstraints();
				// Each value label takes column 1 of its caption's row. Only column 1 has weight
				// (0.6) while captions have 0, so this column absorbs the panel's extra width, and
				// horizontal fill stretches the label into it.
				constraintsTimePtValLabel.gridx = 1; constraintsTimePtValLabel.gridy = 5;
				constraintsTimePtValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsTimePtValLabel.weightx = 0.6;
				constraintsTimePtValLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel1().add(getTimePtValLabel(), constraintsTimePtValLabel);

				// Constraints are added out of row order. Only gridx and gridy decide placement,
				// so reordering these add calls does not move anything.
				java.awt.GridBagConstraints constraintsNumAvgValLabel = new java.awt.GridBagConstraints();
				constraintsNumAvgValLabel.gridx = 1; constraintsNumAvgValLabel.gridy = 4;
				constraintsNumAvgValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsNumAvgValLabel.weightx = 0.6;
				constraintsNumAvgValLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel1().add(getNumAvgValLabel(), constraintsNumAvgValLabel);

				java.awt.GridBagConstraints constraintsPw50ValLabel = new java.awt.GridBagConstraints();
				constraintsPw50ValLabel.gridx = 1; constraintsPw50ValLabel.gridy = 0;
				constraintsPw50ValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsPw50ValLabel.weightx = 0.6;
				constraintsPw50ValLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel1().add(getPw50ValLabel(), constraintsPw50ValLabel);

				java.awt.GridBagConstraints constraintsPw50PlusValLabel = new java.awt.GridBagConstraints();
				constraintsPw50PlusValLabel.gridx = 1; constraintsPw50PlusValLabel.gridy = 1;
				constraintsPw50PlusValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsPw50PlusValLabel.weightx = 0.6;
				constraintsPw50PlusValLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel1().add(getPw50PlusValLabel(), constraintsPw50PlusValLabel);

				java.awt.GridBagConstraints constraintsPw50MinusValLabel = new java.awt.GridBagConstraints();
				constraintsPw50MinusValLabel.gridx = 1; constraintsPw50MinusValLabel.gridy = 2;
				constraintsPw50MinusValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsPw50MinusValLabel.weightx = 0.6;
				constraintsPw50MinusValLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel1().add(getPw50MinusValLabel(), constraintsPw50MinusValLabel);

				java.awt.GridBagConstraints constraintsPw50ResValLabel = new java.awt.GridBagConstraints();
				constraintsPw50ResValLabel.gridx = 1; constraintsPw50ResValLabel.gridy = 3;
				constraintsPw50ResValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsPw50ResValLabel.weightx = 0.6;
				constraintsPw50ResValLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel1().add(getPw50ResValLabel(), constraintsPw50ResValLabel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}
	/**
	 * Return the JPanel2 property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new javax.swing.JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setPreferredSize(new java.awt.Dimension(180, 94));
				ivjJPanel2.setBorder(new javax.swing.border.EtchedBorder());
				ivjJPanel2.setLayout(new java.awt.GridBagLayout());

				// The right column mirrors the left: captions Time TP, Time asym, Resolution,
				// Freq, Hysteresis and sector number fill rows 0 to 5 of column 0.
				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 0;
				constraintsJLabel1.anchor = java.awt.GridBagConstraints.EAST;
				constraintsJLabel1.insets = new Insets(0, 4, 0, 4);
				getJPanel2().add(getJLabel1(), constraintsJLabel1);

				java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
				constraintsJLabel2.gridx = 0; constraintsJLabel2.gridy = 1;
				constraintsJLabel2.anchor = java.awt.GridBagConstraints.EAST;
				constraintsJLabel2.insets = new Insets(0, 4, 0, 4);
				getJPanel2().add(getJLabel2(), constraintsJLabel2);

				java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
				constraintsJLabel3.gridx = 0; constraintsJLabel3.gridy = 2;
				constraintsJLabel3.anchor = java.awt.GridBagConstraints.EAST;
				constraintsJLabel3.insets = new Insets(0, 4, 0, 4);
				getJPanel2().add(getJLabel3(), constraintsJLabel3);

				java.awt.GridBagConstraints constraintsJLabel4 = new java.awt.GridBagConstraints();
				constraintsJLabel4.gridx = 0; constraintsJLabel4.gridy = 3;
				constraintsJLabel4.anchor = java.awt.GridBagConstraints.EAST;
				constraintsJLabel4.insets = new Insets(0, 4, 0, 4);
				getJPanel2().add(getJLabel4(), constraintsJLabel4);

				java.awt.GridBagConstraints constraintsJLabel5 = new java.awt.GridBagConstraints();
				constraintsJLabel5.gridx = 0; constraintsJLabel5.gridy = 4;
				constraintsJLabel5.anchor = java.awt.GridBagConstraints.EAST;
				constraintsJLabel5.insets = new Insets(0, 4, 0, 4);
				getJPanel2().add(getJLabel5(), constraintsJLabel5);

				java.awt.GridBagConstraints constraintsJLabel6 = new java.awt.GridBagConstraints();
				constraintsJLabel6.gridx = 0; constraintsJLabel6.gridy = 5;
				constraintsJLabel6.anchor = java.awt.GridBagConstraints.EAST;
				constraintsJLabel6.insets = new Insets(0, 4, 0, 4);
				getJPanel2().add(getJLabel6(), constraintsJLabel6);

				java.awt.GridBagConstraints constraintsTimeTpValLabel = new java.awt.GridBagConstraints();
				// Value labels fill column 1 in the same row order as the captions, with the same
				// 0.6 weight and insets as the left column.
				constraintsTimeTpValLabel.gridx = 1; constraintsTimeTpValLabel.gridy = 0;
				constraintsTimeTpValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsTimeTpValLabel.weightx = 0.6;
				constraintsTimeTpValLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel2().add(getTimeTpValLabel(), constraintsTimeTpValLabel);

				java.awt.GridBagConstraints constraintsTimeAsymValLabel = new java.awt.GridBagConstraints();
				constraintsTimeAsymValLabel.gridx = 1; constraintsTimeAsymValLabel.gridy = 1;
				constraintsTimeAsymValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsTimeAsymValLabel.weightx = 0.6;
				constraintsTimeAsymValLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel2().add(getTimeAsymValLabel(), constraintsTimeAsymValLabel);

				java.awt.GridBagConstraints constraintsResolutionValLabel = new java.awt.GridBagConstraints();
				constraintsResolutionValLabel.gridx = 1; constraintsResolutionValLabel.gridy = 2;
				constraintsResolutionValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsResolutionValLabel.weightx = 0.6;
				constraintsResolutionValLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel2().add(getResolutionValLabel(), constraintsResolutionValLabel);

				java.awt.GridBagConstraints constraintsFreqValLabel = new java.awt.GridBagConstraints();
				constraintsFreqValLabel.gridx = 1; constraintsFreqValLabel.gridy = 3;
				constraintsFreqValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsFreqValLabel.weightx = 0.6;
				constraintsFreqValLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel2().add(getFreqValLabel(), constraintsFreqValLabel);

				java.awt.GridBagConstraints constraintsHysteresisValLabel = new java.awt.GridBagConstraints();
				constraintsHysteresisValLabel.gridx = 1; constraintsHysteresisValLabel.gridy = 4;
				constraintsHysteresisValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsHysteresisValLabel.weightx = 0.6;
				constraintsHysteresisValLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel2().add(getHysteresisValLabel(), constraintsHysteresisValLabel);

				java.awt.GridBagConstraints constraintssectorNumValLabel = new java.awt.GridBagConstraints();
				constraintssectorNumValLabel.gridx = 1; constraintssectorNumValLabel.gridy = 5;
				constraintssectorNumValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintssectorNumValLabel.weightx = 0.6;
				constraintssectorNumValLabel.insets = new Insets(0, 4, 0, 4);
				getJPanel2().add(getsectorNumValLabel(), constraintssectorNumValLabel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}
	/**
	 * Return the LimitsJPanel property value.
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getLimitsJPanel() {
		if (ivjLimitsJPanel == null) {
			try {
				ivjLimitsJPanel = new javax.swing.JPanel();
				ivjLimitsJPanel.setName("LimitsJPanel");
				// Four columns in two rows. Row 0 reads "For limits", low bound, "to", high bound.
				// Row 1 frames the verdict with star strings in columns 0 and 3.
				ivjLimitsJPanel.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsLimitsLabel = new java.awt.GridBagConstraints();
				constraintsLimitsLabel.gridx = 0; constraintsLimitsLabel.gridy = 0;
				// No fill or anchor is set, so each label in this panel is centred in its cell at
				// its preferred size.
				constraintsLimitsLabel.insets = new Insets(0, 4, 0, 4);
				getLimitsJPanel().add(getLimitsLabel(), constraintsLimitsLabel);

				java.awt.GridBagConstraints constraintsLowValueLabel = new java.awt.GridBagConstraints();
				constraintsLowValueLabel.gridx = 1; constraintsLowValueLabel.gridy = 0;
				constraintsLowValueLabel.insets = new Insets(0, 4, 0, 4);
				getLimitsJPanel().add(getLowValueLabel(), constraintsLowValueLabel);

				java.awt.GridBagConstraints constraintsLimitToLabel = new java.awt.GridBagConstraints();
				constraintsLimitToLabel.gridx = 2; constraintsLimitToLabel.gridy = 0;
				constraintsLimitToLabel.insets = new Insets(0, 4, 0, 4);
				getLimitsJPanel().add(getLimitToLabel(), constraintsLimitToLabel);

				java.awt.GridBagConstraints constraintsHighValueLabel = new java.awt.GridBagConstraints();
				constraintsHighValueLabel.gridx = 3; constraintsHighValueLabel.gridy = 0;
				constraintsHighValueLabel.insets = new Insets(0, 4, 0, 4);
				getLimitsJPanel().add(getHighValueLabel(), constraintsHighValueLabel);

				java.awt.GridBagConstraints constraintsLimitStarsLabel1 = new java.awt.GridBagConstraints();
				constraintsLimitStarsLabel1.gridx = 0; constraintsLimitStarsLabel1.gridy = 1;
				constraintsLimitStarsLabel1.insets = new Insets(0, 4, 0, 4);
				getLimitsJPanel().add(getLimitStarsLabel1(), constraintsLimitStarsLabel1);

				java.awt.GridBagConstraints constraintsPassFailLabel = new java.awt.GridBagConstraints();
				constraintsPassFailLabel.gridx = 1; constraintsPassFailLabel.gridy = 1;
				// gridwidth 2 lets the verdict span columns 1 and 2, under the low bound and the
				// "to" label.
				constraintsPassFailLabel.gridwidth = 2;
				constraintsPassFailLabel.insets = new Insets(0, 4, 0, 4);
				getLimitsJPanel().add(getPassFailLabel(), constraintsPassFailLabel);

				java.awt.GridBagConstraints constraintsLimitStarsLabel2 = new java.awt.GridBagConstraints();
				constraintsLimitStarsLabel2.gridx = 3; constraintsLimitStarsLabel2.gridy = 1;
				constraintsLimitStarsLabel2.insets = new Insets(0, 4, 0, 4);
				getLimitsJPanel().add(getLimitStarsLabel2(), constraintsLimitStarsLabel2);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLimitsJPanel;
	}
	/**
	 * Return the LimitsLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLimitsLabel() {
		if (ivjLimitsLabel == null) {
			try {
				ivjLimitsLabel = new javax.swing.JLabel();
				ivjLimitsLabel.setName("LimitsLabel");
				ivjLimitsLabel.setText("For limits ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLimitsLabel;
	}
	/**
	 * Return the LimitStarsLabel1 property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLimitStarsLabel1() {
		if (ivjLimitStarsLabel1 == null) {
			try {
				ivjLimitStarsLabel1 = new javax.swing.JLabel();
				ivjLimitStarsLabel1.setName("LimitStarsLabel1");
				// Star string that frames the verdict on the left; LimitStarsLabel2 frames it on
				// the right.
				ivjLimitStarsLabel1.setText("**********");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLimitStarsLabel1;
	}
	/**
	 * Return the LimitStarsLabel2 property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLimitStarsLabel2() {
		if (ivjLimitStarsLabel2 == null) {
			try {
				ivjLimitStarsLabel2 = new javax.swing.JLabel();
				ivjLimitStarsLabel2.setName("LimitStarsLabel2");
				ivjLimitStarsLabel2.setText("**********");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLimitStarsLabel2;
	}
	/**
	 * Return the LimitToLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLimitToLabel() {
		if (ivjLimitToLabel == null) {
			try {
				ivjLimitToLabel = new javax.swing.JLabel();
				ivjLimitToLabel.setName("LimitToLabel");
				ivjLimitToLabel.setText("to");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLimitToLabel;
	}
	/**
	 * Return the LowResLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLowResLabel() {
		if (ivjLowResLabel == null) {
			try {
				ivjLowResLabel = new javax.swing.JLabel();
				ivjLowResLabel.setName("LowResLabel");
				// Starts empty, so the bottom row shows nothing until updateResults writes a
				// warning.
				ivjLowResLabel.setText("");
				// Minimum, preferred and maximum are all fixed at 300 by 15, so the size the label
				// requests does not grow with the warning text.
				ivjLowResLabel.setMaximumSize(new java.awt.Dimension(300, 15));
				ivjLowResLabel.setPreferredSize(new java.awt.Dimension(300, 15));
				ivjLowResLabel.setMinimumSize(new java.awt.Dimension(300, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLowResLabel;
	}
	/**
	 * Return the LowValueLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getLowValueLabel() {
		if (ivjLowValueLabel == null) {
			try {
				ivjLowValueLabel = new javax.swing.JLabel();
				ivjLowValueLabel.setName("LowValueLabel");
				// Placeholder lower bound until lowValueLabelSetText writes a real one.
				ivjLowValueLabel.setText("0.0s");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLowValueLabel;
	}
	/**
	 * Return the NumAvgLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getNumAvgLabel() {
		if (ivjNumAvgLabel == null) {
			try {
				ivjNumAvgLabel = new javax.swing.JLabel();
				ivjNumAvgLabel.setName("NumAvgLabel");
				// Caption for the count of averaged events shown by NumAvgValLabel.
				ivjNumAvgLabel.setText("Num avg:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNumAvgLabel;
	}
	/**
	 * Return the NumAvgValLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getNumAvgValLabel() {
		if (ivjNumAvgValLabel == null) {
			try {
				ivjNumAvgValLabel = new javax.swing.JLabel();
				ivjNumAvgValLabel.setName("NumAvgValLabel");
				// updateResults writes the event count here as a plain integer below 10000, and
				// through the scientific formatter at 10000 and above.
				ivjNumAvgValLabel.setText("0");
				ivjNumAvgValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
				ivjNumAvgValLabel.setForeground(java.awt.Color.yellow);
				ivjNumAvgValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
				ivjNumAvgValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNumAvgValLabel;
	}
	/**
	 * Return the PassFailLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getPassFailLabel() {
		if (ivjPassFailLabel == null) {
			try {
				ivjPassFailLabel = new javax.swing.JLabel();
				ivjPassFailLabel.setName("PassFailLabel");
				// Starts as a green PASS before any result arrives. Each valid result in
				// updateResults rewrites both the text and the colour.
				ivjPassFailLabel.setText("PASS");
				ivjPassFailLabel.setForeground(java.awt.Color.green);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPassFailLabel;
	}
	/**
	 * Return the Pw50Label property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getPw50Label() {
		if (ivjPw50Label == null) {
			try {
				ivjPw50Label = new javax.swing.JLabel();
				ivjPw50Label.setName("Pw50Label");
				// Caption for the model's mean range. The PW50+ and PW50- captions below label the
				// mean-plus and mean-minus ranges.
				ivjPw50Label.setText("PW50:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPw50Label;
	}
	/**
	 * Return the Pw50MinusLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getPw50MinusLabel() {
		if (ivjPw50MinusLabel == null) {
			try {
				ivjPw50MinusLabel = new javax.swing.JLabel();
				ivjPw50MinusLabel.setName("Pw50MinusLabel");
				ivjPw50MinusLabel.setText("PW50-:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPw50MinusLabel;
	}
	/**
	 * Return the Pw50MinusValLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getPw50MinusValLabel() {
		if (ivjPw50MinusValLabel == null) {
			try {
				ivjPw50MinusValLabel = new javax.swing.JLabel();
				ivjPw50MinusValLabel.setName("Pw50MinusValLabel");
				ivjPw50MinusValLabel.setText("0");
				ivjPw50MinusValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
				ivjPw50MinusValLabel.setForeground(java.awt.Color.yellow);
				ivjPw50MinusValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
				ivjPw50MinusValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPw50MinusValLabel;
	}
	/**
	 * Return the Pw50PlusLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getPw50PlusLabel() {
		if (ivjPw50PlusLabel == null) {
			try {
				ivjPw50PlusLabel = new javax.swing.JLabel();
				ivjPw50PlusLabel.setName("Pw50PlusLabel");
				ivjPw50PlusLabel.setText("PW50+:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPw50PlusLabel;
	}
	/**
	 * Return the Pw50PlusValLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getPw50PlusValLabel() {
		if (ivjPw50PlusValLabel == null) {
			try {
				ivjPw50PlusValLabel = new javax.swing.JLabel();
				ivjPw50PlusValLabel.setName("Pw50PlusValLabel");
				ivjPw50PlusValLabel.setText("0");
				ivjPw50PlusValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
				ivjPw50PlusValLabel.setForeground(java.awt.Color.yellow);
				ivjPw50PlusValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
				ivjPw50PlusValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPw50PlusValLabel;
	}
	/**
	 * Return the Pw50ResLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getPw50ResLabel() {
		if (ivjPw50ResLabel == null) {
			try {
				ivjPw50ResLabel = new javax.swing.JLabel();
				ivjPw50ResLabel.setName("Pw50ResLabel");
				ivjPw50ResLabel.setText("PW50 res:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPw50ResLabel;
	}
	/**
	 * Return the Pw50ResValLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getPw50ResValLabel() {
		if (ivjPw50ResValLabel == null) {
			try {
				ivjPw50ResValLabel = new javax.swing.JLabel();
				ivjPw50ResValLabel.setName("Pw50ResValLabel");
				ivjPw50ResValLabel.setText("0");
				ivjPw50ResValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
				ivjPw50ResValLabel.setForeground(java.awt.Color.yellow);
				ivjPw50ResValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
				ivjPw50ResValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPw50ResValLabel;
	}
	/**
	 * Return the Pw50ValLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getPw50ValLabel() {
		if (ivjPw50ValLabel == null) {
			try {
				ivjPw50ValLabel = new javax.swing.JLabel();
				ivjPw50ValLabel.setName("Pw50ValLabel");
				ivjPw50ValLabel.setText("0");
				ivjPw50ValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
				ivjPw50ValLabel.setForeground(java.awt.Color.yellow);
				ivjPw50ValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
				ivjPw50ValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPw50ValLabel;
	}
	/**
	 * Return the ResolutionValLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getResolutionValLabel() {
		if (ivjResolutionValLabel == null) {
			try {
				ivjResolutionValLabel = new javax.swing.JLabel();
				ivjResolutionValLabel.setName("ResolutionValLabel");
				// Receives the period resolution, truncated to an int before formatting.
				ivjResolutionValLabel.setText("0");
				ivjResolutionValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
				ivjResolutionValLabel.setForeground(java.awt.Color.yellow);
				ivjResolutionValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
				ivjResolutionValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjResolutionValLabel;
	}
	/**
	 * Return the sectorNumValLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getsectorNumValLabel() {
		if (ivjsectorNumValLabel == null) {
			try {
				ivjsectorNumValLabel = new javax.swing.JLabel();
				ivjsectorNumValLabel.setName("sectorNumValLabel");
				// Receives the string from the inherited getSectorNumber, written unchanged.
				ivjsectorNumValLabel.setText("0");
				ivjsectorNumValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
				ivjsectorNumValLabel.setForeground(java.awt.Color.yellow);
				ivjsectorNumValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
				ivjsectorNumValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsectorNumValLabel;
	}
	/**
	 * Return the TimeAsymValLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getTimeAsymValLabel() {
		if (ivjTimeAsymValLabel == null) {
			try {
				ivjTimeAsymValLabel = new javax.swing.JLabel();
				ivjTimeAsymValLabel.setName("TimeAsymValLabel");
				ivjTimeAsymValLabel.setText("0");
				ivjTimeAsymValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
				ivjTimeAsymValLabel.setForeground(java.awt.Color.yellow);
				ivjTimeAsymValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
				ivjTimeAsymValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTimeAsymValLabel;
	}
	/**
	 * Return the TimePtValLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getTimePtValLabel() {
		if (ivjTimePtValLabel == null) {
			try {
				ivjTimePtValLabel = new javax.swing.JLabel();
				ivjTimePtValLabel.setName("TimePtValLabel");
				ivjTimePtValLabel.setText("0");
				ivjTimePtValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
				ivjTimePtValLabel.setForeground(java.awt.Color.yellow);
				ivjTimePtValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
				ivjTimePtValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTimePtValLabel;
	}
	/**
	 * Return the TimeTpValLabel property value.
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getTimeTpValLabel() {
		if (ivjTimeTpValLabel == null) {
			try {
				ivjTimeTpValLabel = new javax.swing.JLabel();
				ivjTimeTpValLabel.setName("TimeTpValLabel");
				ivjTimeTpValLabel.setText("0");
				ivjTimeTpValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
				ivjTimeTpValLabel.setForeground(java.awt.Color.yellow);
				ivjTimeTpValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
				ivjTimeTpValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTimeTpValLabel;
	}
	/**
	 * Called whenever the part throws an exception; exceptions are ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}
	/**
	 * Sets the upper bound text as given; the caller supplies the unit.
	 */
	public void highValueLabelSetText(String text) {
		getHighValueLabel().setText(text);
	}
	public void hysteresisValLabelSetText(String text) {
		getHysteresisValLabel().setText(text);
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			// The zero-size EmptyBorder inside the CompoundBorder adds no space, so the title
			// border alone frames the panel.
			EmptyBorder boundaryBorder = new EmptyBorder(0,0,0,0);
			setBorder( new CompoundBorder( getTitleBorder(), boundaryBorder) );

			setName("Pw50SnapshotResultPanel");
			// main copies this 500 by 200 size onto its frame. A containing layout can still
			// resize the panel.
			setSize(500, 200);


			// Row 0 holds the two value columns side by side. Each has weight 1.0 in both
			// directions and a 2-pixel inset on its inner edge, which leaves a 4-pixel gap between
			// them.
			java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
			constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 0;
			constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanel1.weightx = 1.0;
			constraintsJPanel1.weighty = 1.0;
			constraintsJPanel1.insets = new Insets(0, 0, 0, 2);
			add(getJPanel1(), constraintsJPanel1);

			java.awt.GridBagConstraints constraintsJPanel2 = new java.awt.GridBagConstraints();
			constraintsJPanel2.gridx = 1; constraintsJPanel2.gridy = 0;
			constraintsJPanel2.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanel2.weightx = 1.0;
			constraintsJPanel2.weighty = 1.0;
			constraintsJPanel2.insets = new Insets(0, 2, 0, 0);
			add(getJPanel2(), constraintsJPanel2);

			// Rows 1 and 2 span both columns: first the limits row, then the panel holding the
			// low-resolution warning.
			java.awt.GridBagConstraints constraintsLimitsJPanel = new java.awt.GridBagConstraints();
			constraintsLimitsJPanel.gridx = 0; constraintsLimitsJPanel.gridy = 1;
			constraintsLimitsJPanel.gridwidth = 2;
			constraintsLimitsJPanel.fill = java.awt.GridBagConstraints.BOTH;
			constraintsLimitsJPanel.weightx = 1.0;
			constraintsLimitsJPanel.weighty = 1.0;
			add(getLimitsJPanel(), constraintsLimitsJPanel);

			java.awt.GridBagConstraints constraintsJPanel = new java.awt.GridBagConstraints();
			constraintsJPanel.gridx = 0; constraintsJPanel.gridy = 2;
			constraintsJPanel.gridwidth = 2;
			constraintsJPanel.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanel.weightx = 1.0;
			constraintsJPanel.weighty = 1.0;
			add(getJPanel(), constraintsJPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Runs outside the try block. A failure while fetching or binding the model therefore
		// propagates to the constructor's caller instead of going to handleException.
		setTitle("SNAPSHOT PW50");
		DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
		DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
		// The algorithm is looked up by name and cast to Pw50Snapshot, the type updateResults also
		// casts to. The cast throws ClassCastException if the object registered under that name is
		// of another type.
		Pw50Snapshot aMeasAlgorithm = (Pw50Snapshot) aMeas.getAlgorithmNamed("Snapshot PW50");
		setModelObject(aMeasAlgorithm);
        // Must follow setModelObject, since getModelObject supplies the object this panel
        // registers on for property change notifications.
        getModelObject().addPropertyChangeListener(this);
	}
	/**
	 * Shows the given text in the bottom warning row. updateResults passes it already stripped of
	 * escape characters, '<' and newlines, and trimmed.
	 */
	public void lowResLabelSetText(String text) {
		getLowResLabel().setText(text);
	}
	public void lowValueLabelSetText(String text) {
		getLowValueLabel().setText(text);
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Shows the panel alone in a frame. It goes through the no-argument constructor, so the
		// registry must be able to supply the "Snapshot PW50" algorithm, or initialize throws.
		try {
			JFrame frame;
			frame = new javax.swing.JFrame();
			Pw50SnapshotResultPanel aPw50SnapshotResultPanel;
			aPw50SnapshotResultPanel = new tek.apps.dso.ddrive.ui.Pw50SnapshotResultPanel();
			frame.setContentPane(aPw50SnapshotResultPanel);
			// The frame takes the 500 by 200 size set in initialize.
			frame.setSize(aPw50SnapshotResultPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					// Closing the window ends the JVM.
					System.exit(0);
				};
			});
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of tek.apps.dso.ddrive.ui.DiskDriveAlgorithmResultPanel");
			// The stack trace goes to standard output, while the message above goes to standard
			// error.
			exception.printStackTrace(System.out);
		}
	}
	public void numAvgValLabelSetText(String text) {
		getNumAvgValLabel().setText(text);
	}
	/**
	 * Sets only the text; updateResults changes the colour separately through getPassFailLabel.
	 */
	public void passFailLabelSetText(String text) {
		getPassFailLabel().setText(text);
	}
	public void pw50MinusValLabelSetText(String text) {
		getPw50MinusValLabel().setText(text);
	}
	public void pw50PlusValLabelSetText(String text) {
		getPw50PlusValLabel().setText(text);
	}
	public void pw50ResValLabelSetText(String text) {
		getPw50ResValLabel().setText(text);
	}
	public void pw50ValLabelSetText(String text) {
		getPw50ValLabel().setText(text);
	}
	public void resolutionValLabelSetText(String text) {
		getResolutionValLabel().setText(text);
	}
	public void sectorNumValLabelSetText(String text) {
		getsectorNumValLabel().setText(text);
	}
	/**
	 * Hides or shows the whole limits row, bounds and verdict together. Hidden labels keep their
	 * text and show it again when made visible.
	 */
	protected void setLimitTestEnabled(boolean flag) {
		getLimitsJPanel().setVisible(flag);
	}
	public void timeAsymValLabelSetText(String text) {
		getTimeAsymValLabel().setText(text);
	}
	public void timePtValLabelSetText(String text) {
		getTimePtValLabel().setText(text);
	}
	public void timeTpValLabelSetText(String text) {
		getTimeTpValLabel().setText(text);
	}
	public void updateResults(){
		// One formatter built with 6 serves every numeric reading; each row appends its own unit
		// suffix to the formatter's output.
		NumberToScientificFormatter aNumberFormatter =  new NumberToScientificFormatter(6);
		
		Pw50Snapshot aModel = (Pw50Snapshot) getModelObject();
		// The model's validity flag chooses between filling every label from the model and the
		// stop-and-warn branch below.
		if(aModel.isResultValid())
		{
			// PW50 comes from the mean range, and PW50+ and PW50- from the mean-plus and
			// mean-minus ranges. All three and the three times below carry an "s" suffix.
			pw50ValLabelSetText(aNumberFormatter.stringForValue(aModel.getMeanRange()) + "s");
			pw50PlusValLabelSetText(aNumberFormatter.stringForValue(aModel.getMeanPlusRange()) + "s");
			pw50MinusValLabelSetText(aNumberFormatter.stringForValue(aModel.getMeanMinusRange()) + "s");
			timePtValLabelSetText(aNumberFormatter.stringForValue(aModel.getTimePeakTrough()) + "s");
			timeTpValLabelSetText(aNumberFormatter.stringForValue(aModel.getTimeTroughPeak()) + "s");
			timeAsymValLabelSetText(aNumberFormatter.stringForValue(aModel.getTimeAsymmetry()) + "s");
			// PW50 resolution is formatted like the other values but labelled in samples.
			pw50ResValLabelSetText(aNumberFormatter.stringForValue(aModel.getPw50SampleResolution()) + " samples");
			
			freqValLabelSetText(aNumberFormatter.stringForValue(aModel.getFrequency()) + "Hz");
			// Hysteresis is read from the shared disk measurement in the registry, not from the
			// PW50 model, the same source clearResults uses.
			hysteresisValLabelSetText(aNumberFormatter.stringForValue(DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getHysteresis()) + "Div");
			sectorNumValLabelSetText(getSectorNumber());

			// The cast truncates toward zero before formatting, e.g. a period resolution of 12.7
			// becomes 12.
			int aPeriodRes = (int) aModel.getPeriodResolution();
			resolutionValLabelSetText(aNumberFormatter.stringForValue(aPeriodRes) + " samples");
			
			int aNumOfEvents = (int)aModel.getEventsCount();
			// Counts below 10000 show as plain digits, e.g. 9999 prints as "9999"; from 10000 up
			// the scientific formatter takes over. The int cast above drops any fractional part of
			// the count first.
			if(aNumOfEvents < 10000)
				numAvgValLabelSetText(String.valueOf(aNumOfEvents));
			else
				numAvgValLabelSetText(aNumberFormatter.stringForValue(aNumOfEvents));
			// The model's limit check picks PASS in green or FAIL in orange. Text and colour are
			// set in the same branch.
			if(aModel.isValueWithinLimits())
			{
				passFailLabelSetText("PASS");
				// The colour is set on the label directly, because passFailLabelSetText only
				// changes the text.
				getPassFailLabel().setForeground(Color.green);
			}
			else
			{
				passFailLabelSetText("FAIL");
				getPassFailLabel().setForeground(Color.orange);
			}
			// Each character with code 27 (ASCII escape), each '<' and each newline becomes a
			// space, and trim then drops leading and trailing spaces. For example, "<Low res\n"
			// becomes "Low res". Replacements inside the text stay as spaces.
			String resString = aModel.getLowResWarning();
			resString = resString.replace((char)27,' ');
			resString = resString.replace('<',' ');
			resString = resString.replace('\n',' ');
			lowResLabelSetText(resString.trim());
		}
		else
		{
			//Stop data acquisition...
			this.getSectorSequencer().stopSequencing();
			
			//Set all result to 0
			this.clearResults();
			// Four spaces blank the verdict. clearResults does not touch this label, so without
			// this line the last PASS or FAIL would stay visible. The sequencer is stopped before
			// this point, and the modal warning that follows blocks until it is dismissed.
			passFailLabelSetText("    ");
			
			//Shows an error dialog but a friendly one...
			JOptionPane.showMessageDialog(this,this.getInvalidWaveformWarning(),"Warning",JOptionPane.WARNING_MESSAGE);
			
		}
	}
}
