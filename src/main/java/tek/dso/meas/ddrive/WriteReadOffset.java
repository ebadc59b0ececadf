/*
 * A disk-drive algorithm named "W/R Offset" with limits 0 to 10 whose getValue always returns 0.
 */
package tek.dso.meas.ddrive;

import tek.dso.meas.AbstractMeasurement;

public class WriteReadOffset extends DiskDriveAlgorithm {

   public WriteReadOffset(AbstractMeasurement aParent) {
      super(aParent);
      setUpperLimit(10d);
      setLowerLimit(0d);
   }
    
   public String defaultSettingString() {
      // The limits in this string match those set in the constructor.
      String defaultString = "[W/R Offset]\nLower Limit=0.0\nUpper Limit=10.0\n";
      return defaultString;
   }    

   public String getName() {
      return "W/R Offset";
   }    

   public double getValue() {
      return 0d;
   }
}
