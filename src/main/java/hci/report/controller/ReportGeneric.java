/*
 * Prepares a generic report for display. loadCommand lets the ReportManager for the shared report
 * file fill this command from the request, then checks the report's owners. For a valid command it
 * builds a ReportTray from the report's title, description, file name, columns, the requested
 * format and the current time. It then takes the SQL or HQL text according to the query type and
 * puts each parameter's value into it. The page is chosen from the format when the command is
 * valid, otherwise the message page is used. setRequestState passes the tray on as "tray".
 */
package hci.report.controller;

import hci.framework.control.Command;
import hci.framework.control.RollBackCommandException;
import hci.report.model.Owner;
import hci.report.model.Param;
import hci.report.model.ReportTray;
import hci.report.utility.ReportCommand;
import hci.report.utility.ReportManager;

import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.regex.Matcher;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class ReportGeneric extends ReportCommand implements Serializable {

  private String REPORT_XML = "applications/ccr/Reports.xml";
  private ReportManager manager;
  private String query;

  private static Logger log = Logger.getLogger(ReportGeneric.class);
  
  public void loadCommand (HttpServletRequest request, HttpSession session) {
    // report must be filled by the manager before the owner check below reads it.
    manager = ReportManager.getReportManager (REPORT_XML);
    manager.loadCommand(this, request);

    SUCCESS_JSP_HTML = "/report.jsp";
    SUCCESS_JSP_XML = "/getXML.jsp";
    SUCCESS_JSP_PDF = "/report_pdf.jsp";
    SUCCESS_JSP_XLS = "/report_xls.jsp";
    ERROR_JSP = "/message.jsp";

    group = "";
    // With group reset just above, a report that lists owners passes only if some owner's name
    // equals group; a report with no owners is not checked.
    if (report.getOwners().size() > 0) {
      boolean inGroup = false;
      Iterator oIter = report.getOwners().iterator();
      while (oIter.hasNext()) {
        Owner o = (Owner)oIter.next();
        if (o.getName().equals(group)) {
          inGroup = true;
        }
      }
      if (!inGroup) {
        addInvalidField("Group Mismatch", "This report belong to another group(s).");
      }
    }

    if (isValid()) {
      // Built only when the command is still valid, so a failed owner check goes straight to the
      // error page.
      tray = new ReportTray();
      tray.setReportDate(new Date(System.currentTimeMillis()));
      tray.setReportTitle(report.getTitle());
      tray.setReportDescription(report.getDescription());
      tray.setFileName(report.getFileName());
      tray.setFormat(this.format);
      tray.setColumns(report.getColumns());

      // Selects the SQL or HQL text by the query's type; for any other type, query keeps its
      // previous value.
      if(report.getQuery().getType().equals("sql")){
			query = report.getQuery().getSql();
      }
      else if(report.getQuery().getType().equals("hql")){
            query = report.getQuery().getHql();
      }
      
      if (report.getParams() != null && report.getParams().size() > 0) {
        Iterator i = report.getParams().iterator();
        while (i.hasNext()) {
          Param p = (Param)i.next();
          String regex = p.getQuerySubst();
          // Each querySubst is a regular expression, and quoteReplacement keeps any $ or \ in the
          // value literal. Params apply in the set's iteration order, so a later pattern can match
          // text inserted earlier. For example, "@ID" with value "$5" turns "WHERE id=@ID" into
          // "WHERE id=$5".
          query = query.replaceAll(regex, Matcher.quoteReplacement(p.getValue()));
        }
      }
    }

    if (isValid()) {
      // The SUCCESS_JSP_* pages are assigned above, before this call receives the command and its
      // format.
      setSuccessJsp(this, format);
    }
    else {
      setResponsePage (ERROR_JSP);
    }
  }

  public void validate() {

  }

  public Command execute() throws RollBackCommandException {
    return this;
  }


  public HttpServletRequest setRequestState (HttpServletRequest request) {
    request.setAttribute ("tray", tray);
    return request;
  }

  public HttpServletResponse setResponseState (HttpServletResponse response) {
    return response;
  }

  public HttpSession setSessionState (HttpSession session) {
    return session;
  }

  public void loadContextPermissions (){
  }
}
