/*
 * Receives the connected service object and disconnect notices from a binding.
 */
package unnamed;

public interface ServiceConnectionCallbacks {
    void onConnected(Object service);

    void onDisconnected();
}
