/*
 * Lays out three titled numeric inputs, pattern duration, duration tolerance and bits per pattern,
 * from top to bottom in a vertical BoxLayout. Each input is built lazily by its getter with only a
 * name and a title; no model or value is attached in this class. Only the no-argument constructor
 * runs initialize, so the others leave the panel empty with whatever layout they were given.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

import tek.swing.support.TekLabelledNumericInput;

public class SnrSetupPanel extends JPanel
{
  private TekLabelledNumericInput bitsPerPatternKnobController = null;
  private TekLabelledNumericInput durationToleranceKnobController = null;
  private TekLabelledNumericInput patternDurationKnobController = null;
  private BoxLayout snrSetupPanelBoxLayout = null;

  public SnrSetupPanel()
  {
    initialize();
  }

  public SnrSetupPanel( LayoutManager layout )
  {
    super( layout );
  }

  public SnrSetupPanel( LayoutManager layout,boolean isDoubleBuffered )
  {
    super( layout,isDoubleBuffered );
  }

  public SnrSetupPanel( boolean isDoubleBuffered )
  {
    super( isDoubleBuffered );
  }

  /**
   * Builds the input on the first call and returns the same instance afterwards; if construction
   * throws, the field may stay null.
   */
  private TekLabelledNumericInput getBitsPerPatternKnobController()
  {
    if(bitsPerPatternKnobController == null )
    {
      try
      {
        bitsPerPatternKnobController = new TekLabelledNumericInput();
        bitsPerPatternKnobController.setName( "BitsPerPatternKnobController" );
        bitsPerPatternKnobController.setTitle( "Bits per Pattern" );
      }

      catch( Throwable exception )
      {
        handleException( exception );
      }
    }

    return bitsPerPatternKnobController;
  }

  private TekLabelledNumericInput getDurationToleranceKnobController()
  {
    if(durationToleranceKnobController == null )
    {
      try
      {
        durationToleranceKnobController = new TekLabelledNumericInput();
        durationToleranceKnobController.setName( "DurationToleranceKnobController" );
        durationToleranceKnobController.setTitle( "Duration Tolerance" );
      }

      catch( Throwable exception )
      {
        handleException( exception );
      }
    }

    return durationToleranceKnobController;
  }

  private TekLabelledNumericInput getPatternDurationKnobController()
  {
    if(patternDurationKnobController == null )
    {
      try
      {
        patternDurationKnobController = new TekLabelledNumericInput();
        patternDurationKnobController.setName( "PatternDurationKnobController" );
        patternDurationKnobController.setTitle( "Pattern Duration" );
      }

      catch( Throwable exception )
      {
        handleException( exception );
      }
    }

    return patternDurationKnobController;
  }

  /**
   * Creates a fresh vertical BoxLayout bound to this panel on every call; a BoxLayout works only
   * for the container passed to it, so it can't be given to another panel.
   */
  private BoxLayout getSnrSetupPanelBoxLayout()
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
   * Swallows the throwable, so callers carry on with whatever state existed when it was thrown.
   */
  private void handleException( Throwable exception )
  {
  }

  private void initialize()
  {
    try
    {
      this.setName( "SnrSetupPanel" );
      // The layout is set before the adds, so the BoxLayout places the children.
      this.setLayout( getSnrSetupPanelBoxLayout() );
      // main sizes its preview frame from this 395 by 299.
      this.setSize( 395,299 );
      // BoxLayout ignores the name passed as the constraint, so the order of these adds alone sets
      // the top-to-bottom order. Each getter is called twice but returns the same instance.
      add( getPatternDurationKnobController(),getPatternDurationKnobController().getName() );
      add( getDurationToleranceKnobController(),getDurationToleranceKnobController().getName() );
      add( getBitsPerPatternKnobController(),getBitsPerPatternKnobController().getName() );
    }

    catch( Throwable exception )
    {
      handleException( exception );
    }
  }

  /**
   * Preview entry point that shows a default panel in a frame and exits the JVM when the window
   * closes.
   */
  public static void main( String[] args )
  {
    try
    {
      JFrame frame = new JFrame();
      SnrSetupPanel aSnrSetupPanel = new SnrSetupPanel();
      frame.setContentPane( aSnrSetupPanel );
      frame.setSize( aSnrSetupPanel.getSize() );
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
