/*
 * Builds a FilterControlPanel around a fresh lowpass filter (30 MHz, 24 dB/oct, Ref3, computed at
 * 100 MHz) and checks that the panel's controls change that filter: a cutoff entered on the popup
 * keypad, and the On/Off toggle. Components are found by name through FilterAidPanelTest.find, and
 * the scope proxies are created once before the tests.
 */
package tek.apps.filteraid;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.meas.utilities.FilterIIRButterworth;
import tek.swing.support.TekLabelledEnumToggleButton;
import tek.swing.support.TekLabelledNumericInput;
import tek.util.swing.KeypadPopup;

/**
 * Filter Aid's panel of one filter: its numeric field and its On/Off button,
 * each through the knob model or listener the panel itself joins to the filter.
 */
class FilterControlPanelTest {

	/**
	 * This waits up to 10 × 50 ms = 0.5 s for a showing keypad and returns null if none appears.
	 */
	private static KeypadPopup shownKeypad() throws Exception {
		for (int i = 0; i < 10; i++) {
			for (Window w : Window.getWindows())
				if (w instanceof KeypadPopup && w.isShowing())
					return (KeypadPopup) w;
			Thread.sleep(50);
		}
		return null;
	}

	@BeforeAll
	static void proxies() {
		ScopeProxyRegistry.createTDSProxies();
	}

	@Test
	void aCutoffEnteredOnTheKeypadReachesTheFilter() throws Exception {
		FilterIIRButterworth filter = new FilterIIRButterworth("filter1", "Lowpass", 30e6, "24 dB/oct", "Ref3");
		filter.computeCoefficients(100e6, true); // the sample rate read from the scope
		JFrame[] frame = new JFrame[1];
		TekLabelledNumericInput[] input = new TekLabelledNumericInput[1];
		SwingUtilities.invokeAndWait(() -> {
			// The panel goes in a visible frame, so its field is on screen to receive mouse
			// presses and open the keypad.
			frame[0] = new JFrame();
			FilterControlPanel panel = new FilterControlPanel(filter);
			frame[0].setContentPane(panel);
			frame[0].pack();
			frame[0].setVisible(true);
			input[0] = (TekLabelledNumericInput) FilterAidPanelTest.find(panel, "CutoffFreqNumericInput");
		});
		try {
			Component field = input[0].getTextField();
			KeypadPopup keypad = null;
			// the user clicks the field until the keypad pops up (the first clicks only give it focus)
			for (int i = 0; i < 5 && keypad == null; i++) {
				// The left-button press at (5, 5) with a click count of 1 is dispatched on the
				// event thread.
				SwingUtilities.invokeLater(() -> field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED,
						System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
				keypad = shownKeypad();
			}
			KeypadPopup pad = keypad;
			SwingUtilities.invokeAndWait(() -> {
				// Clear, 2, 0, Mega and Enter enter "20M", which is 20e6 Hz.
				for (String key : new String[] { "ClearPushButton", "TwoPushButton", "ZeroPushButton", "MegaPushButton", "EnterPushButton" })
					((AbstractButton) FilterAidPanelTest.find(pad.getContentPane(), key)).doClick();
			});
			assertEquals(20e6, filter.getCutoffFreq(), 1.0);
		} finally {
			// The frame is disposed even when an assertion fails, so no window is left behind for
			// later tests.
			SwingUtilities.invokeAndWait(() -> frame[0].dispose());
		}
	}

	@Test
	void clickingOnOffTurnsTheFilterOnAndOff() throws Exception {
		FilterIIRButterworth filter = new FilterIIRButterworth("filter1", "Lowpass", 30e6, "24 dB/oct", "Ref3");
		filter.computeCoefficients(100e6, true); // the sample rate read from the scope
		// The whole check runs on the event thread; a failed assertion inside it surfaces through
		// invokeAndWait and still fails the test.
		SwingUtilities.invokeAndWait(() -> {
			FilterControlPanel panel = new FilterControlPanel(filter);
			TekLabelledEnumToggleButton onOff = (TekLabelledEnumToggleButton) FilterAidPanelTest.find(panel, "OnOffToggleButton");
			assertEquals("Off", filter.getState());
			onOff.getEnumToggleButton().doClick();
			assertEquals("On", filter.getState());
			// The button's text follows the filter's state after each click.
			assertEquals("On", onOff.getEnumToggleButton().getText());
			onOff.getEnumToggleButton().doClick();
			assertEquals("Off", filter.getState());
			assertEquals("Off", onOff.getEnumToggleButton().getText());
		});
	}
}
