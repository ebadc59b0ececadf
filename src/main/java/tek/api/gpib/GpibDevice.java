package tek.api.gpib;

/**
 * Represents a device on the GPIB bus.
 * This is the highest level abstraction of GPIB from Java since
 * the exceptions are thrown and not passed through the IBERR status.
 *
 */
public class GpibDevice {
    private GpibBus board;
    private int address = 1;
    /**
     * These defaults stay in force until a setter changes them. The constructor sets only the bus
     * and the address.
     */
    private int eotMode = GpibBus.NLend;
    private int termination = GpibBus.STOPend;
    private int timeout = GpibBus.T30s;
    /**
     * These are fixed values with no setters. The default getters always return them.
     */
    private static final int DESE_DEF = 88;
    private static final int ESE_DEF = 72;
    private static final int SRE_DEF = 32;

    /**
     * Construct a new Gpib Device.
     *
     * @param bus Gpib Board controlling the bus for this device.
     * @param adr The Gpib Address of the device.
     */
    public GpibDevice(GpibBus bus, int adr){
	// Every call passes the board's own address along with this device address, so the bus must be
	// set before any transfer.
	board = bus;
	this.address = adr;
    }

    /** Device clear */
    public synchronized void devClear() {
        lock();
        board.gpibDevClear(board.getAddress(), address, timeout);
        // Unlock comes before the error check, so the bus is released before checkGpibErrors can
        // throw. The other transfer methods follow the same order.
        unlock();
        board.checkGpibErrors();
    }

    /** Enable local (front panel operation live) */
    public synchronized void enableLocal() {
        lock();
        board.gpibEnableLocal(board.getAddress(), address, timeout);
        unlock();
        board.checkGpibErrors();
    }

    /** Enable remote (front panel locked out, need local lockout
     * to lock out local operation using LLO command */
    public synchronized void enableRemote() {
        lock();
        board.gpibEnableRemote(board.getAddress(), address, timeout);
        unlock();
        board.checkGpibErrors();
    }


    /** Get device address */
    public final int getAddress(){
	return this.address;
    }

    /** Get the preset value of the device default Device Status Enable register bits that will
     * be enabled after a device has been 'reset' or 'cleared'
     */
    public final int getDefaultDeseValue(){
	return DESE_DEF;
    }    

    /** Get the present value of the device default Event Status enable register bits that will
     * be enabled after a device has been 'reset' or 'cleared'
     */
    public final int getDefaultEseValue(){
	return ESE_DEF;
    }   
 
    /** Get the present value of the device default Service Request enable register bits that will
     * be enabled after a device has been 'reset' or 'cleared'
     */
    public final int getDefaultSreValue(){
	return SRE_DEF;
    }       

    /** Get GPIB End Or String Mode */
    public final int getEotMode(){
	return this.eotMode;
    }

    /** The Gpib Board to which the device is connected. */
    public final GpibBus getGpibBus(){
	return this.board;
    }

    /** Get a reply to a query */
    public synchronized String getReplyForQuery(String aQueryString) {
	String resp = null;
        String osInfo = System.getProperties().getProperty("os.name", "");
        // On VxWorks only, an interface clear is sent before every query, ahead of taking the
        // lock.
        if (osInfo.equals("VxWorks")) {
            getGpibBus().sendIFC();
        }
	// The lock is held around both send and receive. The finally block releases it even when the
	// timeout is rethrown.
	lock();
        try {
	    send(aQueryString);
            resp = receive();
        } catch (GpibTimeoutException gte) {
            // The timeout is logged with the query text and passed to the caller unchanged.
            System.out.println("GpibDevice.getReplyForQuery(\"" + aQueryString + "\"): GpibTimeoutException");
            throw gte;
        } finally {
            unlock();
        }
	return resp;
    }

    /** Get GPIB read terminator mode */
    public final int getTermination(){
	return this.termination;
    }

    /** Get the GPIB timeout value. */
    public final int getTimeout(){
	return this.timeout;
    }

    /** Lock the bus for exclusive access by this device */
    public synchronized void lock() {
        try {
            // Any Error from the lock call is discarded, so the caller goes on with the transfer
            // whether or not the lock was taken. Java monitors are reentrant, so the synchronized
            // methods below can call this.
            board.gpibLock(board.getAddress(), address, timeout);
        } catch (Error err) {
        }
    }
    
    /** Take the board offline */
    public synchronized void offline(){
        try {
            // Errors from taking the board offline are discarded.
            board.offline();
        } catch (Error err) {
        }
    }

    /** Read bytes from GPIB, returns the count of bytes read */
    public synchronized int  readBytes(byte[] result, int numBytes){
	lock();
	int actual = board.gpibReadBytes(board.getAddress(), address, result, numBytes, termination, timeout);
	unlock();
	board.checkGpibErrors();
	return actual;
    }

    /** Reads GPIB until END, timeout or error. Returns the read characters, trimmed */
    public synchronized String receive(){
	StringBuffer strbuf = new StringBuffer();
	String str;

	lock();
	do {
	    str = board.gpibReceive(board.getAddress(), address, termination, timeout);
	    strbuf.append(str);
	} while ((board.ibsta() & (GpibBus.END | GpibBus.TIMO | GpibBus.ERR)) == 0);
	str = (strbuf.toString()).trim();
	unlock();
	board.checkGpibErrors();
	return str;
    }

    /** Reads GPIB primary and secondary event byte tables until EOI received  */
    public synchronized void receiveSetup(){
	lock(); 
	board.gpibReceiveSetup(board.getAddress(), address, timeout);
	unlock();
	board.checkGpibErrors();
    }

    /** Write a String to the Bus using the current EOT mode, returns the number of bytes written */
    public synchronized int  send(String str){
	lock();
	// eotMode controls how writes are ended. Reads use termination instead.
	int actual = board.gpibSend(board.getAddress(), address, str, eotMode, timeout);
	unlock();
	board.checkGpibErrors();
	return actual;
    }

    /** Send primary and secondary event byte tables so collector can issue read command  */
    public synchronized void sendSetup(){
	lock();
	board.gpibSendSetup(board.getAddress(), address, timeout);
	unlock();
	board.checkGpibErrors();
    }

    /** Sets the device bus address. */
    public final void setAddress(int adr){
	this.address = adr;
    }

    /** GPIB End Or String Mode */
    public final void setEotMode(int eot){
	this.eotMode = eot;
    }

    /** Set the GPIB bus for this device */
    public final void setGpibBus(GpibBus bus){
	this.board = bus;
    }

    /** Sets the Read/Write local service request register.  Required before initiating
     * most data transfers using read/write local service request bits in
     * summary byte.  */
    public synchronized void setRWLS(){
	lock();
	board.gpibSetRWLS(board.getAddress(), address, timeout);
	unlock();
	board.checkGpibErrors();
    }

    /** GPIB read terminator mode */
    public final void setTermination(int term){
	this.termination = term;
    }

    /** Set the GPIB timeout value. */
    public final void setTimeout(int timo){
	// The setters are not synchronized. A new value takes effect from the next call that reads it.
	this.timeout = timo;
    }

    /** Get the device status */
    public synchronized int status(){
	lock();
	int stat =  board.gpibDeviceStatus(board.getAddress(), address, timeout);
	unlock();
	board.checkGpibErrors();
	return stat;
    }


    /** Test for SRQ asserted by any of the devices - return true if asserted. Does not wait for SRQ */
    public synchronized boolean testSRQ() {
	lock();
	boolean isSRQ = board.testSRQ();
	unlock();
	return isSRQ;
    }


    /** Get the user events describing what has taken place after a controller initiated data transfer on the gpib bus. Returns them as a String */
    public synchronized String transferUserEvents(){
	lock();
	String  returnString = board.gpibUserEventsGet(board.getAddress(), address, termination, timeout);
	unlock();
	return returnString;
    }

    /** Get the variables describing user events of the last initiated data transfer. Returns them as a String */
    public synchronized String transferVariableEvents(){
        lock();
	String returnString = board.gpibVariableEventsGet(board.getAddress(), address, termination, timeout);
        unlock();
	return returnString;
    }

    /** Trigger the device*/
    public synchronized void trigger() {
        lock();
        board.gpibTrigger(board.getAddress(), address, timeout);
        unlock();
        board.checkGpibErrors();
    }

    /** Unlock the bus for not exclusive access by this device */
    public synchronized void unlock() {
        try {
            // Errors from the unlock call are discarded too, so the error check that follows an
            // operation still runs.
            board.gpibUnlock(board.getAddress(), address, timeout);
        } catch (Error err) {
        }
    }

    /** Wait for SRQ to be asserted by any of the devices and return true if one occurs, returns false if not asserted for the duration of the timeout period */
    public synchronized boolean waitSRQ() {
	lock();
	boolean isSRQ =  board.waitSRQ();
	unlock();
	return isSRQ;
    }

    /** Write bytes to GPIB Bus, returns actual count written **/
    public synchronized int   writeBytes(byte[] buf, int numBytes){
	lock();
	int actual = board.gpibWriteBytes(board.getAddress(), address, buf, numBytes, eotMode, timeout);
	unlock();
	board.checkGpibErrors();
	return actual;
    }

}
