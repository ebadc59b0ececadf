/*
 * Displays the results of the disk-drive "Resolution" algorithm as a titled Swing panel of labels.
 * The no-argument constructor builds three stacked sub-panels: result values, the limit test and
 * warnings. It then binds the panel to the Resolution algorithm from DiskDriveModelRegistry,
 * registers the panel as a property change listener on it, and resets every label. Each widget is
 * created on first use by a private getter that caches it in its field, so code must go through
 * the getters rather than the fields. updateResults reads the pass count, validity, limit verdict
 * and low-resolution warning from the bound model and writes formatted text to the labels; an
 * invalid result stops the inherited sector sequencer, clears the panel and shows a modal warning.
 */
package tek.apps.dso.ddrive.ui;

import javax.swing.JOptionPane;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Resolution;
import tek.util.NumberToScientificFormatter;

/**
 * Specialises DiskDriveAlgorithmResultPanel for the Resolution algorithm; updateResults casts the
 * inherited model object to Resolution without checking, so only a Resolution may be bound here.
 */
public class ResolutionResultPanel extends DiskDriveAlgorithmResultPanel {
	/**
	 * Each ivj field stays null until its matching get method first runs, and from then on holds
	 * the one widget reused for the life of the panel. The public setText helpers all go through
	 * those getters, so calling one early still creates the label, and the layout code later adds
	 * that same instance.
	 */
	private javax.swing.JLabel ivjHighValueLabel = null;
	private javax.swing.JPanel ivjJPanel = null;
	private javax.swing.JPanel ivjLimitsJPanel = null;
	private javax.swing.JLabel ivjLimitsLabel = null;
	private javax.swing.JLabel ivjLimitStarsLabel1 = null;
	private javax.swing.JLabel ivjLimitStarsLabel2 = null;
	private javax.swing.JLabel ivjLimitToLabel = null;
	private javax.swing.JLabel ivjLowValueLabel = null;
	private javax.swing.JLabel ivjPassFailLabel = null;
	private javax.swing.JLabel ivjPassLabel = null;
	private javax.swing.JLabel ivjResolutionLabel = null;
	private javax.swing.JLabel ivjResolutionValLabel = null;
	private javax.swing.JLabel ivjsectorNumberLabel = null;
	private javax.swing.JLabel ivjsectorNumberValLabel = null;
	private javax.swing.JLabel ivjnumAvgF1Label = null;
	private javax.swing.JLabel ivjnumAvgF1ValLabel = null;
	private javax.swing.JLabel ivjnumAvgF2Label = null;
	private javax.swing.JLabel ivjnumAvgF2ValLabel = null;
	private javax.swing.JLabel ivjTaaF1Label = null;
	private javax.swing.JLabel ivjTaaF1ValLabel = null;
	private javax.swing.JLabel ivjTaaF2Label = null;
	private javax.swing.JLabel ivjTaaF2ValLabel = null;

	/**
	 * Headings for the pass label: clearResults and a pass count of 0 select pass1String, and any
	 * other pass count selects pass2String.
	 */
	public final static String pass1String = "Pass 1";
	public final static String pass2String = "Pass 2";
	/**
	 * The label fields below are created and cached the same way; the panel and the two labels
	 * after it make up the warning strip built by getJPanel1.
	 */
	private javax.swing.JLabel ivjAsperityWarningLabel = null;
	private javax.swing.JPanel ivjJPanel1 = null;
	private javax.swing.JLabel ivjLowResLabel = null;

/**
 * Only this constructor calls initialize, so it alone builds the layout, calls setupModel and
 * clears the labels; the three constructors below only pass their arguments to the superclass and
 * add no children.
 */
public ResolutionResultPanel() {
	super();
	initialize();
	
}

public ResolutionResultPanel(java.awt.LayoutManager layout) {
	super(layout);
}

public ResolutionResultPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}

public ResolutionResultPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}

/**
 * Resets the panel to its state before a result: the pass heading returns to Pass 1, the five
 * value labels show the literal text "null", and the sector number is read again from the
 * inherited getSectorNumber. The limits block is shown or hidden from the model's isLimitTestOn,
 * which is why a model must already be bound. The pass/fail label is not touched, so it keeps its
 * last verdict unless the caller overwrites it, as the invalid branch of updateResults does.
 */
public void clearResults() {
						
	passLabelSetText(pass1String);
	resolutionValLabelSetText("null");
	taaF1ValLabelSetText("null");
	numAvgF1ValLabelSetText("null");
	taaF2ValLabelSetText("null");
	numAvgF2ValLabelSetText("null");
	sectorNumberValLabelSetText(getSectorNumber());
	setLimitTestEnabled(getModelObject().isLimitTestOn());
	// Both limit updates are inherited and run on every clear, whether the limits block was just
	// shown or hidden.
	updateLowerLimit();
	updateUpperLimit();		
	// An empty string blanks the low-resolution row, but the row keeps its fixed 300 by 15 size
	// because that label's minimum, preferred and maximum sizes are equal.
	lowResLabelSetText("");
	setAsperityWarningLabelVisible(false);		
}
/**
 * Return the AsperityWarningLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAsperityWarningLabel() {
	// The asperity label starts hidden, and its minimum, preferred and maximum sizes are all 300
	// by 15, so its width does not follow the length of its text.
	if (ivjAsperityWarningLabel == null) {
		try {
			ivjAsperityWarningLabel = new javax.swing.JLabel();
			ivjAsperityWarningLabel.setName("AsperityWarningLabel");
			ivjAsperityWarningLabel.setText("Asperity Occured?");
			ivjAsperityWarningLabel.setMaximumSize(new java.awt.Dimension(300, 15));
			ivjAsperityWarningLabel.setVisible(false);
			ivjAsperityWarningLabel.setPreferredSize(new java.awt.Dimension(300, 15));
			ivjAsperityWarningLabel.setMinimumSize(new java.awt.Dimension(300, 15));			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAsperityWarningLabel;
}
/**
 * @return whether the asperity warning label is visible
 */
public boolean getAsperityWarningLabelVisible() {
	// The widget's own visibility is the only record of whether the warning is shown; it reads
	// false after construction and after each clearResults.
	return getAsperityWarningLabel().isVisible();
}
/**
 * Return the HighValueLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getHighValueLabel() {
	// "200.0%" is placeholder text that stays until highValueLabelSetText replaces it.
	if (ivjHighValueLabel == null) {
		try {
			ivjHighValueLabel = new javax.swing.JLabel();
			ivjHighValueLabel.setName("HighValueLabel");
			ivjHighValueLabel.setText("200.0%");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHighValueLabel;
}
/**
 * Return the JPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel() {
	// Builds the bordered result grid: column 0 holds captions anchored east and column 1 holds
	// values anchored west that stretch horizontally. Rows follow gridy, not the order of the add
	// calls: row 0 holds the pass heading, and rows 1 to 6 hold resolution, TAA at F1, num avg at
	// F1, TAA at F2, num avg at F2 and sector number.
	if (ivjJPanel == null) {
		try {
			// The field is assigned before any children are added, so the getJPanel() calls inside
			// this block return this same panel instead of building it again.
			ivjJPanel = new javax.swing.JPanel();
			ivjJPanel.setName("JPanel");
			ivjJPanel.setBorder(new javax.swing.border.EtchedBorder());
			ivjJPanel.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsResolutionLabel = new java.awt.GridBagConstraints();
			constraintsResolutionLabel.gridx = 0; constraintsResolutionLabel.gridy = 1;
			constraintsResolutionLabel.anchor = java.awt.GridBagConstraints.EAST;
			// Only the resolution row gives weights; GridBagLayout takes each column's largest
			// weightx, so both columns share extra width equally and every other row follows that
			// split.
			constraintsResolutionLabel.weightx = 1.0;
			constraintsResolutionLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getResolutionLabel(), constraintsResolutionLabel);

			java.awt.GridBagConstraints constraintsResolutionValLabel = new java.awt.GridBagConstraints();
			constraintsResolutionValLabel.gridx = 1; constraintsResolutionValLabel.gridy = 1;
			constraintsResolutionValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsResolutionValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsResolutionValLabel.weightx = 1.0;
			constraintsResolutionValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getResolutionValLabel(), constraintsResolutionValLabel);

			java.awt.GridBagConstraints constraintsTaaF1Label = new java.awt.GridBagConstraints();
			constraintsTaaF1Label.gridx = 0; constraintsTaaF1Label.gridy = 2;
			constraintsTaaF1Label.anchor = java.awt.GridBagConstraints.EAST;
			constraintsTaaF1Label.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getTaaF1Label(), constraintsTaaF1Label);

			java.awt.GridBagConstraints constraintsTaaF1ValLabel = new java.awt.GridBagConstraints();
			constraintsTaaF1ValLabel.gridx = 1; constraintsTaaF1ValLabel.gridy = 2;
			constraintsTaaF1ValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTaaF1ValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTaaF1ValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getTaaF1ValLabel(), constraintsTaaF1ValLabel);

			java.awt.GridBagConstraints constraintsTaaF2Label = new java.awt.GridBagConstraints();
			constraintsTaaF2Label.gridx = 0; constraintsTaaF2Label.gridy = 4;
			constraintsTaaF2Label.anchor = java.awt.GridBagConstraints.EAST;
			constraintsTaaF2Label.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getTaaF2Label(), constraintsTaaF2Label);

			java.awt.GridBagConstraints constraintsTaaF2ValLabel = new java.awt.GridBagConstraints();
			constraintsTaaF2ValLabel.gridx = 1; constraintsTaaF2ValLabel.gridy = 4;
			constraintsTaaF2ValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTaaF2ValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsTaaF2ValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getTaaF2ValLabel(), constraintsTaaF2ValLabel);

			java.awt.GridBagConstraints constraintssectorNumberLabel = new java.awt.GridBagConstraints();
			constraintssectorNumberLabel.gridx = 0; constraintssectorNumberLabel.gridy = 6;
			constraintssectorNumberLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintssectorNumberLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getsectorNumberLabel(), constraintssectorNumberLabel);

			java.awt.GridBagConstraints constraintssectorNumberValLabel = new java.awt.GridBagConstraints();
			constraintssectorNumberValLabel.gridx = 1; constraintssectorNumberValLabel.gridy = 6;
			constraintssectorNumberValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintssectorNumberValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintssectorNumberValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getsectorNumberValLabel(), constraintssectorNumberValLabel);

			java.awt.GridBagConstraints constraintsPassLabel = new java.awt.GridBagConstraints();
			// The pass heading sits alone in row 0 above the value column, anchored east, with
			// column 0 of that row left empty.
			constraintsPassLabel.gridx = 1; constraintsPassLabel.gridy = 0;
			constraintsPassLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintsPassLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getPassLabel(), constraintsPassLabel);

			java.awt.GridBagConstraints constraintsnumAvgF1Label = new java.awt.GridBagConstraints();
			constraintsnumAvgF1Label.gridx = 0; constraintsnumAvgF1Label.gridy = 3;
			constraintsnumAvgF1Label.anchor = java.awt.GridBagConstraints.EAST;
			constraintsnumAvgF1Label.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getnumAvgF1Label(), constraintsnumAvgF1Label);

			java.awt.GridBagConstraints constraintsnumAvgF1ValLabel = new java.awt.GridBagConstraints();
			constraintsnumAvgF1ValLabel.gridx = 1; constraintsnumAvgF1ValLabel.gridy = 3;
			constraintsnumAvgF1ValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsnumAvgF1ValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsnumAvgF1ValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getnumAvgF1ValLabel(), constraintsnumAvgF1ValLabel);

			java.awt.GridBagConstraints constraintsnumAvgF2Label = new java.awt.GridBagConstraints();
			constraintsnumAvgF2Label.gridx = 0; constraintsnumAvgF2Label.gridy = 5;
			constraintsnumAvgF2Label.anchor = java.awt.GridBagConstraints.EAST;
			constraintsnumAvgF2Label.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getnumAvgF2Label(), constraintsnumAvgF2Label);

			java.awt.GridBagConstraints constraintsnumAvgF2ValLabel = new java.awt.GridBagConstraints();
			constraintsnumAvgF2ValLabel.gridx = 1; constraintsnumAvgF2ValLabel.gridy = 5;
			constraintsnumAvgF2ValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsnumAvgF2ValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsnumAvgF2ValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel().add(getnumAvgF2ValLabel(), constraintsnumAvgF2ValLabel);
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
	// Builds the warning strip with the low-resolution text in row 0 and the asperity warning in
	// row 1, both filling their cell horizontally; unlike the other sub-panels, it sets no insets.
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsLowResLabel = new java.awt.GridBagConstraints();
			constraintsLowResLabel.gridx = 0; constraintsLowResLabel.gridy = 0;
			constraintsLowResLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			getJPanel1().add(getLowResLabel(), constraintsLowResLabel);

			java.awt.GridBagConstraints constraintsAsperityWarningLabel = new java.awt.GridBagConstraints();
			constraintsAsperityWarningLabel.gridx = 0; constraintsAsperityWarningLabel.gridy = 1;
			constraintsAsperityWarningLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			getJPanel1().add(getAsperityWarningLabel(), constraintsAsperityWarningLabel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * Return the LimitsJPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getLimitsJPanel() {
	// Builds the limit-test block as a four-column grid. Row 0 reads "For limits", the low value,
	// "to" and the high value, and row 1 places the pass/fail verdict between two star labels.
	// With gridwidth 2, the verdict spans columns 1 and 2, under the low value and the word "to".
	if (ivjLimitsJPanel == null) {
		try {
			ivjLimitsJPanel = new javax.swing.JPanel();
			ivjLimitsJPanel.setName("LimitsJPanel");
			ivjLimitsJPanel.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsLimitsLabel = new java.awt.GridBagConstraints();
			constraintsLimitsLabel.gridx = 0; constraintsLimitsLabel.gridy = 0;
			constraintsLimitsLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getLimitsJPanel().add(getLimitsLabel(), constraintsLimitsLabel);

			java.awt.GridBagConstraints constraintsLowValueLabel = new java.awt.GridBagConstraints();
			constraintsLowValueLabel.gridx = 1; constraintsLowValueLabel.gridy = 0;
			constraintsLowValueLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getLimitsJPanel().add(getLowValueLabel(), constraintsLowValueLabel);

			java.awt.GridBagConstraints constraintsLimitToLabel = new java.awt.GridBagConstraints();
			constraintsLimitToLabel.gridx = 2; constraintsLimitToLabel.gridy = 0;
			constraintsLimitToLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getLimitsJPanel().add(getLimitToLabel(), constraintsLimitToLabel);

			java.awt.GridBagConstraints constraintsHighValueLabel = new java.awt.GridBagConstraints();
			constraintsHighValueLabel.gridx = 3; constraintsHighValueLabel.gridy = 0;
			constraintsHighValueLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getLimitsJPanel().add(getHighValueLabel(), constraintsHighValueLabel);

			java.awt.GridBagConstraints constraintsLimitStarsLabel1 = new java.awt.GridBagConstraints();
			constraintsLimitStarsLabel1.gridx = 0; constraintsLimitStarsLabel1.gridy = 1;
			constraintsLimitStarsLabel1.insets = new java.awt.Insets(0, 4, 0, 4);
			getLimitsJPanel().add(getLimitStarsLabel1(), constraintsLimitStarsLabel1);

			java.awt.GridBagConstraints constraintsPassFailLabel = new java.awt.GridBagConstraints();
			constraintsPassFailLabel.gridx = 1; constraintsPassFailLabel.gridy = 1;
			constraintsPassFailLabel.gridwidth = 2;
			constraintsPassFailLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getLimitsJPanel().add(getPassFailLabel(), constraintsPassFailLabel);

			java.awt.GridBagConstraints constraintsLimitStarsLabel2 = new java.awt.GridBagConstraints();
			constraintsLimitStarsLabel2.gridx = 3; constraintsLimitStarsLabel2.gridy = 1;
			constraintsLimitStarsLabel2.insets = new java.awt.Insets(0, 4, 0, 4);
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
			ivjLowResLabel.setText("");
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
			// "100.0m%" is placeholder text that stays until lowValueLabelSetText replaces it.
			ivjLowValueLabel.setText("100.0m%");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLowValueLabel;
}
/**
 * Return the numAvgF1Label property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getnumAvgF1Label() {
	if (ivjnumAvgF1Label == null) {
		try {
			ivjnumAvgF1Label = new javax.swing.JLabel();
			ivjnumAvgF1Label.setName("numAvgF1Label");
			ivjnumAvgF1Label.setAlignmentX(1.0F);
			ivjnumAvgF1Label.setText("num avg @ F1:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjnumAvgF1Label;
}
/**
 * Return the numAvgF1ValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getnumAvgF1ValLabel() {
	if (ivjnumAvgF1ValLabel == null) {
		try {
			ivjnumAvgF1ValLabel = new javax.swing.JLabel();
			ivjnumAvgF1ValLabel.setName("numAvgF1ValLabel");
			ivjnumAvgF1ValLabel.setText("0");
			// This is the value-label pattern shared by the numAvg, sector and TAA value getters:
			// yellow text, 15 pixels high, with a width of 40 to 180 and 80 preferred.
			ivjnumAvgF1ValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjnumAvgF1ValLabel.setForeground(java.awt.Color.yellow);
			ivjnumAvgF1ValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjnumAvgF1ValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjnumAvgF1ValLabel;
}
/**
 * Return the numAvgF2Label property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getnumAvgF2Label() {
	if (ivjnumAvgF2Label == null) {
		try {
			ivjnumAvgF2Label = new javax.swing.JLabel();
			ivjnumAvgF2Label.setName("numAvgF2Label");
			ivjnumAvgF2Label.setAlignmentX(1.0F);
			ivjnumAvgF2Label.setText("num avg @ F2:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjnumAvgF2Label;
}
/**
 * Return the numAvgF2ValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getnumAvgF2ValLabel() {
	if (ivjnumAvgF2ValLabel == null) {
		try {
			ivjnumAvgF2ValLabel = new javax.swing.JLabel();
			ivjnumAvgF2ValLabel.setName("numAvgF2ValLabel");
			ivjnumAvgF2ValLabel.setText("0");
			ivjnumAvgF2ValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjnumAvgF2ValLabel.setForeground(java.awt.Color.yellow);
			ivjnumAvgF2ValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjnumAvgF2ValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjnumAvgF2ValLabel;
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
			// Starts as a green "PASS". updateResults changes text and colour together, green for
			// PASS and orange for FAIL, so setting only the text through passFailLabelSetText
			// leaves the previous colour.
			ivjPassFailLabel.setText("PASS");
			ivjPassFailLabel.setForeground(java.awt.Color.green);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPassFailLabel;
}
/**
 * Return the PassLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getPassLabel() {
	if (ivjPassLabel == null) {
		try {
			ivjPassLabel = new javax.swing.JLabel();
			ivjPassLabel.setName("PassLabel");
			// The initial text equals pass1String, and clearResults sets the same value again at
			// the end of construction.
			ivjPassLabel.setText("Pass 1");
			ivjPassLabel.setForeground(java.awt.Color.green);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPassLabel;
}
/**
 * Return the ResolutionLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getResolutionLabel() {
	if (ivjResolutionLabel == null) {
		try {
			ivjResolutionLabel = new javax.swing.JLabel();
			ivjResolutionLabel.setName("ResolutionLabel");
			ivjResolutionLabel.setAlignmentX(1.0F);
			ivjResolutionLabel.setText("resolution:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResolutionLabel;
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
			ivjResolutionValLabel.setText("0");
			ivjResolutionValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjResolutionValLabel.setForeground(java.awt.Color.yellow);
			// The resolution value is wider than the other value labels, 180 preferred and 80
			// minimum, because updateResults appends getValueUnits to the number.
			ivjResolutionValLabel.setPreferredSize(new java.awt.Dimension(180, 15));
			ivjResolutionValLabel.setMinimumSize(new java.awt.Dimension(80, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResolutionValLabel;
}
/**
 * Return the sectorNumberLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getsectorNumberLabel() {
	if (ivjsectorNumberLabel == null) {
		try {
			ivjsectorNumberLabel = new javax.swing.JLabel();
			ivjsectorNumberLabel.setName("sectorNumberLabel");
			ivjsectorNumberLabel.setAlignmentX(1.0F);
			ivjsectorNumberLabel.setText("sector number:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjsectorNumberLabel;
}
/**
 * Return the sectorNumberValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getsectorNumberValLabel() {
	if (ivjsectorNumberValLabel == null) {
		try {
			ivjsectorNumberValLabel = new javax.swing.JLabel();
			ivjsectorNumberValLabel.setName("sectorNumberValLabel");
			ivjsectorNumberValLabel.setText("0");
			ivjsectorNumberValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjsectorNumberValLabel.setForeground(java.awt.Color.yellow);
			ivjsectorNumberValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjsectorNumberValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjsectorNumberValLabel;
}
/**
 * Return the TaaF1Label property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTaaF1Label() {
	if (ivjTaaF1Label == null) {
		try {
			ivjTaaF1Label = new javax.swing.JLabel();
			ivjTaaF1Label.setName("TaaF1Label");
			ivjTaaF1Label.setAlignmentX(1.0F);
			ivjTaaF1Label.setText("TAA @ F1:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTaaF1Label;
}
/**
 * Return the TaaF1ValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTaaF1ValLabel() {
	if (ivjTaaF1ValLabel == null) {
		try {
			ivjTaaF1ValLabel = new javax.swing.JLabel();
			ivjTaaF1ValLabel.setName("TaaF1ValLabel");
			ivjTaaF1ValLabel.setText("0");
			ivjTaaF1ValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjTaaF1ValLabel.setForeground(java.awt.Color.yellow);
			ivjTaaF1ValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjTaaF1ValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTaaF1ValLabel;
}
/**
 * Return the TaaF2Label property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTaaF2Label() {
	if (ivjTaaF2Label == null) {
		try {
			ivjTaaF2Label = new javax.swing.JLabel();
			ivjTaaF2Label.setName("TaaF2Label");
			ivjTaaF2Label.setAlignmentX(1.0F);
			ivjTaaF2Label.setText("TAA @ F2:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTaaF2Label;
}
/**
 * Return the TaaF2ValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTaaF2ValLabel() {
	if (ivjTaaF2ValLabel == null) {
		try {
			ivjTaaF2ValLabel = new javax.swing.JLabel();
			ivjTaaF2ValLabel.setName("TaaF2ValLabel");
			ivjTaaF2ValLabel.setText("0");
			ivjTaaF2ValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjTaaF2ValLabel.setForeground(java.awt.Color.yellow);
			ivjTaaF2ValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjTaaF2ValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTaaF2ValLabel;
}

/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}

/**
 * Sets the value shown after "to" in the limits row, exactly as given, with no formatting.
 */
public void highValueLabelSetText(String text) {

	getHighValueLabel().setText(text);
}
/**
 * Initializes connections
 */
private void initialize() {
	// Everything inside this try is layout; a Throwable here goes to handleException, and the
	// statements after the catch still run.
	try {
		setName("ResolutionResultsPanel");
		// This 350 by 200 size is also what main uses to size its frame.
		setSize(350, 200);

		java.awt.GridBagConstraints constraintsLimitsJPanel = new java.awt.GridBagConstraints();
		constraintsLimitsJPanel.gridx = 0; constraintsLimitsJPanel.gridy = 1;
		constraintsLimitsJPanel.fill = java.awt.GridBagConstraints.BOTH;
		constraintsLimitsJPanel.weightx = 1.0;
		constraintsLimitsJPanel.weighty = 1.0;
		// The three sub-panels stack by gridy regardless of add order: results in row 0, limits in
		// row 1 and warnings in row 2. Each has weight 1.0 both ways, so extra space is shared
		// among them.
		add(getLimitsJPanel(), constraintsLimitsJPanel);

		java.awt.GridBagConstraints constraintsJPanel = new java.awt.GridBagConstraints();
		constraintsJPanel.gridx = 0; constraintsJPanel.gridy = 0;
		constraintsJPanel.fill = java.awt.GridBagConstraints.BOTH;
		constraintsJPanel.weightx = 1.0;
		constraintsJPanel.weighty = 1.0;
		add(getJPanel(), constraintsJPanel);

		java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
		constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 2;
		constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
		constraintsJPanel1.weightx = 1.0;
		constraintsJPanel1.weighty = 1.0;
		add(getJPanel1(), constraintsJPanel1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// setupModel must run before clearResults, which reads isLimitTestOn from the bound model.
	// Both run outside the try, so a failure in either escapes the constructor.
	setTitle("RESOLUTION");
	setupModel();
	clearResults();
}

public void lowResLabelSetText(String text) {

	getLowResLabel().setText(text);
}

/**
 * Sets the value shown before "to" in the limits row, exactly as given.
 */
public void lowValueLabelSetText(String text) {

	getLowValueLabel().setText(text);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Standalone preview that puts a new panel in a frame and exits the JVM when the window
	// closes. Building the panel runs setupModel, so even here the registry must supply a disk
	// measurement with an algorithm named "Resolution".
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		tek.apps.dso.ddrive.ui.ResolutionResultPanel aResolutionResultPanel;
		aResolutionResultPanel = new tek.apps.dso.ddrive.ui.ResolutionResultPanel();
		frame.setContentPane(aResolutionResultPanel);
		frame.setSize(aResolutionResultPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (java.lang.Throwable exception) {
		System.err.println("Exception occurred in main() of tek.apps.dso.ddrive.ui.DiskDriveAlgorithmResultPanel");
		exception.printStackTrace(System.out);
	}
}

public void numAvgF1ValLabelSetText(String text) {

	getnumAvgF1ValLabel().setText(text);
}

public void numAvgF2ValLabelSetText(String text) {

	getnumAvgF2ValLabel().setText(text);
}

/**
 * Changes only the text; the verdict colour is set separately in updateResults.
 */
public void passFailLabelSetText(String text) {
	getPassFailLabel().setText(text);
}

/**
 * Accepts any text, but this class only passes pass1String or pass2String.
 */
public void passLabelSetText(String text) {
	getPassLabel().setText(text);
}

/**
 * Text is shown as given: updateResults passes the formatted value with units, and clearResults
 * passes the literal "null".
 */
public void resolutionValLabelSetText(String text) {

	getResolutionValLabel().setText(text);
}
/**
 * @param text java.lang.String
 */
public void sectorNumberValLabelSetText(String text) {
	// This class fills the sector number from the inherited getSectorNumber on every clear and
	// after each valid result.
	getsectorNumberValLabel().setText(text);
}
/**
 * @param flag boolean
 */
public void setAsperityWarningLabelVisible(boolean flag) {
	// clearResults hides this label and nothing in this class makes it visible, so code outside
	// the class decides when the asperity warning appears.
	getAsperityWarningLabel().setVisible(flag);
}
/**
 * Sets the visibility of the limits panel.
 */
protected void setLimitTestEnabled(boolean flag) {

	// Shows or hides the whole limits block, including the pass/fail verdict and its star frame;
	// clearResults drives it from isLimitTestOn.
	getLimitsJPanel().setVisible(flag);
}

/**
 * Binds the panel to the algorithm registered under the name "Resolution" in the disk measurement
 * of the shared registry. The cast throws ClassCastException if that algorithm is not a
 * Resolution. The listener is added through getModelObject, so setModelObject must come first.
 */
protected void setupModel() {

	setTitle("RESOLUTION");
	DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
	DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
	Resolution aMeasAlgorithm = (Resolution)aMeas.getAlgorithmNamed("Resolution");
	setModelObject(aMeasAlgorithm);
	getModelObject().addPropertyChangeListener(this);
	

}

public void taaF1ValLabelSetText(String text) {

	getTaaF1ValLabel().setText(text);
}

public void taaF2ValLabelSetText(String text) {

	getTaaF2ValLabel().setText(text);
}

/**
 * Refreshes the labels from the bound Resolution model in two independent steps. First, the pass
 * count chooses the heading and whether the resolution and TAA at F2 are shown. Then the validity
 * flag decides whether the remaining values, the verdict and the warning are filled in, or the
 * panel is cleared and a warning dialog is shown.
 */
public void updateResults() {

	String resString = null;
	
	// A new formatter is built on every call; the numbers it formats, followed by units or Vpp,
	// become the label text.
	NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);	
	
	Resolution model = (Resolution)getModelObject();
	int whichPass = model.getPassCount();
	
	// A pass count of 0 shows Pass 1 and leaves resolution and TAA at F2 as "null". Any other
	// count, for example 1, shows Pass 2 with the model value plus getValueUnits and the TAA at F2
	// plus Vpp.
	if(whichPass == 0) {
		passLabelSetText(pass1String);
		resolutionValLabelSetText("null");
		taaF2ValLabelSetText("null");
	} else {
		passLabelSetText(pass2String);
		resolutionValLabelSetText(aNumberFormatter.stringForValue(model.getValue()) + getValueUnits());
		taaF2ValLabelSetText(aNumberFormatter.stringForValue(model.getTaaAtF2()) + "Vpp");
	}
	

	// This check does not depend on the pass count, so when a result is invalid, any Pass 2 text
	// written above is wiped again by clearResults.
	if(model.isResultValid()) {

		taaF1ValLabelSetText(aNumberFormatter.stringForValue(model.getTaaAtF1()) + "Vpp");
		numAvgF1ValLabelSetText(aNumberFormatter.stringForValue(model.getNumAvgF1()));
		numAvgF2ValLabelSetText(aNumberFormatter.stringForValue(model.getNumAvgF2()));
		// The sector number is refreshed only here and in clearResults.
		sectorNumberValLabelSetText(getSectorNumber());
		// The verdict text and colour change together: PASS in green, FAIL in orange.
		if(model.isValueWithinLimits()) {
			passFailLabelSetText("PASS");
			getPassFailLabel().setForeground(java.awt.Color.green);
		} else {
			passFailLabelSetText("FAIL");
			getPassFailLabel().setForeground(java.awt.Color.orange);
		}
		// getLowResWarning must return a non-null string, because replace is called on it
		// directly.
		resString = model.getLowResWarning();
		
		// Blank out escape, '<' and newline characters before display
		resString = resString.replace((char)27,' ');
		resString = resString.replace('<',' ');
		resString = resString.replace('\n',' ');
		
		// For example, a warning of "\nLow resolution<" becomes " Low resolution " after the
		// replacements and "Low resolution" after trim; characters inside the text are turned into
		// spaces, not removed.
		lowResLabelSetText(resString.trim());
	} else {
		
		// Stop sequencing and display a warning pop up
		getSectorSequencer().stopSequencing();
		
		// Sequencing stops first, then the labels are cleared, then the verdict is blanked with
		// four spaces so that neither PASS nor FAIL remains.
		clearResults();
		passFailLabelSetText("    ");
		// The message dialog is modal and blocks this thread until it is dismissed, so every label
		// change above is made before it opens.
		JOptionPane.showMessageDialog(this, getInvalidWaveformWarning(), "Warning", JOptionPane.WARNING_MESSAGE);
	}
}
}
