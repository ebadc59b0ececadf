/*
 * Displays Baseline Shift measurement statistics in a Swing panel that stays bound to the matching
 * algorithm object in the disk-drive model registry. The no-argument constructor builds three
 * stacked sub-panels through lazily created, cached getters: a two-column statistics grid, a
 * limit-test block, and a warning block. It then binds the model and resets the display.
 * updateResults reads each statistic from the BaselineShift model, formats it, and pushes it
 * through the public ...SetText methods. When the model reports an invalid result, updateResults
 * instead stops sector sequencing, clears the display and shows a modal warning. clearResults must
 * run after the model is bound, because it reads the model's limit-test flag.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.BaselineShift;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.util.NumberToScientificFormatter;

/**
 * Baseline Shift measurement results panel.
 */
public class BaselineShiftResultPanel extends DiskDriveAlgorithmResultPanel
{
    /**
     * Each ivj field stays null until its private getter first runs; that getter builds the
     * component, caches it here, and returns the same instance on every later call.
     */
    private JLabel ivjHighValueLabel = null;
    private JPanel ivjJPanel = null;
    private JPanel ivjLimitsJPanel = null;
    private JLabel ivjLimitsLabel = null;
    private JLabel ivjLimitStarsLabel1 = null;
    private JLabel ivjLimitStarsLabel2 = null;
    private JLabel ivjLimitToLabel = null;
    private JLabel ivjLowValueLabel = null;
    private JLabel ivjmaxLabel = null;
    private JLabel ivjmaxValLabel = null;
    private JLabel ivjmeanLabel = null;
    private JLabel ivjmeanValLabel = null;
    private JLabel ivjminLabel = null;
    private JLabel ivjminValLabel = null;
    private JLabel ivjnumAvgLabel = null;
    private JLabel ivjnumAvgValLabel = null;
    private JLabel ivjPassFailLabel = null;
    private JLabel ivjsectorNumberLabel = null;
    private JLabel ivjsectorNumValLabel = null;
    private JLabel ivjsnrLabel = null;
    private JLabel ivjstatSNRValLabel = null;
    private JLabel ivjstdevLabel = null;
    private JLabel ivjstdevValLabel = null;
    private JLabel ivjmeanPercentLabel = null;
    private JLabel ivjmeanPercentValLabel = null;
    /**
     * Shown or hidden per result by setAsperityWarningLabelVisible; hidden at creation and again
     * by every clearResults.
     */
    private JLabel ivjAsperityWarningLabel = null;
    private JPanel ivjJPanel1 = null;
    /**
     * Holds the cleaned-up low resolution warning text from the model, or an empty string after
     * clearResults.
     */
    private JLabel ivjLowResLabel = null;

/**
 * BaselineShiftResultPanel constructor; builds the panel and binds it to the model.
 */
public BaselineShiftResultPanel() {
	// The superclass constructor runs first, so any state inherited from it exists before
	// initialize adds children and binds the model.
	super();
	// Only this constructor calls initialize, so it is the only one that creates child components,
	// sets the title and registers with the BaselineShift model.
	initialize();
}
/**
 * BaselineShiftResultPanel constructor.
 * @param layout java.awt.LayoutManager
 */
public BaselineShiftResultPanel(LayoutManager layout) {
	// Unlike the no-argument constructor, this one does not call initialize, so the panel gets no
	// child components and no model binding.
	super(layout);
}
/**
 * BaselineShiftResultPanel constructor.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public BaselineShiftResultPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	// Like the other argument-taking constructors, this passes its arguments to the superclass and
	// calls nothing else, leaving the panel empty and unbound.
	super(layout, isDoubleBuffered);
}
/**
 * BaselineShiftResultPanel constructor.
 * @param isDoubleBuffered boolean
 */
public BaselineShiftResultPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Clear the results from the screen.
 */
public void clearResults() 
{
	// Every numeric field is reset to zero with the units of its populated form: a percent sign
	// for the mean percent, getValueUnits() for the amplitude statistics, and dB for the SNR.
	meanPercentValLabelSetText("0%");
	meanValLabelSetText("0" + getValueUnits());
	maxValLabelSetText("0" + getValueUnits());
	minValLabelSetText("0" + getValueUnits());
	stdevValLabelSetText("0" + getValueUnits());
	statSNRValLabelSetText("0dB");
	numAvgValLabelSetText("0");
	// The sector number is not zeroed; it is refreshed from getSectorNumber(), so a cleared panel
	// still shows which sector it refers to.
	sectorNumValLabelSetText(getSectorNumber());
	// Shows or hides the limits block to match the model's current limit-test setting; this call
	// needs setupModel to have run first, or getModelObject() has nothing to query.
	setLimitTestEnabled(getModelObject().isLimitTestOn());
	// The two limit refreshes are inherited and run after the limits block's visibility is set.
	updateLowerLimit();
	updateUpperLimit();
	// The pass/fail label is deliberately left untouched here; the invalid-result path in
	// updateResults blanks it separately.
	lowResLabelSetText("");
	setAsperityWarningLabelVisible(false);
}
/**
 * getAsperityWarningLabel() accessor method; the label starts hidden.
 * @return javax.swing.JLabel
 */
private JLabel getAsperityWarningLabel() 
{
	if (ivjAsperityWarningLabel == null) 
	{
		try 
		{
			// The fixed 300 by 15 size set below matches the low resolution label, so both warning
			// rows in getJPanel1 share one width.
			ivjAsperityWarningLabel = new JLabel();
			ivjAsperityWarningLabel.setName("AsperityWarningLabel");
			ivjAsperityWarningLabel.setText("Asperity Occured?");
			ivjAsperityWarningLabel.setMaximumSize(new java.awt.Dimension(300, 15));
			// Starts hidden, so GridBagLayout skips it and its row in getJPanel1 takes no space
			// until a result reports an asperity.
			ivjAsperityWarningLabel.setVisible(false);
			ivjAsperityWarningLabel.setPreferredSize(new java.awt.Dimension(300, 15));
			ivjAsperityWarningLabel.setMinimumSize(new java.awt.Dimension(300, 15));
		} 
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjAsperityWarningLabel;
	
}
/**
 * Return the AsperityWarningLabel visibility status.
 * @return true if AsperityWarningLabel is visible, false otherwise.
 */
public boolean getAsperityWarningLabelVisible() 
{
	// Calling the getter builds the label if needed, so this returns false before any result has
	// made it visible.
	return getAsperityWarningLabel().isVisible();
}
/**
 * getHighValueLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getHighValueLabel() 
{
	if (ivjHighValueLabel == null) 
	{
		try 
		{
			ivjHighValueLabel = new javax.swing.JLabel();
			ivjHighValueLabel.setName("HighValueLabel");
			// Placeholder text for the upper limit; highValueLabelSetText replaces it.
			ivjHighValueLabel.setText("10.0Vpp");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHighValueLabel;
}
/**
 * getJPanel() accessor method.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel() 
{
	// Builds the statistics grid. Column 0 holds right-anchored captions and column 1 holds yellow
	// value labels that fill horizontally. Rows run 0 mean percent, 1 mean, 2 max, 3 min, 4 stdev,
	// 5 statSNR, 6 num avg and 7 sector number.
	if (ivjJPanel == null) 
	{
		try 
		{
			// The field is assigned before any child is added, so the getJPanel() calls below
			// return this same cached panel instead of recursing into a new build.
			ivjJPanel = new javax.swing.JPanel();
			ivjJPanel.setName("JPanel");
			ivjJPanel.setBorder(new javax.swing.border.EtchedBorder());
			ivjJPanel.setLayout(new GridBagLayout());
			GridBagConstraints constraintsmeanLabel;
			constraintsmeanLabel = new GridBagConstraints();
			constraintsmeanLabel.gridx = 0; constraintsmeanLabel.gridy = 1;
			constraintsmeanLabel.anchor = GridBagConstraints.EAST;
			// GridBagLayout takes each column's weight from the largest weightx in it. With 0.4
			// here and 0.6 on the value labels, extra width splits 40 to 60 between the caption
			// and value columns; the other rows set no weight and inherit these.
			constraintsmeanLabel.weightx = 0.4;
			// All cells use 4-pixel left and right insets with no vertical padding, so rows sit
			// tightly at the 15-pixel height of the value labels.
			constraintsmeanLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getmeanLabel(), constraintsmeanLabel);
			GridBagConstraints constraintsmaxLabel;
			constraintsmaxLabel = new GridBagConstraints();
			constraintsmaxLabel.gridx = 0; constraintsmaxLabel.gridy = 2;
			constraintsmaxLabel.anchor = GridBagConstraints.EAST;
			constraintsmaxLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getmaxLabel(), constraintsmaxLabel);
			GridBagConstraints constraintsminLabel;
			constraintsminLabel = new GridBagConstraints();
			constraintsminLabel.gridx = 0; constraintsminLabel.gridy = 3;
			constraintsminLabel.anchor = GridBagConstraints.EAST;
			constraintsminLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getminLabel(), constraintsminLabel);
			GridBagConstraints constraintsstdevLabel;
			constraintsstdevLabel = new GridBagConstraints();
			constraintsstdevLabel.gridx = 0; constraintsstdevLabel.gridy = 4;
			constraintsstdevLabel.anchor = GridBagConstraints.EAST;
			constraintsstdevLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getstdevLabel(), constraintsstdevLabel);
			GridBagConstraints constraintssnrLabel;
			constraintssnrLabel = new GridBagConstraints();
			constraintssnrLabel.gridx = 0; constraintssnrLabel.gridy = 5;
			constraintssnrLabel.anchor = GridBagConstraints.EAST;
			constraintssnrLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getsnrLabel(), constraintssnrLabel);
			GridBagConstraints constraintsnumAvgLabel;
			constraintsnumAvgLabel = new GridBagConstraints();
			constraintsnumAvgLabel.gridx = 0; constraintsnumAvgLabel.gridy = 6;
			constraintsnumAvgLabel.anchor = GridBagConstraints.EAST;
			constraintsnumAvgLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getnumAvgLabel(), constraintsnumAvgLabel);
			GridBagConstraints constraintssectorNumberLabel;
			constraintssectorNumberLabel = new GridBagConstraints();
			constraintssectorNumberLabel.gridx = 0; constraintssectorNumberLabel.gridy = 7;
			constraintssectorNumberLabel.anchor = GridBagConstraints.EAST;
			constraintssectorNumberLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getsectorNumberLabel(), constraintssectorNumberLabel);
			GridBagConstraints constraintsmeanValLabel;
			constraintsmeanValLabel = new GridBagConstraints();
			constraintsmeanValLabel.gridx = 1; constraintsmeanValLabel.gridy = 1;
			// HORIZONTAL fill lets the value label stretch across its column, up to its 180-pixel
			// maximum width, so long formatted numbers are not clipped at the 80-pixel preferred
			// width.
			constraintsmeanValLabel.fill = GridBagConstraints.HORIZONTAL;
			constraintsmeanValLabel.anchor = GridBagConstraints.WEST;
			constraintsmeanValLabel.weightx = 0.6;
			constraintsmeanValLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getmeanValLabel(), constraintsmeanValLabel);
			GridBagConstraints constraintsmaxValLabel;
			constraintsmaxValLabel = new GridBagConstraints();
			constraintsmaxValLabel.gridx = 1; constraintsmaxValLabel.gridy = 2;
			constraintsmaxValLabel.fill = GridBagConstraints.HORIZONTAL;
			constraintsmaxValLabel.anchor = GridBagConstraints.WEST;
			constraintsmaxValLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getmaxValLabel(), constraintsmaxValLabel);
			GridBagConstraints constraintsminValLabel;
			constraintsminValLabel = new GridBagConstraints();
			constraintsminValLabel.gridx = 1; constraintsminValLabel.gridy = 3;
			constraintsminValLabel.fill = GridBagConstraints.HORIZONTAL;
			constraintsminValLabel.anchor = GridBagConstraints.WEST;
			constraintsminValLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getminValLabel(), constraintsminValLabel);
			GridBagConstraints constraintsstdevValLabel;
			constraintsstdevValLabel = new GridBagConstraints();
			constraintsstdevValLabel.gridx = 1; constraintsstdevValLabel.gridy = 4;
			constraintsstdevValLabel.fill = GridBagConstraints.HORIZONTAL;
			constraintsstdevValLabel.anchor = GridBagConstraints.WEST;
			constraintsstdevValLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getstdevValLabel(), constraintsstdevValLabel);
			GridBagConstraints constraintsstatSNRValLabel;
			constraintsstatSNRValLabel = new GridBagConstraints();
			constraintsstatSNRValLabel.gridx = 1; constraintsstatSNRValLabel.gridy = 5;
			constraintsstatSNRValLabel.fill = GridBagConstraints.HORIZONTAL;
			constraintsstatSNRValLabel.anchor = GridBagConstraints.WEST;
			constraintsstatSNRValLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getstatSNRValLabel(), constraintsstatSNRValLabel);
			GridBagConstraints constraintsnumAvgValLabel;
			constraintsnumAvgValLabel = new GridBagConstraints();
			constraintsnumAvgValLabel.gridx = 1; constraintsnumAvgValLabel.gridy = 6;
			constraintsnumAvgValLabel.fill = GridBagConstraints.HORIZONTAL;
			constraintsnumAvgValLabel.anchor = GridBagConstraints.WEST;
			constraintsnumAvgValLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getnumAvgValLabel(), constraintsnumAvgValLabel);
			GridBagConstraints constraintssectorNumValLabel;
			constraintssectorNumValLabel = new GridBagConstraints();
			constraintssectorNumValLabel.gridx = 1; constraintssectorNumValLabel.gridy = 7;
			constraintssectorNumValLabel.fill = GridBagConstraints.HORIZONTAL;
			constraintssectorNumValLabel.anchor = GridBagConstraints.WEST;
			constraintssectorNumValLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getsectorNumValLabel(), constraintssectorNumValLabel);
			GridBagConstraints constraintsmeanPercentLabel;
			constraintsmeanPercentLabel = new GridBagConstraints();
			// The mean percent row is added last but placed at gridy 0, so it still appears at the
			// top; placement comes from the constraints, not the order of add calls.
			constraintsmeanPercentLabel.gridx = 0; constraintsmeanPercentLabel.gridy = 0;
			constraintsmeanPercentLabel.anchor = GridBagConstraints.EAST;
			constraintsmeanPercentLabel.weightx = 0.4;
			constraintsmeanPercentLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getmeanPercentLabel(), constraintsmeanPercentLabel);
			GridBagConstraints constraintsmeanPercentValLabel;
			constraintsmeanPercentValLabel = new GridBagConstraints();
			constraintsmeanPercentValLabel.gridx = 1; constraintsmeanPercentValLabel.gridy = 0;
			constraintsmeanPercentValLabel.fill = GridBagConstraints.HORIZONTAL;
			constraintsmeanPercentValLabel.anchor = GridBagConstraints.WEST;
			constraintsmeanPercentValLabel.weightx = 0.6;
			constraintsmeanPercentValLabel.insets = new Insets(0, 4, 0, 4);
			getJPanel().add(getmeanPercentValLabel(), constraintsmeanPercentValLabel);
		}
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjJPanel;
	
}
/**
 * getJPanel1() accessor method.
 * @return javax.swing.JPanel
 */
private JPanel getJPanel1() 
{
	// Builds the warning block: the low resolution text in row 0 and the asperity warning in row
	// 1, both filling horizontally.
	if (ivjJPanel1 == null) 
	{
		try 
		{
			ivjJPanel1 = new javax.swing.JPanel();
			ivjJPanel1.setName("JPanel1");
			// No insets are set here, unlike the statistics grid, so the two warning labels sit
			// flush in their cells.
			ivjJPanel1.setLayout(new GridBagLayout());
			GridBagConstraints constraintsLowResLabel;
			constraintsLowResLabel = new GridBagConstraints();
			constraintsLowResLabel.gridx = 0; constraintsLowResLabel.gridy = 0;
			constraintsLowResLabel.fill = GridBagConstraints.HORIZONTAL;
			getJPanel1().add(getLowResLabel(), constraintsLowResLabel);
			GridBagConstraints constraintsAsperityWarningLabel;
			constraintsAsperityWarningLabel = new GridBagConstraints();
			constraintsAsperityWarningLabel.gridx = 0; constraintsAsperityWarningLabel.gridy = 1;
			constraintsAsperityWarningLabel.fill = GridBagConstraints.HORIZONTAL;
			getJPanel1().add(getAsperityWarningLabel(), constraintsAsperityWarningLabel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
	
}
/**
 * getLimitsJPanel() accessor method.
 * @return javax.swing.JPanel
 */
private JPanel getLimitsJPanel() 
{
	// Builds the limit-test block. Row 0 reads "For limits <low> to <high>", and row 1 puts the
	// pass/fail label between two star labels.
	if (ivjLimitsJPanel == null) 
	{
		try 
		{
			ivjLimitsJPanel = new javax.swing.JPanel();
			ivjLimitsJPanel.setName("LimitsJPanel");
			ivjLimitsJPanel.setLayout(new GridBagLayout());
			// Disabling a JPanel does not disable its children; whether this block is shown is
			// controlled by setLimitTestEnabled through visibility.
			ivjLimitsJPanel.setEnabled(false);
			GridBagConstraints constraintsLimitsLabel;
			constraintsLimitsLabel = new GridBagConstraints();
			constraintsLimitsLabel.gridx = 0; constraintsLimitsLabel.gridy = 0;
			constraintsLimitsLabel.insets = new Insets(0, 4, 0, 4);
			getLimitsJPanel().add(getLimitsLabel(), constraintsLimitsLabel);
			GridBagConstraints constraintsLowValueLabel;
			constraintsLowValueLabel = new GridBagConstraints();
			constraintsLowValueLabel.gridx = 1; constraintsLowValueLabel.gridy = 0;
			constraintsLowValueLabel.insets = new Insets(0, 4, 0, 4);
			getLimitsJPanel().add(getLowValueLabel(), constraintsLowValueLabel);
			GridBagConstraints constraintsLimitToLabel;
			constraintsLimitToLabel = new GridBagConstraints();
			constraintsLimitToLabel.gridx = 2; constraintsLimitToLabel.gridy = 0;
			constraintsLimitToLabel.insets = new Insets(0, 4, 0, 4);
			getLimitsJPanel().add(getLimitToLabel(), constraintsLimitToLabel);
			GridBagConstraints constraintsHighValueLabel;
			constraintsHighValueLabel = new GridBagConstraints();
			constraintsHighValueLabel.gridx = 3; constraintsHighValueLabel.gridy = 0;
			constraintsHighValueLabel.insets = new Insets(0, 4, 0, 4);
			getLimitsJPanel().add(getHighValueLabel(), constraintsHighValueLabel);
			GridBagConstraints constraintsLimitStarsLabel1;
			constraintsLimitStarsLabel1 = new GridBagConstraints();
			constraintsLimitStarsLabel1.gridx = 0; constraintsLimitStarsLabel1.gridy = 1;
			constraintsLimitStarsLabel1.insets = new Insets(0, 4, 0, 4);
			getLimitsJPanel().add(getLimitStarsLabel1(), constraintsLimitStarsLabel1);
			GridBagConstraints constraintsPassFailLabel;
			constraintsPassFailLabel = new GridBagConstraints();
			constraintsPassFailLabel.gridx = 1; constraintsPassFailLabel.gridy = 1;
			// A gridwidth of 2 spans the columns under the low value and "to" labels, centring
			// PASS or FAIL between the two star labels.
			constraintsPassFailLabel.gridwidth = 2;
			constraintsPassFailLabel.insets = new Insets(0, 4, 0, 4);
			getLimitsJPanel().add(getPassFailLabel(), constraintsPassFailLabel);
			GridBagConstraints constraintsLimitStarsLabel2;
			constraintsLimitStarsLabel2 = new GridBagConstraints();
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
 * getLimitsLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getLimitsLabel() 
{
	if (ivjLimitsLabel == null) 
	{
		try 
		{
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
 * getLimitStarsLabel1() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getLimitStarsLabel1() 
{
	if (ivjLimitStarsLabel1 == null) 
	{
		try 
		{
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
 * getLimitStarsLabel2() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getLimitStarsLabel2() 
{
	if (ivjLimitStarsLabel2 == null) 
	{
		try 
		{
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
 * getLimitToLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getLimitToLabel() 
{
	if (ivjLimitToLabel == null) 
	{
		try 
		{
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
 * Gets low resolution JLabel field.
 * @return JLabel
 */
private JLabel getLowResLabel() 
{
	if (ivjLowResLabel == null) 
	{
		try 
		{
			ivjLowResLabel = new javax.swing.JLabel();
			ivjLowResLabel.setName("LowResLabel");
			// Starts empty, so with its fixed 300 by 15 size it reserves a blank row until
			// updateResults supplies warning text.
			ivjLowResLabel.setText("");
			ivjLowResLabel.setMaximumSize(new java.awt.Dimension(300, 15));
			ivjLowResLabel.setPreferredSize(new java.awt.Dimension(300, 15));
			ivjLowResLabel.setMinimumSize(new java.awt.Dimension(300, 15));
		}
		catch (java.lang.Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjLowResLabel;
}
/**
 * getLowValueLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getLowValueLabel() 
{
	if (ivjLowValueLabel == null) 
	{
		try 
		{
			ivjLowValueLabel = new javax.swing.JLabel();
			ivjLowValueLabel.setName("LowValueLabel");
			// Placeholder text for the lower limit; lowValueLabelSetText replaces it.
			ivjLowValueLabel.setText("0.0Vpp");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLowValueLabel;
}
/**
 * getmaxLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getmaxLabel() 
{
	if (ivjmaxLabel == null) 
	{
		try 
		{
			ivjmaxLabel = new javax.swing.JLabel();
			ivjmaxLabel.setName("maxLabel");
			// The EAST anchor in getJPanel is what right-aligns this caption within the grid; X
			// alignment only affects layouts that read it.
			ivjmaxLabel.setAlignmentX(1.0F);
			ivjmaxLabel.setText("max:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjmaxLabel;
}
/**
 * getmaxValLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getmaxValLabel() 
{
	if (ivjmaxValLabel == null) 
	{
		try 
		{
			ivjmaxValLabel = new javax.swing.JLabel();
			ivjmaxValLabel.setName("maxValLabel");
			ivjmaxValLabel.setText("0");
			ivjmaxValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			// Yellow marks measured values. Every value label uses the same 40, 80 and 180 pixel
			// minimum, preferred and maximum widths at 15 pixels high.
			ivjmaxValLabel.setForeground(java.awt.Color.yellow);
			ivjmaxValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjmaxValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjmaxValLabel;
}
/**
 * getmeanLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getmeanLabel() 
{
	if (ivjmeanLabel == null) 
	{
		try 
		{
			ivjmeanLabel = new javax.swing.JLabel();
			ivjmeanLabel.setName("meanLabel");
			ivjmeanLabel.setAlignmentX(1.0F);
			ivjmeanLabel.setText("mean:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjmeanLabel;
}
/**
 * getmeanPercentLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getmeanPercentLabel() 
{
	if (ivjmeanPercentLabel == null) 
	{
		try 
		{
			ivjmeanPercentLabel = new javax.swing.JLabel();
			ivjmeanPercentLabel.setName("meanPercentLabel");
			ivjmeanPercentLabel.setAlignmentX(1.0F);
			// Shares the caption "mean:" with the row below; the two rows are told apart by their
			// values, a percentage here and a value with units below.
			ivjmeanPercentLabel.setText("mean:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjmeanPercentLabel;
}
/**
 * getmeanPercentValLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getmeanPercentValLabel() 
{
	if (ivjmeanPercentValLabel == null) 
	{
		try 
		{
			ivjmeanPercentValLabel = new javax.swing.JLabel();
			ivjmeanPercentValLabel.setName("meanPercentValLabel");
			ivjmeanPercentValLabel.setText("0");
			ivjmeanPercentValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjmeanPercentValLabel.setForeground(java.awt.Color.yellow);
			ivjmeanPercentValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjmeanPercentValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjmeanPercentValLabel;
}
/**
 * getmeanValLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getmeanValLabel() 
{
	if (ivjmeanValLabel == null) 
	{
		try 
		{
			ivjmeanValLabel = new javax.swing.JLabel();
			ivjmeanValLabel.setName("meanValLabel");
			ivjmeanValLabel.setText("0");
			ivjmeanValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjmeanValLabel.setForeground(java.awt.Color.yellow);
			ivjmeanValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjmeanValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjmeanValLabel;
}
/**
 * getminLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getminLabel() 
{
	if (ivjminLabel == null) 
	{
		try 
		{
			ivjminLabel = new javax.swing.JLabel();
			ivjminLabel.setName("minLabel");
			ivjminLabel.setAlignmentX(1.0F);
			ivjminLabel.setText("min:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjminLabel;
}
/**
 * getminValLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getminValLabel() 
{
	if (ivjminValLabel == null) 
	{
		try 
		{
			ivjminValLabel = new javax.swing.JLabel();
			ivjminValLabel.setName("minValLabel");
			ivjminValLabel.setText("0");
			ivjminValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjminValLabel.setForeground(java.awt.Color.yellow);
			ivjminValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjminValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjminValLabel;
}
/**
 * getnumAvgLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getnumAvgLabel() 
{
	if (ivjnumAvgLabel == null) 
	{
		try 
		{
			ivjnumAvgLabel = new javax.swing.JLabel();
			ivjnumAvgLabel.setName("numAvgLabel");
			ivjnumAvgLabel.setAlignmentX(1.0F);
			ivjnumAvgLabel.setText("num avg:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjnumAvgLabel;
}
/**
 * getnumAvgValLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getnumAvgValLabel() 
{
	if (ivjnumAvgValLabel == null) 
	{
		try 
		{
			ivjnumAvgValLabel = new javax.swing.JLabel();
			ivjnumAvgValLabel.setName("numAvgValLabel");
			ivjnumAvgValLabel.setText("0");
			ivjnumAvgValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjnumAvgValLabel.setForeground(java.awt.Color.yellow);
			ivjnumAvgValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjnumAvgValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjnumAvgValLabel;
}
/**
 * getPassFailLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getPassFailLabel() 
{
	if (ivjPassFailLabel == null) 
	{
		try 
		{
			ivjPassFailLabel = new javax.swing.JLabel();
			ivjPassFailLabel.setName("PassFailLabel");
			// Starts as a green PASS; updateResults sets the text and colour on each valid result:
			// green for PASS, orange for FAIL.
			ivjPassFailLabel.setText("PASS");
			ivjPassFailLabel.setForeground(java.awt.Color.green);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPassFailLabel;
}
/**
 * getsectorNumberLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getsectorNumberLabel() 
{
	if (ivjsectorNumberLabel == null) 
	{
		try 
		{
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
 * getsectorNumValLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getsectorNumValLabel() 
{
	if (ivjsectorNumValLabel == null) 
	{
		try 
		{
			ivjsectorNumValLabel = new javax.swing.JLabel();
			ivjsectorNumValLabel.setName("sectorNumValLabel");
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
 * getsnrLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getsnrLabel() 
{
	if (ivjsnrLabel == null) 
	{
		try 
		{
			ivjsnrLabel = new javax.swing.JLabel();
			ivjsnrLabel.setName("snrLabel");
			ivjsnrLabel.setAlignmentX(1.0F);
			ivjsnrLabel.setText("statSNR:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjsnrLabel;
}
/**
 * getstatSNRValLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getstatSNRValLabel() 
{
	if (ivjstatSNRValLabel == null) 
	{
		try 
		{
			ivjstatSNRValLabel = new javax.swing.JLabel();
			ivjstatSNRValLabel.setName("statSNRValLabel");
			ivjstatSNRValLabel.setText("0");
			ivjstatSNRValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjstatSNRValLabel.setForeground(java.awt.Color.yellow);
			ivjstatSNRValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjstatSNRValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjstatSNRValLabel;
}
/**
 * getstdevLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getstdevLabel() 
{
	if (ivjstdevLabel == null) 
	{
		try 
		{
			ivjstdevLabel = new javax.swing.JLabel();
			ivjstdevLabel.setName("stdevLabel");
			ivjstdevLabel.setAlignmentX(1.0F);
			ivjstdevLabel.setText("stdev:");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjstdevLabel;
}
/**
 * getstdevValLabel() accessor method.
 * @return javax.swing.JLabel
 */
private JLabel getstdevValLabel() 
{
	if (ivjstdevValLabel == null) 
	{
		try 
		{
			ivjstdevValLabel = new javax.swing.JLabel();
			ivjstdevValLabel.setName("stdevValLabel");
			ivjstdevValLabel.setText("0");
			ivjstdevValLabel.setMaximumSize(new java.awt.Dimension(180, 15));
			ivjstdevValLabel.setForeground(java.awt.Color.yellow);
			ivjstdevValLabel.setPreferredSize(new java.awt.Dimension(80, 15));
			ivjstdevValLabel.setMinimumSize(new java.awt.Dimension(40, 15));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjstdevValLabel;
}
/**
 * Called whenever a component fails to build; the exception is ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) 
{
}
/**
 * Sets the text of the high limit value label.
 */
public void highValueLabelSetText(String text) 
{
	// Like every public setter here, this goes through the lazy getter, so it works even if the
	// label has not been built yet.
	getHighValueLabel().setText(text);
}
/**
 * Initialize the class.
 */
private void initialize() 
{
	try
	{
		// A zero-width empty border inside a CompoundBorder leaves the inherited title border as
		// the only visible edge.
		EmptyBorder boundaryBorder = new EmptyBorder(0,0,0,0);
		setBorder(new CompoundBorder (getTitleBorder(),boundaryBorder));
		setName("BaselineShiftResultPanel");
		// This size is also used by main, which sizes its preview frame from getSize().
		setSize(350, 209);
		GridBagConstraints constraintsJPanel;
		constraintsJPanel = new GridBagConstraints();
		constraintsJPanel.gridx = 0; constraintsJPanel.gridy = 0;
		// The three sub-panels are stacked in rows 0 to 2. Each fills horizontally but not
		// vertically, and equal weighty values split any extra height evenly among the rows.
		constraintsJPanel.fill = GridBagConstraints.HORIZONTAL;
		constraintsJPanel.weightx = 1.0;
		constraintsJPanel.weighty = 1.0;
		add(getJPanel(), constraintsJPanel);
		GridBagConstraints constraintsLimitsJPanel;
		constraintsLimitsJPanel = new GridBagConstraints();
		constraintsLimitsJPanel.gridx = 0; constraintsLimitsJPanel.gridy = 1;
		constraintsLimitsJPanel.fill = GridBagConstraints.HORIZONTAL;
		constraintsLimitsJPanel.weightx = 1.0;
		constraintsLimitsJPanel.weighty = 1.0;
		add(getLimitsJPanel(), constraintsLimitsJPanel);
		GridBagConstraints constraintsJPanel1;
		constraintsJPanel1 = new GridBagConstraints();
		constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 2;
		constraintsJPanel1.fill = GridBagConstraints.HORIZONTAL;
		constraintsJPanel1.weightx = 1.0;
		constraintsJPanel1.weighty = 1.0;
		add(getJPanel1(), constraintsJPanel1);
	}
	catch (java.lang.Throwable ivjExc)
	{
		handleException(ivjExc);
	}
	// The title and the model binding are set outside the try block, so they still run even if
	// building the layout throws.
	setTitle("BASELINE SHIFT");
	// Binding must precede clearResults, which reads the model's limit-test flag.
	setupModel();
	clearResults();
}
/**
 * Sets the text of the low resolution warning label.
 */
public void lowResLabelSetText(String text) 
{
	getLowResLabel().setText(text);
}
/**
 * Sets the text of the low limit value label.
 */
public void lowValueLabelSetText(String text) 
{
	getLowValueLabel().setText(text);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) 
{
	// Opens the panel alone in a frame for preview. Building the panel still binds to the
	// registry's BaselineShift model, so the registry must be usable at that point.
	try 
	{
		JFrame frame = new javax.swing.JFrame();
		BaselineShiftResultPanel aBaselineShiftResultPanel;
		aBaselineShiftResultPanel = new BaselineShiftResultPanel();
		frame.setContentPane(aBaselineShiftResultPanel);
		frame.setSize(aBaselineShiftResultPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() 
		{
			public void windowClosing(java.awt.event.WindowEvent e) 
			{
				// Closing the preview window ends the whole JVM.
				System.exit(0);
			}
		});
		frame.setVisible(true);
		
	} 
	catch (Throwable exception) 
	{
		System.err.println("Exception occurred in main() of tek.apps.dso.ddrive.ui.DiskDriveAlgorithmResultPanel");
		// The stack trace goes to standard output, while the message before it goes to standard
		// error.
		exception.printStackTrace(System.out);
	}
}
/**
 * Sets the text of the max value label.
 */
public void maxValLabelSetText(String text) 
{
	getmaxValLabel().setText(text);
}
/**
 * Sets the text of the mean percent value label.
 */
public void meanPercentValLabelSetText(String text) 
{
	getmeanPercentValLabel().setText(text);
}
/**
 * Sets the text of the mean value label.
 */
public void meanValLabelSetText(String text) 
{
	getmeanValLabel().setText(text);
}
/**
 * Sets the text of the min value label.
 */
public void minValLabelSetText(String text) 
{
	getminValLabel().setText(text);
}
/**
 * Sets the text of the number of averages value label.
 */
public void numAvgValLabelSetText(String text) 
{
	getnumAvgValLabel().setText(text);
}
/**
 * Sets the text of the pass/fail label.
 */
public void passFailLabelSetText(String text) 
{
	// Sets only the text; the colour is changed separately, as updateResults does for PASS and
	// FAIL.
	getPassFailLabel().setText(text);
}
/**
 * Sets the text of the sector number value label.
 */
public void sectorNumValLabelSetText(String text) 
{
	getsectorNumValLabel().setText(text);
}
/**
 * Set the AsperityWarningLabel visibility.
 * @param visible the boolean value to set visible property.
 */
public void setAsperityWarningLabelVisible(boolean visible) 
{
	// Because GridBagLayout skips invisible components, hiding this label collapses its row in the
	// warning block.
	getAsperityWarningLabel().setVisible(visible);
}
/**
 * Method to turn on and off the Limit Test panel.
 * @param flag true turns on limit test,
 * false turns off limit test
 */
protected void setLimitTestEnabled(boolean flag)
{
	// Toggles visibility rather than enabled state, so a hidden limits block takes no space in the
	// outer layout and the warning block moves up.
	getLimitsJPanel().setVisible(flag);
}
/**
 * Set up the model object.
 */
protected void setupModel() 
{
	// Finds the Baseline Shift algorithm through the registry's disk measurement by its name
	// string; the cast fails with ClassCastException if that name maps to another algorithm type.
	DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
	DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
	BaselineShift aMeasAlgorithm  = (BaselineShift)aMeas.getAlgorithmNamed("Baseline Shift");
	setModelObject(aMeasAlgorithm);
	// Registers this panel as a property change listener on the bound model, so the model's
	// property change events reach this panel.
	getModelObject().addPropertyChangeListener(this);
}
/**
 * Sets the text of the statSNR value label.
 */
public void statSNRValLabelSetText(String text) 
{
	getstatSNRValLabel().setText(text);
}
/**
 * Sets the text of the stdev value label.
 */
public void stdevValLabelSetText(String text) 
{
	getstdevValLabel().setText(text);
}
/**
 * Update all results from the model object.
 */
public void updateResults()
{
	// Add the results
	NumberToScientificFormatter aNumberFormatter =
		new NumberToScientificFormatter(6);
	// The cast assumes setupModel bound a BaselineShift, which it does for panels built with the
	// no-argument constructor.
	BaselineShift model = (BaselineShift) getModelObject();
	
	// Only a valid result is shown; otherwise every statistic is reset rather than leaving stale
	// values from an earlier result on screen.
	if (model.isResultValid()){
		// Each statistic is formatted by the same formatter and gets its suffix here: "%" for the
		// percentage, the panel's value units for mean, max, min and stdev, and " dB" for statSNR.
		meanPercentValLabelSetText(aNumberFormatter.
			stringForValue(model.getBaselineShiftMeanRangeAsPercent()) + "%");
		meanValLabelSetText(aNumberFormatter.
			stringForValue(model.getMeanRange()) + getValueUnits());
		maxValLabelSetText(aNumberFormatter.
			stringForValue(model.getEventsMaximum()) + getValueUnits());
		minValLabelSetText(aNumberFormatter.
			stringForValue(model.getEventsMinimum()) + getValueUnits());
		stdevValLabelSetText(aNumberFormatter.
			stringForValue(model.getStdevRange()) + getValueUnits());
		statSNRValLabelSetText(aNumberFormatter.
			stringForValue(model.getStatSnrRange()) + " dB");
		// Casting to int shows the event count as a whole number; a floating-point count of 25.0
		// reads "25" rather than "25.0".
		numAvgValLabelSetText(String.valueOf((int) model.getEventsCount()));
		sectorNumValLabelSetText(getSectorNumber());
		// The pass/fail label is updated on every valid result, even when the limits block is
		// hidden, so it is already correct when limit testing is turned on.
		if (model.isValueWithinLimits())
		{
			passFailLabelSetText("PASS");
			getPassFailLabel().setForeground(Color.green);
		}
		else
		{
			passFailLabelSetText("FAIL");
			// Failure is marked with orange text rather than green, alongside the FAIL wording.
			getPassFailLabel().setForeground(Color.orange);
		}
		// Blank out escape characters, '<' and line breaks from the warning text
		String resString = model.getLowResWarning();
		// Character 27 (escape) is replaced with a space so that control characters in the model's
		// text do not reach the label.
		resString = resString.replace((char)27, ' ');
		// A JLabel whose text begins with "<html>" renders as HTML; replacing every '<' with a
		// space keeps the warning shown as plain text.
		resString = resString.replace('<', ' ');
		// A plain JLabel does not break lines, so newlines become spaces to keep the warning on
		// one 300-pixel row.
		resString = resString.replace('\n', ' ');
		// Trimming removes the spaces left at the ends by the replacements; for example "\nLow
		// res<\n" becomes "Low res".
		lowResLabelSetText(resString.trim()); 
		// Set per result, so a later result without an asperity hides the warning again.
		setAsperityWarningLabelVisible(model.hasAsperity());
	}
	else{
		// Sequencing is stopped before the modal dialog, since showMessageDialog blocks until the
		// user closes it.
		getSectorSequencer().stopSequencing();
		// clearResults also refreshes the sector number and limit-block visibility, but it does
		// not touch the pass/fail label.
		clearResults();
		// Four spaces blank the pass/fail verdict, because clearResults leaves it showing the last
		// PASS or FAIL.
		passFailLabelSetText("    ");
		// The warning text comes from the inherited getInvalidWaveformWarning(), and the dialog is
		// centred on this panel.
		JOptionPane.showMessageDialog(this,
			getInvalidWaveformWarning(),
			"Warning",
			JOptionPane.WARNING_MESSAGE);
	}
}
}
