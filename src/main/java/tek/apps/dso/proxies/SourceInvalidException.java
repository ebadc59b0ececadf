package tek.apps.dso.proxies;

/** The SourceInvalidException is thrown when a mapped source is invalid.
 */
public class SourceInvalidException extends InstantiationException {
	public SourceInvalidException() {
		super(); /* nop */
	}

	public SourceInvalidException(String aMessage) {
		super(aMessage);
	}
}
