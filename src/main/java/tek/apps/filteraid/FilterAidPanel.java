/*
 * Builds the Filter Aid main panel: a filter settings panel on the left and an application control
 * panel on the right. Two Butterworth filter objects held in static fields are created on demand
 * and handed to the filter panel, the shared FilterSequencer is bound to the control panel's
 * sequencer control, and the static application reference, when set before construction, is passed
 * to the hide/exit control. The main method is a standalone harness that repeats the window setup
 * in a plain JFrame.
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

import tek.apps.dso.TDSApplication;
import tek.dso.meas.utilities.FilterIIRButterworth;
import tek.swing.plaf.PhoenixComboBoxUI;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.plaf.PhoenixTabbedPaneUI;
import tek.util.swing.AppControlPanel;

public class FilterAidPanel extends JPanel implements PropertyChangeListener {

	private AppControlPanel ivjAppControlPanel = null;
	private FilterPanel ivjFilterPanel = null;
	/**
	 * Static, so every panel shares the same two filters; the getters create them and the setters
	 * replace them.
	 */
	private static FilterIIRButterworth filter1;
	private static FilterIIRButterworth filter2;
	private FilterSequencer sequencer;
	/**
	 * Must be set before a panel is constructed, because initialize reads it only once.
	 */
	private static TDSApplication tdsApplication = null;

	/**
	 * Only this constructor builds the content; the layout and buffering constructors leave the
	 * panel empty, with no subpanels, sequencer or application wiring.
	 */
	public FilterAidPanel() {
		super();
		initialize();
	}

	public FilterAidPanel(LayoutManager layout) {
		super(layout);
	}

	public FilterAidPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public FilterAidPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * Return the AppControlPanel property value.
	 *
	 * @return tek.util.swing.AppControlPanel
	 */
	private AppControlPanel getAppControlPanel() {
		// If construction throws, the exception is swallowed and the field stays null, so this
		// returns null and the next call tries again.
		if (ivjAppControlPanel == null) {
			try {
				ivjAppControlPanel = new tek.util.swing.AppControlPanel();
				ivjAppControlPanel.setName("AppControlPanel");
				ivjAppControlPanel.setMinimumSize(new Dimension(116, 236));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAppControlPanel;
	}

	public static FilterIIRButterworth getFilter2() {
		if (filter2 == null) {
			// The first call builds it with fixed arguments; a value set through setFilter2 is
			// returned unchanged instead.
			filter2 = new FilterIIRButterworth("filter2", "Highpass", 1e6, "24 dB/oct", "Ref4");
		}
		return filter2;
	}

	public static FilterIIRButterworth getFilter1() {
		if (filter1 == null) {
			filter1 = new FilterIIRButterworth("filter1", "Lowpass", 30e6, "24 dB/oct", "Ref3");
		}
		return filter1;
	}

	/**
	 * Return the FilterPanel property value.
	 *
	 * @return tek.apps.filteraid.FilterPanel
	 */
	private FilterPanel getFilterPanel() {
		// If the measurement's algorithm is not a FilterAlgorithm, the cast below throws; the
		// exception is swallowed and the panel, already assigned, is returned without the two
		// filters attached.
		if (ivjFilterPanel == null) {
			try {
				ivjFilterPanel = new tek.apps.filteraid.FilterPanel();
				ivjFilterPanel.setName("FilterPanel");
				ivjFilterPanel.setMaximumSize(new Dimension(524, 480));
				ivjFilterPanel.setMinimumSize(new Dimension(524, 240));
				// default to Ch1 as input source
				((FilterAlgorithm) FilterMeasurement.getInstance().getAlgorithm()).setFilter1Source("Ch1");
				((FilterAlgorithm) FilterMeasurement.getInstance().getAlgorithm()).setFilter2Source("Ch1");
				// Filters are attached only here, when the panel is first built, so replacing
				// filter1 or filter2 later through the setters does not reach this panel.
				ivjFilterPanel.setmodelObject1(getFilter1());
				ivjFilterPanel.setmodelObject2(getFilter2());

			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFilterPanel;
	}

	public FilterSequencer getSequencer() {
		// A sequencer given through setSequencer before first use is kept; otherwise the shared
		// FilterSequencer instance is fetched once and cached.
		if (this.sequencer == null) this.sequencer = FilterSequencer.getInstance();
		return sequencer;
	}

	public static TDSApplication getTDSApplication() {
		return tdsApplication;
	}

	/**
	 * Called whenever the part throws an exception; the exception is ignored.
	 *
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Builds the panel layout.
	 */
	private void initialize() {
		try {
			// This first call also creates the control panel through its lazy getter, before it is
			// added to the layout below.
			getAppControlPanel().getSequencerControlPanel().setModelObject(getSequencer());
			getAppControlPanel().setAppLabels("Filter Aid", "");
			setName("FilterAidPanel");
			setPreferredSize(new Dimension(640, 480));
			setLayout(new GridBagLayout());
			// The actual size is 640 by 240 though the preferred size is 640 by 480; FilterAidMain
			// sizes its window from getSize, so 640 by 240 is what it uses.
			setSize(640, 240);
			java.awt.GridBagConstraints constraintsAppControlPanel = new java.awt.GridBagConstraints();
			// Column 1 puts the control panel to the right of the filter panel at column 0; both
			// have weightx 1, so extra width is split evenly, while only the filter panel takes
			// extra height.
			constraintsAppControlPanel.gridx = 1;
			constraintsAppControlPanel.gridy = 0;
			constraintsAppControlPanel.fill = java.awt.GridBagConstraints.BOTH;
			constraintsAppControlPanel.anchor = java.awt.GridBagConstraints.EAST;
			constraintsAppControlPanel.weightx = 1.0;
			constraintsAppControlPanel.insets = new Insets(4, 4, 4, 4);
			add(getAppControlPanel(), constraintsAppControlPanel);

			java.awt.GridBagConstraints constraintsFilterPanel = new java.awt.GridBagConstraints();
			constraintsFilterPanel.gridx = 0;
			constraintsFilterPanel.gridy = 0;
			constraintsFilterPanel.fill = java.awt.GridBagConstraints.BOTH;
			constraintsFilterPanel.weightx = 1.0;
			constraintsFilterPanel.weighty = 1.0;
			constraintsFilterPanel.insets = new Insets(4, 4, 4, 4);
			add(getFilterPanel(), constraintsFilterPanel);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Outside the try, so it runs even if building the layout failed.
		if (getTDSApplication() != null)
			getAppControlPanel().getHideExitControlPanel().setTdsApplication(getTDSApplication());
	}

	/**
	 * Main method to provide an isolated test harness for this JPanel subclass
	 */
	public static void main(java.lang.String[] args) {
		try {

			new PhoenixComboBoxUI();
			new PhoenixTabbedPaneUI();
			UIManager.getLookAndFeel();

			UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			javax.swing.JFrame aJPanelFrame = new javax.swing.JFrame();
			FilterAidApp.getApplication().initializeProxiesAndModel();

			// As in FilterAidMain, the application is initialized and registered before the panel
			// is constructed so that its hide/exit control receives it.
			setTDSApplication(FilterAidApp.getApplication());
			FilterAidPanel aFilterAidPanel = new FilterAidPanel();

			aJPanelFrame.setContentPane(aFilterAidPanel);
			aJPanelFrame.setSize(640, 280);
			aJPanelFrame.setTitle("Filter Aid");
			// ensures terminateApplication() is called when the frame closes
			aJPanelFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					FilterAidApp.getApplication().terminateApplication();
				}
			});
			aJPanelFrame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Property change events are received but ignored.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
	}

	/**
	 * Replacing a filter after the filter panel exists does not update that panel; only later
	 * getFilter1 callers see the new object.
	 */
	public static void setFilter1(FilterIIRButterworth newFilter1) {
		filter1 = newFilter1;
	}

	public static void setFilter2(FilterIIRButterworth newFilter2) {
		filter2 = newFilter2;
	}

	public void setSequencer(FilterSequencer newSequencer) {
		sequencer = newSequencer;
	}

	public static void setTDSApplication(TDSApplication newApp) {
		tdsApplication = newApp;
	}
}
