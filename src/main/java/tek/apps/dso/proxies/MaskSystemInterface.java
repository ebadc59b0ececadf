/*
 * Declares getters and setters for mask testing: autoset mode, standard and offset adjustment, and
 * mask display, inversion, filtering and margins. It also covers per-mask point lists in absolute
 * or percent form, waveform counting, and pass/fail threshold, waveform and status. Masks are
 * addressed by an integer maskID, while getMaskCount and getNr_pt take an integer type.
 */
package tek.apps.dso.proxies;

/**
 Interface MaskSystemInterface is intended to act as a controller for
 mask system functions, This includes mask load setup, mask page fields, and
 autoset.
 */

public interface MaskSystemInterface
{
	public String getAutosetMode();

	public boolean isAutosetOffsetadj();

	public String getAutosetStandard();

	public boolean isBellOn();

	public boolean isCountStateActive();

	public int getCountTotal();

	public int getCountWaveforms();

	public boolean isMarginEnabled();

	public double getMarginPercent();

	public int getMaskCount(int type);

	public String getMaskPoints(int maskID);

	public String getMaskPointsPcnt(int maskID);

	public String getMaskStandard();

	public int getNr_pt(int type);

	/**
	 * Returns a boolean, separate from the String reported by getPassFailStatus.
	 */
	public boolean getPassFailState();

	public String getPassFailStatus();

	public int getPassFailThreshold();

	public int getPassFailWaveform();

	public String getSource();

	public double getTBPosition();

	public boolean isMaskDisplayed();

	public boolean isMaskFilterEnabled();

	public boolean isMaskInverted();

	public void setAutosetMode(String modeState);

	public void setAutosetOffsetadj(boolean state);

	public void setAutosetStandard(String standard);

	/**
	 * Unlike the other state setters, the bell state is passed as a String, while isBellOn reports
	 * a boolean.
	 */
	public void setBell(String bellState);

	public void setCountReset();

	public void setCountState(boolean state);

	public void setDeleteMask(int maskID);

	public void setMarginState(boolean state);

	public void setMarginPercent(double margin);

	public void setMaskDisplay(boolean state);

	public void setMaskFilterEnable(boolean state);

	public void setMaskInvert(boolean state);

	/**
	 * Points travel as one String in both directions, matching getMaskPoints for the same maskID;
	 * the Pcnt pair mirrors this.
	 */
	public void setMaskPoints(int maskID, String pointTriplet);

	public void setMaskPointsPcnt(int maskID, String pointTriplet);

	public void setMaskStandard(String maskStandard);

	public void setPassFailState(boolean status);

	public void setPassFailThreshold(int number);

	public void setPassFailWaveform(int waveform);

	public void setSource(String channel);

	public void setTBPosition(double position);

	public void verifyProxyCommands();
}
