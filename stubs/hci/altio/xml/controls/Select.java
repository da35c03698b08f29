/*
 * Stand-in for the rich client library's drop-down list, which can't be had.
 */
package hci.altio.xml.controls;

import hci.altio.xml.AltioElement;

public class Select extends AltioElement {
  public Select(String name, String caption, String dataElement, String dataPath, int x, int y, int h, int w, Option[] options) {
    set("NM", name);
    set("CAPTION", caption);
    set("DATAELEMENT", dataElement);
    set("DATAPATH", dataPath);
    set("X", new Integer(x));
    set("Y", new Integer(y));
    set("H", new Integer(h));
    set("W", new Integer(w));
    for (int i = 0; options != null && i < options.length; i++) {
      addOption(options[i]);
    }
  }

  public void setEDITABLE(String editable) {
    set("EDITABLE", editable);
  }

  public void setLISTDATA(String listData) {
    set("LISTDATA", listData);
  }

  public void setLISTDATAFLD(String listDataField) {
    set("LISTDATAFLD", listDataField);
  }

  public void setLISTDATAVAL(String listDataValue) {
    set("LISTDATAVAL", listDataValue);
  }

  public void addOption(Option option) {
    add(option);
  }
}
