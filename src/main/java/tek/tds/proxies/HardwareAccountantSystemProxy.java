package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.HardwareAccountantSystemInterface;

/*
 * Project:
 *    Implementation classes for proxies that fetch instrument data
 *    using an interface according to the IEEE 488.2 standard.
 */
public class HardwareAccountantSystemProxy extends AbstractGpibProxy implements HardwareAccountantSystemInterface {
  /**
   * The base constructor for this class.
   */
  public HardwareAccountantSystemProxy(GpibDevice aDevice) {
    setDevice(aDevice);
  } /* end HardwareAccountantSystemProxy() */

  /**
   * Returns true if the DSO option (application) is permanent
   */
  public boolean isPermanent(int appNumber){
    String resp = getDevice().getReplyForQuery("HWA:STATUS? "+appNumber);
    if (resp.substring(0,3).equals("PER"))
      return true;
    return false;
  } /* end isPermanent() */


} /* end class HardwareAccountantSystemProxy */
