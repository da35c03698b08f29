/*
 * Stand-in for the rich client library's text field, which can't be had.
 */
package hci.altio.xml.controls;

public class Text extends InputControl {
  public Text(String name, String caption, String dataElement, String dataPath, int x, int y, int h, int w) {
    super(name, caption, dataElement, dataPath, x, y, h, w);
  }

  public void setDEFAULT(String value) {
    set("DEFAULT", value);
  }

  public void setVISIBLE(String visible) {
    set("VISIBLE", visible);
  }
}
