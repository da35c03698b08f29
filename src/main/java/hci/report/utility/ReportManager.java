package hci.report.utility;

import hci.altio.xml.actions.AL_Actions;
import hci.altio.xml.actions.ActClose;
import hci.altio.xml.actions.ActNewWindow;
import hci.altio.xml.actions.ActServer;
import hci.altio.xml.actions.ActionRule;
import hci.altio.xml.actions.ActionRules;
import hci.altio.xml.controls.Col;
import hci.altio.xml.controls.List;
import hci.altio.xml.controls.Panel;
import hci.altio.xml.controls.Window;
import hci.framework.utilities.XMLReflectException;
import hci.report.constants.ReportActions;
import hci.report.model.Column;
import hci.report.model.Format;
import hci.report.model.Option;
import hci.report.model.Owner;
import hci.report.model.Param;
import hci.report.model.Permission;
import hci.report.model.Query;
import hci.report.model.Report;

import java.io.File;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.jdom.CDATA;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.filter.ContentFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.XMLOutputter;

public final class ReportManager implements ReportActions, Serializable 
{

	private static Logger log = Logger.getLogger(ReportManager.class);
	/**
	 * Cache of managers keyed by the report file path exactly as given, so two spellings of one
	 * file get separate managers; only touched inside the synchronized getReportManager.
	 */
	private static HashMap managerMap   = new HashMap();
	private long reportFileModDate;
	private HashMap styleMap = new HashMap();
	private TreeMap reports;

	/**
	 * Cannot instantiate!
	 * Use {@link #getReportManager(String)} to create this object.
	 */
	private ReportManager() {
	}

	public static synchronized ReportManager getReportManager(String reportXmlFile) {
		ReportManager manager = null;
		File xmlFile = new File(reportXmlFile);

		// A cached manager is reused only while the file's modification time is unchanged; any
		// edit to the file rebuilds it on the next call.
		if (managerMap.containsKey(reportXmlFile) && xmlFile.lastModified() == ((ReportManager) managerMap.get(reportXmlFile)).reportFileModDate) {
			manager = (ReportManager) managerMap.get(reportXmlFile);
		} else {
			manager = new ReportManager();
			manager.registerReports(xmlFile);
      // Recorded after registerReports, so a missing or unreadable file throws before anything is
      // cached.
      manager.reportFileModDate = xmlFile.lastModified();
			managerMap.put(reportXmlFile, manager);
		}

		return manager;
	}

	 /**
	   * This method loads an xml file of report definitions.
	   * @param xmlFile
	   *   The report xml file to be loaded
	   */
	  private void registerReports(File xmlFile) {
	    synchronized (this) {
	      if (xmlFile.exists()) {
	        try {
	          SAXBuilder builder = new SAXBuilder();
	          // do not resolve external entities
	          builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
	          builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	          // Parsing with external entities off means the document is built only from the
	          // report file itself.
	          Document doc = builder.build(xmlFile);
	          registerReports(doc);
	        } catch (JDOMException e) {
	          throw new IllegalStateException("The report file " + xmlFile + " cannot be read: " + e.getMessage());
	        }
	      } else {
	        throw new IllegalStateException("The report file " + xmlFile + " does not exist");
	      }
	    }
	  }

	  /**
	   * This method loads an xml Document object of report definitions.
	   * @param doc the Document containing the report definitions
	   */
	  private void registerReports(Document doc) {

	    try {
	      // register the window style attributes of the root element
	      Element data = doc.getRootElement();
	      if (data != null) {
	        // Each style attribute should be present on the root: the XML builders below call
	        // toString on these values and would throw on a missing one.
	        styleMap.put("winstl", data.getAttributeValue("winstl"));
	        styleMap.put("hdgfontstl", data.getAttributeValue("hdgfontstl"));
	        styleMap.put("hdgcol", data.getAttributeValue("hdgcol"));
	        styleMap.put("rowcol2", data.getAttributeValue("rowcol2"));
	        styleMap.put("selectcol", data.getAttributeValue("selectcol"));
	        styleMap.put("ctrlcapfontstl", data.getAttributeValue("ctrlcapfontstl"));
	        styleMap.put("ctrlfontstl", data.getAttributeValue("ctrlfontstl"));
	      }

	      // register all reports found in the XML document
	      reports = new TreeMap();
	      Report report;
	      Option opt;
	      Param param;
	      Format format;
	      Column col;
	      Owner owner;
	      Permission perm;
	      Query query;
	      // Every child of the root is read as a report, whatever its tag name.
	      Iterator reportIter = doc.getRootElement().getChildren().iterator();
	      while (reportIter.hasNext()) {
	        Element reportElement = (Element) reportIter.next();

	        report = new Report();
	        report.setName(reportElement.getAttributeValue("name"));
	        report.setTitle(reportElement.getAttributeValue("title"));
	        report.setDescription(reportElement.getAttributeValue("description"));
	        report.setClassName(reportElement.getAttributeValue("className"));
          report.setFileName(reportElement.getAttributeValue("fileName"));
          report.setType(reportElement.getAttributeValue("type"));

	        if (reportElement.getChild("query") != null) {
	          Element queryElement = reportElement.getChild("query");
	          query = new Query();
	          query.setType(queryElement.getAttributeValue("type"));
            // The query text must sit in a CDATA section; only the first one is used.
            java.util.List cdata = queryElement.getContent(new ContentFilter(ContentFilter.CDATA));
            if(cdata.isEmpty()){
              // This and a bad displayOrder both end the whole loop: reports read so far stay
              // registered, later ones are dropped, and the manager is still cached.
              throw new QueryNotFoundException("No query found in XML or query not in CDATA object. Check your XML");
            }
            query.setQuery(((CDATA)cdata.get(0)).getText());
	          report.setQuery(query);
	        }

	        if (reportElement.getChild("owners") != null) {
	          Iterator ownerIter = reportElement.getChild("owners").getChildren().iterator();
	          while (ownerIter.hasNext()) {
	            Element ownerElement = (Element) ownerIter.next();
	            owner = new Owner();
	            owner.setName(ownerElement.getAttributeValue("name"));
	            owner.setDescription(ownerElement.getAttributeValue("description"));
	            report.getOwners().add(owner);
	          }
	        }

	        if (reportElement.getChild("permissions") != null) {
	          Iterator permissionIter = reportElement.getChild("permissions").getChildren().iterator();
	          while (permissionIter.hasNext()) {
	            Element permissionElement = (Element) permissionIter.next();
	            perm = new Permission();
	            perm.setName(permissionElement.getAttributeValue("name"));
	            perm.setDescription(permissionElement.getAttributeValue("description"));
	            report.getPermissions().add(perm);
	          }
	        }

	        if (reportElement.getChild("columns") != null) {
	          Iterator columnIter = reportElement.getChild("columns").getChildren().iterator();
	          while (columnIter.hasNext()) {
	            Element columnElement = (Element) columnIter.next();
	            col = new Column();
	            col.setName(columnElement.getAttributeValue("name"));
	            col.setCaption(columnElement.getAttributeValue("caption"));
	            // displayOrder must parse as an integer; otherwise NumberFormatException stops
	            // registration as noted above.
	            if(columnElement.getAttributeValue("displayOrder") != null)
	              col.setDisplayOrder(new Integer(columnElement.getAttributeValue("displayOrder")));

	            report.getColumns().add(col);
	          }
	        }

	        if (reportElement.getChild("params") != null) {
	          Iterator paramIter = reportElement.getChild("params").getChildren().iterator();
	          while (paramIter.hasNext()) {
	            Element paramElement = (Element) paramIter.next();
	            param = new Param();
	            param.setName(paramElement.getAttributeValue("name"));
	            param.setCaption(paramElement.getAttributeValue("caption"));
	            param.setType(paramElement.getAttributeValue("type"));
	            param.setClassName(paramElement.getAttributeValue("className"));
	            param.setQuerySubst(paramElement.getAttributeValue("querySubst"));
	            param.setValueXPath(paramElement.getAttributeValue("valueXPath"));
	            param.setDisplayXPath(paramElement.getAttributeValue("displayXPath"));
	            param.setDataXPath(paramElement.getAttributeValue("dataXPath"));
	            param.setValue(paramElement.getAttributeValue("value"));
	            if(paramElement.getAttributeValue("displayOrder") != null)
	              param.setDisplayOrder(new Integer(paramElement.getAttributeValue("displayOrder")));

	            if (paramElement.getChild("options") != null) {
	              Iterator optionIter = paramElement.getChild("options").getChildren().iterator();
	              while (optionIter.hasNext()) {
	                Element optionElement = (Element) optionIter.next();
	                opt = new Option();
	                opt.setValue(optionElement.getAttributeValue("value"));
	                opt.setDisplay(optionElement.getAttributeValue("display"));
	                if(optionElement.getAttributeValue("displayOrder") != null)
	                  opt.setDisplayOrder(new Integer(optionElement.getAttributeValue("displayOrder")));

	                param.getOptions().add(opt);
	              }
	            }
	            report.getParams().add(param);
	          }
	        }

	        if (reportElement.getChild("formats") != null) {
	          Iterator formatIter = reportElement.getChild("formats").getChildren().iterator();
	          while (formatIter.hasNext()) {
	            Element formatElement = (Element) formatIter.next();
	            format = new Format();
	            format.setName(formatElement.getAttributeValue("name"));
	            format.setCaption(formatElement.getAttributeValue("caption"));
	            if(formatElement.getAttributeValue("displayOrder") != null)
	              format.setDisplayOrder(new Integer(formatElement.getAttributeValue("displayOrder")));
	            report.getFormats().add(format);
	          }
	        }

	        // A later report with the same name replaces the earlier one; a report with no name
	        // makes the TreeMap throw NullPointerException.
	        reports.put(report.getName(), report);
	      }

	    } catch (NumberFormatException e) {
	      log.error(e.getClass().toString() + ": " + e);

	    } catch (QueryNotFoundException e) {
	      log.error(e.getClass().toString() + ": " + e);
	    }
    }

	/**
	 * Gets an XML file which represents all of the reports in the file.
	 */
	public String getAllXML()
	{
		String xml; 
		synchronized (this) {
			// create an element representing the report head stuff
			Element root = new Element("Reports");
			// Carries the file's modification time recorded in getReportManager.
			root.setAttribute("modified", new Date(reportFileModDate).toString());
			root.setAttribute("winstl", styleMap.get("winstl").toString());
			root.setAttribute("hdgfontstl", styleMap.get("hdgfontstl").toString());
			root.setAttribute("hdgcol", styleMap.get("hdgcol").toString());
			root.setAttribute("rowcol2", styleMap.get("rowcol2").toString());
			root.setAttribute("selectcol", styleMap.get("selectcol").toString());
			root.setAttribute("ctrlcapfontstl", styleMap.get("ctrlcapfontstl").toString());
			root.setAttribute("ctrlfontstl", styleMap.get("ctrlfontstl").toString());

			// create the final XML output document
			Document doc = new Document().setRootElement(root);
			// build the report list
			if (reports != null) {
				Iterator iter = reports.values().iterator();
				while (iter.hasNext()) {
					try {
						Report report = (Report) iter.next();
						// A report that fails to serialise is skipped and the rest are still
						// listed.
						root.addContent(report.toXMLDocument(null).getRootElement());
					} catch (XMLReflectException e) {
						e.printStackTrace();
					}
				}
			}

			XMLOutputter out = new XMLOutputter();
			xml = out.outputString(doc); 
		}
		return xml;
	}

	/**
	 * Gets an XML file which has a report list based on access permissions set in
	 * the command object.
	 * @param command the command object initiating the report list retrieval
	 * @return the xml string document
	 */
	public String getReportListXML(ReportCommand command)
	{
		String xml; 
		synchronized (this) {
			// create an element representing the report head stuff
			Element root = new Element("Reports");
			root.setAttribute("modified", new Date(reportFileModDate).toString());
			root.setAttribute("winstl", styleMap.get("winstl").toString());
			root.setAttribute("hdgfontstl", styleMap.get("hdgfontstl").toString());
			root.setAttribute("hdgcol", styleMap.get("hdgcol").toString());
			root.setAttribute("rowcol2", styleMap.get("rowcol2").toString());
			root.setAttribute("selectcol", styleMap.get("selectcol").toString());
			root.setAttribute("ctrlcapfontstl", styleMap.get("ctrlcapfontstl").toString());
			root.setAttribute("ctrlfontstl", styleMap.get("ctrlfontstl").toString());

			// create the final XML output document
			Document doc = new Document().setRootElement(root);
			// build the report list
			if (reports != null) {
				Iterator iter = reports.values().iterator();
				while (iter.hasNext()) {
					try {
						// Exclusions are applied to the clone() result, not to the registered
						// Report that every request shares.
						Report report = (Report) ((Report) iter.next()).clone();
						if ( checkOwnerAndPermissions(command, report) ) {
							// strip out all the server-side only stuff from this copy.
							report.excludeMethodFromXML("getPermissions");
							report.excludeMethodFromXML("getColumns");
							report.excludeMethodFromXML("getParams");
							report.excludeMethodFromXML("getQuery");
							// Renamed to ReportEntry because the list window selects
							// /Reports/ReportEntry elements.
							root.addContent(report.toXMLDocument(null).getRootElement().setName("ReportEntry"));
						}
					} catch (XMLReflectException e) {
						e.printStackTrace();
					}
				}
			}

			XMLOutputter out = new XMLOutputter();
			xml = out.outputString(doc); 
		}
		return xml;
	}

	/**
	 * Loads a report command with the request parameters
	 * @param command
	 * @param request
	 */
	public void loadCommand(ReportCommand command, HttpServletRequest request) {
		// --------------------------------------------------------------------- 
		// Performs a number of default functions applicable to any report
		// command object.  Application specific model initialization begins
		// after this segement of code.
		// ---------------------------------------------------------------------

		command.requestURL = request.getRequestURL().toString();
		command.requestURI = request.getRequestURI();
		// Default result; executeCommand overwrites it for the XML-returning actions and leaves it
		// for any other action.
		command.xmlResult = "<SUCCESS/>";
		// Non-null placeholder until a registered report is found below.
		command.report = new Report();

		// retrieve and validate the basic parameters
		if ((request.getParameter("format") != null) && !request.getParameter("format").equals("")) {
			command.format = request.getParameter("format");
		}
		if ((request.getParameter("action") != null) && !request.getParameter("action").equals("")) {
			command.action = request.getParameter("action");
		}

		// A report name is required only for SHOW and OPEN_FORM, a type only for OPEN_MENU.
		if (command.action != null && (command.action.equals(SHOW) || command.action.equals(OPEN_FORM))) {
			if ((request.getParameter("reportName") != null) && !request.getParameter("reportName").equals("")) {
				command.reportName = request.getParameter("reportName");
			} else {
				command.addInvalidField("Report Name", "Report Name is required");
			}
		}

		if (command.action != null && command.action.equals(OPEN_MENU)) {
			if ((request.getParameter("type") != null) && !request.getParameter("type").equals("")) {
				command.type = request.getParameter("type");
			} else {
				command.addInvalidField("Report Type", "A report type is required.");
			}
		}

		if ((request.getParameter("filter1") != null) && !request.getParameter("filter1").equals("")) 
			command.filter1 = request.getParameter("filter1");

		if ((request.getParameter("filter2") != null) && !request.getParameter("filter2").equals("")) 
			command.filter2 = request.getParameter("filter2");

		if ((request.getParameter("altioService") != null) && !request.getParameter("altioService").equals("")) {
			command.altioService = request.getParameter("altioService");
		}

		// --------------------------------------------------------------------- 
		// Now initialize the model from the application specific context
		// ---------------------------------------------------------------------
		if (command.reportName != null) {
			// if this is a form retrieval or a report, then create the default report object
			// to utilize in all logic.
			if (command.action != null && (command.action.equals(SHOW) || command.action.equals(OPEN_FORM))) {
				// reports is read here without locking this manager.
				if (!reports.containsKey(command.reportName)) {
					command.addInvalidField("Report Name", command.reportName + " is not a registered report in the specified report XML register");
				} else {
					command.report = (Report) reports.get(command.reportName);
					// Check that the user has sufficient privileges to view the
					// report,
					// i.e., if they are in the correct group and have been given
					// permission by the owner to run the report.
					if (!checkOwnerAndPermissions(command, command.report)) {
						command.addInvalidField("Invalid Permissions", "You do not have sufficient permissions to view this report");
					}
				}
			}

			// if this is a report, then we also need to resolve the parameters
			if (command.action != null && command.action.equals(SHOW)) {
				// loop through all the registered parameters and reset values
				// if specified in the request, on copies of the report and its
				// parameters, as the registered ones are shared by all requests
				if (command.report.getParams().size() > 0) {
					// The iterator is taken before clone() and setParams, so it walks the
					// registered parameters rather than the new empty set.
					Iterator paramIter = command.report.getParams().iterator();
					command.report = (Report) command.report.clone();
					command.report.setParams(new TreeSet());
					while (paramIter.hasNext()) {
						Param param = (Param) ((Param) paramIter.next()).clone();
						// Any request parameter named like the param overrides its value, and an
						// empty string counts as a value here, unlike the basic parameters above.
						if (request.getParameter(param.getName()) != null) {
							param.setValue(request.getParameter(param.getName()));
						}
						command.report.getParams().add(param);
					}
				}
			}   
		}
	}

	/**
	 * Executes the command prepared by loadCommand
	 * @param command
	 */
	public void executeCommand(ReportCommand command) {
		// command.action must be non-null; the nested synchronized calls re-enter the same lock.
		synchronized (this) {
			// Retrieve a list of all the reports defined in the XML master file and
			// display the current list of reports available by group owners
			if (command.action.equals(LOAD_XML)) {
				command.xmlResult = getReportListXML(command);
			} else
				// Retrieve all the reports defined in the XML master file, with
				// their queries, parameters, columns and formats
				if (command.action.equals(LOAD_FULL_XML)) {
					command.xmlResult = getAllXML();
				} else
				// Display the report specified by the command object
				if (command.action.equals(SHOW)) {
					// Forwards to "/" plus the report's className attribute.
					command.setResponsePage("/" + command.report.getClassName());
				} else
					// Retrieve the form entry screen requested
					if (command.action.equals(OPEN_FORM)) {
						if (command.reportName != null && !command.reportName.equals("")) {
							// Looks the report up again by name, relying on loadCommand having
							// confirmed it is registered; an unknown name would throw here.
							Report report = (Report) reports.get(command.reportName);
							command.xmlResult = report.createFormWindowsXML(command.requestURI, styleMap.get("winstl").toString(), command.filter1, command.filter2);
						}
					} else
						// Retrieve the main menu, if a group and type are 
						// specified then return the view for them, otherwise
						// return the default for the owner
						if (command.action.equals(OPEN_MENU)) { 
							command.xmlResult = createMainWindowXML(command.altioService, command.requestURL, command.group, command.type, command.filter1, command.filter2);
						}
		}
	}


	/**
	 * Verifies the report matches the parent command, and has sufficient 
	 * authority to run the report, i.e., the report belongs to the owner the 
	 * current request groups, and the permissions match the permissions granted
	 * to the current command.
	 * @param command a command object
	 * @param report a report object
	 */
	private void checkReport(ReportCommand command, Report report) {

		// ensure the correct command is set!
		if ( command.getClass().toString().indexOf(report.getClassName().substring(0,report.getClassName().lastIndexOf("."))) <= 0)
			command.addInvalidField("Report MisMatch", "The requested report does not match the current command.");
		else {

			// ensure the correct permissions are set if needed
			if (report.getPermissions().size() > 0 && command.permissions.size() > 0) {
				if (checkOwnerAndPermissions(command, report) == false) {
					command.addInvalidField("Permission Error", "You do not have sufficient permissions to view run this report.");
				}
			}
		}
	}

	/**
	 * Verifies the user in in an owner group, and matches the required permissions for the report
	 * @param command
	 * @param report
	 * @return true if the report may be shown to the user
	 */
	private boolean checkOwnerAndPermissions(ReportCommand command, Report report) {
		// A report with no owners is open to every group; otherwise command.group must equal one
		// owner's name, so a null group matches none.
		boolean inGroup = false;
		if (!report.getOwners().isEmpty()) {
			Iterator oIter = report.getOwners().iterator();
			while (oIter.hasNext()) {
				Owner o = (Owner) oIter.next();
				if(o.getName().equals(command.group)){
					inGroup = true;
				}
			}
		} else {
			inGroup = true;
		}

		if (inGroup) {
			// check to make sure the user has all the permissions needed
			if (report.getPermissions().size() > 0) {
				// Every listed permission is required: e.g. a report needing 3 with the command
				// holding 2 of them scores 2 < 3 and is refused.
				int target = report.getPermissions().size();
				int score = 0;
				Iterator piter = report.getPermissions().iterator();
				while (piter.hasNext()) {
					Permission permission = (Permission) piter.next();
					// command.permissions must hold permission names as strings to match.
					if (command.permissions.contains(permission.getName())) {
						score++;
					}
				}
				if (score < target) {
					// dont have all of the permissions required for this report!
					return false;
				} else {
					return true;
				}
			} else {
				// no permissions, and is in group, so we can add it
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Provides a list of reports the user has access to 
	 * @param altioService
	 * @param requestURL
	 * @param group
	 * @param type
	 * @return the xml string of the report list window
	 */
	private String createMainWindowXML(String altioService, String requestURL, String group, String type, String filter1, String filter2) {
		// Stays empty if building the actions fails.
		String xmlString = "";
		try {
			// create the root data element
			Element data = new Element("DATA");
			Element al_config = new Element("AL_CONFIG");
			Element windows = new Element("WINDOWS");
			Element listWin = createReportListWindow(altioService, requestURL, group, type, filter1, filter2);

			data.addContent(al_config);
			al_config.addContent(windows);
			windows.addContent(listWin);

			AL_Actions actions = new AL_Actions();
			// Both actions refer to the list window by its NM, e.g. "SalesReportList".
			actions.addAction(new ActClose(listWin.getAttributeValue("NM")));
			actions.addAction(new ActNewWindow(listWin.getAttributeValue("NM")));
			data.addContent(actions.toXMLDocument(null, 2).getRootElement());

			Element windowStyles = new Element("WINDOWSTYLES");
			Element windowStyle = new Element("WINDOWSTYLE");
			windowStyle.setAttribute("NM", "notitle");
			windowStyle.setAttribute("SKIN", "default");
			windowStyle.setAttribute("BGCOL", "0xD9D9D9");
			windowStyle.setAttribute("TITLEBARFONTSTL", "TITLEBAR_STD");
			windowStyle.setAttribute("ACTIVETITLEBARFONTSTL", "TITLEBAR");
			windowStyle.setAttribute("SHOWTITLEBAR", "N");
			windowStyles.addContent(windowStyle);
			al_config.addContent(windowStyles);
			XMLOutputter out = new XMLOutputter();
			Document doc = new Document(data);
			xmlString = out.outputString(doc);
		} catch (XMLReflectException ex) {
			ex.printStackTrace();
		}
		return xmlString;
	}


	private Element createReportListWindow(String altioService, String requestURL, String group, String type, String filter1, String filter2) {
		String caption = null;
		if (type != null) {
			// Capitalises the first letter, e.g. "sales" gives "Sales" and windows
			// "SalesReportList" / "Sales Reports:"; type must be non-empty, which loadCommand
			// enforces for OPEN_MENU.
			caption = type.substring(0, 1).toUpperCase() + type.substring(1);
		}

		Window window = new Window(caption != null ? caption + "ReportList" : "ReportList",
				caption != null ? caption + " Reports:" : "Reports:", "${windowcontext}", "N", 200, 100, 280, 400, "N", styleMap.get("winstl").toString(), "Y", "Y");

		Panel panel = new Panel();
		panel.excludeAllBaseMethodsFromXML();
		window.addWinControl(panel);

		// The colour style attributes are prefixed with "0x", so the report file holds them as
		// bare hex digits.
		List list = new List("reportList", "Reports:",
				"/Reports/ReportEntry[@type='" + type + "']", 5, 20, 390, 420, "0x" + styleMap.get("rowcol2").toString(), "0x" + styleMap.get("hdgcol").toString(),
				styleMap.get("hdgfontstl").toString(), "0x" + styleMap.get("selectcol").toString(), "BOTH", "5", "5", "Y", "reportName", 
				"18", styleMap.get("ctrlcapfontstl").toString(), styleMap.get("ctrlfontstl").toString());

		// Name and type columns have zero width but are still read by the double-click rule below.
		list.addColumn(new Col("reportName", "Name", "@name", 0, "TEXT", "LEFT"));
		list.addColumn(new Col("title", "Title", "@title", 100, "TEXT", "LEFT"));
		list.addColumn(new Col("description", "Description", "@description", 100, "TEXT", "LEFT"));
		list.addColumn(new Col("type", "Type", "@type", 0, "TEXT", "LEFT"));
		panel.addPanelControl(list);

		ActionRules actionRules = new ActionRules("Double-click", "DOUBLECLICK");
		ActionRule actionRule = new ActionRule("${reportList.isselected}");
		actionRules.addActionRules(actionRule);
		ActServer actServer = new ActServer(altioService);
		actServer.setDATATYPE("STRING");
		// Double-click asks the server for the form of the selected report, passing on any filters
		// so the form gets them too.
		String actServerParams = "action='" + OPEN_FORM +
		"' reportName='eval(${reportList/reportName.value})' type='eval(${reportList/type.value})'";

		if (filter1 != null) {
			actServerParams = actServerParams + " filter1='" + filter1 + "'";
		}
		if (filter2 != null) {
			actServerParams = actServerParams + " filter2='" + filter2 + "'";
		}
		actServer.setDATA(actServerParams);
		actionRule.addAction(actServer);
		list.addTrigger(actionRules);

		actionRules = new ActionRules("ONCLOSE", "ONCLOSE");
		window.addWinAction(actionRules);
		actionRule = new ActionRule();
		actionRules.addActionRules(actionRule);
		// Closing the list also closes the report form window, then the list itself.
		actionRule.addAction(new ActClose("ReportForm"));
		actionRule = new ActionRule();
		actionRules.addActionRules(actionRule);
		actionRule.addAction(new ActClose());

		Element root = null;
		try {
			root = window.toXMLDocument(null, 2).getRootElement();
		} catch (XMLReflectException ex) {
			ex.printStackTrace();
		}
		return root;
	}
}
