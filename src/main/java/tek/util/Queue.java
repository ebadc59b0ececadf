package tek.util;

import java.util.Vector;

/**
 * This class is a simple first in first out list or queue implementation.
 * It is not thread optimized.
 */
public class Queue extends Vector {
	/**
	 * Queue constructor comment.
	 */
	public Queue() {
		super();
	}
	/**
	 * Clear the queue of all entries.
	 */
	public void clear() {
		this.removeAllElements();
	}
	/**
	 * Do we have entries in our queue.
	 */
	public boolean empty() {
		return this.size() == 0;
	}
	/**
	 * Read the first element in this <code>Vector</code>, assuming it
	 * is acting as a queue.
	 */
	public synchronized java.lang.Object read() {
		int index = 0;
		Object obj = null;

		this.size();
		obj = this.firstElement();
		this.removeElementAt(index);
		return obj;
	}
	/**
	 * Write the object data onto the queue.
	 */
	public void write(Object anObj) {
		this.addElement(anObj);
	}
}
