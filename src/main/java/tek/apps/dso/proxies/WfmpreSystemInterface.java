/*
 * Declares waveform preamble access: most getters come in pairs, one reading the current source
 * and one taking a source name. Setters fix the source, destination, encoding, width and the data
 * start and stop.
 */
package tek.apps.dso.proxies;

public interface WfmpreSystemInterface {
	/**
	 * Record length queries exist only in the per-source form.
	 */
	int getAvailableRecLength(String source);

	int getBit_nr();

	int getBit_nr(String source);

	String getBn_Fmt();

	String getBn_Fmt(String source);

	int getByte_nr();

	int getByte_nr(String source);

	int getDataStart();

	int getDataStop();

	String getDestination();

	String getEncdg();

	int getNr_pt();

	int getNr_pt(String source);

	String getPt_fmt();

	String getPt_fmt(String source);

	int getPt_off();

	int getPt_off(String source);

	int getRecordLength(String source);

	String getSource();

	String getWfmId();

	String getWfmId(String source);

	double getXincr();

	double getXincr(String source);

	String getXunit();

	String getXunit(String source);

	double getXzero();

	double getXzero(String source);

	double getYmult();

	double getYmult(String source);

	double getYoff();

	double getYoff(String source);

	String getYunit();

	String getYunit(String source);

	double getYzero();

	double getYzero(String source);

	double getZmult();

	double getZmult(String source);

	double getZoff();

	double getZoff(String source);

	String getZunit();

	String getZunit(String source);

	double getZzero();

	double getZzero(String source);

	/**
	 * Data start and stop are set and read without a source argument.
	 */
	void setDataStart(int start);

	void setDataStop(int stop);

	void setDestination(String destination);

	void setEncdg(String encoding);

	void setSource(String source);

	void setWidth(int width);

	void verifyProxyCommands();
}
