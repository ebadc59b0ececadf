package tek.apps.dso.proxies;

/** This interface intended to work with a MenuSystemProxy
 * instance within the signaling chain for applications that operate on the
 * MenuSystemController scope trait.
 * @see .MenuSystemProxy
 */
 public interface MenuSystemInterface {

	public void
	activateApplicationMenu();

	public void
	clearMenu();

	public void
	setAppMenuItemLabel(int menuPos,
			String newLabel);

	public void
	setAppMenuLabel(int menuPos,
			String newLabel);

	public void
	setAppMenuTitle(String newLabel);

}
