package unnamed;

/**
 * Runs the provider actions in the queue until there is no more queued actions,
 * an action fails or the manager disconnects from the service.
 */
final class QueueDrainer extends NamedRunnable {

  final ProviderConnectionManager manager;

  QueueDrainer(ProviderConnectionManager manager) {
    super("ProviderConnectionManager");
    this.manager = manager;
  }

  @Override
  public void run() {
    // Drain the queue until it is empty or disconnected.
    while (true) {
      synchronized (manager.lock) {
        if (manager.pendingActions.isEmpty() || !manager.connection.hasBinder()) {
          break;
        }
        // Apply the next action to the provider.
        ProviderAction action = (ProviderAction) manager.pendingActions.peek();
        // An action is removed only after it succeeds, so a failed action stays at the head and is
        // tried again on the next drain.
        if (!manager.connection.performAction(action)) {
          break;
        }
        manager.pendingActions.remove();
      }
    }

    // Runs outside the lock and disconnects once nothing is queued or awaiting a callback.
    manager.unbindIfIdle();
  }
}
