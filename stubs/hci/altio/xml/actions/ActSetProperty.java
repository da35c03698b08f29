/*
 * Stand-in for the rich client library's set-property action, which can't be had.
 */
package hci.altio.xml.actions;

import hci.altio.xml.AltioElement;

public class ActSetProperty extends AltioElement {
  public ActSetProperty(String property, String value) {
    set("PROPERTY", property);
    set("VALUE", value);
  }

  public void setCONTROL(String control) {
    set("CONTROL", control);
  }
}
