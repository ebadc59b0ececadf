package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.List;
import java.util.function.IntToDoubleFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.jupiter.api.Test;

import tek.dso.ddrive.control.SectorSequencer;
import tek.swing.support.TekLabelledEnumToggleButton;
import tek.swing.support.TekLabelledNumericInput;

/**
 * Each measurement of the TDSDDM2 window, selected through its panels and run
 * through the sequencer's buttons on a CH1 waveform that the test writes; the
 * expected results are worked out by hand from each algorithm's code.
 * Sample interval 1 ns unless said otherwise; the stand-in scales each record
 * so that its largest sample is 16000 counts (hysteresis 0.8 div = 5120 counts).
 */
class DiskDriveMeasurementsTest {

	/** 51.5 Mb/s at 10 samples a bit: 511 bits are the default pattern duration */
	private static final double PN_INTERVAL = 1 / 515.0E6;

	@Test
	void taaFamily() throws Exception {
		// +0.5 V at 50 and -0.4 V at 130 in each period of 200: 19 complete pairs
		write(4000, 1.0E-9, n -> gauss(n % 200 - 50, 20, 0.5) + gauss(n % 200 - 130, 20, -0.4));
		run("TAAToggleButton");
		// TAA is peak minus trough: 0.5 - (-0.4) = 0.9.
		assertEquals(0.9, value("meanValLabel"), 1.0E-4);
		assertEquals(19, value("numAvgValLabel"));
		assertTrue(!find("AsperityWarningLabel").isVisible());
		run("TAAPlusToggleButton");
		assertEquals(0.5, value("meanValLabel"), 1.0E-4);
		run("TAAMinusToggleButton");
		assertEquals(-0.4, value("meanValLabel"), 1.0E-4);
		run("TAASnapToggleButton");
		assertEquals(0.9, value("taaValLabel"), 1.0E-4);
		assertEquals(20, value("AmpAsymValLabel"), 1.0E-3);
		// The peak at sample 50 and the trough at 130 are 80 samples apart at 1 ns.
		assertEquals(80.0E-9, value("TimePtValLabel"), 1.0E-12);
		// From the trough at 130 to the next peak at 250 is 120 ns.
		assertEquals(120.0E-9, value("TimeTpValLabel"), 1.0E-12);
		assertEquals(10.0E-9, value("TimeAsymValLabel"), 1.0E-12);
		// One pair every 200 ns gives 1 / 200 ns = 5 MHz.
		assertEquals(5.0E6, value("FreqValLabel"), 1.0);

		// 500 pairs of +-0.5 V spikes, one peak at 0.8 V: the mean moves by 0.3/500,
		// sigma = 0.3/sqrt(500), and 0.3 * 499/500 lies beyond 20 sigma (asperity)
		write(10020, 1.0E-9, n -> n % 20 == 5 ? (n == 5005 ? 0.8 : 0.5) : n % 20 == 15 ? -0.5 : 0);
		run("TAAToggleButton");
		// The one 0.8 V peak adds 0.3/500 to the mean of 1.0.
		assertEquals(1.0006, value("meanValLabel"), 1.0E-5);
		assertTrue(find("AsperityWarningLabel").isVisible());
		// the sector's standard deviation of TAA+ goes to the log
		tek.util.ResultLogger logger = select("TAAPlusToggleButton").getResultLogger();
		// Logging is on for this one run only, so the last CSV row belongs to it and later tests
		// write no rows.
		logger.setState("On");
		run("TAAPlusToggleButton");
		logger.setState("Off");
		List<String> rows = Files.readAllLines(new File(ProxiesOnlyDiskDriveApp.start(), "data" + File.separator + "TAA+.csv").toPath());
		String[] row = rows.get(rows.size() - 1).split(",");
		assertEquals(0.5006, parse(row[1]), 1.0E-5);
		// With 499 pairs at 0.5 and one at 0.8, the n-1 variance is 0.09 * (499/500) / 499 =
		// 0.09/500, so sigma = 0.3/sqrt(500), about 0.0134.
		assertEquals(0.3 / Math.sqrt(500), parse(row[2]), 1.0E-5);
	}

	@Test
	void pw50Family() throws Exception {
		// Lorentzian pulses half a sample off the grid: +W50 20 ns at 100.5, -W50 30 ns at 300.5
		// in each period of 400; the samples above half height are 20 and 30
		write(4000, 1.0E-9, n -> lorentz(n % 400 - 100.5, 20, 0.5) + lorentz(n % 400 - 300.5, 30, -0.5));
		run("PWToggleButton");
		// The mean of the 20 ns and 30 ns widths.
		assertEquals(25.0E-9, value("meanValLabel"), 1.0E-12);
		assertEquals(18, value("numAvgValLabel"));
		run("PWPlusToggleButton");
		assertEquals(20.0E-9, value("meanValLabel"), 1.0E-12);
		run("PWMinusToggleButton");
		assertEquals(30.0E-9, value("meanValLabel"), 1.0E-12);
		run("PWSnapToggleButton");
		assertEquals(25.0E-9, value("Pw50ValLabel"), 1.0E-12);
		assertEquals(20.0E-9, value("Pw50PlusValLabel"), 1.0E-12);
		assertEquals(30.0E-9, value("Pw50MinusValLabel"), 1.0E-12);
		// One pulse pair every 400 ns gives 2.5 MHz.
		assertEquals(2.5E6, value("FreqValLabel"), 1.0);
	}

	@Test
	void nlts() throws Exception {
		// the m-sequence of x^9+x^4+1 (511 bits) with 0.25 of itself M bits later, where
		// M = 130, 289, 211 are the shifts of the DC, 1st and 2nd adjacent channel. Over a
		// period (x the levels, 10 samples a bit, lag 10M-5 samples, sums of -1 off zero):
		// sum x(j)x(j+lag) = 5 (0.25*511 - 1 - 0.25 - 0.0625) - 5 * 1.5625 = 624.375,
		// sum x(j)^2 = 10 (511 * 1.0625 - 0.5) = 5424.375, (sum x)^2/P = 100 * 1.5625/5110;
		// NLTS = -200 C(lag)/C(0): -23.0200 % at its own channel, +0.5772 % at the others
		double shifted = -200 * (624.375 - 156.25 / 5110) / (5424.375 - 156.25 / 5110);
		// The lag of another channel meets the 0.25 echo nowhere, leaving sum x(j)x(j+lag) =
		// -15.625 less the DC term.
		double other = 200 * (15.625 + 156.25 / 5110) / (5424.375 - 156.25 / 5110);
		String[] buttons = {"NLTSToggleButton", "NLTSPlusToggleButton", "NLTSMinusToggleButton"};
		int[] shifts = {130, 289, 211};
		// Pattern Dur is entered once; each run below keeps it.
		patternDuration("NLTSToggleButton");
		for (int k = 0; k < 3; k++) {
			int m = shifts[k];
			// Four pattern periods of 5110 samples; m is copied per pass, as the lambda needs an
			// effectively final value.
			write(4 * 5110, PN_INTERVAL, n -> pn(n / 10) + 0.25 * pn(n / 10 + m));
			run(buttons[k]);
			assertEquals(shifted, value("meanValLabel"), 1.0E-3);
		}
		// The snapshot run uses the DC shift, so the DC channel shows the shifted value and both
		// adjacent channels the other.
		write(4 * 5110, PN_INTERVAL, n -> pn(n / 10) + 0.25 * pn(n / 10 + 130));
		run("NLTSSnapToggleButton");
		assertEquals(shifted, value("NltsDcValueLabel"), 1.0E-3);
		assertEquals(other, value("Nlts1stAdjValueLabel"), 1.0E-4);
		assertEquals(other, value("Nlts2ndAdjValueLabel"), 1.0E-4);
	}

	@Test
	void snr() throws Exception {
		// signal: the m-sequence at 9 (counts 14400); noise: 1 (1600) of alternating sign
		// from sample to sample, inverted from one pattern period to the next. Over a
		// period the variance of the record is 5110 (81 + 1) - 8100/5110 and that of its
		// difference to the next period 4 * 5110 (both over 5109):
		// SNR = 10 log((81 - 1 - 8100/5110^2)/2) = 16.0206 dB
		write(4 * 5110, PN_INTERVAL, n -> 0.9 * pn(n / 10) + ((n % 2) == (n / 5110 % 2) ? 0.1 : -0.1));
		patternDuration("SNRToggleButton");
		run("SNRToggleButton");
		// 81 - 1 = 80: the signal power less the noise power, halved as in the comment above.
		assertEquals(10 * Math.log10((80 - 8100.0 / 5110 / 5110) / 2), value("meanValLabel"), 1.0E-3);
	}

	@Test
	void asperityWithThreshold() throws Exception {
		// a 0.5 V sine of 100 samples with spikes +2.5 V at 1234, -2.5 V at 5000, +1.5 V at 7000
		write(10000, 1.0E-9, n -> n == 1234 ? 2.5 : n == 5000 ? -2.5 : n == 7000 ? 1.5 : 0.5 * Math.sin(2 * Math.PI * n / 100));
		// At the threshold this test starts with, both 2.5 V spikes count and the 1.5 V one does
		// not.
		run("AsperityToggleButton");
		assertEquals(2, value("TotalAsperitiesValLabel"));
		String list = ((JTextComponent) find("AsperityTextArea")).getText();
		// Times are listed in microseconds: sample 1234 at 1 ns is 1.234 us.
		assertTrue(list.contains("@ 1.234") && list.contains("@ 5.0"), list);
		enter(window().getNltsMeasComponent(), "ThresholdInput", "1.0");
		run("AsperityToggleButton");
		// A threshold of 1.0 also takes in the 1.5 V spike.
		assertEquals(3, value("TotalAsperitiesValLabel"));
		// The threshold goes back to 2.0 for the later tests that share this window.
		enter(window().getNltsMeasComponent(), "ThresholdInput", "2.0");
	}

	@Test
	void overwriteTakesTwoPasses() throws Exception {
		// pass 1: 0.5 V at 10 MHz, M1 = 0.25 V; pass 2: 0.5 V at 30 MHz and 5 mV at 10 MHz,
		// M2 = 2.5 mV: overwrite = 20 log(M1/M2) = 40 dB
		write(10000, 1.0E-9, n -> 0.5 * Math.sin(2 * Math.PI * n / 100));
		run("OverwriteToggleButton");
		// After pass 1 the sequencer waits for the second pattern.
		assertEquals("PausedForAction", sequencer().getActiveStateName());
		assertEquals(0.25, value("M1ValLabel"), 1.0E-4);
		// A sine of 100 samples at 1 ns is 10 MHz.
		assertEquals(10.0E6, value("FrequencyValLabel"), 1.0);
		write(10000, 1.0E-9, n -> 0.5 * Math.sin(2 * Math.PI * n * 3 / 100) + 0.005 * Math.sin(2 * Math.PI * n / 100));
		// Start resumes the run with the second pass.
		press("StartToggleButton");
		waitWhileSequencing();
		assertEquals("Ready", sequencer().getActiveStateName());
		assertEquals(2.5E-3, value("M2ValLabel"), 1.0E-6);
		assertEquals(40.0, value("OverwriteValLabel"), 0.01);

		// Stop after pass 1: Ready, with the measurement pages unlocked
		run("OverwriteToggleButton");
		assertEquals("PausedForAction", stateText());
		press("StopToggleButton");
		assertEquals("Ready", stateText());
		// The NLTS page is expected to be enabled again once Stop leaves the pause.
		assertTrue(window().getNltsMeasComponent().isEnabled());
	}

	@Test
	void overwriteSecondPassOverMoreSectorsThanTheFirst() throws Exception {
		// the signals of overwriteTakesTwoPasses, pass 1 on sector 1, pass 2 on sectors 1-2: 40 dB
		SectorSequencer sequencer = sequencer();
		// The sequencer is shared by all tests, so its mode and stop sector are put back in the
		// finally block.
		String mode = sequencer.getTriggerMode();
		sequencer.setTriggerMode("Sector");
		try {
			write(10000, 1.0E-9, n -> 0.5 * Math.sin(2 * Math.PI * n / 100));
			run("OverwriteToggleButton");
			write(10000, 1.0E-9, n -> 0.5 * Math.sin(2 * Math.PI * n * 3 / 100) + 0.005 * Math.sin(2 * Math.PI * n / 100));
			// The stop sector is raised only after pass 1, so pass 2 covers more sectors than pass
			// 1.
			sequencer.setStopSector(2);
			press("StartToggleButton");
			waitWhileSequencing();
			assertEquals(40.0, value("OverwriteValLabel"), 0.01);
		} finally {
			sequencer.setStopSector(1);
			sequencer.setTriggerMode(mode);
		}
	}

	@Test
	void resolutionTakesTwoPasses() throws Exception {
		// as the Help has it: the high-frequency pattern first, TAA 0.8 Vpp at F1, then the
		// low-frequency one, 1.0 Vpp at F2: resolution = HF TAA / LF TAA = 80 %
		write(10000, 1.0E-9, n -> 0.4 * Math.sin(2 * Math.PI * n / 20));
		run("ResolutionToggleButton");
		assertEquals("PausedForAction", sequencer().getActiveStateName());
		// A 0.4 V sine is 0.8 Vpp; 0.8 / 1.0 gives the 80 % asserted below.
		assertEquals(0.8, value("TaaF1ValLabel"), 1.0E-4);
		write(10000, 1.0E-9, n -> 0.5 * Math.sin(2 * Math.PI * n / 100));
		press("StartToggleButton");
		waitWhileSequencing();
		assertEquals(1.0, value("TaaF2ValLabel"), 1.0E-4);
		assertEquals(80.0, value("ResolutionValLabel"), 0.01);
	}

	@Test
	void baselineShift() throws Exception {
		// the TAA train of +-0.5 V (1 Vpp) with +50 mV on samples 60..140 of each period,
		// i.e. between peak and trough only: shift 50 mV = 5 % of TAA, over 18 pairs
		write(4000, 1.0E-9, n -> gauss(n % 200 - 50, 20, 0.5) + gauss(n % 200 - 150, 20, -0.5)
			+ (n % 200 >= 60 && n % 200 <= 140 ? 0.05 : 0));
		run("BaselineShiftToggleButton");
		assertEquals(0.05, value("meanValLabel"), 1.0E-6);
		// 50 mV of the 1.0 Vpp TAA is 5 %.
		assertEquals(5.0, value("meanPercentValLabel"), 1.0E-4);
		assertEquals(18, value("numAvgValLabel"));
	}

	@Test
	void runControl() throws Exception {
		write(4000, 1.0E-9, n -> gauss(n % 200 - 50, 20, 0.5) + gauss(n % 200 - 150, 20, -0.5));
		select("TAAToggleButton");
		// Free Run keeps acquiring until Pause or Stop.
		setMode("Free Run");
		press("StartToggleButton");
		Thread.sleep(1500);
		assertEquals("Sequencing", stateText());
		press("PauseToggleButton");
		for (int i = 0; i < 100 && !stateText().equals("Paused"); i++)
			Thread.sleep(100);
		assertEquals("Paused", stateText());
		double events = value("numAvgValLabel");
		// Each acquisition adds 19 pairs, so a pause between acquisitions leaves a multiple of 19
		// above one acquisition.
		assertTrue(events > 19 && events % 19 == 0, "events " + events);
		Thread.sleep(500);
		// While paused, no event is added.
		assertEquals(events, value("numAvgValLabel"));
		press("StartToggleButton");
		Thread.sleep(1000);
		assertEquals("Sequencing", stateText());
		assertTrue(value("numAvgValLabel") > events);
		press("StopToggleButton");
		waitWhileSequencing();
		assertEquals("Ready", stateText());
		assertEquals(1.0, value("meanValLabel"), 1.0E-4);
		press("ResetToggleButton");
		// Reset clears the accumulated result and count.
		assertEquals(0, value("meanValLabel"));
		assertEquals(0, value("numAvgValLabel"));
		// Back to Single, so that run() in later tests ends after one acquisition.
		setMode("Single");
		run("TAAToggleButton");
		assertEquals(19, value("numAvgValLabel"));
	}

	@Test
	void limitTest() throws Exception {
		// TAA 1.0 Vpp against the limits set in the limit test panel
		write(4000, 1.0E-9, n -> gauss(n % 200 - 50, 20, 0.5) + gauss(n % 200 - 150, 20, -0.5));
		tek.dso.meas.ddrive.DiskDriveAlgorithm taa = select("TAAToggleButton");
		Container limits = (Container) ProxiesOnlyDiskDriveApp.find(window().getTaaMeasComponent(), "DiskDriveLimitTestPanel");
		AbstractButton onOff = ((TekLabelledEnumToggleButton) ProxiesOnlyDiskDriveApp.find(limits, "OnOffToggleButton")).getEnumToggleButton();
		// The button toggles, so it is clicked only when the test is off.
		if (!taa.isLimitTestOn())
			SwingUtilities.invokeAndWait(onOff::doClick);
		assertTrue(taa.isLimitTestOn());
		enter(limits, "LowerLimitNumericInput", "0.5");
		enter(limits, "UpperLimitNumericInput", "1.2");
		assertEquals(1.2, taa.getUpperLimit(), 1.0E-9);
		assertEquals(0.5, taa.getLowerLimit(), 1.0E-9);
		run("TAAToggleButton");
		assertEquals("PASS", text("PassFailLabel"));
		// The high value shown is the upper limit entered.
		assertEquals(1.2, value("HighValueLabel"), 1.0E-9);
		enter(limits, "UpperLimitNumericInput", "0.9");
		run("TAAToggleButton");
		// TAA 1.0 is above the new upper limit of 0.9.
		assertEquals("FAIL", text("PassFailLabel"));
		SwingUtilities.invokeAndWait(onOff::doClick);
		assertTrue(!taa.isLimitTestOn());
		assertTrue(!find("LimitsJPanel").isVisible());
		// Wide limits are restored for the later tests that share this window.
		enter(limits, "UpperLimitNumericInput", "10");
		enter(limits, "LowerLimitNumericInput", "0");
	}

	// ----- shared: the window, its buttons and labels, the waveforms

	private static DiskDriveApplicationPanel window() throws Exception {
		return ProxiesOnlyDiskDriveApp.panel();
	}

	private static SectorSequencer sequencer() throws Exception {
		return window().getSequencer();
	}

	/** Press a measurement button on the page that holds it, as the Measurements menu shows it. */
	private static tek.dso.meas.ddrive.DiskDriveAlgorithm select(String button) throws Exception {
		DiskDriveApplicationPanel w = window();
		// A button that is not on the TAA page is looked for on the NLTS page.
		Container page = ProxiesOnlyDiskDriveApp.find(w.getTaaMeasComponent(), button) != null ? w.getTaaMeasComponent() : w.getNltsMeasComponent();
		// The page is made active before its button is pressed.
		SwingUtilities.invokeAndWait(() -> w.setActiveAppComponent(page));
		SwingUtilities.invokeAndWait(((AbstractButton) ProxiesOnlyDiskDriveApp.find(page, button))::doClick);
		return w.getDiskDriveMeasurement().getMyAlgorithm();
	}

	/** Select the measurement, press Start in Single mode and wait for the run to end. */
	private static void run(String button) throws Exception {
		select(button);
		press("StartToggleButton");
		waitWhileSequencing();
	}

	private static void press(String button) throws Exception {
		Component b = ProxiesOnlyDiskDriveApp.find(window(), button);
		SwingUtilities.invokeAndWait(((AbstractButton) b)::doClick);
	}

	private static void setMode(String mode) throws Exception {
		Container modes = (Container) ProxiesOnlyDiskDriveApp.find(window(), "ModeComboBox");
		SwingUtilities.invokeAndWait(() -> ((tek.swing.support.TekLabelledComboBox) modes).getComboBox().setSelectedItem(mode));
		assertEquals(mode, sequencer().getSequencingMode());
	}

	private static String stateText() throws Exception {
		return ((JTextComponent) ProxiesOnlyDiskDriveApp.find(window(), "StateLabel")).getText();
	}

	private static void waitWhileSequencing() throws Exception {
		// Waits up to 600 * 50 ms = 30 s.
		for (int i = 0; i < 600 && sequencer().getActiveStateName().equals("Sequencing"); i++)
			Thread.sleep(50);
		// An empty task flushes the events queued before it, so the result labels are updated when
		// this returns.
		SwingUtilities.invokeAndWait(() -> { });
	}

	/** Click a numeric input of a panel (it takes the knob), type a value and press Enter. */
	private static void enter(Container panel, String input, String text) throws Exception {
		javax.swing.JTextField field = ((TekLabelledNumericInput) ProxiesOnlyDiskDriveApp.find(panel, input)).getTextField();
		SwingUtilities.invokeAndWait(() -> {
			// The focus listeners are called directly, so the field takes the knob without real
			// window focus.
			for (java.awt.event.FocusListener l : field.getFocusListeners())
				l.focusGained(new java.awt.event.FocusEvent(field, java.awt.event.FocusEvent.FOCUS_GAINED));
			field.setText(text);
			for (java.awt.event.KeyListener l : field.getKeyListeners())
				l.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
		});
	}

	/** Select the measurement and enter 9.922 us (511 bits at 51.5 Mb/s) as its Pattern Dur. */
	private static void patternDuration(String button) throws Exception {
		select(button);
		enter(window().getNltsMeasComponent(), "PatternDurationInput", "9.922E-6");
	}

	/** A component of the Results view. */
	private static Component find(String name) throws Exception {
		Component c = ProxiesOnlyDiskDriveApp.find(window().getViewComponent(), name);
		assertTrue(c != null, name);
		return c;
	}

	private static String text(String label) throws Exception {
		return ((JLabel) find(label)).getText().trim();
	}

	/** The value a result label shows, e.g. "-93.785mVpp", "16.511MHz", "28.446 dB". */
	private static double value(String label) throws Exception {
		return parse(text(label));
	}

	private static double parse(String text) {
		Matcher m = Pattern.compile("\\s*(-?[0-9.]+)\\s*([pnumkMG]?)").matcher(text);
		// lookingAt matches at the start only, so a unit after the prefix is ignored.
		assertTrue(m.lookingAt(), text);
		// The prefix index in "pnum kMG", less 4, is the power of 1000: "m" gives 10^-3, no prefix
		// maps to the space at 4 and gives 10^0, "M" gives 10^6, so "16.511MHz" reads 16.511E6.
		return Double.parseDouble(m.group(1)) * Math.pow(10, 3 * ("pnum kMG".indexOf(m.group(2).isEmpty() ? " " : m.group(2)) - 4));
	}

	/** Write a CH1 waveform file for the stand-in (sample interval, then one volt value a line). */
	private static void write(int length, double interval, IntToDoubleFunction volts) throws Exception {
		// nanoTime gives each waveform a file of its own.
		File file = new File(ProxiesOnlyDiskDriveApp.start(), "ch1-" + System.nanoTime() + ".txt");
		try (PrintWriter out = new PrintWriter(file)) {
			out.println(interval);
			for (int n = 0; n < length; n++)
				out.println(volts.applyAsDouble(n));
		}
		System.setProperty("scope.ch1", file.getPath());
	}

	private static double gauss(double t, double fwhm, double a) {
		// At t = fwhm/2 the exponent is -ln 2, so the value is a/2.
		return a * Math.exp(-4 * Math.log(2) * t * t / (fwhm * fwhm));
	}

	private static double lorentz(double t, double pw50, double a) {
		// At t = pw50/2 the denominator is 2, so the value is a/2.
		return a / (1 + 4 * t * t / (pw50 * pw50));
	}

	private static int[] sequence = null;

	/** Bit k (cyclic) of the m-sequence of x^9+x^4+1 as +-1: s(k+9) = s(k+4) xor s(k), from all ones. */
	private static int pn(int k) {
		if (sequence == null) {
			// Nine seed bits plus one period of 511.
			int[] s = new int[511 + 9];
			for (int i = 0; i < 9; i++)
				s[i] = 1;
			for (int i = 9; i < s.length; i++)
				s[i] = s[i - 5] ^ s[i - 9];
			sequence = new int[511];
			for (int i = 0; i < 511; i++)
				sequence[i] = 1 - 2 * s[i];
		}
		// k must not be negative; any larger k wraps cyclically.
		return sequence[k % 511];
	}
}
