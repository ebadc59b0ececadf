package tek.swing.support;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;
import java.util.EventObject;

public class TekLabelledComboBoxListenerEventMulticaster extends AWTEventMulticaster
		implements TekLabelledComboBoxListener {

	protected TekLabelledComboBoxListenerEventMulticaster(EventListener a, EventListener b) {
		super(a, b);
	}

	/**
	 * Listeners run a before b, and an exception from a stops b.
	 */
	public void actionPerformed(EventObject newEvent) {
		((TekLabelledComboBoxListener) a).actionPerformed(newEvent);
		((TekLabelledComboBoxListener) b).actionPerformed(newEvent);
	}

	public static TekLabelledComboBoxListener add(TekLabelledComboBoxListener a, TekLabelledComboBoxListener b) {
		return (TekLabelledComboBoxListener) addInternal(a, b);
	}

	/**
	 * Creates an event multicaster instance which chains listener-a with
	 * listener-b. If listener-a or listener-b equals null, that listener is
	 * pruned. If both are null, null is returned.
	 * 
	 * @param a java.util.EventListener
	 * @param b java.util.EventListener
	 * @return java.util.EventListener
	 */
	protected static EventListener addInternal(EventListener a, EventListener b) {
		// Null sides are pruned, so a single listener is stored without a wrapper.
		if (a == null) {
			return b;
		}
		if (b == null) {
			return a;
		}
		return new TekLabelledComboBoxListenerEventMulticaster(a, b);
	}

	protected EventListener remove(TekLabelledComboBoxListener oldl) {
		// An identity match on a direct child returns its sibling. With duplicates, one occurrence
		// goes per call.
		if (oldl == a) {
			return b;
		}
		if (oldl == b) {
			return a;
		}
		EventListener a2 = removeChained(a, oldl);
		EventListener b2 = removeChained(b, oldl);
		if (a2 == a && b2 == b) {
			// Nothing matched, so the chain keeps its identity.
			return this; // it's not here
		}
		return addInternal(a2, b2);
	}

	private static EventListener removeChained(EventListener l, TekLabelledComboBoxListener oldl) {
		if (l instanceof TekLabelledComboBoxListenerEventMulticaster) {
			return ((TekLabelledComboBoxListenerEventMulticaster) l).remove(oldl);
		}
		return removeInternal(l, oldl);
	}

	public static TekLabelledComboBoxListener remove(TekLabelledComboBoxListener l,
			TekLabelledComboBoxListener oldl) {
		// Removing the sole listener, or removing from null, gives null. A single different
		// listener is returned unchanged.
		if (l == oldl || l == null) {
			return null;
		}
		if (l instanceof TekLabelledComboBoxListenerEventMulticaster) {
			return (TekLabelledComboBoxListener) ((TekLabelledComboBoxListenerEventMulticaster) l).remove(oldl);
		}
		return l; // it's not here
	}
}
