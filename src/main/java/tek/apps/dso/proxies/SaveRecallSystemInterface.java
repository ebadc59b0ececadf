/*
 * Declares the proxy contract for saving, recalling, allocating and deleting waveforms and setups,
 * and for saving and recalling acquisition data and image histograms. Setups are addressed either
 * by an int number or by a file path, and saveSetup and recallSetup declare IOException only in
 * their path forms, so callers of their int forms need not handle it. Waveform references are
 * likewise given as int numbers or String names.
 */
package tek.apps.dso.proxies;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 *	SaveRecallSystem proxy interface
 */
public interface SaveRecallSystemInterface {

	public String getSaveWaveformFileFormat();
	public void verifyProxyCommands();
	public void setSaveWaveformFileFormat(String str);
	public void recallWaveform(String pathname, int ref) throws IOException, FileNotFoundException;
	public void allocateWaveform(String name, int records) throws IOException;
	public void allocateWaveformRef(int ref, int record) throws IOException;
	public int getAllocateWaveformFree();
	public int getAllocateWaveformRef(int ref);
	public void saveWaveform(String ref, String name) throws IOException;
	public void saveWaveformToRef(String source, int ref) throws IOException;
	public void saveWaveformToRef(String source, String target) throws IOException;
	public void saveSetup(int number);
	public void saveSetup(String filepath) throws IOException, FileNotFoundException;
	public void recallSetup(int number);
	public void recallSetup(String filepath) throws IOException, FileNotFoundException;
	public void deleteWaveform(String wfm) throws IOException;
	public void deleteSetup(int number) throws IOException;
	public void deleteSetupAll() throws IOException;
	public void recallFactorySetup();
	public void saveAcqData(String pathname, String name) throws IOException, FileNotFoundException;
	public void recallAcqData(String pathname, String name) throws IOException, FileNotFoundException;
	public void saveImageHistogram(String pathname) throws IOException, FileNotFoundException;
	public void recallImageHistogram(String pathname) throws IOException, FileNotFoundException;
	/**
	 * Both error checks declare IOException and FileNotFoundException, so an implementation may
	 * report a failure by throwing either.
	 */
	public void checkErrors() throws IOException, FileNotFoundException;
	public void checkFileErrors() throws IOException, FileNotFoundException;

}
