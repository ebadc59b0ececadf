package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.util.Sequencer;

public class SequencerControlMenu extends TDSMenu implements ActionListener, PropertyChangeListener
{
  private SequencingModeMenuEnumItem modeChoice = null;
  private TDSMenuItem startButton = null;
  private TDSMenuItem pauseButton = null;
  private TDSMenuItem continueButton = null;
  private TDSMenuItem stopButton = null;
  private Sequencer fieldSequencer = null;

public SequencerControlMenu(String aLabel, Sequencer aModelObject)
{
	super(aLabel);

  setModelObject(aModelObject);
  initialize();
}

public void actionPerformed(ActionEvent e)
{
  if (e.getSource() == getStartButton())
    {
    getSequencer().startSequencing();
    return;
  	}
  if (e.getSource() == getPauseButton())
    {
    getSequencer().pauseSequencing();
    return;
  	}
  if (e.getSource() == getContinueButton())
    {
    getSequencer().continueSequencing();
    return;
  	}
  if (e.getSource() == getStopButton())
    {
    getSequencer().stopSequencing();
    return;
  	}
}

/**
 * makes parent update user label.
 */
protected void askParentToUpdateLabel()
{
  // This is an exact parent. Cast parent.
  TDSMenuBar uglyHackCast = (TDSMenuBar )getParent();

  uglyHackCast.show(this);
}

/**
 * Access method for the continueButton property.
 *
 * @return the current value of the continueButton property
 */
protected TDSMenuItem getContinueButton()
{
  return continueButton;
}

public String getLabel()
{
  String stateLabel = getSequencer().getActiveStateName();

  if ("PausedForAction".equals(stateLabel))
    stateLabel = "Paused";

  String compositeLabel = super.getLabel() + "\n" + stateLabel;

  return compositeLabel;
}

/**
 * Access method for the modeChoice property.
 *
 * @return the current value of the modeChoice property
 */
protected TDSMenuEnumItem getModeChoice()
{
  return modeChoice;
}

/**
 * Access method for the pauseButton property.
 *
 * @return the current value of the pauseButton property
 */
protected TDSMenuItem getPauseButton()
{
  return pauseButton;
}

/**
 * Access method for the sequencer property.
 *
 * @return the current value of the sequencer property
 */
protected Sequencer getSequencer()
{
  return fieldSequencer;
}

/**
 * Access method for the startButton property.
 *
 * @return the current value of the startButton property
 */
protected TDSMenuItem getStartButton()
{
  return startButton;
}

/**
 * Access method for the stopButton property.
 *
 * @return the current value of the stopButton property
 */
protected TDSMenuItem getStopButton()
{
  return stopButton;
}

protected void initConnections()
{
  getModeChoice().addActionListener(this);
  getStartButton().addActionListener(this);
  getPauseButton().addActionListener(this);
  getContinueButton().addActionListener(this);
  getStopButton().addActionListener(this);

  // listen to sequencer to ensure our label is always updated
  getSequencer().addPropertyChangeListener(this);
}

protected void initialize()
{
  String[] controlMode = new String[2];
  controlMode[0] = "Single";
  controlMode[1] = "Free Run";
  modeChoice = new SequencingModeMenuEnumItem("Mode", controlMode, 1 , 0, getSequencer());
  startButton = new TDSMenuItem("Start");
  pauseButton = new TDSMenuItem("Pause");
  continueButton = new TDSMenuItem("Continue");
  stopButton = new TDSMenuItem("Stop");

  add(modeChoice);
  add(startButton);
  add(pauseButton);
  add(continueButton);
  add(stopButton);

  initConnections();
}

public void propertyChange(PropertyChangeEvent evt)
{
  String propertyName = evt.getPropertyName();

  // Monitor our state changes, if it does, make the parent redraw my slotted label
  if (propertyName.equals("sequencerState"))
  {
    askParentToUpdateLabel();
  }
}

/**
 * Access method for the modelObject property.
 *
 * @param   aSequencer   the new value of the modelObject property
 */
protected void setModelObject(Sequencer aSequencer)
{
  fieldSequencer = aSequencer;
}

}
