package tek.swing.support;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JWindow;

/**
 * A class that extends JWindow.
**/
public class TekJWindow extends JWindow implements FocusListener {
  private static TekJWindow tekJWindow = null;


  /**
   * Creates a <code>TekJWindow</code> object with no parent.
  **/
  public TekJWindow() {
    super(new JFrame());
    initialize();
  }

  /**
   * Creates a <code>TekJWindow</code> object with the specified parent.
   *
   * @param owner the parent <code>Frame</code>
  **/
  public TekJWindow(Frame owner) {
    super(owner);
    initialize();
  }

  /**
   * Creates a <code>TekJWindow</code> object with the specified parent.
   *
   * @param owner the parent <code>Window</code>
  **/
  public TekJWindow(Window owner) {
    super(owner);
    initialize();
  }

  protected void finalize() throws Throwable {
    super.finalize();
  }

  public void focusGained(FocusEvent e) {
    this.dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_ACTIVATED));
  }

  public void focusLost(FocusEvent e) {
  }

  public static TekJWindow getTekJWindow() {
    return tekJWindow;
  }

  private void initialize() {
    this.addFocusListener(this);

	this.dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_ACTIVATED));

    tekJWindow = this;
  }

}
