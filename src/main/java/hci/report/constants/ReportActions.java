/*
 * Names of report request actions; "show" is also tested literally elsewhere.
 */
package hci.report.constants;

public interface ReportActions {
  public String LOAD_XML = "load";
  public String LOAD_FULL_XML = "full_load";
  public String SHOW = "show";
  public String OPEN_MENU = "menu";
  public String OPEN_FORM = "form";
}
