/*
 * Declares video trigger settings where every method takes the trigger name first, so one
 * implementation can serve several triggers. Setters mirror the getters one for one, covering
 * standard, sync, source, field, line, NTSC and PAL modes, HDTV rate, and the flex-format lines,
 * fields, field rate and times.
 */
package tek.apps.dso.proxies;

public interface VideoTriggerInterface {
	int getField(String trigger);

	String getFieldType(String trigger);

	double getFlexFormatFieldRate(String trigger);

	int getFlexFormatFields(String trigger);

	int getFlexFormatLines(String trigger);

	/**
	 * Flex-format times take an extra item key, so each trigger holds several named times rather
	 * than a single value.
	 */
	double getFlexFormatTime(String trigger, String item);

	int getHdtvRate(String trigger);

	int getLine(String trigger);

	String getNtscMode(String trigger);

	String getPalMode(String trigger);

	String getSource(String trigger);

	String getStandard(String trigger);

	String getSync(String trigger);

	void setField(String trigger, int field);

	void setFieldType(String trigger, String fieldType);

	void setFlexFormatFieldRate(String trigger, double rate);

	void setFlexFormatFields(String trigger, int fields);

	void setFlexFormatLines(String trigger, int lines);

	void setFlexFormatTime(String trigger, String item, double time);

	void setHdtvRate(String trigger, int rate);

	void setLine(String trigger, int line);

	void setNtscMode(String trigger, String mode);

	void setPalMode(String trigger, String mode);

	void setSource(String trigger, String source);

	void setStandard(String trigger, String standard);

	void setSync(String trigger, String sync);
}
