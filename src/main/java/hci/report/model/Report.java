/*
 * Holds one report's definition, including its title, query, owners, permissions, columns,
 * parameters and formats, and builds the input form filled in before running it.
 * createFormWindowsXML wraps the window from createFormWindow in a DATA/AL_CONFIG/WINDOWS
 * document, adds actions that close and then open that window, and serialises it to a string.
 * createFormWindow places one control per parameter on a three-column grid, then adds a format
 * radio group, hidden filter fields and Run/Close buttons. It also builds a run URL that carries
 * each control's value. Reports sort by title through compareTo.
 */
package hci.report.model;

import hci.altio.xml.actions.AL_Actions;
import hci.altio.xml.actions.ActClose;
import hci.altio.xml.actions.ActMessage;
import hci.altio.xml.actions.ActNewWindow;
import hci.altio.xml.actions.ActSetAttr;
import hci.altio.xml.actions.ActSetProperty;
import hci.altio.xml.actions.ActShowUrl;
import hci.altio.xml.actions.ActionRule;
import hci.altio.xml.actions.ActionRules;
import hci.altio.xml.controls.Button;
import hci.altio.xml.controls.DatePicker;
import hci.altio.xml.controls.Label;
import hci.altio.xml.controls.Panel;
import hci.altio.xml.controls.RadioButtonGroup;
import hci.altio.xml.controls.Select;
import hci.altio.xml.controls.Text;
import hci.altio.xml.controls.Window;
import hci.framework.model.DetailObject;
import hci.framework.utilities.XMLReflectException;
import hci.report.constants.ParamTypes;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * Report Class defines the meta data of a report
 */
public class Report extends DetailObject implements Serializable, ParamTypes, Comparable {
  private String name;
  private String title;
  private String description;
  private String className;
  private String fileName;
  /**
   * Starts as an empty Query, so getQuery returns non-null unless setQuery is given null.
   */
  private Query query = new Query();
  private String type;

  private Set owners;
  private Set permissions;
  private Set columns;
  private Set params = new TreeSet();
  private Set formats;

  /**
   * All five sets start as empty TreeSets (params at its declaration, the rest here), so callers
   * such as the owner check can call size() safely unless a setter stores null.
   */
  public Report() {
    columns = new TreeSet();
    permissions = new TreeSet();
    owners = new TreeSet();
    formats = new TreeSet();
  }

  public String getClassName() {
    return className;
  }

  public void setClassName(String className) {
    this.className = className;
  }

  public Set getColumns() {
    return columns;
  }

  public void setColumns(Set columns) {
    this.columns = columns;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Set getOwners() {
    return owners;
  }

  public void setOwners(Set owners) {
    this.owners = owners;
  }

  public Set getParams() {
    return params;
  }

  public void setParams(Set params) {
    this.params = params;
  }

  public Set getPermissions() {
    return permissions;
  }

  public void setPermissions(Set permissions) {
    this.permissions = permissions;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public Query getQuery() {
    return query;
  }

  public void setQuery(Query query) {
    this.query = query;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public String getFileName() {
    return fileName;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public Set getFormats() {
    return formats;
  }

  public void setFormats(Set formats) {
    this.formats = formats;
  }

  private Element createFormWindow(String requestURI, String winstl,
                                   String filter1, String filter2) {
    // Layout units: each control is width wide, controls in a row are hSpace apart, and each row
    // is 20 high plus vSpace.
    int hSpace = 7;
    int vSpace = 30;
    int autoX = 7;
    int autoY = 20;
    int controlCount = 0;
    int width = 165;

    String winelement = "${windowelement}";

    // The run URL fixes action=show and the report name. It then grows by one name=${name.value}
    // pair per parameter and a final format pair, and the ${...} text stays as written in the
    // string.
    StringBuffer url = new StringBuffer (requestURI + "?action=show&reportName=" + name);
    url.append ("&filter1=" + filter1 + "&filter2=" + filter2);

    Window window = new Window ("ReportForm", title + " Form", "", "N", 300,
                                300, 600, 525, "N", winstl, "Y", "N");
    window.setMODAL( "Y" );
    Panel panel = new Panel();
    panel.excludeAllBaseMethodsFromXML();
    window.addWinControl(panel);
    // Each parameter takes one grid slot even when its type matches no branch below, so an unknown
    // type leaves a gap but still adds its URL pair.
    if (params != null && params.size() > 0) {
      Iterator i = params.iterator();
      while (i.hasNext()) {
        Param p = (Param)i.next();

        // String type.
        if (p.getType().equals(STRING) || p.getType().equals(NUMBER) ||
            p.getType().equals(INTEGER)) {
          Text text = new Text(p.getName(), p.getCaption(), winelement, "",
                               autoX, autoY, 20, width);
          text.setEDITABLE("Y");
          if (p.getType().equals(NUMBER)) {
            text.setMASK("N");
          }
          else if (p.getType().equals(INTEGER)) {
            text.setMASK("I");
          }
          panel.addPanelControl(text);
        }

        // Date object.
        else if (p.getType().equals(DATE)) {
          DatePicker datepicker = new DatePicker(p.getName(), p.getCaption(),
                                                 winelement, "", autoX, autoY,
                                                 20, width);
          // Dates are entered as MM/dd/yyyy.
          datepicker.setDATEFORMAT("MM/dd/yyyy");
          datepicker.setMASK("S");
          datepicker.setEDITABLE("Y");
          panel.addPanelControl(datepicker);
        }

        // Selection.
        else if (p.getType().equals(SELECT)) {
          Select select = new Select(p.getName(), p.getCaption(), winelement, "", autoX, autoY, 20, width, null);
          select.setEDITABLE("Y");
          // A non-empty data XPath wins; otherwise the list comes from the active entries of the
          // dictionary for the param's className.
          if (p.getDataXPath() != null && !p.getDataXPath().equals("")) {
            select.setLISTDATA(p.getDataXPath());
          }
          else {
            select.setLISTDATA("/Dictionaries/Dictionary[@className='"+p.getClassName()+"']/DictionaryEntry[@isActive='Y']");
          }
          select.setLISTDATAFLD(p.getDisplayXPath());
          select.setLISTDATAVAL(p.getValueXPath());
          // A blank first option lets the field be left empty, and any fixed options from the
          // param follow it.
          select.addOption(new hci.altio.xml.controls.Option("", ""));
          if (p.getOptions() != null && p.getOptions().size() > 0) {
            Iterator oIter = p.getOptions().iterator();
            while (oIter.hasNext()) {
              Option o = (Option)oIter.next();
              select.addOption(new hci.altio.xml.controls.Option(o.getValue(), o.getDisplay()));
            }
          }
          panel.addPanelControl(select);
        }
        else if (p.getType().equals(DICTIONARY)) {
          Select dict = new Select(p.getName(), p.getCaption(), winelement,
                                   "", autoX, autoY, 20, width, null);
          dict.setEDITABLE("Y");
          dict.addOption(new hci.altio.xml.controls.Option("", ""));
          if (p.getDataXPath() != null && !p.getDataXPath().equals("")) {
            dict.setLISTDATA(p.getDataXPath());
          }
          else {
            dict.setLISTDATA("/Dictionaries/Dictionary[@className='"+p.getClassName()+"']/DictionaryEntry[@isActive='Y']");
          }
          dict.setLISTDATAFLD(p.getDisplayXPath());
          dict.setLISTDATAVAL(p.getValueXPath());
          panel.addPanelControl(dict);
        }

        // width/165 is 1, so a row wraps after three controls. Each step adds width+hSpace=172, so
        // slots fall at x=7, 179 and 351 on y=20, and the fourth goes to x=7 on y=70.
        controlCount += (width / 165);
        if (controlCount == 3) {
          controlCount = 0;
          autoX = 7;
          autoY = autoY + vSpace + 20;
        }
        else {
          autoX = autoX + width + hSpace;
        }
        url.append("&" + p.getName() + "=${" + p.getName() + ".value}");
      }
    }

    url.append("&format=${format.value}");

    // Moves one row below the last parameter row. With four params the fourth sits at y=70, so the
    // format row and buttons land at y=120; with no params they land at y=70.
    autoY = autoY + vSpace + 20;
    Label label = new Label("formatLabel", "Fomat:", 6, autoY, 20, 41);
    panel.addPanelControl(label);
    // The radio group named format supplies ${format.value}, and it is added only when the report
    // lists formats.
    if (formats != null && formats.size() > 0) {
      RadioButtonGroup rbg = new RadioButtonGroup("format", null, winelement, 20, 250, 50, autoY, "Y");
      Iterator fiter = formats.iterator();
      while(fiter.hasNext()){
        Format format = (Format)fiter.next();
        rbg.addOption(new hci.altio.xml.controls.Option(format.getName(), format.getCaption()));
      }
      panel.addPanelControl(rbg);
    }

    // Each filter is kept in a hidden, read-only text field at the top left, added only when that
    // filter is non-null.
    if(filter1 != null){
      Text text = new Text ("filter1", "filter1", winelement, "", 2,2,20,20);
      text.setDEFAULT( filter1 );
      text.setEDITABLE("N");
      text.setVISIBLE("N");
      panel.addPanelControl(text);
    }

    if(filter2 != null){
      Text text = new Text ("filter2", "filter2", winelement, "", 24,2,20,20);
      text.setDEFAULT( filter2 );
      text.setEDITABLE("N");
      text.setVISIBLE("N");
      panel.addPanelControl(text);
    }

    Button runBtn = new Button("runBtn", "Run Report", 20, 100, 305, autoY, "Click to run this report");
    panel.addPanelControl(runBtn);

    // Run the report on click.
    ActionRules actionRules = new ActionRules("Click", "CLICK");
    ActionRule actionRule = new ActionRule();
    actionRules.addActionRules(actionRule);
    actionRule.addAction(new ActSetAttr("AL_ACTION", "/Error","DELETE"));
    ActSetProperty actSetProperty = new ActSetProperty("SUBMIT","Y");
    actSetProperty.setCONTROL("runBtn");
    actionRule.addAction(actSetProperty);

    actionRule = new ActionRule("count(/Error) > 0", null, null, null, null);
    actionRules.addActionRules(actionRule);
    ActMessage actMessage = new ActMessage("Error", "eval(/Error/@message)","ERROR");
    actionRule.addAction(actMessage);

    actionRule = new ActionRule();
    actionRules.addActionRules(actionRule);

    ActShowUrl actShow = new ActShowUrl(url.toString(), "${/app.now}");
    actionRule.addAction(actShow);

    actionRule = new ActionRule();
    actionRules.addActionRules(actionRule);

    // This close action targets ReportForm and is the one attached to the Close button below.
    ActClose actClose = new ActClose();
    actClose.setWINDOW("ReportForm");
    runBtn.addTrigger(actionRules);

    Button closeBtn = new Button("closeBtn", "Close", 20, 100, 415, autoY, "Close Window");
    panel.addPanelControl(closeBtn);

    actionRules = new ActionRules("Click", "CLICK");
    actionRule = new ActionRule();
    actionRules.addActionRules(actionRule);
    actionRule.addAction(actClose);
    closeBtn.addTrigger(actionRules);

    // Only when both filters are given does the window copy them into the hidden fields on load.
    if(filter1 != null && filter2 != null){
      actionRules = new ActionRules("On load (before data", "ONLOAD");
      actionRule = new ActionRule();
      actionRules.addActionRules(actionRule);

      ActSetProperty setFilter1 = new ActSetProperty("VALUE", filter1);
      setFilter1.setCONTROL("filter1");
      actionRule.addAction(setFilter1);

      ActSetProperty setFilter2 = new ActSetProperty("VALUE", filter2);
      setFilter2.setCONTROL("filter2");
      actionRule.addAction(setFilter2);
      window.addWinAction(actionRules);
    }

    // Shrinks the window to 25 below the button row but never enlarges it; with buttons at y=120
    // the height becomes 145.
    if (autoY + 25 < window.getH()) {
      window.setH(autoY + 25);
    }

    Element root = null;
    // If converting the window to XML throws, the stack trace is printed and null is returned.
    try {
      root = window.toXMLDocument(null, 2).getRootElement();
    }
    catch (XMLReflectException ex) {
      ex.printStackTrace();
    }
    return root;
  }

  public String createFormWindowsXML(String requestURI, String winstl, String filter1,
                                     String filter2) {
    // Stays empty if building the XML throws, because it is assigned only after serialising.
    String xmlString = "";

    try {
        Element data = new Element("DATA");
        Element al_config = new Element("AL_CONFIG");
        Element windows = new Element("WINDOWS");

        Element editWin = createFormWindow(requestURI, winstl, filter1, filter2);

        data.addContent(al_config);
        al_config.addContent(windows);
        windows.addContent(editWin);

        AL_Actions actions = new AL_Actions();

        // Closes and then opens the window named by the form's NM attribute, in that order.
        actions.addAction(new ActClose(editWin.getAttributeValue("NM")));
        actions.addAction(new ActNewWindow(editWin.getAttributeValue("NM")));

        data.addContent(actions.toXMLDocument(null, 2).getRootElement());

        XMLOutputter out = new XMLOutputter();
        Document doc = new Document(data);
        xmlString = out.outputString(doc);
    }
    catch (XMLReflectException e) {
      e.printStackTrace();
    }
    return xmlString;
  }

  /**
   * Compares titles when both are set; if either title is null it returns -1 whichever side is
   * which.
   */
  public int compareTo(Object o) {
    Report r = (Report)o;
    if(getTitle() != null && r.getTitle() != null ){
      return getTitle().compareTo(r.getTitle());
    }
    return -1;
  }

  /**
   * The report name serves as its data key.
   */
  public String getDatakey() {
    return name;
  }
}
