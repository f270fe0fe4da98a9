/*
 * Receives stream change events and scans every modified item, including suppressed ones. For each
 * item that should be cancelled at the platform, it sends CANCEL_NOTIFICATION_AT_PLATFORM with a
 * CancelNotificationRequest to the collector's handler executor. The cancellation is handed to
 * that executor rather than done during the callback.
 */
package unnamed;

import com.google.android.libraries.wear.wcs.contract.notification.FilterReason;
import com.google.android.libraries.wear.wcs.contract.notification.HiddenReason;
import com.google.android.libraries.wear.wcs.contract.notification.NotificationListener;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent$IncludeSuppressed;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

import java.util.Collection;

/** Listener for receiving notifications about stream changes from the collector service. */
public final class NotificationChangeListener implements NotificationListener {
    private final NotificationCollector collector;

    public NotificationChangeListener(NotificationCollector collector) {
        this.collector = collector;
    }

    @Override
    public final void onNotificationChange(StreamChangeEvent event) {
        // Only items that are cancelled at the platform:
        // * They are for collected notifications
        // * They are hidden, and not filtered unless the filter matches a managed dismissal
        Collection<StreamItem> items = (Collection<StreamItem>) event
                .getModifiedItems(StreamChangeEvent$IncludeSuppressed.INCLUDE_SUPPRESSED).values();
        for (StreamItem item : items) {
            boolean isForCollectedNotification = item.getData().isForCollectedNotification();
            HiddenReason hiddenStatus = item.getData().getHiddenStatus();
            boolean isDismissed = hiddenStatus != HiddenReason.NOT_HIDDEN;
            boolean isFiltered = item.getData().getHiddenStatus() == HiddenReason.FILTERED;
            FilterReason filterReason = item.getData().getFilteredReason();
            boolean isManuallyDismissedFiltered = filterReason == FilterReason.MATCHES_MANAGED_DISMISSAL;
            // Worked cases: an item that isn't for a collected notification is skipped. A FILTERED
            // item is skipped unless its reason is MATCHES_MANAGED_DISMISSAL. Any other hidden
            // status is sent.
            if (isForCollectedNotification && isDismissed && !(isFiltered && !isManuallyDismissedFiltered)) {
                boolean isRemovalSuggested = item.getData().getHiddenStatus() == HiddenReason.DISMISSED_PENDING_REMOVAL;
                Object executor = collector.collectorHandler.executor;
                CollectorEvent event2 = CollectorEvent.CANCEL_NOTIFICATION_AT_PLATFORM;
                // Passes 1 when the item is DISMISSED_PENDING_REMOVAL and 2 for every other
                // qualifying hidden status.
                CancelNotificationRequest task = new CancelNotificationRequest(item, isRemovalSuggested ? 1 : 2);
                HandlerExecutor eventHandler = (HandlerExecutor) executor;
                eventHandler.send(event2, task);
            }
        }
    }
}
