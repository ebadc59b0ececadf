package tek.apps.dso.proxies;

public interface AcquisitionSystemInterface {

    /** Get the value of the acqmode property. */
    public abstract String
	  getAcquisitionMode();

    /** Get the value of the acqstate property. */
    public abstract String
	  getAcquisitionState();

    /** Get the value of the autoSaveState property. */
    public abstract String
	  getAutosaveState();

    /** Get the value of the numAcq property. */
    public abstract int
	  getNumAcq();

    /** Get the value of the numAvg property. */
    public abstract int
	  getNumAvg();

    /** Get the value of the numEnv property. */
    public abstract int
	  getNumEnv();

    /** Get the value of the repetstate property. */
    public abstract String
	  getRepetState();

    /** Get the value of the stopAfter property. */
    public abstract String
	  getStopCondition();

    /** Set the value of the acqmode property. */
    public abstract void
	  setAcquisitionMode(String acqmode);

    /** Set the value of the acqstate property. */
    public abstract void
	  setAcquisitionState(String acqstate);

    /** Set the value of the autoSaveState property. */
    public abstract void
	  setAutosaveState(String autoSaveState);

    /** Set the value of the numAvg property. */
    public abstract void
	  setNumAvg(int numAvg);

    /** Set the value of the numEnv property. */
    public abstract void
	  setNumEnv(int numEnv);

    /** Set the value of the repetstate property. */
    public abstract void
	  setRepetState(String repetState);

    /** Set the value of the stopAfter property. */
    public abstract void
	  setStopCondition(String stopAfter);

    public void
	  verifyProxyCommands();

  /** prevent additional commands being sent while the scope is busy */
  public void
  waitOnBusySignalExceptionAfter(int timeInMilliSeconds) throws BusyTimeoutException;}
