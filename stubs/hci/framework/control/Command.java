/*
 * Stand-in for the command framework's base command, which can't be had.
 * It holds only what the report commands and the stand-in host call.
 */
package hci.framework.control;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public abstract class Command implements Serializable {
  private String responsePage;
  private Map invalidFields = new LinkedHashMap();

  public abstract void loadCommand(HttpServletRequest request, HttpSession session);

  public abstract void validate();

  public abstract Command execute() throws RollBackCommandException;

  public abstract HttpServletRequest setRequestState(HttpServletRequest request);

  public abstract HttpServletResponse setResponseState(HttpServletResponse response);

  public abstract HttpSession setSessionState(HttpSession session);

  public String getResponsePage() {
    return responsePage;
  }

  public void setResponsePage(String responsePage) {
    this.responsePage = responsePage;
  }

  public void addInvalidField(String name, String message) {
    invalidFields.put(name, message);
  }

  /**
   * @return the invalid field names mapped to their messages, in the order they were added
   */
  public Map getInvalidFields() {
    return invalidFields;
  }

  public boolean isValid() {
    return invalidFields.isEmpty();
  }
}
