package tek.apps.dso.proxies;

public interface HorizontalSystemInterface {

    /** Get the value of the ACQDURATION property. */
    public double
    getAcqDuration();

    /** Get the value of the ACQLENGTH property. */
    public int
    getAcqLength();

    /** Get the value of the DELAY:MODE property. */
    public String
    getDelayMode();

    /** Get the value of the DELAY:SCALE property. */
    public double
    getDelayScale();

    /** Get the value of the DELAY:TIME property. */
    public double
    getDelayTime();

    /** Get the value of the DELAY:TIME:RUNSAFTER property. */
    public double
    getDelayTimeRunsAfter();

    /** Get the value of the DELAY:TIME:TRIGAFTER property. */
    public double
    getDelayTimeTrigAfter();

    public String
    getExtdAcqState();

    /** Get the value of the FASTFrame:COUNT property. */
    public int
    getFastframeCount();

    /** Get the value of the FASTFrame:FRAMELOCk property. */
    public String
    getFastframeFramelockState();

    /** Get the value of the FASTFrame:LENGTH property. */
    public int
    getFastframeLength();

    /** Get the value of the FASTFrame:POSITION property. */
    public int
    getFastframePosition();

    /** Get the value of the FASTFrame:REF property. */
    public int
    getFastframeRef();

    /** Get the value of the FASTFRAME:STATE property. */
    public String
    getFastframeState();

    /** get the FASTFrame:TIMEStamp:BETWEEn property. */
    public String
    getFastframeTimestampBetween(int frame1, int frame2);

    /** Get the value of the FASTFrame:TIMEStamp property. */
    public String
    getFastframeTimestampDelta();

    /** Get the value of the FASTFrame:TIMEStamp property. */
    public String
    getFastframeTimestampFrame(int frameNum);

    /** Get the value of the FASTFrame:TIMEStamp:POSITION property. */
    public String
    getFastframeTimestampPosition();

    /** Get the value of the FASTFrame:TIMEStamp:REF property. */
    public String
    getFastframeTimestampRef();

    /** Get the value of the FASTFRAME:STATE property. */
    public String
    getFastframeTimestampState();

    /** Get the value of the HORIZONTAL:FIT property. */
    public String
    getFitToScreen();

    /** Get the value of the HORIZONTAL:STATE property. */
    public String
    getHorizontalMode();

    /** Get the value of the MAIN:SCALE property. */
    public double
    getMainScale();

    /** Get the value of the HORIZONTAL:POSITION property. */
    public double
    getPosition();

    /** Get the value of the HORIZONTAL:RECORDLENGTH property. */
    public int
    getRecordLength();

    /** Get the value of the RECORDSTART property. */
    public double
    getRecordstart();

    /** Get the value of the TRIGGER:POS property. */
    public double
    getTriggerPos();

    /** Get the value of the TRIGGER:POS property. */
    public int
    getTriggerPosition();

    /** Set the value of the DELAY:MODE property. */
    public void
    setDelayMode(String delayModeState);

    /** Set the value of the DELAY:SCALE property. */
    public void
    setDelayScale(double scale);

    /** Set the value of the DELAY:TIME property. */
    public void
    setDelayTime(double time);

    /** Set the value of the DELAY:TIME:RUNSAFTER property. */
    public void
    setDelayTimeRunsAfter(double time);

    /** Set the value of the DELAY:TIME:TRIGAFTER property. */
    public void
    setDelayTimeTrigAfter(double time);

    public void
    setExtdAcqState(String extdAcqState);

    /** Set the value of the FASTFrame:COUNT property. */
    public void
    setFastframeCount(int frameCount);

    /** Set the value of the FASTFrame:FRAMELOCk property. */
    public void
    setFastframeFramelockState(String state);

    /** Set the value of the FASTFrame:LENGTH property. */
    public void
    setFastframeLength(int ffLength);

    /** Set the value of the FASTFrame:POSITION property. */
    public void
    setFastframePosition(int position);

    /** Set the value of the FASTFrame:REF property. */
    public void
    setFastframeRef(int position);

    /** Set the value of the FASTFRAME:STATE property. */
    public void
    setFastframeState(String state);

    /** Set the parameters to allow Timestamp readout of Snapshot frames. */
    public void
            setFastframeTimestampSnapshot(String format);

    /** Set the value of the FASTFRAME:STATE property. */
    public void
    setFastframeTimestampState(String state);

    /** Set the value of the HORIZONTAL:FIT property. */
    public void
    setFitToScreen(String fitToScreenOption);

    /** Set the value of the HORIZONTAL:STATE property. */
    public void
    setHorizontalMode(String horizontalModeState);

    /** Set the value of the MAIN:SCALE property. */
    public void
    setMainScale(double scale);

    /** Set the value of the HORIZONTAL:POSITION property. */
    public void
    setPosition(double position);

    /** Set the value of the HORIZONTAL:RECORDLENGTH property. */
    public void
    setRecordLength(int recordLength);

    /** Set the value of the RECORDSTART property. */
    public void
    setRecordstart(double recordstart);

    /** Set the value of the TRIGGER:POS property. */
    public void
    setTriggerPos(double trigPos);

    /** Set the value of the TRIGGER:POS property. */
    public void
    setTriggerPosition(int position);

    public void
    verifyProxyCommands();}
