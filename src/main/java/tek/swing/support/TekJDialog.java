package tek.swing.support;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JDialog;

/**
 * A class that extends JDialog.
**/
public class TekJDialog extends JDialog {

  /**
   * Creates a <code>TekJDialog</code> object with no parent.
  **/
  public TekJDialog() {
    super();
  }

  /**
   * Creates a <code>TekJDialog</code> object with the specified parent.
   *
   * @param owner the parent <code>Dialog</code>
  **/
  public TekJDialog(Dialog owner) {
    super(owner);
  }

  /**
   * Creates a <code>TekJDialog</code> object with the specified parent
   * and title.
   *
   * @param owner the parent <code>Dialog</code>
   * @param title the dialog title
  **/
  public TekJDialog(Dialog owner, String title) {
    super(owner, title);
  }

  /**
   * Creates a <code>TekJDialog</code> object with the specified parent,
   * title, and modality.
   *
   * @param owner the parent <code>Dialog</code>
   * @param title the dialog title
   * @param modal true for a modal dialog, false for one that allows others windows
   *    to be active at the same time
  **/
  public TekJDialog(Dialog owner, String title, boolean modal) {
    super(owner, title, modal);
  }

  /**
   * Creates a <code>TekJDialog</code> object with the specified parent
   * and modality.
   *
   * @param owner the parent <code>Dialog</code>
   * @param modal true for a modal dialog, false for one that allows others windows
   *    to be active at the same time
  **/
  public TekJDialog(Dialog owner, boolean modal) {
    super(owner, modal);
  }

  /**
   * Creates a <code>TekJDialog</code> object with the specified parent.
   *
   * @param owner the parent <code>Frame</code>
  **/
  public TekJDialog(Frame owner) {
    super(owner);
  }

  /**
   * Creates a <code>TekJDialog</code> dialog with the specified parent
   * and title.
   *
   * @param owner the parent <code>Frame</code>
   * @param title the dialog title
  **/
  public TekJDialog(Frame owner, String title) {
    super(owner, title);
  }

  /**
   * Creates a <code>TekJDialog</code> dialog with the specified parent,
   * title, and modality.
   *
   * @param owner the parent <code>Frame</code>
   * @param title the dialog title
   * @param modal true for a modal dialog, false for one that allows others windows
   *    to be active at the same time
  **/
  public TekJDialog(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
  }

  /**
   * Creates a <code>TekJDialog</code> object with the specified parent and modality.
   *
   * @param owner the parent <code>Frame</code>
   * @param modal true for a modal dialog, false for one that allows others windows
   *    to be active at the same time
  **/
  public TekJDialog(Frame owner, boolean modal) {
    super(owner, modal);
  }
}
