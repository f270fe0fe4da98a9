package com.google.android.clockwork.common.stream.streammanager.internal;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/**
 * Serializes access to the stream database by providing the abstraction of {@link Op}s that are
 * executed as "operations" on a provided {@link Executor}. This class assigns consecutive revision
 * numbers to each operation and builds one event per revision, which is handed to every registered
 * {@link StreamDatabaseListener}. Subclasses create the events and may add their own diffs to them.
 */
public abstract class StreamDatabaseCommandQueue {
    protected static final String TAG = "StreamDBQueue";
    private final Object dbExecutorLock = new Object();
    /* Application-allocated "database revisions" */
    public final long firstRevisionOfSession;
    private long lastAllocatedRevision;
    // The next revision # to hand out. Modifiers atomically take and increment it (under
    // dbExecutorLock) as their assigned revision # for new ops.
    private long nextFutureRevision;

    /* Runs incoming Ops on the database thread. */
    public final DatabaseExecutor dbExecutor;
    /**
     * A copy-on-write set lets listeners be added from any thread while the database thread
     * iterates. Duplicate adds are ignored, and iteration follows insertion order.
     */
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    /**
     * This listener is notified after every listener in the set.
     */
    public StreamDatabaseListener finalListener = null;
    private final SharedPreferences prefs;

    /** Creates a new instance that will execute operations on the provided {@code executor}. */
    public StreamDatabaseCommandQueue(Executor executor, SharedPreferences prefs) {
        this.dbExecutor = new DatabaseExecutor(this, executor);

        this.prefs = prefs;
        // The persisted value is the end of the last claimed block of revisions, and it is 0 when
        // nothing has been stored yet.
        lastAllocatedRevision = prefs.getLong("last_claimed_revision", 0);
        // Start just above the persisted claim so that revisions handed out before a reboot are
        // never reused. For example, a stored 3000 makes this session start at 3001.
        nextFutureRevision = lastAllocatedRevision + 1;
        firstRevisionOfSession = nextFutureRevision;
    }

    public final void addListener(StreamDatabaseListener listener) {
        listeners.add(listener);
    }

    public abstract StreamDatabaseEventImpl newEvent(long revision);

    /**
     * Applies any additional diffs to the event being generated, on the database thread, before the
     * event is frozen. For performance, the implementation of this method should run fast and defer
     * any heavy lifting to be handled asynchronously.
     */
    public void coalesceWithRepositoryDiffsOnDatabaseThread(StreamDatabaseEventImpl event) {
    }

    /** Queues {@code op} for execution and returns the revision # promised to it. */
    public final long postOp(final Op op) {
        synchronized (dbExecutorLock) {
            // The revision is taken and the op is submitted under one lock, so submission order
            // always matches revision order.
            StreamDatabaseEventImpl event = newEvent(nextFutureRevision++);
            long revision = event.revision;
            Log.d(TAG, "Promised revision #" + revision + " to queue a new op");
            dbExecutor.threadExecutor.execute(new DatabaseExecutor.OpRunnable(dbExecutor,
                    "StreamDBQueue.DatabaseExecutor#executeOp", event, op));
            return event.revision;
        }
    }

    /**
     * Is responsible for ensuring that the provided revision number can be allocated and avoid
     * future collisions in the case of a device reboot.
     */
    final boolean ensureRevisionIsAllocated(long newRevision) {
        // Since newRevision is a monotonically-increasing sequence #, we can rest easy in the fact
        // that having *any* revision # less than or equal to our latest persisted sequence is fine.
        if (newRevision > lastAllocatedRevision) {
            // Claim a block of 1000 at once so that most ops need no storage write. For example,
            // with 3000 claimed, revision 3001 persists 4000, and revisions 3002 to 4000 skip the
            // write.
            long futureRevision = lastAllocatedRevision + 1000;

            // This blocks the database thread and retries once a second until the commit succeeds.
            // Only an interrupt ends the loop early.
            while (true) {
                try {
                    boolean success = prefs.edit()
                            .putLong("last_claimed_revision", futureRevision)
                            .commit();
                    if (success) {
                        // Only advance once the new block of revisions has been persisted.
                        lastAllocatedRevision = futureRevision;
                    }

                    if (!success) {
                        Log.w(TAG,
                                "Failed to commit latest allocated revision # (" + futureRevision
                                        + ") to storage. Retrying.");
                        Thread.sleep(1000);
                    } else {
                        return true;
                    }
                } catch (InterruptedException e) {
                    // Returning false makes the caller disable the executor for good.
                    return false;
                }
            }
        }
        // This revision is already covered by a persisted claim.
        return true;
    }

    /** Has base functions for sequentially-executing operations that mutate/query some resource. */
    public static final class DatabaseExecutor {
        /** The queue to which this executor is bound. */
        public final StreamDatabaseCommandQueue queue;

        /** The last-processed revision. */
        public long lastSyncedRevision;

        /** Should we be taking enqueued {@link Op}s off the queue? */
        public boolean enabled;

        /**
         * The underlying {@link java.util.concurrent.Executor} on which all operations will be
         * executed
         */
        public final Executor threadExecutor;

        public DatabaseExecutor(StreamDatabaseCommandQueue streamDatabaseCommandQueue,
                Executor executor) {
            this.queue = streamDatabaseCommandQueue;
            // This stays 0 until the first op completes, so queries that run earlier receive 0.
            this.lastSyncedRevision = 0;
            this.enabled = true;

            this.threadExecutor = executor;
        }

        /** A runnable that delegates a {@link QueryOp} for execution to the database thread. */
        public static final class QueryRunnable extends AbstractCwRunnable {
            /** The query to be executed */
            private final QueryOp query;

            /** The executor whose last-synced revision is handed to the query. */
            private final DatabaseExecutor executor;

            public QueryRunnable(DatabaseExecutor executor, String tag, QueryOp op) {
                super(tag);
                this.executor = executor;
                this.query = op;
            }

            @Override
            public final void run() {
                // The query sees the revision of the last op that completed on this executor.
                query.executeOnDatabaseThread(executor.lastSyncedRevision);
            }
        }

        /**
         * A runnable that executes an {@link Op} on the database thread, freezes its event and
         * hands the event to all listeners.
         */
        static final class OpRunnable extends AbstractCwRunnable {
            /** The executor on which the op runs. */
            private final DatabaseExecutor executor;

            /** The event that collects the op's changes. */
            private final StreamDatabaseEventImpl event;

            /** The operation to be executed */
            private final Op op;

            OpRunnable(DatabaseExecutor executor, String tag, StreamDatabaseEventImpl event,
                    Op op) {
                super(tag);
                this.executor = executor;
                this.event = event;
                this.op = op;
            }

            @Override
            public final void run() {
                // Once disabled, later ops are dropped, and their promised revisions are never
                // delivered.
                if (executor.enabled) {
                    if (!executor.queue.ensureRevisionIsAllocated(event.revision)) {
                        long revision = event.revision;
                        Log.e(TAG, "Failed to claim revision " + revision
                                + "; shutting down stream");
                        executor.enabled = false;
                    } else {
                        op.runOnDatabaseThread(event);
                        // Lock before coalescing so that subclass diffs cannot change the base
                        // sets. The record methods throw once the event is locked.
                        event.locked = true;
                        executor.queue.coalesceWithRepositoryDiffsOnDatabaseThread(event);
                        event.freeze();
                        // Set before notifying listeners so that the revision is current while
                        // they run.
                        executor.lastSyncedRevision = event.revision;
                        for (Object listener : executor.queue.listeners) {
                            ((StreamDatabaseListener) listener).onStreamDatabaseEvent(event);
                        }
                        StreamDatabaseListener finalListener = executor.queue.finalListener;
                        if (finalListener != null) {
                            finalListener.onStreamDatabaseEvent(event);
                        }
                    }
                }
            }
        }
    }
}
