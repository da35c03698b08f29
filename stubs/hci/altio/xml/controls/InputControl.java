/*
 * Stand-in for the rich client library's base of the input controls, which can't be had.
 */
package hci.altio.xml.controls;

import hci.altio.xml.AltioElement;

public abstract class InputControl extends AltioElement {
  protected InputControl(String name, String caption, String dataElement, String dataPath, int x, int y, int h, int w) {
    set("NM", name);
    set("CAPTION", caption);
    set("DATAELEMENT", dataElement);
    set("DATAPATH", dataPath);
    set("X", new Integer(x));
    set("Y", new Integer(y));
    set("H", new Integer(h));
    set("W", new Integer(w));
  }

  public void setEDITABLE(String editable) {
    set("EDITABLE", editable);
  }

  public void setMASK(String mask) {
    set("MASK", mask);
  }
}
