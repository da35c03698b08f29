/*
 * Stand-in for the rich client library's label, which can't be had.
 */
package hci.altio.xml.controls;

import hci.altio.xml.AltioElement;

public class Label extends AltioElement {
  public Label(String name, String caption, int x, int y, int h, int w) {
    set("NM", name);
    set("CAPTION", caption);
    set("X", new Integer(x));
    set("Y", new Integer(y));
    set("H", new Integer(h));
    set("W", new Integer(w));
  }
}
