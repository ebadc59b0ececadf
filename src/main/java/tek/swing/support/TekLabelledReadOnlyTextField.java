package tek.swing.support;

import java.awt.Component;

import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * A panel combining a title label with a read-only text field below it.
 */
public class TekLabelledReadOnlyTextField extends JPanel
{
private TekLabel ivjLabel = null;
	private BoxLayout ivjTekLabelledReadOnlyTextFieldBoxLayout = null;
	private TekReadOnlyTextField ivjTextField = null;

	public TekLabelledReadOnlyTextField() 
	{
		super();
		initialize();
	}

	public TekLabelledReadOnlyTextField( java.awt.LayoutManager layout ) 
	{
		super( layout );
		initialize();
	}

	public TekLabelledReadOnlyTextField( java.awt.LayoutManager layout, boolean isDoubleBuffered ) 
	{
		super( layout, isDoubleBuffered );
		initialize();
	}

	public TekLabelledReadOnlyTextField( boolean isDoubleBuffered ) 
	{
		super( isDoubleBuffered );
		initialize();
	}

	/**
	 * Return the Label property value.
	 * @return tek.swing.support.TekLabel
	 */
	protected TekLabel getLabel() 
	{
		if ( ivjLabel == null ) 
		{
			try 
			{
				ivjLabel = new tek.swing.support.TekLabel();
				ivjLabel.setName( "Label" );
				ivjLabel.setPreferredSize( new java.awt.Dimension( 75, 19 ) );
				ivjLabel.setMaximumSize( new java.awt.Dimension( 75, 19 ) );
				ivjLabel.setMinimumSize( new java.awt.Dimension( 75, 19 ) );
			} 
			catch ( java.lang.Throwable ivjExc ) 
			{
				handleException( ivjExc );
			}
		}
		return ivjLabel;
	}

	/**
	 * Return the TekLabelledReadOnlyTextFieldBoxLayout property value.
	 * @return javax.swing.BoxLayout
	 */
	private BoxLayout getTekLabelledReadOnlyTextFieldBoxLayout() 
	{
		BoxLayout ivjTekLabelledReadOnlyTextFieldBoxLayout = null;
		try 
		{
			/* Create part */
			ivjTekLabelledReadOnlyTextFieldBoxLayout = new javax.swing.BoxLayout( this, 1 );
		} 
		catch ( java.lang.Throwable ivjExc ) 
		{
			handleException( ivjExc );
		}
		;
		return ivjTekLabelledReadOnlyTextFieldBoxLayout;
	}

	/**
	 * This method returns the text of the text field.
	 * @return java.lang.String The character string returned by this method.
	 */
	public String getText() 
	{
		return getTextField().getText();
	}

	/**
	 * Return the TextField property value.
	 * @return tek.swing.support.TekReadOnlyTextField
	 */
	protected TekReadOnlyTextField getTextField() 
	{
		if ( ivjTextField == null ) 
		{
			try 
			{
				ivjTextField = new tek.swing.support.TekReadOnlyTextField();
				ivjTextField.setName( "TextField" );
				ivjTextField.setPreferredSize( new java.awt.Dimension( 75, 20 ) );
				ivjTextField.setMaximumSize( new java.awt.Dimension( 75, 20 ) );
				ivjTextField.setMinimumSize( new java.awt.Dimension( 75, 20 ) );
			} 
			catch ( java.lang.Throwable ivjExc ) 
			{
				handleException( ivjExc );
			}
		}
		return ivjTextField;
	}

	public String getTitle() 
	{
		return getLabel().getText();
	}

	/**
	 * Exceptions thrown while building the parts are ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException( Throwable exception ) 
	{
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() 
	{
		try  
		{
			setName( "TekLabelledReadOnlyTextField" );
			setPreferredSize( new java.awt.Dimension( 84, 47 ) );
			setLayout( getTekLabelledReadOnlyTextFieldBoxLayout() );
			setSize( 84, 47 );
			setMaximumSize( new java.awt.Dimension( 84, 47 ) );
			setMinimumSize( new java.awt.Dimension( 84, 47 ) );
			add( getLabel(), getLabel().getName() );
			add( getTextField(), getTextField().getName() );
		} 
		catch ( java.lang.Throwable ivjExc ) 
		{
			handleException( ivjExc );
		}
	}

	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main( String[] args ) 
	{
		try  
 		{
			UIManager.setLookAndFeel( new tek.swing.plaf.PhoenixLookAndFeel() );

			JFrame frame = new javax.swing.JFrame();
			tek.swing.support.TekLabelledReadOnlyTextField aPanel;
			aPanel = new tek.swing.support.TekLabelledReadOnlyTextField();
			frame.getContentPane().add( "Center", aPanel );
			frame.pack();
			frame.setVisible( true );
		} 
		catch ( Throwable exception ) 
		{
			System.err.println( "Exception occurred in main() of javax.swing.JPanel" );
			exception.printStackTrace( System.out );
		}
	}

	/**
	 * Enables or disables the panel together with all its child components.
	 * @param enabled boolean
	 */
	public void setEnabled( boolean enabled ) 
	{
		super.setEnabled( enabled );

		Component[] childComponents = getComponents();
		for ( int component = 0; component < childComponents.length; component++ )
			childComponents[ component ].setEnabled( enabled );
	}

	/**
	 * Set the Label property value.
	 * @param newLabel tek.swing.support.TekLabel
	 */
	protected void setLabel( TekLabel newLabel ) 
	{
		ivjLabel = newLabel;
	}

	/**
	 * Sets the text of the text field.
  * @param text The character string to be used as the text of the TextField.
	 */
	 
	public void setText( java.lang.String text ) 
	{
		getTextField().setText( text );
	}

	/**
	 * Set the TextField property value.
	 * @param newTextField tek.swing.support.TekReadOnlyTextField
	 */
	protected void setTextField( TekReadOnlyTextField newTextField ) 
	{
		ivjTextField = newTextField;
	}

	/**
	 * Sets the text of the title label.
	 * @param aTitle java.lang.String
	 */
	 
	public void setTitle( java.lang.String aTitle ) 
	{
		getLabel().setText( aTitle );
	}
}
