/*
 * Shows the results of the disk-drive algorithm registered as "Snapshot NLTS" in a Swing panel:
 * three NLTS values, an averaging count, the sector number, the user and estimated pattern
 * durations, the PN polynomial, and a limits row with a PASS/FAIL verdict that is shown or hidden
 * by the model's limit-test flag. The no-argument constructor builds the layout from lazily
 * created labels and binds the panel to the algorithm fetched from DiskDriveModelRegistry. It then
 * clears the values and fills in the polynomial text; binding must come first because both of
 * those steps read the model. updateResults later copies the model's values into the labels when
 * its result is valid. When the result is not valid, it stops the sector sequencer, clears the
 * panel and shows a warning dialog.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Color;
import java.awt.LayoutManager;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.NLTSSnapshot;
import tek.dso.meas.ddrive.PN;
import tek.dso.meas.ddrive.Root_SNR_NLTS;
import tek.swing.support.ScopeInfo;
import tek.util.NumberToScientificFormatter;

/**
 * Inherited helpers such as getValueUnits, getSectorNumber, updateLowerLimit, updateUpperLimit and
 * getSectorSequencer supply the units suffix, the sector text, the limit refresh and the sequencer
 * that this class drives.
 */
public class NltsSnapshotResultPanel extends tek.apps.dso.ddrive.ui.DiskDriveAlgorithmResultPanel {
	/**
	 * Each component field starts null and is read directly only inside its own getter, which
	 * creates and caches it on first use; all other code goes through the getter, so it never sees
	 * an uncreated label.
	 */
	private JPanel ivjJPanel1 = null;
	
	/**
	 * JLabel1 holds the fixed word between the low and high limits, while JLabel3 and JLabel5 are
	 * fixed asterisk strips placed on either side of the PASS/FAIL label.
	 */
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel3 = null;
	private JLabel ivjJLabel5 = null;
	private JLabel ivjLimitsLabel = null;
	private JLabel ivjHighValueLabel = null;
	private JLabel ivjLowValueLabel = null;
	private JLabel ivjPassFailLabel = null;
	private JLabel ivjestPattDurLabel = null;
	private JLabel ivjEstPattDurValLabel = null;
	private JLabel ivjNlts1stAdjLabel = null;
	private JLabel ivjNlts1stAdjValueLabel = null;
	private JLabel ivjNlts2ndAdjLabel = null;
	private JLabel ivjNlts2ndAdjValueLabel = null;
	private JLabel ivjNltsDcLabel = null;
	private JLabel ivjNltsDcValueLabel = null;
	private JLabel ivjnumAvgLabel = null;
	private JLabel ivjnumAvgValLabel = null;
	private JLabel ivjpattDurLabel = null;
	private JLabel ivjpattDurValLabel = null;
	private JLabel ivjsectorNumberLabel = null;
	private JLabel ivjsectorNumValLabel = null;
	private JPanel ivjLimitsJPanel = null;
	private JLabel ivjPolynomialLabel = null;
/**
 * Only this constructor calls initialize, so only a panel built this way gets its layout, model
 * binding and initial texts.
 */
public NltsSnapshotResultPanel() {
	super();
	initialize();
}
/**
 * Passes straight to the superclass without calling initialize, so no child panels are added and
 * no model is bound here.
 */
public NltsSnapshotResultPanel(LayoutManager layout) 
{
	super(layout);
}
/**
 * Same as the layout-only constructor: initialize is not called, so the panel starts empty and
 * unbound.
 */
public NltsSnapshotResultPanel(LayoutManager layout, boolean isDoubleBuffered) 
{
	super(layout, isDoubleBuffered);
}
/**
 * Same as the other superclass-forwarding constructors: initialize is not called here.
 */
public NltsSnapshotResultPanel(boolean isDoubleBuffered) 
{
	super(isDoubleBuffered);
}
/**
 * Resets the displayed values to zero placeholders, with the units suffix for the three NLTS
 * values and "s" for the durations. It then re-applies the limit settings from the model. A model
 * object must already be set, because the limit step calls getModelObject().
 */
public void clearResults()
{
		nltsDcValueLabelSetText("0"+getValueUnits());
        nlts1stAdjValueLabelSetText("0"+getValueUnits());
        nlts2ndAdjValueLabelSetText("0"+getValueUnits());
        
        pattDurValLabelSetText("0s");
        // The sector number is not zeroed; it is re-read from getSectorNumber, so it keeps showing
        // the current sector after a clear.
        sectorNumValLabelSetText(getSectorNumber());
        		

		pattDurValLabelSetText("0s");
       	estPattDurValLabelSetText("0s");
       	
	// The limits panel is shown or hidden on every clear, so a change to the model's limit-test
	// flag appears the next time results are cleared.
	setLimitTestEnabled(this.getModelObject().isLimitTestOn());
	this.updateLowerLimit();
	this.updateUpperLimit();
}
	public void estPattDurValLabelSetText(String text)
	{
		this.getEstPattDurValLabel().setText(text);
	}
	/**
	 * Like every getter below, this creates the component on the first call and caches it in its
	 * field, so each later call returns the same instance; any Throwable raised during creation is
	 * passed to handleException.
	 */
	private JLabel getestPattDurLabel() {
		if (ivjestPattDurLabel == null) {
			try {
				ivjestPattDurLabel = new javax.swing.JLabel();
				ivjestPattDurLabel.setName("estPattDurLabel");
				ivjestPattDurLabel.setText("Estm Pattern Duration:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjestPattDurLabel;
	}

	private JLabel getEstPattDurValLabel() 
	{
		if (ivjEstPattDurValLabel == null) 
		{
			try 
			{
				ivjEstPattDurValLabel = new javax.swing.JLabel();
				ivjEstPattDurValLabel.setName("EstPattDurValLabel");
				ivjEstPattDurValLabel.setText("0");
				// Value labels are yellow, which sets them apart from the default-coloured
				// captions in the column to their left.
				ivjEstPattDurValLabel.setForeground(Color.yellow);
			} 
			catch (java.lang.Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjEstPattDurValLabel;
	}
	private JLabel getHighValueLabel() {
		if (ivjHighValueLabel == null) {
			try {
				ivjHighValueLabel = new javax.swing.JLabel();
				ivjHighValueLabel.setName("HighValueLabel");
				// Placeholder text that stays until highValueLabelSetText replaces it.
				ivjHighValueLabel.setText("100.0%");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjHighValueLabel;
	}
	private JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("to");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}
	private JLabel getJLabel3() {
		if (ivjJLabel3 == null) {
			try {
				ivjJLabel3 = new javax.swing.JLabel();
				ivjJLabel3.setName("JLabel3");
				// JLabel3 and JLabel5 use the same asterisk text so the PASS/FAIL label in row 1
				// sits between two matching strips.
				ivjJLabel3.setText("**********");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel3;
	}
	private JLabel getJLabel5() {
		if (ivjJLabel5 == null) {
			try {
				ivjJLabel5 = new javax.swing.JLabel();
				ivjJLabel5.setName("JLabel5");
				ivjJLabel5.setText("**********");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel5;
	}
	/**
	 * Builds an eight-row, two-column grid. Rows 0 to 2 hold the three NLTS values, row 3 the
	 * averaging count, row 4 the sector number, and rows 5 and 6 the user and estimated pattern
	 * durations. Row 7 holds the polynomial text across both columns.
	 */
	private JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				// The field is assigned before any child is added, so each nested getJPanel1()
				// call below returns this same panel instead of starting construction again.
				ivjJPanel1 = new javax.swing.JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setPreferredSize(new java.awt.Dimension(380, 130));
				ivjJPanel1.setBorder(new javax.swing.border.EtchedBorder());
				ivjJPanel1.setLayout(new java.awt.GridBagLayout());
				ivjJPanel1.setMinimumSize(new java.awt.Dimension(380, 130));
				// Adjust to xvga resolution if appropriate.
				if ( ScopeInfo.getScopeInfo().isXVGADisplay() )
				{
					// On an XVGA display the panel asks for more room, 608 by 163 preferred and
					// 608 by 148 minimum, instead of 380 by 130.
					ivjJPanel1.setPreferredSize(new java.awt.Dimension(608, 163));
					ivjJPanel1.setMinimumSize(new java.awt.Dimension(608, 148));					
				}

				java.awt.GridBagConstraints constraintsNltsDcLabel = new java.awt.GridBagConstraints();
				constraintsNltsDcLabel.gridx = 0; constraintsNltsDcLabel.gridy = 0;
				constraintsNltsDcLabel.anchor = java.awt.GridBagConstraints.EAST;
				// Column weights 0.3 and 0.7 split any extra width; with 100 extra pixels, about
				// 30 go to the caption column and 70 to the value column.
				constraintsNltsDcLabel.weightx = 0.3;
				// A 4-pixel right inset on captions plus a 4-pixel left inset on values leaves an
				// 8-pixel gap between the two columns.
				constraintsNltsDcLabel.insets = new java.awt.Insets(0, 0, 0, 4);
				getJPanel1().add(getNltsDcLabel(), constraintsNltsDcLabel);

				java.awt.GridBagConstraints constraintsNltsDcValueLabel = new java.awt.GridBagConstraints();
				constraintsNltsDcValueLabel.gridx = 1; constraintsNltsDcValueLabel.gridy = 0;
				constraintsNltsDcValueLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsNltsDcValueLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsNltsDcValueLabel.weightx = 0.7;
				constraintsNltsDcValueLabel.insets = new java.awt.Insets(0, 4, 0, 0);
				getJPanel1().add(getNltsDcValueLabel(), constraintsNltsDcValueLabel);

				java.awt.GridBagConstraints constraintsNlts1stAdjLabel = new java.awt.GridBagConstraints();
				constraintsNlts1stAdjLabel.gridx = 0; constraintsNlts1stAdjLabel.gridy = 1;
				constraintsNlts1stAdjLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsNlts1stAdjLabel.weightx = 0.3;
				constraintsNlts1stAdjLabel.insets = new java.awt.Insets(0, 0, 0, 4);
				getJPanel1().add(getNlts1stAdjLabel(), constraintsNlts1stAdjLabel);

				java.awt.GridBagConstraints constraintsNlts1stAdjValueLabel = new java.awt.GridBagConstraints();
				constraintsNlts1stAdjValueLabel.gridx = 1; constraintsNlts1stAdjValueLabel.gridy = 1;
				constraintsNlts1stAdjValueLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsNlts1stAdjValueLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsNlts1stAdjValueLabel.weightx = 0.7;
				constraintsNlts1stAdjValueLabel.insets = new java.awt.Insets(0, 4, 0, 0);
				getJPanel1().add(getNlts1stAdjValueLabel(), constraintsNlts1stAdjValueLabel);

				java.awt.GridBagConstraints constraintsNlts2ndAdjLabel = new java.awt.GridBagConstraints();
				constraintsNlts2ndAdjLabel.gridx = 0; constraintsNlts2ndAdjLabel.gridy = 2;
				constraintsNlts2ndAdjLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsNlts2ndAdjLabel.weightx = 0.3;
				constraintsNlts2ndAdjLabel.insets = new java.awt.Insets(0, 0, 0, 4);
				getJPanel1().add(getNlts2ndAdjLabel(), constraintsNlts2ndAdjLabel);

				java.awt.GridBagConstraints constraintsNlts2ndAdjValueLabel = new java.awt.GridBagConstraints();
				constraintsNlts2ndAdjValueLabel.gridx = 1; constraintsNlts2ndAdjValueLabel.gridy = 2;
				constraintsNlts2ndAdjValueLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsNlts2ndAdjValueLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsNlts2ndAdjValueLabel.weightx = 0.7;
				constraintsNlts2ndAdjValueLabel.insets = new java.awt.Insets(0, 4, 0, 0);
				getJPanel1().add(getNlts2ndAdjValueLabel(), constraintsNlts2ndAdjValueLabel);
				
				// Rows 3 to 6 add all their captions before their values; gridx and gridy alone
				// fix where each label lands, so the order of the add calls does not change the
				// layout.
				java.awt.GridBagConstraints constraintsnumAvgLabel = new java.awt.GridBagConstraints();
				constraintsnumAvgLabel.gridx = 0; constraintsnumAvgLabel.gridy = 3;
				constraintsnumAvgLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintsnumAvgLabel.weightx = 0.3;
				constraintsnumAvgLabel.insets = new java.awt.Insets(0, 0, 0, 4);
				getJPanel1().add(getnumAvgLabel(), constraintsnumAvgLabel);
				
				java.awt.GridBagConstraints constraintssectorNumberLabel = new java.awt.GridBagConstraints();
				constraintssectorNumberLabel.gridx = 0; constraintssectorNumberLabel.gridy = 4;
				constraintssectorNumberLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintssectorNumberLabel.weightx = 0.3;
				constraintssectorNumberLabel.insets = new java.awt.Insets(0, 0, 0, 4);
				getJPanel1().add(getsectorNumberLabel(), constraintssectorNumberLabel);
								
				java.awt.GridBagConstraints constraintspattDurLabel = new java.awt.GridBagConstraints();
				constraintspattDurLabel.gridx = 0; constraintspattDurLabel.gridy = 5;
				constraintspattDurLabel.anchor = java.awt.GridBagConstraints.EAST;
				constraintspattDurLabel.weightx = 0.3;
				constraintspattDurLabel.insets = new java.awt.Insets(0, 0, 0, 4);
				getJPanel1().add(getpattDurLabel(), constraintspattDurLabel);				
									
				java.awt.GridBagConstraints constraintsestPattDurLabel = new java.awt.GridBagConstraints();
				constraintsestPattDurLabel.gridx = 0; constraintsestPattDurLabel.gridy = 6;
				constraintsestPattDurLabel.anchor = java.awt.GridBagConstraints.EAST;
				// This caption sets no weightx, but column 0 still gets weight 0.3 from the other
				// rows, because GridBagLayout uses the largest weight found in a column.
				constraintsestPattDurLabel.insets = new java.awt.Insets(0, 4, 0, 4);
				getJPanel1().add(getestPattDurLabel(), constraintsestPattDurLabel);
																
				java.awt.GridBagConstraints constraintsnumAvgValLabel = new java.awt.GridBagConstraints();
				constraintsnumAvgValLabel.gridx = 1; constraintsnumAvgValLabel.gridy = 3;
				constraintsnumAvgValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsnumAvgValLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsnumAvgValLabel.weightx = 0.7;
				constraintsnumAvgValLabel.insets = new java.awt.Insets(0, 4, 0, 0);
				getJPanel1().add(getnumAvgValLabel(), constraintsnumAvgValLabel);
				
				java.awt.GridBagConstraints constraintssectorNumValLabel = new java.awt.GridBagConstraints();
				constraintssectorNumValLabel.gridx = 1; constraintssectorNumValLabel.gridy = 4;
				constraintssectorNumValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintssectorNumValLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintssectorNumValLabel.weightx = 0.7;
				constraintssectorNumValLabel.insets = new java.awt.Insets(0, 4, 0, 0);
				getJPanel1().add(getsectorNumValLabel(), constraintssectorNumValLabel);
				
				java.awt.GridBagConstraints constraintspattDurValLabel = new java.awt.GridBagConstraints();
				constraintspattDurValLabel.gridx = 1; constraintspattDurValLabel.gridy = 5;
				constraintspattDurValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintspattDurValLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintspattDurValLabel.weightx = 0.7;
				constraintspattDurValLabel.insets = new java.awt.Insets(0, 4, 0, 0);		
				getJPanel1().add(getpattDurValLabel(), constraintspattDurValLabel);
				
				java.awt.GridBagConstraints constraintsEstPattDurValLabel = new java.awt.GridBagConstraints();
				constraintsEstPattDurValLabel.gridx = 1; constraintsEstPattDurValLabel.gridy = 6;
				constraintsEstPattDurValLabel.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsEstPattDurValLabel.anchor = java.awt.GridBagConstraints.WEST;
				constraintsEstPattDurValLabel.weightx = 0.7;
				constraintsEstPattDurValLabel.insets = new java.awt.Insets(0, 4, 0, 0);
				getJPanel1().add(getEstPattDurValLabel(), constraintsEstPattDurValLabel);

				java.awt.GridBagConstraints constraintsPolynomialLabel = new java.awt.GridBagConstraints();
				constraintsPolynomialLabel.gridx = 0; constraintsPolynomialLabel.gridy = 7;
				// gridwidth 2 spans both columns, and with the default CENTER anchor the
				// polynomial text is centred under the grid.
				constraintsPolynomialLabel.gridwidth = 2;
				getJPanel1().add(getPolynomialLabel(), constraintsPolynomialLabel);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}
	/**
	 * Builds two rows. Row 0 shows the caption, the low limit, the joining word and the high
	 * limit. Row 1 shows the PASS/FAIL label between the two asterisk strips in columns 0 and 3.
	 */
	private JPanel getLimitsJPanel() {
		if (ivjLimitsJPanel == null) {
			try {
				// The field is assigned first so that the nested getLimitsJPanel() calls return
				// this panel rather than starting construction again.
				ivjLimitsJPanel = new javax.swing.JPanel();
				ivjLimitsJPanel.setName("LimitsJPanel");
				ivjLimitsJPanel.setPreferredSize(new java.awt.Dimension(380, 40));
				ivjLimitsJPanel.setLayout(new java.awt.GridBagLayout());
				ivjLimitsJPanel.setMinimumSize(new java.awt.Dimension(380, 34));

				java.awt.GridBagConstraints constraintsLimitsLabel = new java.awt.GridBagConstraints();
				constraintsLimitsLabel.gridx = 0; constraintsLimitsLabel.gridy = 0;
				getLimitsJPanel().add(getLimitsLabel(), constraintsLimitsLabel);

				java.awt.GridBagConstraints constraintsLowValueLabel = new java.awt.GridBagConstraints();
				constraintsLowValueLabel.gridx = 1; constraintsLowValueLabel.gridy = 0;
				getLimitsJPanel().add(getLowValueLabel(), constraintsLowValueLabel);

				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 2; constraintsJLabel1.gridy = 0;
				getLimitsJPanel().add(getJLabel1(), constraintsJLabel1);

				java.awt.GridBagConstraints constraintsHighValueLabel = new java.awt.GridBagConstraints();
				constraintsHighValueLabel.gridx = 3; constraintsHighValueLabel.gridy = 0;
				getLimitsJPanel().add(getHighValueLabel(), constraintsHighValueLabel);

				java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
				constraintsJLabel3.gridx = 0; constraintsJLabel3.gridy = 1;
				getLimitsJPanel().add(getJLabel3(), constraintsJLabel3);

				java.awt.GridBagConstraints constraintsPassFailLabel = new java.awt.GridBagConstraints();
				constraintsPassFailLabel.gridx = 1; constraintsPassFailLabel.gridy = 1;
				// Spanning columns 1 and 2 centres PASS/FAIL under the low value and the joining
				// word.
				constraintsPassFailLabel.gridwidth = 2;
				getLimitsJPanel().add(getPassFailLabel(), constraintsPassFailLabel);

				java.awt.GridBagConstraints constraintsJLabel5 = new java.awt.GridBagConstraints();
				constraintsJLabel5.gridx = 3; constraintsJLabel5.gridy = 1;
				getLimitsJPanel().add(getJLabel5(), constraintsJLabel5);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLimitsJPanel;
	}
	private JLabel getLimitsLabel() {
		if (ivjLimitsLabel == null) {
			try {
				ivjLimitsLabel = new javax.swing.JLabel();
				ivjLimitsLabel.setName("LimitsLabel");
				ivjLimitsLabel.setText("For limits ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLimitsLabel;
	}
	private JLabel getLowValueLabel() {
		if (ivjLowValueLabel == null) {
			try {
				ivjLowValueLabel = new javax.swing.JLabel();
				ivjLowValueLabel.setName("LowValueLabel");
				// Placeholder text that stays until lowValueLabelSetText replaces it.
				ivjLowValueLabel.setText("-100.0%");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjLowValueLabel;
	}
	private JLabel getNlts1stAdjLabel() {
		if (ivjNlts1stAdjLabel == null) {
			try {
				ivjNlts1stAdjLabel = new javax.swing.JLabel();
				ivjNlts1stAdjLabel.setName("Nlts1stAdjLabel");
				ivjNlts1stAdjLabel.setText("1st Adj Trans:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNlts1stAdjLabel;
	}
	private JLabel getNlts1stAdjValueLabel() {
		if (ivjNlts1stAdjValueLabel == null) {
			try {
				ivjNlts1stAdjValueLabel = new javax.swing.JLabel();
				ivjNlts1stAdjValueLabel.setName("Nlts1stAdjValueLabel");
				ivjNlts1stAdjValueLabel.setText("0");
				ivjNlts1stAdjValueLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNlts1stAdjValueLabel;
	}
	private JLabel getNlts2ndAdjLabel() {
		if (ivjNlts2ndAdjLabel == null) {
			try {
				ivjNlts2ndAdjLabel = new javax.swing.JLabel();
				ivjNlts2ndAdjLabel.setName("Nlts2ndAdjLabel");
				ivjNlts2ndAdjLabel.setText("2nd Adj Trans:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNlts2ndAdjLabel;
	}
	private JLabel getNlts2ndAdjValueLabel() {
		if (ivjNlts2ndAdjValueLabel == null) {
			try {
				ivjNlts2ndAdjValueLabel = new javax.swing.JLabel();
				ivjNlts2ndAdjValueLabel.setName("Nlts2ndAdjValueLabel");
				ivjNlts2ndAdjValueLabel.setText("0");
				ivjNlts2ndAdjValueLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNlts2ndAdjValueLabel;
	}
	private JLabel getNltsDcLabel() {
		if (ivjNltsDcLabel == null) {
			try {
				ivjNltsDcLabel = new javax.swing.JLabel();
				ivjNltsDcLabel.setName("NltsDcLabel");
				ivjNltsDcLabel.setText("Init Mag:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNltsDcLabel;
	}
	private JLabel getNltsDcValueLabel() {
		if (ivjNltsDcValueLabel == null) {
			try {
				ivjNltsDcValueLabel = new javax.swing.JLabel();
				ivjNltsDcValueLabel.setName("NltsDcValueLabel");
				ivjNltsDcValueLabel.setText("0");
				ivjNltsDcValueLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNltsDcValueLabel;
	}
	private JLabel getnumAvgLabel() {
		if (ivjnumAvgLabel == null) {
			try {
				ivjnumAvgLabel = new javax.swing.JLabel();
				ivjnumAvgLabel.setName("numAvgLabel");
				ivjnumAvgLabel.setText("num avg:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjnumAvgLabel;
	}
	private JLabel getnumAvgValLabel() {
		if (ivjnumAvgValLabel == null) {
			try {
				ivjnumAvgValLabel = new javax.swing.JLabel();
				ivjnumAvgValLabel.setName("numAvgValLabel");
				ivjnumAvgValLabel.setText("0");
				ivjnumAvgValLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjnumAvgValLabel;
	}
	private JLabel getPassFailLabel() {
		if (ivjPassFailLabel == null) {
			try {
				ivjPassFailLabel = new javax.swing.JLabel();
				ivjPassFailLabel.setName("PassFailLabel");
				// Starts as a green PASS; updateResults rewrites both the text and the colour each
				// time, because the label keeps whatever colour it was last given.
				ivjPassFailLabel.setText("PASS");
				ivjPassFailLabel.setForeground(Color.green);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPassFailLabel;
	}
	private JLabel getpattDurLabel() {
		if (ivjpattDurLabel == null) {
			try {
				ivjpattDurLabel = new javax.swing.JLabel();
				ivjpattDurLabel.setName("pattDurLabel");
				ivjpattDurLabel.setText("User Pattern Duration:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjpattDurLabel;
	}
	private JLabel getpattDurValLabel() {
		if (ivjpattDurValLabel == null) {
			try {
				ivjpattDurValLabel = new javax.swing.JLabel();
				ivjpattDurValLabel.setName("pattDurValLabel");
				ivjpattDurValLabel.setText("0");
				ivjpattDurValLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjpattDurValLabel;
	}
	private JLabel getPolynomialLabel() {
		if (ivjPolynomialLabel == null) {
			try {
				ivjPolynomialLabel = new javax.swing.JLabel();
				ivjPolynomialLabel.setName("PolynomialLabel");
				// Placeholder text that initialize replaces through updatePolynomialLabel, once
				// the model has been bound.
				ivjPolynomialLabel.setText("JLabel1");
				ivjPolynomialLabel.setForeground(Color.orange);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjPolynomialLabel;
	}
	private JLabel getsectorNumberLabel() {
		if (ivjsectorNumberLabel == null) {
			try {
				ivjsectorNumberLabel = new javax.swing.JLabel();
				ivjsectorNumberLabel.setName("sectorNumberLabel");
				ivjsectorNumberLabel.setText("sector number:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsectorNumberLabel;
	}
	private JLabel getsectorNumValLabel() {
		if (ivjsectorNumValLabel == null) {
			try {
				ivjsectorNumValLabel = new javax.swing.JLabel();
				ivjsectorNumValLabel.setName("sectorNumValLabel");
				ivjsectorNumValLabel.setText("0");
				ivjsectorNumValLabel.setForeground(Color.yellow);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjsectorNumValLabel;
	}
	
	/**
	 * Picks exactly one warning. An invalid sector-sequencer setup takes priority and returns at
	 * once. Otherwise PN.CheckMaxExp, applied to the model's polynomial, chooses between the
	 * acquisition-settings message (when it returns true) and the message saying the polynomial
	 * does not generate a PN sequence.
	 */
	protected String getWarningString()
	{
		String warningString = "";
		// The model object must be a Root_SNR_NLTS for the polynomial check below; a different
		// type would throw ClassCastException.
		DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
		if (false == theRegistry.getSectorSequencer().isValidSetup())
		{
			warningString = "Invalid Setup. Verify Read Channel source, and Track Profile destination.";
			return warningString;
		}
		// Differentiate between user error (acquisition settings)
		// and
		// a polynomial that might not generate a PN sequence.
		if(PN.CheckMaxExp (((Root_SNR_NLTS)getModelObject()).getPolynomial()))
			warningString = "Less than 3 pattern periods acquired, and/or less than 8 samples per bit, and/or less than 1000 selected samples! Modify the settings!"; 
		  else
			warningString = "The specified polynomial does not generate a PN sequence !";
		return warningString;
	}
	/**
	 * Handle the given exception.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(Throwable exception) 
	{
	}
	/**
	 * Public setter through the lazy getter, so it works even before the limits panel has been
	 * laid out.
	 */
	public void highValueLabelSetText(String text)
	{
		this.getHighValueLabel().setText(text);
	}
	/**
	 * Initialize the class.
	 */
	private void initialize() 
	{
		// Lays out both child panels, then binds the model, clears the values and sets the
		// polynomial text, in that order.
		try 
		{
			this.setName("NltsSnapshotResultPanel");
			// 400 by 200, or 520 by 260 on an XVGA display; main sizes its test frame from this
			// value.
			this.setSize(400, 200);
			
			// Adjust to xvga resolution if appropriate.
			if ( ScopeInfo.getScopeInfo().isXVGADisplay() )
				this.setSize(520, 260);
			
			
			// Both child panels fill horizontally and have equal weighty 1.0, so extra height is
			// split evenly between the results grid and the limits panel.
			java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
			constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 0;
			constraintsJPanel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJPanel1.weightx = 1.0;
			constraintsJPanel1.weighty = 1.0;
			this.add(getJPanel1(), constraintsJPanel1);

			java.awt.GridBagConstraints constraintsLimitsJPanel = new java.awt.GridBagConstraints();
			constraintsLimitsJPanel.gridx = 0; constraintsLimitsJPanel.gridy = 1;
			constraintsLimitsJPanel.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsLimitsJPanel.weightx = 1.0;
			constraintsLimitsJPanel.weighty = 1.0;
			this.add(getLimitsJPanel(), constraintsLimitsJPanel);
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// setupModel must run before clearResults and updatePolynomialLabel, because both of those
		// read getModelObject(). This call sits outside the try block, so it runs even if the
		// layout step threw.
		setupModel();		
		clearResults();
		updatePolynomialLabel();
	}
	/**
	 * Public setter through the lazy getter, the counterpart of highValueLabelSetText.
	 */
	public void lowValueLabelSetText(String text)
	{
		this.getLowValueLabel().setText(text);
	}
	/**
	 * Starts the application.
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) 
	{
		// Stand-alone harness: shows one panel in a frame sized to the panel and exits the JVM
		// when the window closes.
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			NltsSnapshotResultPanel aNltsSnapshotResultPanel;
				aNltsSnapshotResultPanel = new NltsSnapshotResultPanel();
			frame.setContentPane(aNltsSnapshotResultPanel);
			// getSize() returns the size set in initialize, either 400 by 200 or 520 by 260.
			frame.setSize(aNltsSnapshotResultPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Exception occurred in main() of tek.apps.dso.ddrive.ui.DiskDriveAlgorithmResultPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Each public setter below reaches its label through the lazy getter, so callers never touch
	 * the fields directly.
	 */
	public void nlts1stAdjValueLabelSetText(String text)
	{
		this.getNlts1stAdjValueLabel().setText(text);
	}
	public void nlts2ndAdjValueLabelSetText(String text)
	{
		this.getNlts2ndAdjValueLabel().setText(text);
	}
	public void nltsDcValueLabelSetText(String text)
	{
		this.getNltsDcValueLabel().setText(text);
	}
	public void numAvgValLabelSetText(String text)
	{
		this.getnumAvgValLabel().setText(text);
	}
	public void passFailLabelSetText(String text)
	{
		this.getPassFailLabel().setText(text);
	}
	public void pattDurValLabelSetText(String text)
	{
		this.getpattDurValLabel().setText(text);
	}
	public void sectorNumValLabelSetText(String text)
	{
		this.getsectorNumValLabel().setText(text);
	}
	/**
	 * Hides or shows the whole limits panel, including the limit values and the PASS/FAIL verdict.
	 */
	protected void setLimitTestEnabled(boolean flag)
	{
		this.getLimitsJPanel().setVisible(flag);
	}
	/**
	 * Looks up the algorithm by the exact name "Snapshot NLTS" and makes it this panel's model. It
	 * then registers the panel as a property-change listener, so changes on that model are
	 * reported to this panel.
	 */
	protected void setupModel() 
	{
		setTitle("Snapshot NLTS");
		
		DiskDriveModelRegistry theRegistry = DiskDriveModelRegistry.getRegistry();
		DiskDriveMeasurement aMeas = theRegistry.getDiskMeasurement();
		// The object registered under that name must be an NLTSSnapshot, and the other methods
		// also cast it to Root_SNR_NLTS; a different class would throw ClassCastException here or
		// later.
		NLTSSnapshot aMeasAlgorithm = (NLTSSnapshot) aMeas.getAlgorithmNamed("Snapshot NLTS");
		this.setModelObject(aMeasAlgorithm);
		getModelObject().addPropertyChangeListener(this);
	}
	
	/**
	 * Renders the model's polynomial with PN.PrintPoly and uses the same string for both the label
	 * and its tooltip.
	 */
	private void updatePolynomialLabel()
	{
			// Update polynomial string
		String polynomialText = PN.PrintPoly(((Root_SNR_NLTS)(getModelObject())).getPolynomial());
		this.getPolynomialLabel().setText(polynomialText);
		// The tooltip repeats the text, so the full polynomial can still be read if the label is
		// too narrow to show all of it.
		this.getPolynomialLabel().setToolTipText(polynomialText);
	}
	
	
	/**
	 * Refreshes every value from the model when its result is valid. It formats the NLTS values
	 * and durations with NumberToScientificFormatter(6), appends the units or "s", and sets the
	 * verdict. When the result is not valid, it stops sequencing, clears the panel and shows a
	 * modal warning.
	 */
	public void updateResults()
	{
	    double patternLength;
	    double estPatternLength;
	    	    
        NumberToScientificFormatter aNumberFormatter = new NumberToScientificFormatter(6);
	    NLTSSnapshot model = (NLTSSnapshot)this.getModelObject();
	    
	    // The polynomial is refreshed before the validity check, so it updates on both the valid
	    // and the invalid path.
	    updatePolynomialLabel();

	    // Now check for result valid then do the real work
	    if (model.isResultValid())
	    {
	    	// Durations are reciprocals of frequencies; for example, a pattern frequency of
	    	// 2,000,000 gives 1.0/2e6 = 5e-7, shown with an "s" suffix. A zero frequency gives
	    	// Infinity under double division rather than throwing an exception.
	    	estPatternLength = 1.0/model.getEstPatternFrequency();
	    	patternLength = 1.0/model.getPatternFrequency();
	    	nltsDcValueLabelSetText(aNumberFormatter.stringForValue(model.getNltsDCRange())+getValueUnits());
	    	nlts1stAdjValueLabelSetText(aNumberFormatter.stringForValue(model.getNlts1stRange())+getValueUnits());
	    	nlts2ndAdjValueLabelSetText(aNumberFormatter.stringForValue(model.getNlts2ndRange())+getValueUnits());
	    	
	    	// The averaging count is shown as plain string concatenation, not through the
	    	// scientific formatter.
	    	numAvgValLabelSetText(""+model.getNumAvg());
	    	sectorNumValLabelSetText(getSectorNumber());
	    	pattDurValLabelSetText(aNumberFormatter.stringForValue(patternLength)+"s");
	    	estPattDurValLabelSetText(aNumberFormatter.stringForValue(estPatternLength)+"s");
	    	
	    	// Text and colour are set together: green for PASS and orange for FAIL.
	    	if (model.isValueWithinLimits())
				{	
					this.passFailLabelSetText("PASS");
					getPassFailLabel().setForeground(Color.green);
				}
			else
				{
					this.passFailLabelSetText("FAIL");
					getPassFailLabel().setForeground(Color.orange);
				}
	    	}
	    else
	    	{
	    		// Sequencing stops before the dialog, because showMessageDialog blocks this thread
	    		// until the user dismisses it.
	    		getSectorSequencer().stopSequencing();
	    		clearResults();
	    		// Blanks replace the verdict, so no earlier PASS or FAIL stays visible next to the
	    		// cleared values.
	    		passFailLabelSetText("    ");
	    		// The warning text comes from getInvalidWaveformWarning, and the dialog is
	    		// parented to this panel so it appears over it.
	    		JOptionPane.showMessageDialog(this,
		    	 	getInvalidWaveformWarning(), 
		        	"Warning", 
					JOptionPane.WARNING_MESSAGE);
	    	}
	}
	}
