package tek.util;

/**
	Manager of the installed-software document of a DPO scope, which lists the
	applications the instrument may run and their versions. A TDS scope has no
	such document (nor has this build a way to find one), so getDocument() is
	null and the callers take their TDS path. Nothing is allowed that the
	document does not list.
*/

public class TekISDMgr {

/**
	Class constructor.
*/
	public TekISDMgr() {
		super();
	}

/**
	Returns the installed-software document, or null when the instrument has none.
*/
	public Object getDocument() {

		return null;
	}

/**
	Returns the version of the named application that the document lists, or
	null when there is no document.
	@param appName the name of the application.
*/
	public String getVersion(String appName) {

		return null;
	}

/**
	Returns whether the document allows the application with the given number.
	Without a document nothing is allowed.
	@param appNumber the number of the application.
*/
	public boolean isAllowed(int appNumber) {

		return false;
	}
}
