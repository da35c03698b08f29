/*
 * Stand-in for the command framework's model base, which can't be had.
 * It writes an object as XML by reflection over its public getters.
 */
package hci.framework.model;

import hci.framework.utilities.XMLReflectException;

import java.beans.Introspector;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jdom.Document;
import org.jdom.Element;

public abstract class DetailObject implements Serializable, Cloneable {
  private Set excludedMethods = new HashSet();
  private boolean excludeBaseMethods = false;

  /**
   * Leaves the named getter out of the XML.
   */
  public void excludeMethodFromXML(String getterName) {
    excludedMethods.add(getterName);
  }

  /**
   * Leaves out of the XML every getter that the object's own class does not declare.
   */
  public void excludeAllBaseMethodsFromXML() {
    excludeBaseMethods = true;
  }

  /**
   * Copies the object's fields into a new object, which gets its own list of left-out getters.
   */
  public Object clone() {
    try {
      DetailObject copy = (DetailObject) super.clone();
      copy.excludedMethods = new HashSet(excludedMethods);
      return copy;
    } catch (CloneNotSupportedException e) {
      throw new InternalError(e.toString());
    }
  }

  public Document toXMLDocument(String rootName) throws XMLReflectException {
    return toXMLDocument(rootName, DateFormat.DEFAULT);
  }

  /**
   * Builds a document whose root is named after the class, or rootName where given.
   * Simple values become attributes named after their property, DetailObjects and
   * collections of them become child elements; nulls are left out.
   * @param rootName the root element's name, or null for the class name
   * @param dateStyle the java.text.DateFormat style that dates are written in
   */
  public Document toXMLDocument(String rootName, int dateStyle) throws XMLReflectException {
    Element root = new Element(rootName != null ? rootName : getClass().getSimpleName());
    Method[] methods = getClass().getMethods();
    Arrays.sort(methods, new Comparator() {
      public int compare(Object a, Object b) {
        return ((Method) a).getName().compareTo(((Method) b).getName());
      }
    });
    for (int i = 0; i < methods.length; i++) {
      Method m = methods[i];
      if (!m.getName().startsWith("get") || m.getName().length() == 3 || m.getParameterTypes().length > 0
          || !DetailObject.class.isAssignableFrom(m.getDeclaringClass()) || m.getDeclaringClass() == DetailObject.class
          || excludedMethods.contains(m.getName()) || (excludeBaseMethods && m.getDeclaringClass() != getClass())) {
        continue;
      }
      Object value;
      try {
        value = m.invoke(this, new Object[0]);
      } catch (Exception e) {
        throw new XMLReflectException(m.getName() + " failed", e);
      }
      if (value instanceof Date) {
        value = DateFormat.getDateTimeInstance(dateStyle, dateStyle).format((Date) value);
      }
      if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character) {
        root.setAttribute(Introspector.decapitalize(m.getName().substring(3)), value.toString());
      } else if (value instanceof DetailObject || value instanceof Collection) {
        Iterator iter = (value instanceof Collection ? (Collection) value : Collections.singleton(value)).iterator();
        while (iter.hasNext()) {
          Object item = iter.next();
          if (item instanceof DetailObject) {
            root.addContent(((DetailObject) item).toXMLDocument(null, dateStyle).getRootElement());
          }
        }
      }
    }
    return new Document(root);
  }
}
