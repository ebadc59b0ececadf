/*
 * Checks waveform transfer through the scope proxies in both directions. An import from Ch1 reads
 * the sample interval and the volts from the file named by scope.ch1. An export to a Ref writes a
 * file in scope.refdir: the horizontal scale on the first line, then one value per line. The proxy
 * registry and the system properties are process-wide, so each test saves them first and restores
 * them in finally.
 */
package tek.apps.dso.proxies;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tek.api.tds.waveform.ScopeWaveformExporter;
import tek.api.tds.waveform.ScopeWaveformImporter;
import tek.api.tds.waveform.ShortWaveform;

/** The programs' GPIB path (native library InstGpibNative, proxies) through the scope stand-in. */
class ScopeWaveformTransferTest {

	@Test
	void aChannelImportGivesTheFilesVoltsAndAnExportArrivesInTheRef(@TempDir Path dir) throws Exception {
		double[] volts = {0.25, -0.125, 0.0, 0.0625, -0.25, 0.1};
		// The first line is the sample interval, 2 ns; each value after it is one sample in volts.
		StringBuilder file = new StringBuilder("2.0E-9\n");
		for (double v : volts)
			file.append(v).append('\n');
		Files.writeString(dir.resolve("ch1.txt"), file);
		// This is kept so that setCurrentRegistry can restore the registry that other tests use.
		ScopeProxyRegistry otherTests = ScopeProxyRegistry.getRegistry();
		String ch1 = System.getProperty("scope.ch1"), refdir = System.getProperty("scope.refdir");
		System.setProperty("scope.ch1", dir.resolve("ch1.txt").toString());
		System.setProperty("scope.refdir", dir.toString());
		try {
			ScopeProxyRegistry.createTDSProxies();
			ScopeProxyRegistry.getRegistry().getWaveformAccessProxy().turnOnSource("Ch1");
			ShortWaveform wfm = new ShortWaveform();
			new ScopeWaveformImporter(wfm, "Ch1").importWaveform();

			// Six samples in give length 6. The volts must match to within 1e-12, despite the
			// short sample type.
			assertEquals(volts.length, wfm.getLength());
			assertEquals(2.0E-9, wfm.getHorizontalScale());
			for (int i = 0; i < volts.length; i++)
				assertEquals(volts[i], wfm.getValueAt(i), 1e-12);

			new ScopeWaveformExporter(wfm, "Ref3").exportWaveform();
			List<String> ref3 = Files.readAllLines(dir.resolve("REF3.txt"));
			// Six samples plus the scale line make seven lines.
			assertEquals(volts.length + 1, ref3.size());
			assertEquals(2.0E-9, Double.parseDouble(ref3.get(0)));
			for (int i = 0; i < volts.length; i++)
				assertEquals(volts[i], Double.parseDouble(ref3.get(i + 1)), 1e-12);
		} finally {
			restore("scope.ch1", ch1);
			restore("scope.refdir", refdir);
			ScopeProxyRegistry.setCurrentRegistry(otherTests);
		}
	}

	@Test
	void anExportedWaveformOnADcLevelKeepsItsVolts(@TempDir Path dir) throws Exception {
		double[] volts = {0.5, 0.625, 0.375};
		ScopeProxyRegistry otherTests = ScopeProxyRegistry.getRegistry();
		String refdir = System.getProperty("scope.refdir");
		System.setProperty("scope.refdir", dir.toString());
		try {
			ScopeProxyRegistry.createTDSProxies();
			ShortWaveform wfm = new ShortWaveform();
			wfm.setLength(volts.length);
			wfm.setHorizontalScale(2.0E-9);
			wfm.setVerticalScale(1.0 / 1024);
			// With scale 1/1024, 0.625 V is stored as (0.625 − 0.5) × 1024 = 128 and 0.375 V as
			// −128. The export must add the 0.5 V back.
			wfm.setVerticalOffset(-0.5); // volts = data * scale + 0.5
			for (int i = 0; i < volts.length; i++)
				wfm.setValueAt(volts[i], i);

			new ScopeWaveformExporter(wfm, "Ref3").exportWaveform();
			List<String> ref3 = Files.readAllLines(dir.resolve("REF3.txt"));
			for (int i = 0; i < volts.length; i++)
				assertEquals(volts[i], Double.parseDouble(ref3.get(i + 1)), 1e-12);
		} finally {
			restore("scope.refdir", refdir);
			ScopeProxyRegistry.setCurrentRegistry(otherTests);
		}
	}

	/**
	 * The property is cleared when it was unset before, because System.setProperty rejects a null
	 * value.
	 */
	private static void restore(String key, String value) {
		if (value == null)
			System.clearProperty(key);
		else
			System.setProperty(key, value);
	}
}
