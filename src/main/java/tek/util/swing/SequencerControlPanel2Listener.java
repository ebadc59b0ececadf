/*
 * Callback for start-button actions that the sequencer control panel forwards.
 */
package tek.util.swing;

public interface SequencerControlPanel2Listener extends java.util.EventListener {

	public void startToggleButtonAction_actionPerformed(java.util.EventObject newEvent);
}
