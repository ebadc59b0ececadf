/*
 * Keeps a cursor-tracking profile of results and records, for each stored result, the disk sector
 * it came from, so a vertical-bar cursor position can be mapped back to a sector number.
 * sectorCache runs parallel to the parent's result cache: processValue stores the sequencer's
 * current sector in the slot matching the incoming value. While active, the profiler listens to
 * the disk measurement so its value source follows algorithm changes.
 */
package tek.dso.ddrive.control;

import java.beans.PropertyChangeEvent;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.util.CursorTrackingResultProfiler;
import tek.util.RemoteVariableDispatcher;
import tek.util.ResultProvider;

public class TrackProfiler
        extends CursorTrackingResultProfiler {
  /**
   * Slot i holds the sector number for result slot i, and -1 marks a slot emptied by a reset.
   */
  private int[] sectorCache;

  protected void activate() {
    super.activate();
    getMeasurement().addPropertyChangeListener(this);
  }

  protected void deactivate() {
    super.deactivate();
    getMeasurement().removePropertyChangeListener(this);
  }

  /**
   * Shifts every entry one place left, dropping slot 0; the last slot keeps its old value until
   * the caller overwrites it. For example, [5,6,7,8] becomes [6,7,8,8].
   */
  protected void discardOldestSector() {
    int destIndex = 0;
    int[] theCache = getSectorCache();
    int srcIndex = 1;
    int xferLength = theCache.length - 1;
    while (srcIndex <= xferLength) {
      theCache[destIndex] = theCache[srcIndex];
      srcIndex++;
      destIndex++;
    }
  }

  protected int getLengthFromString(String aString) {
    return super.getLengthFromString(aString);
  }

  protected DiskDriveMeasurement getMeasurement() {
    return DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
  }

  protected int[] getSectorCache() {
    return sectorCache;
  }

  /**
   * The cursor position is truncated to an int and clamped to 0..length-1. For example, with a
   * length of 10, a position of 12.7 maps to slot 9 and a position of -3 maps to slot 0.
   */
  public int getSelectedSector() {
    int selectedIndex =
            (int) ScopeProxyRegistry.getRegistry().getCursorSystemProxy().getSelectedVbarsPosition();
    if (selectedIndex < 0) {
      selectedIndex = 0;
    } else if (selectedIndex > getLength() - 1) {
      selectedIndex = getLength() - 1;
    }

    return getSectorCache()[selectedIndex];
  }

  public void initialize(int aLength) {
    sectorCache = new int[aLength];
    super.initialize(aLength);
    // Registration with the remote dispatcher happens only when the tekProgrammable system
    // property is set, whatever its value.
    if (System.getProperties().getProperty("tekProgrammable") != null) {
      RemoteVariableDispatcher.getDispatcher().addProgrammable(this);
    }
  }

  protected void processValue(Double aValue) {
    SectorSequencer theSequencer =
            DiskDriveModelRegistry.getRegistry().getSectorSequencer();

    // A current index equal to the length means the cache is full: the oldest sector is dropped
    // and the new one goes into the last slot. The sector is stored before super.processValue
    // runs, so it uses the index the incoming value is matched to.
    if (getLength() == getCurrentIndex()) {
      discardOldestSector();
      getSectorCache()[getCurrentIndex() - 1] = theSequencer.getSectorNumber();
    } else {
      getSectorCache()[getCurrentIndex()] = theSequencer.getSectorNumber();
    }

    super.processValue(aValue);
  }

  public void propertyChange(PropertyChangeEvent anEvt) {
    super.propertyChange(anEvt);
    String property = anEvt.getPropertyName();

    // When the measurement changes, the value source switches to the registry's selected
    // algorithm.
    if (property.equals("measurement")) {
      setValueSource(DiskDriveModelRegistry.getRegistry().getSelectedAlgorithm());
      return;
    }
  }

  protected void resetResultCache() {
    int[] theSectorCache = getSectorCache();
    super.resetResultCache();

    for (int anIndex = 0; anIndex < getLength(); anIndex++) {
      theSectorCache[anIndex] = -1;
    }
  }

  protected void updateValueSource() {
    basicSetValueSource( (ResultProvider) getMeasurement().getAlgorithm());
  }
}
