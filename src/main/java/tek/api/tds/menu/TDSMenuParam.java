/*
 * Edits a string parameter one character at a time inside a modal menu with a message box. Each
 * position i of the value may take only the characters in chars[i]; currentSel marks the edited
 * position and currentChar the index of its current character in that set. Select moves to the
 * next position, Inc and Dec cycle that character with wraparound, and each step redraws the box.
 * OK sends an event with ID VALUE_CHANGED to the listener; OK and Cancel both hide the box and
 * reshow the parent menu.
 */
package tek.api.tds.menu;

import java.awt.event.ActionEvent;

/**
 *  class TDSMenuParam is a menu that is used for parameter value editing.
 */
public class TDSMenuParam extends TDSMenu implements TDSParamInput {

	private TDSMessageBox myMessageBox;
	private String myName;
	private String myText;
	private String myValue;
	private String[] myChars;
	private int currentSel = 0;
	private int currentChar = 0;
	final int VALUE_CHANGED = 1000;
	private int paramID;


	public TDSMenuParam(String lbl, String text, String name, int pid, 
			   String value, String[] chars, int x1, int y1, int x2, int y2)
	{
		label = lbl;
		myMessageBox = new TDSMessageBox(x1, y1, x2, y2);
		myName = name;
		paramID = pid;
		myText = text;
		myValue = value;
		myChars = chars;
		myMessageBox.setText(myText + "\n\n"
				+ myName + " :=\n"
				+ "        " + highlightedValue());
		myItems = new TDSMenuItem[25];
		// Must come after myValue and myChars are assigned; with currentSel at 0 it finds the
		// first character's index in chars[0].
		currentChar = alignedChar();

		add("Select");
		add("Inc");
		add("Dec");
		add("Cancel");
		add("OK");
		modal = true;
	}
	// end of constructor

	private int alignedChar()
	{
		int i = 0;
		// Linear search for the selected character in its allowed set; if that character is
		// absent, i runs past the end and substring throws.
		while (myChars[currentSel].substring(i, i + 1).compareTo(
				myValue.substring(currentSel, currentSel + 1)) != 0)
		{
			i++;
		}
		return i;
	}
	// end of method alignedChar

	private void dec()
	{
		currentChar--;
		// Adding the length before the modulo keeps the index non-negative: with 10 allowed
		// characters, 0 becomes -1, then 9, then stays 9.
		currentChar += myChars[currentSel].length();
		currentChar %= myChars[currentSel].length();
		myValue = myValue.substring(0, currentSel)
				+ myChars[currentSel].substring(currentChar, currentChar + 1)
				+ myValue.substring(currentSel + 1, myValue.length());
		myMessageBox.setText(myText + "\n\n"
				+ myName + " :=\n"
				+ "        " + highlightedValue());
	}
	// end of method dec

	public void dispatchEvent(ActionEvent e)
	{
		// The IDs 450 to 454 match the order in which the five items were added in the
		// constructor.
		switch (e.getID())
		{
			case 450: // Select
				select();
				break;
				
			case 451: //Increment
				inc();
				break;
				
			case 452: // Decrement
				dec();
				break;
				
			case 453: // Cancel
				myMessageBox.hide();
				TDSMenuComponent.activeMenu = (TDSMenu) getParent();
				TDSMenuComponent.activeMenu.show();
				break;
				
			case 454: // OK
				ActionEvent e1 = new ActionEvent(this, VALUE_CHANGED, "Value changed");
				processActionEvent(e1);
				myMessageBox.hide();
				TDSMenuComponent.activeMenu = (TDSMenu) getParent();
				TDSMenuComponent.activeMenu.show();
				break;
				
			default:
				break;
		}
	}
	// end of method dispatchEvent


	public int getParamID()
	{
		return paramID;
	} // end of method getParamID


	public String getValue()
	{
		return myValue;
	} // end of method getValue


	private String highlightedValue()
	{
		// Puts the same escape pair on both sides of the selected character: value "123" with
		// currentSel 1 gives "1", pair, "2", pair, "3".
		return myValue.substring(0, currentSel)
				+ "\033" + (char) 64
				+ myValue.substring(currentSel, currentSel + 1)
				+ "\033" + (char) 64
				+ myValue.substring(currentSel + 1, myValue.length());
	}
	// end of method highlightedValue

	private void inc()
	{
		currentChar++;
		currentChar %= myChars[currentSel].length();
		myValue = myValue.substring(0, currentSel)
				+ myChars[currentSel].substring(currentChar, currentChar + 1)
				+ myValue.substring(currentSel + 1, myValue.length());
		myMessageBox.setText(myText + "\n\n"
				+ myName + " :=\n"
				+ "        " + highlightedValue());
	}
	// end of method inc

	public void processActionEvent(ActionEvent e)
	{
		if ((enabled) && (myActionListener != null))
		{
			myActionListener.actionPerformed(e);
		}
	}
	// end of method processActionEvent


	private void select()
	{
		currentSel++;
		// Wraps to the first position after the last; currentChar is then re-aligned to the new
		// position's character set.
		currentSel %= myValue.length();
		myMessageBox.setText(myText + "\n\n"
				+ myName + " :=\n"
				+ "        " + highlightedValue());
		currentChar = alignedChar();
	}
	// end of method select


	public void setParamID(int pid)
	{
		paramID = pid;
	}
	// end of method setParamID


	public void setValue(String value)
	{
		myValue = value;
		// Selection restarts at the first character so that currentChar matches the new value.
		currentSel = 0;
		currentChar = alignedChar();
		myMessageBox.setText(myText + "\n\n"
				+ myName + " :=\n"
				+ "        " + highlightedValue());
	}
	// end of method setValue


	public void show()
	{
		myMessageBox.show();
		super.show();
	}
	// end of method show

} // end of class TDSMenuParam
