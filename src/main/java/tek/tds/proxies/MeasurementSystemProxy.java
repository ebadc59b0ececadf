package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.MeasurementSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * <p>
 * Provides command string and response encapsulation for the
 * MEASUREMENT command group.
 * </p>
 * <p>
 * A brief description of the methods found in the interface
 * <br><em>MeasurementSystemInterface</em>:
 * </p>
 * <ul>
 * <li>getCount(String) -- Get count for measurement</li>
 * <li>getDelayDirection(String) -- Get measurement delay direction</li>
 * <li>getDelayEdge1(String) -- Get edge for first source in measurement delay</li>
 * <li>getDelayEdge2(String) -- Get edge for second source in measurement delay</li>
 * <li>getGatingState() -- Get measurement gating state</li>
 * <li>getImmediateDelayDirection() -- Get immediate measurement delay direction</li>
 * <li>getImmediateDelayEdge1() -- Get edge for first source in immediate measurement delay</li>
 * <li>getImmediateDelayEdge2() -- Get edge for second source in immediate measurement delay</li>
 * <li>getImmediateSource1() -- Get first source for immediate measurement</li>
 * <li>getImmediateSource2() -- Get second source for immediate measurement</li>
 * <li>getImmediateType() -- Get type of immediate measurement</li>
 * <li>getImmediateUnits() -- Get units for immediate measurement</li>
 * <li>getImmediateValue() -- Get value of last immediate measurement</li>
 * <li>getMaximum(String) -- Get maximum for specified measurement</li>
 * <li>getMean(String) -- Get mean for specified measurement</li>
 * <li>getMethod() -- Get acquisition method for measurement readout</li>
 * <li>getMinimum(String) -- Get minimum for specified measurement</li>
 * <li>getReflevelAbsoluteHigh() -- Get high reference level absolute value</li>
 * <li>getReflevelAbsoluteLow() -- Get low reference level absolute value</li>
 * <li>getReflevelAbsoluteMid() -- Get mid reference level absolute value</li>
 * <li>getReflevelAbsoluteMid2() -- Get second mid reference level absolute value</li>
 * <li>getReflevelMethod() -- Get units for reference level</li>
 * <li>getReflevelPercentHigh() -- Get high reference level percent value</li>
 * <li>getReflevelPercentLow() -- Get low reference level percent value</li>
 * <li>getReflevelPercentMid() -- Get mid reference level percent value</li>
 * <li>getReflevelPercentMid2() -- Get second mid reference level percent value</li>
 * <li>getSource1(String) -- Get first source for specified measurement</li>
 * <li>getSource2(String) -- Get second source for specified measurement</li>
 * <li>getState(String) -- Get measurement state</li>
 * <li>getStatisticsMode() -- Get statistics mode information</li>
 * <li>getStatisticsWeighting() -- Get statistics weighting</li>
 * <li>getStddev(String) -- Get std-deviation for specified measurement</li>
 * <li>getType(String) -- Get measurement type</li>
 * <li>getUnits(String) -- Get units for specified measurement</li>
 * <li>getValue(String) -- Get value of specified measurement</li>
 * <li>setDelayDirection(String, String) -- Set measurement delay direction</li>
 * <li>setDelayEdge1(String, String) -- Set edge for first source in measurement delay</li>
 * <li>setDelayEdge2(String, String) -- Set edge for second source in measurement delay</li>
 * <li>setGatingState(String) -- Set measurement gating state</li>
 * <li>setImmediateDelayDirection(String) -- Set immediate measurement delay direction</li>
 * <li>setImmediateDelayEdge1(String) -- Set edge for first source in immediate measurement delay</li>
 * <li>setImmediateDelayEdge2(String) -- Set edge for second source in immediate measurement delay</li>
 * <li>setImmediateSource1(String) -- Set first source for immediate measurement</li>
 * <li>setImmediateSource2(String) -- Set second source for immediate measurement</li>
 * <li>setImmediateType(String) -- Set immediate measurement type</li>
 * <li>setMethod(String) -- Set acquisition method for measurements</li>
 * <li>setReflevelAbsoluteHigh(double) -- Set high reference level absolute value</li>
 * <li>setReflevelAbsoluteLow(double) -- Set low reference level absolute value</li>
 * <li>setReflevelAbsoluteMid(double) -- Set mid reference level absolute value</li>
 * <li>setReflevelAbsoluteMid2(double) -- Set second mid reference level absolute value</li>
 * <li>setReflevelMethod(String) -- Set units for reference level</li>
 * <li>setReflevelPercentHigh(double) -- Set high reference level percent value</li>
 * <li>setReflevelPercentLow(double) -- Set low reference level percent value</li>
 * <li>setReflevelPercentMid(double) -- Set mid reference level percent value</li>
 * <li>setReflevelPercentMid2(double) -- Set second mid reference level percent value</li>
 * <li>setSnapshotState(String) -- Set state of measurement snapshot</li>
 * <li>setSource1(String, String) -- Set first source for specified measurement</li>
 * <li>setSource2(String, String) -- Set second source for specified measurement</li>
 * <li>setState(String, String) -- Set measurement state</li>
 * <li>setStatisticsMode(String) -- Set statistics mode information</li>
 * <li>setStatisticsWeighting(int) -- Set statistics weighting</li>
 * <li>setType(String, String) -- Set measurement type</li>
 * </ul>
 * @see tek.apps.dso.proxies.MeasurementSystemInterface
 */
public class MeasurementSystemProxy extends AbstractGpibProxy
  implements MeasurementSystemInterface
{
    //------------------------------------------------------------
    /**
     * Set reference to parent device.
     */
    public MeasurementSystemProxy(GpibDevice aDevice)
    {
      setDevice(aDevice);
    }  /* constructor */

    public double  getCount(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:"+aString+":COUNT?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    //------------------------------------------------------------
    public String  getDelayDirection(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery(
      "MEASUREMENT:"+aString+":DELAY:DIRECTION?");
      return(aReply);
    }
    public String  getDelayEdge1(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery(
      "MEASUREMENT:"+aString+":DELAY:EDGE1?");
      return(aReply);
    }
    public String  getDelayEdge2(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery(
      "MEASUREMENT:"+aString+":DELAY:EDGE2?");
      return(aReply);
    }
    public String  getGatingState()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:GATING?");
      return(aReply);
    }
    public String  getImmediateDelayDirection()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:IMMED:DELAY:DIRECTION?");
      return(aReply);
    }
    public String  getImmediateDelayEdge1()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:IMMED:DELAY:EDGE1?");
      return(aReply);
    }
    public String  getImmediateDelayEdge2()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:IMMED:DELAY:EDGE2?");
      return(aReply);
    }
    public String  getImmediateSource1()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:IMMED:SOURCE1?");
      return(aReply);
    }
    public String  getImmediateSource2()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:IMMED:SOURCE2?");
      return(aReply);
    }
    public String  getImmediateType()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:IMMED:TYPE?");
      return(aReply);
    }
    public String  getImmediateUnits()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:IMMED:UNITS?");
      return(aReply);
    }
    public double  getImmediateValue()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:IMMED:VALUE?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public double  getMaximum(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:"+aString+":MAXIMUM?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public double  getMean(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:"+aString+":MEAN?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public String  getMethod()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:METHOD?");
      return(aReply);
    }
    public double  getMinimum(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:"+aString+":MINIMUM?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public double  getReflevelAbsoluteHigh()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:REFLEVEL:ABSOLUTE:HIGH?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public double  getReflevelAbsoluteLow()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:REFLEVEL:ABSOLUTE:LOW?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public double  getReflevelAbsoluteMid()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:REFLEVEL:ABSOLUTE:MID?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public double  getReflevelAbsoluteMid2()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:REFLEVEL:ABSOLUTE:MID2?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public String  getReflevelMethod()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:REFLEVEL:METHOD?");
      return(aReply);
    }
    public double  getReflevelPercentHigh()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:REFLEVEL:PERCENT:HIGH?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public double  getReflevelPercentLow()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:REFLEVEL:PERCENT:LOW?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public double  getReflevelPercentMid()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:REFLEVEL:PERCENT:MID?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public double  getReflevelPercentMid2()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:REFLEVEL:PERCENT:MID2?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public String  getSource1(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:"+aString+":SOURCE1?");
      return(aReply);
    }
    public String  getSource2(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:"+aString+":SOURCE2?");
      return(aReply);
    }
    public String  getState(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:"+aString+":STATE?");
      return(aReply);
    }
    public String  getStatisticsMode()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:STATISTICS:MODE?");
      return(aReply);
    }
    public int  getStatisticsWeighting()
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:STATISTICS:WEIGHTING?");
      Integer aInteger = new Integer(aReply);
      return aInteger.intValue();
    }
    public double  getStddev(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:"+aString+":STDDEV?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    public String  getType(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:"+aString+":TYPE?");
      return(aReply);
    }
    public String  getUnits(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:"+aString+":UNITS?");
      aReply = stripQuotes(aReply);
      return(aReply);
    }
    public double  getValue(String aString)
    {
      String aReply = (String)
          getDevice().getReplyForQuery("MEASUREMENT:"+aString+":VALUE?");
      Double aDoubleObject = new Double(aReply);
      return aDoubleObject.doubleValue();
    }
    //------------------------------------------------------------
    public void  setDelayDirection(String aString, String aToken)
    {
      getDevice().send("MEASUREMENT:"+aString+":DELAY:DIRECTION "+aToken);
    }
    public void  setDelayEdge1(String aString, String aToken)
    {
      getDevice().send("MEASUREMENT:"+aString+":DELAY:EDGE1 "+aToken);
    }
    public void  setDelayEdge2(String aString, String aToken)
    {
      getDevice().send("MEASUREMENT:"+aString+":DELAY:EDGE2 "+aToken);
    }
    public void  setGatingState(String aString)
    {
      getDevice().send("MEASUREMENT:GATING "+aString);
    }
    public void  setImmediateDelayDirection(String aString)
    {
      getDevice().send("MEASUREMENT:IMMED:DELAY:DIRECTION "+aString);
    }
    public void  setImmediateDelayEdge1(String aString)
    {
      getDevice().send("MEASUREMENT:IMMED:DELAY:EDGE1 "+aString);
    }
    public void  setImmediateDelayEdge2(String aString)
    {
      getDevice().send("MEASUREMENT:IMMED:DELAY:EDGE2 "+aString);
    }
    public void  setImmediateSource1(String aString)
    {
      getDevice().send("MEASUREMENT:IMMED:SOURCE1 "+aString);
    }
    public void  setImmediateSource2(String aString)
    {
      getDevice().send("MEASUREMENT:IMMED:SOURCE2 "+aString);
    }
    public void  setImmediateType(String aString)
    {
      getDevice().send("MEASUREMENT:IMMED:TYPE "+aString);
    }
    public void  setMethod(String aString)
    {
      getDevice().send("MEASUREMENT:METHOD "+aString);
    }
    public void  setReflevelAbsoluteHigh(double aDouble)
    {
      getDevice().send("MEASUREMENT:REFLEVEL:ABSOLUTE:HIGH "+aDouble);
    }
    public void  setReflevelAbsoluteLow(double aDouble)
    {
      getDevice().send("MEASUREMENT:REFLEVEL:ABSOLUTE:LOW "+aDouble);
    }
    public void  setReflevelAbsoluteMid(double aDouble)
    {
      getDevice().send("MEASUREMENT:REFLEVEL:ABSOLUTE:MID "+aDouble);
    }
    public void  setReflevelAbsoluteMid2(double aDouble)
    {
      getDevice().send("MEASUREMENT:REFLEVEL:ABSOLUTE:MID2 "+aDouble);
    }
    public void  setReflevelMethod(String aString)
    {
      getDevice().send("MEASUREMENT:REFLEVEL:METHOD "+aString);
    }
    public void  setReflevelPercentHigh(double aDouble)
    {
      getDevice().send("MEASUREMENT:REFLEVEL:PERCENT:HIGH "+aDouble);
    }
    public void  setReflevelPercentLow(double aDouble)
    {
      getDevice().send("MEASUREMENT:REFLEVEL:PERCENT:LOW "+aDouble);
    }
    public void  setReflevelPercentMid(double aDouble)
    {
      getDevice().send("MEASUREMENT:REFLEVEL:PERCENT:MID "+aDouble);
    }
    public void  setReflevelPercentMid2(double aDouble)
    {
      getDevice().send("MEASUREMENT:REFLEVEL:PERCENT:MID2 "+aDouble);
    }
    public void  setSnapshotState(String aString)
    {
      if (aString.equals("ON"))
        getDevice().send("MEASUREMENT:SNAPSHOT");
      else
        getDevice().send("MEASUREMENT:CLEARSNAPSHOT");
    }
    public void  setSource1(String aString, String aToken)
    {
      getDevice().send("MEASUREMENT:"+aString+":SOURCE1 "+aToken);
    }
    public void  setSource2(String aString, String aToken)
    {
      getDevice().send("MEASUREMENT:"+aString+":SOURCE2 "+aToken);
    }
    public void  setState(String aString, String aToken)
    {
      getDevice().send("MEASUREMENT:"+aString+":STATE "+aToken);
    }
    public void  setStatisticsMode(String aString)
    {
      getDevice().send("MEASUREMENT:STATISTICS:MODE "+aString);
    }
    public void  setStatisticsWeighting(int anInt)
    {
      getDevice().send("MEASUREMENT:STATISTICS:WEIGHTING "+anInt);
    }
    public void  setType(String aString, String aToken)
    {
      getDevice().send("MEASUREMENT:"+aString+":TYPE "+aToken);
    }
    //------------------------------------------------------------
    /**
     * Perform validation test on interface commands.
     */
    public void verifyProxyCommands()
    {
      System.out.println("Begin MeasurementSystemProxy verification");
      ScopeProxyRegistry aRegistry = ScopeProxyRegistry.getRegistry();
      aRegistry.getScopeSystemProxy().setVerbose(false);
      double dResult;
      int iResult;
      String aReply;
      dResult = getCount("MEAS1");
      setDelayDirection("MEAS1", "BACKWARDS");
      aReply = getDelayDirection("MEAS1");
      printStringComparisonResultFor( "DelayDirection:MEAS1", 
                                      "BACKWARDS", aReply);
      setDelayDirection("MEAS1", "FORWARDS");
      aReply = getDelayDirection("MEAS1");
      printStringComparisonResultFor("DelayDirection:MEAS1", "FORWARDS", aReply);
      setDelayEdge1("MEAS1", "FALL");
      aReply = getDelayEdge1("MEAS1");
      printStringComparisonResultFor("DelayEdge1:MEAS1", "FALL", aReply);
      setDelayEdge1("MEAS1", "RISE");
      aReply = getDelayEdge1("MEAS1");
      printStringComparisonResultFor("DelayEdge1:MEAS1", "RISE", aReply);
      setDelayEdge2("MEAS1", "FALL");
      aReply = getDelayEdge2("MEAS1");
      printStringComparisonResultFor("DelayEdge2:MEAS1", "FALL", aReply);
      setDelayEdge2("MEAS1", "RISE");
      aReply = getDelayEdge2("MEAS1");
      printStringComparisonResultFor("DelayEdge2:MEAS1", "RISE", aReply);
      setGatingState("ON");
      aReply = getGatingState();
      printStringComparisonResultFor("GatingState", "ON", aReply);
      setGatingState("OFF");
      aReply = getGatingState();
      printStringComparisonResultFor("GatingState", "OFF", aReply);
      setImmediateDelayDirection("BACKWARDS");
      aReply = getImmediateDelayDirection();
      printStringComparisonResultFor("ImmediateDelayDirection", "BACKWARDS", aReply);
      setImmediateDelayDirection("FORWARDS");
      aReply = getImmediateDelayDirection();
      printStringComparisonResultFor("ImmediateDelayDirection", "FORWARDS", aReply);
      setImmediateDelayEdge1("FALL");
      aReply = getImmediateDelayEdge1();
      printStringComparisonResultFor("ImmediateDelayEdge1", "FALL", aReply);
      setImmediateDelayEdge1("RISE");
      aReply = getImmediateDelayEdge1();
      printStringComparisonResultFor("ImmediateDelayEdge1", "RISE", aReply);
      setImmediateDelayEdge2("FALL");
      aReply = getImmediateDelayEdge2();
      printStringComparisonResultFor("ImmediateDelayEdge2", "FALL", aReply);
      setImmediateDelayEdge2("RISE");
      aReply = getImmediateDelayEdge2();
      printStringComparisonResultFor("ImmediateDelayEdge2", "RISE", aReply);
      setImmediateSource1("CH2");
      aReply = getImmediateSource1();
      printStringComparisonResultFor("ImmediateSource1", "CH2", aReply);
      setImmediateSource1("CH1");
      aReply = getImmediateSource1();
      printStringComparisonResultFor("ImmediateSource1", "CH1", aReply);
      setImmediateSource2("CH2");
      aReply = getImmediateSource2();
      printStringComparisonResultFor("ImmediateSource2", "CH2", aReply);
      setImmediateSource2("CH1");
      aReply = getImmediateSource2();
      printStringComparisonResultFor("ImmediateSource2", "CH1", aReply);
      setImmediateType("AMPLITUDE");
      aReply = getImmediateType();
      printStringComparisonResultFor("ImmediateTYPE", "AMPLITUDE", aReply);
      setImmediateType("AREA");
      aReply = getImmediateType();
      printStringComparisonResultFor("ImmediateTYPE", "AREA", aReply);
      aReply = getImmediateUnits();
      dResult = getImmediateValue();
      dResult = getMaximum("MEAS1");
      dResult = getMean("MEAS1");
      setMethod("HISTOGRAM");
      aReply = getMethod();
      printStringComparisonResultFor("Method", "HISTOGRAM", aReply);
      setMethod("MINMAX");
      aReply = getMethod();
      printStringComparisonResultFor("Method", "MINMAX", aReply);
      dResult = getMinimum("MEAS1");
      setReflevelAbsoluteHigh(1.234);
      dResult = getReflevelAbsoluteHigh();
      printDoubleComparisonResultFor( "ReflevelAbsoluteHigh", 
                                      1.234, dResult, 1.01);
      setReflevelAbsoluteLow(.1234);
      dResult = getReflevelAbsoluteLow();
      printDoubleComparisonResultFor( "ReflevelAbsoluteLow", 
                                      .1234, dResult, 1.01);
      setReflevelAbsoluteMid(.4567);
      dResult = getReflevelAbsoluteMid();
      printDoubleComparisonResultFor( "ReflevelAbsoluteMid", 
                                .4567, dResult, 1.01);
      setReflevelAbsoluteMid2(.567);
      dResult = getReflevelAbsoluteMid2();
      printDoubleComparisonResultFor( "ReflevelAbsoluteMid2", 
                                .567, dResult, 1.01);
      setReflevelMethod("ABSOLUTE");
      aReply = getReflevelMethod();
      printStringComparisonResultFor("ReflevelMethod", "ABSOLUTE", aReply);
      setReflevelMethod("PERCENT");
      aReply = getReflevelMethod();
      printStringComparisonResultFor("ReflevelMethod", "PERCENT", aReply);
      setReflevelAbsoluteHigh(1.234);
      dResult = getReflevelAbsoluteHigh();
      printDoubleComparisonResultFor( "ReflevelAbsoluteHigh", 
                                        1.234, dResult, 1.01);
      setReflevelPercentLow(.1234);
      dResult = getReflevelPercentLow();
      printDoubleComparisonResultFor( "ReflevelPercentLow", 
                                        .1234, dResult, 1.01);
      setReflevelPercentMid(.4567);
      dResult = getReflevelPercentMid();
      printDoubleComparisonResultFor( "ReflevelPercentMid", 
                                        .4567, dResult, 1.01);
      setReflevelPercentMid2(.567);
      dResult = getReflevelPercentMid2();
      printDoubleComparisonResultFor( "ReflevelPercentMid2", 
                                        .567, dResult, 1.01);
      setSource1("MEAS1", "CH1");
      aReply = getSource1("MEAS1");
      printStringComparisonResultFor("Source1:MEAS1", "CH1", aReply);
      setSource1("MEAS1", "CH2");
      aReply = getSource1("MEAS1");
      printStringComparisonResultFor("Source1:MEAS1", "CH2", aReply);
      setSource2("MEAS1", "CH1");
      aReply = getSource2("MEAS1");
      printStringComparisonResultFor("Source2:MEAS1", "CH1", aReply);
      setSource2("MEAS1", "CH2");
      aReply = getSource2("MEAS1");
      printStringComparisonResultFor("Source2:MEAS1", "CH2", aReply);
      setState("MEAS1", "ON");
      aReply = getState("MEAS1");
      printStringComparisonResultFor("State:MEAS1", "ON", aReply);
      setState("MEAS1", "OFF");
      aReply = getState("MEAS1");
      printStringComparisonResultFor("State:MEAS1", "OFF", aReply);
      setStatisticsMode("MINMAX");
      aReply = getStatisticsMode();
      printStringComparisonResultFor("StatisticsMode", "MINMAX", aReply);
      setStatisticsMode("OFF");
      aReply = getStatisticsMode();
      printStringComparisonResultFor("StatisticsMode", "OFF", aReply);
      setStatisticsWeighting(3);
      iResult = getStatisticsWeighting();
      printIntComparisonResultFor("StatisticsWeighting", 3, iResult);
      dResult = getStddev("MEAS1");
      setType("MEAS1", "AMPLITUDE");
      aReply = getType("MEAS1");
      printStringComparisonResultFor("Type:MEAS1", "AMPLITUDE", aReply);
      setType("MEAS1", "AREA");
      aReply = getType("MEAS1");
      printStringComparisonResultFor("Type:MEAS1", "AREA", aReply);
      aReply = getUnits("MEAS1");
      dResult = getValue("MEAS1");
      setSnapshotState("ON");
      setSnapshotState("OFF");
    }  /* end verifyProxyCommands */
    //------------------------------------------------------------
}  /* end MeasurementSystemProxy */
