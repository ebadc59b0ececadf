/*
 * Builds a Swing panel where the user picks one of nine disk-drive measurement algorithms with
 * toggle buttons. Beside the buttons it shows a limit-test panel and a slot for the chosen
 * algorithm's parameter panel. A click goes through the inner event handler and a connEtoC wrapper
 * into buttonActionPerformed, which records the name, tells the DiskDriveMeasurement to select
 * that algorithm and swaps the parameter panel. In the other direction, propertyChange follows the
 * measurement's own algorithm changes back into button selection and the parameter panel. Child
 * components are built lazily by getters and shared through fields, and setDiskDriveMeasurement
 * must run before any button is pressed.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.util.HashMap;

import javax.swing.JLabel;
import javax.swing.JPanel;

import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledPanel;
import tek.swing.support.TekToggleButton;
import tek.util.swing.DisplaySizeMapper;

/**
 * Registers itself as a property listener on the measurement it is given, so the same instance
 * both drives the measurement through its buttons and follows it through propertyChange.
 */
public class NltsOtherMeasSelectPanel
    extends JPanel
    implements java.beans.PropertyChangeListener
{
  /**
   * Each button field stays null until its getter first runs, and after that the getter returns
   * the same instance, so layout, listeners, the button array and the name map all share one
   * object per algorithm.
   */
  private TekToggleButton ivjAsperityToggleButton = null;
  private TekToggleButton ivjBaselineShiftToggleButton = null;

  /**
   * Shown for every algorithm except Asperity; both buttonActionPerformed and propertyChange
   * toggle its visibility.
   */
  private DiskDriveLimitTestPanel ivjDiskDriveLimitTestPanel = null;
  /**
   * Holds the nine toggle buttons in a three-by-three grid; its getter places them.
   */
  private TekLabelledPanel ivjMeasSelectPanel = null;
  private TekToggleButton ivjNLTSMinusToggleButton = null;
  private TekToggleButton ivjNLTSPlusToggleButton = null;
  private TekToggleButton ivjNLTSSnapToggleButton = null;
  private TekToggleButton ivjNLTSToggleButton = null;
  private TekToggleButton ivjOverwriteToggleButton = null;
  private TekToggleButton ivjResolutionToggleButton = null;
  private TekToggleButton ivjSNRToggleButton = null;
  /**
   * Built on first request by getButtonArray and kept for later calls.
   */
  private TekToggleButton[] buttonArray;
  private JLabel ivjPanelLabel = null;

  /**
   * Receives action events from all nine buttons and forwards each to its own connEtoC wrapper.
   * The checks are separate ifs, but each button is a distinct instance, so one event matches at
   * most one branch.
   */
  class IvjEventHandler
      implements java.awt.event.ActionListener
  {
    public void actionPerformed(java.awt.event.ActionEvent e)
    {
      if (e.getSource() == NltsOtherMeasSelectPanel.this.getNLTSToggleButton())
        connEtoC1(e);
      if (e.getSource() == NltsOtherMeasSelectPanel.this.getNLTSPlusToggleButton())
        connEtoC2(e);
      if (e.getSource() == NltsOtherMeasSelectPanel.this.getNLTSMinusToggleButton())
        connEtoC3(e);
      if (e.getSource() == NltsOtherMeasSelectPanel.this.getSNRToggleButton())
        connEtoC4(e);
      if (e.getSource() == NltsOtherMeasSelectPanel.this.getAsperityToggleButton())
        connEtoC5(e);
      if (e.getSource() == NltsOtherMeasSelectPanel.this.getNLTSSnapToggleButton())
        connEtoC6(e);
      if (e.getSource() == NltsOtherMeasSelectPanel.this.getOverwriteToggleButton())
        connEtoC7(e);
      if (e.getSource() == NltsOtherMeasSelectPanel.this.getResolutionToggleButton())
        connEtoC8(e);
      if (e.getSource() == NltsOtherMeasSelectPanel.this.getBaselineShiftToggleButton())
        connEtoC9(e);
    }
  }

  /**
   * One shared handler instance; initConnections adds it to every button.
   */
  IvjEventHandler ivjEventHandler = new IvjEventHandler();

  /**
   * Container whose only child, when there is one, is the current algorithm's parameter panel;
   * setParamsPanel replaces its contents.
   */
  private JPanel ivjExtraParamsPanel = null;
  /**
   * One NLTS parameter panel is reused by all four NLTS algorithms, and it is rebound with
   * setModelObject each time one of them is chosen.
   */
  private NltsParameterControlPanel nltsParamsPanel;
  /**
   * Shared constraints for the single child of the extra-params container; setParamsPanel passes
   * the same object on every swap.
   */
  private GridBagConstraints extraParamPanelConstraints;
  private AsperityParameterControlPanel asperityParamsPanel;
  private SnrParameterControlPanel snrParamsPanel;
  /**
   * Stays null until setDiskDriveMeasurement runs, and most paths in this class dereference it
   * without a check.
   */
  private DiskDriveMeasurement diskDriveMeasurement;

  /**
   * The order of steps matters: jbInit builds and lays out every child through the lazy getters,
   * and initialize then adds the shared handler to those same button instances.
   */
  public NltsOtherMeasSelectPanel()
  {
    super();
    jbInit();
    initialize();
  }

  /**
   * Only passes the layout to JPanel; it does not run jbInit or initialize, so no children are
   * built and no listeners are added.
   */
  public NltsOtherMeasSelectPanel(LayoutManager layout)
  {
    super(layout);
  }

  /**
   * Like the other non-default constructors, it configures only the JPanel base, with no children
   * and no listeners.
   */
  public NltsOtherMeasSelectPanel(LayoutManager layout, boolean isDoubleBuffered)
  {
    super(layout, isDoubleBuffered);
  }

  /**
   * Builds no children and adds no listeners; only the double-buffering flag reaches JPanel.
   */
  public NltsOtherMeasSelectPanel(boolean isDoubleBuffered)
  {
    super(isDoubleBuffered);
  }

  /**
   * Maps the clicked button to an algorithm name, stores the name, asks the measurement to select
   * it, then shows the matching parameter panel. NLTS variants rebind the shared NLTS panel to
   * getMyAlgorithm() first. Asperity and SNR show their cached panels, and Baseline Shift,
   * Overwrite and Resolution clear the slot. For example, clicking the SNR button stores "SNR",
   * selects it and shows the SNR panel. The limit panel stays visible in that case, because only
   * "Asperity" hides it.
   */
  public void buttonActionPerformed(java.awt.event.ActionEvent e)
  {
    // Fetched before the branch so the visibility step at the end can use it, whichever button
    // fired.
    DiskDriveLimitTestPanel limitTestPanel = getDiskDriveLimitTestPanel();
    if (e.getSource() == getNLTSToggleButton())
    {
      setCurrentAlgorithmName("NLTS Initial");
      getDiskDriveMeasurement().selectAlgorithmNamed("NLTS Initial");
      // The rebinding has to come after selectAlgorithmNamed, so getMyAlgorithm() returns the
      // algorithm just selected and not the previous one.
      getNltsParamsPanel().setModelObject(getDiskDriveMeasurement().
          getMyAlgorithm());
      setParamsPanel(getNltsParamsPanel());
    }
    else if (e.getSource() == getNLTSPlusToggleButton())
    {
      setCurrentAlgorithmName("NLTS 1st Adjacent");
      getDiskDriveMeasurement().selectAlgorithmNamed("NLTS 1st Adjacent");
      getNltsParamsPanel().setModelObject(getDiskDriveMeasurement().
                                          getMyAlgorithm());
      setParamsPanel(getNltsParamsPanel());
    }
    else if (e.getSource() == getNLTSMinusToggleButton())
    {
      setCurrentAlgorithmName("NLTS 2nd Adjacent");
      getDiskDriveMeasurement().selectAlgorithmNamed("NLTS 2nd Adjacent");
      getNltsParamsPanel().setModelObject(getDiskDriveMeasurement().
                                          getMyAlgorithm());
      setParamsPanel(getNltsParamsPanel());
    }
    else if (e.getSource() == getNLTSSnapToggleButton())
    {
      setCurrentAlgorithmName("Snapshot NLTS");
      getDiskDriveMeasurement().selectAlgorithmNamed("Snapshot NLTS");
      getNltsParamsPanel().setModelObject(getDiskDriveMeasurement().
                                          getMyAlgorithm());
      setParamsPanel(getNltsParamsPanel());
    }
    else if (e.getSource() == getAsperityToggleButton())
    {
      setCurrentAlgorithmName("Asperity");
      getDiskDriveMeasurement().selectAlgorithmNamed("Asperity");
      setParamsPanel(getAsperityParamsPanel());
    }
    else if (e.getSource() == getBaselineShiftToggleButton())
    {
      setCurrentAlgorithmName("Baseline Shift");
      getDiskDriveMeasurement().selectAlgorithmNamed("Baseline Shift");
      // Null is allowed here: setParamsPanel then empties the slot and adds nothing.
      setParamsPanel(null);
    }
    else if (e.getSource() == getOverwriteToggleButton())
    {
      setCurrentAlgorithmName("Overwrite");
      getDiskDriveMeasurement().selectAlgorithmNamed("Overwrite");
      setParamsPanel(null);
    }
    else if (e.getSource() == getResolutionToggleButton())
    {
      setCurrentAlgorithmName("Resolution");
      getDiskDriveMeasurement().selectAlgorithmNamed("Resolution");
      setParamsPanel(null);
    }
    else if (e.getSource() == getSNRToggleButton())
    {
      setCurrentAlgorithmName("SNR");
      getDiskDriveMeasurement().selectAlgorithmNamed("SNR");
      setParamsPanel(getSnrParamsPanel());
    }
    
    // The comparison ignores case, so "asperity" also hides the panel. If no branch matched,
    // getCurrentAlgorithmName falls back to the measurement's own name before this comparison
    // runs.
    limitTestPanel.setVisible(!getCurrentAlgorithmName().equalsIgnoreCase("Asperity"));
    // Relayout is needed because showing or hiding the limit panel changes how the grid bag
    // columns share width.
    validate(); 
  }

  /**
   * Catches any Throwable from buttonActionPerformed and prints it, so a failure such as an unset
   * measurement never reaches the Swing event thread. connEtoC2 through connEtoC9 do the same for
   * the other buttons.
   */
  private void connEtoC1(java.awt.event.ActionEvent arg1)
  {
    try
    {
      buttonActionPerformed(arg1);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC2(java.awt.event.ActionEvent arg1)
  {
    try
    {
      buttonActionPerformed(arg1);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC3(java.awt.event.ActionEvent arg1)
  {
    try
    {
      buttonActionPerformed(arg1);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC4(java.awt.event.ActionEvent arg1)
  {
    try
    {
      buttonActionPerformed(arg1);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC5(java.awt.event.ActionEvent arg1)
  {
    try
    {
      buttonActionPerformed(arg1);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC6(java.awt.event.ActionEvent arg1)
  {
    try
    {
      buttonActionPerformed(arg1);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC7(java.awt.event.ActionEvent arg1)
  {
    try
    {
      buttonActionPerformed(arg1);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC8(java.awt.event.ActionEvent arg1)
  {
    try
    {
      buttonActionPerformed(arg1);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  private void connEtoC9(java.awt.event.ActionEvent arg1)
  {
    try
    {
      buttonActionPerformed(arg1);
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  /**
   * Created on first use and then reused, so parameter values entered there stay on the same
   * instance across algorithm switches. No model object is set on it here.
   */
  private AsperityParameterControlPanel getAsperityParamsPanel()
  {
    if (asperityParamsPanel == null)
      asperityParamsPanel = new AsperityParameterControlPanel();
    return asperityParamsPanel;
  }

  private TekToggleButton getAsperityToggleButton()
  {
    if (ivjAsperityToggleButton == null)
    {
      try
      {    
        // The field is assigned before mapToXGA runs. mapToXGA calls this getter again, so the
        // early assignment makes the nested call return this instance rather than create another
        // one. Every lazy getter here relies on the same rule.
        ivjAsperityToggleButton = new TekToggleButton();
        ivjAsperityToggleButton.setName("AsperityToggleButton");
        ivjAsperityToggleButton.setToolTipText("Asperity");
        ivjAsperityToggleButton.setText("Asperity");
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjAsperityToggleButton;
  }

  private TekToggleButton getBaselineShiftToggleButton()
  {
    if (ivjBaselineShiftToggleButton == null)
    {
      try
      {
        ivjBaselineShiftToggleButton = new TekToggleButton();
        ivjBaselineShiftToggleButton.setName("BaselineShiftToggleButton");
        ivjBaselineShiftToggleButton.setToolTipText("Baseline Shift");
        ivjBaselineShiftToggleButton.setText("Baseline Shift");
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();
        // Runs after mapToXGA and is the last label call, so it decides the final text.
        ivjBaselineShiftToggleButton.setText("Baseline", "Shift");
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjBaselineShiftToggleButton;
  }

  /**
   * Index order follows the field names alphabetically, not the grid order: 0 Asperity, 1 Baseline
   * Shift, 2 NLTS 2nd Adjacent, 3 NLTS 1st Adjacent, 4 Snapshot NLTS, 5 NLTS Initial, 6 Overwrite,
   * 7 Resolution, 8 SNR. Callers that index into the array depend on this order.
   */
  public TekToggleButton[] getButtonArray()
  {
    if (buttonArray == null)
    {
      buttonArray = new TekToggleButton[9];
      buttonArray[0] = getAsperityToggleButton();
      buttonArray[1] = getBaselineShiftToggleButton();
      buttonArray[2] = getNLTSMinusToggleButton();
      buttonArray[3] = getNLTSPlusToggleButton();
      buttonArray[4] = getNLTSSnapToggleButton();
      buttonArray[5] = getNLTSToggleButton();
      buttonArray[6] = getOverwriteToggleButton();
      buttonArray[7] = getResolutionToggleButton();
      buttonArray[8] = getSNRToggleButton();
    }
    return buttonArray;
  }

  /**
   * Maps algorithm names to buttons so propertyChange can find a button from the name the
   * measurement reports.
   */
  private HashMap buttonHashMap;

  /**
   * The keys are exactly the strings buttonActionPerformed passes to selectAlgorithmNamed. The
   * HashMap lookup is case-sensitive, so a name reported with different case or spelling finds no
   * button.
   */
  private HashMap getButtonHashMap()
  {
    if (buttonHashMap == null)
    {
      buttonHashMap = new HashMap();
      buttonHashMap.put("NLTS Initial", getNLTSToggleButton());
      buttonHashMap.put("NLTS 1st Adjacent", getNLTSPlusToggleButton());
      buttonHashMap.put("NLTS 2nd Adjacent", getNLTSMinusToggleButton());
      buttonHashMap.put("Snapshot NLTS", getNLTSSnapToggleButton());
      buttonHashMap.put("Asperity", getAsperityToggleButton());
      buttonHashMap.put("Baseline Shift", getBaselineShiftToggleButton());
      buttonHashMap.put("Overwrite", getOverwriteToggleButton());
      buttonHashMap.put("Resolution", getResolutionToggleButton());
      buttonHashMap.put("SNR", getSNRToggleButton());
    }
    return buttonHashMap;
  }

  /**
   * The name set by the most recent button click or measurement change; an empty or null value
   * means none has been recorded yet.
   */
  private String currentAlgorithmName;

  /**
   * Treats null and empty alike and takes the name from the measurement in that case. The fallback
   * is stored, so later calls return it without asking the measurement again.
   */
  private String getCurrentAlgorithmName()
  {
    if (currentAlgorithmName == null || currentAlgorithmName.equals(""))
      currentAlgorithmName = getDiskDriveMeasurement().getAlgorithmName();
    return currentAlgorithmName;
  }

  private DiskDriveLimitTestPanel getDiskDriveLimitTestPanel()
  {
    if (ivjDiskDriveLimitTestPanel == null)
    {
      try
      {
        ivjDiskDriveLimitTestPanel = new DiskDriveLimitTestPanel();
        ivjDiskDriveLimitTestPanel.setName("DiskDriveLimitTestPanel");
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjDiskDriveLimitTestPanel;
  }

  public DiskDriveMeasurement getDiskDriveMeasurement()
  {
    return diskDriveMeasurement;
  }

  /**
   * Places the parameter panel at cell (1,1) of the extra-params grid, with fill BOTH and unit
   * weights, so the panel takes all the space the container offers.
   */
  private GridBagConstraints getExtraParamPanelConstraints()
  {
    if (extraParamPanelConstraints == null)
    {
      extraParamPanelConstraints = new GridBagConstraints();
      extraParamPanelConstraints.gridx = 1;
      extraParamPanelConstraints.gridy = 1;
      extraParamPanelConstraints.fill = GridBagConstraints.BOTH;
      extraParamPanelConstraints.weightx = 1.0;
      extraParamPanelConstraints.weighty = 1.0;
      extraParamPanelConstraints.insets = new Insets(0, 0, 0, 0);
    }
    return extraParamPanelConstraints;
  }

  private JPanel getExtraParamsPanel()
  {
    if (ivjExtraParamsPanel == null)
    {
      try
      {
        ivjExtraParamsPanel = new JPanel();
        ivjExtraParamsPanel.setName("ExtraParamsPanel");
        // The preferred width of 164 differs from the 160 used for maximum and minimum, and
        // mapToXGA later applies 164 by 203 to all three sizes.
        ivjExtraParamsPanel.setPreferredSize(new Dimension(164, 203));
        ivjExtraParamsPanel.setLayout(new GridBagLayout());
        ivjExtraParamsPanel.setMaximumSize(new Dimension(160, 203));
        ivjExtraParamsPanel.setMinimumSize(new Dimension(160, 203));
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjExtraParamsPanel;
  }

  private TekLabelledPanel getMeasSelectPanel()
  {
    if (ivjMeasSelectPanel == null)
    {
      try
      {
        ivjMeasSelectPanel = new TekLabelledPanel();
        ivjMeasSelectPanel.setName("MeasSelectPanel");
        ivjMeasSelectPanel.setLayout(new GridBagLayout());
        ivjMeasSelectPanel.setMaximumSize(new Dimension(180, 170));
        ivjMeasSelectPanel.setPreferredSize(new Dimension(180, 170));
        ivjMeasSelectPanel.setMinimumSize(new Dimension(180, 170));
        ivjMeasSelectPanel.setTitle("Select Measurement");
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();

        // Fills a three-by-three grid by column: column 0 holds NLTS Initial, 1st Adjacent and 2nd
        // Adjacent, column 1 holds SNR, Asperity and Snapshot, and column 2 holds Overwrite,
        // Resolution and Baseline Shift. Each cell has 4-pixel insets.
        java.awt.GridBagConstraints constraintsNLTSToggleButton = new GridBagConstraints();
        constraintsNLTSToggleButton.gridx = 0;
        constraintsNLTSToggleButton.gridy = 0;
        constraintsNLTSToggleButton.insets = new Insets(4, 4, 4, 4);
        // Calling the getter here only returns the field assigned above, so it does not recurse.
        getMeasSelectPanel().add(getNLTSToggleButton(),
                                 constraintsNLTSToggleButton);

        java.awt.GridBagConstraints constraintsNLTSPlusToggleButton = new GridBagConstraints();
        constraintsNLTSPlusToggleButton.gridx = 0;
        constraintsNLTSPlusToggleButton.gridy = 1;
        constraintsNLTSPlusToggleButton.insets = new Insets(4, 4, 4, 4);
        getMeasSelectPanel().add(getNLTSPlusToggleButton(),
                                 constraintsNLTSPlusToggleButton);

        java.awt.GridBagConstraints constraintsNLTSMinusToggleButton = new GridBagConstraints();
        constraintsNLTSMinusToggleButton.gridx = 0;
        constraintsNLTSMinusToggleButton.gridy = 2;
        constraintsNLTSMinusToggleButton.insets = new Insets(4, 4, 4, 4);
        getMeasSelectPanel().add(getNLTSMinusToggleButton(),
                                 constraintsNLTSMinusToggleButton);

        java.awt.GridBagConstraints constraintsNLTSSnapToggleButton = new GridBagConstraints();
        constraintsNLTSSnapToggleButton.gridx = 1;
        constraintsNLTSSnapToggleButton.gridy = 2;
        constraintsNLTSSnapToggleButton.insets = new Insets(4, 4, 4, 4);
        getMeasSelectPanel().add(getNLTSSnapToggleButton(),
                                 constraintsNLTSSnapToggleButton);

        java.awt.GridBagConstraints constraintsSNRToggleButton = new GridBagConstraints();
        constraintsSNRToggleButton.gridx = 1;
        constraintsSNRToggleButton.gridy = 0;
        constraintsSNRToggleButton.insets = new Insets(4, 4, 4, 4);
        getMeasSelectPanel().add(getSNRToggleButton(),
                                 constraintsSNRToggleButton);

        java.awt.GridBagConstraints constraintsAsperityToggleButton = new GridBagConstraints();
        constraintsAsperityToggleButton.gridx = 1;
        constraintsAsperityToggleButton.gridy = 1;
        constraintsAsperityToggleButton.insets = new Insets(4, 4, 4, 4);
        getMeasSelectPanel().add(getAsperityToggleButton(),
                                 constraintsAsperityToggleButton);

        java.awt.GridBagConstraints constraintsOverwriteToggleButton = new GridBagConstraints();
        constraintsOverwriteToggleButton.gridx = 2;
        constraintsOverwriteToggleButton.gridy = 0;
        constraintsOverwriteToggleButton.insets = new Insets(4, 4, 4, 4);
        getMeasSelectPanel().add(getOverwriteToggleButton(),
                                 constraintsOverwriteToggleButton);

        java.awt.GridBagConstraints constraintsResolutionToggleButton = new GridBagConstraints();
        constraintsResolutionToggleButton.gridx = 2;
        constraintsResolutionToggleButton.gridy = 1;
        constraintsResolutionToggleButton.insets = new Insets(4, 4, 4, 4);
        getMeasSelectPanel().add(getResolutionToggleButton(),
                                 constraintsResolutionToggleButton);

        java.awt.GridBagConstraints constraintsBaselineShiftToggleButton = new GridBagConstraints();
        constraintsBaselineShiftToggleButton.gridx = 2;
        constraintsBaselineShiftToggleButton.gridy = 2;
        constraintsBaselineShiftToggleButton.insets = new Insets(4, 4, 4, 4);
        getMeasSelectPanel().add(getBaselineShiftToggleButton(),
                                 constraintsBaselineShiftToggleButton);

      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjMeasSelectPanel;
  }

  private TekToggleButton getNLTSMinusToggleButton()
  {
    if (ivjNLTSMinusToggleButton == null)
    {
      try
      {
        ivjNLTSMinusToggleButton = new TekToggleButton();
        ivjNLTSMinusToggleButton.setName("NLTSMinusToggleButton");
        ivjNLTSMinusToggleButton.setToolTipText("NLTS 2nd Adjacent");
        ivjNLTSMinusToggleButton.setText("NLTS-");
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();
        // The second label call runs after mapToXGA, as the other two-part labels do, and is the
        // last text set on this button.
        ivjNLTSMinusToggleButton.setText("NLTS", "2nd Adj");
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjNLTSMinusToggleButton;
  }

  /**
   * One shared instance for all four NLTS variants. Each NLTS selection calls setModelObject, so
   * its controls edit the algorithm the measurement selected most recently.
   */
  private NltsParameterControlPanel getNltsParamsPanel()
  {
    if (nltsParamsPanel == null)
      nltsParamsPanel = new NltsParameterControlPanel();
    return nltsParamsPanel;
  }

  private TekToggleButton getNLTSPlusToggleButton()
  {
    if (ivjNLTSPlusToggleButton == null)
    {
      try
      {
        ivjNLTSPlusToggleButton = new TekToggleButton();
        ivjNLTSPlusToggleButton.setName("NLTSPlusToggleButton");
        ivjNLTSPlusToggleButton.setToolTipText("NLTS 1st Adjacent");
        ivjNLTSPlusToggleButton.setText("NLTS+");
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();
        ivjNLTSPlusToggleButton.setText("NLTS", "1st Adj");
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjNLTSPlusToggleButton;
  }

  private TekToggleButton getNLTSSnapToggleButton()
  {
    if (ivjNLTSSnapToggleButton == null)
    {
      try
      {
        ivjNLTSSnapToggleButton = new TekToggleButton();
        ivjNLTSSnapToggleButton.setName("NLTSSnapToggleButton");
        ivjNLTSSnapToggleButton.setToolTipText("Non Linear Transition Shift Shapshot");
        ivjNLTSSnapToggleButton.setText("NLTS S");
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();
        ivjNLTSSnapToggleButton.setText("NLTS", "Snapshot");
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjNLTSSnapToggleButton;
  }

  private TekToggleButton getNLTSToggleButton()
  {
    if (ivjNLTSToggleButton == null)
    {
      try
      {
        ivjNLTSToggleButton = new TekToggleButton();
        ivjNLTSToggleButton.setName("NLTSToggleButton");
        ivjNLTSToggleButton.setToolTipText("NLTS Intial Mag");
        ivjNLTSToggleButton.setText("NLTS");
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();
        ivjNLTSToggleButton.setText("NLTS", "Initial");
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjNLTSToggleButton;
  }

  private TekToggleButton getOverwriteToggleButton()
  {
    if (ivjOverwriteToggleButton == null)
    {
      try
      {
        ivjOverwriteToggleButton = new TekToggleButton();
        ivjOverwriteToggleButton.setName("OverwriteToggleButton");
        ivjOverwriteToggleButton.setToolTipText("Overwrite");
        ivjOverwriteToggleButton.setText("Overwrt");
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjOverwriteToggleButton;
  }

  private javax.swing.JLabel getPanelLabel()
  {
    if (ivjPanelLabel == null)
    {
      try
      {
        ivjPanelLabel = new JLabel();
        ivjPanelLabel.setName("PanelLabel");
        ivjPanelLabel.setText("NLTS/Other Measurements");
      }
      catch (java.lang.Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjPanelLabel;
  }

  /**
   * Return the ResolutionToggleButton property value.
   * @return TekToggleButton
   */
  private TekToggleButton getResolutionToggleButton()
  {
    if (ivjResolutionToggleButton == null)
    {
      try
      {
        ivjResolutionToggleButton = new TekToggleButton();
        ivjResolutionToggleButton.setName("ResolutionToggleButton");
        ivjResolutionToggleButton.setToolTipText("Resolution");
        ivjResolutionToggleButton.setText("Resltn");
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjResolutionToggleButton;
  }

  /**
   * Lazily created and reused on every SNR selection; no model object is passed to it here.
   */
  private SnrParameterControlPanel getSnrParamsPanel()
  {
    if (snrParamsPanel == null)
      snrParamsPanel = new SnrParameterControlPanel();
    return snrParamsPanel;
  }

  private TekToggleButton getSNRToggleButton()
  {
    if (ivjSNRToggleButton == null)
    {
      try
      {
        ivjSNRToggleButton = new TekToggleButton();
        ivjSNRToggleButton.setName("SNRToggleButton");
        ivjSNRToggleButton.setToolTipText("Autocorrelation SNR");
        ivjSNRToggleButton.setText("SNR");
        if (ScopeInfo.getScopeInfo().isXVGADisplay())
          mapToXGA();
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
    return ivjSNRToggleButton;
  }

  /**
   * Prints a banner and the stack trace to standard output and does not rethrow. A getter that
   * fails partway therefore keeps the partly configured component in its field and returns it on
   * every later call.
   */
  private void handleException(Throwable exception)
  {
    System.out.println("--------- UNCAUGHT EXCEPTION ---------");
    exception.printStackTrace(System.out);
  }

  /**
   * Adds the shared handler to each of the nine buttons. It runs once from the no-argument
   * constructor; a second run would register the handler twice, and each click would then run
   * buttonActionPerformed twice.
   */
  private void initConnections()
      throws Exception
  {
    getNLTSToggleButton().addActionListener(ivjEventHandler);
    getNLTSPlusToggleButton().addActionListener(ivjEventHandler);
    getNLTSMinusToggleButton().addActionListener(ivjEventHandler);
    getSNRToggleButton().addActionListener(ivjEventHandler);
    getAsperityToggleButton().addActionListener(ivjEventHandler);
    getNLTSSnapToggleButton().addActionListener(ivjEventHandler);
    getOverwriteToggleButton().addActionListener(ivjEventHandler);
    getResolutionToggleButton().addActionListener(ivjEventHandler);
    getBaselineShiftToggleButton().addActionListener(ivjEventHandler);
  }

  private void initialize()
  {
    try
    {
      initConnections();
    }
    catch (java.lang.Exception ivjExc)
    {
      System.out.println(getClass().getName() + ".initialize()" + ivjExc.getMessage());
      handleException(ivjExc);
    }
  }

  /**
   * Lays out the outer grid: the title label spans columns 0 and 1 of row 0, and row 1 holds the
   * button grid in column 1, the limit-test panel in column 2 and the parameter slot in column 3.
   * Column 0 of row 1 stays empty. Size values are in VGA units; mapToXGA rescales them on XVGA
   * displays.
   */
  private void jbInit()
  {
    try
    {
      setName("NltsOtherMeasSelectPanel");
      setPreferredSize(new Dimension(524, 209));
      setLayout(new GridBagLayout());
      // setSize sets the initial size that main uses for the test frame. The preferred size alone
      // would not size a frame that is never packed.
      setSize(524, 209);
      setMinimumSize(new Dimension(524, 170));
      setMaximumSize(new Dimension(640, 480));
      if (ScopeInfo.getScopeInfo().isXVGADisplay())
        mapToXGA();

      java.awt.GridBagConstraints constraintsMeasSelectPanel = new GridBagConstraints();
      constraintsMeasSelectPanel.gridx = 1;
      constraintsMeasSelectPanel.gridy = 1;
      constraintsMeasSelectPanel.fill = GridBagConstraints.VERTICAL;
      constraintsMeasSelectPanel.anchor = GridBagConstraints.WEST;
      constraintsMeasSelectPanel.weightx = 1.0;
      constraintsMeasSelectPanel.weighty = 1.0;
      constraintsMeasSelectPanel.insets = new Insets(0, 0, 4, 0);
      add(getMeasSelectPanel(), constraintsMeasSelectPanel);

      java.awt.GridBagConstraints constraintsDiskDriveLimitTestPanel = new GridBagConstraints();
      constraintsDiskDriveLimitTestPanel.gridx = 2;
      constraintsDiskDriveLimitTestPanel.gridy = 1;
      constraintsDiskDriveLimitTestPanel.fill = GridBagConstraints.VERTICAL;
      constraintsDiskDriveLimitTestPanel.weightx = 1.0;
      constraintsDiskDriveLimitTestPanel.weighty = 1.0;
      constraintsDiskDriveLimitTestPanel.insets = new Insets(0, 0, 4, 0);
      add(getDiskDriveLimitTestPanel(), constraintsDiskDriveLimitTestPanel);

      java.awt.GridBagConstraints constraintsPanelLabel = new GridBagConstraints();
      constraintsPanelLabel.gridx = 0;
      constraintsPanelLabel.gridy = 0;
      constraintsPanelLabel.gridwidth = 2;
      constraintsPanelLabel.anchor = GridBagConstraints.WEST;
      constraintsPanelLabel.insets = new Insets(4, 4, 4, 4);
      add(getPanelLabel(), constraintsPanelLabel);

      java.awt.GridBagConstraints constraintsExtraParamsPanel = new GridBagConstraints();
      constraintsExtraParamsPanel.gridx = 3;
      constraintsExtraParamsPanel.gridy = 1;
      constraintsExtraParamsPanel.weightx = 1.0;
      constraintsExtraParamsPanel.weighty = 1.0;
      constraintsExtraParamsPanel.insets = new Insets(0, 0, 4, 4);
      add(getExtraParamsPanel(), constraintsExtraParamsPanel);

    }
    catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  /**
   * Stand-alone harness that shows the panel in a frame. No measurement is set, so button clicks
   * end in exceptions that connEtoC catches and prints.
   */
  public static void main(java.lang.String[] args)
  {
    try
    {
      javax.swing.JFrame frame = new javax.swing.JFrame();
      NltsOtherMeasSelectPanel aNltsOtherMeasSelectPanel;
      aNltsOtherMeasSelectPanel = new NltsOtherMeasSelectPanel();
      frame.setContentPane(aNltsOtherMeasSelectPanel);
      frame.setSize(aNltsOtherMeasSelectPanel.getSize());
      frame.addWindowListener(new java.awt.event.WindowAdapter()
      {
        public void windowClosing(java.awt.event.WindowEvent e)
        {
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

  /**
   * Reacts only to the "measurement" property. It shows the limit panel first and hides it again
   * only on the Asperity branch. A name found in the button map selects its button and picks the
   * parameter panel by substring, so "Snapshot NLTS" and "NLTS 1st Adjacent" both contain "NLTS"
   * and get the rebound NLTS panel. "Baseline Shift", "Overwrite" and "Resolution" fall through to
   * an empty slot. A name missing from the map empties the slot but leaves button selection and
   * the stored name unchanged.
   */
  public void propertyChange(java.beans.PropertyChangeEvent evt)
  {
    if (evt.getPropertyName().equals("measurement"))
    {
      String newAlgorithmName = getDiskDriveMeasurement().getAlgorithmName();
      if (currentAlgorithmName != newAlgorithmName)
      {
        getDiskDriveLimitTestPanel().setVisible(true);
        if (getButtonHashMap().containsKey(newAlgorithmName))
        {
          ((TekToggleButton) getButtonHashMap().get(newAlgorithmName)).setSelected(true);
          setCurrentAlgorithmName(newAlgorithmName);
          // The NLTS test comes before SNR and Asperity, so any name containing "NLTS" goes to the
          // NLTS panel, whatever else the name contains.
          if (newAlgorithmName.indexOf("NLTS") >= 0)
          {
            getNltsParamsPanel().setModelObject(getDiskDriveMeasurement().
                                                getMyAlgorithm());
            setParamsPanel(getNltsParamsPanel());
          }
          else if (newAlgorithmName.indexOf("SNR") >= 0)
            setParamsPanel(getSnrParamsPanel());
          else if (newAlgorithmName.indexOf("Asperity") >= 0)
          {
            setParamsPanel(getAsperityParamsPanel());
            getDiskDriveLimitTestPanel().setVisible(false);
          }
          else
            setParamsPanel(null);
        }
        else
          setParamsPanel(null);
      }
    }
  }

  private void setAsperityParamsPanel(AsperityParameterControlPanel
                                      newAsperityParamsPanel)
  {
    asperityParamsPanel = newAsperityParamsPanel;
  }

  private void setButtonArray(TekToggleButton[] newButtonArray)
  {
    buttonArray = newButtonArray;
  }

  private void setButtonHashMap(HashMap newButtonHashMap)
  {
    buttonHashMap = newButtonHashMap;
  }

  private void setCurrentAlgorithmName(String newCurrentAlgorithmName)
  {
    currentAlgorithmName = newCurrentAlgorithmName;
  }

  /**
   * Moves this panel's property listener from the old measurement to the new one, so only one
   * measurement notifies it at a time. When the same instance is passed again, nothing is done,
   * which keeps the listener from being added twice.
   */
  public void setDiskDriveMeasurement(DiskDriveMeasurement
                                      newDiskDriveMeasurement)
  {
    if (diskDriveMeasurement != newDiskDriveMeasurement)
    {
      try
      {
        if (diskDriveMeasurement != null)
          diskDriveMeasurement.removePropertyChangeListener(this);
        diskDriveMeasurement = newDiskDriveMeasurement;
        diskDriveMeasurement.addPropertyChangeListener(this);
      }
      catch (Throwable ivjExc)
      {
        handleException(ivjExc);
      }
    }
  }

  /**
   * Passes the flag only to the direct children: the label, the button grid, the limit-test panel
   * and the parameter slot. Any deeper reach depends on how those children handle setEnabled.
   */
  public void setEnabled(boolean b)
  {
    super.setEnabled(b);
    Component[] children = getComponents();
    for (int i = 0; i < children.length; i++)
      children[i].setEnabled(b);
  }

  private void setExtraParamPanelConstraints(GridBagConstraints newExtraParamPanelConstraints)
  {
    extraParamPanelConstraints = newExtraParamPanelConstraints;
  }

  private void setNltsParamsPanel(NltsParameterControlPanel
                                  newNltsParamsPanel)
  {
    nltsParamsPanel = newNltsParamsPanel;
  }

  /**
   * note that paramsPanel can be null!!
   *
   * @param paramsPanel Component
   */
  private void setParamsPanel(Component paramsPanel)
  {
    getExtraParamsPanel().removeAll();
    if (paramsPanel != null)
      getExtraParamsPanel().add(paramsPanel, getExtraParamPanelConstraints());
    getExtraParamsPanel().validate();
    getExtraParamsPanel().repaint();
  }

  private void setSnrParamsPanel(SnrParameterControlPanel newSnrParamsPanel)
  {
    snrParamsPanel = newSnrParamsPanel;
  }

  /**
   * Rescales this panel and its children from fixed VGA sizes to the display's XGA geometry
   * through the shared DisplaySizeMapper. Every call passes the same constant VGA numbers and not
   * the current sizes, so the many calls made from the getters produce the same result each time.
   * The getters it calls return existing instances, because each getter stores its field before
   * calling here.
   */
  private void mapToXGA()
  {
    DisplaySizeMapper dsp = DisplaySizeMapper.getDisplaySizeMapper();
    dsp.mapSizeVGAToXGA(this, 524, 209);
    dsp.mapPreferredSizeVGAToModifiedXGA(this, 524, 209);
    dsp.mapMaximumSizeVGAToModifiedXGA(this, 640, 480);
    dsp.mapMinimumSizeVGAToModifiedXGA(this, 524, 170);

    dsp.mapPreferredSizeVGAToModifiedXGA(getDiskDriveLimitTestPanel(), 128, 186);
    dsp.mapMaximumSizeVGAToModifiedXGA(getDiskDriveLimitTestPanel(), 128, 186);
    dsp.mapMinimumSizeVGAToModifiedXGA(getDiskDriveLimitTestPanel(), 128, 186);

    dsp.mapPreferredSizeVGAToModifiedXGA(getAsperityToggleButton(), 48, 31);
    dsp.mapMaximumSizeVGAToModifiedXGA(getAsperityToggleButton(), 48, 31);
    dsp.mapMinimumSizeVGAToModifiedXGA(getAsperityToggleButton(), 48, 31);

    dsp.mapPreferredSizeVGAToModifiedXGA(getBaselineShiftToggleButton(), 48,
                                         31);
    dsp.mapMaximumSizeVGAToModifiedXGA(getBaselineShiftToggleButton(), 48, 31);
    dsp.mapMinimumSizeVGAToModifiedXGA(getBaselineShiftToggleButton(), 48, 31);

    dsp.mapBoundsVGAToModifiedXGA(getMeasSelectPanel(), 54, 28, 158, 183);
    dsp.mapPreferredSizeVGAToModifiedXGA(getExtraParamsPanel(), 164, 203);
    dsp.mapMaximumSizeVGAToModifiedXGA(getExtraParamsPanel(), 164, 203);
    dsp.mapMinimumSizeVGAToModifiedXGA(getExtraParamsPanel(), 164, 203);
    dsp.mapBoundsVGAToModifiedXGA(getMeasSelectPanel(), 2, 28, 177, 180);

    dsp.mapPreferredSizeVGAToModifiedXGA(getMeasSelectPanel(), 180, 170);
    dsp.mapMaximumSizeVGAToModifiedXGA(getMeasSelectPanel(), 180, 170);
    dsp.mapMinimumSizeVGAToModifiedXGA(getMeasSelectPanel(), 180, 170);

    dsp.mapPreferredSizeVGAToModifiedXGA(getNLTSMinusToggleButton(), 48, 31);
    dsp.mapMaximumSizeVGAToModifiedXGA(getNLTSMinusToggleButton(), 48, 31);
    dsp.mapMinimumSizeVGAToModifiedXGA(getNLTSMinusToggleButton(), 48, 31);

    dsp.mapPreferredSizeVGAToModifiedXGA(getNLTSPlusToggleButton(), 48, 31);
    dsp.mapMaximumSizeVGAToModifiedXGA(getNLTSPlusToggleButton(), 48, 31);
    dsp.mapMinimumSizeVGAToModifiedXGA(getNLTSPlusToggleButton(), 48, 31);

    dsp.mapPreferredSizeVGAToModifiedXGA(getNLTSSnapToggleButton(), 48, 31);
    dsp.mapMaximumSizeVGAToModifiedXGA(getNLTSSnapToggleButton(), 48, 31);
    dsp.mapMinimumSizeVGAToModifiedXGA(getNLTSSnapToggleButton(), 48, 31);

    dsp.mapPreferredSizeVGAToModifiedXGA(getNLTSToggleButton(), 48, 31);
    dsp.mapMaximumSizeVGAToModifiedXGA(getNLTSToggleButton(), 48, 31);
    dsp.mapMinimumSizeVGAToModifiedXGA(getNLTSToggleButton(), 48, 31);

    dsp.mapPreferredSizeVGAToModifiedXGA(getOverwriteToggleButton(), 48, 31);
    dsp.mapMaximumSizeVGAToModifiedXGA(getOverwriteToggleButton(), 48, 31);
    dsp.mapMinimumSizeVGAToModifiedXGA(getOverwriteToggleButton(), 48, 31);

    dsp.mapPreferredSizeVGAToModifiedXGA(getResolutionToggleButton(), 48, 31);
    dsp.mapMaximumSizeVGAToModifiedXGA(getResolutionToggleButton(), 48, 31);
    dsp.mapMinimumSizeVGAToModifiedXGA(getResolutionToggleButton(), 48, 31);

    dsp.mapPreferredSizeVGAToModifiedXGA(getSNRToggleButton(), 48, 31);
    dsp.mapMaximumSizeVGAToModifiedXGA(getSNRToggleButton(), 48, 31);
    dsp.mapMinimumSizeVGAToModifiedXGA(getSNRToggleButton(), 48, 31);

  }

}
