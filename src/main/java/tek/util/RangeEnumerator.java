package tek.util;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 *	This class will be a simple Enumerator over a integer range.
 *	It is intended for enumeration of index values for arrays
 * 	over a range specified in the constructor.
 *	
 */
public class RangeEnumerator implements Enumeration {
	private int first;
	private int last;
	private int current;
	private int incrementValue;
public RangeEnumerator(int startValue, int stopValue) {
	super();
	// Determine the increment direction:
	if (startValue > stopValue) {
		this.setIncrementValue(-1);
	} else {
		this.setIncrementValue(1);
	}
	// Save the values
	this.setFirst(startValue);
	this.setLast(stopValue);

	// Set the current value to just pre-starting:
	this.setCurrent(startValue - this.getIncrementValue());
}
protected synchronized int getCurrent() {
	return current;
}
protected int getFirst() {
	return first;
}
protected int getIncrementValue() {
	return incrementValue;
}
protected synchronized int getLast() {
	return last;
}
public boolean hasMoreElements() {
	boolean returnValue = true;
	
	if ( this.getIncrementValue() > 0 ) {
		if ( this.getCurrent() < this.getLast() ) {
			returnValue = true;
		} else {
			returnValue = false;
		}
	} else {
		if ( this.getCurrent() > this.getLast() ) {
			returnValue = true;
		} else {
			returnValue = false;
		}
	}
	return returnValue;
}
public Object nextElement() {
	Integer value = null;

	if ( this.hasMoreElements() ) {
			// Advance to next value:
			current += this.getIncrementValue();
			value = new Integer(current);
	} else {
		throw new NoSuchElementException("RangeEnumerator");
	}
	return value;
}
protected synchronized void setCurrent(int aValue) {
	current = aValue;
}
protected synchronized void setFirst(int anInt) {
	first = anInt;
}
protected void setIncrementValue(int aValue) {
	incrementValue = aValue;
}
protected synchronized void setLast(int aValue) {
	last = aValue;
}
}
