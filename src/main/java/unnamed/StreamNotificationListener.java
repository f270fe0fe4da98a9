/*
 * Bridges notification-listener callbacks to a MigrationStreamManager. Each StatusBarNotification
 * gets an identity from its package, tag, id and key. The hash of that identity's stream item id
 * is passed to the NotificationToStreamItem adapter when it converts the notification into
 * StreamItemData. Single posts and ranking updates post one converted item, and removals cancel by
 * the same identity. A full rankings update replaces the collected set by enqueuing a refresh on
 * the manager's command queue and awaiting its revision. The connection and interruption-filter
 * callbacks do nothing.
 */
package unnamed;

import android.app.Notification;
import android.os.UserHandle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision$Builder;

import java.util.ArrayList;
import java.util.List;

public final class StreamNotificationListener implements NotificationListenerCallbacks {
    private final MigrationStreamManager streamManager;
    private final NotificationToStreamItem adapter;

    public StreamNotificationListener(MigrationStreamManager streamManager, NotificationToStreamItem adapter) {
        this.streamManager = streamManager;
        this.adapter = adapter;
    }

    @Override
    public final void onListenerConnected() { }

    @Override
    public final void onListenerDisconnected() { }

    @Override
    public final void onInterruptionFilterChanged(int interruptionFilter) { }

    @Override
    public final void onNotificationPosted(StatusBarNotification notification) {
        // A plain post is handled as a ranking update with no ranking, which selects the
        // buildStreamItem path below.
        onNotificationRankingUpdate(notification, null);
    }

    @Override
    public final void onNotificationRankingUpdate(StatusBarNotification notification, NotificationListenerService.Ranking ranking) {
        LogUtil.debug("StreamManagerCollectorListener", "onNotificationPosted: ".concat(notification.toString()));
        Notification systemNotification = notification.getNotification();
        // Built from the same four fields as in onNotificationRemoved and onRankingsUpdated, so
        // one notification yields the same identity in each callback.
        StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
        builder.setPackageName(notification.getPackageName());
        builder.setTag(notification.getTag());
        builder.setId(notification.getId());
        builder.setNotifKey(notification.getKey());
        StreamItemIdAndRevision streamItemIdAndRevision = builder.build();
        StreamItemData streamItem;
        int hashCode = streamItemIdAndRevision.toStreamItemId().hashCode();
        // With no ranking, buildStreamItem is called with true, and any RuntimeException is logged
        // and treated as a failed adaptation. With a ranking, toStreamItem is used, and a null
        // result means failure.
        if (ranking == null) {
            NotificationToStreamItem notificationToStreamItem = this.adapter;
            long postTime = notification.getPostTime();
            String packageName = streamItemIdAndRevision.packageName;
            String tag = streamItemIdAndRevision.tag;
            int userId = notification.getUserId();
            UserHandle user = notification.getUser();
            try {
                streamItem = notificationToStreamItem.buildStreamItem(true, systemNotification, hashCode, postTime, packageName, tag, userId, user).build();
            } catch (RuntimeException e) {
                LogUtil.errorWithThrowable(
                        "NotifToStreamItem",
                        e,
                        "Failed to adapt notification from package "
                                .concat(String.valueOf(packageName)));
                streamItem = null;
            }
        } else {
            streamItem = this.adapter.toStreamItem(systemNotification, hashCode, notification.getPostTime(), streamItemIdAndRevision.packageName, streamItemIdAndRevision.tag, notification.getUserId(), notification.getUser(), ranking);
        }
        // Nothing is posted for a failed adaptation. A successful item is posted with the
        // identity's id and key, not with the hash.
        if (streamItem == null) {
            LogUtil.error("StreamManagerCollectorListener", "Failed to adapt a notification: ".concat(notification.toString()));
            return;
        }
        LogUtil.debugFormat("StreamManagerCollectorListener", "Posting local notification: %s", streamItem);
        this.streamManager.post(streamItem, streamItemIdAndRevision.id, streamItemIdAndRevision.notifKey);
    }

    @Override
    public final void onNotificationRemoved(StatusBarNotification notification) {
        StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
        builder.setPackageName(notification.getPackageName());
        builder.setTag(notification.getTag());
        builder.setId(notification.getId());
        builder.setNotifKey(notification.getKey());
        StreamItemIdAndRevision revision = builder.build();
        LogUtil.debug("StreamManagerCollectorListener", "onNotificationRemoved: ".concat(revision.toString()));
        this.streamManager.cancel(revision, "SBN removed: ".concat(revision.toString()));
    }

    @Override
    public final void onRankingsUpdated(StatusBarNotification[] notifications, NotificationListenerService.Ranking[] rankings) {
        // The three lists grow together, and only for adapted items, so index i of the items, ids
        // and keys arrays always describes the same notification. rankings must be at least as
        // long as notifications, since it is read with the same index.
        List<StreamItemData> streamItems = new ArrayList<>();
        List ids = new ArrayList();
        List notifKeys = new ArrayList();
        int failedCount = 0;
        for (int index = 0;
                index < notifications.length;
                index++) {
            StatusBarNotification sbn = notifications[index];
            StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder();
            builder.setPackageName(sbn.getPackageName());
            builder.setTag(sbn.getTag());
            builder.setId(sbn.getId());
            builder.setNotifKey(sbn.getKey());
            StreamItemIdAndRevision streamItemIdAndRevision = builder.build();
            StreamItemData streamItem = this.adapter.toStreamItem(sbn.getNotification(),
                            streamItemIdAndRevision.toStreamItemId().hashCode(),
                            sbn.getPostTime(),
                            streamItemIdAndRevision.packageName,
                            streamItemIdAndRevision.tag,
                            sbn.getUserId(),
                            sbn.getUser(),
                            rankings[index]);
            // Example: three notifications where the second fails give items and ids of length two
            // and a failedCount of 1. A RuntimeException from toStreamItem is not caught here; it
            // leaves the loop before anything is enqueued.
            if (streamItem == null) {
                failedCount++;
            } else {
                streamItems.add(streamItem);
                ids.add(Integer.valueOf(streamItemIdAndRevision.id));
                notifKeys.add(streamItemIdAndRevision.notifKey);
            }
        }
        LogUtil.debug("StreamManagerCollectorListener", "onInitialNotifications: posting " + streamItems.size() + " items; failed to adapt " + failedCount + ")");
        MigrationStreamManager streamManager = this.streamManager;
        StreamItemData[] streamItemArray = streamItems.toArray(new StreamItemData[0]);
        int[] idArray = CommonUtils.toIntArray(ids);
        // Sized from streamItems, which always equals notifKeys.size(), so toArray fills this
        // array in place.
        String[] notifKeyArray = new String[streamItems.size()];
        notifKeys.toArray(notifKeyArray);
        // The refresh action is built against the same WatchStreamManager it is enqueued on, and
        // receives the three aligned arrays.
        WatchStreamManager watchStreamManager = streamManager.component.commandQueue;
        StreamRevisionPublisher revisionTracker = streamManager.component.promises;
        // The reset goes on the operation queue instead of running now. The returned revision
        // identifies it and is handed to the revision publisher.
        long revision = watchStreamManager.enqueue(9, new RefreshCollectedItemsAction(watchStreamManager, streamItemArray, idArray, notifKeyArray));
        LogUtil.infoFormat("WatchStreamManager", "Promised to reset to %d collected items @ r#%d", streamItemArray.length, revision);
        revisionTracker.awaitRevision(revision);
    }

}
