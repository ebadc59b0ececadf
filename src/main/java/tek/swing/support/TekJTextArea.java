package tek.swing.support;

import javax.swing.JTextArea;
import javax.swing.text.Document;

/**
 * A class that extends JTextArea.
**/
public class TekJTextArea extends JTextArea {

  /**
   * Creates a <code>TekJTextArea</code> object that is empty.
  **/
  public TekJTextArea() {
    super();
  }

  /**
   * Creates a <code>TekJTextArea</code> object with the specified
   * number of rows and columns.
   *
   * @param rows the number of rows >= 0
   * @param columns the number of columns >= 0
  **/
  public TekJTextArea(int rows, int columns) {
    super(rows, columns);
  }

  /**
   * Creates a <code>TekJTextArea</code> object with initial text.
   *
   * @param text the initial text to be displayed, or null by default
  **/
  public TekJTextArea(String text) {
    super(text);
  }

  /**
   * Creates a <code>TekJTextArea</code> object with initial text,
   * and specified rows and columns.
   *
   * @param text the initial text to be displayed, or null
   * @param rows the number of rows >= 0
   * @param columns the number of columns >= 0
  **/
  public TekJTextArea(String text, int rows, int columns) {
    super(text, rows, columns);
  }

  /**
   * Creates a <code>TekJTextArea</code> object with the given document model.
   *
   * @param doc the model to use
  **/
  public TekJTextArea(Document doc) {
    super(doc);
  }

  /**
   * Creates a <code>TekJTextArea</code> object with the given document model,
   * initial text, and specified rows and columns.
   *
   * @param doc the model to use
   * @param text the initial text to be displayed, or null
   * @param rows the number of rows >= 0
   * @param columns the number of columns >= 0
  **/
  public TekJTextArea(Document doc, String text, int rows, int columns) {
    super(doc, text, rows, columns);
  }
}
