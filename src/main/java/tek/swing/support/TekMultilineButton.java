package tek.swing.support;

/***
 * Defines characteristics for a multiline button
 */
public interface TekMultilineButton {
	/***
	 * Sets the text for the first and second lines
	 * @param topText String
	 * @param bottomText String
	 */
	public abstract void setText (String topText, String bottomText);
}
