/*
 * Builds a fixed-size panel with a title label stacked above an enum toggle button, and passes the
 * button's action events on to listeners held in a multicaster chain. Every constructor runs
 * initialize, which creates the label and button through their lazy getters, stacks them in a
 * vertical BoxLayout, resizes them when ScopeInfo reports an XVGA display, and last registers the
 * inner event handler on the button. A button action goes from IvjEventHandler to connEtoC1 to
 * fireEnumToggleButtonAction_actionPerformed, which sends listeners a new EventObject whose source
 * is this panel, not the button. Errors raised while building the parts go to an empty
 * handleException and are dropped.
 */
package tek.swing.support;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;

import tek.util.swing.DisplaySizeMapper;

/**
 * A panel combining a title label with a TekEnumToggleButton below it.
 * Actions of the toggle button are forwarded to the registered
 * TekLabelledEnumToggleButtonListeners.
 */
public class TekLabelledEnumToggleButton extends JPanel {
    private BoxLayout ivjTekLabelledEnumToggleButtonBoxLayout = null;
  private TekEnumToggleButton ivjEnumToggleButton = null;
  private TekLabel ivjLabel = null;
  // Support for TekLabelledEnumToggleButtonListener
  protected transient TekLabelledEnumToggleButtonListener fieldTekLabelledEnumToggleButtonListenerEventMulticaster = null;
  IvjEventHandler ivjEventHandler = new IvjEventHandler();
  /**
   * Matches the event source by identity against whatever getEnumToggleButton currently returns,
   * so only the registered button's actions are forwarded.
   */
  class IvjEventHandler implements java.awt.event.ActionListener {
    public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == TekLabelledEnumToggleButton.this.getEnumToggleButton()) 
    {
        // The ActionEvent itself is not passed on; listeners receive a fresh EventObject instead.
        connEtoC1(e);
      }
    };
  };
  /**
   * Backs the bound "enumToggleButton" string property and has no link to the toggle button
   * component. It starts as an empty string rather than null.
   */
  private java.lang.String fieldEnumToggleButton = new String();

public TekLabelledEnumToggleButton() {
	super();
	initialize();
}
/**
 * Any layout passed in is replaced, because initialize installs its own BoxLayout.
 */
public TekLabelledEnumToggleButton(java.awt.LayoutManager layout) {
	super(layout);
	initialize();
}
public TekLabelledEnumToggleButton(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	initialize();
}
public TekLabelledEnumToggleButton(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	initialize();
}
/**
 * Add the specified TekLabelledEnumToggleButtonListener to receive
 * the enum toggle button actions of this TekLabelledEnumToggleButton.
 */
public void addTekLabelledEnumToggleButtonListener(TekLabelledEnumToggleButtonListener newListener) {
	// The field is replaced by the result of the multicaster's add, so repeated adds build up the
	// chain that the fire method calls.
	fieldTekLabelledEnumToggleButtonListenerEventMulticaster = TekLabelledEnumToggleButtonListenerEventMulticaster.add(fieldTekLabelledEnumToggleButtonListenerEventMulticaster, newListener);
}
private void connEtoC1(java.awt.event.ActionEvent event) {
	// Any Throwable raised by a listener is caught here and discarded by handleException, so it
	// never reaches Swing's action dispatch.
	try {
		// fireEnumToggleButtonAction_actionPerformed(java.util.EventObject) --> TekLabelledEnumToggleButton.fireEnumToggleButtonAction_actionPerformed(Ljava.util.EventObject;)V
		this.fireEnumToggleButtonAction_actionPerformed(new java.util.EventObject(this));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Notifies the registered listeners of an enum toggle button action.
 * @param newEvent java.util.EventObject
 */
protected void fireEnumToggleButtonAction_actionPerformed(java.util.EventObject newEvent) {
	// A null multicaster means no listener was ever added, so the event is dropped.
	if (fieldTekLabelledEnumToggleButtonListenerEventMulticaster == null) {
		return;
	};
	fieldTekLabelledEnumToggleButtonListenerEventMulticaster.enumToggleButtonAction_actionPerformed(newEvent);
}
/**
 * Return the EnumToggleButton property value.
 * @return tek.swing.support.TekEnumToggleButton
 */
public TekEnumToggleButton getEnumToggleButton() {
	// The button is built on first call only, and later calls return the same instance. Until
	// setOnText and setOffText are called, both states show the placeholder text set here.
	if (ivjEnumToggleButton == null) {
		try {
			ivjEnumToggleButton = new tek.swing.support.TekEnumToggleButton();
			ivjEnumToggleButton.setName("EnumToggleButton");
			ivjEnumToggleButton.setText("TekEnumToggleButton1");
			ivjEnumToggleButton.setOffText("?????");
			ivjEnumToggleButton.setOnText("?????");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjEnumToggleButton;
}
/**
 * Gives the same result as isOn.
 */
public boolean getEnumToggleButtonSelected() {
    return getEnumToggleButton().isSelected();
}
/**
 * Access method for ivjEnumToggleButton.
 */
public TekEnumToggleButton getIvjEnumToggleButton() {
    // Returns the field without creating it, unlike getEnumToggleButton. It is null only if
    // creating the button failed.
    return ivjEnumToggleButton;
}
/**
 * Return the Label property value.
 * @return tek.swing.support.TekLabel
 */
private TekLabel getLabel() {
	if ( ivjLabel == null )
	{
		try 
		{
			ivjLabel = new tek.swing.support.TekLabel();
			ivjLabel.setName("Label");
			// Preferred, maximum and minimum are set to one size so the BoxLayout cannot stretch
			// or shrink the label. The XVGA branch below overrides all three with 97 by 24.
			ivjLabel.setPreferredSize(new java.awt.Dimension(75, 19));
			ivjLabel.setMaximumSize(new java.awt.Dimension(75, 19));
			ivjLabel.setMinimumSize(new java.awt.Dimension(75, 19));
			
			if(ScopeInfo.getScopeInfo().isXVGADisplay())
            {
			    ivjLabel.setPreferredSize(new java.awt.Dimension(97, 24));
			    ivjLabel.setMaximumSize(new java.awt.Dimension(97, 24));
			    ivjLabel.setMinimumSize(new java.awt.Dimension(97, 24));
		    }
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjLabel;
}
public java.lang.String getOffText() {
    return getEnumToggleButton().getOffText();
}
public java.lang.String getOnText() {
    return getEnumToggleButton().getOnText();
}
/**
 * Return the TekLabelledEnumToggleButtonBoxLayout property value.
 * @return javax.swing.BoxLayout
 */
private BoxLayout getTekLabelledEnumToggleButtonBoxLayout() {
	// The local shadows the field, so each call builds a new BoxLayout and the field keeps its
	// null value. Axis 1 is BoxLayout.Y_AXIS, so the children stack top to bottom.
	BoxLayout ivjTekLabelledEnumToggleButtonBoxLayout = null;
	try {
		/* Create part */
		ivjTekLabelledEnumToggleButtonBoxLayout = new javax.swing.BoxLayout(this, 1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjTekLabelledEnumToggleButtonBoxLayout;
}
public java.lang.String getTitle() {
    return getLabel().getText();
}
/**
 * Exceptions thrown while building the parts are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 * @exception java.lang.Exception
 */
private void initConnections() throws java.lang.Exception {
	// Runs last in initialize, so if an earlier step throws, the catch skips this call and button
	// actions are never forwarded.
	getEnumToggleButton().addActionListener(ivjEventHandler);
}
/**
 * Initialize the class.
 */
private void initialize() {
	try {
		setName("TekLabelledEnumToggleButton");
		setLayout(getTekLabelledEnumToggleButtonBoxLayout());
		// The panel is pinned at 84 by 57 through its maximum, preferred, current and minimum
		// sizes. mapToXGA starts from these same numbers.
		setMaximumSize(new java.awt.Dimension(84, 57));
		setPreferredSize(new java.awt.Dimension(84, 57));
		setAlignmentX(.5F);
		setSize(84, 57);
		setMinimumSize(new java.awt.Dimension(84, 57));
		// BoxLayout ignores the name constraint, so the order of the add calls alone puts the
		// label above the button.
		add(getLabel(), getLabel().getName());
		add(getEnumToggleButton(), getEnumToggleButton().getName());
		
		// Runs after the VGA sizes are set, so the mapper sees and adjusts the panel's final size
		// values.
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
        {
			mapToXGA();
        }

		initConnections();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public boolean isOn() {return getEnumToggleButton().isSelected();}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(String[] args) {
	try {
		JFrame frame = new javax.swing.JFrame();
		TekLabelledEnumToggleButton aTekLabelledEnumToggleButton;
		aTekLabelledEnumToggleButton = new TekLabelledEnumToggleButton();
		frame.setContentPane(aTekLabelledEnumToggleButton);
		// Sizes the frame to the panel's 84 by 57, set in initialize, rather than calling pack.
		frame.setSize(aTekLabelledEnumToggleButton.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Remove the specified TekLabelledEnumToggleButtonListener from receiving
 * the enum toggle button actions of this TekLabelledEnumToggleButton.
 */
public void removeTekLabelledEnumToggleButtonListener(TekLabelledEnumToggleButtonListener newListener) {
	fieldTekLabelledEnumToggleButtonListenerEventMulticaster = TekLabelledEnumToggleButtonListenerEventMulticaster.remove(fieldTekLabelledEnumToggleButtonListenerEventMulticaster, newListener);
}
/**
 * Enables or disables the panel together with all its child components.
 * @param enabled boolean
 */
public void setEnabled(boolean enabled) 
{
    // Also passes the state to each child (the label and the button), which the JPanel default
    // does not do.
    super.setEnabled( enabled );
    
    Component[] childComponents = getComponents();
    for ( int component = 0; component < childComponents.length; component ++ )
        childComponents[ component ].setEnabled( enabled );
}
/**
 * Bound property setter method.
 * @param value java.lang.String
 */
public void setEnumToggleButton(java.lang.String value) {
  // Collect the old value...
  java.lang.String oldValue = fieldEnumToggleButton;
  // Update to the new value...
  fieldEnumToggleButton = value;
  // Fire the update...
  firePropertyChange("enumToggleButton", oldValue, value);

}

public void setEnumToggleButton( tek.swing.support.TekEnumToggleButton newIvjEnumToggleButton )
{
    // Only the field changes. The button added to the panel during initialize stays on screen with
    // the handler still attached, while the getters and delegating setters now reach the new
    // button.
    ivjEnumToggleButton = newIvjEnumToggleButton;
}
public void setEnumToggleButtonSelected(boolean newValue) {
    getEnumToggleButton().setSelected(newValue);
}
public void setOffText(java.lang.String newText) {
    getEnumToggleButton().setOffText(newText);
}
public void setOnText(java.lang.String newText) {
    getEnumToggleButton().setOnText(newText);
}
/**
 * Sets the text of the title label.
 * @param newTitle java.lang.String
 */
public void setTitle(String newTitle) {
    getLabel().setText(newTitle);
}

	private void mapToXGA()
	{ 
		// The panel is mapped from its base size of 84 by 57, and the button from the standard
		// button dimension. Minimum sizes are not remapped here. The panel's maximum uses
		// mapMaximumSizeVGAToXGA, while the button's uses the modified variant.
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();

		mapper.mapSizeVGAToModifiedXGAPanel                ( this, 84, 57);
		mapper.mapPreferredSizeVGAToModifiedXGA( this, 84,57);
		mapper.mapMaximumSizeVGAToXGA(                     this, 84, 57);
	
		Dimension bSize =  DisplayCharacteristics.getStandardButtonDimension();
		
		mapper.mapSizeVGAToModifiedXGAPanel                ( getEnumToggleButton(), bSize.width, bSize.height);
		mapper.mapPreferredSizeVGAToModifiedXGA( getEnumToggleButton() , bSize.width, bSize.height);
		mapper.mapMaximumSizeVGAToModifiedXGA(                     getEnumToggleButton() , bSize.width, bSize.height);

	}
}
