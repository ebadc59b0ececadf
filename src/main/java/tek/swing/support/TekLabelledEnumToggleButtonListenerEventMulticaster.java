package tek.swing.support;

/**
 * A multicaster implementation of the TekLabelledEnumToggleButtonListener listener.
 */
public class TekLabelledEnumToggleButtonListenerEventMulticaster extends java.awt.AWTEventMulticaster implements TekLabelledEnumToggleButtonListener {
/**
 * A constructor to chain the listeners to be added.
 * @param a java.util.EventListener
 * @param b java.util.EventListener
 */
protected TekLabelledEnumToggleButtonListenerEventMulticaster(java.util.EventListener a, java.util.EventListener b) {
	// Both halves are stored by the superclass as a and b, which the dispatch and removal methods
	// below read.
	super(a, b);
}
/**
 * Adds listener-a with listener-b and returns the resulting multicast listener.
 * @param a tek.swing.support.TekLabelledEnumToggleButtonListener
 * @param b tek.swing.support.TekLabelledEnumToggleButtonListener
 */
public static TekLabelledEnumToggleButtonListener add(TekLabelledEnumToggleButtonListener a, TekLabelledEnumToggleButtonListener b) {
	return (TekLabelledEnumToggleButtonListener) addInternal(a, b);
}
/**
 * Adds listener-a with listener-b and returns the resulting multicast listener.
 * This method is used when both listener-a and listener-b may be null.
 * @param a java.util.EventListener
 * @param b java.util.EventListener
 */
protected static java.util.EventListener addInternal(java.util.EventListener a, java.util.EventListener b) {
	// Adding to an empty chain returns the other listener unwrapped, so add(null, null) gives
	// null.
	if (a == null)  return b;
	if (b == null)  return a;
	// Only when both sides are non-null is a new node built, so every node holds two live
	// listeners.
	return new TekLabelledEnumToggleButtonListenerEventMulticaster(a, b);
}
/**
 * Passes the fired event on to both chained listeners.
 */
public void enumToggleButtonAction_actionPerformed(java.util.EventObject newEvent) {
	((TekLabelledEnumToggleButtonListener) a).enumToggleButtonAction_actionPerformed(newEvent);
	((TekLabelledEnumToggleButtonListener) b).enumToggleButtonAction_actionPerformed(newEvent);
}
/**
 * Removes the old listener from this multicaster and returns the resulting multicast listener.
 * @param oldl tek.swing.support.TekLabelledEnumToggleButtonListener
 */
protected java.util.EventListener remove(TekLabelledEnumToggleButtonListener oldl) {
	// Identity match on a direct child collapses this node into its sibling.
	if (oldl == a)  return b;
	if (oldl == b)  return a;
	java.util.EventListener a2 = remove((TekLabelledEnumToggleButtonListener) a, oldl);
	java.util.EventListener b2 = remove((TekLabelledEnumToggleButtonListener) b, oldl);
	// Returning this when neither side changed keeps the caller's chain object unchanged.
	if (a2 == a && b2 == b) {
		return this;	// it's not here
	}
	// addInternal drops a side that became null instead of keeping a half-empty node.
	return addInternal(a2, b2);
}
/**
 * Removes the old listener from listener-l and returns the resulting multicast listener.
 * @param l tek.swing.support.TekLabelledEnumToggleButtonListener
 * @param oldl tek.swing.support.TekLabelledEnumToggleButtonListener
 */
public static TekLabelledEnumToggleButtonListener remove(TekLabelledEnumToggleButtonListener l, TekLabelledEnumToggleButtonListener oldl) {
	// Removing from an empty chain, or removing the only listener, leaves null.
	if (l == oldl || l == null) {
		return null;
	}
	else if (l instanceof TekLabelledEnumToggleButtonListenerEventMulticaster) {
		return (TekLabelledEnumToggleButtonListener) ((TekLabelledEnumToggleButtonListenerEventMulticaster) l).remove(oldl);
	}
	else {
		// A plain listener that is not oldl stays as it is.
		return l;		// it's not here
	}
}
}
