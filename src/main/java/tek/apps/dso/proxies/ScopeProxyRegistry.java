/*
 * Holds one process-wide registry of scope subsystem proxies, together with the GPIB device and
 * cached facts about the connected instrument. The static create methods run in a fixed order:
 * build a fresh registry, attach a GPIB device, record the proxy factory's class name, then
 * install an event dispatcher. Most proxy getters build their proxy on first call by asking that
 * factory, which is loaded by reflection from the recorded name, for an object under a fixed name,
 * then cache and return it. The setters let callers install their own instances instead.
 * getProperties queries the instrument over GPIB once, adds a version read from a file through the
 * file system proxy, and caches the merged result.
 */
package tek.apps.dso.proxies;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;
import java.util.StringTokenizer;

import tek.api.gpib.GpibDevice;
import tek.api.gpib.InstGpibBus;
import tek.tds.proxies.ApplicationBridgeProxy;
import tek.tds.proxies.CommunicationTriggerProxy;
import tek.tds.proxies.CursorSystemProxy;
import tek.tds.proxies.DisplaySystemProxy;
import tek.tds.proxies.EdgeTriggerProxy;
import tek.tds.proxies.EventDispatcherProxy;
import tek.tds.proxies.FileSystemProxy;
import tek.tds.proxies.HardcopySystemProxy;
import tek.tds.proxies.HardwareAccountantSystemProxy;
import tek.tds.proxies.HistogramSystemProxy;
import tek.tds.proxies.HorizontalSystemProxy;
import tek.tds.proxies.LimitTestSystemProxy;
import tek.tds.proxies.LogicTriggerProxy;
import tek.tds.proxies.MaskSystemProxy;
import tek.tds.proxies.MeasurementSystemProxy;
import tek.tds.proxies.MenuSystemProxy;
import tek.tds.proxies.PulseTriggerProxy;
import tek.tds.proxies.ScopeSystemProxy;
import tek.tds.proxies.TriggerSystemProxy;
import tek.tds.proxies.VerticalSystemProxy;
import tek.tds.proxies.VideoTriggerProxy;
import tek.tds.proxies.WaveformAccessProxy;
import tek.tds.proxies.WfmpreSystemProxy;
import tek.tds.proxies.ZoomSystemProxy;

/** ScopeProxyRegistry is a singleton used to keep track of the current set of
 * Proxies, and other tools for the running instance.
**/
public class ScopeProxyRegistry {
    
    // Singleton
    private static ScopeProxyRegistry currentRegistry = null;

    // The proxy names.  All private/lowercase to encourage use of the
    //  getProxyName() methods.
    private AcquisitionSystemInterface      acquisitionSystemProxy = null;
    private ApplicationBridgeInterface      applicationBridgeProxy = null;
    private CommunicationTriggerInterface   communicationTriggerProxy = null;
    private CursorSystemInterface           cursorSystemProxy = null;
    private DisplaySystemInterface          displaySystemProxy = null;
    private EdgeTriggerInterface            edgeTriggerProxy = null;
    private EventDispatcherInterface        eventDispatcherProxy = null;
    private FileSystemInterface             fileSystemProxy = null;
    private HardcopySystemInterface         hardcopySystemProxy = null;
    private HardwareAccountantSystemInterface hardwareAccountantSystemProxy =
        null;
    private HorizontalSystemInterface       horizontalSystemProxy = null;
    private LimitTestSystemInterface        limitTestSystemProxy = null;
    private LogicTriggerInterface           logicTriggerProxy = null;
    private MeasurementSystemInterface      measurementSystemProxy = null;
    private MenuSystemInterface             menuSystemProxy = null;
    private MessageBoxInterface             messageBoxProxy = null;
    /**
     * Backing field for both getSaveRecallSystemProxy and setSaveRecallSystemProxy, despite its
     * shorter name.
     */
    private SaveRecallSystemInterface       saveRecallSystem = null;
    private ScopeSystemInterface            scopeSystemProxy = null;
    private TriggerSystemInterface          triggerSystemProxy = null;
    private VerticalSystemInterface         verticalSystemProxy = null;
    private WaveformAccessInterface         waveformAccessProxy = null;
    private WfmpreSystemInterface           wfmpreSystemProxy = null;
    private ZoomSystemInterface             zoomSystemProxy = null;

    /**
     * Set by createGpibBasedRegistry, or built on demand by getGpibDevice; getProperties sends its
     * queries through it.
     */
    private GpibDevice                      gpibDevice = null;
    private PulseTriggerInterface           pulseTriggerProxy = null;
    private VideoTriggerInterface           videoTriggerProxy = null;
    private HistogramSystemInterface        histogramSystemProxy = null;
    private SaveRecallSystemInterface       saveRecallSystemProxy = null;
    private MaskSystemInterface             maskSystemProxy = null;

    /** information about the current scope, gathered from asking */
    private Properties                      scopeProperties;
    
    /**
     * Fully qualified class name that getProxyFactory loads. It must be set before the first proxy
     * getter runs, because a null name leaves the factory null.
     */
    private String proxyFactoryName;
    
    /** Factory that creates the proxies, loaded by name */ 
    private ScopeProxyFactory               proxyFactory;
    
    /**
     * Needs an existing registry, because getRegistry returns null until setCurrentRegistry has
     * run; createTDSProxies therefore calls this only after createTDSBaseProxies. The dispatcher
     * comes straight from EventDispatcherProxy rather than from the factory, and it must be
     * installed here or through the setter because its getter never creates one.
     */
    public static void createEventDispatcherProxy(){
        getRegistry().setEventDispatcherProxy( EventDispatcherProxy.createEventDispatcher() );
    }
    /**
     * Replaces any current registry with a new, empty one, so every proxy, the factory and the
     * properties cached by the previous registry are no longer reachable through getRegistry.
     */
    protected static void createGpibBasedRegistry() {
        // Create appropriate GPIB device
        InstGpibBus myBoard = new InstGpibBus(0);
        GpibDevice aGpibDevice =new GpibDevice(myBoard, 1);
        
        setCurrentRegistry(new ScopeProxyRegistry());
        getRegistry().setGpibDevice(aGpibDevice);
    }
    
    public static void createTDSBaseProxies() {
        createGpibBasedRegistry();
        
        // force the gpibDevice into existence
        ScopeProxyRegistry registry = getRegistry();
        // createGpibBasedRegistry has already set the device, so this call returns that device
        // without building a second one.
        registry.getGpibDevice();
        
        // set any differences in the regular TDS Proxy Factory
        getRegistry().setProxyFactoryName("tek.tds.proxies.TDSScopeProxyFactory");
    }
    // A method to create most of the TDS Proxies
    public static void createTDSProxies() {
        // Order matters: the registry and its factory name must exist before the event dispatcher
        // is stored into it.
        createTDSBaseProxies();
        createEventDispatcherProxy();
    }
    
    /*
    ** One accessor method for each proxy; each proxy is created lazily
    **  by the proxy factory on first use
    */
    public AcquisitionSystemInterface getAcquisitionSystemProxy() {
        // A null field means the proxy was never created or an earlier attempt failed, so each
        // call retries until the factory returns an object.
        if(acquisitionSystemProxy == null) {
            // getProxyFactory returns null when the factory name is unset or the class failed to
            // load, and this call then throws NullPointerException. Every lazy getter below shares
            // this precondition.
            Object returnValue = getProxyFactory().createProxyNamed(
                "AcquisitionSystemProxy");
            if (returnValue != null) {
                acquisitionSystemProxy = (AcquisitionSystemInterface) returnValue;
            } else {
                // On failure the field stays null and null is returned, so callers must check the
                // result.
                System.err.println("Failed to create AcquisitionSystemProxy");
            }
        }
        // Later calls return the cached object, so every caller of this registry shares one
        // instance until a setter replaces it.
        return acquisitionSystemProxy;
    }
    public ApplicationBridgeInterface getApplicationBridgeProxy() {
        if(applicationBridgeProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("ApplicationBridgeProxy");
            if (returnValue != null) {
                // The cast is to the concrete tek.tds class, so the factory's object must be that
                // class or a subclass, not merely any ApplicationBridgeInterface. The same rule
                // holds in each getter below that casts to a ...Proxy class.
                applicationBridgeProxy = (ApplicationBridgeProxy) returnValue;
            } else {
                System.err.println("Failed to create ApplicationBridgeProxy");
            }
        }
        return applicationBridgeProxy;
    }
    public CommunicationTriggerInterface getCommunicationTriggerProxy() {
        if(communicationTriggerProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("CommunicationTriggerProxy");
            if (returnValue != null) {
                communicationTriggerProxy = (CommunicationTriggerProxy) returnValue;
            } else {
                System.err.println("Failed to create CommunicationTriggerProxy");
            }
        }
        return communicationTriggerProxy;
    }
    public CursorSystemInterface getCursorSystemProxy() {
        if(cursorSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("CursorSystemProxy");
            if (returnValue != null) {
                cursorSystemProxy = (CursorSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create CursorSystemProxy");
            }
        }
        return cursorSystemProxy;
    }
    public DisplaySystemInterface getDisplaySystemProxy() {
        if(displaySystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("DisplaySystemProxy");
            if (returnValue != null) {
                displaySystemProxy = (DisplaySystemProxy) returnValue;
            } else {
                System.err.println("Failed to create DisplaySystemProxy");
            }
        }
        return displaySystemProxy;
    }
    public EdgeTriggerInterface getEdgeTriggerProxy() {
        if(edgeTriggerProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("EdgeTriggerProxy");
            if (returnValue != null) {
                edgeTriggerProxy = (EdgeTriggerProxy) returnValue;
            } else {
                System.err.println("Failed to create EdgeTriggerProxy");
            }
        }
        return edgeTriggerProxy;
    }
    /**
     * Not created lazily: this returns null until setEventDispatcherProxy runs, normally through
     * createEventDispatcherProxy.
     */
    public EventDispatcherInterface getEventDispatcherProxy() {
       return eventDispatcherProxy;
    }
    public FileSystemInterface getFileSystemProxy() {
        if(fileSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("FileSystemProxy");
            if (returnValue != null) {
                fileSystemProxy = (FileSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create FileSystemProxy");
            }
        }
        return fileSystemProxy;
    }

    /** raw access to the gpib device, the most essential part **/
    public GpibDevice getGpibDevice() {
        // Builds the same board and device as createGpibBasedRegistry when none was set, for
        // example when a registry was installed through setCurrentRegistry without a device.
        if (gpibDevice == null) {
            // Create appropriate GPIB device
            InstGpibBus myBoard = new InstGpibBus(0);
            GpibDevice aGpibDevice =new GpibDevice(myBoard, 1);
            
            setGpibDevice(aGpibDevice);
        }
        return gpibDevice;
    }
    public HardcopySystemInterface getHardcopySystemProxy() {
        if(hardcopySystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("HardcopySystemProxy");
            if (returnValue != null) {
                hardcopySystemProxy = (HardcopySystemProxy) returnValue;
            } else {
                System.err.println("Failed to create HardcopySystemProxy");
            }
        }
        return hardcopySystemProxy;
    }
    public HardwareAccountantSystemInterface getHardwareAccountantSystemProxy() {
        if(hardwareAccountantSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("HardwareAccountantSystemProxy");
            if (returnValue != null) {
                hardwareAccountantSystemProxy = (HardwareAccountantSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create HardwareAccountantSystemProxy");
            }
        }
        return hardwareAccountantSystemProxy;
    }
    public HistogramSystemInterface getHistogramSystemProxy() {
        if(histogramSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("HistogramSystemProxy");
            if (returnValue != null) {
                histogramSystemProxy = (HistogramSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create HistogramSystemProxy");
            }
        }
        return histogramSystemProxy;
    }
    public HorizontalSystemInterface getHorizontalSystemProxy() {
        if(horizontalSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("HorizontalSystemProxy");
            if (returnValue != null) {
                horizontalSystemProxy = (HorizontalSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create HorizontalSystemProxy");
            }
        }
        return horizontalSystemProxy;
    }
    public LimitTestSystemInterface getLimitTestSystemProxy() {
        if(limitTestSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("LimitTestSystemProxy");
            if (returnValue != null) {
                limitTestSystemProxy = (LimitTestSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create LimitTestSystemProxy");
            }
        }
        return limitTestSystemProxy;
    }
    public LogicTriggerInterface getLogicTriggerProxy() {
        if(logicTriggerProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("LogicTriggerProxy");
            if (returnValue != null) {
                logicTriggerProxy = (LogicTriggerProxy) returnValue;
            } else {
                System.err.println("Failed to create LogicTriggerProxy");
            }
        }
        return logicTriggerProxy;
    }
    public MaskSystemInterface getMaskSystemProxy() {
        if(maskSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("MaskSystemProxy");
            if (returnValue != null) {
                maskSystemProxy = (MaskSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create MaskSystemProxy");
            }
        }
        return maskSystemProxy;
    }
    public MeasurementSystemInterface getMeasurementSystemProxy() {
        if(measurementSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("MeasurementSystemProxy");
            if (returnValue != null) {
                measurementSystemProxy = (MeasurementSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create MeasurementSystemProxy");
            }
        }
        return measurementSystemProxy;
    }
    public MenuSystemInterface getMenuSystemProxy() {
        if(menuSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("MenuSystemProxy");
            if (returnValue != null) {
                menuSystemProxy = (MenuSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create MenuSystemProxy");
            }
        }
        return menuSystemProxy;
    }
    public MessageBoxInterface getMessageBoxProxy() {
        if(messageBoxProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("MessageBoxProxy");
            if (returnValue != null) {
                // The cast here is to the interface, so any implementation the factory returns is
                // accepted.
                messageBoxProxy = (MessageBoxInterface) returnValue;
            } else {
                System.err.println("Failed to create MessageBoxProxy");
            }
        }
        return messageBoxProxy;
    }
    
    /** if we have ever talked to the scope before, then return last
    *   knowledge about it.  Otherwise, create that data.  It comes
    *   from the ID? query.
    **/
    public Properties getProperties() {
        // Cached after the first call, so later calls return the same object without querying the
        // instrument again. The new object takes the JVM system properties as defaults:
        // getProperty falls back to them, while get sees only the keys stored below.
        if(scopeProperties == null) {
            // create a refined set of props
            
            scopeProperties = new Properties( System.getProperties() );
            // This is the first instrument traffic getProperties causes, and it goes through
            // getGpibDevice, which builds a device if none is set.
            String identString = getGpibDevice().getReplyForQuery( "ID?" );

            // Delimiters are comma, space and colon, and delimiters are not returned as tokens, so
            // runs of them collapse. Tokens are taken by position. With the reply a b,c d e f:g, a
            // is dropped, b becomes instrument.family, c becomes instrument.model, d e f are
            // skipped and g becomes instrument.fwversion.
            StringTokenizer tok = new StringTokenizer(identString, ", :", false);
            
            // discard the initial token
            String dummy = tok.nextToken();
            // A reply with fewer than seven tokens makes nextToken throw NoSuchElementException.
            // scopeProperties is already assigned by then, so later calls return the partly filled
            // object.
            scopeProperties.put("instrument.family",tok.nextToken());
            scopeProperties.put("instrument.model",tok.nextToken());
            
            dummy = tok.nextToken();  // serial number part
            dummy = tok.nextToken();  // serial number
            dummy = tok.nextToken();  //fw version part
            scopeProperties.put("instrument.fwversion",tok.nextToken());

            // The option reply is stored whole, without parsing.
            dummy = getGpibDevice().getReplyForQuery( "*opt?" );
            scopeProperties.put("instrument.options", dummy);
            
            // Runs after scopeProperties is assigned, because initializeRTEProperties calls
            // getProperties again and relies on getting this same object instead of starting
            // another query. It also needs the file system proxy, so the factory name must already
            // be set.
            initializeRTEProperties();
        }
        
        return scopeProperties;
    }

    /** Very few clients will access this. **/
      protected synchronized ScopeProxyFactory getProxyFactory() {
        // Synchronized, so concurrent first calls load the factory class only once.
        if(proxyFactory == null){
            if(getProxyFactoryName() != null) {
                try {
                    Class factoryClass = Class.forName(getProxyFactoryName());
                    // Needs a public no-argument constructor. A missing class, a failing
                    // constructor, or a class that is not a ScopeProxyFactory raises an Exception
                    // that the catch below handles. proxyFactory then stays null, and the next
                    // call tries to load it again.
                    proxyFactory = (ScopeProxyFactory)factoryClass.newInstance();
                } catch(Exception e) {
                System.err.println("ProxyFactory not found, or failed to initialize");
                }
            } else {
              // The same null result follows, so every lazy getter fails until setProxyFactoryName
              // is called.
              System.err.println("ProxyFactoryName is null!  Cannot create ScopeProxies");
            }
        }
        return proxyFactory;
    }
    public String getProxyFactoryName() {
        return proxyFactoryName;
    }
    public PulseTriggerInterface getPulseTriggerProxy() {
        if(pulseTriggerProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("PulseTriggerProxy");
            if (returnValue != null) {
                pulseTriggerProxy = (PulseTriggerProxy) returnValue;
            } else {
                System.err.println("Failed to create PulseTriggerProxy");
            }
        }
        return pulseTriggerProxy;
    }
    /**
     * Returns null until one of the static create methods or setCurrentRegistry has run.
     */
    public static ScopeProxyRegistry getRegistry() {
        return currentRegistry;
    }
    public SaveRecallSystemInterface getSaveRecallSystemProxy() {
        // Reads the saveRecallSystem field, which setSaveRecallSystemProxy also writes.
        if(saveRecallSystem==null) {
            Object returnValue = getProxyFactory().createProxyNamed("SaveRecallSystemProxy");
            if (returnValue != null) {
                saveRecallSystem = (SaveRecallSystemInterface)returnValue;
            } else {
                System.err.println("Failed to create SaveRecallSystemProxy");
            }        }
        return saveRecallSystem;
    }
    public ScopeSystemInterface getScopeSystemProxy() {
        if(scopeSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("ScopeSystemProxy");
            if (returnValue != null) {
                scopeSystemProxy = (ScopeSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create ScopeSystemProxy");
            }
        }
        return scopeSystemProxy;
    }
    public TriggerSystemInterface getTriggerSystemProxy() {
        if(triggerSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("TriggerSystemProxy");
            if (returnValue != null) {
              triggerSystemProxy = (TriggerSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create TriggerSystemProxy");
            }
        }
        return triggerSystemProxy;
    }
    public VerticalSystemInterface getVerticalSystemProxy() {
        if(verticalSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("VerticalSystemProxy");
            if (returnValue != null) {
                verticalSystemProxy = (VerticalSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create VerticalSystemProxy");
            }
        }
        return verticalSystemProxy;
    }
    public VideoTriggerInterface getVideoTriggerProxy() {
        if(videoTriggerProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("VideoTriggerProxy");
            if (returnValue != null) {
                videoTriggerProxy = (VideoTriggerProxy) returnValue;
            } else {
              System.err.println("Failed to create VideoTriggerProxy");
            }
        }
        return videoTriggerProxy;
    }
    public WaveformAccessInterface getWaveformAccessProxy() {
        if(waveformAccessProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("WaveformAccessProxy");
            if (returnValue != null) {
              waveformAccessProxy = (WaveformAccessProxy) returnValue;
            } else {
              System.err.println("Failed to create WaveformAccessProxy");
            }
        }
        return waveformAccessProxy;
    }
    public WfmpreSystemInterface getWfmpreSystemProxy() {
        if(wfmpreSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("WfmpreSystemProxy");
            if (returnValue != null) {
              wfmpreSystemProxy = (WfmpreSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create WfmpreSystemProxy");
            }
        }
        return wfmpreSystemProxy;
    }
    public ZoomSystemInterface getZoomSystemProxy() {
        if(zoomSystemProxy == null) {
            Object returnValue = getProxyFactory().createProxyNamed("ZoomSystemProxy");
            if (returnValue != null) {
                zoomSystemProxy = (ZoomSystemProxy) returnValue;
            } else {
                System.err.println("Failed to create ZoomSystemProxy");
            }
        }
        return zoomSystemProxy;
    }


    /** There are some properties available from the RTE, but are not
     *  accessible over gpib.  Get them from the RTE's files.
      **/
    protected void initializeRTEProperties(){
        
        // Default kept when the file cannot be read, is empty, or has no Version text in its first
        // line.
        String rteVersion = "";

        BufferedReader aReader = null;

        try {
        Reader lowLevelReader =
            new InputStreamReader( getFileSystemProxy().read("hd0:/app/tdsrte1/version.dat") );
        aReader = new BufferedReader(lowLevelReader);

        String infoLine = aReader.readLine();
        // readLine returns null for an empty file. Mapping that to -1 lets the check below treat
        // it like a line without the word.
        int infoPosition = infoLine == null ? -1 : infoLine.indexOf("Version");
        if(-1 < infoPosition){
            // Keeps the text from the word onward. A first line of RTE Version 2 gives Version 2.
            rteVersion = infoLine.substring(infoPosition);
        }
        aReader.close();
        } catch(IOException e) {
        }
        
        // getProperties returns the object its own first call has already assigned, so this does
        // not recurse. The key is written even when rteVersion is still empty, for example after
        // an IOException.
        getProperties().put("rte.fwversion",rteVersion);
    }

    /** mutators **/
    public void setAcquisitionSystemProxy(AcquisitionSystemInterface acquisitionSystemProxy) {
        // Each setter replaces the cached proxy. Passing null makes the matching lazy getter ask
        // the factory again on its next call, except for the event dispatcher, whose getter never
        // creates one.
        this.acquisitionSystemProxy = acquisitionSystemProxy;
    }
    public void setApplicationBridgeProxy(ApplicationBridgeInterface applicationBridgeProxy) {
        this.applicationBridgeProxy = applicationBridgeProxy;
    }
    public void setCommunicationTriggerProxy(CommunicationTriggerInterface communicationTriggerProxy) {
        this.communicationTriggerProxy = communicationTriggerProxy;
    }
    /**
     * Installs the object that getRegistry returns. A registry installed here keeps whatever
     * device, factory name and proxies it already holds, and creates any others lazily.
     */
    protected static void setCurrentRegistry(ScopeProxyRegistry aRegistry) {
        currentRegistry = aRegistry;
    }
    public void setCursorSystemProxy(CursorSystemInterface cursorSystemProxy) {
        this.cursorSystemProxy = cursorSystemProxy;
    }
    public void setDisplaySystemProxy(DisplaySystemInterface displaySystemProxy) {
        this.displaySystemProxy = displaySystemProxy;
    }
    public void setEdgeTriggerProxy(EdgeTriggerInterface edgeTriggerProxy) {
        this.edgeTriggerProxy = edgeTriggerProxy;
    }
    public void setEventDispatcherProxy(EventDispatcherInterface eventDispatcherProxy) {
        this.eventDispatcherProxy = eventDispatcherProxy;
    }
    public void setFileSystemProxy(FileSystemInterface fileSystemProxy) {
        this.fileSystemProxy = fileSystemProxy;
    }
    /**
     * Protected, so code outside the package and subclasses gets a device only through
     * getGpibDevice or the static create methods.
     */
    protected void setGpibDevice(GpibDevice aDevice){
        gpibDevice = aDevice;
    }
    public void setHardcopySystemProxy(HardcopySystemInterface hardcopySystemProxy) {
        this.hardcopySystemProxy = hardcopySystemProxy;
    }
    public void setHardwareAccountantSystemProxy(HardwareAccountantSystemInterface hardwareAccountantSystemProxy) {
        this.hardwareAccountantSystemProxy = hardwareAccountantSystemProxy;
    }
    public void setHistogramSystemProxy(HistogramSystemInterface histogramSystemProxy) {
        this.histogramSystemProxy = histogramSystemProxy;
    }
    /**
     * Overload for the concrete class. A call whose argument has static type HistogramSystemProxy
     * selects this one at compile time, and both overloads store into the same field.
     */
    public void setHistogramSystemProxy(HistogramSystemProxy histogramSystemProxy) {
        this.histogramSystemProxy = histogramSystemProxy;
    }
    public void setHorizontalSystemProxy(HorizontalSystemInterface horizontalSystemProxy) {
        this.horizontalSystemProxy = horizontalSystemProxy;
    }
    public void setLimitTestSystemProxy(LimitTestSystemInterface limitTestSystemProxy) {
        this.limitTestSystemProxy = limitTestSystemProxy;
    }
    public void setLogicTriggerProxy(LogicTriggerInterface logicTriggerProxy) {
        this.logicTriggerProxy = logicTriggerProxy;
    }
    public void setMaskSystemProxy(MaskSystemInterface maskSystemProxy) {
        this.maskSystemProxy = maskSystemProxy;
    }
    public void setMeasurementSystemProxy(MeasurementSystemInterface measurementSystemProxy) {
        this.measurementSystemProxy = measurementSystemProxy;
    }
    public void setMenuSystemProxy(MenuSystemInterface menuSystemProxy) {
        this.menuSystemProxy = menuSystemProxy;
    }
    public void setMessageBoxProxy(MessageBoxInterface messageBoxProxy) {
        this.messageBoxProxy = messageBoxProxy;
    }
    /**
     * A change made after the factory has loaded has no effect, because getProxyFactory reads the
     * name only while proxyFactory is null.
     */
    public void setProxyFactoryName(String newValue){
        proxyFactoryName = newValue;
    }
    public void setPulseTriggerProxy(PulseTriggerInterface pulseTriggerProxy) {
        this.pulseTriggerProxy = pulseTriggerProxy;
    }
    /**
     * Writes saveRecallSystem, the field that getSaveRecallSystemProxy reads and fills lazily.
     */
    public void setSaveRecallSystemProxy(SaveRecallSystemInterface saveRecallSystem) {
        this.saveRecallSystem = saveRecallSystem;
    }
    public void setScopeSystemProxy(ScopeSystemInterface scopeSystem) {
        this.scopeSystemProxy = scopeSystem;
    }
    public void setTriggerSystemProxy(TriggerSystemInterface triggerSystemProxy) {
        this.triggerSystemProxy = triggerSystemProxy;
    }
    public void setVerticalSystemProxy(VerticalSystemInterface verticalSystemProxy) {
        this.verticalSystemProxy = verticalSystemProxy;
    }
    public void setVideoTriggerProxy(VideoTriggerInterface videoTriggerProxy) {
        this.videoTriggerProxy = videoTriggerProxy;
    }
    public void setWaveformAccessProxy(WaveformAccessInterface waveformAccessProxy) {
        this.waveformAccessProxy = waveformAccessProxy;
    }
    public void setWfmpreSystemProxy(WfmpreSystemInterface wfmpreSystemProxy) {
        this.wfmpreSystemProxy = wfmpreSystemProxy;
    }
    public void setZoomSystemProxy(ZoomSystemInterface zoomSystemProxy) {
        this.zoomSystemProxy = zoomSystemProxy;
    }
}
