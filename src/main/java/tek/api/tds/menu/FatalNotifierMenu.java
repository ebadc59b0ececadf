package tek.api.tds.menu;

import tek.apps.dso.proxies.ScopeProxyRegistry;

/**Notifier whose OK action terminates the application.
 * Warning:  may not leave app in a restartable state.
 */

public class FatalNotifierMenu extends NotifierMenu {
/**Fetch the shared notifier, set to report a fatal error with the given text.
 * @param text java.lang.String
 */
public static NotifierMenu getNotifierMenu(String text) {
	if (myNotifier == null) myNotifier = new FatalNotifierMenu();
	myNotifier.setMessage("\n " + text + "\n\n Press OK to terminate application.");
	return myNotifier;
}
/**Shut down the application when OK is pressed.
 */
protected void performOkAction() {
	TDSMessageBox.clearMessageBoxes();
	ScopeProxyRegistry.getRegistry().getMessageBoxProxy().terminateDisplay();
	ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().resetAllVariables();
	System.getProperties().remove("tekProgrammable");
	synchronized (ScopeProxyRegistry.getRegistry().getGpibDevice()) {
		Runtime.getRuntime().exit(0);
	};
}
}
