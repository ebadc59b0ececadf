package tek.swing.support;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.swing.KeyboardPopup;

/***
 * Confusing name
 * This is an input field with no buttons... the buttons are replaced by
 * a single keyboard icon.
 */
public class TekLabelledTextInput extends JPanel implements PropertyChangeListener {
	/***
	 * Monitor mouse events
	 */
	static class MouseMonitor extends MouseAdapter {
		private final TekLabelledTextInput owner;
		/***
		 * Mouse monitor is a mouse listener
		 */
		MouseMonitor (TekLabelledTextInput owner) {
			this.owner = owner;
		}
		/***
		 * If the mouse is pressed over this field on first focus, we gain "focus" but
		 * don't grab the keyboard.  The second click brings the keyboard.
		 */
		public void mousePressed (MouseEvent e) {
			if (owner.focusGained == false && e.getSource () == owner.getTextField ()) {
				owner.focusGained = true;
				return;
			} else if (owner.getTextField ().hasFocus () == false) {
				owner.getTextField ().requestFocus ();
				owner.focusGained = true;
				return;
			}
			String value = owner.getTextField ().getText ();
			owner.keyboardPopup.reInitializeDialog (value);
			owner.keyboardPopup.show ();
			e.consume ();
			owner.focusGained = true;
		}
	}
	
	/***
	 * Monitor focus events
	 */
	class FocusMonitor implements FocusListener {
		/***
		 * Focus gained: show the highlight border and keyboard icon
		 */
		public void focusGained (FocusEvent e) {
			if (e.getSource () == getTextField ())
				activate ();
		}
		/***
		 * Focus lost: commit the text field value and restore the default appearance
		 */
		public void focusLost (FocusEvent e) {
			focusGained = false;
			if (e.getSource () == getTextField ())
				deactivate ();
		}
	}
	/***
	 * Monitor text field
	 */
	class TextFieldMonitor implements KeyListener {
		/***
		 * Key has been pressed
		 */
		public void keyPressed (KeyEvent e) {
			if (e.getSource () == getTextField ())
				handleKeyboardInput (e, KeyEvent.KEY_PRESSED);
		}
		public void keyReleased (KeyEvent e) {}
		public void keyTyped (KeyEvent e) {}
	}
	private JPanel ivjEtchedPanel = null;
	private BoxLayout ivjEtchedPanelBoxLayout = null;
	private JLabel ivjKeyboardIcon = null;
	private JPanel ivjKeyboardIconAndTextFieldPanel = null;
	private TekLabel ivjLabel = null;
	private TekTextField ivjTextField = null;
	/***
	 * Pops up a custom keyboard for editing text in the text field
	 */
	private KeyboardPopup keyboardPopup = null;
	/***
	 * Model holding the text input value
	 */
	private TextInputModel model = null;
	private boolean focusGained = false;
	/***
	 * TekTextInput constructor comment.
	 */
	public TekLabelledTextInput() {
		super();
		initialize ();
	}
	/***
	 * TekTextInput constructor comment.
	 * @param layout java.awt.LayoutManager
	 */
	public TekLabelledTextInput(LayoutManager layout) {
		super(layout);
		initialize ();
	}
	/***
	 * TekTextInput constructor comment.
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public TekLabelledTextInput(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		initialize ();
	}
	/***
	 * TekTextInput constructor comment.
	 * @param isDoubleBuffered boolean
	 */
	public TekLabelledTextInput(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		initialize ();
	}
	/***
	 * This method is called when focus is gained by the text field
	 */
	private void activate () {
		getEtchedPanel ().setBorder (getCustomBorder ());
		getKeyboardIconAndTextFieldPanel ().add (getKeyboardIcon (), "West");
		repaint ();
	}
	/***
	 * This method makes sure the text field contains the currently entered contents
	 */
	private void deactivate () {
		ensureTextFieldValueIsValid ();
		getEtchedPanel ().setBorder (null);
		getKeyboardIconAndTextFieldPanel ().remove (getKeyboardIcon ());
		repaint ();
	}
	/***
	 * Tell application of current content of text field value - do this only
	 * if value changed
	 */
	private void ensureTextFieldValueIsValid () {
		if (getModel () != null) {
			String oldValue = getModel ().getValue ();
			String newValue = getTextField ().getText ();
			if (oldValue != newValue)
				updateAssociatedProperty (newValue);
		}
	}
	/***
	 * Returns a LineBorder with our custom highlight color
	 * @return Border
	 */
	private LineBorder getCustomBorder () {
		return (new LineBorder (PhoenixLookAndFeel.PHX_LIGHT_BLUE));
	}
	/***
	 * This method returns the ivjEtchedPanel property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getEtchedPanel () {
		if (ivjEtchedPanel == null) {
			try {
				ivjEtchedPanel = new JPanel ();
				ivjEtchedPanel.setName ("EtchedPanel");
				ivjEtchedPanel.setPreferredSize (new Dimension (84, 47));
				ivjEtchedPanel.setLayout (getEtchedPanelBoxLayout ());
				ivjEtchedPanel.setBounds (0, 0, 84, 47);
				ivjEtchedPanel.setMaximumSize (new Dimension (84, 47));
				ivjEtchedPanel.setMinimumSize (new Dimension (84, 47));
				getEtchedPanel ().add (getLabel (), getLabel ().getName ());
				getEtchedPanel ().add (getKeyboardIconAndTextFieldPanel (), getKeyboardIconAndTextFieldPanel ().getName ());
			} catch (Throwable ivjExc) {
				handleException (ivjExc);
			}
		}
		return ivjEtchedPanel;
	}
	/***
	 * This method returns the ivjEtchedPanelBoxLayout property value.
	 * @return javax.swing.BoxLayout
	 */
	private BoxLayout getEtchedPanelBoxLayout () {
		BoxLayout ivjEtchedPanelBoxLayout = null;
		try {
			ivjEtchedPanelBoxLayout = new BoxLayout (getEtchedPanel (), 1);
		} catch (Throwable ivjExc) {
			handleException (ivjExc);
		}
		return ivjEtchedPanelBoxLayout;
	}
	/***
	 * This method returns the ivjKeyboardIcon property value.
	 * @return javax.swing.JLabel
	 */
	private JLabel getKeyboardIcon () {
		if (ivjKeyboardIcon == null) {
			try {
				ivjKeyboardIcon = new JLabel ();
				ivjKeyboardIcon.setName ("KeyboardIcon");
				if (ScopeInfo.getScopeInfo ().isXVGADisplay () )
					ivjKeyboardIcon.setIcon (new ImageIcon (getClass ().getResource ("/keyboard_XGA.gif")));
				else
					ivjKeyboardIcon.setIcon (new ImageIcon (getClass ().getResource ("/keyboard.gif")));
				ivjKeyboardIcon.setText ("");
			} catch (Throwable ivjExc) {
				handleException (ivjExc);
			}
		}
		return ivjKeyboardIcon;
	}
	/***
	 * This method returns the ivjKeyboardIconAndTextFieldPanel property value.
	 * @return javax.swing.JPanel
	 */
	private JPanel getKeyboardIconAndTextFieldPanel () {
		if (ivjKeyboardIconAndTextFieldPanel == null) {
			try {
				ivjKeyboardIconAndTextFieldPanel = new JPanel ();
				ivjKeyboardIconAndTextFieldPanel.setName ("KeyboardIconAndTextFieldPanel");
				ivjKeyboardIconAndTextFieldPanel.setPreferredSize (new Dimension (75, 20));
				ivjKeyboardIconAndTextFieldPanel.setLayout (new BorderLayout ());
				ivjKeyboardIconAndTextFieldPanel.setMaximumSize (new Dimension (75, 20));
				ivjKeyboardIconAndTextFieldPanel.setMinimumSize (new Dimension (75, 20));
				getKeyboardIconAndTextFieldPanel ().add (getKeyboardIcon (), "West");
				getKeyboardIconAndTextFieldPanel ().add (getTextField (), "Center");
			} catch (Throwable ivjExc) {
				handleException (ivjExc);
			}
		}
		return ivjKeyboardIconAndTextFieldPanel;
	}
	/***
	 * This method returns the ivjLabel property value.
	 * @return TekLabel
	 */
	protected TekLabel getLabel () {
		if (ivjLabel == null) {
			try {
				ivjLabel = new TekLabel ();
				ivjLabel.setName ("Label");
				ivjLabel.setText ("?????");
				ivjLabel.setMaximumSize (new Dimension (75, 19));
				ivjLabel.setHorizontalTextPosition (0);
				ivjLabel.setPreferredSize (new Dimension (75, 19));
				ivjLabel.setAlignmentX (0.5F);
				ivjLabel.setMinimumSize (new Dimension (75, 19));
				ivjLabel.setHorizontalAlignment (0);
			} catch (Throwable ivjExc) {
				handleException (ivjExc);
			}
		}
		return ivjLabel;
	}
	
	/***
	 * Return the model.  If one doesn't already exist, create one
	 */
	public TextInputModel getModel () {
		if (model == null) {
			model = new TextInputModel ();
			model.addPropertyChangeListener (this);
		}
		return (model);
	}
	/***
	 * This method returns the ivjTextField property value.
	 * @return TekTextField
	 */
	protected TekTextField getTextField () {
		if (ivjTextField == null) {
			try {
				ivjTextField = new TekTextField ();
				ivjTextField.setName ("TextField");
				ivjTextField.setMaximumSize (new Dimension (75, 20));
				ivjTextField.setPreferredSize (new Dimension (75, 20));
				ivjTextField.setAlignmentX (0.0F);
				ivjTextField.setMinimumSize (new Dimension (53, 20));
				ivjTextField.setHorizontalAlignment (0);
			} catch (Throwable ivjExc) {
				handleException (ivjExc);
			}
		}
		return ivjTextField;
	}
	/***
	 * Returns my title
	 * @return String
	 */
	public String getTitle () {
		return (getLabel ().getText ());
	}
	/***
	 * This method is called anytime an exception occurs; the exception is ignored.
	 * @param exception  Throwable.
	 */
	private void handleException (Throwable exception) {
	}
	/***
	 * Handle key presses: Enter commits the text field value.
	 *
	 * @param keyEvent KeyEvent Key event
	 * @param keyEventType int Key event type
	 */
	private void handleKeyboardInput (KeyEvent keyEvent, int keyEventType) {
		if (keyEventType == KeyEvent.KEY_PRESSED) {
			int keyCode = keyEvent.getKeyCode ();
			switch (keyCode) {
			case KeyEvent.VK_ENTER:
				ensureTextFieldValueIsValid ();
				break;
			}
		}
	}
	private void initialize() {
		try {
			setName ("TekTextInput");
			setPreferredSize (new Dimension (84, 47));
			setLayout (null);
			setSize (84, 47);
			setMaximumSize (new Dimension (84, 47));
			setMinimumSize (new Dimension (84, 47));
			add (getEtchedPanel (), getEtchedPanel ().getName ());
		} catch (Throwable ivjExc) {
			handleException (ivjExc);
		}
		// Add this class to mouse matrix
		MouseMonitor mouseMonitor = new MouseMonitor (this);
		addMouseListener (mouseMonitor);
		// Add this class to text field's mouse matrix
		getTextField ().addMouseListener (mouseMonitor);
		// Add our text field monitor
		TextFieldMonitor textFieldMonitor = new TextFieldMonitor ();
		getTextField ().addKeyListener (textFieldMonitor);
		// Add our focus monitor
		FocusMonitor focusMonitor = new FocusMonitor ();
		getTextField ().addFocusListener (focusMonitor);
		// Initialize the keyboard
		keyboardPopup = new KeyboardPopup (null, getLabel ().getText ());
		// Finally, add the property change monitor
		keyboardPopup.addPropertyChangeListener (this);
		// Clean up the default appearance
		deactivate ();
	}
	
	/***
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			// Use the phx look and feel
			UIManager.setLookAndFeel (new PhoenixLookAndFeel ());
			// Build a frame for the button
			JFrame frame = new JFrame();
			TekLabelledTextInput aPanel;
			aPanel = new TekLabelledTextInput();
			frame.getContentPane().add("Center", aPanel);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	
	/***
	 * Listen for updates to the model
	 */
	public void propertyChange (PropertyChangeEvent evt) {
		// Update model when keyboard signals change
		if (evt.getPropertyName ().equals ("keyboardValue"))
			updateAssociatedProperty ((String)evt.getNewValue ());
		// Update the text field when model changes
		if (evt.getPropertyName ().equals ("value"))
			setTextFieldValue (getModel ().getValue ());
	}
	/***
	 * Override superclass to turn on/off all subcomponents
	 * @param boolean flag
	 */
	public void setEnabled (boolean flag) {
		super.setEnabled (flag);
		// Enable all children
		Component [] components = getComponents ();
		for (int i = 0; i < components.length; i++)
			components [i].setEnabled (flag);
		// Disable the text field as well
		getTextField ().setEditable (flag);
	}
	/***
	 * Set the label to a new value
	 */
	protected void setLabel (TekLabel newLabel) {
		ivjLabel = newLabel;
	}
	/***
	 * Set the model and ensure that the listeners are called "in the right order"
	 * @param TextInputModel newModel
	 */
	public void setModel (TextInputModel newModel) {
		if (model != null)
			model.removePropertyChangeListener (this);
		model = newModel;
		model.addPropertyChangeListener (this);
		setTextFieldValue (newModel.getValue ());
	}
	/***
	 * Set the text field to a new value
	 */
	protected void setTextField (TekTextField newTextField) {
		ivjTextField = newTextField;
	}
	/***
	 * Update the text field value
	 * @param String newValue value to set
	 */
	public void setTextFieldValue (String newValue) {
		getTextField ().setText (newValue);
		// Take care of highlighting
		getTextField ().setSelectionStart (0);
		getTextField ().setSelectionEnd (0);
		// Turn off flashing caret
		getTextField ().setCaretPosition (newValue.length ());
		// Repaint the text field
		getTextField ().repaint ();
	}
	/***
	 * Sets my title
	 * @param String aTitle
	 */
	public void setTitle (String aTitle) {
		getLabel ().setText (aTitle);
	}
	/***
	 * This gets called when the keyboard or text field updates its value.
	 * The model is updated, and then the host panel gets told.
	 * @param newValue String - new value
	 */
	protected void updateAssociatedProperty (String newValue) {
		if (getModel () != null) {
			String oldValue = getModel ().getValue ();
			getModel ().setValue (newValue);
			firePropertyChange ("textInputValue", oldValue, newValue);
		} else
			System.out.println ("Null knobModel... no action taken");
	}
}
