package hci.report.model;

import java.io.Serializable;

/**
 * Format Class defines an output format that a report offers
 */
public class Format extends DisplayOrdered implements Serializable {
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
   * Ties in display order fall back to the name. A null name sorts as "null".
   */
  protected String sortName() {
    return name;
  }
}
