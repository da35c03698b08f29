/*
 * String names of the output formats a report can be requested in.
 */
package hci.report.constants;

public interface ReportFormats {
  public String HTML = "html";
  public String XML = "xml";
  public String XLS = "xls";
  public String PDF = "pdf";
  public String CSV = "csv";
}
