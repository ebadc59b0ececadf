/*
 * Builds and fills a Swing panel that shows the results of the measurement algorithm registered as
 * "Snapshot TAA". Two etched grids of name/value label pairs sit side by side, with a limits row
 * beneath them and a warnings row at the bottom. Every component is made on the first call of its
 * private getter and cached in a field, and the public setters write text through those getters.
 * The no-argument constructor runs initialize, which lays out the panel, binds the algorithm as
 * model object, registers this panel as its property-change listener and then clears the results.
 * updateResults reads the bound model: a valid result fills every value with units, and an invalid
 * one stops sequencing, clears the panel and shows a warning dialog.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.TaaSnapshot;
import tek.swing.support.ScopeInfo;
import tek.util.NumberToScientificFormatter;

public class TaaSnapshotResultPanel extends DiskDriveAlgorithmResultPanel {

    /**
     * Each ivj field caches one component built by its matching private getter. A null field means
     * it has not been built yet, and once set it is never replaced, so every getter call returns
     * the same instance that was added to a panel.
     */
    private javax.swing.JLabel ivjHighValueLabel = null;
    private javax.swing.JPanel ivjJPanel1 = null;
    private javax.swing.JLabel ivjLimitsLabel = null;
    private javax.swing.JLabel ivjLimitStarsLabel2 = null;
    private javax.swing.JLabel ivjLimitToLabel = null;
    private javax.swing.JLabel ivjLowValueLabel = null;
    private javax.swing.JLabel ivjPassFailLabel = null;
    private javax.swing.JLabel ivjAmpAsymLabel = null;
    private javax.swing.JLabel ivjFreqLabel = null;
    private javax.swing.JLabel ivjHysteresisLabel = null;
    private javax.swing.JPanel ivjJPanel3 = null;
    private javax.swing.JLabel ivjLimitStarsLabel1 = null;
    private javax.swing.JLabel ivjNumAvgLabel = null;
    private javax.swing.JLabel ivjResolutionLabel = null;
    private javax.swing.JLabel ivjsectorNumberLabel = null;
    private javax.swing.JLabel ivjTaaLabel = null;
    private javax.swing.JLabel ivjTaaMinusLabel = null;
    private javax.swing.JLabel ivjTaaPlusLabel = null;
    private javax.swing.JLabel ivjTimeAsymLabel = null;
    private javax.swing.JLabel ivjTimePtLabel = null;
    private javax.swing.JLabel ivjTimeTpLabel = null;
    /**
     * The ValLabel fields hold the yellow value cells in column 1 of the two grids. Their text is
     * replaced by clearResults and updateResults, while the plain Label fields beside them keep
     * fixed captions.
     */
    private javax.swing.JLabel ivjAmpAsymValLabel = null;
    private javax.swing.JLabel ivjFreqValLabel = null;
    private javax.swing.JLabel ivjHysteresisValLabel = null;
    private javax.swing.JLabel ivjNumAvgValLabel = null;
    private javax.swing.JLabel ivjResolutionValLabel = null;
    private javax.swing.JLabel ivjsectorNumValLabel = null;
    private javax.swing.JLabel ivjTaaMinusValLabel = null;
    private javax.swing.JLabel ivjtaaPlusValLabel = null;
    private javax.swing.JLabel ivjtaaValLabel = null;
    private javax.swing.JLabel ivjTimeAsymValLabel = null;
    private javax.swing.JLabel ivjTimePtValLabel = null;
    private javax.swing.JLabel ivjTimeTpValLabel = null;
    /**
     * LimitsJPanel holds the limits text and the pass/fail verdict, and its visibility follows the
     * model's limit-test flag through setLimitTestEnabled. WarningsPanel stacks the low-resolution
     * text above the asperity label.
     */
    private javax.swing.JPanel ivjLimitsJPanel = null;
    private javax.swing.JLabel ivjAsperityWarningLabel = null;
    private javax.swing.JLabel ivjLowResLabel = null;
    private javax.swing.JPanel ivjWarningsPanel = null;

/**
 * TaaSnapshotResultPanel constructor comment.
 */
public TaaSnapshotResultPanel() {
    // The superclass is built first so that title, border and model support exist before
    // initialize uses setTitle, getTitleBorder and setModelObject.
    super();
    // initialize does the whole setup for this constructor: layout, model lookup, listener
    // registration and the initial clear. Afterwards getModelObject returns the TaaSnapshot that
    // updateResults casts to.
    initialize();

}

/**
 * TaaSnapshotResultPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public TaaSnapshotResultPanel(LayoutManager layout) {
    // Only hands the layout to the superclass. initialize is not called, so no sub-panels are
    // added and no model object is set by this constructor.
    super(layout);
}

/**
 * TaaSnapshotResultPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public TaaSnapshotResultPanel(LayoutManager layout, boolean isDoubleBuffered) {
    // Like the layout-only constructor, this passes both arguments to the superclass and skips
    // initialize.
    super(layout, isDoubleBuffered);
}

/**
 * TaaSnapshotResultPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public TaaSnapshotResultPanel(boolean isDoubleBuffered) {
    // Passes only the buffering flag on. Sub-panels and the model binding are left to other code.
    super(isDoubleBuffered);
}

/**
 * Each public ...SetText method calls its private getter, so the first call builds the label if
 * needed and then replaces its text. Units and formatting are up to the caller.
 */
public void ampAsymValLabelSetText(String text)
{
    getAmpAsymValLabel().setText(text);
}

/**
 * Puts the display back to the idle state. It reads the model object for the limit-test flag, so
 * it must run after setModelObject, as initialize does. It does not touch the pass/fail text,
 * which updateResults blanks itself on an invalid result.
 */
public void clearResults() {

    // The same formatter setup as updateResults, so the hysteresis value looks the same after a
    // clear as after an update.
    NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);

    // Zeroes carry the same unit suffixes that updateResults appends (Vpp, Sec, Hz), so the
    // columns keep their look. Amplitude asymmetry gets a bare "0" here, while updateResults adds
    // "%".
    taaValLabelSetText("0Vpp");
    taaPlusValLabelSetText("0Vpp");
    taaMinusValLabelSetText("0Vpp");
    timePtValLabelSetText("0Sec");
    timeTpValLabelSetText("0Sec");
    timeAsymValLabelSetText("0Sec");
    ampAsymValLabelSetText("0");
    freqValLabelSetText("0Hz");
    // Hysteresis is not zeroed. It is read from the registry's disk measurement, the same source
    // updateResults uses, so the shown setting stays after a clear.
    hysteresisValLabelSetText(
        aNumberFormatter.stringForValue(DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getHysteresis()) + "Div");
    // The sector number comes from the inherited getSectorNumber as a String and is shown as is,
    // both here and in updateResults.
    sectorNumValLabelSetText(getSectorNumber());
    // " samples" with a leading space matches the suffix updateResults writes for the period
    // resolution.
    resolutionValLabelSetText("0 samples");
    numAvgValLabelSetText("0");
    // The whole limits panel is shown or hidden from the model's limit-test flag. Once hidden, the
    // GridBagLayout gives it no space.
    setLimitTestEnabled(getModelObject().isLimitTestOn());
    // The inherited limit updates run after the visibility change, so they see the current
    // limit-test state.
    updateLowerLimit();
    updateUpperLimit();
    // The low-resolution label keeps its fixed 300x15 size, so clearing its text leaves the row's
    // space in place.
    lowResLabelSetText("");
    // The asperity label is hidden, and the GridBagLayout then skips it, so the warnings row
    // shrinks to the low-resolution line.
    setAsperityWarningLabelVisible(false);
}

public void freqValLabelSetText(String text)
{
    getFreqValLabel().setText(text);
}

/**
 * Return the AmpAsymLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAmpAsymLabel()
{
    // The label is built on the first call and cached. Later calls skip the block and return the
    // same label, which is why the panel builders can add it exactly once.
    if (ivjAmpAsymLabel == null)
    {
        try
        {
            ivjAmpAsymLabel = new javax.swing.JLabel();
            ivjAmpAsymLabel.setName("AmpAsymLabel");
            // The caption is fixed; only the value label next to it changes.
            ivjAmpAsymLabel.setText("Amplitude asym:");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            // handleException has an empty body, so any exception thrown while building is dropped
            // and the field keeps whatever was assigned before the throw.
            handleException(ivjExc);
        }
    }
    return ivjAmpAsymLabel;
}

/**
 * Return the AmpAsymValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAmpAsymValLabel()
{
    if (ivjAmpAsymValLabel == null)
    {
        try
        {
            // The value label starts at "0" until clearResults, which runs at the end of
            // initialize, writes "0" with its unit.
            ivjAmpAsymValLabel = new javax.swing.JLabel();
            ivjAmpAsymValLabel.setName("AmpAsymValLabel");
            ivjAmpAsymValLabel.setText("0");
            // user code begin {1}
            ivjAmpAsymValLabel.setMaximumSize(new Dimension(180, 15));
            // Yellow foreground tells the measured values apart from the captions, which keep the
            // default colour.
            ivjAmpAsymValLabel.setForeground(java.awt.Color.yellow);
            ivjAmpAsymValLabel.setPreferredSize(new Dimension(80, 15));
            ivjAmpAsymValLabel.setMinimumSize(new Dimension(40, 15));
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjAmpAsymValLabel;
}

/**
 * Return the AsperityWarningLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getAsperityWarningLabel()
{
    if (ivjAsperityWarningLabel == null)
    {
        try
        {
            // The asperity label is created hidden, and only setAsperityWarningLabelVisible shows
            // it, driven by the model's hasAsperity in updateResults.
            ivjAsperityWarningLabel = new javax.swing.JLabel();
            ivjAsperityWarningLabel.setName("AsperityWarningLabel");
            ivjAsperityWarningLabel.setText("Asperity Occured?");
            // user code begin {1}
            ivjAsperityWarningLabel.setMaximumSize(new Dimension(300, 15));
            ivjAsperityWarningLabel.setVisible(false);
            ivjAsperityWarningLabel.setPreferredSize(new Dimension(300, 15));
            ivjAsperityWarningLabel.setMinimumSize(new Dimension(300, 15));
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjAsperityWarningLabel;
}

/**
 * Return whether the AsperityWarningLabel is visible.
 * @return boolean
 */
public boolean getAsperityWarningLabelVisible()
{
    // Going through the getter means a call before anything else builds the label hidden and
    // returns false.
    return getAsperityWarningLabel().isVisible();
}

/**
 * Return the FreqLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getFreqLabel()
{
    if (ivjFreqLabel == null)
    {
        try
        {
            ivjFreqLabel = new javax.swing.JLabel();
            ivjFreqLabel.setName("FreqLabel");
            // "Freq:" sits in column 0, row 3 of JPanel3, and getFreqValLabel's cell is beside it.
            ivjFreqLabel.setText("Freq:");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjFreqLabel;
}

/**
 * Return the FreqValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getFreqValLabel()
{
    if (ivjFreqValLabel == null)
    {
        try
        {
            ivjFreqValLabel = new javax.swing.JLabel();
            ivjFreqValLabel.setName("FreqValLabel");
            // updateResults later writes the frequency with an "Hz" suffix.
            ivjFreqValLabel.setText("0");
            // user code begin {1}
            ivjFreqValLabel.setMaximumSize(new Dimension(180, 15));
            ivjFreqValLabel.setForeground(java.awt.Color.yellow);
            ivjFreqValLabel.setPreferredSize(new Dimension(80, 15));
            ivjFreqValLabel.setMinimumSize(new Dimension(40, 15));
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjFreqValLabel;
}

/**
 * Return the HighValueLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getHighValueLabel()
{
    if (ivjHighValueLabel == null)
    {
        try
        {
            ivjHighValueLabel = new javax.swing.JLabel();
            ivjHighValueLabel.setName("HighValueLabel");
            // The upper limit shows "10.0Vpp" until highValueLabelSetText replaces it. It sits in
            // column 3 of the limits row.
            ivjHighValueLabel.setText("10.0Vpp");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjHighValueLabel;
}

/**
 * Return the HysteresisLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getHysteresisLabel()
{
    if (ivjHysteresisLabel == null)
    {
        try
        {
            ivjHysteresisLabel = new javax.swing.JLabel();
            ivjHysteresisLabel.setName("HysteresisLabel");
            // The caption for the hysteresis setting, which sits in row 4 of JPanel3.
            ivjHysteresisLabel.setText("Hysteresis:");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjHysteresisLabel;
}

/**
 * Return the HysteresisValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getHysteresisValLabel()
{
    if (ivjHysteresisValLabel == null)
    {
        try
        {
            ivjHysteresisValLabel = new javax.swing.JLabel();
            ivjHysteresisValLabel.setName("HysteresisValLabel");
            // Although the label starts at "0", clearResults replaces the text with the formatted
            // disk-measurement hysteresis plus "Div" as soon as initialize finishes.
            ivjHysteresisValLabel.setText("0");
            // user code begin {1}
            ivjHysteresisValLabel.setMaximumSize(new Dimension(180, 15));
            ivjHysteresisValLabel.setForeground(java.awt.Color.yellow);
            ivjHysteresisValLabel.setPreferredSize(new Dimension(80, 15));
            ivjHysteresisValLabel.setMinimumSize(new Dimension(40, 15));
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjHysteresisValLabel;
}

/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel1()
{
    // Builds the left grid of six caption/value rows. Column 0 holds the right-anchored captions
    // and column 1 the value labels.
    if (ivjJPanel1 == null)
    {
        try
        {
            // The field is assigned before the panel is filled. The repeated getJPanel1() calls
            // below then return this same panel instead of building another one.
            ivjJPanel1 = new javax.swing.JPanel();
            ivjJPanel1.setName("JPanel1");
            // user code begin {1}
            ivjJPanel1.setPreferredSize(new Dimension(180, 94));
            // user code end
            ivjJPanel1.setBorder(new EtchedBorder());
            // The etched border and GridBagLayout are set before any child is added, so every add
            // below takes its GridBagConstraints.
            ivjJPanel1.setLayout(new GridBagLayout());
            // user code begin {2}
            
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                // On an XVGA display the preferred size grows from 180x94 to 288x122: widths scale
                // by 1.6 (180 to 288) and heights by about 1.3 (94 to 122).
                ivjJPanel1.setPreferredSize(new Dimension(288, 122));
            }
            // user code end
            java.awt.GridBagConstraints constraintsTaaLabel = new java.awt.GridBagConstraints();
            // Captions take column 0, rows 0 to 5, each anchored EAST so the text lines up against
            // its value. The 4-pixel left and right insets keep the two columns apart.
            constraintsTaaLabel.gridx = 0; constraintsTaaLabel.gridy = 0;
            constraintsTaaLabel.anchor = java.awt.GridBagConstraints.EAST;
            constraintsTaaLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            // getJPanel1() returns the field assigned above, so this adds to the panel under
            // construction rather than recursing into a new one.
            getJPanel1().add(getTaaLabel(), constraintsTaaLabel);

            java.awt.GridBagConstraints constraintsTaaPlusLabel = new java.awt.GridBagConstraints();
            constraintsTaaPlusLabel.gridx = 0; constraintsTaaPlusLabel.gridy = 1;
            constraintsTaaPlusLabel.anchor = java.awt.GridBagConstraints.EAST;
            constraintsTaaPlusLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel1().add(getTaaPlusLabel(), constraintsTaaPlusLabel);

            java.awt.GridBagConstraints constraintsTaaMinusLabel = new java.awt.GridBagConstraints();
            constraintsTaaMinusLabel.gridx = 0; constraintsTaaMinusLabel.gridy = 2;
            constraintsTaaMinusLabel.anchor = java.awt.GridBagConstraints.EAST;
            constraintsTaaMinusLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel1().add(getTaaMinusLabel(), constraintsTaaMinusLabel);

            java.awt.GridBagConstraints constraintsAmpAsymLabel = new java.awt.GridBagConstraints();
            constraintsAmpAsymLabel.gridx = 0; constraintsAmpAsymLabel.gridy = 3;
            constraintsAmpAsymLabel.anchor = java.awt.GridBagConstraints.EAST;
            constraintsAmpAsymLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel1().add(getAmpAsymLabel(), constraintsAmpAsymLabel);

            java.awt.GridBagConstraints constraintsNumAvgLabel = new java.awt.GridBagConstraints();
            constraintsNumAvgLabel.gridx = 0; constraintsNumAvgLabel.gridy = 4;
            constraintsNumAvgLabel.anchor = java.awt.GridBagConstraints.EAST;
            constraintsNumAvgLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel1().add(getNumAvgLabel(), constraintsNumAvgLabel);

            java.awt.GridBagConstraints constraintsTimePtLabel = new java.awt.GridBagConstraints();
            constraintsTimePtLabel.gridx = 0; constraintsTimePtLabel.gridy = 5;
            constraintsTimePtLabel.anchor = java.awt.GridBagConstraints.EAST;
            constraintsTimePtLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel1().add(getTimePtLabel(), constraintsTimePtLabel);

            // Values take column 1 in the same rows as their captions, filling horizontally.
            // Column 1 is the only one with weight (0.6), so all spare width goes to the values.
            java.awt.GridBagConstraints constraintstaaValLabel = new java.awt.GridBagConstraints();
            constraintstaaValLabel.gridx = 1; constraintstaaValLabel.gridy = 0;
            constraintstaaValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintstaaValLabel.weightx = 0.6;
            constraintstaaValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            // gettaaValLabel, with a lower-case "taa", is the getter for the TAA value. The
            // lower-case getters are used here exactly as named.
            getJPanel1().add(gettaaValLabel(), constraintstaaValLabel);

            java.awt.GridBagConstraints constraintstaaPlusValLabel = new java.awt.GridBagConstraints();
            constraintstaaPlusValLabel.gridx = 1; constraintstaaPlusValLabel.gridy = 1;
            constraintstaaPlusValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintstaaPlusValLabel.weightx = 0.6;
            constraintstaaPlusValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel1().add(gettaaPlusValLabel(), constraintstaaPlusValLabel);

            java.awt.GridBagConstraints constraintsTaaMinusValLabel = new java.awt.GridBagConstraints();
            constraintsTaaMinusValLabel.gridx = 1; constraintsTaaMinusValLabel.gridy = 2;
            constraintsTaaMinusValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTaaMinusValLabel.weightx = 0.6;
            constraintsTaaMinusValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel1().add(getTaaMinusValLabel(), constraintsTaaMinusValLabel);

            java.awt.GridBagConstraints constraintsAmpAsymValLabel = new java.awt.GridBagConstraints();
            constraintsAmpAsymValLabel.gridx = 1; constraintsAmpAsymValLabel.gridy = 3;
            constraintsAmpAsymValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsAmpAsymValLabel.weightx = 0.6;
            constraintsAmpAsymValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel1().add(getAmpAsymValLabel(), constraintsAmpAsymValLabel);

            java.awt.GridBagConstraints constraintsNumAvgValLabel = new java.awt.GridBagConstraints();
            constraintsNumAvgValLabel.gridx = 1; constraintsNumAvgValLabel.gridy = 4;
            constraintsNumAvgValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsNumAvgValLabel.weightx = 0.6;
            constraintsNumAvgValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel1().add(getNumAvgValLabel(), constraintsNumAvgValLabel);

            java.awt.GridBagConstraints constraintsTimePtValLabel = new java.awt.GridBagConstraints();
            constraintsTimePtValLabel.gridx = 1; constraintsTimePtValLabel.gridy = 5;
            constraintsTimePtValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTimePtValLabel.weightx = 0.6;
            constraintsTimePtValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel1().add(getTimePtValLabel(), constraintsTimePtValLabel);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    // If building threw part way, the caught exception is dropped and the partly filled panel is
    // still returned.
    return ivjJPanel1;
}

/**
 * Return the JPanel3 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel3()
{
    // The right-hand grid follows the same pattern as JPanel1: captions in column 0 anchored EAST,
    // values in column 1 filling horizontally with weight 0.6, and the same XVGA enlargement.
    if (ivjJPanel3 == null)
    {
        try
        {
            ivjJPanel3 = new javax.swing.JPanel();
            ivjJPanel3.setName("JPanel3");
            // user code begin {1}
            ivjJPanel3.setPreferredSize(new Dimension(180, 94));
            // user code end
            ivjJPanel3.setBorder(new EtchedBorder());
            // As in getJPanel1, the layout is set before the children are added, and getJPanel3()
            // inside the block returns the cached field.
            ivjJPanel3.setLayout(new GridBagLayout());
            // user code begin {2}
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                // The same XVGA size as JPanel1, so the two grids stay equal in width side by
                // side.
                ivjJPanel3.setPreferredSize(new Dimension(288, 122));
            }
            // user code end
            java.awt.GridBagConstraints constraintsTimeTpLabel = new java.awt.GridBagConstraints();
            constraintsTimeTpLabel.gridx = 0; constraintsTimeTpLabel.gridy = 0;
            constraintsTimeTpLabel.anchor = java.awt.GridBagConstraints.EAST;
            constraintsTimeTpLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel3().add(getTimeTpLabel(), constraintsTimeTpLabel);

            java.awt.GridBagConstraints constraintsTimeAsymLabel = new java.awt.GridBagConstraints();
            constraintsTimeAsymLabel.gridx = 0; constraintsTimeAsymLabel.gridy = 1;
            constraintsTimeAsymLabel.anchor = java.awt.GridBagConstraints.EAST;
            constraintsTimeAsymLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel3().add(getTimeAsymLabel(), constraintsTimeAsymLabel);

            java.awt.GridBagConstraints constraintsResolutionLabel = new java.awt.GridBagConstraints();
            constraintsResolutionLabel.gridx = 0; constraintsResolutionLabel.gridy = 2;
            constraintsResolutionLabel.anchor = java.awt.GridBagConstraints.EAST;
            constraintsResolutionLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel3().add(getResolutionLabel(), constraintsResolutionLabel);

            java.awt.GridBagConstraints constraintsFreqLabel = new java.awt.GridBagConstraints();
            constraintsFreqLabel.gridx = 0; constraintsFreqLabel.gridy = 3;
            constraintsFreqLabel.anchor = java.awt.GridBagConstraints.EAST;
            constraintsFreqLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel3().add(getFreqLabel(), constraintsFreqLabel);

            java.awt.GridBagConstraints constraintsHysteresisLabel = new java.awt.GridBagConstraints();
            constraintsHysteresisLabel.gridx = 0; constraintsHysteresisLabel.gridy = 4;
            constraintsHysteresisLabel.anchor = java.awt.GridBagConstraints.EAST;
            constraintsHysteresisLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel3().add(getHysteresisLabel(), constraintsHysteresisLabel);

            java.awt.GridBagConstraints constraintssectorNumberLabel = new java.awt.GridBagConstraints();
            constraintssectorNumberLabel.gridx = 0; constraintssectorNumberLabel.gridy = 5;
            constraintssectorNumberLabel.anchor = java.awt.GridBagConstraints.EAST;
            constraintssectorNumberLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            // The sector caption and its value are added before the other value labels, but
            // GridBagLayout places them by gridx and gridy, not by add order, so they still land
            // in row 5.
            getJPanel3().add(getsectorNumberLabel(), constraintssectorNumberLabel);

            java.awt.GridBagConstraints constraintssectorNumValLabel = new java.awt.GridBagConstraints();
            constraintssectorNumValLabel.gridx = 1; constraintssectorNumValLabel.gridy = 5;
            constraintssectorNumValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintssectorNumValLabel.weightx = 0.6;
            constraintssectorNumValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel3().add(getsectorNumValLabel(), constraintssectorNumValLabel);

            java.awt.GridBagConstraints constraintsTimeTpValLabel = new java.awt.GridBagConstraints();
            constraintsTimeTpValLabel.gridx = 1; constraintsTimeTpValLabel.gridy = 0;
            constraintsTimeTpValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTimeTpValLabel.weightx = 0.6;
            constraintsTimeTpValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel3().add(getTimeTpValLabel(), constraintsTimeTpValLabel);

            java.awt.GridBagConstraints constraintsTimeAsymValLabel = new java.awt.GridBagConstraints();
            constraintsTimeAsymValLabel.gridx = 1; constraintsTimeAsymValLabel.gridy = 1;
            constraintsTimeAsymValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsTimeAsymValLabel.weightx = 0.6;
            constraintsTimeAsymValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel3().add(getTimeAsymValLabel(), constraintsTimeAsymValLabel);

            java.awt.GridBagConstraints constraintsResolutionValLabel = new java.awt.GridBagConstraints();
            constraintsResolutionValLabel.gridx = 1; constraintsResolutionValLabel.gridy = 2;
            constraintsResolutionValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsResolutionValLabel.weightx = 0.6;
            constraintsResolutionValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel3().add(getResolutionValLabel(), constraintsResolutionValLabel);

            java.awt.GridBagConstraints constraintsFreqValLabel = new java.awt.GridBagConstraints();
            constraintsFreqValLabel.gridx = 1; constraintsFreqValLabel.gridy = 3;
            constraintsFreqValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsFreqValLabel.weightx = 0.6;
            constraintsFreqValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel3().add(getFreqValLabel(), constraintsFreqValLabel);

            java.awt.GridBagConstraints constraintsHysteresisValLabel = new java.awt.GridBagConstraints();
            constraintsHysteresisValLabel.gridx = 1; constraintsHysteresisValLabel.gridy = 4;
            constraintsHysteresisValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsHysteresisValLabel.weightx = 0.6;
            constraintsHysteresisValLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getJPanel3().add(getHysteresisValLabel(), constraintsHysteresisValLabel);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjJPanel3;
}

/**
 * Return the LimitsJPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getLimitsJPanel()
{
    // The limits panel has no border and no weights, so its cells sit centred at their preferred
    // sizes. It is the component that setLimitTestEnabled shows or hides.
    if (ivjLimitsJPanel == null)
    {
        try
        {
            ivjLimitsJPanel = new javax.swing.JPanel();
            ivjLimitsJPanel.setName("LimitsJPanel");
            ivjLimitsJPanel.setLayout(new GridBagLayout());
            java.awt.GridBagConstraints constraintsLimitsLabel = new java.awt.GridBagConstraints();
            // Row 0 reads "For limits", low value, "to", high value across columns 0 to 3.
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
            // Row 1 puts star labels in columns 0 and 3 around the verdict.
            constraintsLimitStarsLabel1.gridx = 0; constraintsLimitStarsLabel1.gridy = 1;
            constraintsLimitStarsLabel1.insets = new java.awt.Insets(0, 4, 0, 4);
            getLimitsJPanel().add(getLimitStarsLabel1(), constraintsLimitStarsLabel1);

            java.awt.GridBagConstraints constraintsPassFailLabel = new java.awt.GridBagConstraints();
            constraintsPassFailLabel.gridx = 1; constraintsPassFailLabel.gridy = 1;
            // A gridwidth of 2 lets the pass/fail label span columns 1 and 2, under the low value
            // and "to", centred between the stars.
            constraintsPassFailLabel.gridwidth = 2;
            constraintsPassFailLabel.insets = new java.awt.Insets(0, 4, 0, 4);
            getLimitsJPanel().add(getPassFailLabel(), constraintsPassFailLabel);

            java.awt.GridBagConstraints constraintsLimitStarsLabel2 = new java.awt.GridBagConstraints();
            constraintsLimitStarsLabel2.gridx = 3; constraintsLimitStarsLabel2.gridy = 1;
            constraintsLimitStarsLabel2.insets = new java.awt.Insets(0, 4, 0, 4);
            getLimitsJPanel().add(getLimitStarsLabel2(), constraintsLimitStarsLabel2);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLimitsJPanel;
}

/**
 * Return the LimitsLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLimitsLabel()
{
    if (ivjLimitsLabel == null)
    {
        try
        {
            ivjLimitsLabel = new javax.swing.JLabel();
            ivjLimitsLabel.setName("LimitsLabel");
            // The trailing space in "For limits " is part of the caption text, on top of the
            // 4-pixel insets.
            ivjLimitsLabel.setText("For limits ");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLimitsLabel;
}

/**
 * Return the LimitStarsLabel1 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLimitStarsLabel1()
{
    if (ivjLimitStarsLabel1 == null)
    {
        try
        {
            ivjLimitStarsLabel1 = new javax.swing.JLabel();
            ivjLimitStarsLabel1.setName("LimitStarsLabel1");
            // A fixed run of asterisks, never changed after it is built.
            ivjLimitStarsLabel1.setText("**********");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLimitStarsLabel1;
}

/**
 * Return the LimitStarsLabel2 property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLimitStarsLabel2()
{
    if (ivjLimitStarsLabel2 == null)
    {
        try
        {
            ivjLimitStarsLabel2 = new javax.swing.JLabel();
            ivjLimitStarsLabel2.setName("LimitStarsLabel2");
            // The matching right-hand asterisks, in column 3, row 1.
            ivjLimitStarsLabel2.setText("**********");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLimitStarsLabel2;
}

/**
 * Return the LimitToLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLimitToLabel()
{
    if (ivjLimitToLabel == null)
    {
        try
        {
            ivjLimitToLabel = new javax.swing.JLabel();
            ivjLimitToLabel.setName("LimitToLabel");
            // Placed between the low and high values in column 2.
            ivjLimitToLabel.setText("to");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLimitToLabel;
}

/**
 * Return the LowResLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLowResLabel()
{
    // The low-resolution warning line. It starts empty, and updateResults fills it from the
    // model's warning text after cleaning it.
    if (ivjLowResLabel == null) {
        try {
            ivjLowResLabel = new javax.swing.JLabel();
            ivjLowResLabel.setName("LowResLabel");
            ivjLowResLabel.setText("");
            // user code begin {1}
            ivjLowResLabel.setMaximumSize(new Dimension(300, 15));
            ivjLowResLabel.setPreferredSize(new Dimension(300, 15));
            ivjLowResLabel.setMinimumSize(new Dimension(300, 15));
            // user code end
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjLowResLabel;
}

/**
 * Return the LowValueLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getLowValueLabel()
{
    if (ivjLowValueLabel == null)
    {
        try
        {
            ivjLowValueLabel = new javax.swing.JLabel();
            ivjLowValueLabel.setName("LowValueLabel");
            // The lower limit shows "0.0Vpp" until lowValueLabelSetText replaces it.
            ivjLowValueLabel.setText("0.0Vpp");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjLowValueLabel;
}

/**
 * Return the NumAvgLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getNumAvgLabel()
{
    if (ivjNumAvgLabel == null)
    {
        try
        {
            ivjNumAvgLabel = new javax.swing.JLabel();
            ivjNumAvgLabel.setName("NumAvgLabel");
            // The caption for the event count that updateResults writes into getNumAvgValLabel.
            ivjNumAvgLabel.setText("Num avg:");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjNumAvgLabel;
}

/**
 * Return the NumAvgValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getNumAvgValLabel()
{
    if (ivjNumAvgValLabel == null)
    {
        try
        {
            ivjNumAvgValLabel = new javax.swing.JLabel();
            ivjNumAvgValLabel.setName("NumAvgValLabel");
            // updateResults shows counts below 10000 as plain integers and larger ones through the
            // scientific formatter.
            ivjNumAvgValLabel.setText("0");
            // user code begin {1}
            ivjNumAvgValLabel.setMaximumSize(new Dimension(180, 15));
            ivjNumAvgValLabel.setForeground(java.awt.Color.yellow);
            ivjNumAvgValLabel.setPreferredSize(new Dimension(80, 15));
            ivjNumAvgValLabel.setMinimumSize(new Dimension(40, 15));
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjNumAvgValLabel;
}

/**
 * Return the PassFailLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getPassFailLabel()
{
    if (ivjPassFailLabel == null)
    {
        try
        {
            ivjPassFailLabel = new javax.swing.JLabel();
            ivjPassFailLabel.setName("PassFailLabel");
            // The verdict starts as a green "PASS". updateResults then sets both text and colour:
            // green PASS, orange FAIL, or four spaces on an invalid result.
            ivjPassFailLabel.setText("PASS");
            // user code begin {1}
            ivjPassFailLabel.setForeground(Color.green);
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjPassFailLabel;
}

/**
 * Return the ResolutionLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getResolutionLabel()
{
    if (ivjResolutionLabel == null) {
        try {
            ivjResolutionLabel = new javax.swing.JLabel();
            ivjResolutionLabel.setName("ResolutionLabel");
            // The caption for the period resolution, in row 2 of JPanel3.
            ivjResolutionLabel.setText("Resolution:");
            // user code begin {1}
            // user code end
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjResolutionLabel;
}

/**
 * Return the ResolutionValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getResolutionValLabel()
{
    if (ivjResolutionValLabel == null)
    {
        try
        {
            ivjResolutionValLabel = new javax.swing.JLabel();
            ivjResolutionValLabel.setName("ResolutionValLabel");
            // The value is shown as a whole number of samples, and updateResults switches to the
            // formatter only above 10000.
            ivjResolutionValLabel.setText("0");
            // user code begin {1}
            ivjResolutionValLabel.setMaximumSize(new Dimension(180, 15));
            ivjResolutionValLabel.setForeground(java.awt.Color.yellow);
            ivjResolutionValLabel.setPreferredSize(new Dimension(80, 15));
            ivjResolutionValLabel.setMinimumSize(new Dimension(40, 15));
            // user code end
        }
        catch (Throwable ivjExc)
        {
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
            // GridBagLayout does not read alignmentX. The caption is right-aligned in JPanel3 by
            // its EAST anchor, as the other captions are.
            ivjsectorNumberLabel.setAlignmentX((float) 1.0);
            ivjsectorNumberLabel.setText("sector number:");
            // user code begin {1}
            // user code end
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjsectorNumberLabel;
}

/**
 * Return the sectorNumValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getsectorNumValLabel()
{
    if (ivjsectorNumValLabel == null)
    {
        try
        {
            ivjsectorNumValLabel = new javax.swing.JLabel();
            ivjsectorNumValLabel.setName("sectorNumValLabel");
            // Overwritten by the inherited getSectorNumber string in both clearResults and
            // updateResults.
            ivjsectorNumValLabel.setText("0");
            // user code begin {1}
            ivjsectorNumValLabel.setMaximumSize(new Dimension(180, 15));
            ivjsectorNumValLabel.setForeground(java.awt.Color.yellow);
            ivjsectorNumValLabel.setPreferredSize(new Dimension(80, 15));
            ivjsectorNumValLabel.setMinimumSize(new Dimension(40, 15));
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjsectorNumValLabel;
}

/**
 * Return the TaaLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTaaLabel()
{
    if (ivjTaaLabel == null)
    {
        try
        {
            ivjTaaLabel = new javax.swing.JLabel();
            ivjTaaLabel.setName("TaaLabel");
            // The caption in row 0 of JPanel1, paired with gettaaValLabel.
            ivjTaaLabel.setText("TAA:");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTaaLabel;
}

/**
 * Return the TaaMinusLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTaaMinusLabel()
{
    if (ivjTaaMinusLabel == null)
    {
        try
        {
            ivjTaaMinusLabel = new javax.swing.JLabel();
            ivjTaaMinusLabel.setName("TaaMinusLabel");
            // The caption for the model's mean minus range, row 2 of JPanel1.
            ivjTaaMinusLabel.setText("TAA-:");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTaaMinusLabel;
}

/**
 * Return the TaaMinusValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTaaMinusValLabel()
{
    if (ivjTaaMinusValLabel == null)
    {
        try
        {
            ivjTaaMinusValLabel = new javax.swing.JLabel();
            ivjTaaMinusValLabel.setName("TaaMinusValLabel");
            // updateResults writes the mean minus range here, followed by "Vpp".
            ivjTaaMinusValLabel.setText("0");
            // user code begin {1}
            ivjTaaMinusValLabel.setMaximumSize(new Dimension(180, 15));
            ivjTaaMinusValLabel.setForeground(java.awt.Color.yellow);
            ivjTaaMinusValLabel.setPreferredSize(new Dimension(80, 15));
            ivjTaaMinusValLabel.setMinimumSize(new Dimension(40, 15));

            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTaaMinusValLabel;
}

/**
 * Return the TaaPlusLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTaaPlusLabel()
{
    if (ivjTaaPlusLabel == null)
    {
        try
        {
            ivjTaaPlusLabel = new javax.swing.JLabel();
            ivjTaaPlusLabel.setName("TaaPlusLabel");
            // The caption for the model's mean plus range, row 1 of JPanel1.
            ivjTaaPlusLabel.setText("TAA+:");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTaaPlusLabel;
}

/**
 * Return the taaPlusValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel gettaaPlusValLabel() {
    if (ivjtaaPlusValLabel == null) {
        try {
            ivjtaaPlusValLabel = new javax.swing.JLabel();
            ivjtaaPlusValLabel.setName("taaPlusValLabel");
            // updateResults writes getMeanPlusRange here, followed by "Vpp".
            ivjtaaPlusValLabel.setText("0");
            // user code begin {1}
            ivjtaaPlusValLabel.setMaximumSize(new Dimension(180, 15));
            ivjtaaPlusValLabel.setForeground(java.awt.Color.yellow);
            ivjtaaPlusValLabel.setPreferredSize(new Dimension(80, 15));
            ivjtaaPlusValLabel.setMinimumSize(new Dimension(40, 15));
            // user code end
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjtaaPlusValLabel;
}

/**
 * Return the taaValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel gettaaValLabel() {
    if (ivjtaaValLabel == null) {
        try {
            ivjtaaValLabel = new javax.swing.JLabel();
            ivjtaaValLabel.setName("taaValLabel");
            // updateResults writes getMeanRange here, followed by "Vpp".
            ivjtaaValLabel.setText("0");
            // user code begin {1}
            ivjtaaValLabel.setMaximumSize(new Dimension(180, 15));
            ivjtaaValLabel.setForeground(java.awt.Color.yellow);
            ivjtaaValLabel.setPreferredSize(new Dimension(80, 15));
            ivjtaaValLabel.setMinimumSize(new Dimension(40, 15));
            // user code end
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjtaaValLabel;
}

/**
 * Return the TimeAsymLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTimeAsymLabel()
{
    if (ivjTimeAsymLabel == null)
    {
        try
        {
            ivjTimeAsymLabel = new javax.swing.JLabel();
            ivjTimeAsymLabel.setName("TimeAsymLabel");
            // The caption in row 1 of JPanel3, whose value gets a "Sec" suffix.
            ivjTimeAsymLabel.setText("Time asym:");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTimeAsymLabel;
}

/**
 * Return the TimeAsymValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTimeAsymValLabel()
{
    if (ivjTimeAsymValLabel == null)
    {
        try
        {
            ivjTimeAsymValLabel = new javax.swing.JLabel();
            ivjTimeAsymValLabel.setName("TimeAsymValLabel");
            // Holds the model's time asymmetry, with "Sec" appended by updateResults.
            ivjTimeAsymValLabel.setText("0");
            // user code begin {1}
            ivjTimeAsymValLabel.setMaximumSize(new Dimension(180, 15));
            ivjTimeAsymValLabel.setForeground(java.awt.Color.yellow);
            ivjTimeAsymValLabel.setPreferredSize(new Dimension(80, 15));
            ivjTimeAsymValLabel.setMinimumSize(new Dimension(40, 15));
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTimeAsymValLabel;
}

/**
 * Return the TimePtLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTimePtLabel()
{
    if (ivjTimePtLabel == null)
    {
        try
        {
            ivjTimePtLabel = new javax.swing.JLabel();
            ivjTimePtLabel.setName("TimePtLabel");
            // The caption in row 5 of JPanel1, for the peak-to-trough time.
            ivjTimePtLabel.setText("Time PT:");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTimePtLabel;
}

/**
 * Return the TimePtValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTimePtValLabel()
{
    if (ivjTimePtValLabel == null)
    {
        try
        {
            ivjTimePtValLabel = new javax.swing.JLabel();
            ivjTimePtValLabel.setName("TimePtValLabel");
            // Filled from getTimePeakTrough with a "Sec" suffix.
            ivjTimePtValLabel.setText("0");
            // user code begin {1}
            ivjTimePtValLabel.setMaximumSize(new Dimension(180, 15));
            ivjTimePtValLabel.setForeground(java.awt.Color.yellow);
            ivjTimePtValLabel.setPreferredSize(new Dimension(80, 15));
            ivjTimePtValLabel.setMinimumSize(new Dimension(40, 15));
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTimePtValLabel;
}

/**
 * Return the TimeTpLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTimeTpLabel()
{
    if (ivjTimeTpLabel == null)
    {
        try
        {
            ivjTimeTpLabel = new javax.swing.JLabel();
            ivjTimeTpLabel.setName("TimeTpLabel");
            // The caption in row 0 of JPanel3, for the trough-to-peak time.
            ivjTimeTpLabel.setText("Time TP:");
            // user code begin {1}
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTimeTpLabel;
}

/**
 * Return the TimeTpValLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getTimeTpValLabel()
{
    if (ivjTimeTpValLabel == null)
    {
        try
        {
            ivjTimeTpValLabel = new javax.swing.JLabel();
            ivjTimeTpValLabel.setName("TimeTpValLabel");
            // Filled from getTimeTroughPeak with a "Sec" suffix.
            ivjTimeTpValLabel.setText("0");
            // user code begin {1}
            ivjTimeTpValLabel.setMaximumSize(new Dimension(180, 15));
            ivjTimeTpValLabel.setForeground(java.awt.Color.yellow);
            ivjTimeTpValLabel.setPreferredSize(new Dimension(80, 15));
            ivjTimeTpValLabel.setMinimumSize(new Dimension(40, 15));
            // user code end
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }
    return ivjTimeTpValLabel;
}

/**
 * Return the WarningsPanel property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getWarningsPanel() {
    // Stacks the two warning labels in column 0, the low-resolution line in row 0 and the asperity
    // line in row 1, each filling horizontally. There are no insets or weights.
    if (ivjWarningsPanel == null) {
        try {
            ivjWarningsPanel = new javax.swing.JPanel();
            ivjWarningsPanel.setName("WarningsPanel");
            // The layout is set before the adds so the constraints below apply. getWarningsPanel()
            // inside the block returns this cached panel.
            ivjWarningsPanel.setLayout(new GridBagLayout());
            java.awt.GridBagConstraints constraintsLowResLabel = new java.awt.GridBagConstraints();
            constraintsLowResLabel.gridx = 0; constraintsLowResLabel.gridy = 0;
            constraintsLowResLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            getWarningsPanel().add(getLowResLabel(), constraintsLowResLabel);

            java.awt.GridBagConstraints constraintsAsperityWarningLabel = new java.awt.GridBagConstraints();
            constraintsAsperityWarningLabel.gridx = 0; constraintsAsperityWarningLabel.gridy = 1;
            constraintsAsperityWarningLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
            getWarningsPanel().add(getAsperityWarningLabel(), constraintsAsperityWarningLabel);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    return ivjWarningsPanel;
}

/**
 * Called whenever the part throws an exception; the exception is ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}

public void highValueLabelSetText(String text)
{
    // Sets only the text of the upper-limit cell; the verdict beside it is not recomputed here.
    getHighValueLabel().setText(text);
}

public void hysteresisValLabelSetText(String text)
{
    // Called by both clearResults and updateResults with the formatted hysteresis and "Div".
    getHysteresisValLabel().setText(text);
}

/**
 * Initialize the class.
 */
private void initialize() {

    // Everything inside the try is layout. A throw is dropped by handleException, and the model
    // binding after the block still runs.
    try {
        // user code begin {1}
        // user code end
        setTitle("SNAPSHOT TAA");
        // The zero-width EmptyBorder sits inside the inherited title border, so the compound adds
        // no extra spacing.
        EmptyBorder boundaryBorder = new EmptyBorder(0, 0, 0, 0);
        setBorder(new CompoundBorder(getTitleBorder(), boundaryBorder));
        setName("TaaSnapshotResultPanel");
        // The base size of 450x200 becomes 720x260 on an XVGA display, scaling width by 1.6 and
        // height by 1.3 to match the enlarged grids. main sizes its frame from this value.
        setSize(450, 200);
        // user code begin {3}
        if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
            setSize(720, 260);
        }
        // user code end
        java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
        // JPanel1 takes cell (0,0) with weight 1 in both directions. Its 2-pixel right inset plus
        // JPanel3's 2-pixel left inset leave a 4-pixel gap between the grids.
        constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 0;
        constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
        constraintsJPanel1.weightx = 1.0;
        constraintsJPanel1.weighty = 1.0;
        constraintsJPanel1.insets = new java.awt.Insets(0, 0, 0, 2);
        add(getJPanel1(), constraintsJPanel1);

        java.awt.GridBagConstraints constraintsLimitsJPanel = new java.awt.GridBagConstraints();
        constraintsLimitsJPanel.gridx = 0; constraintsLimitsJPanel.gridy = 1;
        // The limits panel spans both columns in row 1, under both grids.
        constraintsLimitsJPanel.gridwidth = 2;
        constraintsLimitsJPanel.fill = java.awt.GridBagConstraints.BOTH;
        constraintsLimitsJPanel.weightx = 1.0;
        constraintsLimitsJPanel.weighty = 1.0;
        add(getLimitsJPanel(), constraintsLimitsJPanel);

        java.awt.GridBagConstraints constraintsJPanel3 = new java.awt.GridBagConstraints();
        // JPanel3 takes cell (1,0), to the right of JPanel1, with equal weights, so the two grids
        // share spare width evenly.
        constraintsJPanel3.gridx = 1; constraintsJPanel3.gridy = 0;
        constraintsJPanel3.fill = java.awt.GridBagConstraints.BOTH;
        constraintsJPanel3.weightx = 1.0;
        constraintsJPanel3.weighty = 1.0;
        constraintsJPanel3.insets = new java.awt.Insets(0, 2, 0, 0);
        add(getJPanel3(), constraintsJPanel3);

        java.awt.GridBagConstraints constraintsWarningsPanel = new java.awt.GridBagConstraints();
        constraintsWarningsPanel.gridx = 0; constraintsWarningsPanel.gridy = 2;
        // The warnings panel also spans both columns, in row 2 at the bottom.
        constraintsWarningsPanel.gridwidth = 2;
        constraintsWarningsPanel.fill = java.awt.GridBagConstraints.BOTH;
        constraintsWarningsPanel.weightx = 1.0;
        constraintsWarningsPanel.weighty = 1.0;
        add(getWarningsPanel(), constraintsWarningsPanel);
    } catch (Throwable ivjExc) {
        handleException(ivjExc);
    }
    // Setting the title again outside the try means it is set even if the layout code threw.
    setTitle("SNAPSHOT TAA");

// look up the algorithm object for this result panel and listen to it
    DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
    // The algorithm object is looked up by the name "Snapshot TAA" on the registry's disk
    // measurement. This panel holds no algorithm of its own.
    DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
    // The cast fixes the model type that updateResults relies on when it casts getModelObject back
    // to TaaSnapshot.
    TaaSnapshot aMeasAlgorithm = (TaaSnapshot)aMeas.getAlgorithmNamed("Snapshot TAA");
    setModelObject(aMeasAlgorithm);
    // Registering this panel as a PropertyChangeListener lets the algorithm's property changes
    // reach it through the inherited listener code.
    getModelObject().addPropertyChangeListener(this);

    // This must follow setModelObject, because clearResults reads the model's limit-test flag.
    clearResults();
}

public void lowResLabelSetText(String text)
{
    // updateResults passes text that has already been cleaned and trimmed; clearResults passes an
    // empty string.
    getLowResLabel().setText(text);
}

public void lowValueLabelSetText(String text)
{
    // Sets only the text of the lower-limit cell.
    getLowValueLabel().setText(text);
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
    // Shows the panel alone in a frame. The no-argument constructor runs the full initialize,
    // including the registry lookup.
    try {
        JFrame frame = new JFrame();
        TaaSnapshotResultPanel aTaaSnapshotResultPanel;
        aTaaSnapshotResultPanel = new tek.apps.dso.ddrive.ui.TaaSnapshotResultPanel();
        frame.setContentPane(aTaaSnapshotResultPanel);
        // The frame takes the size that initialize set on the panel: 450x200, or 720x260 on an
        // XVGA display.
        frame.setSize(aTaaSnapshotResultPanel.getSize());
        frame.addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent e) {
                // Closing the window ends the whole JVM.
                System.exit(0);
            }
        });
        frame.setVisible(true);
    }

    catch (Throwable exception) {
        System.err.println("Exception occurred in main() of tek.apps.dso.ddrive.ui.DiskDriveAlgorithmResultPanel");
        // The stack trace goes to System.out, while the message before it goes to System.err.
        exception.printStackTrace(System.out);
    }
}

public void numAvgValLabelSetText(String text)
{
    // Takes a ready-made string; updateResults decides between plain digits and the formatter.
    getNumAvgValLabel().setText(text);
}

public void passFailLabelSetText(String text)
{
    // Changes only the text. The PASS/FAIL colour is set separately on the label in updateResults.
    getPassFailLabel().setText(text);
}

public void resolutionValLabelSetText(String text)
{
    // The caller supplies the " samples" suffix.
    getResolutionValLabel().setText(text);
}

public void sectorNumValLabelSetText(String text)
{
    // Receives the inherited getSectorNumber string from both clearResults and updateResults.
    getsectorNumValLabel().setText(text);
}

public void setAsperityWarningLabelVisible(boolean visible)
{
    // A hidden label takes no space in the warnings panel's GridBagLayout, so showing it adds the
    // second line back.
    this.getAsperityWarningLabel().setVisible(visible);
}

protected void setLimitTestEnabled(boolean flag) 
{
    // Hides or shows the whole limits panel, both the limit values and the verdict, rather than
    // each label separately.
    getLimitsJPanel().setVisible(flag);
}

public void taaMinusValLabelSetText(String text)
{
    // updateResults appends "Vpp"; clearResults writes "0Vpp".
    getTaaMinusValLabel().setText(text);
}

public void taaPlusValLabelSetText(String text)
{
    // Goes through the lower-case gettaaPlusValLabel getter.
    gettaaPlusValLabel().setText(text);
}

public void taaValLabelSetText(String text)
{
    // Goes through the lower-case gettaaValLabel getter.
    gettaaValLabel().setText(text);
}

public void timeAsymValLabelSetText(String text)
{
    // The caller adds the "Sec" suffix.
    getTimeAsymValLabel().setText(text);
}

public void timePtValLabelSetText(String text)
{
    // Filled from the model's peak-to-trough time.
    getTimePtValLabel().setText(text);
}

public void timeTpValLabelSetText(String text)
{
    // Filled from the model's trough-to-peak time.
    getTimeTpValLabel().setText(text);
}

/**
 * Refreshes every field from the bound TaaSnapshot. Each label is written only when isResultValid
 * is true; otherwise the panel is reset and the user is warned.
 */
public void updateResults() {

    // A new formatter is made on each call, and all formatted values share it.
    NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);

    // This cast assumes the model object is the TaaSnapshot bound in initialize.
    TaaSnapshot model = (TaaSnapshot)getModelObject();
    if (model.isResultValid()) {
        // Each value is formatted and then given its unit: Vpp for the three ranges, Sec for the
        // three times, "%" for amplitude asymmetry and Hz for frequency.
        taaValLabelSetText(aNumberFormatter.stringForValue(model.getMeanRange()) + "Vpp");
        taaPlusValLabelSetText(aNumberFormatter.stringForValue(model.getMeanPlusRange()) + "Vpp");
        taaMinusValLabelSetText(aNumberFormatter.stringForValue(model.getMeanMinusRange()) + "Vpp");
        timePtValLabelSetText(aNumberFormatter.stringForValue(model.getTimePeakTrough()) + "Sec");
        timeTpValLabelSetText(aNumberFormatter.stringForValue(model.getTimeTroughPeak()) + "Sec");
        timeAsymValLabelSetText(aNumberFormatter.stringForValue(model.getTimeAsymmetry()) + "Sec");
        ampAsymValLabelSetText(aNumberFormatter.stringForValue(model.getAmplitudeAsymmetry()) + "%");
        freqValLabelSetText(aNumberFormatter.stringForValue(model.getFrequency()) + "Hz");
        // Hysteresis comes from the disk measurement, not from this model, the same as in
        // clearResults.
        hysteresisValLabelSetText(
            aNumberFormatter.stringForValue(DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getHysteresis()) + "Div");
        sectorNumValLabelSetText(getSectorNumber());

        // The cast to int drops any fractional part of a floating-point resolution, so 2500.9
        // shows as 2500.
        int aPeriodRes = (int)(model.getPeriodResolution());

        // Only values above 10000 go through the formatter. So 10000 prints as "10000 samples" and
        // 10001 is formatted.
        if (aPeriodRes > 10000) {
            resolutionValLabelSetText(aNumberFormatter.stringForValue(aPeriodRes) + " samples");
        } else {
            resolutionValLabelSetText(String.valueOf(aPeriodRes) + " samples");
        }

        // The event count is truncated to an int the same way before display.
        int number = (int)(model.getEventsCount());

        // The boundary differs from the resolution test: 9999 shows as "9999", but 10000 already
        // goes through the formatter.
        if (number < 10000) {
            numAvgValLabelSetText(String.valueOf(number) + "");
        } else {
            numAvgValLabelSetText(aNumberFormatter.stringForValue(number));
        }

        // The verdict is taken from the model's isValueWithinLimits. Text and colour are set
        // together: "PASS" in green, "FAIL" in orange.
        if (model.isValueWithinLimits()) {
            passFailLabelSetText("PASS");
            getPassFailLabel().setForeground(Color.green);
        } else {
            passFailLabelSetText("FAIL");
            getPassFailLabel().setForeground(Color.orange);
        }

        // The model's warning text is cleaned before display, because a JLabel shows text one line
        // at a time.
        String resString = model.getLowResWarning();

        // Escape characters, '<' and newlines each become a space. Removing '<' keeps a JLabel
        // from reading text that starts with "<html>" as HTML.
        resString = resString.replace('\033', ' '); // get rid of escapes
        resString = resString.replace('<', ' '); // get rid of less-than signs
        resString = resString.replace('\n', ' '); // get rid of newlines

        // trim removes the spaces left at the ends, so "\nLow res\n" becomes " Low res " and then
        // "Low res".
        lowResLabelSetText(resString.trim());

        // The asperity line is shown only while the model reports an asperity, and hidden again on
        // the next valid result without one.
        setAsperityWarningLabelVisible(model.hasAsperity());

    } else {
        // Sequencing is stopped first, so it is already halted while the modal dialog below waits
        // for the user.
        getSectorSequencer().stopSequencing();
        clearResults();
        // clearResults leaves the verdict alone, so it is blanked here with four spaces. This
        // keeps the label's height instead of showing a stale PASS or FAIL.
        passFailLabelSetText("    ");

        // The warning text comes from the inherited getInvalidWaveformWarning. The dialog is
        // modal, so this call returns only after the user dismisses it.
        JOptionPane.showMessageDialog(this, getInvalidWaveformWarning(), "Warning", JOptionPane.WARNING_MESSAGE);
    }
}
}
