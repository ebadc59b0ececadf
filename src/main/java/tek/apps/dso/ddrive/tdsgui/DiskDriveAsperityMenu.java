/*
 * Builds a submenu for the asperity measurement with a threshold control, a reset button, two
 * disabled blanks and a Done item. Construction creates these items, then fetches the "Asperity"
 * algorithm from the registry's disk measurement, hands it to the threshold and reset controls,
 * and registers this menu as its listener. Done hands control back to the parent menu.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import tek.api.tds.menu.TDSMenu;
import tek.api.tds.menu.TDSMenuItem;
import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.Asperity;

public class DiskDriveAsperityMenu 
	extends TDSMenu 
	implements PropertyChangeListener
{		
	AsperityToleranceControlItem fieldAsperityToleranceControlItem = null;
	Asperity fieldModelObject = null;
	private AsperityResetButton resetMenuItem;
public DiskDriveAsperityMenu() 
{	this( "" );	
}
public DiskDriveAsperityMenu( String lbl )
{	super( lbl );	
	initialize();
}
	public void activate(){
		// Sends the parent a "Bezel_Button" action before showing; the parent must be a
		// DiskDriveMeasurementsMenu, or the cast throws ClassCastException.
		getExactParent().actionPerformed(new ActionEvent(this, 0, "Bezel_Button", 0));	
		show();
	}
protected AsperityToleranceControlItem getAsperityToleranceControlItem() 
{	return fieldAsperityToleranceControlItem;
}
protected DiskDriveMeasurementsMenu getExactParent() 
{	return (DiskDriveMeasurementsMenu) getParent();
}
protected Asperity getModelObject() 
{	return fieldModelObject;
}
protected AsperityResetButton getResetMenuItem() {
	return resetMenuItem;
}
protected void initConnections()
{	getModelObject().addPropertyChangeListener( this );
}
protected void initialize()
{		
	TDSMenuItem doneButton = new TDSMenuItem( "Done" );
	TDSMenuItem blankOne = new TDSMenuItem( "" );
	TDSMenuItem blankTwo = new TDSMenuItem( "" );
	blankOne.setEnabled(false);
	blankTwo.setEnabled(false);
	// Create, configure and add controls
	setAsperityToleranceControlItem( new AsperityToleranceControlItem( "Threshold" ) );

	setResetMenuItem(new AsperityResetButton("Reset"));		
	add(getAsperityToleranceControlItem());			
	add(getResetMenuItem());		
	// The two disabled blanks pad the menu so Done is added as the fifth item.
	add( blankOne );
	add( blankTwo );
	add( doneButton );
	
	// Initialize model controls
	initializeModelObjects();
	initConnections();
	doneButton.addActionListener(new DoneButtonListener());		
}
protected void initializeModelObjects()
{	Asperity aMeasAlgorithm = 
		(Asperity) DiskDriveModelRegistry.getRegistry().getDiskMeasurement().getAlgorithmNamed("Asperity");
	setModelObject( aMeasAlgorithm );
}
public void propertyChange( PropertyChangeEvent evt )
{
}
protected void setAsperityToleranceControlItem( AsperityToleranceControlItem asperityToleranceControlItem ) 
{	fieldAsperityToleranceControlItem = asperityToleranceControlItem;
}
protected void setModelObject( Asperity modelObject) 
{	fieldModelObject = modelObject;
	getAsperityToleranceControlItem().setModelObject( modelObject );
	getResetMenuItem().setModelObject( modelObject );
}
protected void setResetMenuItem(AsperityResetButton newValue) {
	resetMenuItem = newValue;
}
class DoneButtonListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		getParent().activate();
	}
}
}
