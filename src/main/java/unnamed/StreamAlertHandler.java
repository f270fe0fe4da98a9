/*
 * Contract for components that react to a stream alert and can clear it.
 */
package unnamed;

public interface StreamAlertHandler {
    void clear();

    void handleAlert(StreamAlertInfo streamAlertInfo);
}
