package tek.util;

import java.awt.Component;

import javax.swing.ProgressMonitor;

/*	
 *	This class wraps the ProgressMonitor class so that it is only
 *	used where the platform supports it.
 *	Where no ProgressMonitor is created, the adapter simply remembers
 *	any settings that were made and ignores the rest.
 * 
 */
public class ProgressAdapter {
	/**
	 * Created only once, from the constructor; when it stays null, every setter below just updates
	 * the stored fields and every display call does nothing.
	 */
	private ProgressMonitor progressMonitor;
	// Note will have to have a progressBar and a panel
	// for the ProgressAdapter I think in the absence of a ProgressMonitor
	private Component parentComponent = null;
	private Object message;
	private String note;
	private int min,
		max;
	/**
	 * ProgressAdapter constructor comment.
	 */
	public ProgressAdapter(Component parent, Object message, String note, int min, int max) {
		super();
		// Remember the values passed in:
		this.parentComponent = parent;
		this.message = message;
		this.note = note;
		this.min = min;
		this.max = max;
		// Must run after the fields are assigned, because the monitor is built from them.
		this.initialize();
	}
	/**
	 * Close the internal ProgressMonitor,
	 * if one was created
	 */
	public void close() {
		if (this.progressMonitor != null) {
			// The reference is kept after closing, so later calls still go to this same monitor.
			this.progressMonitor.close();
		}
	}
	/**
	 * Returns the progress max property of the receiver
	 */
	public int getMax() {
		return max;
	}
	/**
	 * Returns the message property of the receiver
	 */
	public java.lang.Object getMessage() {
		return message;
	}
	/**
	 * Returns the progress min property of the receiver
	 */
	public int getMin() {
		return min;
	}
	/**
	 * Returns the note property of the receiver
	 */
	public java.lang.String getNote() {
		return note;
	}
	/**
	 * Returns the parentComponent property of the receiver
	 */
	public Component getParentComponent() {
		return parentComponent;
	}
	/**
	 * Returns the progressMonitor property of the receiver
	 */
	private javax.swing.ProgressMonitor getProgressMonitor() {
		return this.progressMonitor;
	}
	/**
	 * Perform any necessary initialization for the ProgressAdapter.
	 * Create a ProgressMonitor if one can be used.
	 */
	private void initialize() {
		// DETERMINE if a progress monitor display should be used:
		if (is7000()) {
			this.progressMonitor = new ProgressMonitor(this.parentComponent, this.message, this.note, this.min, this.max);
		}
	}
	/** 
	 * This method determines whether the underlying product
	 * is a /7000 product or not, judged by a Windows operating system
	 */
	private boolean is7000() {
		// A case-sensitive substring test on os.name: any name containing "Windows" gets a
		// monitor, and every other platform never does.
		if (System.getProperty("os.name").indexOf("Windows") >= 0) {  //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		} else {
			return false;
		}
	}
	/**
	 * Allow for the user to stop reporting the value with
	 * the ProgressMonitor display
	 * by clicking the Cancel Button.
	 */
	public boolean isCanceled() {
		// Without a monitor there is no Cancel button, so this always reports false and callers
		// run to completion.
		boolean retVal = false;

		if (this.progressMonitor != null) {
			retVal = this.progressMonitor.isCanceled();
		}
		return retVal;
	}
/**
 * Keeps the stored max and the monitor's maximum in step, so getMax matches the display.
 */
public void setMaximum(int newMax) {
	this.max = newMax;
	if (this.progressMonitor != null) {
		this.progressMonitor.setMaximum(newMax);
	}
}
/**
 * Sets the message property of the receiver
 */
private void setMessage(java.lang.Object newMessage) {
	message = newMessage;
}
/**
 * The ProgressMonitor decides whether to pop up only after
 * this number of milliseconds has passed.
 */
public void setMillisToDecideToPopup(int millisToDecideToPopup) {
	// Not remembered in a field; without a monitor the setting is dropped.
	if (this.progressMonitor != null) {
		this.progressMonitor.setMillisToDecideToPopup(millisToDecideToPopup);
	}
}
/**
 * Sets the time the operation has to take before the
 * ProgressMonitor dialog pops up.
 */
public void setMillisToPopup(int millisToPopup) {
	if (this.progressMonitor != null) {
		this.progressMonitor.setMillisToPopup(millisToPopup);
	}
}
/**
 * Sets the progress min property of the receiver
 */
public void setMinimum(int newMin) {
	this.min = newMin;
	if (this.progressMonitor != null) {
		this.progressMonitor.setMinimum(newMin);
	}
}
/**
 * This method is used to change the note of the
 * ProgressMonitor during processing if a ProgressMonitor exists
 */
public void setNote(String newNote) {
	this.note = newNote;
	if (this.progressMonitor != null) {
		this.progressMonitor.setNote(newNote);
	}
}
/**
 * Sets the parentComponent property of the receiver
 */
private void setParentComponent(Component newParentComponent) {
	parentComponent = newParentComponent;
}
/**
 * Set the progress value of the ProgressMonitor used
 * for this ProgressAdapter
 */
public void setProgress(int nv) {
	// The progress value is not stored; without a monitor it is discarded, and no getter reports
	// it.
	if (this.progressMonitor != null) {
		this.progressMonitor.setProgress(nv);
	}
}
/**
 * Sets the progressMonitor property of the receiver
 */
private void setProgressMonitor(javax.swing.ProgressMonitor newProgressMonitor) {
	this.progressMonitor = newProgressMonitor;
}
}
