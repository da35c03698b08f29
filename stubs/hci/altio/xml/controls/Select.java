/*
 * Stand-in for the rich client library's drop-down list, which can't be had.
 */
package hci.altio.xml.controls;

public class Select extends InputControl {
  public Select(String name, String caption, String dataElement, String dataPath, int x, int y, int h, int w, Option[] options) {
    super(name, caption, dataElement, dataPath, x, y, h, w);
    for (int i = 0; options != null && i < options.length; i++) {
      addOption(options[i]);
    }
  }

  public void setLISTDATA(String listData) {
    set("LISTDATA", listData);
  }

  public void setLISTDATAFLD(String listDataField) {
    set("LISTDATAFLD", listDataField);
  }

  public void setLISTDATAVAL(String listDataValue) {
    set("LISTDATAVAL", listDataValue);
  }

  public void addOption(Option option) {
    add(option);
  }
}
