/*
 * Sequencing step for the filter measurement. Before each sequence it sets the scope up for a
 * single acquisition, then starts acquiring and waits on the busy signal. processItem then runs
 * the filter algorithm once on the acquired data.
 */
package tek.apps.filteraid;

import tek.apps.dso.proxies.AcquisitionSystemInterface;
import tek.apps.dso.proxies.BusyTimeoutException;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.util.Sequencer;
import tek.util.SequencingState;

public class FilterSequencingState extends SequencingState
{
  /** Constructor for this class. */
  public FilterSequencingState(Sequencer aParent)
  {
    super(aParent);
  }

  /** Initializes the acquisition state appropriate for sequencing. */
  private void initializeForAcquisition()
  {
    AcquisitionSystemInterface acqProxy = ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy();
    HorizontalSystemInterface horzProxy = ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();

    String acqMode = acqProxy.getAcquisitionMode();

    // The mode is forced to "SAMPLE" only when it contains neither "SAM" nor "HIR"; a mode such as
    // "HIRES" is kept.
    if ( -1 == acqMode.indexOf("SAM") && -1 == acqMode.indexOf("HIR"))
    {
      acqProxy.setAcquisitionMode("SAMPLE");
    }

    if ( -1 == acqProxy.getStopCondition().indexOf("SEQ"))
    {
      acqProxy.setStopCondition("SEQUENCE");
    }

    // A repetitive state of "1" is turned off by setting it to "0"; any other value is left alone.
    if (acqProxy.getRepetState().equalsIgnoreCase("1"))
    {
      acqProxy.setRepetState("0");
    }

    // Timeout for the busy wait. The acquisition duration is scaled by 2000, with a floor of 6000:
    // a duration of 1.5 gives 3000, which is raised to 6000, and a duration of 5 gives 10000.
    int acqDurationX2 = (int)(2000.0 * horzProxy.getAcqDuration());
    acqDurationX2 = Math.max(acqDurationX2, 6000);

    acqProxy.setAcquisitionState("RUN");
    try
        {
      acqProxy.waitOnBusySignalExceptionAfter(acqDurationX2);
        }
    catch (BusyTimeoutException e)
      {
      // On timeout, sequencing is stopped and an error message is printed; the exception does not
      // propagate.
      stopSequencing();
      System.err.println ("Failed to acquire signal... stop sequencing");
      }
  }

  /** Acquires a new waveform before each run of the filters. */
  protected void initializeForSequencing()
  {
    initializeForAcquisition();
  }

  /** Runs the filter algorithm once for the current item. */
  protected void processItem(Object currentItem)
  {
    FilterMeasurement.getInstance().getAlgorithm().execute();
    // Yields after each run so other threads can run between items.
    Thread.yield();
  }
}
