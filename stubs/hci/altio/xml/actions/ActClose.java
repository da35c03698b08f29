/*
 * Stand-in for the rich client library's close-window action, which can't be had.
 */
package hci.altio.xml.actions;

import hci.altio.xml.AltioElement;

public class ActClose extends AltioElement {
  public ActClose() {
  }

  public ActClose(String window) {
    setWINDOW(window);
  }

  public void setWINDOW(String window) {
    set("WINDOW", window);
  }
}
