package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;

class DdmSaveRecallPanelTest {

	@Test
	void saveWritesTheIniAndRecallRestoresTheMeasurement() throws Exception {
		File root = ProxiesOnlyDiskDriveApp.start();
		DiskDriveMeasurement meas = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
		// files on the host, as on the Windows scope TDSDDM2 runs on
		DiskDriveModelRegistry.getRegistry().getSaveRecallDispatcher().runningOnPc();
		meas.selectAlgorithmNamed("PW50");
		DdmSaveRecallPanel panel = new DdmSaveRecallPanel();
		File ini = new File(root, "setups" + File.separator + "setup1.ini");

		ProxiesOnlyDiskDriveApp.pressAndApprove(panel, "SavePushButton");
		String saved = new String(Files.readAllBytes(ini.toPath()));
		assertTrue(saved.startsWith("[Application]\r\nName=tdsddm1\r\n"), saved);
		assertTrue(saved.contains("[Measurement]\r\nAlgorithm=PW50\r\n"), saved);

		meas.selectAlgorithmNamed("TAA");
		ProxiesOnlyDiskDriveApp.pressAndApprove(panel, "RecallPushButton");
		assertEquals("PW50", meas.getAlgorithmName());
	}
}
