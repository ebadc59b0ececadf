package tek.apps.dso.proxies;

/** This class is designed to be used as the intermediate within the signaling chain for classes
 *that interact with the MEASUREMENT scope trait.
 @see tek.apps.dso.proxies.AbstractTraitProxy
 *
 */
public interface MeasurementSystemInterface {

	/** GET the number of acquisitions for <measnum> */
	public double getCount(String meas);

	/** GET the delay direction for <meas>:DELARATE */
	public String getDelayDirection(String meas);

	/** GET the delay edge1 for <meas>:DELARATE */
	public String getDelayEdge1(String meas);

	/** GET the delay edge2 for <meas>:DELARATE */
	public String getDelayEdge2(String meas);

	/** GET the immediate gating state */
	public String getGatingState();

	/** GET the ImmediateDelayDirection of the scope */
	public String getImmediateDelayDirection();

	/** GET the ImmediateDelayEdge1 of the scope */
	public String getImmediateDelayEdge1();

	/** GET the ImmediateDelayEdge2 of the scope */
	public String getImmediateDelayEdge2();

	/** GET the ImmediateSource1 of the scope */
	public String getImmediateSource1();

	/** GET the ImmediateSource2 of the scope */
	public String getImmediateSource2();

	/** GET the ImmediateType of the scope */
	public String getImmediateType();

	/** GET the ImmediateUnits of the scope */
	public String getImmediateUnits();

	/** GET the ImmediateValue from the scope */
	public double getImmediateValue();

	/** GET the MAXIMUM of <meas>*/
	public double getMaximum(String meas);

	/**GET the MEAN of <measnum>*/
	public double getMean(String meas);

	/**GET the Method of measurements for the scope*/
	public String getMethod();

	/**GET the MINIMUM of <measnum>*/
	public double getMinimum(String meas);

	/**GET the absolute high reflevel for <source> */
	public double getReflevelAbsoluteHigh();

	/**GET the absolute low reflevel for <source> */
	public double getReflevelAbsoluteLow();

	/**GET the absolute Mid reflevel for <source> */
	public double getReflevelAbsoluteMid();

	/**GET the absolute Mid2 reflevel for <source> */
	public double getReflevelAbsoluteMid2();

	/**GET the units of the reflevels relative to the source */
	public String getReflevelMethod();

	/**GET the percent high reflevel for <source> */
	public double getReflevelPercentHigh();

	/**GET the percent low reflevel for <source> */
	public double getReflevelPercentLow();

	/**GET the percent Mid reflevel for <source> */
	public double getReflevelPercentMid();

	/**GET the percent Mid2 reflevel for <source> */
	public double getReflevelPercentMid2();

	/**GET the SOURCE1 information from the scope*/
	public String getSource1(String meas);

	/**GET the SOURCE2 information from the scope*/
	public String getSource2(String meas);

	/**GET the state of <measnum>*/
	public String getState(String meas);

	/**GET the StatisticsMode of the device*/
	public String getStatisticsMode();

	/**GET the Statistics Weighting of the Device*/
	public int getStatisticsWeighting();

	/**GET the value of the standard Deviation of <measnum>*/
	public double getStddev(String meas);

	/**GET the TYPE of <measnum>*/
	public String getType(String meas);

	/**GET the UNITS of <measnum>*/
	public String getUnits(String meas);

	/**GET the VALUE of <measnum>*/
	public double getValue(String meas);

	public void setDelayDirection(String meas, String direction);

	public void setDelayEdge1(String meas, String direction);

	public void setDelayEdge2(String meas, String direction);

	/**SET the gating state*/
	public void setGatingState(String state);

	/**SET the ImmediateDelayDirection of the scope*/
	public void setImmediateDelayDirection(String immediateDelayDirection);

	/**SET the ImmediateDelayEdge1 of the scope*/
	public void setImmediateDelayEdge1(String immediateDelayEdge1);

	/**SET the ImmediateDelayEdge2 of the scope*/
	public void setImmediateDelayEdge2(String immediateDelayEdge2);

	/**SET the ImmediateSource1 of the scope*/
	public void setImmediateSource1(String immediateSource);

	/**SET the ImmediateSource2 of the scope*/
	public void setImmediateSource2(String immediateSource2);

	/**SET the Immediate Type of the scope*/
	public void setImmediateType(String immediateType);

	/**SET the Method of measurements for the scope*/
	public void setMethod(String methodState);

	/**SET the absolute high reflevel for <source> */
	public void setReflevelAbsoluteHigh(double levelValue);

	/**SET the absolute low reflevel for <source> */
	public void setReflevelAbsoluteLow(double levelValue);

	/**SET the absolute Mid reflevel for <source> */
	public void setReflevelAbsoluteMid(double levelValue);

	/**SET the absolute Mid2 reflevel for <source> */
	public void setReflevelAbsoluteMid2(double levelValue);

	/**SET the units of the reflevels relative to the source */
	public void setReflevelMethod(String levelValue);

	/**SET the percent high reflevel for <source> */
	public void setReflevelPercentHigh(double percent);

	/**SET the percent low reflevel for <source> */
	public void setReflevelPercentLow(double percent);

	/**SET the percent Mid reflevel for <source> */
	public void setReflevelPercentMid(double percent);

	/**SET the percent Mid2 reflevel for <source> */
	public void setReflevelPercentMid2(double percent);

	public void setSnapshotState(String state);

	/**SET the SOURCE1 information from the scope*/
	public void setSource1(String meas, String channel);

	/**SET the SOURCE2 information from the scope*/
	public void setSource2(String meas, String channel);

	/**SET the state of <measnum>*/
	public void setState(String meas, String state);

	/**SET the StatisticsMode of the device*/
	public void setStatisticsMode(String statState);

	/**SET the Statistics Weighting of the device*/
	public void setStatisticsWeighting(int weight);

	/**SET the TYPE of <measnum>*/
	public void setType(String meas, String measState);

	public void verifyProxyCommands();
}
