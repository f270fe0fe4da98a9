/*
 * A stream database operation that removes one item, given by id and revision, at the captured
 * timestamp. It first checks whether the item is present. If so, it calls remove with the id,
 * timestamp, event and string. Otherwise it writes an info log entry and leaves the database
 * unchanged.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final /* synthetic */ class NotificationDatabaseManagerImpl$$ExternalSyntheticLambda8 implements Op {
    public final /* synthetic */ NotificationDatabaseManagerImpl f$0;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ StreamItemIdAndRevision f$1;
    public final /* synthetic */ String f$3;

    public /* synthetic */ NotificationDatabaseManagerImpl$$ExternalSyntheticLambda8(NotificationDatabaseManagerImpl notificationDatabaseManagerImpl, StreamItemIdAndRevision streamItemIdAndRevision, long timestamp, String str) {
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
        // The found item is used only to decide whether to continue. remove itself is given the id
        // and revision, not the StreamItem that was found.
        if (notificationDatabaseManagerImpl.database.findItem(streamItemIdAndRevision) != null) {
            notificationDatabaseManagerImpl.database.remove(streamItemIdAndRevision, timestamp, (StreamDatabaseEvent) obj, str);
            return;
        }
        String revisionString = String.valueOf(streamItemIdAndRevision);
        // The builder is sized as the text length plus 31, because "Item was not found in database
        // " is exactly 31 characters. For example, a 20-character revision string gives a capacity
        // of 51.
        LogUtil.logI("NotificationDbManager", new StringBuilder(revisionString.length() + 31).append("Item was not found in database ").append(revisionString).toString());
    }
}
