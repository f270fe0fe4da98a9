/*
 * Carries out a cancel request from MigrationStreamManager.cancel. It logs STREAM_CANCEL with the
 * reason as payload, enqueues a StreamItemAction with code 11 and mode 0 based on the hub's latest
 * revision, logs the promised revision and passes it to awaitRevision.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

final class RemoveTask extends NamedRunnable {

  final MigrationStreamManager manager;

  final StreamItemIdAndRevision revision;

  /**
   * This is the caller's suffix, for example " (cancel from 1P client)", not a REASON_ constant.
   */
  final String reason;

  public RemoveTask(
      MigrationStreamManager manager,
      String callerName,
      StreamItemIdAndRevision revision,
      String reason) {
    super(callerName);
    this.manager = manager;
    this.revision = revision;
    this.reason = reason;
  }

  @Override
  public final void run() {
    this.manager.database.logItemWithPayload(TimelineEvent.STREAM_CANCEL, this.revision.toStreamItemId(), this.reason);
    StreamChangeHub hub = this.manager.component;
    StreamItemIdAndRevision streamItemIdAndRevision = this.revision;
    String reason = this.reason;
    StreamRevisionPublisher streamRevisionPublisher = hub.promises;
    // The base is the hub's latest revision, not the item's own revision.
    long latestRevision = streamRevisionPublisher.getLatestRevision();
    WatchStreamManager cancelListener = hub.commandQueue;
    long newRevision = cancelListener.enqueue(11, new StreamItemAction(cancelListener, streamItemIdAndRevision, latestRevision, reason, 0));
    LogUtil.debugLoggableFormat(
        "WatchStreamManager",
        "Promised remove @ r#%d for %s (@%d): %s",
        newRevision,
        streamItemIdAndRevision.toString(),
        latestRevision,
        reason);
    streamRevisionPublisher.awaitRevision(newRevision);
  }
}
