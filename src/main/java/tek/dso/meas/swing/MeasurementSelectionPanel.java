/*
 * Labelled combo box panel for choosing a measurement: construction sets name, size and title,
 * pins the combo box to a widened fixed width, and installs a MeasurementComboObject as its model.
 * setMeasurement stores the measurement and hands it to that model, so the field and the model
 * stay paired. main shows the panel alone in a frame with a two-entry string model.
 */
package tek.dso.meas.swing;

import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JFrame;

import tek.dso.meas.AbstractMeasurement;
import tek.swing.support.DisplayCharacteristics;
import tek.swing.support.TekLabelledComboBox;

public class MeasurementSelectionPanel extends TekLabelledComboBox {
    /**
     * Measurement last passed to setMeasurement; it is null until then and is returned unchanged
     * by getMeasurement.
     */
    private AbstractMeasurement modelObject;

/**
 * Each constructor calls the matching superclass constructor and then initialize, so every
 * instance gets the same sizing and model.
 */
public MeasurementSelectionPanel() {
    super();
    initialize();
}

public MeasurementSelectionPanel(LayoutManager layout) {
    super(layout);
    initialize();
}

public MeasurementSelectionPanel(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
    initialize();
}

public MeasurementSelectionPanel(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
    initialize();
}
public AbstractMeasurement getMeasurement() {
    return modelObject;
}
/**
 * Exceptions during initialization are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {

}
/**
 * Initialize the class.
 */
private void initialize() {
    try {
	setName("MeasurementSelectionPanel");
	setSize(154, 45);
	setTitle("Measurement");
    } catch (Throwable ivjExc) {
	handleException(ivjExc);
    }
    // Starts from the combo box's current minimum size. The same Dimension is widened and then set
    // as minimum, preferred and maximum, which pins the width so layouts can neither stretch nor
    // shrink it.
    Dimension largerDim = ((TekLabelledComboBox)this).getComboBox().getMinimumSize();
    // Adds six horizontal display units and leaves the height unchanged; for example, an 8-pixel
    // unit on a 100-pixel minimum width gives a 148-pixel box.
    int pixelIncrease = DisplayCharacteristics.getXUnitInPixels()*6;
    int newWidth = pixelIncrease + largerDim.width;
    largerDim.setSize(newWidth, largerDim.height);
    ((TekLabelledComboBox)this).getComboBox().setMinimumSize(largerDim);
    ((TekLabelledComboBox)this).getComboBox().setPreferredSize(largerDim);
    ((TekLabelledComboBox)this).getComboBox().setMaximumSize(largerDim);
    // setMeasurement casts the model back to this type, so this model must stay installed while
    // setMeasurement is used.
    MeasurementComboObject comboModel = new MeasurementComboObject();
    ((TekLabelledComboBox)this).getComboBox().setModel(comboModel);
}

/**
 * Main entrypoint - starts the part when it is run as an application.
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
    try {
	JFrame frame = new JFrame();
	MeasurementSelectionPanel aMeasurementSelectionPanel;
	aMeasurementSelectionPanel = new MeasurementSelectionPanel();
	String[] array = {"one","two"};
	// Replaces the measurement model with plain strings for the demo frame only, so setMeasurement
	// cannot be used on this instance.
	aMeasurementSelectionPanel.getComboBox().setModel(new DefaultComboBoxModel<String>(array));
	aMeasurementSelectionPanel.getComboBox().addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				    System.out.println("actionPerformed");
				}
			});
	frame.setContentPane(aMeasurementSelectionPanel);
	// Closing the window exits the JVM.
	frame.setSize(aMeasurementSelectionPanel.getSize());frame.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent e) {System.exit(0);}});
	frame.setVisible(true);
    } catch (Throwable exception) {
	System.err.println("Exception occurred in main() of tek.dso.meas.swing.MeasurementSelectionPanel");
	exception.printStackTrace(System.out);
    }
}

public void setMeasurement(AbstractMeasurement newModelObject) {
    modelObject = newModelObject;
    MeasurementComboObject measModel = (MeasurementComboObject)((TekLabelledComboBox)this).getComboBox().getModel();
    measModel.setMeasurement(newModelObject);
}
}
