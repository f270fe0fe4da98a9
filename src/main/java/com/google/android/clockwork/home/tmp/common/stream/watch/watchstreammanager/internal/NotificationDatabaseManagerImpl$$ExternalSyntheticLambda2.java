/*
 * A stream database operation that clears every top-level stream item marked dismissable by
 * clear-all. It does this in two passes. First it scans the database's sorted top-level list and
 * gathers the matching items into a set. Then it calls dismissFromUi on each gathered item,
 * passing the same captured timestamp, string and event.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final /* synthetic */ class NotificationDatabaseManagerImpl$$ExternalSyntheticLambda2 implements Op {
    public final /* synthetic */ NotificationDatabaseManagerImpl f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ String f$2;

    public /* synthetic */ NotificationDatabaseManagerImpl$$ExternalSyntheticLambda2(NotificationDatabaseManagerImpl notificationDatabaseManagerImpl, long timestamp, String str) {
        this.f$0 = notificationDatabaseManagerImpl;
        this.f$1 = timestamp;
        this.f$2 = str;
    }

    @Override
    public final void runOnDatabaseThread(Object obj) {
        NotificationDatabaseManagerImpl notificationDatabaseManagerImpl = this.f$0;
        long timestamp = this.f$1;
        String str = this.f$2;
        // The set drops items that compare equal, so an item reached through two top-level entries
        // is dismissed once. It also ensures that no dismissal begins until the scan of the list
        // has finished.
        HashSet newHashSet = new HashSet();
        List<TopLevelStreamItem> sortedTopLevelItems = notificationDatabaseManagerImpl.database.getSortedTopLevelItems();
        int i = 0;
        // The size is read once before the first pass. For example, with three entries of which
        // two are dismissable, the loop checks indices 0 to 2 and gathers two items.
        for (int size = sortedTopLevelItems.size(); i < size; size = size) {
            TopLevelStreamItem topLevelStreamItem = sortedTopLevelItems.get(i);
            if (topLevelStreamItem.getItem().getData().isDismissableByClearAll()) {
                newHashSet.add(topLevelStreamItem.getItem());
            }
            i++;
        }
        // A HashSet has no defined iteration order, so dismissals do not follow the sorted order
        // of the list.
        Iterator it = newHashSet.iterator();
        while (it.hasNext()) {
            notificationDatabaseManagerImpl.database.dismissFromUi((StreamItem) it.next(), timestamp, (StreamDatabaseEvent) obj, str);
        }
    }
}
