package tek.util.swing;

import java.awt.AWTEventMulticaster;
import java.util.EventListener;
import java.util.EventObject;

/** A class which extends the AWTEventMulticaster to provide multicast event dispatching
 * for Sequencer events 
 */
public class SequencerControlPanel2ListenerEventMulticaster
	extends AWTEventMulticaster
	implements SequencerControlPanel2Listener
{

/** Protected Sequencer multicaster event constructor
 * @param a the first listener
 * @param b the second listener
 */
	protected SequencerControlPanel2ListenerEventMulticaster(EventListener a, EventListener b) {
      // Either side may itself be a multicaster, so a chain of listeners forms a binary tree of
      // these nodes.
      super(a, b);
  }

/** Public static add method
 * @param a the first listener
 * @param b the second listener
 * @return if both a and b are not null  new SequencerControlPanel2ListenerEventMulticaster
 */
	public static SequencerControlPanel2Listener add(SequencerControlPanel2Listener a, SequencerControlPanel2Listener b) {
      return (SequencerControlPanel2Listener)addInternal(a, b);
  }

/** Protected addInternal method
 * @param a the first listener
 * @param b the second listener
 * @return if both a and b are not null  new SequencerControlPanel2ListenerEventMulticaster
 */
	protected static EventListener addInternal(EventListener a, EventListener b) {
		// A null side returns the other listener unwrapped, so adding to an empty chain yields the
		// listener itself and no node ever holds a null half.
		if (a == null)  return b;
		if (b == null)  return a;
		return new SequencerControlPanel2ListenerEventMulticaster(a, b);
  }

/** Protected remove method
 * @param oldl the listener to remove
 */
  protected EventListener remove(SequencerControlPanel2Listener oldl) {
		// Matching is by identity. When one half matches, the node collapses to the other half,
		// and only that one occurrence is removed.
		if (oldl == a)  return b;
		if (oldl == b)  return a;
		EventListener a2 = SequencerControlPanel2ListenerEventMulticaster.remove((SequencerControlPanel2Listener)a, oldl);
		EventListener b2 = SequencerControlPanel2ListenerEventMulticaster.remove((SequencerControlPanel2Listener)b, oldl);
		// If both subtrees come back unchanged, the listener was not in this node, so the node is
		// kept without allocating a new one.
		if (a2 == a && b2 == b) {
		    return this;	// it's not here
		}
		// A subtree emptied by the removal comes back null, and addInternal then drops it.
		return addInternal(a2, b2);
  }

/** Public static remove method
 * @param l the listener chain
 * @param oldl the listener to remove
 */
  public static SequencerControlPanel2Listener remove(SequencerControlPanel2Listener l, SequencerControlPanel2Listener oldl) {
		// A null chain stays null. A chain that is exactly the removed listener becomes empty.
		if (l == oldl || l == null) {
		    return null;
		}
		if (l instanceof SequencerControlPanel2ListenerEventMulticaster) {
		    return (SequencerControlPanel2Listener)((SequencerControlPanel2ListenerEventMulticaster)l).remove(oldl);
		}
		return l;		// it's not here
  }

/** Notify the listeners that the start button state has changed
 */
	public void startToggleButtonAction_actionPerformed(EventObject newEvent) {
        ((SequencerControlPanel2Listener)a).startToggleButtonAction_actionPerformed(newEvent);
        ((SequencerControlPanel2Listener)b).startToggleButtonAction_actionPerformed(newEvent);
  }
}
