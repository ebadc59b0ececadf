package tek.api.tds.menu;

/**Used to edit the recall object name, given to the file by the user.
 * Only valid characters form file names:  a-z _ 0-9
 */

public class FileNameEditor extends StringEditorMenu {

	private String fileSuffix = "txt";
/** FileNameEditor constructor comment.
 * @param lbl java.lang.String
 */
public FileNameEditor(String lbl) {
	this(lbl, "File Name");
}

/** FileNameEditor constructor comment.
 * @param aLabel java.lang.String
 * @param aPrompter java.lang.String
 */
public FileNameEditor(String aLabel, String aPrompter) {
	super(aLabel, aPrompter);
}


public String getFileSuffix() {
	return fileSuffix;
}

public String getInvalidNameErrorString() {
	StringBuffer myBuffer = new StringBuffer("");
	myBuffer.append("Invalid file name.");
	return myBuffer.toString();
}

public String getLabel() {
	StringBuffer myBuffer = new StringBuffer(super.getLabel());

	myBuffer.append("\n\033@");
	myBuffer.append(getUserString());
	myBuffer.append(".");
	myBuffer.append(getFileSuffix());
	myBuffer.append("\033@");

	return myBuffer.toString();
}


protected void initialize(String aPrompterString) {
	super.initialize(aPrompterString);
	setAvailableCharsFromString("abcdefghijklmnopqrstuvwxyz_0123456789");
	setFileSuffix("txt");
	setDefaultString("file");
}

protected void invalidStringEntered() {
	NotifierMenu.getNotifierMenu(getInvalidNameErrorString()).activate();
}

protected boolean isUserStringValid(String aString) {
	boolean returnValue = true;
	if (aString.length()<1 || aString.length()>8)
		returnValue = false;
	return returnValue;
}

public void setFileSuffix(String newValue) {
	if (newValue.length()<=3) fileSuffix = newValue;
}
}
