/*
 * Tests two input widgets. A labelled text field opens an on-screen KeyboardPopup, and the keys
 * typed there must reach its TextInputModel. The two-line push and toggle buttons must replace
 * both labels when setText is called again. find locates children by component name, searching
 * depth first.
 */
package tek.swing.support;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import tek.util.swing.KeyboardPopup;

class TekLabelledTextInputTest {

	@Test
	void textTypedOnTheKeyboardPopupReachesTheModel() throws Exception {
		TekLabelledTextInput input = new TekLabelledTextInput();
		TextInputModel model = new TextInputModel();
		input.setModel(model);
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = new JFrame();
			frame.getContentPane().add("Center", input);
			frame.pack();
			frame.setVisible(true);
		});
		// the first clicks on the field give it the focus, the next opens the keyboard
		KeyboardPopup keyboard = null;
		// Presses go out 100 ms apart, up to 50 of them, because the early ones only focus the
		// field. The loop stops once a showing KeyboardPopup appears. If none appears, keyboard
		// stays null and the lookup below throws.
		for (int i = 0; keyboard == null && i < 50; i++) {
			SwingUtilities.invokeLater(() -> input.getTextField().dispatchEvent(
					new MouseEvent(input.getTextField(), MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false)));
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof KeyboardPopup)
					keyboard = (KeyboardPopup) w;
		}
		for (String key : new String[] {"HButton", "IButton", "EnterButton"}) {
			AbstractButton button = (AbstractButton) find(keyboard.getContentPane(), key);
			SwingUtilities.invokeAndWait(button::doClick);
		}

		assertEquals("hi", model.getValue());
		assertEquals("hi", input.getTextField().getText());
	}

	@Test
	void aTwoLineButtonGivenNewTextShowsOnlyItsNewTwoLines() {
		for (TekMultilineButton button : new TekMultilineButton[] {new TekPushButton(), new TekToggleButton()}) {
			button.setText("~", "`");
			// The second setText must replace the first pair of labels, not add to it, leaving
			// exactly two children.
			button.setText("NLTS", "Initial");
			Component[] lines = ((Container) button).getComponents();
			assertEquals(2, lines.length);
			assertEquals("NLTS Initial", ((JLabel) lines[0]).getText() + " " + ((JLabel) lines[1]).getText());
		}
	}

	/** The component of that name inside a container. */
	static Component find(Container c, String name) {
		for (Component child : c.getComponents()) {
			// A matching child is returned at once; otherwise its subtree is searched before the
			// next sibling.
			Component found = name.equals(child.getName()) ? child : child instanceof Container ? find((Container) child, name) : null;
			if (found != null)
				return found;
		}
		return null;
	}
}
