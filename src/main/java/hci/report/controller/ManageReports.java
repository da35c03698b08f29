/*
 * Handles report-management requests as a command. loadCommand clears group, gets the
 * ReportManager for the shared report file, lets it fill this command from the request, and then
 * selects the XML page when valid or the message page when not. execute passes the command back to
 * that manager, and setRequestState exposes its xmlResult to the page. When the action is show,
 * setSessionState also stores the loaded report in the session.
 */
package hci.report.controller;

import hci.framework.control.Command;
import hci.framework.control.RollBackCommandException;
import hci.report.utility.ReportCommand;
import hci.report.utility.ReportManager;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class ManageReports extends ReportCommand implements Serializable {

  private String REPORT_XML = "applications/ccr/Reports.xml";
  private ReportManager manager;

  private String SUCCESS_JSP = "/getXML.jsp";
  private String ERROR_JSP = "/message.jsp";

  private static Logger log = Logger.getLogger(ManageReports.class);
  
  public void loadCommand (HttpServletRequest request, HttpSession session) {
    group = "";
    manager = ReportManager.getReportManager (REPORT_XML);
    manager.loadCommand(this, request);

    if (isValid()) {
      setResponsePage (SUCCESS_JSP);
    }
    else {
      setResponsePage (ERROR_JSP);
    }
  }

  public void validate() {

  }

  public Command execute() throws RollBackCommandException {
    // Relies on the manager assigned in loadCommand, so loadCommand must run first.
    manager.executeCommand(this);
    return this;
  }


  public HttpServletRequest setRequestState (HttpServletRequest request) {
    request.setAttribute ("xmlResult", xmlResult);
    return request;
  }

  public HttpServletResponse setResponseState (HttpServletResponse response) {
    return response;
  }

  public HttpSession setSessionState (HttpSession session) {
    // Checking for null first means a request with no action leaves the session unchanged.
    if ((action != null) && (action.equals("show"))) {
      session.setAttribute("report", report);
    }
    return session;
  }

  public void loadContextPermissions (){
  }
}
