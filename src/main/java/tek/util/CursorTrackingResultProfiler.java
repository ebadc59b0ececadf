package tek.util;

/** 
    Version of the {@link ResultProfiler} that keeps track of the currently
    selected vertical bar cursor and provides a "selected result" that
    corresponds to the selected cursor position.

    @see tek.apps.dso.proxies.ScopeProxyRegistry
*/

public abstract class CursorTrackingResultProfiler extends ResultProfiler {

    /**
       Activates this object.<BR>*/    
    protected void activate() {
        tek.apps.dso.proxies.CursorSystemInterface cursorProxy = 
                tek.apps.dso.proxies.ScopeProxyRegistry.getRegistry()
                        .getCursorSystemProxy();
        
        super.activate();
        
        cursorProxy.addMonitorFor("cursor function");
        cursorProxy.addMonitorFor("selected vbar position");
        cursorProxy.addPropertyChangeListener(this);
    }
    
    /**
       Deactivates this object.<BR>*/
    protected void deactivate() {
        super.deactivate();
        
        tek.apps.dso.proxies.CursorSystemInterface cursorProxy = 
                tek.apps.dso.proxies.ScopeProxyRegistry.getRegistry()
                        .getCursorSystemProxy();
        
        cursorProxy.removeMonitorFor("cursor function");
        cursorProxy.removeMonitorFor("selected vbar position");
        cursorProxy.removePropertyChangeListener(this);
        
    }

    /**
       Returns the data value at the selected vertical bar cursor position,
       or -1.0E99 if the destination waveform is not selected.<BR>*/
    public double getSelectedResult() {
        // Only the destination waveform provides a selected result
        double returnValue = -1.0E99;
        
	if (isDestinationWaveformSelected()) {
	    int selectedIndex = (int)
		(tek.apps.dso.proxies.ScopeProxyRegistry.getRegistry()
		    .getCursorSystemProxy().getSelectedVbarsPosition());
		
	    if ((selectedIndex < 0) || 
		    (selectedIndex > (getLength() - 1))) {
		System.err.println("getSelectedResult::" + 
			"CursorTrackingResultProfiler has index error! \n");
		System.err.println("\tindex value = " + 
			selectedIndex + "\n");
		selectedIndex = 0;
	    }

	    returnValue = (double)getData()[selectedIndex];
	}

	return returnValue;
    }

    /**
       Checks to see if the destination waveform is currently the selected
       waveform.
       <BR>*/
    protected boolean isDestinationWaveformSelected(){
	tek.apps.dso.proxies.VerticalSystemInterface aVertProxy = 
	    tek.apps.dso.proxies.ScopeProxyRegistry.getRegistry()
		.getVerticalSystemProxy();

	return aVertProxy.isSelectedWaveform(getDestinationName());
    }
	
    /**
       Responds to notification that the cursor function or the selected
       vertical bar cursor has changed. A change of the selected vertical bar
       position is forwarded as a "cursorPosition" property change to classes
       that registered for ResultProfiler property changes.<BR>
       See the description for {@link ResultProfiler#propertyChange}, the base 
       class implementation, for details.<BR>*/
    public void propertyChange(java.beans.PropertyChangeEvent anEvt){
        // Make sure the super has already handled the property change
        super.propertyChange(anEvt);
        
        if (isActive()){
            if (anEvt.getPropertyName().equals("cursor function")) {
                // Cursor function change
            } else if (anEvt.getPropertyName().equals("selected vbar position")) {
                // Cursor Locn change
                
                firePropertyChange("cursorPosition", null, anEvt.getNewValue());
            }
        }
    }
    
}
