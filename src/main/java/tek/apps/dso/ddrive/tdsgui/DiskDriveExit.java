package tek.apps.dso.ddrive.tdsgui;

import tek.api.tds.menu.Exit;

public class DiskDriveExit extends Exit
{
protected void processAppSpecificTasks()
{	// Hook for application-specific tasks before exiting; nothing to do.
}
}
