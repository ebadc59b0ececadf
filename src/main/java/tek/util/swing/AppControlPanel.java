/*
 * Builds a narrow side panel that holds a vertical separator and a column containing an
 * application name block, a SequencerControlPanel2 and a HideExitControlPanel, with rules between
 * them. Each child is created lazily by its getter on first call and cached in a field, so later
 * calls return the same instance. initialize, called only by the no-argument constructor, pulls
 * the whole tree together. When ScopeInfo reports an XVGA display, the containers use null layouts
 * and mapToXGA gives each child explicit bounds; otherwise BoxLayouts size the children. Any
 * Throwable raised while building is passed to handleException, which drops it.
 */
package tek.util.swing;

import java.awt.Color;
import java.awt.Component;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JWindow;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.util.Sequencer;

public class AppControlPanel extends JPanel
{
	/**
	 * Each component field starts null and is filled once by its getter; the BoxLayout getters use
	 * locals of the same names, so those layout fields are not assigned by them.
	 */
	private BoxLayout ivjAppControlPanelBoxLayout = null;
	private JLabel ivjAppFullNameLabel = null;
	private JLabel ivjAppNomenclatureLabel = null;
	private HideExitControlPanel ivjHideExitControlPanel = null;
	private JPanel ivjJPanel1 = null;
	private BoxLayout ivjJPanel1BoxLayout = null;
	private SequencerControlPanel2 ivjSequencerControlPanel = null;
    private JSeparator ivjHorizontalSeparator1 = null;
	private JSeparator ivjHorizontalSeparator2 = null;
	private JSeparator ivjVerticalSeparator = null;
	private JPanel ivjNomenAndFullNameLabelPanel = null;
	private BoxLayout ivjNomenAndFullNameLabelPanelBoxLayout = null;

	/**
	* AppControlPanel constructor comment.
	*/
	public AppControlPanel() 
	{
		super();
		// Only this constructor calls initialize; the other constructors leave the panel with no
		// children and no sizes until a getter is called.
		initialize();
	}




	/**
	* AppControlPanel constructor comment.
	* @param layout java.awt.LayoutManager
	*/
	public AppControlPanel(LayoutManager layout) 
	{
		super(layout);
	}




	/**
	* AppControlPanel constructor comment.
	* @param layout java.awt.LayoutManager
	* @param isDoubleBuffered boolean
	*/
	public AppControlPanel(LayoutManager layout, boolean isDoubleBuffered) 
	{
		super(layout, isDoubleBuffered);
	}




	/**
	* AppControlPanel constructor comment.
	* @param isDoubleBuffered boolean
	*/
	public AppControlPanel(boolean isDoubleBuffered) 
	{
		super(isDoubleBuffered);
	}




	/**
	* Return the AppControlPanelBoxLayout property value.
	* @return javax.swing.BoxLayout
	*/
	private BoxLayout getAppControlPanelBoxLayout()
	{
		// The local shadows the field, so every call builds a new layout bound to this panel and
		// the field stays null.
		BoxLayout ivjAppControlPanelBoxLayout = null;
		try
		{
			// X_AXIS places children left to right in add order, so the vertical separator ends up
			// left of JPanel1.
			ivjAppControlPanelBoxLayout = new BoxLayout(this, BoxLayout.X_AXIS);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjAppControlPanelBoxLayout;
	}




	/**
	* Return the AppFullNameLabel property value.
	* @return javax.swing.JLabel
	*/
	private JLabel getAppFullNameLabel()
	{
		if (ivjAppFullNameLabel == null)
		{
			try
			{
				ivjAppFullNameLabel = new JLabel();
				ivjAppFullNameLabel.setName("AppFullNameLabel");
				// 0.5 centres the label horizontally inside the Y_AXIS BoxLayout used when the
				// display is not XVGA.
				ivjAppFullNameLabel.setAlignmentX(0.5F);
				// setAppLabels replaces this text; until then both labels show it.
				ivjAppFullNameLabel.setText("?????");
				ivjAppFullNameLabel.setForeground(Color.yellow);
				if(ScopeInfo.getScopeInfo().isXVGADisplay())
				{
				}
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjAppFullNameLabel;
	}




	/**
	* Return the AppNomenclatureLabel property value.
	* @return javax.swing.JLabel
	*/
	private JLabel getAppNomenclatureLabel()
	{
		if (ivjAppNomenclatureLabel == null)
		{
			try
			{
				// Built like the full-name label; it is added to the name panel first, so under
				// the box layout it sits above the full name.
				ivjAppNomenclatureLabel = new JLabel();
				ivjAppNomenclatureLabel.setName("AppNomenclatureLabel");
				ivjAppNomenclatureLabel.setAlignmentX(0.5F);
				ivjAppNomenclatureLabel.setText("?????");
				ivjAppNomenclatureLabel.setForeground(Color.yellow);
				if(ScopeInfo.getScopeInfo().isXVGADisplay())
				{
				}
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjAppNomenclatureLabel;
	}




	/**
	* Return the HideExitControlPanel property value.
	* @return tek.util.swing.HideExitControlPanel
	*/
	public HideExitControlPanel getHideExitControlPanel()
	{
		if (ivjHideExitControlPanel == null)
		{
			try
			{
				ivjHideExitControlPanel = new HideExitControlPanel();
				ivjHideExitControlPanel.setName("HideExitControlPanel");
				// Width 115 matches the column width; height 50 is the bottom share of the
				// column's 236-pixel height.
				ivjHideExitControlPanel.setPreferredSize(new java.awt.Dimension(115, 50));
				ivjHideExitControlPanel.setMaximumSize(new java.awt.Dimension(115, 50));
				// Only the width may shrink, to 90; the height stays 50 at every size.
				ivjHideExitControlPanel.setMinimumSize(new java.awt.Dimension(90, 50));
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjHideExitControlPanel;
	}




    /**
     * Return the HorizontalSeparator1 property value.
     * @return javax.swing.JSeparator
     */
    private JSeparator getHorizontalSeparator1()
    {
        if (ivjHorizontalSeparator1 == null)
        {
            try
            {
                ivjHorizontalSeparator1 = new JSeparator();
                ivjHorizontalSeparator1.setName("HorizontalSeparator1");
                // A 105 by 1 rule; in the Y_AXIS column it takes exactly one pixel of the 236
                // height.
                ivjHorizontalSeparator1.setPreferredSize(new java.awt.Dimension(105, 1));
                ivjHorizontalSeparator1.setMaximumSize(new java.awt.Dimension(105, 1));
                ivjHorizontalSeparator1.setMinimumSize(new java.awt.Dimension(105, 1));
                ivjHorizontalSeparator1.setForeground(Color.black);
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjHorizontalSeparator1;
    }




	/**
	* Return the HorizontalSeparator2 property value.
	* @return javax.swing.JSeparator
	*/
	private JSeparator getHorizontalSeparator2()
	{
		if (ivjHorizontalSeparator2 == null)
		{
			try
			{
				ivjHorizontalSeparator2 = new JSeparator();
				ivjHorizontalSeparator2.setName("HorizontalSeparator2");
				ivjHorizontalSeparator2.setPreferredSize(new java.awt.Dimension(105, 1));
				ivjHorizontalSeparator2.setMaximumSize(new java.awt.Dimension(105, 1));
				ivjHorizontalSeparator2.setMinimumSize(new java.awt.Dimension(105, 1));
				ivjHorizontalSeparator2.setForeground(Color.black);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjHorizontalSeparator2;
	}




	/**
	* Return the JPanel1 property value.
	* @return javax.swing.JPanel
	*/
	private JPanel getJPanel1()
	{
		if (ivjJPanel1 == null)
		{
			try
			{
				// The field is assigned before the branches, so the getJPanel1() calls below, and
				// the one in getJPanel1BoxLayout, return this instance instead of creating
				// another.
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				if(ScopeInfo.getScopeInfo().isXVGADisplay())
				{
					// The XVGA widths are the VGA widths times 1.6 (115 to 184, 80 to 128), and
					// the height grows from 236 to 306; with a null layout the children get no
					// positions here and depend on mapToXGA.
					ivjJPanel1.setPreferredSize(new java.awt.Dimension(184, 306));
					ivjJPanel1.setLayout(null);
					ivjJPanel1.setMaximumSize(new java.awt.Dimension(184, 306));
					ivjJPanel1.setMinimumSize(new java.awt.Dimension(128, 306));
					getJPanel1().add(getNomenAndFullNameLabelPanel(), getNomenAndFullNameLabelPanel().getName());
					getJPanel1().add(getHorizontalSeparator1(), getHorizontalSeparator1().getName());
					getJPanel1().add(getSequencerControlPanel(), getSequencerControlPanel().getName());
					getJPanel1().add(getHorizontalSeparator2(), getHorizontalSeparator2().getName());
					getJPanel1().add(getHideExitControlPanel(), getHideExitControlPanel().getName());
					add(getJPanel1(), this);
				}
				else
				{
					ivjJPanel1.setPreferredSize(new java.awt.Dimension(115, 236));
					ivjJPanel1.setLayout(getJPanel1BoxLayout());
					ivjJPanel1.setMaximumSize(new java.awt.Dimension(115, 236));
					ivjJPanel1.setMinimumSize(new java.awt.Dimension(80, 236));
					// Add order is top-to-bottom order under the Y_AXIS layout: 35 + 1 + 149 + 1 +
					// 50 = 236, the height set for this panel above.
					getJPanel1().add(getNomenAndFullNameLabelPanel(), getNomenAndFullNameLabelPanel().getName());
					getJPanel1().add(getHorizontalSeparator1(), getHorizontalSeparator1().getName());
					getJPanel1().add(getSequencerControlPanel(), getSequencerControlPanel().getName());
					getJPanel1().add(getHorizontalSeparator2(), getHorizontalSeparator2().getName());
					getJPanel1().add(getHideExitControlPanel(), getHideExitControlPanel().getName());
				}
				// Runs for both display modes, after the children are added.
				getJPanel1().setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}




	/**
	* Return the JPanel1BoxLayout property value.
	* @return javax.swing.BoxLayout
	*/
	private BoxLayout getJPanel1BoxLayout()
	{
		// Builds a new layout on every call; when reached from getJPanel1, getJPanel1() returns
		// the panel already stored in the field.
		BoxLayout ivjJPanel1BoxLayout = null;
		try
		{
			ivjJPanel1BoxLayout = new BoxLayout(getJPanel1(), BoxLayout.Y_AXIS);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjJPanel1BoxLayout;
	}




	/**
	* Return the NomenAndFullNameLabelPanel property value.
	* @return javax.swing.JPanel
	*/
	private JPanel getNomenAndFullNameLabelPanel()
	{
		if (ivjNomenAndFullNameLabelPanel == null)
		{
			try
			{
				// Assigned before use so that the getNomenAndFullNameLabelPanel() calls below
				// return this same panel.
				ivjNomenAndFullNameLabelPanel = new JPanel();
				ivjNomenAndFullNameLabelPanel.setName("NomenAndFullNameLabelPanel");
				if(ScopeInfo.getScopeInfo().isXVGADisplay())
				{
					// Under the null layout the two labels get their positions from mapToXGA,
					// which places them at VGA offsets 34,2 and 7,12.
					ivjNomenAndFullNameLabelPanel.setLayout(null);
					ivjNomenAndFullNameLabelPanel.setPreferredSize(new java.awt.Dimension(184, 45));
					ivjNomenAndFullNameLabelPanel.setMaximumSize(new java.awt.Dimension(184, 45));
					ivjNomenAndFullNameLabelPanel.setMinimumSize(new java.awt.Dimension(128, 45));
					getNomenAndFullNameLabelPanel().add(getAppNomenclatureLabel(), getAppNomenclatureLabel().getName());
					getNomenAndFullNameLabelPanel().add(getAppFullNameLabel(), getAppFullNameLabel().getName());
				}
				else
				{
					// The box layout stacks the nomenclature label above the full-name label.
					ivjNomenAndFullNameLabelPanel.setLayout(getNomenAndFullNameLabelPanelBoxLayout());
					// Height 35 is the top share of the 236-pixel column height.
					ivjNomenAndFullNameLabelPanel.setPreferredSize(new java.awt.Dimension(115, 35));
					ivjNomenAndFullNameLabelPanel.setMaximumSize(new java.awt.Dimension(115, 35));
					ivjNomenAndFullNameLabelPanel.setMinimumSize(new java.awt.Dimension(80, 35));
					getNomenAndFullNameLabelPanel().add(getAppNomenclatureLabel(), getAppNomenclatureLabel().getName());
					getNomenAndFullNameLabelPanel().add(getAppFullNameLabel(), getAppFullNameLabel().getName());
				}
				getNomenAndFullNameLabelPanel().setBackground(PhoenixLookAndFeel.PHX_MED_BLUE);
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjNomenAndFullNameLabelPanel;
	}




	/**
	* Return the NomenAndFullNameLabelPanelBoxLayout property value.
	* @return javax.swing.BoxLayout
	*/
	private BoxLayout getNomenAndFullNameLabelPanelBoxLayout()
	{
		BoxLayout ivjNomenAndFullNameLabelPanelBoxLayout = null;
		try
		{
			ivjNomenAndFullNameLabelPanelBoxLayout = new BoxLayout(getNomenAndFullNameLabelPanel(), BoxLayout.Y_AXIS);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjNomenAndFullNameLabelPanelBoxLayout;
	}




	/**
	* Return the SequencerControlPanel property value.
	* @return tek.util.swing.SequencerControlPanel2
	*/
	public SequencerControlPanel2 getSequencerControlPanel()
	{
		if (ivjSequencerControlPanel == null)
		{
			try
			{
				ivjSequencerControlPanel = new SequencerControlPanel2();
				ivjSequencerControlPanel.setName("SequencerControlPanel");
				// 149 is the sequencer's share of the 236 column height; on XVGA displays mapToXGA
				// instead gives it a 110 by 154 VGA box.
				ivjSequencerControlPanel.setPreferredSize(new java.awt.Dimension(115, 149));
				ivjSequencerControlPanel.setMaximumSize(new java.awt.Dimension(115, 149));
				ivjSequencerControlPanel.setMinimumSize(new java.awt.Dimension(80, 149));
			}
			catch (Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjSequencerControlPanel;
	}




    /**
     * Return the VerticalSeparator property value.
     * @return javax.swing.JSeparator
     */
    private JSeparator getVerticalSeparator()
    {
        if (ivjVerticalSeparator == null)
        {
            try
            {
                ivjVerticalSeparator = new JSeparator();
                ivjVerticalSeparator.setName("VerticalSeparator");
                // One pixel wide and as tall as the 236 column; with the 115-wide column this
                // gives the 116 width used in initialize.
                ivjVerticalSeparator.setPreferredSize(new java.awt.Dimension(1, 236));
                ivjVerticalSeparator.setMaximumSize(new java.awt.Dimension(1, 236));
                ivjVerticalSeparator.setMinimumSize(new java.awt.Dimension(1, 236));
                // Without VERTICAL the separator would draw a horizontal line.
                ivjVerticalSeparator.setOrientation(JSeparator.VERTICAL);
                ivjVerticalSeparator.setForeground(Color.black);
            }
            catch (Throwable ivjExc)
            {
                handleException(ivjExc);
            }
        }
        return ivjVerticalSeparator;
    }




	/**
	* Called whenever a part throws an exception; exceptions are ignored.
	* @param exception java.lang.Throwable
	*/
	private void handleException(Throwable exception)
	{
	}




	/**
	* Initializes the panel.
	*/
	private void initialize()
	{
		try
		{
			// Children are added before a layout is chosen; the layout set afterwards arranges the
			// children already present.
			setName("AppControlPanel");
			add(getVerticalSeparator(), getVerticalSeparator().getName());
			add(getJPanel1(), getJPanel1().getName());
			if(ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				// 185 is the 184-wide XVGA column plus the 1-pixel separator; 306 matches the
				// column height.
				setSize(185, 306);
				setPreferredSize(new java.awt.Dimension(185, 306));
				setMaximumSize(new java.awt.Dimension(185, 306));
				setMinimumSize(new java.awt.Dimension(6, 5));    
				// With a null layout nothing positions the children, so mapToXGA must run after
				// the getters above have created and added them.
				setLayout(null);
				mapToXGA();
			}
			else
			{
				setLayout(getAppControlPanelBoxLayout());
				// 116 is the 1-pixel separator plus the 115-pixel column; 236 matches the column
				// height.
				setSize(116, 236);
				setPreferredSize(new java.awt.Dimension(116, 236));
				setMaximumSize(new java.awt.Dimension(116, 236));
				setMinimumSize(new java.awt.Dimension(4, 4));
			}
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}




	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			// An undecorated window whose size is taken from the setSize done in initialize (116
			// by 236, or 185 by 306 on XVGA).
			JWindow frame = new JWindow();
			AppControlPanel aAppControlPanel = new AppControlPanel();
			// Sample texts that overwrite the initial label text.
			aAppControlPanel.setAppLabels("App: TDSJIT2", "Jitter Analysis");
			frame.setContentPane(aAppControlPanel);
			frame.setSize(aAppControlPanel.getSize());

			//Begin adding listeners for use closing the frame
			frame.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					System.exit(0);
						}
					}
				);
				//End adding listeners for use closing the frame
				frame.setVisible(true);
			}
			catch (Throwable exception)
			{
				System.err.println("Exception occurred in main() of javax.swing.JPanel");
				exception.printStackTrace(System.out);
			}
	}




	public Sequencer sequencerControlPanelGetModelObject()
	{
		// Forwards to the sequencer panel, creating it through its getter if initialize has not
		// run, as after a constructor that takes arguments.
		return getSequencerControlPanel().getModelObject();
	}




	public void sequencerControlPanelSetModelObject(tek.util.Sequencer newValue)
	{
		getSequencerControlPanel().setModelObject(newValue);
	}




	/**
	 * Set the texts of the labels to show the appropriate abbreviations of the name
	 * of the instrument application and its purpose.
	 *
	 * @param nomenclature java.lang.String
	 * @param fullName java.lang.String
	 */
	public void setAppLabels(String nomenclature, String fullName)
	{
		// Both labels are created on demand, so this works even on a panel that never ran
		// initialize.
		getAppNomenclatureLabel().setText(nomenclature);
		getAppFullNameLabel().setText(fullName);
	}



  /**
   * Sets whether or not this component is enabled.
   * @param flag true if this component should be enabled, false otherwise.
   */
	public void setEnabled(boolean flag)
	{
		// Applies the flag to this panel, then to each direct child; components nested inside a
		// child, such as the labels in JPanel1, change only if that child passes the flag on
		// itself.
		super.setEnabled(flag);
		Component[] components = getComponents();
		for (int i = 0; i < components.length; i++)
			components[i].setEnabled(flag);
	}


    /**
     * Sets bounds for the components laid out without a layout manager on XVGA displays. Each call
     * gives x, y, width and height in the VGA coordinates of the box-layout mode, for example
     * JPanel1 at 0,0 sized 115 by 236, and the mapper maps them to XGA.
     */
    private void mapToXGA()
	{
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getNomenAndFullNameLabelPanel(), 0, 0, 115, 34);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getAppNomenclatureLabel(), 34, 2, 115, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGA(getAppFullNameLabel(), 7 , 12, 115, 30);
		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getJPanel1(), 0, 0, 115, 236);
		// Inside JPanel1 the boxes stack as follows: the labels span y 0 to 34, a rule is at 38,
		// the sequencer spans 40 to 194, a rule is at 194 and this panel spans 195 to 235.
		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHideExitControlPanel(), 4, 195, 106, 40);
		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getSequencerControlPanel(), 4, 40, 110, 154);
		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHorizontalSeparator1(), 6, 38, 106, 1);
		mapper.mapBoundsVGAToRescalledModifiedXGAPanel(getHorizontalSeparator2(), 6, 194, 106, 1);
        // Only the sizes of the vertical separator are mapped; no bounds call is made for it.
        mapper.mapPreferredSizeVGAToXGA(getVerticalSeparator(),1,236);
        mapper.mapMaximumSizeVGAToXGA(getVerticalSeparator(),1,236);
        mapper.mapMinimumSizeVGAToXGA(getVerticalSeparator(),1,236);
	}
}
