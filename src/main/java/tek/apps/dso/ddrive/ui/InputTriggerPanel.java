/*
 * Builds a panel titled "Inputs/Trigger" with an input-channel panel on the left and a trigger
 * panel on the right, under a header label. Each child is created lazily by its getter and kept in
 * a field, so later calls return the same instance. Only the no-argument constructor runs
 * initialize(), which lays out the children and then gives the input-channel panel the registry's
 * signal mapper. setSignalMapper later replaces that mapper on the same child. setEnabled passes
 * the enabled state down to the direct children.
 */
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
import javax.swing.JLabel;
import javax.swing.JPanel;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SignalMapper;
import tek.swing.support.ScopeInfo;

public class InputTriggerPanel extends JPanel
{
	private javax.swing.JLabel ivjPanelLabel = null;
	private TriggerPanel ivjTriggerPanel = null;
	private InputChannelsPanel ivjInputChannelsPanel = null;
        /**
         * Set only through setSignalMapper, so getSignalMapper returns null until that is called,
         * even though initialize() has already given the child panel the registry's mapper.
         */
        private SignalMapper signalMapper;

public InputTriggerPanel()
{
	super();
	initialize();
}

/**
 * Unlike the no-argument constructor, this one and the two below do not call initialize(), so the
 * panel starts with no children and no signal mapper.
 */
public InputTriggerPanel(LayoutManager layout)
{
	super(layout);
}

public InputTriggerPanel(LayoutManager layout, boolean isDoubleBuffered)
{
	super(layout, isDoubleBuffered);
}

public InputTriggerPanel(boolean isDoubleBuffered)
{
	super(isDoubleBuffered);
}
/**
 * Return the InputChannelsPanel property value.
 * @return tek.apps.dso.ddrive.ui.InputChannelsPanel
 */
private InputChannelsPanel getInputChannelsPanel() 
{
	// The child is built once and cached. If construction throws, the error is only printed and
	// the field may stay null, so the next call tries again.
	if (ivjInputChannelsPanel == null) 
	{
		try 
		{
			ivjInputChannelsPanel = new tek.apps.dso.ddrive.ui.InputChannelsPanel();
			ivjInputChannelsPanel.setName("InputChannelsPanel");
			// Fixed sizes apply only on XVGA displays. Setting preferred, minimum and maximum to
			// the same 390x222 stops GridBagLayout from resizing this child there. Elsewhere it
			// keeps its own sizes.
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				ivjInputChannelsPanel.setPreferredSize(new Dimension(390, 222));
				ivjInputChannelsPanel.setMaximumSize(new Dimension(390, 222));
				ivjInputChannelsPanel.setMinimumSize(new Dimension(390, 222));
			}
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjInputChannelsPanel;
}
/**
 * Return the JLabel property value.
 * @return javax.swing.JLabel
 */
private JLabel getPanelLabel() 
{
	if (ivjPanelLabel == null) 
	{
		try 
		{
			ivjPanelLabel = new javax.swing.JLabel();
			ivjPanelLabel.setName("PanelLabel");
			ivjPanelLabel.setText("Inputs/Trigger");
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				ivjPanelLabel.setPreferredSize(new Dimension(91, 18));
				ivjPanelLabel.setMaximumSize(new Dimension(91, 18));
				ivjPanelLabel.setMinimumSize(new Dimension(91, 18));
			}
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjPanelLabel;
}

public SignalMapper getSignalMapper()
{
  return signalMapper;
}
/**
 * Return the TriggerPanel property value.
 * @return tek.apps.dso.ddrive.ui.TriggerPanel
 */
private TriggerPanel getTriggerPanel() 
{
	if (ivjTriggerPanel == null) 
	{
		try 
		{
			ivjTriggerPanel = new tek.apps.dso.ddrive.ui.TriggerPanel();
			ivjTriggerPanel.setName("TriggerPanel");
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				ivjTriggerPanel.setPreferredSize(new Dimension(401, 222));
				ivjTriggerPanel.setMaximumSize(new Dimension(401, 222));
				ivjTriggerPanel.setMinimumSize(new Dimension(401, 222));
			}
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjTriggerPanel;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initialize the class.
 */
private void initialize()
{
	// After this try block, the registry's signal mapper is handed to the input-channel panel.
	// That runs even when layout setup failed partway, because it sits outside the catch.
	try 
	{
		setName("InputTriggerPanel");
		// The preferred and minimum sizes are both 524x209, and setSize uses the same value, which
		// main relies on to size its frame.
		setPreferredSize(new Dimension(524, 209));
		setLayout(new java.awt.GridBagLayout());
		setSize(524, 209);
		setMaximumSize(new Dimension(640, 480));
		setMinimumSize(new Dimension(524, 209));
		java.awt.GridBagConstraints constraintsPanelLabel = new java.awt.GridBagConstraints();
		constraintsPanelLabel.gridx = 0; constraintsPanelLabel.gridy = 0;
		constraintsPanelLabel.anchor = java.awt.GridBagConstraints.WEST;
		constraintsPanelLabel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getPanelLabel(), constraintsPanelLabel);

		java.awt.GridBagConstraints constraintsTriggerPanel = new java.awt.GridBagConstraints();
		// The trigger panel sits in column 1 of row 1 with weightx 1.0, while the input panel has
		// weightx 0. Extra horizontal space therefore goes only to the trigger panel, and both
		// share extra height.
		constraintsTriggerPanel.gridx = 1; constraintsTriggerPanel.gridy = 1;
		constraintsTriggerPanel.fill = java.awt.GridBagConstraints.BOTH;
		constraintsTriggerPanel.weightx = 1.0;
		constraintsTriggerPanel.weighty = 1.0;
		constraintsTriggerPanel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getTriggerPanel(), constraintsTriggerPanel);

		java.awt.GridBagConstraints constraintsInputChannelsPanel = new java.awt.GridBagConstraints();
		constraintsInputChannelsPanel.gridx = 0; constraintsInputChannelsPanel.gridy = 1;
		constraintsInputChannelsPanel.fill = java.awt.GridBagConstraints.BOTH;
		constraintsInputChannelsPanel.weighty = 1.0;
		constraintsInputChannelsPanel.insets = new java.awt.Insets(4, 4, 4, 4);
		add(getInputChannelsPanel(), constraintsInputChannelsPanel);
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
	// user code begin {2}
  getInputChannelsPanel().setSignalMapper(DiskDriveModelRegistry.getRegistry().getSignalMapper());
	// user code end
}

public static void main(java.lang.String[] args)
{
	try 
	{
		javax.swing.JFrame frame = new javax.swing.JFrame();
		InputTriggerPanel aInputTriggerPanel;
		aInputTriggerPanel = new InputTriggerPanel();

		frame.setContentPane(aInputTriggerPanel);
		
		
		// getSize() returns the 524x209 set in initialize(), so the frame gets exactly that size
		// with no pack().
		frame.setSize(aInputTriggerPanel.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} 
	catch (Throwable exception) 
	{
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Enables or disables this panel and all of its child components.
 */
public void setEnabled(boolean flag)
{
	// Only direct children are updated. Components nested inside them change only if those
	// children override setEnabled themselves.
	super.setEnabled(flag);
	Component components[] = getComponents();
	for (int i = 0; i < components.length; i++)
		components[i].setEnabled(flag);
}

public void setSignalMapper(SignalMapper newSignalMapper)
{
  signalMapper = newSignalMapper;
	
  // The mapper is forwarded to the input-channel panel, creating that panel if it does not exist
  // yet. This panel itself only stores the mapper.
  getInputChannelsPanel().setSignalMapper(newSignalMapper);
}
}
