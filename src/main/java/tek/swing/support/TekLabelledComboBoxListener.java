package tek.swing.support;

import java.util.EventListener;
import java.util.EventObject;

public interface TekLabelledComboBoxListener extends EventListener {
/** 
 * Invoked when an action occurs on the combo box.
 * @param newEvent java.util.EventObject
 */
public void actionPerformed(EventObject newEvent);
}
