/*
 * Stand-in for the rich client library's button, which can't be had.
 */
package hci.altio.xml.controls;

import hci.altio.xml.AltioElement;
import hci.altio.xml.actions.ActionRules;

public class Button extends AltioElement {
  public Button(String name, String caption, int h, int w, int x, int y, String tooltip) {
    set("NM", name);
    set("CAPTION", caption);
    set("H", new Integer(h));
    set("W", new Integer(w));
    set("X", new Integer(x));
    set("Y", new Integer(y));
    set("TOOLTIP", tooltip);
  }

  public void addTrigger(ActionRules rules) {
    add(rules);
  }
}
