package tek.swing.support;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

import tek.apps.dso.proxies.ApplicationBridgeInterface;
import tek.apps.dso.proxies.GPKnobOwner;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.NumberToScientificFormatter;
import tek.util.swing.DisplaySizeMapper;
import tek.util.swing.KeypadPopup;

/**
 * Custom Swing JPanel for Keypad data input. This control consists of an MP
 * Knob Indicator, Label, TextField, and a Keypad button. User enables knob-based
 * input by clicking or pressing the (popup) keypad.
 */

public class TekLabelledNumericInput extends JPanel implements PropertyChangeListener, GPKnobOwner
{
	/* MouseMonitor to handle when the numeric input is clicked on */
	static class MouseMonitor extends MouseAdapter
	{
		private final TekLabelledNumericInput owner;

		MouseMonitor(TekLabelledNumericInput anOwner)
		{
			super();
			owner = anOwner;
		}
		
		/**
		 * Three stages. A first click on the text field only records focus. A click while the
		 * field lacks focus requests it, which activates the knob through FocusMonitor. Only a
		 * later click on an enabled field opens the keypad.
		 */
		public void mousePressed( MouseEvent evt )
		{
			if(!owner.focusGained && evt.getSource() == owner.getTextField()){
				// the first click on the text field only marks focus as gained
				owner.focusGained = true;
				return;
			}
			if(!owner.getTextField().hasFocus()){
				owner.getTextField().requestFocus();
				owner.focusGained = true;
				return;
			}
			if ( owner.getTextField().isEnabled() ) {
				String value = owner.getTextField().getText();
				int indexOfSpace = owner.getTextField().getText().indexOf(' ');
				String units = "";
				if(indexOfSpace >= 0){
					units = value.substring(indexOfSpace + 1);
					value = value.substring(0, indexOfSpace);
				}

				owner.keypadPopup.reInitializeDialog(owner.getModel());
				owner.keypadPopup.show();

				// Consumed so the click that opened the keypad is not handled again.
				evt.consume();
				owner.focusGained = true;
			}
		}
	}

	/* FocusMonitor to handle when the TekTextField received input focus */
	class FocusMonitor implements FocusListener
	{
		/* focusGained notification method
		 * This method is called when the application has gained input focus.
		 * Causes the TekNumericInput to become active. */
		public void focusGained(FocusEvent e) {
			if(e.getSource() == TekLabelledNumericInput.this.getTextField()){
				TekLabelledNumericInput.this.activate();
			}
		}

		/* focusLost notification method
		 * This method is called when the application has lost input focus.
		 * Causes the TekNumericInput do become inactive. */
		public void focusLost(FocusEvent e) {
			// Cleared on every focus loss, so after refocusing the keypad opens only on the second
			// click.
			TekLabelledNumericInput.this.focusGained = false;
			if(e.getSource() == TekLabelledNumericInput.this.getTextField()){
				TekLabelledNumericInput.this.deactivate();
			}
		}
	} // end of FOCUS MONITOR

	/* KeyMonitor to handle when the TekTextField received keyboard input */
	class TextFieldMonitor implements KeyListener
	{
		/* keyPressed notification method
		 * This method is called when a key has been pressed.
		 * Handles user input while in text input mode. Allowable keys are enabled
		 * for handling, all others are ignored. */
		public void keyPressed(KeyEvent e) {

			if(e.getSource() == TekLabelledNumericInput.this.getTextField())
				handleKeyboardInput(e, KeyEvent.KEY_PRESSED);
		}

		public void keyReleased(KeyEvent e) {

		}

		public void keyTyped(KeyEvent e) {

		}

	} // end of KEY MONITOR


	/* Instantiate a class that allows calls to be made to SwingUtilities.invokeLater(), and
	 * pass that into SwingUtilities.invokeLater() */
	class TextFieldUpdater implements Runnable
	{
		/**
		 * run method - handle the acutal call to setText().
		 */
		public void run()
		{
			// Reads currentText when it runs, so several queued updates all show the latest text
			// through this single shared instance.
			getTextField().setText(getCurrentText());

			try
			{
				// The caret goes to the end of the text just set; getCaretPosition is the field's
				// text length.
				getTextField().setCaretPosition(getCaretPosition());
			}
			catch (IllegalArgumentException iae)
			{
				// sometimes there's a problem setting the caret position, but things still work.
				System.out.println("*** TextFieldUpdater.run(): exception occurred setting caret position");
			}

			getTextField().setSelectionStart(0);
			getTextField().setSelectionEnd(0);

			getTextField().repaint();
		}
	}

	private TekLabel ivjLabel = null;
	private TekTextField ivjTextField = null;
	private JPanel ivjEtchedPanel = null;
	private BoxLayout ivjEtchedPanelBoxLayout = null;
	private JPanel ivjKeypadAndTextFieldPanel = null;
	private JLabel ivjKeypadIcon = null;
	private MPKnobIcon mpKnobIcon = null;
	private KeypadPopup keypadPopup = null;
	private KnobControllerModel model = null;
	private boolean knobOwner = false;
	private boolean focusGained = false;
	private MPKnobIcon ivjMPKnobIcon = null;
	private String currentText = "";
	private int caretPosition = 0;

	// Instance of the javax.swing.SwingUtilities.invokeLater() runnable
	private TextFieldUpdater textFieldUpdater = null;

public TekLabelledNumericInput() {
	super();
	initialize();
}
public TekLabelledNumericInput(LayoutManager layout) {
	super(layout);
	initialize();
}
public TekLabelledNumericInput(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
public TekLabelledNumericInput(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}

/**
 * activate
 */
private void activate(){

	// A disabled field never claims the knob. When the bridge is absent, only the border and
	// keypad icon change.
	if(getTextField().isEnabled()){
		if(getBridge()!=null){
			getBridge().setKnobMinValue(getModel().getMinimumValue());
			getBridge().setKnobMaxValue(getModel().getMaximumValue());
			getBridge().setKnobResolution(getModel().getResolution());
			getBridge().setKnobUnits(getModel().getUnits());
			getBridge().setKnobLabel(getLabel().getText());
			getBridge().setKnobValue(getModel().getValue());
			// Limits, resolution, units, label and value are all sent before this panel becomes
			// knob owner and the knob is set active.
			getBridge().setKnobOwner(this);
			getBridge().setKnobActive(true);
			setKnobOwner(true);
		}
		getEtchedPanel().setBorder(getCustomBorder());
		// BorderLayout holds one component per region, so this re-adds the icon that deactivate
		// removed.
		getKeypadAndTextFieldPanel().add(getKeypadIcon(),"West");
		validate();
		repaint();
	}

}
private void changeFonts() {
	// nothing to do here yet;
}
/**
 * deactivate
 */
private void deactivate(){
	// Losing focus commits the typed text in the same way as Enter.
	ensureTextFieldValueIsValid();

	ApplicationBridgeInterface bridge = getBridge();

	if(bridge!=null){
		bridge.setKnobOwner(null);
		bridge.setKnobActive(false);
		bridge.removePropertyChangeListener(this);
	}

	setKnobOwner(false);
	getEtchedPanel().setBorder(null);
	getKeypadAndTextFieldPanel().remove(getKeypadIcon());
	validate();
	repaint();
}
/**
 * ensureTextFieldValueIsValid
 */
private void ensureTextFieldValueIsValid(){
	// Compares the parsed text with the model. If they differ, the bridge receives the value and
	// its read-back value is stored in the model. If they are equal, the text is only reformatted
	// from the model.
	if(getModel()!=null){
		double oldValue = getModel().getValue();
		double newValue = getNewTextFieldValue(oldValue);
		if(oldValue != newValue){
			/* the textfield value differs from the model value;
			 * pass the newly entered value on to the application.
			 */


			if(getBridge()!=null){
				getBridge().setKnobValue(newValue);

				/* detect an improperly bounded value and ensure that
				 * all controls that respond to this particular knob are
				 * updated to properly bounded value instead of the
				 * improperly bounded value being entered by user.
				 */
				updateAssociatedProperty(getBridge().getKnobValue());
				// The text is rewritten only when the bridge returned a different value from the
				// one entered.
				if(newValue != getBridge().getKnobValue())
					setTextFieldValue(String.valueOf(getBridge().getKnobValue()));
			}
		}
		else{
			setTextFieldValue(String.valueOf(getModel().getValue()));
		}
	}
}
/**
 * getApplicationBridge
 */
private ApplicationBridgeInterface getBridge()
{
	ApplicationBridgeInterface returnValue;

	try
	{
		returnValue = ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy();
	}
	catch (Exception e){
		// this may be ok - we may be running in the component test harness
		returnValue = null;
	}

	return returnValue;

}

private static void getBuilderData(){
}
private int getCaretPosition(){
	return getTextField().getText().length();
}
private String getCurrentText(){
	synchronized(currentText){
		return currentText;
	}
}
private LineBorder getCustomBorder(){
	return new LineBorder(PhoenixLookAndFeel.PHX_LIGHT_BLUE);
}
public int getDesiredMPKnob(){
	return getMPKnobIcon().getDesiredMPKnob();
}

/**
 * Return the EtchedPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getEtchedPanel() {
	if (ivjEtchedPanel == null) {
		try {
			ivjEtchedPanel = new JPanel();
			ivjEtchedPanel.setName("EtchedPanel");
			// ivjEtchedPanel is already assigned, so the getEtchedPanel() call inside
			// getEtchedPanelBoxLayout returns it instead of recursing.
			ivjEtchedPanel.setLayout(getEtchedPanelBoxLayout());
			ivjEtchedPanel.setAlignmentY(0.5F);
			ivjEtchedPanel.setMaximumSize(new Dimension(84,47));
			ivjEtchedPanel.setPreferredSize(new Dimension(84,47));
			ivjEtchedPanel.setAlignmentX(0.5F);
			ivjEtchedPanel.setMinimumSize(new Dimension(84,47));
			// The Y axis layout places the label above the keypad/text field row.
			getEtchedPanel().add(getLabel(), getLabel().getName());
			getEtchedPanel().add(getKeypadAndTextFieldPanel(), getKeypadAndTextFieldPanel().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEtchedPanel;
}

/**
 * Return the EtchedPanelBoxLayout property value.
 * @return javax.swing.BoxLayout
 */
private BoxLayout getEtchedPanelBoxLayout() {
	BoxLayout ivjEtchedPanelBoxLayout = null;
	try {
		/* Create part */
		ivjEtchedPanelBoxLayout = new BoxLayout(getEtchedPanel(),BoxLayout.Y_AXIS);
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjEtchedPanelBoxLayout;
}

/**
 * Return the KeypadAndTextFieldPanel property value.
 * @return javax.swing.JPanel
 */
private JPanel getKeypadAndTextFieldPanel() {
	if (ivjKeypadAndTextFieldPanel == null) {
		try {
			ivjKeypadAndTextFieldPanel = new JPanel();
			ivjKeypadAndTextFieldPanel.setName("KeypadAndTextFieldPanel");
			ivjKeypadAndTextFieldPanel.setLayout(new BorderLayout());
			ivjKeypadAndTextFieldPanel.setAlignmentY(0.5F);
			ivjKeypadAndTextFieldPanel.setMaximumSize(new Dimension(75,20));
			ivjKeypadAndTextFieldPanel.setPreferredSize(new Dimension(75,20));
			ivjKeypadAndTextFieldPanel.setAlignmentX(0.5F);
			ivjKeypadAndTextFieldPanel.setMinimumSize(new Dimension(75,20));
			getKeypadAndTextFieldPanel().add(getKeypadIcon(), "West");
			getKeypadAndTextFieldPanel().add(getTextField(), "Center");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjKeypadAndTextFieldPanel;
}

/**
 * Return the KeypadIcon property value.
 * @return javax.swing.JLabel
 */
private JLabel getKeypadIcon() {
	if (ivjKeypadIcon == null) {
		try {
			ivjKeypadIcon = new JLabel();
			ivjKeypadIcon.setName("KeypadIcon");
			if (ScopeInfo.getScopeInfo().isXVGADisplay())
				ivjKeypadIcon.setIcon(new ImageIcon(getClass().getResource("/keypad_XGA.gif")));
			else
				ivjKeypadIcon.setIcon(new ImageIcon(getClass().getResource("/keypad.gif")));
			ivjKeypadIcon.setText("");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjKeypadIcon;
}

/**
 * Return the Label property value.
 * @return TekLabel
 */
private TekLabel getLabel() {
	if (ivjLabel == null) {
		try {
			ivjLabel = new TekLabel();
			ivjLabel.setName("Label");
			ivjLabel.setText("Num Input");
			ivjLabel.setMaximumSize(new Dimension(75,19));
			ivjLabel.setHorizontalTextPosition(0);
			ivjLabel.setPreferredSize(new Dimension(75,19));
			ivjLabel.setAlignmentX(0.5F);
			ivjLabel.setMinimumSize(new Dimension(75,19));
			ivjLabel.setHorizontalAlignment(0);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel;
}

/**
 * getModel
 * @return KnobControllerModel
 */
public KnobControllerModel getModel(){
    // A model created here has no listener from this panel, so its "value" changes do not refresh
    // the field. Only setModel registers one.
    if(model == null){
        model = new KnobControllerModel();
    }
    return model;
}

/**
 * Return the MPKnobIcon property value.
 * @return MPKnobIcon
 */
private MPKnobIcon getMPKnobIcon() {
	if (ivjMPKnobIcon == null) {
		try {
			ivjMPKnobIcon = new MPKnobIcon();
			ivjMPKnobIcon.setName("MPKnobIcon");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjMPKnobIcon;
}
/**
 * Returns oldValue when the text is missing, empty or unparsable. Otherwise it parses a plain
 * number first, then a number followed directly by one prefix letter: "2.5m" gives 0.0025 and "4k"
 * gives 4000.
 */
private double getNewTextFieldValue(double oldValue){

	StringBuffer strBufTemp=new StringBuffer();
	String fieldText, prefix = "";

	if(getTextField() == null)
		return oldValue;

	fieldText = getTextField().getText();

	if(fieldText == null)
		return oldValue;

	if(fieldText.length() <= 0)
		return oldValue;

	try{
		return Double.valueOf(fieldText).doubleValue();	// check if textfield contains a pure number
	}
	catch(NumberFormatException e) {  }

	// check for a prefix
	StringTokenizer st = new StringTokenizer(fieldText.trim(), "fpnumkMGT", true);
	if(st.hasMoreTokens())
		fieldText = st.nextToken();
	if(st.hasMoreTokens())
		prefix = st.nextToken();

	// the prefix only counts if it directly follows a digit
	if(!Character.isDigit(fieldText.charAt(fieldText.length() - 1)))
		prefix = "";

	// clean the numeric textfield of alphabetical characters
	try{

		// check each character in the textfield value
		for(int i=0; i <= fieldText.length()-1; i++){

			if((Character.isDigit(fieldText.charAt(i))) || (fieldText.charAt(i) == '.') || (fieldText.charAt(i) == '-'))
				strBufTemp = strBufTemp.append(fieldText.charAt(i));
		}

		fieldText = strBufTemp.toString();

		if(fieldText.length() <= 0)
			return oldValue;

		double numberResult = Double.valueOf(fieldText).doubleValue();

		// scale value due to prefix detected
		if(prefix.length() > 0){
			// The exponent is appended to the cleaned digits rather than multiplied, so "2.5" with
			// 'm' parses "2.5E-3". 'u' is the micro prefix.
			switch(prefix.charAt(0)){
				case 'f' : return Double.valueOf(fieldText + "E-15").doubleValue();
				case 'p' : return Double.valueOf(fieldText + "E-12").doubleValue();
				case 'n' : return Double.valueOf(fieldText + "E-9").doubleValue();
				case 'u' : return Double.valueOf(fieldText + "E-6").doubleValue();
				case 'm' : return Double.valueOf(fieldText + "E-3").doubleValue();
				case 'k' : return Double.valueOf(fieldText + "E3").doubleValue();
				case 'M' : return Double.valueOf(fieldText + "E6").doubleValue();
				case 'G' : return Double.valueOf(fieldText + "E9").doubleValue();
				case 'T' : return Double.valueOf(fieldText + "E12").doubleValue();
			}
		}

		return numberResult;

	}
	catch(NumberFormatException e) {  }

	return oldValue;

}
/**
 * getText
 */
public String getText(){
	return getTextField().getText();
}
/**
 * Return the TextField property value.
 * @return tek.swing.support.TekTextField
 */
public TekTextField getTextField() {
	if (ivjTextField == null) {
		try {
			ivjTextField = new TekTextField();
			ivjTextField.setName("TextField");
			ivjTextField.setMaximumSize(new Dimension(75,20));
			ivjTextField.setPreferredSize(new Dimension(75,20));
			ivjTextField.setAlignmentX(0.0F);
			ivjTextField.setMinimumSize(new Dimension(59,20));
			ivjTextField.setHorizontalAlignment(0);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjTextField;
}
private Runnable getTextFieldUpdater()
{
	if (textFieldUpdater == null)
	{
		textFieldUpdater = new TextFieldUpdater();
	}

	return textFieldUpdater;
}
/**
 * getTitle
 */
public String getTitle(){
	return getLabel().getText();
}
/**
 * Exceptions are silently ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

}
/**
 * handleKeyboardInput
 * @param KeyEvent e
 * @param int keyEventType
 */
private void handleKeyboardInput( KeyEvent e, int keyEventType ){

	if ( keyEventType == KeyEvent.KEY_PRESSED ){

		int keyCode = e.getKeyCode();

		switch ( keyCode ){

			// Enter commits the typed value immediately. All other keys are left to the field.
			case KeyEvent.VK_ENTER:
   	      		ensureTextFieldValueIsValid();
				break;

		} /* end of switch */

	} /* end of if */
}
/**
 * Initializes the panel, its listeners and the popup keypad.
 */
private void initialize() {

	try {
		setKnobOwner(false);
		setName("TekNumericInput");
		setPreferredSize(new Dimension(94,47));
		setLayout(new BoxLayout(this,BoxLayout.X_AXIS));
		setSize(101, 47);
		setMaximumSize(new Dimension(94,47));
		setMinimumSize(new Dimension(75,47));
		add(getEtchedPanel(), getEtchedPanel().getName());
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	// Added outside the try, so the knob icon is present even if the etched panel setup fails.
	add(getMPKnobIcon(), getMPKnobIcon().getName());

	MouseMonitor mouseMonitor = new MouseMonitor(this);
	addMouseListener(mouseMonitor);
	getTextField().addMouseListener(mouseMonitor);

	TextFieldMonitor textFieldMonitor = new TextFieldMonitor();
	getTextField().addKeyListener(textFieldMonitor);

	FocusMonitor focusMonitor = new FocusMonitor();
	getTextField().addFocusListener(focusMonitor);

	// create the popup keypad display
	keypadPopup = new KeypadPopup(null, getLabel().getText(), null);
	keypadPopup.addPropertyChangeListener(this);

	// The panel starts inactive, with no border and no keypad icon. This also formats the model's
	// value into the field.
	deactivate();

	// mapToXGA reads the ivj fields directly, so it must run after the getters have created them.
	if (ScopeInfo.getScopeInfo().isXVGADisplay())
	{
		mapToXGA();
	}
}
/**
 * labelGetText
 */
public String labelGetText()
{
	return getLabel().getText();
}
/**
 * labelSetText
 */
public void labelSetText( String text )
{
	getLabel().setText(text);
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(String[] args) {
	try {

		// change the look and feel
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());

		/* Create a test frame  */
		JFrame frame = new JFrame();
		TekLabelledNumericInput aTekNumericInput;

		/* Instantiate the panel to be tested */
		aTekNumericInput = new TekLabelledNumericInput();
		aTekNumericInput.labelSetText("Num Input");
		aTekNumericInput.setDesiredMPKnob(1);


		frame.setContentPane(aTekNumericInput);
		frame.setSize(aTekNumericInput.getSize());

		frame.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent e) {
            System.exit(0);
          }
        });

		frame.setVisible(true);

	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
public void propertyChange(PropertyChangeEvent evt){

	// Knob events carry a Double, while keypad events carry the entered text, which is parsed
	// here.
	if(evt.getPropertyName().equals("knobValue")){
		Double newValue = (Double)evt.getNewValue();
		updateAssociatedProperty(newValue.doubleValue());
	}

	if(evt.getPropertyName().equals("keypadValue"))
	{
		String keypadText = (String)evt.getNewValue();
		Double newValue  = new Double(keypadText);
		updateAssociatedProperty(newValue.doubleValue());
	}

	// keep the text field and the keypad limits in step with the model
	if(evt.getPropertyName().equals("value"))
	{
		setTextFieldValue(String.valueOf(getModel().getValue()));
		keypadPopup.setMMinValue(String.valueOf(getModel().getMinimumValue()));
		keypadPopup.setMMaxValue(String.valueOf(getModel().getMaximumValue()));
	}

}
public void releaseKnob(){
}
private void setCurrentText(String newCurrentText){
	synchronized(currentText){
		currentText = newCurrentText;
	}
}
public void setDesiredMPKnob(int knob){
	getMPKnobIcon().setDesiredMPKnob(knob);
}
/**
 * setEnabled
 */
public void setEnabled(boolean flag)
{
	// Disabling also makes the field non-editable. activate and the mouse handler both check
	// isEnabled, so a disabled panel neither claims the knob nor opens the keypad.
	super.setEnabled(flag);
	getTextField().setEnabled(flag);
	getTextField().setEditable(flag);
}
public void setKeypadTitle(String title){
	keypadPopup.setTitle(title);
}
private void setKnobOwner(boolean newKnobOwner){
	knobOwner = newKnobOwner;
	if(knobOwner)
		getMPKnobIcon().activate();
	else
		getMPKnobIcon().deactivate();
}
/**
 * The keypad is rebuilt so that it shows the new model's units and limits, and this panel listens
 * to the new keypad.
 */
public void setModel(KnobControllerModel newModel)
{
    model = newModel;
    model.addPropertyChangeListener(this);
    setTextFieldValue(String.valueOf(newModel.getValue()));

	// recreate the keypad with the model's units and limits
    keypadPopup = new KeypadPopup(null, getLabel().getText(), getModel().getUnits(),
   			new Double(getModel().getMinimumValue()).toString(), new Double(getModel().getMaximumValue()).toString());
	keypadPopup.addPropertyChangeListener(this);
}
/**
 * setTextFieldValue
 * @param String newTextFieldValue
 */
private void setTextFieldValue(String newTextFieldValue){

	String number ="";
	String multiplier="";

	NumberToScientificFormatter n2sf = new NumberToScientificFormatter();
	n2sf.setValueToConvert(Double.valueOf(newTextFieldValue).doubleValue());
	n2sf.setNumberOfDigits(6);

	number = n2sf.stringForValue();

	// A trailing letter from the formatter is kept as the multiplier and written before the units.
	if(Character.isLetter(number.charAt(number.length() -1))){
		multiplier += number.charAt(number.length() -1);
		number = number.substring(0,number.length()-1);
	}

	int indexOfSpaces = number.indexOf("  ");
	if(indexOfSpaces>=0)
		number = number.substring(2);

	// Trailing zeros are trimmed, and so is a bare decimal point. "2.50000" becomes "2.5" and
	// "3.000" becomes "3". With multiplier "m" and units "V" the text is "2.5mV", which
	// getNewTextFieldValue reads back as 0.0025.
	int i;
	for(i=number.length()-1; i > 1 && number.charAt(i) == '0'; i--);
	if(number.charAt(i) != '.')
		i++;
	number = number.substring(0, i);

	if(getModel().getUnits()!=null && getModel().getUnits().length()>0)
		setCurrentText(String.valueOf(number + multiplier + getModel().getUnits()));
	else{
		if(multiplier.trim().equals(""))
			setCurrentText(String.valueOf(number + multiplier + getModel().getUnits()));
		else
			setCurrentText(number + multiplier);
	}
	// Writes the field only when the text changes, so an unchanged value does not reset the caret
	// or the selection.
	if (!getCurrentText().equals(getTextField().getText()))
	{
	  // if this is the event dispatch thread, call the update directly...
	  if (SwingUtilities.isEventDispatchThread())
	  {
	  	getTextField().setText(getCurrentText());
		getTextField().setCaretPosition(getCaretPosition());

		getTextField().setSelectionStart(0);
		getTextField().setSelectionEnd(0);

		getTextField().repaint();
	  }
	  // ... otherwise, invoke it via SwingUtilities.invokeLater()
	  else
	  {
		SwingUtilities.invokeLater(getTextFieldUpdater());
	  }
	}
}
public void setTitle(String newTitle){
	getLabel().setText(newTitle);
	keypadPopup.setTitle(newTitle);
}
/**
 * textFieldGetText
 */
public String textFieldGetText(){
	return getTextField().getText();
}
/**
 * textFieldSetText
 */
public void textFieldSetText(String text){
	// With units, the text is parsed and reformatted as a number. Without units it is shown as
	// given.
	if(getModel().getUnits().length()>0)
		setTextFieldValue(text);
	else{
		setCurrentText(text);
		// if this is the event dispatch thread, call the update directly...
		if (SwingUtilities.isEventDispatchThread())
		{
			getTextField().setText(getCurrentText());
			getTextField().setCaretPosition(getCaretPosition());

			getTextField().setSelectionStart(0);
			getTextField().setSelectionEnd(0);

			getTextField().repaint();
		}
		// ... otherwise, invoke it via SwingUtilities.invokeLater()
		else
		{
			SwingUtilities.invokeLater(getTextFieldUpdater());
		}
	}
}

protected void updateAssociatedProperty(double newValue){

	if(getModel() != null){
		Double oldValue = new Double(getModel().getValue());
	    getModel().setValue(newValue);
	    // Listeners must use this exact property name.
	    firePropertyChange("numbericInputValue", oldValue, new Double(newValue));
	}
	else{
		System.out.println("Null knobModel... no action taken");
	}

}
/* Scale the element sizes from the standard VGA-size panel to the XGA
 * Scope resolution, adding some height to the panel itself.
 */
private void mapToXGA()
{
   int inc = 10;
   int thiswidth = getWidth();
   int thisheight = getHeight();

   DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();

   // The size comes from setSize(101, 47) in initialize, plus inc. The panel is therefore mapped
   // from 101 x 57 VGA units.
   mapper.mapPreferredSizeVGAToXGA(this, thiswidth, thisheight + inc);

   int w = 15;
   mapper.mapPreferredSizeVGAToXGA(ivjMPKnobIcon, w, 41);
   mapper.mapMaximumSizeVGAToXGA(ivjMPKnobIcon, w, 41);
   mapper.mapMinimumSizeVGAToXGA(ivjMPKnobIcon, w, 41);

   mapper.mapPreferredSizeVGAToXGA(ivjEtchedPanel, 84, thisheight);
   mapper.mapMaximumSizeVGAToXGA(ivjEtchedPanel, 84, thisheight);
   mapper.mapMinimumSizeVGAToXGA(ivjEtchedPanel, 84, thisheight);

   mapper.mapPreferredSizeVGAToXGA(ivjLabel, 75, 19);
   mapper.mapMaximumSizeVGAToXGA(ivjLabel, 75, 19);
   mapper.mapMinimumSizeVGAToXGA(ivjLabel, 75, 19);

   mapper.mapPreferredSizeVGAToXGA(ivjKeypadAndTextFieldPanel, 75, 20);
   mapper.mapMaximumSizeVGAToXGA(ivjKeypadAndTextFieldPanel, 75, 20);
   mapper.mapMinimumSizeVGAToXGA(ivjKeypadAndTextFieldPanel, 75, 20);

   mapper.mapPreferredSizeVGAToXGA(ivjTextField, 75, 20);
   mapper.mapMaximumSizeVGAToXGA(ivjTextField, 75, 20);
   mapper.mapMinimumSizeVGAToXGA(ivjTextField, 75, 20);
}
}
