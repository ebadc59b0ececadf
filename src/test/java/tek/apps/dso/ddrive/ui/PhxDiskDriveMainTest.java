package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class PhxDiskDriveMainTest {

	/**
	 * The README's start of TDSDDM2 on the stand-in: the option key is refused,
	 * so terminateApplication clears the scope's display (the stand-in's printed
	 * screen), closes the log and exits.
	 */
	@Test
	void startEndsAtTheLicenceRefusal() throws Exception {
		File dir = Files.createTempDirectory("tdsddm2").toFile();
		// A separate JVM, because the program exits; it gets this JVM's class and library paths.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin" + File.separator + "java").getPath(),
			"-cp", System.getProperty("java.class.path"), "-Djava.library.path=" + System.getProperty("java.library.path"),
			"-Dscope.ch1=" + new File("stubs/readback.txt").getAbsolutePath(), "tek.apps.dso.ddrive.ui.PhxDiskDriveMain")
			.directory(dir).redirectErrorStream(true).start();
		// The output is read to its end before waiting, so the child cannot block on a full pipe.
		String console = new String(p.getInputStream().readAllBytes());
		assertTrue(p.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, p.exitValue());
		String log = new String(Files.readAllBytes(new File(dir, "DDM2Log.txt").toPath()));
		assertTrue(log.contains("DDM2 Version = "), log);
		assertTrue(console.startsWith("TDS screen: message cleared"), console);
		assertTrue(!(console + log).contains("Exception"), console + log);
	}
}
