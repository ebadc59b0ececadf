/*
 * Builds a titled SNR parameter panel with three numeric knob inputs: pattern duration, duration
 * tolerance and bits per pattern. It keeps their text in step with the measurement algorithms.
 * Each input is created lazily by its getter, sized for VGA, and then remapped by mapToXGA on XGA
 * displays. getModelObject fetches the SNR algorithm from the disk drive registry once and
 * registers this panel as a property listener on it and on the NLTS algorithms; propertyChange
 * then writes each changed value into the matching input. Only the no-argument constructor runs
 * initialize, so the other constructors leave the children, layout and listener registration
 * undone.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.AutocorrelationSNR;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.Root_SNR_NLTS;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekLabelledPanel;
import tek.util.swing.DisplaySizeMapper;

public class SnrParameterControlPanel extends TekLabelledPanel
    implements PropertyChangeListener
{

  /**
   * Each input is null until its getter first builds it, and every use in this class goes through
   * the getters rather than the fields.
   */
  private TekLabelledNumericInput bitsPerPatternInput = null;
  private TekLabelledNumericInput durationToleranceInput = null;
  private TekLabelledNumericInput patternDurationInput = null;
  /**
   * The SNR algorithm fetched on the first getModelObject call; it is also the object the pattern
   * duration model is bound to.
   */
  private AutocorrelationSNR modelObject;

  /**
   * This is the only constructor that calls initialize, so only it adds the inputs and registers
   * the panel as a listener.
   */
  public SnrParameterControlPanel()
  {
    initialize();
  }

  public SnrParameterControlPanel( LayoutManager layout )
  {
    super( layout );
  }

  public SnrParameterControlPanel( LayoutManager layout,
                                   boolean isDoubleBuffered )
  {
    super( layout, isDoubleBuffered );
  }

  public SnrParameterControlPanel( boolean isDoubleBuffered )
  {
    super( isDoubleBuffered );
  }

  private TekLabelledNumericInput getBitsPerPatternInput()
  {
    // The field is assigned before mapToXGA runs, and that order matters because mapToXGA calls
    // this getter again; with the field still null it would recurse without end.
    if( bitsPerPatternInput == null )
    {
      try
      {
        bitsPerPatternInput = new TekLabelledNumericInput();
        bitsPerPatternInput.setName( "BitsPerPatternInput" );
        bitsPerPatternInput.setToolTipText( "Bits per Pattern" );

        bitsPerPatternInput.setMaximumSize( new Dimension( 120,47 ) );
        bitsPerPatternInput.setPreferredSize( new Dimension( 120,47 ) );
        bitsPerPatternInput.setTitle( "Bits/Pattern" );

        // On an XGA display, the mapper call below also builds the other two inputs if they don't
        // exist yet, because it asks for all three; each of those getters finds its own field
        // already set, so the nesting stops.
        if( ScopeInfo.getScopeInfo().isXVGADisplay( ))
        {
          mapToXGA(); // customized mapping layout sizes to X GA size,
          // and overrides the ones already set before this line
        }

        // Unlike the pattern duration model, this model is not handed the AutocorrelationSNR
        // object here.
        BitsPerPatternKnobControllerModel model = new BitsPerPatternKnobControllerModel();

        bitsPerPatternInput.setModel( model );
        bitsPerPatternInput.setDesiredMPKnob(1);
      }

      catch( Throwable exception )
      {
        handleException( exception );
      }
    }

    return bitsPerPatternInput;
  }

  private TekLabelledNumericInput getDurationToleranceInput()
  {
    if( durationToleranceInput == null )
    {
      try
      {
        durationToleranceInput = new TekLabelledNumericInput();
        durationToleranceInput.setName( "DurationToleranceInput" );
        durationToleranceInput.setToolTipText( "Duration Tolerance" );

        durationToleranceInput.setMaximumSize( new Dimension( 120,47 ) );
        durationToleranceInput.setPreferredSize( new Dimension( 120,47 ) );
        durationToleranceInput.setTitle( "Dur Toler" );

        if( ScopeInfo.getScopeInfo().isXVGADisplay( ))
        {
          mapToXGA(); // customized mapping layout sizes to X GA size,
          // and overrides the ones already set before this line
        }

        DurationToleranceKnobControllerModel model = new DurationToleranceKnobControllerModel();

        durationToleranceInput.setModel( model );
        durationToleranceInput.setDesiredMPKnob(1);
      }

      catch( Throwable exception )
      {
        handleException( exception );
      }
    }

    return durationToleranceInput;
  }

  /**
   * Resolves the algorithm only once: the registry's disk measurement supplies the one named SNR,
   * and a differently typed algorithm under that name fails the cast with ClassCastException. The
   * panel subscribes to SNR and four NLTS algorithms, and propertyChange filters their events by
   * source type.
   */
  public AutocorrelationSNR getModelObject()
  {
      if (modelObject == null) {
          DiskDriveMeasurement meas = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
        modelObject = (AutocorrelationSNR) meas.getAlgorithmNamed("SNR");
          modelObject.addPropertyChangeListener(this);
          meas.getAlgorithmNamed("NLTS Initial").addPropertyChangeListener(this);
          meas.getAlgorithmNamed("NLTS 1st Adjacent").addPropertyChangeListener(this);
          meas.getAlgorithmNamed("NLTS 2nd Adjacent").addPropertyChangeListener(this);
          meas.getAlgorithmNamed("Snapshot NLTS").addPropertyChangeListener(this);
          meas.getAlgorithmNamed("SNR").addPropertyChangeListener(this);
        
      }
      return modelObject;
  }

  private TekLabelledNumericInput getPatternDurationInput()
  {
    if( patternDurationInput == null )
    {
      try
      {
        patternDurationInput = new TekLabelledNumericInput();
        patternDurationInput.setName( "PatternDurationInput" );
        patternDurationInput.setToolTipText( "Pattern Duration" );

        patternDurationInput.setMaximumSize( new Dimension( 120,47 ) );
        patternDurationInput.setPreferredSize( new Dimension( 120,47 ) );
        patternDurationInput.setTitle( "Pattern Dur" );

        if( ScopeInfo.getScopeInfo().isXVGADisplay( ))
        {
          mapToXGA(); // customized mapping layout sizes to X GA size,
          // and overrides the ones already set before this line
        }

        PatternDurationKnobControllerModel model = new PatternDurationKnobControllerModel();

        // This calls getModelObject, so building this input also performs the listener
        // registration.
        model.setModelObject( getModelObject()  );

        patternDurationInput.setModel( model );
        patternDurationInput.setDesiredMPKnob(1);
      }

      catch( Throwable exception )
      {
        handleException( exception );
      }
    }

    return patternDurationInput;
  }

  /**
   * Discards the throwable, so a failure inside a getter leaves its field at whatever was assigned
   * before the throw; a null field is rebuilt on the next call, and a set one is returned half
   * configured.
   */
  private void handleException( Throwable exception )
  {
  }

  private void initialize()
  {
    try
    {
      this.setName( "SnrParameterControlPanel" );
      this.setLayout( new GridBagLayout() );
      this.setMaximumSize( new Dimension( 640,480 ) );
      this.setPreferredSize( new Dimension( 160,190 ) );
      this.setSize(160,190);
      this.setMinimumSize( new Dimension( 160,190 ) );
      this.setTitle( "SNR Parameters" );

      // Calling mapToXGA here builds all three inputs before they are added below and replaces the
      // sizes just set.
      if( ScopeInfo.getScopeInfo().isXVGADisplay( ))
      {
        mapToXGA(); // customized mapping layout sizes to X GA size,
      }

      // The three inputs stack in column 0, rows 0 to 2, with equal weights, so extra space is
      // split evenly among them.
      GridBagConstraints constraintsPatternDurationInput = new GridBagConstraints();
      constraintsPatternDurationInput.gridx = 0;
      constraintsPatternDurationInput.gridy = 0;
      constraintsPatternDurationInput.fill = 10;
      constraintsPatternDurationInput.weightx = 1.0D;
      constraintsPatternDurationInput.weighty = 1.0D;
      this.add( getPatternDurationInput(), constraintsPatternDurationInput );

      GridBagConstraints constraintsDurationToleranceInput = new GridBagConstraints();
      constraintsDurationToleranceInput.gridx = 0;
      constraintsDurationToleranceInput.gridy = 1;
      constraintsDurationToleranceInput.fill = 10;
      constraintsDurationToleranceInput.weightx = 1.0D;
      constraintsDurationToleranceInput.weighty = 1.0D;
      this.add( getDurationToleranceInput(), constraintsDurationToleranceInput );

      GridBagConstraints constraintsBitsPerPatternInput = new GridBagConstraints();
      constraintsBitsPerPatternInput.gridx = 0;
      constraintsBitsPerPatternInput.gridy = 2;
      constraintsBitsPerPatternInput.fill = 10;
      constraintsBitsPerPatternInput.weightx = 1.0D;
      constraintsBitsPerPatternInput.weighty = 1.0D;
      this.add( getBitsPerPatternInput(), constraintsBitsPerPatternInput );
    }

    catch( Throwable exception )
    {
      handleException( exception );
    }

      // This call sits outside the try, so listener registration still happens if the layout
      // failed part way; any exception thrown here escapes the constructor.
      getModelObject();
  }

  /**
   * Standalone preview that shows a default panel in a frame and exits the JVM when the window
   * closes.
   */
  public static void main( String[] args )
  {
    try
    {
      JFrame frame = new JFrame();
      SnrParameterControlPanel aSnrParameterControlPanel = new SnrParameterControlPanel();

      frame.setContentPane( aSnrParameterControlPanel );
      // Takes the size set in initialize, 160 by 190, or the mapped size on XGA displays.
      frame.setSize( aSnrParameterControlPanel.getSize() );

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
                          " tek.swing.support.TekLabelledPanel" );
      exception.printStackTrace( System.out );
    }
  }

    public void propertyChange(PropertyChangeEvent evt) {
        // Events from other source types are ignored, and unknown property names fall through with
        // no effect.
        if (evt.getSource() instanceof Root_SNR_NLTS) {
            // bitsPerPattern and durationTolerance must carry Integer values and patternDuration a
            // Double; any other type throws ClassCastException, and a null new value throws
            // NullPointerException.
            if (evt.getPropertyName().equals("bitsPerPattern")) {
                getBitsPerPatternInput().textFieldSetText(((Integer)evt.getNewValue()).toString());
            } else if (evt.getPropertyName().equals("durationTolerance")) {
                getDurationToleranceInput().textFieldSetText(((Integer)evt.getNewValue()).toString());
            } else if (evt.getPropertyName().equals("patternDuration")) {
                getPatternDurationInput().textFieldSetText(((Double)evt.getNewValue()).toString());
            }
        }
    }

    /**
     * Applies the flag to this panel and its direct children only; components nested inside each
     * input depend on that input's own setEnabled.
     */
    public void setEnabled (boolean b) {
        super.setEnabled(b);
        Component[] comps = getComponents();
        for (int i = 0; i < comps.length; i ++) {
            comps[i].setEnabled(b);
        }
    }

  /**
   * Ignores its argument; the model object is set only by the registry lookup in getModelObject.
   */
  public void setModelObject( AutocorrelationSNR newModelObject )
  {
  }

  /**
   * Replaces the VGA sizes with XGA ones for the panel and each input, and calling the getters
   * here creates any input not yet built. The preferred and maximum figures repeat the VGA sizes
   * used elsewhere. The minimums are separate figures: 150 by 190 for the panel and 132 by 47 for
   * each input.
   */
  private void mapToXGA()
  {
    // remapping sizes from VGA to XGA
    DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();

    // mapping panel's own dimensions
    mapper.mapSizeVGAToXGA( this,160,190 );
    mapper.mapPreferredSizeVGAToModifiedXGA( this,160,190 );
    mapper.mapMaximumSizeVGAToModifiedXGA( this,640,480 );
    mapper.mapMinimumSizeVGAToModifiedXGA( this,150,190 );

    mapper.mapPreferredSizeVGAToModifiedXGA( getBitsPerPatternInput(),120,47 );
    mapper.mapMaximumSizeVGAToModifiedXGA( getBitsPerPatternInput(),120,47 );
    mapper.mapMinimumSizeVGAToModifiedXGA( getBitsPerPatternInput(),132,47 );

    mapper.mapPreferredSizeVGAToModifiedXGA( getDurationToleranceInput(),120,47 );
    mapper.mapMaximumSizeVGAToModifiedXGA( getDurationToleranceInput(),120,47 );
    mapper.mapMinimumSizeVGAToModifiedXGA( getDurationToleranceInput(),132,47 );

    mapper.mapPreferredSizeVGAToModifiedXGA( getPatternDurationInput(),120,47 );
    mapper.mapMaximumSizeVGAToModifiedXGA( getPatternDurationInput(),120,47 );
    mapper.mapMinimumSizeVGAToModifiedXGA( getPatternDurationInput(),132,47 );

  }

}
