package hci.report.model;

import hci.framework.model.DetailObject;

import java.io.Serializable;

/**
 * DisplayOrdered Class is the base of the report parts listed by displayOrder:
 * parts with a displayOrder come first, in that order, then those without;
 * ties are broken by the part's name.
 */
public abstract class DisplayOrdered extends DetailObject implements Serializable, Comparable {
  private Integer displayOrder;

  public Integer getDisplayOrder() {
    return displayOrder;
  }

  public void setDisplayOrder(Integer displayOrder) {
    this.displayOrder = displayOrder;
  }

  protected abstract String sortName();

  /**
   * Example: orders 2, null, 1 sort as 1, 2, null. Parts with equal or both-null orders sort by
   * sortName, so a TreeSet keeps only one of two parts that match on both.
   */
  public int compareTo(Object o) {
    DisplayOrdered d = (DisplayOrdered)o;
    if (displayOrder != null && d.getDisplayOrder() != null && !displayOrder.equals(d.getDisplayOrder())) {
      return displayOrder.compareTo(d.getDisplayOrder());
    }
    // When exactly one side has no order, the side without one sorts last.
    if ((displayOrder == null) != (d.getDisplayOrder() == null)) {
      return displayOrder == null ? 1 : -1;
    }
    // String.valueOf turns a null name into the text "null" instead of throwing.
    return String.valueOf(sortName()).compareTo(String.valueOf(d.sortName()));
  }
}
