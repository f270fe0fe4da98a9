/*
 * Checked error thrown when an event falls outside the labelled day.
 */
package unnamed;

public final class EventRangeException extends Exception {
  public EventRangeException(String message) {
    super(message);
  }
}
