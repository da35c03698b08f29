/*
 * One report column, with a name and a caption; columns sort by display order, then by name
 * through sortName.
 */
package hci.report.model;

import java.io.Serializable;

/**
 * Column Class defines a column of a report
 */
public class Column extends DisplayOrdered implements Serializable {
  private String name;
  private String caption;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getCaption() {
    return caption;
  }

  public void setCaption(String caption) {
    this.caption = caption;
  }

  /**
   * A null name compares as the text "null".
   */
  protected String sortName() {
    return name;
  }
}
