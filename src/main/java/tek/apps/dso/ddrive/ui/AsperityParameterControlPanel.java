package tek.apps.dso.ddrive.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import tek.dso.meas.ddrive.Asperity;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekLabelledPanel;
import tek.util.swing.DisplaySizeMapper;

//****************************************************************
//** Class: AsperityParameterControlPanel
//**
//** Purpose:  The Asperity parameter panel encapsulates GUI components
//**           necessary for providing a configuration interface
//**           for the Asperity Algorithm.
//**

public class AsperityParameterControlPanel extends TekLabelledPanel
{
  
    private TekLabelledNumericInput ivjThresholdInput = null;
    
    private Asperity ivjModelObject = null;


    /**
      * AsperityParameterControlPanel constructor comment.
      */
    public AsperityParameterControlPanel()
    {
        super();
        initialize();
    }


    /**
      * Constructs the panel with the given layout, without initializing it.
      * @param layout java.awt.LayoutManager
      */
    public AsperityParameterControlPanel(LayoutManager layout)
    {
        super(layout);
    }


    /**
      * Constructs the panel with the given layout and buffering, without initializing it.
      * @param layout java.awt.LayoutManager
      * @param isDoubleBuffered boolean
      */
    public AsperityParameterControlPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered)
    {
        super(layout, isDoubleBuffered);
    }


    /**
     * Constructs the panel with the given buffering, without initializing it.
     * @param isDoubleBuffered boolean 
     */
    public AsperityParameterControlPanel(boolean isDoubleBuffered)
    {
        super(isDoubleBuffered);
    }


    /**
      * Return the ModelObject property value.
      * @return tek.dso.meas.ddrive.Asperity
      */
  private Asperity getModelObject()
  {
    return ivjModelObject;
  }


  /**
   * Return the threshold input, creating it on first use.
   */
  private TekLabelledNumericInput getThresholdInput()
  {
    if (ivjThresholdInput == null)
    {
      try
      {
        ivjThresholdInput = new TekLabelledNumericInput();
        ivjThresholdInput.setName("ThresholdInput");
        ivjThresholdInput.setToolTipText("Threshold");
        ivjThresholdInput.setMaximumSize(new java.awt.Dimension(120, 47));
        ivjThresholdInput.setPreferredSize(new java.awt.Dimension(120, 47));
        ivjThresholdInput.setTitle("Threshold");
        if (ScopeInfo.getScopeInfo ().isXVGADisplay ())
        {
            mapToXGA();
        }
        
        AsperityThresholdKnobControllerModel model = new AsperityThresholdKnobControllerModel();
        ivjThresholdInput.setModel(model);
        ivjThresholdInput.setDesiredMPKnob(1);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjThresholdInput;
  }


   /**
     * Called when an uncaught exception occurs; the exception is ignored.
     * @param exception - the uncaught exception.
     */
    private void handleException(Throwable exception)
    {
    }


    /**
      * Set up the panel and add the threshold input.
      */
    private void initialize()
    {
        try
        {
            setName("AsperityParameterControlPanel");
            setPreferredSize(new java.awt.Dimension(160, 145));
            setLayout(new java.awt.GridBagLayout());
            setSize(160, 190);
            setMaximumSize(new java.awt.Dimension(160, 145));
            setTitle("Asperity Parameters");
            if (ScopeInfo.getScopeInfo().isXVGADisplay())
            {
                mapToXGA();
            }

            java.awt.GridBagConstraints constraintsThresholdInput = new java.awt.GridBagConstraints();
            constraintsThresholdInput.gridx = 0;
            constraintsThresholdInput.gridy = 0;
            constraintsThresholdInput.fill = java.awt.GridBagConstraints.NONE;
            constraintsThresholdInput.weightx = 1.0;
            constraintsThresholdInput.weighty = 1.0;
            constraintsThresholdInput.insets = new java.awt.Insets(4, 4, 4, 4);
            add(getThresholdInput(), constraintsThresholdInput);
        }
        catch (Throwable ivjExc)
        {
            handleException(ivjExc);
        }
    }


    /**
      * Show the panel in a standalone frame.
      * @param args String[]
      */
  public static void main(String[] args)
  {
      try
      {
          JFrame frame = new JFrame();
          AsperityParameterControlPanel aAsperityParameterControlPanel = new AsperityParameterControlPanel();
          frame.setContentPane(aAsperityParameterControlPanel);
          frame.setSize(aAsperityParameterControlPanel.getSize());
          frame.addWindowListener(new java.awt.event.WindowAdapter()
          {
              public void windowClosing(java.awt.event.WindowEvent e)
              {
                  System.exit(0);
              }
          }
          );
          frame.setVisible(true);
      }
      catch (Throwable exception)
      {
          System.err.println("Exception occurred in main() of tek.swing.support.TekLabelledPanel");
          exception.printStackTrace(System.out);
      }
  }


    /**
      * Set whether or not this component is enabled.
      * @param value boolean
      */
  public void setEnabled(boolean value)
  {

    super.setEnabled(value);

    // Also change all the enabled attributes of all contained Components.
    java.awt.Component[] components = getComponents();
    for (int i = 0; i < components.length; i++ )
    {
      components[i].setEnabled(value);
    }
  }


    /**
      * Set the ModelObject property value.
      * @param newValue tek.dso.meas.ddrive.Asperity
      */
  private void setModelObject(Asperity newValue)
  {
    if (ivjModelObject != newValue)
    {
      try
      {
        ivjModelObject = newValue;
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
  }
  
  
	private void mapToXGA ()
	{
	    DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
	
	    mapper.mapSizeVGAToXGA              (this, 160, 145);
	    mapper.mapPreferredSizeVGAToModifiedXGA (this, 160, 145);
	    mapper.mapMaximumSizeVGAToModifiedXGA   (this, 160, 145);
	
	    mapper.mapPreferredSizeVGAToModifiedXGA (getThresholdInput(), 127, 47);
	    mapper.mapMaximumSizeVGAToModifiedXGA   (getThresholdInput(), 132, 47);
	    
    }
}
