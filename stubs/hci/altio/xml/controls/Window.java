/*
 * Stand-in for the rich client library's window, which can't be had.
 */
package hci.altio.xml.controls;

import hci.altio.xml.AltioElement;
import hci.altio.xml.actions.ActionRules;

public class Window extends AltioElement {
  public Window(String name, String caption, String context, String resizable, int x, int y, int w, int h,
                String maximized, String style, String closable, String minimizable) {
    set("NM", name);
    set("CAPTION", caption);
    set("CONTEXT", context);
    set("RESIZABLE", resizable);
    set("X", new Integer(x));
    set("Y", new Integer(y));
    set("W", new Integer(w));
    setH(h);
    set("MAXIMIZED", maximized);
    set("STL", style);
    set("CLOSABLE", closable);
    set("MINIMIZABLE", minimizable);
  }

  public void setMODAL(String modal) {
    set("MODAL", modal);
  }

  public int getH() {
    return Integer.parseInt(get("H"));
  }

  public void setH(int h) {
    set("H", new Integer(h));
  }

  public void addWinControl(Panel panel) {
    add(panel);
  }

  public void addWinAction(ActionRules rules) {
    add(rules);
  }
}
