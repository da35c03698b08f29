/*
 * Integration tests that run the visitList report through the show actions and check each output:
 * the html page text, the xml tray, a PDF read with iText, and an Excel sheet read with POI. They
 * use ManageReportsIT's HTTP helpers, so they need the same running Jetty and the jetty.port
 * property.
 */
package hci.report.controller;

import static hci.report.controller.ManageReportsIT.get;
import static hci.report.controller.ManageReportsIT.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.ByteArrayInputStream;
import java.io.StringReader;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

/**
 * Runs a report over HTTP in each format against the module that the build starts in Jetty.
 */
public class ReportGenericIT {
  /**
   * Each test appends the format value, followed by any further query parameters.
   */
  private static final String SHOW = "/ReportGeneric.do?action=show&reportName=visitList&format=";

  @Test
  public void showThroughManageReportsGivesAnHtmlPage() throws Exception {
    String page = text("/ManageReports.do?action=show&reportName=visitList&lastName=Smith&format=html");
    assertTrue(page.contains("<h1>Visit List</h1>"));
    // The headings must appear in the columns' display order: Visit, then Last Name, then Visit
    // Date.
    assertTrue(page.indexOf("<th>Visit</th>") < page.indexOf("<th>Last Name</th>"));
    assertTrue(page.indexOf("<th>Last Name</th>") < page.indexOf("<th>Visit Date</th>"));
    Element visits = (Element) ManageReportsIT.xml("/ManageReports.do?action=full_load").getChildren("Report").get(2);
    // The lastName sent with the run is expected not to stay in the definitions: full_load still
    // gives the first param an empty value.
    assertEquals("", ((Element) visits.getChildren("Param").get(0)).getAttributeValue("value"));
    // %24 decodes to a dollar sign, and a value holding one must still give the page.
    assertTrue(text(SHOW + "html&lastName=Smith%24").contains("<h1>Visit List</h1>"));
  }

  @Test
  public void xmlGivesTheTray() throws Exception {
    Element tray = new SAXBuilder().build(new StringReader(text(SHOW + "xml"))).getRootElement();
    assertEquals("ReportTray", tray.getName());
    assertEquals("Visit List", tray.getAttributeValue("reportTitle"));
    assertEquals("Last Name", ((Element) tray.getChildren("Column").get(1)).getAttributeValue("caption"));
  }

  @Test
  public void pdfHoldsTheTitle() throws Exception {
    byte[] pdf = get(SHOW + "pdf");
    // A PDF starts with the bytes %PDF. ISO-8859-1 maps each byte to one char, so the four bytes
    // give four chars.
    assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
    assertTrue(new PdfTextExtractor(new PdfReader(pdf)).getTextFromPage(1).contains("Visit List"));
  }

  @Test
  public void xlsHoldsTheTitleAndCaptions() throws Exception {
    // Row 0, cell 0 holds the title, and row 4 is expected to hold the captions, with Visit Date
    // in its third cell.
    HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(get(SHOW + "xls"))).getSheetAt(0);
    assertEquals("Visit List", sheet.getRow(0).getCell(0).getStringCellValue());
    assertEquals("Visit Date", sheet.getRow(4).getCell(2).getStringCellValue());
  }

  @Test
  public void aReportOfAnotherGroupEndsOnTheMessagePage() throws Exception {
    assertTrue(text("/ReportGeneric.do?action=show&reportName=auditLog&format=html").contains("This report belong to another group(s)."));
  }
}
