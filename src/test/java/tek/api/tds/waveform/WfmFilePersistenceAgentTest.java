/*
 * Tests a waveform's round trip through a .wfm file. A waveform is acquired from channel Ch2,
 * whose samples the scope proxies take from the text file named by the scope.ch2 property. It is
 * saved with WfmFilePersistenceAgent, recalled into a fresh ShortWaveform and compared on data,
 * scales, offsets and units. The recalled copy is then exported to Ref1 in the scope.refdir
 * directory. A second test checks that both a truncated file on recall and a failed write on save
 * surface as WaveformIOException.
 */
package tek.api.tds.waveform;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tek.apps.dso.proxies.ScopeProxyRegistry;

class WfmFilePersistenceAgentTest {

	@Test
	void anAcquiredWaveformWrittenToAWfmFileReadsBackTheSame(@TempDir Path dir) throws Exception {
		// The first line holds the horizontal value, and the rest are five samples. The last check
		// compares this file line for line with the exported Ref, so its exact text matters.
		Files.writeString(dir.resolve("ch2.txt"), "4.0E-9\n0.5\n-0.25\n0.125\n0.0\n-0.5\n");
		System.setProperty("scope.ch2", dir.resolve("ch2.txt").toString());
		System.setProperty("scope.refdir", dir.toString());
		try {
			ScopeProxyRegistry.createTDSProxies();
			ScopeProxyRegistry.getRegistry().getWaveformAccessProxy().turnOnSource("Ch2");
			ShortWaveform acquired = new ShortWaveform();
			acquired.setImportAgent(new ScopeWaveformImporter(acquired, "Ch2"));
			// With an import agent set, updateProperties fills acquired from Ch2 before it is
			// saved.
			acquired.updateProperties();
			String wfm = dir.resolve("ch2.wfm").toString();
			new WfmFilePersistenceAgent(acquired, wfm).save();

			ShortWaveform recalled = new ShortWaveform();
			new WfmFilePersistenceAgent(recalled, wfm).recall();
			assertArrayEquals(acquired.getData(), recalled.getData());
			assertEquals(acquired.getHorizontalScale(), recalled.getHorizontalScale());
			assertEquals(acquired.getHorizontalOffset(), recalled.getHorizontalOffset());
			assertEquals(acquired.getVerticalScale(), recalled.getVerticalScale());
			assertEquals(acquired.getVerticalOffset(), recalled.getVerticalOffset());
			assertEquals(acquired.getVerticalUnits(), recalled.getVerticalUnits());

			// and the recalled waveform goes to a Ref as it came from the channel
			recalled.setExportAgent(new ScopeWaveformExporter(recalled, "Ref1"));
			// With an export agent set, updateProperties sends the waveform to Ref1 as REF1.txt.
			// Matching ch2.txt exactly shows that no sample or scale changed through save and
			// recall.
			recalled.updateProperties();
			assertEquals(Files.readAllLines(dir.resolve("ch2.txt")), Files.readAllLines(dir.resolve("REF1.txt")));
		} finally {
			// Cleared in finally so that later tests in the same JVM do not see this test's files.
			System.clearProperty("scope.ch2");
			System.clearProperty("scope.refdir");
		}
	}

	@Test
	void aTruncatedFileOrAFailedWriteIsReportedAsAFailure(@TempDir Path dir) throws Exception {
		ShortWaveform wfm = new ShortWaveform();
		wfm.setLength(4);
		Path file = dir.resolve("cut.wfm");
		new WfmFilePersistenceAgent(wfm, file.toString()).save();
		byte[] whole = Files.readAllBytes(file);
		// Dropping the last two bytes of a 4-sample file must make recall throw rather than return
		// a shorter waveform.
		Files.write(file, Arrays.copyOf(whole, whole.length - 2));
		assertThrows(WaveformIOException.class, () -> new WfmFilePersistenceAgent(new ShortWaveform(), file.toString()).recall());
		// a disk that is full
		assertThrows(WaveformIOException.class, () -> new WfmFilePersistenceAgent(wfm, "/dev/full").save());
	}
}
