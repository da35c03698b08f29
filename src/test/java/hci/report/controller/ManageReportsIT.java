/*
 * Integration tests that call the ManageReports actions over HTTP on a running Jetty and check the
 * XML or page text they return. get reads the whole response body, text decodes it as UTF-8, and
 * xml parses it with JDOM and returns the root; ReportGenericIT reuses these helpers. The port
 * comes from the jetty.port system property, so the build must set it and start the server first.
 * The expected counts and names depend on the report definitions that the server loads.
 */
package hci.report.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.util.Iterator;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.junit.Test;

/**
 * Runs the ManageReports jobs over HTTP against the module that the build starts
 * in Jetty.
 */
public class ManageReportsIT {

  static byte[] get(String path) throws Exception {
    InputStream in = new URL("http://127.0.0.1:" + System.getProperty("jetty.port") + path).openStream();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[8192];
    // The loop stops when read returns -1 at end of stream, and it writes only the n bytes that
    // each read filled.
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
    in.close();
    return out.toByteArray();
  }

  static String text(String path) throws Exception {
    return new String(get(path), "UTF-8");
  }

  static Element xml(String path) throws Exception {
    // The text is decoded before parsing, so an encoding declared in the XML prolog is not used.
    return new SAXBuilder().build(new StringReader(text(path))).getRootElement();
  }

  @Test
  public void fullLoadGivesEveryReportWithItsParts() throws Exception {
    Element root = xml("/ManageReports.do?action=full_load");
    assertEquals(3, root.getChildren("Report").size());
    // Reports come in the order the server lists them, and the third one is expected to be
    // visitList.
    Element visits = (Element) root.getChildren("Report").get(2);
    assertEquals("visitList", visits.getAttributeValue("name"));
    assertEquals(6, visits.getChildren("Param").size());
    assertEquals(3, visits.getChildren("Column").size());
    assertEquals("sql", visits.getChild("Query").getAttributeValue("type"));
  }

  @Test
  public void loadGivesTheReportsTheGroupMaySee() throws Exception {
    Element root = xml("/ManageReports.do?action=load");
    // load is expected to list two entries for the current group, leave out auditLog, and give
    // entries with no Param, Column or Query children.
    assertEquals(2, root.getChildren("ReportEntry").size());
    Iterator entries = root.getChildren("ReportEntry").iterator();
    while (entries.hasNext()) {
      Element entry = (Element) entries.next();
      assertTrue(!entry.getAttributeValue("name").equals("auditLog"));
      assertNull(entry.getChild("Param"));
      assertNull(entry.getChild("Column"));
      assertNull(entry.getChild("Query"));
    }
    // Loading the summary list must not strip parts from the full definitions: a full_load done
    // afterwards still gives visitList six params.
    Element visits = (Element) xml("/ManageReports.do?action=full_load").getChildren("Report").get(2);
    assertEquals(6, visits.getChildren("Param").size());
  }

  @Test
  public void menuGivesTheReportListWindowOfAType() throws Exception {
    // menu wraps one window under AL_CONFIG/WINDOWS. Its list reads the ReportEntry elements whose
    // type attribute equals the type parameter, here clinic.
    Element window = xml("/ManageReports.do?action=menu&type=clinic").getChild("AL_CONFIG").getChild("WINDOWS").getChild("Window");
    assertEquals("ClinicReportList", window.getAttributeValue("NM"));
    assertEquals("/Reports/ReportEntry[@type='clinic']", window.getChild("Panel").getChild("List").getAttributeValue("LISTDATA"));
  }

  @Test
  public void formGivesAControlForEachParamInOrder() throws Exception {
    Element window = xml("/ManageReports.do?action=form&reportName=visitList").getChild("AL_CONFIG").getChild("WINDOWS").getChild("Window");
    assertEquals("ReportForm", window.getAttributeValue("NM"));
    // The controls come one per visitList param in display order, then the format label, the
    // format choice, and the run and close buttons.
    String[] names = {"lastName", "minWeight", "minVisits", "fromDate", "status", "site", "formatLabel", "format", "runBtn", "closeBtn"};
    java.util.List controls = window.getChild("Panel").getChildren();
    assertEquals(names.length, controls.size());
    for (int i = 0; i < names.length; i++) {
      assertEquals(names[i], ((Element) controls.get(i)).getAttributeValue("NM"));
    }
    // Index 1, minWeight, carries MASK N. Index 3, fromDate, is a DatePicker. Index 7, format, has
    // four options, one for each format that visitList offers.
    assertEquals("N", ((Element) controls.get(1)).getAttributeValue("MASK"));
    assertEquals("DatePicker", ((Element) controls.get(3)).getName());
    assertEquals(4, ((Element) controls.get(7)).getChildren("Option").size());
  }

  @Test
  public void invalidRequestsEndOnTheMessagePage() throws Exception {
    // Each bad request ends on a page holding its message: a missing type, a missing report name,
    // an unknown name, and a report that the group lacks permission for.
    assertTrue(text("/ManageReports.do?action=menu").contains("A report type is required."));
    assertTrue(text("/ManageReports.do?action=form").contains("Report Name is required"));
    assertTrue(text("/ManageReports.do?action=form&reportName=nope").contains("nope is not a registered report"));
    assertTrue(text("/ManageReports.do?action=form&reportName=auditLog").contains("You do not have sufficient permissions"));
  }
}
