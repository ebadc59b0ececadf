package tek.apps.filteraid;

import tek.apps.dso.proxies.AcquisitionSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.util.ReadyState;
import tek.util.Sequencer;

public class FilterReadyState extends ReadyState
{
  /** Constructor for this class. */
  public FilterReadyState(Sequencer aParent)
  {
    super(aParent);
  }

  /**
   * Activates the state.  Put initializations to setup this sequences
   * state here.
   */
  public void activate()
  {
    try
    {
      AcquisitionSystemInterface acqProxy = ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy();
      if (acqProxy != null)
      {
        //We must be free running in order to execute the filters
        acqProxy.setStopCondition("RUNSTOP");
      }
    }
    catch (NullPointerException npe)
    {
      npe.printStackTrace();
    }
  }
}
