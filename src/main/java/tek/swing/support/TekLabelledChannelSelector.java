package tek.swing.support;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuListener;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.swing.AllChannelSelectorPanel;

/**
 * Basic component for displaying and selecting channels....
 */

public class TekLabelledChannelSelector extends JPanel implements PropertyChangeListener, PopupMenuListener {
	private AllChannelSelectorPanel ivjAllChannelSelectorPanel = null;
	private TekLabel ivjJLabel1 = null;
	private JPopupMenu ivjJPopupMenu1 = null;
	private TekTextField ivjJTextField1 = null;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();

class IvjEventHandler implements java.awt.event.MouseListener {
		public void mouseClicked(java.awt.event.MouseEvent e) {}
		public void mouseEntered(java.awt.event.MouseEvent e) {}
		public void mouseExited(java.awt.event.MouseEvent e) {}
		public void mousePressed(java.awt.event.MouseEvent e) {}
		public void mouseReleased(java.awt.event.MouseEvent e) {
			// Releases on the label and on the text field both open the same popup.
			if (e.getSource() == TekLabelledChannelSelector.this.getJLabel1()) 
				connEtoC2(e);
			if (e.getSource() == TekLabelledChannelSelector.this.getJTextField1()) 
				connEtoC1(e);
		};
	};
private BoxLayout ivjTekChannelInputFieldBoxLayout = null;
/**
 * TekLabelledChannelSelector constructor comment.
 */
public TekLabelledChannelSelector() {
	super();
	initialize();
}
/**
 * TekLabelledChannelSelector constructor comment.
 */
public TekLabelledChannelSelector(LayoutManager layout) {
	super(layout);
	initialize();
}
/**
 * TekLabelledChannelSelector constructor comment.
 */
public TekLabelledChannelSelector(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
/**
 * TekLabelledChannelSelector constructor comment.
 */
public TekLabelledChannelSelector(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}

/**
 * Any throwable from opening the popup goes to handleException, which discards it, so a failure
 * leaves the selector unchanged.
 */
private void connEtoC1(java.awt.event.MouseEvent arg1) {
	try {
		this.tekChannelMouseReleased(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}

private void connEtoC2(java.awt.event.MouseEvent arg1) {
	try {
		this.tekChannelMouseReleased(arg1);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Return the AllChannelSelectorPanel property value.
 * @return tek.util.swing.AllChannelSelectorPanel
 */
public AllChannelSelectorPanel getAllChannelSelectorPanel() {
	// The panel is built once on first use. If construction throws, the field stays null, null is
	// returned, and the next call tries again.
	if (ivjAllChannelSelectorPanel == null) {
		try {
			ivjAllChannelSelectorPanel = new AllChannelSelectorPanel();
			ivjAllChannelSelectorPanel.setName("AllChannelSelectorPanel");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjAllChannelSelectorPanel;
}
/**
 * Return the JLabel1 property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getJLabel1() {
	if (ivjJLabel1 == null) {
		try {
			ivjJLabel1 = new TekLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setPreferredSize(new Dimension(75, 19));
			// This placeholder shows until setLabel replaces it.
			ivjJLabel1.setText("?????");
			ivjJLabel1.setMaximumSize(new java.awt.Dimension(75, 19));
			ivjJLabel1.setMinimumSize(new java.awt.Dimension(79, 19));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel1;
}
/**
 * Return the JPopupMenu1 property value.
 * @return javax.swing.JPopupMenu
 */
private JPopupMenu getJPopupMenu1() {
	if (ivjJPopupMenu1 == null) {
		try {
			ivjJPopupMenu1 = new JPopupMenu();
			ivjJPopupMenu1.setName("JPopupMenu1");
			// The popup holds this one selector panel, so the enable setters below affect every
			// later showing of the popup.
			ivjJPopupMenu1.add(getAllChannelSelectorPanel());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPopupMenu1;
}
/**
 * Return the JTextField1 property value.
 * @return tek.swing.support.TekTextField
 */
private TekTextField getJTextField1() {
	if (ivjJTextField1 == null) {
		try {
			ivjJTextField1 = new TekTextField();
			ivjJTextField1.setName("JTextField1");
			ivjJTextField1.setMaximumSize(new java.awt.Dimension(75, 20));
			ivjJTextField1.setPreferredSize(new java.awt.Dimension(75, 20));
			ivjJTextField1.setMinimumSize(new java.awt.Dimension(75, 20));
			ivjJTextField1.setHorizontalAlignment(SwingConstants.CENTER);
			// The user cannot type here. The text changes only through setText or a popup
			// selection, and the disabled text colour sets how it is drawn meanwhile.
			ivjJTextField1.setEnabled(false);
			ivjJTextField1.setRequestFocusEnabled(false);
			ivjJTextField1.setDisabledTextColor(PhoenixLookAndFeel.PHX_WHITE);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField1;
}
/**
 * getLabel method comment.
 */
public String getLabel() {
	return getJLabel1().getText();
}
/**
 * Return the TekChannelInputFieldBoxLayout property value.
 * @return javax.swing.BoxLayout
 */
private BoxLayout getTekChannelInputFieldBoxLayout() {
	BoxLayout ivjTekChannelInputFieldBoxLayout = null;
	try {
		ivjTekChannelInputFieldBoxLayout = new BoxLayout(this, BoxLayout.Y_AXIS);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjTekChannelInputFieldBoxLayout;
}
/**
 * getText method comment.
 */
public String getText() {
	return getJTextField1().getText();
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws Exception {
	getJLabel1().addMouseListener(ivjEventHandler);
	getJTextField1().addMouseListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("TekChannelInputField");
		// The panel is fixed at 84 x 47. The vertical BoxLayout stacks the 19-high label over the
		// 20-high field, 39 pixels in all.
		setPreferredSize(new Dimension(84, 47));
		setLayout(getTekChannelInputFieldBoxLayout());
		setSize(84, 47);
		setMaximumSize(new Dimension(84, 47));
		setMinimumSize(new Dimension(84, 47));
		add(getJLabel1(), getJLabel1().getName());
		add(getJTextField1(), getJTextField1().getName());
		initConnections();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * main method comment.
 * @param args java.lang.String[]
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new javax.swing.JFrame();
		TekLabelledChannelSelector aTekChannelInputField;
		aTekChannelInputField = new TekLabelledChannelSelector();
		frame.setContentPane(aTekChannelInputField);
		// getSize is 84 x 47 here because initialize calls setSize.
		frame.setSize(aTekChannelInputField.getSize());
		frame.addWindowListener(
			new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * popupMenuCanceled method comment.
 */
public void popupMenuCanceled(javax.swing.event.PopupMenuEvent e) {
  getJPopupMenu1().setVisible(false);
}
/**
 * popupMenuWillBecomeInvisible method comment.
 */
public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent e) {
}
/**
 * popupMenuWillBecomeVisible method comment.
 */
public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent e) {
}
/** 
 * This method will be called when a bound property is changed.
 * @param evt A PropertyChangeEvent object describing the event source 
 *            and the property that has changed.
 */

public void propertyChange(java.beans.PropertyChangeEvent evt) {
  // Only the selector panel's own property is acted on and other events are ignored. The property
  // name must not be null, since equals is called on it.
  if (evt.getPropertyName().equals("AllChannelSelector")) {
	  getJPopupMenu1().setVisible(false);
	  // The new value must be an Integer that is a valid index into SHORT_NAMES. Any other type or
	  // an out-of-range index throws here, after the popup is already hidden.
	  getJTextField1().setText(AllChannelSelectorPanel.SHORT_NAMES[((Integer)evt.getNewValue()).intValue()]);
	  // From here on, later changes in the panel go unseen until the next mouse release registers
	  // this listener again.
	  getAllChannelSelectorPanel().removePropertyChangeListener( (PropertyChangeListener)this);
  }
}
/**
 * setChButtonsEnabled method comment.
 * @param flag boolean
 */
public void setChButtonsEnabled(boolean flag) {
	getAllChannelSelectorPanel().setChButtonsEnabled(flag);
}
/**
 * setLabel method comment.
 * @param name java.lang.String
 */
public void setLabel(String name) {
	getJLabel1().setText(name);
}
/**
 * setMathButtonsEnabled method comment.
 * @param flag boolean
 */
public void setMathButtonsEnabled(boolean flag) {
	getAllChannelSelectorPanel().setMathButtonsEnabled(flag);
}
/**
 * setRefButtonsEnabled method comment.
 * @param flag boolean
 */
public void setRefButtonsEnabled(boolean flag) {
	getAllChannelSelectorPanel().setRefButtonsEnabled(flag);
}
/**
 * setText method comment.
 * @param channel java.lang.String
 */
public void setText(String channel) {
	getJTextField1().setText(channel);
}
/**
 * tekChannelMouseReleased method comment.
 */
public void tekChannelMouseReleased(MouseEvent mouseEvent) {
	// Registered on every release and dropped again in propertyChange once a channel is picked, so
	// the field follows only the selection made from the popup just opened.
	getAllChannelSelectorPanel().addPropertyChangeListener((PropertyChangeListener) this);
  // The popup must be showing before visibilizeComponent runs, because getLocationOnScreen throws
  // for a component that is not on screen.
  getJPopupMenu1().show(this.getJTextField1(), mouseEvent.getX(), mouseEvent.getY());
		
	// Move the popup into view...
	visibilizeComponent(getJPopupMenu1());
}


/**
 * visibilizeComponent method comment.
 * This method is called to move the specified window into full view on the screen.
 */
public void visibilizeComponent(Component c) {
	Point p;
	Dimension d, screenSize;
	
	d = c.getSize();
	// This throws IllegalComponentStateException unless c is showing, so callers must show it
	// first.
	p = c.getLocationOnScreen();
	screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	// The horizontal fix comes first and leaves a 10-pixel margin at the right edge. With a
	// 1024-wide screen and a 200-wide popup at x 900, 900 + 200 > 1024, so it moves to x 814 at
	// the same y.
	if (p.getX() + d.getWidth() > screenSize.getWidth()) {
		c.setLocation(new Double(screenSize.getWidth() - d.getWidth() - 10).intValue(), new Double(p.getY()).intValue());
		// Re-read the location so the vertical check below keeps the corrected x.
		p = c.getLocationOnScreen();
	}
	
	// The same rule applies to the bottom edge. A 150-high popup at y 700 on a 768-high screen
	// moves to y 608.
	if (p.getY() + d.getHeight() > screenSize.getHeight()) {
		c.setLocation(new Double(p.getX()).intValue(), new Double(screenSize.getHeight() - d.getHeight() - 10).intValue());
	}
}
}
