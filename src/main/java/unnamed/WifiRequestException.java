/*
 * Checked exception for Wi-Fi requests, with constructors taking nothing, a message, or a message
 * and a cause.
 */
package unnamed;

public class WifiRequestException extends Exception {

  public WifiRequestException() {}

  public WifiRequestException(String message) {
    super(message);
  }

  public WifiRequestException(String message, Throwable cause) {
    super(message, cause);
  }
}
