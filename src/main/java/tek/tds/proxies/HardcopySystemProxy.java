package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.HardcopySystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/*
 * Project:
 *    Implementation classes for proxies that fetch instrument data
 *    using an interface according to the IEEE 488.2 standard.
 *
 * Description:
 *   This class intends to complete the definition of the
 * "HardcopySystemInterface" with implementation that is supposed to
 * operate with the IEEE 488.2 type of scope controller.  The functions
 * implemented cover the HARDCOPY command / query.  Methods
 * conform to the JavaBean naming conventions.
 */
public class HardcopySystemProxy extends AbstractGpibProxy implements HardcopySystemInterface {
  /**
   * The base constructor for this class.
   */
  public HardcopySystemProxy(GpibDevice aDevice) {
    setDevice(aDevice);
  } /* end HardcopySystemProxy() */

// Interface implementation procedures
  /**
   * Returns the filename of the destination of the hardcopy
   */
  public String getFilename() {
    String resp = getDevice().getReplyForQuery("HARDCOPY:FILENAME?");
    return(resp.substring(1, resp.length()-1));
  } /* end getFilename() */

  /**
   * Returns the file format of the destination of the hardcopy
   */
  public String getFormat() {
    String resp = getDevice().getReplyForQuery("HARDCOPY:FORMAT?");
    return(resp);
  } /* end getFormat() */

  /**
   * Returns the layout style of the hardcopy
   */
  public String getLayout() {
    String resp = getDevice().getReplyForQuery("HARDCOPY:LAYOUT?");
    return(resp);
  } /* end getLayout() */

  /**
   * Returns the palette style of the hardcopy
   */
  public String getPalette() {
    String resp = getDevice().getReplyForQuery("HARDCOPY:PALETTE?");
    return(resp);
  } /* end getPalette() */

  /**
   * Returns the port id of the hardcopy transfer
   */
  public String getPort() {
    String resp = getDevice().getReplyForQuery("HARDCOPY:PORT?");
    return(resp);
  } /* end getPort() */

  /**
   * Sets the filename of the destination of the hardcopy
   */
  public void setFilename(String filepath) {
    getDevice().send("HARDCOPY:FILENAME \"" + filepath +"\"");
  } /* end setFilename() */

  /**
   * Sets the file format for the destination of the hardcopy
   */
  public void setFormat(String format) {
    getDevice().send("HARDCOPY:FORMAT " + format);
  } /* end setFormat() */

  /**
   * Sets the layout style of the hardcopy
   */
  public void setLayout(String layout) {
    getDevice().send("HARDCOPY:LAYOUT " + layout);
  } /* end setLayout() */

  /**
   * Sets the palette style of the hardcopy
   */
  public void setPalette(String palette) {
    getDevice().send("HARDCOPY:PALETTE " + palette);
  } /* end setPalette() */

  /**
   * Sets the output port for the hardcopy transfer
   */
  public void setPort(String port) {
    getDevice().send("HARDCOPY:PORT " + port);
  } /* end setPort() */

  /**
   * Enables or disables hardcopy generation
   */
  public void setState(String aMode) {
    getDevice().send("HARDCOPY " + aMode);
  } /* end setState() */

/**
 * Tests the menu commands of the class
 */
  public void verifyProxyCommands() {
    System.out.println("Begin HardcopySystemProxy verification");
    ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
    registry.getScopeSystemProxy().setVerbose(false);

    String aReply;
    setFormat("PCX");
    aReply = getFormat();
    printStringComparisonResultFor("Format", "PCX", aReply);

    setFormat("BMP");
    aReply = getFormat();
    printStringComparisonResultFor("Format", "BMP", aReply);

    setFilename("hd0:/fooooooo");
    aReply = getFilename();
    printStringComparisonResultFor("Filename", "hd0:/FOOOOOOO.BMP", aReply);

    setLayout("LANDSCAPE");
    aReply = getLayout();
    printStringComparisonResultFor("Layout", "LAN", aReply);

    setLayout("PORTRAIT");
    aReply = getLayout();
    printStringComparisonResultFor("Layout", "PORTR", aReply);

    setPalette("HARDCOPY");
    aReply = getPalette();
    printStringComparisonResultFor("Palette", "HARDC", aReply);

    setPalette("CURRENT");
    aReply = getPalette();
    printStringComparisonResultFor("Palette", "CURR", aReply);

    setPort("GPIB");
    aReply = getPort();
    printStringComparisonResultFor("Port", "GPI", aReply);

    setPort("FILE");
    aReply = getPort();
    printStringComparisonResultFor("Port", "FILE", aReply);

    System.out.println("HardcopySystemProxy verification complete\n");
  } /* end verifyProxyCommands() */

} /* end class HardcopySystemProxy */
