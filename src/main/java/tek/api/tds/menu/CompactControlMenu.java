package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;

import tek.util.Sequencer;

/**Sequencer control menu whose Start button doubles as Continue,
 * depending on the current state of the model Sequencer.
 */

public class CompactControlMenu extends SequencerControlMenu {
/** CompactControlMenu constructor comment.
 * @param aLabel java.lang.String
 * @param aModelObject tek.util.Sequencer
 */
public CompactControlMenu(String aLabel, Sequencer aModelObject) {
	super(aLabel, aModelObject);
}
/**Dispatch button presses to the sequencer.
 * @param e java.awt.event.ActionEvent
 */
public void actionPerformed(ActionEvent e) {
	if (e.getSource() == getStartButton()) {
		processStartContinueButton();
		return;
	};
	if (e.getSource() == getPauseButton()) {
		getSequencer().pauseSequencing();
		return;
	};
	if (e.getSource() == getStopButton()) {
		getSequencer().stopSequencing();
		return;
	};
}
/**Build as the base class does, without the separate Continue button.
 */
protected void initialize() {
	super.initialize();
	remove(getContinueButton());
}
/**Common reaction to any button that starts or continues sequencing.
 */
protected void processStartContinueButton() {
	if (getStartButton().getLabel().equals("Start")) {
		getSequencer().startSequencing();
	} else {
		getSequencer().continueSequencing();
	};
}
/**Relabel the Start button as "Start" or "Continue" when the sequencer state changes.
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt) {
	super.propertyChange(evt);
	if (evt.getPropertyName().equals("sequencerState")) {
		if (getSequencer().getActiveStateName().equals("Ready")) {
			getStartButton().setLabel("Start");
		} else {
			getStartButton().setLabel("Continue");
		};
		show(getStartButton());
	};
}
}
