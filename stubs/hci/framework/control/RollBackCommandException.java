/*
 * Stand-in for the command framework's exception, which can't be had.
 */
package hci.framework.control;

public class RollBackCommandException extends Exception {
}
