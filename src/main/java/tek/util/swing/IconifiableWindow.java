package tek.util.swing;

import java.awt.Frame;

/**
 * A window that can be iconified through the frame that owns it.
 * The Hide button of HideExitControlPanel iconifies that frame.
 */
public interface IconifiableWindow {
/**
 * @return the frame that owns this window
 */
Frame getWindowOwner();
}
