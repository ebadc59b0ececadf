package tek.apps.dso.ddrive.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.ddrive.control.SectorSequencer;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.swing.support.TekLabelledPanel;
import tek.util.NumberToScientificFormatter;

/**
 * This is the DiskDriveAlgorithmResultPanel for the Disk Drive Application.<p>
 *
 * This class provides the coded for the visual panel which displays result information from measurements
 */
public class DiskDriveAlgorithmResultPanel extends TekLabelledPanel implements PropertyChangeListener {

    // <p>state variables
    private DiskDriveAlgorithm modelObject;

    private DiskDriveMeasurement measurement;

    ////////////////////////////
    // visual bean variables
    ////////////////////////////
    // <p>Constants used to indicate pas/fail state to user
    public static final String passString = "PASS";
    public static final String failString = "FAIL";

    private javax.swing.JPanel ivjInvalidResultPanel = null;
    private javax.swing.JLabel ivjInvalidLabel1 = null;
    private javax.swing.JLabel ivjInvalidLabel2 = null;

    // disk drive objects
    private SectorSequencer sectorSequencer;

/**
 * Creates a new Disk Drive measurement pane.
 */
public DiskDriveAlgorithmResultPanel()
{
	initialize();
    
}

/**
 * The constructors that take arguments skip initialize(), so the panel keeps the superclass
 * layout, a default size and no name.
 */
public DiskDriveAlgorithmResultPanel(LayoutManager layout)
{
	super(layout);
}

public DiskDriveAlgorithmResultPanel(LayoutManager layout, boolean isDoubleBuffered)
{
	super(layout, isDoubleBuffered);
}

public DiskDriveAlgorithmResultPanel(boolean isDoubleBuffered)
{
	super(isDoubleBuffered);
}

public void clearResults()
{}
/**
 * Gets the label for warnings.
 *
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getInvalidLabel1()
{
    // If creating the label throws, handleException ignores it, the field stays null and this
    // getter returns null.
    if (ivjInvalidLabel1 == null)
    {
	try
	{

	    ivjInvalidLabel1 = new javax.swing.JLabel();
	    ivjInvalidLabel1.setName("InvalidLabel1");
	    ivjInvalidLabel1.setText("JLabel1");

	}
	catch (Throwable ivjExc)
	{
	    handleException(ivjExc);
	}
    }
    return ivjInvalidLabel1;
}
/**
 * Gets the label for warnings 1 text.
 *
 * @return String
 */
public String getInvalidLabel1Text()
{
    return getInvalidLabel1().getText();
}
/**
 * Gets the label for warnings 2 area.
 *
 * @return javax.swing.JLabel
 */
private javax.swing.JLabel getInvalidLabel2()
{
    if (ivjInvalidLabel2 == null)
    {
	try
	{

	    ivjInvalidLabel2 = new javax.swing.JLabel();
	    ivjInvalidLabel2.setName("InvalidLabel2");
	    ivjInvalidLabel2.setText("JLabel2");

	}
	catch (Throwable ivjExc)
	{
	    handleException(ivjExc);
	}
    }
    return ivjInvalidLabel2;
}
/**
 * Gets the result panel for the results variation.
 *
 * @return javax.swing.JPanel
 */
protected javax.swing.JPanel getInvalidResultPanel()
{
    if (ivjInvalidResultPanel == null)
    {
	try
	{

	    ivjInvalidResultPanel = new javax.swing.JPanel();
	    ivjInvalidResultPanel.setName("InvalidResultPanel");
	    ivjInvalidResultPanel.setLayout(new GridBagLayout());

	    ivjInvalidResultPanel.setBounds(219, 255, 160, 120);

	    {
		GridBagConstraints constraintsInvalidLabel1 = new GridBagConstraints();
		constraintsInvalidLabel1.gridx                = 0;
		constraintsInvalidLabel1.gridy                = 0;
		constraintsInvalidLabel1.fill                 = GridBagConstraints.HORIZONTAL;
		constraintsInvalidLabel1.anchor               = GridBagConstraints.WEST;
		constraintsInvalidLabel1.weightx              = 1.0;
		constraintsInvalidLabel1.insets               = new Insets(0, 4, 0, 0);
		// Calling getInvalidResultPanel() from inside itself is safe because the field was
		// assigned above, so the nested call returns the panel being built.
		getInvalidResultPanel().add(getInvalidLabel1(), constraintsInvalidLabel1);
	    }

	    {
		GridBagConstraints constraintsInvalidLabel2 = new GridBagConstraints();
		constraintsInvalidLabel2.gridx               = 0;
		constraintsInvalidLabel2.gridy               = 1;
		constraintsInvalidLabel2.fill                = GridBagConstraints.HORIZONTAL;
		constraintsInvalidLabel2.anchor              = GridBagConstraints.WEST;
		constraintsInvalidLabel2.weightx             = 1.0;
		constraintsInvalidLabel2.insets              = new Insets(0, 4, 0, 0);
		getInvalidResultPanel().add(getInvalidLabel2(), constraintsInvalidLabel2);
	    }

	}
	catch (Throwable ivjExc)
	{
	    handleException(ivjExc);
	}
    }
    return ivjInvalidResultPanel;
}
/**
 * This method returns the panel to the caller and sets the warning text.
 *
 * @return javax.swing.JPanel
 */
protected javax.swing.JPanel getInvalidWaveformWarning()
{
    // local tokens
    String warningMessage1 = "";
    String warningMessage2 = "";

    // This looks up the sequencer in the registry on every call, so a sequencer given through
    // setSectorSequencer is not consulted here.
    tek.dso.ddrive.control.SectorSequencer aSectorSequencer = DiskDriveModelRegistry.getRegistry().getSectorSequencer();

    if (aSectorSequencer.isValidSetup() )
    {
	// valid setup, but no peaks
	warningMessage1 = "No peak, trough pairs were found.  Check: Hysteresis, ";
	warningMessage2 ="gain sample rate, trigger setup, channel connections etc.... " + this.getSectorNumberString();
    }
    else
    {
	// invalid setup
	warningMessage1 = "Invalid Setup. Verify Read Channel source, ";
	warningMessage2 = "and Track Profile destination";
    }

    // set the text and return the result panel
    invalidLabel1SetText(warningMessage1);
    invalidLabel2SetText(warningMessage2);
    return this.getInvalidResultPanel();

}

public DiskDriveMeasurement getMeasurement()
{
    return measurement;
}

public DiskDriveAlgorithm getModelObject()
{
    return modelObject;
}
/**
 * Method to get the current Sector number.  A negative sector number means the sector number
 * is not applicable.
 *
 * @return String sector number
 */
protected String getSectorNumber()
{
    String theSectorString;

    int aSectorNumber = DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber();

    // Zero counts as a real sector; only negative numbers give "Not Applicable". For example, 12
    // yields "sector number = 12".
    if (aSectorNumber >= 0 )
    {
	theSectorString = String.valueOf(aSectorNumber);
    }
    else
    {
	theSectorString = "Not Applicable";
    }
    return theSectorString;
}
/**
 * Returns the Sector Number String,or the string "Not Applicable"
 *
 * @return String
 */
protected String getSectorNumberString()
{
    return "sector number = " + this.getSectorNumber();
}
/**
 * Method which returns a sector sequencer for the panel  The
 * sector sequencer is fetched from the model registry.
 *
 * @return tek.dso.ddrive.control.SectorSequencer
 */
protected tek.dso.ddrive.control.SectorSequencer getSectorSequencer()
{
    // It is fetched once and then cached, so later changes to the registry are not seen unless
    // setSectorSequencer replaces it.
    if (this.sectorSequencer == null)
    {
	this.sectorSequencer = DiskDriveModelRegistry.getRegistry().getSectorSequencer();
    }
    return this.sectorSequencer;
}

protected String getValueUnits()
{
    return getModelObject().getValueUnits();
}
/**
 * Called whenever the part throws an exception; exceptions are ignored.
 *
 * @param exception the Throwable to process
 */
private void handleException(Throwable exception)
{}
/**
 * Sets the Text value for the high value label
 *
 * @param text the text to be used for high text value label.(ex. upper limit)
 */
public void highValueLabelSetText(String text)
{

}
/**
 * Sets up the name, layout and size of the panel.
 */
private void initialize()
{
    try
    {
	setName("DiskDriveAlgorithmResultPanel");
	setLayout(new GridBagLayout());

	// The initial size sets the frame size in main(), because the frame copies getSize().
	setSize(450, 200);
	setMaximumSize(new Dimension(640, 480));

    }
    catch (Throwable ivjExc)
    {
	handleException(ivjExc);
    }
}
/**
 * Sets the Text value for the first warning label
 *
 * @param text the text to be used for the first warning label
 */
public void invalidLabel1SetText(String text)
{
    getInvalidLabel1().setText(text);
}

/**
 * Sets the Text value for the second warning label
 *
 * @param text the text to be used for the second warning label
 */
public void invalidLabel2SetText(String text)
{
    getInvalidLabel2().setText(text);
}
/**
 * Sets the Text value for the low value label
 *
 * @param text the text to be used for low text value label.(ex. lower limit)
 */
public void lowValueLabelSetText(String text)
{

}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
    try {
	JFrame frame = new JFrame();

	DiskDriveAlgorithmResultPanel aDiskDriveAlgorithmResultPanel;
	aDiskDriveAlgorithmResultPanel = new DiskDriveAlgorithmResultPanel();
	frame.setContentPane(aDiskDriveAlgorithmResultPanel);
	frame.setSize(aDiskDriveAlgorithmResultPanel.getSize());
	frame.addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(java.awt.event.WindowEvent e) {
		    // Closing the test frame ends the whole JVM.
		    System.exit(0);
		};
	    });
	frame.setVisible(true);
    } catch (Throwable exception) {
	System.err.println("Exception occurred in main() of tek.swing.support.TekLabelledPanel");
	exception.printStackTrace(System.out);
    }
}

public void propertyChange(PropertyChangeEvent evt)
{
	String propertyName = evt.getPropertyName();

	// check for destination events and ignore them
	if (propertyName.equals("activated"))
	{
		return;
	}

	if (propertyName.equals("measurement"))
	{
		DiskDriveAlgorithm model = (DiskDriveAlgorithm)evt.getNewValue();
		setModelObject(model);
		return;
	}

	// check for a results event
	if (-1 < propertyName.indexOf("result"))
	{
		updateResults();
		return;
	}

	if (propertyName.equals("deactivated"))
	{
		return;
	}

	if (propertyName.equals("lowerLimit"))
	{
		updateLowerLimit();
		return;
	}

	if (propertyName.equals("upperLimit"))
	{
		updateUpperLimit();
		return;
	}

	if (propertyName.equals("limitTestFlag"))
	{
		// The new value is unboxed, so a "limitTestFlag" event must carry a non-null Boolean, or a
		// NullPointerException is thrown.
		setLimitTestEnabled((Boolean) evt.getNewValue());
		return;
	}

	// Only "reset" is matched ignoring case; every other name must match exactly. Names that match
	// nothing are ignored.
	if (propertyName.equalsIgnoreCase("reset"))
	{
		this.clearResults();
		return;
	}
}
/**
 * Bean setter for the limit test flag.
 */
protected void setLimitTestEnabled(boolean flag)
{
}
/**
 * Bean setter for the measurement attribute - sets up propertychange listener
 * The propertyChange listener should be call when the measurement  triggers
 * a property event called "results"
 *
 * @param newMeasurement a measurement for this display
 */
public void setMeasurement(DiskDriveMeasurement newMeasurement)
{
	if (measurement != null)
	{
		measurement.removePropertyChangeListener(this);
	}

	// save the new one, register for display events
	measurement = newMeasurement;
	// newMeasurement must not be null, since it is registered as a listener straight away. The
	// previous measurement is unregistered first, so this panel never hears events from two
	// measurements.
	measurement.addPropertyChangeListener(this);
}

/**
 * The old model loses this panel as a listener, but the new one is only stored here and gets no
 * listener.
 */
public void setModelObject(DiskDriveAlgorithm newModelObject)
{
	// remove old propertyChange listener, if any
	if (modelObject != null)
	{
	    modelObject.removePropertyChangeListener((PropertyChangeListener) this);
	}

	// bind to new model object
	modelObject = newModelObject;
}
/**
 * Sets the disk drive sector sequencer for the panel.
 *
 * @param newSectorSequencer tek.dso.ddrive.control.SectorSequencer
 */
public void setSectorSequencer(tek.dso.ddrive.control.SectorSequencer newSectorSequencer)
{
    sectorSequencer = newSectorSequencer;
}
/**
 * Method to update the display's lower limit value
 */
protected void updateLowerLimit()
{
	NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);
	// The units are appended with no space between them and the number. The label setter is empty
	// in this class, so text only appears where a subclass overrides it.
	lowValueLabelSetText(aNumberFormatter.stringForValue(getModelObject().getLowerLimit()) + getValueUnits());
}

public void updateResults()
{}
/**
 * Method to update the display's upper limit value
 */
protected void updateUpperLimit()
{
	NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);
	// This builds the string in the same way as updateLowerLimit, using highValueLabelSetText
	// instead.
	highValueLabelSetText(aNumberFormatter.stringForValue(getModelObject().getUpperLimit()) + getValueUnits());
}
}
