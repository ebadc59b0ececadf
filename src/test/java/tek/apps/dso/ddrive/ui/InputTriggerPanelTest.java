/*
 * Checks that the channel and sector settings of the input/trigger panel reach both the signal
 * mapper and the scope. It then checks that one Sector-mode run measures each sector in the chosen
 * range. Every "result" event of the TAA algorithm is recorded together with the sequencer's
 * sector number at that moment. This yields the list of sectors measured. The scope's trigger
 * setup is read back by remote queries. Finally a Read Gate mode given as a separate String
 * instance must switch the scope back to main-edge triggering on the read gate channel.
 */
package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.Test;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SectorSequencer;
import tek.dso.ddrive.control.SignalMapper;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledNumericInput;

class InputTriggerPanelTest {

	/**
	 * Unwraps the labelled combo so that a selection goes through the combo's own listeners.
	 */
	static JComboBox combo(InputTriggerPanel panel, String name) {
		return ((TekLabelledComboBox) ProxiesOnlyDiskDriveApp.find(panel, name)).getComboBox();
	}

	@Test
	void channelsAndSectorRangeReachTheScopeAndEachSectorIsMeasured() throws Exception {
		ProxiesOnlyDiskDriveApp.start();
		// The read signal comes from CH2 here, so CH2 is the channel given the readback data.
		System.setProperty("scope.ch2", new File("stubs/readback.txt").getAbsolutePath());
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		SignalMapper mapper = registry.getSignalMapper();
		SectorSequencer sequencer = registry.getSectorSequencer();
		registry.getDiskMeasurement().selectAlgorithmNamed("TAA");
		registry.getDiskMeasurement().setHysteresis(0.8);
		InputTriggerPanel panel = new InputTriggerPanel();
		// The mapper is attached before any selection is made, so the combo changes below reach
		// this mapper.
		panel.setSignalMapper(mapper);

		combo(panel, "ReadSignalComboBox").setSelectedItem("Ch2");
		combo(panel, "ReadGateComboBox").setSelectedItem("Ch1");
		combo(panel, "SectorPulseComboBox").setSelectedItem("Ch4");
		combo(panel, "IndexPulseComboBox").setSelectedItem("Ch3");
		combo(panel, "ModeComboBox").setSelectedItem("Sector");
		((TekLabelledNumericInput) ProxiesOnlyDiskDriveApp.find(panel, "StartSectorNumericInput")).getModel().setValue(3);
		((TekLabelledNumericInput) ProxiesOnlyDiskDriveApp.find(panel, "StopSectorNumericInput")).getModel().setValue(5);
		((TekLabelledNumericInput) ProxiesOnlyDiskDriveApp.find(panel, "PreambleDurationNumericInput")).getModel().setValue(2.0E-6);
		// Selecting Ch2 as read signal makes it the scope's selected control channel.
		assertEquals("CH2", ProxiesOnlyDiskDriveApp.remote("SELECT:CONTROL?").toUpperCase());
		assertEquals("CH1 CH4 CH3", (mapper.getReadGate() + " " + mapper.getSectorPulse() + " " + mapper.getIndexPulse()).toUpperCase());

		List<String> measured = new ArrayList<>();
		// The sector number is read inside the listener, so each entry records the sector being
		// measured when its result arrived.
		registry.getDiskMeasurement().getMyAlgorithm().addPropertyChangeListener(e -> {
			if (e.getPropertyName().equals("result"))
				measured.add(sequencer.getSectorNumber() + "=" + e.getNewValue());
		});
		ProxiesOnlyDiskDriveApp.runOnce();
		assertEquals(3, measured.size(), measured.toString());
		// Sectors 3 to 5 inclusive give three results, in order.
		assertEquals("3 4 5", measured.get(0).split("=")[0] + " " + measured.get(1).split("=")[0] + " " + measured.get(2).split("=")[0]);
		// Sector mode uses delayed triggering: main edge on the index pulse (CH3) and delay edge
		// on the sector pulse (CH4). The event count is left at 5, the last sector measured.
		assertEquals("DELAYED CH3 CH4 5", (ProxiesOnlyDiskDriveApp.remote("HORIZONTAL:MODE?") + " "
			+ ProxiesOnlyDiskDriveApp.remote("TRIGGER:MAIN:EDGE:SOURCE?") + " " + ProxiesOnlyDiskDriveApp.remote("TRIGGER:DELAY:EDGE:SOURCE?")
			+ " " + ProxiesOnlyDiskDriveApp.remote("TRIGGER:DELAY:EVENTS:COUNT?")).toUpperCase());
		// The 2 µs preamble duration becomes the horizontal delay time.
		assertEquals(2.0E-6, Double.parseDouble(ProxiesOnlyDiskDriveApp.remote("HORIZONTAL:DELAY:TIME?")), 1e-12);

		// a mode that arrives as a recalled or remote value, not the menu's own string
		sequencer.setTriggerMode(new String("Read Gate"));
		// new String creates a distinct instance, so this run passes only if the mode is matched
		// by content rather than by reference.
		ProxiesOnlyDiskDriveApp.runOnce();
		assertEquals("MAIN CH1", (ProxiesOnlyDiskDriveApp.remote("HORIZONTAL:MODE?") + " " + ProxiesOnlyDiskDriveApp.remote("TRIGGER:MAIN:EDGE:SOURCE?")).toUpperCase());
		// Sector mode is restored for whatever runs afterwards.
		sequencer.setTriggerMode("Sector");
	}
}
