package tek.apps.dso.ddrive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * TDSDDM1 as a user runs it, in its own process against the scope stand-in: the start
 * ends at the licence refusal; behind the check (the test-only ProxiesOnlyDiskDriveApp)
 * the scope's front panel walks the on-scope menus and a controller on the stand-in's
 * remote port drives the program through scope variables. What the scope shows is read
 * from the stand-in's printed screen.
 */
class DiskDriveAppTest {
	private Process program;
	/**
	 * StringBuffer, because the reader thread appends while the test thread matches against it.
	 */
	private final StringBuffer screen = new StringBuffer();
	private PrintWriter toScope;
	private BufferedReader fromScope;
	/**
	 * Tests that need another CH1 file set this before starting the program.
	 */
	private String ch1 = "stubs/readback.txt";

	@AfterEach
	void stop() {
		// Forcible, so a child that hangs never outlives its test.
		if (program != null)
			program.destroyForcibly();
	}

	@Test
	void startEndsAtTheLicenceRefusal() throws Exception {
		// A port of -1 leaves scope.port unset, so no remote controller is listening.
		start("tek.apps.dso.ddrive.DiskDriveApp", -1);
		assertTrue(program.waitFor(30, TimeUnit.SECONDS), "the start ends");
		assertEquals(0, program.exitValue(), screen.toString());
		assertTrue(screen.indexOf("TDS screen: application menu title: Application Menu") >= 0, screen.toString());
		assertFalse(screen.indexOf("Exception") >= 0, screen.toString());
	}

	@Test
	void frontPanelWalkSelectsAMeasurementAndItsDialogShowsTheResult() throws Exception {
		startBehindTheCheck();
		await("side button 2: TAA\\+");
		press("RMENU2"); // Measure: TAA+
		await("Measure *\\n *TAA\\+\\s");
		press("BMENU6"); // Control
		press("RMENU2"); // Start
		Matcher dialog = await("TAA PLUS\\n\\u001b.\\s*mean  = (\\d+\\.\\d+)mVpp");
		assertTrue(Double.parseDouble(dialog.group(1)) > 50, dialog.group());
	}

	@Test
	void filterMenuLabelFollowsItsFilter() throws Exception {
		startBehindTheCheck();
		await("side button 2: TAA\\+");
		press("BMENU1"); // the second page of menus
		await("bottom button 3: Filter 1\\nLowpass\\nOff");
		press("BMENU3"); // Filter 1
		await("side button 1: On/Off");
		press("RMENU1"); // On
		await("bottom button 3: \\u001b@\\s*Filter 1\\s*Lowpass\\s*On\\s");
	}

	@Test
	void knobTurnSelectsNoMenuItem() throws Exception {
		startBehindTheCheck();
		await("side button 2: TAA\\+");
		// The knob must select nothing. The button press after it is only seen once the knob event
		// has been handled, so the await below also covers the knob.
		toScope.println("FPANEL:TURN GPKNOB,3"); // event 468, on the Measure menu's first page
		press("RMENU2"); // Measure: TAA+, once the knob's event is dealt with
		await("Measure *\\n *TAA\\+\\s");
		assertFalse(screen.indexOf("Baseline") >= 0, screen.toString());
	}

	@Test
	void dropOutCountsThePeaksWithinTheThreshold() throws Exception {
		// +-3 V pulses at 50 and 150 of each period of 200; the positive one of period 5 and the
		// negative one of period 12 cut to 25 %: within the 2 V threshold, beyond the hysteresis (0.6 V)
		File file = File.createTempFile("dropout", ".txt");
		file.deleteOnExit();
		try (PrintWriter out = new PrintWriter(file)) {
			out.println(1.0E-9);
			// One sample is 1 ns. The positive pulse of period 5 peaks at n = 5*200+50 = 1050
			// (1.05 us), and the negative one of period 12 at 12*200+150 = 2550 (2.55 us).
			for (int n = 0; n < 4000; n++)
				out.println(((n / 200 == 5 ? 0.75 : 3) * gauss(n % 200 - 50) - (n / 200 == 12 ? 0.75 : 3) * gauss(n % 200 - 150)));
		}
		ch1 = file.getPath();
		startBehindTheCheck();
		toScope.println("VARIABLE:VALUE \"measurement\",\"Drop Out\"");
		toScope.println("VARIABLE:VALUE \"hysteresis\",\"0.5\"");
		await("Hysteresis\\n0.5 divs");
		press("BMENU6"); // Control
		press("RMENU2"); // Start
		await("total drop outs = 2\\n.*Sector \\d+ @ 1\\.05\\d* uSec\\n.*Sector \\d+ @ 2\\.55\\d* uSec\\n");
	}

	@Test
	void remoteSettingsAreFollowedByTheModel() throws Exception {
		startBehindTheCheck();
		toScope.println("VARIABLE:VALUE \"measurement\",\"Drop Out\"");
		toScope.println("VARIABLE:VALUE \"hysteresis\",\"0.5\"");
		await("Measure *\\n *Drop Out\\s");
		await("DROP OUT\\u001b7\\n");
		await("Hysteresis\\n0.5 divs");
	}

	@Test
	void remoteRunPublishesTheResultsAsked() throws Exception {
		startBehindTheCheck();
		toScope.println("VARIABLE:VALUE \"sequencerMode\",\"Single\"");
		toScope.println("VARIABLE:VALUE \"sequencerState\",\"Sequencing\"");
		Matcher dialog = await("TRACK AVERAGE AMPLITUDE\\n\\u001b.\\s*mean  = (\\d+\\.\\d+)mVpp");
		// Waits until resultFor holds a single space, and only then asks for TAA.
		waitFor("resultFor", " ");
		toScope.println("VARIABLE:VALUE \"resultFor\",\"TAA\"");
		double mean = Double.parseDouble(waitFor("mean", null));
		// The dialog shows mV and the variable holds V, hence the /1000. A tolerance of 1e-5 V is
		// 0.01 mV.
		assertEquals(Double.parseDouble(dialog.group(1)) / 1000, mean, 1e-5);
	}

	@Test
	void runningProgramTellsTheScopeAnApplicationRuns() throws Exception {
		startBehindTheCheck();
		String state = "";
		// Polls at most 50 times, 100 ms apart, so about 5 s.
		for (int i = 0; i < 50 && !state.equals("RUNNING"); i++) {
			Thread.sleep(100);
			toScope.println("APPLICATION:EXTAPP:STATE?"); // what a second application's start asks
			state = fromScope.readLine();
		}
		assertEquals("RUNNING", state);
	}

	@Test
	void remoteExitEndsTheProgram() throws Exception {
		startBehindTheCheck();
		toScope.println("VARIABLE:VALUE \"application\",\"exit\"");
		assertTrue(program.waitFor(30, TimeUnit.SECONDS), "application=exit ends the program");
		assertEquals(0, program.exitValue(), screen.toString());
		assertTrue(screen.indexOf("TDS screen: application menu title: Application Menu") >= 0, screen.toString());
	}

	/** The program behind the licence check, with CH1 read from stubs/readback.txt; ready once it names itself. */
	private void startBehindTheCheck() throws Exception {
		int port;
		// Port 0 gets a free port. The socket is closed before the child starts so the child can
		// bind that port.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		start("tek.apps.dso.ddrive.ui.ProxiesOnlyDiskDriveApp", port);
		Socket socket = null;
		// The child needs time to open its port: retries every 100 ms, and after about 20 s the
		// last failure is rethrown.
		for (int i = 0; socket == null; i++) {
			try {
				socket = new Socket("127.0.0.1", port);
			} catch (IOException e) {
				if (i > 200)
					throw e;
				Thread.sleep(100);
			}
		}
		toScope = new PrintWriter(socket.getOutputStream(), true);
		fromScope = new BufferedReader(new InputStreamReader(socket.getInputStream()));
		// The program is ready only once the application variable names it.
		waitFor("application", "tdsddm1");
	}

	private void start(String mainClass, int port) throws IOException {
		// The child uses the same JDK, classpath and native library path as the test. CH1 is
		// passed as an absolute path.
		List<String> command = new ArrayList<>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-cp", System.getProperty("java.class.path"), "-Djava.library.path=" + System.getProperty("java.library.path"),
			"-Dscope.ch1=" + new File(ch1).getAbsolutePath()));
		if (port > 0)
			command.add("-Dscope.port=" + port);
		command.add(mainClass);
		// Errors are merged into the screen text, so an exception trace can fail the no-Exception
		// check.
		program = new ProcessBuilder(command).redirectErrorStream(true).start();
		Thread reader = new Thread(() -> {
			// ISO-8859-1 maps each byte to one char, so escape bytes reach the regexes unchanged.
			try (InputStreamReader in = new InputStreamReader(program.getInputStream(), "ISO-8859-1")) {
				for (int c = in.read(); c >= 0; c = in.read())
					screen.append((char) c);
			} catch (IOException e) {
			}
		});
		// Daemon, so a child still printing never keeps the test JVM alive.
		reader.setDaemon(true);
		reader.start();
	}

	private void press(String button) {
		toScope.println("FPANEL:PRESS " + button);
	}

	private static double gauss(double t) {
		// Peak 1 at t = 0 and 0.5 at t = +-10, so the pulse is 20 samples wide at half height.
		return Math.exp(-4 * Math.log(2) * t * t / (20 * 20));
	}

	/** Waits till the printed screen shows the pattern. */
	private Matcher await(String regex) throws InterruptedException {
		Pattern pattern = Pattern.compile(regex);
		// About 20 s: 200 tries, 100 ms apart.
		for (int i = 0; i < 200; i++) {
			Matcher m = pattern.matcher(screen);
			if (m.find())
				return m;
			Thread.sleep(100);
		}
		throw new AssertionError("the screen never showed " + regex + ":\n" + screen);
	}

	/** Waits till the scope variable holds the value (any value, if null) and returns it. */
	private String waitFor(String variable, String value) throws Exception {
		String now = "";
		for (int i = 0; i < 200; i++) {
			toScope.println("VARIABLE:VALUE? \"" + variable + "\"");
			now = fromScope.readLine();
			// Strips the quotes around the reply.
			now = now.substring(1, now.length() - 1);
			// A null value accepts any non-empty reply.
			if (value == null ? now.length() > 0 : now.equals(value))
				return now;
			Thread.sleep(100);
		}
		throw new AssertionError(variable + " is \"" + now + "\", not \"" + value + "\":\n" + screen);
	}
}
