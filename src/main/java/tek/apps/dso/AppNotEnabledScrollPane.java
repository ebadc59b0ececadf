/*
 * Wraps the not-enabled notice in a scroll pane of 220 by 100, which is smaller than the notice's
 * fixed 240 by 120, so the view can scroll. Only the no-argument constructor calls initialize, and
 * initialize sets the size and installs the notice through the lazy getter as the viewport view.
 * The constructors that take arguments bypass this and add no notice. TDSApplication passes a new
 * instance as the message of its installation error dialog.
 */
package tek.apps.dso;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class AppNotEnabledScrollPane extends JScrollPane {
  /**
   * Built on the first call to getAppNotEnabledMessage1; later calls return the same instance.
   */
  private AppNotEnabledMessage ivjAppNotEnabledMessage1 = null;

  public AppNotEnabledScrollPane()
  {
    initialize();
  }

  /**
   * Like the other argument-taking constructors, this one skips initialize, so no notice is
   * installed and no size is set.
   */
  public AppNotEnabledScrollPane(int vsbPolicy, int hsbPolicy) {
    super(vsbPolicy, hsbPolicy);
  }

  public AppNotEnabledScrollPane(Component view) {
    super(view);
  }

  public AppNotEnabledScrollPane(Component view, int vsbPolicy, int hsbPolicy) {
    super(view, vsbPolicy, hsbPolicy);
  }

  private AppNotEnabledMessage getAppNotEnabledMessage1()
  {
    // Only the first call creates the message; after that the stored instance is returned
    // unchanged.
    if (ivjAppNotEnabledMessage1 == null)
    {
      try
      {
        ivjAppNotEnabledMessage1 = new AppNotEnabledMessage();
        ivjAppNotEnabledMessage1.setName("AppNotEnabledMessage1");
        ivjAppNotEnabledMessage1.setLocation(0, 0);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjAppNotEnabledMessage1;
  }

  private void handleException(Throwable exception)
  {
  }

  private void initialize()
  {
    try
    {
      setName("AppNotEnabledScrollPane");
      // At 220 by 100 the viewport is 20 pixels narrower and 20 pixels shorter than the 240 by 120
      // message, so scroll bars appear under the default as-needed policies.
      setPreferredSize(new Dimension(220, 100));
      setSize(220, 100);
      setMaximumSize(new Dimension(220, 100));
      // The notice enters the pane only here; the getter creates it if it does not exist yet.
      setViewportView(getAppNotEnabledMessage1());
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  public static void main(String[] args)
  {
    try
    {
      JFrame frame = new JFrame();
      AppNotEnabledScrollPane aAppNotEnabledScrollPane;
      aAppNotEnabledScrollPane = new AppNotEnabledScrollPane();
      frame.setContentPane(aAppNotEnabledScrollPane);
      frame.setSize(aAppNotEnabledScrollPane.getSize());
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e)
        {
          System.exit(0);
        }
      });
      frame.setVisible(true);
    }
    catch (Throwable exception)
    {
      System.err.println
       ("Exception occurred in main() of tek.util.swing.AppNotEnabledScrollPane");
      exception.printStackTrace(System.out);
    }
  }
}
