/*
 * A stream database operation that marks all items read as of the timestamp captured at
 * construction. When the operation runs, it calls the manager's database with that timestamp and
 * the event for its revision.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;

public final /* synthetic */ class NotificationDatabaseManagerImpl$$ExternalSyntheticLambda0 implements Op {
    public final /* synthetic */ NotificationDatabaseManagerImpl f$0;
    public final /* synthetic */ long f$1;

    public /* synthetic */ NotificationDatabaseManagerImpl$$ExternalSyntheticLambda0(NotificationDatabaseManagerImpl notificationDatabaseManagerImpl, long timestamp) {
        this.f$0 = notificationDatabaseManagerImpl;
        this.f$1 = timestamp;
    }

    @Override
    public final void runOnDatabaseThread(Object obj) {
        // The argument is cast to StreamDatabaseEvent before the database is called, so a runner
        // that passes any other type fails with a ClassCastException and nothing is marked.
        this.f$0.database.markAllItemsRead(this.f$1, (StreamDatabaseEvent) obj);
    }
}
