/*
 * Answers whether a stream item id is in the watch database's unread set, and returns false while
 * the public database field is still null.
 */
package com.google.android.clockwork.common.stream.readstate;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase;

public final class ItemStatePoller {
    public WatchStreamDatabase database;

    public final boolean isItemMarkedAsUnread(StreamItemIdAndRevision itemId) {
        WatchStreamDatabase database = this.database;
        return database != null && database.unreadItemIds.contains(itemId);
    }
}
