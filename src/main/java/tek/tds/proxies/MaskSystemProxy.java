package tek.tds.proxies;

import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.MaskSystemInterface;

public class MaskSystemProxy extends AbstractGpibProxy implements MaskSystemInterface {
  // Constructor -------------------------------------
  /***
   * Constructor
   *
   * @param aDevice
   *            is the instrument parent of this system
   * @see AbstractGpibProxy
   **/

  public MaskSystemProxy(GpibDevice aDevice) {
    setDevice(aDevice);
  }

  /*** @return the autoset mode */
  public String getAutosetMode() {
    String resp = getDevice().getReplyForQuery("MASK:AUTOSET:MODE?");
    return resp;
  }

  /*** @return the autoset standard */
  public String getAutosetStandard() {
    String resp = getDevice().getReplyForQuery("MASK:AUTOSET:STANDARD?");
    return resp;
  }

  /*** @return the count of the total number of tests */
  public int getCountTotal() {

    String resp = getDevice().getReplyForQuery("MASK:COUNt:TOTal?");
    Double number = new Double(resp);
    return number.intValue();
  }

  /*** @return the count of the total number of waveforms */
  public int getCountWaveforms() {
    String resp = getDevice().getReplyForQuery("MASK:COUNt:WAVEFORMS?");
    Double number = new Double(resp);
    return number.intValue();
  }

  /*** @return the mask margin percent */
  public double getMarginPercent() {
    String resp = getDevice().getReplyForQuery("MASK:MARGIN:PERCENT?");
    Double number = new Double(resp);
    return number.doubleValue();
  }

  /*** @return the count reported for the given mask */
  public int getMaskCount(int maskIndex) {
    String resp = getDevice().getReplyForQuery("MASK:MASK" + maskIndex + ":COUNT?");
    Double number = new Double(resp);
    return number.intValue();
  }

  /*** the waveform points associated with a particular mask */
  public String getMaskPoints(int maskIndex) {
    String resp = getDevice().getReplyForQuery("MASK:MASK" + maskIndex + ":POINTS?");
    return resp;
  }

  /*** the waveform points associated with a particular mask in percentage */
  public String getMaskPointsPcnt(int maskIndex) {
    String resp = getDevice().getReplyForQuery("MASK:MASK" + maskIndex + ":POINTSPCNT?");
    return resp;
  }

  /*** the standard setting for the mask */
  public String getMaskStandard() {
    String resp = getDevice().getReplyForQuery("MASK:STANDARD?");
    return resp;
  }

  /*** gets the number of points in a mask */
  public int getNr_pt(int maskIndex) {

    String resp = getDevice().getReplyForQuery("MASK:MASK" + maskIndex + ":NR_PT?");

    Double number = new Double(resp);
    return number.intValue();
  }

  /*** is the pass/fail test enabled */
  public boolean getPassFailState() {
    String resp = getDevice().getReplyForQuery("MASK:PASSFAIL:STATE?");
    if (resp.equals("ENA") || resp.equals("ON") || resp.equals("1")) {
      return true;
    } else {
      return false;
    }
  }

  /*** is pass/fail status */
  public String getPassFailStatus() {
    String resp = getDevice().getReplyForQuery("MASK:PASSFAIL:STATUS?");
    return resp;
  }

  /*** how many waveforms can be out of a mask before the test fails */
  public int getPassFailThreshold() {
    String resp = getDevice().getReplyForQuery("MASK:PASSFAIL:THRESHOLD?");
    Double number = new Double(resp);
    return number.intValue();
  }

  /*** how many waveform before the test fails */
  public int getPassFailWaveform() {
    String resp = getDevice().getReplyForQuery("MASK:PASSFAIL:WAVEFORM?");
    Double number = new Double(resp);
    return number.intValue();
  }

  /*** the source of the mask */
  public String getSource() {
    String resp = getDevice().getReplyForQuery("MASK:SOURCE?");
    return resp;
  }

  /*** Get trigger position for the mask */
  public double getTBPosition() {
    double returnValue;
    int startIndex;
    int endIndex;
    String cutString;
    String aReply;
    String sourceString;

    sourceString = getSource();
    aReply = getDevice().getReplyForQuery("MASK?");
    startIndex = aReply.indexOf(sourceString) + sourceString.length() + 1;
    cutString = aReply.substring(startIndex);

    endIndex = cutString.indexOf(";");
    cutString = cutString.substring(0, endIndex);

    returnValue = Double.valueOf(cutString).doubleValue();
    return returnValue;
  }

  /*** is offset adjustment on */
  public boolean isAutosetOffsetadj() {
    String resp = getDevice().getReplyForQuery("MASK:AUTOSET:OFFSETADJ?");
    if (resp.equals("ON") || resp.equals("1")) {
      return true;
    } else {
      return false;
    }
  }

  /*** is bell availble */
  public boolean isBellOn() {
    String resp = getDevice().getReplyForQuery("MASK:PASSFAIL:BELL?");
    if (resp.equals("ON") || resp.equals("1")) {
      return true;
    } else {
      return false;
    }
  }

  /*** is the count indicator set */
  public boolean isCountStateActive() {
    String resp = getDevice().getReplyForQuery("MASK:COUNT:STATE?");
    if (resp.equals("ON") || resp.equals("1")) {
      return true;
    } else {
      return false;
    }
  }

  /*** is the mask margin enabled */
  public boolean isMarginEnabled() {
    String resp = getDevice().getReplyForQuery("MASK:MARGIN:STATE?");
    if (resp.equals("ENA") || resp.equals("ON") || resp.equals("1")) {
      return true;
    } else {
      return false;
    }
  }

  /*** is the mask displayed */
  public boolean isMaskDisplayed() {
    String resp = getDevice().getReplyForQuery("MASK:DISPLAY?");
    if (resp.equals("ON") || resp.equals("1")) {
      return true;
    } else {
      return false;
    }
  }

  /*** is the mask filter enabled */
  public boolean isMaskFilterEnabled() {
    String resp = getDevice().getReplyForQuery("MASK:FILTER?");
    if (resp.equals("ENA") || resp.equals("ON") || resp.equals("1")) {
      return true;
    } else {
      return false;
    }
  }

  /*** is the mask inverted */
  public boolean isMaskInverted() {
    String resp = getDevice().getReplyForQuery("MASK:INVERT?");
    if (resp.equals("ENA") || resp.equals("ON") || resp.equals("1")) {
      return true;
    } else {
      return false;
    }
  }

  /*** set the autoset mode */
  public void setAutosetMode(String mode) {
    getDevice().send("MASK:AUTOSET:MODE " + mode);
  }

  /*** set the offset adjustment */
  public void setAutosetOffsetadj(boolean value) {
    if (value) {
      getDevice().send("MASK:AUTOSET:OFFSETADJ 1");
    } else {
      getDevice().send("MASK:AUTOSET:OFFSETADJ 0");
    }
  }

  /*** set the autoset standard */
  public void setAutosetStandard(String mode) {
    getDevice().send("MASK:AUTOSET:STANDARD " + mode);
  }

  /*** set the bell availble */
  public void setBell(String mode) {
    getDevice().send("MASK:PASSFAIL:BELL " + mode);
  }

  /*** reset the count indicator */
  public void setCountReset() {
    getDevice().send("MASK:COUNT RESET");
  }

  /*** set the count indicator */
  public void setCountState(boolean value) {
    if (value) {
      getDevice().send("MASK:COUNT:STATE 1");
    } else {
      getDevice().send("MASK:COUNT:STATE 0");
    }
  }

  /*** delete a mask */
  public void setDeleteMask(int maskIndex) {
    getDevice().send("MASK:MASK" + maskIndex + " DELETE");
  }

  /*** set the margin percent to the specified value */
  public void setMarginPercent(double newvalue) {
    getDevice().send("MASK:MARGIN:PERCENT " + newvalue);
  }

  /*** enable or disable the mask margin */
  public void setMarginState(boolean value) {
    if (value) {
      getDevice().send("MASK:MARGIN:STATE 1");
    } else {
      getDevice().send("MASK:MARGIN:STATE 0");
    }
  }

  /*** set the display of the mask */
  public void setMaskDisplay(boolean value) {
    if (value) {
      getDevice().send("MASK:DISplay 1");
    } else {
      getDevice().send("MASK:DISplay 0");
    }
  }

  /*** set the mask filter */
  public void setMaskFilterEnable(boolean value) {
    if (value) {
      getDevice().send("MASK:FILTER ENABLE");
    } else {
      getDevice().send("MASK:FILTER DISABLE");
    }
  }

  /*** set the invert state of the mask */
  public void setMaskInvert(boolean value) {
    if (value) {
      getDevice().send("MASK:INVERT 1");
    } else {
      getDevice().send("MASK:INVERT 0");
    }
  }

  /*** the waveform points associated with a particular mask */
  public void setMaskPoints(int maskIndex, String maskdefinition) {
    getDevice().send("MASK:MASK" + maskIndex + ":POINTS " + maskdefinition);
  }

  /*** set the waveform points associated with a particular mask in percentage */
  public void setMaskPointsPcnt(int maskIndex, String maskdefinition) {
    getDevice().send("MASK:MASK" + maskIndex + ":POINTSPCNT " + maskdefinition);
  }

  /*** the standard setting for the mask */
  public void setMaskStandard(String maskStandard) {
    getDevice().send("MASK:STANDARD " + maskStandard);
  }

  /*** enable or disable the pass/fail test */
  public void setPassFailState(boolean value) {
    if (value) {
      getDevice().send("MASK:PASSFAIL:STATE 1");
    } else {
      getDevice().send("MASK:PASSFAIL:STATE 0");
    }
  }

  /*** how many waveforms can be out of a mask before the test fails */
  public void setPassFailThreshold(int count) {
    getDevice().send("MASK:PASSFAIL:THRESHOLD " + count);
  }

  /*** how many waveform before the test fails */
  public void setPassFailWaveform(int count) {
    getDevice().send("MASK:PASSFAIL:WAVEFORMS " + count);
  }

  /*** sets the source of the mask */
  public void setSource(String aChannel) {
    getDevice().send("MASK:SOURCE " + aChannel);
  }

  /*** Set trigger position for the mask */
  public void setTBPosition(double tbPosition) {
    getDevice().send("MASK:TBPOSITION " + tbPosition);
  }

  /** This method is called to verify the proper functioning of the command proxy. */
  public void verifyProxyCommands() {
    System.out.println("Begin HorizontalSystemProxy verification");
  }

}
