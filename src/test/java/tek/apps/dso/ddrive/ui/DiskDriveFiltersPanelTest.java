/*
 * Checks that filter 1, configured through its own control panel, is applied to the read waveform.
 * The test first measures TAA unfiltered as a baseline. It then sets type, destination ref and
 * cutoff and switches the filter on. It checks that the registry's filter model and a separately
 * built result panel both follow. A second run must change the TAA value, write the REF2 file and
 * turn REF2 on at the scope. Switching off must show Off in the results.
 */
package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledEnumToggleButton;
import tek.swing.support.TekLabelledNumericInput;

class DiskDriveFiltersPanelTest {

	@Test
	void filterOneRunsOnTheReadWaveformAndStoresItsRef() throws Exception {
		// The returned directory is where REF files are written, as the REF2 check below relies
		// on.
		File root = ProxiesOnlyDiskDriveApp.start();
		System.setProperty("scope.ch1", new File("stubs/readback.txt").getAbsolutePath());
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		registry.getSignalMapper().setReadSignal("Ch1");
		registry.getSectorSequencer().setTriggerMode("Read Gate");
		registry.getDiskMeasurement().selectAlgorithmNamed("TAA");
		DiskDriveAlgorithm taa = registry.getDiskMeasurement().getMyAlgorithm();
		ProxiesOnlyDiskDriveApp.runOnce();
		// Baseline value used later to show that the filter changed the measured waveform.
		double unfiltered = taa.getValue();

		DiskDriveFiltersPanel panel = new DiskDriveFiltersPanel();
		// The result panel is created before the filter controls change, so its labels must update
		// from filter events rather than initial state.
		DDMResultPanel results = new DDMResultPanel();
		java.awt.Container filter1 = (java.awt.Container) ProxiesOnlyDiskDriveApp.find(panel, "Filter1ControlPanel");
		((TekLabelledComboBox) ProxiesOnlyDiskDriveApp.find(filter1, "FilterTypeComboBox")).getComboBox().setSelectedItem("Lowpass");
		((TekLabelledComboBox) ProxiesOnlyDiskDriveApp.find(filter1, "FilterRefComboBox")).getComboBox().setSelectedItem("Ref2");
		((TekLabelledNumericInput) ProxiesOnlyDiskDriveApp.find(filter1, "CutoffFreqNumericInput")).getModel().setValue(100.0E6);
		((javax.swing.AbstractButton) ProxiesOnlyDiskDriveApp.find(filter1, "UpdateButton")).doClick();
		((TekLabelledEnumToggleButton) ProxiesOnlyDiskDriveApp.find(filter1, "OnOffToggleButton")).getEnumToggleButton().doClick();
		// The 100.0E6 cutoff prints as 1.0E8 through Double's string conversion.
		assertEquals("On Lowpass Ref2 1.0E8", registry.getFieldFilter1().getState() + " " + registry.getFieldFilter1().getType() + " "
			+ registry.getFieldFilter1().getDestinationName() + " " + registry.getFieldFilter1().getCutoffFreq());
		assertEquals("On Lowpass", label(results, "Filter1StateLabel") + " " + label(results, "Filter1TypeLabel"));

		File ref2 = new File(root, "REF2.txt");
		// The file is deleted first so that its existence afterwards proves this run wrote it.
		ref2.delete();
		ProxiesOnlyDiskDriveApp.runOnce();
		assertNotEquals(unfiltered, taa.getValue());
		assertTrue(ref2.exists());
		// A reply of "1" means REF2 is switched on for display.
		assertEquals("1", ProxiesOnlyDiskDriveApp.remote("SELECT:REF2?"));
		((TekLabelledEnumToggleButton) ProxiesOnlyDiskDriveApp.find(filter1, "OnOffToggleButton")).getEnumToggleButton().doClick();
		assertEquals("Off", label(results, "Filter1StateLabel"));
	}

	static String label(java.awt.Container c, String name) {
		return ((JLabel) ProxiesOnlyDiskDriveApp.find(c, name)).getText();
	}
}
