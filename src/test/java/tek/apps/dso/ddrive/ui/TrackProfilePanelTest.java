/*
 * Drives the track profiler through the one model that ProxiesOnlyDiskDriveApp.start builds per
 * test run. Each test sets up the registry's signal mapper, measurement and sector sequencer,
 * turns the profiler on, runs the sequencer once, then checks the profile and the Ref file written
 * under the start directory. All tests share that model, so each one turns the profiler Off at its
 * end and restores any read signal or sector range it changed. Points added to the profile are
 * counted through its "result" property changes.
 */
package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SectorSequencer;
import tek.dso.ddrive.control.TrackProfiler;
import tek.swing.support.TekLabelledComboBox;
import tek.swing.support.TekLabelledTextField;

class TrackProfilePanelTest {

	@Test
	void profileOfEachSectorGoesToItsRefAndFollowsTheMeasurement() throws Exception {
		File root = ProxiesOnlyDiskDriveApp.start();
		// CH1's samples come from the readback file under stubs, given as an absolute path so it
		// does not depend on the working directory.
		System.setProperty("scope.ch1", new File("stubs/readback.txt").getAbsolutePath());
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		TrackProfiler profiler = registry.getTrackProfiler();
		SectorSequencer sequencer = registry.getSectorSequencer();
		registry.getSignalMapper().setReadSignal("Ch1");
		registry.getDiskMeasurement().selectAlgorithmNamed("TAA");
		sequencer.setTriggerMode("Sector");
		// Sectors 7 to 9 inclusive make three sectors, hence three profile points per run.
		sequencer.setStartSector(7);
		sequencer.setStopSector(9);
		// Built directly, not on the event thread; its controls act on the registry's profiler, as
		// the next assertion shows.
		TrackProfilePanel panel = new TrackProfilePanel();

		((TekLabelledComboBox) ProxiesOnlyDiskDriveApp.find(panel, "StoreProfileComboBox")).getComboBox().setSelectedItem("Ref4");
		((AbstractButton) ProxiesOnlyDiskDriveApp.find(panel, "OnOffToggleButton")).doClick();
		((AbstractButton) ProxiesOnlyDiskDriveApp.find(panel, "ResetPushButton")).doClick();
		assertEquals("On Ref4", profiler.getState() + " " + profiler.getDestinationName());
		int[] points = {0};
		// A one-element array lets the lambda update the count; property events other than
		// "result" add 0.
		profiler.addPropertyChangeListener(e -> points[0] += e.getPropertyName().equals("result") ? 1 : 0);
		ProxiesOnlyDiskDriveApp.runOnce();
		assertEquals(3, points[0]);
		// Index 2 is the last point, for sector 9, so it must equal the measurement's latest
		// value.
		assertEquals(registry.getDiskMeasurement().getMyAlgorithm().getValue(), profiler.getValueAtIndex(2), 1e-9);
		// The Ref is written at the profile's full length (500 by default, see the last test) plus
		// a header line, which is more than the three measured points.
		assertTrue(Files.readAllLines(new File(root, "REF4.txt").toPath()).size() > 3);

		// the V-bar cursor on the profile's first point: its value and sector
		ProxiesOnlyDiskDriveApp.remote("CURSOR:VBARS:SELECT VBAR1");
		// A V-bar at 1 ps sits on the first profile point, which belongs to sector 7, the start
		// sector.
		ProxiesOnlyDiskDriveApp.remote("CURSOR:VBARS:POSITION1 1.0E-12");
		TekLabelledTextField sector = (TekLabelledTextField) ProxiesOnlyDiskDriveApp.find(panel, "SectorTextField");
		// The field updates asynchronously, so this polls for up to 50 × 100 ms = 5 s.
		for (int i = 0; i < 50 && !"7".equals(sector.getText()); i++)
			Thread.sleep(100);
		assertEquals("7", sector.getText());

		// a new measurement while on: the profile starts again from its results
		registry.getDiskMeasurement().selectAlgorithmNamed("PW50");
		// Start 7 and stop 8 give two sectors, so the count grows from 3 to 5.
		sequencer.setStopSector(8);
		ProxiesOnlyDiskDriveApp.runOnce();
		assertEquals(5, points[0]);
		((AbstractButton) ProxiesOnlyDiskDriveApp.find(panel, "OnOffToggleButton")).doClick();
		// These restore the single-sector range, so later tests do not inherit sectors 7 to 8.
		sequencer.setStartSector(1);
		sequencer.setStopSector(1);
	}

	/**
	 * Here the read signal is the same Ref that the profile writes to. Start must leave the
	 * sequencer in Ready without throwing.
	 */
	@Test
	void startWithTheReadSignalOnTheProfileRefIsRefusedQuietly() throws Exception {
		ProxiesOnlyDiskDriveApp.start();
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		TrackProfiler profiler = registry.getTrackProfiler();
		SectorSequencer sequencer = registry.getSectorSequencer();
		registry.getDiskMeasurement().selectAlgorithmNamed("TAA");
		profiler.setDestinationName("Ref1");
		profiler.setState("On");
		profiler.resetProfile();

		// the read signal is the Ref the profile goes to: Start finds the setup invalid, no data
		registry.getSignalMapper().setReadSignal("Ref1");
		assertDoesNotThrow(() -> sequencer.startSequencing());
		assertEquals("Ready", sequencer.getActiveStateName());
		// This puts the profiler and read signal back for the other tests that share the model.
		profiler.setState("Off");
		registry.getSignalMapper().setReadSignal("Ch1");
	}

	@Test
	void remoteProfilerLengthGivesAProfileRefOfThatLength() throws Exception {
		File root = ProxiesOnlyDiskDriveApp.start();
		System.setProperty("scope.ch1", new File("stubs/readback.txt").getAbsolutePath());
		DiskDriveModelRegistry registry = DiskDriveModelRegistry.getRegistry();
		TrackProfiler profiler = registry.getTrackProfiler();
		registry.getSignalMapper().setReadSignal("Ch1");
		registry.getDiskMeasurement().selectAlgorithmNamed("TAA");
		assertEquals(500, profiler.getLength());

		// the remote variables as the dispatcher hands them on: a length of 700 is rounded up to 1000
		profiler.propertyChange(new java.beans.PropertyChangeEvent(this, "profilerLength", null, "700"));
		// This is the state as the remote dispatcher passes it, as a string.
		profiler.propertyChange(new java.beans.PropertyChangeEvent(this, "profilerState", null, "On"));
		ProxiesOnlyDiskDriveApp.runOnce();
		assertEquals(1000, profiler.getLength());
		// One header line plus one line per point; the file name is the destination name in upper
		// case.
		assertEquals(1 + 1000, Files.readAllLines(new File(root, profiler.getDestinationName().toUpperCase() + ".txt").toPath()).size());
		profiler.setState("Off");
	}
}
