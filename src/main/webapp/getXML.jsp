<%@ page contentType="text/xml; charset=UTF-8" trimDirectiveWhitespaces="true" import="hci.report.model.ReportTray, org.jdom.output.XMLOutputter" %>
<% ReportTray tray = (ReportTray) request.getAttribute("tray"); %>
<%= tray != null ? new XMLOutputter().outputString(tray.toXMLDocument(null)) : request.getAttribute("xmlResult") %>
