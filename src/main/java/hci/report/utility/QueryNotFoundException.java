/*
 * Checked exception with a message; extends Throwable directly, not Exception.
 */
package hci.report.utility;

public class QueryNotFoundException extends Throwable
{
  public QueryNotFoundException(String message) {
    super(message);
  }
}
