/*
 * Lets callers block until the watch stream manager reports a given revision, and converts the
 * new-style event into an old-style StreamChangeEvent. The constructor registers a listener that
 * feeds each event into maps shared under localDataLock. blockForEvent asks getFutureForRevision
 * for a future. A revision not seen yet gets a pending future in revisionFutures, which the
 * listener completes. A past revision is answered from observedChanges, or else with an empty
 * placeholder built from the last-seen snapshot. mergeIntoOldStyleEvent uses none of that state,
 * though it takes the lock.
 */
package com.google.android.clockwork.stream;

import android.support.v4.util.SimpleArrayMap;
import android.util.Log;

import com.google.android.clockwork.common.stream.StreamAlertData;
import com.google.android.clockwork.common.stream.StreamChangeEvent;
import com.google.android.clockwork.common.stream.StreamChangeEvent$Builder;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDatabaseEvent;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamManager;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableIterator;

import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class SynchronousNewStreamAdapter {
    public boolean lastSeenFirstItemUnreadState;
    public ImmutableList lastSeenOrderedTopLevelItemIds;
    public int lastSeenUnreadCount;
    /**
     * This starts at 0, so a request for any positive revision before the first event waits.
     */
    public long mostRecentObservedRevision;
    public final Object localDataLock = new Object();
    /**
     * Holds events that arrived while nobody was waiting, keyed by revision; each entry is removed
     * when handed out.
     */
    public final SimpleArrayMap observedChanges = new SimpleArrayMap();
    /**
     * Holds pending futures keyed by revision; two callers asking for the same unseen revision
     * share one future.
     */
    public final SimpleArrayMap revisionFutures = new SimpleArrayMap();
    private final WatchStreamManager watchStreamManager;

    public SynchronousNewStreamAdapter(WatchStreamManager watchStreamManager) {
        this.watchStreamManager = watchStreamManager;
        // The listener writes straight into this adapter's public fields.
        this.watchStreamManager.setFinalWatchStreamListener(new SynchronousNewStreamAdapter$AdapterStreamListener(this));
    }

    public final StreamChangeEvent mergeIntoOldStyleEvent(WatchStreamDatabaseEvent newEvent) {
        StreamChangeEvent$Builder builder = new StreamChangeEvent$Builder();
        synchronized (this.localDataLock) {
            // Top-level removals are recorded first, before the created and updated top-level
            // items below are added to the builder.
            UnmodifiableIterator<StreamItemIdAndRevision> it = newEvent.removedTopLevelItems().iterator();
            while (it.hasNext()) {
                StreamItemIdAndRevision id = it.next();
                Preconditions.checkNotNull(id);
                builder.modifiedTopLevelItems.remove(id);
                builder.removedTopLevelItems.add(id);
            }
            if (newEvent instanceof StreamDatabaseEvent) {
                // Per-item removals are read with false, while created and updated items below
                // pass true. This applies only to events that are also StreamDatabaseEvent.
                UnmodifiableIterator<StreamItemIdAndRevision> it2 = newEvent.removedItems(false).iterator();
                while (it2.hasNext()) {
                    StreamItemIdAndRevision id2 = it2.next();
                    Preconditions.checkNotNull(id2);
                    builder.modifiedItems.remove(id2);
                    builder.suppressedItems.remove(id2);
                    builder.removedItems.add(id2);
                }
            }
        }
        UnmodifiableIterator<TopLevelStreamItem> it3 = newEvent.createdTopLevelItems().iterator();
        while (it3.hasNext()) {
            builder.topLevelItemModified(it3.next());
        }
        UnmodifiableIterator<TopLevelStreamItem> it4 = newEvent.updatedTopLevelItems().iterator();
        while (it4.hasNext()) {
            builder.topLevelItemModified(it4.next());
        }
        builder.hasReordered = newEvent.isReordered();
        if (newEvent.getNewAlertData() != null) {
            // The null test above makes this check pass; alerting data stays unset when the event
            // has none.
            builder.alertingData = (StreamAlertData) Preconditions.checkNotNull(newEvent.getNewAlertData());
        }
        if (newEvent instanceof StreamDatabaseEvent) {
            UnmodifiableIterator<StreamItem> it5 = newEvent.createdItems(true).iterator();
            while (it5.hasNext()) {
                builder.itemModified(it5.next());
            }
            UnmodifiableIterator<StreamItem> it6 = newEvent.updatedItems(true).iterator();
            while (it6.hasNext()) {
                builder.itemModified(it6.next());
            }
        }
        // The first id of the ordering becomes firstStreamItemId: for [a, b] that is a. A null or
        // empty list leaves the field unset.
        List list = newEvent.orderedTopLevelItemIds();
        if (list != null && !list.isEmpty()) {
            builder.firstStreamItemId = (StreamItemIdAndRevision) Preconditions.checkNotNull((StreamItemIdAndRevision) list.get(0));
        }
        return new StreamChangeEvent(builder);
    }

    public final long getMostRecentRevision() {
        long j;
        synchronized (this.localDataLock) {
            j = this.mostRecentObservedRevision;
        }
        return j;
    }

    /**
     * Waits for the result; on any exception, it logs and polls once with a zero timeout. For a
     * PublishFuture, that poll returns the published value or null.
     */
    public static Object blockForFuture(Future future) {
        try {
            return future.get();
        } catch (Exception e) {
            Log.e("NewStreamAdapter", "Exception while waiting for Future result", e);
            try {
                return future.get(0L, TimeUnit.SECONDS);
            } catch (Exception e2) {
                Log.e("NewStreamAdapter", "Exception while polling the result of failed Future", e2);
                return null;
            } finally {
                // The interrupt flag is restored after the poll, so callers higher up still see
                // the interruption.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    public final WatchStreamDatabaseEvent blockForEvent(long revision) {
        // A failed wait or a published null yields null here.
        WatchStreamDatabaseEvent event = (WatchStreamDatabaseEvent) blockForFuture(getFutureForRevision(revision));
        if (event == null) {
            synchronized (this.localDataLock) {
                // Callers never get null: a no-change event carrying the last-seen snapshot is
                // returned instead.
                return new SynchronousNewStreamAdapter$EmptyWatchStreamDatabaseEvent(revision, this.lastSeenUnreadCount, this.lastSeenOrderedTopLevelItemIds, this.lastSeenFirstItemUnreadState);
            }
        }
        return event;
    }

    private final Future getFutureForRevision(long revision) {
        synchronized (this.localDataLock) {
            // Only revisions above the highest seen get a pending future. With 5 seen, a request
            // for 7 waits, while requests for 5 or 3 take the past-revision path.
            if (this.mostRecentObservedRevision < revision) {
                if (!this.revisionFutures.containsKey(Long.valueOf(revision))) {
                    this.revisionFutures.put(Long.valueOf(revision), new SynchronousNewStreamAdapter$PublishFuture((byte) 0));
                }
                return (Future) this.revisionFutures.get(Long.valueOf(revision));
            }
            // This call takes localDataLock again on the same thread, which Java's reentrant
            // monitors allow.
            return completedFutureForPastRevision(revision);
        }
    }

    private final Future completedFutureForPastRevision(long revision) {
        SynchronousNewStreamAdapter$PublishFuture future = new SynchronousNewStreamAdapter$PublishFuture((byte) 0);
        synchronized (this.localDataLock) {
            if (this.observedChanges.containsKey(Long.valueOf(revision))) {
                // Removing the stored event means a second request for the same past revision gets
                // a placeholder.
                future.publish((WatchStreamDatabaseEvent) this.observedChanges.remove(Long.valueOf(revision)));
                return future;
            }
        }
        // This covers revisions already handed out, published to a waiter, or never reported. For
        // example, a revision 3 delivered to a waiting future was never stored, so a later request
        // gets this placeholder.
        future.publish(new SynchronousNewStreamAdapter$EmptyWatchStreamDatabaseEvent(revision, this.lastSeenUnreadCount, this.lastSeenOrderedTopLevelItemIds, this.lastSeenFirstItemUnreadState));
        return future;
    }
}
