package unnamed;

/** An Android runnable task that dismisses all stream items with REASON_CANCEL_ALL */
public final class DismissAllTask extends NamedRunnable {

  /** Hosting migration stream manager */
  final MigrationStreamManager manager;

  /**
   * Construct a new dismiss-all task.
   *
   * @param manager The hosting migration stream manager
   * @param name The task name
   */
  public DismissAllTask(MigrationStreamManager manager, String name) {
    super(name);
    this.manager = manager;
  }

  /**
   * Logs first, then enqueues dismiss-all based on the latest published revision, and blocks this
   * thread until the promised revision is published.
   */
  @Override
  public final void run() {
    manager.database.logEventWithDetail(
        TimelineEvent.STREAM_DISMISS_ALL, "REASON_CANCEL_ALL");
    StreamChangeHub hub = this.manager.component;
    long latestRevision = hub.promises.getLatestRevision();
    WatchStreamManager queue = hub.commandQueue;
    long revision = queue.enqueue(3, new DismissAllOp(queue, latestRevision));
    LogUtil.debugLoggable(
        "WatchStreamManager",
        "Promised dismiss-all @ r#" + revision + " (@" + latestRevision + "): " + "REASON_CANCEL_ALL");
    hub.promises.awaitRevision(revision);
  }
}
