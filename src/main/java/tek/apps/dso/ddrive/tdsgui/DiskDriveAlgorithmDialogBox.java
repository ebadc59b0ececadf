/*
 * Base message box for a disk-drive measurement algorithm, driven by property events from the
 * registry's display controller. On those events it swaps its text between a selection prompt, a
 * results string and nothing, and it moves or hides itself. The limit-test helpers build coloured
 * title, limits and PASS/FAIL text from the model object, so setModelObject must be called before
 * any of them runs. getResultsString, getLowerLimitString and getUpperLimitString return empty
 * text here, so results appear only where a subclass overrides them.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.api.tds.menu.TDSMessageBox;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.util.NumberToScientificFormatter;

public class DiskDriveAlgorithmDialogBox extends TDSMessageBox implements PropertyChangeListener
{	
	private DiskDriveAlgorithm modelObject = null;
	private String fieldTitleString = "";
	private NumberToScientificFormatter fieldLimitsFormatter = new NumberToScientificFormatter( 4 );
/**
 * Opens the box at (220,155)-(502,384), then registers for display-controller events before
 * initialize runs, so each instance reacts to "activated" and the other events from construction
 * on.
 */
public DiskDriveAlgorithmDialogBox()	
{	super( 220, 155, 502, 384 );
	DiskDriveModelRegistry.getRegistry().getDisplayController().addPropertyChangeListener(this);
	initialize();
}	
/** Answers the complete text string to be displayed in this algorithm's
   dialog box. */ 
protected String getAlgorithmSelectedMessage()
{	String aMessage = String.valueOf( getStringColor() ) + 
	"\n  " + getTitleString() + "\u001b7\n\n" + 
	"   After all application\n" +
	"   menu parameters have been\n" +
	"   set as desired...\n\n" +
	"   Press Control Start to\n" +
	"   execute the measurement.\n" +
	"   \n" ;
	return aMessage;
}
/**
 * Picks one of two warnings on the sequencer's setup state. A valid setup with no peak/trough
 * pairs asks the user to check acquisition settings and shows the sector number. An invalid setup
 * asks for the source and destination instead.
 */
protected String getInvalidWaveformWarning()
{	String warningMessage = getTan();
	if (DiskDriveModelRegistry.getRegistry().getSectorSequencer().isValidSetup() )
	{ 
		warningMessage = warningMessage + 
			getLeftMargin() + "No peak, trough pairs were \n" +
			getLeftMargin() + "found.  Check: Hysteresis,\n" +
			getLeftMargin() + "gain sample rate, trigger \n" +
			getLeftMargin() + "setup, channel connections \n" +
			getLeftMargin() + "etc.... \n\n"+	
			getLeftMargin() + getSectorNumberString();
	} else {
		warningMessage = warningMessage + 
		getLeftMargin() + "Invalid Setup.\n\n" +
		getLeftMargin() + "Verify Read Channel source,\n" +
		getLeftMargin() + "and Track Profile destination\n";
	}
	return warningMessage;
}
protected String getLeftMargin()
{	return new String( "     " );
}
protected NumberToScientificFormatter getLimitsFormatter() 
{	return null;
}
/**
 * Green PASS banner when the model value is within limits, otherwise white FAIL; the colour prefix
 * comes first so it tints the banner text.
 */
protected String getLimitTestPassFailString()
{	String limitString = "";
	if (getModelObject().isValueWithinLimits() )
		limitString = String.valueOf( getGreen() ) + 
			"  ************ PASS ************";
	else
		limitString = String.valueOf( getWhite() ) + 
			"  ************ FAIL ************";
	return limitString;
}
/**
 * Returns an empty string when the limit test is off. Otherwise it returns two lines: the lower
 * and upper limits, each formatted to five digits and followed by the model's units, then the
 * PASS/FAIL banner.
 */
protected String getLimitTestString()
{	String aDisplayString = "";
	NumberToScientificFormatter limitsFormatter = new NumberToScientificFormatter( 5 );
	String unitsString = getLimitTestUnits();
	if (getModelObject().isLimitTestOn() )
	{	String upperLimitString = limitsFormatter.stringForValue( getModelObject().getUpperLimit() );
		String lowerLimitString = limitsFormatter.stringForValue( getModelObject().getLowerLimit() );
		aDisplayString = aDisplayString + getBrightOrange() + 
			"  For limits " + lowerLimitString + unitsString + 
			" to " + upperLimitString + unitsString + "\n";	
		aDisplayString = aDisplayString + getLimitTestPassFailString()+"\n";	
	}
	return aDisplayString;
}
protected String getLimitTestUnits()
{	return getModelObject().getValueUnits();
}
protected String getLowerLimitString()
{	return "";
}
protected DiskDriveAlgorithm getModelObject() 
{	return modelObject;
}
protected String getResultsString()
{	return "";
}
/**
 * A negative sequencer value means the sector is unknown and is shown as "?", so -1 gives "?" and
 * 12 gives "12".
 */
protected String getSectorNumber()
{	String theSectorString = "";
	int aSectorNumber = DiskDriveModelRegistry.getRegistry().getSectorSequencer().getSectorNumber();
	if (aSectorNumber >= 0)
		theSectorString = String.valueOf( aSectorNumber );
	else
		theSectorString = "?";
	return theSectorString;
}
protected String getSectorNumberString()
{	return new String( "sector number = "+String.valueOf( getSectorNumber() ) );
}
protected String getStringColor()
{	return new String( "\u001b9" );
}
/**
 * Bright orange while the limit test is off; when it is on, green if the value is within limits,
 * else white.
 */
protected String getTitleColor()
{	String aDisplayString = null;
	if (getModelObject().isLimitTestOn() )
	{ 	if ( getModelObject().isValueWithinLimits() )
			aDisplayString = getGreen();
		else
			aDisplayString = getWhite();
	} else {
		aDisplayString = getBrightOrange();
	}
	return aDisplayString;
}
protected String getTitleString()
{	return fieldTitleString;
}
protected String getUpperLimitString()
{	return "";
}
protected void initialize()
{
}
/**
 * Sets a 320-wide, 229-tall box anchored at (192,155), so x2 becomes 512 and y2 becomes 384; x2
 * and y2 are derived from the x1 and y1 just set, so the order matters.
 */
protected void initializeBoxLimits()
{       setX1( 192 );
        setY1( 155 );
        setX2( getX1() + 320 );
        setY2( getY1() + 229 );
}
protected String initializingSetupMessage()
{	String aMessage = "\n\n   Setting up Instrument\n\n" +
	"   Preparing acquisition mode, \n" +
	"   channel and trigger settings \n"+
	"\n   Please wait... \n";
	return aMessage;
}
/**	On 'activated' this dialog box shows the selection message,
	on any 'result' property it shows its own concept of the results,
	and on 'deactivated' it hides itself. Box position and visibility
	changes are applied as well. */
public void propertyChange( PropertyChangeEvent evt )
{	String propertyName = evt.getPropertyName();
	if (propertyName.equals("activated") )
	{	setText( getAlgorithmSelectedMessage() );
		this.show();
	} else if ( -1 < propertyName.indexOf("result") )
	{	setText( getResultsString() );
	} else if ( propertyName.equals("deactivated") )
	{	this.hide();
	} else if (propertyName.equals("boxPosition") )
	{	this.setPosition( (String) evt.getNewValue() );
	}
	// Checked apart from the chain above and only while the box is active; any value other than
	// "On" disables the manager.
	if (propertyName.equals("boxVisibility") && isActive() )
	{	String visibility = (String) evt.getNewValue();
		if (visibility.equals("On") )
			getManager().enable();
		else
			getManager().disable();
	}
}
/**
 * Detaches this box from the previous model, if any, before replacing it; passing null clears the
 * model.
 */
protected void setModelObject( DiskDriveAlgorithm aModel )
{	if (modelObject != null)
		modelObject.removePropertyChangeListener( this );
	modelObject = aModel;
}
/**
 * Keeps the current width and moves only horizontally: "Left" gives 32, "Middle" 128, and any
 * other string 192. For the 282-wide default box, "Middle" yields x1=128 and x2=410. The box is
 * re-laid out only while it is active.
 */
public void setPosition( String aPosition )
{	int pos;
	int width = this.getX2() - this.getX1();
	if ( aPosition.equals("Left") )
		pos = 32;
	else if ( aPosition.equals("Middle") )
		pos = 128;
	else
		pos = 192;
	this.setX1( pos );
	this.setX2( pos + width );
	if ( this.isActive() )
		initializeMessageBox();
}
protected void setTitleString( String aTitle )
{	fieldTitleString = aTitle;
}
}
