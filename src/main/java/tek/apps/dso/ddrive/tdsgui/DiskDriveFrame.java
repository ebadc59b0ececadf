/*
 * Application frame that adds the disk-drive menu bar and then builds one dialog box per
 * measurement (TAA, PW50, NLTS variants, SNR, asperity, resolution, overwrite, offset, dropout,
 * baseline shift, popcorn noise), keeping them in a vector.
 */
package tek.apps.dso.ddrive.tdsgui;

import java.util.Vector;

import tek.api.tds.menu.TDSFrame;

public class DiskDriveFrame extends TDSFrame
{
	/**
	 * Null until initializeDialogBoxes runs; afterwards it holds references to every constructed
	 * box in creation order.
	 */
	private Vector fieldDialogBoxes = null;
protected Vector getDialogBoxes()
{	return fieldDialogBoxes;
}
/**
 * Runs the parent set-up first, then adds the menu bar, then creates the dialog boxes.
 */
protected void initialize()
{	super.initialize();
	add( new DiskDriveMenuBar() );
	initializeDialogBoxes();
}
/**
 * Each call installs a fresh vector, so calling it again drops the earlier list and constructs a
 * new set of boxes.
 */
protected void initializeDialogBoxes()
{	setDialogBoxes( new Vector() );
	getDialogBoxes().addElement( new TaaDialogBox() );
	getDialogBoxes().addElement( new TaaMinusDialogBox() );
	getDialogBoxes().addElement( new TaaPlusDialogBox() );
	getDialogBoxes().addElement( new TaaSnapshotDialogBox() );
	getDialogBoxes().addElement( new Pw50DialogBox() );
	getDialogBoxes().addElement( new Pw50MinusDialogBox() );
	getDialogBoxes().addElement( new Pw50PlusDialogBox() );
	getDialogBoxes().addElement( new Pw50SnapshotDialogBox() );
	getDialogBoxes().addElement( new NltsDialogBox() );
	getDialogBoxes().addElement( new NltsFirstAdjDialogBox() );
	getDialogBoxes().addElement( new NltsSecondAdjDialogBox() );
	getDialogBoxes().addElement( new NltsSnapshotDialogBox() );
	getDialogBoxes().addElement( new SnrDialogBox() );
	getDialogBoxes().addElement( new AsperityDialogBox());
	getDialogBoxes().addElement( new ResolutionDialogBox() );
	getDialogBoxes().addElement( new OverwriteDialogBox() );
	getDialogBoxes().addElement( new WROffsetDialogBox() );
                         getDialogBoxes().addElement(( new DropOutDialogBox()));
	getDialogBoxes().addElement(( new BaselineShiftDialogBox()));
                	getDialogBoxes().addElement(( new PopcornNoiseDialogBox()));
	
}
protected void setDialogBoxes( Vector aVector )
{	fieldDialogBoxes = aVector;
}	
}
