<%@ page contentType="text/html; charset=UTF-8" trimDirectiveWhitespaces="true" import="hci.report.model.Column, hci.report.model.ReportTray, java.util.Iterator" %>
<% ReportTray tray = (ReportTray) request.getAttribute("tray"); %>
<html>
<head><title><%= tray.getReportTitle() %></title></head>
<body>
<h1><%= tray.getReportTitle() %></h1>
<p><%= tray.getReportDescription() %></p>
<p><%= tray.getReportDate() %></p>
<table border="1">
<tr>
<% Iterator columns = tray.getColumns().iterator();
   while (columns.hasNext()) { %>
<th><%= ((Column) columns.next()).getCaption() %></th>
<% } %>
</tr>
</table>
</body>
</html>
