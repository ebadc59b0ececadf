package tek.swing.support;

import java.awt.Component;
import java.awt.Font;

import javax.swing.UIManager;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

/**
 * A panel with a titled border showing the panel's title.
 */
public class TekLabelledPanel extends javax.swing.JPanel {
  /**
   * Placeholder shown until setTitle is called, because basicInitialize builds the border from
   * getTitle().
   */
  private String title = "?????";
  private TitledBorder titleBorder;

public TekLabelledPanel() {
	super();

	// Only this constructor sets a vertical BoxLayout, after the border exists; the others keep
	// the given or default layout.
	basicInitialize();
	// Set the layout.
	setLayout( new javax.swing.BoxLayout( this, javax.swing.BoxLayout.Y_AXIS ) );
}
public TekLabelledPanel(java.awt.LayoutManager layout) {
	super(layout);
	basicInitialize();
}
public TekLabelledPanel(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
	basicInitialize();
}
public TekLabelledPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
	basicInitialize();
}
/**
 * Basic panel class initialization method, 
 */
protected void basicInitialize() 
{
	// Add the boundary border to the panel.
	int referenceFontSize = ((Font) UIManager.get("Label.font")).getSize();
	// The title font is one point above the look-and-feel label font, for example 12 gives 13.
	setTitleBorder( new javax.swing.border.TitledBorder( getTitle() ) );
	getTitleBorder().setTitleFont( new Font( "dialog.bold", 
        Font.BOLD, referenceFontSize + 1 ) );
	getTitleBorder().setTitleColor( UIManager.getColor( "Label.foreground" ) );
	getTitleBorder().setTitlePosition( TitledBorder.TOP );
	getTitleBorder().setTitleJustification( TitledBorder.CENTER );
    javax.swing.border.EmptyBorder boundaryBorder = new javax.swing.border.EmptyBorder( 0, 0, 0, 0 );
	// setTitle casts getBorder() to CompoundBorder and its outside border to TitledBorder, so
	// replacing this border with setBorder makes setTitle throw ClassCastException.
	setBorder( new javax.swing.border.CompoundBorder( getTitleBorder(), boundaryBorder ) );
}
/**
 * Accessor for the string variable title.
 * @return java.lang.String
 */
public String getTitle() {
    return title;
}
/**
 * @return javax.swing.border.TitledBorder
 */
public javax.swing.border.TitledBorder getTitleBorder() {
    return titleBorder;
}
/**
 * Enables or disables the panel together with all its child components.
 * @param enabled boolean
 */
public void setEnabled(boolean enabled) 
{
    super.setEnabled( enabled );
    
    // Only direct children are set; deeper components change only if a child passes the call on.
    Component[] childComponents = getComponents();
    for ( int component = 0; component < childComponents.length; component ++ )
        childComponents[ component ].setEnabled( enabled );
}
/**
 * Stores the title and shows it in the titled outside border.
 * @param newTitle java.lang.String this string should be short as it is to be used in 
  labelling the panel.
 */
public void setTitle(String newTitle) {
	CompoundBorder theBorder = ( CompoundBorder )getBorder();
    title = newTitle;
    ( ( TitledBorder )theBorder.getOutsideBorder() ).setTitle( newTitle );
}
/**
 * @param newTitleBorder javax.swing.border.TitledBorder
 */
protected void setTitleBorder( javax.swing.border.TitledBorder newTitleBorder) {
    titleBorder = newTitleBorder;
}
}
