/*
 * Stand-in for the rich client library's choice option, which can't be had.
 */
package hci.altio.xml.controls;

import hci.altio.xml.AltioElement;

public class Option extends AltioElement {
  public Option(String value, String caption) {
    set("VALUE", value);
    set("CAPTION", caption);
  }
}
