package tek.api.tds.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import tek.apps.dso.proxies.ScopeProxyRegistry;

/**Action listener that shuts down the application.
 * 
 */

public class Exit implements ActionListener {
	private ThreadGroup tg;
/**Exit the application on any action.
 */
public void actionPerformed(ActionEvent e) {
	exitApp();
}
/**Common code for app exit.
 */
protected void exitApp() {
	restoreScopeSettings();
	TDSMessageBox.clearMessageBoxes();
	ScopeProxyRegistry.getRegistry().getMessageBoxProxy().terminateDisplay();
	ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().resetAllVariables();
	System.getProperties().remove("tekProgrammable");
	synchronized (ScopeProxyRegistry.getRegistry().getGpibDevice()) {
		Runtime.getRuntime().exit(0);
	};
}
/**Restore any Scope settings that had previously been changed for running the app.
 */
protected void restoreScopeSettings() {
	;
}
}
