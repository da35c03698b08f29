/*
 * Stand-in for the rich client library's message action, which can't be had.
 */
package hci.altio.xml.actions;

import hci.altio.xml.AltioElement;

public class ActMessage extends AltioElement {
  public ActMessage(String title, String message, String type) {
    set("TITLE", title);
    set("MESSAGE", message);
    set("TYPE", type);
  }
}
