/*
 * Puts Run, Pause and Stop buttons, a state label and a SequencerModeControlPanel in front of one
 * Sequencer. Button clicks call the sequencer's start or continue, pause and stop methods, and
 * "sequencerState" events from the sequencer rewrite the label. The panel and the mode panel each
 * hold the sequencer, and a guard flag lets changes on either side copy across without echoing
 * back. Child components are built lazily by their getters and put together by initialize, which
 * only the no-argument constructor runs. Any Throwable raised along these paths goes to
 * handleException, which ignores it.
 */
package tek.util.swing;

import javax.swing.BoxLayout;
import javax.swing.JSeparator;
import javax.swing.UIManager;

import tek.swing.support.ButtonSeparator;
import tek.util.Sequencer;

/**
 * A single listener for both kinds of event: button clicks arrive through actionPerformed and
 * sequencer or mode-panel events through propertyChange, and each is dispatched by comparing the
 * event source by reference with the cached objects.
 */
public class SequencerControlPanel extends javax.swing.JPanel implements java.awt.event.ActionListener, java.beans.PropertyChangeListener {
  /**
   * The controlled sequencer. It changes only through setModelObject, which moves this panel's
   * listener registration from the old sequencer to the new one, and it is null until initialize
   * or setSequencer sets it.
   */
  private Sequencer ivjModelObject = null;
  private SequencerModeControlPanel ivjModePanel = null;
  private javax.swing.JButton ivjPauseButton = null;
  private javax.swing.JButton ivjRunButton = null;
  private javax.swing.JLabel ivjStateLabel = null;
  private javax.swing.JButton ivjStopButton = null;
  /**
   * Created on first use by getPropertyChange. Because it is transient it comes back null after
   * deserialization, and the lazy getter rebuilds it then.
   */
  protected transient java.beans.PropertyChangeSupport propertyChange;
  private javax.swing.JPanel ivjJPanel1 = null;
  private javax.swing.JPanel ivjJPanel2 = null;
  private ButtonSeparator ivjPauseStopSeparator = null;
  private ButtonSeparator ivjRunPauseSeparator = null;
  private JSeparator ivjStatusModeSeparator = null;
  private JSeparator ivjVertSeparator = null;
  private BoxLayout ivjJPanel2BoxLayout = null;
  /**
   * Re-entrancy guard for the two-way copy between this panel's sequencer and the mode panel's
   * modelObjectThis. It stays true while one side is being copied, so the copy that would flow
   * back the other way is skipped.
   */
  private boolean ivjConnPtoP1Aligning = false;
  private JSeparator ivjTopStateSeparator = null;
  private ButtonSeparator ivjTopRunSeparator = null;
/**
 * Creates the panel with a new Sequencer and builds its components.
 */
public SequencerControlPanel() {
  super();
  // Sets a fresh Sequencer and builds and wires the children. The other constructors skip this
  // step, so their panels have no children, no listeners and a null sequencer.
  initialize();
}
/**
 * Creates an empty panel; components are not built.
 * @param layout java.awt.LayoutManager
 */
public SequencerControlPanel(java.awt.LayoutManager layout) {
  super(layout);
}
/**
 * Creates an empty panel; components are not built.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public SequencerControlPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
  super(layout, isDoubleBuffered);
}
/**
 * Creates an empty panel; components are not built.
 * @param isDoubleBuffered boolean
 */
public SequencerControlPanel(boolean isDoubleBuffered) {
  super(isDoubleBuffered);
}
/**
 * Dispatches button actions.
 * @param e java.awt.event.ActionEvent
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
  // Three separate reference checks against the cached buttons. The action command strings set on
  // the buttons play no part in this dispatch.
  if (e.getSource() == getRunButton()) 
    connEtoC1();
  if (e.getSource() == getPauseButton()) 
    connEtoM2(e);
  if (e.getSource() == getStopButton()) 
    connEtoM1(e);
}
/**
 * Registers with the panel's own lazily created support object, which is the one that delivers the
 * "sequencer" events fired by setModelObject.
 */
public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
    getPropertyChange().addPropertyChangeListener(listener);
}
/**
 * connEtoC1:  (RunButton.action.actionPerformed(java.awt.event.ActionEvent) --> SequencerControlPanel.runButton_ActionEvents()V)
 */
private void connEtoC1() {
  try {
    // Like the other conn wrappers, this catches any Throwable and hands it to handleException,
    // which has an empty body, so a failure inside the sequencer call is dropped without any sign.
    runButton_ActionEvents();
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}
/**
 * connEtoC2:  (Sequencer.propertyChange(java.beans.PropertyChangeEvent) --> SequencerControlPanel.modelObject_PropertyChange(Ljava.beans.PropertyChangeEvent;)V)
 * @param evt java.beans.PropertyChangeEvent
 */
private void connEtoC2(java.beans.PropertyChangeEvent evt) {
  try {
    modelObject_PropertyChange(evt);
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}
/**
 * connEtoM1:  (StopButton.action.actionPerformed(java.awt.event.ActionEvent) --> Sequencer.stopSequencing()V)
 * @param event java.awt.event.ActionEvent
 */
private void connEtoM1(java.awt.event.ActionEvent event) {
  try {
    getModelObject().stopSequencing();
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}
/**
 * connEtoM2:  (PauseButton.action.actionPerformed(java.awt.event.ActionEvent) --> Sequencer.pauseSequencing()V)
 * @param event java.awt.event.ActionEvent
 */
private void connEtoM2(java.awt.event.ActionEvent event) {
  try {
    getModelObject().pauseSequencing();
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}
/**
 * connPtoP1SetSource:  (ModePanel.modelObjectThis --> SequencerControlPanel.modelObject)
 */
private void connPtoP1SetSource() {
  try {
    // Runs only when no copy is already in progress.
    if ( (ivjConnPtoP1Aligning == false) )  {
      ivjConnPtoP1Aligning = true;
      // Pulls the mode panel's sequencer into this panel. The setModelObject call reaches
      // connPtoP1SetTarget, which sees the flag set and does not push the value back.
      setModelObject(getModePanel().getModelObjectThis());
      ivjConnPtoP1Aligning = false;
    }
  } catch (java.lang.Throwable ivjExc) {
    // Clears the flag on failure as well; otherwise every later sync in either direction would be
    // skipped.
    ivjConnPtoP1Aligning = false;
    handleException(ivjExc);
  }
}
/**
 * connPtoP1SetTarget:  (SequencerControlPanel.modelObject --> ModePanel.modelObjectThis)
 */
private void connPtoP1SetTarget() {
  try {
    if ( (ivjConnPtoP1Aligning == false) )  {
      ivjConnPtoP1Aligning = true;
      // A null sequencer is not pushed along this path.
      if ( (getModelObject() != null) )  {
        getModePanel().setModelObjectThis(getModelObject());
      }
      ivjConnPtoP1Aligning = false;
    }
  } catch (java.lang.Throwable ivjExc) {
    ivjConnPtoP1Aligning = false;
    handleException(ivjExc);
  }
}
/**
 * Overrides the inherited three-argument method so that events go through the panel's own
 * PropertyChangeSupport, the one that addPropertyChangeListener fills. PropertyChangeSupport sends
 * nothing when the old and new values are equal and non-null.
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
  getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Return the JPanel1 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel1() {
  // JPanel1 uses a null layout, so its label, separators and mode panel are placed only by the
  // bounds each getter sets.
  if (ivjJPanel1 == null) {
    try {
      ivjJPanel1 = new javax.swing.JPanel();
      ivjJPanel1.setName("JPanel1");
      ivjJPanel1.setLayout(null);
      ivjJPanel1.setMaximumSize(new java.awt.Dimension(1000, 1000));
      ivjJPanel1.setPreferredSize(new java.awt.Dimension(0, 0));
      ivjJPanel1.setAlignmentX(java.awt.Component.LEFT_ALIGNMENT);
      ivjJPanel1.setBounds(6, 6, 145, 165);
      ivjJPanel1.setMinimumSize(new java.awt.Dimension(45, 105));
      // This calls getJPanel1 again from inside the getter. That does not recurse, because the
      // field was already assigned above.
      getJPanel1().add(getTopStateSeparator(), getTopStateSeparator().getName());
      getJPanel1().add(getStateLabel(), getStateLabel().getName());
      getJPanel1().add(getStatusModeSeparator(), getStatusModeSeparator().getName());
      getJPanel1().add(getModePanel(), getModePanel().getName());
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJPanel1;
}
/**
 * Return the JPanel2 property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanel2() {
  if (ivjJPanel2 == null) {
    try {
      ivjJPanel2 = new javax.swing.JPanel();
      ivjJPanel2.setName("JPanel2");
      ivjJPanel2.setPreferredSize(new java.awt.Dimension(0, 0));
      // getJPanel2BoxLayout calls back into getJPanel2 for its target. This works because
      // ivjJPanel2 is already set, and the getter returns a new BoxLayout on each call without
      // storing it in the field.
      ivjJPanel2.setLayout(getJPanel2BoxLayout());
      ivjJPanel2.setMaximumSize(new java.awt.Dimension(1000, 1000));
      // Sits to the right of JPanel1 (x 6 to 151) and spans the full 174-pixel height of the 320
      // by 174 outer panel.
      ivjJPanel2.setBounds(174, 0, 145, 174);
      // The Y_AXIS box stacks these from top to bottom: top separator, Run, separator, Pause,
      // separator, Stop.
      getJPanel2().add(getTopRunSeparator(), getTopRunSeparator().getName());
      getJPanel2().add(getRunButton(), getRunButton().getName());
      getJPanel2().add(getRunPauseSeparator(), getRunPauseSeparator().getName());
      getJPanel2().add(getPauseButton(), getPauseButton().getName());
      getJPanel2().add(getPauseStopSeparator(), getPauseStopSeparator().getName());
      getJPanel2().add(getStopButton(), getStopButton().getName());
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjJPanel2;
}
/**
 * Return the JPanel2BoxLayout property value.
 * @return javax.swing.BoxLayout
 */
private BoxLayout getJPanel2BoxLayout() {
  BoxLayout ivjJPanel2BoxLayout = null;
  try {
    ivjJPanel2BoxLayout = new BoxLayout(getJPanel2(), javax.swing.BoxLayout.Y_AXIS);
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
  return ivjJPanel2BoxLayout;
}
/**
 * Return the ModelObject property value.
 * @return tek.util.Sequencer
 */
private Sequencer getModelObject() {
  return ivjModelObject;
}
/**
 * Public read access to the sequencer. It returns null when the panel was built with a constructor
 * that skips initialize.
 */
public Sequencer getModelObjectThis() {
  return getModelObject();
}
/**
 * Return the ModePanel property value.
 * @return tek.util.swing.SequencerModeControlPanel
 */
private SequencerModeControlPanel getModePanel() {
  if (ivjModePanel == null) {
    try {
      // During initialize this object is first created inside connPtoP1SetTarget, which
      // setModelObject calls, before JPanel1 adds it.
      ivjModePanel = new SequencerModeControlPanel();
      ivjModePanel.setName("ModePanel");
      ivjModePanel.setAlignmentX(java.awt.Component.CENTER_ALIGNMENT);
      ivjModePanel.setBounds(22, 43, 102, 118);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjModePanel;
}
/**
 * Return the PauseButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getPauseButton() {
  if (ivjPauseButton == null) {
    try {
      ivjPauseButton = new javax.swing.JButton();
      ivjPauseButton.setName("PauseButton");
      ivjPauseButton.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      ivjPauseButton.setText("Pause");
      ivjPauseButton.setActionCommand("pauseSequencing");
      ivjPauseButton.setMargin(new java.awt.Insets(2, 1, 2, 1));
      // The same standard size is used as minimum, preferred and maximum, so the box layout can
      // neither stretch nor shrink the button.
      java.awt.Dimension aDim = tek.swing.support.DisplayCharacteristics.getStandardButtonDimension();
      ivjPauseButton.setMinimumSize(aDim);
      ivjPauseButton.setPreferredSize(aDim);
      ivjPauseButton.setMaximumSize(aDim);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjPauseButton;
}
/**
 * Return the PauseStopSeparator property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getPauseStopSeparator() {
  if (ivjPauseStopSeparator == null) {
    try {
      ivjPauseStopSeparator = new ButtonSeparator();
      ivjPauseStopSeparator.setName("PauseStopSeparator");
      // The separators between buttons start hidden. Only TopRunSeparator is left visible.
      ivjPauseStopSeparator.setVisible(false);
      ivjPauseStopSeparator.setOrientation(javax.swing.JSeparator.VERTICAL);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjPauseStopSeparator;
}
/**
 * Method to support listener events.
 */
protected java.beans.PropertyChangeSupport getPropertyChange() {
  if (propertyChange == null) {
    propertyChange = new java.beans.PropertyChangeSupport(this);
  };
  return propertyChange;
}
/**
 * Return the RunButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getRunButton() {
  if (ivjRunButton == null) {
    try {
      ivjRunButton = new javax.swing.JButton();
      ivjRunButton.setName("RunButton");
      ivjRunButton.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      ivjRunButton.setText("Run");
      // Run's command string differs from its handler's name. Nothing in this panel reads the
      // command.
      ivjRunButton.setActionCommand("runSequencer");
      ivjRunButton.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      ivjRunButton.setMargin(new java.awt.Insets(2, 4, 2, 4));
      java.awt.Dimension aDim = tek.swing.support.DisplayCharacteristics.getStandardButtonDimension();
      ivjRunButton.setMinimumSize(aDim);
      ivjRunButton.setPreferredSize(aDim);
      ivjRunButton.setMaximumSize(aDim);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjRunButton;
}
/**
 * Return the RunPauseSeparator property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getRunPauseSeparator() {
  if (ivjRunPauseSeparator == null) {
    try {
      ivjRunPauseSeparator = new ButtonSeparator();
      ivjRunPauseSeparator.setName("RunPauseSeparator");
      ivjRunPauseSeparator.setVisible(false);
      ivjRunPauseSeparator.setOrientation(javax.swing.JSeparator.VERTICAL);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjRunPauseSeparator;
}
/**
 * Return the StateLabel property value.
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getStateLabel() {
  if (ivjStateLabel == null) {
    try {
      ivjStateLabel = new javax.swing.JLabel();
      ivjStateLabel.setName("StateLabel");
      // The starting text only. After this, "sequencerState" events set the text.
      // runButton_ActionEvents asks the sequencer for its state and does not read this label.
      ivjStateLabel.setText("Ready");
      ivjStateLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
      ivjStateLabel.setAlignmentX(java.awt.Component.CENTER_ALIGNMENT);
      ivjStateLabel.setBounds(20, 16, 107, 17);
      ivjStateLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjStateLabel;
}
/**
 * Return the StatusModeSeparator property value.
 * @return javax.swing.JSeparator
 */
private JSeparator getStatusModeSeparator() {
  if (ivjStatusModeSeparator == null) {
    try {
      ivjStatusModeSeparator = new JSeparator();
      ivjStatusModeSeparator.setName("StatusModeSeparator");
      ivjStatusModeSeparator.setPreferredSize(new java.awt.Dimension(0, 0));
      ivjStatusModeSeparator.setBounds(71, 33, 1, 40);
      ivjStatusModeSeparator.setMaximumSize(new java.awt.Dimension(1, 100));
      ivjStatusModeSeparator.setMinimumSize(new java.awt.Dimension(1, 10));
      ivjStatusModeSeparator.setVisible(false);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjStatusModeSeparator;
}
/**
 * Return the StopButton property value.
 * @return javax.swing.JButton
 */
private javax.swing.JButton getStopButton() {
  if (ivjStopButton == null) {
    try {
      ivjStopButton = new javax.swing.JButton();
      ivjStopButton.setName("StopButton");
      ivjStopButton.setBorder(javax.swing.BorderFactory.createEtchedBorder());
      ivjStopButton.setText("Stop");
      ivjStopButton.setActionCommand("stopSequencing");
      ivjStopButton.setMargin(new java.awt.Insets(2, 4, 2, 4));
      java.awt.Dimension aDim = tek.swing.support.DisplayCharacteristics.getStandardButtonDimension();
      ivjStopButton.setMinimumSize(aDim);
      ivjStopButton.setPreferredSize(aDim);
      ivjStopButton.setMaximumSize(aDim);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjStopButton;
}
/**
 * Return the TopRunSeparator property value.
 * @return tek.swing.support.ButtonSeparator
 */
private ButtonSeparator getTopRunSeparator() {
  if (ivjTopRunSeparator == null) {
    try {
      ivjTopRunSeparator = new ButtonSeparator();
      ivjTopRunSeparator.setName("TopRunSeparator");
      ivjTopRunSeparator.setOrientation(javax.swing.JSeparator.VERTICAL);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjTopRunSeparator;
}
/**
 * Return the TopStateSeparator property value.
 * @return javax.swing.JSeparator
 */
private JSeparator getTopStateSeparator() {
  if (ivjTopStateSeparator == null) {
    try {
      ivjTopStateSeparator = new JSeparator();
      ivjTopStateSeparator.setName("TopStateSeparator");
      ivjTopStateSeparator.setPreferredSize(new java.awt.Dimension(0, 0));
      ivjTopStateSeparator.setBounds(71, 0, 1, 16);
      ivjTopStateSeparator.setMaximumSize(new java.awt.Dimension(1, 40));
      ivjTopStateSeparator.setMinimumSize(new java.awt.Dimension(1, 5));
      ivjTopStateSeparator.setVisible(false);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjTopStateSeparator;
}
/**
 * Return the VertSeparator property value.
 * @return javax.swing.JSeparator
 */
private javax.swing.JSeparator getVertSeparator() {
  if (ivjVertSeparator == null) {
    try {
      ivjVertSeparator = new javax.swing.JSeparator();
      ivjVertSeparator.setName("VertSeparator");
      // Hidden, and added straight to the outer panel rather than to a sub-panel.
      ivjVertSeparator.setVisible(false);
      ivjVertSeparator.setMaximumSize(new java.awt.Dimension(200, 1));
      ivjVertSeparator.setPreferredSize(new java.awt.Dimension(0, 0));
      ivjVertSeparator.setBounds(0, 65, 29, 1);
      ivjVertSeparator.setMinimumSize(new java.awt.Dimension(20, 1));
      ivjVertSeparator.setOrientation(javax.swing.SwingConstants.VERTICAL);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
  return ivjVertSeparator;
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(java.lang.Throwable exception) {
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
  // The three buttons report to this panel, and the mode panel's property changes reach
  // propertyChange.
  getRunButton().addActionListener(this);
  getPauseButton().addActionListener(this);
  getStopButton().addActionListener(this);
  getModePanel().addPropertyChangeListener(this);
  // Pushes the sequencer set earlier in initialize to the mode panel again, now that the mode
  // panel's listener is attached.
  connPtoP1SetTarget();
}
/**
 * Initializes the class.
 */
private void initialize() {
  try {
	// Must run before the children are added. It registers this panel on the new sequencer,
	// creates the mode panel lazily and hands the sequencer to it. The mode panel has no listener
	// yet at this point, so nothing echoes back.
	setModelObject(new Sequencer());
    setName("SequencerControlPanel");
    // Null layout, so VertSeparator, JPanel1 and JPanel2 keep the absolute bounds their getters
    // give them.
    setLayout(null);
    setMaximumSize(new java.awt.Dimension(1000, 1000));
    // main later sizes its frame to these dimensions.
    setSize(320, 174);
    setMinimumSize(new java.awt.Dimension(320, 150));
    add(getVertSeparator(), getVertSeparator().getName());
    add(getJPanel1(), getJPanel1().getName());
    add(getJPanel2(), getJPanel2().getName());
    initConnections();
  } catch (java.lang.Throwable ivjExc) {
    handleException(ivjExc);
  }
}
/**
 * Shows the panel in a frame.
 */
public static void main(java.lang.String[] args) {
  try {
    // The look and feel is installed before any component is made, so the panel's components take
    // it up when they are created.
    UIManager.setLookAndFeel(new tek.swing.plaf.PhoenixLookAndFeel());
    javax.swing.JFrame frame = new javax.swing.JFrame();
    SequencerControlPanel aSequencerControlPanel;
    aSequencerControlPanel = new tek.util.swing.SequencerControlPanel();
    // Uses the string-keyed add form with the BorderLayout "Center" position.
    frame.getContentPane().add("Center", aSequencerControlPanel);
    // The frame's size includes its decorations, so the content area ends up smaller than 320 by
    // 174.
    frame.setSize(aSequencerControlPanel.getSize());
    frame.setVisible(true);
  } catch (Throwable exception) {
    System.err.println("Exception occurred in main() of javax.swing.JPanel");
    exception.printStackTrace(System.out);
  }
}
/**
 * Has an empty body and is not called anywhere in this class.
 */
public void modelObject_ActiveStateName(String stateName) {
}
/**
 * Shows the new sequencer state in the state label.
 */
public void modelObject_PropertyChange(java.beans.PropertyChangeEvent evt) {
    // Reacts only to "sequencerState". A new value that is not a String causes a
    // ClassCastException, and connEtoC2 swallows it, leaving the label unchanged.
    if (evt.getPropertyName().equals("sequencerState"))
      getStateLabel().setText((String)evt.getNewValue());
}
public void propertyChange(java.beans.PropertyChangeEvent evt) {
  // Both checks run independently. The "sequencer" events this panel fires itself never come here,
  // because the panel does not listen to its own support.
  if (evt.getSource() == getModelObject()) 
    connEtoC2(evt);
  // From the mode panel, only a modelObjectThis change is acted on. It copies the mode panel's
  // sequencer into this panel under the guard flag.
  if (evt.getSource() == getModePanel() && ( evt.getPropertyName().equals("modelObjectThis") )) 
    connPtoP1SetSource();
}
public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
    getPropertyChange().removePropertyChangeListener(listener);
}
/**
 * Starts the sequencer when it is ready, otherwise continues it.
 */
public void runButton_ActionEvents() {
	// When the sequencer reports "Ready" it is started. Any other state name, for example one
	// reached after Pause, makes Run continue instead. If the sequencer or its state name is null,
	// the resulting exception is swallowed by connEtoC1.
	if (getModelObject().getActiveStateName().equals("Ready"))
		getModelObject().startSequencing();
	else
		getModelObject().continueSequencing();
}
public void setEnabled(boolean flag) {
  super.setEnabled(flag);
  // forward this to kids
   java.awt.Component components[] = getComponents();
   int max = components.length;
   for ( int i = 0; i < max; i++ )
     components[i].setEnabled(flag);
   // The buttons and the mode panel sit inside the sub-panels, so they are set one by one. The
   // label and separators inside the sub-panels keep their old state.
   getRunButton().setEnabled(flag);
   getPauseButton().setEnabled(flag);
   getStopButton().setEnabled(flag);
   getModePanel().setEnabled(flag);
}
/**
 * Set the ModelObject property value.
 * @param newValue tek.util.Sequencer
 */
private void setModelObject(Sequencer newValue) {
  // Passing the current sequencer again does nothing: no listener churn and no event.
  if (ivjModelObject != newValue) {
    try {
      Sequencer oldValue = getModelObject();
      /* Stop listening for events from the current object */
      if (ivjModelObject != null) {
        // Detaches from the old sequencer so its state events stop reaching the label.
        ivjModelObject.removePropertyChangeListener(this);
      }
      ivjModelObject = newValue;
      /* Listen for events from the new object */
      if (ivjModelObject != null) {
        ivjModelObject.addPropertyChangeListener(this);
      }
      // Pushes to the mode panel unless this call came from connPtoP1SetSource, in which case the
      // flag is set and the push is skipped.
      connPtoP1SetTarget();
      // Fired under the name "sequencer", to listeners added through addPropertyChangeListener.
      firePropertyChange("sequencer", oldValue, newValue);
      // This push ignores the guard flag and is made even for null, so when the change started in
      // the mode panel, the mode panel is handed back the value it just reported.
      getModePanel().setModelObjectThis(newValue);
    } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
    }
  }
}
public void setSequencer(Sequencer anObj) {
  // Accepts null, which detaches this panel from the current sequencer. After that, Run, Pause and
  // Stop raise NullPointerExceptions that handleException discards.
  setModelObject(anObj);
}
}
