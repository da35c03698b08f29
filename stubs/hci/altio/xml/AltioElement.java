/*
 * Stand-in for the rich client library's window XML, which can't be had.
 * An element writes the values it was built or set with as attributes and the
 * parts added to it as child elements, in order.
 */
package hci.altio.xml;

import hci.framework.model.DetailObject;
import hci.framework.utilities.XMLReflectException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;

public abstract class AltioElement extends DetailObject {
  private Map attributes = new LinkedHashMap();
  private List children = new ArrayList();

  protected void set(String name, Object value) {
    if (value != null) {
      attributes.put(name, value.toString());
    }
  }

  protected String get(String name) {
    return (String) attributes.get(name);
  }

  protected void add(AltioElement child) {
    children.add(child);
  }

  public Document toXMLDocument(String rootName, int dateStyle) throws XMLReflectException {
    Element root = new Element(rootName != null ? rootName : getClass().getSimpleName());
    Iterator iter = attributes.entrySet().iterator();
    while (iter.hasNext()) {
      Map.Entry entry = (Map.Entry) iter.next();
      root.setAttribute((String) entry.getKey(), (String) entry.getValue());
    }
    iter = children.iterator();
    while (iter.hasNext()) {
      root.addContent(((AltioElement) iter.next()).toXMLDocument(null, dateStyle).getRootElement());
    }
    return new Document(root);
  }
}
