/*
 * A contract for a stream item store. Listeners receive database events, and lookups hand their
 * results to an ItemsCallback instead of returning them. Dismissing, removing, setting items or
 * collections, and installing a filterer each return a long.
 */
package com.google.android.clockwork.common.stream.streammanager;

import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;

public interface NewStreamManager {
    void addListener(StreamDatabaseListener streamDatabaseListener);
    void findItem(StreamItemIdAndRevision streamItemIdAndRevision, ItemsCallback
            itemsCallback);
    void getItems(ItemsCallback itemsCallback);
    long dismissItem(StreamItemIdAndRevision streamItemIdAndRevision, long revision, String reason);
    long removeItem(StreamItemIdAndRevision streamItemIdAndRevision, long revision, String reason);
    long setCollectedItems(StreamItemData[] items, int[] postIds, String[] notifKeys);
    long setItem(StreamItemData item, int postId, String notifKey);
    long setStreamFilterer(StreamFilterer filterer);
}
