/*
 * Single-method sink for a message string, implemented by ContactMessageCallback.
 */
package unnamed;

public interface MessageSink {
    public void showMessage(String message);
}
