<%@ page contentType="text/plain; charset=UTF-8" trimDirectiveWhitespaces="true" import="java.util.Iterator, java.util.Map" %>
<%
  Iterator fields = ((Map) request.getAttribute("invalidFields")).entrySet().iterator();
  while (fields.hasNext()) {
    Map.Entry field = (Map.Entry) fields.next();
    out.println(field.getKey() + ": " + field.getValue());
  }
%>
