<%@ page trimDirectiveWhitespaces="true" import="com.lowagie.text.Paragraph, com.lowagie.text.pdf.PdfPTable, com.lowagie.text.pdf.PdfWriter, hci.report.model.Column, hci.report.model.ReportTray, java.util.Iterator" %>
<%
  ReportTray tray = (ReportTray) request.getAttribute("tray");
  response.setContentType("application/pdf");
  response.setHeader("Content-Disposition", "attachment; filename=\"" + tray.getFileName() + ".pdf\"");
  com.lowagie.text.Document pdf = new com.lowagie.text.Document();
  PdfWriter.getInstance(pdf, response.getOutputStream());
  pdf.open();
  pdf.add(new Paragraph(tray.getReportTitle()));
  pdf.add(new Paragraph(tray.getReportDescription()));
  pdf.add(new Paragraph(String.valueOf(tray.getReportDate())));
  PdfPTable table = new PdfPTable(tray.getColumns().size());
  Iterator columns = tray.getColumns().iterator();
  while (columns.hasNext()) {
    table.addCell(((Column) columns.next()).getCaption());
  }
  pdf.add(table);
  pdf.close();
%>
