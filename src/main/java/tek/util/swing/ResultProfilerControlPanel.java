/*
 * Builds a Swing panel through which a user drives a ResultProfiler: On/Off state buttons and a
 * Reset button in a left column, and destination, length and height controls in a right column.
 * Each child component is created lazily by its own getter and cached in an ivj field. Only the
 * no-argument constructor calls initialize, which assembles the layout, registers the listeners
 * and installs the combo-box models. User actions reach the profiler held in fieldResultProfiler
 * through the inner listeners, and setResultProfiler must come after initialize because it casts
 * the models that initialize installed.
 */
package tek.util.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ButtonSeparator;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekLabelledComboBox;
import tek.util.ResultProfiler;

/**
 * Control panel used to configure a result profiler.
 */
public class ResultProfilerControlPanel extends javax.swing.JPanel {
	/**
	 * One instance is shared by the On and Off buttons; it passes the clicked button's action
	 * command straight to setState, and any exception, including the one raised when no profiler
	 * has been set yet, is swallowed so the click has no effect.
	 */
	class StateButtonProcessor implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			try {
				getResultProfiler().setState(e.getActionCommand());
			} catch (Exception ex) {
			}
		}
	};
	/**
	 * Listens for changes to the vertical height control used to scale the profile. 
	 */
	public class HeightListener implements PropertyChangeListener {
		/**
		 * This methods gets called when a bound property changes.
		 * @param e A PropertyChangeEvent object describing the event source 
		 *   	and the property that has changed.
		 */
		public void propertyChange(PropertyChangeEvent e) {
			Double newValue;
			
			try {
				// This listener receives every bound property of the height panel, so a change
				// whose new value is not a Double fails the cast and is ignored by the empty
				// catch, as is a change made while no profiler is set.
				newValue = (Double)e.getNewValue();
				getResultProfiler().getVerticalScaler().setMaxHeight(newValue);
			} catch (Exception exc) {
			}
		}
	};
	/**
	 * Listens for presses on the Reset button.
	 */
	public class ResetButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			// Unlike the other listeners there is no catch here, so this needs setResultProfiler
			// to have been called with a non-null profiler before Reset is pressed.
			getResultProfiler().resetProfile();
		}
	};
	/**
	 * The listeners are held in fields so that initialize registers these exact instances.
	 */
	private HeightListener fieldHeightListener = new HeightListener();
	private ResetButtonListener fieldResetListener = new ResetButtonListener();
	/**
	 * Stays null until setResultProfiler is called; the listeners dereference it on every event.
	 */
	private ResultProfiler fieldResultProfiler = null;
	private StatePanel ivjStatePanel = null;
	private JButton ivjResetButton = null;
	private TekLabelledComboBox ivjLengthComboBox = null;
	private JPanel ivjJPanel1 = null;
	private JSeparator ivjJSeparator1 = null;
	private BoxLayout ivjJPanel1BoxLayout = null;
	private JPanel ivjJPanel2 = null;
	private JSeparator ivjJSeparator2 = null;
	private JSeparator ivjJSeparator4 = null;
	private JSeparator ivjPanelSeparator1 = null;
	private BoxLayout ivjJPanel2BoxLayout = null;
	private TekLabelledNumericInput ivjHeightPanel = null;
	private JSeparator ivjTopSeparator = null;
	private TekLabelledComboBox ivjDestination = null;
	private ButtonSeparator ivjButtonSeparator1 = null;
	private ButtonSeparator ivjButtonSeparator2 = null;

/**
 * Creates the panel and its sub-components.
 */
public ResultProfilerControlPanel() {
	super();
	// Only this constructor builds and wires the children; the three constructors below leave the
	// panel empty, with no listeners and no combo models.
	initialize();
}
/**
 * Creates the panel without sub-components.
 * @param layout java.awt.LayoutManager
 */
public ResultProfilerControlPanel(LayoutManager layout) {
	super(layout);
}
/**
 * Creates the panel without sub-components.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public ResultProfilerControlPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * Creates the panel without sub-components.
 * @param isDoubleBuffered boolean
 */
public ResultProfilerControlPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Return the ButtonSeparator1 property value.
 */
private ButtonSeparator getButtonSeparator1() {
	// Every component getter follows this pattern: create once, name it, and cache it, so later
	// calls return the same instance. If construction throws, handleException ignores the error
	// and the getter returns null.
	if (ivjButtonSeparator1 == null) {
		try {
			ivjButtonSeparator1 = new ButtonSeparator();
			ivjButtonSeparator1.setName("ButtonSeparator1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator1;
}
/**
 * Return the ButtonSeparator2 property value.
 */
private ButtonSeparator getButtonSeparator2() {
	if (ivjButtonSeparator2 == null) {
		try {
			ivjButtonSeparator2 = new ButtonSeparator();
			ivjButtonSeparator2.setName("ButtonSeparator2");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonSeparator2;
}
/**
 * Display destination control access.
 */
private TekLabelledComboBox getDestination() {
	if (ivjDestination == null) {
		try {
			ivjDestination = new TekLabelledComboBox();
			ivjDestination.setName("Destination");
			ivjDestination.setAlignmentX(JPanel.LEFT_ALIGNMENT);
			ivjDestination.setTitle("Destination");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDestination;
}
/**
 * Return the HeightPanel property value.
 */
private TekLabelledNumericInput getHeightPanel() {
	if (ivjHeightPanel == null) {
		try {
			ivjHeightPanel = new TekLabelledNumericInput();
			ivjHeightPanel.setName("HeightPanel");
			ivjHeightPanel.setBorder(null);
			ivjHeightPanel.setAlignmentX(JPanel.LEFT_ALIGNMENT);
			ivjHeightPanel.setTitle("Height (in divs)");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjHeightPanel;
}
/**
 * Return the JPanel1 property value.
 */
private JPanel getJPanel1() {
	if (ivjJPanel1 == null) {
		try {
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			// The field was assigned on the previous lines, so the getJPanel1() call inside
			// getJPanel1BoxLayout returns this same panel instead of recursing into construction
			// again.
			ivjJPanel1.setLayout(getJPanel1BoxLayout());
			ivjJPanel1.setMaximumSize(new Dimension(120, 210));
			// The order of these adds gives the top-to-bottom order in the vertical box: hidden
			// spacer, state buttons, separator, Reset, separator.
			getJPanel1().add(getJSeparator1(), getJSeparator1().getName());
			getJPanel1().add(getStatePanel(), getStatePanel().getName());
			getJPanel1().add(getButtonSeparator1(), getButtonSeparator1().getName());
			getJPanel1().add(getResetButton(), getResetButton().getName());
			getJPanel1().add(getButtonSeparator2(), getButtonSeparator2().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * Return the JPanel1BoxLayout property value.
 */
private BoxLayout getJPanel1BoxLayout() {
	// Builds a fresh vertical BoxLayout bound to JPanel1 on each call instead of caching it;
	// getJPanel1 calls it only once, while it builds the panel.
	javax.swing.BoxLayout ivjJPanel1BoxLayout = null;
	try {
		ivjJPanel1BoxLayout = new BoxLayout(getJPanel1(), BoxLayout.Y_AXIS);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjJPanel1BoxLayout;
}
/**
 * Return the JPanel2 property value.
 */
private JPanel getJPanel2() {
	if (ivjJPanel2 == null) {
		try {
			ivjJPanel2 = new JPanel();
			ivjJPanel2.setName("JPanel2");
			ivjJPanel2.setLayout(getJPanel2BoxLayout());
			ivjJPanel2.setMaximumSize(new Dimension(200, 200));
			// Right column, top to bottom: hidden spacer, destination, hidden spacer, length,
			// hidden spacer, height input.
			getJPanel2().add(getTopSeparator(), getTopSeparator().getName());
			getJPanel2().add(getDestination(), getDestination().getName());
			getJPanel2().add(getJSeparator2(), getJSeparator2().getName());
			getJPanel2().add(getLengthComboBox(), getLengthComboBox().getName());
			getJPanel2().add(getJSeparator4(), getJSeparator4().getName());
			getJPanel2().add(getHeightPanel(), getHeightPanel().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel2;
}
/**
 * Return the JPanel2BoxLayout property value.
 */
private BoxLayout getJPanel2BoxLayout() {
	javax.swing.BoxLayout ivjJPanel2BoxLayout = null;
	try {
		ivjJPanel2BoxLayout = new BoxLayout(getJPanel2(), BoxLayout.Y_AXIS);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjJPanel2BoxLayout;
}
/**
 * Return the JSeparator1 property value.
 */
private JSeparator getJSeparator1() {
	if (ivjJSeparator1 == null) {
		try {
			ivjJSeparator1 = new JSeparator();
			ivjJSeparator1.setName("JSeparator1");
			ivjJSeparator1.setPreferredSize(new Dimension(1, 2));
			ivjJSeparator1.setMaximumSize(new Dimension(1, 20));
			// A hidden component gets zero size from BoxLayout, so the sizes set above only take
			// effect if the separator is made visible.
			ivjJSeparator1.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator1;
}
/**
 * Return the JSeparator2 property value.
 */
private JSeparator getJSeparator2() {
	if (ivjJSeparator2 == null) {
		try {
			ivjJSeparator2 = new JSeparator();
			ivjJSeparator2.setName("JSeparator2");
			ivjJSeparator2.setPreferredSize(new Dimension(1, 5));
			ivjJSeparator2.setMaximumSize(new Dimension(1, 10));
			ivjJSeparator2.setMinimumSize(new Dimension(1, 5));
			ivjJSeparator2.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator2;
}
/**
 * Return the JSeparator4 property value.
 */
private JSeparator getJSeparator4() {
	if (ivjJSeparator4 == null) {
		try {
			ivjJSeparator4 = new JSeparator();
			ivjJSeparator4.setName("JSeparator4");
			ivjJSeparator4.setPreferredSize(new Dimension(1, 5));
			ivjJSeparator4.setMaximumSize(new Dimension(1, 10));
			ivjJSeparator4.setMinimumSize(new Dimension(1, 5));
			ivjJSeparator4.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJSeparator4;
}
/**
 * Return the LengthComboBox property value.
 */
private TekLabelledComboBox getLengthComboBox() {
	if (ivjLengthComboBox == null) {
		try {
			ivjLengthComboBox = new TekLabelledComboBox();
			ivjLengthComboBox.setName("LengthComboBox");
			ivjLengthComboBox.setAlignmentX(JPanel.LEFT_ALIGNMENT);
			ivjLengthComboBox.setTitle("Length");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLengthComboBox;
}
/**
 * Return the PanelSeparator1 property value.
 */
private JSeparator getPanelSeparator1() {
	if (ivjPanelSeparator1 == null) {
		try {
			ivjPanelSeparator1 = new JSeparator();
			ivjPanelSeparator1.setName("PanelSeparator1");
			ivjPanelSeparator1.setMaximumSize(new Dimension(40, 1));
			ivjPanelSeparator1.setVisible(false);
			ivjPanelSeparator1.setPreferredSize(new Dimension(10, 1));
			ivjPanelSeparator1.setMinimumSize(new Dimension(10, 1));
			// A vertical spacer placed between the two columns in the horizontal layout; it is
			// hidden like the others, so it takes no width while hidden.
			ivjPanelSeparator1.setOrientation(SwingConstants.VERTICAL);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPanelSeparator1;
}
/**
 * Return the ResetButton property value.
 */
private JButton getResetButton() {
	if (ivjResetButton == null) {
		try {
			ivjResetButton = new JButton();
			ivjResetButton.setName("ResetButton");
			ivjResetButton.setText("Reset");
			ivjResetButton.setMaximumSize(new Dimension(47, 30));
			// ResetButtonListener ignores this command and calls resetProfile directly.
			ivjResetButton.setActionCommand("resetProfile");
			ivjResetButton.setPreferredSize(new Dimension(47, 30));
			// 0.5 centres the button horizontally in its Y-axis column, whereas the controls in
			// the right column use LEFT_ALIGNMENT (0.0).
			ivjResetButton.setAlignmentX(0.5F);
			ivjResetButton.setMinimumSize(new Dimension(47, 30));
			ivjResetButton.setMargin(new Insets(2, 4, 2, 4));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjResetButton;
}
/**
 * Gets the resultProfiler property (tek.util.ResultProfiler) value.
 * @return The resultProfiler property value.
 * @see #setResultProfiler
 */
public ResultProfiler getResultProfiler() {
	// Returns null until setResultProfiler has been called.
	return fieldResultProfiler;
}
/**
 * Return the StatePanel property value.
 */
private StatePanel getStatePanel() {
	if (ivjStatePanel == null) {
		try {
			ivjStatePanel = new StatePanel();
			ivjStatePanel.setName("StatePanel");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjStatePanel;
}
/**
 * Return the TopSeparator property value.
 */
private JSeparator getTopSeparator() {
	if (ivjTopSeparator == null) {
		try {
			ivjTopSeparator = new JSeparator();
			ivjTopSeparator.setName("TopSeparator");
			ivjTopSeparator.setPreferredSize(new Dimension(1, 5));
			ivjTopSeparator.setMaximumSize(new Dimension(1, 10));
			ivjTopSeparator.setMinimumSize(new Dimension(1, 5));
			ivjTopSeparator.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTopSeparator;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes the layout and connections.
 */
private void initialize() {
	try {
		setName("ResulProfilerControlPanel");
		// X_AXIS places JPanel1, the separator and JPanel2 side by side as two columns.
		setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
		setMaximumSize(new Dimension(640, 300));
		setPreferredSize(new Dimension(320, 175));
		setSize(320, 177);
		setMinimumSize(new Dimension(320, 175));
		add(getJPanel1(), getJPanel1().getName());
		add(getPanelSeparator1(), getPanelSeparator1().getName());
		add(getJPanel2(), getJPanel2().getName());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	// The wiring below is outside the try, so an exception here escapes the constructor instead of
	// going to handleException.
	StateButtonProcessor stateActionListener = new StateButtonProcessor();

	// Both buttons share one processor, which tells them apart only by the action command each
	// button sends.
	getStatePanel().getOnButton().addActionListener(stateActionListener);
	getStatePanel().getOffButton().addActionListener(stateActionListener);
	getResetButton().addActionListener(fieldResetListener);
	// Registered without a property name, so it receives every property change of the height
	// panel; HeightListener keeps only Double values.
	getHeightPanel().addPropertyChangeListener(fieldHeightListener);
	// setResultProfiler later casts the models back to these two classes, so they must be
	// installed before it runs.
	getDestination().setModel(new ProfileDestinationComboModel());
	getLengthComboBox().setModel(new ProfileLengthComboModel());
}
/**
 * Standalone demo: shows the panel in a frame with no profiler attached, so the state and height
 * listeners swallow their errors and Reset has nothing to act on.
 */
public static void main(java.lang.String[] args) {
	try {
		// The look and feel is set before any component is created so that the new components pick
		// up its UI delegates.
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());

		/* Create the frame */
		JFrame frame = new JFrame();
		ResultProfilerControlPanel aResultProfilerControlPanel;

		aResultProfilerControlPanel = new ResultProfilerControlPanel();
		frame.getContentPane().add("Center", aResultProfilerControlPanel);
		// Uses the 320 x 177 size that initialize set with setSize, because the frame is not
		// packed.
		frame.setSize(aResultProfilerControlPanel.getSize());
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}

}
public void setEnabled(boolean flag) {
	Component components[];

	// JComponent.setEnabled does not cascade to children, so each direct child is handed to
	// HistogramControlPanel.setEnabledRecursive after the panel itself is updated.
	super.setEnabled(flag);
	components = getComponents();
	for (int i = 0; i < components.length; i++) {
		HistogramControlPanel.setEnabledRecursive(components[i], flag);
	}

}
/**
 * Sets the resultProfiler property (tek.util.ResultProfiler) value.
 * @param resultProfiler The new value for the property.
 * @see #getResultProfiler
 */
public void setResultProfiler(ResultProfiler resultProfiler) {
	ProfileDestinationComboModel destModel;
	ProfileLengthComboModel lengthModel;

	// The models are read before the field is saved; the casts depend on initialize having
	// installed these model types.
	destModel = (ProfileDestinationComboModel)getDestination().getComboBox().getModel();
	lengthModel = (ProfileLengthComboModel)getLengthComboBox().getComboBox().getModel();

	/*
	 * Save new value.
	 */
	fieldResultProfiler = resultProfiler;

	/*
	 * Update sub-components.
	 */
	destModel.setResultProfiler(resultProfiler);
	// Both models receive the same profiler as the listeners, null included, so the whole panel
	// always refers to one profiler.
	lengthModel.setResultProfiler(resultProfiler);

}
}
