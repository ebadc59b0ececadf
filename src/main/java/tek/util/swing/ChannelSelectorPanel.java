/*
 * Turns AbstractSelectorPanel into a channel selector by setting its title and giving buttons 1 to
 * 4 an image icon each. Every constructor calls initialize after the superclass constructor, so
 * the buttons it fetches must already exist by then. ScopeInfo decides whether the _XGA image
 * files or the plain ones are loaded.
 */
package tek.util.swing;

import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.UIManager;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;

public class ChannelSelectorPanel extends AbstractSelectorPanel
{
	public ChannelSelectorPanel()
	{
		super();
		initialize();
	}


	
	public ChannelSelectorPanel(LayoutManager layout)
	{
		super(layout);
		initialize();
	}


	
	public ChannelSelectorPanel(LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
		initialize();
	}


	
	public ChannelSelectorPanel(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
		initialize();
	}



	private void initialize()
	{
		setTitle("Channel");

		// The two sets of file names differ only by the _XGA suffix.
		if (ScopeInfo.getScopeInfo().isXVGADisplay())
		{
			// ImageIcon reads these absolute file paths when it is constructed; a missing file
			// yields an icon with no image rather than an exception.
			getButton(1).setIcon(new ImageIcon("c:\\java\\images\\smYellowBulbOne_XGA.gif"));
			getButton(2).setIcon(new ImageIcon("c:\\java\\images\\smBlueBulbTwo_XGA.gif"));
			getButton(3).setIcon(new ImageIcon("c:\\java\\images\\smVioletBulbThree_XGA.gif"));
			getButton(4).setIcon(new ImageIcon("c:\\java\\images\\smGreenBulbFour_XGA.gif"));
		}
		else
		{
			getButton(1).setIcon(new ImageIcon("c:\\java\\images\\smYellowBulbOne.gif"));
			getButton(2).setIcon(new ImageIcon("c:\\java\\images\\smBlueBulbTwo.gif"));
			getButton(3).setIcon(new ImageIcon("c:\\java\\images\\smVioletBulbThree.gif"));
			getButton(4).setIcon(new ImageIcon("c:\\java\\images\\smGreenBulbFour.gif"));
		}
	}



	public static void main(java.lang.String[] args)
	{
		try
		{
			// The look and feel is installed before any component is created, so the panel picks
			// up its UI delegates.
			UIManager.setLookAndFeel(new PhoenixLookAndFeel());
			JFrame frame = new JFrame();
			ChannelSelectorPanel aChannelSelectorPanel     = new ChannelSelectorPanel();
			frame.setContentPane(aChannelSelectorPanel);
			frame.setSize(aChannelSelectorPanel.getSize());
			// Begin adding listeners for use closing the frame
			frame.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					System.exit(0);
				}
			});
			// End adding listeners for use closing the frame
			frame.setVisible(true);
			// Runs after setVisible, so the frame, already on screen, is then resized to its
			// preferred size.
			frame.pack();
		}
		catch (Throwable exception)
		{
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
}
