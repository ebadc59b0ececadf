package tek.apps.dso.proxies;

/** The Watchdog clients respond to the dispatch of the WatchdogDispatcher.
 */
public interface ScopeTraitMonitor {
	/** Start monitoring for change on a trait.
	 */
	void addMonitorFor(String trait);

	/** Stop monitoring for change on a trait.
	 */
	void removeMonitorFor(String trait);

	/** Implementors must determine the trait requiring update and take action to bring either the local state with the scope state; respond to
	 * changes in the watched scope trait.
	 */
	void updateScopeTrait(String trait);
}
