package tek.util;

import java.io.BufferedReader;
import java.io.DataOutputStream;

/**
	Interface that all SaveRecallObjects will implement in order to
	load and save all the system settings.
*/

public interface SaveRecallObject {
/**
	Method which will load the saved .ini file system parameters previously stored and
	restore them to the system

	@param aReader BufferedReader that is passed to the object by the SaveRecallDispatcher
		for processing.
*/

	public void recallFromReader(BufferedReader aReader);

/**
	Method which returns the default system settings which represent the settings for each
	state.

	@return a string with a state identifier and the parameters for each state.
*/

	public String defaultSettingString();

/**
	Method which will write the current system parameters so that they can be
	restored later.

	@param aStream DataOutputStream provided by the SaveRecallDispatcher for processing.
*/

	public void saveToStream(DataOutputStream aStream);

}
