/*
 * Shows the results of the overwrite measurement algorithm as a grid of labelled values, a
 * limit-test pass/fail block and two warning lines. The no-argument constructor builds the layout
 * from lazily created labels and panels. It then binds the panel to the "Overwrite" algorithm
 * taken from the disk measurement in DiskDriveModelRegistry, registers the panel as a property
 * change listener, and resets every displayed value. updateResults reads the bound model and
 * writes formatted text into the value labels, while clearResults returns them to the pass 1
 * state. Both cast the model object to Overwrite, so setupModel must have run before either is
 * called. Exceptions thrown while building components go to a handler that discards them.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Overwrite;
import tek.swing.support.ScopeInfo;
import tek.util.NumberToScientificFormatter;

/** Results of the Overwrite algorithm */
public class OverwriteResultPanel extends DiskDriveAlgorithmResultPanel {
  /**
   * Each component field starts null and is created and configured on the first call to its
   * private getter, which returns that same instance on every later call. Code that touches a
   * component should go through its getter rather than the field, because the field can still be
   * null.
   */
  private JLabel ivjFrequencyLabel = null;
  private JLabel ivjM1Label = null;
  private JLabel ivjM2Label = null;
  private JLabel ivjOverwriteLabel = null;
  private JLabel ivjsectorNumberLabel = null;
  private JPanel ivjJPanel1 = null;
  private JLabel ivjHighValueLabel = null;
  private JLabel ivjLimitsLabel = null;
  private JLabel ivjLimitStarsLabel1 = null;
  private JLabel ivjLimitStarsLabel2 = null;
  private JLabel ivjLimitToLabel = null;
  private JLabel ivjLowValueLabel = null;
  private JLabel ivjPassFailLabel = null;
  private JLabel ivjOverwriteValLabel = null;
  private JLabel ivjFrequencyValLabel = null;
  private JLabel ivjM1ValLabel = null;
  private JLabel ivjM2ValLabel = null;
  private JLabel ivjsectorNumberValLabel = null;
  private JPanel ivjLimitsJPanel = null;
  private JLabel ivjPassLabel = null;
  /**
   * These are the texts written to the pass label. updateResults shows pass1String while the
   * model's pass count is 0 and pass2String for any other count; clearResults always shows
   * pass1String.
   */
  public static final String pass1String = "Pass 1";
  public static final String pass2String = "Pass 2";
  private JLabel ivjAsperityWarningLabel = null;
  private JPanel ivjJPanel = null;
  private JLabel ivjLowResLabel = null;

/**
 * Only this constructor calls initialize. So only a panel built this way gets its child
 * components, its Overwrite model binding and its initial cleared values; main builds its panel
 * this way.
 */
public OverwriteResultPanel() {
  super();
  initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public OverwriteResultPanel(LayoutManager layout) {
  // Passes the layout to the superclass only. No components are added and setupModel is not
  // called, unlike the no-argument constructor.
  super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public OverwriteResultPanel(LayoutManager layout, boolean isDoubleBuffered) {
  // Same as the layout-only constructor, with the double-buffering flag also passed up and still
  // no initialize call.
  super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public OverwriteResultPanel(boolean isDoubleBuffered) {
  super(isDoubleBuffered);
}
/**
 * Returns the display to its pass 1 state. The measured values read "null", but frequency and
 * sector number are still filled from the model and the superclass. The limits block is shown only
 * while the model's limit test is on, and both warnings are cleared. Only the pass/fail text is
 * reset here, so a foreground colour set by an earlier updateResults call remains on the label.
 */
public void clearResults()
{
    // Uses the same formatter settings as updateResults, so the frequency text looks the same in
    // the cleared and the measured state.
    NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);

    Overwrite  model =  (Overwrite)getModelObject();

    passLabelSetText(pass1String);
    m1ValLabelSetText("null");
    m2ValLabelSetText("null");
    overwriteValLabelSetText("null");
    frequencyValLabelSetText(
        String.valueOf(aNumberFormatter.stringForValue(model.getFilterFrequency())) + "Hz");
    sectorNumberValLabelSetText(getSectorNumber());
    // Visibility follows the model's limit-test flag every time the display is cleared.
    setLimitTestEnabled(getModelObject().isLimitTestOn());
    // Both limit bounds are refreshed on every clear, not only at construction.
    updateLowerLimit();
    updateUpperLimit();
    passFailLabelSetText("PASS");
    // Empty text blanks the low-resolution message without removing the label from the warning
    // panel.
    lowResLabelSetText("");
    setAsperityWarningLabelVisible(false);
}
public void frequencyValLabelSetText(String text)
{
    getFrequencyValLabel().setText(text);
}
/**
 * Return the AsperityWarningLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAsperityWarningLabel() {
    // Created hidden. updateResults shows it from the model's asperity flag, and clearResults
    // hides it again. Its minimum, preferred and maximum sizes are all 300 by 15 pixels, the same
    // as the low-resolution label above it.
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
 * Reports whether the asperity warning is currently shown; after updateResults this mirrors the
 * model's hasAsperity result.
 */
public boolean getAsperityWarningLabelVisible()
{
  return getAsperityWarningLabel().isVisible();
}
/**
 * Return the FrequencyLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getFrequencyLabel() {
	if (ivjFrequencyLabel == null) {
		try {
			ivjFrequencyLabel = new javax.swing.JLabel();
			ivjFrequencyLabel.setName("FrequencyLabel");
			ivjFrequencyLabel.setAlignmentX(1.0F);
			ivjFrequencyLabel.setText("frequency:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFrequencyLabel;
}
/**
 * Return the FrequencyValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getFrequencyValLabel() {
	// The value labels share one style: yellow text and a preferred size of 80 by 15 pixels that
	// may shrink to 40 or grow to 180 pixels wide. The overwrite value label is the exception,
	// with a preferred width of 100. The initial "0" is replaced by clearResults during
	// construction.
	if (ivjFrequencyValLabel == null) {
		try {
			ivjFrequencyValLabel = new javax.swing.JLabel();
			ivjFrequencyValLabel.setName("FrequencyValLabel");
			ivjFrequencyValLabel.setText("0");
			ivjFrequencyValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjFrequencyValLabel.setForeground(java.awt.Color.yellow);
			ivjFrequencyValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjFrequencyValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjFrequencyValLabel;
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
			ivjHighValueLabel.setText("100.0dB");
			// On an XVGA display the upper-limit label is pinned to 65 by 19 pixels for minimum,
			// preferred and maximum size. On other displays no size is set, so it sizes to its
			// text.
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
      {
        ivjHighValueLabel.setPreferredSize(new Dimension(65, 19));
        ivjHighValueLabel.setMaximumSize(new Dimension(65, 19));
        ivjHighValueLabel.setMinimumSize(new Dimension(65, 19));
      }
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
	// Holds the two warning lines stacked in one column: low-resolution text in row 0 and the
	// asperity warning in row 1. Each is filled horizontally across the column.
	if (ivjJPanel == null) {
		try {
			ivjJPanel = new javax.swing.JPanel();
			ivjJPanel.setName("JPanel");
			ivjJPanel.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsLowResLabel = new java.awt.GridBagConstraints();
			constraintsLowResLabel.gridx = 0; constraintsLowResLabel.gridy = 0;
			constraintsLowResLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			// Calling getJPanel() inside its own builder does not recurse. The field was assigned
			// above, so the nested call returns it at once.
			getJPanel().add(getLowResLabel(), constraintsLowResLabel);

			java.awt.GridBagConstraints constraintsAsperityWarningLabel = new java.awt.GridBagConstraints();
			constraintsAsperityWarningLabel.gridx = 0; constraintsAsperityWarningLabel.gridy = 1;
			constraintsAsperityWarningLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			getJPanel().add(getAsperityWarningLabel(), constraintsAsperityWarningLabel);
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
	// Builds the results grid. Captions sit in column 0 anchored east, and values sit in column 1
	// anchored west and filling horizontally, so each caption lies against its value. Row 0 holds
	// only the pass label, above the value column. Rows 1 to 5 hold overwrite, M1, M2, frequency
	// and sector number.
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setBorder(new EtchedBorder());
			ivjJPanel1.setLayout(new java.awt.GridBagLayout());

			java.awt.GridBagConstraints constraintsOverwriteLabel = new java.awt.GridBagConstraints();
			constraintsOverwriteLabel.gridx = 0; constraintsOverwriteLabel.gridy = 1;
			constraintsOverwriteLabel.anchor = java.awt.GridBagConstraints.EAST;
			// Only the overwrite row sets weightx, but GridBagLayout gives each column the largest
			// weight found in it. Both columns therefore get 1.0 and share extra width evenly.
			// Without these two weights the whole grid would stay centred at its preferred width.
			constraintsOverwriteLabel.weightx = 1.0;
			constraintsOverwriteLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getOverwriteLabel(), constraintsOverwriteLabel);

			java.awt.GridBagConstraints constraintsOverwriteValLabel = new java.awt.GridBagConstraints();
			constraintsOverwriteValLabel.gridx = 1; constraintsOverwriteValLabel.gridy = 1;
			constraintsOverwriteValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsOverwriteValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsOverwriteValLabel.weightx = 1.0;
			constraintsOverwriteValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getOverwriteValLabel(), constraintsOverwriteValLabel);

			java.awt.GridBagConstraints constraintsM1Label = new java.awt.GridBagConstraints();
			constraintsM1Label.gridx = 0; constraintsM1Label.gridy = 2;
			constraintsM1Label.anchor = java.awt.GridBagConstraints.EAST;
			constraintsM1Label.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getM1Label(), constraintsM1Label);

			java.awt.GridBagConstraints constraintsM1ValLabel = new java.awt.GridBagConstraints();
			constraintsM1ValLabel.gridx = 1; constraintsM1ValLabel.gridy = 2;
			constraintsM1ValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsM1ValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsM1ValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getM1ValLabel(), constraintsM1ValLabel);

			java.awt.GridBagConstraints constraintsM2Label = new java.awt.GridBagConstraints();
			constraintsM2Label.gridx = 0; constraintsM2Label.gridy = 3;
			constraintsM2Label.anchor = java.awt.GridBagConstraints.EAST;
			constraintsM2Label.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getM2Label(), constraintsM2Label);

			java.awt.GridBagConstraints constraintsM2ValLabel = new java.awt.GridBagConstraints();
			constraintsM2ValLabel.gridx = 1; constraintsM2ValLabel.gridy = 3;
			constraintsM2ValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsM2ValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsM2ValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getM2ValLabel(), constraintsM2ValLabel);

			java.awt.GridBagConstraints constraintsFrequencyLabel = new java.awt.GridBagConstraints();
			constraintsFrequencyLabel.gridx = 0; constraintsFrequencyLabel.gridy = 4;
			constraintsFrequencyLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintsFrequencyLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getFrequencyLabel(), constraintsFrequencyLabel);

			java.awt.GridBagConstraints constraintsFrequencyValLabel = new java.awt.GridBagConstraints();
			constraintsFrequencyValLabel.gridx = 1; constraintsFrequencyValLabel.gridy = 4;
			constraintsFrequencyValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsFrequencyValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsFrequencyValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getFrequencyValLabel(), constraintsFrequencyValLabel);

			java.awt.GridBagConstraints constraintssectorNumberLabel = new java.awt.GridBagConstraints();
			constraintssectorNumberLabel.gridx = 0; constraintssectorNumberLabel.gridy = 5;
			constraintssectorNumberLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintssectorNumberLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getsectorNumberLabel(), constraintssectorNumberLabel);

			java.awt.GridBagConstraints constraintssectorNumberValLabel = new java.awt.GridBagConstraints();
			constraintssectorNumberValLabel.gridx = 1; constraintssectorNumberValLabel.gridy = 5;
			constraintssectorNumberValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintssectorNumberValLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintssectorNumberValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getsectorNumberValLabel(), constraintssectorNumberValLabel);

			java.awt.GridBagConstraints constraintsPassLabel = new java.awt.GridBagConstraints();
			constraintsPassLabel.gridx = 1; constraintsPassLabel.gridy = 0;
			constraintsPassLabel.anchor = java.awt.GridBagConstraints.EAST;
			constraintsPassLabel.insets = new java.awt.Insets(0, 4, 0, 4);
			getJPanel1().add(getPassLabel(), constraintsPassLabel);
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
	// Builds the limit-test block. Row 0 reads "For limits", the low value, "to" and the high
	// value in columns 0 to 3. Row 1 frames the pass/fail label with star labels in columns 0 and
	// 3.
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
			// Spanning columns 1 and 2 places the verdict under the low value and the "to" text,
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
	// Starts empty with a fixed 300 by 15 pixel size. updateResults fills it with the model's
	// low-resolution warning flattened to one line.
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
			ivjLowValueLabel.setText("0.0dB");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLowValueLabel;
}
/**
 * Return the M1Label property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getM1Label() {
	if (ivjM1Label == null) {
		try {
			ivjM1Label = new javax.swing.JLabel();
			ivjM1Label.setName("M1Label");
			ivjM1Label.setAlignmentX(1.0F);
			ivjM1Label.setText("M1:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjM1Label;
}
/**
 * Return the M1ValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getM1ValLabel() {
	if (ivjM1ValLabel == null) {
		try {
			ivjM1ValLabel = new javax.swing.JLabel();
			ivjM1ValLabel.setName("M1ValLabel");
			ivjM1ValLabel.setText("0");
			ivjM1ValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjM1ValLabel.setForeground(java.awt.Color.yellow);
			ivjM1ValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjM1ValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjM1ValLabel;
}
/**
 * Return the M2Label property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getM2Label() {
	if (ivjM2Label == null) {
		try {
			ivjM2Label = new javax.swing.JLabel();
			ivjM2Label.setName("M2Label");
			ivjM2Label.setAlignmentX(1.0F);
			ivjM2Label.setText("M2:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjM2Label;
}
/**
 * Return the M2ValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getM2ValLabel() {
	if (ivjM2ValLabel == null) {
		try {
			ivjM2ValLabel = new javax.swing.JLabel();
			ivjM2ValLabel.setName("M2ValLabel");
			ivjM2ValLabel.setText("0");
			ivjM2ValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjM2ValLabel.setForeground(java.awt.Color.yellow);
			ivjM2ValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjM2ValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjM2ValLabel;
}
/**
 * Return the OverwriteLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getOverwriteLabel() {
	if (ivjOverwriteLabel == null) {
		try {
			ivjOverwriteLabel = new javax.swing.JLabel();
			ivjOverwriteLabel.setName("OverwriteLabel");
			ivjOverwriteLabel.setAlignmentX(1.0F);
			ivjOverwriteLabel.setText("overwrite:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOverwriteLabel;
}
/**
 * Return the OverwriteValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getOverwriteValLabel() {
	if (ivjOverwriteValLabel == null) {
		try {
			ivjOverwriteValLabel = new javax.swing.JLabel();
			ivjOverwriteValLabel.setName("OverwriteValLabel");
			ivjOverwriteValLabel.setText("0");
			ivjOverwriteValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjOverwriteValLabel.setForeground(java.awt.Color.yellow);
			ivjOverwriteValLabel.setPreferredSize(new java.awt.Dimension(100, 15));
			ivjOverwriteValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjOverwriteValLabel;
}
/**
 * Return the PassFailLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getPassFailLabel() {
	// Starts as a green PASS. updateResults switches between a green PASS and an orange FAIL, and
	// the invalid-waveform path blanks the text to spaces.
	if (ivjPassFailLabel == null) {
		try {
			ivjPassFailLabel = new javax.swing.JLabel();
			ivjPassFailLabel.setName("PassFailLabel");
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
	// The initial text equals pass1String. The label stays green in both passes, because only its
	// text is changed later.
	if (ivjPassLabel == null) {
		try {
			ivjPassLabel = new javax.swing.JLabel();
			ivjPassLabel.setName("PassLabel");
			ivjPassLabel.setText("Pass 1");
			ivjPassLabel.setForeground(java.awt.Color.green);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPassLabel;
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
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Like the other public setters below, this forces the label into existence through its getter
 * before setting the text, so it works even before the layout has been built.
 */
public void highValueLabelSetText(String text)
{
    getHighValueLabel().setText(text);
}
/**
 * Initialize the class.
 */
private void initialize() {
	// Builds the layout first, then sets the title, binds the model and clears the results.
	// clearResults casts the model to Overwrite, so setupModel must come before it. Those three
	// calls sit outside the try, so they still run if building a component throws.
	try {
		setName("OverwriteResultPanel");
		setSize(350, 200);
		// XVGA displays get a default size of 560 by 260 instead of 350 by 200; main sizes its
		// frame from whichever value is set here.
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
    {
      setSize(560, 260);
    }

		// The three sections are stacked in column 0, rows 0 to 2. Each has weight 1.0 in both
		// directions, so extra space is split evenly among the results grid, the limits block and
		// the warning lines.
		java.awt.GridBagConstraints constraints = new java.awt.GridBagConstraints();
		constraints.gridx = 0; constraints.gridy = 0;
		constraints.fill = java.awt.GridBagConstraints.BOTH;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		add(getJPanel1(), constraints);

		java.awt.GridBagConstraints constraints1 = new java.awt.GridBagConstraints();
		constraints1.gridx = 0; constraints1.gridy = 1;
		constraints1.fill = java.awt.GridBagConstraints.BOTH;
		constraints1.weightx = 1.0;
		constraints1.weighty = 1.0;
		add(getLimitsJPanel(), constraints1);

		java.awt.GridBagConstraints constraints2 = new java.awt.GridBagConstraints();
		constraints2.gridx = 0; constraints2.gridy = 2;
		constraints2.fill = java.awt.GridBagConstraints.BOTH;
		constraints2.weightx = 1.0;
		constraints2.weighty = 1.0;
		add(getJPanel(), constraints2);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	setTitle("OVERWRITE");

	setupModel();
	clearResults();
}
public void lowResLabelSetText(String text)
{
    getLowResLabel().setText(text);
}
public void lowValueLabelSetText(String text)
{
    getLowValueLabel().setText(text);
}
public void m1ValLabelSetText(String text)
{
    getM1ValLabel().setText(text);
}
public void m2ValLabelSetText(String text)
{
    getM2ValLabel().setText(text);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args)
{
	// Shows the panel on its own in a frame sized to the panel's default size, and exits the
	// process when the window is closed. Any exception during setup is printed as a stack trace to
	// standard output.
	try {

    //Create a Frame for the panel to live in
		JFrame frame = new JFrame();

		// Constructing the panel also binds it to the registry's Overwrite algorithm and reads the
		// model in clearResults, so the registry must already provide a disk measurement here.
		OverwriteResultPanel aOverwriteResultPanel = new OverwriteResultPanel();

		//Set the frame to use the panel as its content pane
 		frame.setContentPane(aOverwriteResultPanel);
 		//Size the frame to the panel
    frame.setSize(aOverwriteResultPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);

	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of tek.apps.dso.ddrive.ui.DiskDriveAlgorithmResultPanel");
		exception.printStackTrace(System.out);
	}
}
public void overwriteValLabelSetText(String text)
{
    getOverwriteValLabel().setText(text);
}
public void passFailLabelSetText(String text)
{
  getPassFailLabel().setText(text);
}
public void passLabelSetText(String text)
{
  getPassLabel().setText(text);
}
public void sectorNumberValLabelSetText(String text)
{
    getsectorNumberValLabel().setText(text);
}
/**
 * Called from updateResults with the model's asperity flag and from clearResults with false.
 */
public void setAsperityWarningLabelVisible(boolean visible)
{
  getAsperityWarningLabel().setVisible(visible);
}
/**
 * Hides or shows the whole limits panel, the pass/fail verdict included, so with the limit test
 * off no PASS or FAIL is visible at all.
 */
protected void setLimitTestEnabled(boolean flag)
{
  getLimitsJPanel().setVisible(flag);
}
/**
 * Looks up the algorithm named "Overwrite" in the registry's disk measurement and casts it to
 * Overwrite. Every later cast of getModelObject in this class depends on this lookup returning
 * that type.
 */
protected void setupModel()
{
  DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();

  DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
  Overwrite aMeasAlgorithm = (Overwrite)aMeas.getAlgorithmNamed("Overwrite");

  setModelObject(aMeasAlgorithm);

  // Registration goes through getModelObject, so it must follow setModelObject; after this the
  // model can notify the panel of property changes.
  getModelObject().addPropertyChangeListener(this);
}
/**
 *  Update DDA specific fields after the algorithm calculates another value.
 */
public void updateResults()
{
    // Formats each numeric model value with a scientific formatter. Units are appended only to the
    // overwrite value and the frequency; M1 and M2 are shown as bare numbers.
    NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);

    Overwrite  model =  (Overwrite)getModelObject();

      // A negative average count such as -1 marks an invalid waveform and takes the else branch;
      // counts of 0 and above are displayed. M1 is written on every valid update, while overwrite
      // and M2 need the second pass.
      if (-1 < model.getNumAvg())
      {
        m1ValLabelSetText(aNumberFormatter.stringForValue(model.getMagnitudeForPass1()));

        int whichPass = model.getPassCount();
        // Pass count 0 means only the first magnitude exists, so overwrite and M2 show "null". Any
        // other count, for example 1, shows Pass 2 with the overwrite value plus its units, and
        // M2.
        if ( whichPass == 0)
        {
          passLabelSetText(pass1String);
          overwriteValLabelSetText("null");
          m2ValLabelSetText("null");
        }
        else
        {
          passLabelSetText(pass2String);
          overwriteValLabelSetText(String.valueOf(aNumberFormatter.stringForValue(model.getValue())) + getValueUnits());
          m2ValLabelSetText(aNumberFormatter.stringForValue(model.getMagnitudeForPass2()));
        }
        frequencyValLabelSetText(String.valueOf(aNumberFormatter.stringForValue(model.getFilterFrequency())) + "Hz");
        sectorNumberValLabelSetText(getSectorNumber());
        // The verdict is written even when the limits panel is hidden. The colour is set together
        // with the text, so a PASS after a FAIL turns green again.
        if(model.isValueWithinLimits())
        {
          passFailLabelSetText("PASS");
          getPassFailLabel().setForeground(Color.green);
        }
        else
        {
          passFailLabelSetText("FAIL");
          getPassFailLabel().setForeground(Color.orange);
        }
        // The model's warning text is flattened to one line: escape characters, '<' and newlines
        // each become a space, and the ends are trimmed. For example, a newline, '<', "Low res"
        // and a newline become "Low res".
        String resString = model.getLowResWarning();
        resString = resString.replace('\033', ' ');
        resString = resString.replace('<', ' ');
        resString = resString.replace('\n', ' ');
        lowResLabelSetText(resString.trim());
        setAsperityWarningLabelVisible(model.hasAsperity());
      }
      else
      {
        // Invalid waveform: sector sequencing is stopped first, then the display is cleared back
        // to its pass 1 state.
        getSectorSequencer().stopSequencing();
        clearResults();
        // This must come after clearResults, which sets PASS; four spaces blank the verdict
        // instead.
        passFailLabelSetText("    ");
        // The warning dialog is modal, so this call blocks until the user dismisses it. The
        // message text comes from getInvalidWaveformWarning.
        JOptionPane.showMessageDialog(this, getInvalidWaveformWarning(),
                                            "Warning",
                                             JOptionPane.WARNING_MESSAGE);
      }
 }
}
