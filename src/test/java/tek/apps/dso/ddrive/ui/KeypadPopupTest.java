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
		TekLabelledNumericInput input = (TekLabelledNumericInput) ProxiesOnlyDiskDriveApp.find(panel, "HysteresisInput");
		TekTextField field = input.getTextField();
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
		// handed to another owner, the knob no longer turns the field
		java.util.concurrent.CountDownLatch heard = new java.util.concurrent.CountDownLatch(1);
		tek.apps.dso.proxies.ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setKnobOwner(new tek.apps.dso.proxies.GPKnobOwner() {
			public void propertyChange(java.beans.PropertyChangeEvent e) {
				if (e.getPropertyName().equals("knobValue"))
					heard.countDown();
			}
			public void releaseKnob() { }
		});
		ProxiesOnlyDiskDriveApp.remote("FPANEL:TURN GPKNOB,3");
		assertTrue(heard.await(5, java.util.concurrent.TimeUnit.SECONDS));
		assertEquals(before + 0.3, meas.getHysteresis(), 1e-9);
		ProxiesOnlyDiskDriveApp.remote("APPLICATION:GPKNOB:MODE COARSE");

		// a double click opens the keypad; its white entry field shows the digits pressed
		assertEquals("2.5", keypad(field, "Two Period Five"));
		assertEquals(2.5, meas.getHysteresis(), 1e-9);

		// entries outside the range (0.1 to 5 divs) end at its limits, in the field, the model and the measurement
		keypad(field, "Seven Period Five");
		assertEquals("5divs 5.0 5.0", field.getText() + " " + input.getModel().getValue() + " " + meas.getHysteresis());
		keypad(field, "Zero");
		assertEquals("100mdivs 0.1 0.1", field.getText() + " " + input.getModel().getValue() + " " + meas.getHysteresis());

		frame.dispose();
	}

	@Test
	void aDigitPressedWithTheCaretBeforeTheMinusSignGoesAfterIt() throws Exception {
		tek.util.swing.KeypadPopup keypad = new tek.util.swing.KeypadPopup();
		String[] entered = new String[1];
		keypad.addPropertyChangeListener(e -> entered[0] = (String) e.getNewValue());
		javax.swing.JTextField shown = (javax.swing.JTextField) ProxiesOnlyDiskDriveApp.find(keypad, "ResultTextField");
		SwingUtilities.invokeAndWait(() -> {
			for (String key : "Clear Two PlusMinus Caret Five Enter".split(" "))
				if (key.equals("Caret"))
					shown.setCaretPosition(0);
				else
					((javax.swing.AbstractButton) ProxiesOnlyDiskDriveApp.find(keypad, key + "PushButton")).doClick();
		});
		assertEquals("-52.0", entered[0]);
	}

	/**
	 * Focus and double-click the field, clear the keypad it opens, press the keys and Enter; then let the field show the value.
	 * @return what the keypad's entry field showed before Enter, once seen to differ from its background
	 */
	private static String keypad(TekTextField field, String keys) throws Exception {
		SwingUtilities.invokeAndWait(field::requestFocus);
		for (int i = 0; i < 100 && !field.hasFocus(); i++)
			Thread.sleep(50);
		for (int click = 1; click <= 2; click++) {
			MouseEvent press = new MouseEvent(field, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 5, 5, click, false);
			SwingUtilities.invokeLater(() -> field.dispatchEvent(press));
		}
		Window keypad = DiskDriveApplicationPanelTest.showing("KeypadPopup");
		javax.swing.JTextField shown = (javax.swing.JTextField) ProxiesOnlyDiskDriveApp.find(keypad, "ResultTextField");
		String text = null;
		for (String key : ("Clear " + keys + " Enter").split(" ")) {
			text = shown.getText();
			SwingUtilities.invokeAndWait(((javax.swing.AbstractButton) ProxiesOnlyDiskDriveApp.find(keypad, key + "PushButton"))::doClick);
		}
		SwingUtilities.invokeAndWait(() -> { });
		assertTrue(!shown.getForeground().equals(shown.getBackground()), shown.getForeground() + " on " + shown.getBackground());
		return text;
	}
}
