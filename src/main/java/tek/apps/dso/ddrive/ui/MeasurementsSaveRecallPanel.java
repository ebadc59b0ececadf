/*
 * Builds a panel with a "Measurements - Save/Recall" label above a save/recall sub-panel. The
 * layout depends on the display: XVGA screens use absolute positioning, and other screens use
 * GridBagLayout. The XVGA pixel bounds are set inside the lazy getters, while the grid constraints
 * are set in initialize(), so each mode depends on both places agreeing. Only the no-argument
 * constructor calls initialize(). All exceptions go to a handler that discards them.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tek.swing.support.ScopeInfo;

public class MeasurementsSaveRecallPanel extends JPanel
{
	private JLabel ivjPanelLabel = null;
	private DdmSaveRecallPanel ivjDdmSaveRecallPanel = null;

public MeasurementsSaveRecallPanel()
{
	super();
	initialize();
}

public MeasurementsSaveRecallPanel(LayoutManager layout)
{
	super(layout);
}

public MeasurementsSaveRecallPanel(LayoutManager layout, boolean isDoubleBuffered)
{
	super(layout, isDoubleBuffered);
}

public MeasurementsSaveRecallPanel(boolean isDoubleBuffered)
{
	super(isDoubleBuffered);
}
/**
 * Return the DdmSaveRecallPanel property value.
 * @return tek.apps.dso.ddrive.ui.DdmSaveRecallPanel
 */
private DdmSaveRecallPanel getDdmSaveRecallPanel() 
{
	if (ivjDdmSaveRecallPanel == null) 
	{
		try 
		{
			ivjDdmSaveRecallPanel = new tek.apps.dso.ddrive.ui.DdmSaveRecallPanel();
			ivjDdmSaveRecallPanel.setName("DdmSaveRecallPanel");
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				// These bounds only take effect under the null layout that initialize() sets on
				// XVGA. The sub-panel starts at y=15, which is below the label's top at y=7.
				ivjDdmSaveRecallPanel.setBounds(new java.awt.Rectangle(0, 15, 840, 260));
			}
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjDdmSaveRecallPanel;
}
/**
 * Return the JLabel property value.
 * @return javax.swing.JLabel
 */
private JLabel getPanelLabel() 
{
	if (ivjPanelLabel == null) {
		try 
		{
			ivjPanelLabel = new javax.swing.JLabel();
			ivjPanelLabel.setName("PanelLabel");
			ivjPanelLabel.setText("Measurements - Save/Recall");
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				// The label is placed at x=3, y=7 with size 188x15, an absolute position that has
				// meaning only in the XVGA branch.
				ivjPanelLabel.setBounds(new java.awt.Rectangle(3, 7, 188, 15));
			}
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjPanelLabel;
}
/**
 * Called whenever the part throws an exception; the exception is ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception)
{
}
/**
 * Initialize the class.
 */
private void initialize() 
{
	try 
	{
		setName("MeasurementsSaveRecallPanel");
		// The display check here must match the ones in the getters. Otherwise a child would get
		// absolute bounds under a grid layout, or no bounds under the null layout.
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
		{
			// With a null layout, children are placed only by the bounds set in their getters.
			// They are added with no constraints.
			setLayout(null);
			setSize(838, 271);
			setPreferredSize(new Dimension(838, 271));
			setMaximumSize(new Dimension(1024, 624));
			add(getPanelLabel());
			add(getDdmSaveRecallPanel());
		}
		else
		{
			// On non-XVGA screens the panel uses the same 524x209 preferred size and 640x480
			// maximum as the other panels in this package.
			setPreferredSize(new Dimension(524, 209));
			setLayout(new java.awt.GridBagLayout());
			setSize(524, 209);
			setMaximumSize(new Dimension(640, 480));

			java.awt.GridBagConstraints constraintsPanelLabel = new java.awt.GridBagConstraints();
			constraintsPanelLabel.gridx = 0; constraintsPanelLabel.gridy = 0;
			constraintsPanelLabel.anchor = java.awt.GridBagConstraints.WEST;
			constraintsPanelLabel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getPanelLabel(), constraintsPanelLabel);

			java.awt.GridBagConstraints constraintsDdmSaveRecallPanel = new java.awt.GridBagConstraints();
			// The label takes row 0, and the sub-panel takes row 1 and fills all extra space in
			// both directions. Its weights are 1.0, and the label has none.
			constraintsDdmSaveRecallPanel.gridx = 0; constraintsDdmSaveRecallPanel.gridy = 1;
			constraintsDdmSaveRecallPanel.fill = java.awt.GridBagConstraints.BOTH;
			constraintsDdmSaveRecallPanel.weightx = 1.0;
			constraintsDdmSaveRecallPanel.weighty = 1.0;
			constraintsDdmSaveRecallPanel.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getDdmSaveRecallPanel(), constraintsDdmSaveRecallPanel);
		}


	} 
	catch (Throwable ivjExc) 
	{
		// The handler does nothing, so a failure leaves the panel with whatever was added before
		// it and produces no output.
		handleException(ivjExc);
	}
}

public static void main(java.lang.String[] args)
{
	try 
	{
		javax.swing.JFrame frame = new javax.swing.JFrame();
		MeasurementsSaveRecallPanel aMeasurementsSaveRecallPanel;
		aMeasurementsSaveRecallPanel = new MeasurementsSaveRecallPanel();

		frame.setContentPane(aMeasurementsSaveRecallPanel);		
		// The frame's size comes from initialize(): 838x271 on XVGA, otherwise 524x209.
		frame.setSize(aMeasurementsSaveRecallPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() 
		{
			public void windowClosing(java.awt.event.WindowEvent e) 
			{
				System.exit(0);
			}
		});
		frame.setVisible(true);
	} 
	catch (Throwable exception) 
	{
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
}
