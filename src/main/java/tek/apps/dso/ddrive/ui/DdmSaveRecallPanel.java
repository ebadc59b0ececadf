/*
 * A Swing panel that saves, recalls and restores default disk-drive settings through a file
 * chooser, delegating the file work to a dispatcher from the model registry. getSaveRecaller
 * lazily caches the dispatcher, builds the default path under the tekApplicationFileRoot
 * property's setups folder, creates that folder and writes the path into the inherited file-name
 * field. Save and recall seed the chooser from that field, then pass the chosen directory and name
 * to the dispatcher. Only the no-argument constructor runs initialize; the other constructors
 * leave the dispatcher unset until save_ActionEvents first fetches it.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.ddrive.DiskDriveSaveRecallDispatcher;
import tek.swing.support.ExampleFileFilter;
import tek.swing.support.SaveRecallPanelBase;
import tek.swing.support.ScopeInfo;

public class DdmSaveRecallPanel extends SaveRecallPanelBase {
  /**
   * Built once by getFileChooser and reused, so the chooser keeps its state between save and
   * recall dialogs.
   */
  private JFileChooser ivjFileChooser = null;
  /**
   * Cached by getSaveRecaller; default and recall look the dispatcher up from the registry instead
   * of using this field.
   */
  private DiskDriveSaveRecallDispatcher saveRecaller;

  /** The directory in which this Panel must save and recall its files */
  public static final String SETUPS_DIR_NAME = "setups";
  /** The system's file separator */
  public static String FILE_SEPARATOR = File.separator;

public DdmSaveRecallPanel() {
  super();
  // initialize ends by calling getSaveRecaller, so building the panel this way also creates the
  // setups folder and fills the file-name field.
  initialize();
}

/**
 * @param layout java.awt.LayoutManager
 */
public DdmSaveRecallPanel(LayoutManager layout) {
  super(layout);
}

/**
 * @param layout            java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public DdmSaveRecallPanel(LayoutManager layout, boolean isDoubleBuffered) {
  super(layout, isDoubleBuffered);
}

/**
 * @param isDoubleBuffered boolean
 */
public DdmSaveRecallPanel(boolean isDoubleBuffered) {
  super(isDoubleBuffered);
}

/**
 * Recall the default settings.
 */
public void default_ActionEvents() {
  // The local variable shadows the cached field, so this works even when getSaveRecaller has never
  // run.
  DiskDriveSaveRecallDispatcher saveRecaller = DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher();
  saveRecaller.recallDefaultState();
}

/**
 * Return the fileChooser property value.
 * @return javax.swing.JFileChooser
 */
private JFileChooser getFileChooser() {
  if (ivjFileChooser == null) {
    try {
      ivjFileChooser = new javax.swing.JFileChooser();
      ivjFileChooser.setName("FileChooser");
      ivjFileChooser.setBounds(155, 152, 500, 300);

      if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
        // On an XVGA display these bounds replace the ones set just above.
        ivjFileChooser.setBounds(428, 206, 325, 32);
      }

      ivjFileChooser.setFileFilter(new ExampleFileFilter("ini"));
    } catch (Throwable ivjExc) {
      // If the constructor itself throws, the field stays null and the next call tries again; a
      // later failure leaves a partly configured chooser cached.
      handleException(ivjExc);
    }
  }
  return ivjFileChooser;
}

/**
 * Get the SaveRecaller object used by this Panel.
 * @return tek.apps.dso.ddrive.DiskDriveSaveRecallDispatcher
 */
private DiskDriveSaveRecallDispatcher getSaveRecaller() {
  if (saveRecaller == null) {
    // The field must be assigned before the getSaveRecaller call below, which then returns at once
    // instead of recursing without end.
    saveRecaller = DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher();
    StringBuffer sb = new StringBuffer();
    // With a root of "/app" and a save name of "ddm" this builds "/app/setups/ddm.ini" on Unix; an
    // unset property appends the text "null" and yields a relative path.
    sb.append(System.getProperty("tekApplicationFileRoot")).append(FILE_SEPARATOR)
      .append(SETUPS_DIR_NAME).append(FILE_SEPARATOR)
      .append(getSaveRecaller().getSaveName()).append(".ini");
    File file = new File(sb.toString());
    File dir = file.getParentFile();
    // The dispatcher's directory is the ini file's parent, which is the setups folder.
    saveRecaller.setDirectory(dir.getAbsolutePath());
    if (!dir.exists()) {
      try {
        dir.mkdirs();
      }
      catch (Throwable ex) {
        ex.printStackTrace();
      }
    }
    // Shows the default full path, so the first dialog opens on it.
    fileNameFieldSetText(sb.toString());
  }
  return saveRecaller;
}

/**
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
  System.out.println("--------- UNCAUGHT EXCEPTION ---------");
  exception.printStackTrace(System.out);
}

/**
 * Initialize the class.
 */
private void initialize() {
  try {
    setName("DdmSaveRecallPanel");
    setSize(1, 1);

    if (ScopeInfo.getScopeInfo().isXVGADisplay())
      setSize(1, 1);

  } catch (Throwable ivjExc) {
    handleException(ivjExc);
  }
  // This runs after the try block, so it still happens when the naming and sizing steps fail.
  getSaveRecaller();
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
  // A standalone harness: the frame takes the panel's 1 by 1 size and closing the window ends the
  // process.
  try {
    JFrame frame = new JFrame();
    DdmSaveRecallPanel aDdmSaveRecallPanel;
    aDdmSaveRecallPanel = new DdmSaveRecallPanel();
    frame.setContentPane(aDdmSaveRecallPanel);
    frame.setSize(aDdmSaveRecallPanel.getSize());
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      };
    });
    frame.setVisible(true);
  } catch (Throwable exception) {
    System.err.println("Exception occurred in main() of tek.apps.dso.ddrive.ui.DdmSaveRecallPanel");
    exception.printStackTrace(System.out);
  }
}

/**
 * Recall saved settings.
 */
public void recall_ActionEvents() {

  DiskDriveSaveRecallDispatcher saveRecaller = DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher();

  File currentFile = new File(fileNameFieldGetText());
  JFileChooser fileChooser = getFileChooser();

  // An existing folder opens with nothing selected and an existing file opens in its folder with
  // the file selected; any other text falls back to the dispatcher's directory and default name
  // and overwrites the field.
  if (currentFile.exists()) {

    if (currentFile.isDirectory()) {
      fileChooser.setCurrentDirectory(currentFile);
      fileChooser.setSelectedFile(null);
    }
    else {
      fileChooser.setCurrentDirectory(currentFile.getParentFile());
      fileChooser.setSelectedFile(currentFile);
    }

  }
  else {
    //Default path when using the saveRecaller
    fileChooser.setCurrentDirectory(new File(saveRecaller.getDirectory()));
    fileChooser.setSelectedFile(new File(saveRecaller.getSaveName() + ".ini"));
    fileNameFieldSetText(saveRecaller.getDirectory()
                               + File.separator
                               + saveRecaller.getSaveName()
                               + ".ini"
    );

  }

  // Rescans so that files written since the chooser was last shown are listed.
  fileChooser.rescanCurrentDirectory();
  int option = getFileChooser().showDialog(this, "Recall");

  if (option == JFileChooser.APPROVE_OPTION) {
    // The folder is checked separately from the file, because a typed path can name a folder that
    // does not exist.
    File selectedDir = fileChooser.getCurrentDirectory();
    if (!selectedDir.exists()) {
      System.out.println("this path doesn't exist: " + selectedDir.getAbsolutePath());
      // error dialog box
      JOptionPane.showMessageDialog(
          this, "Path doesn't exist: " + selectedDir.getAbsolutePath(),
          "Warning",
          JOptionPane.WARNING_MESSAGE);
      return;
    }

    File selectedFile = fileChooser.getSelectedFile();

    if (selectedFile.exists() == true) {
      fileNameFieldSetText(selectedFile.getAbsolutePath());
      saveRecaller.setDirectory(selectedFile.getParent());
      String filename = selectedFile.getName();
      // The recall name keeps its extension, for example "ddm.ini", whereas save strips it.
      saveRecaller.setRecallName(filename);
      saveRecaller.recallState();
    }
    else
      JOptionPane.showMessageDialog(this, "File " + selectedFile.getName() + " does not exist.");
  }
}

/**
 * Save setup settings
 */
public void save_ActionEvents() {

  // Unlike recall, this goes through the cache, so the setups folder is created on first use.
  DiskDriveSaveRecallDispatcher saveRecaller = getSaveRecaller();

  File currentFile = new File(fileNameFieldGetText());
  JFileChooser fileChooser = getFileChooser();

  // Only emptiness is tested here, not existence: a typed "/x/new.ini" that does not exist is not
  // a directory, so the chooser opens in "/x" with "new.ini" selected.
  if (fileNameFieldGetText() != null && !fileNameFieldGetText().equals("")) {

    if (currentFile.isDirectory()) {
      fileChooser.setCurrentDirectory(currentFile);
      fileChooser.setSelectedFile(null);
    }
    else {
      fileChooser.setCurrentDirectory(currentFile.getParentFile());
      fileChooser.setSelectedFile(currentFile);
    }

  }
  else {
    fileChooser.setCurrentDirectory(new File(saveRecaller.getDirectory()));
    fileChooser.setSelectedFile(new File(saveRecaller.getSaveName() + ".ini"));
    fileNameFieldSetText(saveRecaller.getDirectory()
                               + File.separator
                               + saveRecaller.getSaveName()
                               + ".ini"
    );

  }

  fileChooser.rescanCurrentDirectory();
  // Any value other than APPROVE_OPTION, kept if the dialog fails
  int option = 128;
  try {
    option = fileChooser.showSaveDialog(this);
  }
  catch (Exception e) {
    System.out.println(e.getMessage());
  }

  if (option == JFileChooser.APPROVE_OPTION) {
    File selectedDir = fileChooser.getCurrentDirectory();
    if (!selectedDir.exists()) {
      System.out.println("this path doesn't exist: " + selectedDir.getAbsolutePath());
      // error dialog box
      JOptionPane.showMessageDialog(
          this, "Path doesn't exist: " + selectedDir.getAbsolutePath(),
          "Warning",
          JOptionPane.WARNING_MESSAGE);
      return;
    }

    File selectedFile = fileChooser.getSelectedFile();

    if (selectedFile.exists() == true) {
      // The dialog offers yes, no and cancel; anything but yes leaves the field and the dispatcher
      // unchanged.
      int response = JOptionPane.showConfirmDialog(this,
          "Overwrite existing " + selectedFile.getName() + " file?"
      );
      if (response == JOptionPane.YES_OPTION) {
        fileNameFieldSetText(selectedFile.getAbsolutePath());
        saveRecaller.setDirectory(selectedFile.getParent());
        String filename = selectedFile.getName();
        // Only the last extension is cut: "run1.ini" gives "run1", "a.b.ini" gives "a.b", and
        // "plain" stays as it is.
        int index = filename.lastIndexOf(".");
        if (index > -1)
          filename = filename.substring(0, index);
        saveRecaller.setSaveName(filename);
        saveRecaller.saveState();
      }
    }
    else {
      fileNameFieldSetText(selectedFile.getAbsolutePath());
      saveRecaller.setDirectory(selectedFile.getParent());
      String filename = selectedFile.getName();
      int index = filename.lastIndexOf(".");
      if (index > -1)
        filename = filename.substring(0, index);
      saveRecaller.setSaveName(filename);
      saveRecaller.saveState();
    }
  }
}

/**
 * Set the saveRecaller object used by this panel.
 * @param newSaveRecaller tek.apps.dso.ddrive.DiskDriveSaveRecallDispatcher
 */
private void setSaveRecaller(DiskDriveSaveRecallDispatcher newSaveRecaller) {
  // getSaveRecaller only builds the path when the field is null, so a dispatcher set here skips
  // folder creation and the field update.
  saveRecaller = newSaveRecaller;
}
}
