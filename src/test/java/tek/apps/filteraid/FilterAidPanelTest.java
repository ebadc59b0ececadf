/*
 * Builds one FilterAidPanel for the whole class on the event thread, with CH1 fed a 4000-sample
 * two-tone file. Each test works the panel's combo boxes and buttons by component name. Runs write
 * Ref files into the temporary directory, and the tests read them back and measure their tone
 * amplitudes. The panel and its static filters are shared, so each test turns off the filters it
 * used and restores the settings it changed in finally. The last test starts the application in
 * its own JVM, because Exit ends the process.
 */
package tek.apps.filteraid;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledEnumToggleButton;

/**
 * Filter Aid through the panels as FilterAidPanel builds them, against the scope stand-in:
 * CH1 holds a 5 MHz and a 200 MHz tone of 0.4 V each, sampled at 1 GS/s.
 */
class FilterAidPanelTest {

	@TempDir
	static Path dir;

	private static FilterAidPanel panel;

	@BeforeAll
	static void startFilterAid() throws Exception {
		StringBuilder ch1 = new StringBuilder("1.0E-9\n");
		// 4000 samples at 1 ns span 4 µs: 20 cycles of 5 MHz and 800 cycles of 200 MHz, with 5
		// samples per 200 MHz cycle.
		for (int i = 0; i < 4000; i++)
			ch1.append(0.4 * Math.sin(2 * Math.PI * 5e6 * i * 1e-9) + 0.4 * Math.sin(2 * Math.PI * 200e6 * i * 1e-9)).append('\n');
		Files.writeString(dir.resolve("ch1.txt"), ch1);
		System.setProperty("scope.ch1", dir.resolve("ch1.txt").toString());
		System.setProperty("scope.refdir", dir.toString());
		ScopeProxyRegistry.createTDSProxies();
		SwingUtilities.invokeAndWait(() -> panel = new FilterAidPanel());
	}

	@AfterAll
	static void clearStandIn() {
		// These are cleared so later test classes in the same JVM do not read this class's files.
		System.clearProperty("scope.ch1");
		System.clearProperty("scope.refdir");
	}

	/** The component of that name inside a container. */
	static Component find(Container c, String name) {
		// The search is depth-first in component order; it returns the first match, or null when
		// no descendant has the name.
		for (Component child : c.getComponents()) {
			if (name.equals(child.getName()))
				return child;
			if (child instanceof Container) {
				Component found = find((Container) child, name);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** The named control of Filter 1 or Filter 2 ("FilterControlPanel1" or "2"). */
	private static Component control(int filter, String name) {
		// The search starts in the filter's own panel, because both filter panels use the same
		// control names, such as OnOffToggleButton.
		return find((Container) find(panel, "FilterControlPanel" + filter), name);
	}

	private static void select(Container c, String comboName, String item) throws Exception {
		JComboBox combo = ((TekLabelledComboBox) find(c, comboName)).getComboBox();
		SwingUtilities.invokeAndWait(() -> combo.setSelectedItem(item));
	}

	private static void press(String buttonName) throws Exception {
		SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(panel, buttonName)).doClick());
	}

	private static void setOn(int filter, boolean on) throws Exception {
		TekLabelledEnumToggleButton onOff = (TekLabelledEnumToggleButton) control(filter, "OnOffToggleButton");
		SwingUtilities.invokeAndWait(() -> {
			// A click flips the toggle, so it is clicked only when the state differs; this lets
			// setOn be called in any state.
			if (onOff.isOn() != on)
				onOff.getEnumToggleButton().doClick();
		});
	}

	private static void waitFor(String state) throws Exception {
		// This polls for up to 200 × 50 ms = 10 s; the assertion then reports the state reached if
		// the wait ran out.
		for (int i = 0; i < 200 && !panel.getSequencer().getActiveStateName().equals(state); i++)
			Thread.sleep(50);
		assertEquals(state, panel.getSequencer().getActiveStateName());
	}

	/** One Single run from Ready; returns the file the stand-in wrote for the Ref. */
	private static List<String> singleRun(String ref) throws Exception {
		// The old file is deleted first, so the lines read back must have been written by this
		// run.
		Files.deleteIfExists(dir.resolve(ref + ".txt"));
		select(panel, "ModeComboBox", "Single");
		press("StartToggleButton");
		waitFor("Ready");
		return Files.readAllLines(dir.resolve(ref + ".txt"));
	}

	/** Amplitude of the tone of frequency f in a stored waveform, away from its ends. */
	private static double tone(List<String> wfm, double f) {
		double dt = Double.parseDouble(wfm.get(0)), s = 0, c = 0;
		// Samples 200 to 3799 leave out the filter's start-up and the record's ends. The 3600
		// samples hold 18 whole cycles of 5 MHz and 720 of 200 MHz, so the other tone cancels out.
		for (int i = 200; i < 3800; i++) {
			double v = Double.parseDouble(wfm.get(i + 1));
			s += v * Math.sin(2 * Math.PI * f * i * dt);
			c += v * Math.cos(2 * Math.PI * f * i * dt);
		}
		// A tone of amplitude A gives a magnitude of A × N / 2; for example, 0.4 gives 720, and 2
		// × 720 / 3600 = 0.4.
		return 2 * Math.hypot(s, c) / 3600;
	}

	@Test
	void theControlsOfAFilterPanelReachItsFilterAndUpdateRecomputesIt() throws Exception {
		Container f2 = (Container) find(panel, "FilterControlPanel2");
		select(f2, "FilterTypeComboBox", "Lowpass");
		select(f2, "FilterSlopeComboBox", "48 dB/oct");
		select(f2, "FilterRefComboBox", "Ref2");
		select(f2, "FilterSourceComboBox", "Ch2");
		FilterAlgorithm algorithm = (FilterAlgorithm) FilterMeasurement.getInstance().getAlgorithm();
		try {
			assertEquals("Lowpass", FilterAidPanel.getFilter2().getType());
			// 48 dB/oct corresponds to order 8, at 6 dB per octave per order.
			assertEquals(8, FilterAidPanel.getFilter2().getFilterOrder());
			assertEquals("Ref2", FilterAidPanel.getFilter2().getDestinationName());
			assertEquals("Ch2", algorithm.getFilter2Source());
			// Coefficients for 100 MHz are set here; Update must read the scope's 1 ns interval
			// and recompute them at 1 GS/s.
			FilterAidPanel.getFilter2().computeCoefficients(100e6, true); // a sample rate the scope no longer has
			SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(f2, "UpdateButton")).doClick());
			assertEquals(1e9, FilterAidPanel.getFilter2().getSampleRate(), 1.0);
		} finally {
			// This restores Filter 2's defaults, which the highpass test relies on: Highpass, 24
			// dB/oct, Ref4, Ch1, 1 GS/s and a 100 MHz cutoff.
			select(f2, "FilterTypeComboBox", "Highpass");
			select(f2, "FilterSlopeComboBox", "24 dB/oct");
			select(f2, "FilterRefComboBox", "Ref4");
			select(f2, "FilterSourceComboBox", "Ch1");
			FilterAidPanel.getFilter2().computeCoefficients(1e9, true);
			FilterAidPanel.getFilter2().setCutoffFreq(100e6);
		}
	}

	@Test
	void aSingleLowpassRunStoresInRef3TheLowToneAndNotTheHighOne() throws Exception {
		setOn(2, false);
		setOn(1, true);
		FilterAidPanel.getFilter1().setCutoffFreq(50e6); // 200 MHz is two octaves above
		// The mode is set to average before the run, so the check after it shows that the run
		// switched to sample mode.
		ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy().setAcquisitionMode("AVERAGE");
		try {
			List<String> ref3 = singleRun("REF3");
			assertEquals(0.4, tone(ref3, 5e6), 0.008);
			// Two octaves at 24 dB/oct is 48 dB, so the bound is 0.4 × 10^(−2.4) ≈ 0.0016 V.
			assertTrue(tone(ref3, 200e6) < 0.4 * Math.pow(10, -2 * 24 / 20.0), "24 dB/oct over two octaves");
			// the run acquired in sample mode
			assertTrue(ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy().getAcquisitionMode().startsWith("SAM"));
		} finally {
			setOn(1, false);
		}
	}

	@Test
	void aLowpassCutOffAtTheHighToneLowersItBy3dB() throws Exception {
		setOn(2, false);
		setOn(1, true);
		FilterAidPanel.getFilter1().setCutoffFreq(200e6); // the field's "3dB cutoff frequency", 24 dB/oct
		try {
			List<String> ref3 = singleRun("REF3");
			// At the 3 dB cutoff, the amplitude is 0.4 / √2 ≈ 0.283 V.
			assertEquals(0.4 / Math.sqrt(2), tone(ref3, 200e6), 0.01);
		} finally {
			setOn(1, false);
		}
	}

	@Test
	void theHighpassAtItsDefaultCutoffStoresInRef4TheHighToneAndNotTheLowOne() throws Exception {
		setOn(1, false);
		setOn(2, true);
		try {
			assertEquals(100e6, FilterAidPanel.getFilter2().getCutoffFreq()); // the default: 0.1 of the sample rate
			List<String> ref4 = singleRun("REF4");
			// 200 MHz is one octave above the 100 MHz cutoff, so it passes almost at full
			// amplitude, within 0.02 V.
			assertEquals(0.4, tone(ref4, 200e6), 0.02);
			// 100 MHz / 16 = 6.25 MHz, so 5 MHz is more than four octaves down. The bound, 96 dB
			// below 0.4 V, is about 6.3e-6 V.
			assertTrue(tone(ref4, 5e6) < 0.4 * Math.pow(10, -4 * 24 / 20.0), "24 dB/oct over four octaves");
		} finally {
			setOn(2, false);
		}
	}

	@Test
	void freeRunRepeatsUntilStoppedAndStoresNothingWhilePaused() throws Exception {
		Path ref3 = dir.resolve("REF3.txt");
		setOn(2, false);
		setOn(1, true);
		select(panel, "ModeComboBox", "Free Run");
		try {
			press("StartToggleButton");
			// Each pass deletes REF3 and waits up to 5 s for it to appear again, which proves the
			// runs repeat.
			for (int run = 0; run < 2; run++) { // it runs again and again
				Files.deleteIfExists(ref3);
				for (int i = 0; i < 100 && !Files.exists(ref3); i++)
					Thread.sleep(50);
				assertTrue(Files.exists(ref3));
			}
			press("PauseToggleButton");
			waitFor("Paused");
			Files.deleteIfExists(ref3);
			// While the sequencer is paused, no file may appear within 1.5 s.
			Thread.sleep(1500);
			assertFalse(Files.exists(ref3));
			press("StartToggleButton"); // continues
			for (int i = 0; i < 100 && !Files.exists(ref3); i++)
				Thread.sleep(50);
			assertTrue(Files.exists(ref3));
			press("StopToggleButton");
			waitFor("Ready");
			Files.deleteIfExists(ref3);
			Thread.sleep(1500);
			assertFalse(Files.exists(ref3));
		} finally {
			// Stop is pressed again here, so that a failure partway through does not leave the
			// sequencer running into later tests.
			press("StopToggleButton");
			select(panel, "ModeComboBox", "Single");
			setOn(1, false);
		}
	}

	/** Runs Filter Aid as the README starts it, presses Hide, then Exit and OK (in its own JVM: Exit ends it). */
	@Test
	void startHideAndExit() throws Exception {
		// The java.library.path is passed on for the native library. The working directory is the
		// temporary one, where FilterAid.txt is written, and the child's own output goes to
		// user.txt.
		Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"),
				"-Djava.library.path=" + System.getProperty("java.library.path"),
				"-Dscope.ch1=" + dir.resolve("ch1.txt"), User.class.getName())
				.directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("user.txt").toFile()).start();
		assertTrue(p.waitFor(60, TimeUnit.SECONDS), "Exit ends Filter Aid");
		// On failure, the message is the child's console output.
		assertEquals(0, p.exitValue(), Files.readString(dir.resolve("user.txt")));
		String out = Files.readString(dir.resolve("FilterAid.txt")); // its System.out
		assertTrue(out.contains("window shown: true"), out);
		assertTrue(out.contains("owner after Hide: iconified"), out);
		// End and Backspace remove the field's last character, so the expected text is the field's
		// text without its final character.
		assertTrue(out.contains("cutoff field after a click, End, Backspace: 150MH\n"), out);
	}

	/** The user of startHideAndExit. */
	static class User {
		/**
		 * This starts Filter Aid, then polls for up to 200 × 50 ms for its window to show.
		 */
		public static void main(String[] args) throws Exception {
			FilterAidMain.main(args);
			FilterAidMain window = null;
			for (int i = 0; i < 200 && window == null; i++) {
				for (Window w : Window.getWindows())
					if (w instanceof FilterAidMain && w.isShowing())
						window = (FilterAidMain) w;
				Thread.sleep(50);
			}
			System.out.println("window shown: " + (window != null));
			Container content = window.getContentPane();
			// a click on Filter 1's cutoff field gives it the focus, then End and Backspace edit it
			javax.swing.JTextField cutoff = ((tek.swing.support.TekLabelledNumericInput) find(content, "CutoffFreqNumericInput")).getTextField();
			// A Robot produces real input events, so the click has to give the field focus before
			// the keys reach it. Events are spaced 50 ms apart.
			java.awt.Robot robot = new java.awt.Robot();
			robot.setAutoDelay(50);
			java.awt.Point at = cutoff.getLocationOnScreen();
			robot.mouseMove(at.x + 5, at.y + 5);
			robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
			for (int key : new int[] {java.awt.event.KeyEvent.VK_END, java.awt.event.KeyEvent.VK_BACK_SPACE}) {
				robot.keyPress(key);
				robot.keyRelease(key);
			}
			// The event queue is drained first, so getText sees both keys applied.
			robot.waitForIdle();
			System.out.println("cutoff field after a click, End, Backspace: " + cutoff.getText());
			// with the scope's own window minimized, Hide iconifies the application
			ScopeProxyRegistry.getRegistry().getGpibDevice().send("APPLICATION:SCOPEAPP:WINDOW MINIMIZED");
			SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(content, "HidePushButton")).doClick());
			System.out.println("owner after Hide: " + (window.getWindowOwner().getState() == Frame.ICONIFIED ? "iconified" : "not iconified"));
			// invokeLater is used because the Exit click opens a dialog. This thread then clicks
			// OK in any showing window that has one, for up to 5 s, until the JVM ends.
			SwingUtilities.invokeLater(() -> ((AbstractButton) find(content, "ExitPushButton")).doClick());
			for (int i = 0; i < 100; i++) {
				Thread.sleep(50);
				for (Window w : Window.getWindows())
					if (w.isShowing() && find(w, "OkButton") != null)
						SwingUtilities.invokeLater(() -> ((AbstractButton) find(w, "OkButton")).doClick());
			}
		}
	}
}
