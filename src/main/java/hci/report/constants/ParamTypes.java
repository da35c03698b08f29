/*
 * Parameter type names that Report compares against to choose each form control.
 */
package hci.report.constants;

public interface ParamTypes {
  public String STRING = "string";
  public String DATE = "date";
  public String SELECT = "select";
  public String DICTIONARY = "dictionary";
  public String NUMBER = "number";
  public String INTEGER = "integer";
}
