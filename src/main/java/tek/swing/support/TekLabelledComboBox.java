/*
 * Builds a fixed-size panel that stacks a label above a combo box in a GridBagLayout, and makes
 * both larger when ScopeInfo reports an XVGA display. The getters create each child on first call
 * and cache it, so initialize and later callers share the same instances. Combo box actions reach
 * the inner handler, which forwards them through fireActionPerformed to the
 * TekLabelledComboBoxListener chain kept in a single field. Exceptions thrown while building or
 * forwarding go to handleException, which discards them.
 */
package tek.swing.support;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.EventObject;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import tek.swing.plaf.PhoenixLookAndFeel;
import tek.util.swing.DisplaySizeMapper;

/**
 * A panel containing a label and combo box.
 */
public class TekLabelledComboBox extends JPanel {
	private TekLabel ivjLabel = null;
	private JComboBox ivjComboBox = null;

	/**
	 * Holds null when no listener is registered, the listener itself after one add, and a
	 * multicaster chaining them after more adds; add and remove replace it with the value they
	 * return.
	 */
	protected transient TekLabelledComboBoxListener fieldTekLabelledComboBoxListenerEventMulticaster = null;

	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// Only events whose source is the cached combo box are forwarded, so the identity
			// compare depends on getComboBox returning the same instance each time.
			if (e.getSource() == TekLabelledComboBox.this.getComboBox())
				connEtoC1(e);
		};
	};

	/**
	 * Field initializers run right after super() and before the rest of the constructor body, so
	 * this handler already exists when initialize registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	/**
	 * TekLabelledComboBox constructor comment.
	 */
	public TekLabelledComboBox() {
		super();
		initialize();
	}

	/**
	 * TekLabelledComboBox constructor comment.
	 */
	public TekLabelledComboBox(LayoutManager layout) {
		super(layout);
		initialize();
	}

	/**
	 * TekLabelledComboBox constructor comment.
	 */
	public TekLabelledComboBox(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		initialize();
	}

	/**
	 * TekLabelledComboBox constructor comment.
	 */
	public TekLabelledComboBox(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		initialize();
	}

	public void addTekLabelledComboBoxListener(
			final TekLabelledComboBoxListener newListener) {
		// When the field is null, add returns newListener unwrapped, so the first registration
		// stores the listener directly.
		fieldTekLabelledComboBoxListenerEventMulticaster = TekLabelledComboBoxListenerEventMulticaster
				.add(fieldTekLabelledComboBoxListenerEventMulticaster, newListener);
	}

	/**
	 * Forwards a combo box action to the registered listeners.
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		try {
			// The chain calls listeners in order, so if one throws, the later ones are skipped and
			// handleException drops the exception.
			this.fireActionPerformed((EventObject) arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	protected void fireActionPerformed(EventObject newEvent) {
		// A null field means no listeners are registered.
		if (fieldTekLabelledComboBoxListenerEventMulticaster == null) {
			return;
		}
		fieldTekLabelledComboBoxListenerEventMulticaster.actionPerformed(newEvent);
	}

	/**
	 * Return the ComboBox property value.
	 * 
	 * @return javax.swing.JComboBox
	 */

	public JComboBox getComboBox() {
		if (ivjComboBox == null) {
			try {
				// Runs only on the first call; later calls return this instance unless setComboBox
				// replaces the field.
				ivjComboBox = new JComboBox<>();
				ivjComboBox.setName("ComboBox");
				ivjComboBox.setPreferredSize(new java.awt.Dimension(90, 20));
				ivjComboBox.setMaximumSize(new java.awt.Dimension(90, 20));
				ivjComboBox.setMinimumSize(new java.awt.Dimension(90, 20));

				// These sizes override the 90 by 20 set just above, so on an XVGA display the box
				// is 117 by 26. If the check throws, the box keeps the default sizes and is still
				// returned.
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
				{
					ivjComboBox.setPreferredSize(new java.awt.Dimension(117, 26));
					ivjComboBox.setMaximumSize(new java.awt.Dimension(117, 26));
					ivjComboBox.setMinimumSize(new java.awt.Dimension(117, 26));
				}
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjComboBox;
	}

	/**
	 * Return the Label property value.
	 * 
	 * @return tek.swing.support.TekLabel
	 */

	protected TekLabel getLabel() {
		if (ivjLabel == null) {
			try {
				ivjLabel = new TekLabel();
				ivjLabel.setName("Label");
				ivjLabel.setPreferredSize(new java.awt.Dimension(90, 19));
				ivjLabel.setMaximumSize(new java.awt.Dimension(90, 19));
				ivjLabel.setMinimumSize(new java.awt.Dimension(90, 19));

				// Same override as for the combo box: 90 by 19 by default, 117 by 24 on XVGA.
				if (ScopeInfo.getScopeInfo().isXVGADisplay())
				{
					ivjLabel.setPreferredSize(new java.awt.Dimension(117, 24));
					ivjLabel.setMaximumSize(new java.awt.Dimension(117, 24));
					ivjLabel.setMinimumSize(new java.awt.Dimension(117, 24));
				}
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLabel;
	}

	/**
	 * getModelObject method comment.
	 */
	public ComboBoxModel getModelObject() {
		return getComboBox().getModel();
	}

	/**
	 * getTitle method comment.
	 */
	public String getTitle() {
		return getLabel().getText();
	}

	/**
	 * Called whenever the part throws an exception; exceptions are ignored.
	 * 
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception The exception description.
	 */
	private void initConnections() throws Exception {
		getComboBox().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		try {
			setName("TekLabelledComboBox");
			// The panel is 94 by 47 by default and 150 by 61 on XVGA, which leaves room for label
			// plus box (19+20=39 and 24+26=50).
			setSize(94, 47);
			setLayout(new GridBagLayout());
			setPreferredSize(new java.awt.Dimension(94, 47));
			setMaximumSize(new java.awt.Dimension(94, 47));
			setMinimumSize(new java.awt.Dimension(94, 47));

			if (ScopeInfo.getScopeInfo().isXVGADisplay())
			{
				setSize(150, 61);
				setPreferredSize(new java.awt.Dimension(150, 61));
				setMaximumSize(new java.awt.Dimension(150, 61));
				setMinimumSize(new java.awt.Dimension(150, 61));
			} 

			GridBagConstraints constraintsLabel;

			constraintsLabel = new GridBagConstraints();
			// Both children use column 1, so the label sits in row 1 above the combo box in row 2;
			// the box alone fills horizontally and takes extra width through weightx 1.0.
			constraintsLabel.gridx = 1;
			constraintsLabel.gridy = 1;
			constraintsLabel.insets = new Insets(0, 2, 0, 2);

			add(getLabel(), constraintsLabel);

			GridBagConstraints constraintsComboBox;

			constraintsComboBox = new GridBagConstraints();
			constraintsComboBox.gridx = 1;
			constraintsComboBox.gridy = 2;
			constraintsComboBox.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsComboBox.weightx = 1.0;
			constraintsComboBox.insets = new Insets(0, 2, 0, 2);

			add(getComboBox(), constraintsComboBox);

			initConnections();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * main method comment.
	 * 
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.UIManager.setLookAndFeel(new PhoenixLookAndFeel());

			javax.swing.JFrame frame = new javax.swing.JFrame();
			TekLabelledComboBox aPanel;
			aPanel = new TekLabelledComboBox();
			frame.getContentPane().add("Center", aPanel);
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of javax.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Removing the only listener returns null, which fireActionPerformed treats as having no
	 * listeners.
	 */
	public void removeTekLabelledComboBoxListener(TekLabelledComboBoxListener newListener) {
		fieldTekLabelledComboBoxListenerEventMulticaster = TekLabelledComboBoxListenerEventMulticaster
				.remove(fieldTekLabelledComboBoxListenerEventMulticaster, newListener);
	}

	/**
	 * Set the ComboBox property value.
	 */
	protected void setComboBox(JComboBox newComboBox) {
		// The new box is not added to the panel and gets no action listener. The handler compares
		// event sources with this field, so actions from the previously added box stop being
		// forwarded.
		ivjComboBox = newComboBox;
	}

	/**
	 * setEnabled method comment.
	 */
	public void setEnabled(boolean flag) {
		// Passes the flag to each direct child, that is the label and the combo box, so both
		// change together with the panel.
		super.setEnabled(flag);
		Component[] components = this.getComponents();
		for (int i = 0; i < components.length; i++) {
			components[i].setEnabled(flag);
		}
	}

	/**
	 * Set the Label property value.
	 */
	protected void setLabel(TekLabel newLabel) {
		ivjLabel = newLabel;
	}

	/**
	 * setModel method comment.
	 */
	public void setModel(ComboBoxModel aModel) {
		getComboBox().setModel(aModel);
	}

	/**
	 * setTitle method comment.
	 */
	public void setTitle(String aTitle) {
		getLabel().setText(aTitle);
	}

	/**
	 * mapToXGA method comment.
	 */
	private void mapToXGA() {
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
	}

}
