/*
 * Builds a vertical panel with a threshold numeric input, a separator and a Reset push button.
 * Each is created lazily by its getter and stacked by a BoxLayout in the order it is added. Only
 * the no-argument constructor runs initialize; the others leave the panel empty. No listener or
 * model is attached to the input or the button in this class.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

import tek.swing.support.ButtonSeparator;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekPushButton;

public class ThresholdSetupPanel extends JPanel
{
  private ButtonSeparator buttonSeparator1 = null;
  private TekPushButton resetPushButton = null;
  private TekLabelledNumericInput thresholdKnobController = null;
  private BoxLayout thresholdSetupPanelBoxLayout = null;

  public ThresholdSetupPanel()
  {
    initialize();
  }

  public ThresholdSetupPanel( LayoutManager layout )
  {
    super( layout );
  }

  public ThresholdSetupPanel( LayoutManager layout,boolean isDoubleBuffered )
  {
    super( layout,isDoubleBuffered );
  }

  public ThresholdSetupPanel( boolean isDoubleBuffered )
  {
    super( isDoubleBuffered );
  }

  /**
   * All three getters follow one pattern: they build and name the component on the first call,
   * then return the same instance. If construction throws, the error is swallowed and the field
   * may remain null.
   */
  private ButtonSeparator getButtonSeparator1()
  {
    if(buttonSeparator1 == null )
    {
      try
      {
        buttonSeparator1 = new ButtonSeparator();
        buttonSeparator1.setName( "ButtonSeparator1" );
      }

      catch( Throwable exception )
      {
        handleException( exception );
      }
    }

    return buttonSeparator1;
  }

  private TekPushButton getResetPushButton()
  {
    if(resetPushButton == null )
    {
      try
      {
        resetPushButton = new TekPushButton();
        resetPushButton.setName( "ResetPushButton" );
        resetPushButton.setText( "Reset" );
      }

      catch( Throwable exception )
      {
        handleException( exception );
      }
    }

    return resetPushButton;
  }

  private TekLabelledNumericInput getThresholdKnobController()
  {
    if(thresholdKnobController == null )
    {
      try
      {
        thresholdKnobController = new TekLabelledNumericInput();
        thresholdKnobController.setName( "ThresholdKnobController" );
        thresholdKnobController.setTitle( "Threshold" );
      }

      catch( Throwable exception )
      {
        handleException( exception );
      }
    }

    return thresholdKnobController;
  }

  /**
   * Returns a new BoxLayout on each call, tied to this panel as its target.
   */
  private BoxLayout getThresholdSetupPanelBoxLayout()
  {
    BoxLayout boxLayout = null;

    try
    {
      boxLayout = new BoxLayout( this,BoxLayout.Y_AXIS );
    }

    catch( Throwable exception )
    {
      handleException( exception );
    }

    return boxLayout;
  }

  /**
   * Ignores the throwable, so initialize and the getters carry on past failures without notice.
   */
  private void handleException( Throwable exception )
  {
  }

  private void initialize()
  {
    try
    {
      this.setName( "ThresholdSetupPanel" );
      this.setLayout( getThresholdSetupPanelBoxLayout() );
      // main uses this 395 by 308 size for its preview frame.
      this.setSize( 395,308 );
      // Added top to bottom as input, separator, then button; the name argument has no effect on
      // placement under BoxLayout.
      add( getThresholdKnobController(),getThresholdKnobController().getName() );
      add( getButtonSeparator1(),getButtonSeparator1().getName() );
      add( getResetPushButton(),getResetPushButton().getName() );
    }

    catch( Throwable exception )
    {
      handleException( exception );
    }
  }

  /**
   * Preview entry point that shows a default panel and exits the JVM when its window closes.
   */
  public static void main( String[] args )
  {
    try
    {
      JFrame frame = new JFrame();
      ThresholdSetupPanel aThresholdSetupPanel = new ThresholdSetupPanel();
      frame.setContentPane( aThresholdSetupPanel );
      frame.setSize( aThresholdSetupPanel.getSize() );
      frame.addWindowListener( new WindowAdapter()
      {
        public void windowClosing( WindowEvent e )
        {
          System.exit( 0 );
        }
      });

      frame.setVisible( true );
    }

    catch( Throwable exception )
    {
      System.err.println( "Exception occurred in main() of" +
                          " javax.swing.JPanel" );
      exception.printStackTrace( System.out );
    }
  }
}
