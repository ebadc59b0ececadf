/*
 * Tests the tek.util.swing control panels with working models. A HistogramControlPanel drives an
 * AutoscalingHistogram and its HistogramExporter; the others are the histogram demo, a
 * ResultProfilerControlPanel and a DataLoggingControlPanel. Values enter through Results, a small
 * ResultProvider that fires one "result" event per value. ScopeProxyRegistry.createTDSProxies sets
 * up the proxies that Ref exports go through. Controls are reached by component name with find,
 * and keypad fields are opened in a shown window with keypadOf.
 */
package tek.util.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.meas.utilities.AutoscalingHistogram;
import tek.dso.meas.utilities.HistogramExporter;
import tek.util.ResultLogger;
import tek.util.ResultProfiler;
import tek.util.ResultProvider;

/** The tek.util.swing control panels with the models they are made for, against the scope stand-in. */
class UtilityControlPanelsTest {

	/** A measurement's side: a "result" event per value, as DiskDriveAlgorithm fires them. */
	static class Results implements ResultProvider {
		private final PropertyChangeSupport support = new PropertyChangeSupport(this);
		public void addPropertyChangeListener(PropertyChangeListener l) { support.addPropertyChangeListener(l); }
		public void removePropertyChangeListener(PropertyChangeListener l) { support.removePropertyChangeListener(l); }
		/**
		 * Results arrive only as events; this returns a new, empty Vector on every call.
		 */
		public Vector getResults() { return new Vector(); }
		public String getValueUnits() { return "V"; }
		/**
		 * The old value is null, so PropertyChangeSupport fires even when a value equals the one
		 * before, as with the repeated 2.0.
		 */
		void fire(double... values) {
			for (double v : values)
				support.firePropertyChange("result", null, Double.valueOf(v));
		}
	}

	@Test
	void resultsBuildTheHistogramAndItsExportReachesTheChosenRef(@TempDir Path dir) throws Exception {
		// Ref exports are written to this directory, so REF3.txt lands in the test's temp dir.
		System.setProperty("scope.refdir", dir.toString());
		ScopeProxyRegistry.createTDSProxies();
		Results results = new Results();
		AutoscalingHistogram histogram = new AutoscalingHistogram(results);
		HistogramExporter exporter = new HistogramExporter(histogram);
		HistogramControlPanel panel = new HistogramControlPanel(histogram, exporter);
		((JComboBox) find(find(panel, "DestinationPanel"), "ComboBox")).setSelectedItem("Ref3");
		((AbstractButton) find(find(panel, "OnOffButton"), "EnumToggleButton")).doClick();

		// Outside the span they fall in no bin, yet the mean still counts all five: (-1 + 2 + 2 +
		// 2 + 3) / 5 = 1.6.
		results.fire(-1.0, 2.0, 2.0, 2.0, 3.0); // all outside the default span, 45 V to 55 V
		assertEquals(1.6, histogram.getMean(), 1e-12);
		((AbstractButton) find(panel, "AutosetButton")).doClick();
		// After autoset the span is refitted to the data, so the same five values now fill bins
		// and reach the Ref.
		results.fire(-1.0, 2.0, 2.0, 2.0, 3.0);

		// the Ref holds the counts of the bins, left to right
		List<Long> counts = new ArrayList<>();
		// The file's first line is the horizontal scale; the next 1000 are the bin samples.
		for (String sample : Files.readAllLines(dir.resolve("REF3.txt")).subList(1, 1001)) {
			long count = Math.round(Double.parseDouble(sample));
			// Zero samples are skipped, and a count equal to the last kept one is dropped, so each
			// bin counts once however many samples it spans. The bins for -1, 2 and 3 give [1, 3,
			// 1].
			if (count != 0 && (counts.isEmpty() || counts.get(counts.size() - 1) != count))
				counts.add(count);
		}
		assertEquals(List.of(1L, 3L, 1L), counts);
		// and its horizontal axis is the histogram's: 1000 samples over the span, from center - span/2
		assertEquals(histogram.getBaseSpan() / 1000, Double.parseDouble(Files.readAllLines(dir.resolve("REF3.txt")).get(0)), 1e-12);
		// The offset is read from the exporter's scaled waveform, since the file holds only the
		// scale and samples.
		assertEquals(histogram.getBaseCenter() - histogram.getBaseSpan() / 2, exporter.getScalingStrategy().getScaledWaveform().getHorizontalOffset(), 1e-12);
	}

	@Test
	void theHistogramDemoRunsOnAHistogramAndAnExporter() throws Exception {
		// main shows the demo frame; it is then found by scanning the showing windows for a JFrame
		// whose content pane is a HistogramControlPanel.
		HistogramControlPanel.main(new String[0]);
		HistogramControlPanel demo = null;
		for (Window w : Window.getWindows())
			if (w.isShowing() && w instanceof JFrame && ((JFrame) w).getContentPane() instanceof HistogramControlPanel)
				demo = (HistogramControlPanel) ((JFrame) w).getContentPane();
		SwingUtilities.invokeAndWait(((AbstractButton) find(demo, "LogButton"))::doClick);
		assertEquals("Log", demo.getExporter().getVerticalAxis());
		SwingUtilities.getWindowAncestor(demo).dispose();
	}

	@Test
	void lengthDestinationAndHeightReachTheResultProfiler() throws Exception {
		ScopeProxyRegistry.createTDSProxies();
		// Overridden as empty so that no source updating of its own runs. The starting length
		// 15000 is then changed to 2500 by the panel's combo box.
		ResultProfiler profiler = new ResultProfiler(15000) {
			protected void updateValueSource() {
			}
		};
		ResultProfilerControlPanel panel = new ResultProfilerControlPanel();
		panel.setResultProfiler(profiler);
		((JComboBox) find(find(panel, "LengthComboBox"), "ComboBox")).setSelectedItem("2500");
		((JComboBox) find(find(panel, "Destination"), "ComboBox")).setSelectedItem("Ref4");
		// The height is entered through the field's keypad: Clear, 3, Enter should give a max
		// height of 3.0.
		KeypadPopup keypad = keypadOf(panel, find(panel, "HeightPanel"));
		for (String key : new String[] {"ClearPushButton", "ThreePushButton", "EnterPushButton"})
			SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(keypad, key)).doClick());

		assertEquals(2500, profiler.getLength());
		assertEquals("Ref4", profiler.getDestinationName());
		assertEquals(3.0, profiler.getVerticalScaler().getMaxHeight());
	}

	@Test
	void loggingWritesItsFile(@TempDir Path dir) throws Exception {
		ScopeProxyRegistry.createTDSProxies();
		Results results = new Results();
		ResultLogger logger = new ResultLogger(results);
		DataLoggingControlPanel panel = new DataLoggingControlPanel();
		panel.setResultLogger(logger);
		((JTextField) find(panel, "LogFilenameTextField")).setText(dir.resolve("run7.csv").toString());

		((AbstractButton) find(panel, "OnButton")).doClick();
		results.fire(1.5, 2.5);
		((AbstractButton) find(panel, "OffButton")).doClick();
		// Fired after Off, so 9.0 must not appear in the log.
		results.fire(9.0);

		// off the scope (not VxWorks) the logger keeps its files in c:\Temp\
		File log = new File(logger.getDirectory() + "run7.csv");
		try {
			// One value per line, each ended by CR LF, for the two values fired while logging was
			// on.
			assertEquals("1.5\r\n2.5\r\n", Files.readString(log.toPath()));
		} finally {
			// Deleted by hand, because the file lives in the logger's directory, which JUnit's
			// temp dir cleanup does not cover.
			log.delete();
		}
	}

	/** Show the panel in a window and click the field until its keypad shows (the first clicks give it the focus). */
	static KeypadPopup keypadOf(Container panel, Component field) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame();
			frame.setContentPane(panel);
			frame.pack();
			frame.setVisible(true);
		});
		// Up to 50 presses 100 ms apart; the method returns null if no KeypadPopup shows within
		// about five seconds.
		for (int i = 0; i < 50; i++) {
			SwingUtilities.invokeLater(() -> field.dispatchEvent(
					new MouseEvent(field, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false)));
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof KeypadPopup)
					return (KeypadPopup) w;
		}
		return null;
	}

	/** The component of that name inside a panel. */
	static Component find(Component c, String name) {
		for (Component child : ((Container) c).getComponents()) {
			// Depth first: a named child wins, otherwise its subtree is searched before its next
			// sibling.
			Component found = name.equals(child.getName()) ? child : child instanceof Container ? find(child, name) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
