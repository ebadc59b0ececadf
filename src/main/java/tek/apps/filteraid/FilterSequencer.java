package tek.apps.filteraid;

import tek.util.PauseState;
import tek.util.Sequencer;

public class FilterSequencer extends Sequencer
{
  /** Static attribute that stores the instance of this class. */
  private static FilterSequencer filterSequencer;

  /** Returns a instance of this class. */
  public static FilterSequencer getInstance()
  {
    if (filterSequencer == null)
    {
      filterSequencer = new FilterSequencer();
    }
    return filterSequencer;
  }

  /** Resets the filter algorithm. */
  public void resetMeasurement()
  {
    FilterMeasurement.getInstance().getAlgorithm().reset();
  }

  /** Initialize the sequencer. */
  public void init()
  {
    setSequencingMode("Single");
    initializeStates();
  }

  /** Establishes the available states for this sequencer. */
  protected void initializeStates()
  {
    getStates().put("Ready", new FilterReadyState(this));
    getStates().put("Sequencing", new FilterSequencingState(this));
    getStates().put("Paused", new PauseState(this));
    activateState("Ready");
  }
}
