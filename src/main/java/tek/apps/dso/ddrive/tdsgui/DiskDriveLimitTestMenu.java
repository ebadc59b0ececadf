/*
 * Limit-test submenu holding an on/off activator, upper and lower limit knob items and a blank
 * item. While the menu is active it listens to the current measurement's algorithm. When
 * "lowerLimit" or "upperLimit" changes, it shows and refreshes the matching knob. activate and
 * deactivate must be paired so the listener does not stay attached to an algorithm.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.api.tds.menu.TDSMenu;
import tek.api.tds.menu.TDSMenuItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;

public class DiskDriveLimitTestMenu extends TDSMenu implements PropertyChangeListener
{
	private LimitTestUpperLimitKnobControlItem upperLimitSelector = null;
	private LimitTestLowerLimitKnobControlItem lowerLimitSelector = null;
/**
 * Skips initialize, so both selectors stay null and a limit property event would fail until they
 * are set.
 */
public DiskDriveLimitTestMenu() {	
}
public DiskDriveLimitTestMenu( String lbl )
{	super( lbl );	
	initialize();
}
/**
 * Listens to the algorithm current at activation; deactivate removes the listener from whichever
 * algorithm is current then.
 */
public void activate()
{	super.activate();
	DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getAlgorithm().addPropertyChangeListener( this );
}
public void deactivate()
{	super.deactivate();
	DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getAlgorithm().removePropertyChangeListener( this );
}
private LimitTestLowerLimitKnobControlItem getLowerLimitSelector() 
{	return lowerLimitSelector;
}
private LimitTestUpperLimitKnobControlItem getUpperLimitSelector() 
{	return upperLimitSelector;
}
/* Create, configure, and add the control items to this menu. */
protected void initialize()
{	String[] onoff = new String[2];
	onoff[0] = "ON";
	onoff[1] = "OFF";	
	LimitTestActivator limitTestActivator = new LimitTestActivator( "On / Off", onoff, 1, 0);	
	setUpperLimitSelector(new LimitTestUpperLimitKnobControlItem("Upper\nLimit") );
	setLowerLimitSelector(new LimitTestLowerLimitKnobControlItem("Lower\nLimit") );
	TDSMenuItem limitTestHelp = new TDSMenuItem( "" );
	this.add( limitTestActivator );
	this.add( getUpperLimitSelector() );
	this.add( getLowerLimitSelector() );
	this.add( limitTestHelp );
}
/**
 * Shows the knob before refreshing it so the refreshed value is visible; property names other than
 * the two limits are ignored.
 */
public void propertyChange( PropertyChangeEvent evt )
{	if (evt.getPropertyName().equals("lowerLimit") )
	{	getLowerLimitSelector().show();
		getLowerLimitSelector().refreshKnobValue();
	} else if (evt.getPropertyName().equals("upperLimit") )
	{	getUpperLimitSelector().show();
		getUpperLimitSelector().refreshKnobValue();
	}
}
private void setLowerLimitSelector(LimitTestLowerLimitKnobControlItem aSelector) 
{	lowerLimitSelector = aSelector;
}
private void setUpperLimitSelector(LimitTestUpperLimitKnobControlItem aSelector) 
{	upperLimitSelector = aSelector;
}
}
