/*
 * Stand-in for the rich client library's radio button group, which can't be had.
 */
package hci.altio.xml.controls;

import hci.altio.xml.AltioElement;

public class RadioButtonGroup extends AltioElement {
  public RadioButtonGroup(String name, String caption, String dataElement, int h, int w, int x, int y, String horizontal) {
    set("NM", name);
    set("CAPTION", caption);
    set("DATAELEMENT", dataElement);
    set("H", new Integer(h));
    set("W", new Integer(w));
    set("X", new Integer(x));
    set("Y", new Integer(y));
    set("HORIZONTAL", horizontal);
  }

  public void addOption(Option option) {
    add(option);
  }
}
