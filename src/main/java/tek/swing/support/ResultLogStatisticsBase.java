/*
 * A fixed-layout panel of logging controls: a label, an On/Off toggle, a file selector and the
 * Clear and Save Current buttons. Each component is created lazily by its getter. Only the
 * no-argument constructor calls initialize, which adds the components and then wires the three
 * buttons to one shared action handler and the selector's "textChanged" property to this panel.
 * The handler passes each button click to an overridable hook and prints anything the hook throws.
 * The directory and filename fields are only stored here.
 */
package tek.swing.support;

import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * A result statistics logging panel: the log On/Off button, the log file
 * selector, Clear and Save Current. Subclasses do the work in the
 * *_ActionEvents() methods and receive the selector's "textChanged" in
 * propertyChange().
 */
public class ResultLogStatisticsBase extends JPanel implements PropertyChangeListener{
    /**
     * Each component field stays null until its getter first runs, and after that the getter
     * returns the same instance.
     */
    private TekLabel ivjLogLabel = null;
    private TekToggleButton ivjLogOnOffButton = null;
    private TekFileChooser ivjLogFileSelector = null;
    private TekPushButton ivjClearButton = null;
    private TekPushButton ivjSaveCurrentButton = null;
    private String fieldDirectory = "";
    private String fieldFilename = "";

    /**
     * The handler compares the event source by identity against what the getters return, so it
     * depends on each getter always handing back the one stored instance.
     */
    class IvjEventHandler implements ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent e) {
            if (e.getSource() == ResultLogStatisticsBase.this.getlogOnOffButton())
                connEtoC1();
            if (e.getSource() == ResultLogStatisticsBase.this.getClearButton())
                connEtoC2();
            if (e.getSource() == ResultLogStatisticsBase.this.getSaveCurrentButton())
                connEtoC3();
        }
    }

    /**
     * Field initializers run before the constructor body, so the handler already exists when
     * initialize registers it with the buttons.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();

    public ResultLogStatisticsBase() {
        super();
        initialize();
    }
    /**
     * These three constructors skip initialize, so the panel they build has no components and no
     * listeners.
     */
    public ResultLogStatisticsBase(LayoutManager layout) {
        super(layout);
    }
    public ResultLogStatisticsBase(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }
    public ResultLogStatisticsBase(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }
    public void clearButton_ActionEvents() {
    }
    /**
     * Catching Throwable means a failing subclass hook is printed and does not propagate out of
     * the action handler.
     */
    private void connEtoC1() {
        try {
            logOnOffButton_ActionEvents();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    private void connEtoC2() {
        try {
            clearButton_ActionEvents();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    private void connEtoC3() {
        try {
            saveCurrentButton_ActionEvents();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    private TekPushButton getClearButton() {
        if (ivjClearButton == null) {
            try {
                ivjClearButton = new TekPushButton();
                ivjClearButton.setName("ClearButton");
                ivjClearButton.setText("Clear");
                // With the panel's null layout, these absolute bounds alone decide where the
                // button sits inside the 426 x 225 area.
                ivjClearButton.setBounds(32, 130, 80, 30);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjClearButton;
    }
    public String getDirectory() {
        return fieldDirectory;
    }
    public String getFilename() {
        return fieldFilename;
    }
    /**
     * The selector's JFileChooser is the one the Browse button opens.
     */
    public TekFileChooser getFileSelector() {
        return getLogFileSelector();
    }
    public TekFileChooser getLogFileSelector() {
        if (ivjLogFileSelector == null) {
            try {
                ivjLogFileSelector = new TekFileChooser();
                ivjLogFileSelector.setName("LogFileSelector");
                ivjLogFileSelector.setLabelStr("Log File");
                ivjLogFileSelector.setBounds(110, 53, 300, 47);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLogFileSelector;
    }
    private TekLabel getLogLabel() {
        if (ivjLogLabel == null) {
            try {
                ivjLogLabel = new TekLabel();
                ivjLogLabel.setName("LogLabel");
                ivjLogLabel.setHorizontalTextPosition(JLabel.CENTER);
                ivjLogLabel.setText("Logging");
                ivjLogLabel.setBounds(28, 56, 60, 17);
                ivjLogLabel.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLogLabel;
    }
    public TekToggleButton getlogOnOffButton() {
        if (ivjLogOnOffButton == null) {
            try {
                ivjLogOnOffButton = new TekToggleButton();
                ivjLogOnOffButton.setName("LogOnOffButton");
                ivjLogOnOffButton.setText("Off");
                ivjLogOnOffButton.setBounds(32, 76, 52, 24);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLogOnOffButton;
    }
    private TekPushButton getSaveCurrentButton() {
        if (ivjSaveCurrentButton == null) {
            try {
                ivjSaveCurrentButton = new TekPushButton();
                ivjSaveCurrentButton.setName("SaveCurrentButton");
                ivjSaveCurrentButton.setText("Save Current");
                ivjSaveCurrentButton.setBounds(130, 130, 120, 30);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSaveCurrentButton;
    }
    private void handleException(Throwable exception) {
        // Failures are printed to standard output, and building the panel carries on.
        exception.printStackTrace(System.out);
    }
    private void initConnections() throws Exception {
        getlogOnOffButton().addActionListener(ivjEventHandler);
        getClearButton().addActionListener(ivjEventHandler);
        getSaveCurrentButton().addActionListener(ivjEventHandler);
        // The panel listens only for the selector's "textChanged" property and receives it in
        // propertyChange.
        getLogFileSelector().addPropertyChangeListener("textChanged", this);
    }
    private void initialize() {
        try {
            setName("ResultLogStatisticsBase");
            // A null layout is needed for the setBounds calls in the getters to take effect.
            setLayout(null);
            setSize(426, 225);
            // The preferred size lets a parent that uses a layout manager give the panel its full
            // fixed area.
            setPreferredSize(new java.awt.Dimension(426, 225));
            // Under the null layout, the name passed as the constraint plays no part in where the
            // component is placed.
            add(getLogLabel(), getLogLabel().getName());
            add(getlogOnOffButton(), getlogOnOffButton().getName());
            add(getLogFileSelector(), getLogFileSelector().getName());
            add(getClearButton(), getClearButton().getName());
            add(getSaveCurrentButton(), getSaveCurrentButton().getName());
            initConnections();
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    public void logFileSelectorTextFieldSetText(String newText) {
        getLogFileSelector().textFieldSetText(newText);
    }
    /**
     * Show the state of the On/Off button on its face.
     */
    public void logOnOffButton_ActionEvents() {
        // A toggle button fires its action after its selection has flipped, so isSelected already
        // reports the new state here.
        getlogOnOffButton().setText(getlogOnOffButton().isSelected() ? "On" : "Off");
    }
    public boolean logOnOffButtonIsSelected() {
        return getlogOnOffButton().isSelected();
    }
    public void logOnOffButtonSetSelected(boolean selected) {
        // setSelected does not fire an action event, so the face text is set here directly rather
        // than through logOnOffButton_ActionEvents.
        getlogOnOffButton().setSelected(selected);
        getlogOnOffButton().setText(selected ? "On" : "Off");
    }
    public void propertyChange(PropertyChangeEvent pce) {
    }
    public void saveCurrentButton_ActionEvents() {
    }
    public void setDirectory(String newDirectory) {
        fieldDirectory = newDirectory;
    }
    protected void setFilename(String newFilename) {
        fieldFilename = newFilename;
    }
}
