/*
 * Checks two inputs of the general inputs panel. The hysteresis value typed into the panel must
 * reach the disk measurement. The gating toggle must switch on the scope's V-bar cursors and limit
 * the measured record to the span between them. A synthetic record then shows that only pulse
 * pairs inside the bars are averaged. Turning gating off restores the full 1000-sample record.
 */
package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.PrintWriter;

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
		// Setting the panel's model is enough to update the measurement, with no separate apply
		// step.
		assertEquals(1.5, registry.getDiskMeasurement().getHysteresis(), 1e-9);

		ProxiesOnlyDiskDriveApp.remote("CURSOR:SOURCE CH1");
		ProxiesOnlyDiskDriveApp.remote("CURSOR:VBARS:POSITION1 6.0E-7");
		// The later bar is given first. The 400-sample length expected below, within one sample,
		// matches the 400 ns between the bars.
		ProxiesOnlyDiskDriveApp.remote("CURSOR:VBARS:POSITION2 2.0E-7");
		((TekLabelledEnumToggleButton) ProxiesOnlyDiskDriveApp.find(panel, "GatingToggleButton")).getEnumToggleButton().doClick();
		assertEquals("ON VBARS", (ProxiesOnlyDiskDriveApp.remote("CURSOR:STATE?") + " " + ProxiesOnlyDiskDriveApp.remote("CURSOR:FUNCTION?")).toUpperCase());
		ProxiesOnlyDiskDriveApp.runOnce();
		assertEquals(400, registry.getMeasurementSource().getLength(), 1);

		// right after it, a gated run on a record of 1000 samples (1 ns) of pairs of 1.5 Vpp in each 50,
		// but 1.0 Vpp at 200..250: the V-bars at 0.18 and 0.8 us take in 11 pairs of it, 16/11 Vpp
		File file = new File(ProxiesOnlyDiskDriveApp.start(), "pairs.txt");
		try (PrintWriter out = new PrintWriter(file)) {
			out.println(1.0E-9);
			// For example, n = 212 falls in block 4, so its scale is 0.5, and n % 50 = 12 puts it
			// at the positive peak: about 0.5 V, half of the 1.0 Vpp pair.
			for (int n = 0; n < 1000; n++)
				out.println((n / 50 == 4 ? 0.5 : 0.75) * (Math.exp(-Math.pow(n % 50 - 12, 2) / 23) - Math.exp(-Math.pow(n % 50 - 37, 2) / 23)));
		}
		System.setProperty("scope.ch1", file.getPath());
		ProxiesOnlyDiskDriveApp.remote("CURSOR:VBARS:POSITION1 1.8E-7");
		ProxiesOnlyDiskDriveApp.remote("CURSOR:VBARS:POSITION2 8.0E-7");
		ProxiesOnlyDiskDriveApp.runOnce();
		// Of the 11 pairs between the bars, 10 are 1.5 Vpp and 1 is 1.0 Vpp, so the mean is (15 +
		// 1)/11 = 16/11.
		assertEquals(11, registry.getDiskMeasurement().getMyAlgorithm().getNumAvg());
		assertEquals(16 / 11.0, registry.getDiskMeasurement().getMyAlgorithm().getValue(), 1.0E-4);
		// CH1 is pointed back at the shared readback file so the gating-off run and later tests do
		// not see the synthetic record.
		System.setProperty("scope.ch1", new File("stubs/readback.txt").getAbsolutePath());

		((TekLabelledEnumToggleButton) ProxiesOnlyDiskDriveApp.find(panel, "GatingToggleButton")).getEnumToggleButton().doClick();
		ProxiesOnlyDiskDriveApp.runOnce();
		// With gating off, the measurement source is again the whole 1000-sample readback record.
		assertEquals(1000, registry.getMeasurementSource().getLength());
	}
}
