/*
 * Carries out one dismissal requested through MigrationStreamManager.dismissItems. It logs the
 * affected ids to the timeline database and enqueues a StreamItemAction on the hub's command
 * queue, using an enqueue code and action mode chosen by dismissType. It then logs the promised
 * revision and passes it to awaitRevision. Plain dismiss and the multiple path use the hub's
 * latest revision as their base. Swipe and MCU-UI use the item's own revision. The single-item
 * paths act only when the collection holds exactly one entry.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import com.google.common.collect.ImmutableList;
import java.util.Collection;
import java.util.Iterator;

final class DismissTask extends NamedRunnable {

  final MigrationStreamManager manager;

  /**
   * For the single-item types this must hold exactly one entry. The multiple type casts it to
   * ImmutableList.
   */
  final Collection<StreamItemIdAndRevision> revisions;

  final TimelineEvent dismissType;

  /**
   * A readable cancel reason such as REASON_CANCEL, built by MigrationStreamManager.dismissItems.
   * It is passed to the action and to the debug log.
   */
  final String reason;

  public DismissTask(
      MigrationStreamManager manager,
      String callerName,
      Collection<StreamItemIdAndRevision> revisions,
      TimelineEvent dismissType,
      String reason) {
    super(callerName);
    this.manager = manager;
    this.revisions = revisions;
    this.dismissType = dismissType;
    this.reason = reason;
  }

  @SuppressWarnings("SwitchIssue")
  @Override
  public final void run() {
    // Single-item types use only this value. A null ends the task without logging or enqueuing
    // anything. Several revisions (the multiple type) also give null.
    StreamItemIdAndRevision revision = revisions.size() == 1 ? revisions.iterator().next() : null;
    // The four handled types each end in return. Any other TimelineEvent, for example STREAM_POST,
    // reaches the default branch and throws.
    switch (dismissType) {
      case STREAM_DISMISS:
        if (revision == null) {
          return;
        } else {
          manager.database.logItem(TimelineEvent.STREAM_DISMISS, revision.toStreamItemId());
          StreamChangeHub dismissHub = manager.component;
          String dismissReason = this.reason;
          // A plain dismiss is based on the hub's latest revision, not on the item's own revision.
          long latest = dismissHub.promises.getLatestRevision();
          WatchStreamManager dismissQueue = dismissHub.commandQueue;
          // Plain dismiss uses enqueue code 12 with action mode 1.
          long promisedDismiss = dismissQueue.enqueue(12, new StreamItemAction(dismissQueue, revision, latest, dismissReason, 1));
          LogUtil.debugLoggableFormat(
                  "WatchStreamManager",
                  "Promised dismiss @ r#%d for %s (@%d): %s",
                  promisedDismiss,
                  revision.toString(),
                  latest,
                  dismissReason);
          dismissHub.promises.awaitRevision(promisedDismiss);
          return;
        }
      case STREAM_DISMISS_FROM_SWIPE:
        if (revision == null) {
          return;
        } else {
          manager.database.logItem(TimelineEvent.STREAM_DISMISS_FROM_SWIPE, revision.toStreamItemId());
          StreamChangeHub hub = manager.component;
          String reason = this.reason;
          StreamRevisionPublisher promises = hub.promises;
          WatchStreamManager dismissListener = hub.commandQueue;
          // A swipe bases the action on the item's own revision. For example, an item at r#7 gives
          // base 7 even when the hub's latest is 20.
          long itemRevision = revision.revision;
          // Swipe dismiss uses enqueue code 5 with action mode 2.
          long promised = dismissListener.enqueue(5, new StreamItemAction(dismissListener, revision, itemRevision, reason, 2));
          LogUtil.debugLoggable(
                  "WatchStreamManager",
                  "Promised dismiss-from-UI @ r#" + promised + " for " + revision.toString() + " (@" + itemRevision + "): " + reason);
          promises.awaitRevision(promised);
          return;
        }

      case STREAM_DISMISS_MULTIPLE:
        // Requires revisions to be a ImmutableList, or the cast throws. Null ids are only left out of
        // logging; the whole collection goes to the action.
        Iterator it = ((ImmutableList) revisions).listIterator();
        while (it.hasNext()) {
          StreamItemIdAndRevision id = (StreamItemIdAndRevision) it.next();
          if (id != null) {
            this.manager.database.logItem(
                    TimelineEvent.STREAM_DISMISS_MULTIPLE, id.toStreamItemId());
          }
        }
        StreamChangeHub hub = manager.component;
        // The whole collection is sent, null entries included, as one action.
        Collection<StreamItemIdAndRevision> revisions = this.revisions;
        String reason = this.reason;
        StreamRevisionPublisher streamRevisionPublisher = hub.promises;
        long latestRevision = streamRevisionPublisher.getLatestRevision();
        WatchStreamManager watchStreamManager = hub.commandQueue;
        WatchStreamManager watchStreamManager2 = watchStreamManager;
        // The same value 4 serves as both the enqueue code and the action mode.
        int dismissTriple = 4;
        StreamItemAction streamItemAction = new StreamItemAction(watchStreamManager2, revisions, latestRevision, reason, dismissTriple);
        final String str = "Promised dismiss-multiple @ r#";
        long newRevision = watchStreamManager.enqueue(dismissTriple, streamItemAction);
        LogUtil.debugLoggable(
                "WatchStreamManager", str + newRevision + " (@" + latestRevision + "): " + reason);
        streamRevisionPublisher.awaitRevision(newRevision);
        return;

      case STREAM_DISMISS_FROM_MCU_UI:
        if (revision == null) {
          return;
        } else {
          manager.database.logItem(TimelineEvent.STREAM_DISMISS_FROM_MCU_UI, revision.toStreamItemId());
          StreamChangeHub hub2 = manager.component;
          String reason2 = this.reason;
          StreamRevisionPublisher promises2 = hub2.promises;
          WatchStreamManager mcuUioDismisslistener = hub2.commandQueue;
          // Like the swipe path, MCU-UI dismiss uses the item's own revision as its base. It uses
          // enqueue code 14 with action mode 3.
          long revision2 = revision.revision;
          long promised2 = mcuUioDismisslistener.enqueue(14, new StreamItemAction(mcuUioDismisslistener, revision, revision2, reason2, 3));
          LogUtil.debugLoggable(
                  "WatchStreamManager",
                  "Promised dismiss-from-MCU-UI @ r#" + promised2 + " for " + revision.toString() + " (@" + revision2 + "): " + reason2);
          promises2.awaitRevision(promised2);
          return;
        }
      default:
        throw new IllegalStateException("Unknown stream dismiss type");
    }
  }
}
