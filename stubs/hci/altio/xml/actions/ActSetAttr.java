/*
 * Stand-in for the rich client library's set-attribute action, which can't be had.
 */
package hci.altio.xml.actions;

import hci.altio.xml.AltioElement;

public class ActSetAttr extends AltioElement {
  public ActSetAttr(String name, String path, String mode) {
    set("NM", name);
    set("PATH", path);
    set("MODE", mode);
  }
}
