/*
 * Builds a panel that stacks a label above a text field in a GridBagLayout, and passes the title,
 * text, editable and enabled calls on to those two children. Each child is created on the first
 * call to its private getter and reused after that, so initialize and every accessor work on the
 * same instances. Exceptions thrown while building the parts go to handleException, which ignores
 * them.
 */
package tek.swing.support;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class TekLabelledTextField extends JPanel
{
private JLabel ivjJLabel = null;
	private TekTextField ivjTextField = null;

	public TekLabelledTextField()
	{
		super();
		initialize();
	}

	public TekLabelledTextField( java.awt.LayoutManager layout )
	{
		super( layout );
		initialize();
	}

	public TekLabelledTextField( java.awt.LayoutManager layout, boolean isDoubleBuffered )
	{
		super( layout, isDoubleBuffered );
		initialize();
	}

	public TekLabelledTextField( boolean isDoubleBuffered )
	{
		super( isDoubleBuffered );
		initialize();
	}

	/**
	 * Creates the label on first use, with the text "Label" until setTitle replaces it; later
	 * calls return the same instance.
	 */
	private JLabel getJLabel()
	{
		if ( ivjJLabel == null )
		{
			try
			{
				ivjJLabel = new javax.swing.JLabel();
				ivjJLabel.setName( "JLabel" );
				ivjJLabel.setText( "Label" );
			} 
			catch ( java.lang.Throwable ivjExc )  
			{
				handleException( ivjExc );
			}
		}
		return ivjJLabel;
	}

	public String getText()
	{
		return getTextField().getText();
	}

	/**
	 * Creates the field on first use with a preferred width of 60 and a minimum width of 20 at
	 * height 17, though the horizontal fill set in initialize can stretch it to the panel's width.
	 */
	private TekTextField getTextField()
	{
		if ( ivjTextField == null )
		{
			try
			{
				ivjTextField = new tek.swing.support.TekTextField();
				ivjTextField.setName( "TextField" );
				ivjTextField.setPreferredSize( new java.awt.Dimension( 60, 17 ) );
				ivjTextField.setMinimumSize( new java.awt.Dimension( 20, 17 ) );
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
		return getJLabel().getText();
	}

	// Exceptions thrown while building the parts are ignored.
	private void handleException( Throwable exception ) 
	{
	}

	private void initialize()
	{
		try
		{
			setName( "TekLabelledTextField" );
			setLayout( new java.awt.GridBagLayout() );
			// This 160 by 120 size is what main copies into its frame, since main sizes the frame
			// from getSize instead of calling pack.
			setSize( 160, 120 );

			// The label sits in row 0 with default centering, and the field in row 1 with weightx
			// 1.0 and HORIZONTAL fill so it takes the spare width; both have 4-pixel insets on
			// every side.
			java.awt.GridBagConstraints constraintsJLabel = new java.awt.GridBagConstraints();
			constraintsJLabel.gridx = 0; constraintsJLabel.gridy = 0;
			constraintsJLabel.insets = new java.awt.Insets( 4, 4, 4, 4 );
			add( getJLabel(), constraintsJLabel );

			java.awt.GridBagConstraints constraintsTextField = new java.awt.GridBagConstraints();
			constraintsTextField.gridx = 0; constraintsTextField.gridy = 1;
			constraintsTextField.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsTextField.weightx = 1.0;
			constraintsTextField.insets = new java.awt.Insets( 4, 4, 4, 4 );
			add( getTextField(), constraintsTextField );
		} 
		catch ( java.lang.Throwable ivjExc )
		{
			handleException( ivjExc );
		}
	}

	/**
	 * Only the field's editable state is read here and set by setEditable; the label is not
	 * involved.
	 */
	public boolean isEditable()
	{
		return getTextField().isEditable();
	}

	public static void main(String[] args) 
	{
		try 
		{
			javax.swing.JFrame frame = new javax.swing.JFrame();
			tek.swing.support.TekLabelledTextField aTekLabelledTextField;
			aTekLabelledTextField = new tek.swing.support.TekLabelledTextField();
			frame.setContentPane(aTekLabelledTextField);
			frame.setSize(aTekLabelledTextField.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() 
			{
				public void windowClosing(java.awt.event.WindowEvent e) 
				{
					// Closing the demo window ends the whole JVM.
					System.exit(0);
				}
			});
			frame.setVisible(true);
		} 
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	public void setEditable(boolean newValue) 
	{
		getTextField().setEditable(newValue);
	}

	/**
	 * Passes the state to both children as well, because disabling a JPanel does not by itself
	 * disable the components inside it.
	 */
	public void setEnabled( boolean newValue )
	{
		super.setEnabled( newValue );
		getJLabel().setEnabled( newValue );
		getTextField().setEnabled( newValue );
	}

	public void setText( java.lang.String newText )
	{
		getTextField().setText( newText );
	}

	public void setTitle(String newTitle)
	{
		getJLabel().setText( newTitle );
	}
}
