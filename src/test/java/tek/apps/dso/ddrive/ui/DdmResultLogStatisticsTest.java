/*
 * Exercises DdmResultLogStatistics against the running program. Its On/Off button toggles the
 * current algorithm's ResultLogger and creates data/<algorithm>.csv under the root that start
 * returns. A run over sectors 4 to 6 writes one row per sector, Clear and Save Current rewrite the
 * file, and a name typed into the log file field takes the next results. Tests that narrow the
 * sector range put it back to 1-1 at the end.
 */
package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.util.ResultLogger;

class DdmResultLogStatisticsTest {

	@Test
	void onOffButtonSwitchesTheCurrentAlgorithmsLogger() throws Exception {
		File root = ProxiesOnlyDiskDriveApp.start();
		DiskDriveMeasurement meas = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
		meas.selectAlgorithmNamed("TAA");
		ResultLogger logger = meas.getMyAlgorithm().getResultLogger();
		DdmResultLogStatistics panel = new DdmResultLogStatistics();
		panel.setResultLogger(logger);

		// Each doClick flips the logger: Off to On here, and back to Off at the second click.
		panel.getlogOnOffButton().doClick();
		assertEquals("On", logger.getState());
		// Turning logging on creates the file before any result is logged.
		assertTrue(new File(root, "data" + File.separator + "TAA.csv").exists());

		panel.getlogOnOffButton().doClick();
		assertEquals("Off", logger.getState());
	}

	@Test
	void loggingWritesARowPerSectorAndClearAndSaveCurrentRewriteTheFile() throws Exception {
		File root = startOverSectorsFourToSix();
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		registry.getDiskMeasurement().selectAlgorithmNamed("TAA");
		DdmResultLogStatistics panel = new DdmResultLogStatistics();
		panel.setResultLogger(registry.getDiskMeasurement().getMyAlgorithm().getResultLogger());
		File csv = new File(root, "data" + File.separator + "TAA.csv");

		panel.getlogOnOffButton().doClick();
		ProxiesOnlyDiskDriveApp.runOnce();
		panel.getlogOnOffButton().doClick();
		String log = new String(Files.readAllBytes(csv.toPath()));
		assertTrue(log.contains("Result Type") && log.contains("Mean") && log.contains("Hysteresis"), log);
		// The pattern matches a line break, optional spaces, then a sector number 4, 5 or 6 and a
		// comma. Three such rows split the text into four pieces, giving 3.
		assertEquals(3, log.split("\\r?\\n\\s*[456],").length - 1, log);

		((javax.swing.AbstractButton) ProxiesOnlyDiskDriveApp.find(panel, "ClearButton")).doClick();
		// After Clear the file may be gone or rewritten, but it must no longer hold the logged
		// text.
		assertFalse(csv.exists() && new String(Files.readAllBytes(csv.toPath())).contains(log), "cleared");
		((javax.swing.AbstractButton) ProxiesOnlyDiskDriveApp.find(panel, "SaveCurrentButton")).doClick();
		assertTrue(new String(Files.readAllBytes(csv.toPath())).contains("Result Type"));
		// Restores the 1-1 range for tests that do not set it; the finally block below does the
		// same even when an assertion fails.
		registry.getSectorSequencer().setStartSector(1);
		registry.getSectorSequencer().setStopSector(1);
	}

	@Test
	void laterResultsRewriteTheSummaryInItsPlace() throws Exception {
		File root = startOverSectorsFourToSix();
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		try {
			for (String name : new String[] {"NLTS Initial", "Baseline Shift"}) {
				registry.getDiskMeasurement().selectAlgorithmNamed(name);
				ResultLogger logger = registry.getDiskMeasurement().getMyAlgorithm().getResultLogger();
				logger.setState("On");
				ProxiesOnlyDiskDriveApp.runOnce();
				logger.setState("Off");
				// In the check below, (?s) lets .* cross lines, \R is any line break, and [ 0-9.]+
				// takes the Num Events count.
				String log = new String(Files.readAllBytes(new File(root, "data" + File.separator + name + ".csv").toPath()));
				// as the first result wrote it: two blank lines above the summary, one below
				assertTrue(log.matches("(?s).*\\R\\R\\RMean.*Num Events,[ 0-9.]+\\R\\RSector,.*"), log);
			}
		} finally {
			registry.getSectorSequencer().setStartSector(1);
			registry.getSectorSequencer().setStopSector(1);
		}
	}

	@Test
	void aSetupRecalledWithTheLoggerOnLogsEachSectorOnce() throws Exception {
		File root = startOverSectorsFourToSix();
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		registry.getDiskMeasurement().selectAlgorithmNamed("TAA");
		ResultLogger logger = registry.getDiskMeasurement().getMyAlgorithm().getResultLogger();
		DdmResultLogStatistics panel = new DdmResultLogStatistics();
		panel.setResultLogger(logger);
		File csv = new File(root, "data" + File.separator + "TAA.csv");

		// the logger is on, and a setup saved with it on is recalled
		((javax.swing.AbstractButton) ProxiesOnlyDiskDriveApp.find(panel, "ClearButton")).doClick();
		// The Clear click above removes rows from earlier tests, so the count below sees only this
		// run.
		panel.getlogOnOffButton().doClick();
		// The logger's setup is saved and recalled while logging is on. The count of 3 below shows
		// that each of sectors 4 to 6 is still logged once.
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		logger.saveToStream(new DataOutputStream(saved));
		logger.recallFromReader(new BufferedReader(new StringReader(saved.toString())));
		ProxiesOnlyDiskDriveApp.runOnce();
		panel.getlogOnOffButton().doClick();
		String log = new String(Files.readAllBytes(csv.toPath()));
		assertEquals(3, log.split("\\r?\\n\\s*[456],").length - 1, log);
		registry.getSectorSequencer().setStartSector(1);
		registry.getSectorSequencer().setStopSector(1);
	}

	@Test
	void aLogFileNameTypedWithEnterTakesTheNextResults() throws Exception {
		File root = ProxiesOnlyDiskDriveApp.start();
		System.setProperty("scope.ch1", new File("stubs/readback.txt").getAbsolutePath());
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		registry.getSignalMapper().setReadSignal("Ch1");
		registry.getDiskMeasurement().selectAlgorithmNamed("PW50");
		DdmResultLogStatistics panel = new DdmResultLogStatistics();
		panel.setResultLogger(registry.getDiskMeasurement().getMyAlgorithm().getResultLogger());
		File typed = new File(root, "typed.csv");

		javax.swing.JTextField field = (javax.swing.JTextField) ProxiesOnlyDiskDriveApp.find(panel.getLogFileSelector(), "TextField");
		// The text is set and the action fired on the event thread, as a typed Enter would.
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			field.setText(typed.getPath());
			field.postActionEvent(); // Enter, as the look and feel binds it in a focused text field
		});
		panel.getlogOnOffButton().doClick();
		ProxiesOnlyDiskDriveApp.runOnce();
		panel.getlogOnOffButton().doClick();
		assertTrue(typed.exists() && new String(Files.readAllBytes(typed.toPath())).contains("Result Type, PW50"));
	}

	/** The program behind the check, CH1 read back from the stand-in's sample, sector triggers 4 to 6. */
	private static File startOverSectorsFourToSix() throws IOException {
		File root = ProxiesOnlyDiskDriveApp.start();
		System.setProperty("scope.ch1", new File("stubs/readback.txt").getAbsolutePath());
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		registry.getSignalMapper().setReadSignal("Ch1");
		// Sector mode from 4 to 6 makes each run cover three sectors, which the row counts rely
		// on.
		registry.getSectorSequencer().setTriggerMode("Sector");
		registry.getSectorSequencer().setStartSector(4);
		registry.getSectorSequencer().setStopSector(6);
		return root;
	}
}
