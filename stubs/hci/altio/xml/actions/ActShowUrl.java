/*
 * Stand-in for the rich client library's show-URL action, which can't be had.
 */
package hci.altio.xml.actions;

import hci.altio.xml.AltioElement;

public class ActShowUrl extends AltioElement {
  public ActShowUrl(String url, String target) {
    set("URL", url);
    set("TARGET", target);
  }
}
