package unnamed;

/**
 * Handles the connection result as soon as the manager connects to the service:
 * the queue will be drained if there are any actions inside.
 */
public final class ConnectionResultHandler implements ConnectionCallback {

  public final ProviderConnectionManager manager;

  public ConnectionResultHandler(ProviderConnectionManager manager) {
    this.manager = manager;
  }

  @Override
  public void onResult(Object connection) {
    // Drain queue now that we've connected.
    manager.drainQueue();
  }

  /**
   * Errors are ignored. Queued actions stay queued until a later enqueueAction starts another
   * connect.
   */
  @Override
  public void onError(Exception ex) {
  }
}
