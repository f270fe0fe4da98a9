/*
 * Runs watch stream changes and queries against a WatchStreamDatabase through the
 * StreamDatabaseCommandQueue's database executor. Changes go through postOp, which gives each one
 * the next revision under the queue's lock and submits it wrapped so the total item count is
 * stamped on its event. postOp returns that revision at once, and queue makes the same call after
 * a delay on a scheduled executor. Queries go through postQuery and take no revision. Listeners
 * join the queue's listener list, and DumpQueryOp reads back the start times kept here.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal;

import android.util.Log;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.streammanager.internal.Op;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.QueryOp;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseCommandQueue;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseCommandQueue$DatabaseExecutor;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseCommandQueue$DatabaseExecutor$1;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseCommandQueue$DatabaseExecutor$2;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseEventImpl;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseQueryOp;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.listeners.DatabaseEventLogListener;
import com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.WatchStreamManager;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WatchStreamManagerImpl implements WatchStreamManager {
    public final WatchStreamDatabase database;
    public final StreamDatabaseCommandQueue commandQueue;
    private final ScheduledExecutorService executor;
    public final MonotoneClock clock;
    /**
     * Wall-clock start time, shown both raw and formatted in dumps.
     */
    public final long initializationDisplayTime;
    /**
     * Boot-based start time; dumps subtract it from the current boot time to show the manager's
     * age.
     */
    public final long initializationDeltaTime;

    @Override
    public final void addWatchStreamListener(StreamDatabaseListener streamDatabaseListener) {
        this.commandQueue.listeners.add(streamDatabaseListener);
    }

    /**
     * Posts the database's filter-change handling as an op with type code 13 and logs the revision
     * it was promised.
     */
    @Override
    public final void onStreamFiltererChanged() {
        LogUtil.logD("WatchStreamManager", "Promised filter-update @ r#%d",
                Long.valueOf(postOp(13, event -> database.onStreamFiltererChanged((StreamDatabaseEvent) event))));
    }

    /**
     * Start times are read from the clock here, and every new instance registers a
     * DatabaseEventLogListener on the queue.
     */
    public WatchStreamManagerImpl(StreamDatabaseCommandQueue streamDatabaseCommandQueue, WatchStreamDatabase watchStreamDatabase, MonotoneClock clock, ScheduledExecutorService scheduledExecutorService) {
        this.clock = clock;
        this.commandQueue = streamDatabaseCommandQueue;
        this.database = watchStreamDatabase;
        this.executor = scheduledExecutorService;
        this.initializationDisplayTime = clock.getCurrentTimeMs();
        this.initializationDeltaTime = clock.getTimeSinceBootMs();
        addWatchStreamListener(new DatabaseEventLogListener());
    }

    /**
     * i is the op type stored on the event. For example, if nextFutureRevision is 7, the event
     * gets revision 7, the counter moves to 8, and 7 is returned before the op has run.
     */
    public final long postOp(final int i, final Op op) {
        // Runs the op, then records the resulting item count on the event
        Op countingOp = dbEvent -> {
            // The count is taken after the op returns, so it reflects the item map as the op left
            // it.
            op.runOnDatabaseThread(dbEvent);
            ((StreamDatabaseEvent) dbEvent).setTotalItemCount(database.items.size());
        };
        StreamDatabaseCommandQueue streamDatabaseCommandQueue = this.commandQueue;
        // Taking the revision and submitting the op under one lock stops another thread from
        // taking a later revision and submitting ahead of this one.
        synchronized (streamDatabaseCommandQueue.dbExecutorLock) {
            StreamDatabaseEventImpl event = new StreamDatabaseEventImpl(streamDatabaseCommandQueue.nextFutureRevision++, i);
            LogUtil.logD("StreamDBQueue", "Promised revision #%d to queue a new op", Long.valueOf(event.revision));
            StreamDatabaseCommandQueue$DatabaseExecutor databaseExecutor = streamDatabaseCommandQueue.dbExecutor;
            databaseExecutor.threadExecutor.execute(new StreamDatabaseCommandQueue$DatabaseExecutor$2(databaseExecutor, event, countingOp));
            return event.revision;
        }
    }

    /**
     * The revision is assigned only when the delay ends, not at this call. An op queued with 500
     * ms and another queued just after with 0 ms get revisions in the opposite order.
     */
    @Override
    public final void queue(final Op op, final int i, long j) {
        Log.d("WatchStreamManager", new StringBuilder(58).append("Deferring op ").append(System.identityHashCode(op)).append(" to post in ").append(j).append("ms").toString());
        this.executor.schedule(() -> {
            long postOp = postOp(i, op);
            Log.d("WatchStreamManager", new StringBuilder(62).append("Promised r#").append(postOp).append(" to run deferred op ").append(System.identityHashCode(op)).toString());
        }, j, TimeUnit.MILLISECONDS);
    }

    /**
     * Wraps the database query in ExecuteQueryOp and hands it to the QueryOp overload.
     */
    public final void postQuery(StreamDatabaseQueryOp streamDatabaseQueryOp) {
        postQuery(new ExecuteQueryOp(this, streamDatabaseQueryOp));
    }

    /**
     * Queries are submitted to the same executor as ops, but without the lock or a revision.
     */
    public final void postQuery(QueryOp queryOp) {
        StreamDatabaseCommandQueue$DatabaseExecutor databaseExecutor = this.commandQueue.dbExecutor;
        databaseExecutor.threadExecutor.execute(new StreamDatabaseCommandQueue$DatabaseExecutor$1(databaseExecutor, queryOp));
    }
}
