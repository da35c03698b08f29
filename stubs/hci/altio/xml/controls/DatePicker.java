/*
 * Stand-in for the rich client library's date picker, which can't be had.
 */
package hci.altio.xml.controls;

import hci.altio.xml.AltioElement;

public class DatePicker extends AltioElement {
  public DatePicker(String name, String caption, String dataElement, String dataPath, int x, int y, int h, int w) {
    set("NM", name);
    set("CAPTION", caption);
    set("DATAELEMENT", dataElement);
    set("DATAPATH", dataPath);
    set("X", new Integer(x));
    set("Y", new Integer(y));
    set("H", new Integer(h));
    set("W", new Integer(w));
  }

  public void setDATEFORMAT(String dateFormat) {
    set("DATEFORMAT", dateFormat);
  }

  public void setMASK(String mask) {
    set("MASK", mask);
  }

  public void setEDITABLE(String editable) {
    set("EDITABLE", editable);
  }
}
