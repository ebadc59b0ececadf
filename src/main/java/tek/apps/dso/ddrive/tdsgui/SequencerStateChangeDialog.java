/*
 * Watches the registry's sector sequencer for state changes. The constructor calls initialize,
 * which stores the registered sequencer as the model and adds this object as its listener.
 * propertyChange reacts only when "sequencingState" moves from "Ready" to "Sequencing", and then
 * calls showBeginningSequenceMessage. preparingToRunMessage builds a plain-text "please wait"
 * notice about instrument setup.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SectorSequencer;

/**
 * Occasionally presents advise and instruction to the user
 */
public class SequencerStateChangeDialog implements PropertyChangeListener {
	private SectorSequencer modelObject = null;

	/**
	 * SequencerStateChangeDialog constructor.
	 */
	public SequencerStateChangeDialog() {
		initialize();
	}
	/** 
	 * @return tek.dso.ddrive.control.SectorSequencer
	 */
	public SectorSequencer getModelObject() {
		// A SectorSequencer is created lazily only when no model is set; if construction throws,
		// an error line is printed and null is returned.
		if (modelObject == null) {
			try {
				modelObject = new SectorSequencer();
			} catch (Throwable exception) {
				System.err.println("Exception creating modelObject property.");
			}
		}
		return modelObject;
	}
protected void initialize() {
	// Connect the registered sector sequencer as our observed model object.
	DiskDriveModelRegistry modelRegistry = DiskDriveModelRegistry.getRegistry();
	// The model is set before getModelObject is called, so lazy creation happens only when the
	// registry supplies null.
	setModelObject(modelRegistry.getSectorSequencer());
	getModelObject().addPropertyChangeListener(this);
}
protected String preparingToRunMessage() {

	final String NEXT_LINE = "\n";
	String aMessage =	NEXT_LINE +
				NEXT_LINE +
				"   Setting up Instrument" +
				NEXT_LINE +
				NEXT_LINE +		 
				"   Preparing acquisition mode, " +  NEXT_LINE +
				"   channel and trigger settings " +  NEXT_LINE+ 
				NEXT_LINE + 
				"   Please wait... " +  NEXT_LINE;

	return aMessage;
}
/** PropertyChangeListener method.
 *
 */
public void propertyChange(PropertyChangeEvent evt) {
	/**
	 *    Show the 'one time' message when we start a measurement 
	 **/
	if (
		evt.getPropertyName().equals("sequencingState")) {
		// Only the Ready-to-Sequencing transition triggers the message; other changes of the same
		// property, such as a return to Ready, do nothing.
		if (
			evt.getOldValue().equals("Ready") &&
				evt.getNewValue().equals("Sequencing")) {
					showBeginningSequenceMessage();
			}
	}
}
/** 
 * @param modelObject tek.dso.ddrive.control.SectorSequencer
 */
public void setModelObject(SectorSequencer modelObject) {
	this.modelObject = modelObject;
}
protected void showBeginningSequenceMessage() {
	System.out.println("SequenceStateChangeDialog>>showBeginningSequenceMessage needs work \n");
}
}
