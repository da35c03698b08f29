/*
 * A named permission that a report requires, with a description; permissions sort by name alone.
 */
package hci.report.model;

import hci.framework.model.DetailObject;

import java.io.Serializable;

/**
 * Permission Class names a permission that a report requires
 */
public class Permission extends DetailObject implements Serializable, Comparable {
  private String name;
  private String description;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * A null name on either side compares as the text "null". A non-Permission argument throws
   * ClassCastException. Equal names count as duplicates in a sorted set.
   */
  public int compareTo(Object o) {
    return String.valueOf(name).compareTo(String.valueOf(((Permission)o).getName()));
  }
}
