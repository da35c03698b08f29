/*
 * Stand-in for the rich client library's panel, which can't be had.
 */
package hci.altio.xml.controls;

import hci.altio.xml.AltioElement;

public class Panel extends AltioElement {
  public void addPanelControl(AltioElement control) {
    add(control);
  }
}
