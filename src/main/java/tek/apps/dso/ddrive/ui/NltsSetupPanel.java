/*
 * Lays out three titled numeric inputs for pattern duration, duration tolerance and polynomial
 * index one above another in a vertical BoxLayout. Unlike the NLTS parameter panel, it attaches no
 * knob models, sizes or listeners, so the fields show whatever the inputs hold by default. Only
 * the no-argument constructor builds the layout, and main shows the panel alone in a frame.
 */
package tek.apps.dso.ddrive.ui;

import java.awt.LayoutManager;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class NltsSetupPanel extends javax.swing.JPanel {
	private tek.swing.support.TekLabelledNumericInput ivjDurationToleranceKnobController = null;
	private javax.swing.BoxLayout ivjNltsSetupPanelBoxLayout = null;
	private tek.swing.support.TekLabelledNumericInput ivjPatternDurationKnobController = null;
	private tek.swing.support.TekLabelledNumericInput ivjPolynomialIndexKnobController = null;
/**
 * NltsSetupPanel constructor comment.
 */
public NltsSetupPanel() {
	super();
	// Only this constructor calls initialize; the others give an empty panel with the passed
	// layout or the JPanel default.
	initialize();
}
/**
 * NltsSetupPanel constructor comment.
 * @param layout java.awt.LayoutManager
 */
public NltsSetupPanel(LayoutManager layout) {
	super(layout);
}
/**
 * NltsSetupPanel constructor comment.
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public NltsSetupPanel(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * NltsSetupPanel constructor comment.
 * @param isDoubleBuffered boolean
 */
public NltsSetupPanel(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}
/**
 * Return the DurationToleranceKnobController property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */
private tek.swing.support.TekLabelledNumericInput getDurationToleranceKnobController() {
	// Created once and cached. The title is the only setting, so this input gets no model and no
	// size limits here.
	if (ivjDurationToleranceKnobController == null) {
		try {
			ivjDurationToleranceKnobController = new tek.swing.support.TekLabelledNumericInput();
			ivjDurationToleranceKnobController.setName("DurationToleranceKnobController");
			ivjDurationToleranceKnobController.setTitle("Duration Tolerance");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDurationToleranceKnobController;
}
/**
 * Return the NltsSetupPanelBoxLayout property value.
 * @return javax.swing.BoxLayout
 */
private javax.swing.BoxLayout getNltsSetupPanelBoxLayout() {
	// Builds a new BoxLayout on each call, bound to this panel; BoxLayout refuses to lay out any
	// container other than the one it was built for.
	javax.swing.BoxLayout ivjNltsSetupPanelBoxLayout = null;
	try {
		/* Create part */
		ivjNltsSetupPanelBoxLayout = new javax.swing.BoxLayout(this, 1);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjNltsSetupPanelBoxLayout;
}
/**
 * Return the PatternDurationKnobController property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */
private tek.swing.support.TekLabelledNumericInput getPatternDurationKnobController() {
	if (ivjPatternDurationKnobController == null) {
		try {
			ivjPatternDurationKnobController = new tek.swing.support.TekLabelledNumericInput();
			ivjPatternDurationKnobController.setName("PatternDurationKnobController");
			ivjPatternDurationKnobController.setTitle("Pattern Duration");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPatternDurationKnobController;
}
/**
 * Return the PolynomialIndexKnobController property value.
 * @return tek.swing.support.TekLabelledNumericInput
 */
private tek.swing.support.TekLabelledNumericInput getPolynomialIndexKnobController() {
	if (ivjPolynomialIndexKnobController == null) {
		try {
			ivjPolynomialIndexKnobController = new tek.swing.support.TekLabelledNumericInput();
			ivjPolynomialIndexKnobController.setName("PolynomialIndexKnobController");
			ivjPolynomialIndexKnobController.setTitle("Polynomial Index");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjPolynomialIndexKnobController;
}
/**
 * Called whenever the part throws an exception.
 */
private void handleException(Throwable exception) {

}

private void initialize() {
	try {
		setName("NltsSetupPanel");
		setLayout(getNltsSetupPanelBoxLayout());
		// 395 x 206 is the size main copies to the frame; within it, BoxLayout sizes each child
		// from that child's own preferred size.
		setSize(395, 206);
		// Add order fixes the top-to-bottom order: pattern duration, then tolerance, then
		// polynomial index. The name string is passed as the constraint, which BoxLayout ignores.
		add(getPatternDurationKnobController(), getPatternDurationKnobController().getName());
		add(getDurationToleranceKnobController(), getDurationToleranceKnobController().getName());
		add(getPolynomialIndexKnobController(), getPolynomialIndexKnobController().getName());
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
		/* Create the frame */
		javax.swing.JFrame frame = new javax.swing.JFrame();
		NltsSetupPanel aNltsSetupPanel;
		// No look and feel is set here, so the standalone frame uses the default Swing one, and
		// closing the window exits the JVM.
		aNltsSetupPanel = new NltsSetupPanel();
		frame.setContentPane(aNltsSetupPanel);
		frame.setSize(aNltsSetupPanel.getSize());
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	};
}
}
