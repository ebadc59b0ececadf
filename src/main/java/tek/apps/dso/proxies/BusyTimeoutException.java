/*
 * Checked IOException subtype signalling a busy timeout, with an optional message.
 */
package tek.apps.dso.proxies;

import java.io.IOException;

public class BusyTimeoutException  extends IOException {
  public BusyTimeoutException() {
    super();
  }

  public BusyTimeoutException(String s) {
    super(s);
  }
}
