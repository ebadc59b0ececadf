/*
 * Binds a GPIB bus object to a native board driver: the constructor stores the address, sends an
 * interface clear through native code and then checks for errors, while the remaining methods are
 * native entry points implemented in the InstGpibNative library. The native calls fall into
 * control operations (clear, local and remote, lock, trigger, SRQ tests), string send and receive,
 * and bulk readers and writers that come in one variant per Java array element type. The static
 * initializer loads the library when the class is initialized, before any native method can be
 * called.
 */
package tek.api.gpib;

public class InstGpibBus extends GpibBus {
    /**
     * Instance flag that gates the interface clear in the constructor and is set once that step
     * has run.
     */
    private boolean boardInitialized = false;

    public InstGpibBus(int adr) {
        // The address has to be stored first, because the interface clear below reads it back
        // through getAddress() and passes it as the board id argument.
        setAddress(adr);
        
        if (!boardInitialized) {
            // Send interface clear so the bus is in a known state
            gpibSendIFC(getAddress(), getTimeout());            
            // Error checking runs straight after the native clear and before the flag is set, so
            // the flag is only reached once the check has returned.
            checkGpibErrors();
        }
        // Set after the guarded block, so the flag ends up true whether or not the clear branch
        // was taken.
        boardInitialized = true;
    }

    /** Get the instance number associated with this board. */
    public native int gpibAddressGet();
    
    /** Count GPIB bytes actually sent/received in last I/O operation */
    protected native int gpibCount();
    
    protected native void gpibDevClear(int boardId, int address, int timeout);

    protected native int gpibDeviceStatus(int boardId, int address, int timeout);

    protected native void gpibEnableLocal(int boardId, int address, int timeout);
    
    protected native void gpibEnableRemote(int boardId, int address, int timeout);
    
    /** Get GPIB board error status */
    protected native int gpibError();
   
   /**	Set GPIB board event routing.
    *
    */
   public native void gpibEventRouting(int boardId, int address, int termination, int timeout);
   
    /**	Lock GPIB board so we can have exclusive access on the GPIB bus.
     * 
     */
    protected native void gpibLock(int boardId, int address, int timeout);

    /** Take a board offline */
    protected native void gpibOffline(int boardId, int timeout);
    
    public native String gpibUserEventsGet(int boardId, int address, int termination, int timeout);

    public native String gpibVariableEventsGet(int boardId, int address, int termination, int timeout);

    /**
     * Unlike the typed readers below, this byte reader takes both a board id and a device address,
     * plus an explicit byte count to fill into the caller's array.
     */
    protected native int gpibReadBytes(int boardId, int address, byte[] result, int numBytes, int termination, int timeout);
    
    /**
     * The numeric suffix selects the Java array element type (byte, short, int, float, double) and
     * the native code fills at most points elements of that array.
     */
    protected native int gpibReadDataBytes1(int address, byte[] output, int points, int termination, int timeout);
    
    protected native int gpibReadDataBytes2(int address, short[] output, int points, int termination, int timeout);
    
    protected native int gpibReadDataBytes3(int address, int[] output, int points, int termination, int timeout);
    
    protected native int gpibReadDataBytes4(int address, float[] output, int points, int termination, int timeout);
    
    protected native int gpibReadDataBytes5(int address, double[] output, int points, int termination, int timeout);
    
    /**
     * Only the Doubles readers take vscale and voffset arguments, and their suffix numbering
     * starts at short[] rather than byte[], so suffix 1 here matches suffix 2 of the Bytes family.
     */
    protected native int gpibReadDataDoubles1(int address, short[] output, int points,  double vscale, double voffset, int termination, int timeout);
 
    protected native int gpibReadDataDoubles2(int address, int[] output, int points,  double vscale, double voffset, int termination, int timeout);
    
    protected native int gpibReadDataDoubles3(int address, float[] output, int points,  double vscale, double voffset, int termination, int timeout);

    protected native int gpibReadDataDoubles4(int address, double[] output, int points,  double vscale, double voffset, int termination, int timeout);
    
    protected native int gpibReadDataShorts1(int address, short[] output, int points, int termination, int timeout);
       
   protected native int gpibReadDataShorts2(int address, int[] output, int points, int termination, int timeout);
    
    protected native int gpibReadDataShorts3(int address, float[] output, int points, int termination, int timeout);
 
    protected native int gpibReadDataShorts4(int address, double[] output, int points, int termination, int timeout);
    
    protected native String gpibReceive(int boardId, int address, int termination, int timeout);
    
    protected native void gpibReceiveSetup(int boardId, int address, int timeout);
    
    /**
     * Sends a Java string rather than a byte array; the status argument sits between the text and
     * the timeout, matching gpibWriteBytes.
     */
    protected native int gpibSend(int boardId, int address, String wrtstr, int status, int timeout);
    
    protected native void gpibSendIFC(int boardId, int timeout);
    
    protected native void gpibSendLLO(int boardId, int timeout);
    
    protected native void gpibSendSetup(int boardId, int address, int timeout);
    
    protected native void gpibSetRWLS(int boardId, int address, int timeout);

    protected native int gpibStatus();
    
    protected native boolean gpibTestSRQ(int boardId, int timeout);
    
    protected native void gpibTrigger(int boardId, int address, int timeout);

    /**	Unlock GPIB board so we can have access on the GPIB bus as a controller to a device.
     * 
     */
    protected native void gpibUnlock(int boardId, int address, int timeout);
    
    /** Wait for SRQ to be asserted by any of the devices and return true if one occurs. Returns false if not asserted for the duration of the timeout period */
    protected native boolean gpibWaitSRQ(int boardId, int timeout);
    
    protected native int gpibWriteBytes(int boardId, int address, byte[] buf, int numBytes, int status, int timeout);
    
    /**
     * The argument order differs from the other writers: the buffer comes first and the board id
     * second, and no device address is passed.
     */
    protected native int gpibWriteCommandBytes(byte[] buf, int boardId, int timeout);
    
    protected native int gpibWriteDataBytes1(int address, byte[] input, int numpoints, int eotMode, int timeout);
    
    protected native int gpibWriteDataBytes2(int address, short[] input, int numpoints, int eotMode, int timeout);
    
    protected native int gpibWriteDataBytes3(int address, int[] input, int numpoints, int eotMode, int timeout);
    
    protected native int gpibWriteDataBytes4(int address, float[] input, int numpoints, int eotMode, int timeout);
    
    protected native int gpibWriteDataBytes5(int address, double[] input, int numpoints, int eotMode, int timeout);

    /**
     * The Shorts writers start at byte[], so their suffixes are offset by one from the Shorts
     * readers, where suffix 1 takes short[]; callers must pick the overload by array type, not by
     * number.
     */
    protected native int gpibWriteDataShorts1(int address, byte[] input, int numpoints, int eotMode, int timeout);
    
    protected native int gpibWriteDataShorts2(int address, short[] input, int numpoints, int eotMode, int timeout);
    
    protected native int gpibWriteDataShorts3(int address, int[] input, int numpoints, int eotMode, int timeout);
    
    protected native int gpibWriteDataShorts4(int address, float[] input, int numpoints, int eotMode, int timeout);
          
    protected native int gpibWriteDataShorts5(int address, double[] input, int numpoints, int eotMode, int timeout);
   
    /** Load the Native library needed for this class. */
    static {
            // System.loadLibrary maps the name to the platform's library file on java.library.path
            // and throws UnsatisfiedLinkError if it cannot be found, which fails initialization of
            // this class.
            System.loadLibrary("InstGpibNative");
    }
}
