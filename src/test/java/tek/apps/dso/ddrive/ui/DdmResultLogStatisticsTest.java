package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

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

		panel.getlogOnOffButton().doClick();
		assertEquals("On", logger.getState());
		assertTrue(new File(root, "data" + File.separator + "TAA.csv").exists());

		panel.getlogOnOffButton().doClick();
		assertEquals("Off", logger.getState());
	}
}
