/*
 * Carries what a report run needs for its output: the run date, title, description, file name,
 * chosen format and column set. It holds state only; nothing here fills, checks or orders it.
 */
package hci.report.model;

import hci.framework.model.DetailObject;

import java.io.Serializable;
import java.util.Date;
import java.util.Set;

/**
 * ReportTray Class carries a report's heading and columns to the views
 */
public class ReportTray extends DetailObject implements Serializable {
  /**
   * The setter keeps the caller's Date object, so later changes to that Date show here.
   */
  private Date reportDate;
  private String reportTitle;
  private String reportDescription;
  private String fileName;
  private String format;
  /**
   * Has no default, so getColumns gives null until setColumns is called. If the set is a TreeSet
   * of Columns, they come in display order, then by name.
   */
  private Set columns;

  public Date getReportDate() {
    return reportDate;
  }

  public void setReportDate(Date reportDate) {
    this.reportDate = reportDate;
  }

  public String getReportTitle() {
    return reportTitle;
  }

  public void setReportTitle(String reportTitle) {
    this.reportTitle = reportTitle;
  }

  public String getReportDescription() {
    return reportDescription;
  }

  public void setReportDescription(String reportDescription) {
    this.reportDescription = reportDescription;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public String getFormat() {
    return format;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public Set getColumns() {
    return columns;
  }

  public void setColumns(Set columns) {
    this.columns = columns;
  }
}
