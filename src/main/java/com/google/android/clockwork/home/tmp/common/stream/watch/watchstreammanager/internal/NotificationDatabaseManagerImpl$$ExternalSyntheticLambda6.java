/*
 * A stream database operation that dismisses a single item identified by id and revision. When it
 * runs, it looks the item up in the database. If the item is found, the operation dismisses it
 * with the captured timestamp, string and the event it receives. If not, it does nothing.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final /* synthetic */ class NotificationDatabaseManagerImpl$$ExternalSyntheticLambda6 implements Op {
    public final /* synthetic */ NotificationDatabaseManagerImpl f$0;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ StreamItemIdAndRevision f$1;
    public final /* synthetic */ String f$3;

    public /* synthetic */ NotificationDatabaseManagerImpl$$ExternalSyntheticLambda6(NotificationDatabaseManagerImpl notificationDatabaseManagerImpl, StreamItemIdAndRevision streamItemIdAndRevision, long timestamp, String str) {
        this.f$0 = notificationDatabaseManagerImpl;
        this.f$1 = streamItemIdAndRevision;
        this.f$2 = timestamp;
        this.f$3 = str;
    }

    @Override
    public final void runOnDatabaseThread(Object obj) {
        NotificationDatabaseManagerImpl notificationDatabaseManagerImpl = this.f$0;
        StreamItemIdAndRevision streamItemIdAndRevision = this.f$1;
        long timestamp = this.f$2;
        String str = this.f$3;
        // The lookup runs when the operation executes, not when it is built. An item that was
        // removed in the meantime is therefore skipped.
        StreamItem findItem = notificationDatabaseManagerImpl.database.findItem(streamItemIdAndRevision);
        // An item that is not found produces no log entry and no database call, so the event for
        // this revision carries no dismissal.
        if (findItem != null) {
            notificationDatabaseManagerImpl.database.dismiss(findItem, timestamp, (StreamDatabaseEvent) obj, str);
        }
    }
}
