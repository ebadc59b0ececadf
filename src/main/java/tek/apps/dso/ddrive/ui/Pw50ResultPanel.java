/*
 * Displays the statistics of the PW50 measurement in a Swing panel and refreshes them from the
 * measurement model. initialize lays out three stacked sub-panels: a two-column grid of statistic
 * captions and yellow values, a limit-test area with a PASS/FAIL verdict, and a one-line
 * low-resolution warning. It then calls setupModel, which binds the panel to the algorithm named
 * "PW50" from the shared DiskDriveModelRegistry and registers the panel as its property change
 * listener, and clearResults, which fills every value with zero. Each child component is built
 * lazily by its own getter and cached in an ivj field, so the layout code and the public setText
 * helpers always reach the same instances. updateResults copies the model's statistics into the
 * labels when the result is valid, and otherwise stops the sector sequencer, resets the display
 * and shows a warning dialog.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.LayoutManager;

import javax.swing.JOptionPane;
import javax.swing.border.EtchedBorder;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Pw50Algorithm;
import tek.dso.meas.ddrive.TaaAlgorithm;
import tek.swing.support.ScopeInfo;

/**
 * This panel shows the results of the PW50 measurement,
 * including a "low resolution" warning line.
 *
 */
public class Pw50ResultPanel extends tek.apps.dso.ddrive.ui.DiskDriveAlgorithmResultPanel {
	/**
	 * Caption and value label pairs for the statistics grid. Each caption sits in column 0 and its
	 * value in column 1 of JPanel1, in the row order mean, max, min, stdev, statSNR, num avg,
	 * sector number.
	 */
	private javax.swing.JLabel ivjmaxLabel = null;
	private javax.swing.JLabel ivjmaxValLabel = null;
	private javax.swing.JLabel ivjmeanLabel = null;
	private javax.swing.JLabel ivjmeanValLabel = null;
	private javax.swing.JLabel ivjminLabel = null;
	private javax.swing.JLabel ivjminValLabel = null;
	private javax.swing.JLabel ivjnumAvgLabel = null;
	private javax.swing.JLabel ivjnumAvgValLabel = null;
	private javax.swing.JLabel ivjsectorNumberLabel = null;
	private javax.swing.JLabel ivjsectorNumValLabel = null;
	private javax.swing.JLabel ivjsnrLabel = null;
	private javax.swing.JLabel ivjstatSNRValLabel = null;
	private javax.swing.JLabel ivjstdevLabel = null;
	private javax.swing.JLabel ivjstdevValLabel = null;
	/**
	 * Bordered grid that holds the seven caption and value pairs; built by getJPanel1 and placed
	 * in row 0 of this panel.
	 */
	private javax.swing.JPanel ivjJPanel1 = null;
	/**
	 * Components of the limit-test area: a "For limits low to high" row above a stars, PASS/FAIL,
	 * stars row, all held by LimitsJPanel.
	 */
	private javax.swing.JLabel ivjHighValueLabel = null;
	private javax.swing.JLabel ivjLimitsLabel = null;
	private javax.swing.JLabel ivjLimitStarsLabel1 = null;
	private javax.swing.JLabel ivjLimitStarsLabel2 = null;
	private javax.swing.JLabel ivjLimitToLabel = null;
	private javax.swing.JLabel ivjLowValueLabel = null;
	private javax.swing.JLabel ivjPassFailLabel = null;
	/**
	 * Row 1 of this panel; its visibility follows the model's limit-test flag through
	 * setLimitTestEnabled each time clearResults runs.
	 */
	private javax.swing.JPanel ivjLimitsJPanel = null;
	/**
	 * Row 2 of this panel, holding only LowResLabel, which shows the cleaned low-resolution
	 * warning or an empty string.
	 */
	private javax.swing.JPanel ivjJPanel = null;
	private javax.swing.JLabel ivjLowResLabel = null;

/**
 * Builds the full layout and binds the model; this constructor and the String one are the only
 * ones that call initialize.
 */
public Pw50ResultPanel() {
	super();
	initialize();
}

/**
 * @param layout java.awt.LayoutManager
 */
public Pw50ResultPanel(LayoutManager layout) {
	// Passes the layout to the superclass only; initialize is not called, so this constructor adds
	// no child components and binds no model.
	super(layout);
}

/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public Pw50ResultPanel( LayoutManager layout, boolean isDoubleBuffered) {
	// Like the layout constructor, it only forwards to the superclass and skips initialize.
	super(layout, isDoubleBuffered);
}

/**
 * @param title java.lang.String
 */
public Pw50ResultPanel(String title) {
	// initialize runs setupModel, which sets the title to "PULSE WIDTH AT 50%"; the setTitle call
	// after it replaces that with the caller's title, so the order of these two lines decides
	// which title is shown.
	super();
	initialize();
	setTitle(title);
}

/**
 * @param isDoubleBuffered boolean
 */
public Pw50ResultPanel(boolean isDoubleBuffered) {
	// Forwards only the buffering flag; initialize is not called, so the panel stays empty and
	// unbound.
	super( isDoubleBuffered);
}

/**
 * Resets every value to zero followed by the current units, so a units string of "s" gives "0s".
 * The SNR gets a fixed "0dB" and the average count gets a bare "0". The sector number is not
 * zeroed but reread from getSectorNumber. Because the method dereferences the model object, it
 * works only after setupModel has bound one. It is called from initialize and from the
 * invalid-result path of updateResults.
 */
public void clearResults() {
	meanValLabelSetText("0" + getValueUnits());
	maxValLabelSetText("0" + getValueUnits());
	minValLabelSetText("0" + getValueUnits());
	stdevValLabelSetText("0" + getValueUnits());
	snrValLabelSetText("0dB");
	numAvgValLabelSetText("0");
	sectorNumValLabelSetText(getSectorNumber());
		
	//the limit test setting is read from the model each time the results are cleared
	setLimitTestEnabled(getModelObject().isLimitTestOn());
	// The inherited limit updates run on every clear, whether or not the limits panel was just
	// hidden.
	updateLowerLimit();
	updateUpperLimit();		
	// Blanks the warning line; only a valid result in updateResults writes it again.
	lowResLabelSetText("");
}
/**
 * Return the HighValueLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getHighValueLabel() {
	// Lazy creation: the label is built on the first call and cached in ivjHighValueLabel, and
	// every later call returns that same instance. The same pattern is used by every getter in
	// this class.
	if (ivjHighValueLabel == null) {
		try {
			ivjHighValueLabel = new javax.swing.JLabel();
			ivjHighValueLabel.setName("HighValueLabel");
			// Placeholder upper limit, shown until highValueLabelSetText replaces it.
			ivjHighValueLabel.setText("1.0s");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				// On XVGA screens the preferred and minimum sizes, which GridBagLayout reads, are
				// both pinned to 72 by 19 pixels. The limits row therefore keeps a fixed width for
				// this label whatever its text.
				ivjHighValueLabel.setPreferredSize(new java.awt.Dimension(72, 19));
				ivjHighValueLabel.setMaximumSize(new java.awt.Dimension(72, 19));
				ivjHighValueLabel.setMinimumSize(new java.awt.Dimension(72, 19));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			// Failures while building the label go to handleException, whose body is empty. The
			// getter then returns whatever the field holds at that point, which is null if the
			// constructor itself failed.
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
	// The field is assigned before the children are added. As a result, the getJPanel() call
	// inside this block finds it non-null and returns the same panel instead of recursing.
	if (ivjJPanel == null) {
		try {
			ivjJPanel = new javax.swing.JPanel();
			ivjJPanel.setName("JPanel");
			ivjJPanel.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsLowResLabel = new java.awt.GridBagConstraints();
			constraintsLowResLabel.gridx = 0; constraintsLowResLabel.gridy = 0;
			constraintsLowResLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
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
	// Builds the statistics grid with seven rows. Column 0 holds the captions, each anchored east
	// so it sits right against its value. Column 1 holds the yellow values, each filled
	// horizontally. Every cell has a 4-pixel gap on its left and right.
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			// Default size is 320 by 109; the XVGA block below replaces it with 512 by 141.
			ivjJPanel1.setPreferredSize(new java.awt.Dimension(320, 109));
			ivjJPanel1.setBorder(new EtchedBorder());
			ivjJPanel1.setLayout(new java.awt.GridBagLayout());
			ivjJPanel1.setMinimumSize(new java.awt.Dimension(320, 109));
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjJPanel1.setPreferredSize(new java.awt.Dimension(512, 141));
				ivjJPanel1.setMinimumSize(new java.awt.Dimension(512, 141));
			}
			// user code end

			java.awt.GridBagConstraints constraintsmeanLabel = new java.awt.GridBagConstraints();
			constraintsmeanLabel.gridx = 0; constraintsmeanLabel.gridy = 0;
			constraintsmeanLabel.anchor = java.awt.GridBagConstraints.EAST;
			// Only row 0 sets column weights. GridBagLayout uses the largest weight in each
			// column, so spare width is split 0.4 to the captions and 0.6 to the values in every
			// row. For example, 100 spare pixels give 40 to column 0 and 60 to column 1.
			constraintsmeanLabel.weightx = 0.4;
			constraintsmeanLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getmeanLabel(), constraintsmeanLabel);

			java.awt.GridBagConstraints constraintsmeanValLabel = new java.awt.GridBagConstraints();
			constraintsmeanValLabel.gridx = 1; constraintsmeanValLabel.gridy = 0;
			// Horizontal fill lets the value label take the whole column width, so long formatted
			// numbers use the larger 0.6 share.
			constraintsmeanValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsmeanValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsmeanValLabel.weightx = 0.6;
			constraintsmeanValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getmeanValLabel(), constraintsmeanValLabel);

			java.awt.GridBagConstraints constraintsmaxLabel = new java.awt.GridBagConstraints();
			// Rows below row 0 set no weights and rely on the column weights from row 0.
			constraintsmaxLabel.gridx = 0; constraintsmaxLabel.gridy = 1;
			constraintsmaxLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintsmaxLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getmaxLabel(), constraintsmaxLabel);

			java.awt.GridBagConstraints constraintsmaxValLabel = new java.awt.GridBagConstraints();
			constraintsmaxValLabel.gridx = 1; constraintsmaxValLabel.gridy = 1;
			constraintsmaxValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsmaxValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsmaxValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getmaxValLabel(), constraintsmaxValLabel);

			java.awt.GridBagConstraints constraintsminLabel = new java.awt.GridBagConstraints();
			constraintsminLabel.gridx = 0; constraintsminLabel.gridy = 2;
			constraintsminLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintsminLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getminLabel(), constraintsminLabel);

			java.awt.GridBagConstraints constraintsminValLabel = new java.awt.GridBagConstraints();
			constraintsminValLabel.gridx = 1; constraintsminValLabel.gridy = 2;
			constraintsminValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsminValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsminValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getminValLabel(), constraintsminValLabel);

			java.awt.GridBagConstraints constraintsstdevLabel = new java.awt.GridBagConstraints();
			constraintsstdevLabel.gridx = 0; constraintsstdevLabel.gridy = 3;
			constraintsstdevLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintsstdevLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getstdevLabel(), constraintsstdevLabel);

			java.awt.GridBagConstraints constraintsstdevValLabel = new java.awt.GridBagConstraints();
			constraintsstdevValLabel.gridx = 1; constraintsstdevValLabel.gridy = 3;
			constraintsstdevValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsstdevValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsstdevValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getstdevValLabel(), constraintsstdevValLabel);

			java.awt.GridBagConstraints constraintssnrLabel = new java.awt.GridBagConstraints();
			constraintssnrLabel.gridx = 0; constraintssnrLabel.gridy = 4;
			constraintssnrLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintssnrLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getsnrLabel(), constraintssnrLabel);

			// The statSNR value label is placed beside snrLabel; the names differ, but together
			// they form row 4.
			java.awt.GridBagConstraints constraintsstatSNRValLabel = new java.awt.GridBagConstraints();
			constraintsstatSNRValLabel.gridx = 1; constraintsstatSNRValLabel.gridy = 4;
			constraintsstatSNRValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsstatSNRValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsstatSNRValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getstatSNRValLabel(), constraintsstatSNRValLabel);

			java.awt.GridBagConstraints constraintsnumAvgLabel = new java.awt.GridBagConstraints();
			constraintsnumAvgLabel.gridx = 0; constraintsnumAvgLabel.gridy = 5;
			constraintsnumAvgLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintsnumAvgLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getnumAvgLabel(), constraintsnumAvgLabel);

			java.awt.GridBagConstraints constraintsnumAvgValLabel = new java.awt.GridBagConstraints();
			constraintsnumAvgValLabel.gridx = 1; constraintsnumAvgValLabel.gridy = 5;
			constraintsnumAvgValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsnumAvgValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsnumAvgValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getnumAvgValLabel(), constraintsnumAvgValLabel);

			// Row 6 is the last; clearResults and updateResults both refill its value from
			// getSectorNumber rather than from the model.
			java.awt.GridBagConstraints constraintssectorNumberLabel = new java.awt.GridBagConstraints();
			constraintssectorNumberLabel.gridx = 0; constraintssectorNumberLabel.gridy = 6;
			constraintssectorNumberLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintssectorNumberLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getsectorNumberLabel(), constraintssectorNumberLabel);

			java.awt.GridBagConstraints constraintssectorNumValLabel = new java.awt.GridBagConstraints();
			constraintssectorNumValLabel.gridx = 1; constraintssectorNumValLabel.gridy = 6;
			constraintssectorNumValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintssectorNumValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintssectorNumValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getsectorNumValLabel(), constraintssectorNumValLabel);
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
	// Two-row grid. Row 0 reads "For limits", then the low value, "to" and the high value across
	// columns 0 to 3. Row 1 puts star labels in columns 0 and 3 on either side of the verdict.
	if (ivjLimitsJPanel == null) {
		try {
			ivjLimitsJPanel = new javax.swing.JPanel();
			ivjLimitsJPanel.setName("LimitsJPanel");
			// Only the preferred size is set: 320 by 30, or 512 by 39 on XVGA.
			ivjLimitsJPanel.setPreferredSize(new java.awt.Dimension(320, 30));
			ivjLimitsJPanel.setLayout(new java.awt.GridBagLayout());
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay())
				ivjLimitsJPanel.setPreferredSize(new java.awt.Dimension(512, 39));
			// user code end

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
			// Spanning columns 1 and 2 centres PASS/FAIL under the low value and "to" cells,
			// between the two star labels.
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
			// The trailing space in the caption adds to the 4-pixel insets between it and the low
			// value.
			ivjLimitsLabel.setText("For limits ");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjLimitsLabel.setPreferredSize(new java.awt.Dimension(65, 19));
				ivjLimitsLabel.setMaximumSize(new java.awt.Dimension(65, 19));
				ivjLimitsLabel.setMinimumSize(new java.awt.Dimension(65, 19));
			}
			// user code end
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
			// Ten asterisks frame the verdict on the left; getLimitStarsLabel2 builds the matching
			// right side.
			ivjLimitStarsLabel1.setText("**********");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjLimitStarsLabel1.setPreferredSize(new java.awt.Dimension(59, 14));
				ivjLimitStarsLabel1.setMaximumSize(new java.awt.Dimension(59, 14));
				ivjLimitStarsLabel1.setMinimumSize(new java.awt.Dimension(59, 14));
			}
			// user code end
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
			// Same text and XVGA size as the left star label, so the verdict sits between two
			// equal blocks.
			ivjLimitStarsLabel2.setText("**********");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjLimitStarsLabel2.setPreferredSize(new java.awt.Dimension(59, 14));
				ivjLimitStarsLabel2.setMaximumSize(new java.awt.Dimension(59, 14));
				ivjLimitStarsLabel2.setMinimumSize(new java.awt.Dimension(59, 14));
			}
			// user code end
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
			// Connects the low and high values into a range such as "0.0s to 1.0s" with the
			// placeholder texts.
			ivjLimitToLabel.setText("to");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjLimitToLabel.setPreferredSize(new java.awt.Dimension(18, 19));
				ivjLimitToLabel.setMaximumSize(new java.awt.Dimension(18, 19));
				ivjLimitToLabel.setMinimumSize(new java.awt.Dimension(18, 19));
			}
			// user code end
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
	// Fixed size, so the warning row keeps the same footprint whether it is empty or filled: 300
	// by 15 by default, or 390 by 19 on XVGA.
	if (ivjLowResLabel == null) {
		try {
			ivjLowResLabel = new javax.swing.JLabel();
			ivjLowResLabel.setName("LowResLabel");
			// Starts empty; text appears only when updateResults writes a warning from a valid
			// result.
			ivjLowResLabel.setText("");
			ivjLowResLabel.setMaximumSize(new java.awt.Dimension(300, 15));
			ivjLowResLabel.setPreferredSize(new java.awt.Dimension(300, 15));
			ivjLowResLabel.setMinimumSize(new java.awt.Dimension(300, 15));
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjLowResLabel.setPreferredSize(new java.awt.Dimension(390, 19));
				ivjLowResLabel.setMaximumSize(new java.awt.Dimension(390, 19));
				ivjLowResLabel.setMinimumSize(new java.awt.Dimension(390, 19));
			}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjLowResLabel.setPreferredSize(new java.awt.Dimension(390, 19));
				ivjLowResLabel.setMaximumSize(new java.awt.Dimension(390, 19));
				ivjLowResLabel.setMinimumSize(new java.awt.Dimension(390, 19));
			}
			// user code end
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
			// Placeholder lower limit, shown until lowValueLabelSetText replaces it.
			ivjLowValueLabel.setText("0.0s");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjLowValueLabel.setPreferredSize(new java.awt.Dimension(62, 19));
				ivjLowValueLabel.setMaximumSize(new java.awt.Dimension(62, 19));
				ivjLowValueLabel.setMinimumSize(new java.awt.Dimension(62, 19));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLowValueLabel;
}
/**
 * Return the maxLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getmaxLabel() {
	if (ivjmaxLabel == null) {
		try {
			ivjmaxLabel = new javax.swing.JLabel();
			ivjmaxLabel.setName("maxLabel");
			// Alignment 1.0 matters only for box-style layouts; inside the GridBag grid, the EAST
			// anchor set in getJPanel1 positions the caption.
			ivjmaxLabel.setAlignmentX(1.0F);
			ivjmaxLabel.setText("max:");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjmaxLabel.setPreferredSize(new java.awt.Dimension(37, 15));
				ivjmaxLabel.setMaximumSize(new java.awt.Dimension(37, 15));
				ivjmaxLabel.setMinimumSize(new java.awt.Dimension(37, 15));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjmaxLabel;
}
/**
 * Return the maxValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getmaxValLabel() {
	if (ivjmaxValLabel == null) {
		try {
			ivjmaxValLabel = new javax.swing.JLabel();
			ivjmaxValLabel.setName("maxValLabel");
			// The initial "0" has no units; for the constructors that run initialize, clearResults
			// overwrites it at once with "0" plus the units.
			ivjmaxValLabel.setText("0");
			ivjmaxValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			// Value labels are drawn in yellow, while the captions keep the look-and-feel color.
			ivjmaxValLabel.setForeground(java.awt.Color.yellow);
			ivjmaxValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjmaxValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				// XVGA sizes are the defaults scaled by 1.3 and rounded down: 80 by 15 becomes 104
				// by 19, a maximum width of 180 becomes 234, and a minimum of 40 becomes 52. The
				// other value labels use the same numbers.
				ivjmaxValLabel.setPreferredSize(new java.awt.Dimension(104, 19));
				ivjmaxValLabel.setMaximumSize(new java.awt.Dimension(234, 19));
				ivjmaxValLabel.setMinimumSize(new java.awt.Dimension(52, 19));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjmaxValLabel;
}
/**
 * Return the meanLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getmeanLabel() {
	if (ivjmeanLabel == null) {
		try {
			ivjmeanLabel = new javax.swing.JLabel();
			ivjmeanLabel.setName("meanLabel");
			ivjmeanLabel.setAlignmentX(1.0F);
			// Caption for row 0, the only row whose constraints carry the column weights.
			ivjmeanLabel.setText("mean:");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjmeanLabel.setPreferredSize(new java.awt.Dimension(45, 15));
				ivjmeanLabel.setMaximumSize(new java.awt.Dimension(45, 15));
				ivjmeanLabel.setMinimumSize(new java.awt.Dimension(45, 15));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjmeanLabel;
}
/**
 * Return the meanValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getmeanValLabel() {
	if (ivjmeanValLabel == null) {
		try {
			ivjmeanValLabel = new javax.swing.JLabel();
			ivjmeanValLabel.setName("meanValLabel");
			// Receives the formatted mean range from updateResults, or "0" plus units from
			// clearResults.
			ivjmeanValLabel.setText("0");
			ivjmeanValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjmeanValLabel.setForeground(java.awt.Color.yellow);
			ivjmeanValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjmeanValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjmeanValLabel.setPreferredSize(new java.awt.Dimension(104, 19));
				ivjmeanValLabel.setMaximumSize(new java.awt.Dimension(234, 19));
				ivjmeanValLabel.setMinimumSize(new java.awt.Dimension(52, 19));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjmeanValLabel;
}
/**
 * Return the minLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getminLabel() {
	if (ivjminLabel == null) {
		try {
			ivjminLabel = new javax.swing.JLabel();
			ivjminLabel.setName("minLabel");
			ivjminLabel.setAlignmentX(1.0F);
			// Caption for row 2; its value comes from the model's event minimum.
			ivjminLabel.setText("min:");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjminLabel.setPreferredSize(new java.awt.Dimension(33, 15));
				ivjminLabel.setMaximumSize(new java.awt.Dimension(33, 15));
				ivjminLabel.setMinimumSize(new java.awt.Dimension(33, 15));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjminLabel;
}
/**
 * Return the minValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getminValLabel() {
	if (ivjminValLabel == null) {
		try {
			ivjminValLabel = new javax.swing.JLabel();
			ivjminValLabel.setName("minValLabel");
			// Receives the formatted event minimum from updateResults.
			ivjminValLabel.setText("0");
			ivjminValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjminValLabel.setForeground(java.awt.Color.yellow);
			ivjminValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjminValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjminValLabel.setPreferredSize(new java.awt.Dimension(104, 19));
				ivjminValLabel.setMaximumSize(new java.awt.Dimension(234, 19));
				ivjminValLabel.setMinimumSize(new java.awt.Dimension(52, 19));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjminValLabel;
}
/**
 * Return the numAvgLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getnumAvgLabel() {
	if (ivjnumAvgLabel == null) {
		try {
			ivjnumAvgLabel = new javax.swing.JLabel();
			ivjnumAvgLabel.setName("numAvgLabel");
			ivjnumAvgLabel.setAlignmentX(1.0F);
			// Caption for the count of averaged events in row 5.
			ivjnumAvgLabel.setText("num avg:");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjnumAvgLabel.setPreferredSize(new java.awt.Dimension(65, 15));
				ivjnumAvgLabel.setMaximumSize(new java.awt.Dimension(65, 15));
				ivjnumAvgLabel.setMinimumSize(new java.awt.Dimension(65, 15));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjnumAvgLabel;
}
/**
 * Return the numAvgValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getnumAvgValLabel() {
	if (ivjnumAvgValLabel == null) {
		try {
			ivjnumAvgValLabel = new javax.swing.JLabel();
			ivjnumAvgValLabel.setName("numAvgValLabel");
			// Shows the event count as an integer, with no units, in both updateResults and
			// clearResults.
			ivjnumAvgValLabel.setText("0");
			ivjnumAvgValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjnumAvgValLabel.setForeground(java.awt.Color.yellow);
			ivjnumAvgValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjnumAvgValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjnumAvgValLabel.setPreferredSize(new java.awt.Dimension(104, 19));
				ivjnumAvgValLabel.setMaximumSize(new java.awt.Dimension(234, 19));
				ivjnumAvgValLabel.setMinimumSize(new java.awt.Dimension(52, 19));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjnumAvgValLabel;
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
			// Starts as a green PASS. updateResults switches the text and color on each valid
			// result, and the invalid path blanks the text to four spaces without changing the
			// color.
			ivjPassFailLabel.setText("PASS");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjPassFailLabel.setPreferredSize(new java.awt.Dimension(42, 18));
				ivjPassFailLabel.setMaximumSize(new java.awt.Dimension(42, 18));
				ivjPassFailLabel.setMinimumSize(new java.awt.Dimension(42, 18));
			}
			// The green color is set outside the XVGA block, so it applies on every display.
			ivjPassFailLabel.setForeground(java.awt.Color.green);
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPassFailLabel;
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
			// Caption for the last row, whose value comes from getSectorNumber rather than from
			// the model.
			ivjsectorNumberLabel.setText("sector number:");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjsectorNumberLabel.setPreferredSize(new java.awt.Dimension(102, 15));
				ivjsectorNumberLabel.setMaximumSize(new java.awt.Dimension(102, 15));
				ivjsectorNumberLabel.setMinimumSize(new java.awt.Dimension(102, 15));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjsectorNumberLabel;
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
			// Refilled from getSectorNumber on every clear and every valid update.
			ivjsectorNumValLabel.setText("0");
			ivjsectorNumValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjsectorNumValLabel.setForeground(java.awt.Color.yellow);
			ivjsectorNumValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjsectorNumValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjsectorNumValLabel.setPreferredSize(new java.awt.Dimension(104, 19));
				ivjsectorNumValLabel.setMaximumSize(new java.awt.Dimension(234, 19));
				ivjsectorNumValLabel.setMinimumSize(new java.awt.Dimension(52, 19));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjsectorNumValLabel;
}
/**
 * Return the snrLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getsnrLabel() {
	if (ivjsnrLabel == null) {
		try {
			ivjsnrLabel = new javax.swing.JLabel();
			ivjsnrLabel.setName("snrLabel");
			ivjsnrLabel.setAlignmentX(1.0F);
			// The caption reads "statSNR:"; its value is the model's statistical SNR range with a
			// " dB" suffix.
			ivjsnrLabel.setText("statSNR:");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjsnrLabel.setPreferredSize(new java.awt.Dimension(61, 15));
				ivjsnrLabel.setMaximumSize(new java.awt.Dimension(61, 15));
				ivjsnrLabel.setMinimumSize(new java.awt.Dimension(61, 15));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjsnrLabel;
}
/**
 * Return the statSNRValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getstatSNRValLabel() {
	if (ivjstatSNRValLabel == null) {
		try {
			ivjstatSNRValLabel = new javax.swing.JLabel();
			ivjstatSNRValLabel.setName("statSNRValLabel");
			// Receives the formatted SNR from updateResults, or "0dB" from clearResults.
			ivjstatSNRValLabel.setText("0");
			ivjstatSNRValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjstatSNRValLabel.setForeground(java.awt.Color.yellow);
			ivjstatSNRValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjstatSNRValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjstatSNRValLabel.setPreferredSize(new java.awt.Dimension(104, 19));
				ivjstatSNRValLabel.setMaximumSize(new java.awt.Dimension(234, 19));
				ivjstatSNRValLabel.setMinimumSize(new java.awt.Dimension(52, 19));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjstatSNRValLabel;
}
/**
 * Return the stdevLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getstdevLabel() {
	if (ivjstdevLabel == null) {
		try {
			ivjstdevLabel = new javax.swing.JLabel();
			ivjstdevLabel.setName("stdevLabel");
			ivjstdevLabel.setAlignmentX(1.0F);
			// Caption for row 3; its value is the model's standard deviation range.
			ivjstdevLabel.setText("stdev:");
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjstdevLabel.setPreferredSize(new java.awt.Dimension(45, 15));
				ivjstdevLabel.setMaximumSize(new java.awt.Dimension(45, 15));
				ivjstdevLabel.setMinimumSize(new java.awt.Dimension(45, 15));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjstdevLabel;
}
/**
 * Return the stdevValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getstdevValLabel() {
	if (ivjstdevValLabel == null) {
		try {
			ivjstdevValLabel = new javax.swing.JLabel();
			ivjstdevValLabel.setName("stdevValLabel");
			// Receives the formatted stdev range with units from updateResults.
			ivjstdevValLabel.setText("0");
			ivjstdevValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjstdevValLabel.setForeground(java.awt.Color.yellow);
			ivjstdevValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjstdevValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
			// user code begin {1}
			if(ScopeInfo.getScopeInfo().isXVGADisplay()) {
				ivjstdevValLabel.setPreferredSize(new java.awt.Dimension(104, 19));
				ivjstdevValLabel.setMaximumSize(new java.awt.Dimension(234, 19));
				ivjstdevValLabel.setMinimumSize(new java.awt.Dimension(52, 19));
			}
			// user code end
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjstdevValLabel;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Public setter for the upper limit text; creates the label on first use if layout has not done so
 * yet.
 */
public void highValueLabelSetText(String text) {
	getHighValueLabel().setText(text);
}
/**
 * Places the three sub-panels in column 0, rows 0 to 2. Each fills its cell with weights of 1.0,
 * so spare height is split equally among them. setupModel runs before clearResults because
 * clearResults reads the limit-test flag from the model object that setupModel installs.
 */
private void initialize() {
	try {
		setName("Pw50ResultPanel");
		// Sets a size of 350 by 200, or 560 by 260 on XVGA; main sizes its frame from this value.
		setSize(350, 200);
		// user code begin {2}
		if(ScopeInfo.getScopeInfo().isXVGADisplay())
			setSize(560, 260);
		// user code end
		java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
		constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 0;
		constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
		constraintsJPanel1.weightx = 1.0;
		constraintsJPanel1.weighty = 1.0;
		// The statistics grid goes first, so it appears at the top.
		add(getJPanel1(), constraintsJPanel1);

		java.awt.GridBagConstraints constraintsLimitsJPanel = new java.awt.GridBagConstraints();
		constraintsLimitsJPanel.gridx = 0; constraintsLimitsJPanel.gridy = 1;
		constraintsLimitsJPanel.fill = java.awt.GridBagConstraints.BOTH;
		constraintsLimitsJPanel.weightx = 1.0;
		constraintsLimitsJPanel.weighty = 1.0;
		add(getLimitsJPanel(), constraintsLimitsJPanel);

		java.awt.GridBagConstraints constraintsJPanel = new java.awt.GridBagConstraints();
		constraintsJPanel.gridx = 0; constraintsJPanel.gridy = 2;
		constraintsJPanel.fill = java.awt.GridBagConstraints.BOTH;
		constraintsJPanel.weightx = 1.0;
		constraintsJPanel.weighty = 1.0;
		add(getJPanel(), constraintsJPanel);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	
	// user code begin {5}
	setupModel();
	// Needs the model bound on the line above; it also hides the limits panel when limit testing
	// is off in the model.
	clearResults();
	// user code end
}
/**
 * Public setter for the warning line; updateResults passes the cleaned, trimmed warning here.
 */
public void lowResLabelSetText(String text) {
	getLowResLabel().setText(text);
}
/**
 * Public setter for the lower limit text shown before "to".
 */
public void lowValueLabelSetText(String text) {
	getLowValueLabel().setText(text);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Standalone preview in a frame. The constructor runs setupModel outside initialize's try
	// block, so a failure in the registry lookup or the PW50 cast reaches the catch below and its
	// stack trace is printed.
	try {
		/* Create the frame */
		javax.swing.JFrame frame = new javax.swing.JFrame();
		/* Add an instance of the background panel to hosting frame */
		Pw50ResultPanel aPw50ResultPanel;
		aPw50ResultPanel = new Pw50ResultPanel();
		// The panel becomes the frame's whole content pane.
		frame.setContentPane(aPw50ResultPanel);
		frame.setSize(aPw50ResultPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				// Closing the preview window ends the JVM.
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of tek.apps.dso.ddrive.ui.DiskDriveAlgorithmResultPanel");
		exception.printStackTrace(System.out);
	}
}
public void maxValLabelSetText(String text) {
	getmaxValLabel().setText(text);
}
public void meanValLabelSetText(String text) {
	getmeanValLabel().setText(text);
}
public void minValLabelSetText(String text) {
	getminValLabel().setText(text);
}
public void numAvgValLabelSetText(String text) {
	getnumAvgValLabel().setText(text);
}
/**
 * Sets only the verdict text; updateResults sets the color separately right after calling this.
 */
public void passFailLabelSetText(String text) {
	getPassFailLabel().setText(text);
}
public void sectorNumValLabelSetText(String text) {
	getsectorNumValLabel().setText(text);
}
/**
 * Shows or hides the whole limits row, including the verdict; the labels keep their text while
 * hidden.
 */
protected void setLimitTestEnabled(boolean flag) {

	getLimitsJPanel().setVisible(flag);
}
/**
 * Binds this panel to the algorithm registered under the name "PW50" in the shared registry's disk
 * measurement. Registering the panel as a property change listener requires it to be a
 * PropertyChangeListener, so model changes are delivered to it.
 */
protected void setupModel() {

	// This title is overwritten when the String constructor calls setTitle after initialize.
	setTitle("PULSE WIDTH AT 50%");
	DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
	DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
	// The cast throws ClassCastException if the registry returns a different type under that name.
	Pw50Algorithm aMeasAlgorithm = (Pw50Algorithm) aMeas.getAlgorithmNamed("PW50");
	setModelObject(aMeasAlgorithm);
	getModelObject().addPropertyChangeListener(this);
}
public void snrValLabelSetText(String text) {
	getstatSNRValLabel().setText(text);
}
public void stdevValLabelSetText(String text) {
	getstdevValLabel().setText(text);
}
/**
 * Rebuilds every label from the current model state. A new formatter is created on each call, and
 * getValueUnits() is appended to each time statistic. For example, a formatted maximum followed by
 * units "s" ends in "s", while the SNR gets " dB" instead.
 */
public void updateResults() {
	tek.util.NumberToScientificFormatter aNumberFormatter = new tek.util.NumberToScientificFormatter(6);

	// The model is read through TaaAlgorithm, so the object bound in setupModel must also be a
	// TaaAlgorithm or this cast throws.
	TaaAlgorithm model = (TaaAlgorithm) getModelObject();
	// Only a valid result updates the numbers; otherwise the else branch clears them so that stale
	// values are not left on screen.
	if( model.isResultValid() ) {

		// Mean and stdev come from the model's range statistics, while max and min come from the
		// event extremes.
		meanValLabelSetText(aNumberFormatter.stringForValue(model.getMeanRange()) + getValueUnits());
		maxValLabelSetText(aNumberFormatter.stringForValue(model.getEventsMaximum()) + getValueUnits());
		minValLabelSetText(aNumberFormatter.stringForValue(model.getEventsMinimum()) + getValueUnits());	
		stdevValLabelSetText(aNumberFormatter.stringForValue(model.getStdevRange() ) + getValueUnits());
		snrValLabelSetText(aNumberFormatter.stringForValue(model.getStatSnrRange()) + " dB");
		// The count is cast to int, which truncates it, so an event count of 37.0 shows as "37".
		numAvgValLabelSetText("" + (int) model.getEventsCount());
		sectorNumValLabelSetText(getSectorNumber());
		
		// A result within limits shows green PASS; any other result shows orange FAIL. This runs
		// even when the limits panel is hidden.
		if( model.isValueWithinLimits() ) {
			passFailLabelSetText("PASS");
			this.getPassFailLabel().setForeground(java.awt.Color.green);
		} else {
			passFailLabelSetText("FAIL");
			this.getPassFailLabel().setForeground(java.awt.Color.orange);
		}
		
		String resString = model.getLowResWarning();
		// Each replace swaps one character for a space, one for one, and trim then removes the
		// blanks at both ends. For example, "Low res\n" becomes "Low res " and then "Low res".
		resString = resString.replace( '\u001b', ' ' );
		resString = resString.replace( '<', ' ' );
		resString = resString.replace('\n', ' ' );
		//update the label with escape, '<' and newline characters blanked out
		lowResLabelSetText( resString.trim() );
	} else {
		// Sequencing stops before the dialog opens; showMessageDialog is modal and returns only
		// after the user closes it.
		getSectorSequencer().stopSequencing();
		clearResults();
		// Runs after clearResults, so the verdict is blanked instead of keeping the previous PASS
		// or FAIL; its color is left unchanged.
		passFailLabelSetText("    ");
		// The warning text comes from the inherited getInvalidWaveformWarning and is shown centred
		// on this panel.
		JOptionPane.showMessageDialog(this, this.getInvalidWaveformWarning(),"Warning",JOptionPane.WARNING_MESSAGE);
	}
}
}
