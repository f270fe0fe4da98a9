/*
 * Dismisses every top-level stream item whose data allows clear-all and only logs the items it
 * skips. It is a Callback2, so it can be passed to WatchStreamManager.enqueue as a transform. The
 * scan over a snapshot finishes before any dismissal starts.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import com.google.common.collect.ImmutableList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DismissAllOp implements Callback2 {

    public final WatchStreamManager manager;
    public final long timestamp;
    public final String reason;

    public DismissAllOp(WatchStreamManager manager, long timestamp) {
        this.manager = manager;
        this.timestamp = timestamp;
        // Every dismissal from this op carries this fixed reason; the timestamp comes from the
        // caller.
        this.reason = "REASON_CANCEL_ALL";
    }

    @Override
    public final void accept(Object model) {
        WatchStreamManager localManager = this.manager;
        long timestamp = this.timestamp;
        String reason = this.reason;
        // Collecting into a set means an item equal to one already collected is dismissed only
        // once.
        Set<StreamItem> items = new HashSet<>();
        // Work on a copy of the top-level items.
        List items1 = ImmutableList.copyOf(manager.store.topLevelItems);
        for (int i = 0, len = items1.size(); i < len; i++) {
            TopLevelStreamItem item = (TopLevelStreamItem) items1.get(i);
            if (item.getItem().getData().isDismissableByClearAll()) {
                items.add(item.getItem());
            } else {
                LogUtil.debug(
                        "WatchStreamManager",
                        "is not dismissable by clearAll: " + item.getItem().getId());
            }
        }
        // Each dismissal receives the model cast to StreamModel, so accept must be given one.
        for (StreamItem item2 : items) {
            localManager.store.dismissItem(item2, timestamp, (StreamModel) model, reason);
        }
    }
}
