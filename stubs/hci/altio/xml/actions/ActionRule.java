/*
 * Stand-in for the rich client library's action rule, which can't be had.
 */
package hci.altio.xml.actions;

import hci.altio.xml.AltioElement;

public class ActionRule extends AltioElement {
  public ActionRule() {
  }

  public ActionRule(String condition) {
    set("COND", condition);
  }

  public ActionRule(String condition, String name, String description, String onTrue, String onFalse) {
    this(condition);
    set("NM", name);
    set("DESC", description);
    set("ONTRUE", onTrue);
    set("ONFALSE", onFalse);
  }

  public void addAction(AltioElement action) {
    add(action);
  }
}
