/*
 * Stand-in for the rich client library's action rule list, which can't be had.
 */
package hci.altio.xml.actions;

import hci.altio.xml.AltioElement;

public class ActionRules extends AltioElement {
  public ActionRules(String name, String event) {
    set("NM", name);
    set("EVENT", event);
  }

  public void addActionRules(ActionRule rule) {
    add(rule);
  }
}
