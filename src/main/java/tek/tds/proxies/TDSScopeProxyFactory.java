/*
 * Maps a proxy name string to a newly constructed TDS proxy object, and passes most of these
 * proxies the GPIB device held by the shared ScopeProxyRegistry. The single method fetches that
 * device once, then walks a chain of exact string comparisons and builds the proxy for the first
 * name that matches. A name that matches nothing falls through every branch and yields null.
 */
package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.ScopeProxyFactory;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * Creates the TDS proxy matching a given name; returns null for unknown names.
 */

public class TDSScopeProxyFactory extends ScopeProxyFactory {


    /**
     * Each call builds a new instance, so two calls with the same name return distinct objects.
     * Matching uses String.equals, so it is case-sensitive: "edgeTriggerProxy" returns null. A
     * null name throws NullPointerException at the first comparison.
     */
    public Object createProxyNamed(String name) {

        // The device is looked up before any name is checked, so the registry must be reachable
        // even when the name turns out to be unknown.
        GpibDevice aGpibDevice = ScopeProxyRegistry.getRegistry().getGpibDevice();

    // Stays null unless one of the branches below assigns it.
    Object proxy=null;


    if (name.equals("AcquisitionSystemProxy")){

        proxy = new AcquisitionSystemProxy(aGpibDevice);
    }
    else if(name.equals("ApplicationBridgeProxy")){

        proxy = new ApplicationBridgeProxy(aGpibDevice);
    }
    else
    if(name.equals("CommunicationTriggerProxy")){

        proxy = new CommunicationTriggerProxy(aGpibDevice);
    }
    else
    if(name.equals("CursorSystemProxy")){

        proxy = new CursorSystemProxy(aGpibDevice);
    }
    else
        if(name.equals("EdgeTriggerProxy")){

            proxy = new EdgeTriggerProxy(aGpibDevice);
        }
        else if(name.equals("DisplaySystemProxy")){

            proxy = new DisplaySystemProxy(aGpibDevice);
        }
        else if(name.equals("FileSystemProxy")){

            proxy = new FileSystemProxy(aGpibDevice);
        }
        else
        if(name.equals("HardcopySystemProxy")){

            proxy = new HardcopySystemProxy(aGpibDevice);
        }
        else
        if(name.equals("HardwareAccountantSystemProxy")){

            proxy = new HardwareAccountantSystemProxy(aGpibDevice);
        }
        else
        if(name.equals("HistogramSystemProxy")){

            // Unlike the other branches, this proxy is constructed without the GPIB device.
            proxy = new HistogramSystemProxy();
        }
        else
        if(name.equals("HorizontalSystemProxy")){

            proxy = new HorizontalSystemProxy(aGpibDevice);
        }
        else
        if(name.equals("LimitTestSystemProxy")){

            proxy = new LimitTestSystemProxy(aGpibDevice);
        }
        else
        if(name.equals("LogicTriggerProxy")){

            proxy = new LogicTriggerProxy(aGpibDevice);
        }
        else
        if(name.equals("MaskSystemProxy")){

            proxy = new MaskSystemProxy(aGpibDevice);
        }
        else
        if(name.equals("MeasurementSystemProxy")){

            proxy = new MeasurementSystemProxy(aGpibDevice);
        }
        else
        if(name.equals("MenuSystemProxy")){

            proxy = new MenuSystemProxy(aGpibDevice);
        }
        else
        if(name.equals("MessageBoxProxy")){

            // The name "MessageBoxProxy" produces a MessageBoxManager instance rather than a class
            // of the same name.
            proxy = new MessageBoxManager(aGpibDevice);
        }
        else
        if(name.equals("PulseTriggerProxy")){

            proxy = new PulseTriggerProxy(aGpibDevice);
        }
        else
        if(name.equals("SaveRecallSystemProxy")){

            proxy = new SaveRecallSystemProxy(aGpibDevice);
        }
        else
        if(name.equals("ScopeSystemProxy")){

            proxy = new ScopeSystemProxy(aGpibDevice);
        }
        else
        if(name.equals("TriggerSystemProxy")){

            proxy = new TriggerSystemProxy(aGpibDevice);
        }
        else
        if(name.equals("VerticalSystemProxy")){

            proxy = new VerticalSystemProxy(aGpibDevice);
        }
        else
        if(name.equals("VideoTriggerProxy")){

            proxy = new VideoTriggerProxy(aGpibDevice);
        }
        else
        if(name.equals("WaveformAccessProxy")){

            proxy = new WaveformAccessProxy(aGpibDevice);
        }
        else
        if(name.equals("WfmpreSystemProxy")){

            proxy = new WfmpreSystemProxy(aGpibDevice);
        }
        else
        if(name.equals("ZoomSystemProxy")){

            proxy = new ZoomSystemProxy(aGpibDevice);
        }

        // Callers must check for null, which signals an unrecognised name.
        return proxy;

    }

}
