package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import tek.apps.dso.proxies.GPKnobOwner;

public class StringEditorMenu extends TDSMenu implements GPKnobOwner
{
  private char[] fieldAllChars;
  private int fieldSelectedIndex = 0;
  private TDSMessageBox fieldMessageBox = new TDSMessageBox(30, 370, 520, 434);
  private int fieldEditBufferPosition = 0;
  private String fieldUserString;
  private StringBuffer fieldEditBuffer;
  private StringBuffer fieldDisplayedEditBuffer;
  private StringBuffer fieldDisplayedAllCharsBuffer;
  private PassiveTDSMenuItem fieldEnterCharMenuItem;
  private PassiveTDSMenuItem fieldDeleteCharMenuItem;
  private PassiveTDSMenuItem fieldMoveLeftMenuItem;
  private PassiveTDSMenuItem fieldMoveRightMenuItem;
  private PassiveTDSMenuItem fieldAcceptMenuItem;
  protected transient PropertyChangeSupport propertyChange;
  private String prompter;
  private String defaultString;

class EnterCharListener implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    getEditBuffer().insert(getEditBufferPosition(), getAllChars()[getSelectedIndex()]);
    setEditBufferPosition(getEditBufferPosition() + 1);
    updateDisplayedEditBuffer();
    setMessageBoxText();
  }
}

class DeleteCharListener implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    int editLength = getEditBuffer().length();
    int bufferPos = getEditBufferPosition();

    if ((1 < editLength) && (editLength != getEditBufferPosition() + 1))
    {
      char[] copyBuffer = new char[editLength];

      getEditBuffer().getChars(0, editLength, copyBuffer, 0);
      getEditBuffer().setLength(0);

      if (bufferPos == 0)
      {
        getEditBuffer().append(copyBuffer, 1, editLength - 1);
      }
      else
      {
        getEditBuffer().append(copyBuffer, 0, bufferPos);
        if (editLength != bufferPos + 1)
          getEditBuffer().append(copyBuffer, (bufferPos + 1), editLength - bufferPos - 1);
      }

      setEditBufferPosition(Math.min(getEditBufferPosition(), (editLength - 1)));
    }

    updateDisplayedEditBuffer();
    setMessageBoxText();
  }
}

class MoveLeftListener implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    setEditBufferPosition(getEditBufferPosition() - 1);
    updateDisplayedEditBuffer();
    setMessageBoxText();
  }
}

class MoveRightListener implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    setEditBufferPosition(getEditBufferPosition() + 1);
    updateDisplayedEditBuffer();
    setMessageBoxText();
  }
}

class AcceptListener implements ActionListener
{
  public void actionPerformed(ActionEvent e)
  {
    // Validate the edited string with surrounding spaces trimmed
    getEditBuffer().setLength(getEditBuffer().length());
    setUserString(getEditBuffer().toString().trim());
  }
}

public StringEditorMenu(String lbl)
{
	super(lbl);
  initialize("Enter String");
}

public StringEditorMenu(String aLabel, String aPrompter)
{
	super(aLabel);
  initialize(aPrompter);
}

/**
 * Add a PropertyChangeListener to the listener list.
 *
 * @param listener The PropertyChangeListener to be added
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
{
  getPropertyChange().addPropertyChangeListener(listener);
}

/**
 * We were granted ownership so now we become active.
 */
public void assumeOwnershipOfGpKnob()
{
  // Assume control by general purpose knob
  initializeGpKnobControls();

  setMessageBoxText();
  getMessageBox().show();
}

/**
 * userString temporary cover accessor
 *
 * @param   aString
 */
protected void basicSetUserString(String aString)
{
  fieldUserString = aString;
}

/**
 * Report a bound property update to any registered listeners.
 *
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
public void firePropertyChange(java.lang.String propertyName, java.lang.Object oldValue, java.lang.Object newValue)
{
  getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}

/**
 * Only need one copy, return it.
 *
 * @return char[]
 */
protected char[] getAllChars()
{
	return fieldAllChars;
}

/**
 * Access method for the defaultString property.
 *
 * @return the current value of the defaultString property
 */
public String getDefaultString()
{
  return defaultString;
}

/**
 * Access method for the displayedAllCharsBuffer property.
 *
 * @return the current value of the displayedAllCharsBuffer property
 */
protected StringBuffer getDisplayedAllCharsBuffer()
{
  return fieldDisplayedAllCharsBuffer;
}

/**
 * Access method for the displayedEditBuffer property.
 *
 * @return the current value of the displayedEditBuffer property
 */
protected StringBuffer getDisplayedEditBuffer()
{
  return fieldDisplayedEditBuffer;
}

/**
 * Access method for the editBuffer property.
 *
 * @return the current value of the editBuffer property
 */
protected StringBuffer getEditBuffer()
{
  return fieldEditBuffer;
}

/**
 * Access method for the editBufferPosition property.
 *
 * @return the current value of the editBufferPosition property
 */
protected int getEditBufferPosition()
{
  return fieldEditBufferPosition;
}

/**
 * @return tek.api.tds.menu.TDSMessageBox
 */
protected TDSMessageBox getMessageBox()
{
  return fieldMessageBox;
}

/**
 * Access method for the prompter property.
 *
 * @return the current value of the prompter property
 */
public String getPrompter()
{
  return prompter;
}

/**
 * @return java.beans.PropertyChangeSupport, created on first use
 */
protected PropertyChangeSupport getPropertyChange()
{
	if (propertyChange == null)
	{
		propertyChange = new PropertyChangeSupport(this);
	}
	return propertyChange;
}

/**
 * @return int
 */
protected int getSelectedIndex()
{
  return fieldSelectedIndex;
}

/**
 * userString property comment.
 */
public String getUserString()
{
  return fieldUserString;
}

protected void initConnections()
{
  fieldEnterCharMenuItem.addActionListener(new EnterCharListener());
  fieldDeleteCharMenuItem.addActionListener(new DeleteCharListener());
  fieldMoveLeftMenuItem.addActionListener(new MoveLeftListener());
  fieldMoveRightMenuItem.addActionListener(new MoveRightListener());
  fieldAcceptMenuItem.addActionListener(new AcceptListener());
}

protected void initialize(String aPromptString)
{
  fieldEnterCharMenuItem = new PassiveTDSMenuItem("Enter Char");
  fieldDeleteCharMenuItem = new PassiveTDSMenuItem("Delete Char");
  fieldMoveLeftMenuItem = new PassiveTDSMenuItem("<<");
  fieldMoveRightMenuItem = new PassiveTDSMenuItem(">>");
  fieldAcceptMenuItem = new PassiveTDSMenuItem("OK\nAccept");

  add(fieldEnterCharMenuItem);
  add(fieldDeleteCharMenuItem);
  add(fieldMoveLeftMenuItem);
  add(fieldMoveRightMenuItem);
  add(fieldAcceptMenuItem);
  initConnections();

  fieldEditBuffer = new StringBuffer(" ");
  fieldDisplayedEditBuffer = new StringBuffer();
  fieldDisplayedAllCharsBuffer = new StringBuffer();
  setPrompter(aPromptString);

  // This allows for an uninitialized stringMenu
  setAvailableCharsFromString("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789._");
  basicSetUserString("");
  setDefaultString(" ");
}

/**
 * One time initialize for the inherent controls.
 */
protected void initializeGpKnobControls()
{
  // Assure control by general purpose knob
  if (this == getBridge().getKnobOwner())
    return;

  getBridge().setKnobOwner(this);
  getBridge().setKnobMinValue(0.0);
  getBridge().setKnobMaxValue(getAllChars().length - 1);
  getBridge().setKnobResolution(1.0);
  getBridge().setKnobUnits("");
  getBridge().setKnobLabel("Character Index");
  getBridge().setKnobValue(getSelectedIndex());
  getBridge().setKnobActive(true);
}

/**
 * userString incorrect.
 */
protected void invalidStringEntered()
{
}

/**
 * userString is valid?
 */
protected boolean isUserStringValid(String aString)
{
  return true;
}

/**
 * Called whenever the knob value changes.
 *
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt)
{
  if (evt.getPropertyName().equals("knobValue"))
  {
    Double newValue = (Double )evt.getNewValue();
    updateAssociatedProperty(newValue.doubleValue());
  }
}

/**
 * This comes from a gpKnobOwner interface.
 */
public void releaseKnob()
{
  getBridge().removePropertyChangeListener(this);
  getBridge().setKnobActive(false);

  getMessageBox().hide();
}

/**
 * @param listener The PropertyChangeListener to be removed
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
{
  getPropertyChange().removePropertyChangeListener(listener);
}

/**
 * setAvailableChars comment.
 */
public void setAvailableCharsFromString(String aString)
{
  fieldAllChars = aString.toCharArray();
  setEditBufferPosition(0);
  updateDisplayedAllCharsBuffer();
  setMessageBoxText();
}

/**
 * Access method for the defaultString property.
 *
 * @param   newValue   the new value of the defaultString property
 */
public void setDefaultString(String newValue)
{
  defaultString = newValue;
  getEditBuffer().setLength(0);
  getEditBuffer().insert(0, newValue);
  getEditBuffer().append(" ");
  setEditBufferPosition(0);
  updateDisplayedEditBuffer();
  basicSetUserString(newValue);
}

/**
 * @param stringPosition int
 */
protected void setEditBufferPosition(int stringPosition)
{
  int newPosition = 0;
  int bufferLength = getEditBuffer().length();

  if (1 < bufferLength)
  {
    // Keep it within limits
    newPosition = Math.max(0, stringPosition);
    newPosition = Math.min(newPosition, getEditBuffer().length() -1);
  }

  fieldEditBufferPosition = newPosition;
}

protected void setMessageBoxText()
{
  StringBuffer completeBuffer = new StringBuffer();

  completeBuffer.append(getDisplayedEditBuffer());
  completeBuffer.append(getDisplayedAllCharsBuffer());

  getMessageBox().setText(completeBuffer.toString());
}

/**
 * Access method for the prompter property.
 *
 * @param   newValue   the new value of the prompter property
 */
public void setPrompter(String newValue)
{
  prompter = newValue;
  updateDisplayedEditBuffer();
}

/**
 * @param selectedIndex int
 */
protected void setSelectedIndex(int selectedIndex)
{
  fieldSelectedIndex = selectedIndex;
}

/**
 * setStringToValue comment.
 */
public void setStringToValue(String aString)
{
  getEditBuffer().setLength(0);
  getEditBuffer().insert(0, aString);
  getEditBuffer().append(" ");
  setEditBufferPosition(0);
  updateDisplayedEditBuffer();
  setUserString(aString);
}

/**
 * userString property comment.
 */
public void setUserString(String userString)
{
  String oldValue = fieldUserString;

  if (isUserStringValid(userString))
  {
    fieldUserString = userString;

    // Indicate change of state, should trigger a label change
    firePropertyChange("userString", oldValue, userString);

    if (isActive())
    {
      deactivate();

      // get menu parent to reconstruct current menu to reflect new state
      getParent().activate();
    }
  }
  else
  {
    invalidStringEntered();
  }
}

/**
 * Update the associated property with the information about the new index.
 */
protected void updateAssociatedProperty(double newIndex)
{
  setSelectedIndex((int )newIndex);
  updateDisplayedAllCharsBuffer();
  setMessageBoxText();
}

protected void updateDisplayedAllCharsBuffer()
{
  StringBuffer theBuffer = getDisplayedAllCharsBuffer();

  theBuffer.setLength(0);
  theBuffer.insert(0, getAllChars());
  theBuffer.insert(getSelectedIndex(), "\033@");
  theBuffer.insert(getSelectedIndex() + 3, "\033@");
  theBuffer.insert(0, "\n\n         ");
}

protected void updateDisplayedEditBuffer()
{
  StringBuffer theBuffer = getDisplayedEditBuffer();

  theBuffer.setLength(0);

  if (1 == getEditBuffer().length())
  {
    theBuffer.insert(0, "\033@ \033@");
  }
  else
  {
    theBuffer.insert(0, getEditBuffer().toString());
    theBuffer.insert(getEditBufferPosition(), "\033@");
    theBuffer.insert(getEditBufferPosition() + 3, "\033@");
  }

  theBuffer.insert(0, ("\n " + getPrompter() + ": "));
}

}
