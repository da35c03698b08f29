/*
 * Stand-in for the rich client library's list column, which can't be had.
 */
package hci.altio.xml.controls;

import hci.altio.xml.AltioElement;

public class Col extends AltioElement {
  public Col(String name, String caption, String dataField, int w, String type, String align) {
    set("NM", name);
    set("CAPTION", caption);
    set("DATAFLD", dataField);
    set("W", new Integer(w));
    set("TYPE", type);
    set("ALIGN", align);
  }
}
