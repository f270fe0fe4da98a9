package unnamed;

/** Abstraction for connections to a provider. */
public interface ProviderConnection {

  void connect(ConnectionCallback connectionCallback);

  void disconnect();

  /**
   * True once binding has started, even before hasBinder becomes true.
   */
  boolean isConnected();

  boolean performAction(ProviderAction action);

  boolean hasBinder();
}
