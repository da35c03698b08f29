package hci.report.model;

import hci.framework.model.DetailObject;

import java.io.Serializable;

/**
 * Query Class holds a report's query text and its type (sql or hql)
 */
public class Query extends DetailObject implements Serializable {
  private String type;
  private String query;

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  /**
   * Returns the query text whatever the type is. getHql returns the same text.
   */
  public String getSql() {
    return query;
  }

  public String getHql() {
    return query;
  }
}
