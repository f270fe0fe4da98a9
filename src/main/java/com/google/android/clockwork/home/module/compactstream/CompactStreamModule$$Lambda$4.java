/*
 * Runs one stream database update for the module. It emits a notification count event when unread
 * marks or top-level items changed, and it asks the top-notification complication provider to
 * refresh when the event reports changes. A null event is treated as a reset: zero unread, the
 * total taken from the stream manager, and the first item not unread.
 */
package com.google.android.clockwork.home.module.compactstream;

import android.content.ComponentName;
import android.content.Context;
import android.support.wearable.complications.ProviderUpdateRequester;

import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDatabaseEvent;
import com.google.android.clockwork.home.events.NotificationCountEvent;

final class CompactStreamModule$$Lambda$4 implements Runnable {
    private final CompactStreamModule arg$1;
    private final WatchStreamDatabaseEvent arg$2;

    CompactStreamModule$$Lambda$4(CompactStreamModule compactStreamModule, WatchStreamDatabaseEvent watchStreamDatabaseEvent) {
        this.arg$1 = compactStreamModule;
        this.arg$2 = watchStreamDatabaseEvent;
    }

    public final void run() {
        CompactStreamModule compactStreamModule = this.arg$1;
        WatchStreamDatabaseEvent watchStreamDatabaseEvent = this.arg$2;
        if (watchStreamDatabaseEvent == null) {
            compactStreamModule.dispatchNotificationCountEvent(new NotificationCountEvent(0, compactStreamModule.streamManager.getTopLevelItemCount(), false));
        } else if (!(watchStreamDatabaseEvent.newlyMarkedUnreadItems().isEmpty() && watchStreamDatabaseEvent.newlyUnmarkedUnreadItems().isEmpty() && watchStreamDatabaseEvent.createdTopLevelItems().isEmpty() && watchStreamDatabaseEvent.removedTopLevelItems().isEmpty())) {
            // Counts come from the event itself; for example, 3 unread items among 5 ordered
            // top-level ids give NotificationCountEvent(3, 5, isFirstItemUnread).
            compactStreamModule.dispatchNotificationCountEvent(new NotificationCountEvent(watchStreamDatabaseEvent.numUnreadItems(), watchStreamDatabaseEvent.orderedTopLevelItemIds().size(), watchStreamDatabaseEvent.isFirstItemUnread()));
        }
        // This check is independent of the one above, so the provider can be refreshed even when
        // no count event was sent; it is skipped for a null event.
        if (watchStreamDatabaseEvent != null && watchStreamDatabaseEvent.hasChanges()) {
            Context context = compactStreamModule.context;
            // Asks every complication served by TopNotificationProviderService to update.
            // Named by its component: the provider's class is not in this tree.
            new ProviderUpdateRequester(context, new ComponentName(context, "com.google.android.clockwork.home.complications.providers.TopNotificationProviderService")).requestUpdateAll();
        }
    }
}
