package tek.apps.dso.proxies;

/** Watchdog guardian angels watch over trait entities to ensure that scope/application consistency is maintained.
 */
public class Watchdog {
	private String fieldTrait = null;
	private ScopeTraitMonitor fieldOwner = null;

	public Watchdog(String aTrait, ScopeTraitMonitor anObj) {
		super();
		setTrait(aTrait);
		setOwner(anObj);
	}

	/** Fire the watch dog by notifying the owner that change occurred to the trait being monitored.
	 */
	public void execute() {
		getOwner().updateScopeTrait(getTrait());
	}

	protected ScopeTraitMonitor getOwner() {
		return fieldOwner;
	}

	/** Return the name of trait being watched.
	 */
	protected String getTrait() {
		return fieldTrait;
	}

	protected void setOwner(ScopeTraitMonitor anObj) {
		fieldOwner = anObj;
	}

	protected void setTrait(String aName) {
		fieldTrait = aName;
	}
}
