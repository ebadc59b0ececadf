/*
 * Builds a titled panel of four square toggle buttons laid out two by two, and a shared
 * ButtonGroup lets at most one of them be selected at a time. Each child component is created
 * lazily by its getter on first call and cached in a field, so the getters can be called in any
 * order and return the same instance afterwards. The no-argument constructor runs initialize,
 * which pulls in the button panel and the title label. Building the button panel in turn builds
 * the inner grid and registers the four buttons in the group. Callers then use setTitle,
 * setButtonImage, getButton and getSelectedButton to adapt and query the selector.
 */
package tek.util.swing;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import tek.swing.support.DisplayCharacteristics;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabel;
import tek.swing.support.TekToggleButton;

public class AbstractSelectorPanel extends JPanel {

	private JPanel buttonJPanel = null;
	private TekLabel titleJLabel = null;
	private TekToggleButton toggleButton1 = null;
	private TekToggleButton toggleButton2 = null;
	private TekToggleButton toggleButton3 = null;
	private TekToggleButton toggleButton4 = null;
	/**
	 * Inner two-by-two grid that holds the four buttons, nested inside buttonJPanel.
	 */
	private JPanel jPanel1 = null;
	/**
	 * Group that makes the four buttons mutually exclusive; the buttons are added to it in
	 * getButtonJPanel.
	 */
	private ButtonGroup buttonGroup = null;

	/**
	 * Only this constructor calls initialize. The other three pass their arguments to JPanel and
	 * add no children, though the getters below still create the buttons on demand.
	 */
	public AbstractSelectorPanel() {
		super();

		initialize();
	}

	public AbstractSelectorPanel(LayoutManager layout) {
		super(layout);
	}

	public AbstractSelectorPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public AbstractSelectorPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * Maps the one-based indices 1 to 4 onto the buttons, creating them if needed; any other
	 * index, including 0, yields null.
	 */
	public TekToggleButton getButton(int buttonIndex) {
		switch (buttonIndex) {
		case 1:
			return getToggleButton1();
		case 2:
			return getToggleButton2();
		case 3:
			return getToggleButton3();
		case 4:
			return getToggleButton4();
		default:
			return null;
		}
	}

	/**
	 * Return the ButtonGroup property value.
	 * 
	 * @return ButtonGroup
	 */
	public ButtonGroup getButtonGroup() {
		// Created on first request, so a caller can fetch the group before or after the buttons
		// have been added to it.
		if (buttonGroup == null) {
			buttonGroup = new ButtonGroup();
		}
		return buttonGroup;
	}

	/**
	 * Return the ButtonJPanel property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getButtonJPanel() {
		if (buttonJPanel == null) {
			try {
				buttonJPanel = new JPanel();
				buttonJPanel.setName("ButtonJPanel");
				buttonJPanel.setLayout(new GridBagLayout());
				GridBagConstraints constraintsJPanel1 = new GridBagConstraints();
				constraintsJPanel1.gridx = 1;
				constraintsJPanel1.gridy = 1;
				// The field is already assigned at this point, so this nested getter call returns
				// it instead of recursing.
				getButtonJPanel().add(getJPanel1(), constraintsJPanel1);
				// Because the buttons join the group here, they become exclusive only once this
				// panel has been built, as initialize does.
				getButtonGroup().add(getToggleButton1());
				getButtonGroup().add(getToggleButton2());
				getButtonGroup().add(getToggleButton3());
				getButtonGroup().add(getToggleButton4());
			} catch (java.lang.Throwable exception) {
				handleException(exception);
			}
		}
		return buttonJPanel;
	}

	/**
	 * Return the JPanel1 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			try {
				jPanel1 = new JPanel();
				jPanel1.setName("JPanel1");
				jPanel1.setLayout(new GridBagLayout());
				// Places buttons 1 and 2 in the top row and buttons 3 and 4 in the bottom row.
				// Button 1 carries the weight for column 0 and row 0, and button 4 for column 1
				// and row 1, so every row and column gets weight 1.0 and extra space is shared
				// evenly.
				GridBagConstraints constraintsToggleButton1 = new GridBagConstraints();
				constraintsToggleButton1.gridx = 0;
				constraintsToggleButton1.gridy = 0;
				constraintsToggleButton1.weightx = 1.0;
				constraintsToggleButton1.weighty = 1.0;
				constraintsToggleButton1.insets = new Insets(8, 8, 8, 8);
				getJPanel1().add(getToggleButton1(), constraintsToggleButton1);
				GridBagConstraints constraintsToggleButton3 = new GridBagConstraints();
				constraintsToggleButton3.gridx = 0;
				constraintsToggleButton3.gridy = 1;
				constraintsToggleButton3.insets = new Insets(8, 8, 8, 8);
				getJPanel1().add(getToggleButton3(), constraintsToggleButton3);
				GridBagConstraints constraintsToggleButton2 = new GridBagConstraints();
				constraintsToggleButton2.gridx = 1;
				constraintsToggleButton2.gridy = 0;
				constraintsToggleButton2.insets = new Insets(8, 8, 8, 8);
				getJPanel1().add(getToggleButton2(), constraintsToggleButton2);
				GridBagConstraints constraintsToggleButton4 = new GridBagConstraints();
				constraintsToggleButton4.gridx = 1;
				constraintsToggleButton4.gridy = 1;
				constraintsToggleButton4.weightx = 1.0;
				constraintsToggleButton4.weighty = 1.0;
				constraintsToggleButton4.insets = new Insets(8, 8, 8, 8);
				getJPanel1().add(getToggleButton4(), constraintsToggleButton4);
				
				// Half the display's button spacing, using integer division: a spacing of 10 gives
				// 5 pixels per side, and a spacing of 9 gives 4.
				int insetSize = DisplayCharacteristics.getButtonSpacing() / 2;
				Insets insets = new Insets(insetSize, insetSize, insetSize, insetSize);
				constraintsToggleButton1.insets = insets;
				constraintsToggleButton2.insets = insets;
				constraintsToggleButton3.insets = insets;
				constraintsToggleButton4.insets = insets;
			} catch (java.lang.Throwable exception) {
				handleException(exception);
			}
		}
		return jPanel1;
	}

	/**
	 * Return the SelectedButton property value.
	 * 
	 * @return TekToggleButton
	 */
	public TekToggleButton getSelectedButton() {
		// Checks the buttons in order 1 to 4 and returns the first selected one, or null when none
		// is selected.
		if (getToggleButton1().isSelected()) {
			return getToggleButton1();
		} else if (getToggleButton2().isSelected()) {
			return getToggleButton2();
		} else if (getToggleButton3().isSelected()) {
			return getToggleButton3();
		} else if (getToggleButton4().isSelected()) {
			return getToggleButton4();
		} else {
			return null;
		}
	}

	/**
	 * Return the TitleJLabel property value.
	 * 
	 * @return TekLabel
	 */
	private TekLabel getTitleJLabel() {
		if (titleJLabel == null) {
			try {
				titleJLabel = new TekLabel();
				titleJLabel.setName("TitleJLabel");
				// Default text shown until setTitle replaces it.
				titleJLabel.setText("Selector");
				titleJLabel.setHorizontalAlignment(JLabel.CENTER);
			} catch (java.lang.Throwable exception) {
				handleException(exception);
			}
		}
		return titleJLabel;
	}

	/**
	 * Return the ToggleButton1 property value.
	 * 
	 * @return TekToggleButton
	 */
	private TekToggleButton getToggleButton1() {
		if (toggleButton1 == null) {
			try {
				toggleButton1 = new TekToggleButton();
				toggleButton1.setName("ToggleButton1");
				toggleButton1.setText("");
				// Only button 1 gets a filled content area and a default icon; buttons 2 to 4 have
				// no icon until setButtonImage supplies one.
				toggleButton1.setContentAreaFilled(true);
				toggleButton1.setSizeToSquare();
				
				// Chooses the _XGA variant of the bulb image when ScopeInfo reports an XVGA
				// display and the smaller image otherwise; both are loaded from a fixed absolute
				// path.
				if (ScopeInfo.getScopeInfo().isXVGADisplay()) {
					toggleButton1.setIcon(new ImageIcon("c:\\java\\images\\smYellowBulbOne_XGA.gif"));
				} else {
					toggleButton1.setIcon(new ImageIcon("c:\\java\\images\\smYellowBulbOne.gif"));
				}
			} catch (java.lang.Throwable exception) {
				handleException(exception);
			}
		}
		return toggleButton1;
	}

	/**
	 * Return the ToggleButton2 property value.
	 * 
	 * @return TekToggleButton
	 */
	private TekToggleButton getToggleButton2() {
		if (toggleButton2 == null) {
			try {
				toggleButton2 = new TekToggleButton();
				toggleButton2.setName("ToggleButton2");
				toggleButton2.setText("");
				toggleButton2.setSizeToSquare();
			} catch (java.lang.Throwable exception) {
				handleException(exception);
			}
		}
		return toggleButton2;
	}

	/**
	 * Return the ToggleButton3 property value.
	 * 
	 * @return TekToggleButton
	 */
	private TekToggleButton getToggleButton3() {
		if (toggleButton3 == null) {
			try {
				toggleButton3 = new TekToggleButton();
				toggleButton3.setName("ToggleButton3");
				toggleButton3.setText("");
				toggleButton3.setSizeToSquare();
			} catch (java.lang.Throwable exception) {
				handleException(exception);
			}
		}
		return toggleButton3;
	}

	/**
	 * Return the ToggleButton4 property value.
	 * 
	 * @return TekToggleButton
	 */
	private TekToggleButton getToggleButton4() {
		if (toggleButton4 == null) {
			try {
				toggleButton4 = new TekToggleButton();
				toggleButton4.setName("ToggleButton4");
				toggleButton4.setText("");
				toggleButton4.setSizeToSquare();
			} catch (java.lang.Throwable exception) {
				handleException(exception);
			}
		}
		return toggleButton4;
	}

	/**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
	}

	/**
	 * Sets up the panel's layout and child components.
	 */
	private void initialize() {
		try {
			setName("AbstractSelectorPanel");
			// BorderLayout puts the button panel in the center, where it absorbs resizing, while
			// the title label keeps its preferred height at the top.
			setLayout(new java.awt.BorderLayout());
			// main copies this 160 by 131 size onto its frame.
			setSize(160, 131);
			add(getButtonJPanel(), "Center");
			add(getTitleJLabel(), "North");
		} catch (java.lang.Throwable exception) {
			handleException(exception);
		}
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            java.lang.String[] An array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		try {
			// Shows the panel alone in a frame for a quick look; closing the window ends the JVM
			// through System.exit.
			javax.swing.JFrame frame = new javax.swing.JFrame();
			AbstractSelectorPanel aAbstractSelectorPanel;
			aAbstractSelectorPanel = new AbstractSelectorPanel();
			frame.setContentPane(aAbstractSelectorPanel);
			frame.setSize(aAbstractSelectorPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Set the ButtonGroup to a new value.
	 * 
	 * @param newValue
	 *            javax.swing.ButtonGroup
	 */
	private void setButtonGroup(ButtonGroup newValue) {
		// Replaces the group only when a different instance is passed; buttons already added to
		// the old group stay there and are not moved to the new one.
		if (buttonGroup != newValue) {
			try {
				buttonGroup = newValue;
			} catch (java.lang.Throwable exception) {
				handleException(exception);
			}
		}
		;
	}

	public void setButtonImage(int buttonIndex, String imageFile) {
		// Loads the image at the given file path into the indexed button. An index outside 1 to 4
		// makes getButton return null, and this line then throws NullPointerException.
		getButton(buttonIndex).setIcon(new ImageIcon(imageFile));
	}

	public void setTitle(String title) {
		// Creates the label on demand if initialize has not run, so this works with any
		// constructor, although only the no-argument constructor places the label on the panel.
		getTitleJLabel().setText(title);
	}
}
