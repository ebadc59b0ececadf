/*
 * Declares the system-level scope operations a proxy provides: paired getters and setters for
 * date, time, the integer masks and the header and verbose flags, value-less commands such as
 * autoset, setBell, setCls and setFactory, and status checks like isBusy.
 */
package tek.apps.dso.proxies;

import java.util.Vector;

public interface ScopeSystemInterface {
	void autoset(Vector args);

	String getAllEvents();

	String getDate();

	String getDdt();

	int getDese();

	int getEse();

	int getEsr();

	int getEvent();

	String getEvmsg();

	int getSre();

	int getStb();

	String getTime();

	boolean isBusy();

	boolean isCal();

	boolean isHeaderOn();

	boolean isVerbose();

	void setBell();

	void setCls();

	void setDate(String date);

	void setDdt(String ddt);

	void setDese(int mask);

	void setEse(int mask);

	void setFactory();

	void setHeaderOn(boolean on);

	void setSre(int mask);

	void setTime(String time);

	/**
	 * Verbose can be set from either a String or a boolean.
	 */
	void setVerbose(String verbose);

	void setVerbose(boolean verbose);

	void verifyProxyCommands();
}
