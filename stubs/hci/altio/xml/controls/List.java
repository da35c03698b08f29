/*
 * Stand-in for the rich client library's list, which can't be had.
 */
package hci.altio.xml.controls;

import hci.altio.xml.AltioElement;
import hci.altio.xml.actions.ActionRules;

public class List extends AltioElement {
  public List(String name, String caption, String listData, int x, int y, int h, int w, String rowColor,
              String headingColor, String headingFontStyle, String selectColor, String scroll, String hSpace,
              String vSpace, String showHeadings, String keyField, String rowHeight, String captionFontStyle,
              String fontStyle) {
    set("NM", name);
    set("CAPTION", caption);
    set("LISTDATA", listData);
    set("X", new Integer(x));
    set("Y", new Integer(y));
    set("H", new Integer(h));
    set("W", new Integer(w));
    set("ROWCOL", rowColor);
    set("HDGCOL", headingColor);
    set("HDGFONTSTL", headingFontStyle);
    set("SELECTCOL", selectColor);
    set("SCROLL", scroll);
    set("HSPACE", hSpace);
    set("VSPACE", vSpace);
    set("SHOWHDG", showHeadings);
    set("KEYFLD", keyField);
    set("ROWH", rowHeight);
    set("CAPFONTSTL", captionFontStyle);
    set("FONTSTL", fontStyle);
  }

  public void addColumn(Col column) {
    add(column);
  }

  public void addTrigger(ActionRules rules) {
    add(rules);
  }
}
