/*
 * Lets callers add and remove connection mode listeners.
 */
package unnamed;

public interface ListenerRegistry {
  void addListener(ConnectionModeListener listener);
  void removeListener(ConnectionModeListener listener);
}
