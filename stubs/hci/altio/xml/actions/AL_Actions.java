/*
 * Stand-in for the rich client library's action list, which can't be had.
 */
package hci.altio.xml.actions;

import hci.altio.xml.AltioElement;

public class AL_Actions extends AltioElement {
  public void addAction(AltioElement action) {
    add(action);
  }
}
