package tek.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SysOutRedirectTest {

	@Test
	void aRunsConsoleOutputGoesToTheNamedFile(@TempDir Path dir) throws Exception {
		PrintStream console = System.out;
		SysOutRedirect.stop(); // without start: harmless, as on every exit
		File log = dir.resolve("DDM2Log.txt").toFile();
		SysOutRedirect.start(log.getPath());
		System.out.println("DDM2 Version = 1.0");
		System.err.println("TDS version");
		SysOutRedirect.stop();
		assertSame(console, System.out);
		assertEquals("DDM2 Version = 1.0\nTDS version\n", Files.readString(log.toPath()).replace("\r", ""));
	}
}
