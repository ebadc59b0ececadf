/*
 * Drives the Save, Recall and Default buttons of DdmSaveRecallPanel through its file dialog. It
 * checks that the model's settings, the written .ini text and the scope's own setup file follow.
 * Each test starts the program through ProxiesOnlyDiskDriveApp, changes the model and a cursor,
 * saves under a name, disturbs the cursor and recalls. The finally blocks delete the .ini and its
 * .set file.
 */
package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;

class DdmSaveRecallPanelTest {

	/** the settings of the model a setup holds, one text */
	static String settings(DiskDriveModelRegistry registry) {
		// Joins nine settings with spaces, the sector range as start-stop, so one assertEquals
		// compares a whole setup. After Default it reads like "TAA 0.8 User 1-1 Ch2 Lowpass …
		// Ref1", as the last assertion checks.
		return registry.getDiskMeasurement().getAlgorithmName() + " " + registry.getDiskMeasurement().getHysteresis() + " "
			+ registry.getSectorSequencer().getTriggerMode() + " " + registry.getSectorSequencer().getStartSector() + "-"
			+ registry.getSectorSequencer().getStopSector() + " " + registry.getSignalMapper().getReadGate() + " "
			+ registry.getFieldFilter1().getType() + " " + registry.getFieldFilter1().getCutoffFreq() + " "
			+ registry.getTrackProfiler().getDestinationName();
	}

	@Test
	void saveWritesTheIniAndRecallRestoresTheMeasurement() throws Exception {
		// the look and feel PhxDiskDriveMain sets, whose file chooser shows a name field and buttons
		javax.swing.UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
		ProxiesOnlyDiskDriveApp.start();
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		DiskDriveMeasurement meas = registry.getDiskMeasurement();
		DdmSaveRecallPanel panel = new DdmSaveRecallPanel();
		meas.selectAlgorithmNamed("PW50");
		meas.setHysteresis(2.5);
		registry.getSectorSequencer().setTriggerMode("Index");
		registry.getSectorSequencer().setStartSector(2);
		registry.getSectorSequencer().setStopSector(12);
		registry.getSignalMapper().setReadGate("Ch4");
		registry.getFieldFilter1().setType("Highpass");
		registry.getFieldFilter1().setCutoffFreq(5.0E6);
		registry.getTrackProfiler().setDestinationName("Ref2");
		// Captured before the save for comparison after the recall. Every value except the cutoff
		// differs from the defaults checked at the end.
		String saved = settings(registry);
		// this host is a PC to the program: the .ini goes to the folder chosen in the dialog
		File ini = new File(registry.getSaveRecallDispatcher().getDirectory(), "setup2.ini");
		// and the scope's own settings go to setup2.set beside it, such as the V-bar the user put at 0.2 us
		tek.apps.dso.proxies.CursorSystemInterface cursor = tek.apps.dso.proxies.ScopeProxyRegistry.getRegistry().getCursorSystemProxy();
		// The V-bar position belongs to the scope, not the model, so its return after the recall
		// checks the .set file beside the .ini.
		cursor.setVbarsPosition1(2.0E-7);

		try {
			// the name typed in the Save dialog, a slip corrected with Backspace
			ProxiesOnlyDiskDriveApp.pressAndApprove(panel, "SavePushButton", "setup2x\b.ini");
			// The typed name holds a backspace character, so setup2.ini exists only if the dialog
			// applied it as a key.
			String text = new String(Files.readAllBytes(ini.toPath()));
			// The .ini uses CRLF line ends and opens with an [Application] section naming the
			// owner.
			assertTrue(text.startsWith("[Application]\r\nName=" + registry.getOwner().getName() + "\r\n"), text);
			assertTrue(text.contains("[Measurement]\r\nAlgorithm=PW50\r\n"), text);
			// The remote SAVE:SETUP? query must answer with the quoted path of setup2.set in the
			// .ini's folder.
			assertEquals("\"" + new File(ini.getParent(), "setup2.set") + "\"", ProxiesOnlyDiskDriveApp.remote("SAVE:SETUP?"));

			// Moving the cursor after the save makes the 2.0E-7 check after the recall meaningful.
			cursor.setVbarsPosition1(6.0E-7);
			ProxiesOnlyDiskDriveApp.pressAndApprove(panel, "RecallPushButton", "setup2.ini");
			assertEquals(saved, settings(registry));
			assertEquals(2.0E-7, cursor.getVbarsPosition1());

			// TAA is not the selected algorithm here, so its limit returning to 10.0 shows that
			// Default resets more than the selection.
			meas.getAlgorithmNamed("TAA").setUpperLimit(3.0);
			((javax.swing.AbstractButton) ProxiesOnlyDiskDriveApp.find(panel, "DefaultPushButton")).doClick();
			assertEquals(10.0, meas.getAlgorithmNamed("TAA").getUpperLimit());
			assertTrue(settings(registry).startsWith("TAA 0.8 User 1-1 Ch2 Lowpass ") && settings(registry).endsWith(" Ref1"), settings(registry));
		} finally {
			ini.delete();
			new File(ini.getParent(), "setup2.set").delete();
		}
	}

	@Test
	void aNameWithSeveralDotsIsSavedAndRecalledUnderThatName() throws Exception {
		javax.swing.UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
		ProxiesOnlyDiskDriveApp.start();
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		registry.getDiskMeasurement().selectAlgorithmNamed("TAA");
		DdmSaveRecallPanel panel = new DdmSaveRecallPanel();
		File ini = new File(registry.getSaveRecallDispatcher().getDirectory(), "run.1.ini");
		// Only the final extension is swapped: run.1.ini pairs with run.1.set.
		File set = new File(ini.getParent(), "run.1.set");
		tek.apps.dso.proxies.CursorSystemInterface cursor = tek.apps.dso.proxies.ScopeProxyRegistry.getRegistry().getCursorSystemProxy();
		cursor.setVbarsPosition1(3.0E-7);

		try {
			ProxiesOnlyDiskDriveApp.pressAndApprove(panel, "SavePushButton", "run.1.ini");
			assertTrue(ini.exists(), ini.toString());
			assertEquals("\"" + set + "\"", ProxiesOnlyDiskDriveApp.remote("SAVE:SETUP?"));

			cursor.setVbarsPosition1(6.0E-7);
			ProxiesOnlyDiskDriveApp.pressAndApprove(panel, "RecallPushButton", "run.1.ini");
			assertEquals(3.0E-7, cursor.getVbarsPosition1());
		} finally {
			ini.delete();
			set.delete();
		}
	}
}
