/*
 * Stand-in for the rich client library's open-window action, which can't be had.
 */
package hci.altio.xml.actions;

import hci.altio.xml.AltioElement;

public class ActNewWindow extends AltioElement {
  public ActNewWindow(String window) {
    set("WINDOW", window);
  }
}
