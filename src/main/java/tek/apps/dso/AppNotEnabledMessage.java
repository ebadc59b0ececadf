/*
 * Shows a fixed notice that the application is not enabled and how to get a key. The no-argument
 * constructor sets the text, a plain 12-point sans-serif font and a 240 by 120 size. The
 * StyledDocument constructor skips all of that setup. The main method shows the pane alone in a
 * frame for viewing.
 */
package tek.apps.dso;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

public class AppNotEnabledMessage extends JTextPane 
{
  public AppNotEnabledMessage()
  {
    initialize();
  }

  /**
   * Skips initialize, so no notice text, font or size is set; the pane shows whatever the given
   * document holds.
   */
  public AppNotEnabledMessage(StyledDocument doc)
  {
    super(doc);
  }

  private void handleException(Throwable exception)
  {
  }

  private void initialize()
  {
    try
    {
      setName("AppNotEnabledMessage");
      setText("This application has not been enabled for use. To enable the application,"+
              "   you must enter a key using the Option Installation function in the Utility menu. "+
              " \n\nTo purchase a key, contact your Example Instruments representative.  For information on "+
              "the ways you can contact Example Instruments, select Technical Support in the Help menu.");
      // Minimum, preferred, maximum and current size are all 240 by 120, so a layout manager has
      // no room to stretch or shrink the pane.
      setMaximumSize(new Dimension(240, 120));
      setPreferredSize(new Dimension(240, 120));
      // Style 0 is Font.PLAIN.
      setFont(new Font("sansserif", 0, 12));
      setSize(240, 120);
      setMinimumSize(new Dimension(240, 120));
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
      AppNotEnabledMessage aAppNotEnabledMessage;
      aAppNotEnabledMessage = new AppNotEnabledMessage();
      frame.setContentPane(aAppNotEnabledMessage);
      // The frame takes the 240 by 120 size that initialize gave the pane, because that size is
      // set before the pane is added.
      frame.setSize(aAppNotEnabledMessage.getSize());
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e)
        {
          // Closing the window ends the whole JVM, not just this frame.
          System.exit(0);
        }
      });
      frame.setVisible(true);
    }
    catch (Throwable exception)
    {
      System.err.println
       ("Exception occurred in main() of tek.util.swing.AppNotEnabledMessage");
      exception.printStackTrace(System.out);
    }
  }
}
