package tek.dso.meas.ddrive;

import tek.dso.meas.AbstractMeasurement;

/**
 * Popcorn noise measurement: an asperity measurement with its own name and
 * default limits.
 */


 public class PopcornNoise extends Asperity {

 public PopcornNoise(AbstractMeasurement aParent) {
   super(aParent);
   setUpperLimit(10.0);
   setLowerLimit(0.0);
 }

 public String defaultSettingString() {
   String defaultString =
     "[Popcorn Noise]" + '\n' +
     "Lower Limit=0.0" + '\n' +
     "Upper Limit=10.0" + '\n' +
     "Threshold=2.0" + '\n';
   return defaultString;
 }

 public String getName() {
   return "Popcorn Noise";
 }
}
