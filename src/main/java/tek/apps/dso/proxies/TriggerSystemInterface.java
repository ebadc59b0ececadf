/*
 * Declares trigger control for a main and a delayed trigger: getters and setters for levels,
 * holdoff, delay time, delay count and mode and type strings, plus shortcuts that set a level to
 * 50 percent or to a named standard instead of a number.
 */
package tek.apps.dso.proxies;

public interface TriggerSystemInterface {
	String getDelayBy();

	int getDelayCount();

	double getDelayLevel();

	double getDelayTime();

	double getMainHoldoff();

	double getMainLevel();

	String getMainTriggerMode();

	String getMainTriggerType();

	void setDelayBy(String delayBy);

	void setDelayCount(long count);

	void setDelayLevel(double level);

	void setDelayLevelTo50Percent();

	void setDelayTime(double time);

	void setMainHoldoff(double holdoff);

	void setMainLevel(double level);

	void setMainLevelTo50Percent();

	void setMainLevelToStandard(String standard);

	void setMainTriggerMode(String mode);

	void setMainTriggerType(String type);

	void verifyProxyCommands();
}
