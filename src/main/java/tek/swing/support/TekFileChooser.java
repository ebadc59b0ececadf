/*
 * Shows a title label over a path text field and a Browse button, and records the directory and
 * file the user picks. Both the Browse button and Enter in the text field reach one listener,
 * whose connEtoC methods pass a File to choose(). choose() splits the path according to fieldType,
 * writes the absolute path back into the field and fires a "textChanged" property change carrying
 * that text. setInitialDirPath() and setType() configure the shared, lazily created JFileChooser
 * before it is shown.
 */
package tek.swing.support;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * A labelled file or directory selector: a title, a text field holding the
 * path and a Browse button that opens a JFileChooser. When the user picks a
 * path, with Browse or by typing it and pressing Enter, the chooser fires
 * "textChanged" with the new path.
 */
public class TekFileChooser extends JPanel {
    private TekLabel ivjLabel = null;
    private TekTextField ivjTextField = null;
    private TekPushButton ivjBrowseButton = null;
    private JFileChooser ivjJFileChooser = null;
    private String fieldInitialDirPath = "";
    /**
     * Both start empty and change only through choose(), setInitialDirPath() and setFileChosen().
     */
    private String fieldDirChosen = "";
    private String fieldFileChosen = "";
    /**
     * 0 means directory mode; any other value, the default 1 included, means file mode, which
     * matches the JFileChooser default of FILES_ONLY until setType() is called.
     */
    private int fieldType = 1;

    /**
     * Browse opens the dialog, while an action event from the text field, fired on Enter, takes
     * the typed path.
     */
    class IvjEventHandler implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == TekFileChooser.this.getBrowseButton())
                connEtoC1();
            if (e.getSource() == TekFileChooser.this.getTextField())
                connEtoC2();
        }
    }

    /**
     * Built by the field initializer before the constructor body runs, so initConnections() can
     * register it.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    public TekFileChooser() {
        super();
        initialize();
    }
    /**
     * Browse: let the user pick the path in the JFileChooser.
     */
    private void connEtoC1() {
        try {
            // "Select" becomes the approve button text; cancelling or closing the dialog leaves
            // the field and the chosen values unchanged.
            if (getJFileChooser().showDialog(this, "Select") == JFileChooser.APPROVE_OPTION)
                choose(getJFileChooser().getSelectedFile());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * Enter in the text field: take the typed path.
     */
    private void connEtoC2() {
        try {
            // A relative typed path such as "a.set" is resolved against the working directory by
            // getAbsolutePath() in choose().
            choose(new File(textFieldGetText()));
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * Take the picked path; the text field may already hold it (typed), so the
     * change is told without an old value.
     */
    private void choose(File aFile) {
        // In file mode, picking /data/run1.set gives dirChosen "/data" and fileChosen "run1.set";
        // in directory mode, picking /data gives dirChosen "/data" and fileChosen keeps its
        // earlier value.
        if (fieldType == 0) {
            fieldDirChosen = aFile.getAbsolutePath();
        } else {
            fieldDirChosen = aFile.getAbsoluteFile().getParent();
            fieldFileChosen = aFile.getName();
        }
        textFieldSetText(aFile.getAbsolutePath());
        // With a null old value the change always fires, even when the typed path equals the text
        // already in the field, so Enter on an unchanged path still notifies listeners.
        firePropertyChange("textChanged", null, textFieldGetText());
    }
    private TekPushButton getBrowseButton() {
        if (ivjBrowseButton == null) {
            try {
                ivjBrowseButton = new TekPushButton();
                ivjBrowseButton.setName("BrowseButton");
                ivjBrowseButton.setText("Browse...");
                ivjBrowseButton.setSizeToSmall();
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjBrowseButton;
    }
    public String getDirChosen() {
        return fieldDirChosen;
    }
    public String getFileChosen() {
        return fieldFileChosen;
    }
    public String getInitialDirPath() {
        return fieldInitialDirPath;
    }
    /**
     * Public so callers can set filters or other options on the same chooser that Browse shows;
     * because it is created once and reused, its current directory carries over between dialogs.
     */
    public JFileChooser getJFileChooser() {
        if (ivjJFileChooser == null) {
            try {
                ivjJFileChooser = new JFileChooser();
                ivjJFileChooser.setName("JFileChooser");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJFileChooser;
    }
    private TekLabel getLabel() {
        if (ivjLabel == null) {
            try {
                ivjLabel = new TekLabel();
                ivjLabel.setName("Label");
                ivjLabel.setText("Filename");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabel;
    }
    private TekTextField getTextField() {
        if (ivjTextField == null) {
            try {
                ivjTextField = new TekTextField();
                ivjTextField.setName("TextField");
                ivjTextField.setColumns(16);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextField;
    }
    private void handleException(Throwable exception) {
        exception.printStackTrace(System.out);
    }
    private void initConnections() throws Exception {
        getBrowseButton().addActionListener(ivjEventHandler);
        getTextField().addActionListener(ivjEventHandler);
    }
    /**
     * One try covers all steps, so any Throwable stops the layout and the listener setup and is
     * only printed; setSize only gives a starting size, which a parent's layout manager replaces.
     */
    private void initialize() {
        try {
            setName("TekFileChooser");
            setLayout(new GridBagLayout());
            setSize(280, 47);

            GridBagConstraints constraintsLabel = new GridBagConstraints();
            constraintsLabel.gridx = 0; constraintsLabel.gridy = 0;
            // Spanning both columns puts the label above the field and the button together.
            constraintsLabel.gridwidth = 2;
            constraintsLabel.anchor = GridBagConstraints.WEST;
            add(getLabel(), constraintsLabel);

            GridBagConstraints constraintsTextField = new GridBagConstraints();
            constraintsTextField.gridx = 0; constraintsTextField.gridy = 1;
            constraintsTextField.fill = GridBagConstraints.HORIZONTAL;
            // The field takes all extra width, so the Browse button in column 1 keeps its
            // preferred size at the right.
            constraintsTextField.weightx = 1.0;
            constraintsTextField.insets = new Insets(2, 0, 0, 4);
            add(getTextField(), constraintsTextField);

            GridBagConstraints constraintsBrowseButton = new GridBagConstraints();
            constraintsBrowseButton.gridx = 1; constraintsBrowseButton.gridy = 1;
            constraintsBrowseButton.insets = new Insets(2, 0, 0, 0);
            add(getBrowseButton(), constraintsBrowseButton);
            initConnections();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    /**
     * Enable or disable the text field and the Browse button with the panel.
     */
    public void setEnabled(boolean enabling) {
        // Besides the panel, this disables each direct child (label, text field and Browse
        // button), since JPanel.setEnabled alone leaves children active.
        super.setEnabled(enabling);
        Component[] components = getComponents();
        for (int i = 0; i < components.length; i++) {
            components[i].setEnabled(enabling);
        }
    }
    public void setFileChosen(String newFileChosen) {
        fieldFileChosen = newFileChosen;
    }
    /**
     * Set the directory the chooser starts in; it is the chosen one until the user picks another.
     */
    public void setInitialDirPath(String newInitialDirPath) {
        // dirChosen is set as well, so getDirChosen() returns this directory until choose()
        // replaces it; fileChosen is left alone.
        fieldInitialDirPath = newInitialDirPath;
        fieldDirChosen = newInitialDirPath;
        getJFileChooser().setCurrentDirectory(new File(newInitialDirPath));
    }
    public void setLabelStr(String newLabelStr) {
        getLabel().setText(newLabelStr);
    }
    /**
     * @param newType 0 selects a directory, any other value a file
     */
    public void setType(int newType) {
        fieldType = newType;
        // Keeps the dialog's selection mode in step with fieldType; only 0 maps to
        // DIRECTORIES_ONLY.
        getJFileChooser().setFileSelectionMode(newType == 0 ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
    }
    public String textFieldGetText() {
        return getTextField().getText();
    }
    /**
     * Writing the field directly bypasses choose(), so it neither fires "textChanged" nor updates
     * dirChosen and fileChosen.
     */
    public void textFieldSetText(String newText) {
        getTextField().setText(newText);
    }
}
