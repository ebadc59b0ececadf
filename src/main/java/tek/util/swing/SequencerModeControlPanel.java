package tek.util.swing;

import tek.swing.support.TekLabelledPanel;

/** A class which represents the sequencer mode control panel
 */
public class SequencerModeControlPanel extends TekLabelledPanel implements java.awt.event.ActionListener {
	private javax.swing.ButtonGroup ivjModeButtonGroup = null;
	private tek.swing.support.TekToggleButton ivjSingleButton = null;
	private tek.util.Sequencer ivjModelObject = null;
	protected transient java.beans.PropertyChangeSupport propertyChange;
	private tek.swing.support.TekToggleButton ivjRepetButton = null;
	private tek.swing.support.ButtonSeparator ivjSingleRepetSeparator = null;

/** Default SequencerModeControlPanel constructor
 */

public SequencerModeControlPanel() {
  super();
  initialize();
}

/**
 * SequencerModeControlPanel constructor.
 * @param layout java.awt.LayoutManager
 */
public SequencerModeControlPanel(java.awt.LayoutManager layout) {
  super(layout);
}

/**
 * SequencerModeControlPanel constructor.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public SequencerModeControlPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
  super(layout, isDoubleBuffered);
}

/**
 * SequencerModeControlPanel constructor.
 * @param isDoubleBuffered boolean
 */
public SequencerModeControlPanel(boolean isDoubleBuffered) {
  super(isDoubleBuffered);
}

/** Action performed method
 * @param e The action event
 */

public void actionPerformed(java.awt.event.ActionEvent e) {
  e.getActionCommand();
  if (e.getSource() == getSingleButton()) { 
    getModelObject().setSequencingMode("Single");
  } else {
    getModelObject().setSequencingMode("Free Run");
  }
}

/** 
 * Adds a PropertyChangeListener to the new element.
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
  getPropertyChange().addPropertyChangeListener(listener);
}

/**
 * Report a bound property update to any registered listeners.
 * No event is fired if old and new are equal and non-null.
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
public void firePropertyChange(java.lang.String propertyName, Object oldValue, Object newValue) {
  getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}

/** Get button group method
 * @return the button group
 */

private javax.swing.ButtonGroup getModeButtonGroup() {
  if (ivjModeButtonGroup == null) {
    try {
      ivjModeButtonGroup = new javax.swing.ButtonGroup();
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjModeButtonGroup;
}

/** Accessor method for the modelObject property.
 * @return The modelObject property (class type tek.util.Sequencer) of the bean.
 */

private tek.util.Sequencer getModelObject() {
  return ivjModelObject;
}

/** Returns the sequencer model object.
 * @return the model object
 */

public tek.util.Sequencer getModelObjectThis() {
  return getModelObject();
}

/**
 * Gets the propertyChange property (java.beans.PropertyChangeSupport) value.
 * @return The propertyChange property value.
 */

protected java.beans.PropertyChangeSupport getPropertyChange() {
  if (propertyChange == null) {
    propertyChange = new java.beans.PropertyChangeSupport(this);
  }
  return propertyChange;
}

/** Get repet button method
 * @return the repetition button
 */

private tek.swing.support.TekToggleButton getRepetButton() {
  if (ivjRepetButton == null) {
    try {
      ivjRepetButton = new tek.swing.support.TekToggleButton();
      ivjRepetButton.setName("RepetButton");
      ivjRepetButton.setText("Free Run");
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjRepetButton;
}

/** Get single button method
 * @return the single button
 */

private tek.swing.support.TekToggleButton getSingleButton() {
  if (ivjSingleButton == null) {
    try {
      ivjSingleButton = new tek.swing.support.TekToggleButton();
      ivjSingleButton.setName("SingleButton");
      ivjSingleButton.setText("Single ");
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjSingleButton;
}

/** Get single repet button separator method
 * @return the single repet button separator
 */

private tek.swing.support.ButtonSeparator getSingleRepetSeparator() {
  if (ivjSingleRepetSeparator == null) {
    try {
      ivjSingleRepetSeparator = new tek.swing.support.ButtonSeparator();
      ivjSingleRepetSeparator.setName("SingleRepetSeparator");
      ivjSingleRepetSeparator.setVisible(false);
      ivjSingleRepetSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
    } catch (Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjSingleRepetSeparator;
}

/** Handle exception method; exceptions are ignored
 * @param exception The exception
 */

private void handleException(Throwable exception) {
}

/** Intialize the bean
 */

private void initialize() {
	try {
		ivjModelObject = new tek.util.Sequencer();
		setName("SequencerControlPanel");
		setSize(90, 113);
		setTitle("Mode");
		add(getSingleButton(), getSingleButton().getName());
		add(getSingleRepetSeparator(), getSingleRepetSeparator().getName());
		add(getRepetButton(), getRepetButton().getName());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	getSingleButton().setSelected(true);
	getModeButtonGroup().add(getSingleButton());
	getModeButtonGroup().add(getRepetButton());
	getSingleButton().addActionListener(this);
	getRepetButton().addActionListener(this);
}

/** Main method to execute
 * @param args Command line arguments
 */

public static void main(java.lang.String[] args) {
  try {
    javax.swing.JFrame frame = new javax.swing.JFrame();
    javax.swing.UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
    SequencerModeControlPanel aSequencerModeControlPanel;
	aSequencerModeControlPanel = new SequencerModeControlPanel();
    frame.getContentPane().add("Center", aSequencerModeControlPanel);
    frame.setSize(aSequencerModeControlPanel.getSize());
    frame.setVisible(true);
  } catch (Throwable exception) {
    System.err.println("Exception occurred in main() of javax.swing.JPanel");
    exception.printStackTrace(System.out);
  }
}

/**
 * Removes a PropertyChangeListener from the component.
 * @param listener java.beans.PropertyChangeListener
 */
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
  getPropertyChange().removePropertyChangeListener(listener);
}

/** Repet button set selected method
 * @param b The set value
 */


public void repetButtonSetSelected(boolean b) {
	getRepetButton().setSelected(b); 
}

/** Set enabled method
 * @param b The set value
 */

public void setEnabled(boolean b) { 
	super.setEnabled(b); 
 
	java.awt.Component c [] = getComponents(); 
	for(int count = 0; count < c.length; count++) { 
		c[count].setEnabled(b); 
	} 
}


/** Mutator method for the modelObject property.
 * @param newValue The new value for the modelObject property (class type tek.util.Sequencer)
 */

private void setModelObject(tek.util.Sequencer newValue) {
	if (ivjModelObject != newValue) {
		try {
			tek.util.Sequencer oldValue = getModelObject();
			ivjModelObject = newValue;
			firePropertyChange("modelObjectThis", oldValue, newValue);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}

/** Sets the sequencer model object.
 * @param newValue The new value for the modelObjectThis property (class type tek.util.Sequencer)
 */

public void setModelObjectThis(tek.util.Sequencer newValue) {
	setModelObject(newValue);
}

/** Single button set selected method
 * @param b The set value
 */


public void singleButtonSetSelected(boolean b) {
  getSingleButton().setSelected(b); 
}
}
