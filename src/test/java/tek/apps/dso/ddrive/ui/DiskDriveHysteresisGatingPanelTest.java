package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.swing.support.TekLabelledEnumToggleButton;
import tek.swing.support.TekLabelledNumericInput;

class DiskDriveHysteresisGatingPanelTest {

	@Test
	void hysteresisReachesTheMeasurementAndGatingMeasuresBetweenTheVBars() throws Exception {
		ProxiesOnlyDiskDriveApp.start();
		System.setProperty("scope.ch1", new File("stubs/readback.txt").getAbsolutePath());
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		registry.getSignalMapper().setReadSignal("Ch1");
		registry.getSectorSequencer().setTriggerMode("Read Gate");
		registry.getDiskMeasurement().selectAlgorithmNamed("TAA");
		DiskDriveInputsGeneralPanel panel = new DiskDriveInputsGeneralPanel();

		((TekLabelledNumericInput) ProxiesOnlyDiskDriveApp.find(panel, "HysteresisInput")).getModel().setValue(1.5);
		assertEquals(1.5, registry.getDiskMeasurement().getHysteresis(), 1e-9);

		ProxiesOnlyDiskDriveApp.remote("CURSOR:SOURCE CH1");
		ProxiesOnlyDiskDriveApp.remote("CURSOR:VBARS:POSITION1 6.0E-7");
		ProxiesOnlyDiskDriveApp.remote("CURSOR:VBARS:POSITION2 2.0E-7");
		((TekLabelledEnumToggleButton) ProxiesOnlyDiskDriveApp.find(panel, "GatingToggleButton")).getEnumToggleButton().doClick();
		assertEquals("ON VBARS", (ProxiesOnlyDiskDriveApp.remote("CURSOR:STATE?") + " " + ProxiesOnlyDiskDriveApp.remote("CURSOR:FUNCTION?")).toUpperCase());
		ProxiesOnlyDiskDriveApp.runOnce();
		assertEquals(400, registry.getMeasurementSource().getLength(), 1);

		((TekLabelledEnumToggleButton) ProxiesOnlyDiskDriveApp.find(panel, "GatingToggleButton")).getEnumToggleButton().doClick();
		ProxiesOnlyDiskDriveApp.runOnce();
		assertEquals(1000, registry.getMeasurementSource().getLength());
	}
}
