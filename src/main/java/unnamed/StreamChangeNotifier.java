/*
 * Turns an attached model into change notifications. If the hub has a listener, it builds a
 * StreamChangeEvent from the model's item sets and RevisionEvent fields and passes it to that
 * listener. Afterwards, unless the event shows no change at all, it sends a process-local
 * broadcast for complication updates, which may carry count extras. The model is cast to
 * RevisionEvent, so it must be one.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent$Builder;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.common.collect.ImmutableSet;

import java.util.stream.Stream;

import java.util.Iterator;
import java.util.List;

public final class StreamChangeNotifier implements StreamModelAware {
    public final StreamChangeHub controller;
    public final Context context;

    public StreamChangeNotifier(StreamChangeHub streamChangeState, Context context) {
        this.controller = streamChangeState;
        this.context = context;
    }

    @Override
    public final void attachModel(StreamModel streamModel) {
        StreamChangeHub streamChangeState = this.controller;
        Context context = this.context;
        // With no listener registered, the event is not built and only the broadcast step runs.
        if (streamChangeState.listener != null) {
            StreamChangeEvent$Builder builder = StreamChangeEvent.builder();
            // Dismissed items go to the builder as removed top-level items. Visible items without
            // children go to it as removed items.
            Iterator it = streamModel.getDismissedItems().iterator();
            while (it.hasNext()) {
                builder.topLevelItemRemoved((StreamItemIdAndRevision) it.next());
            }
            it = streamModel.getVisibleItems(false).iterator();
            while (it.hasNext()) {
                builder.itemRemoved((StreamItem) it.next());
            }
            Iterator it2;
            // If any high-priority or unseen item, children included, is a group summary, the all
            // and pending items are reported only by id as modified children. Otherwise they are
            // reported as whole modified top-level items.
            if (!Stream.concat((streamModel.getHighPriorityItems(true)).stream(), (streamModel.getUnseenItems(true)).stream()).anyMatch(ItemPredicate.test16)) {
                Iterator it3 = streamModel.getAllItems().iterator();
                while (it3.hasNext()) {
                    builder.topLevelItemModified((TopLevelStreamItem) it3.next());
                }
                it2 = streamModel.getPendingItems().iterator();
                while (it2.hasNext()) {
                    builder.topLevelItemModified((TopLevelStreamItem) it2.next());
                }
            } else {
                it2 = streamModel.getAllItems().iterator();
                while (it2.hasNext()) {
                    builder.addModifiedChildItemId(((TopLevelStreamItem) it2.next()).getId());
                }
                Iterator it4 = streamModel.getPendingItems().iterator();
                while (it4.hasNext()) {
                    builder.addModifiedChildItemId(((TopLevelStreamItem) it4.next()).getId());
                }
            }
            // The reordered flag is always set. Alerting data and decision are set only when
            // non-null, which otherwise leaves the builder's defaults in place.
            RevisionEvent revisionEvent = (RevisionEvent) streamModel;
            builder.setHasReordered(revisionEvent.reordered);
            if (revisionEvent.alertData != null) {
                builder.setAlertingData(revisionEvent.alertData);
            }
            if (revisionEvent.alertDecision != null) {
                builder.setAlertingDecision(revisionEvent.alertDecision);
            }
            // High-priority and unseen items, children included, are added as modified items
            // whichever branch ran above.
            it2 = streamModel.getHighPriorityItems(true).iterator();
            while (it2.hasNext()) {
                builder.itemModified((StreamItem) it2.next());
            }
            it2 = streamModel.getUnseenItems(true).iterator();
            while (it2.hasNext()) {
                builder.itemModified((StreamItem) it2.next());
            }
            List list = revisionEvent.topItemList;
            // The first item id comes from the head of topItemList. A null or empty list leaves it
            // unset.
            if (!(list == null || list.isEmpty())) {
                builder.setFirstItemId((StreamItemIdAndRevision) list.get(0));
            }
            StreamChangeEvent event = builder.build();
            // The listener is called synchronously on the calling thread.
            streamChangeState.listener.onNotificationChange(event);
        }
        // LocalBroadcastManager keeps the complication update within this process.
        LocalBroadcastManager complicationUpdater = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent();
        intent.setAction("com.google.android.clockwork.wcs.COMPLICATION_UPDATE");
        RevisionEvent revisionEvent = (RevisionEvent) streamModel;
        // Nothing changed: no complication update is sent.
        if (revisionEvent.removedItems.isEmpty() && revisionEvent.dismissedItems.isEmpty() && revisionEvent.newItems.isEmpty() && revisionEvent.updatedItems.isEmpty() && !revisionEvent.reordered && revisionEvent.removedIds.isEmpty() && revisionEvent.newTopItems.isEmpty() && revisionEvent.newlyMarked.isEmpty() && revisionEvent.newlyUnmarked.isEmpty() && revisionEvent.lastUnpinnedRevision == null && revisionEvent.alertData == null && revisionEvent.pendingAlertRevision == null) {
            return;
        }
        // Count extras are added only when something was newly marked or an item query is
        // non-empty. A frozen event's newlyMarked is used as is; otherwise it is copied with
        // ImmutableSet.copyOf.
        if (!(revisionEvent.frozen ? (ImmutableSet) revisionEvent.newlyMarked : ImmutableSet.copyOf(revisionEvent.newlyMarked)).isEmpty()
                || !streamModel.getItemsWithoutAnimation().isEmpty() || !streamModel.getAllItems().isEmpty()
                || !streamModel.getDismissedItems().isEmpty()) {
            // The extras carry the unread count, the total as the size of topItemList, and whether
            // the first item is unread.
            intent.putExtra("isForUnreadNotification", true);
            intent.putExtra("unreadCount", revisionEvent.unreadCount);
            intent.putExtra("totalCount", revisionEvent.topItemList.size());
            intent.putExtra("firstUnread", revisionEvent.firstItemUnread);
        }
        // isForTopNotification is added to every broadcast that gets past the no-change check,
        // whether or not the count extras were added.
        intent.putExtra("isForTopNotification", true);
        complicationUpdater.sendBroadcast(intent);
    }
}
