/*
 * Shows two FilterControlPanel editors side by side and keeps each one bound both ways to a
 * FilterIIRButterworth field, so either side can change the model and the other side follows. Each
 * binding has a pair of copy methods: SetSource pushes the field into the child panel and
 * SetTarget pulls the child's model into the field. A per-binding aligning flag stops the copy
 * from echoing back through the child's property events. Separately, the panel itself listens to
 * both children, forwards filter source changes to the FilterAlgorithm and refreshes both panels'
 * frequencies when asked.
 */
package tek.apps.filteraid;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

import tek.dso.meas.utilities.FilterIIRButterworth;
import tek.swing.plaf.PhoenixLookAndFeel;

public class FilterPanel extends JPanel implements PropertyChangeListener 
{
	private FilterControlPanel ivjFilterControlPanel1 = null;
	private FilterControlPanel ivjFilterControlPanel2 = null;

	/**
	 * Reacts only to "modelObject" changes. It routes each change to the SetTarget method of the
	 * child that fired it, so the matching model field takes the child's new model; all other
	 * properties are handled by FilterPanel.propertyChange.
	 */
	class IvjEventHandler implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent evt) 
      {
      if (evt.getSource() == FilterPanel.this.getFilterControlPanel1()
            && evt.getPropertyName().equals("modelObject")) 
      {
				FilterPanel.this.connPtoP1SetTarget();
			}
      if (evt.getSource() == FilterPanel.this.getFilterControlPanel2()
            && evt.getPropertyName().equals("modelObject")) 
      {
        FilterPanel.this.connPtoP2SetTarget();
      }
    }
	};
	/**
	 * Each flag is true while its binding is copying. For example, setmodelObject1 calls
	 * connPtoP1SetSource, which calls the child's setModelObject; the child's "modelObject" event
	 * then reaches connPtoP1SetTarget, which sees the flag and does not copy back. The flag is
	 * cleared on normal exit and on any Throwable.
	 */
	private boolean ivjConnPtoP1Aligning = false;
  private boolean ivjConnPtoP2Aligning = false;
  
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
  private FilterIIRButterworth ivjmodelObject1 = null;
  private FilterIIRButterworth ivjmodelObject2 = null;

	/**
	 * FilterPanel constructor comment.
	 */
	public FilterPanel() 
  {
		// Only this constructor calls initialize. The other constructors leave the panel with no
		// child panels, layout settings or bindings.
		super();
		initialize();
	}

	/**
	 * JPanel constructor comment.
   * @param layout
	 */
	public FilterPanel(LayoutManager layout) 
  {
		super(layout);
	}

	/**
	 * JPanel constructor comment.
   * @param layout 
   * @param isDoubleBuffered is double buffered
	 */
	public FilterPanel(LayoutManager layout,boolean isDoubleBuffered) 
  {
		super(layout, isDoubleBuffered);
	}

	/**
	 * JPanel constructor comment.
   * @param isDoubleBuffered is double buffered
	 */
	public FilterPanel(boolean isDoubleBuffered) 
  {
		super(isDoubleBuffered);
	}

	/**
	 * connPtoP1SetSource:  (modelObject1.this --> FilterControlPanel1.modelObject)
	 */
	private void connPtoP1SetSource() 
  {
		try 
    {
			if (!ivjConnPtoP1Aligning) 
      {
				ivjConnPtoP1Aligning = true;
				// A null model is never pushed, so the child keeps its previous model while the
				// field is null.
				if (getmodelObject1() != null) 
        {
					getFilterControlPanel1().setModelObject(getmodelObject1());
				}
				ivjConnPtoP1Aligning = false;
			}
		}
    catch (java.lang.Throwable ivjExc) 
    {
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget:  (FilterControlPanel1.modelObject --> modelObject1.this)
	 */
	private void connPtoP1SetTarget() 
  {
		try 
    {
			if (!ivjConnPtoP1Aligning) 
      {
				ivjConnPtoP1Aligning = true;
				// The pull direction copies the child's model even when it is null.
				setmodelObject1(getFilterControlPanel1().getModelObject());
				ivjConnPtoP1Aligning = false;
			}
		}
		catch (java.lang.Throwable ivjExc) 
    {
			ivjConnPtoP1Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP2SetSource:  (modelObject2.this --> FilterControlPanel2.modelObject)
	 */
	private void connPtoP2SetSource() 
  {
		try 
    {
			if (!ivjConnPtoP2Aligning) 
      {
				ivjConnPtoP2Aligning = true;
				if (getmodelObject2() != null) 
        {
					getFilterControlPanel2().setModelObject(getmodelObject2());
				}
				ivjConnPtoP2Aligning = false;
			}
		}
    catch (java.lang.Throwable ivjExc) 
    {
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP2SetTarget:  (FilterControlPanel2.modelObject --> modelObject2.this)
	 */
	private void connPtoP2SetTarget() 
  {
		try 
    {
			if (!ivjConnPtoP2Aligning) 
      {
				ivjConnPtoP2Aligning = true;
				setmodelObject2(getFilterControlPanel2().getModelObject());
				ivjConnPtoP2Aligning = false;
			}
		}
		catch (java.lang.Throwable ivjExc) 
    {
			ivjConnPtoP2Aligning = false;
			handleException(ivjExc);
		}
	}

	/**
	 * Return the FilterControlPanel1 property value.
	 * @return tek.apps.filteraid.FilterControlPanel
	 */
	private FilterControlPanel getFilterControlPanel1() 
  {
		if (ivjFilterControlPanel1 == null) 
    {
			try 
      {
				// Created lazily on first access, so the layout code and the listeners all share
				// one instance. Registering this panel here and ivjEventHandler in initConnections
				// means both receive every property event from the child.
				ivjFilterControlPanel1 = new tek.apps.filteraid.FilterControlPanel();
				ivjFilterControlPanel1.setName("FilterControlPanel1");
        ivjFilterControlPanel1.setTitle("Filter 1");
				ivjFilterControlPanel1.addPropertyChangeListener(this);
			} 
      catch (java.lang.Throwable ivjExc) 
      {
				handleException(ivjExc);
			}
		}
		return ivjFilterControlPanel1;
	}

	/**
	 * Return the FilterControlPanel2 property value.
	 * @return tek.apps.filteraid.FilterControlPanel
	 */
	private FilterControlPanel getFilterControlPanel2() 
  {
		if (ivjFilterControlPanel2 == null) 
    {
			try 
      {
				ivjFilterControlPanel2 = new tek.apps.filteraid.FilterControlPanel();
				ivjFilterControlPanel2.setName("FilterControlPanel2");
				ivjFilterControlPanel2.setTitle("Filter 2");
				ivjFilterControlPanel2.addPropertyChangeListener(this);
			} 
      catch (java.lang.Throwable ivjExc) 
      {
				handleException(ivjExc);
			}
		}
		return ivjFilterControlPanel2;
	}

	/**
	 * Return the modelObject property value.
	 * @return tek.dso.meas.utilities.FilterIIRButterworth
	 */
	public FilterIIRButterworth getmodelObject1() 
  {
		return ivjmodelObject1;
	}

	/**
	 * Return the modelObject property value.
	 * @return tek.dso.meas.utilities.FilterIIRButterworth
	 */
	public FilterIIRButterworth getmodelObject2() 
  {
		return ivjmodelObject2;
	}


	/**
	 * Called whenever the part throws an exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) 
  {
		// The exception is printed and swallowed, so the caller carries on as if the step had
		// finished.
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initializes connections
	 * @exception java.lang.Exception The exception description.
	 */
	private void initConnections() throws java.lang.Exception 
  {
		// The listeners are attached before the initial pull, so the model fields start out
		// holding whatever models the child panels hold after construction.
		getFilterControlPanel1().addPropertyChangeListener(ivjEventHandler);
		getFilterControlPanel2().addPropertyChangeListener(ivjEventHandler);
		connPtoP1SetTarget();
		connPtoP2SetTarget();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() 
  {
		try 
    {
			setName("FilterPanel");
			// The panel starts at 524x209, is capped at 640x480 and must be at least 320x240.
			setPreferredSize(new Dimension(524,209));
      setLayout(new GridBagLayout());
			setSize(524, 209);
			setMaximumSize(new Dimension(640,480));
			setMinimumSize(new Dimension(320,240));
			GridBagConstraints constraintsFilterControlPanel1 = new GridBagConstraints();
			// The two children go in columns 0 and 1 of one row with equal weights, so extra width
			// and height are split evenly; each has a 4-pixel inset.
			constraintsFilterControlPanel1.gridx = 0; constraintsFilterControlPanel1.gridy = 0;
			constraintsFilterControlPanel1.fill = GridBagConstraints.BOTH;
			constraintsFilterControlPanel1.weightx = 1.0;
			constraintsFilterControlPanel1.weighty = 1.0;
			constraintsFilterControlPanel1.insets = new Insets(4, 4, 4, 4);
      add(getFilterControlPanel1(), constraintsFilterControlPanel1);
			GridBagConstraints constraintsFilterControlPanel2 = new GridBagConstraints();
			constraintsFilterControlPanel2.gridx = 1; constraintsFilterControlPanel2.gridy = 0;
			constraintsFilterControlPanel2.fill = GridBagConstraints.BOTH;
			constraintsFilterControlPanel2.weightx = 1.0;
			constraintsFilterControlPanel2.weighty = 1.0;
			constraintsFilterControlPanel2.insets = new Insets(4, 4, 4, 4);
      add(getFilterControlPanel2(), constraintsFilterControlPanel2);
			initConnections();
		} 
    catch (java.lang.Throwable ivjExc) 
    {
			handleException(ivjExc);
		}
	}

	/**
	 * Starts the panel on its own in a frame.
	 * @param args command line arguments
	 */
	public static void main(String[] args) 
  {
		try 
    {
			// The current look and feel is read, but the result is not used.
			UIManager.getLookAndFeel();
      UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			JFrame frame = new javax.swing.JFrame();
      
			// The application's proxies and model are set up before the panel is built.
			FilterAidApp.getApplication().initializeProxiesAndModel();
			
			FilterPanel aFilterPanel = new tek.apps.filteraid.FilterPanel();
			frame.setContentPane(aFilterPanel);
			// The frame is sized from the panel's size set in initialize, with 20 added to the
			// height: 524x209 gives a 524x229 frame. Going through Double only truncates the
			// values to int.
			frame.setSize(new java.lang.Double(aFilterPanel.getSize().getWidth()).intValue(), new java.lang.Double(aFilterPanel.getSize().getHeight()).intValue() + 20);
			frame.setTitle("Filter Aid");
			frame.addWindowListener(new WindowAdapter()
        {
			  public void windowClosing(WindowEvent e) 
        {
				  // Closing the window hands shutdown to the application; the frame's default
				  // close operation is left unchanged.
				  FilterAidApp.getApplication().terminateApplication();
        }
      });
      frame.setVisible(true);
		} 
    catch (java.lang.Throwable exception) 
    {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/** 
	 * Passes source changes on to the algorithm and refreshes the filter
	 * frequencies on request.
	 */
	public void propertyChange(PropertyChangeEvent anEvent) 
  {
    try
      {
        String propertyName = anEvent.getPropertyName();
        // The child that fired the event is picked out by the filter ID of its model. ID "filter1"
        // sets the algorithm's first source and "filter2" sets the second, both to the event's new
        // value; any other ID changes nothing. A null model or a null ID raises a
        // NullPointerException, which the catch below prints and ignores.
        if (propertyName.equals("filterSourceName"))
        {
          if (((FilterControlPanel)anEvent.getSource()).getModelObject().
                getFilterID().equals("filter1"))
          {
            ((FilterAlgorithm)FilterMeasurement.getInstance().
              getAlgorithm()).setFilter1Source((String)anEvent.getNewValue());
          }
          if (((FilterControlPanel)anEvent.getSource()).getModelObject().
                getFilterID().equals("filter2"))
          {
            ((FilterAlgorithm)FilterMeasurement.getInstance().
              getAlgorithm()).setFilter2Source((String)anEvent.getNewValue());
          }
        }
        // Both panels are refreshed, whichever child raised the request.
        if (propertyName.equals("updateFilter"))
        {
          getFilterControlPanel1().updateFilterFreqs();
          getFilterControlPanel2().updateFilterFreqs();
        }
      }
    catch (NullPointerException npe)
      {
        npe.printStackTrace();
      }
	}

	/**
	 * Set the modelObject property value.
	 * @param newValue FilterIIRButterworth
	 */
	public void setmodelObject1(FilterIIRButterworth newValue) 
  {
		// The check is by identity, so setting the instance already held does nothing and nothing
		// is pushed to the child.
		if (ivjmodelObject1 != newValue) 
    {
			try 
      {
				ivjmodelObject1 = newValue;
				// Pushes the new model into the child panel; a null value is stored but not
				// pushed.
				connPtoP1SetSource();
			} 
      catch (java.lang.Throwable ivjExc) 
      {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Set the modelObject property value.
	 * @param newValue FilterIIRButterworth
	 */
	public void setmodelObject2(FilterIIRButterworth newValue) 
  {
		if (ivjmodelObject2 != newValue) 
    {
			try 
      {
				ivjmodelObject2 = newValue;
				connPtoP2SetSource();
			} 
      catch (java.lang.Throwable ivjExc) 
      {
				handleException(ivjExc);
			}
		}
	}
}
