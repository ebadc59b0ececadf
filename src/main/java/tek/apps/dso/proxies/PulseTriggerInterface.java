/*
 * Declares the proxy contract for reading and writing pulse trigger settings: the pulse class and
 * source, plus polarity, condition and numeric values for the slewrate, runt, width, timeout and
 * glitch kinds. Each single-argument getter takes one String and returns either a String selection
 * or a double, while each setter takes the trigger name first, then the selection or number.
 */
package tek.apps.dso.proxies;

/**
 *	PulseTrigger proxy interface
 */
public interface PulseTriggerInterface {

	public String getPulseClass(String value);
	public String getPulseSource(String value);
	public String getSlewratePolarity(String value);
	public String getSlewrateWhen(String value);
	public String getRuntPolarity(String value);
	public String getRuntWhen(String value);
	public String getWidthPolarity(String value);
	public String getWidthWhen(String value);
	public String getTimeoutPolarity(String value);
	public String getGlitchPolarity(String value);
	public String getGlitchFilter(String value);
	public double getGlitchWidth(String value);
	/**
	 * Threshold and limit getters take two Strings, the trigger and a level or limit name,
	 * matching the extra String argument of their setters.
	 */
	public double getRuntThreshold(String aTrigger, String aLevel);
	public double getRuntWidth(String value);
	public double getSlewrateDeltaTime(String value);
	public double getSlewrateThreshold(String aTrigger, String aLevel);
	public double getTimeoutTime(String value);
	public double getWidthLimit(String aTrigger, String aLimit);
	public void setPulseClass(String aTrigger, String aClass);
	public void verifyProxyCommands();
	public void setPulseSource(String aTrigger, String aChannel);
	public void setSlewratePolarity(String aTrigger, String aSelection);
	public void setSlewrateWhen(String aTrigger, String aSelection);
	public void setRuntPolarity(String aTrigger, String aSelection);
	public void setRuntWhen(String aTrigger, String aLogicValue);
	public void setWidthPolarity(String aTrigger, String aSelection);
	public void setWidthWhen(String aTrigger, String aSelection);
	public void setTimeoutPolarity(String aTrigger, String aSelection);
	public void setGlitchPolarity(String aTrigger, String aSelection);
	public void setGlitchFilter(String aTrigger, String aSelection);
	/**
	 * Time-valued setters take a double whose parameter name gives the unit as seconds.
	 */
	public void setGlitchWidth(String aTrigger, double aTimeInSeconds);
	public void setRuntThreshold(String aTrigger, String aLevel, double aVoltage);
	public void setRuntWidth(String aTrigger, double aTimeInSeconds);
	public void setSlewrateDeltaTime(String aTrigger, double aTimeInSeconds);
	public void setSlewrateThreshold(String aTrigger, String aLevel, double aVoltage);
	public void setTimeoutTime(String aTrigger, double aTimeInSeconds);
	public void setWidthLimit(String aTrigger, String aLimit, double aTimeInSeconds);
	/**
	 * Takes the standard voltage as a String, unlike setRuntThreshold, which sets one named level
	 * to a double.
	 */
	public void setRuntThresholdsToStandard(String aTrigger, String aStandardVoltage);
	public void setSlewrateThresholdsToStandard(String aTrigger, String aStandardVoltage);


}
