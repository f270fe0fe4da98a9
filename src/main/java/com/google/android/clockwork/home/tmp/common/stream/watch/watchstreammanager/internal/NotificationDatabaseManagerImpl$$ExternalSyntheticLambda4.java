/*
 * A stream database operation that adds or updates one item in the database. It stores the item
 * data, an int and a string at construction. When it runs, it forwards all three, in that order,
 * to addOrUpdate together with the event it receives.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

public final /* synthetic */ class NotificationDatabaseManagerImpl$$ExternalSyntheticLambda4 implements Op {
    public final /* synthetic */ NotificationDatabaseManagerImpl f$0;
    public final /* synthetic */ StreamItemData f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ String f$3;

    public /* synthetic */ NotificationDatabaseManagerImpl$$ExternalSyntheticLambda4(NotificationDatabaseManagerImpl notificationDatabaseManagerImpl, StreamItemData streamItemData, int i, String str) {
        this.f$0 = notificationDatabaseManagerImpl;
        this.f$1 = streamItemData;
        this.f$2 = i;
        this.f$3 = str;
    }

    @Override
    public final void runOnDatabaseThread(Object obj) {
        // The event cast happens here, so a runner that passes an object of any other type gets a
        // ClassCastException and the item is not written.
        this.f$0.database.addOrUpdate(this.f$1, this.f$2, this.f$3, (StreamDatabaseEvent) obj);
    }
}
