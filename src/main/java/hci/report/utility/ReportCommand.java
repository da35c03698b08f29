/*
 * Abstract serializable command holding one report request's state in public fields, which
 * ReportManager fills and reads. setSuccessJsp picks the response page from the format string, and
 * subclasses supply the page paths and the permissions.
 */
package hci.report.utility;

import hci.framework.control.Command;
import hci.report.model.Report;
import hci.report.model.ReportTray;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class ReportCommand extends Command implements Serializable
{
  public String action = null;
  public String xmlResult = null;
  public String reportName = null;
  public Report report = null;
  public ReportTray tray = null;
  public String altioService = null;
  public String requestURL = null;
  public String requestURI = null;
  public String group = null;
  public String type = null;
  public String filter1 = null;
  public String filter2 = null;
  public String format = null;
  public String reportXmlFile = null;
  /**
   * Permission names that ReportManager matches against each report's required permissions. It
   * starts empty, so a report needing any permission is refused.
   */
  public List permissions = new ArrayList();

  public String SUCCESS_JSP_HTML = null;
  public String SUCCESS_JSP_XML = null;
  public String SUCCESS_JSP_XLS = null;
  public String SUCCESS_JSP_PDF = null;
  public String SUCCESS_JSP_CSV = null;
  public String ERROR_JSP = null;

  /**
   * Acts on the command argument; an unknown format leaves the page unchanged, and a null format
   * throws NullPointerException.
   */
  public void setSuccessJsp(ReportCommand command, String format){
    if (format.equals("html")) {
      command.setResponsePage(command.SUCCESS_JSP_HTML);
    }
    else if (format.equals("xml")) {
      command.setResponsePage(command.SUCCESS_JSP_XML);
    }
    else if (format.equals("xls")) {
      command.setResponsePage(command.SUCCESS_JSP_XLS);
    }
    else if (format.equals("pdf")) {
      command.setResponsePage(command.SUCCESS_JSP_PDF);
    }
    else if (format.equals("csv")) {
      command.setResponsePage(command.SUCCESS_JSP_CSV);
    }
  }

  public abstract void loadContextPermissions();

}
