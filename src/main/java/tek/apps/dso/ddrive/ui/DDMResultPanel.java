/*
 * Shows the result panel for whichever disk-drive algorithm the shared measurement currently uses,
 * next to a filter summary panel. The default constructor builds the layout and then calls
 * setMeasResultPanel, which lazily fills a map from algorithm name to result panel; filling that
 * map fetches the measurement and its algorithm from the registry, registers this panel as their
 * listener and copies the algorithm name into selectedAlgorithm. A "measurement" property change
 * repeats that lookup and swaps in the matching panel. The other constructors skip all of this
 * setup.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.HashMap;

import javax.swing.JPanel;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.dso.meas.ddrive.DiskDriveMeasurement;

public class DDMResultPanel
	extends javax.swing.JPanel
	implements java.beans.PropertyChangeListener {

	/**
	 * Maps algorithm name strings to result panels; each value must be both a Component and a
	 * DiskDriveAlgorithmResultPanel, since setMeasResultPanel casts it to both.
	 */
	private HashMap measurementResultsPanels;
	private DiskDriveMeasurement measurement;
	/**
	 * Starts as "TAA" but is replaced by the measurement's algorithm name the first time
	 * getAlgorithm runs.
	 */
	private String selectedAlgorithm = "TAA";
	private DiskDriveAlgorithm algorithm;

	private javax.swing.JPanel ivjDDMResultPanel = null;
	/**
	 * A single constraints object is reused for whichever result panel is shown, since the inner
	 * panel holds only one child at a time.
	 */
	private java.awt.GridBagConstraints algorithmConstraints;
	private FilterSummaryPanel ivjfilterSummaryPanel = null;

	public DDMResultPanel() {
		super();
		initialize();
	}

	/**
	 * @param layout java.awt.LayoutManager
	 */
	public DDMResultPanel(java.awt.LayoutManager layout) {
		super(layout);
	}

	/**
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public DDMResultPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	/**
	 * @param isDoubleBuffered boolean
	 */
	public DDMResultPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * @return tek.dso.meas.ddrive.DiskDriveAlgorithm
	 */
	public DiskDriveAlgorithm getAlgorithm() {

		// The first call also subscribes this panel to the algorithm and syncs selectedAlgorithm,
		// so later calls return the cached algorithm without touching the name.
		if (algorithm == null) {
			algorithm = getMeasurement().getMyAlgorithm();
			algorithm.addPropertyChangeListener(this);
			updateSelectedAlgorithmName();
		}
		return algorithm;
	}

	/**
	 * Return the algorithmConstraints property value.
	 * @return java.awt.GridBagConstraints
	 */
	protected GridBagConstraints getAlgorithmConstraints() {

		if (algorithmConstraints == null) {
			algorithmConstraints = new GridBagConstraints();
			algorithmConstraints.gridx = 0;
			algorithmConstraints.gridy = 0;
			algorithmConstraints.fill = GridBagConstraints.BOTH;
			algorithmConstraints.weightx = 1.0;
			algorithmConstraints.weighty = 1.0;
			// Places the result panel in the only cell of the inner panel, filling it with a
			// 4-pixel margin.
			algorithmConstraints.insets = new Insets(4, 4, 4, 4);
		}

		return algorithmConstraints;
	}

	/**
	 * Return the DDMResultPanel property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getDDMResultPanel() {

		if (ivjDDMResultPanel == null) {
			try {
				ivjDDMResultPanel = new javax.swing.JPanel();
				ivjDDMResultPanel.setName("DDMResultPanel");
				ivjDDMResultPanel.setPreferredSize(
					new java.awt.Dimension(524, 209));
				ivjDDMResultPanel.setLayout(new java.awt.GridBagLayout());
				// The inner panel may shrink to 424 pixels wide while the outer panel keeps a
				// 524-pixel minimum.
				ivjDDMResultPanel.setMinimumSize(new Dimension(424, 209));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjDDMResultPanel;
	}

	/**
	 * Return the filterSummaryPanel property value.
	 * @return tek.apps.dso.ddrive.ui.FilterSummaryPanel
	 */
	private FilterSummaryPanel getfilterSummaryPanel() {

		if (ivjfilterSummaryPanel == null) {
			try {
				ivjfilterSummaryPanel = new tek.apps.dso.ddrive.ui.FilterSummaryPanel();
				ivjfilterSummaryPanel.setName("filterSummaryPanel");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjfilterSummaryPanel;
	}

	/**
	 * @return tek.dso.meas.ddrive.DiskDriveMeasurement
	 */
	public DiskDriveMeasurement getMeasurement() {

		// The measurement comes from the registry's shared instance and this panel registers as
		// its listener only once, on first access.
		if (measurement == null) {
			measurement =
				DiskDriveModelRegistry
					.getRegistry()
					.getDiskMeasurement();
			measurement.addPropertyChangeListener(this);
		}
		return measurement;
	}

	/**
	 * @return java.util.HashMap
	 */
	public HashMap getMeasurementResultsPanels() {

		// The field is assigned before initializeResultsPanels runs, so that method's own calls to
		// this getter see the new map instead of recursing.
		if (measurementResultsPanels == null) {
			measurementResultsPanels = new HashMap();
			initializeResultsPanels();
		}
		return measurementResultsPanels;
	}

	/**
	 * @return java.lang.String
	 */
	public String getSelectedAlgorithm() {
		return selectedAlgorithm;
	}

	/**
	 * Handle exceptions thrown inside the initialize portion of the code.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
		// Failures while building components are only printed to standard output; construction
		// carries on with whatever was created.
		System.out.println(
			"--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("MainPanel");
			setPreferredSize(new java.awt.Dimension(524, 209));
			setBorder(new javax.swing.border.EtchedBorder());
			setLayout(new java.awt.GridBagLayout());
			// main sizes its frame from this 524 by 209 size.
			setSize(524, 209);
			setMinimumSize(new Dimension(524, 209));

			java.awt.GridBagConstraints constraintsDDMResultPanel =
				new java.awt.GridBagConstraints();
			constraintsDDMResultPanel.gridx = 1;
			constraintsDDMResultPanel.gridy = 0;
			constraintsDDMResultPanel.fill = java.awt.GridBagConstraints.BOTH;
			constraintsDDMResultPanel.weightx = 1.0;
			constraintsDDMResultPanel.weighty = 1.0;
			constraintsDDMResultPanel.insets =
				new java.awt.Insets(4, 4, 4, 4);
			add(getDDMResultPanel(), constraintsDDMResultPanel);

			java.awt.GridBagConstraints constraintsfilterSummaryPanel =
				new java.awt.GridBagConstraints();
			// The filter summary takes column 0 and the result area column 1, and equal weights
			// split extra space evenly between them.
			constraintsfilterSummaryPanel.gridx = 0;
			constraintsfilterSummaryPanel.gridy = 0;
			constraintsfilterSummaryPanel.fill =
				java.awt.GridBagConstraints.BOTH;
			constraintsfilterSummaryPanel.weightx = 1.0;
			constraintsfilterSummaryPanel.weighty = 1.0;
			constraintsfilterSummaryPanel.insets =
				new java.awt.Insets(4, 4, 4, 4);
			add(getfilterSummaryPanel(), constraintsfilterSummaryPanel);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Runs outside the try block, so a failure in the panel lookup propagates out of the
		// constructor.
		setMeasResultPanel();
	}

	/**
	 * Initialize the results panels for each measurement, keyed by
	 * algorithm name.
	 */
	public void initializeResultsPanels() {

		// Keys must match the strings the measurement reports as algorithm names; an unmatched
		// name leaves the result area empty.
		getMeasurementResultsPanels().put("TAA", new TaaResultPanel());

		getMeasurementResultsPanels().put("TAA+", new TaaPlusResultPanel());

		getMeasurementResultsPanels().put(
			"TAA-",
			new TaaMinusResultPanel());

		getMeasurementResultsPanels().put(
			"Snapshot TAA",
			new TaaSnapshotResultPanel());

		getMeasurementResultsPanels().put(
			"NLTS Initial",
			new NltsResultPanel());

		getMeasurementResultsPanels().put(
			"NLTS 1st Adjacent",
			new NltsFirstAdjResultPanel());

		getMeasurementResultsPanels().put(
			"NLTS 2nd Adjacent",
			new NltsSecondAdjResultPanel());

		getMeasurementResultsPanels().put(
			"Snapshot NLTS",
			new NltsSnapshotResultPanel());

		getMeasurementResultsPanels().put("SNR", new SnrResultPanel());

		getMeasurementResultsPanels().put("PW50", new Pw50ResultPanel());

		getMeasurementResultsPanels().put(
			"PW50+",
			new Pw50PlusResultPanel());

		getMeasurementResultsPanels().put(
			"PW50-",
			new Pw50MinusResultPanel());

		getMeasurementResultsPanels().put(
			"Snapshot PW50",
			new Pw50SnapshotResultPanel());

		getMeasurementResultsPanels().put(
			"Asperity",
			new AsperityResultPanel());

		getMeasurementResultsPanels().put(
			"Overwrite",
			new OverwriteResultPanel());

		getMeasurementResultsPanels().put(
			"Resolution",
			new ResolutionResultPanel());

		getMeasurementResultsPanels().put(
			"Baseline Shift",
			new BaselineShiftResultPanel());

		// Called last so selectedAlgorithm is already taken from the measurement when
		// setMeasResultPanel looks it up.
		getAlgorithm();
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			DDMResultPanel aDDMResultPanel;
			aDDMResultPanel =
				new tek.apps.dso.ddrive.ui.DDMResultPanel();
			frame.setContentPane(aDDMResultPanel);
			frame.setSize(aDDMResultPanel.getSize());
			frame.addWindowListener(
				new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						System.exit(0);
					};
				});
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println(
				"Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Method to handle events for the PropertyChangeListener interface.
	 * @param evt java.beans.PropertyChangeEvent
	 */
	public void propertyChange(java.beans.PropertyChangeEvent evt) {

		String propertyName = evt.getPropertyName();

		// result and no-data events are ignored
		if (propertyName.indexOf("res") != -1
			|| propertyName.equals("noData")) {
		} else {
			if (!propertyName.equals("algorithm")
				&& !propertyName.equals("SetupAlgorithm")) {

				if (propertyName.equals("activated"))
					System.out.println();
			}
		}

		if (propertyName.equals("measurement")) {
			// A new measurement selection means a new algorithm: setAlgorithm moves the listener
			// to it and refreshes the name, then the matching result panel is shown.
			setAlgorithm(getMeasurement().getMyAlgorithm());
			setMeasResultPanel();
		}
	}

	/**
	 * @param newAlgorithm tek.dso.meas.ddrive.DiskDriveAlgorithm
	 */
	public void setAlgorithm(DiskDriveAlgorithm newAlgorithm) {

		// Unsubscribing from the previous algorithm keeps this panel from receiving its events
		// after the switch; newAlgorithm must be non-null because a listener is added to it.
		if (algorithm != null)
		{
			algorithm.removePropertyChangeListener(this);
		}
		algorithm = newAlgorithm;
		algorithm.addPropertyChangeListener(this);
		updateSelectedAlgorithmName();
	}

	/**
	 * Set the algorithmConstraints to a new value.
	 * @param newAlgorithmConstraints java.awt.GridBagConstraints
	 */
	protected void setAlgorithmConstraints(GridBagConstraints newAlgorithmConstraints) {
		algorithmConstraints = newAlgorithmConstraints;
	}

	/**
	 * Shows the results panel of the selected algorithm.
	 */
	private void setMeasResultPanel() {

		// Clears the previous result panel first so that only one is ever shown.
		getDDMResultPanel().removeAll();

		// The map getter is evaluated before getSelectedAlgorithm, so on first use the name is
		// synced from the measurement before it is looked up. For example, if the measurement
		// reports "SNR", the SnrResultPanel is added and its old results are cleared.
		if (getMeasurementResultsPanels().containsKey(
			getSelectedAlgorithm())) {
			getDDMResultPanel().add(
				(Component) getMeasurementResultsPanels().get(
					getSelectedAlgorithm()),
				getAlgorithmConstraints());
			((DiskDriveAlgorithmResultPanel) getMeasurementResultsPanels().get(
				getSelectedAlgorithm())).clearResults();
		}
		// validate and repaint are needed because the inner panel's children changed after it was
		// laid out.
		this.validate();
		repaint();
	}

	/**
	 * Set the measurement to a new value.  Re-register for property changes.
	 * @param newMeasurement new Measurement
	 */
	public void setMeasurement(DiskDriveMeasurement newMeasurement) {
		// Only moves the listener; the shown algorithm and result panel stay as they are until a
		// "measurement" event arrives. newMeasurement must be non-null.
		if (measurement != null)
			measurement.removePropertyChangeListener(this);
		measurement = newMeasurement;
		measurement.addPropertyChangeListener(this);
	}

	/**
	 * @param newMeasurementResultsPanels java.util.HashMap
	 */
	public void setMeasurementResultsPanels(HashMap newMeasurementResultsPanels) {
		// A map set here before first use skips initializeResultsPanels, so it gets none of the
		// default entries and does not trigger getAlgorithm.
		measurementResultsPanels = newMeasurementResultsPanels;
	}

	/**
	 * @param newSelectedAlgorithm java.lang.String
	 */
	public void setSelectedAlgorithm(String newSelectedAlgorithm) {
		// Changes only the stored name; the shown panel updates on the next setMeasResultPanel
		// call.
		selectedAlgorithm = newSelectedAlgorithm;
	}

	/**
	 * Takes the selected algorithm name from the measurement.
	 */
	protected void updateSelectedAlgorithmName() {
		// Reads the name from the measurement, not from the cached algorithm object.
		setSelectedAlgorithm(getMeasurement().getAlgorithmName());
	}
}
