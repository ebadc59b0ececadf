/*
 * Base class for applications that check their installed file against a checksum. Subclasses
 * supply the name, full name, version and expected CRC. validateApplication asks the instrument
 * file system whether hd0:/<name>.APP matches that CRC. On VxWorks a mismatch throws
 * InvalidKeyException; on other systems it prints a warning and the application keeps running.
 */
package tek.apps.dso;

import java.security.InvalidKeyException;

import tek.apps.dso.proxies.ScopeProxyRegistry;

/**
 * The TDSApplicationProduct class is the base class for application classes. 
 *
 *
 * @see TDSApplication
 */
public abstract class TDSApplicationProduct extends TDSApplication
{
  protected abstract short getFileCRC();
  public abstract String getFullName();
  public abstract String getName();
  public abstract String getVersion();
  protected void validateApplication() throws InvalidKeyException
  {
    // For a getName() of "Demo", the file checked is hd0:/Demo.APP.
    String fileName = "hd0:/" + getName() + ".APP";
    if (!ScopeProxyRegistry.getRegistry().getFileSystemProxy().
           isAppCRCValid(fileName, getFileCRC()))
    {
      String osInfo = (String)System.getProperties().get("os.name");
      // A bad CRC is fatal only when os.name is exactly VxWorks.
      if (osInfo.equals("VxWorks"))
      {
        throw new InvalidKeyException();
      }
      // Off VxWorks the method returns normally after this warning, so the caller carries on as if
      // validation passed.
      System.err.println("***WARNING***");
      System.err.println("    Subclass of TekApplicationProduct has invalid CRC.");
      System.err.println("    Appliction will NOT run if loaded onto TDS Instrument!");
      System.err.println("    To fix, modify the getFileCRC() method in the main");
      System.err.println("\tto return CRC value listed above.");
      System.err.println("");
      System.err.println("\tApplication will now proceed to run...");
    }
  }
}
