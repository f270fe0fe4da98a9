/*
 * A stream database operation that dismisses, through the UI path, only those listed items that
 * are dismissable by clear-all. It walks the captured iterable of ids and revisions when it runs.
 * For each entry, it skips nulls, ids not present in the database, and items that fail the
 * clear-all check. It calls dismissFromUi on the rest, passing the shared timestamp, string and
 * event.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.Iterator;

public final /* synthetic */ class NotificationDatabaseManagerImpl$$ExternalSyntheticLambda9 implements Op {
    public final /* synthetic */ NotificationDatabaseManagerImpl f$0;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ Iterable f$1;
    public final /* synthetic */ String f$3;

    public /* synthetic */ NotificationDatabaseManagerImpl$$ExternalSyntheticLambda9(NotificationDatabaseManagerImpl notificationDatabaseManagerImpl, Iterable iterable, long timestamp, String str) {
        this.f$0 = notificationDatabaseManagerImpl;
        this.f$1 = iterable;
        this.f$2 = timestamp;
        this.f$3 = str;
    }

    @Override
    public final void runOnDatabaseThread(Object obj) {
        StreamItem findItem;
        NotificationDatabaseManagerImpl notificationDatabaseManagerImpl = this.f$0;
        Iterable iterable = this.f$1;
        long timestamp = this.f$2;
        String str = this.f$3;
        // The iterable is traversed at run time, so its contents at that moment decide which items
        // are processed. Each element is cast to StreamItemIdAndRevision, and any other type
        // throws a ClassCastException.
        Iterator iter = iterable.iterator();
        while (iter.hasNext()) {
            StreamItemIdAndRevision streamItemIdAndRevision = (StreamItemIdAndRevision) iter.next();
            // The checks short-circuit in this order, so a null entry is never looked up. Unlike
            // the clear-all operation, repeated ids are not deduplicated here; each occurrence
            // reaches dismissFromUi again.
            if (streamItemIdAndRevision != null && (findItem = notificationDatabaseManagerImpl.database.findItem(streamItemIdAndRevision)) != null && findItem.getData().isDismissableByClearAll()) {
                notificationDatabaseManagerImpl.database.dismissFromUi(findItem, timestamp, (StreamDatabaseEvent) obj, str);
            }
        }
    }
}
