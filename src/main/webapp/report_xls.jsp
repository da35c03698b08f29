<%@ page trimDirectiveWhitespaces="true" import="hci.report.model.Column, hci.report.model.ReportTray, java.util.Iterator, org.apache.poi.hssf.usermodel.HSSFRow, org.apache.poi.hssf.usermodel.HSSFSheet, org.apache.poi.hssf.usermodel.HSSFWorkbook" %>
<%
  ReportTray tray = (ReportTray) request.getAttribute("tray");
  response.setContentType("application/vnd.ms-excel");
  response.setHeader("Content-Disposition", "attachment; filename=\"" + tray.getFileName() + ".xls\"");
  HSSFWorkbook workbook = new HSSFWorkbook();
  HSSFSheet sheet = workbook.createSheet();
  sheet.createRow(0).createCell(0).setCellValue(tray.getReportTitle());
  sheet.createRow(1).createCell(0).setCellValue(tray.getReportDescription());
  sheet.createRow(2).createCell(0).setCellValue(String.valueOf(tray.getReportDate()));
  HSSFRow captions = sheet.createRow(4);
  Iterator columns = tray.getColumns().iterator();
  for (int i = 0; columns.hasNext(); i++) {
    captions.createCell(i).setCellValue(((Column) columns.next()).getCaption());
  }
  workbook.write(response.getOutputStream());
  workbook.close();
%>
