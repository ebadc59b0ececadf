/*
 * Swing panel that shows the results of the "NLTS Initial" disk-drive measurement: mean, min, max,
 * standard deviation, averaging count, sector number, user and estimated pattern duration, and the
 * PN polynomial, with a limits row holding a pass/fail verdict below them. Every component is
 * built lazily by its getter and cached in a field, and initialize assembles these into two
 * stacked sub-panels. setupModel binds the panel to the registry's algorithm and registers it as a
 * property listener. Only the no-argument constructor runs initialize. updateResults reads the
 * model after each run and formats its values; on an invalid result it stops the sector sequencer,
 * resets the labels and shows a warning dialog built by getWarningPanel.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Color;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.NLTSDC;
import tek.dso.meas.ddrive.PN;
import tek.dso.meas.ddrive.Root_SNR_NLTS;
import tek.swing.support.ScopeInfo;
import tek.util.NumberToScientificFormatter;

/**
 * Descriptions for the Nlts runtime operation panel
 */
public class NltsResultPanel extends DiskDriveAlgorithmResultPanel {
	/**
	 * Inner panel holding the two-column grid of captions and result values, plus the polynomial
	 * line under them.
	 */
	private JPanel ivjJPanel1 = null;
	private JLabel ivjmaxLabel = null;
	private JLabel ivjmeanLabel = null;
	private JLabel ivjminLabel = null;
	private JLabel ivjnumAvgLabel = null;
	private JLabel ivjpattDurLabel = null;
	private JLabel ivjsectorNumberLabel = null;
	private JLabel ivjstdevLabel = null;
	/**
	 * Upper-limit text in the limits row; it starts as a placeholder until highValueLabelSetText
	 * replaces it.
	 */
	private JLabel ivjHighValueLabel = null;
	private JLabel ivjLimitsLabel = null;
	/**
	 * Decorative star strings placed on either side of the pass/fail verdict in the second limits
	 * row.
	 */
	private JLabel ivjLimitStarsLabel2 = null;
	private JLabel ivjLimitStartsLabel1 = null;
	private JLabel ivjLimitToLabel = null;
	private JLabel ivjLowValueLabel = null;
	/**
	 * Verdict label whose text and colour updateResults switches between PASS in green and FAIL in
	 * orange.
	 */
	private JLabel ivjPassFailLabel = null;
	private JLabel ivjmaxValLabel = null;
	private JLabel ivjmeanValLabel = null;
	private JLabel ivjminValLabel = null;
	private JLabel ivjnumAvgValLabel = null;
	private JLabel ivjpattDurValLabel = null;
	private JLabel ivjsectorNumValLabel = null;
	private JLabel ivjstdevValLabel = null;
	/**
	 * Value label for the pattern duration derived from the model's estimated pattern frequency,
	 * next to the user pattern duration.
	 */
	private JLabel ivjEstPattDurValLabel = null;
	private JLabel ivjestPattDurLabel = null;
	/**
	 * Limits sub-panel; setLimitTestEnabled shows or hides it as a whole to follow the model's
	 * limit-test setting.
	 */
	private JPanel ivjLimitsJPanel = null;
	/**
	 * Orange label showing the model's polynomial as text; updatePolynomialLabel fills it, and
	 * propertyChange keeps it current.
	 */
	private JLabel ivjPolynomialLabel = null;

	/**
	 * Only this constructor builds the layout and binds the model; the other constructors just
	 * pass their arguments to the superclass, leaving the panel without components, model or
	 * listener registration.
	 */
	public NltsResultPanel() {
		super();
		initialize();
	}

	/**
	 * @param layout java.awt.LayoutManager
	 */
	public NltsResultPanel(java.awt.LayoutManager layout) {
		super(layout);
	}

	/**
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public NltsResultPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * @param isDoubleBuffered boolean
	 */
	public NltsResultPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * Resets every value label to a zero reading, so a stale result is not left on screen; the
	 * mean gets the inherited value units, the two durations get an "s" suffix, and the others are
	 * bare zeros.
	 */
	public void clearResults() {
		meanValLabelSetText("0"+getValueUnits());
		maxValLabelSetText("0");
		minValLabelSetText("0");
		stdevValLabelSetText("0");
		pattDurValLabelSetText("0s");
		estPattDurValLabelSetText("0s");
		numAvgValLabelSetText("0");
		// The sector number comes from the inherited getSectorNumber rather than a zero, so the
		// panel still shows which sector is in use after clearing.
		sectorNumValLabelSetText(getSectorNumber());

		// Requires a model object, which is why initialize calls setupModel before this method; a
		// panel without a model would fail here with a null reference.
		setLimitTestEnabled( getModelObject().isLimitTestOn() );

		// Then calls the inherited updateLowerLimit and updateUpperLimit so the limit labels match
		// the model after the reset.
		updateLowerLimit();
		updateUpperLimit();
	}

	/**
	 * Public setter for the estimated duration text; updateResults passes the formatted value with
	 * an "s" suffix, and clearResults passes "0s".
	 */
	public void estPattDurValLabelSetText(String s) {
		getEstPattDurValLabel().setText(s);
	}

	/**
	 * Return the estPattDurLabel property value.
	 * @return JLabel
	 */
	private JLabel getestPattDurLabel() {
		// Each getter follows the same lazy pattern: it builds the component on the first call,
		// caches it in its field and returns the cached one on later calls. Any Throwable goes to
		// the empty handleException, which leaves the field either null or only partly configured.
		if (ivjestPattDurLabel == null) {
			try {
				ivjestPattDurLabel = new JLabel();
				ivjestPattDurLabel.setName("estPattDurLabel");
				ivjestPattDurLabel.setText("Estm Pattern Duration:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjestPattDurLabel;
	}

	/**
	 * Return the EstPattDurValLabel property value.
	 * @return JLabel
	 */
	private JLabel getEstPattDurValLabel() {
		if (ivjEstPattDurValLabel == null) {
			try {
				ivjEstPattDurValLabel = new JLabel();
				ivjEstPattDurValLabel.setName("EstPattDurValLabel");
				// Starts at "0" in yellow, like every value label, so that values stand apart from
				// their captions.
				ivjEstPattDurValLabel.setText("0");
				ivjEstPattDurValLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjEstPattDurValLabel;
	}

	/**
	 * Return the HighValueLabel property value.
	 * @return JLabel
	 */
	private JLabel getHighValueLabel() {
		if (ivjHighValueLabel == null) {
			try {
				ivjHighValueLabel = new JLabel();
				ivjHighValueLabel.setName("HighValueLabel");
				ivjHighValueLabel.setText("100.0%");
				// On an XVGA display the label is pinned to 72 by 15 pixels through its preferred,
				// minimum and maximum sizes; on other displays the layout uses its natural size.
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
												ivjHighValueLabel.setPreferredSize(new java.awt.Dimension(72, 15));
												ivjHighValueLabel.setMaximumSize(new java.awt.Dimension(72, 15));
												ivjHighValueLabel.setMinimumSize(new java.awt.Dimension(72, 15));
												}
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHighValueLabel;
	}

	/**
	 * Return the JPanel1 property value.
	 * @return JPanel
	 */
	private JPanel getJPanel1() {
		// Builds a grid in which column 0 holds right-aligned captions with weight 0.3 and column
		// 1 holds left-aligned, horizontally filling values with weight 0.7. Rows 0 to 7 run mean,
		// min, max, stdev, num avg, sector number, user duration and estimated duration, and row 8
		// holds the polynomial across both columns.
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setBorder(new EtchedBorder());
				ivjJPanel1.setLayout(new GridBagLayout());
				// Fixed 320 by 135 size for the standard display; the XVGA branch below replaces
				// it with 521 by 183.
				ivjJPanel1.setMaximumSize(new java.awt.Dimension(320, 135));
				ivjJPanel1.setPreferredSize(new java.awt.Dimension(320, 135));
				ivjJPanel1.setMinimumSize(new java.awt.Dimension(320, 135));
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
												ivjJPanel1.setPreferredSize(new java.awt.Dimension(521, 183));
												ivjJPanel1.setMaximumSize(new java.awt.Dimension(521, 183));
												ivjJPanel1.setMinimumSize(new java.awt.Dimension(521, 183));
												}
				java.awt.GridBagConstraints constraintsmeanLabel = new java.awt.GridBagConstraints();
				constraintsmeanLabel.gridx = 0;
				constraintsmeanLabel.gridy = 0;
				constraintsmeanLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsmeanLabel.weightx = 0.3;
				// The 4-pixel right inset on each caption and the 4-pixel left inset on each value
				// together leave an 8-pixel gap between the columns.
				constraintsmeanLabel.insets = new java.awt.Insets(0,0,0,4);
				// Calling getJPanel1 here does not recurse, because the field was assigned at the
				// top of this block and the getter returns that same instance.
				getJPanel1().add(getmeanLabel(), constraintsmeanLabel);

				java.awt.GridBagConstraints constraintsminLabel = new java.awt.GridBagConstraints();
				constraintsminLabel.gridx = 0;
				constraintsminLabel.gridy = 1;
				constraintsminLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsminLabel.weightx = 0.3;
				constraintsminLabel.insets = new java.awt.Insets(0,0,0,4);
				getJPanel1().add(getminLabel(), constraintsminLabel);

				java.awt.GridBagConstraints constraintsmaxLabel = new java.awt.GridBagConstraints();
				constraintsmaxLabel.gridx = 0;
				constraintsmaxLabel.gridy = 2;
				constraintsmaxLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsmaxLabel.weightx = 0.3;
				constraintsmaxLabel.insets = new java.awt.Insets(0,0,0,4);
				getJPanel1().add(getmaxLabel(), constraintsmaxLabel);

				java.awt.GridBagConstraints constraintsstdevLabel = new java.awt.GridBagConstraints();
				constraintsstdevLabel.gridx = 0;
				constraintsstdevLabel.gridy = 3;
				constraintsstdevLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsstdevLabel.weightx = 0.3;
				constraintsstdevLabel.insets = new java.awt.Insets(0,0,0,4);
				getJPanel1().add(getstdevLabel(), constraintsstdevLabel);

				java.awt.GridBagConstraints constraintsnumAvgLabel = new java.awt.GridBagConstraints();
				constraintsnumAvgLabel.gridx = 0;
				constraintsnumAvgLabel.gridy = 4;
				constraintsnumAvgLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsnumAvgLabel.weightx = 0.3;
				constraintsnumAvgLabel.insets = new java.awt.Insets(0,0,0,4);
				getJPanel1().add(getnumAvgLabel(), constraintsnumAvgLabel);

				java.awt.GridBagConstraints constraintssectorNumberLabel = new java.awt.GridBagConstraints();
				constraintssectorNumberLabel.gridx = 0;
				constraintssectorNumberLabel.gridy = 5;
				constraintssectorNumberLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintssectorNumberLabel.weightx = 0.3;
				constraintssectorNumberLabel.insets = new java.awt.Insets(0,0,0,4);
				getJPanel1().add(getsectorNumberLabel(), constraintssectorNumberLabel);

				java.awt.GridBagConstraints constraintspattDurLabel = new java.awt.GridBagConstraints();
				constraintspattDurLabel.gridx = 0;
				constraintspattDurLabel.gridy = 6;
				constraintspattDurLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintspattDurLabel.weightx = 0.3;
				constraintspattDurLabel.insets = new java.awt.Insets(0,0,0,4);
				getJPanel1().add(getpattDurLabel(), constraintspattDurLabel);

				// Value labels go in column 1 on the same gridy as their captions, so each value
				// sits beside its name; with weights 0.3 and 0.7, 70 percent of any extra width
				// goes to this column.
				java.awt.GridBagConstraints constraintsmeanValLabel = new java.awt.GridBagConstraints();
				constraintsmeanValLabel.gridx = 1;
				constraintsmeanValLabel.gridy = 0;
				constraintsmeanValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsmeanValLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsmeanValLabel.weightx = 0.7;
				constraintsmeanValLabel.insets = new java.awt.Insets(0,4,0,0);
				getJPanel1().add(getmeanValLabel(), constraintsmeanValLabel);

				java.awt.GridBagConstraints constraintsminValLabel = new java.awt.GridBagConstraints();
				constraintsminValLabel.gridx = 1;
				constraintsminValLabel.gridy = 1;
				constraintsminValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsminValLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsminValLabel.weightx = 0.7;
				constraintsminValLabel.insets = new java.awt.Insets(0,4,0,0);
				getJPanel1().add(getminValLabel(), constraintsminValLabel);

				java.awt.GridBagConstraints constraintsmaxValLabel = new java.awt.GridBagConstraints();
				constraintsmaxValLabel.gridx = 1;
				constraintsmaxValLabel.gridy = 2;
				constraintsmaxValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsmaxValLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsmaxValLabel.weightx = 0.7;
				constraintsmaxValLabel.insets = new java.awt.Insets(0,4,0,0);
				getJPanel1().add(getmaxValLabel(), constraintsmaxValLabel);

				java.awt.GridBagConstraints constraintsstdevValLabel = new java.awt.GridBagConstraints();
				constraintsstdevValLabel.gridx = 1;
				constraintsstdevValLabel.gridy = 3;
				constraintsstdevValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsstdevValLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsstdevValLabel.weightx = 0.7;
				constraintsstdevValLabel.insets = new java.awt.Insets(0,4,0,0);
				getJPanel1().add(getstdevValLabel(), constraintsstdevValLabel);

				java.awt.GridBagConstraints constraintsnumAvgValLabel = new java.awt.GridBagConstraints();
				constraintsnumAvgValLabel.gridx = 1;
				constraintsnumAvgValLabel.gridy = 4;
				constraintsnumAvgValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsnumAvgValLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsnumAvgValLabel.weightx = 0.7;
				constraintsnumAvgValLabel.insets = new java.awt.Insets(0,4,0,0);
				getJPanel1().add(getnumAvgValLabel(), constraintsnumAvgValLabel);

				java.awt.GridBagConstraints constraintssectorNumValLabel = new java.awt.GridBagConstraints();
				constraintssectorNumValLabel.gridx = 1;
				constraintssectorNumValLabel.gridy = 5;
				constraintssectorNumValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintssectorNumValLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintssectorNumValLabel.weightx = 0.7;
				constraintssectorNumValLabel.insets = new java.awt.Insets(0,4,0,0);
				getJPanel1().add(getsectorNumValLabel(), constraintssectorNumValLabel);

				java.awt.GridBagConstraints constraintspattDurValLabel = new java.awt.GridBagConstraints();
				constraintspattDurValLabel.gridx = 1;
				constraintspattDurValLabel.gridy = 6;
				constraintspattDurValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintspattDurValLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintspattDurValLabel.weightx = 0.7;
				constraintspattDurValLabel.insets = new java.awt.Insets(0,4,0,0);
				getJPanel1().add(getpattDurValLabel(), constraintspattDurValLabel);

				java.awt.GridBagConstraints constraintsestPattDurLabel = new java.awt.GridBagConstraints();
				constraintsestPattDurLabel.gridx = 0;
				constraintsestPattDurLabel.gridy = 7;
				constraintsestPattDurLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsestPattDurLabel.weightx = 0.3;
				// Unlike the other captions, this one also has a 4-pixel left inset.
				constraintsestPattDurLabel.insets = new java.awt.Insets(0,4,0,4);
				getJPanel1().add(getestPattDurLabel(), constraintsestPattDurLabel);

				java.awt.GridBagConstraints constraintsEstPattDurValLabel = new java.awt.GridBagConstraints();
				constraintsEstPattDurValLabel.gridx = 1;
				constraintsEstPattDurValLabel.gridy = 7;
				constraintsEstPattDurValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsEstPattDurValLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsEstPattDurValLabel.weightx = 0.7;
				constraintsEstPattDurValLabel.insets = new java.awt.Insets(0,4,0,0);
				getJPanel1().add(getEstPattDurValLabel(), constraintsEstPattDurValLabel);

				// With gridwidth 2 and no anchor set, the polynomial label takes the default
				// CENTER anchor and sits centred under both columns.
				java.awt.GridBagConstraints constraintsPolynomialLabel = new java.awt.GridBagConstraints();
				constraintsPolynomialLabel.gridx = 0;
				constraintsPolynomialLabel.gridy = 8;
				constraintsPolynomialLabel.gridwidth = 2;
				getJPanel1().add(getPolynomialLabel(), constraintsPolynomialLabel);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	/**
	 * Return the LimitsJPanel property value.
	 * @return JPanel
	 */
	private JPanel getLimitsJPanel() {
		// Builds two rows: row 0 reads "For limits", low value, "to", high value across columns 0
		// to 3; row 1 holds the star strings with the verdict among them. The panel has a 320 by
		// 30 preferred and minimum size but no maximum.
		if (ivjLimitsJPanel == null) {
			try {
				ivjLimitsJPanel = new JPanel();
				ivjLimitsJPanel.setName("LimitsJPanel");
				ivjLimitsJPanel.setPreferredSize(new java.awt.Dimension(320, 30));
				ivjLimitsJPanel.setLayout(new GridBagLayout());
				ivjLimitsJPanel.setMinimumSize(new java.awt.Dimension(320, 30));
				java.awt.GridBagConstraints constraintsLimitsLabel = new java.awt.GridBagConstraints();
				constraintsLimitsLabel.gridx = 0;
				constraintsLimitsLabel.gridy = 0;
				constraintsLimitsLabel.insets = new java.awt.Insets(0,4,0,4);
				// As in getJPanel1, the field is already set, so this call returns the panel under
				// construction.
				getLimitsJPanel().add(getLimitsLabel(), constraintsLimitsLabel);

				java.awt.GridBagConstraints constraintsLowValueLabel = new java.awt.GridBagConstraints();
				constraintsLowValueLabel.gridx = 1;
				constraintsLowValueLabel.gridy = 0;
				constraintsLowValueLabel.insets = new java.awt.Insets(0,4,0,4);
				getLimitsJPanel().add(getLowValueLabel(), constraintsLowValueLabel);

				java.awt.GridBagConstraints constraintsLimitToLabel = new java.awt.GridBagConstraints();
				constraintsLimitToLabel.gridx = 2;
				constraintsLimitToLabel.gridy = 0;
				constraintsLimitToLabel.insets = new java.awt.Insets(0,4,0,4);
				getLimitsJPanel().add(getLimitToLabel(), constraintsLimitToLabel);

				java.awt.GridBagConstraints constraintsHighValueLabel = new java.awt.GridBagConstraints();
				constraintsHighValueLabel.gridx = 3;
				constraintsHighValueLabel.gridy = 0;
				constraintsHighValueLabel.insets = new java.awt.Insets(0,4,0,4);
				getLimitsJPanel().add(getHighValueLabel(), constraintsHighValueLabel);

				java.awt.GridBagConstraints constraintsLimitStartsLabel1 = new java.awt.GridBagConstraints();
				constraintsLimitStartsLabel1.gridx = 0;
				constraintsLimitStartsLabel1.gridy = 1;
				constraintsLimitStartsLabel1.insets = new java.awt.Insets(0,4,0,4);
				getLimitsJPanel().add(getLimitStartsLabel1(), constraintsLimitStartsLabel1);

				java.awt.GridBagConstraints constraintsPassFailLabel = new java.awt.GridBagConstraints();
				constraintsPassFailLabel.gridx = 1;
				constraintsPassFailLabel.gridy = 1;
				// The verdict starts at column 1 and spans two cells so it can sit between the
				// star strings.
				constraintsPassFailLabel.gridwidth = 2;
				constraintsPassFailLabel.insets = new java.awt.Insets(0,4,0,4);
				getLimitsJPanel().add(getPassFailLabel(), constraintsPassFailLabel);

				java.awt.GridBagConstraints constraintsLimitStarsLabel2 = new java.awt.GridBagConstraints();
				constraintsLimitStarsLabel2.gridx = 2;
				constraintsLimitStarsLabel2.gridy = 1;
				constraintsLimitStarsLabel2.gridwidth = 2;
				constraintsLimitStarsLabel2.insets = new java.awt.Insets(0,4,0,4);
				getLimitsJPanel().add(getLimitStarsLabel2(), constraintsLimitStarsLabel2);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLimitsJPanel;
	}

	/**
	 * Return the LimitsLabel property value.
	 * @return JLabel
	 */
	private JLabel getLimitsLabel() {
		if (ivjLimitsLabel == null) {
			try {
				ivjLimitsLabel = new JLabel();
				ivjLimitsLabel.setName("LimitsLabel");
				// Static caption that leads the limits sentence built from this label, the low
				// value, "to" and the high value.
				ivjLimitsLabel.setText("For limits ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLimitsLabel;
	}

	/**
	 * Return the LimitStarsLabel2 property value.
	 * @return JLabel
	 */
	private JLabel getLimitStarsLabel2() {
		if (ivjLimitStarsLabel2 == null) {
			try {
				ivjLimitStarsLabel2 = new JLabel();
				ivjLimitStarsLabel2.setName("LimitStarsLabel2");
				ivjLimitStarsLabel2.setText("**********");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLimitStarsLabel2;
	}

	/**
	 * Return the LimitStartsLabel1 property value.
	 * @return JLabel
	 */
	private JLabel getLimitStartsLabel1() {
		if (ivjLimitStartsLabel1 == null) {
			try {
				ivjLimitStartsLabel1 = new JLabel();
				ivjLimitStartsLabel1.setName("LimitStartsLabel1");
				ivjLimitStartsLabel1.setText("**********");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLimitStartsLabel1;
	}

	/**
	 * Return the LimitToLabel property value.
	 * @return JLabel
	 */
	private JLabel getLimitToLabel() {
		if (ivjLimitToLabel == null) {
			try {
				ivjLimitToLabel = new JLabel();
				ivjLimitToLabel.setName("LimitToLabel");
				ivjLimitToLabel.setText("to");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLimitToLabel;
	}

	/**
	 * Return the LowValueLabel property value.
	 * @return JLabel
	 */
	private JLabel getLowValueLabel() {
		if (ivjLowValueLabel == null) {
			try {
				ivjLowValueLabel = new JLabel();
				ivjLowValueLabel.setName("LowValueLabel");
				// Placeholder lower-limit text shown until lowValueLabelSetText replaces it.
				ivjLowValueLabel.setText("-100.0%");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLowValueLabel;
	}

	/**
	 * Return the maxLabel property value.
	 * @return JLabel
	 */
	private JLabel getmaxLabel() {
		if (ivjmaxLabel == null) {
			try {
				ivjmaxLabel = new JLabel();
				ivjmaxLabel.setName("maxLabel");
				// Caption only; the number is held by the matching value label.
				ivjmaxLabel.setText("max:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjmaxLabel;
	}

	/**
	 * Return the maxValLabel property value.
	 * @return JLabel
	 */
	private JLabel getmaxValLabel() {
		if (ivjmaxValLabel == null) {
			try {
				ivjmaxValLabel = new JLabel();
				ivjmaxValLabel.setName("maxValLabel");
				ivjmaxValLabel.setText("0");
				ivjmaxValLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjmaxValLabel;
	}

	/**
	 * Return the meanLabel property value.
	 * @return JLabel
	 */
	private JLabel getmeanLabel() {
		if (ivjmeanLabel == null) {
			try {
				ivjmeanLabel = new JLabel();
				ivjmeanLabel.setName("meanLabel");
				ivjmeanLabel.setText("mean:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjmeanLabel;
	}

	/**
	 * Return the meanValLabel property value.
	 * @return JLabel
	 */
	private JLabel getmeanValLabel() {
		if (ivjmeanValLabel == null) {
			try {
				ivjmeanValLabel = new JLabel();
				ivjmeanValLabel.setName("meanValLabel");
				ivjmeanValLabel.setText("0");
				ivjmeanValLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjmeanValLabel;
	}

	/**
	 * Return the minLabel property value.
	 * @return JLabel
	 */
	private JLabel getminLabel() {
		if (ivjminLabel == null) {
			try {
				ivjminLabel = new JLabel();
				ivjminLabel.setName("minLabel");
				ivjminLabel.setText("min:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjminLabel;
	}

	/**
	 * Return the minValLabel property value.
	 * @return JLabel
	 */
	private JLabel getminValLabel() {
		if (ivjminValLabel == null) {
			try {
				ivjminValLabel = new JLabel();
				ivjminValLabel.setName("minValLabel");
				ivjminValLabel.setText("0");
				ivjminValLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjminValLabel;
	}

	/**
	 * Return the numAvgLabel property value.
	 * @return JLabel
	 */
	private JLabel getnumAvgLabel() {
		if (ivjnumAvgLabel == null) {
			try {
				ivjnumAvgLabel = new JLabel();
				ivjnumAvgLabel.setName("numAvgLabel");
				ivjnumAvgLabel.setText("num avg:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjnumAvgLabel;
	}

	/**
	 * Return the numAvgValLabel property value.
	 * @return JLabel
	 */
	private JLabel getnumAvgValLabel() {
		if (ivjnumAvgValLabel == null) {
			try {
				ivjnumAvgValLabel = new JLabel();
				ivjnumAvgValLabel.setName("numAvgValLabel");
				ivjnumAvgValLabel.setText("0");
				ivjnumAvgValLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjnumAvgValLabel;
	}

	/**
	 * Return the PassFailLabel property value.
	 * @return JLabel
	 */
	private JLabel getPassFailLabel() {
		if (ivjPassFailLabel == null) {
			try {
				ivjPassFailLabel = new JLabel();
				ivjPassFailLabel.setName("PassFailLabel");
				// Starts as a green PASS; updateResults rewrites text and colour after each valid
				// result, and sets blank spaces on an invalid one.
				ivjPassFailLabel.setText("PASS");
				ivjPassFailLabel.setForeground(Color.green);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPassFailLabel;
	}

	/**
	 * Return the pattDurLabel property value.
	 * @return JLabel
	 */
	private JLabel getpattDurLabel() {
		if (ivjpattDurLabel == null) {
			try {
				ivjpattDurLabel = new JLabel();
				ivjpattDurLabel.setName("pattDurLabel");
				// Caption for the duration taken from the model's pattern frequency, shown above
				// the estimated one.
				ivjpattDurLabel.setText("User Pattern Duration:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjpattDurLabel;
	}

	/**
	 * Return the pattDurValLabel property value.
	 * @return JLabel
	 */
	private JLabel getpattDurValLabel() {
		if (ivjpattDurValLabel == null) {
			try {
				ivjpattDurValLabel = new JLabel();
				ivjpattDurValLabel.setName("pattDurValLabel");
				ivjpattDurValLabel.setText("0");
				ivjpattDurValLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjpattDurValLabel;
	}

	/**
	 * Return the PolynomialLabel property value.
	 * @return JLabel
	 */
	protected JLabel getPolynomialLabel() {
		// Protected, so subclasses can reach the label; the placeholder text is replaced by
		// updatePolynomialLabel during initialize.
		if (ivjPolynomialLabel == null) {
			try {
				ivjPolynomialLabel = new JLabel();
				ivjPolynomialLabel.setName("PolynomialLabel");
				ivjPolynomialLabel.setText("JLabel1");
				// On XVGA the label is fixed at 75 by 15 pixels; updatePolynomialLabel also puts
				// the text in the tooltip.
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
								ivjPolynomialLabel.setPreferredSize(new java.awt.Dimension(75, 15));
								ivjPolynomialLabel.setMaximumSize(new java.awt.Dimension(75, 15));
								ivjPolynomialLabel.setMinimumSize(new java.awt.Dimension(75, 15));
								}
				ivjPolynomialLabel.setForeground(Color.orange);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPolynomialLabel;
	}

	/**
	 * Return the sectorNumberLabel property value.
	 * @return JLabel
	 */
	private JLabel getsectorNumberLabel() {
		if (ivjsectorNumberLabel == null) {
			try {
				ivjsectorNumberLabel = new JLabel();
				ivjsectorNumberLabel.setName("sectorNumberLabel");
				// Caption for the sector number, which both clearResults and updateResults take
				// from the inherited getSectorNumber.
				ivjsectorNumberLabel.setText("sector number:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsectorNumberLabel;
	}

	/**
	 * Return the sectorNumValLabel property value.
	 * @return JLabel
	 */
	private JLabel getsectorNumValLabel() {
		if (ivjsectorNumValLabel == null) {
			try {
				ivjsectorNumValLabel = new JLabel();
				ivjsectorNumValLabel.setName("sectorNumValLabel");
				ivjsectorNumValLabel.setText("0");
				ivjsectorNumValLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsectorNumValLabel;
	}

	/**
	 * Return the stdevLabel property value.
	 * @return JLabel
	 */
	private JLabel getstdevLabel() {
		if (ivjstdevLabel == null) {
			try {
				ivjstdevLabel = new JLabel();
				ivjstdevLabel.setName("stdevLabel");
				ivjstdevLabel.setText("stdev:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjstdevLabel;
	}

	/**
	 * Return the stdevValLabel property value.
	 * @return JLabel
	 */
	private JLabel getstdevValLabel() {
		if (ivjstdevValLabel == null) {
			try {
				ivjstdevValLabel = new JLabel();
				ivjstdevValLabel.setName("stdevValLabel");
				ivjstdevValLabel.setText("0");
				ivjstdevValLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjstdevValLabel;
	}

	/**
	 * Fills the invalid result panel with the reason the result is invalid.
	 * @return javax.swing.JPanel
	 */
	protected JPanel getWarningPanel() {
		// Chooses one reason in fixed order: an invalid sequencer setup first; otherwise, if
		// PN.CheckMaxExp is true for the model's polynomial, the acquisition-size message;
		// otherwise the message that the polynomial does not generate a PN sequence. The text is
		// split over the two inherited invalid labels, and the last case leaves the second one
		// empty.
		String warningMessage1 = "";
		String warningMessage2 = "";

		if (false == DiskDriveModelRegistry.getRegistry().getSectorSequencer().isValidSetup()) {
			warningMessage1 = "Invalid Setup. Verify Read Channel source, ";
			warningMessage2 = "and Track Profile destination.";
		} else if (PN.CheckMaxExp(((Root_SNR_NLTS) getModelObject()).getPolynomial())) {
			warningMessage1 = "Less than 3 pattern periods acquired, and/or less than 8 ";
			warningMessage2 = "samples per bit, and/or less than 1000 selected samples.";
		} else
			warningMessage1 = "The specified polynomial does not generate a PN sequence.";

		invalidLabel1SetText(warningMessage1);
		invalidLabel2SetText(warningMessage2);

		// Returns the inherited invalid-result panel with its labels filled; updateResults uses it
		// as the content of its warning dialog.
		return getInvalidResultPanel();
	}

	/**
	 * Returns the reason the result is invalid.
	 * @return java.lang.String
	 */
	protected String getWarningString() {
		// Same decision order as getWarningPanel but returns one string, so the two methods'
		// wording must be changed together to stay consistent.
		String warningString = "";

		if (false == DiskDriveModelRegistry.getRegistry().getSectorSequencer().isValidSetup()) {
			warningString = "Invalid Setup. Verify Read Channel source, and Track Profile destination.";
			// Returns early so that the polynomial check, and its cast of the model, are skipped
			// when the setup itself is invalid.
			return warningString;
		}
		if (PN.CheckMaxExp(((Root_SNR_NLTS) getModelObject()).getPolynomial())) {
			warningString = "Less than 3 pattern periods acquired, and/or less than 8 samples per bit, and/or less than 1000 selected samples! Modify the settings!";
		} else {
			warningString = "The specified polynomial does not generate a PN sequence !";
		}
		return warningString;
	}

	/**
	 * Exceptions raised while building the components are ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Public setter for the upper-limit text in the limits row.
	 */
	public void highValueLabelSetText(String text) {
		getHighValueLabel().setText(text);
	}

	/** 
	 * Builds the panel layout and binds it to the model.
	 */
	private void initialize() {
		// Builds the layout, then binds the model, then zeroes the labels and fills the
		// polynomial; the last two need the model, so setupModel must come first.
		try {
			// Wraps the inherited title border with a zero-width empty border.
			setBorder(new CompoundBorder(getTitleBorder(), new EmptyBorder(0, 0, 0, 0)));
			setName("NltsResultPanel");
			// Default size 400 by 200, replaced by 640 by 260 on an XVGA display; main sizes its
			// test frame from this value.
			setSize(400, 200);

			if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
								setSize(640, 260);
								}

			// The results grid is in row 0 with weighty 1.0 and the limits panel in row 1 with
			// weighty 0.5, so extra height is shared 2 to 1 between them.
			java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
			constraintsJPanel1.gridx = 0;
			constraintsJPanel1.gridy = 0;
			constraintsJPanel1.weightx = 1.0;
			constraintsJPanel1.weighty = 1.0;
			add(getJPanel1(), constraintsJPanel1);

			java.awt.GridBagConstraints constraintsLimitsJPanel = new java.awt.GridBagConstraints();
			constraintsLimitsJPanel.gridx = 0;
			constraintsLimitsJPanel.gridy = 1;
			constraintsLimitsJPanel.weightx = 1.0;
			constraintsLimitsJPanel.weighty = 0.5;
			add(getLimitsJPanel(), constraintsLimitsJPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Outside the try block, so the model is bound even if building the layout threw.
		setupModel();

		clearResults();

		updatePolynomialLabel();
	}

	/**
	 * Public setter for the lower-limit text in the limits row.
	 */
	public void lowValueLabelSetText(String text) {
		getLowValueLabel().setText(text);
	}

	/**
	 * Starts the application.
	 * @param args An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Standalone launcher that shows the panel in a frame sized to the panel; closing the
		// window exits the JVM with status 0.
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			NltsResultPanel aNltsResultPanel;
			aNltsResultPanel = new NltsResultPanel();
			frame.setContentPane(aNltsResultPanel);
			frame.setSize(aNltsResultPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Exception occurred in main() of tek.swing.support.TekLabelledPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Public setters such as this one write formatted text into their value labels, creating each
	 * label on first use.
	 */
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
	 * Sets only the verdict text; updateResults sets the colour separately.
	 */
	public void passFailLabelSetText(String text) {
		getPassFailLabel().setText(text);
	}

	public void pattDurValLabelSetText(String text) {
		getpattDurValLabel().setText(text);
	}

	/**
	 * This method will be called when an bound property is changed.
	 * @param evt A PropertyChangeEvent object describing the event source 
	 *   and the property that has changed.
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {
		// Handles only events whose source is a Root_SNR_NLTS, and ignores events from other
		// sources entirely. A polynomialIndex change refreshes the polynomial label while it is
		// visible, and every other property name is passed to the superclass.
		if (evt.getSource() instanceof Root_SNR_NLTS) {
			if (evt.getPropertyName().equals("polynomialIndex")) {
				if (getPolynomialLabel().isVisible())
					updatePolynomialLabel();
			} else
				super.propertyChange(evt);
		}
	}

	public void sectorNumValLabelSetText(String text) {
		getsectorNumValLabel().setText(text);
	}

	/**
	 * Shows or hides the whole limits sub-panel at once; clearResults calls it with the model's
	 * isLimitTestOn value.
	 */
	protected void setLimitTestEnabled(boolean flag) {
		getLimitsJPanel().setVisible(flag);
	}

	/**
	 * Sets the title, looks up the disk measurement in the registry, takes its algorithm named
	 * "NLTS Initial" and casts it to NLTSDC. It makes that algorithm the model and registers this
	 * panel for its property changes; each call adds one more registration, and initialize calls
	 * it once.
	 */
	protected void setupModel() {
		setTitle("NLTS Initial Mag");
		DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
		DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
		NLTSDC aMeasAlgorithm = (NLTSDC) (aMeas.getAlgorithmNamed("NLTS Initial"));
		setModelObject(aMeasAlgorithm);
		getModelObject().addPropertyChangeListener(this);
	}

	public void stdevValLabelSetText(String text) {
		getstdevValLabel().setText(text);
	}

	/**
	 * Converts the model's polynomial to text with PN.PrintPoly, and also uses it as the tooltip
	 * so the full text can be read when the fixed XVGA width cuts it off.
	 */
	private void updatePolynomialLabel() {
		String polynomialText = PN.PrintPoly(((Root_SNR_NLTS) getModelObject()).getPolynomial());
		getPolynomialLabel().setText(polynomialText);
		getPolynomialLabel().setToolTipText(polynomialText);
	}

	/**
	 * Update the results of the runtime operation.
	 * Shows a warning and stops sequencing when the result is invalid.
	 */
	public void updateResults() {

		// Updates the polynomial label on every call, valid or not, then branches on
		// model.isResultValid.
		double estPatternLength;
		double patternLength;
		// Shared formatter with six digits for every numeric value on the panel.
		NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);

		Root_SNR_NLTS model = (Root_SNR_NLTS) getModelObject();

		updatePolynomialLabel();

		if (model.isResultValid()) {

			// Durations are reciprocals of the frequencies: a pattern frequency of 2.5e6 Hz gives
			// 1 / 2.5e6 = 4e-7 s, shown through the formatter with an "s" suffix. With double
			// division a zero frequency yields Infinity rather than an exception.
			estPatternLength = 1 / model.getEstPatternFrequency();
			patternLength = 1 / model.getPatternFrequency();

			// Only the mean gets the inherited value units; min, max and stdev are shown as bare
			// numbers.
			meanValLabelSetText(aNumberFormatter.stringForValue(model.getMeanRange()) + getValueUnits());
			maxValLabelSetText(aNumberFormatter.stringForValue(model.getMax()) + "");
			minValLabelSetText(aNumberFormatter.stringForValue(model.getMin()) + "");
			stdevValLabelSetText(aNumberFormatter.stringForValue(model.getStdevRange()) + "");
			// The cast to int drops any fraction, so an event count of 12.0 is shown as "12".
			numAvgValLabelSetText("" + (int) model.getEventsCount());
			sectorNumValLabelSetText(getSectorNumber());

			pattDurValLabelSetText(aNumberFormatter.stringForValue(patternLength) + "s");
			estPattDurValLabelSetText(aNumberFormatter.stringForValue(estPatternLength) + "s");

			// The verdict follows model.isValueWithinLimits: within limits gives a green PASS,
			// anything else an orange FAIL.
			if (model.isValueWithinLimits()) {
				passFailLabelSetText("PASS");
				getPassFailLabel().setForeground(Color.green);
			} else {
				passFailLabelSetText("FAIL");
				getPassFailLabel().setForeground(Color.orange);
			}
		} else {
			// On an invalid result, sequencing stops first so no further runs start while the
			// warning is up; the labels are then zeroed and the verdict blanked with spaces.
			getSectorSequencer().stopSequencing();
			clearResults();
			passFailLabelSetText("    ");
			// The dialog is modal, so this method does not return until the user dismisses the
			// warning.
			JOptionPane.showMessageDialog(this, getWarningPanel(), "Warning", JOptionPane.WARNING_MESSAGE);
		}
	}
}
