package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.MenuSystemInterface;

/**
 * <p>
 * Provides command string and response encapsulation for the
 * panel base command group MENUSYSTEM.
 * </p>
 * <p>
 * A brief description of the methods found in the interface 
 * <br><em>MenuSystemInterface</em>:
 * </p>
 * <ul>
 * <li>activateApplicationMenu -- Selects the app's menu icon in Main Menu.</li>
 * <li>clearMenu -- Dismisses the currently active menu.</li>
 * <li>setAppMenuItemLabel(int, String) -- Sets the label for a button in the application menu right column.</li>
 * <li>setAppMenuLabel(int, String) -- Sets the label for a button in the application menu bottom row.</li>
 * <li>setAppMenuTitle -- Changes the Title string in the application menu header.</li>
 * </ul>
 * @see tek.apps.dso.proxies.MenuSystemInterface
 */
public class MenuSystemProxy extends AbstractGpibProxy
  implements MenuSystemInterface
{
  //------------------------------------------------------------
  public MenuSystemProxy(GpibDevice aDevice) 
  {
      setDevice(aDevice);
      initialize();
  }  /* end constructor */
  //------------------------------------------------------------
  //--  Inherited from MenuSystemInterface
  public void activateApplicationMenu()
  {
      getDevice().send("APPMENU ACTIVATE");
  }  /* end activateApplicationMenu */

  public void clearMenu()
  {
      getDevice().send("CLEARMENU");
  }  /* end clearMenu */

  protected void initialize()
  {
    // Clear all application menu labels.
    getDevice().send(":APPMenu:LABel CLEAR");
  } // Initialize
  
  public void setAppMenuItemLabel( int row3Button, 
                                        String  aLabel ) 
  {
    getDevice().send("APPMenu:LABel:RIGHT"+row3Button+" "+aLabel);
  } //  setAppMenuItemLabel

  public void setAppMenuLabel( int row4Button,
                                    String  aLabel ) 
  {
        String commandString = "APPMenu:Label:BOTTOM"+row4Button+" "+aLabel;
        getDevice().send(commandString);
  }  /* end setAppMenuLabel */
  
  public void setAppMenuTitle(String aTitle)
  {
    getDevice().send("APPMenu:TITLe "+aTitle);
  }  /* end setAppMenuTitle */
  //------------------------------------------------------------
}  /* end MenuSystemProxy */
