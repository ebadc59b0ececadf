/*
 * Builds a titled panel of three numeric knob inputs for NLTS pattern duration, duration tolerance
 * and polynomial index, plus a label that prints the current polynomial, and keeps them in step
 * with the disk drive measurement's NLTS and SNR algorithms. The no-argument constructor first
 * lays out the children in jbInit. Then initialize looks up the algorithms through the registry,
 * subscribes this panel to their property changes and fills the label. Each input gets its own
 * knob controller model, and values reach the display through propertyChange, which copies the
 * event's new value into the matching text field. The panel and every input are sized in VGA units
 * and rescaled by mapToXGA on an XVGA display.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.UIManager;

import tek.apps.dso.ddrive.DiskDriveModelRegistry;
import tek.dso.meas.ddrive.DiskDriveAlgorithm;
import tek.dso.meas.ddrive.DiskDriveMeasurement;
import tek.dso.meas.ddrive.PN;
import tek.dso.meas.ddrive.Root_SNR_NLTS;
import tek.swing.plaf.PhoenixLookAndFeel;
import tek.swing.support.ScopeInfo;
import tek.swing.support.TekLabelledNumericInput;
import tek.swing.support.TekLabelledPanel;
import tek.util.swing.DisplaySizeMapper;

public class NltsParameterControlPanel extends TekLabelledPanel implements PropertyChangeListener {
	private TekLabelledNumericInput ivjDurationToleranceInput = null;
	private TekLabelledNumericInput ivjPatternDurationInput = null;
	private TekLabelledNumericInput ivjPolynomialIndexInput = null;

	/**
	 * Cached "NLTS Initial" algorithm, filled on the first getModelObject call and null until
	 * then; setModelObject leaves it untouched.
	 */
	private DiskDriveAlgorithm modelObject;

	private JLabel ivjPolynomialLabel = null;

/**
 * NltsParameterControlPanel constructor comment.
 */
public NltsParameterControlPanel() {
	super();
	// jbInit builds and places the children before initialize subscribes to the algorithms and
	// sets the label text, so that text lands on the label already in the layout.
	jbInit();
	initialize();
}
/**
 * NltsParameterControlPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public NltsParameterControlPanel(LayoutManager layout) {
	// Unlike the no-argument constructor, this and the two below leave the panel empty: no
	// children, no model lookup and no listeners.
	super(layout);
}
/**
 * NltsParameterControlPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public NltsParameterControlPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * NltsParameterControlPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public NltsParameterControlPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Return the DurationToleranceInput property value.
 * @return TekLabelledNumericInput
 */
private TekLabelledNumericInput getDurationToleranceInput() {
	if (ivjDurationToleranceInput == null) {
		try {
			// The field is set before mapToXGA runs, so when mapToXGA calls back into this getter
			// it gets this instance instead of building a second one. mapToXGA also creates the
			// other two inputs along the way.
			ivjDurationToleranceInput = new TekLabelledNumericInput();
			ivjDurationToleranceInput.setName("DurationToleranceInput");
			ivjDurationToleranceInput.setToolTipText("Duration Tolerance");
			// 132 x 47 is the VGA size. Fixing minimum, preferred and maximum to the same value
			// stops the GridBagLayout from stretching or shrinking the input, and mapToXGA repeats
			// these numbers.
			ivjDurationToleranceInput.setMaximumSize( new Dimension( 132, 47));
			ivjDurationToleranceInput.setPreferredSize( new Dimension( 132, 47));
			ivjDurationToleranceInput.setMinimumSize( new Dimension( 132, 47));
			ivjDurationToleranceInput.setTitle( "Dur Toler");
			if( ScopeInfo.getScopeInfo().isXVGADisplay())
				mapToXGA();
			DurationToleranceKnobControllerModel model = new DurationToleranceKnobControllerModel();
			ivjDurationToleranceInput.setModel( model);
			// Asks for knob 1 through setDesiredMPKnob; all three inputs request the same knob
			// number.
			ivjDurationToleranceInput.setDesiredMPKnob( 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDurationToleranceInput;
}

/**
 * Returns the "NLTS Initial" algorithm, registering this panel as a listener
 * on it and on the other NLTS/SNR algorithms the first time through.
 */
public DiskDriveAlgorithm getModelObject() {
	if( modelObject == null) {
		// On the first call it fetches the measurement from the registry and casts the "NLTS
		// Initial" algorithm to Root_SNR_NLTS, so an algorithm of another type under that name
		// throws ClassCastException here. It then subscribes this panel to the five named
		// algorithms so that changes to any of them reach propertyChange.
		DiskDriveMeasurement meas = DiskDriveModelRegistry.getRegistry().getDiskMeasurement();
		modelObject = (Root_SNR_NLTS)meas.getAlgorithmNamed("NLTS Initial");
		modelObject.addPropertyChangeListener( this);
		meas.getAlgorithmNamed( "NLTS Initial").addPropertyChangeListener( this);
		meas.getAlgorithmNamed( "NLTS 1st Adjacent").addPropertyChangeListener( this);
		meas.getAlgorithmNamed( "NLTS 2nd Adjacent").addPropertyChangeListener( this);
		meas.getAlgorithmNamed( "Snapshot NLTS").addPropertyChangeListener( this);
		meas.getAlgorithmNamed( "SNR").addPropertyChangeListener( this);
	}
	return( modelObject);
}
/**
 * Return the PatternDurationInput property value.
 * @return TekLabelledNumericInput
 */
private TekLabelledNumericInput getPatternDurationInput() {
	if (ivjPatternDurationInput == null) {
		try {
			ivjPatternDurationInput = new TekLabelledNumericInput();
			ivjPatternDurationInput.setName("PatternDurationInput");
			ivjPatternDurationInput.setToolTipText("Pattern Duration");
			ivjPatternDurationInput.setMaximumSize( new Dimension( 132, 47));
			ivjPatternDurationInput.setPreferredSize( new Dimension( 132, 47));
			ivjPatternDurationInput.setMinimumSize( new Dimension( 132, 47));
			ivjPatternDurationInput.setTitle( "Pattern Dur");
			if( ScopeInfo.getScopeInfo().isXVGADisplay())
				mapToXGA();
			PatternDurationKnobControllerModel model = new PatternDurationKnobControllerModel();
			ivjPatternDurationInput.setModel( model);
			ivjPatternDurationInput.setDesiredMPKnob( 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPatternDurationInput;
}
/**
 * Return the PolynomialIndexInput property value.
 * @return TekLabelledNumericInput
 */
private TekLabelledNumericInput getPolynomialIndexInput() {
	if (ivjPolynomialIndexInput == null) {
		try {
			ivjPolynomialIndexInput = new TekLabelledNumericInput();
			ivjPolynomialIndexInput.setName("PolynomialIndexInput");
			ivjPolynomialIndexInput.setToolTipText("Polynomial Index");
			ivjPolynomialIndexInput.setMaximumSize( new Dimension( 132, 47));
			ivjPolynomialIndexInput.setPreferredSize( new Dimension( 132, 47));
			ivjPolynomialIndexInput.setMinimumSize( new Dimension( 132, 47));
			ivjPolynomialIndexInput.setTitle( "Poly Index");
			if( ScopeInfo.getScopeInfo().isXVGADisplay())
				mapToXGA();
			PolynomialKnobControllerModel model = new PolynomialKnobControllerModel();
			ivjPolynomialIndexInput.setModel( model);
			ivjPolynomialIndexInput.setDesiredMPKnob( 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPolynomialIndexInput;
}
/**
 * Return the PolynomialLabel property value.
 * @return JLabel
 */
private JLabel getPolynomialLabel() {
	if (ivjPolynomialLabel == null) {
		try {
			ivjPolynomialLabel = new JLabel();
			ivjPolynomialLabel.setName("PolynomialLabel");
			// Placeholder text; the no-argument constructor replaces it through
			// updatePolynomialLabel in initialize.
			ivjPolynomialLabel.setText("JLabel1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPolynomialLabel;
}
/**
 * Called whenever the part throws an exception.
 */
private void handleException(Throwable exception) {

}
/**
 * Registers this panel as a listener on the model object.
 */
protected void initConnections() {

	// Calling getModelObject here triggers the registry lookup and the subscriptions on the named
	// algorithms.
	getModelObject().addPropertyChangeListener( this);

	return;
}

private void initialize() {
	initConnections();
	// Fills the label from the model's current polynomial; after this, the label changes only on
	// polynomialIndex events.
	updatePolynomialLabel();

	return;
}

private void jbInit() {

	try {
		setName("NltsParameterControlPanel");
		// Panel sizes are VGA values; mapToXGA rescales them, along with the inputs, when the
		// scope reports an XVGA display.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(640, 480));
		setPreferredSize( new Dimension( 160, 190));
		setSize( new Dimension( 160, 190));
		setMinimumSize( new Dimension( 150, 190));
		setTitle("NLTS Parameters");
		if( ScopeInfo.getScopeInfo().isXVGADisplay())
			mapToXGA();
		GridBagConstraints constraintsPatternDurationInput = new GridBagConstraints();
		// Rows 0 to 2 hold pattern duration, tolerance and polynomial index. With weighty 1.0 on
		// each, extra height is split evenly among them, and VERTICAL fill lets each one grow only
		// in height, up to its fixed maximum.
		constraintsPatternDurationInput.gridx = 0; constraintsPatternDurationInput.gridy = 0;
		constraintsPatternDurationInput.fill = GridBagConstraints.VERTICAL;
		constraintsPatternDurationInput.weightx = 1.0;
		constraintsPatternDurationInput.weighty = 1.0;
		add(getPatternDurationInput(), constraintsPatternDurationInput);

		GridBagConstraints constraintsDurationToleranceInput = new GridBagConstraints();
		constraintsDurationToleranceInput.gridx = 0; constraintsDurationToleranceInput.gridy = 1;
		constraintsDurationToleranceInput.fill = GridBagConstraints.VERTICAL;
		constraintsDurationToleranceInput.weightx = 1.0;
		constraintsDurationToleranceInput.weighty = 1.0;
		add(getDurationToleranceInput(), constraintsDurationToleranceInput);

		GridBagConstraints constraintsPolynomialIndexInput = new GridBagConstraints();
		constraintsPolynomialIndexInput.gridx = 0; constraintsPolynomialIndexInput.gridy = 2;
		constraintsPolynomialIndexInput.fill = GridBagConstraints.VERTICAL;
		constraintsPolynomialIndexInput.weightx = 1.0;
		constraintsPolynomialIndexInput.weighty = 1.0;
		add(getPolynomialIndexInput(), constraintsPolynomialIndexInput);

		GridBagConstraints constraintsPolynomialLabel = new GridBagConstraints();
		constraintsPolynomialLabel.gridx = 0; constraintsPolynomialLabel.gridy = 3;
		// Row 3 holds the polynomial label, anchored WEST and filling horizontally, with zero
		// weights so it takes no share of extra space.
		add(getPolynomialLabel(), new java.awt.GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, java.awt.GridBagConstraints.WEST, java.awt.GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// The look and feel is set before the panel is built so its components pick it up. Running
		// standalone still needs the registry to supply a measurement, because the constructor
		// looks up the algorithms.
		UIManager.setLookAndFeel(new PhoenixLookAndFeel());
		JFrame frame = new JFrame();
		NltsParameterControlPanel aNltsParameterControlPanel;
		aNltsParameterControlPanel = new NltsParameterControlPanel();
		frame.setContentPane(aNltsParameterControlPanel);
		// The frame takes the panel's size from jbInit: 160 x 190, or its XGA mapping.
		frame.setSize(aNltsParameterControlPanel.getSize());
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of tek.swing.support.TekLabelledPanel");
		exception.printStackTrace(System.out);
	}
}

public void propertyChange( PropertyChangeEvent evt) {
	// Only events whose source is a Root_SNR_NLTS are handled, and the else-if chain binds to the
	// inner name test, so all three branches sit under this type check. For example, a
	// polynomialIndex event with new value 3 puts "3" in the index field and reprints the
	// polynomial, while a patternDuration event with 2.5 shows "2.5".
	if( evt.getSource() instanceof Root_SNR_NLTS)
		if( evt.getPropertyName().equals( "polynomialIndex")) {
			// polynomialIndex and durationTolerance are cast to Integer and patternDuration to
			// Double, so a source must fire those boxed types.
			getPolynomialIndexInput().textFieldSetText( ((Integer)evt.getNewValue()).toString());
			updatePolynomialLabel();
		}

		else if( evt.getPropertyName().equals( "durationTolerance"))
			getDurationToleranceInput().textFieldSetText( ((Integer)evt.getNewValue()).toString());

		else if( evt.getPropertyName().equals( "patternDuration"))
			getPatternDurationInput().textFieldSetText( ((Double)evt.getNewValue()).toString());

	return;
}
/**
 * Sets the enable state of all child components of the NltsParameterControlPanel.
 * @param flag boolean
 */
public void setEnabled( boolean flag) {
	super.setEnabled( flag);

	// getComponents returns direct children only, so components nested inside each input are left
	// to that input's own setEnabled.
	Component[] components = getComponents();
	for( int i=0; i < components.length; i++)
		components[i].setEnabled( flag);
	}

public void setModelObject( DiskDriveAlgorithm newModelObject) {
}

	private void updatePolynomialLabel() {
		// Reads the polynomial from the cached model after a cast to Root_SNR_NLTS, and shows the
		// PN.PrintPoly text both as the label and as its tooltip.
		String polynomialText = PN.PrintPoly( ((Root_SNR_NLTS)getModelObject()).getPolynomial());
		getPolynomialLabel().setText( polynomialText);
		getPolynomialLabel().setToolTipText( polynomialText);
	}

	private void mapToXGA() {
		// Each size passed here must match the VGA literal set in jbInit or in the getters. The
		// panel's own size uses the plain XGA mapping, while preferred, maximum and minimum sizes
		// use the modified XGA mapping.
		DisplaySizeMapper mapper = DisplaySizeMapper.getDisplaySizeMapper();
		mapper.mapSizeVGAToXGA(this, 160, 190);
		mapper.mapPreferredSizeVGAToModifiedXGA( this, 160, 190);
		mapper.mapMaximumSizeVGAToModifiedXGA( this, 640, 480);
		mapper.mapMinimumSizeVGAToModifiedXGA( this, 150, 190);

		mapper.mapPreferredSizeVGAToModifiedXGA( getDurationToleranceInput(), 132, 47);
		mapper.mapMaximumSizeVGAToModifiedXGA( getDurationToleranceInput(), 132, 47);
		mapper.mapMinimumSizeVGAToModifiedXGA( getDurationToleranceInput(), 132, 47);

		mapper.mapPreferredSizeVGAToModifiedXGA( getPatternDurationInput(), 132, 47);
		mapper.mapMaximumSizeVGAToModifiedXGA( getPatternDurationInput(), 132, 47);
		mapper.mapMinimumSizeVGAToModifiedXGA( getPatternDurationInput(), 132, 47);

		mapper.mapPreferredSizeVGAToModifiedXGA( getPolynomialIndexInput(), 132, 47);
		mapper.mapMaximumSizeVGAToModifiedXGA( getPolynomialIndexInput(), 132, 47);
		mapper.mapMinimumSizeVGAToModifiedXGA( getPolynomialIndexInput(), 132, 47);
	}
}
