package tek.swing.support;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.ComboBoxModel;

/**
 * Combo box model holding a list of strings; subclasses fill the list
 * returned by getSelectableStrings().
 */
public class StringComboBoxModel extends AbstractListModel implements ComboBoxModel {
	private Vector fieldSelectableStrings = new Vector();
	private Object fieldSelectedItem = null;

public StringComboBoxModel() {
	super();
}
/**
 * @param index int
 * @return java.lang.Object
 */
public Object getElementAt(int index) {
	return getSelectableStrings().elementAt(index);
}
/**
 * The strings offered, in order.
 * @return java.util.Vector
 */
public Vector getSelectableStrings() {
	return fieldSelectableStrings;
}
/**
 * @return java.lang.Object
 */
public Object getSelectedItem() {
	return fieldSelectedItem;
}
/**
 * @return int
 */
public int getSize() {
	return getSelectableStrings().size();
}
/**
 * @param anItem java.lang.Object
 */
public void setSelectedItem(Object anItem) {
	fieldSelectedItem = anItem;
	fireContentsChanged(this, -1, -1);
}
}
