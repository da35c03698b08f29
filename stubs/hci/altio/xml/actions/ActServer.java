/*
 * Stand-in for the rich client library's server request action, which can't be had.
 */
package hci.altio.xml.actions;

import hci.altio.xml.AltioElement;

public class ActServer extends AltioElement {
  public ActServer(String service) {
    set("SERVICE", service);
  }

  public void setDATATYPE(String dataType) {
    set("DATATYPE", dataType);
  }

  public void setDATA(String data) {
    set("DATA", data);
  }
}
