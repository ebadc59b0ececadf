package tek.apps.dso.proxies;

import java.beans.PropertyChangeListener;

public interface CursorSystemInterface {

    /** add a monitor for the specified property */
    public void
    addMonitorFor(String propertyName);

    /** Register the listener */
    public void
    addPropertyChangeListener(PropertyChangeListener listener);

    /** Convenience method to fire a PropertyChange event */
    public void
    firePropertyChange(String propertyName, Object oldValue, Object newValue);

    /** Get the value of the CURSOR:SOURCE property. */
    public String
    getCursorSource();

    /** Get the value of the CURSOR:FUNCTION property. */
    public String
    getFunction();

    /** Get the value of the HBARS:POSITION1 property. */
    public double
    getHbarsPosition1();

    /** Get the value of the HBARS:POSITION1:PCNT property. */
    public double
    getHbarsPosition1AsPercent();

    /** Get the value of the HBARS:POSITION2 property. */
    public double
    getHbarsPosition2();

    /** Get the value of the HBARS:POSITION2:PCNT property. */
    public double
    getHbarsPosition2AsPercent();

    /** Get the value of the HBARS:UNITS property. */
    public String
    getHbarsUnits();

    /** Get the value of the PAIRED:HPOS1 property. */
    public double
            getPairedHPos1();

    /** Get the value of the PAIRED:HPOS2 property. */
    public double
            getPairedHPos2();

    /** Get the value of the PAIRED:POSITION1 property. */
    public double
    getPairedPosition1();

    /** Get the value of the PAIRED:POSITION1:PCNT property. */
    public double
    getPairedPosition1AsPercent();

    /** Get the value of the PAIRED:POSITION2 property. */
    public double
    getPairedPosition2();

    /** Get the value of the PAIRED:POSITION2:PCNT property. */
    public double
    getPairedPosition2AsPercent();

    /** Get the value of the PAIRED:UNITS property. */
    public String
    getPairedUnits();

    /** Get the value of the PAIRED:VDELTA property. */
    public double
    getPairedVDelta();

    /** Get the value of the SELECTED:HBAR property. */
    public String
    getSelectedHbar();

    /** Get the value of the SELECTED:HBARS:POSITION<X> property. */
    public double
    getSelectedHbarsPosition();

    /** Get the value of the SELECTED:HBARS:POSITION<X>:PCNT property. */
    public double
    getSelectedHbarsPositionAsPercent();

    /** Get the value of the SELECTED:PAIRED property. */
    public String
    getSelectedPaired();

    /** Get the value of the SELECTED:PAIRED:POSITION property. */
    public double
    getSelectedPairedPosition();

    /** Get the value of the SELECTED:VBAR property. */
    public String
    getSelectedVbar();

    /** Get the value of the SELECTED:VBARS:POSITION<X> property. */
    public double
    getSelectedVbarsPosition();

    /** Get the value of the SELECTED:VBARS:POSITION<X>:PCNT property. */
    public double
    getSelectedVbarsPositionAsPercent();

    /** Get the value of the VBARS:POSITION1 property. */
    public double
    getVbarsPosition1();

    /** Get the value of the VBARS:POSITION1:PCNT property. */
    public double
    getVbarsPosition1AsPercent();

    /** Get the value of the VBARS:POSITION2 property. */
    public double
    getVbarsPosition2();

    /** Get the value of the VBARS:POSITION2:PCNT property. */
    public double
    getVbarsPosition2AsPercent();

    /** remove a previously posted monitor to the specified property */
    public void
    removeMonitorFor(String propertyName);

    /** Remove the listener from this object */
    public void
    removePropertyChangeListener(PropertyChangeListener listener);

    /** Set the value of the CURSOR:SOURCE property. */
    public void
    setCursorSource(String source);

    /** Set the value of the CURSOR:FUNCTION property. */
    public void
    setFunction(String function);

    /** Set the value of the HBARS:POSITION1 property. */
    public void
    setHbarsPosition1(double pos1);

    /** Set the value of the HBARS:POSITION1:PCNT property. */
    public void
    setHbarsPosition1AsPercent(double pos1AsPercent);

    /** Set the value of the HBARS:POSITION2 property. */
    public void
    setHbarsPosition2(double pos2);

    /** Set the value of the HBARS:POSITION2:PCNT property. */
    public void
    setHbarsPosition2AsPercent(double pos2AsPercent);

    /** Set the value of the PAIRED:POSITION1 property. */
    public void
    setPairedPosition1(double pos1);

    /** Set the value of the PAIRED:POSITION1:PCNT property. */
    public void
    setPairedPosition1AsPercent(double paired1AsPercent);

    /** Set the value of the PAIRED:POSITION2 property. */
    public void
    setPairedPosition2(double pos2);

    /** Set the value of the PAIRED:POSITION2:PCNT property. */
    public void
    setPairedPosition2AsPercent(double paired2AsPercent);

    /** Set the value of the SELECTED:HBAR property. */
    public void
    setSelectedHbar(String hbar);

    /** Set the value of the SELECTED:HBARS:POSITION<X> property. */
    public void
    setSelectedHbarsPosition(double position);

    /** Set the value of the SELECTED:HBARS:POSITION<X>:PCNT property. */
    public void
    setSelectedHbarsPositionAsPercent(double positionAsPercent);

    /** Set the value of the SELECTED:VBAR property. */
    public void
    setSelectedVbar(String vbar);

    /** Set the value of the SELECTED:VBARS:POSITION<X> property. */
    public void
    setSelectedVbarsPosition(double position);

    /** Set the value of the SELECTED:VBARS:POSITION<X>:PCNT property. */
    public void
    setSelectedVbarsPositionAsPercent(double positionAsPercent);

    /** Set the value of the VBARS:POSITION1 property. */
    public void
    setVbarsPosition1(double position1);

    /** Set the value of the VBARS:POSITION1:PCNT property. */
    public void
    setVbarsPosition1AsPercent(double position1AsPercent);

    /** Set the value of the VBARS:POSITION2 property. */
    public void
    setVbarsPosition2(double position2);

    /** Set the value of the VBARS:POSITION2:PCNT property. */
    public void
    setVbarsPosition2AsPercent(double position2AsPercent);

    /** ask the application to update its information based on the change of a
     * ScopeTrait with the specified name.
     */
    public void
    updateScopeTrait(String propertyName);

    public void
    verifyProxyCommands();}
