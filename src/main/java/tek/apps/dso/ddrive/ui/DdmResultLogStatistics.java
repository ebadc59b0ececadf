/*
 * Connects the base log-statistics panel to a ResultLogger in both directions: button and
 * file-selector actions push directory, destination name and on/off state into the logger, and the
 * logger's property change events push them back into the panel. Nothing reaches a logger until
 * setResultLogger installs one, which moves listener registration from the old logger to the new
 * one, turns the old logger off and enables or disables every child component. The panel keeps
 * filenames with a ".csv" extension, while the on/off and text-change paths hand the logger the
 * name with the extension cut off.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Component;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;
import java.io.File;

import tek.dso.ddrive.control.BaseResultLogger;
import tek.swing.support.ExampleFileFilter;
import tek.swing.support.ResultLogStatisticsBase;
import tek.util.ResultLogger;

public class DdmResultLogStatistics extends ResultLogStatisticsBase  {
  private ResultLogger resultLogger;

  public DdmResultLogStatistics() {
    super();
    initialize();
  }

  /**
   * @param layout java.awt.LayoutManager
   */
  public DdmResultLogStatistics(LayoutManager layout) {
    super(layout);
    initialize();
  }

  /**
   * @param layout java.awt.LayoutManager
   * @param isDoubleBuffered boolean
   */
  public DdmResultLogStatistics(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
    initialize();
  }

  /**
   * @param isDoubleBuffered boolean
   */
  public DdmResultLogStatistics(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
    initialize();
  }

  /**
   * Does nothing while no logger is installed.
   */
  public void clearButton_ActionEvents() {
    if (getResultLogger() != null)
      getResultLogger().resetLogging();
  }

  /**
   * Gets the file specified in the text field and sets this LoggerPanel's
   * directory and filename appropriately.
   */
  private void getFileFromTextField() {
    // The parent gets a separator appended so that directory plus filename reads back as a full
    // path.
    File selectedFile = new File(getLogFileSelector().textFieldGetText());
    setDirectory(selectedFile.getParent() + System.getProperty("file.separator"));
    setFilename(selectedFile.getName());
  }

  /**
   * Return the ResultLogger object currently installed in this panel.
   * @return ResultLogger
   */
  public ResultLogger getResultLogger() {
    return resultLogger;
  }

  private void initialize() {
  }

  public void logOnOffButton_ActionEvents() {
    super.logOnOffButton_ActionEvents();
    // Logging is only configured and started when a logger is installed, so the button alone
    // changes nothing without one.
    if (getlogOnOffButton().isSelected()) {
      if (getResultLogger() != null) {
        getResultLogger().setDirectory(getDirectory());
        // Everything from the first dot on is removed, so "run.1.csv" (dot at index 3) becomes
        // "run".
        StringBuffer tmpFilename = new StringBuffer(getFilename());     // Need to strip off the extension
        int dotIndex = tmpFilename.toString().indexOf(".");
        // A dot at index 0 or no dot at all leaves the name whole, so ".csv" is kept as is.
        if (dotIndex > 0)
          tmpFilename = tmpFilename.delete(dotIndex, tmpFilename.length());
        getResultLogger().setDestinationName(tmpFilename.toString());
        getResultLogger().setState("On");
        // The file selector stays disabled while logging is on, so the destination cannot change
        // mid-log; it is re-enabled when logging is switched off.
        getLogFileSelector().setEnabled(false);
      }
    }
    else {
      if (getResultLogger() != null) {
        getResultLogger().setState("Off");
        getLogFileSelector().setEnabled(true);
      }
    }
  }

  /**
   * Handle property changed events from the currently installed Result Logger
   * @param pce java.beans.PropertyChangeEvent
   */
  public void propertyChange(PropertyChangeEvent pce) {
    // Events come only from the logger registered in setResultLogger, so getResultLogger() is not
    // null here. The destination name arrives without an extension.
    if (pce.getPropertyName().equals("loggerDestination")) {
      setDirectory(getResultLogger().getDirectory());
      setFilename(getResultLogger().getDestinationName());
    }
    else if (pce.getPropertyName().equals("loggerState")) {
      // The button's selection and its text both follow the logger's state, compared without
      // regard to case.
      getlogOnOffButton().setSelected(getResultLogger().getState().equalsIgnoreCase("On"));
      getlogOnOffButton().setText(getlogOnOffButton().isSelected()? "On" : "Off");
    }
    else if (pce.getPropertyName().equals("textChanged")) {
      String fileChoosen = getLogFileSelector().getFileChosen();
      String dirChoosen = getLogFileSelector().getDirChosen();

      if (getResultLogger() != null) {
        // A separator is appended so that the stored directory ends with one.
        getResultLogger().setDirectory(dirChoosen + File.separator);
        StringBuffer tmpFilename = new StringBuffer(fileChoosen);     // Need to strip off the extension
        int dotIndex = tmpFilename.toString().indexOf(".");
        if (dotIndex > 0)
          tmpFilename = tmpFilename.delete(dotIndex, tmpFilename.length());
        getResultLogger().setDestinationName(tmpFilename.toString());
      }
    }
  }

  public void saveCurrentButton_ActionEvents() {
    if (getResultLogger() != null) {
      getResultLogger().setDirectory(getDirectory());
      // The filename is passed with its extension. The cast requires the installed logger to be a
      // BaseResultLogger, or a ClassCastException is thrown.
      getResultLogger().setDestinationName(getFilename());

      ((BaseResultLogger) getResultLogger()).saveCurrent();
    }
  }

  /**
   * Set the name of the file to use for saving statistics
   * @param newFilename java.lang.String
   */
  protected void setFilename(String newFilename) {
    super.setFilename(newFilename);
  }

  /**
   * Set the ResultLogger to use for saving statistics
   * @param newResultLogger ResultLogger
   */
  public void setResultLogger(ResultLogger newResultLogger) {
    Component[] allComponents = getComponents();
    boolean valid = (newResultLogger != null);
    // The old logger is detached and turned off, so it neither keeps logging nor keeps driving
    // this panel.
    if (resultLogger != null) {
      resultLogger.removePropertyChangeListener(this);
      resultLogger.setState("Off");
    }
    resultLogger = newResultLogger;
    if (valid) {
      resultLogger.addPropertyChangeListener(this);
      setDirectory(resultLogger.getDirectory());
      // A logger destination of "trace" shows in the panel as "trace.csv".
      setFilename(resultLogger.getDestinationName() + ".csv");
      getLogFileSelector().setInitialDirPath(resultLogger.getDirectory());
      getLogFileSelector().setFileChosen(resultLogger.getDestinationName() + ".csv");

      // A selected button switches the new logger on; otherwise the button takes the logger's
      // current state.
      if (logOnOffButtonIsSelected()) {
        if (!resultLogger.getState().equalsIgnoreCase("On"))
          resultLogger.setState("On");
      }
      else
        logOnOffButtonSetSelected(resultLogger.getState().equalsIgnoreCase("On"));
    }
    else {
      setDirectory("");
      setFilename("");
      logOnOffButtonSetSelected(false);
    }
    // The Panel is made up of all components--enable or disable them to enable or disable the Panel.
    for (int i = 0; i < allComponents.length; i++) {
      // With a null logger, every child component is disabled, which disables the whole panel.
      allComponents[i].setEnabled(valid);
    }
    if (valid) {
      // Directory and filename are joined directly, so the logger's directory is expected to end
      // with a separator.
      logFileSelectorTextFieldSetText(resultLogger.getDirectory() + getFilename());
      getFileSelector().getJFileChooser().setCurrentDirectory(new File(resultLogger.getDirectory()));
      getFileSelector().getJFileChooser().setFileFilter(new ExampleFileFilter("csv"));
    }
    else {
      logFileSelectorTextFieldSetText("");
    }
  }
}
