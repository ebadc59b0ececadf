package tek.apps.dso.ddrive.tdsgui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.api.tds.menu.TDSMenu;
import tek.api.tds.menu.TDSMenuBar;
import tek.api.tds.menu.TDSMenuItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;

public class DiskDriveHysteresisMenu extends TDSMenu implements PropertyChangeListener
{	private DiskDriveMeasurement fieldModelObject = null;
public DiskDriveHysteresisMenu() {	
}
public DiskDriveHysteresisMenu( String lbl )
{	super( lbl );	
	initialize();
}
protected void askParentToUpdateLabel()
{	TDSMenuBar uglyHackCast = (TDSMenuBar) getParent();
	uglyHackCast.show(this);	
}
/* Answers the label for this item in the menu. This version
  adds to it the number of divs of hysteresis to use. */
public String getLabel()
{	String compositeLabel = String.valueOf( super.getLabel() ) + "\n" + 
				String.valueOf( getModelObject().getHysteresis() ) + " divs";
	return compositeLabel;
}
/* Answers the model object this item is controlling / showing */
public DiskDriveMeasurement getModelObject() 
{	return fieldModelObject;
}
protected void initConnections()
{	getModelObject().addPropertyChangeListener( this );
}
/* Create, configure, and add the control items to this menu. */
protected void initialize()
{		
	HysteresisKnobControlItem hysteresisSelector = new HysteresisKnobControlItem("Hysteresis");	
	TDSMenuItem hysteresisHelp = new TDSMenuItem( "" );
	this.add( hysteresisSelector );
	this.add( hysteresisHelp );
	// Initialize the model objects this menu will control / show
	initModelObjects();
	initConnections();
}
protected void initModelObjects()
{	DiskDriveMeasurement aMeasurement = 
		DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
	setModelObject( aMeasurement );
}
public void propertyChange( PropertyChangeEvent evt )
{	String propertyName = evt.getPropertyName();
	if ( "hysteresis".equals(propertyName) )
		askParentToUpdateLabel();	
}
// Set the model object this menu will control / show 
public void setModelObject( DiskDriveMeasurement modelObject) 
{	fieldModelObject = modelObject;
}

}
