/*
 * Receives each database event from the watch stream manager and records it in the adapter's
 * shared state while holding the adapter's lock. If a caller already waits on a future for that
 * event's revision, the future is taken out of the map and completed after the lock is released.
 * Otherwise the event is parked in observedChanges for a later lookup. Either way, the last-seen
 * ordering, unread count and first-item flag are refreshed, because placeholder events are built
 * from them.
 */
package com.google.android.clockwork.stream;

import android.util.Log;

import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.streammanager.StreamEvent;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDatabaseEvent;

final class SynchronousNewStreamAdapter$AdapterStreamListener implements StreamDatabaseListener {
    private final SynchronousNewStreamAdapter adapter;

    SynchronousNewStreamAdapter$AdapterStreamListener(SynchronousNewStreamAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onStreamDatabaseEvent(StreamEvent event) {
        SynchronousNewStreamAdapter$PublishFuture futureToPublishTo = null;
        // Every event delivered here is assumed to be a watch event; any other type throws
        // ClassCastException before any state changes.
        WatchStreamDatabaseEvent watchEvent = (WatchStreamDatabaseEvent) event;
        try {
            synchronized (this.adapter.localDataLock) {
                // Math.max keeps the counter from moving backwards when events arrive out of
                // order: with 7 already seen, an event for 5 leaves it at 7.
                this.adapter.mostRecentObservedRevision = Math.max(this.adapter.mostRecentObservedRevision, watchEvent.getRevision());
                if (this.adapter.revisionFutures.containsKey(Long.valueOf(watchEvent.getRevision()))) {
                    futureToPublishTo = (SynchronousNewStreamAdapter$PublishFuture) this.adapter.revisionFutures.get(Long.valueOf(watchEvent.getRevision()));
                    // Removing the entry means each waiting future is published at most once, and
                    // a later event with the same revision is stored instead.
                    this.adapter.revisionFutures.remove(Long.valueOf(watchEvent.getRevision()));
                } else {
                    this.adapter.observedChanges.put(Long.valueOf(watchEvent.getRevision()), watchEvent);
                }
                this.adapter.lastSeenOrderedTopLevelItemIds = watchEvent.orderedTopLevelItemIds();
                this.adapter.lastSeenUnreadCount = watchEvent.numUnreadItems();
                this.adapter.lastSeenFirstItemUnreadState = watchEvent.isFirstItemUnread();
            }
        } finally {
            // Waiting clients are released outside the lock, even if updating the state failed.
            if (futureToPublishTo != null) {
                long revision = watchEvent.getRevision();
                Log.d("NewStreamAdapter", new StringBuilder(60).append("Publishing revision #").append(revision).append(" to adapter clients").toString());
                futureToPublishTo.publish(watchEvent);
            }
        }
    }
}
