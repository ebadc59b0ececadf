/*
 * Starts and stops instrument applications. initializeProxies creates the instrument proxies and
 * exits with status -1 if that fails, if another external application is running, or if
 * isAppPermanent is false. It then saves the instrument's current setup. terminateApplication
 * clears the bridge state, stops output redirection, takes the GPIB device offline and exits.
 * Error dialogs appear only when the file separator is a backslash. In this class isAppPermanent
 * always returns true and validateApplication does nothing; subclasses may override both.
 */
package tek.apps.dso;

import java.io.File;
import java.security.InvalidKeyException;

import javax.swing.JOptionPane;

import tek.api.gpib.GpibErrorException;
import tek.api.gpib.GpibTimeoutException;
import tek.apps.dso.proxies.ScopeProxyRegistry;
import tek.util.SysOutRedirect;

/**
 * The TDSApplication class initializes the proxy objects needed to communicate with the TDS series
 * instruments.
 *
 *
 */
public abstract class TDSApplication extends DsoApplication
{
  /**
   * On a backslash-separator host, initializeProxies saves the setup to C:\scopeOriginal.set.
   */
  public static final String scopeOriginalFilename = "scopeOriginal.set";
  protected void finalizeGUI()
  {}
  protected void finalizeSetup()
  {}

  /**
   * Hides the application by passing FULLSCREEN to the bridge's window setting.
   */
  public void hideApplication()
  {
    ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setScopeAppWindow("FULLSCREEN");
  }

  public void initializeProxies()
  {
    try
    {
      // The registry getters below depend on these proxies; every failure here exits the process,
      // so later steps can assume the proxies exist.
      ScopeProxyRegistry.createTDSProxies();
    } catch (GpibErrorException gpibErr)
    {
      System.out.println("InstGpibBus: gpibErr: " + gpibErr.getMessage());
      String errMsg = "Attempt to run too many applications concurrently.";
      // A backslash separator marks a Windows host; on other hosts only the console line is
      // printed before exit.
      if(File.separator.equals("\\"))
      {
        JOptionPane.showMessageDialog(null, errMsg, "Error", 
                                 JOptionPane.ERROR_MESSAGE);
      }
      System.exit(-1);
    } catch (GpibTimeoutException gpibTimeout)
    {
      System.out.println("InstGpibBus: gpibTimeout: " + gpibTimeout.getMessage());
      String errMsg = "Command timeout occurred.";
      if(File.separator.equals("\\"))
      {
        JOptionPane.showMessageDialog(null, errMsg, "Error", 
                                 JOptionPane.ERROR_MESSAGE);
      }

      System.exit(-1);
    } catch (Throwable gpibUnknownErr)
    {
      System.out.println("InstGpibBus: <unknown>: " + gpibUnknownErr.getMessage());
      String errMsg = "Unknown GPIB error.";
      if(File.separator.equals("\\"))
      {
        JOptionPane.showMessageDialog(null, errMsg, "Error",
                                 JOptionPane.ERROR_MESSAGE);
      }
      System.exit(-1);
    }
    // A true external-application state from the bridge is treated as another application already
    // running, so this launch exits.
    if(isAppRunning())
    {
      String errMsg = "Attempt to run too many applications concurrently.";
      if(File.separator.equals("\\"))
      {
        JOptionPane.showMessageDialog(null, errMsg, "Error", 
                                 JOptionPane.ERROR_MESSAGE);
      }
      System.exit(-1);
    }
    if(false == isAppPermanent())
    {
      if(File.separator.equals("\\"))
      { 
        JOptionPane.showMessageDialog(null, new AppNotEnabledScrollPane(), "Installation Error",
                                 JOptionPane.ERROR_MESSAGE);
      }
      // terminateApplication ends by calling exit(0) inside its synchronized block, so the
      // exit(-1) after it runs only if that call returns.
      terminateApplication();
      System.exit(-1);
    }
    //Save the TDS instrument state.
    try
    {
      // The setup is saved only on backslash-separator hosts. A failed save prints a message and
      // startup continues.
      if(System.getProperty("file.separator").equals("\\"))
      {
        ScopeProxyRegistry.getRegistry().getSaveRecallSystemProxy().saveSetup("C:"+
                              System.getProperty("file.separator")+scopeOriginalFilename);
      }
    }
    catch(Exception e)
    {
        System.err.println(System.out.getClass().getName() 
                  + ".failed to save TDS setup file: " + scopeOriginalFilename);
    }
  }

  protected boolean isAppPermanent()
  {
    return true;
  }

  private boolean isAppRunning()
  {
    return ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().getExtAppState();
  }

  public void terminateApplication()
  {
    // The message box and bridge are reset before offline(), while the device is still online.
    ScopeProxyRegistry.getRegistry().getMessageBoxProxy().terminateDisplay();
    ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().resetAllVariables();
    ScopeProxyRegistry.getRegistry().getApplicationBridgeProxy().setExtAppState(false);
    System.getProperties().remove("tekProgrammable");
    SysOutRedirect.stop();
    // Holding the device's lock while it goes offline and the JVM exits blocks other code that
    // synchronizes on the same device from using it in between.
    synchronized (
      ScopeProxyRegistry.getRegistry().getGpibDevice())
    {
      ScopeProxyRegistry.getRegistry().getGpibDevice().offline();
      Runtime.getRuntime().exit(0);
    }
  }

  protected void validateApplication() throws InvalidKeyException
  {
    // Do nothing.
  }
}
