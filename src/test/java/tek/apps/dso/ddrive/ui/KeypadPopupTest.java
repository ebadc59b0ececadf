package tek.apps.dso.ddrive.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekTextField;

class KeypadPopupTest {

	@Test
	void doubleClickOpensTheKeypadAndTheScopeKnobTurnsTheFocusedField() throws Exception {
		javax.swing.UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
		ProxiesOnlyDiskDriveApp.start();
		DiskDriveMeasurement meas = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
		DiskDriveInputsGeneralPanel panel = new DiskDriveInputsGeneralPanel();
		TekTextField field = ((TekLabelledNumericInput) ProxiesOnlyDiskDriveApp.find(panel, "HysteresisInput")).getTextField();
		JFrame frame = new JFrame();
		SwingUtilities.invokeAndWait(() -> {
			frame.setContentPane(panel);
			frame.pack();
			frame.setVisible(true);
			field.requestFocusInWindow();
		});
		for (int i = 0; i < 100 && !field.hasFocus(); i++)
			Thread.sleep(50);
		SwingUtilities.invokeAndWait(() -> {});
		assertTrue(field.hasFocus());

		// the focused field follows the knob, turned three steps on the scope's front panel, in fine mode
		double before = meas.getHysteresis();
		ProxiesOnlyDiskDriveApp.remote("APPLICATION:GPKNOB:MODE FINE");
		ProxiesOnlyDiskDriveApp.remote("FPANEL:TURN GPKNOB,3");
		for (int i = 0; i < 40 && meas.getHysteresis() == before; i++)
			Thread.sleep(50);
		assertEquals(before + 0.3, meas.getHysteresis(), 1e-9);
		ProxiesOnlyDiskDriveApp.remote("APPLICATION:GPKNOB:MODE COARSE");

		// a double click opens the keypad; its white entry field shows the digits pressed
		for (int click = 1; click <= 2; click++) {
			MouseEvent press = new MouseEvent(field, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, click, false);
			SwingUtilities.invokeLater(() -> field.dispatchEvent(press));
		}
		Window keypad = DiskDriveApplicationPanelTest.showing("KeypadPopup");
		for (String key : new String[] {"ClearPushButton", "TwoPushButton", "PeriodPushButton", "FivePushButton"})
			SwingUtilities.invokeAndWait(((javax.swing.AbstractButton) ProxiesOnlyDiskDriveApp.find(keypad, key))::doClick);
		javax.swing.JTextField shown = (javax.swing.JTextField) ProxiesOnlyDiskDriveApp.find(keypad, "ResultTextField");
		assertEquals("2.5", shown.getText());
		assertTrue(!shown.getForeground().equals(shown.getBackground()), shown.getForeground() + " on " + shown.getBackground());
		SwingUtilities.invokeAndWait(((javax.swing.AbstractButton) ProxiesOnlyDiskDriveApp.find(keypad, "EnterPushButton"))::doClick);
		assertEquals(2.5, meas.getHysteresis(), 1e-9);

		frame.dispose();
	}
}
