/*
 * Runs one sector-sequencing pass on an oscilloscope. It sets up acquisition and triggering
 * through the scope proxies. For each sequence item it acquires a record, imports the selected
 * measurement's source waveforms inside the position gate, and runs the measurement.
 * initializeForSequencing must run before any item is handled, because it stores the measurement
 * and sources that preProcessItem and processItem read. When the read signal is a reference
 * waveform, scope setup and acquisition are skipped so stored data is processed as is. The GPIB
 * device and id string are static, so every instance shares them.
 */
package tek.dso.ddrive.control;

import java.util.Enumeration;
import java.util.Hashtable;

import tek.api.gpib.GpibBus;
import tek.api.gpib.GpibDevice;
import tek.api.tds.waveform.ShortWaveform;
import tek.api.tds.waveform.WaveformImportException;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.proxies.AcquisitionSystemInterface;
import tek.apps.dso.proxies.BusyTimeoutException;
import tek.apps.dso.proxies.EdgeTriggerInterface;
import tek.apps.dso.proxies.HorizontalSystemInterface;
import tek.apps.dso.proxies.MenuSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.apps.dso.proxies.TriggerSystemInterface;
import tek.apps.dso.proxies.WaveformAccessInterface;
import tek.dso.meas.AbstractMeasurement;
import tek.util.PositionGate;
import tek.util.SequencingState;

public class SectorSequencingState extends SequencingState {

  /**
   * Filled by initializeResources from the parent's selection. preProcessItem reports missing data
   * to it when acquisition times out.
   */
  private tek.dso.meas.AbstractMeasurement selectedMeasurement= null;
  /**
   * Each value is cast to ShortWaveform in processItem, so the map must hold only waveforms.
   */
  private Hashtable sources= null;
  /**
   * Both statics are fetched lazily on first use and then kept for every later instance.
   */
  protected static String idString= null;
  protected static GpibDevice fieldDevice= null;

  public SectorSequencingState(SectorSequencer aParent) {
    super(aParent);
  }

  public GpibDevice getDevice() {
    // If the registry throws, a message is printed and null is returned. The field stays null, so
    // the next call tries again.
    if (fieldDevice == null)
      try {
        fieldDevice= ScopeProxyRegistry.getRegistry().getGpibDevice();
      }
      catch (Throwable exception) {
        System.err.println("Exception creating device property.");
      }
      return fieldDevice;
  }
  protected SectorSequencer getExactParent() {
    return (SectorSequencer)getParent();
  }

  public String getIdString() {

    // A failed query leaves resp null, so idString stays null and the next call queries the
    // instrument again.
    if (idString == null) {
      String resp = null;
      try {
           resp = getDevice().getReplyForQuery("id?");
      } catch (Throwable e) {
        e.printStackTrace();
      }
      idString = resp;
    }
    return idString;
  }

  protected tek.dso.meas.AbstractMeasurement getMeasurement() {return selectedMeasurement;}
  protected java.util.Enumeration getSequenceItems() {
    return getExactParent().getSequenceEnumeration();
  }
  protected SignalMapper getSignalMapper() {
    return DiskDriveModelRegistry.getRegistry().getSignalMapper();
  }
  protected java.util.Hashtable getSources() {return sources;}

  /**
   * Forces single-sequence acquisition. Except in User mode, it also sets up normal edge
   * triggering for the parent's trigger mode.
   */
  private void initializeForAcquisition() {
    AcquisitionSystemInterface acqProxy= ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy();
    HorizontalSystemInterface aHorzProxy= ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
    TriggerSystemInterface aTrigProxy= ScopeProxyRegistry.getRegistry().getTriggerSystemProxy();
    ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
    DiskDriveModelRegistry.getRegistry().getSignalMapper().getReadSignal();

    ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy().setRepetState("OFF");
    // Settings are compared case-insensitively and written only when they differ, which avoids
    // redundant instrument writes.
    if (!acqProxy.getStopCondition().equalsIgnoreCase("Sequence")) acqProxy.setStopCondition("SEQUENCE");

    String aTriggerMode= getExactParent().getTriggerMode();
    // User mode stops here: repetition is off and the stop condition is set, but trigger and
    // horizontal settings stay as the user left them.
    if ("User".equals(aTriggerMode)) return;
    // reset a positive trigger position to zero
    if (aHorzProxy.getTriggerPos() > 0 ) aHorzProxy.setTriggerPos(0);

    if (!aTrigProxy.getMainTriggerMode().equalsIgnoreCase("Normal"))
      aTrigProxy.setMainTriggerMode("NORMAL");
    if (!aTrigProxy.getMainTriggerType().equalsIgnoreCase("Edge"))
      aTrigProxy.setMainTriggerType("EDGE");
    // Read Gate and Index trigger on the main time base alone. Sector uses the delayed time base.
    // Any other mode leaves trigger sources untouched.
    if ( aTriggerMode.equals("Read Gate") || aTriggerMode.equals("Index") )
      {initializeMainOnlySetup(aTriggerMode);}
    if(aTriggerMode.equals("Sector")){
        initializeStandardSetup();
      }

  }

  /**
   * The scope is configured before the measurement and its sources are fetched.
   */
  protected void initializeForSequencing() {
    initializeScopeSettings();
    initializeResources();
  }

  /**
   * The main edge source is the read gate in Read Gate mode and the index pulse otherwise. It is
   * written only when it differs from the current source.
   */
  private void initializeMainOnlySetup(String aTrigMode) {

    EdgeTriggerInterface anEdgeTrigProxy= ScopeProxyRegistry.getRegistry().getEdgeTriggerProxy();
    HorizontalSystemInterface aHorzProxy= ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
    String sourceChannel = null;

    aHorzProxy.setHorizontalMode("MAIN");
    if ( "Read Gate".equals(aTrigMode) )
       sourceChannel = getSignalMapper().getReadGate();
    else
       sourceChannel = getSignalMapper().getIndexPulse();

    if (!anEdgeTrigProxy.getSource("MAIN").equalsIgnoreCase(sourceChannel))
            anEdgeTrigProxy.setSource("MAIN",sourceChannel);
  }

  /**
   * Needs the parent to hold a selected measurement, because getSources is called on the result.
   */
  protected void initializeResources() {
    setMeasurement(getExactParent().getSelectedMeasurement());
    setSources(getMeasurement().getSources());
  }

  protected void initializeScopeSettings() {
    WaveformAccessInterface aWfmProxy= ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
    String wfmSource= DiskDriveModelRegistry.getRegistry().getSignalMapper().getReadSignal();
    if ( false == aWfmProxy.isSourceReference(wfmSource))
      initializeForAcquisition();
  }

  /**
   * The main trigger fires on the index pulse. The delayed trigger then counts sector pulses up to
   * the start sector, and the horizontal delay time adds the preamble duration before the record.
   */
  private void initializeStandardSetup() {
    EdgeTriggerInterface anEdgeTrigProxy= ScopeProxyRegistry.getRegistry().getEdgeTriggerProxy();
    HorizontalSystemInterface aHorzProxy= ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
    TriggerSystemInterface aTrigProxy= ScopeProxyRegistry.getRegistry().getTriggerSystemProxy();

    ScopeProxyRegistry.getRegistry().getVerticalSystemProxy();
    aHorzProxy.setHorizontalMode("DELAYED");
    String aChannelString = getSignalMapper().getIndexPulse();
    if (!anEdgeTrigProxy.getSource("MAIN").equalsIgnoreCase(aChannelString))
      anEdgeTrigProxy.setSource("MAIN",aChannelString);

    aChannelString = getSignalMapper().getSectorPulse();
    if (!anEdgeTrigProxy.getSource("DELAY").equalsIgnoreCase(aChannelString))
      anEdgeTrigProxy.setSource("DELAY",aChannelString);
    if (!aTrigProxy.getDelayBy().equalsIgnoreCase("EVENTSTIME"))
      aTrigProxy.setDelayBy("EVENTSTIME");
    // Set the delay count
    if ( aTrigProxy.getDelayCount() != getExactParent().getStartSector()  )
      aTrigProxy.setDelayCount(  getExactParent().getStartSector() );

    aHorzProxy.setDelayTime(getExactParent().getPreambleDuration());
   }

  /**
   * True when the identification reply contains "TDS7".
   */
  protected boolean is7000Series() {
    return (getIdString().indexOf("TDS7") >= 0);
  }

  /**
   * Each item is an Integer delay count. In Sector mode it replaces the start-sector count, so
   * each item triggers on a different sector. The busy wait's timeout is 4000 times the
   * acquisition duration, but never below 60000. For example, a duration of 20 gives 80000, and a
   * duration of 0.001 gives 4, which is raised to 60000.
   */
  protected void preProcessItem(Object currentItem) {
    WaveformAccessInterface aWfmProxy= ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
    TriggerSystemInterface aTrigProxy= ScopeProxyRegistry.getRegistry().getTriggerSystemProxy();
    AcquisitionSystemInterface anAcqProxy= ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy();
    HorizontalSystemInterface horzProxy= ScopeProxyRegistry.getRegistry().getHorizontalSystemProxy();
    Integer aDelayCount= (Integer)currentItem;
    String wfmSource= getSignalMapper().getReadSignal();

    if ( false == aWfmProxy.isSourceReference(wfmSource) ) {
      if (getExactParent().getTriggerMode().equals("Sector"))
        aTrigProxy.setDelayCount(aDelayCount.longValue());

      anAcqProxy.setAcquisitionState("RUN");;
      int timeout= (int)(4000.0 * horzProxy.getAcqDuration());
      timeout= Math.max(timeout,60000);
      try {
        anAcqProxy.waitOnBusySignalExceptionAfter(timeout);

      } catch (BusyTimeoutException e) {
        // On timeout the measurement is told that no data is available, and sequencing stops.
        System.err.println("Failed to acquire signal... stop sequencing");
        getMeasurement().noDataAvailable();
        stopSequencing();
      }
    }
  }

/**
 * Every source waveform is clipped to the position gate's start and stop percentages, then
 * imported. The measurement runs once after all sources.
 */
protected void processItem(Object currentItem) {

  WaveformAccessInterface aWfmProxy = ScopeProxyRegistry.getRegistry().getWaveformAccessProxy();
  MenuSystemInterface aMenuProxy = ScopeProxyRegistry.getRegistry().getMenuSystemProxy();
  PositionGate aPositionGate = DiskDriveModelRegistry.getRegistry().getPositionGate();
  Enumeration anEnumerator = getSources().elements();
  ShortWaveform aWfm;

  while (anEnumerator.hasMoreElements()) {
    aWfm = (ShortWaveform)anEnumerator.nextElement();
    aWfm.setStartPercent(aPositionGate.getStartPosition());
    aWfm.setStopPercent(aPositionGate.getStopPosition());
    try {
      // temporarily change the bus timeout for the waveform import only
      GpibDevice device = ScopeProxyRegistry.getRegistry().getGpibDevice();
      int oldTimeout = device.getTimeout();
      device.setTimeout(GpibBus.T100s);
      aWfm.getImportAgent().importWaveform();
      device.setTimeout(oldTimeout);

      // When the imported source is not an acquired one, the application menu is reactivated on
      // the instrument.
      if ( false == aWfmProxy.isSourceAcquired(aWfm.getImportAgent().getSourceName()) ){
        aMenuProxy.activateApplicationMenu();
      }
    }
    catch (WaveformImportException e) {
      System.err.println("ProcessItem caught WaveformImportException");
    }
  }
  // Runs even if an import failed, because the exception is only logged.
  getExactParent().getSelectedMeasurement().execute();
}

  protected String selectNextState() {
    // The parent chooses the next state once the sequence is complete.
    String returnValue= getExactParent().selectStateAfterSequenceComplete();
    return returnValue;
  }
  protected void setMeasurement(tek.dso.meas.AbstractMeasurement aMeas) {selectedMeasurement= aMeas;}
  protected void setSources(Hashtable wfmSources) {sources= wfmSources;}

}
