/*
 * Builds a panel with Defaults, Save and Recall buttons in a row above a labelled file name field,
 * and routes each button press to an empty public hook that subclasses override. The no-argument
 * constructor calls initialize(), which lays the parts out in a GridBagLayout and then registers
 * one shared listener on the three buttons. The listener finds the pressed button by reference
 * against the lazily created components and calls the matching connEtoC method, which runs the
 * hook and prints any Throwable it raises to System.out. Subclasses read and write the file name
 * only through fileNameFieldGetText() and fileNameFieldSetText().
 */
package tek.swing.support;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * A setup Save/Recall panel: Defaults, Save and Recall buttons and a file name
 * field. Subclasses do the work in default_ActionEvents(), save_ActionEvents()
 * and recall_ActionEvents().
 */
public class SaveRecallPanelBase extends JPanel {
    /**
     * Each component is created on the first call to its getter and reused after that, so later
     * calls return the same instance that initialize() placed in the panel.
     */
    private TekPushButton ivjDefaultPushButton = null;
    private TekPushButton ivjSavePushButton = null;
    private TekPushButton ivjRecallPushButton = null;
    private TekLabel ivjFileNameLabel = null;
    private TekTextField ivjFileNameField = null;

    /**
     * Compares the event source by reference with each button; since each getter hands back one
     * cached instance, a press on one of the three buttons matches only its own test.
     */
    class IvjEventHandler implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == SaveRecallPanelBase.this.getSavePushButton())
                connEtoC1();
            if (e.getSource() == SaveRecallPanelBase.this.getRecallPushButton())
                connEtoC2();
            if (e.getSource() == SaveRecallPanelBase.this.getDefaultPushButton())
                connEtoC3();
        }
    }

    /**
     * Built by the field initializer, which runs before the constructor body, so it already exists
     * when initialize() calls initConnections().
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    /**
     * Only this constructor calls initialize(); the three below pass their arguments to JPanel and
     * return a panel with no buttons, field or listener.
     */
    public SaveRecallPanelBase() {
        super();
        initialize();
    }
    public SaveRecallPanelBase(LayoutManager layout) {
        super(layout);
    }
    public SaveRecallPanelBase(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }
    public SaveRecallPanelBase(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }
    /**
     * The three connEtoC methods catch every Throwable from a subclass hook and print it, so a
     * failing Save, Recall or Defaults action does not propagate out of actionPerformed.
     */
    private void connEtoC1() {
        try {
            save_ActionEvents();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    private void connEtoC2() {
        try {
            recall_ActionEvents();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    private void connEtoC3() {
        try {
            default_ActionEvents();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * Recall the default settings.
     */
    public void default_ActionEvents() {
    }
    /**
     * getFileNameField() is private, so subclasses get and set the file name through these two
     * methods; the first call creates the field if nothing has yet.
     */
    public String fileNameFieldGetText() {
        return getFileNameField().getText();
    }
    public void fileNameFieldSetText(String newText) {
        getFileNameField().setText(newText);
    }
    /**
     * If constructing the button throws, the field stays null, so this returns null and the next
     * call tries again.
     */
    private TekPushButton getDefaultPushButton() {
        if (ivjDefaultPushButton == null) {
            try {
                ivjDefaultPushButton = new TekPushButton();
                ivjDefaultPushButton.setName("DefaultPushButton");
                ivjDefaultPushButton.setText("Defaults");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjDefaultPushButton;
    }
    private TekTextField getFileNameField() {
        if (ivjFileNameField == null) {
            try {
                ivjFileNameField = new TekTextField();
                ivjFileNameField.setName("FileNameField");
                ivjFileNameField.setColumns(30);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFileNameField;
    }
    private TekLabel getFileNameLabel() {
        if (ivjFileNameLabel == null) {
            try {
                ivjFileNameLabel = new TekLabel();
                ivjFileNameLabel.setName("FileNameLabel");
                ivjFileNameLabel.setText("Filename");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjFileNameLabel;
    }
    private TekPushButton getRecallPushButton() {
        if (ivjRecallPushButton == null) {
            try {
                ivjRecallPushButton = new TekPushButton();
                ivjRecallPushButton.setName("RecallPushButton");
                ivjRecallPushButton.setText("Recall");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjRecallPushButton;
    }
    private TekPushButton getSavePushButton() {
        if (ivjSavePushButton == null) {
            try {
                ivjSavePushButton = new TekPushButton();
                ivjSavePushButton.setName("SavePushButton");
                ivjSavePushButton.setText("Save");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSavePushButton;
    }
    /**
     * Prints to System.out rather than System.err, so the trace goes wherever standard output is
     * routed.
     */
    private void handleException(Throwable exception) {
        exception.printStackTrace(System.out);
    }
    /**
     * One listener instance serves all three buttons; IvjEventHandler tells them apart by source.
     */
    private void initConnections() throws Exception {
        getSavePushButton().addActionListener(ivjEventHandler);
        getRecallPushButton().addActionListener(ivjEventHandler);
        getDefaultPushButton().addActionListener(ivjEventHandler);
    }
    /**
     * All steps share one try, so a Throwable in any of them skips the rest, including
     * initConnections(), and is only printed.
     */
    private void initialize() {
        try {
            setName("SaveRecallPanelBase");
            setLayout(new GridBagLayout());

            GridBagConstraints constraintsDefaultPushButton = new GridBagConstraints();
            constraintsDefaultPushButton.gridx = 0; constraintsDefaultPushButton.gridy = 0;
            constraintsDefaultPushButton.anchor = GridBagConstraints.WEST;
            constraintsDefaultPushButton.insets = new Insets(4, 4, 4, 4);
            add(getDefaultPushButton(), constraintsDefaultPushButton);

            GridBagConstraints constraintsSavePushButton = new GridBagConstraints();
            constraintsSavePushButton.gridx = 1; constraintsSavePushButton.gridy = 0;
            constraintsSavePushButton.anchor = GridBagConstraints.WEST;
            constraintsSavePushButton.insets = new Insets(4, 4, 4, 4);
            add(getSavePushButton(), constraintsSavePushButton);

            GridBagConstraints constraintsRecallPushButton = new GridBagConstraints();
            constraintsRecallPushButton.gridx = 2; constraintsRecallPushButton.gridy = 0;
            constraintsRecallPushButton.anchor = GridBagConstraints.WEST;
            // Only Recall has horizontal weight, so extra width goes to column 2 and, with the
            // WEST anchors, the three buttons stay packed at the left.
            constraintsRecallPushButton.weightx = 1.0;
            constraintsRecallPushButton.insets = new Insets(4, 4, 4, 4);
            add(getRecallPushButton(), constraintsRecallPushButton);

            GridBagConstraints constraintsFileNameLabel = new GridBagConstraints();
            constraintsFileNameLabel.gridx = 0; constraintsFileNameLabel.gridy = 1;
            // Spanning all three button columns lets the label, and the field below it, start at
            // the left edge and run under the whole button row.
            constraintsFileNameLabel.gridwidth = 3;
            constraintsFileNameLabel.anchor = GridBagConstraints.WEST;
            // The label's zero bottom inset and the field's zero top inset keep the two close
            // together.
            constraintsFileNameLabel.insets = new Insets(4, 4, 0, 4);
            add(getFileNameLabel(), constraintsFileNameLabel);

            GridBagConstraints constraintsFileNameField = new GridBagConstraints();
            constraintsFileNameField.gridx = 0; constraintsFileNameField.gridy = 2;
            constraintsFileNameField.gridwidth = 3;
            constraintsFileNameField.fill = GridBagConstraints.HORIZONTAL;
            constraintsFileNameField.anchor = GridBagConstraints.NORTHWEST;
            // The field is the only part with vertical weight, so extra height goes to row 2, and
            // the NORTHWEST anchor keeps the field at the top of that row instead of centred.
            constraintsFileNameField.weighty = 1.0;
            constraintsFileNameField.insets = new Insets(0, 4, 4, 4);
            add(getFileNameField(), constraintsFileNameField);
            // Called last, after every getter has created its component, so the listener goes on
            // the instances already added to the panel.
            initConnections();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * Recall saved settings.
     */
    public void recall_ActionEvents() {
    }
    /**
     * Save setup settings.
     */
    public void save_ActionEvents() {
    }
}
