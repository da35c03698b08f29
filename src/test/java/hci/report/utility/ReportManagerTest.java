/*
 * Unit tests for ReportManager: reading the bundled report definitions into XML, reading a query
 * given only as CDATA, and refusing bad files. Each test gets a fresh TemporaryFolder, and file
 * writes the given XML into a new file there and returns its path for getReportManager.
 */
package hci.report.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReportManagerTest {
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private String file(String xml) throws Exception {
    File file = folder.newFile();
    // FileWriter uses the platform's default charset, so the test XML should stay ASCII.
    FileWriter out = new FileWriter(file);
    out.write(xml);
    out.close();
    return file.getPath();
  }

  @Test
  public void allXmlHoldsEveryReportWithItsParts() throws Exception {
    // The path is relative, so it resolves against the directory that the tests run in.
    String xml = ReportManager.getReportManager("applications/ccr/Reports.xml").getAllXML();
    Element root = new SAXBuilder().build(new StringReader(xml)).getRootElement();
    assertEquals(3, root.getChildren("Report").size());
    Element visits = (Element) root.getChildren("Report").get(2);
    assertEquals("visitList", visits.getAttributeValue("name"));
    assertEquals("sql", visits.getChild("Query").getAttributeValue("type"));
    assertTrue(visits.getChild("Query").getAttributeValue("query").startsWith("select v.id"));
    assertEquals(6, visits.getChildren("Param").size());
    // The fifth param, status in the form order, has two options.
    assertEquals(2, ((Element) visits.getChildren("Param").get(4)).getChildren("Option").size());
    assertEquals(3, visits.getChildren("Column").size());
    assertEquals(4, visits.getChildren("Format").size());
    Element staff = (Element) root.getChildren("Report").get(1);
    assertEquals("hql", staff.getChild("Query").getAttributeValue("type"));
    Element audit = (Element) root.getChildren("Report").get(0);
    assertEquals("security", audit.getChild("Owner").getAttributeValue("name"));
  }

  @Test
  public void aQueryWhoseCdataComesFirstIsRead() throws Exception {
    // Only the Reports element carries the style attributes. The query's whole text is a CDATA
    // section, which must still be read as the query.
    String xml = ReportManager.getReportManager(file("<Reports winstl='w' hdgfontstl='h' hdgcol='c' rowcol2='r' selectcol='s'"
        + " ctrlcapfontstl='p' ctrlfontstl='f'><report name='one'><query type='sql'><![CDATA[select 1]]></query></report></Reports>")).getAllXML();
    Element report = new SAXBuilder().build(new StringReader(xml)).getRootElement().getChild("Report");
    assertEquals("select 1", report.getChild("Query").getAttributeValue("query"));
  }

  @Test
  public void aMissingOrMalformedFileIsRefused() throws Exception {
    // One path names a file that was never created, and the other holds an unclosed root element.
    // Both must throw IllegalStateException with the path in its message.
    String[] paths = {folder.getRoot() + "/none.xml", file("<Reports>")};
    for (int i = 0; i < paths.length; i++) {
      try {
        ReportManager.getReportManager(paths[i]);
        // This runs only if no exception was thrown, and it fails the test with the path as its
        // message.
        fail(paths[i]);
      } catch (IllegalStateException e) {
        assertTrue(e.getMessage().contains(paths[i]));
      }
    }
  }
}
