/*
 * When a stream model is attached, collects the non-null notification keys of all its items. If
 * there are any, it logs an event and runs a SetNotificationsShownTask with them on the executor.
 * An empty model, or one whose items have no keys, causes nothing to be logged or sent.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import com.google.common.collect.ImmutableSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

/** Reports the notifications present in the stream model to the collector as shown. */
public final class ShownNotificationsUpdater implements StreamModelAware {
    private final SyncManager metrics;
    private final NotificationCollector collector;
    private final Executor executor;

    public ShownNotificationsUpdater(
            SyncManager metrics,
            NotificationCollector collector,
            Executor executor) {
        this.metrics = metrics;
        this.collector = collector;
        this.executor = executor;
    }

    @Override
    public final void attachModel(StreamModel model) {
        ImmutableSet allItems = model.getAllItems();
        if (allItems.isEmpty()) {
            return;
        }

        List notificationKeys = new ArrayList();
        Iterator iterator = allItems.iterator();
        while (iterator.hasNext()) {
            // Items without a notification key are not from the platform's notifications here, so
            // they are skipped.
            String notifKey = ((StreamItemIdAndRevision) iterator.next()).notifKey;
            if (notifKey != null) {
                notificationKeys.add(notifKey);
            }
        }
        if (notificationKeys.isEmpty()) {
            return;
        }

        metrics.logEvent(WearEventCode.WEAR_HOME_SET_NOTIFICATIONS_SHOWN);
        executor.execute(new SetNotificationsShownTask(collector,
                notificationKeys));
    }
}
