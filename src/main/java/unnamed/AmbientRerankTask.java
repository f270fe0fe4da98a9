/*
 * Rerank request for the ambient setting. If the task was built with enabled true, run enqueues an
 * ItemRefreshCallback with code 2 on the hub's command queue and hands the returned revision to
 * awaitRevision. With enabled false, run does nothing.
 */
package unnamed;

import java.util.Objects;

public final class AmbientRerankTask extends NamedRunnable {

  final MigrationStreamManager manager;

  final boolean ambient;

  public AmbientRerankTask(MigrationStreamManager manager, boolean enabled) {
    super("MigrationStreamManager#setAmbient");
    this.manager = manager;
    this.ambient = enabled;
  }

  @Override
  public final void run() {
    boolean ambient = this.ambient;
    if (ambient) {
      StreamChangeHub hub = this.manager.component;
      StreamRevisionPublisher streamRevisionPublisher = hub.promises;
      WatchStreamManager watchStreamManager = hub.commandQueue;
      StreamDbState store = watchStreamManager.store;
      // The check fails with NullPointerException before anything is enqueued if the queue has no
      // store.
      Objects.requireNonNull(store);
      long newRevision =
          watchStreamManager.enqueue(2, new ItemRefreshCallback(store, 1));
      LogUtil.debugLoggable("WatchStreamManager", TimerEvent.appendLong(newRevision, "Promised rerank @ r#"));
      streamRevisionPublisher.awaitRevision(newRevision);
    }
  }
}
