/*
 * Stand-in for the command framework's servlet, which can't be had. It runs one
 * command a request: the class that the request's path names (/ManageReports.do
 * gives ManageReports) in the package that web.xml's commandPackage gives.
 */
package hci.framework.control;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class CommandServlet extends HttpServlet {

  protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    String path = request.getServletPath();
    Command command;
    try {
      command = (Command) Class.forName(getInitParameter("commandPackage") + "."
          + path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'))).newInstance();
    } catch (Exception e) {
      throw new ServletException(e);
    }
    command.loadCommand(request, request.getSession());
    command.validate();
    if (command.isValid()) {
      try {
        command.execute();
      } catch (RollBackCommandException e) {
        throw new ServletException(e);
      }
    }
    command.setRequestState(request);
    command.setResponseState(response);
    command.setSessionState(request.getSession());
    request.setAttribute("invalidFields", command.getInvalidFields());
    request.getRequestDispatcher(command.getResponsePage()).forward(request, response);
  }
}
