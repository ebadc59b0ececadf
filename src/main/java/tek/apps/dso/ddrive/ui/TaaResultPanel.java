/*
 * Shows the results of the track average amplitude measurement in a titled Swing panel: a grid of
 * captions and yellow values, a limits row with a PASS/FAIL verdict, and a two-line warning area.
 * Each child component is built once by its private lazy getter, with larger sizes when ScopeInfo
 * reports an XVGA display. initialize lays out the sub-panels, links the "TAA" algorithm from the
 * DiskDriveModelRegistry through setupModel, then writes defaults with clearResults, which reads
 * the model and so must come last. updateResults copies formatted values from the model, or on an
 * invalid result stops the sector sequencer, clears the labels and warns in a dialog.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.TaaAlgorithm;
import tek.swing.support.ScopeInfo;
import tek.util.NumberToScientificFormatter;

/**
 * Every ivj field starts null and is filled on the first call to its private getter. The rest of
 * the class reaches components only through those getters. Whichever method runs first, whether
 * layout code or a public setter, creates the component, and later calls reuse the same instance.
 */
public class TaaResultPanel extends DiskDriveAlgorithmResultPanel {
    private JLabel ivjHighValueLabel = null;
    private JPanel ivjLimitsJPanel = null;
    private JLabel ivjLimitsLabel = null;
    private JLabel ivjLimitStarsLabel2 = null;
    private JLabel ivjLimitToLabel = null;
    private JLabel ivjLowValueLabel = null;
    private JLabel ivjPassFailLabel = null;
    private JPanel ivjResultsLabelsPanel = null;
    private JLabel ivjmaxLabel = null;
    private JLabel ivjmaxValLabel = null;
    private JLabel ivjmeanLabel = null;
    private JLabel ivjmeanValLabel = null;
    private JLabel ivjminLabel = null;
    private JLabel ivjminValLabel = null;
    private JLabel ivjnumAvgLabel = null;
    private JLabel ivjsectorNumberLabel = null;
    private JLabel ivjstdevLabel = null;
    private JLabel ivjnumAvgValLabel = null;
    private JLabel ivjsectorNumValLabel = null;
    private JLabel ivjstdevValLabel = null;
    private JLabel ivjsnrLabel = null;
    private JLabel ivjstatSNRValLabel = null;
    private JLabel ivjLimitStarsLabel1 = null;
    private JLabel ivjLowResLabel = null;
    /**
     * Holds the low-resolution message and the asperity warning stacked in one column; built by
     * getResPanel.
     */
    private JPanel ivjResPanel = null;
    private JLabel ivjAsperityWarningLabel = null;

    /**
     * Builds the full panel, which also links the model. The DiskDriveModelRegistry must therefore
     * already hold a disk measurement whose "TAA" algorithm is a TaaAlgorithm when this runs.
     */
    public TaaResultPanel() {
        super();
        initialize();
    }

    /**
     * Unlike the no-argument and title constructors, this one skips initialize. No title,
     * sub-panels, model link or default values are set up here.
     */
    public TaaResultPanel(LayoutManager layout) {
        super(layout);
    }

    public TaaResultPanel(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    /**
     * initialize sets the title to "TRACK AVERAGE AMPLITUDE"; the setTitle call after it replaces
     * that with the caller's text because it runs last.
     */
    public TaaResultPanel(String title) {
        super();
        initialize();
        setTitle(title);
    }

    /**
     * Like the layout constructors, this skips initialize, so the panel starts empty and is not
     * linked to the model by this class.
     */
    public TaaResultPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    /**
     * Resets every value to its idle text without touching the PASS/FAIL verdict. It is called at
     * the end of initialize and from the invalid-waveform branch of updateResults.
     */
    public void clearResults() {
        // Set all labels to default values
        meanValLabelSetText("0" + getValueUnits());
        // Measured values read "0" followed by whatever getValueUnits returns, the same suffix
        // updateResults appends to live values.
        maxValLabelSetText("0" + getValueUnits());
        minValLabelSetText("0" + getValueUnits());
        stdevValLabelSetText("0" + getValueUnits());
        // The idle SNR text has no space before dB, while updateResults writes the value, a space
        // and "dB". The average count carries no units at all.
        snrValLabelSetText("0dB");
        numAvgValLabelSetText("0");
        // The sector number is refreshed from getSectorNumber instead of zeroed, so clearing keeps
        // showing the current sector.
        sectorNumValLabelSetText(getSectorNumber());
        // Limit test
        setLimitTestEnabled(getModelObject().isLimitTestOn());
        // By now the limits panel has been shown or hidden to match the model's isLimitTestOn,
        // which is read afresh on every clear. getModelObject must already be set, which is why
        // initialize calls setupModel first.
        updateLowerLimit();
        updateUpperLimit();
        // Both warnings are cleared: the low-resolution text becomes empty and the asperity label
        // is hidden.
        lowResLabelSetText("");
        setAsperityWarningLabelVisible(false);
    }

    /**
     * Shows the lazy getter pattern used throughout. The field is assigned before it is
     * configured, so if any setter throws, handleException swallows it. The field then keeps a
     * partly configured label, and later calls return it without retrying.
     */
    private JLabel getAsperityWarningLabel() {
        if (ivjAsperityWarningLabel == null) {
            try {
                ivjAsperityWarningLabel = new JLabel();
                ivjAsperityWarningLabel.setName("AsperityWarningLabel");
                // The wording never changes; only the label's visibility does.
                ivjAsperityWarningLabel.setText("Asperity Occured?");
                ivjAsperityWarningLabel.setMaximumSize(new Dimension(300, 15));
                // Starts hidden; it appears only through setAsperityWarningLabelVisible, which
                // updateResults drives from the model's hasAsperity.
                ivjAsperityWarningLabel.setVisible(false);
                ivjAsperityWarningLabel.setPreferredSize(new Dimension(300, 15));
                ivjAsperityWarningLabel.setMinimumSize(new Dimension(300, 15));
                // XVGA sizes are the standard ones scaled by about 1.3: 300 wide becomes 390, and
                // 15 high gives 19.5, written as 19.
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjAsperityWarningLabel.setPreferredSize(new Dimension(390, 19));
                    ivjAsperityWarningLabel.setMaximumSize(new Dimension(390, 19));
                    ivjAsperityWarningLabel.setMinimumSize(new Dimension(390, 19));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjAsperityWarningLabel;
    }

    /**
     * Reports whether the asperity warning is currently shown. If nothing has built the label yet,
     * this creates it first, which yields false because it starts hidden.
     */
    public boolean getAsperityWarningLabelVisible() {
        return getAsperityWarningLabel().isVisible();
    }

    private JLabel getHighValueLabel() {
        if (ivjHighValueLabel == null) {
            try {
                ivjHighValueLabel = new JLabel();
                ivjHighValueLabel.setName("HighValueLabel");
                // Placeholder text shown until highValueLabelSetText replaces it.
                ivjHighValueLabel.setText("10.0Vpp");
                // Caption and limit labels get fixed sizes only on XVGA; otherwise JLabel sizes
                // itself from its text and font.
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjHighValueLabel.setPreferredSize(new Dimension(72, 19));
                    ivjHighValueLabel.setMaximumSize(new Dimension(72, 19));
                    ivjHighValueLabel.setMinimumSize(new Dimension(72, 19));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjHighValueLabel;
    }

    /**
     * Lays out the limits row as a four-column grid. Row 0 reads "For limits", low value, "to",
     * high value. Row 1 puts the verdict between two star labels in columns 0 and 3.
     */
    private JPanel getLimitsJPanel() {
        if (ivjLimitsJPanel == null) {
            try {
                ivjLimitsJPanel = new JPanel();
                ivjLimitsJPanel.setName("LimitsJPanel");
                ivjLimitsJPanel.setPreferredSize(new Dimension(320, 30));
                ivjLimitsJPanel.setLayout(new GridBagLayout());
                ivjLimitsJPanel.setEnabled(false);
                // On XVGA the width scales by 1.6 and the height by 1.3: 320 × 30 becomes 512 ×
                // 39.
                if (ScopeInfo.getScopeInfo().isXVGADisplay())
                    ivjLimitsJPanel.setPreferredSize(new Dimension(512, 39));
                GridBagConstraints constraintsLimitsLabel = new GridBagConstraints();
                constraintsLimitsLabel.gridx = 0;
                constraintsLimitsLabel.gridy = 0;
                constraintsLimitsLabel.insets = new Insets(0, 4, 0, 4);
                // Calling getLimitsJPanel here does not recurse, because the field was assigned
                // above and is no longer null. Moving that assignment after the adds would make
                // this getter call itself without end.
                getLimitsJPanel().add(getLimitsLabel(), constraintsLimitsLabel);
                GridBagConstraints constraintsLowValueLabel = new GridBagConstraints();
                constraintsLowValueLabel.gridx = 1;
                constraintsLowValueLabel.gridy = 0;
                constraintsLowValueLabel.insets = new Insets(0, 4, 0, 4);
                getLimitsJPanel().add(getLowValueLabel(), constraintsLowValueLabel);
                GridBagConstraints constraintsLimitToLabel = new GridBagConstraints();
                constraintsLimitToLabel.gridx = 2;
                constraintsLimitToLabel.gridy = 0;
                constraintsLimitToLabel.insets = new Insets(0, 4, 0, 4);
                getLimitsJPanel().add(getLimitToLabel(), constraintsLimitToLabel);
                GridBagConstraints constraintsHighValueLabel = new GridBagConstraints();
                constraintsHighValueLabel.gridx = 3;
                constraintsHighValueLabel.gridy = 0;
                constraintsHighValueLabel.insets = new Insets(0, 4, 0, 4);
                getLimitsJPanel().add(getHighValueLabel(), constraintsHighValueLabel);
                GridBagConstraints constraintsLimitStarsLabel1 = new GridBagConstraints();
                constraintsLimitStarsLabel1.gridx = 0;
                constraintsLimitStarsLabel1.gridy = 1;
                constraintsLimitStarsLabel1.insets = new Insets(0, 4, 0, 4);
                getLimitsJPanel().add(getLimitStarsLabel1(), constraintsLimitStarsLabel1);
                GridBagConstraints constraintsPassFailLabel = new GridBagConstraints();
                constraintsPassFailLabel.gridx = 1;
                constraintsPassFailLabel.gridy = 1;
                // Spanning columns 1 and 2 puts the verdict under the low value and "to", so it
                // sits centered between the two star labels.
                constraintsPassFailLabel.gridwidth = 2;
                constraintsPassFailLabel.insets = new Insets(0, 4, 0, 4);
                getLimitsJPanel().add(getPassFailLabel(), constraintsPassFailLabel);
                GridBagConstraints constraintsLimitStarsLabel2 = new GridBagConstraints();
                constraintsLimitStarsLabel2.gridx = 3;
                constraintsLimitStarsLabel2.gridy = 1;
                constraintsLimitStarsLabel2.insets = new Insets(0, 4, 0, 4);
                getLimitsJPanel().add(getLimitStarsLabel2(), constraintsLimitStarsLabel2);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLimitsJPanel;
    }

    private JLabel getLimitsLabel() {
        if (ivjLimitsLabel == null) {
            try {
                ivjLimitsLabel = new JLabel();
                ivjLimitsLabel.setName("LimitsLabel");
                ivjLimitsLabel.setText("For limits ");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjLimitsLabel.setPreferredSize(new Dimension(65, 19));
                    ivjLimitsLabel.setMaximumSize(new Dimension(65, 19));
                    ivjLimitsLabel.setMinimumSize(new Dimension(65, 19));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLimitsLabel;
    }

    private JLabel getLimitStarsLabel1() {
        if (ivjLimitStarsLabel1 == null) {
            try {
                ivjLimitStarsLabel1 = new JLabel();
                ivjLimitStarsLabel1.setName("LimitStarsLabel1");
                // Fixed decoration; no method here changes the star text.
                ivjLimitStarsLabel1.setText("**********");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjLimitStarsLabel1.setPreferredSize(new Dimension(59, 14));
                    ivjLimitStarsLabel1.setMaximumSize(new Dimension(59, 14));
                    ivjLimitStarsLabel1.setMinimumSize(new Dimension(59, 14));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLimitStarsLabel1;
    }

    private JLabel getLimitStarsLabel2() {
        if (ivjLimitStarsLabel2 == null) {
            try {
                ivjLimitStarsLabel2 = new JLabel();
                ivjLimitStarsLabel2.setName("LimitStarsLabel2");
                ivjLimitStarsLabel2.setText("**********");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjLimitStarsLabel2.setPreferredSize(new Dimension(59, 14));
                    ivjLimitStarsLabel2.setMaximumSize(new Dimension(59, 14));
                    ivjLimitStarsLabel2.setMinimumSize(new Dimension(59, 14));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLimitStarsLabel2;
    }

    private JLabel getLimitToLabel() {
        if (ivjLimitToLabel == null) {
            try {
                ivjLimitToLabel = new JLabel();
                ivjLimitToLabel.setName("LimitToLabel");
                ivjLimitToLabel.setText("to");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjLimitToLabel.setPreferredSize(new Dimension(18, 19));
                    ivjLimitToLabel.setMaximumSize(new Dimension(18, 19));
                    ivjLimitToLabel.setMinimumSize(new Dimension(18, 19));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLimitToLabel;
    }

    /**
     * Starts empty and is filled only by lowResLabelSetText, which updateResults feeds with the
     * model's low-resolution warning.
     */
    private JLabel getLowResLabel() {
        if (ivjLowResLabel == null) {
            try {
                ivjLowResLabel = new JLabel();
                ivjLowResLabel.setName("LowResLabel");
                ivjLowResLabel.setText("");
                ivjLowResLabel.setMaximumSize(new Dimension(300, 15));
                // The preferred width of 400 exceeds the maximum of 300. GridBagLayout reads
                // preferred and minimum sizes and ignores the maximum, so 400 (520 on XVGA, again
                // 1.3 times) is what the layout requests.
                ivjLowResLabel.setPreferredSize(new Dimension(400, 15));
                ivjLowResLabel.setMinimumSize(new Dimension(300, 15));
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjLowResLabel.setPreferredSize(new Dimension(520, 19));
                    ivjLowResLabel.setMaximumSize(new Dimension(390, 19));
                    ivjLowResLabel.setMinimumSize(new Dimension(390, 19));
                }
                // Centered text pairs with the horizontal fill in getResPanel, so the message sits
                // in the middle of the full row width.
                ivjLowResLabel.setHorizontalAlignment(JLabel.CENTER);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLowResLabel;
    }

    private JLabel getLowValueLabel() {
        if (ivjLowValueLabel == null) {
            try {
                ivjLowValueLabel = new JLabel();
                ivjLowValueLabel.setName("LowValueLabel");
                // Placeholder text shown until lowValueLabelSetText replaces it.
                ivjLowValueLabel.setText("0.0Vpp");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjLowValueLabel.setPreferredSize(new Dimension(62, 19));
                    ivjLowValueLabel.setMaximumSize(new Dimension(62, 19));
                    ivjLowValueLabel.setMinimumSize(new Dimension(62, 19));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLowValueLabel;
    }

    private JLabel getmaxLabel() {
        if (ivjmaxLabel == null) {
            try {
                ivjmaxLabel = new JLabel();
                ivjmaxLabel.setName("maxLabel");
                // GridBagLayout ignores alignmentX. The captions' right alignment actually comes
                // from the EAST anchor in getResultsLabelsPanel.
                ivjmaxLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
                ivjmaxLabel.setText("max:");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjmaxLabel.setPreferredSize(new Dimension(37, 15));
                    ivjmaxLabel.setMaximumSize(new Dimension(37, 15));
                    ivjmaxLabel.setMinimumSize(new Dimension(37, 15));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjmaxLabel;
    }

    private JLabel getmaxValLabel() {
        if (ivjmaxValLabel == null) {
            try {
                ivjmaxValLabel = new JLabel();
                ivjmaxValLabel.setName("maxValLabel");
                // This initial "0" is overwritten by clearResults at the end of initialize, so the
                // panel first shows the unit-suffixed zero.
                ivjmaxValLabel.setText("0");
                ivjmaxValLabel.setMaximumSize(new Dimension(180, 15));
                ivjmaxValLabel.setForeground(Color.yellow);
                // Value labels allow 40 to 180 pixels of width, with 80 preferred. On XVGA each is
                // multiplied by 1.3, giving 52, 104 and 234, and the height of 15 becomes 19.
                ivjmaxValLabel.setPreferredSize(new Dimension(80, 15));
                ivjmaxValLabel.setMinimumSize(new Dimension(40, 15));
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjmaxValLabel.setPreferredSize(new Dimension(104, 19));
                    ivjmaxValLabel.setMaximumSize(new Dimension(234, 19));
                    ivjmaxValLabel.setMinimumSize(new Dimension(52, 19));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjmaxValLabel;
    }

    private JLabel getmeanLabel() {
        if (ivjmeanLabel == null) {
            try {
                ivjmeanLabel = new JLabel();
                ivjmeanLabel.setName("meanLabel");
                ivjmeanLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
                ivjmeanLabel.setText("mean:");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjmeanLabel.setPreferredSize(new Dimension(45, 15));
                    ivjmeanLabel.setMaximumSize(new Dimension(45, 15));
                    ivjmeanLabel.setMinimumSize(new Dimension(45, 15));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjmeanLabel;
    }

    private JLabel getmeanValLabel() {
        if (ivjmeanValLabel == null) {
            try {
                ivjmeanValLabel = new JLabel();
                ivjmeanValLabel.setName("meanValLabel");
                ivjmeanValLabel.setText("0");
                ivjmeanValLabel.setMaximumSize(new Dimension(180, 15));
                ivjmeanValLabel.setForeground(Color.yellow);
                ivjmeanValLabel.setPreferredSize(new Dimension(80, 15));
                ivjmeanValLabel.setMinimumSize(new Dimension(40, 15));
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjmeanValLabel.setPreferredSize(new Dimension(104, 19));
                    ivjmeanValLabel.setMaximumSize(new Dimension(234, 19));
                    ivjmeanValLabel.setMinimumSize(new Dimension(52, 19));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjmeanValLabel;
    }

    private JLabel getminLabel() {
        if (ivjminLabel == null) {
            try {
                ivjminLabel = new JLabel();
                ivjminLabel.setName("minLabel");
                ivjminLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
                ivjminLabel.setText("min:");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjminLabel.setPreferredSize(new Dimension(33, 15));
                    ivjminLabel.setMaximumSize(new Dimension(33, 15));
                    ivjminLabel.setMinimumSize(new Dimension(33, 15));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjminLabel;
    }

    private JLabel getminValLabel() {
        if (ivjminValLabel == null) {
            try {
                ivjminValLabel = new JLabel();
                ivjminValLabel.setName("minValLabel");
                ivjminValLabel.setText("0");
                ivjminValLabel.setMaximumSize(new Dimension(180, 15));
                ivjminValLabel.setForeground(Color.yellow);
                ivjminValLabel.setPreferredSize(new Dimension(80, 15));
                ivjminValLabel.setMinimumSize(new Dimension(40, 15));
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjminValLabel.setPreferredSize(new Dimension(104, 19));
                    ivjminValLabel.setMaximumSize(new Dimension(234, 19));
                    ivjminValLabel.setMinimumSize(new Dimension(52, 19));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjminValLabel;
    }

    private JLabel getnumAvgLabel() {
        if (ivjnumAvgLabel == null) {
            try {
                ivjnumAvgLabel = new JLabel();
                ivjnumAvgLabel.setName("numAvgLabel");
                ivjnumAvgLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
                ivjnumAvgLabel.setText("num avg:");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjnumAvgLabel.setPreferredSize(new Dimension(65, 15));
                    ivjnumAvgLabel.setMaximumSize(new Dimension(65, 15));
                    ivjnumAvgLabel.setMinimumSize(new Dimension(65, 15));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjnumAvgLabel;
    }

    private JLabel getnumAvgValLabel() {
        if (ivjnumAvgValLabel == null) {
            try {
                ivjnumAvgValLabel = new JLabel();
                ivjnumAvgValLabel.setName("numAvgValLabel");
                ivjnumAvgValLabel.setText("0");
                ivjnumAvgValLabel.setMaximumSize(new Dimension(180, 15));
                ivjnumAvgValLabel.setForeground(Color.yellow);
                ivjnumAvgValLabel.setPreferredSize(new Dimension(80, 15));
                ivjnumAvgValLabel.setMinimumSize(new Dimension(40, 15));
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjnumAvgValLabel.setPreferredSize(new Dimension(104, 19));
                    ivjnumAvgValLabel.setMaximumSize(new Dimension(234, 19));
                    ivjnumAvgValLabel.setMinimumSize(new Dimension(52, 19));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjnumAvgValLabel;
    }

    /**
     * Starts as a green PASS. The valid branch of updateResults sets text and color together, PASS
     * in green or FAIL in orange. An invalid result blanks the text only.
     */
    private JLabel getPassFailLabel() {
        if (ivjPassFailLabel == null) {
            try {
                ivjPassFailLabel = new JLabel();
                ivjPassFailLabel.setName("PassFailLabel");
                ivjPassFailLabel.setText("PASS");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjPassFailLabel.setPreferredSize(new Dimension(42, 18));
                    ivjPassFailLabel.setMaximumSize(new Dimension(42, 18));
                    ivjPassFailLabel.setMinimumSize(new Dimension(42, 18));
                }
                ivjPassFailLabel.setForeground(Color.green);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjPassFailLabel;
    }

    /**
     * Stacks the two warning labels in column 0, each filling the row width: the low-resolution
     * message in row 0 and the asperity warning in row 1.
     */
    private JPanel getResPanel() {
        if (ivjResPanel == null) {
            try {
                ivjResPanel = new JPanel();
                ivjResPanel.setName("ResPanel");
                // One 15-pixel row is preferred (19 on XVGA) although two labels are stacked. With
                // fill BOTH and weighty 1.0 in initialize, the panel can still take spare height.
                ivjResPanel.setPreferredSize(new Dimension(320, 15));
                ivjResPanel.setLayout(new GridBagLayout());
                if (ScopeInfo.getScopeInfo().isXVGADisplay())
                    ivjResPanel.setPreferredSize(new Dimension(512, 19));
                GridBagConstraints constraintsLowResLabel = new GridBagConstraints();
                constraintsLowResLabel.gridx = 0;
                constraintsLowResLabel.gridy = 0;
                constraintsLowResLabel.fill = GridBagConstraints.HORIZONTAL;
                getResPanel().add(getLowResLabel(), constraintsLowResLabel);
                GridBagConstraints constraintsAsperityWarningLabel = new GridBagConstraints();
                constraintsAsperityWarningLabel.gridx = 0;
                constraintsAsperityWarningLabel.gridy = 1;
                constraintsAsperityWarningLabel.fill = GridBagConstraints.HORIZONTAL;
                getResPanel().add(getAsperityWarningLabel(), constraintsAsperityWarningLabel);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjResPanel;
    }

    /**
     * Builds a seven-row, two-column grid. Captions sit in column 0, anchored EAST so they end
     * flush against the values. Values sit in column 1, anchored WEST and filling horizontally.
     * Rows run mean, max, min, stdev, statSNR, num avg, sector number.
     */
    private JPanel getResultsLabelsPanel() {
        if (ivjResultsLabelsPanel == null) {
            try {
                ivjResultsLabelsPanel = new JPanel();
                ivjResultsLabelsPanel.setName("ResultsLabelsPanel");
                ivjResultsLabelsPanel.setPreferredSize(new Dimension(320, 109));
                ivjResultsLabelsPanel.setBorder(new EtchedBorder());
                ivjResultsLabelsPanel.setLayout(new GridBagLayout());
                ivjResultsLabelsPanel.setMinimumSize(new Dimension(320, 109));
                // The standard 320 × 109 becomes 512 × 141 on XVGA, the same 1.6 width and roughly
                // 1.3 height scaling as the other panels.
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjResultsLabelsPanel.setPreferredSize(new Dimension(512, 141));
                    ivjResultsLabelsPanel.setMinimumSize(new Dimension(512, 141));
                }
                GridBagConstraints constraintsmeanLabel = new GridBagConstraints();
                constraintsmeanLabel.gridx = 0;
                constraintsmeanLabel.gridy = 0;
                constraintsmeanLabel.anchor = GridBagConstraints.EAST;
                // GridBagLayout gives each column the largest weightx among its cells, so weights
                // on row 0 alone apply to whole columns. Surplus width splits 0.4 to captions and
                // 0.6 to values; for example, 100 spare pixels become 40 and 60.
                constraintsmeanLabel.weightx = 0.4;
                constraintsmeanLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getmeanLabel(), constraintsmeanLabel);
                GridBagConstraints constraintsmaxLabel = new GridBagConstraints();
                constraintsmaxLabel.gridx = 0;
                constraintsmaxLabel.gridy = 1;
                constraintsmaxLabel.anchor = GridBagConstraints.EAST;
                constraintsmaxLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getmaxLabel(), constraintsmaxLabel);
                GridBagConstraints constraintsminLabel = new GridBagConstraints();
                constraintsminLabel.gridx = 0;
                constraintsminLabel.gridy = 2;
                constraintsminLabel.anchor = GridBagConstraints.EAST;
                constraintsminLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getminLabel(), constraintsminLabel);
                GridBagConstraints constraintsstdevLabel = new GridBagConstraints();
                constraintsstdevLabel.gridx = 0;
                constraintsstdevLabel.gridy = 3;
                constraintsstdevLabel.anchor = GridBagConstraints.EAST;
                constraintsstdevLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getstdevLabel(), constraintsstdevLabel);
                GridBagConstraints constraintssnrLabel = new GridBagConstraints();
                constraintssnrLabel.gridx = 0;
                constraintssnrLabel.gridy = 4;
                constraintssnrLabel.anchor = GridBagConstraints.EAST;
                constraintssnrLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getsnrLabel(), constraintssnrLabel);
                GridBagConstraints constraintsnumAvgLabel = new GridBagConstraints();
                constraintsnumAvgLabel.gridx = 0;
                constraintsnumAvgLabel.gridy = 5;
                constraintsnumAvgLabel.anchor = GridBagConstraints.EAST;
                constraintsnumAvgLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getnumAvgLabel(), constraintsnumAvgLabel);
                GridBagConstraints constraintssectorNumberLabel = new GridBagConstraints();
                constraintssectorNumberLabel.gridx = 0;
                constraintssectorNumberLabel.gridy = 6;
                constraintssectorNumberLabel.anchor = GridBagConstraints.EAST;
                constraintssectorNumberLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getsectorNumberLabel(), constraintssectorNumberLabel);
                GridBagConstraints constraintsmeanValLabel = new GridBagConstraints();
                constraintsmeanValLabel.gridx = 1;
                constraintsmeanValLabel.gridy = 0;
                constraintsmeanValLabel.fill = GridBagConstraints.HORIZONTAL;
                constraintsmeanValLabel.anchor = GridBagConstraints.WEST;
                // Pairs with the 0.4 on the mean caption; the other value rows set no weight and
                // need none, because the column takes its largest weight.
                constraintsmeanValLabel.weightx = 0.6;
                constraintsmeanValLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getmeanValLabel(), constraintsmeanValLabel);
                GridBagConstraints constraintsmaxValLabel = new GridBagConstraints();
                constraintsmaxValLabel.gridx = 1;
                constraintsmaxValLabel.gridy = 1;
                constraintsmaxValLabel.fill = GridBagConstraints.HORIZONTAL;
                constraintsmaxValLabel.anchor = GridBagConstraints.WEST;
                constraintsmaxValLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getmaxValLabel(), constraintsmaxValLabel);
                GridBagConstraints constraintsminValLabel = new GridBagConstraints();
                constraintsminValLabel.gridx = 1;
                constraintsminValLabel.gridy = 2;
                constraintsminValLabel.fill = GridBagConstraints.HORIZONTAL;
                constraintsminValLabel.anchor = GridBagConstraints.WEST;
                constraintsminValLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getminValLabel(), constraintsminValLabel);
                GridBagConstraints constraintsstdevValLabel = new GridBagConstraints();
                constraintsstdevValLabel.gridx = 1;
                constraintsstdevValLabel.gridy = 3;
                constraintsstdevValLabel.fill = GridBagConstraints.HORIZONTAL;
                constraintsstdevValLabel.anchor = GridBagConstraints.WEST;
                constraintsstdevValLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getstdevValLabel(), constraintsstdevValLabel);
                GridBagConstraints constraintsstatSNRValLabel = new GridBagConstraints();
                constraintsstatSNRValLabel.gridx = 1;
                constraintsstatSNRValLabel.gridy = 4;
                constraintsstatSNRValLabel.fill = GridBagConstraints.HORIZONTAL;
                constraintsstatSNRValLabel.anchor = GridBagConstraints.WEST;
                constraintsstatSNRValLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getstatSNRValLabel(), constraintsstatSNRValLabel);
                GridBagConstraints constraintsnumAvgValLabel = new GridBagConstraints();
                constraintsnumAvgValLabel.gridx = 1;
                constraintsnumAvgValLabel.gridy = 5;
                constraintsnumAvgValLabel.fill = GridBagConstraints.HORIZONTAL;
                constraintsnumAvgValLabel.anchor = GridBagConstraints.WEST;
                constraintsnumAvgValLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getnumAvgValLabel(), constraintsnumAvgValLabel);
                GridBagConstraints constraintssectorNumValLabel = new GridBagConstraints();
                constraintssectorNumValLabel.gridx = 1;
                constraintssectorNumValLabel.gridy = 6;
                constraintssectorNumValLabel.fill = GridBagConstraints.HORIZONTAL;
                constraintssectorNumValLabel.anchor = GridBagConstraints.WEST;
                constraintssectorNumValLabel.insets = new Insets(0, 4, 0, 4);
                getResultsLabelsPanel().add(getsectorNumValLabel(), constraintssectorNumValLabel);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjResultsLabelsPanel;
    }

    private JLabel getsectorNumberLabel() {
        if (ivjsectorNumberLabel == null) {
            try {
                ivjsectorNumberLabel = new JLabel();
                ivjsectorNumberLabel.setName("sectorNumberLabel");
                ivjsectorNumberLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
                ivjsectorNumberLabel.setText("sector number:");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjsectorNumberLabel.setPreferredSize(new Dimension(102, 15));
                    ivjsectorNumberLabel.setMaximumSize(new Dimension(102, 15));
                    ivjsectorNumberLabel.setMinimumSize(new Dimension(102, 15));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjsectorNumberLabel;
    }

    private JLabel getsectorNumValLabel() {
        if (ivjsectorNumValLabel == null) {
            try {
                ivjsectorNumValLabel = new JLabel();
                ivjsectorNumValLabel.setName("sectorNumValLabel");
                ivjsectorNumValLabel.setText("0");
                ivjsectorNumValLabel.setMaximumSize(new Dimension(180, 15));
                ivjsectorNumValLabel.setForeground(Color.yellow);
                ivjsectorNumValLabel.setPreferredSize(new Dimension(80, 15));
                ivjsectorNumValLabel.setMinimumSize(new Dimension(40, 15));
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjsectorNumValLabel.setPreferredSize(new Dimension(104, 19));
                    ivjsectorNumValLabel.setMaximumSize(new Dimension(234, 19));
                    ivjsectorNumValLabel.setMinimumSize(new Dimension(52, 19));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjsectorNumValLabel;
    }

    private JLabel getsnrLabel() {
        if (ivjsnrLabel == null) {
            try {
                ivjsnrLabel = new JLabel();
                ivjsnrLabel.setName("snrLabel");
                ivjsnrLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
                ivjsnrLabel.setText("statSNR:");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjsnrLabel.setPreferredSize(new Dimension(61, 15));
                    ivjsnrLabel.setMaximumSize(new Dimension(61, 15));
                    ivjsnrLabel.setMinimumSize(new Dimension(61, 15));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjsnrLabel;
    }

    private JLabel getstatSNRValLabel() {
        if (ivjstatSNRValLabel == null) {
            try {
                ivjstatSNRValLabel = new JLabel();
                ivjstatSNRValLabel.setName("statSNRValLabel");
                ivjstatSNRValLabel.setText("0");
                ivjstatSNRValLabel.setMaximumSize(new Dimension(180, 15));
                ivjstatSNRValLabel.setForeground(Color.yellow);
                ivjstatSNRValLabel.setPreferredSize(new Dimension(80, 15));
                ivjstatSNRValLabel.setMinimumSize(new Dimension(40, 15));
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjstatSNRValLabel.setPreferredSize(new Dimension(104, 19));
                    ivjstatSNRValLabel.setMaximumSize(new Dimension(234, 19));
                    ivjstatSNRValLabel.setMinimumSize(new Dimension(52, 19));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjstatSNRValLabel;
    }

    private JLabel getstdevLabel() {
        if (ivjstdevLabel == null) {
            try {
                ivjstdevLabel = new JLabel();
                ivjstdevLabel.setName("stdevLabel");
                ivjstdevLabel.setAlignmentX(JLabel.RIGHT_ALIGNMENT);
                ivjstdevLabel.setText("stdev:");
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjstdevLabel.setPreferredSize(new Dimension(45, 15));
                    ivjstdevLabel.setMaximumSize(new Dimension(45, 15));
                    ivjstdevLabel.setMinimumSize(new Dimension(45, 15));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjstdevLabel;
    }

    private JLabel getstdevValLabel() {
        if (ivjstdevValLabel == null) {
            try {
                ivjstdevValLabel = new JLabel();
                ivjstdevValLabel.setName("stdevValLabel");
                ivjstdevValLabel.setText("0");
                ivjstdevValLabel.setMaximumSize(new Dimension(180, 15));
                ivjstdevValLabel.setForeground(Color.yellow);
                ivjstdevValLabel.setPreferredSize(new Dimension(80, 15));
                ivjstdevValLabel.setMinimumSize(new Dimension(40, 15));
                if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjstdevValLabel.setPreferredSize(new Dimension(104, 19));
                    ivjstdevValLabel.setMaximumSize(new Dimension(234, 19));
                    ivjstdevValLabel.setMinimumSize(new Dimension(52, 19));
                }
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjstdevValLabel;
    }

    // Exceptions raised while building the UI are ignored.
    private void handleException(Throwable exception) {
    }

    /**
     * Outside code changes labels only through public setters like this one. Each goes through the
     * lazy getter, so it works even before the label has been placed in a panel.
     */
    public void highValueLabelSetText(String text) {
        getHighValueLabel().setText(text);
    }

    /**
     * Builds the panel in a fixed order. Layout runs inside a try whose failures are swallowed.
     * The title, model linking and default values follow outside it, so those last steps run even
     * if layout building threw.
     */
    private void initialize() {
        try {
            setTitle("TRACK AVERAGE AMPLITUDE");
            // A zero-width EmptyBorder adds no space; the visible frame is the title border from
            // getTitleBorder.
            EmptyBorder boundaryBorder = new EmptyBorder(0, 0, 0, 0);
            setBorder(new CompoundBorder(getTitleBorder(), boundaryBorder));
            setLayout(new GridBagLayout());
            setName("TaaResultPanel");
            // 350 × 200 becomes 560 × 260 on XVGA, width times 1.6 and height times 1.3; main
            // sizes its frame from this.
            setSize(350, 200);
            if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
                setSize(560, 260);
            }
            // Position comes from gridy, not from the order of add calls: the results grid is row
            // 0 though added last, limits are row 1 and warnings row 2. All three have weighty
            // 1.0, so extra height is shared evenly among the visible rows.
            GridBagConstraints constraintsLimitsJPanel = new GridBagConstraints();
            constraintsLimitsJPanel.gridx = 0; constraintsLimitsJPanel.gridy = 1;
            constraintsLimitsJPanel.fill = GridBagConstraints.HORIZONTAL;
            constraintsLimitsJPanel.weightx = 1.0;
            constraintsLimitsJPanel.weighty = 1.0;
            add(getLimitsJPanel(), constraintsLimitsJPanel);
            GridBagConstraints constraintsResPanel = new GridBagConstraints();
            constraintsResPanel.gridx = 0; constraintsResPanel.gridy = 2;
            // Only the warnings panel fills in both directions; the other two stretch horizontally
            // only.
            constraintsResPanel.fill = GridBagConstraints.BOTH;
            constraintsResPanel.weightx = 1.0;
            constraintsResPanel.weighty = 1.0;
            add(getResPanel(), constraintsResPanel);
            GridBagConstraints constraintsResultsLabelsPanel = new GridBagConstraints();
            constraintsResultsLabelsPanel.gridx = 0; constraintsResultsLabelsPanel.gridy = 0;
            constraintsResultsLabelsPanel.fill = GridBagConstraints.HORIZONTAL;
            constraintsResultsLabelsPanel.weightx = 1.0;
            constraintsResultsLabelsPanel.weighty = 1.0;
            constraintsResultsLabelsPanel.insets = new Insets(0, 4, 0, 4);
            add(getResultsLabelsPanel(), constraintsResultsLabelsPanel);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        // Repeated outside the try so the title is set even if the try block threw.
        setTitle("TRACK AVERAGE AMPLITUDE");
        // setupModel must precede clearResults, which calls getModelObject().isLimitTestOn().
        setupModel();
        clearResults();
    }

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
        // Shows the panel alone in a frame. The no-argument constructor still needs the registry
        // to supply the TAA algorithm, and any failure is printed instead of thrown.
        try {
            JFrame frame = new javax.swing.JFrame();
            TaaResultPanel aTaaResultPanel = new TaaResultPanel();
            frame.setContentPane(aTaaResultPanel);
            // The frame takes the size initialize gave the panel: 350 × 200, or 560 × 260 on XVGA.
            frame.setSize(aTaaResultPanel.getSize());
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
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

    public void passFailLabelSetText(String text) {
        getPassFailLabel().setText(text);
    }

    public void sectorNumValLabelSetText(String text) {
        getsectorNumValLabel().setText(text);
    }

    /**
     * Set by updateResults from hasAsperity and turned off by clearResults.
     */
    public void setAsperityWarningLabelVisible(boolean visible) {
        getAsperityWarningLabel().setVisible(visible);
    }

    /**
     * Shows or hides the limits panel.
     */
    protected void setLimitTestEnabled(boolean flag) {
        // Hides the whole limits row, verdict included. GridBagLayout gives invisible components
        // no space, so the warnings row moves up under the results grid.
        getLimitsJPanel().setVisible(flag);
    }

    /**
     * Links the UI to the TaaAlgorithm model.
     */
    protected void setupModel() {
        // The registry's disk measurement supplies the algorithm by name; it is looked up again on
        // each call.
        DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
        DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
        // If the algorithm registered as "TAA" is some other class, this cast throws
        // ClassCastException and construction fails.
        TaaAlgorithm aMeasAlgorithm = (TaaAlgorithm) aMeas.getAlgorithmNamed("TAA");
        setModelObject(aMeasAlgorithm);

        // Registers this panel so the model's property changes reach it.
        getModelObject().addPropertyChangeListener(this);
    }

    public void snrValLabelSetText(String text) {
        getstatSNRValLabel().setText(text);
    }

    public void stdevValLabelSetText(String text) {
        getstdevValLabel().setText(text);
    }

    /**
     * Update the result UI from the model
     */
    public void updateResults() {
        // Fills every label from the model when its result is valid. Otherwise it stops
        // sequencing, clears the labels, blanks the verdict and warns. A formatter constructed
        // with argument 6 is created on each call and shared by the five numeric values.
        NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);
        String resString;
        TaaAlgorithm model = (TaaAlgorithm) getModelObject();

        if (model.isResultValid()) {
            // Mean and stdev come from the model's range statistics, and max and min from its
            // event extremes. All four get the units suffix from getValueUnits.
            meanValLabelSetText(aNumberFormatter.stringForValue(model.getMeanRange()) + getValueUnits());
            maxValLabelSetText(aNumberFormatter.stringForValue(model.getEventsMaximum()) + getValueUnits());
            minValLabelSetText(aNumberFormatter.stringForValue(model.getEventsMinimum()) + getValueUnits());
            stdevValLabelSetText(aNumberFormatter.stringForValue(model.getStdevRange()) + getValueUnits());
            snrValLabelSetText(aNumberFormatter.stringForValue(model.getStatSnrRange()) + " dB");
            // The event count is cast to int, which drops any fraction: 12.9 would show as "12".
            numAvgValLabelSetText("" + (int) model.getEventsCount());
            sectorNumValLabelSetText(getSectorNumber());

            // Pass-Fail values
            if (model.isValueWithinLimits()) {
                // The verdict follows isValueWithinLimits even while the limits row is hidden, and
                // its text and color change together.
                passFailLabelSetText("PASS");
                getPassFailLabel().setForeground(Color.green);
            } else {
                passFailLabelSetText("FAIL");
                getPassFailLabel().setForeground(Color.orange);
            }

            // Low resolution warning
            resString = model.getLowResWarning();
            // Escape characters, '<' and newlines are each replaced by a space so the warning fits
            // a single-line label. A null warning would throw NullPointerException at the first
            // replace.
            resString = resString.replace('\u001b', ' ');
            resString = resString.replace('<', ' ');
            resString = resString.replace('\n', ' ');
            // trim removes the spaces left at the ends; for example, "Low res\n" becomes "Low res
            // " and then "Low res". Afterwards the asperity label is shown or hidden by
            // hasAsperity, so a later result without one hides it again.
            lowResLabelSetText(resString.trim());

            // Asperity warning
            setAsperityWarningLabelVisible(model.hasAsperity());
        }

        // If the waveform is invalid
        else {
            // Stop the sector Sequencer since we have an invalid observation
            getSectorSequencer().stopSequencing();

            // Clear the results here to prevent bad values
            clearResults();

            // Blank the pass/fail label
            passFailLabelSetText("    ");

            // By here sequencing has been stopped and the labels cleared. The verdict is blanked
            // separately because clearResults leaves it alone. The dialog is modal, so this call
            // returns only after the user dismisses it.
            JOptionPane.showMessageDialog(this, getInvalidWaveformWarning(), "Warning", JOptionPane.WARNING_MESSAGE);
        }
    }
}
