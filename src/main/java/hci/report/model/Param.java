/*
 * One report parameter: its name, caption and type, a class name and query substitution, XPath
 * expressions for its value, display and data, the current value, and its choices. Params sort by
 * display order, then name, through DisplayOrdered. Only state is kept here, and no setter checks
 * its value.
 */
package hci.report.model;

import java.io.Serializable;
import java.util.Set;
import java.util.TreeSet;

/**
 * Param Class defines a parameter of a report and its value
 */
public class Param extends DisplayOrdered implements Serializable {
  private String name;
  private String caption;
  private String type;
  private String className;
  private String querySubst;
  private String valueXPath;
  private String displayXPath;
  private String dataXPath;
  private String value;
  /**
   * Starts as an empty TreeSet, so getOptions gives null only after setOptions(null). Items must
   * be Comparable with each other, and items that compare as equal are kept once.
   */
  private Set options = new TreeSet();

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

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getClassName() {
    return className;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public String getQuerySubst() {
    return querySubst;
  }

  public void setQuerySubst(String querySubst) {
    this.querySubst = querySubst;
  }

  public String getValueXPath() {
    return valueXPath;
  }

  public void setValueXPath(String valueXPath) {
    this.valueXPath = valueXPath;
  }

  public String getDisplayXPath() {
    return displayXPath;
  }

  public void setDisplayXPath(String displayXPath) {
    this.displayXPath = displayXPath;
  }

  public String getDataXPath() {
    return dataXPath;
  }

  public void setDataXPath(String dataXPath) {
    this.dataXPath = dataXPath;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Returns the live set, so a caller that adds to it changes this Param.
   */
  public Set getOptions() {
    return options;
  }

  /**
   * Keeps the given set itself, not a copy, and that set's own ordering replaces the TreeSet's.
   */
  public void setOptions(Set options) {
    this.options = options;
  }

  protected String sortName() {
    return name;
  }
}
