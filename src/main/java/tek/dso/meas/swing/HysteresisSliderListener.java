/*
 * Passes slider changes on to a measurement's hysteresis, acting only once the slider has settled.
 */
package tek.dso.meas.swing;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import tek.dso.meas.AbstractMeasurement;

public class HysteresisSliderListener implements ChangeListener {
   
   private AbstractMeasurement fieldMeasurement;

   public HysteresisSliderListener() {
   }

   public HysteresisSliderListener(AbstractMeasurement anObj) {
        setMeasurement(anObj);
   }
   
   protected AbstractMeasurement getMeasurement() {
        return fieldMeasurement;
        
   }
    
   public void setMeasurement(AbstractMeasurement anObj) {
        fieldMeasurement = anObj;
        }

   public void stateChanged(ChangeEvent e) {
      JSlider source = (JSlider)e.getSource();
      // Drag events are skipped, so setHysteresis runs once per release and not for every step.
      if (!source.getValueIsAdjusting()) {
         int fps = (int)((JSlider)e.getSource()).getValue();
         // Each slider step is 0.1, so a slider value of 25 gives a hysteresis of 2.5.
         double newHysteresis = (double)0.1*fps;
         // With the no-arg constructor, setMeasurement must be called before any slider event
         // arrives.
         getMeasurement().setHysteresis(newHysteresis);
      }
   }

}
