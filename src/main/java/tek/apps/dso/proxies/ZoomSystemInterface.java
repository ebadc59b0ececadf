/*
 * Declares zoom window control: getters and setters for state, graticule, horizontal lock, dual
 * mode and offset, and horizontal and vertical scale and position, plus reset taking a string
 * value.
 */
package tek.apps.dso.proxies;

public interface ZoomSystemInterface {
	String getDualMode();

	double getDualOffset();

	String getGraticule();

	String getHorizontalLock();

	double getHorizontalPosition();

	double getHorizontalScale();

	String getState();

	double getVerticalPosition();

	double getVerticalScale();

	void reset(String value);

	void setDualMode(String mode);

	void setDualOffset(double offset);

	void setGraticule(String graticule);

	void setHorizontalLock(String lock);

	void setHorizontalPosition(double position);

	void setHorizontalScale(double scale);

	void setState(String state);

	void setVerticalPosition(double position);

	void setVerticalScale(double scale);

	void verifyProxyCommands();
}
