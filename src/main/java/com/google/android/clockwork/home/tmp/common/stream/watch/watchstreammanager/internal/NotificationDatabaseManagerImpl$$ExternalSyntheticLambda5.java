/*
 * A stream database operation that marks one item, named by its id and revision, as read at the
 * captured timestamp. When it runs, it passes the id and revision, the timestamp and its event to
 * the database.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

public final /* synthetic */ class NotificationDatabaseManagerImpl$$ExternalSyntheticLambda5 implements Op {
    public final /* synthetic */ NotificationDatabaseManagerImpl f$0;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ StreamItemIdAndRevision f$1;

    public /* synthetic */ NotificationDatabaseManagerImpl$$ExternalSyntheticLambda5(NotificationDatabaseManagerImpl notificationDatabaseManagerImpl, StreamItemIdAndRevision streamItemIdAndRevision, long timestamp) {
        this.f$0 = notificationDatabaseManagerImpl;
        this.f$1 = streamItemIdAndRevision;
        this.f$2 = timestamp;
    }

    @Override
    public final void runOnDatabaseThread(Object obj) {
        // Unlike the dismiss and remove operations, this one does not look the item up first. How
        // an unknown id is handled depends entirely on markItemRead.
        this.f$0.database.markItemRead(this.f$1, this.f$2, (StreamDatabaseEvent) obj);
    }
}
