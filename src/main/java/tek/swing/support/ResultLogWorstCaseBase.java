/*
 * Builds a fixed-size panel with absolute positioning that holds a "Saving" label, a toggle
 * button, a directory chooser, a caption and a one-row, four-column table inside a scroll pane.
 * The no-argument constructor runs initialize, which creates each child lazily through its getter,
 * adds it under its component name and then registers the button listener. The other constructors
 * skip that step and leave the panel empty. A button press travels from the inner handler through
 * connEtoC1 to wCSaveButton_ActionEvents. Table cells are read on demand from getFileName by
 * column, and tableUpdate forces them to be read again.
 */
package tek.swing.support;

import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;

import tek.swing.plaf.PhoenixLookAndFeel;

public class ResultLogWorstCaseBase extends JPanel implements PropertyChangeListener{
    private TekLabel ivjFileLabelStr = null;
    private JTable ivjFileTable = null;
    private JScrollPane ivjJScrollPane1 = null;
    private TekFileChooser ivjWCDirectoryChooser = null;
    private TekToggleButton ivjWCSaveButton = null;
    private TekLabel ivjWCSaveLabel = null;
    /**
     * Shared instance, assigned only by getResultLogWorstCaseBase; panels built directly with a
     * constructor, as main does, are separate objects.
     */
    private static ResultLogWorstCaseBase fieldResultLogWorstCase = null;
    static boolean firstTime = true;

    /**
     * Only the save button is registered with this handler, but the source check keeps other
     * sources from triggering the save path if they are ever added.
     */
    class IvjEventHandler implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == ResultLogWorstCaseBase.this.getWCSaveButton()) 
                connEtoC1();
        }
    }

    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    public ResultLogWorstCaseBase() {
        super();
        initialize();
    }
    /**
     * Unlike the no-argument constructor, this one and the two below never call initialize, so the
     * panel has no children and no button listener.
     */
    public ResultLogWorstCaseBase(LayoutManager layout) {
        super(layout);
    }
    public ResultLogWorstCaseBase(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }
    public ResultLogWorstCaseBase(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }
    /**
     * Wraps the button hook so that any Throwable it raises goes to handleException instead of
     * propagating out of actionPerformed.
     */
    private void connEtoC1() {
        try {
            wCSaveButton_ActionEvents();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * Created on first call and reused afterwards. The later bounds and location calls repeat the
     * same values, so the label ends at x 100, y 130, size 271 by 16.
     */
    private TekLabel getFileLabelStr() {
        if (ivjFileLabelStr == null) {
            try {
                ivjFileLabelStr = new TekLabel();
                ivjFileLabelStr.setName("FileLabelStr");
                ivjFileLabelStr.setHorizontalTextPosition(JLabel.CENTER);
                ivjFileLabelStr.setBounds (new java.awt.Rectangle(100,130,271,16));
                ivjFileLabelStr.setBounds(100, 130, 271, 16);
                ivjFileLabelStr.setMinimumSize(new java.awt.Dimension(263, 16));
                ivjFileLabelStr.setLocation(new java.awt.Point(100, 130));
                ivjFileLabelStr.setText("File Names For Highlighted Measurement");
                ivjFileLabelStr.setMaximumSize(new java.awt.Dimension(263, 16));
                ivjFileLabelStr.setForeground(new java.awt.Color(226,226,226));
                ivjFileLabelStr.setAlignmentX(new Float(0.5).floatValue());
                ivjFileLabelStr.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFileLabelStr;
    }
    /**
     * The table calls this with columns 0 through 3 for its single row; returning null here leaves
     * every cell blank.
     */
    public String getFileName(int col) {
return null;

    }
    /**
     * This getter and getJScrollPane1 call each other. The recursion stops only because each one
     * stores its field before making the cross call: the pane is assigned, then asks for the
     * table, and the table's call back to getJScrollPane1 gets the stored pane.
     */
    private JTable getFileTable() {
        if (ivjFileTable == null) {
            try {
                ivjFileTable = new JTable();
                ivjFileTable.setName("FileTable");
                // The table header is installed explicitly as the pane's column header view so the
                // four headings show above the single row.
                getJScrollPane1().setColumnHeaderView(ivjFileTable.getTableHeader());
                getJScrollPane1().getViewport().setBackingStoreEnabled(true);
                ivjFileTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                ivjFileTable.setLocation(new java.awt.Point(0,2));
                ivjFileTable.setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE,21));
                ivjFileTable.setBounds(new java.awt.Rectangle(0,2,400,40));
                ivjFileTable.setRowHeight(20);
                // With the table disabled and every kind of selection turned off, it only displays
                // values and cannot be edited or highlighted.
                ivjFileTable.setEnabled(false);
                ivjFileTable.setRowSelectionAllowed(false);
                ivjFileTable.setMinimumSize(new java.awt.Dimension(64, 21));
                ivjFileTable.setLocation(0, 0);
                ivjFileTable.setEnabled(false);
                ivjFileTable.setRowSelectionAllowed(false);
                ivjFileTable.setColumnSelectionAllowed(false);
                // Each heading position matches a model column index, from 0 for "Max Main" to 3
                // for "Min 2nd".
                final String [] heading = new String [] {"Max Main", "Min Main", "Max 2nd", "Min 2nd"};
                ivjFileTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                // Single-row table: one file name per worst-case column
                ivjFileTable.setModel(new javax.swing.table.AbstractTableModel() {
                    // This count must stay equal to heading.length, because getColumnName indexes
                    // the array directly and a fifth column would throw
                    // ArrayIndexOutOfBoundsException.
                    public int getColumnCount() {return 4;}
                    public int getRowCount() {return 1;}
                    public Object getValueAt(int row, int col) {
                        // The row argument is ignored because there is only one row; the value is
                        // fetched on every paint, not cached.
                        return  getFileName(col);
                    }
                    public String getColumnName(int col) {
                        return  heading[col];
                     }
                 });
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFileTable;
    }
    private JScrollPane getJScrollPane1() {
        if (ivjJScrollPane1 == null) {
            try {
                ivjJScrollPane1 = new JScrollPane();
                ivjJScrollPane1.setName("JScrollPane1");
                // Both scrollbars are disabled, so content beyond the 395 by 43 viewport is
                // clipped rather than scrolled.
                ivjJScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
                ivjJScrollPane1.setLocation(new java.awt.Point(12,150));
                ivjJScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
                ivjJScrollPane1.setBounds(new java.awt.Rectangle(12,150,395,43));
                ivjJScrollPane1.setBounds(12, 150, 395, 43);
                ivjJScrollPane1.setMinimumSize(new java.awt.Dimension(7, 26));
                // The table's own getter calls back into this method; that is safe only because
                // the field was assigned above.
                getJScrollPane1().setViewportView(getFileTable());
            } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
            }
        }
        return ivjJScrollPane1;
    }

    /**
     * Creates the shared panel on the first call through the initializing constructor and returns
     * the same object on later calls.
     */
    public static ResultLogWorstCaseBase getResultLogWorstCaseBase() {
        if(fieldResultLogWorstCase==null)
            fieldResultLogWorstCase= new ResultLogWorstCaseBase();
        return fieldResultLogWorstCase;
    }

    private TekFileChooser getWCDirectoryChooser() {
        if (ivjWCDirectoryChooser == null) {
            try {
                ivjWCDirectoryChooser = new TekFileChooser();
                ivjWCDirectoryChooser.setName("Directory Chooser");
                ivjWCDirectoryChooser.setLocation(new java.awt.Point(106,53));
                ivjWCDirectoryChooser.setInitialDirPath("c:\\temp");
                ivjWCDirectoryChooser.setBounds(new java.awt.Rectangle(106,53,280,47));
                ivjWCDirectoryChooser.setType(0);
                // This call replaces the earlier rectangle, so the chooser ends at x 95 rather
                // than 106.
                ivjWCDirectoryChooser.setBounds(95, 53, 280, 47);
                ivjWCDirectoryChooser.setMinimumSize(new java.awt.Dimension(280, 47));
                ivjWCDirectoryChooser.setLabelStr("Select Common Directory");
                ivjWCDirectoryChooser.setType(0);
                ivjWCDirectoryChooser.setInitialDirPath("c:\\temp");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjWCDirectoryChooser;
    }

    private TekToggleButton getWCSaveButton() {
        if (ivjWCSaveButton == null) {
            try {
                ivjWCSaveButton = new TekToggleButton();
                ivjWCSaveButton.setName("WCSaveButton");
                ivjWCSaveButton.setFocusPainted(false);
                // The action command and the visible text both start as "Off".
                ivjWCSaveButton.setActionCommand("Off");
                ivjWCSaveButton.setHorizontalTextPosition(SwingConstants.LEFT);
                ivjWCSaveButton.setBounds(new java.awt.Rectangle(32,76,47,23));
                ivjWCSaveButton.setMargin(new Insets(2,2,2,2));
                ivjWCSaveButton.setMinimumSize(new java.awt.Dimension(47, 30));
                // The explicit height of 23 is used here; the minimum and maximum sizes do not
                // apply because the panel has no layout manager.
                ivjWCSaveButton.setBounds(32, 76, 47, 23);
                ivjWCSaveButton.setLocation(new java.awt.Point(32, 76));
                ivjWCSaveButton.setText("Off");
                ivjWCSaveButton.setMaximumSize(new java.awt.Dimension(47, 30));
                ivjWCSaveButton.setAlignmentX(new Float(0.5).floatValue());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjWCSaveButton;
    }
    private TekLabel getWCSaveLabel() {
        if (ivjWCSaveLabel == null) {
            try {
                ivjWCSaveLabel = new TekLabel();
                ivjWCSaveLabel.setName("WCSaveLabel");
                ivjWCSaveLabel.setHorizontalTextPosition(JLabel.CENTER);
                ivjWCSaveLabel.setBounds (new java.awt.Rectangle(28,56,52,17));
                ivjWCSaveLabel.setBounds(28, 56, 52, 17);
                ivjWCSaveLabel.setMinimumSize(new java.awt.Dimension(44, 16));
                ivjWCSaveLabel.setLocation(new java.awt.Point(28, 56));
                ivjWCSaveLabel.setText("Saving");
                ivjWCSaveLabel.setMaximumSize(new java.awt.Dimension(44, 16));
                ivjWCSaveLabel.setForeground(new java.awt.Color(226,226,226));
                ivjWCSaveLabel.setAlignmentX(new Float(0.5).floatValue());
                ivjWCSaveLabel.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjWCSaveLabel;
    }
    private void handleException(Throwable exception) {}
    /**
     * Runs after every child has been added, so the button already exists when the listener is
     * attached.
     */
    private void initConnections() throws Exception {
        getWCSaveButton().addActionListener(ivjEventHandler);
    }
    private void initialize() {
        try {
            setName("ResultLogWorstCaseBasePB");
            setBounds(new java.awt.Rectangle(0,0,426,225));
            // A null layout means each child's own setBounds values place it, and resizing the
            // panel does not move or stretch anything.
            setLayout(null);
            setSize(426, 225);
            setMinimumSize(new java.awt.Dimension(426, 225));
            // Each child is added with its name as the constraint; under the null layout that
            // constraint does not affect where it is placed.
            add(getWCSaveLabel(), getWCSaveLabel().getName());
            add(getWCSaveButton(), getWCSaveButton().getName());
            add(getWCDirectoryChooser(), getWCDirectoryChooser().getName());
            add(getFileLabelStr(), getFileLabelStr().getName());
            add(getJScrollPane1(), getJScrollPane1().getName());
            initConnections();
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    public static void main(String[] args) {
        try {
            javax.swing.UIManager.setLookAndFeel(new PhoenixLookAndFeel());
            javax.swing.JFrame frame = new javax.swing.JFrame();
            ResultLogWorstCaseBase aResultLogWorstCaseBase;
            aResultLogWorstCaseBase = new ResultLogWorstCaseBase();
            frame.setContentPane(aResultLogWorstCaseBase);
            // The frame is given the panel's 426 by 225 size.
            frame.setSize(aResultLogWorstCaseBase.getSize());
            // Closing the window ends the whole JVM.
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                    };
                });
            frame.setVisible(true);
            } catch (Throwable exception) {
                System.err.println("Exception occurred in main() of javax.swing.JPanel");
                exception.printStackTrace(System.out);
            }
    }

    /**
     * Property change notifications are accepted but have no effect here.
     */
    public void propertyChange(PropertyChangeEvent pce) {
    }
    /**
     * The model fires no change events, so invalidating and repainting is what makes the table
     * call getFileName again for each cell.
     */
    public void tableUpdate() {
		getFileTable().invalidate();
                getFileTable().repaint();
    }
    /**
     * Called on every press of the save toggle through connEtoC1; it does nothing in this class.
     */
    public void wCSaveButton_ActionEvents() {
    }
}
