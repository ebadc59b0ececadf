/*
 * Wraps general status and configuration commands for a GPIB device: setters send a command
 * string, getters send a query and parse the reply. Integer getters parse the reply as a double
 * and truncate, and boolean getters accept only a few exact reply strings. autoset and isCal are
 * the operations that wait on the instrument, one by polling BUSY? and the other by raising the
 * timeout around a single query. verifyProxyCommands reads each status register and writes it back
 * unchanged, toggles header and verbose mode, and ends by restoring the factory setup.
 */
package tek.tds.proxies;

import java.util.Vector;

import tek.api.gpib.GpibBus;
import tek.api.gpib.GpibDevice;
import tek.apps.dso.proxies.AbstractGpibProxy;
import tek.apps.dso.proxies.ScopeSystemInterface;

/**
 * This proxy is used to abstract the communication with the scope
 */

public class ScopeSystemProxy extends AbstractGpibProxy implements ScopeSystemInterface {

  /**
   * Stores the device that every command and query in this proxy goes to.
   */
  public ScopeSystemProxy(GpibDevice aDevice) {
    setDevice(aDevice);
  }

  /**
   * Runs autoset and polls BUSY? until the instrument reports it is no longer busy.
   */
  public void autoset(Vector vector) {
   String resp;
   GpibDevice aDevice = getDevice();
   // After sending, the loop sleeps 200 ms and queries BUSY?, exiting on the first reply whose
   // integer value is not 1; there is no other way out of the loop.
   aDevice.send("AUTOSET EXECUTE");
   while (true) {
    try {
      // An interruption is swallowed, so polling resumes with the next query.
      Thread.sleep(200, 0);
    }
    catch (InterruptedException ex) {
    }
    resp = aDevice.getReplyForQuery("BUSY?");
    if (Integer.valueOf(resp).intValue() != 1) break;
   }
  }

  public String getAllEvents() {
    String resp = getDevice().getReplyForQuery("Allev?");
    return resp;
  }

  public String getDate() {
    String resp = getDevice().getReplyForQuery("DATE?");
    return resp;
  }

  public String getDdt() {
    String resp = getDevice().getReplyForQuery("*DDT?");
    return resp;
  }

  public int getDese() {
    String resp = getDevice().getReplyForQuery("DESE?");
    // Parsing through Double accepts replies in decimal or exponent form; intValue truncates
    // toward zero, so "4.9" gives 4 and "1.6E1" gives 16.
    Double adoub = new Double(resp);
    return adoub.intValue();
  }

  public int getEse() {
    String resp = getDevice().getReplyForQuery("*ESE?");
    Double adoub = new Double(resp);
    return adoub.intValue();
  }

  public int getEsr() {
    String resp = getDevice().getReplyForQuery("*ESR?");
    Double adoub = new Double(resp);
    return adoub.intValue();
  }

  public int getEvent() {
    String resp = getDevice().getReplyForQuery("Event?");
    Double adoub = new Double(resp);
    return adoub.intValue();
  }

  public String getEvmsg() {
    String resp = getDevice().getReplyForQuery("EVMSG?");
    return resp;
  }

  public int getSre() {
    String resp = getDevice().getReplyForQuery("*SRE?");
    Double adoub = new Double(resp);
    return adoub.intValue();
  }

  public int getStb() {
    String resp = getDevice().getReplyForQuery("*STB?");
    Double adoub = new Double(resp);
    return adoub.intValue();
  }

  public String getTime() {
    String resp = getDevice().getReplyForQuery("TIME?");
    return resp;
  }

  public boolean isBusy() {
    String resp = getDevice().getReplyForQuery("BUSY?");
    // Only the exact replies "ON" or "1" count as busy; "0", "OFF" or any reply carrying a header
    // prefix give false.
    return (resp.equals("ON") || resp.equals("1")) ? true : false;
  }

  /**
   * Runs the self calibration query with a longer device timeout.
   */
  public boolean isCal() {
    // The previous timeout is saved and restored around the calibration query, which runs under a
    // 300 second timeout.
    int store = getDevice().getTimeout();
    getDevice().setTimeout(GpibBus.T300s);
    String resp = getDevice().getReplyForQuery("*CAL?");
    getDevice().setTimeout(store);
    return (resp.equals("ON") || resp.equals("1")) ? true : false;
  }

  public boolean isHeaderOn() {
    String resp = getDevice().getReplyForQuery("HEADER?");
    // Also accepts the headed form ":HEADER 1" in addition to "ON" and "1".
    return (resp.equals("ON") || resp.equals("1") || resp.equals(":HEADER 1")) ? true : false;
  }

  public boolean isVerbose() {
    String resp = getDevice().getReplyForQuery("VERB?");
    return (resp.equals("ON") || resp.equals("1")) ? true : false;
  }

  public void setBell() {
    getDevice().send("BELL ");
  }

  public void setCls() {
    getDevice().send("*CLS ");
  }

  public void setDate(String date) {
    getDevice().send("DATE " + date);
  }

  public void setDdt(String value) {
    getDevice().send("*DDT " + value);
  }

  public void setDese(int newvalue) {
    getDevice().send("DESE " + newvalue);
  }

  public void setEse(int newvalue) {
    getDevice().send("*ESE " + newvalue);
  }

  public void setFactory() {
    getDevice().send("RECALL:SETUP FACTORY ");
  }

  public void setHeaderOn(boolean value) {
    // Sends 1 or 0 rather than ON or OFF.
    if (value)
    getDevice().send("HEADER 1");
    else {
     getDevice().send("HEADER 0");
    }
  }

  public void setSre(int newvalue) {
    getDevice().send("*SRE " + newvalue);
  }

  public void setTime(String time) {
    getDevice().send("TIME " + time);
  }

  /**
   * Passes the string through unchanged, whereas the boolean overload sends 1 or 0.
   */
  public void setVerbose(String value) {
    getDevice().send("VERB " + value);
  }

  public void setVerbose(boolean value) {
      if (value)
      getDevice().send("VERB 1");
      else {
       getDevice().send("VERB 0");
      }
  }

  /**
   * verifyProxyCommands
   *  Exercises the system commands against the hardware and prints the results.
   */
  public void verifyProxyCommands() {
    System.out.println("Begin ScopeSystemProxy verification");

    // *CLS clears the status registers before they are read below.
    setCls();
    // Verbose is switched on here, and the isVerbose check further down depends on it being on
    // before it is turned off.
    setVerbose(true);

    // Each value read is written straight back, so the round trip exercises both the query and the
    // setter without changing the setting; the SRE pair runs twice.
    String str = getDdt();
    System.out.println("---getDdt returned: " + str);
    setDdt(str);
    System.out.println("---setDdt consumed: " + str);

    int integer = getDese();
    System.out.println("---getDese returned: " + integer);
    setDese(integer);
    System.out.println("---setDese consumed: " + integer);

    integer = getEse();
    System.out.println("---getEse returned: " + integer);
    setEse(integer);
    System.out.println("---setEse consumed: " + integer);

    integer = getSre();
    System.out.println("---getSre returned: " + integer);
    setSre(integer);
    System.out.println("---setSre consumed: " + integer);

    integer = getSre();
    System.out.println("---getSre returned: " + integer);
    setSre(integer);
    System.out.println("---setSre consumed: " + integer);

    // ESR, the event code and the event message are only read, not written back.
    integer = getEsr();
    System.out.println("---getEsr returned: " + integer);

    integer = getEvent();
    System.out.println("---getEvent returned: " + integer);

    str = getEvmsg();
    System.out.println("---getEvmsg returned: " + str);

    // Passes only if the header reads on after being set on and off after being set off; the
    // header is left off.
    setHeaderOn(true);
    if (isHeaderOn()) {
      setHeaderOn(false);
      if (!isHeaderOn()) {
        System.out.println("---set/getHeader Succeded");
      }
      else {
        System.out.println("***set/getHeader Failed");
      }
    }
    else {
      System.out.println("***set/getHeader Failed");
    }

    if (isVerbose()) {
      setVerbose(false);
      if (!isVerbose()) {
        System.out.println("---set/getVerbose Succeded");
      }
      else {
        System.out.println("***set/getVerbose Failed");
      }
    }
    else {
      System.out.println("***set/getVerbose Failed");
    }

    // Passes only if the instrument is not busy at this point.
    if (!isBusy()) {
      System.out.println("---set/getBusy Succeded");
    }
    else {
      System.out.println("***set/getBusy Failed");
    }

    str = getAllEvents();
    // The expected string is the reply for an empty event queue, so any event still queued makes
    // this check fail.
    printStringComparisonResultFor("getAllEvents",
                                   "0,\"No events to report - queue empty\"",
                                   str);
    // The instrument is left in its factory setup after verification.
    setFactory();
    setBell();

    System.out.println("ScopeSystemProxy verification complete\n");
  }
}
