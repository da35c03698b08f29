/*
 * Stand-in for the command framework's exception, which can't be had.
 */
package hci.framework.utilities;

public class XMLReflectException extends Exception {
  public XMLReflectException(String message, Throwable cause) {
    super(message, cause);
  }
}
