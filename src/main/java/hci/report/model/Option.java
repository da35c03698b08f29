/*
 * One choice of a select parameter: the value it submits and the text it displays, sorted by
 * display order, then by value.
 */
package hci.report.model;

import java.io.Serializable;

/**
 * Option Class defines a choice of a select parameter
 */
public class Option extends DisplayOrdered implements Serializable {
  private String value;
  private String display;

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getDisplay() {
    return display;
  }

  public void setDisplay(String display) {
    this.display = display;
  }

  /**
   * Options with the same display order and value compare as 0, so a TreeSet keeps only one of
   * them.
   */
  protected String sortName() {
    return value;
  }
}
