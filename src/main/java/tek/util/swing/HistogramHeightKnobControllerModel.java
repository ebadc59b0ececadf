package tek.util.swing;

import tek.dso.meas.utilities.HistogramExporter;
import tek.swing.support.KnobControllerModel;

/**
 * HistogramHeightKnobControllerModel is a single value knob controller model
 * that uses the maximum height, in divisions, of an exported histogram
 * waveform for its value.
 */
public class HistogramHeightKnobControllerModel extends KnobControllerModel {
		private HistogramExporter modelObject;

/**
 * @param aModel tek.dso.meas.utilities.HistogramExporter
 */
public HistogramHeightKnobControllerModel(HistogramExporter aModel) {
	super();
	
	modelObject = aModel;
	setResolution(0.5);
	setMinimumValue(0.5);
	setMaximumValue(8.0);
	setUnits("divs");
	setValue(modelObject.getScalingStrategy().getMaxHeight());
}
/**
 * Updates maximum height of the exported waveform if necessary.
 * @param aValue the new value to set
 */
protected void updateModelValue(double aValue) {
	if (modelObject != null && modelObject.getScalingStrategy().getMaxHeight() != aValue)
		modelObject.getScalingStrategy().setMaxHeight(aValue);
}
}
