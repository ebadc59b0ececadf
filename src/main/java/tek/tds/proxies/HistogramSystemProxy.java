package tek.tds.proxies;

import java.util.StringTokenizer;

import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.HistogramSystemInterface;
import tek.apps.dso.proxies.ScopeProxyRegistry;

/*
 * Project:
 *    Implementation classes for proxies that fetch instrument data
 *    using an interface according to the IEEE 488.2 standard.
 *
 * Description:
 *   This class intends to complete the definition of the
 * "HistogramSystemInterface" with implementation that is
 * supposed to operate with with the IEEE 488.2 type of scope controller.
 * The functions implemented cover the HISTor commands relevant to this
 * interface.  Methods conform to the JavaBean naming conventions.
 */
public class HistogramSystemProxy extends AbstractGpibProxy implements HistogramSystemInterface {

  /**
   * Returns the position of the hist box in the acquired waveform
   */
  public double[] getBox() {
    // The reply is split on commas into at most four values, kept in the order the scope returns
    // them. A fifth field throws ArrayIndexOutOfBoundsException, and fewer than four leave the
    // remaining entries at 0.0.
    double box[] = new double[4];
    int index = 0;
    String resp = getDevice().getReplyForQuery("HIST:BOX?");
    StringTokenizer respList = new StringTokenizer(resp, ",", false);
    while (respList.hasMoreTokens()) {
      String respItem = respList.nextToken();
      // Each token must parse as a number. A non-numeric token throws NumberFormatException and no
      // box is returned.
      box[index++] = new Double(respItem).doubleValue();
    }
    return box;
  }

  /**
   * Returns the percent position of the hist box in the range of the
   * acquired waveform
   */
  public double[] getBoxPcnt() {
    // Same parsing rules as getBox: four comma-separated values, where extra fields overflow the
    // array and missing ones stay 0.0.
    double box[] = new double[4];
    int index = 0;
    String resp = getDevice().getReplyForQuery("HIST:BOXPcnt?");
    StringTokenizer respList = new StringTokenizer(resp, ",", false);
    while (respList.hasMoreTokens()) {
      String respItem = respList.nextToken();
      box[index++] = new Double(respItem).doubleValue();
    }
    return box;
  }

  /**
   * Returns the display mode of the hist waveform ( LINE or DOTS )
   */
  public String getDisplay() {
    String resp = getDevice().getReplyForQuery("HIST:DISPLAY?");
    return resp;
  }

  /**
   * Returns the histogram mode ( HORI or VERT)
   */
  public String getMode() {
    String resp = getDevice().getReplyForQuery("HIST:MODE?");
    return resp;
  }

  /**
   * Returns the histogram waveform size ( 1 - 10 )
   */
  public double getSize() {
    String resp = getDevice().getReplyForQuery("HIST:SIZE?");
    return new Double(resp).doubleValue();
  }

  /**
   * Returns the source channel which is running histograms (
   * CH1 ... CH4 )
   */
  public String getSource() {
    String resp = getDevice().getReplyForQuery("HIST:SOURCE?");
    return resp;
  }

  /**
   * Defines the position of the hist box in the acquired waveform
   */
  public void setBox(double box[]) {
    // Only the first four entries are sent, in the order getBox reads them back. An array shorter
    // than four throws ArrayIndexOutOfBoundsException while the command string is built, so
    // nothing is sent.
    getDevice().send("HIST:BOX "+box[0]+","+box[1]+","+
                     box[2]+","+box[3]);
  }

  /**
   * Defines the percent position of the hist box in the range of the
   * acquired waveform
   */
  public void setBoxPcnt(double box[]) {
    // Same four-value layout as setBox, e.g. {10.0,20.0,30.0,40.0} sends "HIST:BOXPcnt
    // 10.0,20.0,30.0,40.0".
    getDevice().send("HIST:BOXPcnt "+box[0]+","+box[1]+","+
                     box[2]+","+box[3]);
  }

  /**
   * Resets the histogram count
   */
  public void setCountReset() {
    getDevice().send("HIST:COUNT RESET");
  }

  /**
   * Selects the display mode of the hist waveform ( LINE or DOTS )
   */
  public void setDisplay( String mode ) {
    getDevice().send("HIST:DISPLAY "+mode);
  }

  /**
   * Selects the histogram mode ( HORI or VERT)
   */
  public void setMode( String mode ) {
    getDevice().send("HIST:MODE "+mode);
  }

  /**
   * Sets the histogram waveform size ( 1 - 10 )
   */
  public void setSize( double aValue ) {
    getDevice().send("HIST:SIZE "+aValue);
  }

  /**
   * Selects the source channel which is running histograms
   */
  public void setSource( String wfmName ) {
    getDevice().send("HIST:SOURCE "+wfmName);
  }

  /* Proxy Verification Method */
  public void verifyProxyCommands() {
    System.out.println("Begin HistogramSystemProxy verification");
    ScopeProxyRegistry registry = ScopeProxyRegistry.getRegistry();
    registry.getScopeSystemProxy().setVerbose(false);

    String aReply;
    double aDouble, box1[] = {10.0,20.0,30.0,40.0}, box2[];
    setSource("CH1");
    aReply = getSource();
    printStringComparisonResultFor("setSource", "CH1", aReply);

    setSize(2.5);
    aDouble = getSize();
    printDoubleComparisonResultFor("setSize", 10.0, aDouble, 1.01);

    // The command goes out in mixed-case short form, but the check expects the long uppercase
    // word, so it passes only if the scope answers with the full name.
    setMode("HORizontal");
    aReply = getMode();
    printStringComparisonResultFor("setMode", "HORIZONTAL", aReply);

    setDisplay("LINEAr");
    aReply = getDisplay();
    printStringComparisonResultFor("setDisplay", "LINEAR", aReply);

    setCountReset();

    // The same four values drive both the percent box and the absolute box, so both round trips
    // compare against box1.
    setBoxPcnt(box1);
    box2 = getBoxPcnt();
    printDoubleComparisonResultFor("setBoxPcnt", box2[0], box1[0], 1.01);
    printDoubleComparisonResultFor("setBoxPcnt", box2[1], box1[1], 1.01); 
    printDoubleComparisonResultFor("setBoxPcnt", box2[2], box1[2], 1.01); 
    printDoubleComparisonResultFor("setBoxPcnt", box2[3], box1[3], 1.01); 

    setBox(box1);
    box2 = getBox();
    printDoubleComparisonResultFor("setBox", box2[0], box1[0], 1.01);
    printDoubleComparisonResultFor("setBox", box2[1], box1[1], 1.01); 
    printDoubleComparisonResultFor("setBox", box2[2], box1[2], 1.01); 
    printDoubleComparisonResultFor("setBox", box2[3], box1[3], 1.01); 

    System.out.println("HistogramSystemProxy verification complete\n");
  }

} /* end class HistogramSystemProxy */
