/*
 * Minimal TDSApplicationProduct for Filter Aid: a lazily created shared instance whose GUI, setup,
 * model and validation hooks do nothing, with a name held in a static field.
 */
package tek.apps.filteraid;

import java.security.InvalidKeyException;

import tek.apps.dso.TDSApplicationProduct;

public class FilterAidApp extends TDSApplicationProduct {
	private static String name = null;
	public static FilterAidApp application;

	protected void finalizeGUI() {
		/* nothing to finalize */
	}

	protected void finalizeSetup() {
		/* nop */
	}

	/**
	 * Returns the instance stored by setApplication if one was set; otherwise builds one on the
	 * first call and keeps it.
	 */
	public static FilterAidApp getApplication() {
		if (application == null) {
			application = new FilterAidApp();
		}
		return application;
	}

	protected short getFileCRC() {
		return ((short) 0x0000);
	}

	public String getFullName() {
		return null;
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return null;
	}

	protected void initializeGUI() {
		/* nothing to do */
	}

	protected void initializeModelObjects() {
		/* do nothing */
	}

	public static void setApplication(FilterAidApp newApplication) {
		application = newApplication;
	}

	public static void setName(String newName) {
		name = newName;
	}

	/**
	 * With an empty body this never throws InvalidKeyException.
	 */
	protected void validateApplication() throws InvalidKeyException {
		/* nop */
	}
}
