/*
 * A stream database operation that unpins items, using the timestamp captured at construction.
 * When the operation runs, it passes that timestamp and the event for its revision to the
 * manager's database.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;

public final /* synthetic */ class NotificationDatabaseManagerImpl$$ExternalSyntheticLambda1 implements Op {
    public final /* synthetic */ NotificationDatabaseManagerImpl f$0;
    public final /* synthetic */ long f$1;

    public /* synthetic */ NotificationDatabaseManagerImpl$$ExternalSyntheticLambda1(NotificationDatabaseManagerImpl notificationDatabaseManagerImpl, long timestamp) {
        this.f$0 = notificationDatabaseManagerImpl;
        this.f$1 = timestamp;
    }

    @Override
    public final void runOnDatabaseThread(Object obj) {
        // The argument is cast to StreamDatabaseEvent first, so passing any other object throws a
        // ClassCastException before the database is touched.
        this.f$0.database.unpinItems(this.f$1, (StreamDatabaseEvent) obj);
    }
}
