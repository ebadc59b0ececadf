/*
 * Declares per-channel and per-math vertical settings, each method taking the channel or math name
 * as a string key, followed by the value for setters. It also covers waveform selection and
 * display queries and the list of available sources.
 */
package tek.apps.dso.proxies;

import java.util.ArrayList;

public interface VerticalSystemInterface {
	String getBandwidthForChannel(String channel);

	String getCouplingForChannel(String channel);

	String getDefinitionForMath(String math);

	double getDeskewForChannel(String channel);

	String getImpedanceForChannel(String channel);

	String getLabelForChannel(String channel);

	int getNumavgForMath(String math);

	double getOffsetForChannel(String channel);

	double getPositionForChannel(String channel);

	/**
	 * Probe and probe-cal values can only be read here; no setter is declared for them.
	 */
	String getProbeCalForChannel(String channel);

	double getProbeForChannel(String channel);

	double getProbefuncExtattenForChannel(String channel);

	double getProbefuncExtdbattenForChannel(String channel);

	String getProcessingForMath(String math);

	double getScaleForChannel(String channel);

	String getSelectControl();

	/**
	 * The selected state is read and written as a string, while isSelectedWaveform gives a boolean
	 * answer for the same waveform.
	 */
	String getSelectedStateForWaveform(String waveform);

	/**
	 * The raw ArrayList signature fixes no element type, so callers must cast what they take out.
	 */
	ArrayList getSourceList();

	boolean isSelectedWaveform(String waveform);

	boolean isSourceAvailable(String source);

	boolean isWaveformDisplayed(String waveform);

	void setBandwidthForChannel(String channel, String bandwidth);

	void setCouplingForChannel(String channel, String coupling);

	void setDefinitionForMath(String math, String definition);

	void setDeskewForChannel(String channel, double deskew);

	void setImpedanceForChannel(String channel, String impedance);

	void setLabelForChannel(String channel, String label);

	void setNumavgForMath(String math, int numavg);

	void setOffsetForChannel(String channel, double offset);

	void setPositionForChannel(String channel, double position);

	void setProbefuncExtattenForChannel(String channel, double atten);

	void setProbefuncExtdbattenForChannel(String channel, double dbAtten);

	void setProcessingForMath(String math, String processing);

	void setScaleForChannel(String channel, double scale);

	void setSelectControl(String control);

	void setSelectedStateForWaveform(String waveform, String state);

	void verifyProxyCommands();
}
