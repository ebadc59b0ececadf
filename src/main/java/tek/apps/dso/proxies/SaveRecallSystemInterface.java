package tek.apps.dso.proxies;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 *	SaveRecallSystem proxy interface
 */
public interface SaveRecallSystemInterface {

	public String getSaveWaveformFileFormat();
	public void verifyProxyCommands();
	public void setSaveWaveformFileFormat(String value1);
	public void recallWaveform(String value1, int value2) throws IOException, FileNotFoundException;
	public void allocateWaveform(String value1, int value2) throws IOException;
	public void allocateWaveformRef(int value1,int value2) throws IOException;
	public int getAllocateWaveformFree();
	public int getAllocateWaveformRef(int value1);
	public void saveWaveform(String value1, String value2) throws IOException;
	public void saveWaveformToRef(String value1, int value2) throws IOException;
	public void saveWaveformToRef(String value1, String value2) throws IOException;
	public void saveSetup(int value1);
	public void saveSetup(String value1) throws IOException, FileNotFoundException;
	public void recallSetup(int value1);
	public void recallSetup(String value1) throws IOException, FileNotFoundException;
	public void deleteWaveform(String value1) throws IOException;
	public void deleteSetup(int value1) throws IOException;
	public void deleteSetupAll() throws IOException;
	public void recallFactorySetup();
	public void saveAcqData(String value1, String value2) throws IOException, FileNotFoundException;
	public void recallAcqData(String value1, String value2) throws IOException, FileNotFoundException;
	public void saveImageHistogram(String value1) throws IOException, FileNotFoundException;
	public void recallImageHistogram(String value1) throws IOException, FileNotFoundException;
	public void checkErrors() throws IOException, FileNotFoundException;
	public void checkFileErrors() throws IOException, FileNotFoundException;

}
