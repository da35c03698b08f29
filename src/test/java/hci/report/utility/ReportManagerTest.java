package hci.report.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

public class ReportManagerTest {

  @Test
  public void allXmlHoldsEveryReportWithItsParts() throws Exception {
    String xml = ReportManager.getReportManager("applications/ccr/Reports.xml").getAllXML();
    Element root = new SAXBuilder().build(new StringReader(xml)).getRootElement();
    assertEquals(3, root.getChildren("Report").size());
    Element visits = (Element) root.getChildren("Report").get(2);
    assertEquals("visitList", visits.getAttributeValue("name"));
    assertEquals("sql", visits.getChild("Query").getAttributeValue("type"));
    assertTrue(visits.getChild("Query").getAttributeValue("query").startsWith("select v.id"));
    assertEquals(6, visits.getChildren("Param").size());
    assertEquals(2, ((Element) visits.getChildren("Param").get(4)).getChildren("Option").size());
    assertEquals(3, visits.getChildren("Column").size());
    assertEquals(4, visits.getChildren("Format").size());
    Element staff = (Element) root.getChildren("Report").get(1);
    assertEquals("hql", staff.getChild("Query").getAttributeValue("type"));
    Element audit = (Element) root.getChildren("Report").get(0);
    assertEquals("security", audit.getChild("Owner").getAttributeValue("name"));
  }
}
