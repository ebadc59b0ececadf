package tek.api.gpib;

/**
 * GPIB Bus.  All GPIB bus access is done through instances of
 * GpibDevice which uses an instance of GpibBus to access the bus.
 *
 */
public abstract class GpibBus {
    private int  address    = 0;
    private int  eotMode     = NLend;
    private int  termination = STOPend;
    private int  timeout     = T30s;

    /** IBSTA:           END or EOS detected */
    public static final int END     = 0x2000;

    /** IBSTA:           GPIB library call detected GPIB ERROR */
    public static final int ERR     = 0x8000;

    /** IBSTA:           GPIB time limit exceeded */
    public static final int TIMO    = 0x4000;

    /** EOS mode:        No termination */
    public static final int NULLend = 0x0000;

    /** EOS mode bit:    Send NL after write */
    public static final int NLend   = 0x0001;

    /** EOS mode bit:    Send EOI after good write */
    public static final int DABend  = 0x0002;

    /** EOS mode bit:    Stop read on END */
    public static final int STOPend = 0x0100;

    /** timeout constant */
    public static final int TNONE = 0;

    /** timeout constant */
    public static final int T10us = 1;

    /** timeout constant */
    public static final int T30us = 2;

    /** timeout constant */
    public static final int T100us = 3;

    /** timeout constant */
    public static final int T300us = 4;

    /** timeout constant */
    public static final int T1ms = 5;

    /** timeout constant */
    public static final int T3ms = 6;

    /** timeout constant */
    public static final int T10ms = 7;

    /** timeout constant */
    public static final int T30ms = 8;

    /** timeout constant */
    public static final int T100ms = 9;

    /** timeout constant */
    public static final int T300ms = 10;

    /** timeout constant */
    public static final int T1s = 11;

    /** timeout constant */
    public static final int T3s = 12;

    /** timeout constant */
    public static final int T10s = 13;

    /** timeout constant */
    public static final int T30s = 14;

    /** timeout constant */
    public static final int T100s = 15;

    /** timeout constant */
    public static final int T300s = 16;

    /** timeout constant */
    public static final int T1000s = 17;


    /** Wait forever constant */
    public static final int WAIT_FOREVER = -1;

    /** Don't wait constant */
    public static final int NO_WAIT = 0; 

    /** IBERR:           No listeners on the GPIB */
    public static final int ENOL = 2;

    /** IBERR:           Board not controller in charge */
    public static final int ECIC = 1;

    /** IBERR:           Table problem */
    public static final int ETAB = 20; // table problem

    /** IBERR:           SRQ stuck on */
    public static final int ESRQ = 16; // SRQ stuck on

    /** IBERR:           Serial poll status byte lost */
    public static final int ESTB = 15; // serial poll queue overflow

    /** IBERR:           Last GPIB IO command aborted */
    public static final int EABO = 6; // operation aborted

    /** IBERR:           Non existent GPIB board */
    public static final int ENEB = 7; // non existent GPIB board

    /** IBERR:           Board not addressed correctly for GPIB operation */
    public static final int EADR = 3; // board not addressed correctly

    /** IBERR:           Not system controller */
    public static final int ESAC = 5; // board not system controller

    /** IBERR:           Invalid argument to function call */
    public static final int EARG = 4; // invalid argument

    /** IBERR:           GPIB bus error */
    public static final int EBUS = 14; // GPIB bus error

    /** IBERR:           Insufficient capability for operation */
    public static final int ECAP = 11; // no capability for operation

    /** IBERR:           File system error */
    public static final int EFSO = 12; // file system operation error

    /** IBERR:           Driver error */
    public static final int EDVR = 0;

    /** IBERR:           DMA hardware problem */
    public static final int EDMA = 8; // DMA hardware problem

    /** IBERR:           Asynchronous I/O in progress */
    public static final int EOIP = 10; // asynchronous I/O in progress

    /** Check error status */
    public void checkGpibErrors() throws GpibTimeoutException, GpibErrorException {
        int status = ibsta();
        
        if ((status & TIMO) != 0) {
            System.err.println("Gpib Timeout occurred!");
            throw new GpibTimeoutException();
        }
        if ((status & ERR) != 0) {
            // If one of the more specific errors is reported, use its
            // message, otherwise throw a generic one.
            int gpibErr = iberr();
            System.err.println("Gpib error: " + gpibErr);
            
            switch (gpibErr) {
                case EADR: 
                    throw new GpibErrorException("GPIB Board not addressed correctly");

                case EARG: 
                    throw new GpibErrorException("Invalid argument to function call");

                case ESAC:
                    throw new GpibErrorException("GPIB Board not system controller");

                case ETAB: 
                    throw new GpibErrorException("Table problem");

                case ESTB:
                    throw new GpibErrorException("Serial poll status byte queue overflow");

                case ESRQ:
                    throw new GpibErrorException("SRQ stuck in on position");

                case EABO:
                    throw new GpibErrorException("I/O operation aborted");

                case ENEB:
                    throw new GpibErrorException("Non existent GPIB board");

                case EDMA:
                    throw new GpibErrorException("DMA hardware problem");

                case EOIP:
                    throw new GpibErrorException("Asynchronous I/O in progress");

                case ECAP:
                    throw new GpibErrorException("No capability for operation");

                case EFSO:
                    throw new GpibErrorException("File system error");

                case EBUS:
                    throw new GpibErrorException("GPIB bus error");

                default:
                    throw new GpibErrorException();
            }
        }
    }

    abstract public int gpibAddressGet();
    /** Count GPIB bytes actually sent/received in last i/o operation */
    protected abstract int gpibCount();

    protected abstract void gpibDevClear(int boardId, int address, int timeout);

    protected abstract int gpibDeviceStatus(int boardId, int address, int timeout);

    protected abstract void gpibEnableLocal(int boardId, int address, int timeout);

    protected abstract void gpibEnableRemote(int boardId, int address, int timeout);

    /** Get GPIB board error status */
    protected abstract int gpibError();

    protected abstract void gpibOffline(int boardId, int timeout);

    protected abstract int gpibReadBytes(int boardId, int address, byte[] array, int count, int termination, int timeout);

    protected abstract int gpibReadDataBytes1(int address, byte[] output, int points, int termination, int timeout);

    protected abstract int gpibReadDataBytes2(int address, short[] output, int points, int termination, int timeout);

    protected abstract int gpibReadDataBytes3(int address, int[] output, int points, int termination, int timeout);

    protected abstract int gpibReadDataBytes4(int address, float[] output, int points, int termination, int timeout);

    protected abstract int gpibReadDataBytes5(int address, double[] output, int points, int termination, int timeout);

    protected abstract int gpibReadDataDoubles1(int address, short[] output, int points, double vscale, double voffset, int termination, int timeout);

    protected abstract int gpibReadDataDoubles2(int address, int[] buf, int points, double vscale, double voffset, int termination, int timeout);

    protected abstract int gpibReadDataDoubles3(int address, float[] buf, int points, double vscale, double voffset, int termination, int timeout);

    protected abstract int gpibReadDataDoubles4(int address, double[] buf, int points, double vscale, double voffset, int termination, int timeout);

    protected abstract  int gpibReadDataShorts1(int address, short[] result, int numpoints, int termination, int timeout);

    protected abstract  int gpibReadDataShorts2(int address, int[] result, int numpoints, int termination, int timeout);

    protected abstract  int gpibReadDataShorts3(int address, float[] result, int numpoints, int termination, int timeout);

    protected abstract  int gpibReadDataShorts4(int address, double[] result, int numpoints, int termination, int timeout);

    public abstract String gpibUserEventsGet(int boardId, int address, int termination, int timeout);

    public abstract String gpibVariableEventsGet(int boardId, int address, int termination, int timeout);

    protected abstract String gpibReceive(int boardId, int address, int termination, int timeout);

    protected abstract void gpibReceiveSetup(int boardId, int address, int timeout);

    protected abstract int gpibSend(int boardId, int address, String str, int eotMode, int timeout);

    protected abstract void gpibSendIFC(int boardId, int timeout);

    protected abstract void gpibSendLLO(int boardId, int timeout);

    protected abstract void gpibSendSetup(int boardId, int address, int timeout);

    protected abstract void gpibSetRWLS(int boardId, int address, int timeout);

    protected abstract int gpibStatus();

    protected abstract boolean gpibTestSRQ(int boardId, int timeout);

    protected abstract void gpibTrigger(int boardId, int address, int timeout);

    protected abstract boolean gpibWaitSRQ(int boardId, int timeout);

    protected abstract int gpibWriteBytes(int boardId, int address, byte[] array, int count, int eotMode, int timeout);

    protected abstract int gpibWriteCommandBytes(byte[] buf, int boardId, int timeout);

    protected abstract int gpibWriteDataBytes1(int address, byte[] input, int points, int eotMode, int timeout);

    protected abstract int gpibWriteDataBytes2(int address, short[] input, int points, int eotMode, int timeout);

    protected abstract int gpibWriteDataBytes3(int address, int[] input, int points, int eotMode, int timeout);

    protected abstract int gpibWriteDataBytes4(int address, float[] input, int points, int eotMode, int timeout);

    protected abstract int gpibWriteDataBytes5(int address, double[] input, int points, int eotMode, int timeout);

    protected abstract int gpibWriteDataShorts1(int address, byte[] input, int points, int eotMode, int timeout);

    protected abstract int gpibWriteDataShorts2(int address, short[] input, int points, int eotMode, int timeout);

    protected abstract int gpibWriteDataShorts3(int address, int[] input, int points, int eotMode, int timeout);

    protected abstract int gpibWriteDataShorts4(int address, float[] input, int points, int eotMode, int timeout);

    protected abstract int gpibWriteDataShorts5(int address, double[] input, int points, int eotMode, int timeout);

    /** Count GPIB bytes actually sent/received in last i/o operation */
    public int ibcnt() {
        return gpibCount();
    }

    /** Get GPIB board error status */
    public int iberr() {
        return gpibError();
    }
    
    /** Get GPIB board status */
    public int ibsta() {
        return gpibStatus();
    }
    
    /** Take this board offline (onlining is not supported) */
    public void offline() {
        gpibOffline(address, timeout);
    }
    
    /** Read count bytes from GPIB. */
    public int readDataBytes(byte[] output, int points) {
        int actual = gpibReadDataBytes1(getAddress(), output, points, termination, timeout);
        checkGpibErrors();
        return actual;
    }
        
    /** Read amount bytes from GPIB. */
    public int readDataBytes(double[] output, int points) {
        int actual = gpibReadDataBytes5(getAddress(), output, points, termination, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Read amount bytes from GPIB. */
    public int readDataBytes(float[] output, int points) {
        int actual = gpibReadDataBytes4(getAddress(), output, points, termination, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Read amount bytes from GPIB. */
    public int readDataBytes(int[] output, int points) {
        int actual = gpibReadDataBytes3(getAddress(), output, points, termination, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Read amount bytes from GPIB. */
    public int readDataBytes(short[] output, int points) {
        int actual = gpibReadDataBytes2(getAddress(), output, points, termination, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Read amount doubles from GPIB. */
    public int readDataDoubles(double[] output, int points, double vscale, double voffset) {
        int actual = gpibReadDataDoubles4(getAddress(), output, points, vscale, voffset, termination, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Read amount doubles from GPIB. */
    public int readDataDoubles(float[] output, int points, double vscale, double voffset) {
        int actual = gpibReadDataDoubles3(getAddress(), output, points, vscale, voffset, termination, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Read amount doubles from GPIB. */
    public int readDataDoubles(int[] output, int points, double vscale, double voffset) {
        int actual = gpibReadDataDoubles2(getAddress(), output, points, vscale, voffset, termination, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Read amount doubles from GPIB. */
    public int readDataDoubles(short[] output, int points, double vscale, double voffset) {
        int actual = gpibReadDataDoubles1(getAddress(), output, points, vscale, voffset, termination, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Read amount shorts from GPIB. */
    public int readDataShorts(double[] output, int points) {
        int actual = gpibReadDataShorts4(getAddress(), output, points, termination, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Read amount shorts from GPIB. */
    public int readDataShorts(float[] output, int points) {
        int actual = gpibReadDataShorts3(getAddress(), output, points, termination, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Read amount shorts from GPIB. */
    public int readDataShorts(int[] output, int points) {
        int actual = gpibReadDataShorts2(getAddress(), output, points, termination, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Read amount shorts from GPIB. */
    public int readDataShorts(short[] output, int points) {
        int actual = gpibReadDataShorts1(getAddress(), output, points, termination, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Send IFC */
    public void sendIFC() {
        gpibSendIFC(address, timeout);
        this.checkGpibErrors();
    }

    /** Send LLO */
    public void sendLLO() {
        gpibSendLLO(address, timeout);
        this.checkGpibErrors();
    }

    /** The number representing the board. */
    public final int getAddress(){
        return this.address;
    }    

    /**  GPIB End Or String Mode. */
    public final int getEotMode(){
        return this.eotMode;
    }

    /** GPIB read terminator mode (STOPend or NULLend).
        Default is STOPend  */
    public final int getTermination(){
        return this.termination;
    }

    /** GPIB time limit enumerator.
        Default is 30s. */
    public final int getTimeout(){
        return this.timeout;
    }

    /** Test for SRQ asserted by any of the devices - return true if asserted.
        Does not wait for SRQ */
    public boolean testSRQ() {
        return gpibTestSRQ(address, timeout);
    }

    /** Wait for SRQ to be asserted by any of the devices and return true if one occurs.
        Returns false if not asserted for the duration of the timeout period */
    public boolean waitSRQ() {
        return gpibWaitSRQ(address, timeout);
    }

    /** Write bytes to GPIB Bus as a command. */
    public int writeCommandBytes(byte[] buf){
        int actual = gpibWriteCommandBytes(buf, address, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Write bytes to GPIB Bus as data thru the eot mode set with setEotMode(int), 
	returns actual count written */
    public int writeDataBytes(byte[] input, int points){
        int actual = gpibWriteDataBytes1(getAddress(), input, points, eotMode, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Write bytes to GPIB Bus as data thru the eot mode set with setEotMode(int), 
	returns actual count written */
    public int writeDataBytes(double[] input, int points){
        int actual = gpibWriteDataBytes5(getAddress(), input, points, eotMode, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Write bytes to GPIB Bus as data thru the eot mode set with setEotMode(int), 
	returns actual count written */
    public int writeDataBytes(int[] input, int points){
        int actual = gpibWriteDataBytes3(getAddress(), input, points, eotMode, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Write bytes to GPIB Bus as data thru the eot mode set with setEotMode(int), 
	returns actual count written */
    public int writeDataBytes(short[] input, int points){
        int actual = gpibWriteDataBytes2(getAddress(), input, points, eotMode, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Write bytes to GPIB Bus as data thru the eot mode set with setEotMode(int), 
	returns actual count written */
    public int writeDataDataBytes(float[] input, int points){
        int actual = gpibWriteDataBytes4(getAddress(), input, points, eotMode, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Write shorts to GPIB Bus as data thru the eot mode set with setEotMode(int), 
	returns actual count written */
    public int writeDataShorts(byte[] input, int points){
        int actual = gpibWriteDataShorts1(getAddress(), input, points, eotMode, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Write shorts to GPIB Bus as data thru the eot mode set with setEotMode(int), 
	returns actual count written */
    public int writeDataShorts(double[] input, int points){
        int actual = gpibWriteDataShorts5(getAddress(), input, points, eotMode, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Write shorts to GPIB Bus as data thru the eot mode set with setEotMode(int), 
	returns actual count written */
    public int writeDataShorts(float[] input, int points){
        int actual = gpibWriteDataShorts4(getAddress(), input, points, eotMode, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Write shorts to GPIB Bus as data thru the eot mode set with setEotMode(int), 
	returns actual count written */
    public int writeDataShorts(int[] input, int points){
        int actual = gpibWriteDataShorts3(getAddress(), input, points, eotMode, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Write shorts to GPIB Bus as data thru the eot mode set with setEotMode(int), 
	returns actual count written */
    public int writeDataShorts(short[] input, int points){
        int actual = gpibWriteDataShorts2(getAddress(), input, points, eotMode, timeout);
        checkGpibErrors();
        return actual;
    }

    /** Set the bus address. The address can be different from the GPIB
	address of an actual physical board. */
    public final void setAddress(int adr){
        address = adr;
    }

    /** Set the EOT mode used for writes. Pass as arg one of the manifest 
        constants for eot mode. */
    public final void setEotMode(int eot){
        eotMode = eot;
    }

    /** Set the GPIB termination mode for reads.
        Pass as argument one of the manifest constants (STOPend or NULLend). */
    public final void setTermination(int term){
        termination = term;
    }

    /** Set the GPIB timeout value.
	Pass as arg one of the manifest TIMEOUT constants for timo. */
    public final void setTimeout(int timo){
        timeout = timo;
    }

    protected abstract void gpibLock(int boardId, int address, int timeout);

    protected abstract void gpibUnlock(int boardId, int address, int timeout);
}
