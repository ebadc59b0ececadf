/*
 * Builds a titled one-column panel that shows, for two filters taken from the disk drive model
 * registry, a heading, the state, the type and the cutoff frequency with units, and keeps that
 * text current. Each label and the formatter are created lazily by private getters. The value
 * labels pull their text through getFilter1 or getFilter2, which fetch the filter once and
 * register the panel as its property change listener. initialize runs only from the no-argument
 * constructor and places every component in the grid. propertyChange later rewrites the matching
 * label whenever a filter reports a state, type or cutoff change.
 */
package tek.apps.dso.ddrive.ui;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.utilities.Filter;
import tek.swing.support.TekLabelledPanel;
import tek.util.NumberToScientificFormatter;

/**
 * One propertyChange method serves both filters and tells them apart by the event source.
 */
public class FilterSummaryPanel extends TekLabelledPanel
                                implements java.beans.PropertyChangeListener {
    private javax.swing.JLabel ivjFilter1FreqLabel = null;
    private javax.swing.JLabel ivjFilter1Label = null;
    private javax.swing.JLabel ivjFilter1StateLabel = null;
    private javax.swing.JLabel ivjFilter2FreqLabel = null;
    private javax.swing.JLabel ivjFilter2Label = null;
    private javax.swing.JLabel ivjFilter2StateLabel = null;
    private javax.swing.JSeparator ivjJSeparator1 = null;
    /**
     * Each filter is cached after its first fetch from the registry. The panel is attached as a
     * listener only during that fetch, not when setFilter1 or setFilter2 stores a filter.
     */
    private tek.dso.meas.utilities.Filter filter1;
    private tek.dso.meas.utilities.Filter filter2;
    /**
     * Created on first use by getFormatter and shared by both frequency labels and by
     * propertyChange.
     */
    private tek.util.NumberToScientificFormatter formatter;
    private javax.swing.JLabel ivjFilter1TypeLabel = null;
    private javax.swing.JLabel ivjFilter2TypeLabel = null;

    /**
     * Only this constructor calls initialize, so only it sets the grid layout and title and adds
     * the labels. The other three constructors pass their arguments to the superclass and leave
     * the panel empty.
     */
    public FilterSummaryPanel() {
        super();
        initialize();
    }

    public FilterSummaryPanel(java.awt.LayoutManager layout) {
        super(layout);
    }

    public FilterSummaryPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    public FilterSummaryPanel(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    /**
     * The first call asks the registry for the first field filter and adds this panel as its
     * listener. Later calls return the cached object, so the listener is added only once. A null
     * from the registry throws NullPointerException at addPropertyChangeListener.
     */
    public Filter getFilter1() {
        if (filter1 == null) {
            filter1 = DiskDriveModelRegistry.getRegistry().getFieldFilter1();
            filter1.addPropertyChangeListener(this);
        }
        return filter1;
    }

    private javax.swing.JLabel getFilter1FreqLabel() {
        if (ivjFilter1FreqLabel == null) {
            try {
                ivjFilter1FreqLabel = new javax.swing.JLabel();
                ivjFilter1FreqLabel.setName("Filter1FreqLabel");
                // Placeholder text that stays visible only if reading the filter or formatting
                // below throws before the text is replaced.
                ivjFilter1FreqLabel.setText("0 Hz");
                // The fixed 74 by 15 size is applied only when ScopeInfo reports an XVGA display;
                // otherwise the layout uses the label's natural size.
                if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjFilter1FreqLabel.setPreferredSize(new java.awt.Dimension(74, 15));
                    ivjFilter1FreqLabel.setMaximumSize(new java.awt.Dimension(74, 15));
                    ivjFilter1FreqLabel.setMinimumSize(new java.awt.Dimension(74, 15));
                }
                ivjFilter1FreqLabel.setForeground(java.awt.Color.yellow);
               Filter aFilter = getFilter1();
               // The text is the formatter's string for the cutoff frequency, with 4.0 as the
               // second argument, joined directly to the filter's units with no separator.
               // propertyChange builds the same text when the cutoff changes.
               ivjFilter1FreqLabel.setText(getFormatter().stringForValue(aFilter.getCutoffFreq(), 4.0) + aFilter.getValueUnits());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFilter1FreqLabel;
    }

    /**
     * A static heading: unlike the value labels it keeps the default foreground color and reads
     * nothing from the filter.
     */
    private javax.swing.JLabel getFilter1Label() {
        if (ivjFilter1Label == null) {
            try {
                ivjFilter1Label = new javax.swing.JLabel();
                ivjFilter1Label.setName("Filter1Label");
                ivjFilter1Label.setText("Filter 1");
                if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjFilter1Label.setPreferredSize(new java.awt.Dimension(49, 15));
                    ivjFilter1Label.setMaximumSize(new java.awt.Dimension(49, 15));
                    ivjFilter1Label.setMinimumSize(new java.awt.Dimension(49, 15));
                }
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFilter1Label;
    }

    private javax.swing.JLabel getFilter1StateLabel() {
        if (ivjFilter1StateLabel == null) {
            try {
                ivjFilter1StateLabel = new javax.swing.JLabel();
                ivjFilter1StateLabel.setName("Filter1StateLabel");
                // Replaced at once by the filter's state text, unless getFilter1 throws first.
                ivjFilter1StateLabel.setText("Off");
                if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjFilter1StateLabel.setPreferredSize(new java.awt.Dimension(24, 15));
                    ivjFilter1StateLabel.setMaximumSize(new java.awt.Dimension(24, 15));
                    ivjFilter1StateLabel.setMinimumSize(new java.awt.Dimension(24, 15));
                }
                ivjFilter1StateLabel.setForeground(java.awt.Color.yellow);
                // In initialize this is the first call to getFilter1, because the heading added
                // before it reads no filter. Building this label is therefore what fetches filter
                // 1 and subscribes the panel to it.
                ivjFilter1StateLabel.setText(getFilter1().getState());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFilter1StateLabel;
    }

    private javax.swing.JLabel getFilter1TypeLabel() {
        if (ivjFilter1TypeLabel == null) {
            try {
                ivjFilter1TypeLabel = new javax.swing.JLabel();
                ivjFilter1TypeLabel.setName("Filter1TypeLabel");
                // Placeholder that is overwritten by the filter's getType text below.
                ivjFilter1TypeLabel.setText("Lowpass");
                if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjFilter1TypeLabel.setPreferredSize(new java.awt.Dimension(63, 15));
                    ivjFilter1TypeLabel.setMaximumSize(new java.awt.Dimension(63, 15));
                    ivjFilter1TypeLabel.setMinimumSize(new java.awt.Dimension(63, 15));
                }
                ivjFilter1TypeLabel.setForeground(java.awt.Color.yellow);
                ivjFilter1TypeLabel.setText(getFilter1().getType());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFilter1TypeLabel;
    }

    public Filter getFilter2() {
        if (filter2 == null) {
            filter2 = DiskDriveModelRegistry.getRegistry().getFieldFilter2();
            filter2.addPropertyChangeListener(this);
        }
        return filter2;
    }

    /**
     * Mirrors the filter 1 frequency label, but reads its cutoff and units from getFilter2.
     */
    private javax.swing.JLabel getFilter2FreqLabel() {
        if (ivjFilter2FreqLabel == null) {
            try {
                ivjFilter2FreqLabel = new javax.swing.JLabel();
                ivjFilter2FreqLabel.setName("Filter2FreqLabel");
                ivjFilter2FreqLabel.setText("0 Hz");
                if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjFilter2FreqLabel.setPreferredSize(new java.awt.Dimension(74, 15));
                    ivjFilter2FreqLabel.setMaximumSize(new java.awt.Dimension(74, 15));
                    ivjFilter2FreqLabel.setMinimumSize(new java.awt.Dimension(74, 15));
                }
                ivjFilter2FreqLabel.setForeground(java.awt.Color.yellow);
                Filter aFilter = getFilter2();
                ivjFilter2FreqLabel.setText(getFormatter().stringForValue(aFilter.getCutoffFreq(), 4.0) + aFilter.getValueUnits());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFilter2FreqLabel;
    }

    private javax.swing.JLabel getFilter2Label() {
        if (ivjFilter2Label == null) {
            try {
                ivjFilter2Label = new javax.swing.JLabel();
                ivjFilter2Label.setName("Filter2Label");
                ivjFilter2Label.setText("Filter 2");
                if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjFilter2Label.setPreferredSize(new java.awt.Dimension(49, 15));
                    ivjFilter2Label.setMaximumSize(new java.awt.Dimension(49, 15));
                    ivjFilter2Label.setMinimumSize(new java.awt.Dimension(49, 15));
                }
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFilter2Label;
    }

    private javax.swing.JLabel getFilter2StateLabel() {
        if (ivjFilter2StateLabel == null) {
            try {
                ivjFilter2StateLabel = new javax.swing.JLabel();
                ivjFilter2StateLabel.setName("Filter2StateLabel");
                ivjFilter2StateLabel.setText("Off");
                if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjFilter2StateLabel.setPreferredSize(new java.awt.Dimension(24, 15));
                    ivjFilter2StateLabel.setMaximumSize(new java.awt.Dimension(24, 15));
                    ivjFilter2StateLabel.setMinimumSize(new java.awt.Dimension(24, 15));
                }
                ivjFilter2StateLabel.setForeground(java.awt.Color.yellow);
               // In initialize this is the first call to getFilter2, so building this label
               // fetches filter 2 and subscribes the panel to it.
               ivjFilter2StateLabel.setText(getFilter2().getState());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFilter2StateLabel;
    }

    private javax.swing.JLabel getFilter2TypeLabel() {
        if (ivjFilter2TypeLabel == null) {
            try {
                ivjFilter2TypeLabel = new javax.swing.JLabel();
                ivjFilter2TypeLabel.setName("Filter2TypeLabel");
                // Placeholder that is overwritten by the second filter's getType text below.
                ivjFilter2TypeLabel.setText("Highpass");
                if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
                    ivjFilter2TypeLabel.setPreferredSize(new java.awt.Dimension(65, 15));
                    ivjFilter2TypeLabel.setMaximumSize(new java.awt.Dimension(65, 15));
                    ivjFilter2TypeLabel.setMinimumSize(new java.awt.Dimension(65, 15));
                }
                ivjFilter2TypeLabel.setForeground(java.awt.Color.yellow);
                ivjFilter2TypeLabel.setText(getFilter2().getType());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFilter2TypeLabel;
    }

    /**
     * Creates the formatter on first use, so the frequency labels and propertyChange all share one
     * instance.
     */
    private tek.util.NumberToScientificFormatter getFormatter() {
        if(formatter == null) {
            formatter = new NumberToScientificFormatter();
        }
        return formatter;
    }

    private javax.swing.JSeparator getJSeparator1() {
        if (ivjJSeparator1 == null) {
            try {
                ivjJSeparator1 = new javax.swing.JSeparator();
                ivjJSeparator1.setName("JSeparator1");
                
                 // As with the labels, the fixed 78 by 7 size applies only on an XVGA display.
                 if (tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay())
                 {
                   ivjJSeparator1.setPreferredSize(new java.awt.Dimension(78, 7));
                   ivjJSeparator1.setMaximumSize(new java.awt.Dimension(78, 7));
                   ivjJSeparator1.setMinimumSize(new java.awt.Dimension(78, 7));
                                 
                 }
                
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJSeparator1;
    }

    /**
     * Receives every Throwable caught in the getters and in initialize. Its body is empty, so
     * nothing is reported, and a getter still returns whatever it built before the throw.
     */
    private void handleException(java.lang.Throwable exception) {
    }

    private void initialize() {
        try {
            setName("FilterSummaryPanel");
            // The default size is 84 by 176. On an XVGA display the block below replaces it with
            // 134 by 228, so these defaults must come first for that override to win.
            setPreferredSize(new java.awt.Dimension(84, 176));
            setLayout(new java.awt.GridBagLayout());
            setSize(84, 176);
            setMinimumSize(new java.awt.Dimension(84, 176));
            setTitle("Filters");
            if(tek.swing.support.ScopeInfo.getScopeInfo().isXVGADisplay()) {
                setSize(134, 228);
                setPreferredSize(new java.awt.Dimension(134, 228));
                setMinimumSize(new java.awt.Dimension(134, 228));

            }
            // Every component sits in column 0, and gridy, not the order of add calls, decides the
            // row. Filter 1 uses rows 0 to 3 (heading, state, type, frequency), the separator row
            // 4, and filter 2 rows 5 to 8 in the same order. The type labels are added last yet
            // still land in rows 2 and 7.
            java.awt.GridBagConstraints constraintsFilter1Label = new java.awt.GridBagConstraints();
            constraintsFilter1Label.gridx = 0; constraintsFilter1Label.gridy = 0;
            constraintsFilter1Label.anchor = java.awt.GridBagConstraints.WEST;
            constraintsFilter1Label.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getFilter1Label(), constraintsFilter1Label);

            java.awt.GridBagConstraints constraintsFilter1StateLabel = new java.awt.GridBagConstraints();
            constraintsFilter1StateLabel.gridx = 0; constraintsFilter1StateLabel.gridy = 1;
            constraintsFilter1StateLabel.anchor = java.awt.GridBagConstraints.WEST;
            constraintsFilter1StateLabel.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getFilter1StateLabel(), constraintsFilter1StateLabel);

            java.awt.GridBagConstraints constraintsFilter1FreqLabel = new java.awt.GridBagConstraints();
            constraintsFilter1FreqLabel.gridx = 0; constraintsFilter1FreqLabel.gridy = 3;
            constraintsFilter1FreqLabel.anchor = java.awt.GridBagConstraints.WEST;
            constraintsFilter1FreqLabel.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getFilter1FreqLabel(), constraintsFilter1FreqLabel);

            java.awt.GridBagConstraints constraintsJSeparator1 = new java.awt.GridBagConstraints();
            constraintsJSeparator1.gridx = 0; constraintsJSeparator1.gridy = 4;
            // Only the separator fills horizontally, so it spans the column width. The labels
            // anchor WEST, and every component gets 4-pixel insets.
            constraintsJSeparator1.fill = java.awt.GridBagConstraints.HORIZONTAL;
            constraintsJSeparator1.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getJSeparator1(), constraintsJSeparator1);

            java.awt.GridBagConstraints constraintsFilter2Label = new java.awt.GridBagConstraints();
            constraintsFilter2Label.gridx = 0; constraintsFilter2Label.gridy = 5;
            constraintsFilter2Label.anchor = java.awt.GridBagConstraints.WEST;
            constraintsFilter2Label.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getFilter2Label(), constraintsFilter2Label);

            java.awt.GridBagConstraints constraintsFilter2StateLabel = new java.awt.GridBagConstraints();
            constraintsFilter2StateLabel.gridx = 0; constraintsFilter2StateLabel.gridy = 6;
            constraintsFilter2StateLabel.anchor = java.awt.GridBagConstraints.WEST;
            constraintsFilter2StateLabel.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getFilter2StateLabel(), constraintsFilter2StateLabel);

            java.awt.GridBagConstraints constraintsFilter2FreqLabel = new java.awt.GridBagConstraints();
            constraintsFilter2FreqLabel.gridx = 0; constraintsFilter2FreqLabel.gridy = 8;
            constraintsFilter2FreqLabel.anchor = java.awt.GridBagConstraints.WEST;
            constraintsFilter2FreqLabel.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getFilter2FreqLabel(), constraintsFilter2FreqLabel);

            java.awt.GridBagConstraints constraintsFilter1TypeLabel = new java.awt.GridBagConstraints();
            constraintsFilter1TypeLabel.gridx = 0; constraintsFilter1TypeLabel.gridy = 2;
            constraintsFilter1TypeLabel.anchor = java.awt.GridBagConstraints.WEST;
            constraintsFilter1TypeLabel.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getFilter1TypeLabel(), constraintsFilter1TypeLabel);

            java.awt.GridBagConstraints constraintsFilter2TypeLabel = new java.awt.GridBagConstraints();
            constraintsFilter2TypeLabel.gridx = 0; constraintsFilter2TypeLabel.gridy = 7;
            constraintsFilter2TypeLabel.anchor = java.awt.GridBagConstraints.WEST;
            constraintsFilter2TypeLabel.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getFilter2TypeLabel(), constraintsFilter2TypeLabel);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Shows the panel alone in a frame sized to the panel's own size, which initialize left at 84
     * by 176 or 134 by 228, and exits the JVM when the window is closed. Building the panel still
     * goes through the registry for both filters.
     */
    public static void main(String[] args) {
        try {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            FilterSummaryPanel aFilterSummaryPanel;
            aFilterSummaryPanel = new FilterSummaryPanel();
            frame.setContentPane(aFilterSummaryPanel);
            frame.setSize(aFilterSummaryPanel.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                };
            });
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of tek.swing.support.TekLabelledPanel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Routes each event by object identity. A source equal to the cached filter1 updates the
     * filter 1 labels, and any other source, including filter 2, takes the filter 2 branch.
     * Property names other than filterState, filterType and filterCutoffFreq change nothing. The
     * new text is read back from the filter through its getters, not from the event's new value.
     */
    public void propertyChange(java.beans.PropertyChangeEvent evt) {
        if(evt.getSource() == filter1) {
            if(evt.getPropertyName().equals("filterState"))
                getFilter1StateLabel().setText(getFilter1().getState());
            else if(evt.getPropertyName().equals("filterType"))   
                getFilter1TypeLabel().setText(getFilter1().getType());
            else if(evt.getPropertyName().equals("filterCutoffFreq")) {
                Filter aFilter = getFilter1();
                // Uses the same format as the label getter: formatted cutoff with 4.0 as the
                // second argument, then the units.
                getFilter1FreqLabel().setText(getFormatter().stringForValue(aFilter.getCutoffFreq(), 4.0) 
                                              + aFilter.getValueUnits());
            }
        } else {
            if(evt.getPropertyName().equals("filterState"))
                getFilter2StateLabel().setText(getFilter2().getState());
            else if(evt.getPropertyName().equals("filterType"))   
                getFilter2TypeLabel().setText(getFilter2().getType());
            else if(evt.getPropertyName().equals("filterCutoffFreq")) {
                Filter aFilter = getFilter2();
                getFilter2FreqLabel().setText(getFormatter().stringForValue(aFilter.getCutoffFreq(), 4.0) 
                                              + aFilter.getValueUnits());
            }
        }
    }
    /**
     * Replaces the cached filter without adding this panel as a listener and without rewriting any
     * label. propertyChange compares event sources against this field, so the field decides which
     * labels a later event updates.
     */
    public void setFilter1(tek.dso.meas.utilities.Filter newFilter1) {
        filter1 = newFilter1;
    }

    /**
     * Like setFilter1, this only stores the reference: no listener is added and the labels keep
     * their current text.
     */
    public void setFilter2(tek.dso.meas.utilities.Filter newFilter2) {
        filter2 = newFilter2;
    }

    private void setFormatter(tek.util.NumberToScientificFormatter newFormatter) {
        formatter = newFormatter;
    }
}
