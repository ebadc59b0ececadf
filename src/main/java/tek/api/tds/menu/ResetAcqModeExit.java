/*
 * Exit variant whose restore step sets the acquisition stop condition to RUNSTOP.
 */
package tek.api.tds.menu;

import tek.apps.dso.proxies.ScopeProxyRegistry;

public class ResetAcqModeExit extends Exit {
protected void restoreScopeSettings()
{
	ScopeProxyRegistry.getRegistry().getAcquisitionSystemProxy().
	                  setStopCondition("RUNSTOP");
}
}
