/*
 * A stream database operation that hands three parallel inputs to the database's collected-items
 * update: item data, an int array and a string array. The constructor takes them in that order and
 * stores them unchanged. The operation forwards them to the database together with the event it is
 * given.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

public final /* synthetic */ class NotificationDatabaseManagerImpl$$ExternalSyntheticLambda11 implements Op {
    public final /* synthetic */ NotificationDatabaseManagerImpl f$0;
    public final /* synthetic */ String[] f$3;
    public final /* synthetic */ StreamItemData[] f$1;
    public final /* synthetic */ int[] f$2;

    /**
     * The arrays are kept by reference, not copied. Any change the caller makes to them before the
     * operation runs is seen by setCollectedItems.
     */
    public /* synthetic */ NotificationDatabaseManagerImpl$$ExternalSyntheticLambda11(NotificationDatabaseManagerImpl notificationDatabaseManagerImpl, StreamItemData[] streamItemDataArr, int[] values, String[] strings) {
        this.f$0 = notificationDatabaseManagerImpl;
        this.f$1 = streamItemDataArr;
        this.f$2 = values;
        this.f$3 = strings;
    }

    @Override
    public final void runOnDatabaseThread(Object obj) {
        this.f$0.database.setCollectedItems(this.f$1, this.f$2, this.f$3, (StreamDatabaseEvent) obj);
    }
}
