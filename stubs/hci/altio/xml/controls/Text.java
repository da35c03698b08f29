/*
 * Stand-in for the rich client library's text field, which can't be had.
 */
package hci.altio.xml.controls;

import hci.altio.xml.AltioElement;

public class Text extends AltioElement {
  public Text(String name, String caption, String dataElement, String dataPath, int x, int y, int h, int w) {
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

  public void setDEFAULT(String value) {
    set("DEFAULT", value);
  }

  public void setVISIBLE(String visible) {
    set("VISIBLE", visible);
  }
}
