package tek.api.tds.menu;

public class PassiveTDSMenuItem
   extends TDSMenuItem {
   
   
   /**
    * empty constructor
    */
   public PassiveTDSMenuItem() {
      super();
   }
   
   /**
    * Class constructor
    *
    * @param lbl the label for our instances of this class.
    */
   public PassiveTDSMenuItem(String lbl) {
      super(lbl);
   }
   
   
   /**
    * A passive item does not take ownership of the knob.
    */
   public void assumeOwnershipOfGpKnob() {
   }    // public void assumeOwnershipOfGpKnob()
   
}
