/*
 * Stand-in for the rich client library's date picker, which can't be had.
 */
package hci.altio.xml.controls;

public class DatePicker extends InputControl {
  public DatePicker(String name, String caption, String dataElement, String dataPath, int x, int y, int h, int w) {
    super(name, caption, dataElement, dataPath, x, y, h, w);
  }

  public void setDATEFORMAT(String dateFormat) {
    set("DATEFORMAT", dateFormat);
  }
}
